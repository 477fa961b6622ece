/*
 * Reuses the highlighting text grid for diary styles by mapping each model to its style text in
 * order, so position n is model n.
 */
package controller.adapter;

import android.content.Context;

import controller.model.DiaryStyleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记户型/风格筛选网格：与记账类别网格相同，每格显示一个style，点中的一格高亮。
 */
public class DiaryChooseAdapter extends AccountWriteAdapter {
    public DiaryChooseAdapter(Context context, List<DiaryStyleModel> styleModels) {
        super(context, styles(styleModels));
    }

    private static List<String> styles(List<DiaryStyleModel> styleModels) {
        List<String> styles = new ArrayList<>();
        for (DiaryStyleModel model : styleModels) {
            styles.add(model.getStyle());
        }
        return styles;
    }
}
