// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim;

/**
 * One request to the IM service, sent as JSON.
 */
public class Request {
    private final int version;
    private final int reqType;
    private final String reqId;
    private final String channel;
    private final String body;

    public Request(int version, int reqType, String reqId, String channel, String body) {
        this.version = version;
        this.reqType = reqType;
        this.reqId = reqId;
        this.channel = channel;
        this.body = body;
    }
}
