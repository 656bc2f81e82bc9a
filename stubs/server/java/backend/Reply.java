// Stand-in for the app's backend: the one reply envelope {"status", "msg", "data"}.
package backend;

/** An action's answer. Actions return data (made into status true) or a Reply, or throw Fail. */
public class Reply {
    public final boolean status;
    public final String msg;
    public final Object data;

    public Reply(boolean status, String msg, Object data) {
        this.status = status;
        this.msg = msg == null ? "" : msg;
        this.data = data == null ? "" : data;
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(true, msg, data);
    }

    public static Reply fail(String msg) {
        return new Reply(false, msg, "");
    }

    public String json() {
        return JsonMap.of("status", status, "msg", msg, "data", data).json();
    }

    /** Thrown by an action to answer status false. */
    public static class Fail extends RuntimeException {
        public final Object data;

        public Fail(String msg) {
            this(msg, "");
        }

        public Fail(String msg, Object data) {
            super(msg);
            this.data = data;
        }
    }
}
