/*
 * Binds homework posts to an expandable list in which every post is a group with no children. When
 * publishing is on, the assigned-work entries in `question` come first and the submissions in
 * `list` follow, so a combined group position below question.size() reads from question and the
 * rest are offset into list; when it is off, a single empty-state row is shown. Each group view is
 * inflated afresh and wired with listeners for sharing, liking, commenting, image preview,
 * attachment share or download, and a management action sheet. The sheet path shares fields:
 * setTypeAndId records the tapped post, ActionSheetDialogNoTitle derives the type and act from it,
 * and setSubscribe or toDeleteWork posts the request and then has the activity reload through
 * getSelectChapter.
 */
package cn.alrano.m.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.DownloadTask;
import cn.alrano.m.activity.HomeWorkActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CdnInfo;
import cn.alrano.m.model.ClassifyInfo;
import cn.alrano.m.model.HomeCommentInfo;
import cn.alrano.m.model.HomeWorkInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.CircleImageView;
import cn.alrano.m.views.PhotoActivity;

import com.alibaba.fastjson.JSON;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.w4lle.library.NineGridlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are groups only: getChildrenCount returns 0, so no group ever expands, and the child
 * methods return null or a bare position.
 */
public class HomeWorkAdapter extends BaseExpandableListAdapter {
    @Override
    public boolean hasStableIds() {
        // Group ids are plain positions, and these shift whenever setData swaps the lists, so they
        // cannot be reported as stable.
        return false;
    }

    /**
     * 优秀作业标识
     */
    private String is_good;
    /**
     * With is_good, these hold the flags and id of the post whose more button was last tapped.
     * They are written by setTypeAndId and read later by the sheet callback, so they describe that
     * post, not whichever row is being drawn.
     */
    private String is_top;
    private String is_question;
    private String stick = "0";
    private String zuoyeId;
    /**
     * "1" sets and "0" clears the chosen state. It is computed in the sheet callback from the
     * recorded flag and sent by setSubscribe.
     */
    private String act;
    /**
     * These get fixed values each time the sheet opens, and topApi is copied from one of them
     * before a state request.
     */
    private String topApiStr;
    private String goodApiStr;
    private String questApiStr;
    private int width;
    private int height;
    private int type;
    /**
     * Used for inflation, requests, toasts and navigation, and as the holder of the shared
     * preventDoubleClick flag.
     */
    private HomeWorkActivity activity;
    /**
     * list holds the submissions shown after the assigned work in question; question may be null.
     */
    private List<HomeWorkInfo> list;
    private List<HomeWorkInfo> question;
    private boolean hasPublish;
    private String id;
    private String topApi;//TOP 置顶 GOOD 优秀作业 QUEST 布置作业

    /**
     * list must be non-null here, because its size is logged before anything else.
     */
    public HomeWorkAdapter(HomeWorkActivity activity, List<HomeWorkInfo> list,
                           List<HomeWorkInfo> question, boolean hasPublish) {
        this.activity = activity;
        this.list = list;
        this.question = question;
        LogUtils.e("Debug" + list.size());
        // 获取屏幕宽度
        int[] windowParams = CommonUtils.getWindowParams(activity);
        width = windowParams[0];
        this.hasPublish = hasPublish;
    }

