/*
 * Shows category cells with a title and an image loaded by Glide, from a list of Location2Bean
 * entries, using the item_typegris2 layout at its own size. The adapter listens to clicks on every
 * cell, reads the position stored in the cell's tag and passes it to the registered
 * OnItemClickListener.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.FirstPagerModuleBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter2 extends RecyclerView.Adapter<TypeAdapter2.TypeViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Overwritten by the constructor argument. A null list yields zero rows in getItemCount.
     */
    private List<FirstPagerModuleBean.Location2Bean> location_2= new ArrayList<>();
    private OnItemClickListener mOnItemClickListener=null;


    public TypeAdapter2(Context context, List<FirstPagerModuleBean.Location2Bean> location_2) {
        this.context = context;
        this.location_2=location_2;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_typegris2, parent,false);
        // 将创建的View注册点击事件
        view.setOnClickListener(this);
        return new TypeViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        // Set at every bind so a recycled cell reports its new position on click.
        holder.itemView.setTag(position);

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

        // Without a registered listener, taps do nothing. The tag is the Integer position stored
        // during binding.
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
