// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim.model;

/**
 * The unread message count the IM service reports.
 */
public class Unread {
}
