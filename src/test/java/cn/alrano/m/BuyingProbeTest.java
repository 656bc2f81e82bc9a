package cn.alrano.m;

import android.content.Intent;

import cn.alrano.m.activity.*;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.v42.XhhAlbumActivity;

import backend.BackendServer;
import backend.M;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.lang.reflect.Field;

/** Temporary probe: opens each screen of issue 8 and prints what it shows. */
@RunWith(AppHost.Runner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class BuyingProbeTest {
    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        host = new AppHost();
        SpUtils.put(AppHost.app(), "secrecy_agree", "1", "user");
        Field f = Retrofithttp.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(String name, Intent intent) {
        try {
            AppHost.app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            host.settle(6000);
            System.out.println("#### " + name + " top=" + (host.top() == null ? null : host.top().getClass().getSimpleName()));
            System.out.println(String.join("\n", host.screen()));
            AppHost.shot(new File("/tmp/probe8/" + name + ".png"));
        } catch (Throwable t) {
            System.out.println("#### " + name + " CRASH");
            t.printStackTrace(System.out);
        }
    }

    private Intent i(Class<?> c) {
        return new Intent(AppHost.app(), c);
    }

    @Test
    public void probe() {
        SpUtils.put(AppHost.app(), "token", server.loginAs("13800000002"), "token");
        M u = server.userByMobile("13800000002");
        M gift, normal, group, recharge;
        synchronized (server.store()) {
            gift = server.store().newOrder(u, server.store().goods("102"), "2", null);
            normal = server.store().newOrder(u, server.store().goods("107"), "0", null);
            group = server.store().newOrder(u, server.store().goods("106"), "1", null);
            group.put("group_list_id", "g1");
            recharge = server.store().newOrder(u, server.store().goods("901"), "3", null);
        }
        server.markOrderPaid(gift.s("order_no"));
        server.markOrderPaid(group.s("order_no"));
        server.markOrderPaid(recharge.s("order_no"));

        open("PaySuccess", i(PaySuccessActivity.class).putExtra("order_no", gift.s("order_no")));
        open("GiveOrderDetail", i(GiveOrderDetailactivity.class).putExtra("orderDetails", gift.s("order_no")));
        open("OrderDetail", i(OrderDetailactivity.class).putExtra("orderDetails", normal.s("order_no")));
        open("SpellGroupDetails", i(SpellGroupDetailsActivity.class).putExtra("gid", "106").putExtra("group_id", "g1").putExtra("isSpecial", false));
        open("Present", i(PresentActivity.class).putExtra("aid", "1").putExtra("gid", "103").putExtra("id", "103").putExtra("name", "邀请好友"));
        open("PresentNToOne", i(PresentNToOneActivity.class).putExtra("aid", "1").putExtra("gid", "103").putExtra("id", "103").putExtra("name", "邀请好友"));
        open("CouponsAvailable", i(CouponsAvailableActivity.class).putExtra("id", "c2"));
        open("ScanPay", i(ScanPayActivity.class).putExtra("price", "19.90").putExtra("content", "成语故事精讲").putExtra("logo", "").putExtra("qr", "weixin://wxpay/bizpayurl?pr=1"));
        open("RechargeList", i(RechargeListActivity.class));
        open("MyOrder", i(MyOrderActivity.class));
        open("Boya", i(BoyaEnvoyActivity.class).putExtra("name", "大使"));
        open("Withdrew", i(WithdrewActivity.class));
        open("WithDrawClass", i(WithDrawClassActivity.class));
        open("WithdrawFinish", i(WithdrawFinishActivity.class).putExtra("moeny", "2").putExtra("nickname", "微信昵称"));
        open("WXWithreward", i(WXWithrewardActivity.class).putExtra("moeny", "2.99"));
        open("MyReward", i(MyRewardActivity.class));
        open("MyExchangePay", i(MyExchangeActivity.class).putExtra("isPay", true).putExtra("gid", "102").putExtra("coupon_id", "").putExtra("money", "19.90"));
        open("Album107", i(XhhAlbumActivity.class).putExtra("id", "107").putExtra("content_id", "").putExtra("type", "1"));
        host.tap("按月订阅");
        host.settle(4000);
        System.out.println(String.join("\n", host.screen()));
        host.tap("订阅时段");
        host.settle(4000);
        System.out.println("#### TimePicker top=" + host.top().getClass().getSimpleName());
        System.out.println(String.join("\n", host.screen()));
    }
}
