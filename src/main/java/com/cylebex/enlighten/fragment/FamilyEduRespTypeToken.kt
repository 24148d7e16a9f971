/*
 * Gives Gson the FamilyEduResp type at runtime through a TypeToken subclass.
 */
package com.cylebex.enlighten.fragment

import com.google.gson.reflect.TypeToken
import com.cylebex.enlighten.bean.FamilyEduResp

class FamilyEduRespTypeToken : TypeToken<FamilyEduResp>()
