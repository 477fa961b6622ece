package controller.newmodel;

import java.util.List;

/** The praises a user received; only the list's size is read. */
public class UserPraiseModel {

    private int code;
    private List<Object> praise_list;

    public int getCode() {
        return code;
    }

    public List<Object> getPraise_list() {
        return praise_list;
    }
}
