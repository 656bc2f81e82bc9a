/*
 * Holds one parsed home-module response in seven top-level fields, each either a list of items or
 * a single wrapper object. The fields are reached only through plain getters and setters, which do
 * no checks and make no copies. The nested static classes are the item shapes: Location2Bean is
 * reached through location_2 and through both icon lists of LocationNew2BeanBean, and
 * Location4Bean is reached through Location6Bean.data_list. V3LabelBean, V32LabelBean,
 * Location8Bean and Location13Bean are held by no field here and stand on their own. Every scalar
 * value, including prices, counts and timeouts, is kept as a String, so any numeric use needs
 * parsing by the caller.
 */
package cn.alrano.m.model;

import java.io.Serializable;
import java.util.List;

/**
 * Home module payloads (faxian/getModuleListData, "location_N" keys) and the item shapes the home,
 * category and custom-list screens parse from them; field names are the JSON keys.
 */
/**
 * Card item (also the "list" of faxian/getCustomList).
 */
public class FirstPagerModuleBean {
    /**
     * A field that is never set stays null, and each getter returns it as is, so a missing section
     * shows up as null rather than as an empty list and callers must null-check it first.
     */
    private List<Location1Bean> location_1;
    /**
     * Uses the same item class as LocationNew2BeanBean's big_icon and icon lists, so code written
     * against Location2Bean handles all three lists.
     */
    private List<Location2Bean> location_2;
    private List<Location3Bean> location_3;
    /**
     * A single object rather than a list, because it bundles two image lists with one background
     * color that applies to both.
     */
    private Location5Bean location_5;
    /**
     * Its items sit one level down, in getLocation_6().getData_list(), and either step can return
     * null.
     */
    private Location6Bean location_6;
    private Location11Bean location_11;
    /**
     * The only camelCase field name among the snake_case ones; its getter and setter follow that
     * spelling, so the property is named locationNew2Bean.
     */
    private LocationNew2BeanBean locationNew2Bean;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<Location1Bean> getLocation_1() {
        return location_1;
    }

    /**
     * Keeps the caller's list by reference, so changes the caller makes to that list later also
     * show up here.
     */
    public void setLocation_1(List<Location1Bean> location_1) {
        this.location_1 = location_1;
    }

    public List<Location2Bean> getLocation_2() {
        return location_2;
    }

    public void setLocation_2(List<Location2Bean> location_2) {
        this.location_2 = location_2;
    }

    public List<Location3Bean> getLocation_3() {
        return location_3;
    }

    public void setLocation_3(List<Location3Bean> location_3) {
        this.location_3 = location_3;
    }

    public Location5Bean getLocation_5() {
        return location_5;
    }

    public void setLocation_5(Location5Bean location_5) {
        this.location_5 = location_5;
    }

    public Location6Bean getLocation_6() {
        return location_6;
    }

    public void setLocation_6(Location6Bean location_6) {
        this.location_6 = location_6;
    }

    public Location11Bean getLocation_11() {
        return location_11;
    }

    public void setLocation_11(Location11Bean location_11) {
        this.location_11 = location_11;
    }

    public LocationNew2BeanBean getLocationNew2Bean() {
        return locationNew2Bean;
    }

    public void setLocationNew2Bean(LocationNew2BeanBean locationNew2Bean) {
        this.locationNew2Bean = locationNew2Bean;
    }

