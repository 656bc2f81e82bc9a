/*
 * Models nested id-name option lists in five parts. CategoryBean and GradeBean both hold lists of
 * CategoryBean.DataBean, which are id-name pairs with a click flag. FiltrateBean holds DataBeanXX
 * groups, each with a type, a name and its own DataBeanX options carrying an xuanZhong flag.
 * NewestBean and HottestBean are single id-name pairs. Both flags start false and are stored on
 * the option objects themselves, so that state travels with the lists the getters hand out.
 */
package cn.alrano.m.model;

import java.util.List;

public class FenLeiBean {
    /**
     * Each of the five parts is null until set; nothing here fills in defaults.
     */
    private CategoryBean category;
    private GradeBean grade;
    private FiltrateBean filtrate;
    private NewestBean newest;
    private HottestBean hottest;

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    public FiltrateBean getFiltrate() {
        return filtrate;
    }

    public void setFiltrate(FiltrateBean filtrate) {
        this.filtrate = filtrate;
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

    /**
     * A named list of id-name options; GradeBean reuses the same DataBean type.
     */
    public static class CategoryBean {
        private String name;
        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String name;
            /**
             * Starts false and changes only through setClick; no rule here limits how many options
             * are set at once.
             */
            private boolean click;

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

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }

    /**
     * Reuses CategoryBean.DataBean rather than a type of its own, so a change to that class
     * changes both lists.
     */
    public static class GradeBean {
        private String type;
        /**
         * Shared by reference, so flags set on its elements are seen wherever the list is held.
         */
        private List<CategoryBean.DataBean> data;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<CategoryBean.DataBean> getData() {
            return data;
        }

        public void setData(List<CategoryBean.DataBean> data) {
            this.data = data;
        }
    }

    /**
     * Has two levels: each DataBeanXX group holds its own DataBeanX list.
     */
    public static class FiltrateBean {
        private String name;
        private List<DataBeanXX> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DataBeanXX> getData() {
            return data;
        }

        public void setData(List<DataBeanXX> data) {
            this.data = data;
        }

        /**
         * A group with a type string and a name; its options sit in data.
         */
        public static class DataBeanXX {
            private String type;
            private String name;
            private List<DataBeanX> data;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            public static class DataBeanX {
                private String id;
                private String name;
                /**
                 * A per-option flag, false until set; nothing here clears sibling flags when one
                 * is set.
                 */
                private boolean xuanZhong;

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

                public boolean isXuanZhong() {
                    return xuanZhong;
                }

                public void setXuanZhong(boolean xuanZhong) {
                    this.xuanZhong = xuanZhong;
                }
            }
        }
    }

    /**
     * A single id-name pair, not a list; HottestBean has the same shape but is a separate type.
     */
    public static class NewestBean {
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
     * Same fields as NewestBean, but the two are not interchangeable in Java, since neither
     * extends the other.
     */
    public static class HottestBean {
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
}
