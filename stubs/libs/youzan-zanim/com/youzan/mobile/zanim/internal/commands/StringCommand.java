// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim.internal.commands;

public class StringCommand extends Command {
    private final String data;

    public StringCommand(String data) {
        super(1);
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
