// Stand-in for the Easemob demo chat module (its chat service can't be reached here): session helper; nobody is logged in.
package chatuidemo;

import chatuidemo.parse.UserProfileManager;

public class DemoHelper {
    private static final DemoHelper instance = new DemoHelper();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private String currentUserName;

    public static DemoHelper getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return false;
    }

    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }
}
