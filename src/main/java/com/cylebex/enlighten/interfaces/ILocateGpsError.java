/*
 * Callback raised when getting a location fails; it carries no error details.
 */
package com.cylebex.enlighten.interfaces;

/**
 * Description:定位失败
 */
public interface ILocateGpsError {
  void onLocateFail();
}
