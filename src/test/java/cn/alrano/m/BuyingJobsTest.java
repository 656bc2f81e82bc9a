package cn.alrano.m;

import android.content.Intent;
import android.widget.EditText;

import cn.alrano.m.activity.ConvertActivity;
import cn.alrano.m.activity.MyOrderActivity;
import cn.alrano.m.activity.WXWithrewardActivity;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.v42.XhhAlbumActivity;

import backend.BackendServer;
import backend.M;

import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 6–9 and 24–27: buying a course, a subscription, a group buy and a gift; my orders; recharge;
 * coupons; ambassador rewards. Every order is made unpaid; only a test's own billing call plus
 * markOrderPaid pays one.
 */
@RunWith(AppHost.Runner.class)
public class BuyingJobsTest {
    private static final String NEW_USER = "13900000008";
    private BackendServer server;
    private AppHost host;
    private String token;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Logs the user in through the server and keeps the token where the app reads it. */
    private void login(String mobile) {
        token = server.loginAs(mobile);
        SpUtils.put(AppHost.app(), "token", token, "token");
    }

    private void open(Intent intent) {
        AppHost.app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle(5000);
    }

    private void openAlbum(String id) {
        open(new Intent(AppHost.app(), XhhAlbumActivity.class).putExtra("id", id).putExtra("content_id", "").putExtra("type", "1"));
    }

    private void redirect(String type, String... params) {
        RedirectEntity entity = new RedirectEntity();
        entity.setType(type);
        entity.setParamArr(params);
        GoUtils.skipByRedirectType(AppHost.app(), entity);
        host.settle(5000);
    }

    private void tap(String text) {
        assertTrue("no \"" + text + "\" on " + host.texts(), host.tap(text));
        host.settle(5000);
    }

    private boolean shows(String text) {
        return host.texts().stream().anyMatch(t -> t.contains(text));
    }

    private List<M> orders() {
        return server.orders(token);
    }

    private M user() {
        return server.userByMobile(NEW_USER);
    }

    private M album(String id) {
        return server.store().album(id);
    }

    // ---- the jobs ----

    @Test
    public void job6_buyingACourse_leavesTheOrderUnpaidAndTheCourseLocked() {
        login(NEW_USER);
        GoUtils.gotoPay(AppHost.app(), "102", "", "", false);
        host.settle(5000);
        assertTrue(host.texts().toString(), shows("成语故事精讲"));
        assertTrue(shows("¥14.90"));

        tap("去支付");

        assertTrue(host.texts().toString(), shows("支付失败"));
        assertEquals(1, orders().size());
        assertEquals("0", orders().get(0).s("trade_status"));
        assertFalse(server.store().bought(user(), album("102")));
    }

    @Test
    public void job7_aSubscriptionRange_reachesThePaymentStep() {
        login(NEW_USER);
        openAlbum("107");
        tap("按月订阅");
        assertTrue(host.texts().toString(), shows("共3个月"));

        tap("立即购买");
        assertTrue(host.texts().toString(), shows("数学思维训练（"));
        assertTrue(shows("¥24.70"));
        tap("去支付");

        assertEquals("29.70", orders().get(0).s("total_amount"));
        assertEquals("0", orders().get(0).s("trade_status"));
    }

    @Test
    public void job8_aGroupBuy_reachesThePaymentStep() {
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
    public void job9_aGift_reachesThePaymentStep() {
        login(NEW_USER);
        GoUtils.GoGivingFriendsActivity(AppHost.app(), "103");
        host.settle(5000);
        assertTrue(host.texts().toString(), shows("唐诗三百首"));
        assertTrue(shows("好友领取后即可收听"));

        tap("去支付");

        assertTrue(shows("支付失败"));
        assertEquals("2", orders().get(0).s("order_type"));
        assertEquals("0", orders().get(0).s("trade_status"));
    }

    @Test
    public void job24_myOrders_showTheUnpaidOrderAndCancelIt() {
        login(NEW_USER);
        GoUtils.gotoPay(AppHost.app(), "108", "", "", false);
        host.settle(5000);
        tap("去支付");

        redirect("101");
        assertTrue(host.texts().toString(), shows("绘本故事精选"));
        assertTrue(shows("待支付"));
        tap("取消订单");
        tap("确定");

        assertEquals("2", orders().get(0).s("trade_status"));
        assertTrue(host.texts().toString(), shows("已取消"));
    }

    @Test
    public void job25_recharge_showsTheAmountsAndTheRecords() {
        login(NEW_USER);
        redirect("113");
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
    public void job26_aSeedCouponCode_isRedeemedOnceAndShowsInMyCoupons() {
        login(NEW_USER);
        redirect("105");
        assertTrue(host.texts().toString(), shows("满10元可用"));
        assertFalse(shows("满20元可用"));

        tap("兑换");
        exchange("STORY2024");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().toString(), shows("满20元可用"));

        tap("兑换");
        exchange("STORY2024");
        assertEquals("您已兑换过该优惠券", ShadowToast.getTextOfLatestToast());
    }

    private void exchange(String code) {
        ((EditText) host.top().findViewById(R.id.et_code)).setText(code);
        tap("立即兑换");
    }

    @Test
    public void job27_rewards_showTheSeedIncome() {
        login("13800000002");
        redirect("114", "博雅大使");
        assertTrue(host.texts().toString(), shows("2.99"));

        tap("我的奖励");
        assertTrue(host.texts().toString(), shows("好友 乐乐爸爸 购买"));
        assertTrue(shows("唐诗三百首"));
    }

    // ---- the checks they rest on ----

    @Test
    public void onlyTheTestsOwnCall_paysAnOrder() {
        login(NEW_USER);
        Pingpp.testResult("success");
        GoUtils.gotoPay(AppHost.app(), "102", "", "", false);
        host.settle(5000);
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
        GoUtils.gotoPay(AppHost.app(), "102", "", "", false);
        host.settle(5000);
        tap("去支付");
        assertTrue(server.markOrderPaid(orders().get(0).s("order_no")));

        assertTrue(server.store().bought(user(), album("102")));
        open(new Intent(AppHost.app(), MyOrderActivity.class));
        assertTrue(host.texts().toString(), shows("已完成"));
    }

    @Test
    public void theBalanceChannel_sendsToRechargeWhenTheBalanceIsShort() {
        login(NEW_USER);
        GoUtils.gotoPay(AppHost.app(), "102", "", "", false);
        host.settle(5000);
        tap("余额支付");
        tap("去支付");

        assertEquals("余额不足,请充值后使用", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().toString(), shows("立即充值"));
        assertTrue(orders().isEmpty());
    }

    @Test
    public void aWrongCouponCode_isRefused() {
        login(NEW_USER);
        open(new Intent(AppHost.app(), ConvertActivity.class));
        exchange("NOSUCHCODE");

        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertTrue(host.onTop(ConvertActivity.class.getName()));
    }

    @Test
    public void aWithdrawalOverTheLimit_isRefused() {
        login("13800000002");
        open(new Intent(AppHost.app(), WXWithrewardActivity.class).putExtra("moeny", "2.99"));
        tap("提现金额");
        host.top().findViewById(R.id.three).performClick();
        host.settle(1000);
        assertTrue(host.texts().toString(), shows("输入金额超过可提现金额"));

        host.top().findViewById(R.id.withdraw).performClick();
        host.settle(3000);
        assertFalse(server.calls().contains("cashback/withdrawDepositApply"));
        assertTrue(server.store().withdrawals.isEmpty());
    }
}
