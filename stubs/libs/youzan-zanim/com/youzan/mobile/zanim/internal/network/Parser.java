// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim.internal.network;

/**
 * Reads each line that arrives from the IM service.
 */
public interface Parser {

    void parse(String data);
}
