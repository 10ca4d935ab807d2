package com.selrolor.event;

/**
 * 下载成功事件
 */
public class DownloadTaskSuccessEvent {
}
