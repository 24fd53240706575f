package com.bea.p13n.xml.schema;

import com.bea.p13n.xml.schema.internal.TimeZoneParseResult;
import com.bea.p13n.xml.schema.internal.TypeHelper;

import java.text.ParseException;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;


/**
 * Date is a representation of the Date datatype: one calendar day, without
 * time in day.
 * <p>
 * A Date is stored as a TimePeriod whose start is the first instant of the
 * day and whose duration is one day. Comparing two Dates compares their
 * start instants.
 * <p>
 * W3C XML Schema, <a
 * href="http://www.w3.org/TR/xmlschema-2/#date">Part 2, Section 3.2.9</a>.
 */
public class Date
    implements java.io.Serializable,
               java.lang.Comparable
{

    //
    //      Data members =====================================================
    //
    /** A Date is based around a TimePeriod */
    protected TimePeriod _internal = TimePeriod.createTimePeriod();

    //
    //      Constructors ======================================================
    //
    protected Date (int era, long year, int month, int day, TimeZone timezone)
    {
        TimeInstant ti = TimeInstant.createTimeInstant();
        // The day is reset first so that no month is left with a day it lacks.
        ti.setDay (1);
        ti.setCalendarYear ((int)year);
        ti.setMonth (month);
        ti.setDay (day);
        // The start is midnight of the day in the given zone.
        ti.setHour (0);
        ti.setMinute (0);
        ti.setSecond (0.0);
        ti.setTimeZone (timezone);
        ti.setEra (era);

        _internal.setStart (ti);
        try
        {
            // Every Date spans exactly one day, written as the ISO 8601 duration P1D.
            _internal.setDuration (TimeDuration.createTimeDuration ("P1D"));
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
     * Creates a instance of <code>Date</code> with specified value, in the
     * form <code>[-]CCYY-MM-DD[zone]</code>.
     * @return Date
     */
    public static Date createDate (String date)
        throws ParseException
    {
        String value = date;
        int era = GregorianCalendar.AD;
        // A leading "-" marks a BC year, and the rest is parsed as a positive year: "-0044-03-15"
        // is year 44 BC.
        if (value.startsWith ("-"))
        {
            era = GregorianCalendar.BC;
            value = value.substring (1);
        }

        TimeZoneParseResult result = TypeHelper.extractTimeZone (value);
        // The zone is cut off before splitting on "-", because a zone such as "-05:00" would add
        // another separator.
        if (result.zoneSeparatorIndex != -1)
        {
            value = value.substring (0, result.zoneSeparatorIndex);
        }

        StringTokenizer tokenizer = new StringTokenizer (value, "-");
        // Three fields are required: "2004-02-29" gives 2004, 02 and 29, while "2004-02" is
        // rejected.
        if (tokenizer.countTokens() != 3)
        {
            throw new ParseException ("Misplaced date separator '-'.", value.length());
        }
        // Throws NumberFormatException which is a subclass of IAE
        long year = Long.parseLong (tokenizer.nextToken());
        String token = tokenizer.nextToken();
        // Month and day must have exactly two characters, so "2004-2-29" fails here. Their ranges
        // are not checked in this method.
        if (token.length() != 2)
        {
            throw new ParseException ("Too long or short month field.", token.length());
        }
        int month = Integer.parseInt (token);
        token = tokenizer.nextToken();
        if (token.length() != 2)
        {
            throw new ParseException ("Too long or short day field.", token.length());
        }
        int day = Integer.parseInt (token);

        return new Date (era, year, month, day, result.timeZone);
    }

    /**
     * Orders an object of this class relative to this object or to an interface.
     */
    public int compareTo (Date anotherDate)
    {
        // Only start instants are compared, since every Date has the same one-day duration.
        return _internal.getStart().compareTo (anotherDate._internal.getStart());
    }

    /**
     * Orders an object of this class relative to this object or to an interface.
     */
    public int compareTo (Object anotherObject)
    {
        // An argument that is not a Date throws ClassCastException.
        return compareTo ((Date)anotherObject);
    }

    public String toString()
    {
        TimeInstant start = _internal.getStart();
        // AD years print with a leading "+", so 2004-02-29 prints as +2004-02-29 followed by the
        // zone.
        String _return = (start.getEra() == GregorianCalendar.BC) ? "-" : "+";
        // Month and day are padded to two digits, but the year is printed unpadded, so year 44
        // prints as 44.
        _return += start.getCalendarYear() + "-"
            + TypeHelper.prependZeros (start.getMonth(), 2) + "-"
            + TypeHelper.prependZeros (start.getDay(), 2);
        _return += TypeHelper.printTimeZone (start.getCalendar());
        return _return;
    }
}
