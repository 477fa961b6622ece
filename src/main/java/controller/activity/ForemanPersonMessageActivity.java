package controller.activity;

import android.os.Bundle;
import android.view.View;

/**
 * 个人资料 of a foreman, supervisor or designer: the same head portrait and phone as the owner's
 * profile, with the role in place of the house information.
 */
public class ForemanPersonMessageActivity extends PersonInformationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        person_message_house.setVisibility(View.GONE);
        String role = sharedPreferences.getString("role", "");//1 工长 2 监理 3 设计师
        person_message_role.setText(role.equals("1") ? "工长" : role.equals("2") ? "监理" : role.equals("3") ? "设计师" : "");
        person_message_role.setVisibility(View.VISIBLE);
    }
}
