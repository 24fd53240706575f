package com.bea.p13n.jobmanager.config;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanRemoveRejectedException;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.ArrayIterator;
import weblogic.utils.collections.CombinedIterator;

/**
 * Descriptor bean for a calendar-scheduled job. Each property has a fixed index (Name 0 through
 * Minute 12) that must agree across the setters, _isSet calls, _initializeProperty, SchemaHelper2
 * and Helper; renumbering one place alone breaks set tracking, diffing and XML mapping.
 */
public class CalendarJobDefinitionBeanImpl extends AbstractDescriptorBean
		implements CalendarJobDefinitionBean, Serializable {
	private String _Day;
	private String _Description;
	private boolean _Enabled;
	private String _Group;
	private String _Hour;
	private String _JobClass;
	private JobListenerBean[] _JobListeners;
	private JobParamBean[] _JobParams;
	private String _Minute;
	private String _Month;
	private String _Name;
	private String _Node;
	private String _Year;
	/**
	 * Shared by all instances and created lazily without locking, so two threads may each build
	 * one; the instances are interchangeable, so either result works.
	 */
	private static SchemaHelper2 _schemaHelper;

	public CalendarJobDefinitionBeanImpl() {
		// Applies the defaults to every property (Enabled true, Minute "0", empty child arrays)
		// without marking any as set.
		_initializeProperty(-1);
	}

	public CalendarJobDefinitionBeanImpl(DescriptorBean paramDescriptorBean,
			int paramInt) {
		super(paramDescriptorBean, paramInt);
		_initializeProperty(-1);
	}

	public String getName() {
		return this._Name;
	}

	public boolean isNameSet() {
		return _isSet(0);
	}

	public void setName(String paramString) {
		// Values are trimmed before validation, so " x " is checked and stored as "x"; null stays
		// null and still reaches the validator.
		String str = paramString == null ? null : paramString.trim();
		JobManagerDescriptorValidator.validateName(str);
		String _oldVal = this._Name;
		this._Name = str;
		// _postSet records the old and new values under index 0 so the property counts as set and
		// change listeners see both.
		_postSet(0, _oldVal, str);
	}

	public String getDescription() {
		return this._Description;
	}

	public boolean isDescriptionSet() {
		return _isSet(1);
	}

	public void setDescription(String paramString) {
		String str = paramString == null ? null : paramString.trim();
		JobManagerDescriptorValidator.validateDescription(str);
		String _oldVal = this._Description;
		this._Description = str;
		_postSet(1, _oldVal, str);
	}

	public String getGroup() {
		return this._Group;
	}

	public boolean isGroupSet() {
		return _isSet(2);
	}

	public void setGroup(String paramString) {
		String str = paramString == null ? null : paramString.trim();
		JobManagerDescriptorValidator.validateGroup(str);
		String _oldVal = this._Group;
		this._Group = str;
		_postSet(2, _oldVal, str);
	}

	public boolean getEnabled() {
		return this._Enabled;
	}

	public boolean isEnabledSet() {
		return _isSet(3);
	}

	/**
	 * Enabled has no validator, and its default is true, not false.
	 */
	public void setEnabled(boolean paramBoolean) {
		boolean _oldVal = this._Enabled;
		this._Enabled = paramBoolean;
		_postSet(3, _oldVal, paramBoolean);
	}

	public String getJobClass() {
		return this._JobClass;
	}

	public boolean isJobClassSet() {
		return _isSet(4);
	}

	public void setJobClass(String paramString) {
		String str = paramString == null ? null : paramString.trim();
		JobManagerDescriptorValidator.validateJobClass(str);
		String _oldVal = this._JobClass;
		this._JobClass = str;
		_postSet(4, _oldVal, str);
	}

	public String getNode() {
		return this._Node;
	}

	public boolean isNodeSet() {
		return _isSet(5);
	}

	public void setNode(String paramString) {
		String str = paramString == null ? null : paramString.trim();
		JobManagerDescriptorValidator.validateNode(str);
		String _oldVal = this._Node;
		this._Node = str;
		_postSet(5, _oldVal, str);
	}

	/**
	 * Adding a bean that is already a child under index 6 does nothing, so a repeated add does not
	 * duplicate the entry.
	 */
	public void addJobParam(JobParamBean paramJobParamBean) {
		_getHelper()._ensureNonNull(paramJobParamBean);
		if (!((AbstractDescriptorBean) paramJobParamBean).isChildProperty(this, 6)) {
			JobParamBean[] localArray;
			// If the array was never set, a new one-element array is used instead of extending the
			// default empty array.
			if (_isSet(6)) {
				localArray = (JobParamBean[]) _getHelper()._extendArray(
						getJobParams(), JobParamBean.class, paramJobParamBean);
			} else {
				localArray = new JobParamBean[] { paramJobParamBean };
			}
			try {
				setJobParams(localArray);
			} catch (Exception localException) {
				// setJobParams declares a checked exception; runtime exceptions pass through
				// unchanged and anything else is wrapped, so callers need no throws clause.
				if ((localException instanceof RuntimeException)) {
					throw ((RuntimeException) localException);
				}
				throw new UndeclaredThrowableException(localException);
			}
		}
	}

	public JobParamBean[] getJobParams() {
		return this._JobParams;
	}

	public boolean isJobParamsSet() {
		return _isSet(6);
	}

	public void removeJobParam(JobParamBean paramJobParamBean) {
		destroyJobParam(paramJobParamBean);
	}

	/**
	 * Null is stored as an empty array, so getJobParams never returns null after this call.
	 */
	public void setJobParams(JobParamBean[] paramArrayOfJobParamBean)
			throws InvalidAttributeValueException {
		JobParamBean[] localArray = paramArrayOfJobParamBean == null ? new JobParamBeanImpl[0]
				: paramArrayOfJobParamBean;
		int i = 0;
		while (i < localArray.length) {
			AbstractDescriptorBean _child = (AbstractDescriptorBean) localArray[i];
			// Only beans whose parent actually changed are registered and post-created, so passing
			// the current array again does not register its children twice.
			if (_setParent(_child, this, 6)) {
				_getReferenceManager().registerBean(_child, false);
				_postCreate(_child);
			}
			i += 1;
		}
		// The array is replaced wholesale, and old and new arrays go to _postSet for change
		// notification.
		JobParamBean[] _oldVal = this._JobParams;
		this._JobParams = localArray;
		_postSet(6, _oldVal, localArray);
	}

	/**
	 * Linear search by name; returns null when nothing matches. A child whose name is null causes
	 * a NullPointerException at the comparison.
	 */
	public JobParamBean lookupJobParam(String paramString) {
		Iterator localIterator = Arrays.asList(this._JobParams).iterator();
		JobParamBeanImpl localJobParamBeanImpl;
		do {
			if (!localIterator.hasNext())
				return null;
			localJobParamBeanImpl = (JobParamBeanImpl) localIterator.next();
		} while (!localJobParamBeanImpl.getName().equals(paramString));
		return localJobParamBeanImpl;
	}

	/**
	 * Removes a child and unregisters it. A bean that is not in the array leaves the state
	 * unchanged and the method returns quietly.
	 */
	public void destroyJobParam(JobParamBean paramJobParamBean) {
		try {
			_checkIsPotentialChild(paramJobParamBean, 6);
			JobParamBean[] _old = getJobParams();
			JobParamBean[] _new = (JobParamBean[]) _getHelper()
					._removeElement(_old, JobParamBean.class,
							paramJobParamBean);
			// Equal lengths mean the element was absent, so nothing is destroyed or unregistered.
			if (_old.length == _new.length)
				return;
			_preDestroy((AbstractDescriptorBean) paramJobParamBean);
			try {
				AbstractDescriptorBean localDescriptorBean = (AbstractDescriptorBean) paramJobParamBean;
				if (localDescriptorBean != null) {
					List _refs = _getReferenceManager()
							.getResolvedReferences(localDescriptorBean);
					// Removal is refused while other beans still resolve references to this child;
					// the array and the registration stay as they were.
					if ((_refs != null) && (_refs.size() > 0)) {
						throw new BeanRemoveRejectedException(localDescriptorBean,
								_refs);
					}
					// Unregister and mark destroyed before the shorter array is stored, so the
					// stored array never holds a destroyed bean.
					_getReferenceManager().unregisterBean(localDescriptorBean);
					_markDestroyed(localDescriptorBean);
					setJobParams(_new);
				}
			} catch (Exception localException2) {
				if ((localException2 instanceof RuntimeException)) {
					throw ((RuntimeException) localException2);
				}
				throw new UndeclaredThrowableException(localException2);
			}
		} catch (Exception localException1) {
			if ((localException1 instanceof RuntimeException)) {
				throw ((RuntimeException) localException1);
			}
			throw new UndeclaredThrowableException(localException1);
		}
	}

	/**
	 * The child is created with this bean as parent; the name is set before it is added so
	 * validation of the name runs first.
	 */
	public JobParamBean createJobParam(String paramString) {
		JobParamBeanImpl localJobParamBeanImpl = new JobParamBeanImpl(this, -1);
		try {
			localJobParamBeanImpl.setName(paramString);
			addJobParam(localJobParamBeanImpl);
		} catch (Exception localException) {
			if ((localException instanceof RuntimeException)) {
				throw ((RuntimeException) localException);
			}
			throw new UndeclaredThrowableException(localException);
		}
		return localJobParamBeanImpl;
	}

	/**
	 * Same rules as addJobParam, for listeners under index 7.
	 */
	public void addJobListener(JobListenerBean paramJobListenerBean) {
		_getHelper()._ensureNonNull(paramJobListenerBean);
		if (!((AbstractDescriptorBean) paramJobListenerBean).isChildProperty(this, 7)) {
			JobListenerBean[] localArray;
			if (_isSet(7)) {
				localArray = (JobListenerBean[]) _getHelper()._extendArray(
						getJobListeners(), JobListenerBean.class, paramJobListenerBean);
			} else {
				localArray = new JobListenerBean[] { paramJobListenerBean };
			}
			try {
				setJobListeners(localArray);
			} catch (Exception localException) {
				if ((localException instanceof RuntimeException)) {
					throw ((RuntimeException) localException);
				}
				throw new UndeclaredThrowableException(localException);
			}
		}
	}

	public JobListenerBean[] getJobListeners() {
		return this._JobListeners;
	}

	public boolean isJobListenersSet() {
		return _isSet(7);
	}

	public void removeJobListener(JobListenerBean paramJobListenerBean) {
		destroyJobListener(paramJobListenerBean);
	}

	/**
	 * Same behaviour as setJobParams: null becomes an empty array, and only beans whose parent
	 * changed are registered.
	 */
	public void setJobListeners(JobListenerBean[] paramArrayOfJobListenerBean)
			throws InvalidAttributeValueException {
		JobListenerBean[] localArray = paramArrayOfJobListenerBean == null ? new JobListenerBeanImpl[0]
				: paramArrayOfJobListenerBean;
		int i = 0;
		while (i < localArray.length) {
			AbstractDescriptorBean _child = (AbstractDescriptorBean) localArray[i];
			if (_setParent(_child, this, 7)) {
				_getReferenceManager().registerBean(_child, false);
				_postCreate(_child);
			}
			i += 1;
		}
		JobListenerBean[] _oldVal = this._JobListeners;
		this._JobListeners = localArray;
		_postSet(7, _oldVal, localArray);
	}

	/**
	 * Returns null when nothing matches; a listener with a null name throws at the comparison.
	 */
	public JobListenerBean lookupJobListener(String paramString) {
		Iterator localIterator = Arrays.asList(this._JobListeners).iterator();
		JobListenerBeanImpl localJobListenerBeanImpl;
		do {
			if (!localIterator.hasNext())
				return null;
			localJobListenerBeanImpl = (JobListenerBeanImpl) localIterator.next();
		} while (!localJobListenerBeanImpl.getName().equals(paramString));
		return localJobListenerBeanImpl;
	}

	/**
	 * Same rules as destroyJobParam: absent beans are ignored, and referenced beans are rejected
	 * before any state changes.
	 */
	public void destroyJobListener(JobListenerBean paramJobListenerBean) {
		try {
			_checkIsPotentialChild(paramJobListenerBean, 7);
			JobListenerBean[] _old = getJobListeners();
			JobListenerBean[] _new = (JobListenerBean[]) _getHelper()
					._removeElement(_old, JobListenerBean.class,
							paramJobListenerBean);
			if (_old.length == _new.length)
				return;
			_preDestroy((AbstractDescriptorBean) paramJobListenerBean);
			try {
				AbstractDescriptorBean localDescriptorBean = (AbstractDescriptorBean) paramJobListenerBean;
				if (localDescriptorBean != null) {
					List _refs = _getReferenceManager()
							.getResolvedReferences(localDescriptorBean);
					if ((_refs != null) && (_refs.size() > 0)) {
						throw new BeanRemoveRejectedException(localDescriptorBean,
								_refs);
					}
					_getReferenceManager().unregisterBean(localDescriptorBean);
					_markDestroyed(localDescriptorBean);
					setJobListeners(_new);
				}
			} catch (Exception localException2) {
				if ((localException2 instanceof RuntimeException)) {
					throw ((RuntimeException) localException2);
				}
				throw new UndeclaredThrowableException(localException2);
			}
		} catch (Exception localException1) {
			if ((localException1 instanceof RuntimeException)) {
				throw ((RuntimeException) localException1);
			}
			throw new UndeclaredThrowableException(localException1);
		}
	}

	public JobListenerBean createJobListener(String paramString) {
		JobListenerBeanImpl localJobListenerBeanImpl = new JobListenerBeanImpl(
				this, -1);
		try {
			localJobListenerBeanImpl.setName(paramString);
			addJobListener(localJobListenerBeanImpl);
		} catch (Exception localException) {
			if ((localException instanceof RuntimeException)) {
				throw ((RuntimeException) localException);
			}
			throw new UndeclaredThrowableException(localException);
		}
		return localJobListenerBeanImpl;
	}

	public String getYear() {
		return this._Year;
	}

	public boolean isYearSet() {
		return _isSet(8);
	}

	public void setYear(String paramString) {
		String str = paramString == null ? null : paramString.trim();
		// The calendar fields Year, Month, Day, Hour and Minute are all strings checked by their
		// own calendar validator; only Minute has a non-null default ("0").
		JobManagerDescriptorValidator.validateCalendarYear(str);
		String _oldVal = this._Year;
		this._Year = str;
		_postSet(8, _oldVal, str);
	}

	public String getMonth() {
		return this._Month;
	}

	public boolean isMonthSet() {
		return _isSet(9);
	}

	public void setMonth(String paramString) {
		String str = paramString == null ? null : paramString.trim();
		JobManagerDescriptorValidator.validateCalendarMonth(str);
		String _oldVal = this._Month;
		this._Month = str;
		_postSet(9, _oldVal, str);
	}

	public String getDay() {
		return this._Day;
	}

	public boolean isDaySet() {
		return _isSet(10);
	}

	public void setDay(String paramString) {
		String str = paramString == null ? null : paramString.trim();
		JobManagerDescriptorValidator.validateCalendarDay(str);
		String _oldVal = this._Day;
		this._Day = str;
		_postSet(10, _oldVal, str);
	}

	public String getHour() {
		return this._Hour;
	}

	public boolean isHourSet() {
		return _isSet(11);
	}

	public void setHour(String paramString) {
		String str = paramString == null ? null : paramString.trim();
		JobManagerDescriptorValidator.validateCalendarHour(str);
		String _oldVal = this._Hour;
		this._Hour = str;
		_postSet(11, _oldVal, str);
	}

	public String getMinute() {
		return this._Minute;
	}

	public boolean isMinuteSet() {
		return _isSet(12);
	}

	public void setMinute(String paramString) {
		String str = paramString == null ? null : paramString.trim();
		JobManagerDescriptorValidator.validateCalendarMinute(str);
		String _oldVal = this._Minute;
		this._Minute = str;
		_postSet(12, _oldVal, str);
	}

	public Object _getKey() {
		// Name is the identity key, which is why _validate insists that it is set.
		return getName();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
		// A bean without a Name fails validation even though every other property has a default.
		LegalChecks.checkIsSet("Name", isNameSet());
	}

	public boolean _hasKey() {
		return true;
	}

	public boolean _isPropertyAKey(Munger.ReaderEventInfo paramReaderEventInfo) {
		String str = paramReaderEventInfo.getElementName();
		// Switching on length first limits the string compares to names of that length; "name" is
		// the only key element here.
		switch (str.length()) {
		case 4:
			if (str.equals("name"))
				return paramReaderEventInfo.compareXpaths(_getPropertyXpath("name"));
			break;
		}
		return super._isPropertyAKey(paramReaderEventInfo);
	}

	/**
	 * If this class owns the index, the property is reset to its default and marked unset; unknown
	 * indexes go to the superclass.
	 */
	protected void _unSet(int paramInt) {
		if (!_initializeProperty(paramInt))
			super._unSet(paramInt);
		else
			_markSet(paramInt, false);
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	// With a negative index every property is reset by falling through all cases.
	private boolean _initializeProperty(int paramInt) {
		// A negative index means reset everything: the switch starts at case 10, the first case,
		// and falls through every case to the end.
		boolean single = paramInt > -1;
		if (!single)
			paramInt = 10;
		try {
			switch (paramInt) {
			case 10:
				this._Day = null;
				// For a single index, each case returns true after resetting its own field; the
				// return at the bottom is reached only for an index this class does not know, with
				// the result false.
				if (single)
					return true;
			case 1:
				this._Description = null;
				if (single)
					return true;
			case 3:
				// Enabled defaults to true, so an unset Enabled still reads as enabled.
				this._Enabled = true;
				if (single)
					return true;
			case 2:
				this._Group = null;
				if (single)
					return true;
			case 11:
				this._Hour = null;
				if (single)
					return true;
			case 4:
				this._JobClass = null;
				if (single)
					return true;
			case 7:
				this._JobListeners = new JobListenerBean[0];
				if (single)
					return true;
			case 6:
				this._JobParams = new JobParamBean[0];
				if (single)
					return true;
			case 12:
				// Minute defaults to "0", while the other calendar fields default to null.
				this._Minute = "0";
				if (single)
					return true;
			case 9:
				this._Month = null;
				if (single)
					return true;
			case 0:
				this._Name = null;
				if (single)
					return true;
			case 5:
				this._Node = null;
				if (single)
					return true;
			case 8:
				this._Year = null;
				if (single)
					return true;
			}
			if (!single)
				return true;
			return false;
		} catch (RuntimeException localRuntimeException) {
			throw localRuntimeException;
		} catch (Exception localException) {
			throw ((Error) new AssertionError("Impossible Exception")
					.initCause(localException));
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		// No old-style schema helper is provided; element names come from _getSchemaHelper2.
		return null;
	}

	public String _getElementName(int paramInt) {
		return _getSchemaHelper2().getElementName(paramInt);
	}

	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/p13n/10_1/job-manager-config";
	}

	public SchemaHelper _getSchemaHelper2() {
		if (_schemaHelper == null) {
			_schemaHelper = new SchemaHelper2();
		}
		return _schemaHelper;
	}

	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements
			SchemaHelper {
		/**
		 * Maps an XML element name to a property index. Names of the same length share a case, so
		 * a new element must be placed under its length or the lookup will miss it.
		 */
		public int getPropertyIndex(String paramString) {
			switch (paramString.length()) {
			case 3:
				if (paramString.equals("day"))
					return 10;
				break;
			case 4:
				if (paramString.equals("hour"))
					return 11;
				if (paramString.equals("name"))
					return 0;
				if (paramString.equals("node"))
					return 5;
				if (paramString.equals("year"))
					return 8;
				break;
			case 5:
				if (paramString.equals("group"))
					return 2;
				if (paramString.equals("month"))
					return 9;
				break;
			case 6:
				if (paramString.equals("minute"))
					return 12;
				break;
			case 7:
				if (paramString.equals("enabled"))
					return 3;
				break;
			case 9:
				if (paramString.equals("job-class"))
					return 4;
				if (paramString.equals("job-param"))
					return 6;
				break;
			case 11:
				if (paramString.equals("description"))
					return 1;
				break;
			case 12:
				if (paramString.equals("job-listener")) {
					return 7;
				}
			}
			return super.getPropertyIndex(paramString);
		}

		/**
		 * Only the two child-bean properties have nested schema helpers; each call returns a new
		 * instance.
		 */
		public SchemaHelper getSchemaHelper(int paramInt) {
			switch (paramInt) {
			case 6:
				return new JobParamBeanImpl.SchemaHelper2();
			case 7:
				return new JobListenerBeanImpl.SchemaHelper2();
			}
			return super.getSchemaHelper(paramInt);
		}

		public String getElementName(int paramInt) {
			switch (paramInt) {
			case 0:
				return "name";
			case 1:
				return "description";
			case 2:
				return "group";
			case 3:
				return "enabled";
			case 4:
				return "job-class";
			case 5:
				return "node";
			case 6:
				return "job-param";
			case 7:
				return "job-listener";
			case 8:
				return "year";
			case 9:
				return "month";
			case 10:
				return "day";
			case 11:
				return "hour";
			case 12:
				return "minute";
			}
			return super.getElementName(paramInt);
		}

		public boolean isArray(int paramInt) {
			switch (paramInt) {
			case 6:
				return true;
			case 7:
				return true;
			}
			return super.isArray(paramInt);
		}

		public boolean isBean(int paramInt) {
			switch (paramInt) {
			case 6:
				return true;
			case 7:
				return true;
			}
			return super.isBean(paramInt);
		}

		/**
		 * Every property except Name (index 0) is configurable.
		 */
		public boolean isConfigurable(int paramInt) {
			switch (paramInt) {
			case 1:
				return true;
			case 2:
				return true;
			case 3:
				return true;
			case 4:
				return true;
			case 5:
				return true;
			case 6:
				return true;
			case 7:
				return true;
			case 8:
				return true;
			case 9:
				return true;
			case 10:
				return true;
			case 11:
				return true;
			case 12:
				return true;
			}
			return super.isConfigurable(paramInt);
		}

		public boolean isKey(int paramInt) {
			switch (paramInt) {
			case 0:
				return true;
			}
			return super.isKey(paramInt);
		}

		public boolean hasKey() {
			return true;
		}

		public String[] getKeyElementNames() {
			ArrayList localArrayList = new ArrayList();
			localArrayList.add("name");
			return (String[]) localArrayList.toArray(new String[0]);
		}
	}

	/**
	 * Maps the bean-style property names ("JobClass") to indexes and supplies hashing, diffing,
	 * update and copy logic for this bean.
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper {
		private CalendarJobDefinitionBeanImpl bean;

		protected Helper(CalendarJobDefinitionBeanImpl paramCalendarJobDefinitionBeanImpl) {
			super(paramCalendarJobDefinitionBeanImpl);
			bean = paramCalendarJobDefinitionBeanImpl;
		}

		public String getPropertyName(int paramInt) {
			switch (paramInt) {
			case 0:
				return "Name";
			case 1:
				return "Description";
			case 2:
				return "Group";
			case 3:
				return "Enabled";
			case 4:
				return "JobClass";
			case 5:
				return "Node";
			case 6:
				return "JobParams";
			case 7:
				return "JobListeners";
			case 8:
				return "Year";
			case 9:
				return "Month";
			case 10:
				return "Day";
			case 11:
				return "Hour";
			case 12:
				return "Minute";
			}
			return super.getPropertyName(paramInt);
		}

		/**
		 * These names are capitalised bean names, unlike the lowercase hyphenated XML names in
		 * SchemaHelper2; both must give the same index.
		 */
		public int getPropertyIndex(String paramString) {
			if (paramString.equals("Day"))
				return 10;
			if (paramString.equals("Description"))
				return 1;
			if (paramString.equals("Enabled"))
				return 3;
			if (paramString.equals("Group"))
				return 2;
			if (paramString.equals("Hour"))
				return 11;
			if (paramString.equals("JobClass"))
				return 4;
			if (paramString.equals("JobListeners"))
				return 7;
			if (paramString.equals("JobParams"))
				return 6;
			if (paramString.equals("Minute"))
				return 12;
			if (paramString.equals("Month"))
				return 9;
			if (paramString.equals("Name"))
				return 0;
			if (paramString.equals("Node"))
				return 5;
			if (paramString.equals("Year")) {
				return 8;
			}
			return super.getPropertyIndex(paramString);
		}

		/**
		 * Listeners are listed before params; this order matches the order used by the hash and
		 * the diff.
		 */
		public Iterator getChildren() {
			ArrayList localArrayList = new ArrayList();
			localArrayList.add(new ArrayIterator(bean.getJobListeners()));
			localArrayList.add(new ArrayIterator(bean.getJobParams()));
			return new CombinedIterator(localArrayList);
		}

		/**
		 * Builds a string from the parent hash and the set properties in alphabetical order, then
		 * runs CRC32 over it. Changing the order or the labels changes every stored hash.
		 */
		protected long computeHashValue(CRC32 paramCRC32) {
			try {
				StringBuffer localStringBuffer = new StringBuffer();
				long l = super.computeHashValue(paramCRC32);
				// A parent hash of 0 contributes nothing, so it is not appended.
				if (l != 0L)
					localStringBuffer.append(String.valueOf(l));
				l = 0L;
				if (bean.isDaySet()) {
					localStringBuffer.append("Day");
					localStringBuffer
							.append(String.valueOf(bean.getDay()));
				}
				if (bean.isDescriptionSet()) {
					localStringBuffer.append("Description");
					localStringBuffer.append(String.valueOf(bean
							.getDescription()));
				}
				if (bean.isEnabledSet()) {
					localStringBuffer.append("Enabled");
					localStringBuffer.append(String.valueOf(bean.getEnabled()));
				}
				if (bean.isGroupSet()) {
					localStringBuffer.append("Group");
					localStringBuffer
							.append(String.valueOf(bean.getGroup()));
				}
				if (bean.isHourSet()) {
					localStringBuffer.append("Hour");
					localStringBuffer
							.append(String.valueOf(bean.getHour()));
				}
				if (bean.isJobClassSet()) {
					localStringBuffer.append("JobClass");
					localStringBuffer.append(String
							.valueOf(bean.getJobClass()));
				}
				l = 0L;
				// Child hashes are combined with XOR, so the order of children does not matter;
				// for example, children with hashes 5 and 3 give 6 in either order. Two equal
				// children cancel to 0 and are then left out.
				for (int i = 0; i < bean.getJobListeners().length; i++)
					l ^= computeChildHashValue(bean.getJobListeners()[i]);
				if (l != 0L)
					localStringBuffer.append(String.valueOf(l));
				l = 0L;
				for (int i = 0; i < bean.getJobParams().length; i++)
					l ^= computeChildHashValue(bean.getJobParams()[i]);
				if (l != 0L)
					localStringBuffer.append(String.valueOf(l));
				if (bean.isMinuteSet()) {
					localStringBuffer.append("Minute");
					localStringBuffer.append(String.valueOf(bean
							.getMinute()));
				}
				if (bean.isMonthSet()) {
					localStringBuffer.append("Month");
					localStringBuffer.append(String.valueOf(bean
							.getMonth()));
				}
				if (bean.isNameSet()) {
					localStringBuffer.append("Name");
					localStringBuffer
							.append(String.valueOf(bean.getName()));
				}
				if (bean.isNodeSet()) {
					localStringBuffer.append("Node");
					localStringBuffer
							.append(String.valueOf(bean.getNode()));
				}
				if (bean.isYearSet()) {
					localStringBuffer.append("Year");
					localStringBuffer
							.append(String.valueOf(bean.getYear()));
				}
				// getBytes uses the platform default charset, so non-ASCII values can hash
				// differently on JVMs with different defaults.
				paramCRC32.update(localStringBuffer.toString().getBytes());
				return paramCRC32.getValue();
			} catch (Exception localException) {
				throw ((Error) new AssertionError("Impossible Exception")
						.initCause(localException));
			}
		}

		protected void computeDiff(AbstractDescriptorBean paramAbstractDescriptorBean) {
			try {
				super.computeDiff(paramAbstractDescriptorBean);
				CalendarJobDefinitionBeanImpl localCalendarJobDefinitionBeanImpl = (CalendarJobDefinitionBeanImpl) paramAbstractDescriptorBean;

				computeDiff("Day", bean.getDay(), localCalendarJobDefinitionBeanImpl.getDay(), true);

				computeDiff("Description", bean.getDescription(),
						localCalendarJobDefinitionBeanImpl.getDescription(), true);

				computeDiff("Enabled", bean.getEnabled(), localCalendarJobDefinitionBeanImpl.getEnabled(),
						true);

				computeDiff("Group", bean.getGroup(), localCalendarJobDefinitionBeanImpl.getGroup(), true);

				computeDiff("Hour", bean.getHour(), localCalendarJobDefinitionBeanImpl.getHour(), true);

				computeDiff("JobClass", bean.getJobClass(),
						localCalendarJobDefinitionBeanImpl.getJobClass(), true);

				computeChildDiff("JobListeners", bean.getJobListeners(),
						localCalendarJobDefinitionBeanImpl.getJobListeners(), true);

				computeChildDiff("JobParams", bean.getJobParams(),
						localCalendarJobDefinitionBeanImpl.getJobParams(), true);

				computeDiff("Minute", bean.getMinute(), localCalendarJobDefinitionBeanImpl.getMinute(),
						true);

				computeDiff("Month", bean.getMonth(), localCalendarJobDefinitionBeanImpl.getMonth(), true);

				// Name is the only field compared with the last flag false; it is the key and is
				// not configurable.
				computeDiff("Name", bean.getName(), localCalendarJobDefinitionBeanImpl.getName(), false);

				computeDiff("Node", bean.getNode(), localCalendarJobDefinitionBeanImpl.getNode(), true);

				computeDiff("Year", bean.getYear(), localCalendarJobDefinitionBeanImpl.getYear(), true);
			} catch (Exception localException) {
				throw ((Error) new AssertionError("Impossible Exception")
						.initCause(localException));
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent paramBeanUpdateEvent,
				BeanUpdateEvent.PropertyUpdate paramPropertyUpdate) {
			try {
				CalendarJobDefinitionBeanImpl original = (CalendarJobDefinitionBeanImpl) paramBeanUpdateEvent
						.getSourceBean();

				CalendarJobDefinitionBeanImpl proposed = (CalendarJobDefinitionBeanImpl) paramBeanUpdateEvent
						.getProposedBean();

				String str = paramPropertyUpdate.getPropertyName();
				int updateType = paramPropertyUpdate.getUpdateType();
				// Derived updates are skipped here; only direct changes are copied onto the source
				// bean.
				if (paramPropertyUpdate.isDerivedUpdate()) {
					return;
				}
				if (str.equals("Day")) {
					// The proposed value is set first and then unset if the update is an unset,
					// which puts the default back while keeping the set flag false.
					original.setDay(proposed
							.getDay());
					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 10);
				} else if (str.equals("Description")) {
					original.setDescription(proposed
							.getDescription());

					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 1);
				} else if (str.equals("Enabled")) {
					original.setEnabled(proposed
							.getEnabled());
					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 3);
				} else if (str.equals("Group")) {
					original.setGroup(proposed
							.getGroup());
					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 2);
				} else if (str.equals("Hour")) {
					original.setHour(proposed
							.getHour());
					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 11);
				} else if (str.equals("JobClass")) {
					original.setJobClass(proposed
							.getJobClass());
					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 4);
				} else if (str.equals("JobListeners")) {
					// Update type 2 adds a child and type 3 removes one; any other type for an
					// array property is an error.
					if (updateType == 2) {
						// The added object is replaced by a copy before it is attached, so the
						// proposed tree does not share a child with the source tree.
						paramPropertyUpdate
								.resetAddedObject(createCopy((AbstractDescriptorBean) paramPropertyUpdate
										.getAddedObject()));
						original
								.addJobListener((JobListenerBean) paramPropertyUpdate
										.getAddedObject());
					} else if (updateType == 3) {
						original
								.removeJobListener((JobListenerBean) paramPropertyUpdate
										.getRemovedObject());
					} else {
						throw new AssertionError("Invalid type: " + updateType);
					}
					// The unset flag is applied only once the array is empty, because a non-empty
					// array must stay marked as set.
					if ((original.getJobListeners() == null)
							|| (original
									.getJobListeners().length == 0)) {
						original._conditionalUnset(
								paramPropertyUpdate.isUnsetUpdate(), 7);
					}
				} else if (str.equals("JobParams")) {
					if (updateType == 2) {
						paramPropertyUpdate
								.resetAddedObject(createCopy((AbstractDescriptorBean) paramPropertyUpdate
										.getAddedObject()));
						original
								.addJobParam((JobParamBean) paramPropertyUpdate
										.getAddedObject());
					} else if (updateType == 3) {
						original
								.removeJobParam((JobParamBean) paramPropertyUpdate
										.getRemovedObject());
					} else {
						throw new AssertionError("Invalid type: " + updateType);
					}
					if ((original.getJobParams() == null)
							|| (original
									.getJobParams().length == 0)) {
						original._conditionalUnset(
								paramPropertyUpdate.isUnsetUpdate(), 6);
					}
				} else if (str.equals("Minute")) {
					original.setMinute(proposed
							.getMinute());
					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 12);
				} else if (str.equals("Month")) {
					original.setMonth(proposed
							.getMonth());
					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 9);
				} else if (str.equals("Name")) {
					original.setName(proposed
							.getName());
					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 0);
				} else if (str.equals("Node")) {
					original.setNode(proposed
							.getNode());
					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 5);
				} else if (str.equals("Year")) {
					original.setYear(proposed
							.getYear());
					original._conditionalUnset(
							paramPropertyUpdate.isUnsetUpdate(), 8);
				} else {
					super.applyPropertyUpdate(paramBeanUpdateEvent,
							paramPropertyUpdate);
				}
			} catch (RuntimeException localRuntimeException) {
				throw localRuntimeException;
			} catch (Exception localException) {
				throw ((Error) new AssertionError("Impossible Exception")
						.initCause(localException));
			}
		}

		/**
		 * Copies onto the target only the properties that are set here and are not listed in
		 * paramList; null means copy everything.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean paramAbstractDescriptorBean,
				boolean paramBoolean, List paramList) {
			try {
				CalendarJobDefinitionBeanImpl localCalendarJobDefinitionBeanImpl = (CalendarJobDefinitionBeanImpl) paramAbstractDescriptorBean;

				super.finishCopy(localCalendarJobDefinitionBeanImpl, paramBoolean, paramList);

				if (((paramList == null) || (!paramList.contains("Day")))
						&& (bean.isDaySet())) {
					localCalendarJobDefinitionBeanImpl.setDay(bean.getDay());
				}
				if (((paramList == null) || (!paramList
						.contains("Description")))
						&& (bean.isDescriptionSet())) {
					localCalendarJobDefinitionBeanImpl.setDescription(bean
							.getDescription());
				}
				if (((paramList == null) || (!paramList.contains("Enabled")))
						&& (bean.isEnabledSet())) {
					localCalendarJobDefinitionBeanImpl.setEnabled(bean.getEnabled());
				}
				if (((paramList == null) || (!paramList.contains("Group")))
						&& (bean.isGroupSet())) {
					localCalendarJobDefinitionBeanImpl.setGroup(bean.getGroup());
				}
				if (((paramList == null) || (!paramList.contains("Hour")))
						&& (bean.isHourSet())) {
					localCalendarJobDefinitionBeanImpl.setHour(bean.getHour());
				}
				if (((paramList == null) || (!paramList.contains("JobClass")))
						&& (bean.isJobClassSet())) {
					localCalendarJobDefinitionBeanImpl.setJobClass(bean.getJobClass());
				}
				if (((paramList == null) || (!paramList
						.contains("JobListeners")))
						&& (bean.isJobListenersSet())
						&& (!localCalendarJobDefinitionBeanImpl._isSet(7))) {
					JobListenerBean[] originals = bean
							.getJobListeners();
					JobListenerBean[] localArray = new JobListenerBean[originals.length];
					int i = 0;
					while (i < localArray.length) {
						// Every child is deep-copied, so the copy never shares child beans with
						// this one.
						localArray[i] = ((JobListenerBean) createCopy(
								(AbstractDescriptorBean) originals[i],
								paramBoolean));
						i += 1;
					}
					localCalendarJobDefinitionBeanImpl.setJobListeners(localArray);
				}
				if (((paramList == null) || (!paramList.contains("JobParams")))
						&& (bean.isJobParamsSet())
						&& (!localCalendarJobDefinitionBeanImpl._isSet(6))) {
					JobParamBean[] originals = bean.getJobParams();
					JobParamBean[] localArray = new JobParamBean[originals.length];
					int j = 0;
					while (j < localArray.length) {
						localArray[j] = ((JobParamBean) createCopy(
								(AbstractDescriptorBean) originals[j],
								paramBoolean));
						j += 1;
					}
					localCalendarJobDefinitionBeanImpl.setJobParams(localArray);
				}
				if (((paramList == null) || (!paramList.contains("Minute")))
						&& (bean.isMinuteSet())) {
					localCalendarJobDefinitionBeanImpl.setMinute(bean.getMinute());
				}
				if (((paramList == null) || (!paramList.contains("Month")))
						&& (bean.isMonthSet())) {
					localCalendarJobDefinitionBeanImpl.setMonth(bean.getMonth());
				}
				if (((paramList == null) || (!paramList.contains("Name")))
						&& (bean.isNameSet())) {
					localCalendarJobDefinitionBeanImpl.setName(bean.getName());
				}
				if (((paramList == null) || (!paramList.contains("Node")))
						&& (bean.isNodeSet())) {
					localCalendarJobDefinitionBeanImpl.setNode(bean.getNode());
				}
				if (((paramList == null) || (!paramList.contains("Year")))
						&& (bean.isYearSet())) {
					localCalendarJobDefinitionBeanImpl.setYear(bean.getYear());
				}

				return localCalendarJobDefinitionBeanImpl;
			} catch (RuntimeException localRuntimeException) {
				throw localRuntimeException;
			} catch (Exception localException) {
				throw ((Error) new AssertionError("Impossible Exception")
						.initCause(localException));
			}
		}

		/**
		 * Passes the inference down to the listener and param arrays after the superclass has
		 * handled this bean.
		 */
		protected void inferSubTree(Class paramClass, Object paramObject) {
			super.inferSubTree(paramClass, paramObject);

			inferSubTree(bean.getJobListeners(), paramClass,
					paramObject);
			inferSubTree(bean.getJobParams(), paramClass,
					paramObject);
		}
	}
}
