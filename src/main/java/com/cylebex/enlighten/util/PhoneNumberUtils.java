package com.cylebex.enlighten.util;

import android.text.TextUtils;

/**
 * Phone numbers as the screens show them, with the middle four digits hidden.
 */
public class PhoneNumberUtils {

    /**
     * "13812345678" gives "138****5678"; a number shorter than 11 digits is returned as it is.
     */
    public static String formatPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Like formatPhoneNumber, in groups: "13812345678" gives "138 **** 5678".
     */
    public static String formatFourPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + " **** " + phone.substring(phone.length() - 4);
    }
}
