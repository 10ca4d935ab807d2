package com.selrolor.bean;

/**
 * 搜索历史记录
 */
public class HistorySearchRecordBean {
}
