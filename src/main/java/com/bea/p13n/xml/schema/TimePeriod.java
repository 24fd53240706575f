package com.bea.p13n.xml.schema;

import java.io.Serializable;
import java.text.ParseException;

/**
 *
 * Bundles a <code>TimeInstant</code> and a <code>TimeDuration</code>
 * in order to represent a TimePeriod.
 */
public class TimePeriod
	implements Serializable, Cloneable, Comparable
{
	private TimeInstant start;
	private TimeDuration duration;

	protected TimePeriod() {
		start = TimeInstant.createTimeInstant();
		try {
			// "P0Y" gives a zero-length duration, so a new period starts and ends at the same
			// instant.
			duration = TimeDuration.createTimeDuration("P0Y");
		} catch (ParseException pe) {
			// swallow - these are valid values
		}
	}

	/**
	 * The static factory method to create a new <code>TimePeriod</code> object.
	 *
	 * @return a new <code>TimePeriod</code> object.
	 */
	public static TimePeriod createTimePeriod() {
		return new TimePeriod();
	}

	/**
	 * The static factory method to create a new <code>TimePeriod</code> object.
	 *
	 * @param start the start instant on xs:string to be parsed.
	 * @param duration the duration on xs:string to be parsed.
	 * @return a new <code>TimePeriod</code> object.
	 * @exception ParseException
	 */
	public static TimePeriod createTimePeriod(String start, String duration)
		throws ParseException {

		TimePeriod tp = new TimePeriod();
		tp.setStart( TimeInstant.createTimeInstant(start) );
		tp.setDuration( TimeDuration.createTimeDuration(duration) );

		return tp;
	}

	/**
	 * The static factory method to create a new <code>TimePeriod</code> object.
	 *
	 * @param start the start <code>TimeInstant</code> object.
	 * @param duration the <code>TimeDuration</code> <code>SimpleType</code>.
	 * @return a new <code>TimePeriod</code> object.
	 */
	public static TimePeriod createTimePeriod(TimeInstant start, TimeDuration duration)
	{
		TimePeriod tp = new TimePeriod();
		tp.setStart(start);
		tp.setDuration(duration);

		return tp;
	}

    /**
     * Gets the start value on the <code>TimePeriod</code> object.
     *
     * @return The start <code>TimeInstant</code>.
     */
	public TimeInstant getStart()
	{
		return start;
	}

	/**
     * Sets the start value on the <code>TimePeriod</code> object.
     *
     * @param start the start <code>TimeInstant</code>.
     */
	public void setStart(TimeInstant start)
	{
		this.start = start;
	}

	/**
     * Gets the duration value on the <code>TimePeriod</code> object.
     *
     * @return The duration value on the <code>TimePeriod</code> object.
     */
	public TimeDuration getDuration()
	{
		return duration;
	}

	/**
     * Sets the duration value on the <code>TimePeriod</code> object.
     *
     * @param duration the duration value on the <code>TimePeriod</code> object.
     */
	public void setDuration(TimeDuration duration)
	{
		this.duration = duration;
	}

	/**
     * Gets the end of the <code>TimePeriod</code> object.
     *
     * @return The start offset by the duration.
     */
	public TimeInstant getEnd()
	{
		// The end is computed on each call from the start and duration; TimeInstant.offset leaves
		// start unchanged.
		return start.offset(duration);
	}

	/**
     * Clones the <code>TimePeriod</code> object.
     *
     * @return A cloned <code>TimePeriod</code> object.
     */
    public Object clone()
	{
		TimePeriod tp = new TimePeriod();

		// The start is cloned but the duration is shared with this period.
		tp.setStart((TimeInstant)this.getStart().clone());
		tp.setDuration(this.getDuration());

		return tp;
	}

	/**
	 * Compares this object with the specified object for order.
	 *
	 * @param anotherTimePeriod
	 * Returns a negative integer, zero, or a positive integer as the specified object is
	 * greater than, equal to, or less than this object.
	 */
    public int compareTo(TimePeriod anotherTimePeriod)
	{
		// Periods can be ordered only when their starts are equal; otherwise this throws instead
		// of ordering them.
		if (this.getStart().compareTo(anotherTimePeriod.getStart()) != 0)
		{
			throw new IllegalArgumentException("Time period " + anotherTimePeriod.toString() +
			" does not start at " + this.getStart().toString());
		}

		// With equal starts the longer duration orders after the shorter one.
		return this.getDuration().compareTo(anotherTimePeriod.getDuration());
	}

	/**
	 * Compares this object with the specified object for order.
	 *
	 * @param anotherObject
	 * @return
	 * a negative integer, zero, or a positive integer as the specified object is
	 * greater than, equal to, or less than this object.
	 */
	public int compareTo(Object anotherObject)
	{
		// A non-TimePeriod argument throws ClassCastException.
		return compareTo( (TimePeriod)anotherObject );
	}

	//Gets the <code>String</code> representation from the <code>TimePeriod</code> object.
    public String toString()
	{
		// Only the start appears in the text; the duration is left out.
		return this.getStart().toString();
	}

}
