/*
 * Shows a user's order list in a RecyclerView, with an optional footer row that reflects paging
 * state. The host activity builds the adapter with the list and an isNext flag; when isNext is
 * set, getCount and getViewType add one footer position after the orders, and getHolder picks the
 * order-row or footer layout from that type. A scroll listener registered in the constructor asks
 * the OnLoadMoreListener for the next page once the last item is in view, guarded by the loading
 * flag that setLoaded resets. New pages arrive through setMoreTypeListBeans, and STAT, set through
 * setStat, picks which footer view shows. Each order row routes taps to detail screens and can
 * cancel an unpaid order over HTTP, after which the activity reloads.
 */
package cn.alrano.m.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.activity.GiveOrderDetailactivity;
import cn.alrano.m.activity.MyOrderActivity;
import cn.alrano.m.activity.OrderDetailactivity;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.interfaces.OnitemListen;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.OrderMessageBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private OnitemListen onitemListen = null;
    private List<OrderMessageBean.ListBean> listBeans = new ArrayList<>();
    /**
     * These constants serve two roles: as view types (NOMORE for an order row, LOADING for the
     * footer) and as STAT values that choose the footer's look.
     */
    static final int NOMORE = 1;
    static final int LOADING = 2;
    /**
     * True from the moment a load-more is triggered until setLoaded is called, so further
     * scrolling does not request the same page again.
     */
    private boolean loading = false;
    /**
     * When true, one footer position is counted after the orders.
     */
    private boolean isNext = false;
    /**
     * Footer state read in bindMyViewHolder. It stays 0 until setStat is called, and 0 falls to
     * the default case, which hides every footer view.
     */
    public int STAT;
    public MyOrderActivity myOrderActivity;
    static final int LOADMORE = 3;
    /**
     * Lets the host switch off scroll-triggered loading without removing the listener.
     */
    private boolean isLoadMore = true;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Scratch values from the last downward scroll; only onScrolled reads them.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    private RecyclerView recyclerView;

    public MyOrderAdapter(final Context context, RecyclerView recyclerView, List<OrderMessageBean.ListBean> listBeans, boolean isNext, MyOrderActivity myOrderActivity) {
        super(context);
        this.context = context;
        this.recyclerView = recyclerView;
        // The caller's list is stored by reference, so setMoreTypeListBeans appends into that same
        // list object.
        this.listBeans = listBeans;
        this.isNext = isNext;
        this.myOrderActivity = myOrderActivity;
        // The scroll listener is attached only if the RecyclerView already has a
        // LinearLayoutManager at this point; otherwise nothing in this adapter ever calls
        // loadMore.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (isLoadMore) {
                        // Only downward scrolls (dy > 0) are checked, so scrolling up never
                        // triggers a load.
                        if (dy > 0) {
                            visibleItemCount = mLayoutManager.getChildCount();
                            totalItemCount = mLayoutManager.getItemCount();
                            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                            // Fires once the last adapter position is visible. With 10 items, 4
                            // visible children and first visible position 6, 10 <= 4 + 6 holds and
                            // a load starts.
                            if (!loading && (totalItemCount <= (visibleItemCount + firstVisibleItem))) {
                                if (mOnLoadMoreListener != null) {
                                    // The footer is switched to its loading look and the list is
                                    // redrawn before the listener runs, so the spinner shows while
                                    // the page is fetched.
                                    setStat(LOADING);
                                    notifyDataSetChanged();
                                    mOnLoadMoreListener.loadMore();
                                }
                                // Set even when no listener is registered, so after one trigger
                                // nothing fires again until setLoaded.
                                loading = true;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // NOMORE gets the order-row layout. Every other type gets the footer layout; here that is
        // the LOADING type returned for the footer position.
        if (viewType == NOMORE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_own_order, parent, false);
            return new MyOrderViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false);
        return new MoreViewHolder(view);
    }

    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyOrderViewHolder) {
            final MyOrderViewHolder myHolder = (MyOrderViewHolder) holder;
            myHolder.ordernum.setText("订单号  " + listBeans.get(position).getOrder_no());
            // trade_status sets the label: "1" completed, "0" awaiting payment with a go-pay
            // button, "2" cancelled, "3" refunded, "5" awaiting refund, "6" group-buying with a
            // group-details button. Any other value, including null, shows partial refund. Only
            // "0" and "6" make gotopay visible.
            if ("1".equals(listBeans.get(position).getTrade_status())) {
                myHolder.type.setText("已完成");
                myHolder.gotopay.setVisibility(View.GONE);
                myHolder.type.setTextColor(context.getResources().getColor(R.color.main_text_color));
            } else if ("0".equals(listBeans.get(position).getTrade_status())) {
                myHolder.type.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                myHolder.type.setText("待支付");
                myHolder.gotopay.setVisibility(View.VISIBLE);
                myHolder.gotopay.setText("去支付");
            } else if ("2".equals(listBeans.get(position).getTrade_status())) {
                myHolder.type.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                myHolder.gotopay.setVisibility(View.GONE);
                myHolder.type.setText("已取消");
            } else if ("3".equals(listBeans.get(position).getTrade_status())) {
                myHolder.gotopay.setVisibility(View.GONE);
                myHolder.type.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                myHolder.type.setText("已退款");
            } else if ("5".equals(listBeans.get(position).getTrade_status())) {
                myHolder.gotopay.setVisibility(View.GONE);
                myHolder.type.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                myHolder.type.setText("待退款");
            } else if ("6".equals(listBeans.get(position).getTrade_status())) {
                myHolder.gotopay.setVisibility(View.VISIBLE);
                myHolder.gotopay.setText("拼团详情");
                myHolder.type.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                myHolder.type.setText("拼团中");
            } else {
                myHolder.gotopay.setVisibility(View.GONE);
                myHolder.type.setTextColor(context.getResources().getColor(R.color.color_FD6460));
                myHolder.type.setText("部分退款");
            }
            // The gift line appears only for completed orders ("1") whose send_share has a
            // non-empty send_desc. A share_state of "1" picks the first text colour and icon; any
            // other value picks the second pair.
            if(listBeans.get(position).getSend_share()!=null&&listBeans.get(position).getSend_share().getSend_desc()!=null&&!TextUtils.isEmpty(listBeans.get(position).getSend_share().getSend_desc())){
                if("1".equals(listBeans.get(position).getTrade_status())){
                    myHolder.ll_gift.setVisibility(View.VISIBLE);
                    if(listBeans.get(position).getSend_share().getShare_state().equals("1")){
                        myHolder.tv_gift.setTextColor(Color.parseColor("#25CCB8"));
                        myHolder.iv_older_gift.setBackground(context.getResources().getDrawable(R.drawable.icon_gift_frient));
                        myHolder.tv_gift.setText(listBeans.get(position).getSend_share().getSend_desc());
                    }else{
                        myHolder.tv_gift.setTextColor(Color.parseColor("#798291"));
                        myHolder.iv_older_gift.setBackground(context.getResources().getDrawable(R.drawable.icon_gift_nonum));
                        myHolder.tv_gift.setText(listBeans.get(position).getSend_share().getSend_desc());
                    }
                }else{
                    myHolder.ll_gift.setVisibility(View.GONE);
                }
            }else{
                myHolder.ll_gift.setVisibility(View.GONE);
            }
            // The same placeholder drawable shows while the goods logo loads and if loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);
            Glide.with(context).load(listBeans.get(position).getGoods().getLogo()).apply(options).into(myHolder.ivCvImgActivity);
            myHolder.paytime.setText(listBeans.get(position).getDatetime());
            // The amount is prefixed with "¥", but the split points come from the amount's own
            // length, so they sit one place earlier in the full text. For "12.50" the text is
            // "¥12.50": span 0–1 covers "¥", 1–3 covers "12" in style1, and 3–6 covers ".50" in
            // style0. The amount string therefore needs at least three characters for the middle
            // span to be valid.
            SpannableString string = new SpannableString("¥" + listBeans.get(position).getTotal_amount());
            string.setSpan(new TextAppearanceSpan(context, R.style.style0, context.getResources().getColor(R.color.color_242424)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new TextAppearanceSpan(context, R.style.style1, context.getResources().getColor(R.color.color_242424)), 1, listBeans.get(position).getTotal_amount().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new TextAppearanceSpan(context, R.style.style0, context.getResources().getColor(R.color.color_242424)), listBeans.get(position).getTotal_amount().length() - 2, listBeans.get(position).getTotal_amount().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The paid amount gets the same three-span split as the total above.
            SpannableString string1 = new SpannableString("¥" + listBeans.get(position).getPay_amount());
            string1.setSpan(new TextAppearanceSpan(context, R.style.style0, context.getResources().getColor(R.color.color_242424)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string1.setSpan(new TextAppearanceSpan(context, R.style.style1, context.getResources().getColor(R.color.color_242424)), 1, listBeans.get(position).getPay_amount().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string1.setSpan(new TextAppearanceSpan(context, R.style.style0, context.getResources().getColor(R.color.color_242424)), listBeans.get(position).getPay_amount().length() - 2, listBeans.get(position).getPay_amount().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            myHolder.price.setText(string, TextView.BufferType.SPANNABLE);
            myHolder.payMoney.setText(string1, TextView.BufferType.SPANNABLE);
            myHolder.title.setText(listBeans.get(position).getGoods().getTitle());
            myHolder.intro.setText(listBeans.get(position).getGoods().getIntro());
            // Status "6" opens the group-buy detail with the goods id and group_list_id. Any other
            // status opens a detail screen keyed by order number: the gift variant when send_desc
            // is non-empty, the plain one otherwise.
            myHolder.gotopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("6".equals(listBeans.get(position).getTrade_status())) {
                        GoUtils.gotoSpellGroupDetailsActivity(context, listBeans.get(position).getGoods().getId(), listBeans.get(position).getGroup_list_id(),false);
                    }  else{
                        if(listBeans.get(position).getSend_share()!=null&&listBeans.get(position).getSend_share().getSend_desc()!=null&&!TextUtils.isEmpty(listBeans.get(position).getSend_share().getSend_desc())){
                            Intent intent = new Intent(context, GiveOrderDetailactivity.class);
                            intent.putExtra("orderDetails", listBeans.get(position).getOrder_no());
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, OrderDetailactivity.class);
                            intent.putExtra("orderDetails", listBeans.get(position).getOrder_no());
                            context.startActivity(intent);
                        }

                    }
                }
            });
            // Uses the same detail routing as gotopay but without the group-buy case, so a group
            // order opens its order detail here.
            myHolder.lookMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listBeans.get(position).getSend_share()!=null&&listBeans.get(position).getSend_share().getSend_desc()!=null&&!TextUtils.isEmpty(listBeans.get(position).getSend_share().getSend_desc())){
                        Intent intent = new Intent(context, GiveOrderDetailactivity.class);
                        intent.putExtra("orderDetails", listBeans.get(position).getOrder_no());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, OrderDetailactivity.class);
                        intent.putExtra("orderDetails", listBeans.get(position).getOrder_no());
                        context.startActivity(intent);
                    }
                }
            });
            // Cancelling is offered only for unpaid orders ("0").
            if ("0".equals(listBeans.get(position).getTrade_status())) {
                myHolder.tv_refund.setVisibility(View.VISIBLE);
            } else {
                myHolder.tv_refund.setVisibility(View.GONE);
            }
            myHolder.tv_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on myOrderActivity rather than on context, so that field
                    // must be set before a cancel tap.
                    AlertDialog.Builder builder = new AlertDialog.Builder(myOrderActivity);
                    builder.setTitle("提示");
                    builder.setMessage("确定要取消订单吗");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The generic POST names the controller and action in the _c and _a
                            // fields and sends the order number as its only argument.
                            HashMap<String, String> map=new HashMap<String, String>();
                            map.put("_c", "order");
                            map.put("_a", "orderClose");
                            map.put("order_no", listBeans.get(position).getOrder_no());
                            Retrofithttp.getRetrofit(context).create(ResponseService.class).publicPostCall(map).enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    // A missing body, which Retrofit gives for non-2xx responses,
                                    // is reported the same way as a network failure.
                                    if (response.body() == null) {
                                        ToastUtils.show(context,"操作失败");
                                        return;
                                    }
                                    // On success the activity reloads its list through
                                    // refreshData1 instead of the adapter removing the row; on a
                                    // false status the server's msg is shown.
                                    MyHttpInfo info= JSON.parseObject(response.body().toString(),MyHttpInfo.class);
                                    if (info.getStatus()){
                                        myOrderActivity.refreshData1();
                                        ToastUtils.show(context, "已取消");
                                    }else{
                                        ToastUtils.show(context, info.getMsg());
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    ToastUtils.show(context,"操作失败");
                                }
                            });
                            // The dialog is dismissed right after the request is queued, so it
                            // closes before the result arrives; the outcome is reported only by
                            // toast.
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        } else {
            if (holder instanceof MoreViewHolder) {
                final MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
                // LOADING shows only the spinner row, LOADMORE only the load-more text, and NOMORE
                // only the bgg layout on a white background. Any other STAT, including the initial
                // 0, hides all five views.
                switch (STAT) {
                    case LOADING:
                        moreViewHolder.loading.setVisibility(View.VISIBLE);
                        moreViewHolder.noMore.setVisibility(View.GONE);
                        moreViewHolder.loadMore.setVisibility(View.GONE);
                        moreViewHolder.v_xian.setVisibility(View.GONE);
                        moreViewHolder.bgg.setVisibility(View.GONE);
                        break;

                    case LOADMORE:
                        moreViewHolder.loading.setVisibility(View.GONE);
                        moreViewHolder.noMore.setVisibility(View.GONE);
                        moreViewHolder.loadMore.setVisibility(View.VISIBLE);
                        moreViewHolder.v_xian.setVisibility(View.GONE);
                        moreViewHolder.bgg.setVisibility(View.GONE);

                        break;
                    case NOMORE:
                        moreViewHolder.loading.setVisibility(View.GONE);
                        moreViewHolder.noMore.setVisibility(View.GONE);
                        moreViewHolder.v_xian.setVisibility(View.GONE);
                        moreViewHolder.loadMore.setVisibility(View.GONE);
                        moreViewHolder.bgg.setVisibility(View.VISIBLE);
                        moreViewHolder.bgg.setBackgroundColor(context.getResources().getColor(R.color.white));
                        break;
                    default:
                        moreViewHolder.loading.setVisibility(View.GONE);
                        moreViewHolder.noMore.setVisibility(View.GONE);
                        moreViewHolder.loadMore.setVisibility(View.GONE);
                        moreViewHolder.v_xian.setVisibility(View.GONE);
                        moreViewHolder.bgg.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    protected int getCount() {
        // For example, 5 orders with isNext true give 6 positions, and the last one is the footer.
        if (isNext) {
            return listBeans.size() + 1;
        }
        return listBeans.size();
    }

    @Override
    protected int getViewType(int position) {
        // Any position past the orders is the footer, whatever the list size.
        if (position >= listBeans.size()) {
            return LOADING;
        }
        return NOMORE;
    }

    @Override
    public void onClick(View view) {
        if (onitemListen != null) {
            // The view's tag is unboxed to int, so any view that uses this adapter as its click
            // listener must carry an Integer tag; a null or non-Integer tag throws.
            onitemListen.itemListen(view, (int) view.getTag());
        }
    }


    public void setOnitemListen(OnitemListen onitemListen) {
        this.onitemListen = onitemListen;
    }

    /**
     * ButterKnife.bind fills these annotated fields through the generated
     * MyOrderAdapter$MyOrderViewHolder_ViewBinding, which must list the same ids.
     */
    static class MyOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ordernum)
        TextView ordernum;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.iv_cv_img_activity)
        ImageView ivCvImgActivity;
        @BindView(R.id.cv_img_activity)
        CardView cvImgActivity;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.intro)
        TextView intro;
        @BindView(R.id.price)
        TextView price;//原价
        @BindView(R.id.paytime)
        TextView paytime;//支付时间
        @BindView(R.id.pay_money)
        TextView payMoney;//支付金额
        @BindView(R.id.tv_gift)
        TextView tv_gift;//赠送文字
        @BindView(R.id.gotopay)
        TextView gotopay;
        @BindView(R.id.look_msg)
        TextView lookMsg;
        @BindView(R.id.tv_refund)
        TextView tv_refund;
        @BindView(R.id.iv_older_gift)
        ImageView iv_older_gift;
        @BindView(R.id.ll_gift)
        LinearLayout ll_gift;

        private MyOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only records the state; the footer changes at its next bind, so a notify call is needed for
     * it to show, as onScrolled does.
     */
    public void setStat(int stat) {
        STAT = stat;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    /**
     * Must be called after each page finishes or fails; otherwise loading stays true and scrolling
     * never requests another page.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Appends to the existing list and marks the footer NOMORE, without notifying the adapter.
     */
    public void setMoreTypeListBeans(List<OrderMessageBean.ListBean> listBeans) {
        setStat(NOMORE);
        this.listBeans.addAll(listBeans);
    }

    /**
     * Replaces the list reference, unlike the append above; later appends go into this new list.
     * It does not notify the adapter either.
     */
    public void setListBeans(List<OrderMessageBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter; its fields are filled
     * through MyOrderAdapter$MoreViewHolder_ViewBinding.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noMore)
        TextView noMore;
        @BindView(R.id.loading)
        LinearLayout loading;
        @BindView(R.id.load_more)
        TextView loadMore;
        @BindView(R.id.v_xian)
        View v_xian;
        @BindView(R.id.bgg)
        RelativeLayout bgg;

        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Only one listener is kept, and a new call replaces it. Without a listener, reaching the end
     * still sets loading but requests nothing.
     */
    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.mOnLoadMoreListener = mLoadMoreListener;
    }

}
