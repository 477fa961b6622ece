package controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

/**
 * A text field showing the chosen one of a list of strings (the first at start). showWindow()
 * drops the list down under it; a tap on a row chooses it, closes the list and tells the
 * OnSpinnerItemClickListener.
 */
public class IosSpinner4 extends TextView {

    public interface OnSpinnerItemClickListener {
        void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private List<String> items;
    private int selected;
    private ListPopWindow<String> window;
    private OnSpinnerItemClickListener listener;

    public IosSpinner4(Context context) {
        super(context);
    }

    public IosSpinner4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, final List<String> items) {
        this.items = items;
        selected = 0;
        setText(items.isEmpty() ? "" : items.get(0));
        window = new ListPopWindow<>(context, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                setText(items.get(position));
                window.dismiss();
                if (listener != null) {
                    listener.OnSpinnerItemClick(parent, view, position, id);
                }
            }
        });
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public void showWindow() {
        window.setWidth(getWidth());
        window.showAsDropDown(this);
    }

    public void setOnSpinnerItemClickListener(OnSpinnerItemClickListener listener) {
        this.listener = listener;
    }
}
