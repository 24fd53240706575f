/*
 * Checks the XML Schema date and time value types: parsing, printing, comparison, offsetting by
 * durations and conversion to UTC. Printed years and durations carry an explicit sign, and printed
 * instants and times here show a fractional second. Comparisons are made on the instant, so values
 * written in different zones can be equal, and two checks use a fixed duration base and the start
 * of a recurrence.
 */
package com.bea.p13n.xml.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class SchemaTypesTest {

    @Test
    void timeInstantParsesPrintsAndComparesAcrossZones() throws Exception {
        TimeInstant ti = TimeInstant.createTimeInstant("2001-03-04T10:20:30.25+05:30");
        // Printing keeps the original +05:30 zone and adds a leading + to the year.
        assertEquals("+2001-03-04T10:20:30.25+05:30", ti.toString());
        assertEquals(5, ti.getZoneHour());
        assertEquals(30, ti.getZoneMinute());
        TimeInstant same = TimeInstant.createTimeInstant("2001-03-04T04:50:30.25Z");
        // 10:20:30.25 at +05:30 is 04:50:30.25 in UTC, so the two compare equal, are equal and
        // hash alike.
        assertEquals(0, ti.compareTo(same));
        assertTrue(ti.equals(same));
        assertEquals(ti.hashCode(), same.hashCode());
        // The later instant differs by 0.75 s, and that is enough to order the two.
        assertTrue(ti.compareTo(TimeInstant.createTimeInstant("2001-03-04T04:50:31Z")) < 0);
        // A zone designator is required.
        assertThrows(ParseException.class, () -> TimeInstant.createTimeInstant("2001-03-04T10:20:30"));
        // Month fields must have two digits.
        assertThrows(ParseException.class, () -> TimeInstant.createTimeInstant("2001-3-04T10:20:30Z"));
    }

    @Test
    void offsetCarriesIntoLargerFieldsWithTheDurationsSign() throws Exception {
        TimeInstant ti = TimeInstant.createTimeInstant("2001-01-31T10:50:00Z");
        // One day past January 31 rolls into February 1.
        assertEquals("+2001-02-01T10:50:00.0Z", ti.offset(TimeDuration.createTimeDuration("P1D")).toString());
        // Ninety minutes carries into the hour: 10:50 plus 1 h 30 min gives 12:20.
        assertEquals("+2001-01-31T12:20:00.0Z", ti.offset(TimeDuration.createTimeDuration("PT90M")).toString());
        assertEquals("+2001-01-31T22:50:00.0Z", ti.offset(TimeDuration.createTimeDuration("PT12H")).toString());
        // A negative duration subtracts: 10:50:00 minus 1.5 s gives 10:49:58.5.
        assertEquals("+2001-01-31T10:49:58.5Z", ti.offset(TimeDuration.createTimeDuration("-PT1.5S")).toString());
        // offset returns a new instant, and the original stays at 10:50:00.
        assertEquals("+2001-01-31T10:50:00.0Z", ti.toString());

        TimePeriod period = TimePeriod.createTimePeriod("2001-12-31T23:00:00Z", "PT2H");
        // A period ends at start plus duration, so 23:00 on December 31 plus two hours crosses
        // into 2002.
        assertEquals("+2002-01-01T01:00:00.0Z", period.getEnd().toString());
    }

    @Test
    void durationsParsePrintAndCompareThroughTheirBase() throws Exception {
        TimeDuration d = TimeDuration.createTimeDuration("P1Y2M3DT4H5M6.5S");
        // The year prints as written, while months, days, hours and minutes print with two digits.
        assertEquals("+P1Y02M03DT04H05M6.5S", d.toString());
        assertEquals("-P01D", TimeDuration.createTimeDuration("-P1D").toString());
        assertTrue(TimeDuration.createTimeDuration("PT90M").compareTo(TimeDuration.createTimeDuration("PT1H")) > 0);
        // Durations compare through a shared base, so P1D exceeds PT23H and equals PT24H.
        assertTrue(TimeDuration.createTimeDuration("P1D").compareTo(TimeDuration.createTimeDuration("PT23H")) > 0);
        assertEquals(0, TimeDuration.createTimeDuration("P1D").compareTo(TimeDuration.createTimeDuration("PT24H")));
        // Fields must come in order, with years before months.
        assertThrows(ParseException.class, () -> TimeDuration.createTimeDuration("P1M2Y"));
    }

    @Test
    void yearAndCenturySettersKeepTheOtherDigits() throws Exception {
        TimeInstant ti = TimeInstant.createTimeInstant("1995-06-15T00:00:00Z");
        // setYear takes the century and the year of the century separately, so 19 and 5 give 1905.
        ti.setYear(19, 5);
        assertEquals(1905, ti.getCalendarYear());
        // Changing the century keeps the year digits: 1905 becomes 2005.
        ti.setCentury(20);
        assertEquals(2005, ti.getCalendarYear());
        assertEquals(20, ti.getCentury());
        // An hour of 24 is out of range and is refused.
        assertThrows(IllegalArgumentException.class, () -> ti.setHour(24));
    }

    @Test
    void toUTCKeepsTheInstantAndItsSeconds() throws Exception {
        TimeInstant summer = TimeInstant.createTimeInstant("2001-07-04T10:20:30-05:00");
        TimeInstant utc = summer.toUTC();
        assertTrue(utc.isTimeZoneUTC());
        // A -05:00 zone means adding five hours, so 10:20:30 becomes 15:20:30Z with the seconds
        // unchanged.
        assertEquals("+2001-07-04T15:20:30.0Z", utc.toString());
        assertEquals(0, utc.compareTo(summer));
        // January gets the same five-hour shift as July, because the zone offset is fixed.
        assertEquals("+2001-01-04T15:20:30.0Z",
            TimeInstant.createTimeInstant("2001-01-04T10:20:30-05:00").toUTC().toString());
    }

    @Test
    void centuryParsesPrintsAndComparesEqualTwice() throws Exception {
        Century c = Century.createCentury("19Z");
        assertEquals("+19Z", c.toString());
        // The start instant behind the century has a millisecond field of zero.
        assertEquals(0, c._internal.getStart().getMilliSeconds());
        assertEquals(0, c.compareTo(Century.createCentury("19Z")));
        // Negative centuries and non-UTC zones print back as given, with no + before a negative
        // value.
        assertEquals("-5+02:00", Century.createCentury("-5+02:00").toString());
        assertTrue(Century.createCentury("19Z").compareTo(Century.createCentury("20Z")) < 0);
        // A non-digit in the century number surfaces as NumberFormatException and not as
        // ParseException.
        assertThrows(NumberFormatException.class, () -> Century.createCentury("1x"));
    }

    @Test
    void timeParsesPrintsAndConvertsToUTC() throws Exception {
        Time t = Time.createTime("10:20:30-05:00");
        // Times print with a fractional second and keep their zone.
        assertEquals("10:20:30.0-05:00", t.toString());
        assertEquals("10:20:05.0Z", Time.createTime("10:20:05Z").toString());
        assertEquals("15:20:30.0Z", t.toUTC().toString());
        assertTrue(t.compareTo(Time.createTime("10:20:31-05:00")) < 0);
        // Without colons, the text is not a time.
        assertThrows(ParseException.class, () -> Time.createTime("1020"));
    }

    @Test
    void dateComparesByDayAndRecurringDurationByInstant() throws Exception {
        Date date = Date.createDate("2001-02-28Z");
        assertEquals("+2001-02-28Z", date.toString());
        TimeInstant noon = TimeInstant.createTimeInstant("2001-02-28T12:00:00Z");
        // A date compares equal to an instant inside its day, so noon on February 28 equals the
        // date.
        assertEquals(0, noon.compareTo(date));
        assertTrue(noon.equals(date));
        // Midnight on March 1 lies after the February 28 date.
        assertTrue(TimeInstant.createTimeInstant("2001-03-01T00:00:00Z").compareTo(date) > 0);
        assertTrue(date.compareTo(Date.createDate("2001-03-01Z")) < 0);
        assertThrows(ParseException.class, () -> Date.createDate("2001-2-28"));

        RecurringDuration r1 = RecurringDuration.createRecurringDuration("2001-01-01T00:00:00Z", "PT1H", "P1D");
        RecurringDuration r2 = RecurringDuration.createRecurringDuration("2001-01-02T00:00:00Z", "PT1H", "P1D");
        // Recurring durations with the same length and period compare by their start.
        assertTrue(r1.compareTo(r2) < 0);
        RecurringDuration r3 = RecurringDuration.createRecurringDuration("2001-01-02T00:00:00Z", "PT2H", "P1D");
        // Different durations, one hour against two, make the values incomparable, so compareTo
        // throws.
        assertThrows(IllegalArgumentException.class, () -> r1.compareTo(r3));
    }
}
