// Stand-in for the Easemob demo chat module (its chat service can't be reached here): user profiles.
package chatuidemo.parse;

public class UserProfileManager {
    /** The profile would come from the chat service, which can't be reached. */
    public void asyncGetCurrentUserInfo() {
    }
}
