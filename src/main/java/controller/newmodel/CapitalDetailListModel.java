package controller.newmodel;

import java.util.List;

/** The wallet's capital records (收支明细), each as WithdrawDepositActivity adds them. */
public class CapitalDetailListModel {
    private int code;
    private List<CapitalDeatilsModel> capital_list;

    public int getCode() {
        return code;
    }

    public List<CapitalDeatilsModel> getCapital_list() {
        return capital_list;
    }
}
