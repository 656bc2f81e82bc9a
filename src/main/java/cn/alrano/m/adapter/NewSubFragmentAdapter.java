/*
 * Backs an expandable list whose groups never have children, so each NewSubInfo renders as one
 * flat row. Each row shows a logo, title, anchor and hint, with a gray background when pinned,
 * lesson styling for type 2 and a red update dot for unread albums. Tapping a row's more area
 * copies that row's type, id and pin flag into adapter fields, then opens an action sheet that
 * reads them. Pin, unpin or unsubscribe is sent as a POST through RequesNetUtil; on success a
 * toast is shown and NewSubFragment reloads via getSelectData(false). A separate confirmation
 * dialog sends a user/dosubscribe GET and then edits the list and local database itself.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.fragment.NewSubFragment;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.ClassifyInfo;
import cn.alrano.m.model.NewSubInfo;
import cn.alrano.m.model.SubInfo;
import cn.alrano.m.model.SubscribInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import com.flyco.dialog.widget.ActionSheetDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewSubFragmentAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor casts the given Activity to BaseActivity, so passing any other Activity
     * throws ClassCastException.
     */
    private BaseActivity context;
    private List<NewSubInfo> list;
    private List<AlbumInfo> albumInfos = new ArrayList<AlbumInfo>();
    private NewSubFragment newFindFragment;
    /**
     * Albums with pending updates, matched by id against type-1 rows to decide the red dot; may be
     * null, which simply shows no dots.
     */
    private final ArrayList<SubscribInfo> newSubs;
    int pos = 0;
    /**
     * Screen width in pixels, read once from the display metrics at construction.
     */
    private int width;

    public NewSubFragmentAdapter(NewSubFragment newFindFragment, Activity context, List<NewSubInfo> list, ArrayList<SubscribInfo> newSubs) {
        this.newSubs = newSubs;
        this.context = (BaseActivity) context;
        this.newFindFragment = newFindFragment;
        this.list = list;
        DisplayMetrics ds = this.context.getResources().getDisplayMetrics();
        this.width = ds.widthPixels;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void setData(List<NewSubInfo> list) {
        this.list = list;
    }

    /**
     * A null list is treated as empty, giving zero rows.
     */
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Every group reports zero children, so groups cannot expand and getChild and getChildView are
     * not requested.
     */
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    public NewSubInfo getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    public ClassifyInfo getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Ids are plain positions, which is why hasStableIds returns false.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * Pin flag of the row whose menu was opened last, copied by setTypeAndId; "0" means not pinned
     * and picks the pin label in the action sheet.
     */
    private String stick = "0";

    /**
     * A new view is inflated on every call and convertView is ignored, so each row starts from the
     * layout defaults and only the changes below are applied.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final NewSubInfo newSubInfo = list.get(groupPosition);
        View view = LayoutInflater.from(context).inflate(R.layout.new_sub_item, null);
        LinearLayout ll_new_sub_item = (LinearLayout) CommonUtils.initHolder(R.id.ll_new_sub_item, view);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, view);
        TextView txt_hislive_type = (TextView) CommonUtils.initHolder(R.id.txt_hislive_type, view);
        TextView txt_zhubo_name = (TextView) CommonUtils.initHolder(R.id.txt_zhubo_name, view);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, view);
        TextView txt_new_info = (TextView) CommonUtils.initHolder(R.id.txt_new_info, view);
        ImageView sub_red_update = (ImageView) CommonUtils.initHolder(R.id.sub_red_update, view);
        LinearLayout ll_sub_more = (LinearLayout) CommonUtils.initHolder(R.id.ll_sub_more, view);
        // Only the exact value "1" gets the gray pinned background; any other value, including
        // null, keeps the layout's background.
        if ("1".equals(newSubInfo.getStick())) {
            ll_new_sub_item.setBackgroundColor(context.getResources().getColor(R.color.color_80D2D2D2));
        }
        ImageLoader.getInstance().
                displayImage(newSubInfo.getData().getLogo(), today_child_image, MyApplication.todayItemOption);
        today_child_title.setText(newSubInfo.getData().getTitle());
        txt_zhubo_name.setText(newSubInfo.getData().getAnchor());
        txt_new_info.setText(newSubInfo.getHint());
        // Type 2 rows get the lesson label, color and border; other types keep the label defined
        // in the layout.
        if (newSubInfo.getType() == 2) {
            txt_hislive_type.setText(R.string.txt_lesson);
            txt_hislive_type.setTextColor(context.getResources().getColor(R.color.color_f6a623));
            txt_hislive_type.setBackgroundResource(R.drawable.new_sub_lesson_boder);
        }
        // The red dot appears only for a type-1 row whose album id matches an entry in newSubs
        // with a stored click count of 0. For example, album_id "42" with newSubs holding id 42
        // and selectSubClick(42) == 0 shows the dot; a count of 3 leaves it as in the layout.
        if (newSubs != null) {
            for (int i = 0; i < newSubs.size(); i++) {
                // The type check comes first, so album_id is parsed only for type-1 rows; a
                // non-numeric album_id there throws NumberFormatException.
                if (1 == newSubInfo.getType() && Integer.parseInt(newSubInfo.getAlbum_id()) == newSubs.get(i).getId()) {
                    if (MyDb.selectSubClick(newSubs.get(i).getId()) == 0) {
                        LogUtils.e(newSubs.get(i).getId() + ":" + MyDb.selectSubClick(newSubs.get(i).getId()));
                        sub_red_update.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
        // The row must be recorded before the sheet opens, because ActionSheetDialogNoTitle reads
        // stick and setSubscribe reads type and id from the shared fields.
        ll_sub_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                setTypeAndId(newSubInfo);
                ActionSheetDialogNoTitle();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    /**
     * Type and id of the row whose menu was opened last; setSubscribe sends both with the request.
     */
    private int type;
    private String id;

    /**
     * Uses album_id for type 1 and lesson_id for type 2; for any other type, id keeps whatever an
     * earlier row set.
     */
    private void setTypeAndId(NewSubInfo newSubInfo) {
        type = newSubInfo.getType();
        stick = newSubInfo.getStick();
        if (newSubInfo.getType() == 1) {
            id = newSubInfo.getAlbum_id();

        } else if (newSubInfo.getType() == 2) {
            id = newSubInfo.getLesson_id();
        }
    }

    /**
     * Pin action chosen when the sheet was built, "stick" or "stickcancel"; setSubscribe sends it
     * when the first item is picked.
     */
    private String topApiStr;

    /**
     * The first item toggles by stick: "0" gives the pin label with "stick", and any other value,
     * including null, gives the unpin label with "stickcancel". For example, stick "1" yields
     * "stickcancel".
     */
    private void ActionSheetDialogNoTitle() {
        String topStr = "置顶";
        topApiStr = "stick";
        if (!"0".equals(stick)) {
            topStr = "取消置顶";
            topApiStr = "stickcancel";
        }
        // Item order is fixed: position 0 is the pin toggle and position 1 is unsubscribe, which
        // is how setSubscribe tells them apart.
        String[] stringItems = {topStr, "取消订阅"};
        int[] intItems = {R.drawable.new_sub_top, R.drawable.img_new_sub_subscribe};
        final ArrayList<DialogMenuItem> objects = new ArrayList<DialogMenuItem>();
        for (int i = 0; i < stringItems.length; i++) {
            DialogMenuItem customBaseItem = new DialogMenuItem(stringItems[i], intItems[i]);
            objects.add(customBaseItem);
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(context, objects, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSubscribe(position);

                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a subscribe/setData request with the shared public parameters. Position 0 sends
     * topApiStr as the action and any other position sends "cancel"; both send the recorded type
     * and id.
     */
    private void setSubscribe(final int position) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "subscribe");
        params.addQueryStringParameter("_a", "setData");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(context));
        if (position == 0) {
            params.addQueryStringParameter("action", topApiStr);
            LogUtils.e("dev:" + type + "," + id + "," + topApiStr);
        } else {
            params.addQueryStringParameter("action", "cancel");
        }
        params.addQueryStringParameter("type", String.valueOf(type));
        params.addQueryStringParameter("id", id);
        final String sentAction = topApiStr;
        RequesNetUtil.submitDataWithPost(context, params, new RequesNetUtil.RequestSuccessCallback() {
            @Override
            public void onSuccess(String data) {
                if (position == 0) {
                    // The pin action was captured before the request, so "stick" means this request
                    // pinned the row.
                    if ("stick".equals(sentAction)) {
                        ToastUtils.show(context, "置顶成功");
                    } else {
                        ToastUtils.show(context, "取消置顶成功");
                    }
                } else {
                    ToastUtils.show(context, "取消订阅成功");
                }
                // Every successful action reloads the list from the fragment rather than editing
                // rows here, so pinned order and removals come from fresh data.
                newFindFragment.getSelectData(false);
            }
        });
    }

    /**
     * Not requested, since every group reports zero children.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A null or empty token only shows a login prompt; otherwise the confirmation dialog takes the
     * token and the SubInfo.
     */
    private void cancelSub(SubInfo subInfo) {
        String token = UserUtil.getToken(context);
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show(context, "请先登录");
        } else {
            MaterialDialogTwoBtns(token, subInfo);
        }
    }


    /**
     * The first button dismisses the dialog and sends a GET with the token and album id. On
     * success it shows the server's "msg", deletes the local record, removes the item from list
     * and redraws. The second button only dismisses.
     */
    private void MaterialDialogTwoBtns(final String token, final SubInfo subInfo) {
        final MaterialDialog dialog = new MaterialDialog(context);
        BaseAnimatorSet mBasIn = new BounceTopEnter();
        BaseAnimatorSet mBasOut = new ZoomOutExit();
        dialog.isTitleShow(true).btnNum(2).title("温馨提示")
                .content("您确定要取消订阅吗？要三思啊")
                .btnText("确定取消", "暂不取消")
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                RequestParams params = new RequestParams();
                params.addQueryStringParameter(Constants.TOKEN, token);
                params.addQueryStringParameter("_c", "user");
                params.addQueryStringParameter("_a", "dosubscribe");
                params.addQueryStringParameter("aid", String.valueOf(subInfo.getAlbum_id()));
                RequesNetUtil.getDataWithGet(context, params, new RequesNetUtil.RequestSuccessCallback() {
                    @Override
                    public void onSuccess(String data) {
                        // The response body is expected to be a JSON object carrying a "msg"
                        // string.
                        JSONObject job = JSON.parseObject(data);
                        ToastUtils.show(context, job.getString("msg"));
                        MyDb.deleteSubInfo(String.valueOf(subInfo.getAlbum_id()));
                        list.remove(subInfo);
                        NewSubFragmentAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }
}
