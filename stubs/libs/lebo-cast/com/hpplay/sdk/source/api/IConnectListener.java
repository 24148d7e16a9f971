// Stand-in for the Lebo (hpplay) cast SDK (not served by the registry): only the members this app calls.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {

    void onConnect(LelinkServiceInfo info, int extra);

    /** what 212000: the connection was lost; 212010: connecting failed. */
    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
