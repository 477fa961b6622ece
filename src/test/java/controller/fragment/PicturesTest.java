/*
 * Tests the pictures tab, page 3 of MainActivity's pager: paging, style and house-type filters,
 * the city filter and the picture detail screens. picturesTab stores the opened MainActivity in
 * the main field, which choose and next use later, so it must run before them. Because texts
 * reports only on-screen views, scrolled reads every row by scrolling through the list.
 */
package controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import controller.activity.BeautifulPictureActivity;
import controller.activity.LookBigPictureActivity;
import controller.activity.MainActivity;
import controller.newmodel.TypeModel;
import support.AppTest;

public class PicturesTest extends AppTest {

    /**
     * Set by picturesTab; choose and the detail test click through it.
     */
    private MainActivity main;

    /** Signs up and opens the pictures tab; returns its list. */
    private RecyclerView picturesTab(String phone) {
        signUp(phone, "secret1");
        return picturesTab();
    }

    private RecyclerView picturesTab() {
        main = open(MainActivity.class);
        click(main, R.id.rb_pic);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // After rb_pic switches pages, the list is looked up in the view of the adapter's item 3.
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        return (RecyclerView) tab.findViewById(R.id.list);
    }

    /** What the user reads scrolling the list from top to bottom. */
    public static String scrolled(RecyclerView rows) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Brings row i on screen and lets it bind before collecting; text visible at several
            // positions is appended repeatedly, which the contains checks allow.
            rows.scrollToPosition(i);
            idle();
            seen.append(texts(rows));
        }
        // Returns to the top so later steps start from the first row.
        rows.scrollToPosition(0);
        idle();
        return seen.toString();
    }

    /** Picks a name in the filter popup that the view opens. */
    private void choose(int filter, String name) {
        click(main, filter);
        AdapterView<?> choices = (AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Matches by name rather than position, and clicks every matching row since the loop does
        // not stop at the first.
        for (int i = 0; i < choices.getCount(); i++) {
            if (name.equals(nameOf(choices.getItemAtPosition(i)))) {
                choices.performItemClick(null, i, i);
            }
        }
        idle();
    }

    private static String nameOf(Object item) {
        // Anything that is not a StyleListBean is cast to TypeListBean, so a popup holding another
        // item type throws ClassCastException.
        return item instanceof TypeModel.StyleListBean ? ((TypeModel.StyleListBean) item).getName() : ((TypeModel.TypeListBean) item).getName();
    }

    @Test
    public void picturesArePagedAndFilteredByStyleAndHouseType() throws Exception {
        RecyclerView rows = picturesTab("13713100001");
        assertTrue(texts(rows), texts(rows).contains("现代简约客厅效果图"));
        // The second page (the 11th picture of the first tab) comes after the first.
        scrollUntilShown(rows, "现代简约茶室效果图");
        choose(R.id.pic_type1, "中式");
        waitFor(() -> texts(rows).contains("中式卧室效果图"));
        String shown = scrolled(rows);
        // After the style filter, the whole scrolled list must include one picture of that style
        // and none of the first tab's style.
        assertTrue(shown, shown.contains("中式影音室效果图") && !shown.contains("现代简约"));
        choose(R.id.pic_stype1, "复式");
        waitFor(() -> texts(rows).contains("美式厨房效果图"));
        shown = scrolled(rows);
        // The house-type filter reloads the list again; none of the previously filtered style may
        // remain.
        assertTrue(shown, shown.contains("美式次卧效果图") && !shown.contains("中式"));
    }

    @Test
    public void aChosenCityShowsItsPicturesNotAnotherCitys() throws Exception {
        signUp("13713100003", "secret1");
        click(open(MainActivity.class), R.id.ll_city);
        // The city is picked on a home screen before picturesTab opens a new MainActivity, so the
        // tab must take the city from stored state.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        String shown = scrolled(picturesTab());
        assertTrue(shown, shown.contains("现代简约书房效果图") && !shown.contains("中式阳台效果图"));
    }

    @Test
    public void pictureDetailShowsItsPicturesBig() {
        RecyclerView rows = picturesTab("13713100002");
        // View holders exist only for bound rows, so this relies on position 1 being on screen.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        BeautifulPictureActivity detail = next(main, BeautifulPictureActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("一室一厅客厅的搭配"));
        AdapterView<?> pictures = (AdapterView<?>) detail.findViewById(R.id.beautiful_pic);
        assertEquals(2, pictures.getCount());
        // Tapping picture 1 of 2 opens the big-picture viewer, whose pager must hold both pictures
        // while look_big_picture stays hidden.
        pictures.performItemClick(null, 1, 1);
        LookBigPictureActivity big = next(detail, LookBigPictureActivity.class);
        assertEquals(2, ((ViewPager) big.findViewById(R.id.vp_guide)).getAdapter().getCount());
        assertEquals(View.GONE, big.findViewById(R.id.look_big_picture).getVisibility());
    }
}
