package controller.view;

import android.content.Context;
import android.widget.AdapterView;

import java.util.List;

import controller.newmodel.TypeModel;

/** Drop-down list of decoration styles by name; a tap reports the chosen position to the listener. */
public class HouseStylePopWindow<T> extends ListPopWindow<T> {
    public HouseStylePopWindow(Context context, List<T> list, AdapterView.OnItemClickListener listener) {
        super(context, list, listener);
    }

    @Override
    String text(T item) {
        return item instanceof TypeModel.StyleListBean ? ((TypeModel.StyleListBean) item).getName() : super.text(item);
    }
}
