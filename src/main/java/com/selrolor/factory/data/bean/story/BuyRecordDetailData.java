package com.selrolor.factory.data.bean.story;

/**
 * One purchase of a story.
 */
public class BuyRecordDetailData {
}
