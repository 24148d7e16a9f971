/*
 * Holds permission name strings as constants, grouped under a nested permission class so other
 * code can refer to them.
 */
package com.cylebex.enlighten;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cylebex.enlighten.permission.JPUSH_MESSAGE";
        public static final String enlighten = "getui.permission.GetuiService.com.cylebex.enlighten";
    }
}
