package com.bea.p13n.xml.schema;

import java.text.ParseException;


/**
 * Represents a RecurringDuration, which is not an XML Schema basic type, but
 * interesting nevertheless.
 * <p>
 * A RecurringDuration combines a TimeInstant with a TimeDuration (the
 * duration) and a second TimeDuration (the period).
 * <p>
 * implements         java.io.Serializable, java.lang.Cloneable,
 *                    java.lang.Comparable.
 */
public class RecurringDuration
    implements java.io.Serializable,
               java.lang.Cloneable,
               java.lang.Comparable
{

    //
    //      Data members =====================================================
    //
    private TimeInstant instant;
    /**
     * Duration is the length of each occurrence; ordering requires that both operands have equal
     * durations.
     */
    private TimeDuration duration;
    /**
     * Period is the recurrence interval, for example P1D for Time; ordering also requires that
     * periods are equal.
     */
    private TimeDuration period;

    //
    //      Constructors ======================================================
    //
    /**
     * Default constructor.
     */
    protected RecurringDuration ()
    {
        instant = TimeInstant.createTimeInstant();
        try
        {
            // Duration and Period default to zero; they can be set
            // independently later.
            duration = TimeDuration.createTimeDuration ("P0Y");
            // The zero literals parse successfully, so the catch is not expected to run.
            period = TimeDuration.createTimeDuration ("P0Y");
        }
        catch (ParseException pe)
        {
            ; // hopefully this will never happen.
        }
    }

    /**
     * Constructs a new RecurringDuration with a TimeInstant, a TimeDuration
     * and a period.
     *
     * @param TimeInstant instant
     * @param TimeDuration duration
     * @param TimeDuration period
     */
    protected RecurringDuration (TimeInstant instant, TimeDuration duration, TimeDuration period)
    {
        // The references are stored without copying, so later changes the caller makes to these
        // objects show through here.
        this.instant = instant;
        this.duration = duration;
        this.period = period;
    }

    //
    //      Methods  ==========================================================
    //

    /**
     * Creates a RecurringDuration with only specified instant value.
     */
    public static RecurringDuration createRecurringDuration (String instant)
        throws ParseException
    {
        RecurringDuration rd = new RecurringDuration(); 
        rd.setInstant (TimeInstant.createTimeInstant (instant));
        return rd;
    }

    /**
     * Creates a RecurringDuration with specified values.
     */
    public static RecurringDuration createRecurringDuration (String instant,
        String duration, String period)
        throws ParseException
    {
        // Fields are set one after another. A parse failure in a later field discards the partly
        // built object because the exception propagates.
        RecurringDuration rd = new RecurringDuration(); 
        rd.setInstant (TimeInstant.createTimeInstant (instant));
        rd.setDuration  (TimeDuration.createTimeDuration (duration));
        rd.setPeriod (TimeDuration.createTimeDuration (period));
        return rd;
    }

    /**
     * Creates a RecurringDuration with specified values.
     */
    public static RecurringDuration createRecurringDuration (TimeInstant instant,
        TimeDuration duration, TimeDuration period)
        throws ParseException
    {
        RecurringDuration rd = new RecurringDuration(); 
        rd.setInstant (instant);
        rd.setDuration  (duration);
        rd.setPeriod (period);
        return rd;
    }

    /**
     * Returns the RecurringDuration's instant.
     */
    public TimeInstant getInstant()
    {
        return instant;
    }

    /**
     * Sets the RecurringDuration's instant to the passed TimeInstant.
     */
    public void setInstant (TimeInstant instant)
    {
        this.instant = instant;
    }

    /**
     * Returns the RecurringDuration's duration.
     */
    public TimeDuration getDuration()
    {
        return this.duration;
    }

    /**
     * Sets the RecurringDuration's duration to the passed TimeDuration.
     */
    public void setDuration (TimeDuration duration)
    {
        this.duration = duration;
    }

    /**
     * Returns the RecurringDuration's period.
     */
    public TimeDuration getPeriod()
    {
        return this.period;
    }

    /**
     * Sets the RecurringDuration's period to the passed TimeDuration.
     */
    public void setPeriod (TimeDuration period)
    {
        this.period = period;
    }

    // ==================================================================
    //
    //     Override of java.lang.Object methods - clone
    //
    // ------------------------------------------------------------------

    /**
     * 
     *@return Object
     */
    public Object clone()
    {
        RecurringDuration copy = new RecurringDuration();
        // Each component is cloned, so the copy shares no mutable instant or duration with the
        // original. A null component causes a NullPointerException here.
        copy.setInstant ((TimeInstant)this.getInstant().clone());
        copy.setDuration ((TimeDuration)this.getDuration().clone());
        copy.setPeriod ((TimeDuration)this.getPeriod().clone());
        return copy;
    }

    /**
     * Orders an object of this class relative to this object or to an interface.
     *
     * @param anotherRecurringDuration RecurringDuration
     *
     * @return int
     */
    public int compareTo (RecurringDuration anotherRecurringDuration)
    {
        // Check if two RecurringDurations don't have the same duration.
        if (this.getDuration().compareTo(anotherRecurringDuration.getDuration()) != 0)
        {
            // Values whose durations differ are treated as not comparable and throw an exception
            // instead of being ordered.
            throw new IllegalArgumentException ("RecurringDuration " +
                anotherRecurringDuration.toString() + " has a duration " +
                anotherRecurringDuration.getDuration().toString() +
                " while this duration is " + this.getDuration().toString());
        }

        // Check if two RecurringDurations don't have the same period.
        if (this.getPeriod().compareTo(anotherRecurringDuration.getPeriod()) != 0)
        {
            throw new IllegalArgumentException ("RecurringDuration " +
                anotherRecurringDuration.toString() + " has a period " +
                anotherRecurringDuration.getPeriod().toString() +
                " while this duration is " + this.getPeriod().toString());
        }

        // After both checks pass, only the instants decide the order.
        return this.getInstant().compareTo(anotherRecurringDuration.getInstant());

    }

    /**
     * Orders an object of this class relative to this object or to an interface.
     */
    public int compareTo (Object anotherObject)
    {
        // Any object that is not a RecurringDuration fails this cast with ClassCastException.
        return compareTo ((RecurringDuration)anotherObject);
    }

    /**
     * Used to return the string value of the representation of this date.
     */
    public String toString()
    {
        // Only the instant is printed; the duration and period are not shown.
        return getInstant().toString();
    }

}
