package com.cylebex.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The media the content file names but that are not kept as files, made on request: a solid
 * placeholder picture (its colour from the name, so that neighbours such as song-101 and song-102
 * differ), a short silent MP3, a lyric file, and a small page that says what it is (its title and
 * words from content "pages", a book page from the book it names, a buyer show's page from that
 * show), and the QR code of a link.
 */
final class Media {

    private Media() {
    }

    /** The bytes for a media path ("media/cover/song-101.png", "static/app-pages/user-protocol.html"), or null. */
    static byte[] make(Content content, String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".gif")) return png(colour(path));
        if (name.endsWith(".mp3")) return silentMp3();
        if (name.endsWith(".lrc")) return ("[00:00.00]" + name.substring(0, name.length() - 4) + "\n").getBytes(StandardCharsets.UTF_8);
        if (name.endsWith(".html") || path.startsWith("static/")) return page(content, path, name.replace(".html", ""));
        return null;
    }

    static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : path.endsWith(".gif") ? "image/gif"
                : path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".mp4") ? "video/mp4"
                : path.endsWith(".lrc") ? "text/plain; charset=utf-8"
                : path.endsWith(".html") || path.startsWith("static/") ? "text/html; charset=utf-8" : "application/octet-stream";
    }

    /**
     * A page: content "pages" by name (its folder's name for "static/spa-pages/" and
     * "static-task/index.html"), a book of the reading club or reading course, or a content buyer
     * show (media/buyershow/<its id>.html: its title and description). A page with "routes" is a
     * one-page app: its script shows the route the address's #/ part names.
     */
    private static byte[] page(Content content, String path, String name) {
        String[] parts = path.split("/");
        if (name.isEmpty() && parts.length > 1) name = parts[parts.length - 1];
        if (name.equals("index") && parts.length > 1) name = parts[parts.length - 2];
        JsonObject page = content.object("pages").getAsJsonObject(name);
        JsonObject routes = page == null ? null : page.getAsJsonObject("routes");
        String title = page == null ? null : Content.str(page, "title");
        String body = page == null ? null : Content.str(page, "body");
        if (path.startsWith("media/mrc/") || path.startsWith("media/rc/")) {
            boolean mrc = path.startsWith("media/mrc/");
            for (JsonElement e : content.object(mrc ? "mrc" : "rc").getAsJsonArray("books")) {
                JsonObject book = e.getAsJsonObject();
                if (!name.equals(Content.str(book, "_id"))) continue;
                title = Content.str(book, mrc ? "name" : "title");
                body = Content.str(book, mrc ? "desc" : "subtitle");
            }
        }
        JsonObject show = path.startsWith("media/buyershow/") ? content.byId("buyershows", name) : null;
        if (show != null) {
            title = Content.str(show, "title");
            body = Content.str(show, "description");
        }
        if (title == null) return null;
        return html(title, body, routes == null ? "" : "<script>var p = " + routes + "[location.hash.split(/[\\/?]/)[1]];\n"
                + "if (p) document.body.innerHTML = '<h3>' + (document.title = p.title) + '</h3><p>' + p.body + '</p>';</script>");
    }

    /** A small page: its title, its words (none when null) and what follows them. */
    static byte[] html(String title, String body, String more) {
        return ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body><h3>" + title
                + "</h3>" + (body == null ? "" : "<p>" + body + "</p>") + more + "</body></html>\n").getBytes(StandardCharsets.UTF_8);
    }

    /** A value as it goes into an HTML attribute (none when null). */
    static String attr(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An RGB colour for a name: the number in it turns the hue by the golden angle, the rest of the name sets where it starts. */
    static int colour(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String digits = name.replaceAll("\\D", "");
        long n = digits.isEmpty() ? 0 : Long.parseLong(digits.length() > 9 ? digits.substring(digits.length() - 9) : digits);
        float hue = ((path.replaceAll("\\d", "").hashCode() & 0xffff) / 65536f + n * 0.381966f) % 1f;
        return hsv(hue, 0.55f, 0.9f);
    }

    private static int hsv(float h, float s, float v) {
        int i = (int) (h * 6) % 6;
        float f = h * 6 - (int) (h * 6), p = v * (1 - s), q = v * (1 - f * s), t = v * (1 - (1 - f) * s);
        float[][] rgb = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        return (Math.round(rgb[i][0] * 255) << 16) | (Math.round(rgb[i][1] * 255) << 8) | Math.round(rgb[i][2] * 255);
    }

    /** A 96x96 PNG of one colour. */
    static byte[] png(int rgb) {
        return png(96, (x, y) -> rgb);
    }

    /** The QR code of a text (an invitation's link) as a black-on-white PNG. */
    static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            return png(m.getWidth(), (x, y) -> m.get(x, y) ? 0 : 0xffffff);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A square PNG of the size, each pixel's RGB colour from the function. */
    private static byte[] png(int size, IntBinaryOperator rgbAt) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        int rgb = rgbAt.applyAsInt(x, y);
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            header.write(int32(size));
            header.write(int32(size));
            header.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int32(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    /** About one second of silence: 39 MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, mono) whose side information is all zero. */
    static byte[] silentMp3() {
        byte[] out = new byte[39 * 417];
        for (int f = 0; f < 39; f++) {
            out[f * 417] = (byte) 0xFF;
            out[f * 417 + 1] = (byte) 0xFB;
            out[f * 417 + 2] = (byte) 0x90;
            out[f * 417 + 3] = (byte) 0xC0;
        }
        return out;
    }
}
