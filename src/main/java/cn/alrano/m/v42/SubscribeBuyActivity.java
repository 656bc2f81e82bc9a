/*
 * Shows a bottom-sheet style purchase panel for an album subscription and sends the chosen option
 * on to payment. It reads a serialized BtnConfig and an album id from the launching Intent, and
 * the price shown depends on one of two selections. One is a month range picked in
 * TimePickerActivity and returned through onActivityResult. The other is a quick-buy option tapped
 * in a horizontal RecyclerView, and choosing either one clears the other: date selection empties
 * quickBuyId, a quick-buy tap sets it. Tapping the buy area hands the range and quickBuyId to
 * GoUtils, while tapping the member banner finishes with RESULT_OK so the caller can open the
 * member page.
 */
package cn.alrano.m.v42;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import com.elvishew.xlog.XLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SubscribeBuyActivity extends BaseActivity {


    /**
     * Must be present in the Intent extra "data"; onCreate dereferences it right away with no null
     * check.
     */
    private XhhAlbumModel.Btn.BtnItem.BtnConfig dataSource; // 接口返回的所有数据 回调出来的
    RecyclerView quickBuyView; // 例如 选节省 大于N集全选
    SubscribeBuyQuickBuyAdapter quickBuyAdapter;
    /**
     * Filled once in prepareQuickBuyData, one entry per server quick-buy option and in the same
     * order, so an adapter index maps directly to getBuy_quick() index.
     */
    private ArrayList<QuickBuyItem> quickBuys = new ArrayList<>(); //选节省 大于集全选
    TextView tv_shiduan; // 选节省 大于集全选 或者 开始日期可结束日期的区间
    RelativeLayout rlBgMember; // 会员背景
    View memberBackground; // 会员背景
    RelativeLayout relativeLayout; // 根布局
    LinearLayout block; // 内容区域，拦截点击
    LinearLayout timeClick; // 显示起始日期区域 点击按钮
    TextView tvTotalMonth; // 总月份
    TextView tvStartTime; // 开始日期
    TextView tvEndTime; // 结束日期
    TextView tvBigMoney; // 大数字金额
    TextView tvSmallMoney; // 小数字金额
    TextView tvMemberDiscountScale; // 折扣
    TextView tvMemberDiscount; // 立省N元
    RelativeLayout memberTitleBackground; // 会员标题背景
    View vBgBuy; // 购买背景


    private String startSelectDate = ""; // 当前开始日期
    private String endSelectDate = ""; // 当前结束日期
    /**
     * Month count as a decimal string; updateUiForDate writes it and updateUiForMoneyUsing parses
     * it, so the date update must run first.
     */
    private String totalMonth = ""; // 计算出的区间月份
    /**
     * Empty means the price comes from the date range rather than a quick-buy option; passed as is
     * to payment.
     */
    private String quickBuyId  = ""; // 选中的快捷购买id

    private static final int REQUEST_CODE = 66; // 日期选择的请求代码

    private boolean needGoToMember = false; // 关闭时是否跳转会员
    private String albumId ="";

    public SubscribeBuyActivity() {
        statusBarColor = R.color.transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_buy);
        // setupData, setupViews and initialUiUpdate all read dataSource, and initialUiUpdate needs
        // the views, so this order is required.
        dataSource = (XhhAlbumModel.Btn.BtnItem.BtnConfig) getIntent().getSerializableExtra("data");
        albumId = getIntent().getStringExtra("album_id");
        setupData();
        setupViews();
        initialUiUpdate();

        // The root background color is only applied after 300 ms, presumably so it appears after
        // the entry animation rather than with it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                relativeLayout.setBackgroundColor(Color.parseColor("#55000000"));
            }
        }, 300);
    }

    // 需要跳转会员时返回 RESULT_OK
    @Override
    public void finish() {
        if (needGoToMember){
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker returns the chosen range as month strings in extras "s" and "e"; a cancel or
        // any other request leaves the current selection untouched.
        if ((requestCode == REQUEST_CODE) && (resultCode == RESULT_OK)) {
            startSelectDate = data.getStringExtra("s");
            endSelectDate = data.getStringExtra("e");
            userDidFinishSelectData();
        }
    }


    /**
     * Date update comes first so totalMonth is fresh for the price; clearing the quick-buy
     * selection then drops any quickBuyId from an earlier tap.
     */
    private void userDidFinishSelectData(){
        updateUiForDate(startSelectDate, endSelectDate);
        updateUiForMoneyUsing(dataSource.getMonth_price());
        clearYearSelect();
    }

    /**
     * Total is month price times month count, formatted to two decimals, e.g. price "9.9" over
     * totalMonth "3" gives "29.70"; the member saving uses month_sale_price the same way. A
     * non-numeric string throws NumberFormatException here.
     */
    private void updateUiForMoneyUsing(String monthPrice){
        Double price = Double.parseDouble(monthPrice);
        Double count = Double.parseDouble(totalMonth);
        String wholeMoney = String.format("%.2f", price*count);

        double monthSalePrice = Double.parseDouble(dataSource.getMonth_sale_price());
        String marketMoney = String.format("%.2f", monthSalePrice*Integer.parseInt(totalMonth));
        updateUiForWholeMoney(wholeMoney, dataSource.getMemeber_desc(), marketMoney);
    }

    /**
     * needGoToMember is forced false so finish() does not report RESULT_OK for a payment.
     */
    private void goPay(){
        GoUtils.gotoPayForSubscribeBuy(activity, albumId, startSelectDate, endSelectDate, quickBuyId);
        needGoToMember =false;
        finish();
    }


    private void goMember(){
        needGoToMember=true;
        finish();
    }

    /**
     * Splits the amount at the decimal point into a large integer part and a small fraction, e.g.
     * "29.70" shows as "29" and ".70"; a value with no point, as a raw quick-buy price may be,
     * gets ".00". More than one point aborts with a toast and closes the screen.
     */
    private void updateUiForWholeMoney(String whole, String member_desc, String marketMoney){
        XLog.e("whole ---> "+whole);
        if (whole.contains(".")){
            String [] arr = whole.split("\\.");
            if (arr.length != 2){
                ToastUtils.show(activity, "暂时出了点状况，请稍后重试哦...");
                finish();
                return;
            }
            String arr1 = arr[0];
            String arr2 = arr[1];
            tvBigMoney.setText(arr1);
            tvSmallMoney.setText("."+arr2);
        }else{
            tvBigMoney.setText(whole);
            tvSmallMoney.setText(".00");
        }

        // Members never see discount text; their discount views are also hidden in setupViews.
        if (dataSource.isMember){
            return;
        }
        updateUiForMemberDiscountUsing(member_desc, marketMoney);
    }

    private void updateUiForMemberDiscountUsing(String member_desc, String marketMoney){
        tvMemberDiscountScale.setText(member_desc);
        tvMemberDiscount.setText("立省¥"+marketMoney);
    }

    /**
     * Turns the chosen months into one or more "start ~ end" spans, splitting wherever consecutive
     * entries of optional_month are more than 31 days apart, i.e. a month is skipped. Example with
     * months M1, M2, M4: the M2 to M4 gap closes "M1 ~ M2", and the final pair appends "M4 ~ M4",
     * giving "M1 ~ M2  M4 ~ M4 共3个月".
     */
    private void updateUiForDate(String startDate, String endDate){

        XLog.d("see updateUiForDate start "+startDate+" end "+endDate);
        int startIndex =0;
        // If a date is not found in the list, the start falls back to the first month and the end
        // to the last; a start found after the end makes subList throw.
        int endIndex = dataSource.getOptional_month().size()-1;
        for (int i =0; i<dataSource.getOptional_month().size(); i++){
            if (dataSource.getOptional_month().get(i).equalsIgnoreCase(startDate)){
                startIndex = i;
            }
            if (dataSource.getOptional_month().get(i).equalsIgnoreCase(endDate)){
                endIndex = i;
            }
        }

        List<String> selectList = dataSource.getOptional_month().subList(startIndex, endIndex+1);


        XLog.d("see updateUiForDate selectList "+selectList.size());
        String diffString = "";
        if (selectList.size() == 1){
            diffString = "  "+selectList.get(0)+ " ~ "+ selectList.get(0);
        }else{
            int startIndex1 =0;
            for (int i =0; i< selectList.size()-1; i++){
                try {
                    String s2 = selectList.get(i);
                    String e2 = selectList.get(i+1);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
                    Date d3 = sdf.parse(s2);
                    long startTime= d3.getTime() ;
                    d3 = sdf.parse(e2);
                    long endTime= d3.getTime() ;
                    // Days between the first instants of the two parsed months; adjacent months
                    // differ by 28 to 31 days, so only a gap exceeds 31.
                    long days = (endTime - startTime) / (1000 * 60 * 60 * 24);
                    XLog.d("see updateUiForDate i = "+i+" startIndex = "+startIndex1);
                    // startIndex1 marks where the current open span began; it moves past i once
                    // that span is closed.
                    if (days > 31 ){
                        String startMonth = selectList.get(startIndex1);
                        String endMonth = selectList.get(i);
                        diffString = diffString+"  "+ startMonth+ " ~ "+ endMonth;
                        startIndex1 = i+1;
                        XLog.d("see updateUiForDate startIndex update = "+startIndex1);
                    }
                    // 到倒数第二个月份时 补上最后一段区间
                    if (i+1 == selectList.size()-1){
                        String s3 = selectList.get(selectList.size()-1);
                        d3 = sdf.parse(s3);
                        long lastTime= d3.getTime() ;
                        days = (lastTime - startTime) / (1000 * 60 * 60 * 24);
                        if(days > 31){
                            String startMonth = selectList.get(startIndex1);
                            diffString = diffString+"  "+ startMonth+ " ~ "+ s3;
                        }else {
                            String startMonth = selectList.get(startIndex1);
                            diffString = diffString+"  "+ startMonth+ " ~ "+ s3;
                        }
                    }
                } catch (Exception e) {
                    // 日期解析失败时跳过该月份
                }
            }
        }

        // Counts every selected month, gaps excluded, since the list holds only the months
        // offered.
        totalMonth = String.valueOf(selectList.size());


        diffString = diffString+" "+"共"+selectList.size()+"个月";

        // Each span is prefixed with two spaces, so dropping the first two characters removes the
        // leading separator.
        diffString = diffString.substring(2);
        tv_shiduan.setText(diffString);
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

    }

    /**
     * Shows the range and price from the server's default dates; if quick-buy options exist, the
     * delayed selection in setupQuickBuyView2 overrides this price later.
     */
    private void initialUiUpdate(){
        clearYearSelect(); // 清空选节省的选中
        updateUiForDate(startSelectDate, endSelectDate);
        updateUiForMoneyUsing(dataSource.getMonth_price());
    }


    private void setupData(){
        startSelectDate = dataSource.start_date;
        endSelectDate = dataSource.end_date;
    }


    /**
     * Uses the option's price directly rather than multiplying by months, and its sale_price as
     * the member saving; the index must be valid for getBuy_quick().
     */
    private void updateYearClickForIndex(int index){
        quickBuyId = dataSource.getBuy_quick().get(index).getId();
        String wholeMoney = dataSource.getBuy_quick().get(index).getPrice();

        double monthSalePrice = Double.parseDouble(dataSource.getBuy_quick().get(index).getSale_price());
        String marketMoney = String.format("%.2f", monthSalePrice);
        updateUiForWholeMoney(wholeMoney, dataSource.getBuy_quick().get(index).getMemeber_desc(), marketMoney);
    }

    private void setupViews(){
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_main);
        // A tap anywhere on the root outside the content block closes the panel.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        block = (LinearLayout) findViewById(R.id.ll_block);
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，避免触发根布局的关闭
            }
        });

        rlBgMember = (RelativeLayout) findViewById(R.id.rl_bg_member);
        rlBgMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMember();
            }
        });
        memberBackground = findViewById(R.id.v_bg_member);
        memberTitleBackground = (RelativeLayout) findViewById(R.id.rl_title_member);
        // Members get no member banner, so goMember cannot be reached by them.
        if(dataSource.isMember){
            memberTitleBackground.setVisibility(View.GONE);
            memberBackground.setVisibility(View.GONE);
            rlBgMember.setVisibility(View.GONE);
        }

        tvMemberDiscountScale = (TextView) findViewById(R.id.tv_member_discount_scale);
        tvMemberDiscount = (TextView) findViewById(R.id.tv_member_discount);


        timeClick = (LinearLayout) findViewById(R.id.rl_subscribe_buy_time_click);
        timeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTimeClick();
            }
        });
        tv_shiduan = (TextView) findViewById(R.id.tv_shiduan);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        tvTotalMonth = (TextView) findViewById(R.id.tv_total_month);
        tvBigMoney = (TextView) findViewById(R.id.tv_big_money);
        tvSmallMoney = (TextView) findViewById(R.id.tv_small_money);
        vBgBuy = findViewById(R.id.v_bg_buy);
        vBgBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPay();
            }
        });

        // Must run after timeClick is looked up, because it hides that view when quick-buy options
        // exist.
        setupQuickBuyView2();
    }


    private void handleQuickBuySelectForIndex(int index){
        updateYearClickForIndex(index);
    }

    private void prepareQuickBuyData(){
        for (int i=0; i< dataSource.getBuy_quick().size(); i++) {
            XhhAlbumModel.Btn.BtnItem.BtnConfig.QuickBuy one = dataSource.getBuy_quick().get(i);
            QuickBuyItem item = new QuickBuyItem();
            item.setContentTitle(one.getTitle());
            item.setDiscountTitle(one.getDiscount());
            item.setSelected(false);
            item.setMin(one.getMin());
            item.setMax(one.getMax());
            item.setPrice(one.getPrice());
            item.setPrice_line(one.getPrice_line());
            if (dataSource.getBuy_quick().size() == 1){
                item.setViewType(0);
            }else{
                item.setViewType(1);
            }
            quickBuys.add(item);
        }

        // The month label is shown only with several options; INVISIBLE keeps its space in the
        // layout.
        tvTotalMonth.setVisibility(dataSource.getBuy_quick().size()>1? View.VISIBLE: View.INVISIBLE);
        // Assumes at least one option, which the empty check in setupQuickBuyView2 guarantees
        // before this is called.
        if (!TextUtils.isEmpty(dataSource.getBuy_quick().get(0).getMin())) {
            tvTotalMonth.setText("起始日期" + dataSource.getBuy_quick().get(0).getMin());
        }
    }




    private void setupQuickBuyView2(){
        quickBuyView = (RecyclerView) findViewById(R.id.rv_quick_buy);
        if (dataSource.getBuy_quick().size() == 0){
            quickBuyView.setVisibility(View.GONE);
            return;
        }
        // With quick-buy options the date picker entry is hidden, so the range from the server is
        // the only one used.
        timeClick.setVisibility(View.GONE);
        prepareQuickBuyData();

        quickBuyAdapter = new SubscribeBuyQuickBuyAdapter(this);
        quickBuyAdapter.setQuickBuyItems(quickBuys);
        quickBuyAdapter.setmOnQuickBuySelectListener(new SubscribeBuyQuickBuyAdapter.OnQuickBuySelectListener() {
            @Override
            public void select(int index) {
                handleQuickBuySelectForIndex(index);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        quickBuyView.setLayoutManager(layoutManager);
        quickBuyView.setAdapter(quickBuyAdapter);
        quickBuyView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Vertical spacing is in raw pixels while horizontal spacing is converted from 4
                // dp.
                outRect.top = 8;
                outRect.bottom = 8;
                outRect.left = DensityUtil.dip2px(SubscribeBuyActivity.this, 4);
                outRect.right = DensityUtil.dip2px(SubscribeBuyActivity.this, 4);
            }
        });

        // After 500 ms the first option is highlighted and priced, setting quickBuyId, so payment
        // defaults to it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                quickBuyAdapter.setItemSelect(0);
                handleQuickBuySelectForIndex(0);
            }
        }, 500);
    }


    /**
     * The whole config goes to the picker, which sends the chosen months back through
     * onActivityResult under REQUEST_CODE.
     */
    private void onTimeClick(){
        Intent intent = new Intent(activity, TimePickerActivity.class);
        intent.putExtra("data", dataSource);
        startActivityForResult(intent, REQUEST_CODE);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
    }

    /**
     * Always empties quickBuyId; the adapter is only touched when options exist, since it is
     * created only in that case.
     */
    private void clearYearSelect(){
        quickBuyId  = "";
        if(quickBuys.isEmpty()){
            return;
        }
        for (int i=0;i<quickBuys.size();i++){
            quickBuys.get(i).setSelected(false);
            quickBuyAdapter.notifyDataSetChanged();
        }
    }



    /**
     * The background is cleared before finishing so the closing animation runs without it.
     */
    private void dismiss(){
        relativeLayout.setBackgroundColor(Color.parseColor("#00000000"));
        finish();
        overridePendingTransition(R.anim.push_bottom_out2, R.anim.push_bottom_out2);
    }


    /**
     * Row model for the quick-buy adapter, copied from one server option; viewType 0 marks a
     * single option and 1 one of several.
     */
    public class QuickBuyItem extends CommonViewEntity {
        String min;
        String max;
        String price;
        String price_line;

        int viewType;

        @Override
        public int getViewType(){
            return viewType;
        }

        @Override
        public void setViewType(int viewType){
            this.viewType = viewType;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }


        String id;
        String contentTitle="";
        String discountTitle="";
        /**
         * Toggled by clearYearSelect; the adapter reads it to draw the highlight.
         */
        boolean selected = false;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_line() {
            return price_line;
        }

        public void setPrice_line(String price_line) {
            this.price_line = price_line;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getDiscountTitle() {
            return discountTitle;
        }

        public void setDiscountTitle(String discountTitle) {
            this.discountTitle = discountTitle;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
