/*
 * Reports emoji when the last character is the single code unit U+263A, or when any char falls
 * outside the XML character ranges. Every surrogate half falls outside, so any supplementary-plane
 * character counts; an empty string returns false.
 */
package com.minonix.rtoyapp.utils;

import android.text.TextUtils;

public class EmojiUtils {
  public static boolean containsEmoji(String source) {
    int length = source.length();
    if(source.length()>=1 && TextUtils.equals("\u263a",source.substring(source.length()-1,source.length()))){
      return true;
    }
    for (int i = 0; i < length; i++) {
      char codePoint = source.charAt(i);
      if (!isValidXmlChar(codePoint)) {
        return true;
      }
    }
    return false;
  }

  private static boolean isValidXmlChar(char in) {
    return in == 0x0 || in == 0x9 || in == 0xA || in == 0xD || in >= 32 && in <= '\ud7ff' || in >= '\ue000' && in <= '\ufffd' || in >= 65536 && in <= 1114111;
  }
}
