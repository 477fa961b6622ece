/*
 * Turns a list of cases into their cover paths and shows them as full-width pictures, loaded
 * without a prefix.
 */
package controller.adapter;

import android.content.Context;

import com.sxzyrj.jiujiujuan.R;

import controller.newmodel.RenovationMaterialModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司页的装修案例大图列表：每个案例一张封面图
 */
public class CompanyMetairAdapter extends ImageListAdapter {
    public CompanyMetairAdapter(Context context, List<RenovationMaterialModel.CaseListBean> cases) {
        super(context, covers(cases), "", R.layout.pic_list_item);
    }

    /**
     * Builds one entry per case in the same order, so a list position maps straight back to its
     * case.
     */
    private static List<String> covers(List<RenovationMaterialModel.CaseListBean> cases) {
        List<String> covers = new ArrayList<>();
        for (RenovationMaterialModel.CaseListBean bean : cases) {
            covers.add(bean.getCover_img());
        }
        return covers;
    }
}
