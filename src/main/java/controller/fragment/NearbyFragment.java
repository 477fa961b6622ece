/*
 * Builds the nearby screen: two tab labels above a ViewPager that holds a foreman list page and a
 * map page. initView creates both child fragments each time the view is created and serves them
 * through a FragmentPagerAdapter on the child fragment manager. The back button asks MainActivity
 * to switch to its page 0. Tapping a label restyles both labels and moves the pager to index 0 or
 * 1, so the label order has to match the order of list_fragment.
 */
package controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;

import controller.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近模块的Fragment
 */
public class NearbyFragment extends Fragment implements View.OnClickListener{
    private View view;
    private TextView near_foreman,near_map;
    private ViewPager viewPager;
    private FragmentPagerAdapter adapter;
    private LinearLayout back;
    /**
     * Index order sets the pager positions: 0 is the foreman list and 1 is the map.
     */
    private List<Fragment> list_fragment;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_nearby, container, false);
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view){
        near_foreman = (TextView)view.findViewById(R.id.near_foreman);
        near_map = (TextView)view.findViewById(R.id.near_map);
        viewPager = (ViewPager)view.findViewById(R.id.viewPager);
        back = (LinearLayout)view.findViewById(R.id.back_bt);
        // The cast means this fragment must be hosted by MainActivity, or a back tap throws
        // ClassCastException.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).changePage(0);
            }
        });
        list_fragment = new ArrayList<>();
        list_fragment.add(new NearForemanFragment());
        list_fragment.add(new NearMapFragment());
        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than inside the activity.
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                return list_fragment.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new OnViewPagerListener());
    }

    private void initListener(){
        near_foreman.setOnClickListener(this);
        near_map.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.near_foreman:
                near_foreman.setTextColor(ContextCompat.getColor(getActivity(),R.color.orage2));
                near_foreman.setBackgroundResource(R.drawable.near_title_bg_left);
                // -1 is the color int for opaque white and 0 is fully transparent, so the label
                // that was not tapped goes back to white text with no background.
                near_map.setTextColor(-1);
                near_map.setBackgroundColor(0);
                // false makes the pager jump straight to the page without the smooth-scroll
                // animation.
                viewPager.setCurrentItem(0,false);
                break;
            case R.id.near_map:
                near_map.setTextColor(ContextCompat.getColor(getActivity(),R.color.orage2));
                near_map.setBackgroundResource(R.drawable.near_title_bg_right);
                near_foreman.setTextColor(-1);
                near_foreman.setBackgroundColor(0);
                viewPager.setCurrentItem(1,false);
                break;
        }
    }

    class OnViewPagerListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // position is the newly selected page, which by list_fragment order is 0 for the
            // foreman list and 1 for the map.
            switch (position){
                case 0:
                    break;
                case 1:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
