// Stand-in for the Meizu push SDK (not served by the registry): only the members this app calls.
package com.meizu.cloud.pushsdk.platform.message;

/**
 * The result of registering for push.
 */
public class RegisterStatus {
}
