package com.cylebex.enlighten.dynpermission;

/**
 * 权限申请事件监听器
 */
public interface PermEventListener {

    /**
     * 申请权限成功事件
     * @param permissionName 权限名称
     */
    void onGrantEvent(String permissionName);

    /**
     * 拒绝了权限申请请求，并且勾选“不再提示此消息”
     */
    void onDeniedEvent();

    /**
     * 拒绝了权限申请请求，没有勾选“不再提示此消息”
     */
    void onRefusedEvent();
}
