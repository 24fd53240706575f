/*
 * Holds a job-manager configuration descriptor as a bean tree: a description, a run interval, a
 * start flag and four arrays of child job-definition beans (startup, interval, timer, calendar),
 * each known by a fixed property index from 0 to 6. Each array is changed through add, create, set
 * and destroy methods that all end in that array's setter, which parents and registers new
 * children and reports the change through _postSet. The nested Helper maps indices to property
 * names and does hashing, diffing, copying and update application for the descriptor framework.
 * SchemaHelper2 maps the same indices to XML element names and says which ones hold arrays of
 * beans. Both constructors reset every property to its default before the bean is used.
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
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.ArrayIterator;
import weblogic.utils.collections.CombinedIterator;

public class JobManagerConfigBeanImpl extends AbstractDescriptorBean implements JobManagerConfigBean, Serializable {
	/**
	 * The four child arrays are never null inside this class: the constructors start them empty
	 * through _initializeProperty, each array setter turns null into an empty array, and the
	 * lookup methods rely on this when they wrap the array with Arrays.asList.
	 */
	private CalendarJobDefinitionBean[] _CalendarJobDefinitions;
	private String _Description;
	private IntervalJobDefinitionBean[] _IntervalJobDefinitions;
	/**
	 * Defaults to 0; isRunIntervalSet asks the base class about index 5, which is separate from
	 * the value, so an explicitly set 0 and the default 0 are told apart only by that flag.
	 */
	private int _RunInterval;
	private boolean _StartJobManager;
	private StartupJobDefinitionBean[] _StartupJobDefinitions;
	private TimerJobDefinitionBean[] _TimerJobDefinitions;
	/**
	 * Shared by every instance and built on the first call to _getSchemaHelper2.
	 */
	private static SchemaHelper2 _schemaHelper;

	/**
	 * Builds a root bean with no parent; _initializeProperty(-1) then gives every property its
	 * default, so the arrays start empty rather than null.
	 */
	public JobManagerConfigBeanImpl() {
		this._initializeRootBean(this.getDescriptor());
		this._initializeProperty(-1);
	}

	/**
	 * Builds a bean attached to the given parent under the given property index, with the same
	 * default setup as the no-argument constructor.
	 */
	public JobManagerConfigBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		this._initializeRootBean(this.getDescriptor());
		this._initializeProperty(-1);
	}

	public String getDescription() {
		return this._Description;
	}

	public boolean isDescriptionSet() {
		// Index 0 is Description in the index scheme shared by _postSet, Helper.getPropertyName
		// and SchemaHelper2.getElementName; these mappings must change together.
		return this._isSet(0);
	}

	public void setDescription(String description) {
		// Surrounding whitespace is trimmed, so "  weekly cleanup " is stored as "weekly cleanup";
		// null is stored as null rather than as an empty string.
		if (description != null) {
			description = description.trim();
		}

		// The old value is read before the assignment so that _postSet can be given both the old
		// and the trimmed new value.
		String old = this._Description;
		this._Description = description;
		this._postSet(0, old, description);
	}

	public void addStartupJobDefinition(StartupJobDefinitionBean bean) {
		// A null bean is rejected by _ensureNonNull before the cast below, and a bean that is
		// already a child of this bean under index 1 is not added again, so repeated adds of the
		// same bean keep one entry.
		this._getHelper()._ensureNonNull(bean);
		if (!((AbstractDescriptorBean)bean).isChildProperty(this, 1)) {
			StartupJobDefinitionBean[] _new;
			// While the property is unset, the current empty default is ignored and a one-element
			// array is built; once it is set, the new array comes from _extendArray over the
			// current entries and the bean.
			if (this._isSet(1)) {
				_new = (StartupJobDefinitionBean[])this._getHelper()._extendArray(this.getStartupJobDefinitions(), StartupJobDefinitionBean.class, bean);
			} else {
				_new = new StartupJobDefinitionBean[]{bean};
			}

			// Parenting, registration and change reporting all happen in the setter; the checked
			// InvalidAttributeValueException it declares is rethrown as
			// UndeclaredThrowableException, while runtime exceptions pass through unchanged.
			try {
				this.setStartupJobDefinitions(_new);
			} catch (Exception e) {
				if (!(e instanceof RuntimeException)) {
					throw new UndeclaredThrowableException(e);
				} else {
					throw (RuntimeException)e;
				}
			}
		}
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into it changes this bean without
	 * going through _postSet.
	 */
	public StartupJobDefinitionBean[] getStartupJobDefinitions() {
		return this._StartupJobDefinitions;
	}

	public boolean isStartupJobDefinitionsSet() {
		return this._isSet(1);
	}

	/**
	 * Removal is the full destroy sequence: the bean is unregistered and marked destroyed, not
	 * just dropped from the array.
	 */
	public void removeStartupJobDefinition(StartupJobDefinitionBean bean) {
		this.destroyStartupJobDefinition(bean);
	}

	public void setStartupJobDefinitions(StartupJobDefinitionBean[] beans) throws InvalidAttributeValueException {
		StartupJobDefinitionBean[] _val;
		// A null argument clears the property to an empty array rather than storing null.
		if (beans == null) {
			_val = new StartupJobDefinitionBeanImpl[0];
		} else {
			_val = beans;
		}

		// Only beans for which _setParent returns true are registered with the reference manager
		// and passed to _postCreate; the others stay in the array without those two calls.
		for(int _i = 0; _i < _val.length; ++_i) {
			AbstractDescriptorBean _bean = (AbstractDescriptorBean)_val[_i];
			if (this._setParent(_bean, this, 1)) {
				this._getReferenceManager().registerBean(_bean, false);
				this._postCreate(_bean);
			}
		}

		// The field is replaced only after every element has been processed, and _postSet receives
		// the previous array as the old value.
		StartupJobDefinitionBean[] _oldVal = this._StartupJobDefinitions;
		this._StartupJobDefinitions = _val;
		this._postSet(1, _oldVal, this._StartupJobDefinitions);
	}

	public StartupJobDefinitionBean lookupStartupJobDefinition(String name) {
		// Linear scan in array order that returns the first bean whose getName equals name, or
		// null when none matches or the array is empty.
		Iterator<StartupJobDefinitionBean> iter = Arrays.asList(this._StartupJobDefinitions).iterator();

		StartupJobDefinitionBean element;
		do {
			if (!iter.hasNext()) {
				return null;
			}

			element = iter.next();
		} while(!element.getName().equals(name));

		return element;
	}

	public void destroyStartupJobDefinition(StartupJobDefinitionBean bean) {
		try {
			this._checkIsPotentialChild(bean, 1);
			StartupJobDefinitionBean[] _old = this.getStartupJobDefinitions();
			StartupJobDefinitionBean[] _new = (StartupJobDefinitionBean[])this._getHelper()._removeElement(_old, StartupJobDefinitionBean.class, bean);
			// When the bean is not in the array, _removeElement yields an array of the same length
			// and the method returns with no change and no error.
			if (_old.length != _new.length) {
				// Steps run in this order: _preDestroy, the reference check, unregister, mark
				// destroyed, then the setter with the shorter array; the field changes only at
				// that last step, so a removal rejected with BeanRemoveRejectedException leaves
				// the array as it was.
				this._preDestroy((AbstractDescriptorBean)bean);

				try {
					AbstractDescriptorBean _bean = (AbstractDescriptorBean)bean;
					if (_bean != null) {
						// Any resolved reference to the bean blocks removal; the rejection reaches
						// the caller unchanged if it is a RuntimeException and otherwise wrapped
						// in UndeclaredThrowableException.
						List _refs = this._getReferenceManager().getResolvedReferences(_bean);
						if (_refs != null && _refs.size() > 0) {
							throw new BeanRemoveRejectedException(_bean, _refs);
						}

						this._getReferenceManager().unregisterBean(_bean);
						this._markDestroyed(_bean);
						this.setStartupJobDefinitions(_new);
					}
					return;
				} catch (Exception e) {
					if (!(e instanceof RuntimeException)) {
						throw new UndeclaredThrowableException(e);
					}

					throw (RuntimeException)e;
				}
			}
		} catch (Exception e) {
			// The outer handler also sees what the inner one rethrew; since
			// UndeclaredThrowableException is a RuntimeException, nothing is wrapped twice.
			if (!(e instanceof RuntimeException)) {
				throw new UndeclaredThrowableException(e);
			}

			throw (RuntimeException)e;
		}
	}

	public StartupJobDefinitionBean createStartupJobDefinition(String name) {
		// The new bean gets this bean as parent and index -1, is named, and is then attached
		// through addStartupJobDefinition, so it takes the same setter path as an added bean; it
		// is returned for further configuration.
		StartupJobDefinitionBeanImpl _val = new StartupJobDefinitionBeanImpl(this, -1);

		try {
			_val.setName(name);
			this.addStartupJobDefinition(_val);
			return _val;
		} catch (Exception e) {
			if (!(e instanceof RuntimeException)) {
				throw new UndeclaredThrowableException(e);
			} else {
				throw (RuntimeException)e;
			}
		}
	}

	/**
	 * Same flow as addStartupJobDefinition for index 2: null is rejected, an existing child is not
	 * added twice, and the setter does the parenting.
	 */
	public void addIntervalJobDefinition(IntervalJobDefinitionBean bean) {
		this._getHelper()._ensureNonNull(bean);
		if (!((AbstractDescriptorBean)bean).isChildProperty(this, 2)) {
			IntervalJobDefinitionBean[] _new;
			if (this._isSet(2)) {
				_new = (IntervalJobDefinitionBean[])this._getHelper()._extendArray(this.getIntervalJobDefinitions(), IntervalJobDefinitionBean.class, bean);
			} else {
				_new = new IntervalJobDefinitionBean[]{bean};
			}

			try {
				this.setIntervalJobDefinitions(_new);
			} catch (Exception e) {
				if (!(e instanceof RuntimeException)) {
					throw new UndeclaredThrowableException(e);
				} else {
					throw (RuntimeException)e;
				}
			}
		}
	}

	/**
	 * Returned without copying, like the other array getters.
	 */
	public IntervalJobDefinitionBean[] getIntervalJobDefinitions() {
		return this._IntervalJobDefinitions;
	}

	public boolean isIntervalJobDefinitionsSet() {
		return this._isSet(2);
	}

	/**
	 * Delegates to destroyIntervalJobDefinition, which unregisters the bean and marks it
	 * destroyed.
	 */
	public void removeIntervalJobDefinition(IntervalJobDefinitionBean bean) {
		this.destroyIntervalJobDefinition(bean);
	}

	/**
	 * Same rules as setStartupJobDefinitions for index 2: null becomes an empty array, and newly
	 * parented beans are registered before the field is replaced.
	 */
	public void setIntervalJobDefinitions(IntervalJobDefinitionBean[] beans) throws InvalidAttributeValueException {
		IntervalJobDefinitionBean[] _val;
		if (beans == null) {
			_val = new IntervalJobDefinitionBeanImpl[0];
		} else {
			_val = beans;
		}

		for(int _i = 0; _i < _val.length; ++_i) {
			AbstractDescriptorBean _bean = (AbstractDescriptorBean)_val[_i];
			if (this._setParent(_bean, this, 2)) {
				this._getReferenceManager().registerBean(_bean, false);
				this._postCreate(_bean);
			}
		}

		IntervalJobDefinitionBean[] _oldVal = this._IntervalJobDefinitions;
		this._IntervalJobDefinitions = _val;
		this._postSet(2, _oldVal, this._IntervalJobDefinitions);
	}

	/**
	 * First interval definition whose name equals name, in array order, or null.
	 */
	public IntervalJobDefinitionBean lookupIntervalJobDefinition(String name) {
		Iterator<IntervalJobDefinitionBean> iter = Arrays.asList(this._IntervalJobDefinitions).iterator();

		IntervalJobDefinitionBean element;
		do {
			if (!iter.hasNext()) {
				return null;
			}

			element = iter.next();
		} while(!element.getName().equals(name));

		return element;
	}

	/**
	 * Same sequence as for startup definitions: an absent bean is a silent no-op, and a referenced
	 * bean is rejected before the array is touched.
	 */
	public void destroyIntervalJobDefinition(IntervalJobDefinitionBean bean) {
		try {
			this._checkIsPotentialChild(bean, 2);
			IntervalJobDefinitionBean[] _old = this.getIntervalJobDefinitions();
			IntervalJobDefinitionBean[] _new = (IntervalJobDefinitionBean[])this._getHelper()._removeElement(_old, IntervalJobDefinitionBean.class, bean);
			if (_old.length != _new.length) {
				this._preDestroy((AbstractDescriptorBean)bean);

				try {
					AbstractDescriptorBean _bean = (AbstractDescriptorBean)bean;
					if (_bean != null) {
						List _refs = this._getReferenceManager().getResolvedReferences(_bean);
						if (_refs != null && _refs.size() > 0) {
							throw new BeanRemoveRejectedException(_bean, _refs);
						}

						this._getReferenceManager().unregisterBean(_bean);
						this._markDestroyed(_bean);
						this.setIntervalJobDefinitions(_new);
					}
					return;
				} catch (Exception e) {
					if (!(e instanceof RuntimeException)) {
						throw new UndeclaredThrowableException(e);
					}

					throw (RuntimeException)e;
				}
			}
		} catch (Exception e) {
			if (!(e instanceof RuntimeException)) {
				throw new UndeclaredThrowableException(e);
			}

			throw (RuntimeException)e;
		}
	}

	public IntervalJobDefinitionBean createIntervalJobDefinition(String name) {
		// Creates, names and attaches a new interval definition through addIntervalJobDefinition,
		// then returns it.
		IntervalJobDefinitionBeanImpl _val = new IntervalJobDefinitionBeanImpl(this, -1);

		try {
			_val.setName(name);
			this.addIntervalJobDefinition(_val);
			return _val;
		} catch (Exception e) {
			if (!(e instanceof RuntimeException)) {
				throw new UndeclaredThrowableException(e);
			} else {
				throw (RuntimeException)e;
			}
		}
	}

	/**
	 * Adds under index 3 with the same rules as the other add methods; the setter parents,
	 * registers and reports.
	 */
	public void addTimerJobDefinition(TimerJobDefinitionBean bean) {
		this._getHelper()._ensureNonNull(bean);
		if (!((AbstractDescriptorBean)bean).isChildProperty(this, 3)) {
			TimerJobDefinitionBean[] _new;
			if (this._isSet(3)) {
				_new = (TimerJobDefinitionBean[])this._getHelper()._extendArray(this.getTimerJobDefinitions(), TimerJobDefinitionBean.class, bean);
			} else {
				_new = new TimerJobDefinitionBean[]{bean};
			}

			try {
				this.setTimerJobDefinitions(_new);
			} catch (Exception e) {
				if (!(e instanceof RuntimeException)) {
					throw new UndeclaredThrowableException(e);
				} else {
					throw (RuntimeException)e;
				}
			}
		}
	}

	public TimerJobDefinitionBean[] getTimerJobDefinitions() {
		return this._TimerJobDefinitions;
	}

	public boolean isTimerJobDefinitionsSet() {
		return this._isSet(3);
	}

	/**
	 * Same as destroyTimerJobDefinition.
	 */
	public void removeTimerJobDefinition(TimerJobDefinitionBean bean) {
		this.destroyTimerJobDefinition(bean);
	}

	/**
	 * Index 3 variant of the array setter; null gives an empty TimerJobDefinitionBeanImpl array.
	 */
	public void setTimerJobDefinitions(TimerJobDefinitionBean[] beans) throws InvalidAttributeValueException {
		TimerJobDefinitionBean[] _val;
		if (beans == null) {
			_val = new TimerJobDefinitionBeanImpl[0];
		} else {
			_val = beans;
		}

		for(int _i = 0; _i < _val.length; ++_i) {
			AbstractDescriptorBean _bean = (AbstractDescriptorBean)_val[_i];
			if (this._setParent(_bean, this, 3)) {
				this._getReferenceManager().registerBean(_bean, false);
				this._postCreate(_bean);
			}
		}

		TimerJobDefinitionBean[] _oldVal = this._TimerJobDefinitions;
		this._TimerJobDefinitions = _val;
		this._postSet(3, _oldVal, this._TimerJobDefinitions);
	}

	/**
	 * Returns the first timer definition whose name equals name, or null.
	 */
	public TimerJobDefinitionBean lookupTimerJobDefinition(String name) {
		Iterator<TimerJobDefinitionBean> iter = Arrays.asList(this._TimerJobDefinitions).iterator();

		TimerJobDefinitionBean element;
		do {
			if (!iter.hasNext()) {
				return null;
			}

			element = iter.next();
		} while(!element.getName().equals(name));

		return element;
	}

	/**
	 * Index 3 variant of the destroy sequence; a bean that is absent or blocked by references
	 * leaves the array unchanged.
	 */
	public void destroyTimerJobDefinition(TimerJobDefinitionBean bean) {
		try {
			this._checkIsPotentialChild(bean, 3);
			TimerJobDefinitionBean[] _old = this.getTimerJobDefinitions();
			TimerJobDefinitionBean[] _new = (TimerJobDefinitionBean[])this._getHelper()._removeElement(_old, TimerJobDefinitionBean.class, bean);
			if (_old.length != _new.length) {
				this._preDestroy((AbstractDescriptorBean)bean);

				try {
					AbstractDescriptorBean _bean = (AbstractDescriptorBean)bean;
					if (_bean != null) {
						List _refs = this._getReferenceManager().getResolvedReferences(_bean);
						if (_refs != null && _refs.size() > 0) {
							throw new BeanRemoveRejectedException(_bean, _refs);
						}

						this._getReferenceManager().unregisterBean(_bean);
						this._markDestroyed(_bean);
						this.setTimerJobDefinitions(_new);
					}
					return;
				} catch (Exception e) {
					if (!(e instanceof RuntimeException)) {
						throw new UndeclaredThrowableException(e);
					}

					throw (RuntimeException)e;
				}
			}
		} catch (Exception e) {
			if (!(e instanceof RuntimeException)) {
				throw new UndeclaredThrowableException(e);
			}

			throw (RuntimeException)e;
		}
	}

	public TimerJobDefinitionBean createTimerJobDefinition(String name) {
		// The created bean is named before it is attached, so its name is already in place when
		// the setter parents and registers it.
		TimerJobDefinitionBeanImpl _val = new TimerJobDefinitionBeanImpl(this, -1);

		try {
			_val.setName(name);
			this.addTimerJobDefinition(_val);
			return _val;
		} catch (Exception e) {
			if (!(e instanceof RuntimeException)) {
				throw new UndeclaredThrowableException(e);
			} else {
				throw (RuntimeException)e;
			}
		}
	}

	/**
	 * Index 4 variant; getChildren, hashing and diffs list calendar definitions first even though
	 * their index is 4.
	 */
	public void addCalendarJobDefinition(CalendarJobDefinitionBean bean) {
		this._getHelper()._ensureNonNull(bean);
		if (!((AbstractDescriptorBean)bean).isChildProperty(this, 4)) {
			CalendarJobDefinitionBean[] _new;
			if (this._isSet(4)) {
				_new = (CalendarJobDefinitionBean[])this._getHelper()._extendArray(this.getCalendarJobDefinitions(), CalendarJobDefinitionBean.class, bean);
			} else {
				_new = new CalendarJobDefinitionBean[]{bean};
			}

			try {
				this.setCalendarJobDefinitions(_new);
			} catch (Exception e) {
				if (!(e instanceof RuntimeException)) {
					throw new UndeclaredThrowableException(e);
				} else {
					throw (RuntimeException)e;
				}
			}
		}
	}

	public CalendarJobDefinitionBean[] getCalendarJobDefinitions() {
		return this._CalendarJobDefinitions;
	}

	public boolean isCalendarJobDefinitionsSet() {
		return this._isSet(4);
	}

	/**
	 * Same as destroyCalendarJobDefinition.
	 */
	public void removeCalendarJobDefinition(CalendarJobDefinitionBean bean) {
		this.destroyCalendarJobDefinition(bean);
	}

	/**
	 * Index 4 variant of the array setter, with null turned into an empty
	 * CalendarJobDefinitionBeanImpl array.
	 */
	public void setCalendarJobDefinitions(CalendarJobDefinitionBean[] beans) throws InvalidAttributeValueException {
		CalendarJobDefinitionBean[] _val;
		if (beans == null) {
			_val = new CalendarJobDefinitionBeanImpl[0];
		} else {
			_val = beans;
		}

		for(int _i = 0; _i < _val.length; ++_i) {
			AbstractDescriptorBean _bean = (AbstractDescriptorBean)_val[_i];
			if (this._setParent(_bean, this, 4)) {
				this._getReferenceManager().registerBean(_bean, false);
				this._postCreate(_bean);
			}
		}

		CalendarJobDefinitionBean[] _oldVal = this._CalendarJobDefinitions;
		this._CalendarJobDefinitions = _val;
		this._postSet(4, _oldVal, this._CalendarJobDefinitions);
	}

	/**
	 * Returns the first calendar definition whose name equals name, or null.
	 */
	public CalendarJobDefinitionBean lookupCalendarJobDefinition(String name) {
		Iterator<CalendarJobDefinitionBean> iter = Arrays.asList(this._CalendarJobDefinitions).iterator();

		CalendarJobDefinitionBean element;
		do {
			if (!iter.hasNext()) {
				return null;
			}

			element = iter.next();
		} while(!element.getName().equals(name));

		return element;
	}

	/**
	 * Index 4 variant of the destroy sequence, with the same no-op for an absent bean and
	 * rejection for a referenced one.
	 */
	public void destroyCalendarJobDefinition(CalendarJobDefinitionBean bean) {
		try {
			this._checkIsPotentialChild(bean, 4);
			CalendarJobDefinitionBean[] _old = this.getCalendarJobDefinitions();
			CalendarJobDefinitionBean[] _new = (CalendarJobDefinitionBean[])this._getHelper()._removeElement(_old, CalendarJobDefinitionBean.class, bean);
			if (_old.length != _new.length) {
				this._preDestroy((AbstractDescriptorBean)bean);

				try {
					AbstractDescriptorBean _bean = (AbstractDescriptorBean)bean;
					if (_bean != null) {
						List _refs = this._getReferenceManager().getResolvedReferences(_bean);
						if (_refs != null && _refs.size() > 0) {
							throw new BeanRemoveRejectedException(_bean, _refs);
						}

						this._getReferenceManager().unregisterBean(_bean);
						this._markDestroyed(_bean);
						this.setCalendarJobDefinitions(_new);
					}
					return;
				} catch (Exception e) {
					if (!(e instanceof RuntimeException)) {
						throw new UndeclaredThrowableException(e);
					}

					throw (RuntimeException)e;
				}
			}
		} catch (Exception e) {
			if (!(e instanceof RuntimeException)) {
				throw new UndeclaredThrowableException(e);
			}

			throw (RuntimeException)e;
		}
	}

	public CalendarJobDefinitionBean createCalendarJobDefinition(String name) {
		// Creates, names and attaches a new calendar definition, then returns it.
		CalendarJobDefinitionBeanImpl _val = new CalendarJobDefinitionBeanImpl(this, -1);

		try {
			_val.setName(name);
			this.addCalendarJobDefinition(_val);
			return _val;
		} catch (Exception e) {
			if (!(e instanceof RuntimeException)) {
				throw new UndeclaredThrowableException(e);
			} else {
				throw (RuntimeException)e;
			}
		}
	}

	public int getRunInterval() {
		return this._RunInterval;
	}

	public boolean isRunIntervalSet() {
		return this._isSet(5);
	}

	/**
	 * No range check is made here; any int, including 0 or a negative value, is stored and
	 * reported through _postSet under index 5.
	 */
	public void setRunInterval(int runInterval) {
		int _oldVal = this._RunInterval;
		this._RunInterval = runInterval;
		this._postSet(5, _oldVal, runInterval);
	}

	public boolean getStartJobManager() {
		return this._StartJobManager;
	}

	public boolean isStartJobManagerSet() {
		return this._isSet(6);
	}

	/**
	 * Only stores the flag and reports the change under index 6; nothing in this class acts on the
	 * value.
	 */
	public void setStartJobManager(boolean startJobManager) {
		boolean _oldVal = this._StartJobManager;
		this._StartJobManager = startJobManager;
		this._postSet(6, _oldVal, startJobManager);
	}

	public Object _getKey() {
		return super._getKey();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	/**
	 * A handled index is reset to its default by _initializeProperty and then marked unset; an
	 * index the switch does not know makes it return false and goes to the base class. Example:
	 * _unSet(2) empties the interval array and clears the set flag for index 2.
	 */
	protected void _unSet(int propIndex) {
		if (!this._initializeProperty(propIndex)) {
			super._unSet(propIndex);
		} else {
			this._markSet(propIndex, false);
		}

	}

	/**
	 * The Helper returned here holds this bean and carries the index and name mapping, hashing,
	 * diff, copy and update logic below.
	 */
	protected AbstractDescriptorBeanHelper _createHelper() {
		return new JobManagerConfigBeanImpl.Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/**
	 * Resets one property to its default, or all properties when the index is negative
	 * (falling through every case from the first one).
	 */
	private boolean _initializeProperty(int propIndex) {
		// A negative index starts the switch at case 4, its first case, so with indexed false
		// every case runs in turn: 4, 0, 2, 5, 6, 1, 3.
		int idx = propIndex > -1 ? propIndex : 4;
		boolean indexed;
		// indexed is true only for a non-negative index, and each case then returns true right
		// after resetting its one property.
		if (idx == propIndex) {
			indexed = true;
		} else {
			indexed = false;
		}

		try {
			switch (idx) {
				case 4:
					this._CalendarJobDefinitions = new CalendarJobDefinitionBean[0];
					if (indexed) {
						return true;
					}
				case 0:
					this._Description = null;
					if (indexed) {
						return true;
					}
				case 2:
					this._IntervalJobDefinitions = new IntervalJobDefinitionBean[0];
					if (indexed) {
						return true;
					}
				case 5:
					this._RunInterval = 0;
					if (indexed) {
						return true;
					}
				case 6:
					this._StartJobManager = false;
					if (indexed) {
						return true;
					}
				case 1:
					this._StartupJobDefinitions = new StartupJobDefinitionBean[0];
					if (indexed) {
						return true;
					}
				case 3:
					this._TimerJobDefinitions = new TimerJobDefinitionBean[0];
					if (indexed) {
						return true;
					}
					break;
				default:
					break;
			}

			// Reached with indexed false after a full reset, giving true, or with a non-negative
			// index that matched no case, giving false so _unSet defers to the base class; for
			// example 7 gives false.
			return !indexed;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			// Nothing in the try declares a checked exception, so any that arrives is turned into
			// an AssertionError carrying it as the cause.
			throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
		}
	}

	/**
	 * Returns null; schema lookups in this class go through _getSchemaHelper2 instead.
	 */
	public Munger.SchemaHelper _getSchemaHelper() {
		return null;
	}

	public String _getElementName(int propIndex) {
		// Maps an index to its XML element name through the shared SchemaHelper2, so 5 gives
		// "run-interval".
		return this._getSchemaHelper2().getElementName(propIndex);
	}

	protected String getTargetNamespace() {
		// Fixed XML namespace for this descriptor's elements, the same for every instance.
		return "http://www.bea.com/ns/p13n/10_1/job-manager-config";
	}

	public SchemaHelper _getSchemaHelper2() {
		// Created on first use and then reused by every instance.
		if (_schemaHelper == null) {
			_schemaHelper = new JobManagerConfigBeanImpl.SchemaHelper2();
		}

		return _schemaHelper;
	}

	protected static class Helper extends AbstractDescriptorBeanHelper {
		/**
		 * Kept so each override reads the live property values through the bean's getters.
		 */
		private JobManagerConfigBeanImpl bean;

		protected Helper(JobManagerConfigBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		public String getPropertyName(int propIndex) {
			// Camel-case property names for indices 0 to 6, matching the indices the setters pass
			// to _postSet; other indices are left to the base helper.
			switch (propIndex) {
				case 0:
					return "Description";
				case 1:
					return "StartupJobDefinitions";
				case 2:
					return "IntervalJobDefinitions";
				case 3:
					return "TimerJobDefinitions";
				case 4:
					return "CalendarJobDefinitions";
				case 5:
					return "RunInterval";
				case 6:
					return "StartJobManager";
				default:
					return super.getPropertyName(propIndex);
			}
		}

		public int getPropertyIndex(String propName) {
			// Inverse of getPropertyName, so "RunInterval" gives 5; names are compared exactly,
			// case included, and an unknown name goes to the base helper.
			if (propName.equals("CalendarJobDefinitions")) {
				return 4;
			} else if (propName.equals("Description")) {
				return 0;
			} else if (propName.equals("IntervalJobDefinitions")) {
				return 2;
			} else if (propName.equals("RunInterval")) {
				return 5;
			} else if (propName.equals("StartJobManager")) {
				return 6;
			} else if (propName.equals("StartupJobDefinitions")) {
				return 1;
			} else {
				return propName.equals("TimerJobDefinitions") ? 3 : super.getPropertyIndex(propName);
			}
		}

		public Iterator getChildren() {
			// Visits children in a fixed order, calendar, interval, startup, then timer, over the
			// arrays held when this is called.
			List<Iterator<?>> iters = new ArrayList();
			iters.add(new ArrayIterator(this.bean.getCalendarJobDefinitions()));
			iters.add(new ArrayIterator(this.bean.getIntervalJobDefinitions()));
			iters.add(new ArrayIterator(this.bean.getStartupJobDefinitions()));
			iters.add(new ArrayIterator(this.bean.getTimerJobDefinitions()));
			return new CombinedIterator(iters);
		}

		protected long computeHashValue(CRC32 crc) {
			try {
				// A string is built from the base result, the XOR of each child array's hashes and
				// each set scalar prefixed by its name, and the CRC32 of its bytes is returned.
				StringBuffer _Buf = new StringBuffer();
				long superResult = super.computeHashValue(crc);
				// A zero from the base class adds nothing to the string.
				if (superResult != 0L) {
					_Buf.append(String.valueOf(superResult));
				}

				long childValue = 0L;
				int i = 0;

				int max;
				// XOR makes each array's contribution independent of element order; a combined
				// value of zero, which includes an empty array, adds nothing.
				for(max = this.bean.getCalendarJobDefinitions().length; i < max; ++i) {
					childValue ^= this.computeChildHashValue(this.bean.getCalendarJobDefinitions()[i]);
				}

				if (childValue != 0L) {
					_Buf.append(String.valueOf(childValue));
				}

				// Scalars count only while set, so a RunInterval explicitly set to 0 appends
				// "RunInterval0" and changes the hash, while the default 0 adds nothing.
				if (this.bean.isDescriptionSet()) {
					_Buf.append("Description");
					_Buf.append(String.valueOf(this.bean.getDescription()));
				}

				childValue = 0L;
				i = 0;

				for(max = this.bean.getIntervalJobDefinitions().length; i < max; ++i) {
					childValue ^= this.computeChildHashValue(this.bean.getIntervalJobDefinitions()[i]);
				}

				if (childValue != 0L) {
					_Buf.append(String.valueOf(childValue));
				}

				if (this.bean.isRunIntervalSet()) {
					_Buf.append("RunInterval");
					_Buf.append(String.valueOf(this.bean.getRunInterval()));
				}

				if (this.bean.isStartJobManagerSet()) {
					_Buf.append("StartJobManager");
					_Buf.append(String.valueOf(this.bean.getStartJobManager()));
				}

				childValue = 0L;
				i = 0;

				for(max = this.bean.getStartupJobDefinitions().length; i < max; ++i) {
					childValue ^= this.computeChildHashValue(this.bean.getStartupJobDefinitions()[i]);
				}

				if (childValue != 0L) {
					_Buf.append(String.valueOf(childValue));
				}

				childValue = 0L;
				i = 0;

				for(max = this.bean.getTimerJobDefinitions().length; i < max; ++i) {
					childValue ^= this.computeChildHashValue(this.bean.getTimerJobDefinitions()[i]);
				}

				if (childValue != 0L) {
					_Buf.append(String.valueOf(childValue));
				}

				// getBytes() uses the platform default charset; the section order, alphabetical by
				// property name, also feeds the value and must stay fixed for hashes to stay
				// comparable.
				byte[] result = _Buf.toString().getBytes();
				crc.update(result);
				return crc.getValue();
			} catch (Exception e) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		protected void computeDiff(AbstractDescriptorBean other) {
			try {
				super.computeDiff(other);
				// A bean of another class fails this cast, and like any exception in this method
				// it leaves as an AssertionError.
				JobManagerConfigBeanImpl otherTyped = (JobManagerConfigBeanImpl)other;
				// Properties are compared one at a time in alphabetical order: child arrays
				// through computeChildDiff and scalars through computeDiff.
				this.computeChildDiff("CalendarJobDefinitions", this.bean.getCalendarJobDefinitions(), otherTyped.getCalendarJobDefinitions(), true);
				this.computeDiff("Description", this.bean.getDescription(), otherTyped.getDescription(), true);
				this.computeChildDiff("IntervalJobDefinitions", this.bean.getIntervalJobDefinitions(), otherTyped.getIntervalJobDefinitions(), true);
				this.computeDiff("RunInterval", this.bean.getRunInterval(), otherTyped.getRunInterval(), true);
				this.computeDiff("StartJobManager", this.bean.getStartJobManager(), otherTyped.getStartJobManager(), false);
				this.computeChildDiff("StartupJobDefinitions", this.bean.getStartupJobDefinitions(), otherTyped.getStartupJobDefinitions(), true);
				this.computeChildDiff("TimerJobDefinitions", this.bean.getTimerJobDefinitions(), otherTyped.getTimerJobDefinitions(), true);
			} catch (Exception e) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				// Changes the source bean to match one property update; scalar values are read
				// from the proposed bean.
				JobManagerConfigBeanImpl source = (JobManagerConfigBeanImpl)event.getSourceBean();
				JobManagerConfigBeanImpl proposed = (JobManagerConfigBeanImpl)event.getProposedBean();
				String propName = update.getPropertyName();
				int updateType = update.getUpdateType();
				// Derived updates are skipped entirely.
				if (update.isDerivedUpdate()) {
					return;
				}

				if (propName.equals("CalendarJobDefinitions")) {
					// Type 2 replaces the added object with the result of createCopy through
					// resetAddedObject and adds that result to the source; type 3 removes the
					// removed object; any other type fails with AssertionError.
					if (updateType == 2) {
						update.resetAddedObject(this.createCopy((AbstractDescriptorBean)update.getAddedObject()));
						source.addCalendarJobDefinition((CalendarJobDefinitionBean)update.getAddedObject());
					} else {
						if (updateType != 3) {
							throw new AssertionError("Invalid type: " + updateType);
						}

						source.removeCalendarJobDefinition((CalendarJobDefinitionBean)update.getRemovedObject());
					}

					// Once the array is empty, _conditionalUnset gets the update's unset flag, so
					// removing the last calendar definition can return index 4 to the unset state.
					if (source.getCalendarJobDefinitions() == null || source.getCalendarJobDefinitions().length == 0) {
						source._conditionalUnset(update.isUnsetUpdate(), 4);
					}
				} else if (propName.equals("Description")) {
					// Scalars take the proposed value first and then go through _conditionalUnset
					// for their own index.
					source.setDescription(proposed.getDescription());
					source._conditionalUnset(update.isUnsetUpdate(), 0);
				} else if (propName.equals("IntervalJobDefinitions")) {
					if (updateType == 2) {
						update.resetAddedObject(this.createCopy((AbstractDescriptorBean)update.getAddedObject()));
						source.addIntervalJobDefinition((IntervalJobDefinitionBean)update.getAddedObject());
					} else {
						if (updateType != 3) {
							throw new AssertionError("Invalid type: " + updateType);
						}

						source.removeIntervalJobDefinition((IntervalJobDefinitionBean)update.getRemovedObject());
					}

					if (source.getIntervalJobDefinitions() == null || source.getIntervalJobDefinitions().length == 0) {
						source._conditionalUnset(update.isUnsetUpdate(), 2);
					}
				} else if (propName.equals("RunInterval")) {
					source.setRunInterval(proposed.getRunInterval());
					source._conditionalUnset(update.isUnsetUpdate(), 5);
				} else if (propName.equals("StartJobManager")) {
					source.setStartJobManager(proposed.getStartJobManager());
					source._conditionalUnset(update.isUnsetUpdate(), 6);
				} else if (propName.equals("StartupJobDefinitions")) {
					if (updateType == 2) {
						update.resetAddedObject(this.createCopy((AbstractDescriptorBean)update.getAddedObject()));
						source.addStartupJobDefinition((StartupJobDefinitionBean)update.getAddedObject());
					} else {
						if (updateType != 3) {
							throw new AssertionError("Invalid type: " + updateType);
						}

						source.removeStartupJobDefinition((StartupJobDefinitionBean)update.getRemovedObject());
					}

					if (source.getStartupJobDefinitions() == null || source.getStartupJobDefinitions().length == 0) {
						source._conditionalUnset(update.isUnsetUpdate(), 1);
					}
				} else if (propName.equals("TimerJobDefinitions")) {
					if (updateType == 2) {
						update.resetAddedObject(this.createCopy((AbstractDescriptorBean)update.getAddedObject()));
						source.addTimerJobDefinition((TimerJobDefinitionBean)update.getAddedObject());
					} else {
						if (updateType != 3) {
							throw new AssertionError("Invalid type: " + updateType);
						}

						source.removeTimerJobDefinition((TimerJobDefinitionBean)update.getRemovedObject());
					}

					if (source.getTimerJobDefinitions() == null || source.getTimerJobDefinitions().length == 0) {
						source._conditionalUnset(update.isUnsetUpdate(), 3);
					}
				} else {
					// Property names not handled here go to the base helper.
					super.applyPropertyUpdate(event, update);
				}

			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
			try {
				// Copies onto initialCopy, after the base class has done its part, each property
				// that is set on the original and not named in excludeProps, and returns that same
				// object.
				JobManagerConfigBeanImpl copy = (JobManagerConfigBeanImpl)initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				// A child array is copied only when it is not excluded, is set on the original,
				// and is not already set on the copy. Each element is copied one by one, with
				// includeObsolete passed on.
				if ((excludeProps == null || !excludeProps.contains("CalendarJobDefinitions")) && this.bean.isCalendarJobDefinitionsSet() && !copy._isSet(4)) {
					CalendarJobDefinitionBean[] originals = this.bean.getCalendarJobDefinitions();
					CalendarJobDefinitionBean[] copies = new CalendarJobDefinitionBean[originals.length];
					int i = 0;

					for(int len = copies.length; i < len; ++i) {
						copies[i] = (CalendarJobDefinitionBean)this.createCopy((AbstractDescriptorBean)originals[i], includeObsolete);
					}

					copy.setCalendarJobDefinitions(copies);
				}

				// Unlike the child arrays, scalars are copied without checking whether the copy
				// already has them set, so a value already on the copy is overwritten; naming one
				// in excludeProps, such as "RunInterval", leaves it on the copy as it was.
				if ((excludeProps == null || !excludeProps.contains("Description")) && this.bean.isDescriptionSet()) {
					copy.setDescription(this.bean.getDescription());
				}

				if ((excludeProps == null || !excludeProps.contains("IntervalJobDefinitions")) && this.bean.isIntervalJobDefinitionsSet() && !copy._isSet(2)) {
					IntervalJobDefinitionBean[] originals = this.bean.getIntervalJobDefinitions();
					IntervalJobDefinitionBean[] copies = new IntervalJobDefinitionBean[originals.length];
					int i = 0;

					for(int len = copies.length; i < len; ++i) {
						copies[i] = (IntervalJobDefinitionBean)this.createCopy((AbstractDescriptorBean)originals[i], includeObsolete);
					}

					copy.setIntervalJobDefinitions(copies);
				}

				if ((excludeProps == null || !excludeProps.contains("RunInterval")) && this.bean.isRunIntervalSet()) {
					copy.setRunInterval(this.bean.getRunInterval());
				}

				if ((excludeProps == null || !excludeProps.contains("StartJobManager")) && this.bean.isStartJobManagerSet()) {
					copy.setStartJobManager(this.bean.getStartJobManager());
				}

				if ((excludeProps == null || !excludeProps.contains("StartupJobDefinitions")) && this.bean.isStartupJobDefinitionsSet() && !copy._isSet(1)) {
					StartupJobDefinitionBean[] originals = this.bean.getStartupJobDefinitions();
					StartupJobDefinitionBean[] copies = new StartupJobDefinitionBean[originals.length];
					int i = 0;

					for(int len = copies.length; i < len; ++i) {
						copies[i] = (StartupJobDefinitionBean)this.createCopy((AbstractDescriptorBean)originals[i], includeObsolete);
					}

					copy.setStartupJobDefinitions(copies);
				}

				if ((excludeProps == null || !excludeProps.contains("TimerJobDefinitions")) && this.bean.isTimerJobDefinitionsSet() && !copy._isSet(3)) {
					TimerJobDefinitionBean[] originals = this.bean.getTimerJobDefinitions();
					TimerJobDefinitionBean[] copies = new TimerJobDefinitionBean[originals.length];
					int i = 0;

					for(int len = copies.length; i < len; ++i) {
						copies[i] = (TimerJobDefinitionBean)this.createCopy((AbstractDescriptorBean)originals[i], includeObsolete);
					}

					copy.setTimerJobDefinitions(copies);
				}

				return copy;
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		protected void inferSubTree(Class clazz, Object annotation) {
			// Runs the base inference first, then passes clazz and annotation down each child
			// array in the same order as getChildren.
			super.inferSubTree(clazz, annotation);
			this.inferSubTree(this.bean.getCalendarJobDefinitions(), clazz, annotation);
			this.inferSubTree(this.bean.getIntervalJobDefinitions(), clazz, annotation);
			this.inferSubTree(this.bean.getStartupJobDefinitions(), clazz, annotation);
			this.inferSubTree(this.bean.getTimerJobDefinitions(), clazz, annotation);
		}
	}

	/**
	 * Maps XML element names to the same indices as Helper and reports which indices hold arrays
	 * of beans.
	 */
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {
		public int getPropertyIndex(String elementName) {
			// Switches on length first so at most two string comparisons run; "run-interval" has
			// length 12 and gives 5, and length 23 is shared by "calendar-job-definition" and
			// "interval-job-definition", so that case tests both.
			switch (elementName.length()) {
				case 11:
					if (elementName.equals("description")) {
						return 0;
					}
					break;
				case 12:
					if (elementName.equals("run-interval")) {
						return 5;
					}
					break;
				case 17:
					if (elementName.equals("start-job-manager")) {
						return 6;
					}
					break;
				case 20:
					if (elementName.equals("timer-job-definition")) {
						return 3;
					}
					break;
				case 22:
					if (elementName.equals("startup-job-definition")) {
						return 1;
					}
					break;
				case 23:
					if (elementName.equals("calendar-job-definition")) {
						return 4;
					}

					if (elementName.equals("interval-job-definition")) {
						return 2;
					}
			}

			return super.getPropertyIndex(elementName);
		}

		/**
		 * Returns a new child schema helper on each call for the bean indices 1 to 4; other
		 * indices go to the base class.
		 */
		public SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
				case 1:
					return new StartupJobDefinitionBeanImpl.SchemaHelper2();
				case 2:
					return new IntervalJobDefinitionBeanImpl.SchemaHelper2();
				case 3:
					return new TimerJobDefinitionBeanImpl.SchemaHelper2();
				case 4:
					return new CalendarJobDefinitionBeanImpl.SchemaHelper2();
				default:
					return super.getSchemaHelper(propIndex);
			}
		}

		/**
		 * Name of the document's root element.
		 */
		public String getRootElementName() {
			return "job-manager-config";
		}

		/**
		 * Array indices map to singular element names, so index 1 gives "startup-job-definition".
		 */
		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 0:
					return "description";
				case 1:
					return "startup-job-definition";
				case 2:
					return "interval-job-definition";
				case 3:
					return "timer-job-definition";
				case 4:
					return "calendar-job-definition";
				case 5:
					return "run-interval";
				case 6:
					return "start-job-manager";
				default:
					return super.getElementName(propIndex);
			}
		}

		/**
		 * Exactly the four child-definition indices 1 to 4 are arrays; 0, 5 and 6 hold single
		 * values.
		 */
		public boolean isArray(int propIndex) {
			switch (propIndex) {
				case 1:
					return true;
				case 2:
					return true;
				case 3:
					return true;
				case 4:
					return true;
				default:
					return super.isArray(propIndex);
			}
		}

		/**
		 * The same four indices hold beans, matching the child schema helpers returned by
		 * getSchemaHelper.
		 */
		public boolean isBean(int propIndex) {
			switch (propIndex) {
				case 1:
					return true;
				case 2:
					return true;
				case 3:
					return true;
				case 4:
					return true;
				default:
					return super.isBean(propIndex);
			}
		}

		/**
		 * All seven indices 0 to 6 are configurable; any other index is decided by the base class.
		 */
		public boolean isConfigurable(int propIndex) {
			switch (propIndex) {
				case 0:
					return true;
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
				default:
					return super.isConfigurable(propIndex);
			}
		}
	}
}
