package com.cylebex.enlighten.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding as JavaScript's encodeURIComponent does it.
 */
public class EncodingUtil {

    /**
     * UTF-8 percent-encoding that leaves letters, digits and - _ . ! ~ * ' ( ) as they are and
     * writes a space as %20. A null value gives "".
     */
    public static String encodeURIComponent(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("\\%21", "!")
                    .replaceAll("\\%27", "'")
                    .replaceAll("\\%28", "(")
                    .replaceAll("\\%29", ")")
                    .replaceAll("\\%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
