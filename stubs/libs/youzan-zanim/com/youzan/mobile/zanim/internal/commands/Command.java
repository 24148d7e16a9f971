// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim.internal.commands;

/**
 * Work for the IM connection: 0 connect, 1 write a line, 2 close.
 */
public class Command {
    private final int type;

    public Command(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
