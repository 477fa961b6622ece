package controller.view;

import android.content.Context;
import android.widget.AdapterView;

import java.util.List;

/** Drop-down list of house styles; a tap reports the chosen position to the listener. */
public class HouseTypePopWindow<T> extends ListPopWindow<T> {
    public HouseTypePopWindow(Context context, List<T> list, AdapterView.OnItemClickListener listener) {
        super(context, list, listener);
    }
}
