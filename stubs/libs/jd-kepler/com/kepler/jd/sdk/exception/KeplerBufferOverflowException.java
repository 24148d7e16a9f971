// Stand-in for the JD Kepler SDK (not served by the registry): only the members this app calls.
package com.kepler.jd.sdk.exception;

/**
 * The extra values of a page open are too long.
 */
public class KeplerBufferOverflowException extends Exception {
}
