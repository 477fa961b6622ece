/*
 * Runs the me tab's money screens against the stub server. It covers adding a bank card through
 * three screens, the card list and detail, and withdrawing against a balance built from records
 * put straight into the capital table. It also covers the refusals of each form and the coupon,
 * points and guarantee screens. meTab signs up and opens the tab, and wallet opens the money
 * screen from it. addCard walks the card screens with the SMS code the stub server recorded, and
 * pick chooses from the popup shown last. Tests check screen texts, toasts, finishing screens and
 * the server tables.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServer;
import support.AppTest;

/** The wallet, bank cards, withdrawal, coupons, points and the guarantee of the me tab. */
public class WalletTest extends AppTest {

    /** Signs up and opens the me tab from the start; returns the main screen. */
    private MainActivity meTab(String phone) {
        // The tests read the new account's userid from prefs after this call.
        signUp(phone, "123456");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_setting);
        return main;
    }

    /** Picks an item of the popup window shown last. */
    static void pick(int position) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A popup's content is either the ListView itself or a group whose child at index 1 is the
        // ListView; any other shape fails the cast.
        ListView list = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(1);
        list.performItemClick(null, position, position);
        idle();
    }

    /** Adds a card through the three screens, from the card list. */
    private void addCard(BankCardActivity cards, String phone) {
        click(cards, R.id.bankcard_add);
        AddBankCardActivity first = next(cards, AddBankCardActivity.class);
        type(first, R.id.add_name, "张三");
        // A 16-digit number whose last four digits, 1234, are what the card list shows.
        type(first, R.id.add_cardnumber, "6222020000001234");
        click(first, R.id.add_next);
        AddBankCardNextActivity second = next(first, AddBankCardNextActivity.class);
        click(second, R.id.add_banktype);
        // Bank type 0 is the one the card list test expects to see.
        pick(0);
        type(second, R.id.add_phone, phone);
        // The agreement box must be ticked, or the second screen refuses, as the wrong-code test
        // shows.
        click(second, R.id.checkBox);
        click(second, R.id.add_next);
        AddBankCardFinishActivity finish = next(second, AddBankCardFinishActivity.class);
        // lastCode reads back the code sent to this phone, so the code must be requested first.
        click(finish, R.id.applay_finish_getcode);
        type(finish, R.id.applay_finish_code, ApiServer.lastCode(phone));
        click(finish, R.id.applay_finish_next);
        assertEquals("添加成功", toast());
        // The finish screen closes after success.
        assertTrue(finish.isFinishing());
    }

    private MoneyActivity wallet(MainActivity main) {
        click(main, R.id.setting_money);
        return next(main, MoneyActivity.class);
    }

    @Test
    public void aNewCardShowsInTheListAndItsDetail() {
        MainActivity main = meTab("13911110001");
        MoneyActivity money = wallet(main);
        click(money, R.id.money_card);
        BankCardActivity cards = next(money, BankCardActivity.class);
        addCard(cards, "13911110001");
        // Reopened so the list loads again with the new card.
        cards = open(BankCardActivity.class);
        // The row shows the bank, the card kind and the number masked down to its last four
        // digits.
        assertTrue(texts(cards.getWindow().getDecorView()), texts(cards.getWindow().getDecorView()).contains("中国工商银行\n储蓄卡\n**** **** **** 1234"));
        ListView list = (ListView) cards.findViewById(R.id.bankcard_list);
        // Passes a real row view so the click listener has a view.
        list.performItemClick(list.getChildAt(0), 0, 0);
        BankCardDetailActivity detail = next(cards, BankCardDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        // The detail masks eleven of the sixteen digits and shows the last five, 01234.
        assertTrue(shown, shown.contains("***********01234") && shown.contains("张三"));
    }

    @Test
    public void withdrawingLowersTheBalanceAndShowsInTheDetails() {
        MainActivity main = meTab("13911110002");
        // No payment service here: the money comes in as a record the backend's operators add.
        JsonObject income = new JsonObject();
        // The record is tied to the signed-in account by the id stored in prefs.
        income.addProperty("login_id", prefs("userid"));
        income.addProperty("capital_type", "订单收入");
        income.addProperty("capital_num", "500");
        // add_reduce 1 marks money coming in, so the balance shows 500.0.
        income.addProperty("add_reduce", "1");
        server.table("capital").add(income);
        MoneyActivity money = wallet(main);
        click(money, R.id.money_card);
        addCard(next(money, BankCardActivity.class), "13911110002");
        // The balance is shown as a decimal: 500 becomes 500.0.
        assertEquals("500.0", ((android.widget.TextView) money.findViewById(R.id.money_money)).getText().toString());

        click(money, R.id.money_ok);
        WithdrawDepositActivity withdraw = next(money, WithdrawDepositActivity.class);
        click(withdraw, R.id.deposit_cardtype);
        // A card must be chosen, as the refusal test shows.
        pick(0);
        type(withdraw, R.id.deposit_nowmoney, "120");
        click(withdraw, R.id.deposit_ok);
        // The toast is the failure message, so a refusal shows why.
        assertTrue(toast(), withdraw.isFinishing());

        money = open(MoneyActivity.class);
        // 500 minus the 120 withdrawn leaves 380.0.
        assertEquals("380.0", ((android.widget.TextView) money.findViewById(R.id.money_money)).getText().toString());
        click(money, R.id.money_detail);
        Activity details = next(money, MoneyDetailActivity.class);
        String shown = texts(details.getWindow().getDecorView());
        // Each line shows the type and a signed amount: the income with +, the withdrawal with -.
        assertTrue(shown, shown.contains("订单收入    +500") && shown.contains("提现    -120"));

        // The whole balance, the most the hint offers, can be withdrawn.
        click(money, R.id.money_ok);
        withdraw = next(money, WithdrawDepositActivity.class);
        click(withdraw, R.id.deposit_cardtype);
        pick(0);
        // 380 equals the balance, and an amount equal to it is accepted.
        type(withdraw, R.id.deposit_nowmoney, "380");
        click(withdraw, R.id.deposit_ok);
        assertTrue(toast(), withdraw.isFinishing());
    }

    @Test
    public void aWithdrawalOverTheBalanceEmptyOrWithoutACardIsRefused() {
        MainActivity main = meTab("13911110003");
        JsonObject income = new JsonObject();
        income.addProperty("login_id", prefs("userid"));
        income.addProperty("capital_num", "100");
        income.addProperty("add_reduce", "1");
        // A balance of 100.
        server.table("capital").add(income);
        MoneyActivity money = wallet(main);
        click(money, R.id.money_card);
        addCard(next(money, BankCardActivity.class), "13911110003");
        click(money, R.id.money_ok);
        WithdrawDepositActivity withdraw = next(money, WithdrawDepositActivity.class);
        // A valid amount without a chosen card is refused for the card first.
        type(withdraw, R.id.deposit_nowmoney, "50");
        click(withdraw, R.id.deposit_ok);
        assertEquals("请选择提现银行卡!!!", toast());
        click(withdraw, R.id.deposit_cardtype);
        pick(0);
        // 150 exceeds the balance of 100, and an empty or lone-dot amount is refused with the same
        // message.
        for (String amount : new String[]{"150", "", "."}) {
            type(withdraw, R.id.deposit_nowmoney, amount);
            click(withdraw, R.id.deposit_ok);
            assertEquals("提现余额不足!!!!", toast());
        }
        assertFalse(withdraw.isFinishing());
        // Only the income record remains: no refused withdrawal is stored.
        assertEquals(1, server.table("capital").size());
    }

    @Test
    public void aWrongSmsCodeAddsNoCard() {
        MainActivity main = meTab("13911110004");
        MoneyActivity money = wallet(main);
        click(money, R.id.money_card);
        BankCardActivity cards = next(money, BankCardActivity.class);
        click(cards, R.id.bankcard_add);
        AddBankCardActivity first = next(cards, AddBankCardActivity.class);
        click(first, R.id.add_next);
        assertEquals("请输入持卡人真实姓名", toast());
        type(first, R.id.add_name, "李四");
        click(first, R.id.add_next);
        assertEquals("请输入银行卡号", toast());
        // Eleven digits are refused as a card number.
        type(first, R.id.add_cardnumber, "62220200000");
        click(first, R.id.add_next);
        assertEquals("请输入正确的银行卡号", toast());
        type(first, R.id.add_cardnumber, "6222020000001234");
        click(first, R.id.add_next);
        AddBankCardNextActivity second = next(first, AddBankCardNextActivity.class);
        type(second, R.id.add_phone, "13911110004");
        // Without the agreement box ticked, the second screen refuses.
        click(second, R.id.add_next);
        assertEquals("请先阅读用户协议，并同意！！！", toast());
        click(second, R.id.checkBox);
        click(second, R.id.add_next);
        AddBankCardFinishActivity finish = next(second, AddBankCardFinishActivity.class);
        click(finish, R.id.applay_finish_getcode);
        // Types a code that cannot match the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(finish, R.id.applay_finish_code, "000000".equals(ApiServer.lastCode("13911110004")) ? "111111" : "000000");
        click(finish, R.id.applay_finish_next);
        assertEquals("验证码错误", toast());
        // A wrong code stores no card.
        assertTrue(server.table("bankcards").isEmpty());
    }

    @Test
    public void couponsPointsAndTheGuaranteeShow() throws Exception {
        MainActivity main = meTab("13911110005");
        click(main, R.id.setting_youhui);
        CouponActivity coupons = next(main, CouponActivity.class);
        // The coupon list arrives later, so the test waits for its threshold text.
        waitFor(() -> texts(coupons.getWindow().getDecorView()).contains("满5000元可用"));
        assertTrue(texts(coupons.getWindow().getDecorView()).contains("(全场通用)\n有效期至\n2027-12-31"));

        click(main, R.id.setting_jifen);
        Activity points = next(main, IntegrationActivity.class);
        // A new account shows 100 points.
        assertEquals("100", ((android.widget.TextView) points.findViewById(R.id.integration_count)).getText().toString());

        // A diary post put straight into the table for the guarantee screen to show.
        JsonObject post = new JsonObject();
        post.addProperty("login_id", prefs("userid"));
        post.addProperty("diary_content", "水电改造完成");
        server.table("diaries").add(post);
        click(main, R.id.setting_change);
        AssureActivity assure = next(main, AssureActivity.class);
        assertTrue(texts(assure.getWindow().getDecorView()).contains("装修款由平台托管"));
        // The post is loaded after the screen opens, unlike the fixed guarantee text checked
        // above.
        waitFor(() -> texts(assure.getWindow().getDecorView()).contains("水电改造完成"));
    }
}
