// Stand-in for the app's backend: the _c=training controller (speech practice recordings and SDK logs).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

public class TrainingActions {
    /** Stores a recording (multipart part record_media) with its score. */
    public static Object readSubmitAnswer(Request r) {
        JsonMap u = r.user();
        byte[] media = r.files.get("record_media");
        if (media == null || media.length == 0) throw new Reply.Fail("录音上传失败");
        r.store.uploads.add(JsonMap.of("kind", "recording", "uid", u.s("uid"), "lesson_id", r.p("lesson_id"), "serial", r.p("serial"),
                "read_id", r.p("read_id"), "record_time", r.p("record_time"), "grade", r.p("grade"), "bytes", media.length, "time", Store.now()));
        return Reply.ok("上传成功", "");
    }

    public static Object uploadLog(Request r) {
        r.store.uploads.add(JsonMap.of("kind", "speech_log", "record_id", r.p("record_id"), "request_id", r.p("request_id"), "time", Store.now()));
        return "";
    }
}
