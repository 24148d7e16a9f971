/*
 * Wraps one payment-state flag behind a getter and setter; it starts false.
 */
package com.cylebex.enlighten.bean;

public class SignPayStateInfo {
    private boolean payState;

    public boolean isPayState() {
        return payState;
    }

    public void setPayState(boolean payState) {
        this.payState = payState;
    }
}
