/*
 * Creates random byte arrays and random lowercase strings made of digits and letters, using
 * java.util.Random.
 */
package com.espressif.libs.utils;

import java.util.Random;

public class RandomUtil {

    /**
     * Maps 0–35 to one character: 0–9 give digits, 10 gives 'a' and 35 gives 'z'.
     */
    private static String toDigit(int i){
        if(i < 10){
            return Integer.toString(i);
        }else{
            return Character.toString((char)(i + 'a' - 10));
        }
    }

    public static byte[] randomBytes(int length) {
        Random r = new Random();
        byte[] bytes = new byte[length];

        r.nextBytes(bytes);
        return bytes;
    }

    public static String randomString(int length) {
        Random r = new Random();
        String str = "";
        // Each character is drawn from 36 values, so every position is equally likely to be any
        // digit or lowercase letter.
        for(int i = 0; i < length; i++){
            str += toDigit(r.nextInt(36));
        }

        return str;
    }
}
