/*
 * Input filter that caps text at maxLength units. Characters in CJK, punctuation and half- or
 * full-width blocks cost two units, and all others cost one. Inserted text is kept whole, trimmed,
 * or rejected, depending on how much room is left.
 */
package com.minonix.rtoyapp.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class EditTextLengthFilter implements InputFilter {

  private int maxLength;

  public EditTextLengthFilter(int max) {
    maxLength = max;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end,
      Spanned dest, int dstart, int dend) {

    int sourceSize = countWideChars(source.toString());
    int destSize = countWideChars(dest.toString())
        - countWideChars(dest.subSequence(dstart, dend).toString());
    // wide characters count twice towards the limit
    int keep = maxLength - destSize - (dest.length() - (dend - dstart));
    if (keep <= 0) {
      return "";
    }
    // Each wide character in the source costs one extra unit. If the whole source fits, returning
    // null accepts it unchanged.
    if (keep - sourceSize >= end - start) {
      return null; // keep original
    }
    char[] chars = source.toString().toCharArray();

    int index = 0;

    // Takes characters until the budget runs out. With keep 6 and source "中文abc": 中→4, 文→2, a→1,
    // b→0, so "中文ab" is kept. A wide character is dropped when fewer than 2 units remain.
    for (int i = 0; i < chars.length; i++) {
      if (isWideChar(chars[i])) {
        if (keep < 2) {
          break;
        }
        keep = keep - 2;
      } else {
        keep = keep - 1;
      }
      index++;

      if (keep <= 0) {
        break;
      }
    }
    return source.subSequence(start, index + start);

  }

  private static final boolean isWideChar(char c) {

    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);

    if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
        || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
        || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
        || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
        || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
        || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {

      return true;
    } else {
      return false;
    }
  }

  int countWideChars(String text) {

    int count = 0;
    char[] chars = text.toCharArray();

    for (int i = 0; i < chars.length; i++) {
      if (isWideChar(chars[i])) {
        count++;
      }
    }

    return count;

  }



}
