/*
 * Keeps the picked picture paths of one upload grid and opens the picker and preview screens
 * through its activity. A click starts one of the two screens for a result. The activity then
 * passes the answer to onResult, which rebuilds the path list through set and attaches the adapter
 * to the grid again. The static hrefs turns an upload reply into a comma-separated link list for
 * the calling screens. paths ends with the add tile whenever fewer than max pictures are held.
 */
package controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The picture grid of the upload screens, as NewDiaryActivity and OlderChangeActivity build it: up
 * to max picked pictures and, below max, the add tile "000000" last. The tile opens the picker (request code
 * requestCode), a picture the preview (requestCode + 1).
 */
public class PickedPictureAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Holds the picked paths plus at most one add tile, which is always last.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private final Activity activity;
    private final GridView grid;
    private final int requestCode, max;

    public PickedPictureAdapter(Activity activity, GridView grid, int requestCode, int max) {
        this.activity = activity;
        this.grid = grid;
        this.requestCode = requestCode;
        this.max = max;
        // Registers for clicks, then calls set once, which attaches this adapter to the grid with
        // only the add tile.
        grid.setOnItemClickListener(this);
        set(new ArrayList<String>());
    }

    private void set(ArrayList<String> picked) {
        paths.clear();
        if (picked != null) paths.addAll(picked);
        // Drops a tile that came back in a returned list, so it is not counted as a picture.
        paths.remove("000000");
        while (paths.size() > max) paths.remove(max);
        // With max 6, eight returned paths are cut to the first six and get no tile, while four
        // paths get the tile as a fifth cell.
        if (paths.size() < max) paths.add("000000");
        // Attaching the adapter again redraws the grid from the rebuilt list.
        grid.setAdapter(this);
        Util.setGridViewHeightBasedOnChildrens(grid);
    }

    /** Takes the picker's or the preview's answer for this grid; false when the answer is not for it. */
    public boolean onResult(int code, Intent data) {
        // The request code comes from the picker and code + 1 from the preview. A grid built with
        // 20 takes codes 20 and 21 and refuses 10. A null intent is refused as well.
        if (data == null || (code != requestCode && code != requestCode + 1)) return false;
        set(data.getStringArrayListExtra(code == requestCode ? "select_result" : "preview_result"));
        return true;
    }

    /** The picked pictures, without the add tile. */
    public ArrayList<String> pictures() {
        // Returns a copy, so callers cannot change the grid's own list.
        ArrayList<String> list = new ArrayList<>(paths);
        list.remove("000000");
        return list;
    }

    /** The links of an upload answer ({"code":0,"data":[{"href":...}]}) joined with commas, or null when it failed. */
    public static String hrefs(Object answer) {
        try {
            // A reply that is not a String throws ClassCastException, which ends in the catch as
            // null, just like malformed JSON or a missing key.
            JSONObject jsonObject = new JSONObject((String) answer);
            if (jsonObject.getInt("code") != 0) return null;
            JSONArray data = jsonObject.getJSONArray("data");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.length(); i++) {
                // A comma is written only between entries, never before the first one.
                sb.append(i == 0 ? "" : ",").append(data.getJSONObject(i).getString("href"));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tile opens the multi-select picker preloaded with the current pictures, and its
        // answer replaces the whole set.
        if ("000000".equals(paths.get(position))) {
            PhotoPickerIntent intent = new PhotoPickerIntent(activity);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true);
            intent.setSelectedPaths(pictures());
            activity.startActivityForResult(intent, requestCode);
        } else {
            PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
            // position is also the index in pictures(), because the tile only ever sits after the
            // last picture.
            intent.setCurrentItem(position);
            intent.setPhotoPaths(pictures());
            activity.startActivityForResult(intent, requestCode + 1);
        }
    }

    public int getCount() {
        return paths.size();
    }

    public String getItem(int position) {
        return paths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_image, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.imageView);
        // The tile shows the add icon. Real paths are loaded through Glide, which shows
        // default_error while loading and on failure.
        if ("000000".equals(paths.get(position))) {
            image.setImageResource(R.mipmap.icon_addpic_unfocused);
        } else {
            Glide.with(activity).load(paths.get(position)).placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error).centerCrop().crossFade().into(image);
        }
        return convertView;
    }
}
