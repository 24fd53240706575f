package com.bea.p13n.xml.schema;

import com.bea.p13n.xml.schema.internal.TimeZoneParseResult;
import com.bea.p13n.xml.schema.internal.TypeHelper;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.SimpleTimeZone;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 *
 * Wraps a {@link java.util.Calendar} to represent an xs:dateTime instant.
 */
public class TimeInstant
	implements Serializable, Cloneable, Comparable
{

	private Calendar calendar;

    private static final TimeZone defaultTimeZone = TimeZone.getDefault();
    private static final Locale defaultLocale = Locale.getDefault();
	
	/**
	 *
	 * Creates a relative/absolute <code>TimeInstant</code>.
	 *
 	 */
	protected TimeInstant()
	{
		this(getDefaultCalendar());
	}

	private TimeInstant(Calendar calendar)
	{
		this.calendar = calendar;
		// This passes the calendar's own zone back to it; it repeats the existing zone rather than
		// changing it.
		this.setTimeZone(calendar.getTimeZone());
	}

	private TimeInstant(int era, int month, long year, int day,
				int hour, int minute, double second, TimeZone timeZone)
	{
		calendar = getDefaultCalendar();
		// Calendar months are zero-based while the parsed month is 1-12, so 1 is subtracted; a
		// year beyond int range is truncated by the cast.
		calendar.set( (int) year, month - 1, day, hour, minute);
		setSecond(second);
		// The zone is set after the fields, so the calendar interprets the fields as wall-clock
		// time in the parsed zone once it recomputes.
		calendar.setTimeZone(timeZone);
		// The era is set last so that the year just set counts as a BC year when the parsed date
		// had a leading '-'.
		calendar.set(Calendar.ERA, era);
	}

	/**
	 *
	 * Creates a relative/absolute <code>TimeInstant</code>.
	 *
	 * @return a relative/absolute <code>TimeInstant</code>.
	 */
	public static TimeInstant createTimeInstant()
	{
		return new TimeInstant();
	}

	/**
	 *
	 * Creates a relative/absolute <code>TimeInstant</code> with the specified representation.
	 *
	 * @param timeInstant in xs:string.
	 * @return a relative/absolute <code>TimeInstant</code> parsed from the specified string.
	 * @throws java.text.ParseException
	 */
    public static TimeInstant createTimeInstant(String timeInstant)
		throws ParseException
	{
		// Any input shorter than 16 characters is rejected before tokenizing; a full date, the 'T'
		// and hh:mm already need that many, e.g. "2001-01-01T00:00" is exactly 16.
		if (timeInstant.length() < 16) {
			throw new ParseException("Argument " + timeInstant + " too short.", timeInstant.length());
		}


		StringTokenizer tokenizer = new StringTokenizer(timeInstant, "T");

		// Exactly one 'T' run must split the text into date and time; StringTokenizer drops empty
		// tokens, so a leading or trailing 'T' also fails here.
		if (tokenizer.countTokens() != 2) {
			throw new ParseException("Misplaced date-time separator.", timeInstant.length());
		}

		String dateString = tokenizer.nextToken();
		String timeString = tokenizer.nextToken();


		int era = GregorianCalendar.AD;

		// A leading '-' marks BC but stays in dateString, so the '-' tokenizer below ignores it
		// and the year is parsed without its sign.
		if (dateString.charAt(0) == '-') {
			era = GregorianCalendar.BC;
		} else if (dateString.charAt(0) == '+') {
			era = GregorianCalendar.AD;
			// A leading '+' is stripped so that the year token parses as a plain number; the era
			// stays AD.
			dateString = dateString.substring(1);
		}

		tokenizer = new StringTokenizer(dateString, "-");

		if (tokenizer.countTokens() != 3) {
			throw new ParseException("Misplaced date separator '-'.", dateString.length());
		}

		// The year field has no length check and is parsed as a long; the constructor later casts
		// it to int.
		long year = Long.parseLong(tokenizer.nextToken());
		String token = tokenizer.nextToken();
		if (token.length() != 2) {
			throw new ParseException("Too long or short month field.", token.length());
		}

		int month = Integer.parseInt(token);
		token = tokenizer.nextToken();

		if (token.length() != 2) {
			throw new ParseException("Too long or short day field.", token.length());
		}

		int day = Integer.parseInt(token);
		// TypeHelper locates where the zone suffix begins; the time text before that index is what
		// gets parsed as hh:mm[:ss].
		TimeZoneParseResult result = TypeHelper.extractTimeZone(timeString);
		TimeZone timeZone = result.timeZone;
		int zoneSeparatorIndex = result.zoneSeparatorIndex;

		// A zone is mandatory here; -1 from TypeHelper means none was found, and the whole input
		// is rejected.
		if (zoneSeparatorIndex == -1) {
			throw new ParseException("Missing timezone in " + timeInstant + ".", 0);
		}

		timeString = timeString.substring(0, zoneSeparatorIndex);

		tokenizer = new StringTokenizer(timeString, ":");

		// Hour and minute are required and seconds are optional, so two or more ':' tokens are
		// accepted.
		if (tokenizer.countTokens() < 2) {
			throw new ParseException("Misplaced time separator '-'.", timeString.length());
		}

		token = tokenizer.nextToken();

		if (token.length() != 2) {
			throw new ParseException("Too long or short hour field.", token.length());
		}

		int hour = Integer.parseInt(token);
		token = tokenizer.nextToken();

		if (token.length() != 2) {
			throw new ParseException("Too long or short minute field.", token.length());
		}

		int minute = Integer.parseInt(token);
		double second = 0;
		// Without a third token nextToken throws NoSuchElementException, which leaves the seconds
		// at 0.
		try {

			token = tokenizer.nextToken();

			// Seconds are parsed as a double so that fractional seconds survive, e.g. "05.25"
			// gives 5.25.
			second = Double.parseDouble(token);
		}
		catch (NoSuchElementException nsee) {
			// the seconds field is optional
		}

		return new TimeInstant(era, month, year, day, hour, minute, second, timeZone);
	}

	/**
	 *
	 * Creates a relative/absolute <code>TimeInstant</code> based on the specified <code>java.util.Date</code>.
	 *
	 * @param date specified <code>java.util.Date</code> representation.
	 * @return a relative/absolute <code>TimeInstant</code> based on the specified <code>java.util.Date</code>.
	 */
	public static TimeInstant createTimeInstant(java.util.Date date)
	{
		Calendar c = getDefaultCalendar();
		c.setTime(date);
		return createTimeInstant(c);
	}

	/**
	 *
	 * Creates a relative/absolute <code>TimeInstant</code> based on the specified <code>java.sql.Date</code>.
	 *
	 * @param date specified <code>java.sql.Date</code> representation.
	 * @return <code>TimeInstant</code>
	 */
	public static TimeInstant createTimeInstant(java.sql.Date date)
	{
		return createTimeInstant((java.util.Date)date);
	}

	/**
	 *
	 * Creates a relative/absolute <code>TimeInstant</code> based on the specified <code>java.sql.Timestamp</code>.
	 *
	 * @param timestamp specified <code>java.sql.Timestamp</code> representation.
	 * @return <code>TimeInstant</code>
	 */
	public static TimeInstant createTimeInstant(Timestamp timestamp)
	{
		// getTime() gives whole milliseconds since the epoch; this goes through the long overload.
		return createTimeInstant(timestamp.getTime());
	}

	/**
	 *
	 * Creates a relative/absolute <code>TimeInstant</code> based on the specified <code>java.util.Calendar</code>.
	 *
	 * @param c specified <code>java.util.Calendar</code> representation.
	 * @return <code>TimeInstant</code>
	 */
    public static TimeInstant createTimeInstant(Calendar c)
	{
		return new TimeInstant(c);
	}

	/**
	 *
	 * Creates a relative/absolute <code>TimeInstant</code> based on the specified <code>double</code> representation.
	 *
	 * @param time specified <code>double</code> representation.
	 * @return <code>TimeInstant</code>
	 */
	public static TimeInstant createTimeInstant(double time)
	{
		// The cast truncates any fraction of a millisecond, e.g. 1500.9 becomes 1500.
		return createTimeInstant( (long)time);
	}

	/**
	 *
	 * Creates a relative/absolute <code>TimeInstant</code> based on the specified <code>long</code> representation.
	 *
	 * @param time specified <code>long</code> representation.
	 * @return <code>TimeInstant</code>
	 */
	public static TimeInstant createTimeInstant(long time)
	{
		return createTimeInstant(new java.util.Date(time) );
	}

	/**
	 *
	 * Clones the <code>TimeInstant</code>.
	 */
    public Object clone()
	{
		// The calendar is cloned, so changing the copy's fields leaves this instant as it was.
		return new TimeInstant((Calendar)calendar.clone());
	}

	/**
	 *
	 * Compares the object with the specified <code>TimeInstant</code>.
	 *
	 * @param anotherTimeInstant
	 * @return int corresponding the evaluation of <code>this</code> object with the specified <code>TimeInstant</code>.
	 */
    public int compareTo(TimeInstant anotherTimeInstant)
	{
		return compareCalendars(anotherTimeInstant.getCalendar());
	}

	/**
	 *
	 * Compares the object with the specified <code>Date</code> by era, year, month and day.
	 *
	 * @param date
	 * @return int corresponding the evaluation of <code>this</code> object with the specified <code>Date</code>.
	 */
    public int compareTo(Date date)
	{
		// Only era, year, month and day of the Date's start are compared; time of day is ignored,
		// so any instant on the same day compares equal.
		TimeInstant target = date._internal.getStart();

		int compare = this.getEra() < target.getEra() ? -1 : this.getEra() == target.getEra() ? 0 : 1;
		if (compare != 0) {
			return compare;
		}

		compare = this.getCalendarYear() < target.getCalendarYear() ? -1 : this.getCalendarYear() == target.getCalendarYear() ? 0 : 1;
		if (compare != 0) {
			return compare;
		}

		compare = this.getMonth() < target.getMonth() ? -1 : this.getMonth() == target.getMonth() ? 0 : 1;
		if (compare != 0) {
			return compare;
		}

		return this.getDay() < target.getDay() ? -1 : this.getDay() == target.getDay() ? 0 : 1;
	}

	/**
	 *
	 * Compares the object with the specified <code>Time</code>.
	 *
	 * @param time
	 * @return int corresponding the evaluation of <code>this</code> object with the specified <code>Time</code>.
	 */
  public int compareTo(Time time)
	{
		long t0 = calendar.getTimeInMillis();
		// Both sides are compared as absolute epoch milliseconds; the Time value is truncated to a
		// long.
		long t1 = (long) time.getTime();
		int compare=0;
    if (t0 < t1) {
      compare = -1;
    } else if (t0 > t1) {
      compare = 1;
    }
		return compare;
	}

    public int compareTo(Object anotherObject)
	{
		if (anotherObject instanceof Date) {
			return compareTo( (Date)anotherObject );
		}

		else if (anotherObject instanceof Time) {
			return compareTo( (Time)anotherObject );
		}


		// Any object that is not a Date, Time or TimeInstant is cast here, so other types throw
		// ClassCastException.
		return compareTo((TimeInstant)anotherObject);
	}

	/**
	 *
	 * Creates a new <code>TimeInstant</code> by computing the offset of the object by the specified <code>TimeDuration</code>.
	 *
	 * @param timeDuration
	 * @return a new <code>TimeInstant</code> by computing the offset of the object by the specified <code>TimeDuration</code>.
	 */
    public TimeInstant offset(TimeDuration timeDuration)
	{
		// offset a copy so that this instant stays unchanged
		Calendar calendar = (Calendar) this.calendar.clone();
		// add moves the instant forward or back in time whatever the era, so only the duration's
		// sign counts.
		int sign = timeDuration.getPositive() ? 1 : -1;

		// add carries into the larger fields, e.g. adding 90 minutes to 10:50 gives 12:20.
		calendar.add(Calendar.YEAR, (int) (sign * timeDuration.getYears()) );

		calendar.add(Calendar.MONTH, (int) (sign * timeDuration.getMonths()) );

		calendar.add(Calendar.DATE, (int) (sign * timeDuration.getDays()) );

		calendar.add(Calendar.HOUR_OF_DAY, (int) (sign * timeDuration.getHours()) );

		calendar.add(Calendar.MINUTE, (int) (sign * timeDuration.getMinutes()) );

		// 1.5 s becomes 1500 ms.
		int mSecond = (int) (sign * timeDuration.getSeconds() * 1000);

		calendar.add(Calendar.MILLISECOND, mSecond);

		return createTimeInstant(calendar);
	}

	/**
	 *
	 * Gets the <code>Calendar</code> object from the <code>TimeInstant</code>.
	 *
	 * @return the <code>Calendar</code> object from the <code>TimeInstant</code>.
	 */
	public Calendar getCalendar()
	{
		// The live calendar is returned, so changes made by the caller alter this instant.
		return calendar;
    }

    /**
     *
     * Gets the era from the <code>TimeInstant </code> object representing "Before Christ" (BC) or "Anno Domini" (AD).
     *
     * @see java.util.GregorianCalendar#BC
     * @see java.util.GregorianCalendar#AD
     */
	public int getEra()
	{
		return calendar.get(Calendar.ERA);
	}

	/** Sets the era from the <code>TimeInstant </code> object.
  	* @param era must be one of java.util.GregorianCalendar.BC or java.util.GregorianCalendar.AD.
	* @exception IllegalArgumentException
    */
	public void setEra(int era)
	{
		if (era != GregorianCalendar.AD && era != GregorianCalendar.BC) {
			throw new IllegalArgumentException("Era " + era + " is not one of java.util.GregorianCalendar.BC " +
				"or java.util.GregorianCalendar.AD.");
		}
		calendar.set(Calendar.ERA, era);
	};

    /**
     *
     * Gets the century from this <code>TimeInstant</code> object.
     *
     * @return The century.
     */
	public long getCentury() {
		// Integer division, e.g. year 1999 gives century 19.
		return getCalendarYear() / 100;
	}

	public void setCentury(long century) {
		// The century replaces the century digits, e.g. 20 turns 1995 into 2095; the year within
		// the century is kept.
		this.setCalendarYear(( (int) century) * 100 + getCalendarYear() % 100);
	}

    public long getYear() {
		return calendar.get(Calendar.YEAR);
	}

	public int getCalendarYear() {
		return calendar.get(Calendar.YEAR);
	}

	public void setYear(long century, int year)
		throws IllegalArgumentException
	{
		// e.g. 19 and 5 give 1905.
		calendar.set(Calendar.YEAR, (int) century * 100 + year);
	}

	public void setYear(long year) {
		this.setCalendarYear( (int) year);
	}

	public void setCalendarYear(int year) {
		calendar.set(Calendar.YEAR, year);
	}

    /**
     * Gets the month from this <code>TimeInstant</code> object.
     *
     * @return The month (Jan = 1, Dec = 12) from this <code>TimeInstant</code> object.
     */
	public int getMonth() {
		// Calendar months are zero-based, so 1 is added to return January as 1.
		return calendar.get(Calendar.MONTH) + 1;
	}
	/** Sets the month for the <code>TimeInstant </code> object.
  	 * @param month must be between 1 and 12.
	 * @exception IllegalArgumentException
  	 */
	public void setMonth(int month)
		throws IllegalArgumentException
	{
		if (month < 1 || month > 12) {
			Thread.dumpStack();
			throw new IllegalArgumentException("Month " + month + " must be between 1 and 12.");
		}
		calendar.set(Calendar.MONTH, month - 1);
	};

    /**
	 * Gets the day from this <code>java.util.Calendar</code> object.
	 *
	 * @return The day-of-month (1 through 31) from this <code>java.util.Calendar</code> object.
	 */
	public int getDay()
	{
		return calendar.get(Calendar.DATE);
	}

    /** Sets the day for the <code>TimeInstant </code> object.
  	 */
	public void setDay(int day)
	{
		int month = getMonth();

		if ((day < 1) || (day > 31)) {
			throw new IllegalArgumentException("Day " + day + " must be between 1 and 31.");
		}

		// Days up to 28 exist in every month, so no month check is needed for them.
		if (day <= 28) {
			calendar.set(Calendar.DATE, day);
			return;
		}

		// Days 29 and 30 are accepted for every month except February; only day 31 is checked
		// against the 30-day months.
		if (day == 31 && (month == 4 || month == 6 || month == 9 || month == 11)) {
			throw new IllegalArgumentException("Day " + day + " must not be greater than " +
				"30 for month " + month);
		}

		else if (month == 2) {
			// The leap test uses the calendar year field, which ignores the era.
			if (TypeHelper.isLeap(getCalendarYear())) {
				if (day > 29) {
				 throw new IllegalArgumentException("Day " + day + " must not be greater than " +
					"29 in the month of February for leap years.");
				}
			} else {
				if (day > 28) {
					throw new IllegalArgumentException("Day " + day + " must not be greater than " +
						"28 in the month of February for non-leap years." );
				}
			}
		}
		calendar.set(Calendar.DATE, day);
}
	/**
    * Gets the hour from this <code>TimeInstant</code> object.
  	*
  	* @return The hour in 24-hour format (0 through 23).
  	  */
	public int getHour()
	{
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

    /** Sets the hour for the <code>TimeInstant</code> object.
  	* @param hour must not be greater than 23.
	* @exception IllegalArgumentException
  	 */
	public void setHour(int hour)
		throws IllegalArgumentException
	{
		if (hour < 0 || hour > 23) {
			throw new IllegalArgumentException("Hour " + hour + " must not be greater than 23.");
		}
		calendar.set(Calendar.HOUR_OF_DAY,hour);
	}

    /**
	* Gets the minute from this <code>TimeInstant</code> object.
	*
	* @return The minute (0 through 59).
	*/
	public int getMinute()
	{
		return calendar.get(Calendar.MINUTE);
	}

    /** Sets the minute for the <code>TimeInstant</code> object.
  	* @param minute must be between 0 and 59.
  	* @exception IllegalArgumentException
    */
	public void setMinute(int minute)
		throws IllegalArgumentException
	{
		if (minute < 0 || minute > 59) {
			throw new IllegalArgumentException("Minute " + minute + " must be between 0 and 59.");
		}

		calendar.set(Calendar.MINUTE, minute);
	}

    /**
  	* Gets the second from this <code>TimeInstant</code> object.
  	* @return The seconds and milliseconds from this <code>TimeInstant</code> object.
  	*/
	public double getSecond()
	{
		// Whole seconds and milliseconds are combined, e.g. 5 s and 250 ms give 5.25.
		return (calendar.get(Calendar.SECOND)*1000 + calendar.get(Calendar.MILLISECOND)) / 1000.0;
	}

	public int getSecondAsInt(){
		return calendar.get(Calendar.SECOND);
	}

	/** Sets the second for this <code>TimeInstant</code> object.
  	* @param second the seconds; the first three fractional digits become the milliseconds.
  	* @exception IllegalArgumentException
  	*/
	public void setSecond(double second)
		throws IllegalArgumentException
	{
		// The cast drops the fraction for the SECOND field; the fraction goes to MILLISECOND.
		calendar.set(Calendar.SECOND, (int) second);
		calendar.set(Calendar.MILLISECOND, getMillisValue(second));
	}

	public void setSecond(int second)
		throws IllegalArgumentException
	{
		calendar.set(Calendar.SECOND, second);
	}

	/** Sets the milliseconds for this <code>TimeInstant</code> object.
	* @param msec the milliseconds.
	* @exception IllegalArgumentException
  	*/
	public void setMilliSecond(int msec)
		throws IllegalArgumentException
	{
		calendar.set(Calendar.MILLISECOND, msec);
	}
	public int getMilliSeconds() {return calendar.get(Calendar.MILLISECOND); }


	/**
	 *
	 * Sets the time zone of this <code>java.util.Calendar</code> object to the specified offset.
	 *
	 * @param zoneHour timezone hours
	 * @param zoneMinute timezone minutes
	 */
	public void setTimeZone(int zoneHour, int zoneMinute)
	{
		// Raw offset in milliseconds, e.g. +5:30 gives 19800000.
		int rawOffset = 3600000* zoneHour + 60000* zoneMinute;
		// If no zone ID matches the offset the zone is left unchanged; the first matching ID only
		// names the SimpleTimeZone, which has no daylight rules.
		String[] ids = TimeZone.getAvailableIDs(rawOffset);
		if (ids != null && ids.length > 0) {
			TimeZone timeZone = new SimpleTimeZone(rawOffset, ids[0]);
			calendar.setTimeZone(timeZone);
		}
	}

	/**
	 *
	 * Gets the time zone offset for this <code>java.util.Calendar</code> object.
	 *
	 * @return The timezone hour offset represented by this <code>java.util.Calendar</code> object.
	 */
	public int getZoneHour()
	{
		TimeZone timeZone = calendar.getTimeZone();
		// Integer division truncates toward zero, so -5:30 gives -5 hours.
		return timeZone.getRawOffset() / (3600 * 1000);
	}

	/**
	 *
	 * Gets the time zone offset for this <code>java.util.Calendar</code> object.
	 *
	 * @return The timezone minute offset represented by this <code>java.util.Calendar</code> object.
	 */
	public int getZoneMinute()
	{
		 TimeZone timeZone = calendar.getTimeZone();
		 int offsetMinutes = timeZone.getRawOffset() / ( 60 * 1000);
		 int zoneHour = offsetMinutes / 60;
		 // For negative offsets the remainder is negative too, e.g. -5:30 gives -30.
		 return  offsetMinutes - zoneHour * 60;
	}

	/**
	 *
	 * Sets the time zone of this <code>java.util.Calendar</code> object to the specified <code>timeZone</code>.
	 *
	 * @param timeZone the time zone.
	 */
	public void setTimeZone(TimeZone timeZone)
	{
		 calendar.setTimeZone(timeZone);
	}

	/**
	 *
	 * Gets the time zone of this <code>java.util.Calendar</code> object.
	 *
	 * @return The time zone of this <code>java.util.Calendar</code> object.
	 */
	public TimeZone getTimeZone()
	{
		return calendar.getTimeZone();
	}

	/** Tells whether the raw offset of the time zone is zero.
    * @return true if the time zone has no offset from UTC.
    */
	public boolean isTimeZoneUTC()
	{
		// Only the raw offset is checked; daylight saving is not considered.
		return getZoneHour()==0 && getZoneMinute()==0;
	}

	/**
	 *
	 * Gets the string representation of the object based on the <code>java.util.Calendar</code> representation of the date.
	 *
	 * @return The string representation of the object based on the <code>java.util.Calendar</code> representation of the date.
	 */
    public String toString()
	{
		String _return = (getEra() == GregorianCalendar.BC) ? "-" : "+";
		_return = _return + "" + getCalendarYear() + "-" +
					TypeHelper.prependZeros(getMonth(), 2) + "-" +
					TypeHelper.prependZeros(getDay(), 2)   + "T" +
					TypeHelper.prependZeros(getHour(), 2) + ":" +
					TypeHelper.prependZeros(getMinute(), 2) + ":" +
					(getSecond() < 10 ? "0" : "") + Double.toString(getSecond());

		_return = _return + TypeHelper.printTimeZone(this.getCalendar());

		return _return;
	}

    /** Gets the <code>java.util.Date</code> representation of the object based on the <code>java.util.Calendar</code> object.
  	 * @return The date based on the <code>java.util.Calendar</code> object.
  	 */
	public java.util.Date toDate()
	{
		return calendar.getTime();
	}

	/** Gets the <code>java.util.Date</code> representation of the specified <code>java.util.Calendar</code> object.
	 * @return The date based on the specified <code>java.util.Calendar</code> object.
	 */
	public java.util.Date toDate(Calendar calendarIn)
	{
		return calendarIn.getTime();
	}

    /** Gets the <code>java.sql.Date</code> representation of the object based on the <code>java.util.Calendar</code> object.
  	 * @return The date based on the <code>java.util.Calendar</code> object.
  	 */
	public java.sql.Date toSQLDate()
	{
		return new java.sql.Date(toDate().getTime());
	}

    /** Gets the <code>java.sql.Timestamp</code> representation of the object based on the <code>java.util.Calendar</code> object.
  	 * @return The timestamp based on the <code>java.util.Calendar</code> object.
  	 */
	public Timestamp toTimestamp()
	{
		return new Timestamp(calendar.getTimeInMillis());
	}

    /** Gets the time in milliseconds from this <code>TimeInstant</code> object.
  	 * @return The time from this <code>TimeInstant</code> object to the epoch
  	 */
	public double getTime()
	{
		return calendar.getTimeInMillis();
	}

	/** Gets this <code>TimeInstant</code> converted to UTC.
  	 * @return This object if it is already in UTC, otherwise a new <code>TimeInstant</code> converted to UTC.
  	 */
	public TimeInstant toUTC()
	{
		if (isTimeZoneUTC()) {
			return this;
		}

		// The London zone has a zero raw offset, and its daylight offset is added below.
		TimeZone timeZone = TimeZone.getTimeZone("Europe/London");

		Calendar c = Calendar.getInstance(timeZone);

		c.setTime(this.calendar.getTime());

		// The London zone's standard plus daylight offset at this instant, in milliseconds.
		int rawOffset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);

		// The fields are shifted back by that offset, to the UTC wall clock, which the zone +0:00
		// then reads as the same instant.
		c.set(Calendar.SECOND, c.get(Calendar.SECOND) - rawOffset / 1000);

		TimeInstant utc = createTimeInstant(c);
		utc.setTimeZone(0, 0);
		return utc;
	}

    /** Gets the <code>TimeInstant</code> converted to local timezone.
  	 * @return The <code>TimeInstant</code> converted to local timezone.
  	 */
	public TimeInstant toLocal()
	{
		Calendar calendarLocal = getDefaultCalendar();

		// When the zone already matches the default zone, a clone is returned so that callers
		// never share this calendar.
		if (this.getTimeZone().equals(calendarLocal.getTimeZone())) {
			return (TimeInstant)this.clone();
		}

		// The same absolute instant is shown in the default zone; only the field values change.
		calendarLocal.setTime(this.toDate());
		return createTimeInstant(calendarLocal);
	}

    public boolean equals(Object object)
	{
		// Equality follows the compareTo overloads, so a Date is equal to any instant on the same
		// day; hashCode matches it among TimeInstants only.
		if (object instanceof Date) {
			return compareTo( (Date)object ) == 0;
		}

		else if (object instanceof Time) {
			return compareTo( (Time)object ) == 0;
		}

		else if (object instanceof TimeInstant) {
			return compareTo((TimeInstant)object) == 0;
		}

		else if (object instanceof Timestamp) {
			// A Timestamp is compared through its whole milliseconds; any nanoseconds beyond them
			// do not count.
			return compareTo(TimeInstant.createTimeInstant((Timestamp)object)) == 0;
		}

		else {
			return false;
		}

	}

	public int hashCode()
	{
		// The absolute instant, as compareCalendars compares it, so equal instants in different
		// zones hash alike.
		return calendar.getTime().hashCode();
	}

	private void toUTCInPlace()
	{
		if (!isTimeZoneUTC()) {
			calendar.setTimeZone(TimeZone.getTimeZone("Europe/London"));
			int rawOffset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
			calendar.set(Calendar.SECOND, -1* rawOffset / 1000);
			this.setTimeZone(0, 0);
		}
	}

	private void offsetCalendar(TimeDuration timeDuration)
	{
		int sign;

		if (timeDuration.getPositive()) {
			sign = getEra() == GregorianCalendar.AD ?  1 : -1;
		} else {
			sign = getEra() == GregorianCalendar.AD ? -1 :  1;
		}

		calendar.roll(Calendar.YEAR, (int) (sign * timeDuration.getYears()) );
		calendar.roll(Calendar.MONTH, (int) (sign * timeDuration.getMonths()) );
		calendar.roll(Calendar.DATE, (int) (sign * timeDuration.getDays()) );
		calendar.roll(Calendar.HOUR, (int) (sign * timeDuration.getHours()) );
		calendar.roll(Calendar.MINUTE, (int) (sign * timeDuration.getMinutes()) );
		int mSecond = (int) (timeDuration.getSeconds() * 1000);
		calendar.roll(Calendar.MILLISECOND, mSecond);

		this.toUTCInPlace();
	}

	//Get the milliseconds from double value of seconds for TimeInstant.
	private int getMillisValue(double second)
		throws IllegalArgumentException
	{
		//Get the string representation of a double value of seconds
		String s = String.valueOf(second);
		// Milliseconds are read from the decimal text of the double: three zeros are appended,
		// then the three digits after the point are taken, e.g. 5.25 gives "25000" after the point
		// and 250 ms.
		int index = s.indexOf(".");
		s = s.concat("000");
		s = s.substring(index+1,index+4);
		return Integer.parseInt(s);
	}

	//Compare the two instants of time.
	private int compareCalendars(Calendar c)
	{
		// Compares absolute instants, so the same moment in different zones compares as equal.
		return calendar.getTime().compareTo( c.getTime() );
	}

	private static Calendar getDefaultCalendar() {
      // The zone and locale were read once when the class loaded, so later changes to the JVM
      // defaults are not seen here.
      return Calendar.getInstance(defaultTimeZone, defaultLocale);
    }


}
