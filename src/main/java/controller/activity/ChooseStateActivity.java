/*
 * Lists the six decoration stages. A tap returns the tapped stage's text under "info" with result
 * code 1001 and closes the screen. Back closes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sxzyrj.jiujiujuan.R;

/**
 * 选择装修阶段. Opened for a result by NewDiaryActivity (1001) and OlderChangeActivity (1002); both
 * read the chosen stage from "info" of a result with code 1001.
 */
public class ChooseStateActivity extends BaseActivity {
    /**
     * The list shows the stages in this order, so a tapped position indexes this array directly.
     */
    private final String[] states = {"设计", "开工", "水电", "泥木", "油漆", "竣工"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_state);
        LinearLayout back_bt = (LinearLayout) findViewById(R.id.back_bt);
        ListView listview = (ListView) findViewById(R.id.listview);
        listview.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, R.id.textview, states));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result code is 1001 rather than RESULT_OK, which is the code the callers
                // check for.
                setResult(1001, new Intent().putExtra("info", states[position]));
                finish();
            }
        });
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
