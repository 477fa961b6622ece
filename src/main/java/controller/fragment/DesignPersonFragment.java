/*
 * Loads one designer's detail record and fills three text views from it. onCreateView first
 * restores the id, then inflates the layout and binds the views in initview, and only after that
 * starts the request, so the callback finds its views bound. HttpManager1 sends the request
 * through a ProgressSubscriber tied to the host activity. The subscriber hands the parsed result
 * to the listener built in GetDesignerMessage.
 */
package controller.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.newmodel.DesignerDetailModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

/**
 * Shows one designer's style preference, preferred house type and profile text. The designer id
 * comes from the constructor and is held in the field and in the arguments.
 */
@SuppressLint("ValidFragment")
public class DesignPersonFragment extends Fragment {
    View view;
    /**
     * Starts empty. It is set by the id constructor or from the arguments in onCreateView, and is
     * sent as the request parameter.
     */
    String id = "";
    TextView designperson_style;//风格偏好
    TextView designperson_housestyle;//喜欢哪种户型设计
    TextView designperson_information;//个人资料
    DesignerDetailModel designerDetailModel;
    private SubscriberOnnextListener subscriberOnnextListener;
    LRecyclerView list;


    @SuppressLint("ValidFragment")
    public DesignPersonFragment(String id) {
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        setArguments(arguments);
    }

    public DesignPersonFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The id comes back from the arguments when the framework re-creates the fragment.
        if (getArguments() != null) id = getArguments().getString("id");
        view = inflater.inflate(R.layout.fragment_desgnerperson, container, false);
        initview(view);
        GetDesignerMessage();
        return view;

    }

    public void initview(View view) {
        designperson_style = (TextView) view.findViewById(R.id.designperson_style);
        designperson_housestyle = (TextView) view.findViewById(R.id.designperson_housestyle);
        designperson_information = (TextView) view.findViewById(R.id.designperson_information);
        list = (LRecyclerView) view.findViewById(R.id.list);
    }

    private void GetDesignerMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A result whose string form is empty is ignored, and the views keep their
                // inflated text.
                if (o.toString().length() != 0) {
                    designerDetailModel = (DesignerDetailModel) o;
                    // A code of 0 means success. Only the first entry of designer_details is
                    // shown, so the list must hold at least one entry; each value passes through
                    // ChangeString.changedata before display.
                    if (designerDetailModel.getCode() == 0) {
                        designperson_style.setText(new ChangeString().changedata(designerDetailModel.getDesigner_details().get(0).getStyle_type()));
                        designperson_housestyle.setText(new ChangeString().changedata(designerDetailModel.getDesigner_details().get(0).getRoom_type()));
                        designperson_information.setText(new ChangeString().changedata(designerDetailModel.getDesigner_details().get(0).getRemark()));
                    } else {
                        // Any other code shows the server's message through Util.t and leaves the
                        // views unchanged.
                        Util.t(designerDetailModel.getMsg());
                    }
                }
            }
        };
        // The listener above must exist before this call. The request uses whatever id holds at
        // this point.
        HttpManager1.getInstance().GetDesignerMessage(new ProgressSubscriber(subscriberOnnextListener, getActivity()), id);
    }
}
