package com.selrolor.factory.data.bean;

/**
 * Constant order fixes ordinal() values, so keep it if ordinals are stored.
 */
public enum DownState {
    START,//刚进去下载
    DOWN,// 下载中
    PAUSE,// 暂停
    STOP,//结束
    ERROR,
    FINISH,// 完成
}
