/*
 * Two class types, each holding its display name in the package-private className field.
 */
package com.cylebex.enlighten.activity.me;

public enum ClassTypeEnum {

    CHILDREN_SONG("英文儿歌家庭启蒙课"),READ_GATHERING("幸福妈妈读书会");

    ClassTypeEnum(String name) {
        this.className = name;
    }

    String className;

}
