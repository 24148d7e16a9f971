// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim.internal.commands;

public class ConnectCommand extends Command {
    private final String host;
    private final int port;

    public ConnectCommand(String host, int port) {
        super(0);
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
