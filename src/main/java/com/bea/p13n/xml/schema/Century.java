package com.bea.p13n.xml.schema;

import com.bea.p13n.xml.schema.internal.TimeZoneParseResult;
import com.bea.p13n.xml.schema.internal.TypeHelper;

import java.text.ParseException;
import java.util.GregorianCalendar;
import java.util.TimeZone;


/**
 * Century is a representation of the Century datatype. It is based on the
 * Gregorian Calendar, but has no year within the century, month, day within
 * month, or time in day.
 * <p>
 * A Century is stored as a TimePeriod whose start is the first instant of the
 * century and whose duration is one hundred years. Comparing two Centuries
 * compares their start instants.
 * <p>
 * W3C XML Schema, <a
 * href="http://www.w3.org/TR/xmlschema-2/#century">Part 2, Section 3.2.3.2</a>.
 */
public class Century
    implements java.io.Serializable,
               java.lang.Cloneable,
               java.lang.Comparable
{

    //
    //      Data members =====================================================
    //
    /** A Century is based around a TimePeriod */
    protected TimePeriod _internal = TimePeriod.createTimePeriod();

    //
    //      Constructors ======================================================
    //
    /**
     * Constructs a Century with default settings (the current century).
     */
    protected Century ()
    {
        // To set default value, must be able to store appropriate
        // information in TimeInstant.
        TimeInstant ti = TimeInstant.createTimeInstant();
        // Make TimeInstant year be divisible by 100.
        ti.setCalendarYear (ti.getCalendarYear() - ti.getCalendarYear() % 100);
        // Month, day and time are reset so the start is the first instant of that century year,
        // for example 1900-01-01T00:00:00 when the current year is 1987.
        ti.setMonth (1);
        ti.setDay (1); 
        ti.setHour (0);
        ti.setMinute (0);
        ti.setSecond (0.0);

        // Now store the TimeInstant in the TimePeriod.
        _internal.setStart (ti);

        // Now can set the Duration.
        try
        {
            // The duration literal is a constant the parser accepts, so the catch below is not
            // expected to run; if it did, the duration would stay at whatever TimePeriod's default
            // is.
            _internal.setDuration (TimeDuration.createTimeDuration ("P100Y"));
        }
        catch (ParseException pe)
        {
            ; // hopefully this will never happen.
        }
    }

    /**
     * The century number is multiplied by 100 to give the start year, so century 19 starts in year
     * 1900. The era is not set here; createCentury sets it afterwards.
     */
    protected Century (long century, TimeZone timezone)
    {
        // To set default value, must be able to store appropriate
        // information in TimeInstant.
        TimeInstant ti = TimeInstant.createTimeInstant();
        // Make TimeInstant year be divisible by 100.
        ti.setCalendarYear ((int)century * 100);
        ti.setMonth (1);
        ti.setDay (1); 
        ti.setHour (0);
        ti.setMinute (0);
        ti.setSecond (0.0);
        // A null zone means the JVM default zone is used, so two parses of the same zone-less text
        // can give different instants on hosts in different zones.
        if (timezone == null)
        {
            timezone = TimeZone.getDefault();
        }
        ti.setTimeZone (timezone);

        // Now store the TimeInstant in the TimePeriod.
        _internal.setStart (ti);

        // Now can set the Duration.
        try
        {
            _internal.setDuration (TimeDuration.createTimeDuration ("P100Y"));
        }
        catch (ParseException pe)
        {
            ; // hopefully this will never happen.
        }
    }

    //
    //      Methods  ==========================================================
    //
    /**
     * Creates a empty instance of <code>Century</code>.
     * @return Century
     */
    public static Century createCentury ()
    {
        return new Century();
    }

    /**
     * Creates a instance of <code>Century</code> with specified value.
     * @return Century
     */
    public static Century createCentury (String century)
        throws ParseException
    {
        String value = century;
        int era = GregorianCalendar.AD;
        // An empty string throws StringIndexOutOfBoundsException here and not ParseException. A
        // leading '-' selects BC and '+' selects AD; the sign is removed before the number is
        // parsed.
        if (value.charAt(0) == '-')
        {
            era = GregorianCalendar.BC;
            value = value.substring (1);
        }
        else if (value.charAt(0) == '+')
        {
            era = GregorianCalendar.AD;
            value = value.substring (1);
        }

        // The zone suffix is split off before the digits are parsed; Long.parseLong would reject
        // something like "19Z" or "19+05:00".
        TimeZoneParseResult result = TypeHelper.extractTimeZone (value);
        int zoneSeparatorIndex = result.zoneSeparatorIndex;
        TimeZone timeZone        = result.timeZone;

        if (zoneSeparatorIndex != -1)
        {
            value = value.substring (0, zoneSeparatorIndex);
        }
        // Throws NumberFormatException which is a subclass of IAE
        long centuryValue = Long.parseLong (value);

        // The long is cast to int when the year is computed, so values above MAX_VALUE wrap around
        // instead of raising an error.
        Century _century = new Century (centuryValue, timeZone);
        _century.setEra (era);
        return _century;
    }

    /**
     * Gets the century.
     * @return long
     */
    public long getCentury ()
    {
        // Integer division truncates toward zero, so any year from 1900 to 1999 gives 19.
        return (_internal.getStart().getCalendarYear() / 100);
    }

    /**
     * Sets the century with specified value.
     * @param long century
     */
    public void setCentury (long century)
        throws IllegalArgumentException
    {
        // Only the upper bound is checked; a negative century is passed through unchanged.
        if (century > MAX_VALUE)
        {
            throw new IllegalArgumentException();
        }
        // Only the start year changes. The era, month, day and zone that are already stored are
        // kept.
        _internal.getStart().setCalendarYear ((int)century * 100);
    }

    /** Largest century whose first year still fits in an int. */
    public static final int MAX_VALUE = java.lang.Integer.MAX_VALUE / 100;

    /**
     * Sets the timezone to the offset specified by NN hours and mm minutes
     * ahead of GMT.
     *
     * @param   long hours from GMT
     * @param   long minutes from GMT
     */
    public void setTimeZone (int zoneHour, int zoneMinute)
    {
        // Only the start instant carries a zone, and comparisons use the start, so this change
        // affects ordering.
        _internal.getStart().setTimeZone (zoneHour, zoneMinute);
    }

    /**
     * Sets the time zone by using a <code>java.util.TimeZone</code> instance
     * obtained from <code>java.util.TimeZone</code>.
     * @param timeZone
     */
    public void setTimeZone (TimeZone timeZone)
    {
        _internal.getStart().setTimeZone (timeZone);
    }

    /**
     * Gets the time zone for this instance of <code>Century</code>.
     * @return TimeZone
     */
    public TimeZone getTimeZone()
    {
        return _internal.getStart().getTimeZone();
    }

    /**
     * Era defines the GregorianCalendar AD (1) or BC (0).
     * @return int
     *.
     */
    public int getEra()
    {
        return _internal.getStart().getEra();
    }

    /**
     * Era defines the GregorianCalendar AD (1) or BC (0).
     * Type int can be one of these:
     * AD - period from the birth of Christ to infinity.
     * BC - period from beginning of time to the birth of Christ and after.
     *.
     */
    public void setEra (int era)
    {
        if (era != GregorianCalendar.AD &&
            era != GregorianCalendar.BC)
        {
            // Only the two GregorianCalendar constants are accepted, so any other value is
            // rejected before it reaches the start instant.
            throw new IllegalArgumentException("Era " + era + " is not one of "
                + "java.util.GregorianCalendar.BC or "
                + "java.util.GregorianCalendar.AD.");
        }
        _internal.getStart().setEra (era);
    }

    /**
     * Returns a Century in terms of UTC.
     *
     * @return    Century
     */
    public Object toUTC()
    {
        // The default-constructed century is only a holder; its period is replaced below with the
        // UTC-normalised copy.
        Century utc = new Century();
        // The period is cloned so that converting it does not change this century's own start.
        TimePeriod tp = (TimePeriod)_internal.clone();
        TimeInstant ti = tp.getStart().toUTC();
        // Make TimeInstant year be divisible by 100.
        ti.setCalendarYear (ti.getCalendarYear() - ti.getCalendarYear() % 100);
        ti.setMonth (1);
        ti.setDay (1); 
        ti.setHour (0);
        ti.setMinute (0);
        ti.setSecond (0);
        tp.setStart (ti);
        utc._internal = tp;
        return utc;
    }

    // ==================================================================
    //
    //     Override of java.lang.Object methods - clone
    //
    // ------------------------------------------------------------------

    public Object clone()
    {
        Century copy = new Century();
        // The period is deep-copied, so setters called on the copy do not reach this instance.
        copy._internal = (TimePeriod)_internal.clone();
        return copy;
    }

    /**
     * Orders an object of this class relative to this object or to an interface.
     *
     * @param anotherCentury Century
     *
     * @return int
     */
    public int compareTo (Century anotherCentury)
    {
        // Only start instants are compared; the duration is always P100Y and so plays no part.
        return _internal.getStart().compareTo (anotherCentury._internal.getStart());
    }

    /**
     * Orders an object of this class relative to this object or to an interface.
     */
    public int compareTo (Object anotherObject)
    {
        // Any object that is not a Century fails this cast with ClassCastException.
        return compareTo ((Century)anotherObject);
    }

    /**
     * Returns the default string representation. Can be overridden (override
     * should be documented).
     */
    public String toString()
    {
        // The sign comes from the era, not from the sign of the number, so BC century 5 prints as
        // "-5".
        String _return = (_internal.getStart().getEra() == GregorianCalendar.BC) ? "-" : "+";
        _return += getCentury();
        _return += TypeHelper.printTimeZone (_internal.getStart().getCalendar());
        return _return;
    }
}
