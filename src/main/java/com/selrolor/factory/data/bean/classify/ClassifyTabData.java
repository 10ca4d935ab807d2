package com.selrolor.factory.data.bean.classify;

/**
 * One category tab; id is the category asked for by the tab's page.
 */
public class ClassifyTabData {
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
