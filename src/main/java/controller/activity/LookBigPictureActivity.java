/*
 * Pages through a list of image paths received in the "imageurl" extra, building one ImageView per
 * page. Each page's address is the image base URL followed by its path, and tapping any page
 * finishes the activity. A missing extra is treated as an empty list, and then the single
 * mLookBigPicture view is shown instead of pages.
 */
package controller.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import controller.url.AppUrl;

/**
 * Shows the pictures handed in as the "imageurl" list (bare paths under the image base), one page
 * each; a tap on a page closes the viewer.
 */
public class LookBigPictureActivity extends BaseActivity {

    ImageView mLookBigPicture;
    ViewPager mVpGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_big_picture);
        ButterKnife.bind(this);
        @SuppressWarnings("unchecked")
        final List<String> images = (List<String>) getIntent().getSerializableExtra("imageurl");
        // A null extra becomes an empty list, so getCount returns 0 instead of failing.
        final List<String> paths = images == null ? new ArrayList<String>() : images;
        // The standalone picture view is visible only when there are no paths; with one or more it
        // is hidden and the pager alone shows them.
        mLookBigPicture.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        mVpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the ImageView itself, which instantiateItem returns, so an
                // identity comparison matches a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(LookBigPictureActivity.this);
                // The bare path is appended directly to AppUrl.getBaseImageUrl() with no separator
                // added here.
                ImageLoader.getInstance().displayImage(AppUrl.getBaseImageUrl() + paths.get(position), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view instantiateItem added, so the pager can drop offscreen
                // pages.
                container.removeView((View) object);
            }
        });
    }
}
