/*
 * Callback for a chosen screen-casting device, passing that device's service info.
 */
package com.cylebex.enlighten.interfaces;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Description:TV投屏设备点击
 */
public interface TVDeviceInterface {
  void onDeviceClick(LelinkServiceInfo info);
}
