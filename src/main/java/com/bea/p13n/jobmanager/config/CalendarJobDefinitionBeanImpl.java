/*
 * Holds one calendar-scheduled job definition as a descriptor bean: a key name, descriptive
 * fields, an enabled flag, a job class, a node, year/month/day/hour/minute strings, and two child
 * arrays of job parameters and job listeners. Each string setter trims its input, validates it
 * through JobManagerDescriptorValidator, stores it and reports the old and new values to _postSet
 * under a fixed property index (0 for Name through 12 for Minute). Child beans are added and
 * destroyed by building a new array and passing it to the matching set method, which attaches new
 * children to this bean. SchemaHelper2 maps XML element names to those same indexes, and Helper
 * maps Java property names to them for hashing, diffing, applying updates and copying.
 */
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
 * Name is the single key property at index 0: _getKey returns it, SchemaHelper2.isKey marks it,
 * and _validate requires it to have been set.
 */
public class CalendarJobDefinitionBeanImpl extends AbstractDescriptorBean
		implements CalendarJobDefinitionBean, Serializable {
	private String _Day;
	private String _Description;
	/**
	 * A reset sets this to true, so a fresh bean reads as enabled.
	 */
	private boolean _Enabled;
	private String _Group;
	private String _Hour;
	private String _JobClass;
	/**
	 * After construction this is never null, because a null passed to setJobListeners is stored as
	 * an empty array.
	 */
	private JobListenerBean[] _JobListeners;
	private JobParamBean[] _JobParams;
	/**
	 * A reset stores the string "0" here, while the other calendar fields reset to null.
	 */
	private String _Minute;
	private String _Month;
	private String _Name;
	private String _Node;
	private String _Year;
	/**
	 * One instance serves every bean of this class and is built lazily by _getSchemaHelper2.
	 */
	private static SchemaHelper2 _schemaHelper;

	/**
	 * Passing -1 to _initializeProperty resets every property to its default.
	 */
	public CalendarJobDefinitionBeanImpl() {
		_initializeProperty(-1);
	}

	/**
	 * The parent and this bean's slot in it are recorded by the base class before the defaults are
	 * applied.
	 */
	public CalendarJobDefinitionBeanImpl(DescriptorBean parent,
			int propIndex) {
		super(parent, propIndex);
		_initializeProperty(-1);
	}

	public String getName() {
		return this._Name;
	}

	public boolean isNameSet() {
		return _isSet(0);
	}

	/**
	 * Null stays null and any other value is trimmed before it is validated, so "  daily " is
	 * checked and stored as "daily". The index given to _postSet must be the same one that
	 * isNameSet and both helpers use.
	 */
	public void setName(String param0) {
		String _val = param0 == null ? null : param0.trim();
		JobManagerDescriptorValidator.validateName(_val);
		String _oldVal = this._Name;
		this._Name = _val;
		_postSet(0, _oldVal, _val);
	}

	public String getDescription() {
		return this._Description;
	}

	public boolean isDescriptionSet() {
		return _isSet(1);
	}

	public void setDescription(String param0) {
		String _val = param0 == null ? null : param0.trim();
		JobManagerDescriptorValidator.validateDescription(_val);
		String _oldVal = this._Description;
		this._Description = _val;
		_postSet(1, _oldVal, _val);
	}

	public String getGroup() {
		return this._Group;
	}

	public boolean isGroupSet() {
		return _isSet(2);
	}

	public void setGroup(String param0) {
		String _val = param0 == null ? null : param0.trim();
		JobManagerDescriptorValidator.validateGroup(_val);
		String _oldVal = this._Group;
		this._Group = _val;
		_postSet(2, _oldVal, _val);
	}

	/**
	 * A fresh or reset bean returns true here.
	 */
	public boolean getEnabled() {
		return this._Enabled;
	}

	public boolean isEnabledSet() {
		return _isSet(3);
	}

	/**
	 * There is nothing to trim or validate for the flag, so the new value is stored directly.
	 */
	public void setEnabled(boolean param0) {
		boolean _oldVal = this._Enabled;
		this._Enabled = param0;
		_postSet(3, _oldVal, param0);
	}

	public String getJobClass() {
		return this._JobClass;
	}

	public boolean isJobClassSet() {
		return _isSet(4);
	}

	public void setJobClass(String param0) {
		String _val = param0 == null ? null : param0.trim();
		JobManagerDescriptorValidator.validateJobClass(_val);
		String _oldVal = this._JobClass;
		this._JobClass = _val;
		_postSet(4, _oldVal, _val);
	}

	public String getNode() {
		return this._Node;
	}

	public boolean isNodeSet() {
		return _isSet(5);
	}

	public void setNode(String param0) {
		String _val = param0 == null ? null : param0.trim();
		JobManagerDescriptorValidator.validateNode(_val);
		String _oldVal = this._Node;
		this._Node = _val;
		_postSet(5, _oldVal, _val);
	}

	/**
	 * Null is rejected by the helper. If the bean is already a child in slot 6 nothing happens, so
	 * adding the same param twice leaves one entry. Otherwise a new array is built and passed to
	 * setJobParams, which does the parenting and the change event. Checked exceptions from the
	 * setter come out wrapped in UndeclaredThrowableException, and runtime exceptions pass through
	 * unchanged.
	 */
	public void addJobParam(JobParamBean param0) {
		_getHelper()._ensureNonNull(param0);
		if (!((AbstractDescriptorBean) param0).isChildProperty(this, 6)) {
			JobParamBean[] _new;
			// While slot 6 is unset the stored array is the empty default, so a one-element array
			// gives the same result as extending it.
			if (_isSet(6)) {
				_new = (JobParamBean[]) _getHelper()._extendArray(
						getJobParams(), JobParamBean.class, param0);
			} else {
				_new = new JobParamBean[] { param0 };
			}
			try {
				setJobParams(_new);
			} catch (Exception e) {
				if ((e instanceof RuntimeException)) {
					throw ((RuntimeException) e);
				}
				throw new UndeclaredThrowableException(e);
			}
		}
	}

	public JobParamBean[] getJobParams() {
		return this._JobParams;
	}

	public boolean isJobParamsSet() {
		return _isSet(6);
	}

	/**
	 * Removing a param also destroys it.
	 */
	public void removeJobParam(JobParamBean param0) {
		destroyJobParam(param0);
	}

	/**
	 * A null argument becomes an empty array. Each element that _setParent reports as newly
	 * attached under slot 6 is registered with the reference manager and gets post-create
	 * handling, and elements already attached skip that step. The array passed in is stored as it
	 * is.
	 */
	public void setJobParams(JobParamBean[] param0)
			throws InvalidAttributeValueException {
		JobParamBean[] _val = param0 == null ? new JobParamBeanImpl[0]
				: param0;
		int i = 0;
		while (i < _val.length) {
			AbstractDescriptorBean _child = (AbstractDescriptorBean) _val[i];
			if (_setParent(_child, this, 6)) {
				_getReferenceManager().registerBean(_child, false);
				_postCreate(_child);
			}
			i += 1;
		}
		JobParamBean[] _oldVal = this._JobParams;
		this._JobParams = _val;
		_postSet(6, _oldVal, _val);
	}

	/**
	 * Linear scan that returns the first element whose name equals the argument, or null if none
	 * matches, which covers an empty array. A null argument never matches, because equals(null) is
	 * false.
	 */
	public JobParamBean lookupJobParam(String param0) {
		Iterator iter = Arrays.asList(this._JobParams).iterator();
		JobParamBeanImpl elem;
		do {
			if (!iter.hasNext())
				return null;
			elem = (JobParamBeanImpl) iter.next();
		} while (!elem.getName().equals(param0));
		return elem;
	}

	/**
	 * The order of steps matters. The candidate is first checked as a possible child of slot 6,
	 * then removed from the array, and if the length is unchanged the param was not present and
	 * the method returns. After that, pre-destroy runs and the reference check follows. If any
	 * bean still resolves a reference to this child, BeanRemoveRejectedException is thrown before
	 * the child is unregistered or the array replaced. Finally the child is unregistered, marked
	 * destroyed and the shorter array is stored.
	 */
	public void destroyJobParam(JobParamBean param0) {
		try {
			_checkIsPotentialChild(param0, 6);
			JobParamBean[] _old = getJobParams();
			JobParamBean[] _new = (JobParamBean[]) _getHelper()
					._removeElement(_old, JobParamBean.class,
							param0);
			// For example, removing a param that is not in a three-element array leaves three
			// elements, so the method returns without side effects.
			if (_old.length == _new.length)
				return;
			_preDestroy((AbstractDescriptorBean) param0);
			try {
				AbstractDescriptorBean _child = (AbstractDescriptorBean) param0;
				if (_child != null) {
					List _refs = _getReferenceManager()
							.getResolvedReferences(_child);
					if ((_refs != null) && (_refs.size() > 0)) {
						throw new BeanRemoveRejectedException(_child,
								_refs);
					}
					_getReferenceManager().unregisterBean(_child);
					_markDestroyed(_child);
					setJobParams(_new);
				}
			} catch (Exception e) {
				if ((e instanceof RuntimeException)) {
					throw ((RuntimeException) e);
				}
				throw new UndeclaredThrowableException(e);
			}
		} catch (Exception e) {
			if ((e instanceof RuntimeException)) {
				throw ((RuntimeException) e);
			}
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * The child is built already pointing at this bean with index -1. It is named before
	 * addJobParam runs, so if setName throws, the child is never added to the array.
	 */
	public JobParamBean createJobParam(String param0) {
		JobParamBeanImpl _val = new JobParamBeanImpl(this, -1);
		try {
			_val.setName(param0);
			addJobParam(_val);
		} catch (Exception e) {
			if ((e instanceof RuntimeException)) {
				throw ((RuntimeException) e);
			}
			throw new UndeclaredThrowableException(e);
		}
		return _val;
	}

	/**
	 * Works like addJobParam, but on slot 7 and the listener array.
	 */
	public void addJobListener(JobListenerBean param0) {
		_getHelper()._ensureNonNull(param0);
		if (!((AbstractDescriptorBean) param0).isChildProperty(this, 7)) {
			JobListenerBean[] _new;
			if (_isSet(7)) {
				_new = (JobListenerBean[]) _getHelper()._extendArray(
						getJobListeners(), JobListenerBean.class, param0);
			} else {
				_new = new JobListenerBean[] { param0 };
			}
			try {
				setJobListeners(_new);
			} catch (Exception e) {
				if ((e instanceof RuntimeException)) {
					throw ((RuntimeException) e);
				}
				throw new UndeclaredThrowableException(e);
			}
		}
	}

	public JobListenerBean[] getJobListeners() {
		return this._JobListeners;
	}

	public boolean isJobListenersSet() {
		return _isSet(7);
	}

	public void removeJobListener(JobListenerBean param0) {
		destroyJobListener(param0);
	}

	/**
	 * Works like setJobParams for slot 7: null becomes an empty array, and newly parented
	 * listeners are registered and post-created.
	 */
	public void setJobListeners(JobListenerBean[] param0)
			throws InvalidAttributeValueException {
		JobListenerBean[] _val = param0 == null ? new JobListenerBeanImpl[0]
				: param0;
		int i = 0;
		while (i < _val.length) {
			AbstractDescriptorBean _child = (AbstractDescriptorBean) _val[i];
			if (_setParent(_child, this, 7)) {
				_getReferenceManager().registerBean(_child, false);
				_postCreate(_child);
			}
			i += 1;
		}
		JobListenerBean[] _oldVal = this._JobListeners;
		this._JobListeners = _val;
		_postSet(7, _oldVal, _val);
	}

	/**
	 * Same first-match name search as lookupJobParam, over the listeners.
	 */
	public JobListenerBean lookupJobListener(String param0) {
		Iterator iter = Arrays.asList(this._JobListeners).iterator();
		JobListenerBeanImpl elem;
		do {
			if (!iter.hasNext())
				return null;
			elem = (JobListenerBeanImpl) iter.next();
		} while (!elem.getName().equals(param0));
		return elem;
	}

	/**
	 * Same sequence as destroyJobParam for slot 7: membership check, removal, early return when
	 * the listener is absent, then a reference check before it is unregistered.
	 */
	public void destroyJobListener(JobListenerBean param0) {
		try {
			_checkIsPotentialChild(param0, 7);
			JobListenerBean[] _old = getJobListeners();
			JobListenerBean[] _new = (JobListenerBean[]) _getHelper()
					._removeElement(_old, JobListenerBean.class,
							param0);
			if (_old.length == _new.length)
				return;
			_preDestroy((AbstractDescriptorBean) param0);
			try {
				AbstractDescriptorBean _child = (AbstractDescriptorBean) param0;
				if (_child != null) {
					List _refs = _getReferenceManager()
							.getResolvedReferences(_child);
					if ((_refs != null) && (_refs.size() > 0)) {
						throw new BeanRemoveRejectedException(_child,
								_refs);
					}
					_getReferenceManager().unregisterBean(_child);
					_markDestroyed(_child);
					setJobListeners(_new);
				}
			} catch (Exception e) {
				if ((e instanceof RuntimeException)) {
					throw ((RuntimeException) e);
				}
				throw new UndeclaredThrowableException(e);
			}
		} catch (Exception e) {
			if ((e instanceof RuntimeException)) {
				throw ((RuntimeException) e);
			}
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * The listener is named before it is attached, so a failing setName leaves the listener array
	 * unchanged.
	 */
	public JobListenerBean createJobListener(String param0) {
		JobListenerBeanImpl _val = new JobListenerBeanImpl(
				this, -1);
		try {
			_val.setName(param0);
			addJobListener(_val);
		} catch (Exception e) {
			if ((e instanceof RuntimeException)) {
				throw ((RuntimeException) e);
			}
			throw new UndeclaredThrowableException(e);
		}
		return _val;
	}

	public String getYear() {
		return this._Year;
	}

	public boolean isYearSet() {
		return _isSet(8);
	}

	/**
	 * Calendar fields are kept as trimmed strings, and validateCalendarYear decides which forms
	 * are accepted.
	 */
	public void setYear(String param0) {
		String _val = param0 == null ? null : param0.trim();
		JobManagerDescriptorValidator.validateCalendarYear(_val);
		String _oldVal = this._Year;
		this._Year = _val;
		_postSet(8, _oldVal, _val);
	}

	public String getMonth() {
		return this._Month;
	}

	public boolean isMonthSet() {
		return _isSet(9);
	}

	public void setMonth(String param0) {
		String _val = param0 == null ? null : param0.trim();
		JobManagerDescriptorValidator.validateCalendarMonth(_val);
		String _oldVal = this._Month;
		this._Month = _val;
		_postSet(9, _oldVal, _val);
	}

	public String getDay() {
		return this._Day;
	}

	public boolean isDaySet() {
		return _isSet(10);
	}

	public void setDay(String param0) {
		String _val = param0 == null ? null : param0.trim();
		JobManagerDescriptorValidator.validateCalendarDay(_val);
		String _oldVal = this._Day;
		this._Day = _val;
		_postSet(10, _oldVal, _val);
	}

	public String getHour() {
		return this._Hour;
	}

	public boolean isHourSet() {
		return _isSet(11);
	}

	public void setHour(String param0) {
		String _val = param0 == null ? null : param0.trim();
		JobManagerDescriptorValidator.validateCalendarHour(_val);
		String _oldVal = this._Hour;
		this._Hour = _val;
		_postSet(11, _oldVal, _val);
	}

	public String getMinute() {
		return this._Minute;
	}

	public boolean isMinuteSet() {
		return _isSet(12);
	}

	/**
	 * After a reset or unset, the minute reads as "0", not null.
	 */
	public void setMinute(String param0) {
		String _val = param0 == null ? null : param0.trim();
		JobManagerDescriptorValidator.validateCalendarMinute(_val);
		String _oldVal = this._Minute;
		this._Minute = _val;
		_postSet(12, _oldVal, _val);
	}

	public Object _getKey() {
		return getName();
	}

	/**
	 * The inherited checks run first, and then Name must have been set.
	 */
	public void _validate() throws IllegalArgumentException {
		super._validate();
		LegalChecks.checkIsSet("Name", isNameSet());
	}

	public boolean _hasKey() {
		return true;
	}

	/**
	 * Checking the length first skips string compares for element names that cannot be "name". A
	 * "name" element counts as the key only when its XPath matches this bean's own name property,
	 * so a name nested inside a child element falls through to the base class.
	 */
	public boolean _isPropertyAKey(Munger.ReaderEventInfo ev) {
		String property = ev.getElementName();
		switch (property.length()) {
		case 4:
			if (property.equals("name"))
				return ev.compareXpaths(_getPropertyXpath("name"));
			break;
		}
		return super._isPropertyAKey(ev);
	}

	/**
	 * For an index that _initializeProperty handles (0 to 12), the field is restored to its
	 * default and its set flag cleared. Any other index goes to the base class. For example,
	 * unsetting 12 restores Minute to "0".
	 */
	protected void _unSet(int idx) {
		if (!_initializeProperty(idx))
			super._unSet(idx);
		else
			_markSet(idx, false);
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	// With a negative index every property is reset by falling through all cases.
	private boolean _initializeProperty(int idx) {
		boolean single = idx > -1;
		// A full reset enters at case 10, the first label, and falls through every case below it.
		// The cases are ordered alphabetically by property name, not by index, so all 13 indexes
		// must each appear once for a full reset to cover every field.
		if (!single)
			idx = 10;
		try {
			switch (idx) {
			case 10:
				this._Day = null;
				if (single)
					return true;
			case 1:
				this._Description = null;
				if (single)
					return true;
			case 3:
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
			// With single still true, this point is reached only when idx matched no case, and the
			// false result sends _unSet to the base class.
			if (!single)
				return true;
			return false;
		} catch (RuntimeException re) {
			throw re;
		} catch (Exception e) {
			// Nothing in the switch throws a checked exception, so reaching this catch means an
			// assumption has failed.
			throw ((Error) new AssertionError("Impossible Exception")
					.initCause(e));
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		return null;
	}

	/**
	 * Element names come from the shared SchemaHelper2.
	 */
	public String _getElementName(int propIndex) {
		return _getSchemaHelper2().getElementName(propIndex);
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

	/**
	 * Translates between XML element names and property indexes, and tells the descriptor
	 * framework which indexes are arrays, which are child beans, which are configurable and which
	 * are keys.
	 */
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements
			SchemaHelper {
		/**
		 * Dispatches on length and then compares exact names, sending unknown names to the base
		 * class. For example, "job-param" has 9 characters, fails the "job-class" test, matches
		 * the next one and gives 6.
		 */
		public int getPropertyIndex(String elementName) {
			switch (elementName.length()) {
			case 3:
				if (elementName.equals("day"))
					return 10;
				break;
			case 4:
				if (elementName.equals("hour"))
					return 11;
				if (elementName.equals("name"))
					return 0;
				if (elementName.equals("node"))
					return 5;
				if (elementName.equals("year"))
					return 8;
				break;
			case 5:
				if (elementName.equals("group"))
					return 2;
				if (elementName.equals("month"))
					return 9;
				break;
			case 6:
				if (elementName.equals("minute"))
					return 12;
				break;
			case 7:
				if (elementName.equals("enabled"))
					return 3;
				break;
			case 9:
				if (elementName.equals("job-class"))
					return 4;
				if (elementName.equals("job-param"))
					return 6;
				break;
			case 11:
				if (elementName.equals("description"))
					return 1;
				break;
			case 12:
				if (elementName.equals("job-listener")) {
					return 7;
				}
			}
			return super.getPropertyIndex(elementName);
		}

		/**
		 * Only the two child-bean properties have nested helpers of their own, and a new one is
		 * created on each call.
		 */
		public SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
			case 6:
				return new JobParamBeanImpl.SchemaHelper2();
			case 7:
				return new JobListenerBeanImpl.SchemaHelper2();
			}
			return super.getSchemaHelper(propIndex);
		}

		public String getElementName(int propIndex) {
			switch (propIndex) {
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
			return super.getElementName(propIndex);
		}

		public boolean isArray(int propIndex) {
			switch (propIndex) {
			case 6:
				return true;
			case 7:
				return true;
			}
			return super.isArray(propIndex);
		}

		public boolean isBean(int propIndex) {
			switch (propIndex) {
			case 6:
				return true;
			case 7:
				return true;
			}
			return super.isBean(propIndex);
		}

		/**
		 * Every index from 1 to 12 is configurable. Index 0, the name key, is left to the base
		 * class.
		 */
		public boolean isConfigurable(int propIndex) {
			switch (propIndex) {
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
			return super.isConfigurable(propIndex);
		}

		public boolean isKey(int propIndex) {
			switch (propIndex) {
			case 0:
				return true;
			}
			return super.isKey(propIndex);
		}

		public boolean hasKey() {
			return true;
		}

		/**
		 * Returns a one-element array holding the key element name.
		 */
		public String[] getKeyElementNames() {
			ArrayList result = new ArrayList();
			result.add("name");
			return (String[]) result.toArray(new String[0]);
		}
	}

	/**
	 * Keeps a typed reference to the owning bean so its methods can read properties without
	 * casting.
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper {
		private CalendarJobDefinitionBeanImpl bean;

		protected Helper(CalendarJobDefinitionBeanImpl owner) {
			super(owner);
			bean = owner;
		}

		public String getPropertyName(int propIndex) {
			switch (propIndex) {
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
			return super.getPropertyName(propIndex);
		}

		/**
		 * Expects the capitalized Java property names returned by getPropertyName, so a hyphenated
		 * XML name such as "job-param" falls through to the base class.
		 */
		public int getPropertyIndex(String propName) {
			if (propName.equals("Day"))
				return 10;
			if (propName.equals("Description"))
				return 1;
			if (propName.equals("Enabled"))
				return 3;
			if (propName.equals("Group"))
				return 2;
			if (propName.equals("Hour"))
				return 11;
			if (propName.equals("JobClass"))
				return 4;
			if (propName.equals("JobListeners"))
				return 7;
			if (propName.equals("JobParams"))
				return 6;
			if (propName.equals("Minute"))
				return 12;
			if (propName.equals("Month"))
				return 9;
			if (propName.equals("Name"))
				return 0;
			if (propName.equals("Node"))
				return 5;
			if (propName.equals("Year")) {
				return 8;
			}
			return super.getPropertyIndex(propName);
		}

		/**
		 * Listeners come before params in the combined iteration.
		 */
		public Iterator getChildren() {
			ArrayList result = new ArrayList();
			result.add(new ArrayIterator(bean.getJobListeners()));
			result.add(new ArrayIterator(bean.getJobParams()));
			return new CombinedIterator(result);
		}

		/**
		 * Builds one string from the base-class part and then, for each set scalar, its property
		 * name followed by its value, and feeds the string's bytes to the CRC. Unset scalars add
		 * nothing, so a bean with only Name set to "a" contributes "Namea". Each child array is
		 * folded in by XORing its children's hashes, which makes the result independent of child
		 * order. A zero XOR, as with no children, adds nothing. Properties are visited in a fixed
		 * alphabetical order, which must not change if hashes are to stay comparable.
		 */
		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buf = new StringBuffer();
				long partValue = super.computeHashValue(crc);
				if (partValue != 0L)
					buf.append(String.valueOf(partValue));
				partValue = 0L;
				if (bean.isDaySet()) {
					buf.append("Day");
					buf
							.append(String.valueOf(bean.getDay()));
				}
				if (bean.isDescriptionSet()) {
					buf.append("Description");
					buf.append(String.valueOf(bean
							.getDescription()));
				}
				if (bean.isEnabledSet()) {
					buf.append("Enabled");
					buf.append(String.valueOf(bean.getEnabled()));
				}
				if (bean.isGroupSet()) {
					buf.append("Group");
					buf
							.append(String.valueOf(bean.getGroup()));
				}
				if (bean.isHourSet()) {
					buf.append("Hour");
					buf
							.append(String.valueOf(bean.getHour()));
				}
				if (bean.isJobClassSet()) {
					buf.append("JobClass");
					buf.append(String
							.valueOf(bean.getJobClass()));
				}
				partValue = 0L;
				for (int i = 0; i < bean.getJobListeners().length; i++)
					partValue ^= computeChildHashValue(bean.getJobListeners()[i]);
				if (partValue != 0L)
					buf.append(String.valueOf(partValue));
				partValue = 0L;
				for (int i = 0; i < bean.getJobParams().length; i++)
					partValue ^= computeChildHashValue(bean.getJobParams()[i]);
				if (partValue != 0L)
					buf.append(String.valueOf(partValue));
				if (bean.isMinuteSet()) {
					buf.append("Minute");
					buf.append(String.valueOf(bean
							.getMinute()));
				}
				if (bean.isMonthSet()) {
					buf.append("Month");
					buf.append(String.valueOf(bean
							.getMonth()));
				}
				if (bean.isNameSet()) {
					buf.append("Name");
					buf
							.append(String.valueOf(bean.getName()));
				}
				if (bean.isNodeSet()) {
					buf.append("Node");
					buf
							.append(String.valueOf(bean.getNode()));
				}
				if (bean.isYearSet()) {
					buf.append("Year");
					buf
							.append(String.valueOf(bean.getYear()));
				}
				crc.update(buf.toString().getBytes());
				return crc.getValue();
			} catch (Exception e) {
				throw ((Error) new AssertionError("Impossible Exception")
						.initCause(e));
			}
		}

		/**
		 * Compares each property with the same property on another bean of this class, in
		 * alphabetical order, using computeChildDiff for the two child arrays. The last argument
		 * is true for every property except Name, which gets false.
		 */
		protected void computeDiff(AbstractDescriptorBean other) {
			try {
				super.computeDiff(other);
				CalendarJobDefinitionBeanImpl otherTyped = (CalendarJobDefinitionBeanImpl) other;

				computeDiff("Day", bean.getDay(), otherTyped.getDay(), true);

				computeDiff("Description", bean.getDescription(),
						otherTyped.getDescription(), true);

				computeDiff("Enabled", bean.getEnabled(), otherTyped.getEnabled(),
						true);

				computeDiff("Group", bean.getGroup(), otherTyped.getGroup(), true);

				computeDiff("Hour", bean.getHour(), otherTyped.getHour(), true);

				computeDiff("JobClass", bean.getJobClass(),
						otherTyped.getJobClass(), true);

				computeChildDiff("JobListeners", bean.getJobListeners(),
						otherTyped.getJobListeners(), true);

				computeChildDiff("JobParams", bean.getJobParams(),
						otherTyped.getJobParams(), true);

				computeDiff("Minute", bean.getMinute(), otherTyped.getMinute(),
						true);

				computeDiff("Month", bean.getMonth(), otherTyped.getMonth(), true);

				computeDiff("Name", bean.getName(), otherTyped.getName(), false);

				computeDiff("Node", bean.getNode(), otherTyped.getNode(), true);

				computeDiff("Year", bean.getYear(), otherTyped.getYear(), true);
			} catch (Exception e) {
				throw ((Error) new AssertionError("Impossible Exception")
						.initCause(e));
			}
		}

		/**
		 * Copies one changed property from the proposed bean onto the original. Derived updates
		 * are skipped. A scalar is set from the proposed value, and then _conditionalUnset is
		 * called with the update's unset flag and that property's index.
		 */
		protected void applyPropertyUpdate(BeanUpdateEvent event,
				BeanUpdateEvent.PropertyUpdate update) {
			try {
				CalendarJobDefinitionBeanImpl original = (CalendarJobDefinitionBeanImpl) event
						.getSourceBean();

				CalendarJobDefinitionBeanImpl proposed = (CalendarJobDefinitionBeanImpl) event
						.getProposedBean();

				String propName = update.getPropertyName();
				int updateType = update.getUpdateType();
				if (update.isDerivedUpdate()) {
					return;
				}
				if (propName.equals("Day")) {
					original.setDay(proposed
							.getDay());
					original._conditionalUnset(
							update.isUnsetUpdate(), 10);
				} else if (propName.equals("Description")) {
					original.setDescription(proposed
							.getDescription());

					original._conditionalUnset(
							update.isUnsetUpdate(), 1);
				} else if (propName.equals("Enabled")) {
					original.setEnabled(proposed
							.getEnabled());
					original._conditionalUnset(
							update.isUnsetUpdate(), 3);
				} else if (propName.equals("Group")) {
					original.setGroup(proposed
							.getGroup());
					original._conditionalUnset(
							update.isUnsetUpdate(), 2);
				} else if (propName.equals("Hour")) {
					original.setHour(proposed
							.getHour());
					original._conditionalUnset(
							update.isUnsetUpdate(), 11);
				} else if (propName.equals("JobClass")) {
					original.setJobClass(proposed
							.getJobClass());
					original._conditionalUnset(
							update.isUnsetUpdate(), 4);
				} else if (propName.equals("JobListeners")) {
					// Update type 2 adds a child and type 3 removes one, and any other type raises
					// AssertionError. Before it is attached, the added object is replaced in the
					// update by the result of createCopy, so the original receives that copy and
					// not the object the update first carried.
					if (updateType == 2) {
						update
								.resetAddedObject(createCopy((AbstractDescriptorBean) update
										.getAddedObject()));
						original
								.addJobListener((JobListenerBean) update
										.getAddedObject());
					} else if (updateType == 3) {
						original
								.removeJobListener((JobListenerBean) update
										.getRemovedObject());
					} else {
						throw new AssertionError("Invalid type: " + updateType);
					}
					// The unset flag for slot 7 is applied only when the listener array is empty
					// after the change.
					if ((original.getJobListeners() == null)
							|| (original
									.getJobListeners().length == 0)) {
						original._conditionalUnset(
								update.isUnsetUpdate(), 7);
					}
				} else if (propName.equals("JobParams")) {
					if (updateType == 2) {
						update
								.resetAddedObject(createCopy((AbstractDescriptorBean) update
										.getAddedObject()));
						original
								.addJobParam((JobParamBean) update
										.getAddedObject());
					} else if (updateType == 3) {
						original
								.removeJobParam((JobParamBean) update
										.getRemovedObject());
					} else {
						throw new AssertionError("Invalid type: " + updateType);
					}
					// As with listeners, slot 6 is conditionally unset only when no params remain.
					if ((original.getJobParams() == null)
							|| (original
									.getJobParams().length == 0)) {
						original._conditionalUnset(
								update.isUnsetUpdate(), 6);
					}
				} else if (propName.equals("Minute")) {
					original.setMinute(proposed
							.getMinute());
					original._conditionalUnset(
							update.isUnsetUpdate(), 12);
				} else if (propName.equals("Month")) {
					original.setMonth(proposed
							.getMonth());
					original._conditionalUnset(
							update.isUnsetUpdate(), 9);
				} else if (propName.equals("Name")) {
					original.setName(proposed
							.getName());
					original._conditionalUnset(
							update.isUnsetUpdate(), 0);
				} else if (propName.equals("Node")) {
					original.setNode(proposed
							.getNode());
					original._conditionalUnset(
							update.isUnsetUpdate(), 5);
				} else if (propName.equals("Year")) {
					original.setYear(proposed
							.getYear());
					original._conditionalUnset(
							update.isUnsetUpdate(), 8);
				} else {
					super.applyPropertyUpdate(event,
							update);
				}
			} catch (RuntimeException re) {
				throw re;
			} catch (Exception e) {
				throw ((Error) new AssertionError("Impossible Exception")
						.initCause(e));
			}
		}

		/**
		 * Copies onto the target only the properties that are set here and are not listed in
		 * excludeProps; null means copy everything.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy,
				boolean includeObsolete, List excludeProps) {
			try {
				CalendarJobDefinitionBeanImpl copy = (CalendarJobDefinitionBeanImpl) initialCopy;

				// The base class runs first. The child-array branches below also check the copy's
				// own set flag, so arrays already set on the copy are left as they are.
				super.finishCopy(copy, includeObsolete, excludeProps);

				if (((excludeProps == null) || (!excludeProps.contains("Day")))
						&& (bean.isDaySet())) {
					copy.setDay(bean.getDay());
				}
				if (((excludeProps == null) || (!excludeProps
						.contains("Description")))
						&& (bean.isDescriptionSet())) {
					copy.setDescription(bean
							.getDescription());
				}
				if (((excludeProps == null) || (!excludeProps.contains("Enabled")))
						&& (bean.isEnabledSet())) {
					copy.setEnabled(bean.getEnabled());
				}
				if (((excludeProps == null) || (!excludeProps.contains("Group")))
						&& (bean.isGroupSet())) {
					copy.setGroup(bean.getGroup());
				}
				if (((excludeProps == null) || (!excludeProps.contains("Hour")))
						&& (bean.isHourSet())) {
					copy.setHour(bean.getHour());
				}
				if (((excludeProps == null) || (!excludeProps.contains("JobClass")))
						&& (bean.isJobClassSet())) {
					copy.setJobClass(bean.getJobClass());
				}
				if (((excludeProps == null) || (!excludeProps
						.contains("JobListeners")))
						&& (bean.isJobListenersSet())
						&& (!copy._isSet(7))) {
					JobListenerBean[] originals = bean
							.getJobListeners();
					// Each listener goes through createCopy with the same includeObsolete flag,
					// and setJobListeners then attaches the results to the copy.
					JobListenerBean[] copies = new JobListenerBean[originals.length];
					int i = 0;
					while (i < copies.length) {
						copies[i] = ((JobListenerBean) createCopy(
								(AbstractDescriptorBean) originals[i],
								includeObsolete));
						i += 1;
					}
					copy.setJobListeners(copies);
				}
				if (((excludeProps == null) || (!excludeProps.contains("JobParams")))
						&& (bean.isJobParamsSet())
						&& (!copy._isSet(6))) {
					JobParamBean[] originals = bean.getJobParams();
					// Params are copied the same way as listeners, one createCopy call per element
					// in source order.
					JobParamBean[] copies = new JobParamBean[originals.length];
					int j = 0;
					while (j < copies.length) {
						copies[j] = ((JobParamBean) createCopy(
								(AbstractDescriptorBean) originals[j],
								includeObsolete));
						j += 1;
					}
					copy.setJobParams(copies);
				}
				if (((excludeProps == null) || (!excludeProps.contains("Minute")))
						&& (bean.isMinuteSet())) {
					copy.setMinute(bean.getMinute());
				}
				if (((excludeProps == null) || (!excludeProps.contains("Month")))
						&& (bean.isMonthSet())) {
					copy.setMonth(bean.getMonth());
				}
				if (((excludeProps == null) || (!excludeProps.contains("Name")))
						&& (bean.isNameSet())) {
					copy.setName(bean.getName());
				}
				if (((excludeProps == null) || (!excludeProps.contains("Node")))
						&& (bean.isNodeSet())) {
					copy.setNode(bean.getNode());
				}
				if (((excludeProps == null) || (!excludeProps.contains("Year")))
						&& (bean.isYearSet())) {
					copy.setYear(bean.getYear());
				}

				return copy;
			} catch (RuntimeException re) {
				throw re;
			} catch (Exception e) {
				throw ((Error) new AssertionError("Impossible Exception")
						.initCause(e));
			}
		}

		/**
		 * Runs the inherited inference and then repeats it over both child arrays, listeners
		 * first.
		 */
		protected void inferSubTree(Class clazz, Object annotation) {
			super.inferSubTree(clazz, annotation);

			inferSubTree(bean.getJobListeners(), clazz,
					annotation);
			inferSubTree(bean.getJobParams(), clazz,
					annotation);
		}
	}
}
