package controller.view;

import android.content.Context;
import android.widget.AdapterView;

import java.util.List;

import controller.newmodel.TypeModel;

/** Drop-down list of house types by name; a tap reports the chosen position to the listener. */
public class ChooseHouseTypePopWindow<T> extends ListPopWindow<T> {
    public ChooseHouseTypePopWindow(Context context, List<T> list, AdapterView.OnItemClickListener listener) {
        super(context, list, listener);
    }

    @Override
    String text(T item) {
        return item instanceof TypeModel.TypeListBean ? ((TypeModel.TypeListBean) item).getName() : super.text(item);
    }
}
