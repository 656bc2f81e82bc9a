/*
 * Lists the user's withdrawal records, each with its text and review status, or shows an empty
 * view. getData posts cashback/withdrawRecord while a loading indicator shows. A good status is
 * parsed into WithdrewBean rows. A failed status, an empty result or a failed request shows the
 * empty layout with 暂无记录. The inner WithdrewAdapter draws the rows and only reads the list it is
 * given.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.WithdrewBean;
import cn.alrano.m.utils.ListUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

/**
 * 提现记录：每条记录的说明和审核状态
 */
public class WithdrewActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_withdrew)
    RecyclerView rcWithdrew;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_withdrew);
        ButterKnife.bind(this);
        tvTitle.setText("提现记录");
        // The empty text is set once here, and every path that shows the empty layout relies on
        // it.
        txtEmpty.setText("暂无记录");
        rcWithdrew.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    private void getData() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "cashback");
        map.put("_a", "withdrawRecord");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                // A failed status maps to null, so it goes through the same empty check as a reply
                // with no rows.
                List<WithdrewBean> beans = respInfo.getStatus() ? JSON.parseArray(respInfo.getData(), WithdrewBean.class) : null;
                // The adapter is built only in the non-empty branch, so it never receives a list
                // without rows.
                if (ListUtils.isEmpty(beans)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    rcWithdrew.setAdapter(new WithdrewAdapter(beans));
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                // A failed request shows the empty layout and no toast.
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * An inner class, so it can inflate rows with the activity as context. It keeps the list it
     * was built with and never changes it.
     */
    class WithdrewAdapter extends RecyclerView.Adapter<WithdrewAdapter.WithdrewViewHolder> {
        private List<WithdrewBean> beans;

        WithdrewAdapter(List<WithdrewBean> beans) {
            this.beans = beans;
        }

        @NonNull
        @Override
        public WithdrewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself. The parent still
            // supplies the layout params.
            return new WithdrewViewHolder(LayoutInflater.from(WithdrewActivity.this).inflate(R.layout.item_withdrew, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WithdrewViewHolder holder, int position) {
            // The position indexes the bean list directly, because there are no header rows.
            holder.tvRecord.setText(beans.get(position).getRecord_desc());
            holder.tvStatus.setText(beans.get(position).getStatus_desc());
        }

        @Override
        public int getItemCount() {
            // The row count equals the list size. The list is not null here because the adapter is
            // only created for a non-empty list.
            return beans.size();
        }

        class WithdrewViewHolder extends RecyclerView.ViewHolder {
            TextView tvRecord, tvStatus;

            /**
             * Looks up the two text views once per holder, so binding only has to set text.
             */
            WithdrewViewHolder(View itemView) {
                super(itemView);
                tvRecord = itemView.findViewById(R.id.tv_record);
                tvStatus = itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
