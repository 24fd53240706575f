package com.bea.p13n.xml.schema.internal;

import java.util.TimeZone;

/**
 * The time zone found at the end of a schema value, and where its text begins.
 */
public class TimeZoneParseResult
{
  /** The zone of the value; the default zone when the value names none. */
  public TimeZone timeZone;

  /** The index where the zone text begins, or -1 when the value names no zone. */
  public int zoneSeparatorIndex;

  /**
   * Index -1 only ever comes with the default zone; a value that is just "Z" gives index 0.
   */
  public TimeZoneParseResult(TimeZone timeZone, int zoneSeparatorIndex)
  {
    this.timeZone = timeZone;
    this.zoneSeparatorIndex = zoneSeparatorIndex;
  }
}
