package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The sample content the server answers from (albums, songs, stories, videos, courses, banners,
 * open-screen ad, home sections, app config...). Read from the file named by the system property
 * "stub.server.content", else from "content.json" on the class path, else from
 * stubs/server/content.json under the working directory.
 */
public class Content {

    public static final String PROPERTY = "stub.server.content";

    /** Prefix of the media names in the content file; they are served under this server's URL. */
    public static final String MEDIA = "media/";

    private final JsonObject root;

    public Content(JsonObject root) {
        this.root = root;
    }

    public static Content load() {
        String file = System.getProperty(PROPERTY);
        try {
            if (file != null && !file.isEmpty()) return read(Paths.get(file));
            InputStream in = Content.class.getResourceAsStream("/content.json");
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new Content(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
            return read(Paths.get("stubs", "server", "content.json"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the content file: " + e.getMessage(), e);
        }
    }

    public static Content read(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Content(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** A top-level object (a copy, so callers may change it), or an empty one. */
    public JsonObject object(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** A top-level array, or an empty one. Read only. */
    public JsonArray array(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The entry of the array key whose "_id" is id, or null. Read only. */
    public JsonObject byId(String key, String id) {
        if (id == null) return null;
        for (JsonElement e : array(key)) {
            if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), "_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Rewrites, in place, every string that names a media file of this server ("media/...") into a
     * URL under baseUrl ("http://host:port/"), through nested objects and arrays. Returns e.
     */
    public static <T extends JsonElement> T withMedia(T e, String baseUrl) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new java.util.ArrayList<>(o.keySet())) {
                JsonElement v = o.get(key);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith(MEDIA)) {
                    o.addProperty(key, baseUrl + v.getAsString());
                } else {
                    withMedia(v, baseUrl);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith(MEDIA)) {
                    a.set(i, new com.google.gson.JsonPrimitive(baseUrl + v.getAsString()));
                } else {
                    withMedia(v, baseUrl);
                }
            }
        }
        return e;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** A local date and time as the API's UTC timestamp, which the app shows in local time again. */
    public static String utc(java.time.LocalDateTime t) {
        return t.atZone(java.time.ZoneId.systemDefault()).withZoneSameInstant(java.time.ZoneOffset.UTC)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }
}
