/*
 * The bought screen's menu: a title and a list of MenuItem entries, stored in a field named label.
 * Each MenuItem has text fields (title, label, number, img, link), a selected flag, a webContent
 * flag and a list of FiltrateBean name/type pairs. MenuItem and FiltrateBean implement
 * Serializable, so a MenuItem and its filters can go through Java serialization. BoughtMenuModel
 * itself does not implement Serializable.
 */
package cn.alrano.m.v43;

import java.util.List;
import java.io.Serializable;

public class BoughtMenuModel {
    private String title;
    /**
     * Holds the MenuItem list, not a text label, and stays null until setLabel is called.
     */
    private List<MenuItem> label;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MenuItem> getLabel() {
        return label;
    }

    public void setLabel(List<MenuItem> label) {
        this.label = label;
    }

    public static class MenuItem implements Serializable {
        private String title;
        private String label;
        /**
         * number is kept as a String, so no parsing or range check happens here.
         */
        private String number;
        private String img;
        private String link;
        private boolean selected;
        private boolean webContent;
        /**
         * Java serialization also needs the runtime List object to be serializable, as ArrayList
         * is, in addition to each FiltrateBean. The list is null until setFiltrate runs.
         */
        private List<FiltrateBean> filtrate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean getWebContent() {
            return webContent;
        }

        public void setWebContent(boolean webContent) {
            this.webContent = webContent;
        }

        public List<FiltrateBean> getFiltrate() {
            return filtrate;
        }

        public void setFiltrate(List<FiltrateBean> filtrate) {
            this.filtrate = filtrate;
        }

        public static class FiltrateBean implements Serializable {
            private String name;
            private String type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
