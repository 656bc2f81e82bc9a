/*
 * Data holder with three top-level fields (back, lesson_id and the is_subscribe flag) and a nested
 * LayerBean holding arrange_type and channel_id. Having only the default constructor, it is filled
 * through its setters.
 */
package cn.alrano.m.model;

public class PurchaseHeader {

    private String back;
    private String lesson_id;
    private boolean is_subscribe;
    private LayerBean layer;

    @Override
    public String toString() {
        return "PurchaseHeader{" +
                "back='" + back + '\'' +
                ", lesson_id='" + lesson_id + '\'' +
                ", is_subscribe=" + is_subscribe +
                ", layer=" + layer +
                '}';
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    /**
     * The boolean getter is named is_subscribe() rather than using a get or is prefix.
     */
    public boolean is_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public LayerBean getLayer() {
        return layer;
    }

    public void setLayer(LayerBean layer) {
        this.layer = layer;
    }

    /**
     * Being static, it can be created without an enclosing PurchaseHeader instance.
     */
    public static class LayerBean {

        private int arrange_type;
        private String channel_id;

        public int getArrange_type() {
            return arrange_type;
        }

        public void setArrange_type(int arrange_type) {
            this.arrange_type = arrange_type;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }
    }
}
