package com.selrolor.factory.data.bean.version;

/**
 * One version of the version history.
 */
public class VersionHistoryArr {
}
