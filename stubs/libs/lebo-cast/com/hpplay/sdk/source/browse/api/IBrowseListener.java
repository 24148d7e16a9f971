// Stand-in for the Lebo (hpplay) cast SDK (not served by the registry): only the members this app calls.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {

    /** resultCode 1: the search finished and the list holds the screens found. */
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
