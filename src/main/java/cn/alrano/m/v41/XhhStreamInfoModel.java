/*
 * Holds the details of one stream as plain string fields plus a nested BookLive record, which in
 * turn nests a Countdown of day, hours and minute strings. Each field is reached only through a
 * getter and setter whose names mirror the snake_case field name. BookLive and Countdown are
 * non-static inner classes, so each instance keeps a reference to the object that created it and
 * must be made through one, as in info.new BookLive(). Serializing a BookLive or Countdown
 * therefore also writes its enclosing object, which works because all three classes implement
 * Serializable.
 */
package cn.alrano.m.v41;

import java.io.Serializable;

public class XhhStreamInfoModel implements Serializable {

    private String channel_id;
    private String lesson_title;
    private String title;
    /**
     * Null until set, so callers reading booking or countdown data through it must check it first.
     */
    private BookLive book_live;
    private String lesson_id;
    /**
     * Top-level live time; BookLive has its own live_time field, and the two are set
     * independently.
     */
    private String live_time;
    private String background_url;
    private String type;
    private String content_id;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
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

    public BookLive getBook_live() {
        return book_live;
    }

    public void setBook_live(BookLive book_live) {
        this.book_live = book_live;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    /**
     * Booking and redirect data for the stream; its fields are declared between the accessors but
     * are ordinary private fields of this inner class.
     */
    public class BookLive implements Serializable {
        private String book_live_status;

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        private String poster;
        /**
         * A primitive, so it reads false until set, unlike the String fields beside it, which read
         * null.
         */
        private boolean live_status;

        public boolean isLive_status() {
            return live_status;
        }

        public void setLive_status(boolean live_status) {
            this.live_status = live_status;
        }

        public String getRedirect_type() {
            return redirect_type;
        }

        public void setRedirect_type(String redirect_type) {
            this.redirect_type = redirect_type;
        }

        public String getRedirect_content() {
            return redirect_content;
        }

        public void setRedirect_content(String redirect_content) {
            this.redirect_content = redirect_content;
        }

        public Countdown getCount_down() {
            return count_down;
        }

        public void setCount_down(Countdown count_down) {
            this.count_down = count_down;
        }

        private String redirect_type;
        private String redirect_content;
        private Countdown count_down;
        private String live_time;
        /**
         * Kept as text; no parsing or range check happens in this class.
         */
        private String number;

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getBook_live_status() {
            return book_live_status;
        }

        public void setBook_live_status(String book_live_status) {
            this.book_live_status = book_live_status;
        }

        /**
         * Each part is a separate string and nothing here combines day, hours and minute, so a
         * caller that needs a duration must parse them itself.
         */
        public class Countdown implements Serializable {

            private String day;
            private String hours;
            private String minute;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getHours() {
                return hours;
            }

            public void setHours(String hours) {
                this.hours = hours;
            }

            public String getMinute() {
                return minute;
            }

            public void setMinute(String minute) {
                this.minute = minute;
            }
        }
    }
}
