package com.cylebex.enlighten.activity.courses.core

import android.util.ArrayMap
import com.google.gson.reflect.TypeToken

/**
 * Description : 用于解析 ArrayMap<Int,Boolean>
 */
class ArrayMapTypeToken : TypeToken<ArrayMap<Int, Boolean>>()
