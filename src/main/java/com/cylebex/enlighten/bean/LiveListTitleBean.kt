/*
 * Declares an empty type that carries no fields or behaviour.
 */
package com.cylebex.enlighten.bean


class LiveListTitleBean
