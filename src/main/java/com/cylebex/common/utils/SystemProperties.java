/*
 * Reads Android system properties through the hidden android.os.SystemProperties.get(String),
 * found once by reflection when this class initializes. If the class or method can't be found,
 * getPropMethod stays null and both get overloads return their fallback instead of throwing.
 */
package com.cylebex.common.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemProperties {

    public static final Method getPropMethod = findGetMethod(loadClass2("android.os.SystemProperties"));

    /**
     * Tries Class.forName first, then the system class loader; null when both fail, which
     * findGetMethod accepts.
     */
    public static Class<?> loadClass2(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
        }
        try {
            ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
            return systemClassLoader.loadClass(className);
        } catch (ClassNotFoundException e) {
        }
        return null;
    }

    public static Method findGetMethod(Class<?> systemPropertyClz) {
        try {
            if (systemPropertyClz == null) {
                return null;
            }
            Method method = systemPropertyClz.getMethod("get", String.class);

            return method;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取系统属性值
     */
    public static String get(String key) {
        if (getPropMethod != null) {
            try {
                // The receiver is null because the hidden get is static; any reflection failure
                // falls through to the empty string.
                Object result = getPropMethod.invoke(null, key);
                if (result != null) {
                    return trimOrEmpty(result.toString());
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * 获取系统属性值
     *
     * @param defaultValue 没有设置值时返回defaultValue
     */
    public static String get(String key, String defaultValue) {
        if (getPropMethod != null) {
            try {
                Object result = getPropMethod.invoke(null, key);
                // Blank or whitespace-only values become null in trimOrNull, so defaultValue
                // covers both unset and blank properties; a non-String result makes the cast
                // throw, which also ends in defaultValue.
                return orDefault(trimOrNull((String) result), defaultValue);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }


    public static String trimOrEmpty(String str) {
        if (str == null) {
            return "";
        }
        return str.trim();
    }

    public static String orDefault(String str, String defaultStr) {
        return str == null ? defaultStr : str;
    }


    public static String trimOrNull(String str) {
        String result = trimNullable(str);
        return TextUtils.isEmpty(result) ? null : result;
    }

    public static String trimNullable(String str) {
        if (str == null) {
            return null;
        }
        return str.trim();
    }

}
