/* Part of the stand-in for the app's backend server (cannot be had); see BackendStandIn. */
package com.daltavio.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the stand-in: its path and the fields it carries, read from the query string and
 * from the body, which may be a form (application/x-www-form-urlencoded), multipart (fields and
 * file parts) or a raw body (JSON objects are read into fields too).
 */
final class Req {
    /** A file part of a multipart body. */
    static final class Part {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    final String path;
    /** The Host header, e.g. "127.0.0.1:8090", for building links back to the stand-in. */
    final String host;
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();
    final byte[] body;
    final String contentType;

    Req(String method, String path, String host, String query, String contentType, byte[] body) {
        this.method = method;
        this.path = path;
        this.host = host;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        parseForm(query);
        String type = this.contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(boundary(this.contentType));
        } else if (type.contains("json")) {
            parseJson();
        } else if (type.isEmpty() || type.contains("x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        return new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                ex.getRequestHeaders().getFirst("Host"), ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The field's value, or "" when it was not sent. */
    String str(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    /** The field's value; a missing or empty field fails with code 400. */
    String need(String name) {
        String value = str(name);
        if (value.isEmpty()) {
            throw new BackendStandIn.Fail(400, "缺少参数：" + name);
        }
        return value;
    }

    int intOf(String name, int fallback) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    double dbl(String name) {
        try {
            return Double.parseDouble(need(name));
        } catch (NumberFormatException e) {
            throw new BackendStandIn.Fail(400, "参数格式错误：" + name);
        }
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseJson() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{")) {
            return;
        }
        for (Map.Entry<String, Object> e : Json.parseObject(text).entrySet()) {
            Object v = e.getValue();
            fields.put(e.getKey(), v == null || v instanceof String ? (String) v : Json.write(v));
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                String b = piece.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new BackendStandIn.Fail(400, "multipart 缺少 boundary");
    }

    /** Splits the body at the boundary; ISO-8859-1 keeps every byte as one char. */
    private void parseMultipart(String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            if (part.startsWith("\r\n")) {
                part = part.substring(2);
            }
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? part : part.substring(0, split);
            byte[] content = (split < 0 ? "" : part.substring(split + 4)).getBytes(StandardCharsets.ISO_8859_1);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename == null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    files.put(name, new Part(filename, headerValue(headers, "Content-Type"), content));
                }
            }
            pos = next + 2;
        }
    }

    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(param + "=")) {
                    String v = piece.substring(param.length() + 1);
                    v = v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
                    return new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static String headerValue(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return "";
    }

    /** The fields, and each file part as "<filename, N bytes>". */
    Map<String, String> allFields() {
        Map<String, String> all = new LinkedHashMap<>(fields);
        for (Map.Entry<String, Part> e : files.entrySet()) {
            all.put(e.getKey(), "<" + e.getValue().filename + ", " + e.getValue().bytes.length + " bytes>");
        }
        return all;
    }

    /** The fields (and file parts) in one line for the log. */
    String describe() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> e : allFields().entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue();
            out.append(out.length() == 0 ? "" : " ").append(e.getKey()).append('=')
                    .append(v.length() > 60 ? v.substring(0, 60) + "…" : v);
        }
        if (fields.isEmpty() && files.isEmpty() && body.length > 0) {
            out.append("<").append(body.length).append(" bytes>");
        }
        return out.toString();
    }
}
