// Stand-in for JPush (not served by the registry): only the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** responseCode 0: the alias and tags were set. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
