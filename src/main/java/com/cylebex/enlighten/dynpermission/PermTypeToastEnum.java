/*
 * Holds the user-facing toast texts, one per permission group. SpecificPermissionStore passes the
 * camera, file, BlueKey and location entries to DefaultPermEventProcessor alongside the matching
 * dialog entries.
 */
package com.cylebex.enlighten.dynpermission;

public enum PermTypeToastEnum {
    App_perm("\u91d1\u5b9d\u8d1d\u542f\u8499\u9700\u8981\u4e00\u4e9b\u6743\u9650\u624d\u80fd\u6b63\u5e38\u4f7f\u7528\uff0c\u8bf7\u5230\u8bbe\u7f6e\u4e2d\u5f00\u542f\u6743\u9650\u54e6~"),
    Camera_perm("\u76f8\u673a\u6743\u9650\u672a\u5f00\u542f\uff0c\u62cd\u7167\u529f\u80fd\u6682\u65e0\u6cd5\u4f7f\u54e6~"),
    BlueKey_perm("\u84dd\u7259\u6743\u9650\u672a\u5f00\u542f\uff0c\u6682\u65e0\u6cd5\u4f7f\u54e6~"),
    Location_perm("\u5b9a\u4f4d\u6743\u9650\u672a\u5f00\u542f\uff0c\u6682\u65e0\u6cd5\u4f7f\u54e6~"),
    File_perm("\u8bfb\u5199\u624b\u673a\u5185\u5b58\u6743\u9650\u672a\u5f00\u542f\uff0c\u6682\u65e0\u6cd5\u4f7f\u54e6~");

    /**
     * Callers read the text directly from this field, since the enum has no getter.
     */
    public String tip;

    PermTypeToastEnum(String tip) {
        this.tip = tip;
    }
}
