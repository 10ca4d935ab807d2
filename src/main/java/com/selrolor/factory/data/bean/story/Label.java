/*
 * Holds one label name of a story through a plain getter and setter; the name is null until set.
 */
package com.selrolor.factory.data.bean.story;

/**
 * A label of a story.
 */
public class Label {
    private String labelName;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
