package com.cylebex.enlighten.bean;

public class PassInfo {

    /**
     * centersUsePass : true
     * contract : true
     * hasPass : false
     */
    public boolean centersUsePass;
    /**
     * Unset flags stay false, the Java default for boolean fields.
     */
    public boolean contract;
    public boolean hasPass;
}
