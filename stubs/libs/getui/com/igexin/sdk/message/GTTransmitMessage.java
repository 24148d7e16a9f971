// Stand-in for the Getui push SDK (not served by the registry): only the members this app calls.
package com.igexin.sdk.message;

/**
 * A payload message pushed to the app.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
