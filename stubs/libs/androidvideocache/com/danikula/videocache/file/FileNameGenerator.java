// Stand-in for AndroidVideoCache (not served by the registry): only the members this app calls.
package com.danikula.videocache.file;

/**
 * Names the cache file of a url.
 */
public interface FileNameGenerator {

    String generate(String url);
}
