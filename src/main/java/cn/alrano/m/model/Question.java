/*
 * Models a question set: three star-count strings, gid, interaction__list_id and a list of topics,
 * each topic with its own list of options. The outer class is a plain bean, while TopicListBean
 * and JsonOptionBean implement Parcelable. A single topic together with its options can therefore
 * be flattened into an Android Parcel and rebuilt, but the outer object cannot. Each writeToParcel
 * writes its fields in a fixed order that the matching protected Parcel constructor reads back in
 * that same order. The CREATOR objects are how the platform and createTypedArrayList reach those
 * constructors.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Question {

    /**
     * The star counts are stored as text, so a caller needing numbers must parse them and cope
     * with null.
     */
    private String star_1_num;
    private String star_2_num;
    private String star_3_num;
    private String gid;
    private String interaction__list_id;
    private List<TopicListBean> topic_list;
    public String getInteraction__list_id() {
        return interaction__list_id;
    }

    public void setInteraction__list_id(String interaction__list_id) {
        this.interaction__list_id = interaction__list_id;
    }
    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getStar_1_num() {
        return star_1_num;
    }

    public void setStar_1_num(String star_1_num) {
        this.star_1_num = star_1_num;
    }

    public String getStar_2_num() {
        return star_2_num;
    }

    public void setStar_2_num(String star_2_num) {
        this.star_2_num = star_2_num;
    }

    public String getStar_3_num() {
        return star_3_num;
    }

    public void setStar_3_num(String star_3_num) {
        this.star_3_num = star_3_num;
    }

    /**
     * Returns the stored list itself, not a copy; a null list is passed through as null.
     */
    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicListBean> topic_list) {
        this.topic_list = topic_list;
    }

    /**
     * Holds one topic: title, answer, id, type, media text and its options list, all kept exactly
     * as set, with no check that answer matches any option.
     */
    public static class TopicListBean implements Parcelable {

        private String topic_title;
        private String answer;
        private String topic_id;
        private String topic_type;
        private String media;
        private List<JsonOptionBean> json_option;

        public String getTopic_type() {
            return topic_type;
        }

        public void setTopic_type(String topic_type) {
            this.topic_type = topic_type;
        }

        public String getMedia() {
            return media;
        }

        public void setMedia(String media) {
            this.media = media;
        }



        public String getTopic_title() {
            return topic_title;
        }

        public void setTopic_title(String topic_title) {
            this.topic_title = topic_title;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public List<JsonOptionBean> getJson_option() {
            return json_option;
        }

        public void setJson_option(List<JsonOptionBean> json_option) {
            this.json_option = json_option;
        }


        public TopicListBean() {
        }

        @Override

        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor exactly,
            // since a Parcel stores values by position, not by name; adding a field on only one
            // side would shift every later read.
            dest.writeString(this.topic_title);
            dest.writeString(this.answer);
            dest.writeString(this.topic_id);
            dest.writeString(this.topic_type);
            dest.writeString(this.media);
            // writeTypedList writes the element count and then each JsonOptionBean through its own
            // writeToParcel, so the option order is kept.
            dest.writeTypedList(this.json_option);
        }

        protected TopicListBean(Parcel in) {
            this.topic_title = in.readString();
            this.answer = in.readString();
            this.topic_id = in.readString();
            this.topic_type = in.readString();
            this.media = in.readString();
            // createTypedArrayList uses JsonOptionBean.CREATOR to rebuild each option and returns
            // a new ArrayList, so the restored list is a separate object from the one written.
            this.json_option = in.createTypedArrayList(JsonOptionBean.CREATOR);
        }

        public static final Parcelable.Creator<TopicListBean> CREATOR = new Parcelable.Creator<TopicListBean>() {
            @Override
            public TopicListBean createFromParcel(Parcel source) {
                return new TopicListBean(source);
            }

            @Override
            public TopicListBean[] newArray(int size) {
                return new TopicListBean[size];
            }
        };

        /**
         * Zero says no special objects such as file descriptors are in the flattened form.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public static class JsonOptionBean implements Parcelable {
            private String id;
            private String name;
            private String option_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOption_id() {
                return option_id;
            }

            public void setOption_id(String option_id) {
                this.option_id = option_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order id, name, option_id must stay matched with the three reads in the
                // Parcel constructor below.
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.option_id);
            }

            public JsonOptionBean() {
            }

            protected JsonOptionBean(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.option_id = in.readString();
            }

            public static final Parcelable.Creator<JsonOptionBean> CREATOR = new Parcelable.Creator<JsonOptionBean>() {
                @Override
                public JsonOptionBean createFromParcel(Parcel source) {
                    return new JsonOptionBean(source);
                }

                @Override
                public JsonOptionBean[] newArray(int size) {
                    return new JsonOptionBean[size];
                }
            };
        }
    }
}
