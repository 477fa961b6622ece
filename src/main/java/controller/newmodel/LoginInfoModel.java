package controller.newmodel;

import java.util.List;

/** Answer to signing in: a code, a message and the signed-in user. */
public class LoginInfoModel {

    private int code;
    private String msg;
    private List<UserListBean> user_list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    /** The user's id and role (executor_type). */
    public static class UserListBean {

        private String id;
        private int executor_type;

        public String getId() {
            return id;
        }

        public int getExecutor_type() {
            return executor_type;
        }
    }
}
