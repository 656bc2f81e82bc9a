/*
 * Lists the friends who claimed a gift order, one row per FriendDataBean, with the avatar loaded
 * into a CircleImageView by Glide, the nickname and the claim date. The constructor stores the
 * caller's list as is and replaces the field's empty default. getItemCount and onBindViewHolder
 * then read that list directly, so changes the caller makes to it show after a refresh.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.OrderDetailBean;
import cn.alrano.m.views.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送订单里已领取的好友：头像、昵称、领取时间
 */
public class GetUserAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OrderDetailBean.ShareFriendInfoBean.FriendDataBean> friends = new ArrayList<>();

    /**
     * There is no null check here, so a null list replaces the empty default and getItemCount then
     * throws NullPointerException.
     */
    public GetUserAdapter(Context context, List<OrderDetailBean.ShareFriendInfoBean.FriendDataBean> friends) {
        this.context = context;
        this.friends = friends;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_get_user, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        OrderDetailBean.ShareFriendInfoBean.FriendDataBean friend = friends.get(position);
        userViewHolder.tvUsername.setText(friend.getNick_name());
        // The date is shown as the bean's string, without parsing or formatting.
        userViewHolder.tvDate.setText(friend.getDate());
        // Glide is tied to the context, and each bind starts a new load into the same ImageView,
        // so a recycled row shows the current friend's avatar.
        Glide.with(context).load(friend.getHeadimgurl()).into(userViewHolder.ivHead);
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivHead;
        private TextView tvUsername, tvDate;

        public UserViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
