// Stand-in for Espressif BluFi (not served by the registry): only the members this app calls.
package com.esp.iot.blufi.communiation;

import java.io.Serializable;

/**
 * The network settings sent to a device over Bluetooth; passed between screens in intents.
 */
public class BlufiConfigureParams implements Serializable {
}
