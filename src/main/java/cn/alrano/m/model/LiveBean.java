/*
 * Models the video and audio halves of a live configuration as two separate Parcelable beans
 * nested in an otherwise empty holder. Neither bean writes its fields one by one. writeToParcel
 * turns the whole bean, nested lists and objects included, into one JSON string, and each CREATOR
 * reads that string back and rebuilds the bean with fastjson. Both directions go through the
 * public getters and setters, so a field added later needs both accessors or it is lost in
 * transit.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * live/liveConfig 返回的 "Video" / "Audio" 两部分 (fastjson 按 getter/setter 解析)
 * 传给 LessonFragment 时按 JSON 文本打包
 */
public class LiveBean {

    /**
     * Video half of the configuration; besides plain strings it nests a list of media URLs, a
     * channel status object and a baijiayun block.
     */
    public static class VideoBean implements Parcelable {
        /**
         * One MediaUrlBean per URL; left null when the value is never set.
         */
        private List<MediaUrlBean> media_url;
        private String channel_type;
        private ChannelStatusBean channel_status;
        private String background_url;
        private String platform_type;
        private BaijiayunBean baijiayun;
        private String lesson_id;
        private String channel_id;
        /**
         * timeout is kept as text while play_time below is an int, so a missing play_time reads as
         * 0.
         */
        private String timeout;
        private int play_time;
        private String lesson_title;
        private String title;
        private String live_time;
        private String intro_url;

        /**
         * Needed so fastjson can create an empty bean in createFromParcel before it calls the
         * setters.
         */
        public VideoBean() {
        }

        public List<MediaUrlBean> getMedia_url() {
            return media_url;
        }

        public void setMedia_url(List<MediaUrlBean> media_url) {
            this.media_url = media_url;
        }

        public String getChannel_type() {
            return channel_type;
        }

        public void setChannel_type(String channel_type) {
            this.channel_type = channel_type;
        }

        public ChannelStatusBean getChannel_status() {
            return channel_status;
        }

        public void setChannel_status(ChannelStatusBean channel_status) {
            this.channel_status = channel_status;
        }

        public String getBackground_url() {
            return background_url;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }

        public String getPlatform_type() {
            return platform_type;
        }

        public void setPlatform_type(String platform_type) {
            this.platform_type = platform_type;
        }

        public BaijiayunBean getBaijiayun() {
            return baijiayun;
        }

        public void setBaijiayun(BaijiayunBean baijiayun) {
            this.baijiayun = baijiayun;
        }

        public String getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public int getPlay_time() {
            return play_time;
        }

        public void setPlay_time(int play_time) {
            this.play_time = play_time;
        }

        public String getLesson_title() {
            return lesson_title;
        }

        public void setLesson_title(String lesson_title) {
            this.lesson_title = lesson_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public String getIntro_url() {
            return intro_url;
        }

        public void setIntro_url(String intro_url) {
            this.intro_url = intro_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes exactly one string, so createFromParcel must read exactly one. The flags are
            // ignored. Any property without a getter is left out of the JSON and comes back at its
            // default.
            dest.writeString(JSON.toJSONString(this));
        }

        public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
            @Override
            public VideoBean createFromParcel(Parcel in) {
                // Reads the single JSON string written by writeToParcel and parses it back through
                // the no-arg constructor and the setters.
                return JSON.parseObject(in.readString(), VideoBean.class);
            }

            @Override
            public VideoBean[] newArray(int size) {
                // Returns an array of null slots for the framework to fill.
                return new VideoBean[size];
            }
        };

        /**
         * Plain holder, not Parcelable; it crosses a parcel only as part of the enclosing bean's
         * JSON text.
         */
        public static class MediaUrlBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * The status is an int, so an absent value and an explicit 0 look the same after parsing.
         */
        public static class ChannelStatusBean {
            private int status;
            private String status_desc;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatus_desc() {
                return status_desc;
            }

            public void setStatus_desc(String status_desc) {
                this.status_desc = status_desc;
            }
        }

        /**
         * Keeps its own background_url, separate from the one on VideoBean.
         */
        public static class BaijiayunBean {
            private String background_url;
            private String private_domain;
            private String student_code;
            private String student_name;

            public String getBackground_url() {
                return background_url;
            }

            public void setBackground_url(String background_url) {
                this.background_url = background_url;
            }

            public String getPrivate_domain() {
                return private_domain;
            }

            public void setPrivate_domain(String private_domain) {
                this.private_domain = private_domain;
            }

            public String getStudent_code() {
                return student_code;
            }

            public void setStudent_code(String student_code) {
                this.student_code = student_code;
            }

            public String getStudent_name() {
                return student_name;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }
        }
    }

    /**
     * Audio half, parcelled by the same one-JSON-string scheme as VideoBean.
     */
    public static class AudioBean implements Parcelable {
        private String channel_id;
        private String lesson_type;
        /**
         * An int flag that reads as 0 when absent.
         */
        private int ppt_auto;
        private List<UrlBean> url;
        private String lesson_id;
        private String channel_type;
        private String title;
        private String lesson_title;

        public AudioBean() {
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getLesson_type() {
            return lesson_type;
        }

        public void setLesson_type(String lesson_type) {
            this.lesson_type = lesson_type;
        }

        public int getPpt_auto() {
            return ppt_auto;
        }

        public void setPpt_auto(int ppt_auto) {
            this.ppt_auto = ppt_auto;
        }

        public List<UrlBean> getUrl() {
            return url;
        }

        public void setUrl(List<UrlBean> url) {
            this.url = url;
        }

        public String getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
        }

        public String getChannel_type() {
            return channel_type;
        }

        public void setChannel_type(String channel_type) {
            this.channel_type = channel_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLesson_title() {
            return lesson_title;
        }

        public void setLesson_title(String lesson_title) {
            this.lesson_title = lesson_title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same as VideoBean: the whole bean goes out as one JSON string and the flags are
            // ignored.
            dest.writeString(JSON.toJSONString(this));
        }

        public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
            @Override
            public AudioBean createFromParcel(Parcel in) {
                // Rebuilds the bean from the single string written above.
                return JSON.parseObject(in.readString(), AudioBean.class);
            }

            @Override
            public AudioBean[] newArray(int size) {
                return new AudioBean[size];
            }
        };

        /**
         * Plain holder that travels inside the JSON text, like MediaUrlBean.
         */
        public static class UrlBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
