// Stand-in for the app's backend: the _c=live controller (live channels, bookings, room config).
package backend.actions;

import backend.JsonMap;
import backend.Reply;
import backend.Request;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

public class LiveActions {
    static String liveTime(JsonMap c) {
        return Store.date(c.i("day")) + " " + c.s("hour");
    }

    static boolean booked(Request r, JsonMap c) {
        JsonMap u = r.userOrNull();
        return u != null && r.store.bookings.contains(c.s("id") + "|" + u.s("uid"));
    }

    /** LiveInfo / LiveItemInfo for a channel. */
    static JsonMap liveInfo(Request r, JsonMap c) {
        return JsonMap.of("channel_id", c.s("id"), "lesson_id", c.s("lesson_id"), "title", c.s("title"), "teacher", c.s("teacher"),
                "live_time", liveTime(c), "logo", c.s("logo"), "url", JsonMap.list(JsonMap.of("url", c.s("media"))), "list", JsonMap.list(),
                "lesson_type", lessonType(c.s("kind")), "book", booked(r, c) ? "1" : "0", "group", "", "book_link", "",
                "arrange_type", "1", "ppt_auto", 0, "live_client_select", "1", "client_config", JsonMap.of("url", ""));
    }

    /** The app's lesson_type: "2" audio, "1" video (Constants.AUDIO_TYPE / VIDEO_TYPE). */
    static String lessonType(String kind) {
        return kind.equals("audio") ? "2" : "1";
    }

    /** The room config: Video or Audio (capitalised keys), the IM group and the quiz flag. Video lessons of albums too. */
    public static Object liveConfig(Request r) {
        r.need("channel_id");
        JsonMap c = r.store.live(r.p("channel_id"));
        if (c == null) return lessonConfig(r);
        int st = c.i("status");
        JsonMap u = r.userOrNull();
        JsonMap video = JsonMap.of("channel_id", c.s("id"), "lesson_id", c.s("lesson_id"), "title", c.s("title"), "lesson_title", c.s("lesson_title"),
                "live_time", liveTime(c), "media_url", JsonMap.list(JsonMap.of("url", st == 2 ? c.s("media") : "")), "channel_type", c.s("channel_type"),
                "channel_status", JsonMap.of("status", st, "status_desc", st == 2 ? "直播中" : st == 1 ? "直播未开始，开播时间" + liveTime(c) : "直播已结束"),
                "background_url", c.s("logo"), "platform_type", "1", "timeout", String.valueOf(c.i("minutes") * 60), "play_time", 0, "intro_url", "https://m.storyapp.example/?_c=zhibo&_a=review&channel_id=" + c.s("id"),
                "type", "1", "content_id", c.s("lesson_id"), "baijiayun", JsonMap.of("background_url", "", "private_domain", "", "student_code", "", "student_name", u == null ? "" : u.s("nickname")),
                "book_live", JsonMap.of("book_live_status", bookStatus(r, c), "poster", c.s("logo"), "live_status", st == 2, "redirect_type", "5",
                        "redirect_content", c.s("id"), "count_down", JsonMap.of("day", String.valueOf(Math.max(0, c.i("day"))), "hours", "0", "minute", "0"),
                        "live_time", liveTime(c), "number", String.valueOf(bookCount(r, c))));
        JsonMap audio = JsonMap.of("channel_id", c.s("id"), "lesson_id", c.s("lesson_id"), "title", c.s("title"), "lesson_title", c.s("lesson_title"),
                "lesson_type", lessonType(c.s("kind")), "channel_type", c.s("channel_type"), "ppt_auto", 0, "url", JsonMap.list(JsonMap.of("url", st == 2 ? c.s("media") : "")));
        return JsonMap.of("Video", video, "Audio", audio, "Im", c.s("im"), "Ation", false);
    }

