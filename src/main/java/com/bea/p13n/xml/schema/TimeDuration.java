package com.bea.p13n.xml.schema;

import com.bea.p13n.xml.schema.internal.TypeHelper;

import java.text.ParseException;


/**
 * To represent a time duration as defined in W3C XML Schema Datatypes,
 * made of years, months, days, hours, minutes and seconds together with
 * a sign.
 * <p>
 * Durations are compared by offsetting a base TimeInstant by each of them.
 */

public class TimeDuration
    implements java.io.Serializable,
               java.lang.Cloneable,
               java.lang.Comparable
{

    //
    //      Data members =====================================================
    //
    /**
     *      The sign property indicates whether this duration is negative
     *      or positive. This property also serves as the default for the
     *      properties months, days, hours, mins, secs.
     *      <br>
     *      Default value: true
     */
    boolean isPositive = true;

    /**
     * The number of years this Duration represents.
     * <br>
     * Default value: 0
     */
    private long years = 0;

    /**
     * The number of months this Duration represents.
     * <br>
     * Default value: 0
     */
    private long months = 0;

    /**
     * The number of days this Duration represents.
     * <br>
     * Default value: 0
     */
    private long days = 0;

    /**
     * The number of hours this Duration represents.
     * <br>
     * Default value: 0
     */
    private long hours = 0;

    /**
     * The number of mintues this Duration represents.
     * <br>
     * Default value: 0
     */
    private long minutes = 0;

    /**
     * The number of seconds this Duration represents.
     * <br>
     * Default value: 0
     */
    private double seconds = 0;

    /**
     * A TimeInstant to provide a base for time duration comparison.
     */
    private TimeInstant base = TimeInstant.createTimeInstant();


    //
    //      Constructors ======================================================
    //
    /**
     * Default constructor
     */
    protected TimeDuration()
    {
    }

    //
    //      Methods  ==========================================================
    //

    /**
     * To create a TimeDuration with specified values.
     */
    public static TimeDuration createTimeDuration (long years, long months,
                                                   long days, long hours, long minutes, double seconds, boolean isPositive)
    {
        // Components are stored exactly as given. Negative parts are allowed, and they are
        // separate from the sign flag.
        TimeDuration td = new TimeDuration();
        td.setYears (years);
        td.setMonths (months);
        td.setDays (days);
        td.setHours (hours);
        td.setMinutes (minutes);
        td.setSeconds (seconds);
        td.setPositive (isPositive);
        return td;
    }

    /**
     * To create a TimeDuration with specified value.
     */
    public static TimeDuration createTimeDuration (String timeDuration)
    throws java.text.ParseException
    {
        TimeDuration td = new TimeDuration();
        int index = 0,
            start = 0;
        boolean gotNumber = false,
                gotT      = false;
        boolean yearsSet    = false,
                monthsSet   = false,
                daysSet     = false,
                hoursSet    = false,
                minutesSet  = false,
                secondsSet  = false;

        char[] chars = timeDuration.toCharArray();
        char ch;

        // An empty string throws ArrayIndexOutOfBoundsException here and not ParseException; a
        // lone sign fails at the 'P' check below for the same reason.
        if (chars[index] == '-')
        {
            td.setPositive (false);
            index++;
        }
        else if (chars[index] =='+')
        {
            td.setPositive (true);
            index++;
        }

        if (chars[index] != 'P')
        {
            throw new ParseException ("Missing delimiter 'P'.", 0);
        }

        // start marks the first character of the number currently being collected; each designator
        // moves it past itself.
        start = ++index;

        for (; index < chars.length; index++)
        {
            ch = chars[index];
            switch (ch)
            {
                case 'Y':
                {
                    // Years must come first, and each designator needs digits before it, so "PY"
                    // and "P1M2Y" are rejected.
                    if ( !gotNumber || yearsSet || monthsSet || daysSet ||
                         hoursSet || minutesSet || secondsSet)
                    {
                        throw new ParseException ("Unexpected delimiter 'Y'.", index);
                    }
                    if (gotNumber)
                    {
                        // throws NumberFormatException extending IAE
                        td.setYears (Long.parseLong (new String (chars, start, index-start)));
                        gotNumber = false;
                    }

                    yearsSet = true;
                    start = index+1;
                    break;
                }
                case 'M' :
                {
                    // An 'M' before 'T' means months and an 'M' after 'T' means minutes. For
                    // example, "P1MT1M" is one month and one minute.
                    if (gotT)
                    {
                        if ( !gotNumber || minutesSet || secondsSet)
                            throw new ParseException ("Unexpected delimiter 'M'.", index);

                        if (gotNumber) {
                            // throws NumberFormatException extending IAE
                            td.setMinutes (Long.parseLong (new String (chars, start, index-start)));
                            start = index+1;
                            minutesSet = true;
                            gotNumber = false;
                        }
                    } else
                    {
                        if ( !gotNumber || monthsSet || daysSet || hoursSet || minutesSet || secondsSet)
                            throw new ParseException ("Unexpected delimiter 'M'.", index);

                        if (gotNumber)
                        {
                            // throws NumberFormatException extending IAE
                            td.setMonths (Long.parseLong (new String (chars, start, index-start)));
                            start = index+1;
                            monthsSet = true;
                            gotNumber = false;
                        }
                    }
                    break;
                }
                case 'D':
                {
                    // Digits that come straight after 'T' keep start set past 'T', so "PT5H"
                    // parses 5 hours; days after 'T', as in "PT5D", are refused.
                    if ( !gotNumber || gotT || daysSet || hoursSet || minutesSet || secondsSet)
                        throw new ParseException ("Unexpected delimiter 'D'.", index);
                    if (gotNumber) {
                        // throws NumberFormatException extending IAE
                        td.setDays (Long.parseLong (new String (chars, start, index-start)));
                        gotNumber = false;
                    }
                    start = index+1;
                    daysSet = true;
                    break;
                }
                case 'T':
                {
                    if (gotT)
                        throw new ParseException ("Unexpected date-time separator 'T'.", index);
                    start = index+1;
                    gotT = true;
                    break;
                }
                case 'H':
                {
                    if ( !gotNumber || !gotT || hoursSet || minutesSet || secondsSet)
                        throw new ParseException ("Unexpected delimiter 'H'.", index);
                    if (gotNumber)
                    {
                        // throws NumberFormatException extending IAE
                        td.setHours (Long.parseLong (new String (chars, start, index-start)));
                        gotNumber = false;
                    }
                    start = index+1;
                    hoursSet = true;
                    break;
                }
                case 'S':
                {
                    // Only seconds go through parseDouble, so a '.' in any other field causes
                    // NumberFormatException.
                    if ( !gotNumber || !gotT || secondsSet)
                        throw new ParseException ("Unexpected delimiter 'S'.", index);
                    if (gotNumber)
                    {
                        // throws NumberFormatException extending IAE
                        td.setSeconds (Double.parseDouble (new String (chars, start, index-start)));
                        gotNumber = false;
                    }
                    start = index+1;
                    secondsSet = true;
                    break;
                }
                default:
                    // Digits and the decimal point make up the numbers.
                    if (('0' <= ch && ch <= '9') || ch == '.')
                    {
                        gotNumber = true;
                    }
                    else
                    {
                        // Trailing digits with no designator, as in "P5", are accepted and then
                        // ignored because nothing parses them.
                        throw new ParseException ("Invalid character '" + ch + "'.", index);
                    }
            }
        }

        return td;
    }

    /**
     * This allows the programmer to set a particular base time so that some
     * ability to compare TimeDurations can be reached.
     */
    public void setBaseTimeInstant (TimeInstant base)
    {
        this.base = base;
    }

    /**
     * Gets the particular base time that is being used to provide time duration
     * to be compared.
     */
    public TimeInstant getBaseTimeInstant ()
    {
        return this.base;
    }

    /**
     * Returns whether this duration is positive.
     */
    public boolean getPositive ()
    {
        return this.isPositive;
    }

    /**
     * Sets whether this duration is positive.
     */
    public void setPositive (boolean isPositive)
    {
        this.isPositive = isPositive;
    }

    /**
     * get total number of years.
     */
    public long getYears ( )
    {
        return this.years;
    }

    /**
     * set total number of years.
     */
    public void setYears (long years)
    {
        this.years = years;
    }

    /**
     * get total number of months.
     */
    public long getMonths ( )
    {
        return this.months;
    }

    /**
     * set total number of months.
     */
    public void setMonths (long months)
    {
        this.months = months;
    }

    /**
     * get total number of days.
     */
    public long getDays ( )
    {
        return this.days;
    }

    /**
     * set total number of days
     */
    public void setDays (long days)
    {
        this.days = days;
    }

    /**
     * get total number of hours.
     */
    public long getHours ( )
    {
        return this.hours;
    }

    /**
     * set total number of hours.
     */
    public void setHours (long hours)
    {
        this.hours = hours;
    }

    /**
     * get total number of minutes.
     */
    public long getMinutes ( )
    {
        return this.minutes;
    }

    /**
     * set total number of minutes
     */
    public void setMinutes (long minutes)
    {
        this.minutes = minutes;
    }

	/**
	 * get total number of seconds.
	 */
	public double getSeconds()
	{
		return this.seconds;
	}

	/**
	 * set total number of seconds.
	 */
	public void setSeconds (double seconds)
	{
		this.seconds = seconds;
	}

	/**
	 * Compares TimeDurations by offsetting this duration's base TimeInstant
	 * by each of them and comparing the resulting instants.
	 *
	 *@return int
	 */
	public int compareTo(TimeDuration anotherTimeDuration)
	{
		// Both durations are added to this instance's base, so the result depends on the chosen
		// base. For example, P1M against P30D differs between a base in February and one in March.
		TimeInstant ti1 = base.offset(this);
		TimeInstant ti2 = base.offset(anotherTimeDuration);
		return ti1.compareTo(ti2);
	}

	/**
	 * Orders an object of this class relative to this object or to an interface.
	 *
	 *@return int
	 */
	public int compareTo(Object anotherObject)
	{
		return compareTo ((TimeDuration)anotherObject);
	}


    // ===========================================================
    //
    // Override of java.lang.Object methods - clone
    //
    //  ------------------------------------------------------------

    /**
     *
     *@return Object
     */
    public Object clone()
    {
        TimeDuration _copy = new TimeDuration();
        _copy.setPositive (this.getPositive());
        _copy.setYears (this.getYears());
        _copy.setMonths (this.getMonths());
        _copy.setDays(this.getDays());
        _copy.setHours(this.getHours());
        _copy.setMinutes(this.getMinutes());
        _copy.setSeconds(this.getSeconds());
        // The base instant is shared by reference, not cloned, so changing it affects both copies.
        _copy.setBaseTimeInstant(this.getBaseTimeInstant());
        return _copy;
    }

    /**
     * Returns the default string representation. Can be overridden (override
     * should be documented).
     */
    public String toString()
    {
        String _return = getPositive() ? "+" : "-";
        _return += "P";
        // Zero and negative components are left out, so a zero duration prints as "+P".
        if (this.getYears() > 0)
        {
            _return += getYears() + "Y";
        }
        if (this.getMonths() > 0)
        {
            // Months, days, hours and minutes are zero-padded to two digits, so "P1M" prints as
            // "+P01M"; the parser accepts this form back.
            _return += (TypeHelper.prependZeros (getMonths(), 2) + "M");
        }
        if (this.getDays() > 0)
        {
            _return += (TypeHelper.prependZeros (getDays(), 2) + "D");
        }
        if ((this.getHours() > 0) ||
            (this.getMinutes() > 0) ||
            (new Double (getSeconds()).compareTo (TypeHelper.ZERO) > 0))
        {
            _return += "T";
        }
        if (this.getHours() > 0)
        {
            _return += (TypeHelper.prependZeros (getHours(), 2) + "H");
        }
        if (this.getMinutes() > 0)
        {
            _return += (TypeHelper.prependZeros (getMinutes(), 2) + "M");
        }
        if (new Double (getSeconds()).compareTo (TypeHelper.ZERO) > 0)
        {
            // Can't use same prepend for seconds.
            _return += (getSeconds() + "S");
        }
        return _return;
    }


}
