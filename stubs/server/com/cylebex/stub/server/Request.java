package com.cylebex.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * One parsed request: method, path, path parameters, query, and the body read as JSON,
 * application/x-www-form-urlencoded or multipart/form-data (a gzip Content-Encoding is undone
 * first). param(name) looks a name up in path, query, form and JSON body, in that order.
 */
public class Request {

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> headers;
    public final Map<String, String> query;
    public final Map<String, String> form = new LinkedHashMap<>();
    public final List<Part> parts = new ArrayList<>();
    public final byte[] body;
    public final JsonElement json;
    public final String baseUrl;
    Map<String, String> pathParams = Collections.emptyMap();
    /** The server's content file. */
    Content content;

    private final Store store;

    Request(String method, String path, String rawQuery, Map<String, String> headers, byte[] rawBody,
            Store store, String baseUrl) throws ApiError {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.store = store;
        this.baseUrl = baseUrl;
        this.query = parseUrlEncoded(rawQuery);
        this.body = decode(rawBody, header("Content-Encoding"));
        String type = header("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        JsonElement parsed = null;
        if (lower.startsWith("multipart/")) {
            parseMultipart(type);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    parsed = JsonParser.parseString(text);
                } catch (JsonSyntaxException e) {
                    throw ApiError.badRequest("请求格式不正确");
                }
            }
        }
        this.json = parsed;
    }

    /** A header by name, case-insensitively; null when absent. */
    public String header(String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    /** The JSON body as an object; an empty object when the body is none or not an object. */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** A parameter from path, query, form or the JSON body (top level), or null. */
    public String param(String name) {
        String v = pathParams.get(name);
        if (v == null) v = query.get(name);
        if (v == null) v = form.get(name);
        if (v == null) {
            JsonObject o = jsonObject();
            if (o.has(name) && !o.get(name).isJsonNull()) {
                JsonElement e = o.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return v;
    }

    /** Like param, but a missing or empty value is a 400 error. */
    public String required(String name) throws ApiError {
        String v = param(name);
        if (v == null || v.isEmpty()) throw ApiError.badRequest("缺少参数：" + name);
        return v;
    }

    public int intParam(String name, int fallback) throws ApiError {
        String v = param(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("参数格式不正确：" + name);
        }
    }

    public Part part(String name) {
        for (Part p : parts) {
            if (name.equals(p.name)) return p;
        }
        return null;
    }

    /** The token from the Authorization header ("Bearer x" or "x"), or null. */
    public String token() {
        String auth = header("Authorization");
        if (auth == null || auth.trim().isEmpty()) return null;
        auth = auth.trim();
        if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
        return auth.isEmpty() ? null : auth;
    }

    /** The signed-in account, or a 401 error envelope (the app then clears its token). */
    public Store.Account account() throws ApiError {
        Store.Account account = store.accountByToken(token());
        if (account == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
        if (content != null) MateRoutes.enrol(store, content, account);
        return account;
    }

    /** Turns a media name from the content file ("media/...") into a URL on this server. */
    public String media(String name) {
        return name != null && name.startsWith(Content.MEDIA) ? baseUrl + name : name;
    }

    /** The presale page (content homeV1's vipLink), which a lock's 开通会员 opens: the answers' preLink. */
    public String presale() {
        return media(Content.str(content.object("homeV1"), "vipLink"));
    }

    /** Content.withMedia against this request's server URL. */
    public <T extends JsonElement> T media(T e) {
        return Content.withMedia(e, baseUrl);
    }

    private static byte[] decode(byte[] raw, String encoding) throws ApiError {
        if (raw == null) return new byte[0];
        if (encoding == null || !encoding.toLowerCase(Locale.ROOT).contains("gzip") || raw.length == 0) return raw;
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
            return readAll(in);
        } catch (IOException e) {
            throw ApiError.badRequest("请求格式不正确");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseUrlEncoded(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            k = urlDecode(k);
            if (!out.containsKey(k)) out.put(k, urlDecode(v));
        }
        return out;
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String contentType) throws ApiError {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = piece.substring(9).trim();
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) throw ApiError.badRequest("上传格式不正确");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineEnd(start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) throw ApiError.badRequest("上传格式不正确");
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            addPart(start, end);
            pos = next;
        }
    }

    private void addPart(int start, int end) throws ApiError {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(body, sep, start);
        int dataStart;
        if (headerEnd < 0 || headerEnd > end) {
            sep = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            headerEnd = indexOf(body, sep, start);
            if (headerEnd < 0 || headerEnd > end) throw ApiError.badRequest("上传格式不正确");
        }
        dataStart = headerEnd + sep.length;
        String headerText = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null, filename = null, type = null;
        for (String line : headerText.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (key.equalsIgnoreCase("Content-Disposition")) {
                name = dispositionValue(value, "name");
                filename = dispositionValue(value, "filename");
            } else if (key.equalsIgnoreCase("Content-Type")) {
                type = value;
            }
        }
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        Part part = new Part(name, filename, type, data);
        parts.add(part);
        if (name != null && filename == null && !form.containsKey(name)) form.put(name, part.text());
    }

    private static String dispositionValue(String disposition, String key) {
        for (String piece : disposition.split(";")) {
            piece = piece.trim();
            int eq = piece.indexOf('=');
            if (eq < 0 || !piece.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = piece.substring(eq + 1).trim();
            if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
            return v;
        }
        return null;
    }

    private int skipLineEnd(int i) {
        if (i < body.length && body[i] == '\r') i++;
        if (i < body.length && body[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
