package com.bea.p13n.util;

import java.util.regex.Pattern;

/**
 * Regular expression helpers.
 */
public final class RegEx
{
  private RegEx()
  {
  }

  /**
   * Tells whether the whole input matches the regular expression
   * (<code>java.util.regex</code> syntax).
   */
  public static boolean match(String input, String regex)
  {
    // The pattern is compiled on every call. An invalid regex throws PatternSyntaxException.
    return Pattern.matches(regex, input);
  }
}
