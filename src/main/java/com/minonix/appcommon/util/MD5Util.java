/*
 * Computes MD5 digests as lower-case hex, either of a file's bytes or of a string's UTF-8 bytes.
 * Both methods return null on any failure instead of throwing.
 */
package com.minonix.appcommon.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

// Stand-in for the toy SDK's MD5 helper.
public class MD5Util {
    private static final MD5Util INSTANCE = new MD5Util();

    public static MD5Util getInstance() {
        return INSTANCE;
    }

    public String getFileHash(String filePath) {
        // Reads the file in 8 KB chunks, so it is never loaded whole. A missing or unreadable file
        // gives null, and try-with-resources closes the stream either way.
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps each byte's leading zero, so a byte 0x0a becomes 0a and the 16-byte
                // digest always gives 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The lower-case hex MD5 of text's UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
