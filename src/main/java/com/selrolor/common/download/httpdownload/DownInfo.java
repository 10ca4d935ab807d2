package com.selrolor.common.download.httpdownload;

/**
 * A download record of the common download code (common/download/http/HttpService), carried by
 * DownCompleteEvent and DownloadPauseEvent. No caller reads a member of it.
 */
public class DownInfo {
}
