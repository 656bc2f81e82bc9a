package cn.alrano.m;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrano.m.activity.ConvertActivity;
import cn.alrano.m.activity.WXWithrewardActivity;
import cn.alrano.m.activity.MyExchangeActivity;
import cn.alrano.m.activity.PayActivity;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.v42.XhhAlbumActivity;

import backend.JsonMap;

import com.pingplusplus.android.Pingpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a course, a subscription, a group buy and a gift; my orders; recharge;
 * coupons; ambassador rewards. Every order is made unpaid; only a test's own billing call plus
 * markOrderPaid pays one.
 */
@RunWith(AppHost.Runner.class)
public class BuyingJobsTest extends JobTest {
    private static final String NEW_USER = "13900000008";
    private String token;

    /** Logs the user in through the server (the token and user the app keeps). */
    private void login(String mobile) {
        steps.logIn(mobile);
        token = (String) SpUtils.get(AppHost.app(), "token", "", "token");
    }

    private void open(Intent intent) {
        AppHost.app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle(5000);
    }

    /** The album page, opened with the intent the feed and search send. */
    private void openAlbum(String id) {
        AppHost.app().startActivity(new Intent(AppHost.app(), XhhAlbumActivity.class).putExtra("id", id).putExtra("content_id", "")
                .putExtra("type", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(host.waitFor(() -> host.texts().contains(album(id).s("title")), 20000));
        host.settle(3000);
    }

    /** The payment page, opened with the intent GoUtils.gotoPay sends. */
    private void openPay(String id) {
        open(new Intent(AppHost.app(), PayActivity.class).putExtra("id", id).putExtra("order_type", "").putExtra("groupId", "")
                .putExtra("isSpell", false).putExtra("goods", "").putExtra("start_date", "").putExtra("end_date", ""));
    }

    /** Opens an entry of the Mine tab of the main screen ("banner": its banner). */
    private void mine(String entry) {
        host.launch(AppHost.MAIN);
        host.settle(5000);
        // the home popup shows first: the user closes it
        steps.await("home popup", () -> host.texts().contains("关闭"), 10000);
        host.tap("关闭");
        tap("我的");
        if (host.texts().contains("完善孩子信息")) {
            // a new user is first asked about the child
            tap("跳过");
        }
        if (entry.equals("banner")) {
            host.top().findViewById(R.id.iv_banner).performClick();
            host.settle(5000);
        } else {
            tap(entry);
        }
    }

    /** Scrolls the top screen until the text that contains part is on screen; false when the screen has no such text. */
    private boolean reveal(String part) {
        TextView v = find(host.top().getWindow().getDecorView(), part);
        if (v == null) {
            return false;
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        host.run(200);
        return true;
    }

    private static TextView find(View v, String part) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                TextView hit = find(((ViewGroup) v).getChildAt(i), part);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the text that contains part, scrolling it into view first. */
    private void tap(String part) {
        if (AppHost.windows().size() == 1) {
            reveal(part);
        }
        String text = host.texts().stream().filter(t -> t.contains(part)).reduce((a, b) -> b).orElse(null);
        assertTrue("no \"" + part + "\" on " + host.texts(), text != null && host.tap(text));
        host.settle(5000);
    }

    /** Whether the top screen shows the text, once scrolled to it. */
    private boolean shows(String part) {
        return reveal(part) || host.texts().stream().anyMatch(t -> t.contains(part));
    }

    private List<JsonMap> orders() {
        return server.orders(token);
    }

    private JsonMap user() {
        return server.userByMobile(NEW_USER);
    }

    private JsonMap album(String id) {
        return server.store().album(id);
    }

    // ---- the jobs ----

    @Test
    public void buyingACourse_leavesTheOrderUnpaidAndTheCourseLocked() {
        login(NEW_USER);
        openAlbum("102");
        tap("立即购买");
        tap("立即购买");
        assertTrue(host.texts().toString(), shows("成语故事精讲"));
        assertTrue(shows("¥14.90"));

        tap("去支付");

        assertTrue(host.texts().toString(), shows("支付失败"));
        assertEquals(1, orders().size());
        assertEquals("0", orders().get(0).s("trade_status"));
        assertFalse(server.store().bought(user(), album("102")));
    }

    @Test
    public void aSubscriptionRangeOfTheUsersChoice_reachesThePaymentStep() {
        login(NEW_USER);
        openAlbum("107");
        tap("按月订阅");
        assertTrue(host.texts().toString(), shows("共3个月"));

        // the offered months run from this month on; the user picks the second to the fifth
        String start = month(1), end = month(4);
        tap("订阅时段");
        pickMonth(start);
        tap("下一步");
        pickMonth(end);
        tap("确定");
        assertTrue(host.texts().toString(), shows(start + " ~ " + end + " 共4个月"));

        tap("立即购买");
        assertTrue(host.texts().toString(), shows("数学思维训练（" + start + "~" + end + "）"));
        assertTrue(shows("¥34.60"));
        tap("去支付");

        assertEquals("39.60", orders().get(0).s("total_amount"));
        assertEquals("0", orders().get(0).s("trade_status"));
    }

    @Test
    public void subscription_aStartAfterTheOfferedEnd_isNotRangedBackwards() {
        login(NEW_USER);
        openAlbum("107");
        tap("按月订阅");
        assertTrue(host.texts().toString(), shows("共3个月"));

        // the offered range ends two months from now; the user starts later and keeps the end
        String start = month(4);
        tap("订阅时段");
        pickMonth(start);
        tap("下一步");
        tap("确定");
        assertTrue(host.texts().toString(), shows(start + " ~ " + start + " 共1个月"));
    }

    /** The month i months from now, as the picker's dates ("yyyy-MM"). */
    private static String month(int i) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.add(java.util.Calendar.MONTH, i);
        return new java.text.SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /** On the month picker: turns to the month's year with the arrows, then taps the month. */
    private void pickMonth(String yyyyMM) {
        int year = Integer.parseInt(yyyyMM.substring(0, 4));
        for (int shown; (shown = Integer.parseInt(host.texts().stream().filter(t -> t.matches("\\d{4}年")).findFirst()
                .orElseThrow(AssertionError::new).substring(0, 4))) != year; ) {
            assertTrue(host.tap(shown < year ? "下一年" : "上一年"));
            host.settle(1000);
        }
        String[] names = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
        assertTrue(host.tap(names[Integer.parseInt(yyyyMM.substring(5)) - 1]));
        host.settle(1000);
    }

    @Test
    public void aGroupBuy_reachesThePaymentStep() {
        login(NEW_USER);
        openAlbum("106");
        tap("¥79.20 拼团购买");
        assertTrue(host.texts().toString(), shows("少儿编程入门"));

        tap("去支付");

        assertTrue(shows("支付失败"));
        assertEquals("1", orders().get(0).s("order_type"));
        assertEquals("0", orders().get(0).s("trade_status"));
    }

    @Test
    public void aGift_reachesThePaymentStep() {
        login(NEW_USER);
        openAlbum("103");
        host.top().findViewById(R.id.iv_givefriends).performClick();
        host.settle(5000);
        assertTrue(host.texts().toString(), shows("唐诗三百首"));
        assertTrue(shows("好友领取后即可收听"));

        tap("去支付");

        assertTrue(shows("支付失败"));
        assertEquals("2", orders().get(0).s("order_type"));
        assertEquals("0", orders().get(0).s("trade_status"));
    }

    @Test
    public void myOrders_showTheUnpaidOrderAndCancelIt() {
        login(NEW_USER);
        openPay("108");
        tap("去支付");

        mine("全部订单");
        assertTrue(host.texts().toString(), shows("绘本故事精选"));
        assertTrue(shows("待支付"));
        tap("取消订单");
        tap("确定");

        assertEquals("2", orders().get(0).s("trade_status"));
        assertTrue(host.texts().toString(), shows("已取消"));
    }

    @Test
    public void recharge_showsTheAmountsAndTheRecords() {
        login(NEW_USER);
        mine("余额");
        assertTrue(host.texts().toString(), shows("充值30元"));
        assertTrue(shows("充值100元"));

        tap("充值30元");
        tap("立即充值");
        assertEquals("取消支付~", ShadowToast.getTextOfLatestToast());
        assertEquals("0", orders().get(0).s("trade_status"));

        tap("充值记录");
        assertTrue(host.texts().toString(), shows("暂无记录"));
    }

    @Test
    public void aSeedCouponCode_isRedeemedOnceAndShowsInMyCoupons() {
        login(NEW_USER);
        mine("优惠券");
        assertTrue(host.texts().toString(), shows("满10元可用"));
        assertFalse(shows("满20元可用"));

        tap("兑换");
        exchange("STORY2024");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().toString(), shows("满20元可用"));

        tap("兑换");
        exchange("STORY2024");
        assertEquals("您已兑换过该优惠券", ShadowToast.getTextOfLatestToast());

        // at the payment step the usable coupon is applied; 不使用优惠券 takes it off the price
        openAlbum("102");
        tap("立即购买");
        tap("立即购买");
        assertEquals("¥14.90", paying());
        tap("优惠券");
        tap("不使用优惠券");
        assertTrue(host.texts().toString(), host.onTop(PayActivity.class.getName()));
        assertEquals("¥19.90", paying());
        assertTrue(shows("不使用优惠券"));
        tap("去支付");

        assertEquals("19.90", orders().get(0).s("pay_amount"));
        assertEquals("", orders().get(0).s("coupon_id"));
    }

    /** What the payment page asks the user to pay (实付). */
    private String paying() {
        return ((TextView) host.top().findViewById(R.id.money)).getText().toString();
    }

    private void exchange(String code) {
        ((EditText) host.top().findViewById(R.id.et_code)).setText(code);
        tap("立即兑换");
    }

    @Test
    public void rewards_showTheSeedIncome_andAnAmountTypedOnTheKeypadIsWithdrawn() {
        login("13800000002");
        mine("banner");
        assertTrue(host.texts().toString(), host.texts().contains("2.99"));

        tap("我的奖励");
        assertTrue(host.texts().toString(), shows("好友 乐乐爸爸 购买"));
        assertTrue(shows("唐诗三百首"));
        host.top().findViewById(R.id.back).performClick();
        host.settle(3000);

        assertTrue(host.tap("提现"));
        host.settle(5000);
        assertTrue(host.texts().toString(), host.onTop(WXWithrewardActivity.class.getName()));
        // over the single-withdrawal limit (the 2.99 earned): refused on the page
        type("3");
        assertTrue(host.texts().toString(), host.texts().contains("输入金额超过可提现金额"));
        assertTrue(host.tap("提现"));
        host.settle(3000);
        assertFalse(server.calls().contains("cashback/withdrawDepositApply"));

        type("删除", "2");
        assertTrue(host.texts().toString(), host.texts().contains("单次可提现金额2.99元"));
        assertTrue(host.tap("提现"));
        steps.await("the withdrawal's receipt", () -> host.texts().contains("提现到微信：小明妈妈"), 10000);

        assertTrue(host.texts().toString(), host.texts().contains("¥2"));
        assertEquals(1, server.store().withdrawals.size());
        assertEquals("2.00", server.store().withdrawals.get(0).s("money"));
    }

    /** On the withdrawal page: taps the amount, the keys on its keypad, then 收起 (the keypad hides the button). */
    private void type(String... keys) {
        List<String> taps = new java.util.ArrayList<>(List.of(keys));
        taps.add(0, "点击输入金额");
        taps.add("收起");
        for (String key : taps) {
            assertTrue(key, host.tap(key));
            host.settle(1000);
        }
    }

    // ---- the checks they rest on ----

    @Test
    public void onlyTheTestsOwnCall_paysAnOrder() {
        login(NEW_USER);
        Pingpp.testResult("success");
        openPay("102");
        tap("去支付");

        // the app believes its payment platform; the server still holds the order unpaid
        assertTrue(host.texts().toString(), shows("支付成功"));
        assertEquals("0", orders().get(0).s("trade_status"));
        assertFalse(server.store().bought(user(), album("102")));
    }

    @Test
    public void aPaidOrder_unlocksTheCourse() {
        login(NEW_USER);
        Pingpp.testResult("success");
        openPay("102");
        tap("去支付");
        assertTrue(server.markOrderPaid(orders().get(0).s("order_no")));

        assertTrue(server.store().bought(user(), album("102")));
        openAlbum("102");
        assertFalse(host.texts().toString(), shows("立即购买"));
        mine("全部订单");
        assertTrue(host.texts().toString(), shows("已完成"));
    }

    @Test
    public void theBalanceChannel_sendsToRechargeWhenTheBalanceIsShort() {
        login(NEW_USER);
        openPay("102");
        tap("余额支付");
        tap("去支付");

        assertEquals("余额不足,请充值后使用", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().toString(), shows("立即充值"));
        assertTrue(orders().isEmpty());
    }

    @Test
    public void aWrongCouponCode_isRefused() {
        login(NEW_USER);
        mine("优惠券");
        tap("兑换");
        exchange("NOSUCHCODE");

        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertTrue(host.onTop(ConvertActivity.class.getName()));
    }

    @Test
    public void payment_afterNoCouponIsChosen_theCouponRowOpensTheCouponsAgain() {
        login(NEW_USER);
        openAlbum("102");
        tap("立即购买");
        tap("立即购买");
        tap("优惠券");
        tap("不使用优惠券");
        assertTrue(host.texts().toString(), host.onTop(PayActivity.class.getName()));
        tap("不使用优惠券");
        assertTrue(host.texts().toString(), host.onTop(MyExchangeActivity.class.getName()));
    }
}
