/*
 * Models a three-level tree of name and id nodes, plus a version string and a flat list of name-id
 * levels. Each CitysBean holds SubBeanX children, which in turn hold SubBean leaves. Lists are
 * stored by reference, so code that edits a returned list changes the bean. Any list stays null
 * until it is set.
 */
package cn.alrano.m.model;

import java.util.List;

public class CityBean {
    /**
     * Kept as an unparsed string; comparing versions is up to the caller.
     */
    private String version;
    /**
     * Separate from the tree: LevelBean entries are not linked to any node here.
     */
    private List<LevelBean> level;
    private List<CitysBean> citys;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public void setLevel(List<LevelBean> level) {
        this.level = level;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    public static class LevelBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Top tree node; its sub list holds the second level.
     */
    public static class CitysBean {
        private String name;
        private String id;
        private List<SubBeanX> sub;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<SubBeanX> getSub() {
            return sub;
        }

        public void setSub(List<SubBeanX> sub) {
            this.sub = sub;
        }

        /**
         * Second level; it shares the field name sub with its parent but holds SubBean leaves.
         */
        public static class SubBeanX {
            private String name;
            private String id;
            private List<SubBean> sub;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<SubBean> getSub() {
                return sub;
            }

            public void setSub(List<SubBean> sub) {
                this.sub = sub;
            }

            /**
             * Leaf level with a name and an id only, and no further children.
             */
            public static class SubBean {
                private String name;
                private String id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
