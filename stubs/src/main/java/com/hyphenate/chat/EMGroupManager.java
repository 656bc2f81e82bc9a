// Stand-in for the Easemob chat SDK (chat service that can't be reached here): groups.
package com.hyphenate.chat;

public class EMGroupManager {
    /** There is no local group store to load from. */
    public void loadAllGroups() {
    }
}
