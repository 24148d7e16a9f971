package com.cylebex.enlighten.mvp.model;

/**
 * The share model that ShareModel_Factory creates.
 */
public class ShareModel {
}
