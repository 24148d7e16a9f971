// Stand-in for the Meizu push SDK (not served by the registry): only the members this app calls.
package com.meizu.cloud.pushsdk.platform.message;

/**
 * Whether push is switched on.
 */
public class PushSwitchStatus {
}
