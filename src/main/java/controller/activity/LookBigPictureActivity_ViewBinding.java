/*
 * Binds two views of LookBigPictureActivity by id into its fields. The constructor looks up the
 * picture ImageView and the guide ViewPager, and unbind sets both fields and the held target to
 * null.
 */
package controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sxzyrj.jiujiujuan.R;

public class LookBigPictureActivity_ViewBinding<T extends LookBigPictureActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LookBigPictureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLookBigPicture = Utils.findRequiredViewAsType(source, R.id.look_big_picture, "field 'mLookBigPicture'", ImageView.class);
    target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbind must be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLookBigPicture = null;
    target.mVpGuide = null;

    this.target = null;
  }
}
