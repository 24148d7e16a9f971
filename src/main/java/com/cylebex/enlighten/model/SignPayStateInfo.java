/*
 * Wraps one payState flag, which stays false until setPayState(true) is called.
 */
package com.cylebex.enlighten.model;

public class SignPayStateInfo {
    /**
     * 是否是支付成功状态
     */
    private boolean payState;

    public boolean isPayState() {
        return payState;
    }

    public void setPayState(boolean payState) {
        this.payState = payState;
    }
}
