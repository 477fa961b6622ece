/*
 * Mutable holder for a code, a message and a list of ExecutorTypeBean entries. Each entry wraps
 * one int executor_type. Values go in through the setters and are returned or printed as stored.
 */
package controller.newmodel;

import java.util.List;

public class LoginTYpeModel {

    private int code;
    private String msg;
    private List<ExecutorTypeBean> executor_type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ExecutorTypeBean> getExecutor_type() {
        return executor_type;
    }

    public void setExecutor_type(List<ExecutorTypeBean> executor_type) {
        this.executor_type = executor_type;
    }

    @Override
    public String toString() {
        return "LoginTYpeModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", executor_type=" + executor_type +
                '}';
    }

    /**
     * Static nested wrapper around a single int that defaults to 0 when unset. For example, a
     * value of 2 prints as ExecutorTypeBean{executor_type=2}.
     */
    public static class ExecutorTypeBean {

        private int executor_type;

        public int getExecutor_type() {
            return executor_type;
        }

        public void setExecutor_type(int executor_type) {
            this.executor_type = executor_type;
        }

        @Override
        public String toString() {
            return "ExecutorTypeBean{" +
                    "executor_type=" + executor_type +
                    '}';
        }
    }
}
