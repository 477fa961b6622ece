/*
 * Screen for composing a diary entry with a title, a stage, text and up to six pictures, then
 * sending it to the server. Pictures are kept in imagePaths, shown through GridAdapter and
 * refreshed by loadAdpater after the picker or preview returns. On send, onClick either posts the
 * diary right away, or first uploads the pictures. Uploaded pictures come back through handler2,
 * which joins the returned hrefs and then posts. Both routes end in AddUserDiaryMessage, which
 * reads the shared addUserDiary field, so that field must be filled before it is called.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.http.HttpMultipartPostHeTong;
import controller.newmodel.AddUserDiary;
import controller.newmodel.CheckModel;
import controller.newmodel.UpLoadPictureModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewDiaryActivity extends BaseActivity implements View.OnClickListener {
    private TextView new_diary_title, diary_time;
    private EditText diary_title, diary_content, repair_village;
    private GridView diary_pic;
    private TextView tv_cancle, tv_send, tv_stage, rl_line;
    private RelativeLayout rl_stage;
    private LinearLayout new_diary_content, new_repair_content;
    /**
     * Request code for the multi-select picker; its result list arrives under "select_result".
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Request code for the preview screen; its result list arrives under "preview_result".
     */
    private static final int REQUEST_PREVIEW_CODE = 20;
    GridAdapter adapter;
    String time = "";
    String time1 = "";
    String userid = "1";
    /**
     * phase, title, content and village are re-read from the inputs on every click, so handler2
     * posts whatever the fields held when send was tapped.
     */
    String phase = "", id = "", village = "";
    SharedPreferences sharedPreferences;
    private SubscriberOnnextListener subscriberOnnextListener;
    String title;
    String content;
    AddUserDiary addUserDiary;
    private List<UpLoadPictureModel.DataBean> dataBeen;
    MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView below, which is why the window setup
        // comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above the layout is drawn edge to edge under transparent status and
        // navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_new_diary);
        StatusBarCompat.setStatusBarColor(this, 0x00000000, true);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(this);
        // Falls back to an empty id when no user id has been stored; that empty value is still
        // sent as the login id.
        userid = sharedPreferences.getString("userid", "");
        dataBeen = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // time1 holds month and day with Chinese unit characters and is the date shown in the
        // header.
        SimpleDateFormat formatter1 = new SimpleDateFormat("MM月dd日");
        Date curDate1 = new Date(System.currentTimeMillis());//获取当前时间
        time = formatter.format(curDate);
        time1 = formatter1.format(curDate1);
        getSharedPreferences("type", MODE_PRIVATE);
        // initView needs the content view set above, and initOnClick needs the views that initView
        // looks up.
        initView();
        initOnClick();
    }

    private void initView() {
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_send = (TextView) findViewById(R.id.tv_send);
        rl_stage = (RelativeLayout) findViewById(R.id.rl_stage);
        tv_stage = (TextView) findViewById(R.id.tv_stage);
        new_diary_title = (TextView) findViewById(R.id.new_diary_title);
        diary_time = (TextView) findViewById(R.id.diary_time);
        diary_title = (EditText) findViewById(R.id.diary_title);
        diary_content = (EditText) findViewById(R.id.diary_content);
        diary_pic = (GridView) findViewById(R.id.diary_pic);
        // Screen width in pixels divided by dpi gives the width in whole inches, which is used as
        // the column count. For example, 1440 / 320 gives 4, while 1080 / 480 gives 2 and is
        // raised to the floor of 3.
        int columns = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (columns < 3) {
            columns = 3;
        }
        diary_pic.setNumColumns(columns);

        repair_village = (EditText) findViewById(R.id.repair_village);
        rl_line = (TextView) findViewById(R.id.rl_line);
        new_diary_content = (LinearLayout) findViewById(R.id.new_diary_content);
        new_repair_content = (LinearLayout) findViewById(R.id.new_repair_content);

        diary_time.setText(time1);
        new_diary_title.setText("新建日记");
        diary_content.setHint("记录……");
        new_repair_content.setVisibility(View.GONE);
        new_diary_content.setVisibility(View.VISIBLE);

        diary_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is the path string that GridAdapter.getItem returns, so the "000000"
                // marker tells the add tile apart from a real photo.
                String imgs = (String) parent.getItemAtPosition(position);
                Intent intent;
                if ("000000".equals(imgs)) {
                    intent = new PhotoPickerIntent(NewDiaryActivity.this);
                    ((PhotoPickerIntent) intent).setSelectModel(SelectModel.MULTI);
                    ((PhotoPickerIntent) intent).setShowCarema(true);
                    ((PhotoPickerIntent) intent).setSelectedPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    intent = new PhotoPreviewIntent(NewDiaryActivity.this);
                    ((PhotoPreviewIntent) intent).setCurrentItem(position);
                    ((PhotoPreviewIntent) intent).setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The grid starts with only the add tile.
        imagePaths.add("000000");
        adapter = new GridAdapter(imagePaths);
        diary_pic.setAdapter(adapter);
        Util util = new Util();
        // Height is set to fit every child, presumably so the grid can sit inside an outer
        // scrolling layout without scrolling itself.
        util.setGridViewHeightBasedOnChildrens(diary_pic);
    }

    private void initOnClick() {
        tv_cancle.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        rl_stage.setOnClickListener(this);
        tv_stage.setOnClickListener(this);
        diary_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All inputs are captured before the switch, even for cancel or stage clicks, so the
        // fields always hold the latest text.
        title = diary_title.getText().toString().trim();
        content = diary_content.getText().toString().trim();
        phase = tv_stage.getText().toString().trim();
        village = repair_village.getText().toString();
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_send:
                // A copy is made so that removing the add-tile marker does not change the list the
                // grid displays.
                ArrayList<String> sendPaths = new ArrayList<>(imagePaths);
                if (sendPaths.contains("000000")){
                    sendPaths.remove("000000");
                }
                // With text and pictures, the upload is tagged "diary"; with text only, the diary
                // is posted at once.
                if (content.length() > 0) {
                    if (sendPaths.size() > 0) {
                        new HttpMultipartPostHeTong(NewDiaryActivity.this, sendPaths, handler2, userid, "diary").execute();
                    } else {
                        addUserDiary = new AddUserDiary();
                        addUserDiary.setLoginID(userid);
                        addUserDiary.setDecorationStage(phase);
                        addUserDiary.setDiaryContent(content);
                        // A text-only diary carries no picture hrefs.
                        addUserDiary.setDiaryImg("");
                        addUserDiary.setDiaryTitle(title);
                        AddUserDiaryMessage();
                    }
                } else {
                    if (sendPaths.size() > 0) {
                        // With pictures but no text, the upload is tagged "effect", and handler2
                        // later posts a diary with empty content.
                        new HttpMultipartPostHeTong(NewDiaryActivity.this, sendPaths, handler2, userid, "effect").execute();
                    }else {
                        Util.t("请输入内容");
                    }
                }
                break;
            case R.id.rl_stage:
                Intent intent = new Intent(this, ChooseStateActivity.class);
                // 1001 is matched in onActivityResult to read the chosen stage.
                startActivityForResult(intent, 1001);
                break;
            default:
                break;
        }
    }

    /**
     * A response code of 0 shows the server message and closes the screen; any other code shows
     * the message and leaves the screen open so the user can retry.
     */
    private void AddUserDiaryMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckModel checkModel = (CheckModel) o;
                if (checkModel.getCode() == 0) {
                    Util.t(checkModel.getMsg());
                    NewDiaryActivity.this.finish();
                } else {
                    Util.t(checkModel.getMsg());
                }
            }
        };
        HttpManager1.getInstance().AddUserDiaryMessage(new ProgressSubscriber(subscriberOnnextListener, this), addUserDiary);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * adapter
     *
     * @param paths
     */
    private void loadAdpater(ArrayList<String> paths) {
        // imagePaths is cleared and refilled in place rather than replaced, because the click
        // listener and onClick read that same list object.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // Any marker in the incoming list is removed and one is appended, so exactly one add tile
        // ends up last. For example, [a, 000000] becomes [a, 000000], and [a, b] becomes [a, b,
        // 000000].
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        // A new adapter is set and the height recomputed so the grid matches the new row count.
        adapter = new GridAdapter(imagePaths);
        diary_pic.setAdapter(adapter);
        Util util = new Util();
        util.setGridViewHeightBasedOnChildrens(diary_pic);
    }

    /**
     * Grid adapter that draws either the add-pictures icon or a photo loaded by Glide for each
     * path.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            // The adapter keeps the caller's list itself, so the trim below also changes
            // imagePaths.
            this.listUrls = listUrls;
            // Seven entries means six photos plus the add tile, so the trailing tile is dropped.
            // This caps the selection at six, and tapping a photo then always opens the preview.
            if (listUrls.size() == 7) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(NewDiaryActivity.this);
        }

        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int position) {
            return listUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ImageView cached in the view tag instead of looking it up
            // again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_image, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            if (path.equals("000000")) {
                holder.image.setImageResource(R.mipmap.icon_addpic_unfocused);
            } else {
                Glide.with(NewDiaryActivity.this)
                        .load(path)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    /**
     * Holds the photo paths in display order, with the "000000" add marker last whenever fewer
     * than six photos are chosen.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker, preview and stage results are only applied when the result is RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    loadAdpater(ListExtra);
                    break;
                case 1001:
                    String str = data.getExtras().getString("info");
                    // An empty stage string leaves the current stage text unchanged.
                    if (str.equals("")) {
                    } else {
                        tv_stage.setText(str);
                    }
                    break;
                default:
                    break;
            }
        }

        // This switch tests resultCode, not requestCode, so a child that finishes with result code
        // 1001 also sets the stage.
        switch (resultCode) {
            case 1001:
                String str = data.getExtras().getString("info");
                if (str.equals("")) {
                } else {
                    tv_stage.setText(str);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Comma-joined hrefs of the uploaded pictures, rebuilt on each successful upload response.
     */
    String imagepic = "";
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Messages with what 0x326 carry the upload response as a JSON string in obj.
                case 0x326:
                    String response = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("code") == 0) {
                            // Cleared first so that a second upload response does not add to the
                            // previous pictures.
                            dataBeen.clear();
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jo = dataArray.getJSONObject(i);
                                dataBeen.add(new Gson().fromJson(jo.toString(), UpLoadPictureModel.DataBean.class));
                                // The first href starts the string and later ones are appended
                                // after a comma; for example, hrefs a and b give "a,b".
                                if (i == 0) {
                                    imagepic = dataBeen.get(i).getHref();
                                } else {
                                    imagepic = imagepic + "," + dataBeen.get(i).getHref();
                                }
                            }
                            // The diary is posted only when code is 0 and at least one picture
                            // came back. On errors nothing is sent and the user is told.
                            if (dataBeen.size() > 0) {
                                addUserDiary = new AddUserDiary();
                                addUserDiary.setLoginID(userid);
                                addUserDiary.setDecorationStage(phase);
                                addUserDiary.setDiaryContent(content);
                                addUserDiary.setDiaryImg(imagepic);
                                addUserDiary.setDiaryTitle(title);
                                AddUserDiaryMessage();
                            }
                        } else {
                            Util.t("图片上传失败");
                        }
                    } catch (JSONException e) {
                        // Malformed JSON, or a missing code or data key, ends up here, the same as
                        // a nonzero code.
                        e.printStackTrace();
                        Util.t("图片上传失败");
                    }
                    break;
            }
        }
    };
}
