package com.selrolor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * What another client of the stub server does (a second user, or a sign-in before a screen that
 * needs one): a form POST to an endpoint, returning the reply's inf.
 */
public final class ServerCalls {
    private ServerCalls() {
    }

    /** POSTs the key/value pairs to path (without ".action") and returns inf; fails on a non-0 status. */
    public static JsonElement call(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path + ".action").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            JsonObject reply = JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
            if (reply.getAsJsonObject("res").get("status").getAsInt() != 0) {
                throw new AssertionError(path + ": " + reply.getAsJsonObject("res"));
            }
            return reply.get("inf");
        }
    }

    /** Signs a device in and makes it the app's user, as MainActivity.onDeviceIdLoginDone does. */
    public static JsonObject signIn(String deviceId) throws Exception {
        JsonObject inf = call("weixin!deviceIdLogin", "deviceId", deviceId).getAsJsonObject();
        App.getUserInfo().setKey(inf.get("key").getAsString());
        App.getUserInfo().setUserNo(inf.get("userNo").getAsString());
        App.getUserInfo().setImg(inf.get("img").getAsString());
        App.getUserInfo().setSignInType(4);
        return inf;
    }
}
