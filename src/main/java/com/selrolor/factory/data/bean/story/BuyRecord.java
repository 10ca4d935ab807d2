package com.selrolor.factory.data.bean.story;

/**
 * One purchase record.
 */
public class BuyRecord {
}
