/*
 * Stores one job definition as a descriptor bean: scalar settings for name, description, group,
 * enabled flag, job class and node, plus two owned arrays of job-parameter and job-listener child
 * beans. Every property has a fixed index from 0 to 7, and that same index is used by the setters
 * through _postSet and _isSet, by _initializeProperty for defaults, by SchemaHelper2 for XML
 * element names and by Helper for bean property names. The string setters trim, validate through
 * JobManagerDescriptorValidator and only then store. Child beans reach the arrays only through the
 * add, create, remove and destroy methods, which route through setJobParams or setJobListeners so
 * each child gets a parent and is registered. Helper builds hashing, diffing, update application
 * and deep copying on those same indices.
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

/**
 * Name is the key of this bean: _getKey returns it, _hasKey and SchemaHelper2.isKey report a key,
 * and _validate rejects a bean without it. Every other property is optional and has its default
 * from _initializeProperty.
 */
public class StartupJobDefinitionBeanImpl extends AbstractDescriptorBean implements
		StartupJobDefinitionBean, Serializable
{
	private String _Description;
	private boolean _Enabled;
	private String _Group;
	private String _JobClass;
	/**
	 * Neither child array is ever null after construction, because _initializeProperty fills in
	 * empty arrays and the array setters turn a null argument into an empty array.
	 */
	private JobListenerBean[] _JobListeners;
	private JobParamBean[] _JobParams;
	private String _Name;
	private String _Node;
	/**
	 * Shared by every instance of this class and created on the first call to _getSchemaHelper2.
	 */
	private static SchemaHelper2 _schemaHelper;

	/**
	 * Sets every property to its default through _initializeProperty(-1): strings null, Enabled
	 * true and both arrays empty.
	 */
	public StartupJobDefinitionBeanImpl()
	{
		this._initializeProperty(-1);
	}

	/**
	 * Parent and property index go to the superclass before the defaults are applied;
	 * createJobParam and createJobListener pass -1 as the index.
	 */
	public StartupJobDefinitionBeanImpl(DescriptorBean parent, int propIndex)
	{
		super(parent, propIndex);
		this._initializeProperty(-1);
	}

	public String getName()
	{
		return this._Name;
	}

	public boolean isNameSet()
	{
		return this._isSet(0);
	}

	/**
	 * The value is trimmed before it is validated and stored, so "  job1 " is checked and kept as
	 * "job1". A null value reaches the validator unchanged.
	 */
	public void setName(String value)
	{
		String trimmedName = value == null ? null : value.trim();
		JobManagerDescriptorValidator.validateName(trimmedName);
		// The old value is captured before the assignment so that _postSet under index 0 receives
		// both the previous and the new name.
		String oldName = this._Name;
		this._Name = trimmedName;
		this._postSet(0, oldName, trimmedName);
	}

	public String getDescription()
	{
		return this._Description;
	}

	public boolean isDescriptionSet()
	{
		return this._isSet(1);
	}

	public void setDescription(String value)
	{
		// Same trim-validate-store pattern as setName, under index 1.
		String trimmedDescription = value == null ? null : value.trim();
		JobManagerDescriptorValidator.validateDescription(trimmedDescription);
		String oldDescription = this._Description;
		this._Description = trimmedDescription;
		this._postSet(1, oldDescription, trimmedDescription);
	}

	public String getGroup()
	{
		return this._Group;
	}

	public boolean isGroupSet()
	{
		return this._isSet(2);
	}

	public void setGroup(String value)
	{
		// Same trim-validate-store pattern as setName, under index 2.
		String trimmedGroup = value == null ? null : value.trim();
		JobManagerDescriptorValidator.validateGroup(trimmedGroup);
		String oldGroup = this._Group;
		this._Group = trimmedGroup;
		this._postSet(2, oldGroup, trimmedGroup);
	}

	public boolean getEnabled()
	{
		return this._Enabled;
	}

	public boolean isEnabledSet()
	{
		return this._isSet(3);
	}

	/**
	 * The only setter here that neither trims nor validates; only setEnabled and
	 * _initializeProperty, which defaults it to true, write the field.
	 */
	public void setEnabled(boolean value)
	{
		boolean oldEnabled = this._Enabled;
		this._Enabled = value;
		this._postSet(3, oldEnabled, value);
	}

	public String getJobClass()
	{
		return this._JobClass;
	}

	public boolean isJobClassSet()
	{
		return this._isSet(4);
	}

	public void setJobClass(String value)
	{
		// Same trim-validate-store pattern as setName, under index 4.
		String trimmedJobClass = value == null ? null : value.trim();
		JobManagerDescriptorValidator.validateJobClass(trimmedJobClass);
		String oldJobClass = this._JobClass;
		this._JobClass = trimmedJobClass;
		this._postSet(4, oldJobClass, trimmedJobClass);
	}

	public String getNode()
	{
		return this._Node;
	}

	public boolean isNodeSet()
	{
		return this._isSet(5);
	}

	public void setNode(String value)
	{
		// Same trim-validate-store pattern as setName, under index 5.
		String trimmedNode = value == null ? null : value.trim();
		JobManagerDescriptorValidator.validateNode(trimmedNode);
		String oldNode = this._Node;
		this._Node = trimmedNode;
		this._postSet(5, oldNode, trimmedNode);
	}

	/**
	 * Appends a parameter by building a new array and handing it to setJobParams, so the new child
	 * is parented and registered there. A null param is rejected first through _ensureNonNull.
	 */
	public void addJobParam(JobParamBean param)
	{
		_getHelper()._ensureNonNull(param);
		// A param that is already a child of this bean under index 6 is ignored, so adding the
		// same bean twice does not duplicate it.
		if (!((AbstractDescriptorBean) param).isChildProperty(this, 6))
		{
			JobParamBean[] _new;
			// While index 6 is unset the field holds only the default empty array, so a fresh
			// one-element array is built; otherwise the current array is extended by one element.
			if (this._isSet(6))
			{
				_new = (JobParamBean[]) this._getHelper()
						._extendArray(this.getJobParams(), JobParamBean.class, param);
			}
			else
			{
				_new = new JobParamBean[] { param };
			}
			try
			{
				this.setJobParams(_new);
			}
			catch (Exception e)
			{
				// setJobParams declares a checked exception; runtime exceptions pass through
				// unchanged and any other exception is wrapped in UndeclaredThrowableException.
				if (e instanceof RuntimeException)
				{
					throw (RuntimeException) e;
				}
				throw new UndeclaredThrowableException(e);
			}
		}
	}

	public JobParamBean[] getJobParams()
	{
		return this._JobParams;
	}

	public boolean isJobParamsSet()
	{
		return this._isSet(6);
	}

	/**
	 * Delegates entirely to destroyJobParam, so removal carries the same reference check and
	 * teardown.
	 */
	public void removeJobParam(JobParamBean param)
	{
		this.destroyJobParam(param);
	}

	/**
	 * Replaces the whole parameter array and is the single place where parameter children are
	 * attached to this bean.
	 */
	public void setJobParams(JobParamBean[] param) throws InvalidAttributeValueException
	{
		// A null argument becomes an empty array, which keeps the field non-null for the length
		// checks and loops elsewhere.
		JobParamBean[] _val = param == null ? new JobParamBeanImpl[0] : param;
		for (int idx = 0; idx < _val.length; ++idx)
		{
			AbstractDescriptorBean _child = (AbstractDescriptorBean) _val[idx];
			// Only children for which _setParent returns true are registered with the reference
			// manager and passed to _postCreate.
			if (this._setParent(_child, this, 6))
			{
				this._getReferenceManager().registerBean(_child, false);
				this._postCreate(_child);
			}
		}
		JobParamBean[] old = this._JobParams;
		this._JobParams = _val;
		this._postSet(6, old, _val);
	}

	/**
	 * Scans linearly and returns the first parameter whose name equals the argument, or null if
	 * none does. Each element is cast to JobParamBeanImpl.
	 */
	public JobParamBean lookupJobParam(String param)
	{
		JobParamBean[] _jobParams = this._JobParams;
		Iterator iter = Arrays.asList(_jobParams).iterator();
		while (iter.hasNext())
		{
			JobParamBeanImpl element = (JobParamBeanImpl) iter.next();
			if (element.getName().equals(param))
			{
				return element;
			}
		}
		return null;
	}

	/**
	 * Removes one parameter child and tears it down. The child must pass _checkIsPotentialChild
	 * for index 6 first.
	 */
	public void destroyJobParam(JobParamBean param)
	{
		try
		{
			this._checkIsPotentialChild(param, 6);
			JobParamBean[] _old = this.getJobParams();
			JobParamBean[] _new = (JobParamBean[]) this._getHelper()._removeElement(_old,
					JobParamBean.class, param);
			// Equal lengths mean param was not in the array, so the method returns quietly without
			// any teardown.
			if (_old.length == _new.length)
			{
				return;
			}
			// _preDestroy runs before the reference check, so it is called even when the removal
			// is rejected just below.
			this._preDestroy((AbstractDescriptorBean) param);
			try
			{
				AbstractDescriptorBean _child = (AbstractDescriptorBean) param;
				if (_child != null)
				{
					List resolvedReferences = this._getReferenceManager().getResolvedReferences(_child);
					// If other beans still hold resolved references to this child, removal is
					// refused with BeanRemoveRejectedException and the array is left as it was.
					if (resolvedReferences != null && resolvedReferences.size() > 0)
					{
						throw new BeanRemoveRejectedException(_child, resolvedReferences);
					}
					// Unregister and mark destroyed first; only then is the shortened array
					// stored, with _postSet reporting the change.
					this._getReferenceManager().unregisterBean(_child);
					this._markDestroyed(_child);
					this.setJobParams(_new);
				}
			}
			catch (Exception e)
			{
				// The inner and outer handlers both rethrow runtime exceptions unchanged and wrap
				// checked ones in UndeclaredThrowableException.
				if (e instanceof RuntimeException)
				{
					throw (RuntimeException) e;
				}
				throw new UndeclaredThrowableException(e);
			}
		}
		catch (Exception e)
		{
			if (e instanceof RuntimeException)
			{
				throw (RuntimeException) e;
			}
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * Builds a new parameter, names it and appends it, returning the attached child.
	 */
	public JobParamBean createJobParam(String name)
	{
		JobParamBeanImpl _val = new JobParamBeanImpl(this, -1);
		try
		{
			// The name is set, and so validated, before addJobParam, so an invalid name throws and
			// leaves this bean's parameter array unchanged.
			_val.setName(name);
			this.addJobParam(_val);
			return _val;
		}
		catch (Exception e)
		{
			if (e instanceof RuntimeException)
			{
				throw (RuntimeException) e;
			}
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * Mirrors addJobParam for listeners under index 7, ignoring a listener that is already a child
	 * and building a one-element array while the property is unset.
	 */
	public void addJobListener(JobListenerBean param)
	{
		_getHelper()._ensureNonNull(param);
		if (!((AbstractDescriptorBean) param).isChildProperty(this, 7))
		{
			JobListenerBean[] _new;
			if (this._isSet(7))
			{
				_new = (JobListenerBean[]) this._getHelper()
						._extendArray(this.getJobListeners(), JobListenerBean.class, param);
			}
			else
			{
				_new = new JobListenerBean[] { param };
			}
			try
			{
				this.setJobListeners(_new);
			}
			catch (Exception e)
			{
				if (e instanceof RuntimeException)
				{
					throw (RuntimeException) e;
				}
				throw new UndeclaredThrowableException(e);
			}
		}
	}

	public JobListenerBean[] getJobListeners()
	{
		return this._JobListeners;
	}

	public boolean isJobListenersSet()
	{
		return this._isSet(7);
	}

	/**
	 * Delegates entirely to destroyJobListener.
	 */
	public void removeJobListener(JobListenerBean param)
	{
		this.destroyJobListener(param);
	}

	/**
	 * Mirrors setJobParams under index 7: null becomes an empty array, and newly parented children
	 * are registered and passed to _postCreate.
	 */
	public void setJobListeners(JobListenerBean[] param) throws InvalidAttributeValueException
	{
		JobListenerBean[] _val = param == null ? new JobListenerBeanImpl[0] : param;
		for (int idx = 0; idx < _val.length; ++idx)
		{
			AbstractDescriptorBean _child = (AbstractDescriptorBean) _val[idx];
			if (this._setParent(_child, this, 7))
			{
				this._getReferenceManager().registerBean(_child, false);
				this._postCreate(_child);
			}
		}
		JobListenerBean[] old = this._JobListeners;
		this._JobListeners = _val;
		this._postSet(7, old, _val);
	}

	/**
	 * First listener whose name equals the argument, or null; each element is cast to
	 * JobListenerBeanImpl.
	 */
	public JobListenerBean lookupJobListener(String param)
	{
		JobListenerBean[] _jobListeners = this._JobListeners;
		Iterator iter = Arrays.asList(_jobListeners).iterator();
		while (iter.hasNext())
		{
			JobListenerBeanImpl element = (JobListenerBeanImpl) iter.next();
			if (element.getName().equals(param))
			{
				return element;
			}
		}
		return null;
	}

	/**
	 * Same removal sequence as destroyJobParam under index 7: a silent return if the listener is
	 * absent, rejection while references resolve to it, then unregister, mark destroyed and store
	 * the shortened array.
	 */
	public void destroyJobListener(JobListenerBean param)
	{
		try
		{
			this._checkIsPotentialChild(param, 7);
			JobListenerBean[] _old = this.getJobListeners();
			JobListenerBean[] _new = (JobListenerBean[]) this._getHelper()._removeElement(
					_old, JobListenerBean.class, param);
			if (_old.length == _new.length)
			{
				return;
			}
			this._preDestroy((AbstractDescriptorBean) param);
			try
			{
				AbstractDescriptorBean _child = (AbstractDescriptorBean) param;
				if (_child != null)
				{
					List resolvedReferences = this._getReferenceManager().getResolvedReferences(_child);
					if (resolvedReferences != null && resolvedReferences.size() > 0)
					{
						throw new BeanRemoveRejectedException(_child, resolvedReferences);
					}
					this._getReferenceManager().unregisterBean(_child);
					this._markDestroyed(_child);
					this.setJobListeners(_new);
				}
			}
			catch (Exception e)
			{
				if (e instanceof RuntimeException)
				{
					throw (RuntimeException) e;
				}
				throw new UndeclaredThrowableException(e);
			}
		}
		catch (Exception e)
		{
			if (e instanceof RuntimeException)
			{
				throw (RuntimeException) e;
			}
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * Names the new listener before attaching it, so a name rejected by validation never reaches
	 * the array.
	 */
	public JobListenerBean createJobListener(String name)
	{
		JobListenerBeanImpl _val = new JobListenerBeanImpl(this, -1);
		try
		{
			_val.setName(name);
			this.addJobListener(_val);
			return _val;
		}
		catch (Exception e)
		{
			if (e instanceof RuntimeException)
			{
				throw (RuntimeException) e;
			}
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * The key is the trimmed name, or null while no name has been set.
	 */
	public Object _getKey()
	{
		return this.getName();
	}

	/**
	 * Runs the inherited checks first, then fails with IllegalArgumentException when Name was
	 * never set.
	 */
	public void _validate() throws IllegalArgumentException
	{
		super._validate();
		LegalChecks.checkIsSet("Name", this.isNameSet());
	}

	public boolean _hasKey()
	{
		return true;
	}

	/**
	 * For a four-character element, "name" is checked against this bean's xpath for name. Any
	 * other four-character element, such as "node", falls through into the default branch because
	 * there is no break.
	 */
	public boolean _isPropertyAKey(Munger.ReaderEventInfo evt)
	{
		String prop = evt.getElementName();
		switch (prop.length())
		{
			case 4:
				if (prop.equals("name"))
				{
					return evt.compareXpaths(this._getPropertyXpath("name"));
				}
			default:
				return super._isPropertyAKey(evt);
		}
	}

	/**
	 * For indices 0 to 7 the field is reset to its default and the set flag cleared; any other
	 * index is left to the superclass.
	 */
	protected void _unSet(int idx)
	{
		if (!this._initializeProperty(idx))
		{
			super._unSet(idx);
		}
		else
		{
			this._markSet(idx, false);
		}
	}

	protected AbstractDescriptorBeanHelper _createHelper()
	{
		return new Helper(this);
	}

	/**
	 * Adds nothing to the superclass result.
	 */
	public boolean _isAnythingSet()
	{
		return super._isAnythingSet();
	}

	/**
	 * With idx -1 it resets all eight properties and returns true. With a single index from 0 to 7
	 * it resets that one property and returns true, and for any other index it returns false.
	 */
	private boolean _initializeProperty(int idx)
	{
		boolean single = idx > -1;
		// -1 becomes 1 so the switch enters at its first case and falls through every case below.
		if (!single)
		{
			idx = 1;
		}
		try
		{
			// The cases run in the order 1, 3, 2, 4, 7, 6, 0, 5 rather than by index; in a full
			// reset the fall-through from case 1 still reaches all eight cases.
			switch (idx)
			{
				case 1:
					this._Description = null;
					if (single)
					{
						return true;
					}
				case 3:
					// Enabled is the only property whose default is not null or empty; a new or
					// unset bean reports true.
					this._Enabled = true;
					if (single)
					{
						return true;
					}
				case 2:
					this._Group = null;
					if (single)
					{
						return true;
					}
				case 4:
					this._JobClass = null;
					if (single)
					{
						return true;
					}
				case 7:
					this._JobListeners = new JobListenerBean[0];
					if (single)
					{
						return true;
					}
				case 6:
					this._JobParams = new JobParamBean[0];
					if (single)
					{
						return true;
					}
				case 0:
					this._Name = null;
					if (single)
					{
						return true;
					}
				case 5:
					this._Node = null;
					if (single)
					{
						return true;
					}
				default:
					break;
			}
			// Reached in single mode only for an unknown index, which then returns false so _unSet
			// calls super._unSet.
			if (single)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception ex)
		{
			// Any checked exception is turned into an AssertionError that carries the original as
			// its cause.
			throw (Error) new AssertionError("Impossible Exception").initCause(ex);
		}
	}

	/**
	 * Returns null; the element-name lookups here go through _getSchemaHelper2 instead.
	 */
	public Munger.SchemaHelper _getSchemaHelper()
	{
		return null;
	}

	public String _getElementName(int propIndex)
	{
		return this._getSchemaHelper2().getElementName(propIndex);
	}

	protected String getTargetNamespace()
	{
		return "http://www.bea.com/ns/p13n/10_1/job-manager-config";
	}

	/**
	 * Creates the shared static helper on first use and returns the same instance afterwards.
	 */
	public SchemaHelper _getSchemaHelper2()
	{
		if (_schemaHelper == null)
		{
			_schemaHelper = new SchemaHelper2();
		}
		return _schemaHelper;
	}

	/**
	 * Maps XML element names, which are lower-case and hyphenated, to the property indices used
	 * throughout the bean, and describes each index.
	 */
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper
	{
		public int getPropertyIndex(String prop)
		{
			// The name is switched on by length first and then compared exactly; for example
			// "job-param" has length 9, misses "job-class" and returns 6. Unknown names go to the
			// superclass.
			switch (prop.length())
			{
				case 4:
					if (prop.equals("name"))
					{
						return 0;
					}
					else if (prop.equals("node"))
					{
						return 5;
					}
					break;
				case 5:
					if (prop.equals("group"))
					{
						return 2;
					}
					break;
				case 7:
					if (prop.equals("enabled"))
					{
						return 3;
					}
					break;
				case 9:
					if (prop.equals("job-class"))
					{
						return 4;
					}
					else if (prop.equals("job-param"))
					{
						return 6;
					}
					break;
				case 11:
					if (prop.equals("description"))
					{
						return 1;
					}
					break;
				case 12:
					if (prop.equals("job-listener"))
					{
						return 7;
					}
					break;
			}
			return super.getPropertyIndex(prop);
		}

		/**
		 * Returns a new helper for the child element type on each call, for the two array
		 * properties only.
		 */
		public SchemaHelper getSchemaHelper(int propIndex)
		{
			switch (propIndex)
			{
				case 6:
					return new JobParamBeanImpl.SchemaHelper2();
				case 7:
					return new JobListenerBeanImpl.SchemaHelper2();
			}
			return super.getSchemaHelper(propIndex);
		}

		/**
		 * The inverse of getPropertyIndex for indices 0 to 7.
		 */
		public String getElementName(int propIndex)
		{
			switch (propIndex)
			{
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
			}
			return super.getElementName(propIndex);
		}

		public boolean isArray(int propIndex)
		{
			switch (propIndex)
			{
				case 6:
					return true;
				case 7:
					return true;
			}
			return super.isArray(propIndex);
		}

		public boolean isBean(int propIndex)
		{
			switch (propIndex)
			{
				case 6:
					return true;
				case 7:
					return true;
			}
			return super.isBean(propIndex);
		}

		/**
		 * Every index except 0 returns true here; Name is left to the superclass.
		 */
		public boolean isConfigurable(int propIndex)
		{
			switch (propIndex)
			{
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
			}
			return super.isConfigurable(propIndex);
		}

		/**
		 * Only index 0 (name) is a key.
		 */
		public boolean isKey(int propIndex)
		{
			switch (propIndex)
			{
				case 0:
					return true;
			}
			return super.isKey(propIndex);
		}

		public boolean hasKey()
		{
			return true;
		}

		/**
		 * Returns a one-element array holding "name", matching isKey.
		 */
		public String[] getKeyElementNames()
		{
			java.util.List result = new java.util.ArrayList();
			result.add("name");
			return (String[]) result.toArray(new String[0]);
		}
	}

	/**
	 * Works on bean property names such as "JobClass" rather than XML element names, and
	 * implements hashing, diffing, update application and copying for the bean it wraps.
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper
	{
		private StartupJobDefinitionBeanImpl bean;

		protected Helper(StartupJobDefinitionBeanImpl bean)
		{
			super(bean);
			this.bean = bean;
		}

		public String getPropertyName(int propIndex)
		{
			switch (propIndex)
			{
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
			}
			return super.getPropertyName(propIndex);
		}

		/**
		 * The inverse of getPropertyName. The match is exact and case-sensitive, so "jobClass"
		 * falls through to the superclass.
		 */
		public int getPropertyIndex(String prop)
		{
			if (prop.equals("Description"))
			{
				return 1;
			}
			if (prop.equals("Enabled"))
			{
				return 3;
			}
			if (prop.equals("Group"))
			{
				return 2;
			}
			if (prop.equals("JobClass"))
			{
				return 4;
			}
			if (prop.equals("JobListeners"))
			{
				return 7;
			}
			if (prop.equals("JobParams"))
			{
				return 6;
			}
			if (prop.equals("Name"))
			{
				return 0;
			}
			if (prop.equals("Node"))
			{
				return 5;
			}
			return super.getPropertyIndex(prop);
		}

		/**
		 * Iterates all listener children first and then all parameter children.
		 */
		public Iterator getChildren()
		{
			java.util.List iterators = new ArrayList();
			iterators.add(new weblogic.utils.collections.ArrayIterator(this.bean.getJobListeners()));
			iterators.add(new weblogic.utils.collections.ArrayIterator(this.bean.getJobParams()));
			return new weblogic.utils.collections.CombinedIterator(iterators);
		}

		/**
		 * Builds a text string from the set properties and the children's hashes, feeds its bytes
		 * into the given CRC32 and returns the checksum.
		 */
		protected long computeHashValue(CRC32 c)
		{
			try
			{
				StringBuffer buf = new StringBuffer();
				long superValue = super.computeHashValue(c);
				// The superclass value is included only when it is not zero.
				if (superValue != 0L)
				{
					buf.append(String.valueOf(superValue));
				}
				long childValue = 0L;
				// A scalar is included only when set, prefixed with its property name: a set
				// Description "nightly" adds "Descriptionnightly". Properties are appended in
				// alphabetical order of their names.
				if (this.bean.isDescriptionSet())
				{
					buf.append("Description");
					buf.append(String.valueOf(this.bean.getDescription()));
				}
				if (this.bean.isEnabledSet())
				{
					buf.append("Enabled");
					// Enabled contributes the text "true" or "false".
					buf.append(String.valueOf(this.bean.getEnabled()));
				}
				if (this.bean.isGroupSet())
				{
					buf.append("Group");
					buf.append(String.valueOf(this.bean.getGroup()));
				}
				if (this.bean.isJobClassSet())
				{
					buf.append("JobClass");
					buf.append(String.valueOf(this.bean.getJobClass()));
				}
				// Child hashes are combined with XOR, so the order of children does not change the
				// result. For example child hashes 5 and 3 give 6, which is appended, while a
				// total of 0 adds nothing.
				childValue = 0L;
				for (int i = 0; i < this.bean.getJobListeners().length; i++)
				{
					childValue ^= this.computeChildHashValue(this.bean.getJobListeners()[i]);
				}
				if (childValue != 0L)
				{
					buf.append(String.valueOf(childValue));
				}
				childValue = 0L;
				for (int i = 0; i < this.bean.getJobParams().length; i++)
				{
					childValue ^= this.computeChildHashValue(this.bean.getJobParams()[i]);
				}
				if (childValue != 0L)
				{
					buf.append(String.valueOf(childValue));
				}
				if (this.bean.isNameSet())
				{
					buf.append("Name");
					buf.append(String.valueOf(this.bean.getName()));
				}
				if (this.bean.isNodeSet())
				{
					buf.append("Node");
					buf.append(String.valueOf(this.bean.getNode()));
				}
				// getBytes uses the platform default charset.
				byte[] bytes = buf.toString().getBytes();
				c.update(bytes);
				return c.getValue();
			}
			catch (Exception ex)
			{
				throw (Error) new AssertionError("Impossible Exception").initCause(ex);
			}
		}

		/**
		 * Compares this bean with another of the same class property by property after the
		 * inherited comparison; the cast fails for any other class.
		 */
		protected void computeDiff(AbstractDescriptorBean other)
		{
			try
			{
				super.computeDiff(other);
				StartupJobDefinitionBeanImpl otherTyped = (StartupJobDefinitionBeanImpl) other;
				this.computeDiff("Description", this.bean.getDescription(), otherTyped.getDescription(), true);
				this.computeDiff("Enabled", this.bean.getEnabled(), otherTyped.getEnabled(), true);
				this.computeDiff("Group", this.bean.getGroup(), otherTyped.getGroup(), true);
				this.computeDiff("JobClass", this.bean.getJobClass(), otherTyped.getJobClass(), true);
				// The child arrays are compared through computeChildDiff rather than computeDiff.
				this.computeChildDiff("JobListeners", this.bean.getJobListeners(), otherTyped.getJobListeners(),
						true);
				this.computeChildDiff("JobParams", this.bean.getJobParams(), otherTyped.getJobParams(), true);
				// Name is the only property compared with false as the final argument.
				this.computeDiff("Name", this.bean.getName(), otherTyped.getName(), false);
				this.computeDiff("Node", this.bean.getNode(), otherTyped.getNode(), true);
			}
			catch (Exception ex)
			{
				throw (Error) new AssertionError("Impossible Exception").initCause(ex);
			}
		}

		/**
		 * Copies one changed property from the proposed bean onto the original. Scalars are set
		 * and then unset again when the update is an unset; arrays accept only add (2) and remove
		 * (3).
		 */
		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
		{
			try
			{
				StartupJobDefinitionBeanImpl original = (StartupJobDefinitionBeanImpl) event.getSourceBean();
				StartupJobDefinitionBeanImpl proposed = (StartupJobDefinitionBeanImpl) event.getProposedBean();
				String propName = update.getPropertyName();
				int updateType = update.getUpdateType();
				// Derived updates are skipped entirely.
				if (update.isDerivedUpdate())
				{
					return;
				}
				if (propName.equals("Description"))
				{
					original.setDescription(proposed.getDescription());
					original._conditionalUnset(update.isUnsetUpdate(), 1);
				}
				else if (propName.equals("Enabled"))
				{
					original.setEnabled(proposed.getEnabled());
					original._conditionalUnset(update.isUnsetUpdate(), 3);
				}
				else if (propName.equals("Group"))
				{
					original.setGroup(proposed.getGroup());
					original._conditionalUnset(update.isUnsetUpdate(), 2);
				}
				else if (propName.equals("JobClass"))
				{
					original.setJobClass(proposed.getJobClass());
					original._conditionalUnset(update.isUnsetUpdate(), 4);
				}
				else if (propName.equals("JobListeners"))
				{
					if (updateType == 2)
					{
						// The added object is replaced with a copy, and the update is reset to
						// point at it, before the copy is attached to the original.
						update.resetAddedObject(this.createCopy((AbstractDescriptorBean) update.getAddedObject()));
						original.addJobListener((JobListenerBean) update.getAddedObject());
					}
					else if (updateType == 3)
					{
						original.removeJobListener((JobListenerBean) update.getRemovedObject());
					}
					else
					{
						// Any update type other than add or remove is rejected.
						throw new AssertionError("Invalid type: " + updateType);
					}
					// Once the listener array is empty it may be marked unset, depending on the
					// update's unset flag.
					if (original.getJobListeners() == null || original.getJobListeners().length == 0)
					{
						original._conditionalUnset(update.isUnsetUpdate(), 7);
					}
				}
				else if (propName.equals("JobParams"))
				{
					if (updateType == 2)
					{
						update.resetAddedObject(this.createCopy((AbstractDescriptorBean) update.getAddedObject()));
						original.addJobParam((JobParamBean) update.getAddedObject());
					}
					else if (updateType == 3)
					{
						original.removeJobParam((JobParamBean) update.getRemovedObject());
					}
					else
					{
						throw new AssertionError("Invalid type: " + updateType);
					}
					// Same emptiness check for parameters under index 6.
					if (original.getJobParams() == null || original.getJobParams().length == 0)
					{
						original._conditionalUnset(update.isUnsetUpdate(), 6);
					}
				}
				else if (propName.equals("Name"))
				{
					original.setName(proposed.getName());
					original._conditionalUnset(update.isUnsetUpdate(), 0);
				}
				else if (propName.equals("Node"))
				{
					original.setNode(proposed.getNode());
					original._conditionalUnset(update.isUnsetUpdate(), 5);
				}
				else
				{
					// Property names not handled here are passed to the superclass.
					super.applyPropertyUpdate(event, update);
				}
			}
			catch (RuntimeException e)
			{
				throw e;
			}
			catch (Exception ex)
			{
				throw (Error) new AssertionError("Impossible Exception").initCause(ex);
			}
		}

		/**
		 * Fills a new copy from this bean. A property is copied only if it is not named in
		 * excludeProps and is set on the source, so unset properties keep their defaults in the
		 * copy.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete,
				java.util.List excludeProps)
		{
			try
			{
				StartupJobDefinitionBeanImpl copy = (StartupJobDefinitionBeanImpl) initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				if ((excludeProps == null || !excludeProps.contains("Description")) && this.bean.isDescriptionSet())
				{
					// Copying through the public setters trims and validates each value again.
					copy.setDescription(this.bean.getDescription());
				}
				if ((excludeProps == null || !excludeProps.contains("Enabled")) && this.bean.isEnabledSet())
				{
					copy.setEnabled(this.bean.getEnabled());
				}
				if ((excludeProps == null || !excludeProps.contains("Group")) && this.bean.isGroupSet())
				{
					copy.setGroup(this.bean.getGroup());
				}
				if ((excludeProps == null || !excludeProps.contains("JobClass")) && this.bean.isJobClassSet())
				{
					copy.setJobClass(this.bean.getJobClass());
				}
				// The child array is copied only when the copy does not already have index 7 set,
				// so children placed there earlier are not overwritten.
				if ((excludeProps == null || !excludeProps.contains("JobListeners"))
						&& this.bean.isJobListenersSet() && !copy._isSet(7))
				{
					JobListenerBean[] o = this.bean.getJobListeners();
					JobListenerBean[] c = new JobListenerBean[o.length];
					for (int i = 0; i < c.length; i++)
					{
						// Each listener is copied one by one with createCopy, so the copy gets its
						// own child beans rather than sharing the source's.
						c[i] = (JobListenerBean) this.createCopy((AbstractDescriptorBean) o[i],
								includeObsolete);
					}
					copy.setJobListeners(c);
				}
				if ((excludeProps == null || !excludeProps.contains("JobParams")) && this.bean.isJobParamsSet()
						&& !copy._isSet(6))
				{
					// Same per-element copying for parameters, guarded by index 6 on the copy.
					JobParamBean[] o = this.bean.getJobParams();
					JobParamBean[] c = new JobParamBean[o.length];
					for (int i = 0; i < c.length; i++)
					{
						c[i] = (JobParamBean) this.createCopy((AbstractDescriptorBean) o[i],
								includeObsolete);
					}
					copy.setJobParams(c);
				}
				if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet())
				{
					copy.setName(this.bean.getName());
				}
				if ((excludeProps == null || !excludeProps.contains("Node")) && this.bean.isNodeSet())
				{
					copy.setNode(this.bean.getNode());
				}
				return copy;
			}
			catch (RuntimeException e)
			{
				throw e;
			}
			catch (Exception ex)
			{
				throw (Error) new AssertionError("Impossible Exception").initCause(ex);
			}
		}

		/**
		 * Runs the inherited inference first, then applies it to every listener child and then
		 * every parameter child.
		 */
		protected void inferSubTree(Class clazz, Object annotation)
		{
			super.inferSubTree(clazz, annotation);
			this.inferSubTree(this.bean.getJobListeners(), clazz, annotation);
			this.inferSubTree(this.bean.getJobParams(), clazz, annotation);
		}
	}
}
