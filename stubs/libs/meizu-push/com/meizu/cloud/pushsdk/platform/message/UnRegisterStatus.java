// Stand-in for the Meizu push SDK (not served by the registry): only the members this app calls.
package com.meizu.cloud.pushsdk.platform.message;

/**
 * The result of unregistering.
 */
public class UnRegisterStatus {
}
