/*
 * Pairs a pass record with user market data; either may be null.
 */
package com.cylebex.enlighten.util

import com.cylebex.enlighten.bean.MarketInfo
import com.cylebex.enlighten.bean.PassInfo

data class ScorePayInfo(val passInfo: PassInfo?, val userConfig: MarketInfo.UserData?)
