/*
 * Collects a repair request and submits it. The user id comes from shared preferences, and the
 * house and owner details come from the launching intent's extras. Photos are picked into a grid
 * whose list always ends with a "000000" placeholder cell. On send, photos are uploaded first by
 * HttpMultipartPostHeTong, which answers through handler2. handler2 joins the returned links and
 * calls AddRepairMessage; without photos AddRepairMessage is called directly. On server success
 * the screen finishes; on failure the grid is rebuilt so the placeholder cell returns.
 */
package controller.activity;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.http.HttpManager1;
import controller.http.HttpMultipartPostHeTong;
import controller.newmodel.CheckModel;
import controller.newmodel.DetermineTimeModel;
import controller.newmodel.RepairModel;
import controller.newmodel.UpLoadPictureModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OlderChangeActivity extends BaseActivity implements View.OnClickListener {
    private TextView foreman_rectify_cancle, foreman_rectify_send;
    private EditText foreman_rectify_content;
    /**
     * Upload results parsed from the last successful 805 message; cleared and refilled on each
     * one.
     */
    List<UpLoadPictureModel.DataBean> dataBeen;
    Intent intent;
    private GridView foreman_rectify_pic;
    /**
     * Request codes that let onActivityResult tell a picker result from a preview result.
     */
    private final static int REQUEST_CAMERA_CODE = 10;
    private final static int REQUEST_PREVIEW_CODE = 20;
    /**
     * Selected photo paths followed by the "000000" placeholder, which the grid draws as the
     * add-photo cell. The same list instance is handed to GridAdapter, so edits here change what
     * the adapter holds.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    GridAdapter gridAdapter;
    String orderid = "";
    String stageID = "";
    /**
     * Comma-joined hrefs from the upload response, sent as the repair image field.
     */
    String imagepic = "";
    SharedPreferences sharedPreferences;
    MyApplication myApplication;
    SubscriberOnnextListener subscriberOnnextListener;
    RepairModel repairModel;
    DetermineTimeModel determineTimeModel;
    RelativeLayout rl_stage;
    TextView tv_stage;
    EditText repair_village;
    String name = "";
    String progessID = "";
    String village = "";
    String userid = "";
    String city = "";
    String town = "";
    String money = "";
    String phone = "";
    String area = "";
    String companyNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_older_change);
        dataBeen = new ArrayList<>();
        intent = getIntent();
        // The MyApplication instance is only used to reach the shared preferences; userid falls
        // back to "" when no value is stored.
        myApplication = new MyApplication();
        sharedPreferences = myApplication.getMotherSharedPreferences(this);
        userid = sharedPreferences.getString("userid", "");

        // Each extra is null if the launcher did not supply it, and is copied into RepairModel
        // unchanged.
        city = intent.getStringExtra("city");
        town = intent.getStringExtra("town");
        money = intent.getStringExtra("money");
        phone = intent.getStringExtra("phone");
        name = intent.getStringExtra("name");
        area = intent.getStringExtra("area");
        companyNo = intent.getStringExtra("companyNo");
        initview();

    }

    /**
     * 初始化组件
     */
    public void initview() {
        foreman_rectify_cancle = (TextView) findViewById(R.id.foreman_rectify_cancle);
        foreman_rectify_send = (TextView) findViewById(R.id.foreman_rectify_send);
        foreman_rectify_content = (EditText) findViewById(R.id.foreman_rectify_content);
        foreman_rectify_pic = (GridView) findViewById(R.id.foreman_rectify_pic);
        repair_village = (EditText) findViewById(R.id.repair_village);

        rl_stage = (RelativeLayout) findViewById(R.id.rl_stage);
        tv_stage = (TextView) findViewById(R.id.tv_stage);
        //计算GridView每行显示的列数
        int cols = getResources().getDisplayMetrics().widthPixels / getResources()
                .getDisplayMetrics().densityDpi;
        cols = cols < 3 ? 3 : cols;
        foreman_rectify_pic.setNumColumns(cols);
        foreman_rectify_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String imgs = (String) parent.getItemAtPosition(position);
                // Tapping the placeholder opens the multi-select picker with the current paths
                // pre-marked. Tapping any other cell opens the preview at that position, and both
                // results come back through onActivityResult.
                if ("000000".equals(imgs)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(OlderChangeActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    OlderChangeActivity.this.startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(OlderChangeActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    OlderChangeActivity.this.startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }

            }
        });
        // Starts with only the placeholder, so the grid shows a single add cell.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths);
        foreman_rectify_pic.setAdapter(gridAdapter);
        // The grid height is recomputed after every adapter swap so it matches the current number
        // of cells.
        new Util().setGridViewHeightBasedOnChildrens(foreman_rectify_pic);
        foreman_rectify_cancle.setOnClickListener(this);
        foreman_rectify_send.setOnClickListener(this);
        rl_stage.setOnClickListener(this);
    }

    /**
     * 配置adapter
     *
     * @param paths
     */
    private void loadAdpater(ArrayList<String> paths) {
        // Rebuilds imagePaths from paths: clears it, moves one placeholder to the end of paths,
        // then copies. Callers pass a copy of imagePaths because passing imagePaths itself would
        // be emptied by the clear before the copy. paths is also modified.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // remove(Object) drops only the first matching placeholder.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        // A new adapter is built each time; its constructor may drop the last entry when the list
        // holds 7 items.
        gridAdapter = new GridAdapter(imagePaths);
        foreman_rectify_pic.setAdapter(gridAdapter);
        new Util().setGridViewHeightBasedOnChildrens(foreman_rectify_pic);
    }

    String message;

    @Override
    public void onClick(View v) {
        // Both fields are read on every click, including cancel. message is kept as a field
        // because handler2 needs it after the upload returns.
        message = foreman_rectify_content.getText().toString();
        village = repair_village.getText().toString().trim();
        switch (v.getId()) {
            case R.id.foreman_rectify_cancle:

                this.finish();

                break;
            case R.id.foreman_rectify_send:
                // Drops the placeholder so only real file paths are uploaded.
                if (imagePaths.contains("000000")) {
                    imagePaths.remove("000000");
                }
                // With photos, the upload runs first and the request is sent from handler2 once
                // links return. Without photos, the request goes out directly with no image
                // links. Empty text is accepted only when photos exist.
                if (message.length() > 0) {
                    if (imagePaths.size() > 0) {
                        new HttpMultipartPostHeTong(this, imagePaths, handler2, orderid, "repair").execute();
                    } else {
                        repairModel = new RepairModel();
                        repairModel.setLoginID(userid);
                        repairModel.setCityName(city);
                        repairModel.setHouseArea(area);
                        repairModel.setHouseName(town);
                        repairModel.setOwnerName(name);
                        repairModel.setOwnerPhone(phone);
                        repairModel.setRepairContent(message);
                        repairModel.setRepairImg("");
                        repairModel.setCompanyNo(companyNo);
                        AddRepairMessage(repairModel);
                    }
                } else {
                    if (imagePaths.size() > 0) {
                        new HttpMultipartPostHeTong(this, imagePaths, handler2, orderid, "repair").execute();
                    } else {
                        // Puts back the placeholder removed above, so the grid keeps its add cell
                        // when nothing is sent.
                        imagePaths.add("000000");
                        Util.t("请输入内容");
                    }
                }
                break;
            case R.id.rl_stage:

                intent = new Intent(OlderChangeActivity.this, ChooseStateActivity.class);
                // The chooser's answer is handled by the resultCode 1001 branch of
                // onActivityResult, which does not check this request code.
                startActivityForResult(intent, 1002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // On RESULT_OK the picker is expected to return a non-null intent carrying
                    // "select_result".
                    final ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    loadAdpater(ListExtra);
                    break;
            }
        }
        // The stage chooser reports back with result code 1001 and an "info" string; an empty
        // string leaves the current label unchanged.
        if (resultCode == 1001) {
            String str = data.getExtras().getString("info");
            if (!str.equals("")) {
                tv_stage.setText(str);
            }

        }
    }

    /**
     * Runs on the thread that creates the activity, so the UI can be updated here. Message 805
     * carries the upload response as a JSON string in obj.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 805:
                    String jsonString = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // On code 0, each element of "data" is mapped by Gson to a DataBean and
                        // its href appended. For example, hrefs a and b give imagepic "a,b".
                        if (jsonObject.getInt("code") == 0) {
                            dataBeen.clear();
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjects = jsonArray.getJSONObject(i);
                                dataBeen.add(new Gson().fromJson(jsonObjects.toString(), UpLoadPictureModel.DataBean.class));
                                if (i == 0) {
                                    imagepic = dataBeen.get(i).getHref();
                                } else {
                                    imagepic = imagepic + "," + dataBeen.get(i).getHref();
                                }
                            }
                            // Submits only when a link string exists. With an empty data array on
                            // a first upload, imagepic is still "" and nothing is sent.
                            if (imagepic.length() > 0) {
                                repairModel = new RepairModel();
                                repairModel.setLoginID(userid);
                                repairModel.setCityName(city);
                                repairModel.setHouseArea(area);
                                repairModel.setHouseName(town);
                                repairModel.setOwnerName(name);
                                repairModel.setOwnerPhone(phone);
                                repairModel.setRepairContent(message);
                                repairModel.setRepairImg(imagepic);
                                repairModel.setCompanyNo(companyNo);
                                AddRepairMessage(repairModel);
                            }
                        } else {
                            // Upload rejected or unreadable: show a message and rebuild the grid
                            // from a copy, which restores the placeholder cell.
                            Util.t("上传失败");
                            loadAdpater(new ArrayList<String>(imagePaths));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.t("上传失败");
                        loadAdpater(new ArrayList<String>(imagePaths));
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Draws listUrls as grid cells: the placeholder gets the add icon and each real path is loaded
     * by Glide.
     */
    private class GridAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // With 6 photos plus the trailing placeholder the list holds 7. Removing the last
            // entry drops the placeholder, so a full grid shows no add cell. This also changes the
            // caller's list.
            if (listUrls.size() == 7) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(OlderChangeActivity.this);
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
            // Reuses recycled cell views through the ViewHolder tag, inflating only when none is
            // available.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_image, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String path = listUrls.get(position);
            if (path.equals("000000")) {
                holder.image.setImageResource(R.mipmap.icon_addpic_unfocused);
            } else {
                // Loads the local path center-cropped, showing the default_error image while
                // loading and on failure.
                Glide.with(OlderChangeActivity.this)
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
     * 提交报修信息
     *
     * @param repairModel
     */
    private void AddRepairMessage(RepairModel repairModel) {
        // Server code 0 shows the message and closes the screen. Any other code shows the message
        // and rebuilds the grid from a copy so the placeholder returns for another try.
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CheckModel checkModel = (CheckModel) o;
                if (checkModel.getCode() == 0) {
                    Util.t(checkModel.getMsg());
                    OlderChangeActivity.this.finish();
                } else {
                    Util.t(checkModel.getMsg());
                    loadAdpater(new ArrayList<String>(imagePaths));
                }
            }
        };
        // ProgressSubscriber wraps the listener with this activity as context, and the listener's
        // onNext receives the parsed CheckModel.
        HttpManager1.getInstance().AddRepairMessage(new ProgressSubscriber(subscriberOnnextListener, this), repairModel);
    }
}
