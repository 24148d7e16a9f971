// Stand-in for NetEase CandyWebCache (not served by the registry): only the members this app calls.
package com.netease.hearttouch.candywebcache;

/**
 * Why updating a cached web resource failed.
 */
public class CacheError {
}
