package com.selrolor.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's REST backend, on the JDK's HTTP server. It answers the app's endpoints
 * (app/...action, weixin!..., api/..., and RestService's) in the app's envelope
 * {"res":{"status":0,"errMsg":""},"inf":...} from the seed data in stubs/server/data.json and
 * what the app sends (see {@link Backend}); it also serves the generated audio and cover files
 * its answers point at. Start it with {@link #start()} (tests) or main(port) (start command).
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Backend backend;
    private final Map<String, List<Map<String, List<String>>>> requests = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend = new Backend(Backend.load("stubs/server/data.json"), baseUrl());
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free port of 127.0.0.1. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The SMS code the server made for the phone number and has not used up yet, or null. */
    public synchronized String smsCode(String tel) {
        return backend.smsCode(tel);
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Every value of every param of the last request to the path (without ".action"), in the
     * order they came; the endpoints read the first value of each.
     */
    public synchronized Map<String, List<String>> lastParams(String path) {
        List<Map<String, List<String>>> all = requests.get(path);
        return all == null ? null : all.get(all.size() - 1);
    }

    /** The params of every request to the path so far, oldest first. */
    public synchronized List<Map<String, List<String>>> allParams(String path) {
        return new ArrayList<>(requests.getOrDefault(path, new ArrayList<>()));
    }

    /** The seed data the answers are computed from; a test may change it (e.g. a newer version). */
    public JsonObject data() {
        return backend.data;
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1).replace(".action", "");
            if (path.startsWith("audio/") || path.startsWith("img/")) {
                byte[] file;
                synchronized (this) {
                    file = backend.file(path);
                }
                send(ex, path.endsWith(".wav") ? "audio/wav" : "image/png", file);
                return;
            }
            Map<String, List<String>> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] upload = type.startsWith("multipart/") ? multipart(body, type, params) : null;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            System.out.println("stub server: " + ex.getRequestMethod() + " " + path + " " + params);
            JsonObject res = new JsonObject();
            JsonObject reply = new JsonObject();
            reply.add("res", res);
            Map<String, String> first = new LinkedHashMap<>();
            params.forEach((k, v) -> first.put(k, v.get(0)));
            synchronized (this) {
                requests.computeIfAbsent(path, x -> new ArrayList<>()).add(params);
                try {
                    reply.add("inf", GSON.toJsonTree(backend.call(path, first, upload)));
                    res.addProperty("status", 0);
                    res.addProperty("errMsg", "");
                } catch (Backend.Fail f) {
                    res.addProperty("status", f.status);
                    res.addProperty("errMsg", f.getMessage());
                }
            }
            String json = GSON.toJson(reply).replace("\"img/", "\"" + baseUrl() + "img/");
            send(ex, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, null, null);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(type == null ? 500 : 404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, List<String>> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        try {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.computeIfAbsent(k, x -> new ArrayList<>())
                        .add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the text parts into params and returns the bytes of the file part, if any. */
    private static byte[] multipart(byte[] body, String type, Map<String, List<String>> params) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(split + 4, part.length() - 2);
            if (part.substring(0, split).contains("filename=")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                params.computeIfAbsent(key, x -> new ArrayList<>())
                        .add(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
