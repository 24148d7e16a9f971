/*
 * Formats amounts stored in hundredths as two-decimal strings, and checks digit strings for a run
 * of consecutive digits or for six identical digits.
 */
package com.cylebex.enlighten.util;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {

    private NumberUtils() {}

    public static DecimalFormat decimalFormat;

    /**
     * 服务端的金额单位是分，显示到前端效果的话要单位为元
     */
    public static String formatServiceCash(long num) {
        // The formatter is built on first use and shared with intToFloatStr. Example: 12345
        // becomes 123.45 and 5 becomes 0.05.
        if(decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.00");
        }
        float fnum = num / 100F;
        return decimalFormat.format(fnum);
    }

    public static String intToFloatStr(int num) {
        if(decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.00");
        }
        float fnum = num / 100F;
        return decimalFormat.format(fnum);
    }

    /**
     * 不能出现顺子
     */
    public static boolean isOrderNumeric(String numchar) {
        // Returns true when each digit is one more than the one before it (123456) or, failing
        // that, one less (654321); 135 gives false. A string of length 0 or 1 returns true, and a
        // non-digit character throws NumberFormatException.
        boolean flag = true;

        for(int i = 0; i < numchar.length(); i++) {

            if (i > 0) {
                int a = Integer.parseInt(""+numchar.charAt(i));
                int b = Integer.parseInt(""+numchar.charAt(i-1));

                if (a != b + 1) { //顺子
                    flag = false;
                    break;
                }
            }
        }

        if(!flag) {

            for (int i = 0; i < numchar.length(); i++) {

                if (i < numchar.length() -1) {
                    int a = Integer.parseInt(""+numchar.charAt(i));
                    int b = Integer.parseInt(""+numchar.charAt(i + 1));

                    if (a == b + 1) { //逆顺子
                        flag = true;
                    } else {
                        flag = false;
                        break;
                    }
                }
            }
        }

        return flag;
    }

    /**
     * 6位数字是否全部相同
     */
    public static boolean isSameNumeric(String numchar) {
        // matches() requires the whole string to be exactly six copies of one digit: 111111 is
        // true, while 1111111 and 111112 are false.
        Pattern p = Pattern.compile("([\\d])\\1{5}");
        Matcher m = p.matcher(numchar);
        return m.matches();
    }

}
