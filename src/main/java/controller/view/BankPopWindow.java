package controller.view;

import android.content.Context;
import android.widget.AdapterView;

import java.util.List;

/** Drop-down list of bank names or card types; a tap reports the chosen position to the listener. */
public class BankPopWindow<T> extends ListPopWindow<T> {
    public BankPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener listener) {
        super(context, list, listener);
    }
}
