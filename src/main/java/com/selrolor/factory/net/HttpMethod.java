/*
 * Chooses which RestService call HttpManager.request makes; the _RAW values send a raw body
 * instead of params.
 */
package com.selrolor.factory.net;

public enum HttpMethod {
    GET,
    POST,
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD
}
