// Stand-in for the JD Kepler SDK (not served by the registry): only the members this app calls.
package com.kepler.jd.sdk.bean;

/**
 * Extra tracking values sent with a page open; the app sets none.
 */
public class KeplerAttachParameter {
}
