package com.cylebex.enlighten.dynpermission;

/**
 * The answer to one permission request. name is the requested permission, or several joined with
 * ", " for a combined request; neverAskAgain means a refusal the system will no longer ask about.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean neverAskAgain;

    public Permission(String name, boolean granted, boolean neverAskAgain) {
        this.name = name;
        this.granted = granted;
        this.neverAskAgain = neverAskAgain;
    }
}