    /**
     * Extends BannerItemEntity, so it carries the inherited fields and can be passed wherever a
     * BannerItemEntity is expected; it adds only an image and a background color.
     */
    public static class Location1Bean extends BannerItemEntity {
        private String img;
        private String background_color;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }
    }

    /**
     * An entry item of seven string fields. It is the element type of location_2 and of both
     * LocationNew2BeanBean lists, so a change to it affects all three.
     */
    public static class Location2Bean {
        private String id;
        private String title;
        private String img_url;
        private String type;
        private String object_id;
        private String target_url;
        private String redirect_content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getTarget_url() {
            return target_url;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }

        public String getRedirect_content() {
            return redirect_content;
        }

        public void setRedirect_content(String redirect_content) {
            this.redirect_content = redirect_content;
        }

        /**
         * Nested inside Location2Bean by name only: Location2Bean has no field of this type, so a
         * Location2Bean never carries one. It groups one category selector, one newest selector,
         * one hottest selector and a list of filter entries.
         */
        public static class V3LabelBean {
            private CategoryBean category;
            private NewestBean newest;
            private HottestBean hottest;
            /**
             * Reuses NewestBean as its element type, so each filter entry carries only an id and a
             * type, the same shape as newest.
             */
            private List<NewestBean> filtrate;

            public CategoryBean getCategory() {
                return category;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public NewestBean getNewest() {
                return newest;
            }

            public void setNewest(NewestBean newest) {
                this.newest = newest;
            }

            public HottestBean getHottest() {
                return hottest;
            }

            public void setHottest(HottestBean hottest) {
                this.hottest = hottest;
            }

            public List<NewestBean> getFiltrate() {
                return filtrate;
            }

            public void setFiltrate(List<NewestBean> filtrate) {
                this.filtrate = filtrate;
            }

            public static class CategoryBean {
                private String id;
                private String name;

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
            }

            /**
             * Must stay Serializable. V32LabelBean, which is itself Serializable, holds one of
             * these as customlist, and serializing that object would throw
             * NotSerializableException otherwise. No serialVersionUID is declared, so adding or
             * renaming a field makes copies written earlier fail to read back.
             */
            public static class NewestBean implements Serializable {
                private String id;
                private String type;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Carries only an id, unlike NewestBean, which also has a type.
             */
            public static class HottestBean {
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        /**
         * Serializable, and both of its field types are Serializable too, so Java serialization
         * can write the whole object graph. With no declared serialVersionUID, the JVM derives one
         * from the class shape, and any field change makes older serialized copies fail with
         * InvalidClassException.
         */
        public static class V32LabelBean implements Serializable {
            /**
             * Typed with the qualified V3LabelBean.NewestBean, the same class V3LabelBean uses, so
             * one value can move between the two label shapes without conversion.
             */
            private V3LabelBean.NewestBean customlist;
            /**
             * A single FiltrateBean here, unlike V3LabelBean's filtrate, which is a list of
             * NewestBean; code reading one shape cannot read the other.
             */
            private FiltrateBean filtrate;

            public V3LabelBean.NewestBean getCustomlist() {
                return customlist;
            }

            public void setCustomlist(V3LabelBean.NewestBean customlist) {
                this.customlist = customlist;
            }

            public FiltrateBean getFiltrate() {
                return filtrate;
            }

            public void setFiltrate(FiltrateBean filtrate) {
                this.filtrate = filtrate;
            }

            /**
             * Four filter criteria, all held as text. The price is a String, so comparing a range
             * or an amount means parsing it first, and a key that is absent leaves null.
             */
            public static class FiltrateBean implements Serializable {
                private String cid_new;
                private String fixation;
                private String price;
                private String type;

                public String getCid_new() {
                    return cid_new;
                }

                public void setCid_new(String cid_new) {
                    this.cid_new = cid_new;
                }

                public String getFixation() {
                    return fixation;
                }

                public void setFixation(String fixation) {
                    this.fixation = fixation;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * The timeout is kept as a String and nothing here parses or validates it. Code that counts
     * down from it must handle null and non-numeric text itself.
     */
    public static class Location3Bean {
        private String id;
        private String title;
        private String timeout;
        private String redirect_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String getRedirect_id() {
            return redirect_id;
        }

        public void setRedirect_id(String redirect_id) {
            this.redirect_id = redirect_id;
        }
    }

    /**
     * FirstPagerModuleBean does not hold this type directly; it arrives only as an element of
     * Location6Bean.data_list. It keeps price and inline_price as two separate strings, and
     * nothing in this class interprets click_type, redirect_type or redirect_content.
     */
    public static class Location4Bean {
        private String id;
        private String type;
        private String title;
        private String short_title;
        private String comment;
        private String angle;
        private String color;
        private String img;
        private String price;
        private String inline_price;
        private String album_id;
        private String lesson_id;
        private String click_type;
        private String redirect_type;
        private String redirect_content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShort_title() {
            return short_title;
        }

        public void setShort_title(String short_title) {
            this.short_title = short_title;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAngle() {
            return angle;
        }

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getInline_price() {
            return inline_price;
        }

        public void setInline_price(String inline_price) {
            this.inline_price = inline_price;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }

        public String getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
        }

        public String getClick_type() {
            return click_type;
        }

        public void setClick_type(String click_type) {
            this.click_type = click_type;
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
    }

    /**
     * Groups two image lists with one shared background color. The two lists are independent, so
     * their sizes need not match and either may be null while the other is filled.
     */
    public static class Location5Bean {
        private List<Img34Bean> img_3_4;
        private List<Img21Bean> img_2_1;
        private String background_color;

        public List<Img34Bean> getImg_3_4() {
            return img_3_4;
        }

        public void setImg_3_4(List<Img34Bean> img_3_4) {
            this.img_3_4 = img_3_4;
        }

        public List<Img21Bean> getImg_2_1() {
            return img_2_1;
        }

        public void setImg_2_1(List<Img21Bean> img_2_1) {
            this.img_2_1 = img_2_1;
        }

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }

        /**
         * Extends BannerItemEntity and adds a title and an angle string to the image, so it has
         * more to show than Img21Bean.
         */
        public static class Img34Bean extends BannerItemEntity {
            private String img;
            private String title;
            private String angle;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAngle() {
                return angle;
            }

            public void setAngle(String angle) {
                this.angle = angle;
            }
        }

        /**
         * Extends BannerItemEntity with only an image string, the smallest of the banner-derived
         * shapes here.
         */
        public static class Img21Bean extends BannerItemEntity {
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }

    /**
     * A wrapper that holds one list, so callers need two null checks, one for this object and one
     * for data_list.
     */
    public static class Location6Bean {
        private List<Location4Bean> data_list;

        public List<Location4Bean> getData_list() {
            return data_list;
        }

        public void setData_list(List<Location4Bean> data_list) {
            this.data_list = data_list;
        }
    }

    /**
     * Held by no field of FirstPagerModuleBean. Like Location1Bean it extends BannerItemEntity,
     * but it adds type, title, content title, intro and angle, and names its image img_url where
     * Location1Bean uses img.
     */
    public static class Location8Bean extends BannerItemEntity {
        private String type;
        private String title;
        private String content_title;
        private String content_intro;
        private String angle;
        private String img_url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent_title() {
            return content_title;
        }

        public void setContent_title(String content_title) {
            this.content_title = content_title;
        }

        public String getContent_intro() {
            return content_intro;
        }

        public void setContent_intro(String content_intro) {
            this.content_intro = content_intro;
        }

        public String getAngle() {
            return angle;
        }

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * A wrapper around one list of DataListBean, reached through getLocation_11().getData_list();
     * both steps can be null.
     */
    public static class Location11Bean {
        private List<DataListBean> data_list;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        public static class DataListBean {
            private String id;
            private String info_type;
            private String title;
            private String img;
            private String author;
            /**
             * The listen count is kept as text, so it can be shown as given. Arithmetic or sorting
             * needs parsing first: sorting the raw strings puts "100" before "20", because the
             * comparison goes character by character.
             */
            private String listen_cnt;
            /**
             * Kept exactly as received; nothing here parses or formats the date.
             */
            private String date;
            private String angle;
            private String redirect_type;
            private String redirect_content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInfo_type() {
                return info_type;
            }

            public void setInfo_type(String info_type) {
                this.info_type = info_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getListen_cnt() {
                return listen_cnt;
            }

            public void setListen_cnt(String listen_cnt) {
                this.listen_cnt = listen_cnt;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getAngle() {
                return angle;
            }

            public void setAngle(String angle) {
                this.angle = angle;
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
        }
    }

    /**
     * Held by no field here. It has the same display and redirect fields as Location4Bean, without
     * id, type, color, inline_price, album_id, lesson_id and click_type.
     */
    public static class Location13Bean {
        private String title;
        private String short_title;
        private String angle;
        private String comment;
        private String price;
        private String img;
        private String redirect_type;
        private String redirect_content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShort_title() {
            return short_title;
        }

        public void setShort_title(String short_title) {
            this.short_title = short_title;
        }

        public String getAngle() {
            return angle;
        }

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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
    }

    /**
     * Two lists of the same Location2Bean shape, told apart only by field name. A caller that
     * shows both must handle each being null or empty on its own.
     */
    public static class LocationNew2BeanBean {
        private List<Location2Bean> big_icon;
        private List<Location2Bean> icon;

        public List<Location2Bean> getBig_icon() {
            return big_icon;
        }

        public void setBig_icon(List<Location2Bean> big_icon) {
            this.big_icon = big_icon;
        }

        public List<Location2Bean> getIcon() {
            return icon;
        }

        public void setIcon(List<Location2Bean> icon) {
            this.icon = icon;
        }
    }
}
