/*
 * Holds a behavior-tracking configuration record as a descriptor bean with seven properties, each
 * known by a fixed index: 0 Description, 1 PersistedEventTypes, 2 DataSourceJndiName, 3
 * PersistenceClassname, 4 MaxBufferSize, 5 SweepInterval and 6 SweepMaxTime. The setters,
 * _initializeProperty, Helper and SchemaHelper2 must all use the same numbering. Each setter trims
 * or range-checks its value, stores it, then passes the old and new value to _postSet under that
 * index. Helper builds the content hash, diffs two beans, applies proposed updates to a live bean
 * and copies set properties. SchemaHelper2 maps XML element names to the same indexes.
 */
package com.bea.p13n.config;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.DescriptorValidateException;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.ArrayUtils;
import weblogic.utils.collections.CombinedIterator;

/**
 * Each property keeps a plain field plus a set flag held by the base class, so a value equal to
 * its default can still count as unset.
 */
public class BehaviorTrackingBeanImpl extends AbstractDescriptorBean
	implements BehaviorTrackingBean, Serializable
{
	private String _DataSourceJndiName;
	private String _Description;
	private int _MaxBufferSize;
	private String[] _PersistedEventTypes;
	private String _PersistenceClassname;
	private int _SweepInterval;
	private int _SweepMaxTime;
	/**
	 * Created on first use in _getSchemaHelper2 and then shared by every instance, since it is
	 * static.
	 */
	private static SchemaHelper2 _schemaHelper;

	public BehaviorTrackingBeanImpl()
	{
		// Passing -1 makes _initializeProperty fill every field with its default, so a new bean
		// reads "p13n.trackingDataSource", 100, an empty array, 10 and 120 instead of Java zero
		// values.
		this._initializeProperty(-1);
	}

	public BehaviorTrackingBeanImpl(DescriptorBean parent, int propertyIndex)
	{
		super(parent, propertyIndex);
		// Defaults are loaded only after the parent constructor has attached the bean to its
		// parent and index.
		this._initializeProperty(-1);
	}

	public String getDescription()
	{
		return this._Description;
	}

	public boolean isDescriptionSet()
	{
		return this._isSet(0);
	}

	public void setDescription(String description)
	{
		// Null stays null; any other value loses its surrounding whitespace, so "  web  " is
		// stored as "web".
		String trimmed = null;
		if (description != null)
			trimmed = description.trim();
		String oldValue = this._Description;
		this._Description = trimmed;
		this._postSet(0, oldValue, trimmed);
	}

	public String[] getPersistedEventTypes()
	{
		return this._PersistedEventTypes;
	}

	public boolean isPersistedEventTypesSet()
	{
		return this._isSet(1);
	}

	public void setPersistedEventTypes(String[] eventTypes)
	{
		String[] values = null;
		// A null argument becomes an empty array, so after this setter getPersistedEventTypes
		// returns an array, never null.
		if (eventTypes == null)
			values = new String[0];
		else
			values = eventTypes;
		// The helper trims the elements before they are stored, matching how the single-valued
		// string setters trim.
		values = this._getHelper()._trimElements(values);
		String[] oldValues = this._PersistedEventTypes;
		this._PersistedEventTypes = values;
		this._postSet(1, oldValues, values);
	}

	public void addPersistedEventType(String eventType)
	{
		this._getHelper()._ensureNonNull(eventType);
		String[] values;
		// If the property was never set, the field holds only the default empty array, so a new
		// one-element array is built. Otherwise the helper returns the current elements with the
		// new one appended.
		if (this._isSet(1))
			values = (String[])this._getHelper()._extendArray(getPersistedEventTypes(), String.class, eventType);
		else
			values = new String[] { eventType };
		try
		{
			// Going through the setter applies element trimming and the _postSet report. Runtime
			// exceptions pass through as they are, and checked ones are wrapped in
			// UndeclaredThrowableException.
			setPersistedEventTypes(values);
		}
		catch (Exception e)
		{
			if ((e instanceof RuntimeException))
				throw ((RuntimeException)e);
			throw new UndeclaredThrowableException(e);
		}
	}

	public void removePersistedEventType(String eventType)
	{
		String[] currentValues = this.getPersistedEventTypes();
		String[] newValues = (String[])this._getHelper()._removeElement(
			currentValues, String.class, eventType);
		// The setter runs only when the helper actually dropped something. Removing "c" from
		// ["a","b"] keeps the length at 2, so the property and its set flag stay untouched and no
		// _postSet is reported.
		if (newValues.length != currentValues.length)
			try
			{
				this.setPersistedEventTypes(newValues);
			}
			catch (Exception e)
			{
				if ((e instanceof RuntimeException))
					throw ((RuntimeException)e);
				throw new UndeclaredThrowableException(e);
			}
	}

	public String getDataSourceJndiName()
	{
		return this._DataSourceJndiName;
	}

	public boolean isDataSourceJndiNameSet()
	{
		return this._isSet(2);
	}

	public void setDataSourceJndiName(String jndiName)
	{
		String trimmed = null;
		if (jndiName != null)
			trimmed = jndiName.trim();
		// The check runs on the trimmed value and before the field changes. A whitespace-only name
		// becomes "" and is rejected, and the old name is kept.
		LegalChecks.checkNonEmptyString("DataSourceJndiName", trimmed);
		String oldValue = this._DataSourceJndiName;
		this._DataSourceJndiName = trimmed;
		this._postSet(2, oldValue, trimmed);
	}

	public String getPersistenceClassname()
	{
		return this._PersistenceClassname;
	}

	public boolean isPersistenceClassnameSet()
	{
		return this._isSet(3);
	}

	public void setPersistenceClassname(String classname)
	{
		String trimmed = null;
		if (classname != null)
			trimmed = classname.trim();
		String oldValue = this._PersistenceClassname;
		this._PersistenceClassname = trimmed;
		this._postSet(3, oldValue, trimmed);
	}

	public int getMaxBufferSize()
	{
		return this._MaxBufferSize;
	}

	public boolean isMaxBufferSizeSet()
	{
		return this._isSet(4);
	}

	public void setMaxBufferSize(int maxBufferSize)
	{
		// The range check runs before assignment, so a value outside 0 to 10000 throws and leaves
		// the previous size in place.
		LegalChecks.checkInRange("MaxBufferSize", maxBufferSize, 0L, 10000L);
		int oldValue = this._MaxBufferSize;
		this._MaxBufferSize = maxBufferSize;
		this._postSet(4, oldValue, maxBufferSize);
	}

	public int getSweepInterval()
	{
		return this._SweepInterval;
	}

	public boolean isSweepIntervalSet()
	{
		return this._isSet(5);
	}

	public void setSweepInterval(int sweepInterval)
	{
		// Bounded to 5 to 300, the same bounds as SweepMaxTime; no check compares the two values
		// with each other.
		LegalChecks.checkInRange("SweepInterval", sweepInterval, 5L, 300L);
		int oldValue = this._SweepInterval;
		this._SweepInterval = sweepInterval;
		this._postSet(5, oldValue, sweepInterval);
	}

	public int getSweepMaxTime()
	{
		return this._SweepMaxTime;
	}

	public boolean isSweepMaxTimeSet()
	{
		return this._isSet(6);
	}

	public void setSweepMaxTime(int sweepMaxTime)
	{
		LegalChecks.checkInRange("SweepMaxTime", sweepMaxTime, 5L, 300L);
		int oldValue = this._SweepMaxTime;
		this._SweepMaxTime = sweepMaxTime;
		this._postSet(6, oldValue, sweepMaxTime);
	}

	public Object _getKey()
	{
		return super._getKey();
	}

	public void _validate()
		throws IllegalArgumentException
	{
		super._validate();
	}

	protected void _unSet(int propertyIndex)
	{
		// For a known index 0 to 6, _initializeProperty restores that field's default and the flag
		// is cleared here. For example, _unSet(4) puts MaxBufferSize back to 100 and marks it
		// unset. Unknown indexes go to the superclass.
		if (!this._initializeProperty(propertyIndex))
			super._unSet(propertyIndex);
		else
			this._markSet(propertyIndex, false);
	}

	protected AbstractDescriptorBeanHelper _createHelper()
	{
		return new Helper(this);
	}

	public boolean _isAnythingSet()
	{
		return super._isAnythingSet();
	}

	// Resets one property to its default, or all of them when the index is -1;
	// returns false for an unknown index.
	private boolean _initializeProperty(int propertyIndex)
	{
		// With -1 the index is forced to 2, the first case label. Execution then falls through
		// every case and assigns all seven defaults. With a single index, only its case runs
		// before returning.
		int single = propertyIndex > -1 ? 1 : 0;
		if (single == 0)
			propertyIndex = 2;
		try
		{
			switch (propertyIndex)
			{
				case 2:
					this._DataSourceJndiName = "p13n.trackingDataSource";
					if (single != 0)
						return true;
				case 0:
					this._Description = null;
					if (single != 0)
						return true;
				case 4:
					this._MaxBufferSize = 100;
					if (single != 0)
						return true;
				case 1:
					this._PersistedEventTypes = new String[0];
					if (single != 0)
						return true;
				case 3:
					this._PersistenceClassname = null;
					if (single != 0)
						return true;
				case 5:
					this._SweepInterval = 10;
					if (single != 0)
						return true;
				case 6:
					this._SweepMaxTime = 120;
					if (single != 0)
						return true;
			}
			// This line is reached after a full fall-through (returns true) or when a single index
			// matched no case (returns false, so _unSet defers to the superclass).
			if (single == 0)
				return true;
			return false;
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			// Checked exceptions are rethrown as an AssertionError with the original as its cause;
			// runtime exceptions pass through unchanged.
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}
	}

	public Munger.SchemaHelper _getSchemaHelper()
	{
		// Element-name lookups in this class go through _getSchemaHelper2 instead, which returns
		// the SchemaHelper2 mapping.
		return null;
	}

	public String _getElementName(int propertyIndex)
	{
		return this._getSchemaHelper2().getElementName(propertyIndex);
	}

	protected String getTargetNamespace()
	{
		return "http://www.bea.com/ns/p13n/90/p13n-config";
	}

	public SchemaHelper _getSchemaHelper2()
	{
		// Built on first call and reused by every later call and every instance.
		if (_schemaHelper == null)
			_schemaHelper = new SchemaHelper2();
		return _schemaHelper;
	}

	/**
	 * Confirms that the hard-coded DataSourceJndiName default passes the same non-empty check its
	 * setter uses. A failure is rethrown as DescriptorValidateException with the check's message
	 * appended.
	 */
	public static void validateGeneration()
	{
		try
		{
			LegalChecks.checkNonEmptyString("DataSourceJndiName", "p13n.trackingDataSource");
		}
		catch (IllegalArgumentException e)
		{
			throw new DescriptorValidateException("The default value for the property  is zero-length. Properties annotated with false value on @legalZeroLength or @legalNull  should either have @required/@derivedDefault annotations or have a non-zero-length value on @default annotation. Refer annotation legalZeroLength on property DataSourceJndiName in BehaviorTrackingBean"
				+ e.getMessage());
		}
	}

	/**
	 * Describes this bean's properties to the generic descriptor machinery, using the same index
	 * numbering as the bean.
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper
	{
		private BehaviorTrackingBeanImpl bean;

		protected Helper(BehaviorTrackingBeanImpl bean)
		{
			super(bean);
			this.bean = bean;
		}

		/**
		 * Acts as the inverse of getPropertyIndex below; unknown indexes and names fall back to
		 * the superclass.
		 */
		public String getPropertyName(int propertyIndex)
		{
			switch (propertyIndex)
			{
				case 2:
					return "DataSourceJndiName";
				case 0:
					return "Description";
				case 4:
					return "MaxBufferSize";
				case 5:
					return "SweepInterval";
				case 6:
					return "SweepMaxTime";
				case 1:
					return "PersistedEventTypes";
				case 3:
					return "PersistenceClassname";
				default:
					return super.getPropertyName(propertyIndex);
			}
		}

		public int getPropertyIndex(String propertyName)
		{
			if (propertyName.equals("DataSourceJndiName"))
				return 2;
			if (propertyName.equals("Description"))
				return 0;
			if (propertyName.equals("MaxBufferSize"))
				return 4;
			if (propertyName.equals("PersistedEventTypes"))
				return 1;
			if (propertyName.equals("PersistenceClassname"))
				return 3;
			if (propertyName.equals("SweepInterval"))
				return 5;
			if (propertyName.equals("SweepMaxTime"))
				return 6;
			return super.getPropertyIndex(propertyName);
		}

		public Iterator getChildren()
		{
			ArrayList children = new ArrayList();
			// This bean has no child beans, so an empty list is wrapped.
			return new CombinedIterator(children);
		}

		/**
		 * The hash covers only properties whose flag is set. A property explicitly set to its
		 * default therefore hashes differently from one left unset.
		 */
		protected long computeHashValue(CRC32 crc)
		{
			try
			{
				StringBuffer buffer = new StringBuffer();
				long superHash = super.computeHashValue(crc);
				// A zero result from the superclass adds nothing to the buffer.
				if (superHash != 0L)
					buffer.append(String.valueOf(superHash));
				if (this.bean.isDataSourceJndiNameSet())
				{
					buffer.append("DataSourceJndiName");
					buffer.append(String.valueOf(this.bean.getDataSourceJndiName()));
				}
				if (this.bean.isDescriptionSet())
				{
					buffer.append("Description");
					buffer.append(String.valueOf(this.bean.getDescription()));
				}
				if (this.bean.isMaxBufferSizeSet())
				{
					buffer.append("MaxBufferSize");
					buffer.append(String.valueOf(this.bean.getMaxBufferSize()));
				}
				if (this.bean.isPersistedEventTypesSet())
				{
					buffer.append("PersistedEventTypes");
					// Sorting a copy makes the hash independent of element order: ["b","a"] and
					// ["a","b"] both add "PersistedEventTypes[a, b]".
					buffer.append(Arrays.toString(ArrayUtils.copyAndSort(this.bean.getPersistedEventTypes())));
				}
				if (this.bean.isPersistenceClassnameSet())
				{
					buffer.append("PersistenceClassname");
					buffer.append(String.valueOf(this.bean.getPersistenceClassname()));
				}
				if (this.bean.isSweepIntervalSet())
				{
					buffer.append("SweepInterval");
					buffer.append(String.valueOf(this.bean.getSweepInterval()));
				}
				if (this.bean.isSweepMaxTimeSet())
				{
					buffer.append("SweepMaxTime");
					buffer.append(String.valueOf(this.bean.getSweepMaxTime()));
				}
				// The text is turned into bytes with the platform default charset and fed into the
				// CRC32, whose value is returned.
				crc.update(buffer.toString().getBytes());
				return crc.getValue();
			}
			catch (Exception e)
			{
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void computeDiff(AbstractDescriptorBean otherBean)
		{
			try
			{
				super.computeDiff(otherBean);
				// Each property is compared by name and current value, so both beans are read
				// through their getters, and unset properties are included too.
				BehaviorTrackingBeanImpl other = (BehaviorTrackingBeanImpl)otherBean;
				this.computeDiff("DataSourceJndiName", this.bean.getDataSourceJndiName(), other.getDataSourceJndiName(), false);
				this.computeDiff("Description", this.bean.getDescription(), other.getDescription(), true);
				this.computeDiff("MaxBufferSize", this.bean.getMaxBufferSize(), other.getMaxBufferSize(), false);
				this.computeDiff("PersistedEventTypes", this.bean.getPersistedEventTypes(), other.getPersistedEventTypes(), false);
				this.computeDiff("PersistenceClassname", this.bean.getPersistenceClassname(), other.getPersistenceClassname(), false);
				this.computeDiff("SweepInterval", this.bean.getSweepInterval(), other.getSweepInterval(), false);
				this.computeDiff("SweepMaxTime", this.bean.getSweepMaxTime(), other.getSweepMaxTime(), false);
			}
			catch (Exception e)
			{
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
		{
			try
			{
				BehaviorTrackingBeanImpl sourceBean = (BehaviorTrackingBeanImpl)event.getSourceBean();
				BehaviorTrackingBeanImpl proposedBean = (BehaviorTrackingBeanImpl)event.getProposedBean();
				String propertyName = update.getPropertyName();
				int updateType = update.getUpdateType();
				// Derived updates are ignored here, so only direct changes are copied onto the
				// live bean.
				if (update.isDerivedUpdate())
					return;
				if (propertyName.equals("DataSourceJndiName"))
				{
					// Scalar updates copy the proposed value through the normal setter, so
					// trimming and range checks apply again. _conditionalUnset then receives the
					// update's unset flag and this property's index.
					sourceBean.setDataSourceJndiName(proposedBean.getDataSourceJndiName());
					sourceBean._conditionalUnset(update.isUnsetUpdate(), 2);
				}
				else if (propertyName.equals("Description"))
				{
					sourceBean.setDescription(proposedBean.getDescription());
					sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
				}
				else if (propertyName.equals("MaxBufferSize"))
				{
					sourceBean.setMaxBufferSize(proposedBean.getMaxBufferSize());
					sourceBean._conditionalUnset(update.isUnsetUpdate(), 4);
				}
				else if (propertyName.equals("PersistedEventTypes"))
				{
					// 2 = element added, 3 = element removed
					if (updateType == 2)
					{
						// Passes the added object back through resetAddedObject before it is
						// appended through addPersistedEventType, which trims it and extends the
						// array.
						update.resetAddedObject(update.getAddedObject());
						sourceBean.addPersistedEventType((String)update.getAddedObject());
					}
					else if (updateType == 3)
					{
						// Removal goes through removePersistedEventType, so removing a value that
						// is not present changes nothing.
						sourceBean.removePersistedEventType((String)update.getRemovedObject());
					}
					else
					{
						throw new AssertionError("Invalid type: " + updateType);
					}
					// The unset flag is applied only once the list is empty. Removing one of
					// several event types leaves the property marked set.
					if ((sourceBean.getPersistedEventTypes() == null) || (sourceBean.getPersistedEventTypes().length == 0))
						sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
				}
				else if (propertyName.equals("PersistenceClassname"))
				{
					sourceBean.setPersistenceClassname(proposedBean.getPersistenceClassname());
					sourceBean._conditionalUnset(update.isUnsetUpdate(), 3);
				}
				else if (propertyName.equals("SweepInterval"))
				{
					sourceBean.setSweepInterval(proposedBean.getSweepInterval());
					sourceBean._conditionalUnset(update.isUnsetUpdate(), 5);
				}
				else if (propertyName.equals("SweepMaxTime"))
				{
					sourceBean.setSweepMaxTime(proposedBean.getSweepMaxTime());
					sourceBean._conditionalUnset(update.isUnsetUpdate(), 6);
				}
				else
				{
					super.applyPropertyUpdate(event, update);
				}
				return;
			}
			catch (RuntimeException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean targetBean, boolean includeObsolete, List excludedProperties)
		{
			try
			{
				BehaviorTrackingBeanImpl copy = (BehaviorTrackingBeanImpl)targetBean;
				super.finishCopy(copy, includeObsolete, excludedProperties);
				// Only properties that are set and not excluded by name are copied. An unset
				// source property leaves the target's own value untouched.
				if (((excludedProperties == null) || (!excludedProperties.contains("DataSourceJndiName"))) && (this.bean.isDataSourceJndiNameSet()))
					copy.setDataSourceJndiName(this.bean.getDataSourceJndiName());
				if (((excludedProperties == null) || (!excludedProperties.contains("Description"))) && (this.bean.isDescriptionSet()))
					copy.setDescription(this.bean.getDescription());
				if (((excludedProperties == null) || (!excludedProperties.contains("MaxBufferSize"))) && (this.bean.isMaxBufferSizeSet()))
					copy.setMaxBufferSize(this.bean.getMaxBufferSize());
				if (((excludedProperties == null) || (!excludedProperties.contains("PersistedEventTypes"))) && (this.bean.isPersistedEventTypesSet()))
				{
					String[] eventTypes = this.bean.getPersistedEventTypes();
					// Cloning gives the copy its own array, so later edits to one bean's array do
					// not show in the other.
					copy.setPersistedEventTypes((eventTypes == null) ? null : eventTypes.clone());
				}
				if (((excludedProperties == null) || (!excludedProperties.contains("PersistenceClassname"))) && (this.bean.isPersistenceClassnameSet()))
					copy.setPersistenceClassname(this.bean.getPersistenceClassname());
				if (((excludedProperties == null) || (!excludedProperties.contains("SweepInterval"))) && (this.bean.isSweepIntervalSet()))
					copy.setSweepInterval(this.bean.getSweepInterval());
				if (((excludedProperties == null) || (!excludedProperties.contains("SweepMaxTime"))) && (this.bean.isSweepMaxTimeSet()))
					copy.setSweepMaxTime(this.bean.getSweepMaxTime());
				return copy;
			}
			catch (RuntimeException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void inferSubTree(Class beanClass, Object annotation)
		{
			super.inferSubTree(beanClass, annotation);
		}
	}

	public static class SchemaHelper2 extends AbstractSchemaHelper2
		implements SchemaHelper
	{
		public int getPropertyIndex(String elementName)
		{
			// Switching on length first limits each lookup to at most two string comparisons. For
			// example, "sweep-max-time" has 14 characters and is tested only against the two
			// 14-character names.
			switch (elementName.length())
			{
			case 14:
				if (elementName.equals("sweep-interval"))
					return 5;
				if (elementName.equals("sweep-max-time"))
					return 6;
				break;
			case 20:
				if (elementName.equals("persisted-event-type"))
					return 1;
				break;
			case 11:
				if (elementName.equals("description"))
					return 0;
				break;
			case 15:
				if (elementName.equals("max-buffer-size"))
					return 4;
				break;
			case 21:
				if (elementName.equals("data-source-jndi-name"))
					return 2;
				if (elementName.equals("persistence-classname"))
					return 3;
				break;
			}
			return super.getPropertyIndex(elementName);
		}

		public SchemaHelper getSchemaHelper(int propertyIndex)
		{
			// No property here has a nested schema, so every index goes to the superclass.
			switch (propertyIndex)
			{
			default:
			}
			return super.getSchemaHelper(propertyIndex);
		}

		public String getElementName(int propertyIndex)
		{
			switch (propertyIndex)
			{
			case 5:
				return "sweep-interval";
			case 6:
				return "sweep-max-time";
			case 2:
				return "data-source-jndi-name";
			case 0:
				return "description";
			case 4:
				return "max-buffer-size";
			case 1:
				return "persisted-event-type";
			case 3:
				return "persistence-classname";
			}
			return super.getElementName(propertyIndex);
		}

		public boolean isArray(int propertyIndex)
		{
			switch (propertyIndex)
			{
			// Only PersistedEventTypes, index 1, is multi-valued; all other indexes go to the
			// superclass.
			case 1:
				return true;
			}
			return super.isArray(propertyIndex);
		}

		public boolean isConfigurable(int propertyIndex)
		{
			// All seven properties report true, and any other index is left to the superclass.
			switch (propertyIndex)
			{
			case 5:
				return true;
			case 6:
				return true;
			case 2:
				return true;
			case 0:
				return true;
			case 4:
				return true;
			case 1:
				return true;
			case 3:
				return true;
			}
			return super.isConfigurable(propertyIndex);
		}
	}
}