    /**
     * This only replaces the references; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setData(List<HomeWorkInfo> list, List<HomeWorkInfo> question, boolean hasPublish) {
        this.list = list;
        this.question = question;
        this.hasPublish = hasPublish;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        // Example: with 2 assigned entries and 5 submissions the count is 7. When nothing is
        // published, the count is 1 so that the empty layout still has a row. A null list gives 0
        // even when question has entries.
        if (hasPublish) {
            if (question == null) {
                return list != null ? list.size() : 0;
            } else {
                return (list != null ? list.size() + question.size() : 0);
            }
        } else {
            return 1;
        }

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public HomeWorkInfo getGroup(int groupPosition) {
        // Same mapping as getGroupView: with question.size() 2, position 3 returns list.get(1). It
        // returns null when nothing is published.
        if (hasPublish) {
            if (question == null) {
                return list.get(groupPosition);
            } else {
                if (groupPosition < question.size()) {
                    return question.get(groupPosition);
                } else {
                    return list.get(groupPosition - question.size());
                }
            }
        } else {
            return null;
        }

    }

    @Override
    public ClassifyInfo getChild(int groupPosition, int childPosition) {
        return null;

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, final ViewGroup parent) {
        // Final so that every listener below captures the post this row was bound to.
        final HomeWorkInfo newSubInfo;

        if (hasPublish) {
            LogUtils.e("Debug:" + hasPublish);
            // An empty question list is treated like null, so positions index list directly.
            if (question == null || question.size() == 0) {
                newSubInfo = list.get(groupPosition);
            } else {
                if (groupPosition < question.size()) {
                    newSubInfo = question.get(groupPosition);
                } else {
                    newSubInfo = list.get(groupPosition - question.size());

                }
            }
        } else {
            LogUtils.e("Debug:" + hasPublish);
            newSubInfo = null;
        }

        // convertView is ignored and a new row is inflated each time. This is why views that are
        // only ever made visible below, such as the red marker, start from their layout defaults
        // instead of a recycled row's state.
        convertView = LayoutInflater.from(activity).inflate(R.layout.home_work_item, null);
        LinearLayout ll_top_title = (LinearLayout) CommonUtils.initHolder(R.id.ll_top_title,
                convertView);
        TextView txt_now_time_title = (TextView) CommonUtils.initHolder(R.id.txt_now_time_title,
                convertView);

        CircleImageView civ_head = (CircleImageView) CommonUtils.initHolder(R.id.civ_head,
                convertView);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title,
                convertView);
        TextView tv_good_work = (TextView) CommonUtils.initHolder(R.id.tv_good_work, convertView);
        TextView tv_top = (TextView) CommonUtils.initHolder(R.id.tv_top, convertView);
        TextView tv_time = (TextView) CommonUtils.initHolder(R.id.tv_time, convertView);
        ImageView img_more = (ImageView) CommonUtils.initHolder(R.id.img_more, convertView);
        ImageView subRedUpdate = (ImageView) CommonUtils.initHolder(R.id.sub_red_update,
                convertView);
        TextView tv_work_content = (TextView) CommonUtils.initHolder(R.id.tv_work_content,
                convertView);
        TextView txt_fu_jian = (TextView) CommonUtils.initHolder(R.id.txt_fujian, convertView);
        final NineGridlayout layout_nine_grid = (NineGridlayout) CommonUtils.initHolder(R.id
                .layout_nine_grid, convertView);
        RelativeLayout rl_zan = (RelativeLayout) CommonUtils.initHolder(R.id.rl_zan, convertView);
        ImageView tv_zan = (ImageView) CommonUtils.initHolder(R.id.tv_zan, convertView);
        TextView tv_zan_num = (TextView) CommonUtils.initHolder(R.id.tv_zan_num, convertView);

        TextView tv_zan_1 = (TextView) CommonUtils.initHolder(R.id.tv_zan_1, convertView);//占位

        LinearLayout ll_to_comment = (LinearLayout) CommonUtils.initHolder(R.id.ll_to_comment,
                convertView);
        LinearLayout ll_to_share = (LinearLayout) CommonUtils.initHolder(R.id.ll_to_share,
                convertView);
        LinearLayout layout_normal = (LinearLayout) CommonUtils.initHolder(R.id.ll_normal,
                convertView);
        LinearLayout layout_empty = (LinearLayout) CommonUtils.initHolder(R.id.teacher_empty_layout
                , convertView);
        LinearLayout ll_dianping = (LinearLayout) CommonUtils.initHolder(R.id.ll_dianping,
                convertView);
        TextView tv_comment_source = (TextView) CommonUtils.initHolder(R.id.tv_comment_source,
                convertView);
        TextView tv_comment = (TextView) CommonUtils.initHolder(R.id.tv_comment, convertView);
        // With nothing published, newSubInfo is null. This branch shows only the empty layout and
        // never dereferences it.
        if (!hasPublish) {
            LogUtils.e("Debug:" + hasPublish);
            layout_empty.setVisibility(View.VISIBLE);
            layout_normal.setVisibility(View.GONE);
        } else {
            LogUtils.e("Debug:" + hasPublish);
            ll_to_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.share(newSubInfo.getId());
                }
            });
            LogUtils.e("Debug:" + question + "," + (question != null ? question.size() : 0));
            // Marks assigned work. It relies on the fresh inflation above for the hidden default.
            if ("1".equals(newSubInfo.getIs_question())) {
                subRedUpdate.setVisibility(View.VISIBLE);
            }
            // Section headers: with 2 assigned entries, position 0 shows the assigned-work title,
            // position 2 (the first submission) shows the student-work title, and all other rows
            // hide the header.
            if (question != null && question.size() > 0) {
                if (groupPosition == 0) {
                    ll_top_title.setVisibility(View.VISIBLE);
                    txt_now_time_title.setText(R.string.txt_fix_work);
                } else if (groupPosition == question.size()) {
                    ll_top_title.setVisibility(View.VISIBLE);
                    txt_now_time_title.setText(R.string.txt_student_work);
                } else {
                    ll_top_title.setVisibility(View.GONE);
                }
            } else {
                // With no assigned entries, only the first row carries the student-work header.
                if (groupPosition == 0) {
                    ll_top_title.setVisibility(View.VISIBLE);
                    txt_now_time_title.setText(R.string.txt_student_work);
                } else {
                    ll_top_title.setVisibility(View.GONE);
                }
            }

            // The avatar is loaded asynchronously by Universal Image Loader with the app-wide user
            // image options; getUserInfo must be non-null.
            ImageLoader.getInstance().displayImage(newSubInfo.getUserInfo().getHeadimgurl(),
                    civ_head, MyApplication.userImgOption);
            today_child_title.setText(newSubInfo.getUserInfo().getNickname());
            tv_time.setText(newSubInfo.getCreate_time());
            // Empty or null content hides the text view instead of leaving a blank line.
            if (!TextUtils.isEmpty(newSubInfo.getContent())) {
                tv_work_content.setText(newSubInfo.getContent());
            } else {
                tv_work_content.setVisibility(View.GONE);
            }
            initZan(tv_zan, tv_zan_num, newSubInfo);
            //优秀作业状态
            if ("1".equals(newSubInfo.getIs_good())) {
                tv_good_work.setVisibility(View.VISIBLE);
            } else {
                tv_good_work.setVisibility(View.GONE);
            }
            //置顶状态
            if ("1".equals(newSubInfo.getTop())) {
                tv_top.setVisibility(View.VISIBLE);
            } else {
                tv_top.setVisibility(View.GONE);
            }
            //显示图片
            final List<String> urlList = new ArrayList<String>();
            // getCdn must be non-null. An empty list yields an empty grid.
            for (int i = 0; i < newSubInfo.getCdn().size(); i++) {
                urlList.add(newSubInfo.getCdn().get(i).getUrl());
            }
            NineLayoutAdapter nineLayoutAdapter = new NineLayoutAdapter(activity, urlList);
            layout_nine_grid.setAdapter(nineLayoutAdapter);
            layout_nine_grid.setOnItemClickListerner(new NineGridlayout.OnItemClickListerner() {
                @Override
                public void onItemClick(View view, int position) {
                    // 防连击
                    if (activity.preventDoubleClick) {
                        return;
                    }
                    activity.preventDoubleClick = true;
                    List<String> urls = urlList;
                    int imageSize = urls.size();
                    List<Rect> visibleInfos = new ArrayList<Rect>();
                    // getChildAt(i) is indexed by URL position, so the grid needs one child per
                    // URL. Each rect is that thumbnail's on-screen area.
                    for (int i = 0; i < imageSize; i++) {
                        // 获取每个子视图的可见区域
                        Rect rect = new Rect();
                        layout_nine_grid.getChildAt(i).getGlobalVisibleRect(rect);
                        visibleInfos.add(rect);
                    }
                    Intent intent = new Intent(activity, PhotoActivity.class);
                    // PhotoActivity receives the URLs, the tapped index and the thumbnail bounds.
                    // The bounds travel as an ArrayList because Rect is Parcelable.
                    intent.putExtra("imgUrls", urls.toArray(new String[urls.size()]));
                    intent.putExtra("index", position);
                    intent.putExtra("bounds", (ArrayList) visibleInfos);
                    activity.startActivity(intent);
                    // Zero animation resources disable the default window transition when the
                    // photo screen opens.
                    activity.overridePendingTransition(0, 0);
                }
            });
            if (newSubInfo.getComments() != null && newSubInfo.getComments().size() > 0) {
                ll_dianping.setVisibility(View.VISIBLE);
                // The comments object is turned back into text and reparsed by fastjson, so its
                // string form must be a JSON array of comment records. Only the first parsed
                // comment is shown.
                List<HomeCommentInfo> comments = JSON.parseArray(String.valueOf(newSubInfo.getComments
                        ()), HomeCommentInfo.class);
                //只取第一条点评
                tv_comment_source.setText(comments.get(0).getUserInfo().getNickname() + ":");
                tv_comment.setText(comments.get(0).getContent());
            } else {
                ll_dianping.setVisibility(View.GONE);
            }

            // Only the first attachment is offered, even when the post has several.
            if (newSubInfo.getFile() != null && newSubInfo.getFile().size() > 0) {
                txt_fu_jian.setVisibility(View.VISIBLE);
                final CdnInfo fileInfo = newSubInfo.getFile().get(0);
                txt_fu_jian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareOrDownload(fileInfo.getUrl());
                    }
                });
            } else {
                txt_fu_jian.setVisibility(View.GONE);
            }

            // 点赞
            rl_zan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // 没有赞过
                    if (!newSubInfo.isIsPraise()) {
                        // groupPosition is the combined position at bind time. setLLayoutZan
                        // updates the tapped item itself rather than looking it up by position.
                        setLLayoutZan(newSubInfo, groupPosition);
                    } else {
                        // 赞过
                        ToastUtils.show(activity, "已经赞过啦");

                    }
                }
            });

            // 评论区域
            ll_to_comment.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //点击评论
                    GoUtils.gotoHomeWorkDetail(activity, newSubInfo.getId(), false);
                }
            });

            // 更多按钮的监听
            img_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The order matters: the sheet labels and the later requests read the fields
                    // that setTypeAndId writes.
                    setTypeAndId(newSubInfo);
                    ActionSheetDialogNoTitle();
                }
            });
        }
        return convertView;
    }

    private void shareOrDownload(final String url) {
        String[] stringItems = {"分享附件", "下载附件"};
        // Two items with the title hidden: position 0 shares the attachment and position 1
        // downloads it.
        final ActionSheetDialog dialog = new ActionSheetDialog(activity, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // Sharing uses a fixed icon, title and caption, with the attachment URL as the
                    // link target.
                    case 0:
                        // 文件分享
                        activity.setShareContent("http://cdn.learning-app.example/upload/file_icon.png",
                                "分享附件", "点击可下载附件", url, null);
                        break;
                    case 1:
                        // A new DownloadTask is created for each tap, because an AsyncTask
                        // instance can execute only once.
                        new DownloadTask(activity, true, null, "").execute(url);
                        break;
                    default:
                        break;
                }
                // The dialog closes after any item, including positions outside the switch.
                dialog.dismiss();
            }
        });
    }

    /**
     * 点赞
     */
    public void setLLayoutZan(final HomeWorkInfo newSubInfo, final int postion) {
        // Posts a like for the homework itself. commentId "0" distinguishes this from liking a
        // comment.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "praise");
        params.put("zuoyeId", newSubInfo.getId());
        // 给作业点赞时评论ID为0
        params.put("commentId", "0");

        activity.sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                // On success, the model is updated locally (for example, count 3 becomes 4) and
                // the list is redrawn. The rebind then shows the filled icon and the new count
                // without a reload.
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "点赞成功");
                    // 显示点赞成功的标识
                    newSubInfo.setPraiseCount(newSubInfo.getPraiseCount() + 1);
                    newSubInfo.setIsPraise(true);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A failure shows a toast only when a message is present; otherwise it is silent.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });

    }

    /**
     * 初始化赞
     */
    private void initZan(ImageView tv_zan, TextView tv_zan_num, HomeWorkInfo newSubInfo) {
        // A zero count hides the number entirely. The icon changes only when already liked,
        // otherwise the layout's default icon stays.
        if (newSubInfo.getPraiseCount() > 0) {
            tv_zan_num.setText(String.valueOf(newSubInfo.getPraiseCount()));
        } else {
            tv_zan_num.setVisibility(View.GONE);
        }
        if (newSubInfo.isIsPraise()) {
            tv_zan.setImageResource(R.drawable.img_home_zaned);
        }
    }

    /**
     * 记录当前操作作业的状态和ID
     */
    private void setTypeAndId(HomeWorkInfo newSubInfo) {
        // Snapshot of the tapped post, consumed by ActionSheetDialogNoTitle, setSubscribe and
        // toDeleteWork.
        is_good = newSubInfo.getIs_good();
        is_top = newSubInfo.getTop();
        is_question = newSubInfo.getIs_question();
        zuoyeId = newSubInfo.getId();
    }

    /**
     * 弹出底部
     */
    private void ActionSheetDialogNoTitle() {
        // A flag of "0" means off, so the label offers to set it. Any other value, including null,
        // offers to cancel.
        String topStr = "0".equals(is_top) ? "设置置顶" : "取消置顶";
        String good = "0".equals(is_good) ? "优秀作业" : "取消优秀作业";
        String bezhi = "0".equals(is_question) ? "布置作业" : "取消布置作业";
        topApiStr = "TOP";
        goodApiStr = "GOOD";
        questApiStr = "QUEST";

        String[] stringItems = {topStr, good, bezhi, "删除作业"};
        final ActionSheetDialog dialog = new ActionSheetDialog(activity, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A power of "0" blocks all four items, delete included, and still dismisses the
                // dialog.
                if ("0".equals(activity.power)) {
                    ToastUtils.show(activity, "您没有权限操作");
                } else {
                    switch (position) {
                        case 0:
                            topApi = topApiStr;
                            // The act is the inverse of the current flag: is_top "0" sends act "1"
                            // to pin, and anything else sends "0" to unpin.
                            if ("0".equals(is_top)) {
                                act = "1";
                            } else {
                                act = "0";
                            }
                            setSubscribe(zuoyeId, position);
                            break;
                        case 1:
                            if ("0".equals(is_good)) {
                                act = "1";
                            } else {
                                act = "0";
                            }
                            topApi = goodApiStr;
                            setSubscribe(zuoyeId, position);
                            break;
                        case 2:
                            if ("0".equals(is_question)) {
                                act = "1";
                            } else {
                                act = "0";
                            }
                            topApi = questApiStr;
                            setSubscribe(zuoyeId, position);
                            break;
                        case 3:
                            // Delete runs and then falls into default, which only breaks.
                            toDeleteWork();
                        default:
                            break;
                    }
                }
                dialog.dismiss();

            }
        });
    }

    /**
     * 删除作业
     */
    private void toDeleteWork() {
        // Deletes the post whose id setTypeAndId last recorded.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "del");
        params.put("object", "ZUOYE");
        params.put("id", zuoyeId);
        activity.sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "删除作业成功");
                    // On success the activity reloads the data instead of the adapter removing the
                    // row locally.
                    activity.getSelectChapter();
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    // 设置或取消置顶、优秀作业、布置作业 (0 置顶 1 优秀作业 2 布置作业)
    private void setSubscribe(String id, final int postion) {
        // Reads the topApi and act fields as they are at call time. postion only selects the
        // success toast.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "setState");
        params.put("type", topApi);
        params.put("zuoyeId", id);
        params.put("act", act);
        // Copied into a local so that the response handler still sees this request's act, even if
        // another sheet action overwrites the field before the reply arrives.
        final String sentAct = act;
        // Only a success callback is given here, so this method adds no failure handling of its
        // own.
        RequesNetUtil.submitDataWithPost(activity, params, new RequesNetUtil.RequestSuccessCallback() {
            @Override
            public void onSuccess(String data) {
                // The toast is chosen from the act this request sent. For example, act "1" means
                // the row has just been pinned.
                switch (postion) {
                    case 0:
                        topApi = topApiStr;
                        if ("1".equals(sentAct)) {
                            ToastUtils.show(activity, "置顶成功");
                        } else {
                            ToastUtils.show(activity, "取消置顶成功");
                        }
                        break;

                    case 1:
                        if ("1".equals(sentAct)) {
                            ToastUtils.show(activity, "设置优秀作业成功");
                        } else {
                            ToastUtils.show(activity, "取消优秀作业成功");
                        }
                        break;

                    case 2:
                        if ("1".equals(sentAct)) {
                            ToastUtils.show(activity, "布置作业成功");
                        } else {
                            ToastUtils.show(activity, "取消布置作业成功");
                        }
                        break;
                }
                // After any success the activity reloads, so the row's badges come from fresh
                // server data rather than local edits.
                activity.getSelectChapter();

            }
        });
    }

}
