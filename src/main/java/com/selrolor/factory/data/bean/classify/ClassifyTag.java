package com.selrolor.factory.data.bean.classify;

/**
 * One tag; its id is handed to the tag's story list.
 */
public class ClassifyTag {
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
