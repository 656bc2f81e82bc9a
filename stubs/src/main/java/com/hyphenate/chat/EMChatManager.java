// Stand-in for the Easemob chat SDK (chat service that can't be reached here): conversations.
package com.hyphenate.chat;

public class EMChatManager {
    /** There is no local conversation store to load from. */
    public void loadAllConversations() {
    }
}
