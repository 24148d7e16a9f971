// Stand-in for the JD Kepler SDK (not served by the registry): only the members this app calls.
package com.kepler.jd.Listener;

public interface AsyncInitListener {

    void onSuccess();

    void onFailure();
}
