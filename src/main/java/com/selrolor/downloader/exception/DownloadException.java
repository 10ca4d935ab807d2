package com.selrolor.downloader.exception;

/**
 * A download that ended without its file: the code tells why.
 */
public class DownloadException extends RuntimeException {
    /**
     * The server answered with neither 200 nor 206.
     */
    public static final int EXCEPTION_HTTP = 1;
    /**
     * Reading the response or writing the file failed.
     */
    public static final int EXCEPTION_IO = 2;
    /**
     * The task was paused or removed while it ran.
     */
    public static final int EXCEPTION_PAUSE = 3;

    private final int code;

    public DownloadException(int code) {
        this.code = code;
    }

    public DownloadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public DownloadException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public DownloadException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
