/*
 * Empty marker interface that the contract Model interfaces extend.
 */
package com.cylebex.enlighten.mvp.base;

public interface BaseModel {
}
