// Stand-in for the JD Kepler SDK (not served by the registry): only the members this app calls.
package com.kepler.jd.Listener;

/**
 * Hears how opening a shop page went.
 */
public interface OpenAppAction {

    void onStatus(int status);
}
