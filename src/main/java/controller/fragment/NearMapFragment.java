package controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sxzyrj.jiujiujuan.R;

/**
 * Stand-in for the nearby tab's map page: no map SDK is served here, so the page only says that
 * the map is not available and points to the foreman list beside it.
 */
public class NearMapFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_near_map, container, false);
    }
}
