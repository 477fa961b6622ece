package controller.newmodel;

import controller.model.MyLovingModel;

import java.util.List;

/** The praises a user received, as the likes list shows them. */
public class UserPraiseModel {

    private int code;
    private List<MyLovingModel.DataBean> praise_list;

    public int getCode() {
        return code;
    }

    public List<MyLovingModel.DataBean> getPraise_list() {
        return praise_list;
    }
}
