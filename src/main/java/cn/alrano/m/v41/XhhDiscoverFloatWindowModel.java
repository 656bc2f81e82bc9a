/*
 * Holds four text fields for a floating window (style, style content, target type and target
 * content) with plain getters and setters and no other logic.
 */
package cn.alrano.m.v41;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be stored where Java serialization is required, such
 * as an Intent extra.
 */
public class XhhDiscoverFloatWindowModel implements Serializable {
    private String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyle_content() {
        return style_content;
    }

    public void setStyle_content(String style_content) {
        this.style_content = style_content;
    }

    private String style_content;

    public String getTarget_content() {
        return target_content;
    }

    public void setTarget_content(String target_content) {
        this.target_content = target_content;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    private String target_content;
    private String target_type;
}
