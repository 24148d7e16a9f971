package com.cylebex.enlighten.constants;

/**
 * 打开模块对应的请求码
 */

public interface RequestCode {

    /**
     * 回调标识：权限设置页
     */
    int REQUEST_WRITE_SETTINGS = 0;//权限

    /**
     * 回调标识：裁剪图片——本地相册
     */
    int REQUEST_ALBUM = 1;//相册

    /**
     * 回调标识：裁剪图片——相机
     */
    int REQUEST_CORP = 2;//裁剪图片——启动相机
}
