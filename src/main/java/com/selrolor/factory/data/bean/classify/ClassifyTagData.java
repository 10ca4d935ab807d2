/*
 * Pairs a heading with its ClassifyTag list through plain getters and setters; the list is stored
 * and returned as the same reference, so changes made through getClassifyArr show up in this group
 * too.
 */
package com.selrolor.factory.data.bean.classify;

import java.util.List;

/**
 * A group of tags under one heading.
 */
public class ClassifyTagData {
    private String name;
    /**
     * Stays null until setClassifyArr is called.
     */
    private List<ClassifyTag> classifyArr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ClassifyTag> getClassifyArr() {
        return classifyArr;
    }

    public void setClassifyArr(List<ClassifyTag> classifyArr) {
        this.classifyArr = classifyArr;
    }
}
