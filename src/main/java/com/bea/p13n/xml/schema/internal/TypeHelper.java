package com.bea.p13n.xml.schema.internal;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Helpers shared by the XML Schema date and time types.
 */
public class TypeHelper
{
  public static final Double ZERO = Double.valueOf(0);

  private TypeHelper() {}

  /**
   * Finds the zone at the end of a value: "Z" for UTC, or "+hh:mm" / "-hh:mm".
   * A value with no zone gives the default zone and index -1.
   */
  public static TimeZoneParseResult extractTimeZone(String value)
  {
    int length = value.length();
    // "Z" is checked first and has no offset text to parse, so its zone text is the last
    // character.
    if (length > 0 && value.charAt(length - 1) == 'Z') {
      return new TimeZoneParseResult(new SimpleTimeZone(0, "UTC"), length - 1);
    }
    // "+hh:mm" is six characters, so the sign must sit at length - 6; e.g. "10:00:00+05:30" has
    // length 14 and sign index 8. Index 0 is refused, so a value that is only a zone gets the
    // default zone.
    int index = length - 6;
    if (index > 0 && (value.charAt(index) == '+' || value.charAt(index) == '-')
        && value.charAt(index + 3) == ':') {
      int hours = Integer.parseInt(value.substring(index + 1, index + 3));
      // Non-digit hours or minutes throw NumberFormatException.
      int minutes = Integer.parseInt(value.substring(index + 4));
      // Offset in milliseconds: "-05:30" gives (5 * 60 + 30) * 60000 = 19800000, negated below.
      int rawOffset = (hours * 60 + minutes) * 60000;
      if (value.charAt(index) == '-') {
        rawOffset = -rawOffset;
      }
      return new TimeZoneParseResult(new SimpleTimeZone(rawOffset, value.substring(index)), index);
    }
    return new TimeZoneParseResult(TimeZone.getDefault(), -1);
  }

  /** Tells whether a year of the Gregorian calendar is a leap year. */
  public static boolean isLeap(int year)
  {
    // 1900 is not a leap year, 2000 is.
    return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
  }

  /** Prints a number with leading zeros up to the given number of digits. */
  public static String prependZeros(long value, int digits)
  {
    StringBuffer buf = new StringBuffer(String.valueOf(value));
    // A value already this long or longer is left as it is.
    while (buf.length() < digits) {
      buf.insert(0, '0');
    }
    return buf.toString();
  }

  /** Prints the calendar's offset from UTC at its instant: "Z", or "+hh:mm" / "-hh:mm". */
  public static String printTimeZone(Calendar calendar)
  {
    // DST_OFFSET is added so summer time counts; the sum is cut to whole minutes.
    int offset = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 60000;
    if (offset == 0) {
      return "Z";
    }
    String sign = offset < 0 ? "-" : "+";
    offset = Math.abs(offset);
    // e.g. -330 minutes prints "-05:30".
    return sign + prependZeros(offset / 60, 2) + ":" + prependZeros(offset % 60, 2);
  }
}
