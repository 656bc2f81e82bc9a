/*
 * Shows the user's subscribed albums. Each row has the album title, intro and image, plus a red
 * update mark when the album id matches an entry in newSubs that MyDb reports with a click count
 * of 0. The cancel label first checks for a login token, then asks for confirmation in a
 * two-button dialog. On confirm it sends a "dosubscribe" GET request for the album. When the
 * request succeeds, the local record is deleted and the row is removed from subInfos, and the list
 * is refreshed.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.fragment.SubFragment;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.SubInfo;
import cn.alrano.m.model.SubInfoItem;
import cn.alrano.m.model.SubscribInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅列表
 */
public class SubFragmentAdapter extends BaseAdapter {
    /**
     * The activity passed in is cast to BaseActivity, which the dialog, the request helper and the
     * token lookup use.
     */
    private BaseActivity context;
    private List<SubInfo> subInfos;
    /**
     * Albums with new updates; may be null, in which case no red marks are shown.
     */
    private final ArrayList<SubscribInfo> newSubs;
    private List<AlbumInfo> albumInfos = new ArrayList<>();
    int pos = 0;
    private int width;
    private SubFragment newFindFragment;

    public SubFragmentAdapter(SubFragment newFindFragment, Activity activity, List<SubInfo> jsonArray,
                              ArrayList<SubscribInfo> newSubs) {
        this.newSubs = newSubs;
        context = (BaseActivity) activity;
        this.newFindFragment = newFindFragment;
        subInfos = jsonArray;
        DisplayMetrics ds = context.getResources().getDisplayMetrics();
        width = ds.widthPixels;

    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged for the rows to change.
     */
    public void setData(List<SubInfo> jsonArray) {
        subInfos = jsonArray;
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return (subInfos == null) ? 0 : subInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return subInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when a cancelled subscription is removed, so they
        // cannot be stable.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SubInfo subInfo = subInfos.get(position);
        // A fresh row is inflated each time, so the red mark starts in the layout's default state
        // and is only ever turned on below.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_sub_item, null);
        ImageView civ_head = (ImageView) CommonUtils.initHolder(R.id.civ_head, view);
        TextView tv_title = (TextView) CommonUtils.initHolder(R.id.tv_title, view);
        TextView tv_content = (TextView) CommonUtils.initHolder(R.id.tv_content, view);
        TextView tv_cancel = (TextView) CommonUtils.initHolder(R.id.tv_cancel, view);
        ImageView sub_red_update = (ImageView) CommonUtils.initHolder(R.id.sub_red_update, view);
        final SubInfoItem subInfoItem = subInfo.getAlbum();
        tv_title.setText(subInfoItem.getTitle());
        tv_content.setText(subInfoItem.getIntro());
        tv_cancel.setText(subInfo.getAlbum_hint());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSub(subInfo);
            }
        });

        ImageLoader.getInstance().displayImage(subInfoItem.getImage(), civ_head, MyApplication.userImgOption);
        if (newSubs != null) {
            for (int i = 0; i < newSubs.size(); i++) {
                LogUtils.e(newSubs.get(i).getId() + ":" + newSubs.get(i).getItem_last_update() + "," + MyDb.selectSubClick(newSubs.get(i).getId()));
                // The mark shows only if the ids match and MyDb reports a click count of 0 for
                // that id.
                if (subInfo.getAlbum_id() == newSubs.get(i).getId() && MyDb.selectSubClick(newSubs.get(i).getId()) == 0) {
                    LogUtils.e(newSubs.get(i).getId() + ":" + MyDb.selectSubClick(newSubs.get(i).getId()));
                    sub_red_update.setVisibility(View.VISIBLE);
                }
            }
        }

        return view;
    }

    private void cancelSub(SubInfo subInfo) {
        String token = UserUtil.getToken(context);
        // A null or empty token means the user is not logged in, so the dialog is never shown.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show(context, "请先登录");
        } else {
            MaterialDialogTwoBtns(token, subInfo);
        }
    }


    /*****************
     * 按钮　取消订阅 点击事件
     *********************/
    private void MaterialDialogTwoBtns(final String token, final SubInfo subInfo) {
        final MaterialDialog dialog = new MaterialDialog(context);
        BaseAnimatorSet mBasIn = new BounceTopEnter();
        BaseAnimatorSet mBasOut = new ZoomOutExit();
        dialog.isTitleShow(true)
                .btnNum(2)
                .title("温馨提示")
                .content("您确定要取消订阅吗？要三思啊")
                .btnText("确定取消", "暂不取消")
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        // The first listener belongs to the "确定取消" button and performs the cancellation; the
        // second belongs to "暂不取消" and only closes the dialog.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//点击确定取消
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        RequestParams params = new RequestParams();
                        params.addQueryStringParameter(Constants.TOKEN, token);
                        params.addQueryStringParameter("_c", "user");
                        params.addQueryStringParameter("_a", "dosubscribe");
                        params.addQueryStringParameter("aid", String.valueOf(subInfo.getAlbum_id()));
                        // The request carries the token, "_c"=user, "_a"=dosubscribe and
                        // "aid"=album id; only the success callback is handled here.
                        RequesNetUtil.getDataWithGet(context, params, new RequesNetUtil.RequestSuccessCallback() {
                            @Override
                            public void onSuccess(String data) {
                                JSONObject job = JSON.parseObject(data);
                                ToastUtils.show(context, job.getString("msg"));
                                // The local record goes first, then the same SubInfo object is
                                // removed from the shown list and the rows are refreshed. The
                                // toast text is whatever "msg" the server returned.
                                MyDb.deleteSubInfo(String.valueOf(subInfo.getAlbum_id()));
                                subInfos.remove(subInfo);
                                notifyDataSetChanged();
                            }
                        });
                    }
                },
                new OnBtnClickL() {//暂不取消
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
    }

}
