/*
 * Feeds sample links to JumpManager.getLinkInfo and checks the PageInfo it returns. A path
 * starting with a slash becomes a PAGE, taking its name from the path and at most one query key
 * and value. A web address becomes a LINK that keeps the whole address, hash and query included,
 * as its page name. Empty, null and slash-less links give null.
 */
package com.selrolor.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The jump links that server banners, pushes and web pages hand to the app.
 */
public class JumpManagerTest {

    @Test
    public void pageWithOneParameterGivesPageKeyAndValue() {
        PageInfo info = JumpManager.getLinkInfo("/classify?id=7");
        assertEquals(PageInfo.PageInfoEnum.PAGE, info.getType());
        assertEquals(PageInfo.CLASSIFY, info.getPageName());
        assertEquals("id", info.getKey());
        assertEquals("7", info.getValue());
    }

    @Test
    public void pageWithoutQueryHasNoKey() {
        PageInfo info = JumpManager.getLinkInfo("/ranking");
        assertEquals(PageInfo.PageInfoEnum.PAGE, info.getType());
        assertEquals(PageInfo.RANKING, info.getPageName());
        assertNull(info.getKey());
        assertNull(info.getValue());
    }

    @Test
    public void webAddressIsALinkKeptWhole() {
        String url = "http://web.example/app/#/task?key=abc";
        PageInfo info = JumpManager.getLinkInfo(url);
        assertEquals(PageInfo.PageInfoEnum.LINK, info.getType());
        assertEquals(url, info.getPageName());
        assertNull(info.getKey());
    }

    @Test
    public void emptyOrRelativeLinksGiveNothing() {
        assertNull(JumpManager.getLinkInfo(""));
        assertNull(JumpManager.getLinkInfo(null));
        // A link without a leading slash gives null, just as empty and null input do.
        assertNull(JumpManager.getLinkInfo("recharge?type=1"));
    }
}
