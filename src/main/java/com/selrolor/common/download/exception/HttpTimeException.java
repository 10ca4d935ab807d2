/*
 * Runtime exception whose int constructor turns a result code into a message: NO_DATA (2) gives
 * the no-data text, and any other code, such as 5, gives "error".
 */
package com.selrolor.common.download.exception;

public class HttpTimeException extends RuntimeException {
    public static final int NO_DATA = 2;

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    private static String getApiExceptionMessage(int code) {
        String msg = "error";
        switch (code) {
            case NO_DATA:
                msg = "无数据";
                break;
            default:
                break;
        }
        return msg;
    }
}
