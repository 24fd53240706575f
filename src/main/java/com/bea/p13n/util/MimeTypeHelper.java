package com.bea.p13n.util;

import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Parses MIME content types such as <code>text/html; charset=UTF-8</code>.
 */
public class MimeTypeHelper
{
  private MimeTypeHelper() {}

  /**
   * A parsed content type.
   */
  public static class ContentType {
    /** The parameters, by lower-case name, such as <code>charset</code>. */
    public Properties properties = new Properties();
  }

  /**
   * Parses a content type of the form <code>type/subtype[; name=value]...</code>;
   * parameter values may be quoted.
   *
   * @return the content type, or <code>null</code> when the text has no
   *         <code>type/subtype</code>
   */
  public static ContentType parseContentType( String contentType )
  {
    if (contentType == null) return null;

    StringTokenizer tokens = new StringTokenizer(contentType, ";");
    // The first segment must contain "/" after at least one character, so "/html" and "text" both
    // give null.
    if (!tokens.hasMoreTokens() || tokens.nextToken().trim().indexOf('/') <= 0) {
      return null;
    }

    ContentType type = new ContentType();
    while (tokens.hasMoreTokens()) {
      String parameter = tokens.nextToken();
      int equals = parameter.indexOf('=');
      // Parameters with no "=" or an empty name are skipped. A repeated name replaces the earlier
      // value.
      if (equals > 0) {
        String value = parameter.substring(equals + 1).trim();
        // Quotes are removed only when they enclose the value: "\"UTF-8\"" becomes UTF-8, and a
        // lone quote stays.
        if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
          value = value.substring(1, value.length() - 1);
        }
        // Names are lower-cased; values keep their case.
        type.properties.setProperty(parameter.substring(0, equals).trim().toLowerCase(), value);
      }
    }
    return type;
  }
}
