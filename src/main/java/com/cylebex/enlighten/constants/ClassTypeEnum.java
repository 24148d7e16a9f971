/*
 * Two class kinds, each carrying a display name in the package-private field className.
 */
package com.cylebex.enlighten.constants;

public enum ClassTypeEnum {

    CHILDREN_SONG("英文儿歌家庭启蒙课"),
    READ_GATHERING("幸福妈妈读书会");

    String className;

    ClassTypeEnum(String className) {
        this.className = className;
    }
}
