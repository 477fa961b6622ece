/*
 * Shows one foreman's profile inside ForemanDetailActivity. onCreateView restores the foreman id
 * from the fragment arguments, inflates the layout, binds the views in initView, wires the three
 * tab rows in initClick and then requests the foreman's data. The reply arrives in a
 * SubscriberOnnextListener callback. It fills the address, village, traits, introduction and
 * comment-count views from the first entry of the foreman list, and writes counts into the review,
 * case and site tab labels. Tapping a tab row asks the host activity to switch to page 1, 2 or 3.
 */
package controller.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;
import com.sxzyrj.jiujiujuan.common.view.MyListView;

import controller.activity.ForemanDetailActivity;
import controller.adapter.OpinoinListAdapter;
import controller.http.HttpManager1;
import controller.newmodel.ForemanInfo;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs a ForemanDetailActivity host, because onClick casts getActivity() to that type before it
 * switches pages.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {
    private View view;
    private ImageLoader loader;
    private ImageView sites_image;
    private ImageView case_image;
    private LinearLayout jump_sites;
    private LinearLayout jump_case;
    private LinearLayout jump_evaluate;
    private TextView profile_opinioncount;
    private TextView profile_casecount;
    private TextView profile_sitcount;
    private TextView profile_personcount;
    private TextView profile_googopinoincount;
    private TextView profile_googopinoin_fuwu;
    private TextView profile_googopinoin_zhiliang;
    private TextView profile_googopinoin_baojian;
    private TextView profile_googopinoin_shouyi;
    private TextView profile_googopinoin_tuijie;
    private TextView profile_googopinoin_toushu;
    private MyListView profile_googopinoin_list;
    private OpinoinListAdapter adapter;
    private LinearLayout profile_googopinoin_style1;
    private LinearLayout profile_googopinoin_style2;
    /**
     * Foreman id sent with the profile request. The one-argument constructor sets it and
     * onCreateView overwrites it from the arguments, so it stays null when the fragment was built
     * with the no-argument constructor and given no arguments.
     */
    private String id;

    private TextView profile_address;
    private TextView profile_town;
    private TextView profile_tedian;
    private TextView profile_personintro;
    private TextView profile_sittown;
    private TextView profile_sitstyle;
    private TextView profile_sitarea;
    private TextView profile_casetown;
    private TextView profile_casehousestyle;
    private TextView profile_casearea;
    private TextView profile_casestyle;
    /**
     * Holds the six rating TextViews in the order initView adds them. It is created fresh in
     * onCreateView before initView fills it, so each new view starts from an empty list.
     */
    private List<TextView> tv;
    /**
     * Most recent reply to the profile request, cast from the callback object.
     */
    ForemanInfo foremanInfo;
    private SubscriberOnnextListener subscriberOnnextListener;
    /**
     * Needed for framework re-creation. It sets no id, so onCreateView relies on the arguments
     * bundle for it.
     */
    public ProfileFragment() {

    }

    /**
     * When the framework re-creates a fragment it calls only the no-argument constructor; the id set
     * here comes back from the arguments.
     */
    @SuppressLint("ValidFragment")
    public ProfileFragment(String id) {
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id comes back from the arguments when the framework re-creates the fragment.
        if (getArguments() != null) id = getArguments().getString("id");
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The list must exist before initView runs, since initView appends to it. initClick then
        // needs the rows that initView bound, and the request goes last so its callback writes
        // into views that are already found.
        tv = new ArrayList<>();
        initView(view);
        initClick();
        GetForemanMessage();
        return view;
    }

    private void initView(View view) {
        loader = ImageLoader.getInstance();
        sites_image = (ImageView) view.findViewById(R.id.sites_image);
        profile_personcount = (TextView) view.findViewById(R.id.profile_personcount);
        case_image = (ImageView) view.findViewById(R.id.case_image);
        jump_sites = (LinearLayout) view.findViewById(R.id.jump_sites);
        jump_case = (LinearLayout) view.findViewById(R.id.jump_case);
        jump_evaluate = (LinearLayout) view.findViewById(R.id.jump_evaluate);
        profile_address = (TextView) view.findViewById(R.id.profile_address);
        profile_town = (TextView) view.findViewById(R.id.profile_town);
        profile_tedian = (TextView) view.findViewById(R.id.profile_tedian);
        profile_personintro = (TextView) view.findViewById(R.id.profile_personintro);
        profile_sitcount = (TextView) view.findViewById(R.id.profile_sitcount);
        profile_sittown = (TextView) view.findViewById(R.id.profile_sittown);
        profile_sitstyle = (TextView) view.findViewById(R.id.profile_sitstyle);
        profile_sitarea = (TextView) view.findViewById(R.id.profile_sitarea);
        profile_casecount = (TextView) view.findViewById(R.id.profile_casecount);
        profile_casetown = (TextView) view.findViewById(R.id.profile_casetown);
        profile_casehousestyle = (TextView) view.findViewById(R.id.profile_casehousestyle);
        profile_casearea = (TextView) view.findViewById(R.id.profile_casearea);
        profile_casestyle = (TextView) view.findViewById(R.id.profile_casestyle);
        profile_opinioncount = (TextView) view.findViewById(R.id.profile_opinioncount);
        profile_googopinoincount = (TextView) view.findViewById(R.id.profile_googopinoincount);
        profile_googopinoin_style1 = (LinearLayout) view.findViewById(R.id.profile_googopinoin_style1);
        profile_googopinoin_style2 = (LinearLayout) view.findViewById(R.id.profile_googopinoin_style2);
         profile_googopinoin_fuwu = (TextView) view.findViewById(R.id.profile_googopinoin_fuwu);
        profile_googopinoin_zhiliang = (TextView) view.findViewById(R.id.profile_googopinoin_zhiliang);
        profile_googopinoin_baojian = (TextView) view.findViewById(R.id.profile_googopinoin_baojian);
        profile_googopinoin_shouyi = (TextView) view.findViewById(R.id.profile_googopinoin_shouyi);
        profile_googopinoin_tuijie = (TextView) view.findViewById(R.id.profile_googopinoin_tuijie);
        profile_googopinoin_toushu = (TextView) view.findViewById(R.id.profile_googopinoin_toushu);
        profile_googopinoin_list = (MyListView) view.findViewById(R.id.profile_googopinoin_list);
        tv.add(profile_googopinoin_fuwu);
        tv.add(profile_googopinoin_zhiliang);
        tv.add(profile_googopinoin_baojian);
        tv.add(profile_googopinoin_shouyi);
        tv.add(profile_googopinoin_tuijie);
        tv.add(profile_googopinoin_toushu);

    }

    /**
     * Builds the callback first, then hands it to HttpManager1 together with the foreman id,
     * wrapped in a ProgressSubscriber tied to the current activity. The callback receives the
     * reply as a plain Object and casts it to ForemanInfo.
     */
    private void GetForemanMessage() {
        subscriberOnnextListener=new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                // A reply whose text form is empty is ignored and leaves every view unchanged.
                if (o.toString().length() != 0) {
                    foremanInfo = (ForemanInfo) o;

                    // Code 0 marks success. Any other code skips all view updates and passes the
                    // server's message to Util.t instead.
                    if (foremanInfo.getCode() == 0) {
                        // Only the first entry of the foreman list is read, so the reply must
                        // carry at least one entry. The comment, order and site counts go through
                        // Integer.valueOf, so they must be decimal integer text.
                        profile_personcount.setText(ChangeString.changedata(Integer.valueOf(foremanInfo.getForeman_list().get(0).getComment_Number())));
                        profile_address.setText(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getPlace()));
                        profile_town.setText(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getBuild_village()));
                        profile_tedian.setText(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getCharacter()));
                        profile_personintro.setText(ChangeString.changedata(foremanInfo.getForeman_list().get(0).getRemark()));

                        // Each tab label shows only its word when the converted count reads "0",
                        // and otherwise appends the count in parentheses. For example, a converted
                        // count of 12 makes the review tab show its word followed by (12).
                        if (ChangeString.changedata(foremanInfo.getForeman_list().get(0).getComment_Number()).equals("0")) {
                            profile_opinioncount.setText("评价");
                        } else {
                            profile_opinioncount.setText("评价" + "(" + ChangeString.changedata(Integer.valueOf(foremanInfo.getForeman_list().get(0).getComment_Number())) + ")");
                        }
                        // The case tab count comes from the order number field, with the same zero
                        // rule as the review tab.
                        if (ChangeString.changedata(foremanInfo.getForeman_list().get(0).getOrder_number()).equals("0")) {
                            profile_casecount.setText("案例");
                        } else {
                            profile_casecount.setText("案例" + "(" + ChangeString.changedata(Integer.valueOf(foremanInfo.getForeman_list().get(0).getOrder_number())) + ")");
                        }
                        // The site tab count comes from the work site number field, again with the
                        // same zero rule.
                        if (ChangeString.changedata(foremanInfo.getForeman_list().get(0).getWorkSite_Number()).equals("0")) {

                            profile_sitcount.setText("工地");
                        } else {
                            profile_sitcount.setText("工地" + "(" + ChangeString.changedata(Integer.valueOf(foremanInfo.getForeman_list().get(0).getWorkSite_Number())) + ")");
                        }

                    } else {

                        Util.t(foremanInfo.getMsg());
                    }
                }
            }
        };
        // The request starts as soon as the view is created; id may be null here if no argument
        // carried it.
        HttpManager1.getInstance().GetForemanMessage(new ProgressSubscriber<>(subscriberOnnextListener,getActivity()),id);
    }

    /**
     * All three tab rows share this fragment as their listener, so onClick tells them apart by
     * view id.
     */
    private void initClick() {
        jump_sites.setOnClickListener(this);
        jump_case.setOnClickListener(this);
        jump_evaluate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException if the host activity is not a ForemanDetailActivity.
        ForemanDetailActivity activity= (ForemanDetailActivity) getActivity();
        // Sites, cases and reviews map to pages 1, 2 and 3 of the host; any other id does nothing.
        switch (v.getId()) {
            case R.id.jump_sites:
                (activity).changePage(1);
                break;
            case R.id.jump_case:
                (activity).changePage(2);
                break;
            case R.id.jump_evaluate:
                (activity).changePage(3);
                break;
            default:
                break;
        }
    }
}
