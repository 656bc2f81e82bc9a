// Stand-in for the Easemob demo chat module (its chat service can't be reached here): local chat database.
package chatuidemo.db;

public class DemoDBManager {
    private static final DemoDBManager instance = new DemoDBManager();

    public static DemoDBManager getInstance() {
        return instance;
    }

    /** No chat database is ever opened. */
    public void closeDB() {
    }
}
