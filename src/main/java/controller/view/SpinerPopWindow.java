package controller.view;

import android.content.Context;
import android.widget.AdapterView;

import java.util.List;

import controller.newmodel.CompanyDropDownListModel;

/** Drop-down list of the companies' areas; a tap reports the chosen position to the listener. */
public class SpinerPopWindow<T> extends ListPopWindow<T> {
    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener listener) {
        super(context, list, listener);
    }

    @Override
    String text(T item) {
        return item instanceof CompanyDropDownListModel.CompanyListBean
                ? ((CompanyDropDownListModel.CompanyListBean) item).getArea_name() : super.text(item);
    }
}
