/*
 * Shows a row of category cells, each with a title and an image loaded by Glide, from a list of
 * Location2Bean entries. Each cell is forced to one fifth of the screen width. Clicks on any cell
 * go through the adapter itself, which reads the cell's position from its tag and forwards it to
 * the registered OnItemClickListener.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.FirstPagerModuleBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount
     * treats null as no rows.
     */
    private List<FirstPagerModuleBean.Location2Bean> location_2= new ArrayList<>();
    private OnItemClickListener mOnItemClickListener=null;


    public TypeAdapter(Context context,List<FirstPagerModuleBean.Location2Bean> location_2) {
        this.context = context;
        this.location_2=location_2;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_typegris, parent,false);
        // 将创建的View注册点击事件
        view.setOnClickListener(this);
        return new TypeViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled cell reports its current position when
        // clicked.
        holder.itemView.setTag(position);
        // Divides the pixel width by 5 with integer division. Example: 1080px gives 216px per
        // cell, so five cells fill one screen width.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels / 5  ;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        holder.ll_type.setLayoutParams(layoutParams);
        holder.tv_title.setText(location_2.get(position).getTitle());

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.moren_banner)//加载成功之前占位图
                .error(R.drawable.moren_banner);//加载错误之后的错误图
        Glide.with(context).load(location_2.get(position).getImg_url()).apply(options).into(holder.iv_type);
    }

    @Override
    public int getItemCount()
    {
        return location_2!=null?location_2.size():0;
    }

    @Override
    public void onClick(View view) {

        // Clicks are ignored until setOnItemClickListener has been called. The tag holds the
        // position set in onBindViewHolder.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view,(Integer)view.getTag());
        }
    }


    //定义回调方法
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title ;
        ImageView iv_type;
        LinearLayout ll_type;
        public TypeViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            iv_type=itemView.findViewById(R.id.im_type);
            ll_type=itemView.findViewById(R.id.ll_type);
        }
    }
}
