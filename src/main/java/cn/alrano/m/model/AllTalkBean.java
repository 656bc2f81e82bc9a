/*
 * Models a comment list reply as a status flag and a data object holding two lists of the same
 * entry type, newest and hotest, plus a next flag. Each entry carries its id, content, count,
 * goods_id, headimgurl, nickname, an is_already flag and a sub list of lighter entries with only
 * nickname and content. Field names match the reply's keys as spelled, hotest included, so
 * renaming a field breaks the mapping.
 */
package cn.alrano.m.model;

import java.util.List;

/**
 * Comment list reply (item / lesson / albumlesson getAllComments), read by Gson:
 * {status, data:{newest:[…], hotest:[…], next}}. The comment items are also parsed alone with fastjson.
 */
public class AllTalkBean {
    /**
     * A reply without this key leaves it false.
     */
    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both lists use NewestBean, so code that handles one entry handles either list; a list
         * whose key is absent stays null.
         */
        private List<NewestBean> newest;
        private List<NewestBean> hotest;
        private boolean next;

        public List<NewestBean> getNewest() {
            return newest;
        }

        public void setNewest(List<NewestBean> newest) {
            this.newest = newest;
        }

        public List<NewestBean> getHotest() {
            return hotest;
        }

        public void setHotest(List<NewestBean> hotest) {
            this.hotest = hotest;
        }

        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        /**
         * A reply under a comment.
         */
        public static class NewestBean {
            /**
             * The id stays a String even when its value is numeric.
             */
            private String id;
            private String content;
            private int count;
            private String goods_id;
            private String headimgurl;
            private String nickname;
            private boolean is_already;
            /**
             * Nested entries under this one, each only a nickname and content; null when the key
             * is absent.
             */
            private List<SubBeanX> sub;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public boolean isIs_already() {
                return is_already;
            }

            public void setIs_already(boolean is_already) {
                this.is_already = is_already;
            }

            public List<SubBeanX> getSub() {
                return sub;
            }

            public void setSub(List<SubBeanX> sub) {
                this.sub = sub;
            }

            /**
             * Static with an implicit no-arg constructor, so a parser can create it without an
             * enclosing instance.
             */
            public static class SubBeanX {
                private String nickname;
                private String content;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
