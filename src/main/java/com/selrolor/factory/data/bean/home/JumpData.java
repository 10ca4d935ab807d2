package com.selrolor.factory.data.bean.home;

/**
 * Jump target of a home page item; the same keys as the pop-up's jump target.
 */
public class JumpData extends com.selrolor.factory.data.bean.pop.JumpData {
}
