/*
 * Fills a fixed four-row profile page from one MineModelBean. Row 0 holds a grid of primary menu
 * icons plus a text menu, row 1 a single clickable picture, row 2 a banner image with a secondary
 * icon grid, and row 3 a link list that does not scroll. Position maps directly to view types 1 to
 * 4, and each holder hides its own sections when the bean is null or the matching flag or data is
 * absent. The icon grids and the link list reuse MineMoudle1Adapter with different menus and
 * layouts, and taps are routed through GoUtils.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.MineModelBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ScreenUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.view.ScrollGridLayoutManager;
import cn.alrano.m.view.ScrollLinearLayoutManager;
import cn.alrano.m.viewutil.DisplayUtil;

import com.bumptech.glide.Glide;

public class MineAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * May be null; every bind branch checks it for null before reading it.
     */
    private MineModelBean mineModelBean;
    private int numCount=0;

    public MineAdapter(Context context, MineModelBean mineModelBean,int numCount) {
        this.context = context;
        this.mineModelBean = mineModelBean;
        this.numCount=numCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {//工具
            view = LayoutInflater.from(context).inflate(R.layout.item_mine_moudle_1, parent, false);
            return new MineMoudle1(view);
        } else if (viewType == 2) {//儿童头像图片
            view = LayoutInflater.from(context).inflate(R.layout.item_mine_moudle_2, parent, false);
            return new MineMoudle2(view);
        } else if (viewType ==3) {//banner，常用工具
            view = LayoutInflater.from(context).inflate(R.layout.item_mine_moudle_3, parent, false);
            return new MineMoudle3(view);
        }else if (viewType ==4){//网页
            view = LayoutInflater.from(context).inflate(R.layout.item_mine_moudle_4, parent, false);
            return new MineMoudle4(view);
        }else {
            view=LayoutInflater.from(context).inflate(R.layout.item_mine_moudle_4, parent, false);
            return new MineMoudle5(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MineMoudle1) {
            // The primary grid shows only when the bean exists and its primary flag is set.
            if (mineModelBean!=null&&mineModelBean.getPrimaryType()) {
                ((MineMoudle1) holder).rc_moudle_1.setVisibility(View.VISIBLE);
                MineMoudle1Adapter mineMoudle1Adapter = new MineMoudle1Adapter(context, mineModelBean.getPrimary_menu());
                // More than four items wrap onto rows of four, and fewer use one column per item.
                // For example, 7 items give a 4-wide grid over two rows, and 3 items give a single
                // 3-wide row.
                if (mineModelBean.getPrimary_menu().size() > 4){
                    ((MineMoudle1) holder).rc_moudle_1.setLayoutManager(new ScrollGridLayoutManager(context, 4));//设置四个一行
                }else {//否则一个item有多少显示几列
                    ((MineMoudle1) holder).rc_moudle_1.setLayoutManager(new ScrollGridLayoutManager(context,  mineModelBean.getPrimary_menu().size()));
                }
                ((MineMoudle1) holder).rc_moudle_1.setAdapter(mineMoudle1Adapter);
            } else {
                ((MineMoudle1) holder).rc_moudle_1.setVisibility(View.GONE);
            }
            //上下流，一行显示
            if (mineModelBean!=null&&mineModelBean.getText_menu()!=null&&mineModelBean.getText_menu().size()>0) {
                ((MineMoudle1) holder).rc_moudle_1_2.setVisibility(View.VISIBLE);
                // The divider under the text menu shows only when the primary grid above it is
                // also shown.
                if (mineModelBean.getPrimaryType()) ((MineMoudle1) holder).v_bottom.setVisibility(View.VISIBLE);
                else ((MineMoudle1) holder).v_bottom.setVisibility(View.GONE);
                MineMoudle1_2Adapter mineMoudle1_2Adapter = new MineMoudle1_2Adapter(context, mineModelBean.getText_menu());
                ((MineMoudle1) holder).rc_moudle_1_2.setLayoutManager(new LinearLayoutManager(context));
                ((MineMoudle1) holder).rc_moudle_1_2.setAdapter(mineMoudle1_2Adapter);
            } else {
                ((MineMoudle1) holder).rc_moudle_1_2.setVisibility(View.GONE);
                ((MineMoudle1) holder).v_bottom.setVisibility(View.GONE);
            }
        } else if (holder instanceof MineMoudle2) {
            // The picture row hides entirely when there is no photo entry.
            if (mineModelBean!=null&&mineModelBean.getPhoto()!=null) {
                ((MineMoudle2) holder).mine_moudle2_ll.setVisibility(View.VISIBLE);
                Glide.with(context).load(mineModelBean.getPhoto().getIcon()).into(((MineMoudle2) holder).imageView);
                ((MineMoudle2) holder).imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Bean fields are read at tap time, so a bean swapped in by
                        // setMineModelBean is used even before the row is rebound. The redirect
                        // type is turned into a string and passed with the link to
                        // GoUtils.skipActivity.
                        GoUtils.skipActivity(context,""+mineModelBean.getPhoto().getRedirect_type(),mineModelBean.getPhoto().getLink());
                    }
                });
            } else {
                ((MineMoudle2) holder).mine_moudle2_ll.setVisibility(View.GONE);
            }
        } else if (holder instanceof MineMoudle3) {
            // The container hides only when a bean is present and both the secondary and banner
            // flags are off. With a null bean it stays visible, but the image and grid below are
            // each hidden on their own.
            if (mineModelBean!=null&&!mineModelBean.getSecondaryType()&&!mineModelBean.getBannerType()){
                ((MineMoudle3) holder).ll_moudle3.setVisibility(View.GONE);
            }else {
                ((MineMoudle3) holder).ll_moudle3.setVisibility(View.VISIBLE);
            }
            if (mineModelBean!=null&&mineModelBean.getBanner()!=null) {
                // The banner spans the screen width minus 20dp converted to pixels, and its height
                // wraps the image. For example, if that conversion gives 60 on a 1080-pixel
                // screen, the width is 1020 and the height cap is 5100.
                int width = ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(context, 20);
                ((MineMoudle3) holder).imageView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams ll = ((MineMoudle3) holder).imageView.getLayoutParams();
                ll.width = width;
                ll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((MineMoudle3) holder).imageView.setLayoutParams(ll);
                ((MineMoudle3) holder).imageView.setMaxWidth(width);
                ((MineMoudle3) holder).imageView.setMaxHeight(width * 5);
                Glide.with(context).load(mineModelBean.getBanner().getIcon()).into(((MineMoudle3) holder).imageView);
                ((MineMoudle3) holder).imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the photo row, the banner needs a stored token; without one the
                        // login screen opens instead of the target.
                        if (TextUtils.isEmpty((String)SpUtils.get(context,"token","","token"))){
                            GoUtils.GoLoginActivity(context);
                        }else {
                            GoUtils.skipActivity(context,""+mineModelBean.getBanner().getRedirect_type(),mineModelBean.getBanner().getLink());
                        }
                    }
                });
            } else {
                ((MineMoudle3) holder).imageView.setVisibility(View.GONE);
            }
            if (mineModelBean!=null&&mineModelBean.getSecondaryType()) {
                ((MineMoudle3) holder).rc_moudle_3.setVisibility(View.VISIBLE);
                // Uses the same column rule as the primary grid, with at most four per row.
                if (mineModelBean.getSecondary_menu().size() > 4)
                    ((MineMoudle3) holder).rc_moudle_3.setLayoutManager(new ScrollGridLayoutManager(context, 4));//设置四个一行
                else {//否则一个item有多少显示几列
                    ((MineMoudle3) holder).rc_moudle_3.setLayoutManager(new ScrollGridLayoutManager(context, mineModelBean.getSecondary_menu().size()));
                }
                // Reuses the primary-menu adapter, fed with the secondary menu.
                MineMoudle1Adapter mineMoudle3Adapter = new MineMoudle1Adapter(context, mineModelBean.getSecondary_menu());
                ((MineMoudle3) holder).rc_moudle_3.setAdapter(mineMoudle3Adapter);
            } else {
                ((MineMoudle3) holder).rc_moudle_3.setVisibility(View.GONE);
            }
        } else if (holder instanceof MineMoudle4) {
            if (mineModelBean!=null&&mineModelBean.getLinkType()) {
                ((MineMoudle4) holder).ll_moudle4.setVisibility(View.VISIBLE);
                // Scrolling is turned off on this inner list so that only the outer list scrolls.
                ScrollLinearLayoutManager mLayoutManager= new ScrollLinearLayoutManager(context);//禁止滚动，单列显示
                mLayoutManager.setScrollEnabled(false);
                ((MineMoudle4) holder).rc_moudle_4.setLayoutManager(mLayoutManager);
                // Same adapter as the icon grids, but given the link-row layout.
                MineMoudle1Adapter mineMoudle4Adapter = new MineMoudle1Adapter(context, mineModelBean.getLink_menu(), R.layout.item_mine_link);
                ((MineMoudle4) holder).rc_moudle_4.setAdapter(mineMoudle4Adapter);
            } else {
                ((MineMoudle4) holder).ll_moudle4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does not notify, so rows keep their old content until the caller refreshes the adapter.
     */
    public void setMineModelBean(MineModelBean mineModelBean) {
        this.mineModelBean = mineModelBean;
    }

    public void setNumCount(int numCount) {
        this.numCount = numCount;
    }

    @Override
    public int getItemCount() {
        // Always four rows, one per module, whatever the bean holds; empty modules are hidden
        // inside their own rows.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps positions 0 to 3 one-to-one onto view types 1 to 4.
        if (position == 0) {
            return 1;
        } else if (position==1){
            return 2;
        }else if (position==2){
            return 3;
        } else if (position==3) {
            return 4;
        }
        return 0;
    }

    class MineMoudle1 extends RecyclerView.ViewHolder {
        RecyclerView rc_moudle_1,rc_moudle_1_2;
        private LinearLayout ll_moudle1;//隐藏
        private View v_bottom;//底部分割线

        public MineMoudle1(@NonNull View itemView) {
            super(itemView);
            rc_moudle_1=itemView.findViewById(R.id.rc_moudle_1);
            rc_moudle_1_2=itemView.findViewById(R.id.rc_moudle_1_2);
            ll_moudle1=itemView.findViewById(R.id.ll_moudle1);
            v_bottom=itemView.findViewById(R.id.v_bottom);
        }
    }
    class MineMoudle2 extends RecyclerView.ViewHolder {
        LinearLayout mine_moudle2_ll;
        ImageView imageView;
        public MineMoudle2(@NonNull View itemView) {
            super(itemView);
            mine_moudle2_ll=itemView.findViewById(R.id.mine_moudle2_ll);
            imageView=itemView.findViewById(R.id.mine_moudle2_iv);
        }
    }
    class MineMoudle3 extends RecyclerView.ViewHolder {
        ImageView imageView;
        RecyclerView rc_moudle_3;
        private LinearLayout ll_moudle3;//主要用来控制隐藏的
        private View v_bottom;//底部分割线

        public MineMoudle3(@NonNull View itemView) {
            super(itemView);
            rc_moudle_3=itemView.findViewById(R.id.rc_moudle_3);
            imageView=itemView.findViewById(R.id.iv_banner);
            ll_moudle3=itemView.findViewById(R.id.ll_moudle3);
            v_bottom=itemView.findViewById(R.id.v_bottom);
        }
    }

    class MineMoudle4 extends RecyclerView.ViewHolder {
        RecyclerView rc_moudle_4;
        LinearLayout ll_moudle4;
        public MineMoudle4(@NonNull View itemView) {
            super(itemView);
            rc_moudle_4=itemView.findViewById(R.id.rc_moudle_4);
            ll_moudle4=itemView.findViewById(R.id.ll_moudle4);
        }
    }
    /**
     * Holder with no views; onBindViewHolder has no branch for it.
     */
    class MineMoudle5 extends RecyclerView.ViewHolder {
        public MineMoudle5(@NonNull View itemView) {
            super(itemView);
        }
    }
}
