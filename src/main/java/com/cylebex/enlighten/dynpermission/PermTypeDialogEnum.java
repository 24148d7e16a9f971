/*
 * Supplies the text of the settings prompt that DefaultPermEventProcessor shows when a permission
 * is permanently denied. Each constant holds a title, a message naming the permission the app
 * needs and why, and two button labels, all read by showDialog.
 */
package com.cylebex.enlighten.dynpermission;

public enum PermTypeDialogEnum {
    App_perm("提示","“小树苗学堂”想访问您的照片，为了帮您实现上传头像或宝宝日记等照片的功能，请前往系统设置打开打开相机以及存储访问权限","不用啦","去开启"),
    Camera_Perm("提示","“小树苗学堂”想访问您的相机，为了帮您实现拍头像、宝宝日记照片、扫一扫等互动功能，请前往系统设置打开相机以及存储权限","不用啦","去开启"),
    BlueKey_perm("提示","蓝牙权限已关闭，功能暂无法使用，进入设置界面开启权限？","不用啦","去开启"),
    Location_perm("提示","“小树苗学堂”想访问您的位置，为了提供附近的门店以及服务，请前往系统设置打开定位权限","不用啦","去开启"),
    Calendar_perm("提示","“小树苗学堂”想访问您的日历，为了在日历上提醒您课程开始以及优惠等活动，请前往系统设置打开日历权限","不用啦","去开启"),
    File_Perm("提示","“小树苗学堂”想访问您的照片，为了帮您实现上传头像、保存图片等照片的功能，请前往系统设置打开相机以及存储访问权限","不用啦","去开启"),
    Bluetooth_Perm("提示","“小树苗学堂”想访问您的蓝牙权限，为了帮您实现进行小树苗音箱配网的功能，请前往系统设置打开蓝牙权限","不用啦","去开启"),
    Bluetooth_scan_Perm("提示","“小树苗学堂”想访问您的扫描蓝牙权限，连接附近设备的权限，为了帮您实现进行小树苗音箱配网的功能，请前往系统设置蓝牙权限、定位权限以及打开连接附近设备的权限","不用啦","去开启"),
    Location_Cylebex_Perm("提示","“小树苗学堂”想访问您的精确位置权限，连接附近设备的权限，为了帮您实现进行小树苗音箱配网的功能，请前往系统设置打开精确位置权限","不用啦","去开启");
    public String title;
    public String content;
    public String leftText;
    public String rightLeft;

    /**
     * showDialog passes the four values to makeCustomDialog in this order, rightLeft right after
     * leftText; content also serves as the toast text when no dialog can be shown.
     */
    PermTypeDialogEnum(String title, String content, String leftText, String rightLeft){
        this.title=title;
        this.content=content;
        this.leftText=leftText;
        this.rightLeft=rightLeft;
    }
}
