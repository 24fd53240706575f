package com.bea.p13n.xml.schema;

import com.bea.p13n.xml.schema.internal.TimeZoneParseResult;
import com.bea.p13n.xml.schema.internal.TypeHelper;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.TimeZone;


/**
 * To represent a Time as defined in W3C XML Schema Datatypes.
 * <p>
 * A Time is a wrapper around a RecurringDuration, which is composed of a
 * TimeInstant, a Duration, and a Period of one day.
 */

public class Time
    implements java.io.Serializable,
               java.lang.Cloneable,
               java.lang.Comparable
{

    //
    //      Data members =====================================================
    //
    protected RecurringDuration _internal;


    //
    //      Constructors ======================================================
    //
    /**
     * Default constructor.
     */
    protected Time()
    {
        // By default, Time is a wrapper around a RecurringDuration with
        // a TimeInstant, Duration, and Period.
        try
        {
            // The P1D period makes this a daily recurrence; the instant supplies only the time of
            // day.
            _internal = RecurringDuration.createRecurringDuration (
            TimeInstant.createTimeInstant(),
            TimeDuration.createTimeDuration ("P0Y"),
            TimeDuration.createTimeDuration ("P1D"));
        }
        catch (ParseException pe)
        {
            // The literal arguments parse successfully, so the catch is not expected to run; if it
            // did, _internal would stay null.
            ; // hopefully this will never happen.
        }
    }

    //
    //      Methods  ==========================================================
    //


    /**
     * Creates an empty <code>Time</code>.
     *
     * @return   Time
     */
    public static Time createTime()
    {
        return new Time();
    }

    /**
     * Creates a <code>Time</code> with specified value.
     *
     * @return   Time
     */
    public static Time createTime(String time)
        throws ParseException
    {
        String value = time;
        // The zone is taken from the original string before it is shortened, and it is applied to
        // the instant further down.
        TimeZoneParseResult           result    = TypeHelper.extractTimeZone (value);
        int zoneSeparatorIndex = result.zoneSeparatorIndex;

        if (zoneSeparatorIndex != -1)
        {
            value = value.substring (0, zoneSeparatorIndex);
        }

        // Tokens are split on ':'. Input such as "12:30:00:99" keeps only the first three tokens
        // and ignores the rest.
        StringTokenizer tokenizer = new StringTokenizer (value, ":");

        // At least hour and minute must be present. A value like "1230" without separators fails
        // here.
        if (tokenizer.countTokens() < 2) {
            throw new ParseException ("Misplaced time separator '-'.", value.length());
        }
        String token = tokenizer.nextToken();
        // Exactly two digits are required, so "9:30" is rejected; the range is not checked at this
        // point.
        if (token.length() != 2)
            throw new ParseException ("Too long or short hour field.", token.length());
        // throws NumberFormatException extending IAE
        int hour = Integer.parseInt (token);

        token = tokenizer.nextToken();
        if (token.length() != 2)
            throw new ParseException ("Too long or short minute field.", token.length());
        int minute = Integer.parseInt (token);

        // The seconds field is optional. If it is missing, the value stays 0.0.
        double second = 0;
        try
        {
            token = tokenizer.nextToken();
            // Should include more tests than simply Double routine.
            second = Double.parseDouble (token);
        }
        catch (NoSuchElementException nsee)
        {
            // than means second hasn't been specified. This is OK, and
            // already set to zero so no need to do anything.
        }

        TimeInstant ti = TimeInstant.createTimeInstant();
        ti.setHour (hour);
        ti.setMinute (minute);
        ti.setSecond (second);
        // The zone may be whatever extractTimeZone returns when no zone is given in the input.
        ti.setTimeZone (result.timeZone);

        // A new Time is made first so that it has the P0Y/P1D wrapper; only its instant is
        // replaced.
        Time t = new Time();
        t._internal.setInstant (ti);
        return t;
    }

    /**
     * Creates an instance of <code>Time</code> with specified
     * <code>java.util.Date</code>.
     *
     * @return   Time
     */
    public static Time createTime (java.util.Date date)
    {
        TimeInstant ti = TimeInstant.createTimeInstant (date);
        Time time = new Time();
        time._internal.setInstant (ti);
        return time;
    }

    /**
     * Creates an instance of <code>Time</code> with specified
     * <code>java.sql.Date</code>.
     *
     * @return   Time
     */
    public static Time createTime (java.sql.Date date)
    {
        TimeInstant ti = TimeInstant.createTimeInstant (date);
        Time time = new Time();
        time._internal.setInstant (ti);
        return time;
    }

    /**
     * Creates an instance of <code>Time</code> with specified <code>java.sql.Timestamp</code>.
     *
     * W3C Schema has ms precision. JDBC java.sql.Timestamp has ns precision.
     * How do we want to deal with this possibile loss in precision? If an
     * application needs greater precision, should it just the TimeInstant?
     */
    public static Time createTime (Timestamp timestamp)
    {
        TimeInstant ti = TimeInstant.createTimeInstant (timestamp);
        Time time = new Time();
        time._internal.setInstant (ti);
        return time;
    }

    /**
     * Creates an instance of <code>Time</code> with the specified
     * time value.
     */
    public static Time createTime (double time)
    {
        TimeInstant ti = TimeInstant.createTimeInstant (time);
        Time t = new Time();
        t._internal.setInstant (ti);
        return t;
    }

    // ==================================================================
    //
    //     Override of java.lang.Object methods - clone
    //
    // ------------------------------------------------------------------


    /**
     *  Returns a copy of the object.
     */
    public Object clone()
    {
        Time copy = new Time();
        copy._internal = (RecurringDuration)_internal.clone();
        return copy;
    }

    /**
     * Orders an object of this class relative to this object or to an interface.
     *
     * @param anotherTime Time
     */
    public int compareTo (Time anotherTime)
    {
        // Both Times share duration P0Y and period P1D, so the checks in RecurringDuration pass
        // and the order is decided by the instants.
        return _internal.compareTo (anotherTime._internal);
    }

    /**
     * Orders an object of this class relative to this object or to an interface.
     */
    public int compareTo (Object anotherObject)
    {
        return compareTo ((Time)anotherObject);
    }

    /**
     * Returns the hour.
     * @return int
     */
    public int getHour()
    {
        return _internal.getInstant().getHour();
    }

    /**
     * Sets the hour to specified value.
     * @param hour
     */
    public void setHour (int hour)
        throws IllegalArgumentException
    {
        _internal.getInstant().setHour (hour);
    }

    /**
     * Returns the minute.
     * @return int
     */
    public int getMinute()
    {
        return _internal.getInstant().getMinute();
    }

    /**
     * Sets the minute to specified value.
     * @param minute
     */
    public void setMinute (int minute)
        throws IllegalArgumentException
    {
        _internal.getInstant().setMinute (minute);
    }

    /**
     * Returns the second.
     * @return double
     */
    public double getSecond()
    {
        return _internal.getInstant().getSecond();
    }

    /**
     * Sets the second to specified value.
     * @param second
     */
    public void setSecond (double second)
        throws IllegalArgumentException
    {
        _internal.getInstant().setSecond (second);
    }

    /**
     * Sets the timezone to the offset specified by hours and minutes
     * ahead of GMT.
     *
     * @param    int hours - The time zone offset for the current zone based on GMT
     * @param    int minutes - The time zone offset for the current zone based on
     * number of minutes
     *
     * The programmer has to adjust the hours and minutes for daylights saving
     * based on whether daylight saving is in effect. 
     * 
     */
    public void setTimeZone (int zoneHour, int zoneMinute)
    {
        _internal.getInstant().setTimeZone (zoneHour, zoneMinute);
    }

    /**
     * Sets the time zone by using a <code>java.util.TimeZone</code> instance
     * obtained from <code>java.util.TimeZone</code>
     *
     * @param    timeZone - valid java.util.TimeZone
     */
    public void setTimeZone (TimeZone timeZone)
    {
        _internal.getInstant().setTimeZone (timeZone);
    }

    /**
     * Gets the time zone for this instance of <code>Time</code>
     *
     * @return    TimeZone object
     */
    public TimeZone getTimeZone()
    {
        return _internal.getInstant().getTimeZone();
    }

    /**
     * Does this instance of <code>Time</code> use zulu time?
     *
     * @return   boolean
     */
    public boolean isTimeZoneUTC()
    {
        return _internal.getInstant().isTimeZoneUTC();
    }

    /**
     * String representation of <code>Time</code>
     *
     * @return    String representation
     */
    public String toString()
    {
        // Seconds are printed with Double.toString and two whole digits, so 5 seconds shows as
        // "05.0".
        return TypeHelper.prependZeros (getHour(), 2) + ":" + TypeHelper.prependZeros (getMinute(), 2) + ":" + (getSecond() < 10 ? "0" : "") + getSecond() + TypeHelper.printTimeZone (_internal.getInstant().getCalendar());
    }


    // ==================================================================
    //
    // Timestamp compliance
    //
    // ------------------------------------------------------------------

    /**
     * Gets the underlying TimeInstant's time.
     *
     *
     * @return  double
     */
    public double getTime()
    {
        return _internal.getInstant().getTime();
    }

    /**
     * Returns a Time in terms of UTC.
     *
     * @return    Time
     */
    public Time toUTC()
    {
        // The UTC instant is placed in a new Time, so this Time keeps its original zone.
        TimeInstant ti = _internal.getInstant().toUTC();
        Time utc = new Time();
        utc._internal.setInstant (ti);
        return utc;
    }

    /**
     * Converts this Time to a SQL-compliant java.sql.Time.
     *
     * @return    java.sql.Time
     */
    public java.sql.Time toSQLTime()
    {
        // The conversion goes through java.util.Date milliseconds, so any precision finer than a
        // millisecond is lost.
        return new java.sql.Time (_internal.getInstant().toDate().getTime());
    }

}