    /** A recorded video lesson played in the live screen; locked lessons are refused. */
    static Object lessonConfig(Request r) {
        JsonMap l = r.store.lesson(r.p("channel_id"));
        if (l == null) throw new Reply.Fail("直播不存在");
        JsonMap a = r.store.albumOf(l.s("id"));
        JsonMap v = r.store.lessonView(r.userOrNull(), a, l);
        if (v.b("is_lock")) throw new Reply.Fail("付费内容，请先购买");
        JsonMap video = JsonMap.of("channel_id", l.s("id"), "lesson_id", a.s("id"), "title", a.s("title"), "lesson_title", l.s("title"), "live_time", a.s("created"),
                "media_url", JsonMap.list(JsonMap.of("url", v.s("media"))), "channel_type", "1", "channel_status", JsonMap.of("status", 2, "status_desc", "回放"),
                "background_url", a.s("logo"), "platform_type", "1", "timeout", l.s("duration"), "play_time", v.i("listening_duration"), "intro_url", "",
                "type", "2", "content_id", a.s("id"));
        JsonMap audio = JsonMap.of("channel_id", l.s("id"), "lesson_id", a.s("id"), "title", a.s("title"), "lesson_title", l.s("title"), "lesson_type", lessonType(a.s("kind")),
                "channel_type", "1", "ppt_auto", 0, "url", JsonMap.list(JsonMap.of("url", v.s("media"))));
        return JsonMap.of("Video", video, "Audio", audio, "Im", "", "Ation", !r.store.seed.m("video_questions").m(l.s("id")).isEmpty());
    }

    /** The room's booking button: 2 booked; 1 not booked and no WeChat reminder bound yet; 0 not booked. */
    static String bookStatus(Request r, JsonMap c) {
        JsonMap u = r.userOrNull();
        return booked(r, c) ? "2" : u == null || u.s("wechat").isEmpty() ? "1" : "0";
    }

    static int bookCount(Request r, JsonMap c) {
        int n = 0;
        for (String b : r.store.bookings) if (b.startsWith(c.s("id") + "|")) n++;
        return n;
    }

    public static Object bookLiveChannel(Request r) {
        JsonMap u = r.user();
        JsonMap c = r.store.live(r.p("channel_id"));
        if (c == null) throw new Reply.Fail("直播不存在");
        if (c.i("status") == 2) throw new Reply.Fail("直播已开始，快去观看吧");
        if (!r.store.bookings.add(c.s("id") + "|" + u.s("uid"))) throw new Reply.Fail("您已预约过");
        return Reply.ok("预约成功，开播前会提醒您", "");
    }

    /** The live schedule: the first channel as banner, then today and later. Status: 1 live, 2 bookable, 3 booked; type: 1 preview, 2 live, 3 replay. */
    public static Object bookLiveList(Request r) {
        List<Object> today = new ArrayList<>(), later = new ArrayList<>();
        JsonMap banner = null;
        for (JsonMap c : r.store.seed.l("live")) {
            if (c.i("day") < 0) continue;
            String st = c.i("status") == 2 ? "1" : booked(r, c) ? "3" : "2";
            JsonMap row = JsonMap.of("title", c.s("title"), "desc", c.s("lesson_title"), "intro", c.s("teacher"), "img", c.s("logo"), "live_time", liveTime(c),
                    "type", c.i("status") == 2 ? "2" : c.i("status") == 3 ? "3" : "1", "angle", c.i("status") == 2 ? "直播中" : "", "angle_width", "0", "book_live_status", st,
                    "book_live_desc", st.equals("1") ? "进入直播" : st.equals("3") ? "已预约" : "预约", "redirect_type", "5", "redirect_content", c.s("id"));
            if (banner == null) banner = row;
            (c.i("day") == 0 ? today : later).add(row);
        }
        return JsonMap.of("banner", banner == null ? new JsonMap() : banner,
                "label", JsonMap.list(JsonMap.of("title", "今日直播", "data", today), JsonMap.of("title", "即将开播", "data", later)));
    }

    public static Object getPopup(Request r) {
        JsonMap p = r.store.seed.m("popups").m("live");
        return JsonMap.of("popup", p.isEmpty() ? new JsonMap() : DiscoverActions.popup(p));
    }
}
