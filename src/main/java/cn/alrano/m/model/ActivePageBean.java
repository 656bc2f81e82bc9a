/*
 * Holds one page's description: phrase, title, rules, image and intro text, plus an award section
 * with friend_num, lack_num and a list of entries, each a date and a nick name. Every value is a
 * String or a nested object, and the nested classes are static, so they can be built without an
 * outer instance.
 */
package cn.alrano.m.model;

import java.util.List;

public class ActivePageBean {
    private String phrase;
    private String title;
    private String rules;
    private String img;
    private String intro_text;
    /**
     * Null until set, so callers reach the entry list through two levels that may be null.
     */
    private AwardListBean award_list;

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntro_text() {
        return intro_text;
    }

    public void setIntro_text(String intro_text) {
        this.intro_text = intro_text;
    }

    public AwardListBean getAward_list() {
        return award_list;
    }

    public void setAward_list(AwardListBean award_list) {
        this.award_list = award_list;
    }

    public static class AwardListBean {
        /**
         * Counts are kept as Strings; callers must parse them before any arithmetic, and a missing
         * value stays null.
         */
        private String friend_num;
        private String lack_num;
        /**
         * Null until set; there is no empty-list default.
         */
        private List<ListBean> list;

        public String getFriend_num() {
            return friend_num;
        }

        public void setFriend_num(String friend_num) {
            this.friend_num = friend_num;
        }

        public String getLack_num() {
            return lack_num;
        }

        public void setLack_num(String lack_num) {
            this.lack_num = lack_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Plain text; no date format is enforced here.
             */
            private String date;
            private String nick_name;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }
        }
    }
}
