// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): a conversation picked as a forward target.
package com.tencent.qcloud.tim.uikit.modules.forward.base;

import android.os.Parcel;
import android.os.Parcelable;

public class ConversationBean implements Parcelable {
    private final String conversationID;
    private final int isGroup;

    public ConversationBean(String conversationID, int isGroup) {
        this.conversationID = conversationID;
        this.isGroup = isGroup;
    }

    public String getConversationID() { return conversationID; }
    /** 1 for a group conversation. */
    public int getIsGroup() { return isGroup; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationID);
        dest.writeInt(isGroup);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConversationBean> CREATOR = new Creator<ConversationBean>() {
        @Override
        public ConversationBean createFromParcel(Parcel in) { return new ConversationBean(in.readString(), in.readInt()); }

        @Override
        public ConversationBean[] newArray(int size) { return new ConversationBean[size]; }
    };
}
