/*
 * Stand-in for the app's backend server (cannot be had): a plain HTTP server on 127.0.0.1 that
 * answers the paths of com.daltavio.api.ApiService (plus RongCloud's token API) with the app's
 * envelope {"code":200,"message":"...","data":...}, computed from the request and from state it
 * keeps in memory per user, seeded from com/daltavio/stubserver/seed.json; it also serves the
 * files its answers point at (the update package, the question and call-explanation pages). JDK only.
 */
package com.daltavio.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start it with {@link #start(int)} (or {@link #ensureStarted()} in tests, once per JVM on 8090),
 * or alone with {@link #main(String[])}. Each request is logged to stdout, and so is every SMS
 * code that Auth/sendAuth "sends".
 */
public final class BackendStandIn {
    public static final int DEFAULT_PORT = 8090;
    /** Success message of the envelope when a handler gives none. */
    static final String OK = "请求成功";
    /** Paths under this prefix are the stand-in's own controls (reset, last code, ...). */
    private static final String CONTROL = "__standin/";

    /** An answer that is not a success: the envelope then carries this code and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What a handler may return besides plain data: a message of its own, a raw body, or a file. */
    static final class Reply {
        final String message;
        final Object data;
        final boolean raw;
        /** Set for a file: data is then its bytes, sent as they are. */
        final String contentType;

        private Reply(String message, Object data, boolean raw, String contentType) {
            this.message = message;
            this.data = data;
            this.raw = raw;
            this.contentType = contentType;
        }
    }

    /** One endpoint: returns the envelope's data (or a Reply), or throws Fail. */
    interface Handler {
        Object handle(Req r);
    }

    static Reply ok(String message, Object data) {
        return new Reply(message, data, false, null);
    }

    /** A body written as it is, without the envelope (outside hosts such as RongCloud). */
    static Reply raw(Object body) {
        return new Reply(null, body, true, null);
    }

    /** A file such as a page or a package, sent with its content type. */
    static Reply file(String contentType, byte[] bytes) {
        return new Reply(null, bytes, true, contentType);
    }

    /** An HTML page of this title and body (HTML). */
    static Reply page(String title, String body) {
        return file("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** What ensureStarted handed out, by port. */
    private static final Map<Integer, BackendStandIn> running = new HashMap<>();

    private final int port;
    /** Null for a handle on a stand-in that another class loader or process started. */
    private final HttpServer server;
    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private BackendStandIn(int port, HttpServer server, Store store) {
        this.port = port;
        this.server = server;
        this.store = store;
    }

    /** Starts a stand-in on 127.0.0.1:port. */
    public static BackendStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendStandIn standIn = new BackendStandIn(port, server, new Store());
        new Endpoints(standIn.store).register(standIn.routes);
        new AuthEndpoints(standIn.store).register(standIn.routes);
        new BookingEndpoints(standIn.store).register(standIn.routes);
        new CartEndpoints(standIn.store).register(standIn.routes);
        new MineEndpoints(standIn.store).register(standIn.routes);
        new OrderEndpoints(standIn.store).register(standIn.routes);
        new WalletEndpoints(standIn.store).register(standIn.routes);
        new RecycleEndpoints(standIn.store).register(standIn.routes);
        new ScanEndpoints(standIn.store).register(standIn.routes);
        new CooperateEndpoints(standIn.store).register(standIn.routes);
        server.createContext("/", standIn::serve);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return standIn;
    }

    /**
     * The stand-in on 8090, started on the first call (see {@link #ensureStarted(int)}).
     */
    public static BackendStandIn ensureStarted() {
        return ensureStarted(DEFAULT_PORT);
    }

    /**
     * The stand-in on this port, started on the first call. If the port is already taken by a
     * stand-in (started by another class loader, or alone), a handle on that one is returned;
     * its controls (reset, lastCode, ...) then go over HTTP.
     */
    public static synchronized BackendStandIn ensureStarted(int port) {
        BackendStandIn standIn = running.get(port);
        if (standIn == null) {
            try {
                standIn = start(port);
            } catch (BindException e) {
                standIn = new BackendStandIn(port, null, null);
                standIn.control("ping", new LinkedHashMap<>());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            running.put(port, standIn);
        }
        return standIn;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        synchronized (BackendStandIn.class) {
            running.remove(port, this);
        }
    }

    public int port() {
        return port;
    }

    /** The app's base URL for this stand-in, e.g. "http://127.0.0.1:8090/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Back to the seed data: users, carts, codes and everything else made since are dropped. */
    public void reset() {
        control("reset", new LinkedHashMap<>());
    }

    /** The last SMS code Auth/sendAuth sent, "" if none. */
    public String lastCode() {
        return (String) control("lastcode", new LinkedHashMap<>());
    }

    /** The code waiting for this phone, null if none. */
    public String lastCode(String phone) {
        Map<String, String> args = new LinkedHashMap<>();
        args.put("phone", phone);
        return (String) control("lastcode", args);
    }

    /** Sets the version record index/versionsUpdate answers (the app's own versionCode is 1). */
    public void setAppVersion(int versions, String desc) {
        Map<String, String> args = new LinkedHashMap<>();
        args.put("versions", String.valueOf(versions));
        args.put("desc", desc);
        control("version", args);
    }

    /** The user id of this phone's account, created (as after a code login) if new. */
    public String userIdFor(String phone) {
        Map<String, String> args = new LinkedHashMap<>();
        args.put("phone", phone);
        return (String) control("user", args);
    }

    /** Adds a message of this category (3 logistics, 2 notices) to this phone's account. */
    public void addMessage(String phone, String catId, String title) {
        Map<String, String> args = new LinkedHashMap<>();
        args.put("phone", phone);
        args.put("cat_id", catId);
        args.put("title", title);
        control("message", args);
    }

    /** The fields of the last request to this path (any case), null if none came. */
    @SuppressWarnings("unchecked")
    public Map<String, String> lastFields(String path) {
        Map<String, String> args = new LinkedHashMap<>();
        args.put("path", path);
        Map<String, Object> fields = (Map<String, Object>) control("lastfields", args);
        if (fields == null) {
            return null;
        }
        Map<String, String> out = new LinkedHashMap<>();
        fields.forEach((k, v) -> out.put(k, v == null ? null : String.valueOf(v)));
        return out;
    }

    private Object control(String op, Map<String, String> args) {
        if (store != null) {
            synchronized (store) {
                return store.control(op, args);
            }
        }
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : args.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + CONTROL + op).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            Map<String, Object> answer = Json.parseObject(new String(Req.readAll(c.getInputStream()), StandardCharsets.UTF_8));
            if (((Number) answer.get("code")).intValue() != 200) {
                throw new IllegalStateException("stand-in control " + op + ": " + answer.get("message"));
            }
            return answer.get("data");
        } catch (IOException e) {
            throw new UncheckedIOException("no stand-in answers on port " + port, e);
        }
    }

    /** Routing key of a path: no slashes around it, lower case (Index/index = index/index). */
    static String key(String path) {
        String k = path.toLowerCase();
        while (k.startsWith("/")) {
            k = k.substring(1);
        }
        while (k.endsWith("/")) {
            k = k.substring(0, k.length() - 1);
        }
        return k;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        int code;
        String message;
        Object body;
        String contentType = "application/json; charset=utf-8";
        Req r = null;
        try {
            r = Req.read(ex);
            String key = key(r.path);
            Object result;
            synchronized (store) {
                if (key.startsWith(CONTROL)) {
                    result = store.control(key.substring(CONTROL.length()), r.fields);
                } else {
                    Handler handler = routes.get(key);
                    if (handler == null) {
                        throw new Fail(404, "接口不存在：" + r.path);
                    }
                    store.lastFields.put(key, r.allFields());
                    result = handler.handle(r);
                }
            }
            Reply reply = result instanceof Reply ? (Reply) result : ok(OK, result);
            code = 200;
            message = reply.raw ? "" : reply.message;
            body = reply.raw ? reply.data : envelope(200, reply.message, reply.data);
            if (reply.contentType != null) {
                contentType = reply.contentType;
            }
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
            status = f.code == 404 ? 404 : 200;
            body = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            code = 500;
            message = "服务器内部错误";
            status = 500;
            body = envelope(500, message, null);
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body : Json.write(body).getBytes(StandardCharsets.UTF_8);
        String fields = r == null ? "" : r.describe();
        System.out.println("[stand-in] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                + (fields.isEmpty() ? "" : " " + fields) + " -> " + code + (message.isEmpty() ? "" : " " + message));
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("message", message);
        env.put("data", data);
        return env;
    }

    /** Starts the stand-in alone: {@code java -cp <classes>:stubs/server/resources com.daltavio.stubserver.BackendStandIn [port]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendStandIn standIn = start(port);
        System.out.println("[stand-in] backend stand-in on " + standIn.baseUrl() + " (test account "
                + standIn.store.testAccount() + " logs in without a code); Ctrl-C stops it");
        // The request threads are daemons; this keeps the JVM up until it is stopped.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            standIn.stop();
        }
    }
}
