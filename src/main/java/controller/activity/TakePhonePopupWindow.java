/*
 * Builds a popup from layout_takephoto that holds three text items. All three items share the
 * click listener passed in, so the caller tells them apart by view id. The popup spans the full
 * width, wraps its height, takes focus, slides with the AnimBottom style and sits on a
 * semi-transparent black background. A touch listener on the root view dismisses the popup when a
 * finger lifts above pop_layout.
 */
package controller.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

public class TakePhonePopupWindow extends PopupWindow {
    private TextView takephont_caram;
    private TextView takephont_photos;
    private TextView takephont_delete;

    Context context;
    private View mMenuView;

    @SuppressWarnings("deprecation")
    public TakePhonePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        this.context=context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root; the popup's size comes from the setWidth and setHeight calls
        // below.
        mMenuView = inflater.inflate(R.layout.layout_takephoto, null);
        takephont_caram = (TextView) mMenuView
                .findViewById(R.id.takephont_caram);
        takephont_photos = (TextView) mMenuView
                .findViewById(R.id.takephont_photos);
        takephont_delete = (TextView) mMenuView
                .findViewById(R.id.takephont_delete);

        // 设置按钮监听
        takephont_caram.setOnClickListener(itemsOnClick);
        takephont_photos.setOnClickListener(itemsOnClick);
        takephont_delete.setOnClickListener(itemsOnClick);
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The touch y is compared with the top edge of pop_layout. A release above that
                // edge dismisses the popup, while a release on or below it leaves the popup open.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true for every event, so this listener consumes all touches on the root
                // view, not only those that dismiss the popup.
                return true;
            }
        });

    }
}
