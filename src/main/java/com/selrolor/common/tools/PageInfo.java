/*
 * Holds a parsed jump link: whether it is a web LINK or an in-app PAGE, the page name or URL, and
 * an optional single query key and value. The constants are slash-prefixed page names in the same
 * form JumpManager stores in pageName for PAGE links.
 */
package com.selrolor.common.tools;

public class PageInfo {

    public static final String CLASSIFY = "/classify";
    public static final String TOPIC_CHOICE = "/topic";
    public static final String INDEX = "/index";
    public static final String RANKING = "/ranking";
    public static final String RECHARGE = "/recharge";
    public static final String STORY_DETAIL = "/storyDetail";
    public static final String LOGIN = "/login";


    /**
     * For LINK entries this holds the whole URL rather than a page path.
     */
    private String pageName;
    private String key;
    private String value;
    private PageInfoEnum type;

    public PageInfo(PageInfoEnum type,String pageName, String key, String value) {
        this.type = type;
        this.pageName = pageName;
        this.key = key;
        this.value = value;
    }

    /**
     * Leaves key and value null, as JumpManager does for pages without a key=value query.
     */
    public PageInfo(PageInfoEnum type,String pageName) {
        this.type = type;
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public PageInfoEnum getType() {
        return type;
    }

    public void setType(PageInfoEnum type) {
        this.type = type;
    }



    public void setValue(String value) {
        this.value = value;
    }


    public static enum PageInfoEnum{
       LINK,PAGE
    }
}
