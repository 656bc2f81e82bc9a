/*
 * Hosts a group chat for one live room. The room ID from the arguments becomes the group
 * conversation, the chat layout is wired up, and the current user joins the group. A member lookup
 * decides whether the user counts as an admin, and only admins can long-press an avatar to open a
 * popup that mutes the sender. The conversation's @-mention records drive a banner that jumps to
 * each mention in turn, and activity results deliver either a chosen @-member or forward targets.
 * Lifecycle callbacks keep the chat manager's shown flag, the input draft and audio playback in
 * step with the fragment's visibility.
 */
package cn.alrano.m.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ChatLayoutHelper;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.forward.ForwardSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImNewFragment extends BaseFragment {

    private static final String TAG = ImNewFragment.class.getSimpleName();

    private ChatLayout mChatLayout;      //聊天面板
    private ChatInfo mChatInfo;          //会话信息


    private TitleBarLayout mTitleBar;
    /**
     * Forward mode and messages are stored when the forward picker starts, then read back in
     * onActivityResult when the picker returns with request code 101. They stay set until the next
     * forward replaces them.
     */
    private int mForwardMode;
    private List<MessageInfo> mForwardSelectMsgInfos = null;
    private View mBaseView;
    /**
     * Set to true by the member-list callback in onCreateView and never cleared. Until that
     * callback arrives, avatar long presses do nothing.
     */
    private boolean isAdmin = false;

    private String roomId = "";   //直播间id

    /**
     * Arguments must come from here, because onCreateView reads the "roomId" key without checking
     * getArguments() for null.
     */
    public static ImNewFragment newInstance(String roomid) {
        ImNewFragment fragment = new ImNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_message_new, container, false);
        roomId = getArguments().getString("roomId");
        //群聊会话
        mChatInfo = new ChatInfo();
        mChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        mChatInfo.setId(roomId);
        // The chat name is the user's own saved nickname from the "user" preference file, with
        // "未设置" used when it is empty.
        String nickname = (String) SpUtils.get(activity, "nickname", "", "user");
        mChatInfo.setChatName(TextUtils.isEmpty(nickname) ? "未设置" : nickname);
        // initView must run after mChatInfo is filled in, because it passes mChatInfo to the
        // layout and uses its ID to fetch the conversation.
        initView();

        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.setGroupId(mChatInfo.getId());
        helper.customizeChatLayout(mChatLayout, new ChatLayoutHelper.OnMessageClickListener() {
            @Override
            public void onAvatarClick(MessageInfo messageInfo) {

            }

            @Override
            public void onAvatarLongClick(final MessageInfo messageInfo) {
                // The sender's profile is looked up so the popup can show a nickname. The lookup
                // asks for one user, so the first result is the one used.
                if (isAdmin) {
                    List<String> list = new ArrayList<>();
                    list.add(messageInfo.getFromUser());
                    V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                        @Override
                        public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                            initSystemManage(mBaseView, v2TIMUserFullInfos.get(0).getNickName(), v2TIMUserFullInfos.get(0).getUserID(), messageInfo);

                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }

            }
        });

        // Joining sends an empty request message and ignores both outcomes, so the chat stays open
        // whether or not the join succeeds.
        V2TIMManager.getInstance().joinGroup(roomId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
        //筛选群主和管理员
        V2TIMManager.getGroupManager().getGroupMemberList(roomId, 3, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                // Scans the returned members for the logged-in user's ID, and a match marks this
                // user as admin. Only the list from this one call is examined.
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                    if (V2TIMManager.getInstance().getLoginUser().equals(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID())) {
                        isAdmin = true;
                    }
                    // This runs inside the loop, so the whole member list is logged once per
                    // member.
                    LogUtils.e("getGroupMemberList onSuccess " + v2TIMGroupMemberInfoResult.getMemberInfoList().toString());

                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("getGroupMemberList onError code " + i + "  desc " + s);
            }
        });

        return mBaseView;
    }

    /**
     * One popup is created lazily and reused. Each call swaps in a freshly inflated view, so
     * listeners set on earlier views go away with them.
     */
    private PopupWindow popupWindow;

    //群成员管理弹窗
    private void initSystemManage(View rootView, final String name, final String userID, final MessageInfo message) {
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menuView = mInflater.inflate(R.layout.pop_bannedtopost, null);
        TextView user = (TextView) menuView.findViewById(R.id.user);
        TextView notLack = (TextView) menuView.findViewById(R.id.notlack);
        TextView delete = (TextView) menuView.findViewById(R.id.delete);
        TextView close = (TextView) menuView.findViewById(R.id.close);
        TextView setadmin = (TextView) menuView.findViewById(R.id.setadmin);
        View view_admin = menuView.findViewById(R.id.view_admin);

        if (popupWindow == null) {
            popupWindow = new PopupWindow(menuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        popupWindow.setContentView(menuView);
        // The set-admin and delete controls and view_admin are hidden, leaving mute and close as
        // the controls this method wires up.
        setadmin.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        view_admin.setVisibility(View.GONE);
        user.setText("对用户" + name + "进行管理");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        notLack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The duration is 30, in the seconds that
                // muteGroupMember takes. The popup closes on both outcomes, but only success shows
                // a toast.
                V2TIMManager.getGroupManager().muteGroupMember(roomId, userID, 30, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        popupWindow.dismiss();
                        ToastUtils.show(activity, "禁言成功");
                        LogUtils.e("禁言成功");

                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("禁言失败 code " + code + "  desc " + desc);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        // The popup fills the screen in both directions and is anchored at the bottom of the given
        // root view.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Finds and configures the chat layout, installs the listeners for forwarding, message long
     * press and @-member selection, and starts the conversation lookup that feeds the @-mention
     * banner.
     */
    private void initView() {
        mChatLayout = (ChatLayout) mBaseView.findViewById(R.id.fgmsn_chat_cl);
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        mChatLayout.initDefault();

        mChatLayout.setChatInfo(mChatInfo);

        mTitleBar = mChatLayout.getTitleBar();

        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mChatLayout.setForwardSelectActivityListener(new AbsChatLayout.onForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> msg) {
                mForwardMode = forwardMode;
                mForwardSelectMsgInfos = msg;
                Intent forwardSelectActivityIntent = new Intent(activity, ForwardSelectActivity.class);
                forwardSelectActivityIntent.putExtra("forward_mode", forwardMode);
                // Request code 101 pairs with the forward branch of onActivityResult.
                startActivityForResult(forwardSelectActivityIntent, 101);
            }
        });

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The item menu receives position minus one, so the index it is given is one less
                // than the position reported here.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });

        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.OnStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                Intent intent = new Intent(activity, StartGroupMemberSelectActivity.class);
                GroupInfo info = new GroupInfo();
                info.setId(mChatInfo.getId());
                info.setChatName(mChatInfo.getChatName());
                intent.putExtra("groupInfo", info);
                // Request code 1 pairs with the @-member branch of onActivityResult, which also
                // needs result code 3.
                startActivityForResult(intent, 1);
            }
        });

        V2TIMManager.getMessageManager().getGroupHistoryMessageList(roomId, 50, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });

        V2TIMManager.getConversationManager().getConversation(mChatInfo.getId(), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                // A null conversation is logged and ends the callback. The banner's visibility is
                // left unchanged and no click listener is installed.
                if (v2TIMConversation == null) {
                    Log.d(TAG, "getConversation failed");
                    return;
                }
                mChatInfo.setAtInfoList(v2TIMConversation.getGroupAtInfoList());
                // The last message is captured once here and reused by every later banner click as
                // the anchor for loading mention messages.
                final V2TIMMessage lastMessage = v2TIMConversation.getLastMessage();
                updateAtInfoLayout();
                //点击跳转至@消息
                mChatLayout.getAtInfoLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click uses the last entry of the mention list. Its seq loads the
                        // messages and then serves directly as the scroll position. After a
                        // successful load that entry is removed and the banner is recomputed. For
                        // example, with three mentions, three successful clicks empty the list and
                        // the banner hides. A failed load leaves the list unchanged.
                        final List<V2TIMGroupAtInfo> atInfoList = mChatInfo.getAtInfoList();
                        if (atInfoList == null || atInfoList.isEmpty()) {
                            mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                            return;
                        }
                        mChatLayout.getChatManager().getAtInfoChatMessages(atInfoList.get(atInfoList.size() - 1).getSeq(), lastMessage, new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                mChatLayout.getMessageLayout().scrollToPosition((int) atInfoList.get(atInfoList.size() - 1).getSeq());
                                ((LinearLayoutManager) (mChatLayout.getMessageLayout().getLayoutManager())).scrollToPositionWithOffset((int) atInfoList.get(atInfoList.size() - 1).getSeq(), 0);
                                atInfoList.remove(atInfoList.size() - 1);
                                mChatInfo.setAtInfoList(atInfoList);
                                updateAtInfoLayout();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                Log.d(TAG, "getAtInfoChatMessages failed");
                            }
                        });
                    }
                });

            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "getConversation error:" + code + ", desc:" + desc);
            }
        });

    }

    /**
     * Maps the combined mention type from getAtInfoType to banner text. A result of 0, or any
     * value without a case, hides the banner.
     */
    private void updateAtInfoLayout() {
        List<V2TIMGroupAtInfo> atInfoList = mChatInfo.getAtInfoList();
        int type = getAtInfoType(atInfoList);
        switch (type) {
            case 1: //@我
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(activity.getString(R.string.ui_at_me));
                break;
            case 2: //@所有人
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(activity.getString(R.string.ui_at_all));
                break;
            case 3: //@所有人并@我
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(activity.getString(R.string.ui_at_all_me));
                break;
            default:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Returns 0 for a null or empty list. Otherwise every entry feeds two flags: at-type 1 sets
     * atIdType, 2 sets atAllType, 3 sets both, and other values set neither. Both flags give 3,
     * only atAllType gives 2, and only atIdType gives 1. For example, entries of types 1 and 2
     * return 3, the same as a single type-3 entry.
     */
    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        if (atInfoList == null || atInfoList.isEmpty()) {
            return 0;
        }
        int type = 0;
        boolean atAllType = false;
        boolean atIdType = false;
        for (V2TIMGroupAtInfo info : atInfoList) {
            if (info.getAtType() == 1) {
                atIdType = true;
            } else if (info.getAtType() == 2) {
                atAllType = true;
            } else if (info.getAtType() == 3) {
                atAllType = true;
                atIdType = true;
            }
        }
        if (atAllType && atIdType) {
            type = 3;
        } else if (atAllType) {
            type = 2;
        } else if (atIdType) {
            type = 1;
        }
        return type;

    }

    //@成员选择与消息转发结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A member picked for @ comes back with request 1 and result 3, and its ID and name card
        // are inserted into the input box.
        if (requestCode == 1 && resultCode == 3) {
            String id = data.getStringExtra("user_id_select");
            String name = data.getStringExtra("user_namecard_select");

            mChatLayout.getInputLayout().updateInputText(name, id);
            return;
        }
        // Forwarding proceeds only when request and result codes are both 101, data is present,
        // messages were stored at picker launch, and at least one conversation was chosen.
        if (requestCode != 101 ||
                resultCode != 101 ||
                data == null) {
            return;
        }

        if (mForwardSelectMsgInfos == null || mForwardSelectMsgInfos.isEmpty()) {
            return;
        }
        ArrayList<ConversationBean> conversationList = data.getParcelableArrayListExtra("forward_select_conversation_key");
        if (conversationList == null || conversationList.isEmpty()) {
            return;
        }

        // Each chosen conversation gets its own forwardMessage call with the same messages and
        // mode. Failures are only logged and don't stop the loop.
        for (int i = 0; i < conversationList.size(); i++) {
            boolean isGroup = conversationList.get(i).getIsGroup() == 1;
            String id = conversationList.get(i).getConversationID();
            String title = "";
            // The forward title names the current group, or for a one-to-one chat the logged-in
            // user and the peer, followed by localized text.
            if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                title = mChatInfo.getId() + getString(R.string.forward_chats);
            } else {
                title = V2TIMManager.getInstance().getLoginUser() + getString(R.string.and_text) + mChatInfo.getId() + getString(R.string.forward_chats_c2c);
            }
            // sendOneByOne is set only when the target is the current conversation itself.
            boolean sendOneByOne = false;
            if (id != null && id.equals(mChatInfo.getId())) {
                sendOneByOne = true;
            }
            mChatLayout.getChatManager().forwardMessage(mForwardSelectMsgInfos, isGroup, id, title, mForwardMode, sendOneByOne, false, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Log.v(TAG, "sendMessage onSuccess:");
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.v(TAG, "sendMessage fail:" + errCode + "=" + errMsg);
                }

            });

        }

    }


    /**
     * Collects the SDK message behind each MessageInfo in order. Null or empty input yields null
     * rather than an empty list.
     */
    private List<V2TIMMessage> MessgeInfo2TIMMessage(List<MessageInfo> msgInfos) {
        if (msgInfos == null || msgInfos.isEmpty()) {
            return null;
        }
        List<V2TIMMessage> timMessages = new ArrayList<V2TIMMessage>();
        for (int i = 0; i < msgInfos.size(); i++) {
            timMessages.add(msgInfos.get(i).getTimMessage());
        }
        return timMessages;
    }

    @Override
    public void onResume() {
        super.onResume();
        //标记聊天页面显示
        if (mChatLayout != null && mChatLayout.getChatManager() != null) {
            mChatLayout.getChatManager().setChatFragmentShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause the input draft is saved, the chat is marked hidden and audio playback is
        // stopped. onResume sets the shown flag back.
        if (mChatLayout != null) {
            if (mChatLayout.getInputLayout() != null) {
                mChatLayout.getInputLayout().setDraft();
            }
            //标记聊天页面隐藏
            if (mChatLayout.getChatManager() != null) {
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }

        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            // Leaving the chat is tied to destroy, not pause.
            mChatLayout.exitChat();
        }
    }

    //获取im登录信息
    public void getImLoginfo() {
        // Posts with _c "user" and _a "getLoginNameOfIM". On a true status the "account" field of
        // the JSON data is cached under "account" in preferences. Failures are ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "getLoginNameOfIM");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {

                    JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                    String account = jsonObject.getString("account");
                    jsonObject.getString("sig");

                    //缓存account
                    SpUtils.put(getContext(), "account", account);
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
            }
        });
    }


}
