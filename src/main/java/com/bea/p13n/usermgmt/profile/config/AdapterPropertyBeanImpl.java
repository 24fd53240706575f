/*
 * Holds one named adapter property as a descriptor bean with three trimmed string fields: Name,
 * Description and Value, at property indexes 0, 1 and 2. Setters trim their input and report the
 * old and new value through _postSet, so the base class can track which indexes are set. Name is
 * the bean's key and must be non-empty, and it must be set before validation passes. The nested
 * SchemaHelper2 maps XML element names to those indexes. Helper maps Java property names to the
 * same indexes and supplies hashing, diffing, update application and copying to the base class.
 */
package com.bea.p13n.usermgmt.profile.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.CombinedIterator;

public class AdapterPropertyBeanImpl extends AbstractDescriptorBean
		implements
			AdapterPropertyBean,
			Serializable
{

	private String _Description;
	private String _Name;
	private String _Value;
	/**
	 * Created lazily by _getSchemaHelper2, then shared by every instance through this static
	 * field.
	 */
	private static SchemaHelper2 _schemaHelper;

	public AdapterPropertyBeanImpl()
	{
		// Passing -1 clears all three fields at construction; see _initializeProperty.
		_initializeProperty(-1);
	}

	public AdapterPropertyBeanImpl(DescriptorBean parentBean,
			int propertyIndex)
	{
		super(parentBean, propertyIndex);
		_initializeProperty(-1);
	}

	public String getName()
	{
		return this._Name;
	}

	public boolean isNameSet()
	{
		return this._isSet(0);
	}

	public void setName(String name)
	{
		// Trimming happens before the check, so a name of only whitespace becomes empty and
		// checkNonEmptyString rejects it.
		String trimmed = name == null ? null : name.trim();
		LegalChecks.checkNonEmptyString("Name", trimmed);
		String oldValue = this._Name;
		this._Name = trimmed;
		// Index 0 ties this change to Name in the base class's set-tracking. The same indexes are
		// used by _isSet, _unSet, SchemaHelper2 and Helper.
		this._postSet(0, oldValue, trimmed);
	}

	public String getDescription()
	{
		return this._Description;
	}

	public boolean isDescriptionSet()
	{
		return this._isSet(1);
	}

	public void setDescription(String description)
	{
		// Unlike Name, Description and Value accept an empty or null result after trimming.
		String trimmed = description == null ? null : description.trim();
		String oldValue = this._Description;
		this._Description = trimmed;
		this._postSet(1, oldValue, trimmed);
	}

	public String getValue()
	{
		return this._Value;
	}

	public boolean isValueSet()
	{
		return this._isSet(2);
	}

	public void setValue(String value)
	{
		String trimmed = value == null ? null : value.trim();
		String oldValue = this._Value;
		this._Value = trimmed;
		this._postSet(2, oldValue, trimmed);
	}

	public Object _getKey()
	{
		// The base class identifies this bean by its Name, so sibling beans with the same trimmed
		// name have the same key.
		return this.getName();
	}

	public void _validate() throws IllegalArgumentException
	{
		super._validate();
		// Name must be marked set; a Name that was never set or was unset fails here.
		LegalChecks.checkIsSet("Name", this.isNameSet());
	}

	public boolean _hasKey()
	{
		return true;
	}

	public boolean _isPropertyAKey(Munger.ReaderEventInfo info)
	{
		String elementName = info.getElementName();
		boolean isKey = false;
		// The length is checked first as a cheap filter. Only four-character names are compared
		// with name; everything else goes to the base class.
		int length = elementName.length();
		switch (length)
		{
			case 4 :
				if (elementName.equals("name"))
				{
					// For name, being a key also requires the reader's xpath to match this bean's
					// name xpath.
					isKey = info.compareXpaths(this
							._getPropertyXpath("name"));
				}
				else
					isKey = super._isPropertyAKey(info);
				break;
			default :
				isKey = super._isPropertyAKey(info);
				break;
		}
		return isKey;
	}

	protected void _unSet(int propertyIndex)
	{
		// _initializeProperty returns true only for indexes 0 to 2, after clearing that field. For
		// example, _unSet(2) sets Value to null and marks index 2 unset here. _unSet(5) hits the
		// default case, returns false and is handled by the base class.
		if (!_initializeProperty(propertyIndex))
		{
			super._unSet(propertyIndex);
		}
		else
		{
			this._markSet(propertyIndex, false);
		}
	}

	protected AbstractDescriptorBeanHelper _createHelper()
	{
		return new AdapterPropertyBeanImpl.Helper(this);
	}

	public boolean _isAnythingSet()
	{
		return super._isAnythingSet();
	}

	// With -1 all properties are reset (fall-through); otherwise only the given one.
	private boolean _initializeProperty(int propertyIndex)
	{
		boolean single = propertyIndex > -1;
		if (!single)
			propertyIndex = 1;
		try
		{
			switch (propertyIndex)
			{
				case 1 :
					this._Description = null;
					if (single)
						return true;
				case 0 :
					this._Name = null;
					if (single)
						return true;
				case 2 :
					this._Value = null;
					if (single)
						return true;
				default :
			}
			// Reached when no single-index case returned. That happens in reset-all mode, which
			// returns true, or for an unknown index, which returns false so the caller falls back
			// to the base class.
			if (!single)
				return true;
			return false;
		}
		catch (RuntimeException runtimeException)
		{
			// Runtime failures propagate unchanged; any checked exception is treated as impossible
			// and wrapped in an AssertionError.
			throw runtimeException;
		}
		catch (Exception exception)
		{
			throw (Error) new AssertionError("Impossible Exception")
					.initCause(exception);
		}
	}

	public Munger.SchemaHelper _getSchemaHelper()
	{
		// No Munger schema helper is supplied; element names and indexes come from
		// _getSchemaHelper2 instead.
		return null;
	}

	public String _getElementName(int propertyIndex)
	{
		return this._getSchemaHelper2().getElementName(propertyIndex);
	}

	protected String getTargetNamespace()
	{
		// Fixed namespace URI returned to the base class for this bean's elements.
		return "http://www.bea.com/ns/p13n/90/p13n-profile-config";
	}

	public SchemaHelper _getSchemaHelper2()
	{
		if (_schemaHelper == null)
		{
			_schemaHelper = new AdapterPropertyBeanImpl.SchemaHelper2();
		}
		return _schemaHelper;
	}

	public static class SchemaHelper2 extends AbstractSchemaHelper2
			implements
				SchemaHelper
	{
		/**
		 * Maps XML element names to property indexes, switching on length first and confirming
		 * with equals. For example, value has length 5 and gives 2. A name such as values matches
		 * no case and goes to the base class.
		 */
		public int getPropertyIndex(String elementName)
		{
			int length = elementName.length();
			switch (length)
			{
				case 4 :
					if (elementName.equals("name"))
					{
						return 0;
					}
					break;
				case 5 :
					if (elementName.equals("value"))
					{
						return 2;
					}
					break;
				case 11 :
					if (elementName.equals("description"))
					{
						return 1;
					}
					break;
			}
			return super.getPropertyIndex(elementName);
		}

		public SchemaHelper getSchemaHelper(int propertyIndex)
		{
			switch (propertyIndex)
			{
				default :
					return super.getSchemaHelper(propertyIndex);
			}
		}

		public String getElementName(int propertyIndex)
		{
			switch (propertyIndex)
			{
				case 0 :
					return "name";
				case 1 :
					return "description";
				case 2 :
					return "value";
			}
			return super.getElementName(propertyIndex);
		}

		/**
		 * Description and Value report configurable; Name, the key, gets the base class answer.
		 */
		public boolean isConfigurable(int propertyIndex)
		{
			switch (propertyIndex)
			{
				case 1 :
					return true;
				case 2 :
					return true;
			}
			return super.isConfigurable(propertyIndex);
		}

		public boolean isKey(int propertyIndex)
		{
			switch (propertyIndex)
			{
				case 0 :
					return true;
			}
			return super.isKey(propertyIndex);
		}

		public boolean hasKey()
		{
			return true;
		}

		/**
		 * Returns a one-element array holding name, matching isKey(0).
		 */
		public String[] getKeyElementNames()
		{
			ArrayList keyNames = new ArrayList();
			keyNames.add("name");
			return (String[]) keyNames.toArray(new String[0]);
		}
	}

	protected static class Helper
			extends
				AbstractDescriptorBeanHelper
	{
		private AdapterPropertyBeanImpl bean;

		protected Helper(AdapterPropertyBeanImpl bean)
		{
			super(bean);
			this.bean = bean;
		}

		public String getPropertyName(int propertyIndex)
		{
			switch (propertyIndex)
			{
				case 0 :
					return "Name";
				case 1 :
					return "Description";
				case 2 :
					return "Value";
			}
			return super.getPropertyName(propertyIndex);
		}

		/**
		 * Uses the capitalized Java property names, whereas SchemaHelper2 uses the lowercase
		 * element names; both map to the same indexes.
		 */
		public int getPropertyIndex(String propertyName)
		{
			if (propertyName.equals("Description"))
			{
				return 1;
			}
			if (propertyName.equals("Name"))
			{
				return 0;
			}
			if (propertyName.equals("Value"))
			{
				return 2;
			}
			return super.getPropertyIndex(propertyName);
		}

		public Iterator getChildren()
		{
			// Always empty, because this bean has no child beans.
			ArrayList children = new ArrayList();
			return new CombinedIterator(children);
		}

		/**
		 * Builds a string from the base hash, omitted when it is 0. It then appends each set
		 * property as its name followed by its value, in the order Description, Name, Value, and
		 * feeds the bytes to crc. For example, with only Name set to abc and a base hash of 0, the
		 * string is Nameabc. Unset properties add nothing.
		 */
		protected long computeHashValue(CRC32 crc)
		{
			try
			{
				StringBuffer buffer = new StringBuffer();
				long superHash = super.computeHashValue(crc);
				if (superHash != 0L)
				{
					buffer.append(String.valueOf(superHash));
				}
				superHash = 0L;
				if (this.bean.isDescriptionSet())
				{
					buffer.append("Description");
					buffer.append(String.valueOf(this.bean
							.getDescription()));
				}
				if (this.bean.isNameSet())
				{
					buffer.append("Name");
					buffer.append(String.valueOf(this.bean
							.getName()));
				}
				if (this.bean.isValueSet())
				{
					buffer.append("Value");
					buffer.append(String.valueOf(this.bean
							.getValue()));
				}
				crc.update(buffer.toString().getBytes());
				return crc.getValue();
			}
			catch (Exception exception)
			{
				throw (Error) new AssertionError("Impossible Exception")
						.initCause(exception);
			}
		}

		protected void computeDiff(
				AbstractDescriptorBean otherBean)
		{
			try
			{
				super.computeDiff(otherBean);
				AdapterPropertyBeanImpl other = (AdapterPropertyBeanImpl) otherBean;
				// Compares each property with the other bean's value under its Java property name;
				// Description alone passes true as the final flag.
				this.computeDiff("Description", this.bean.getDescription(),
						other.getDescription(), true);
				this.computeDiff("Name", this.bean.getName(),
						other.getName(), false);
				this.computeDiff("Value", this.bean.getValue(),
						other.getValue(), false);
			}
			catch (Exception exception)
			{
				throw (Error) new AssertionError("Impossible Exception")
						.initCause(exception);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event,
				BeanUpdateEvent.PropertyUpdate update)
		{
			try
			{
				AdapterPropertyBeanImpl sourceBean = (AdapterPropertyBeanImpl) event
						.getSourceBean();
				AdapterPropertyBeanImpl proposedBean = (AdapterPropertyBeanImpl) event
						.getProposedBean();
				String propertyName = update.getPropertyName();
				// Derived updates are skipped entirely, so only direct changes are copied from the
				// proposed bean.
				if (update.isDerivedUpdate())
				{
					return;
				}
				if (propertyName.equals("Description"))
				{
					sourceBean.setDescription(proposedBean
							.getDescription());
					// After the proposed value is copied, the field is unset again if the update
					// is an unset, using that property's index.
					sourceBean._conditionalUnset(
							update.isUnsetUpdate(), 1);
				}
				else if (propertyName.equals("Name"))
				{
					// Goes through setName, so a blank proposed name is rejected here as well.
					sourceBean.setName(proposedBean.getName());
					sourceBean._conditionalUnset(
							update.isUnsetUpdate(), 0);
				}
				else if (propertyName.equals("Value"))
				{
					sourceBean.setValue(proposedBean
							.getValue());
					sourceBean._conditionalUnset(
							update.isUnsetUpdate(), 2);
				}
				else
				{
					super.applyPropertyUpdate(event,
							update);
				}
			}
			catch (RuntimeException runtimeException)
			{
				throw runtimeException;
			}
			catch (Exception exception)
			{
				throw (Error) new AssertionError("Impossible Exception")
						.initCause(exception);
			}
		}

		protected AbstractDescriptorBean finishCopy(
				AbstractDescriptorBean copyBean,
				boolean includeObsolete, List excludedProperties)
		{
			try
			{
				AdapterPropertyBeanImpl copy = (AdapterPropertyBeanImpl) copyBean;
				super.finishCopy(copy, includeObsolete,
						excludedProperties);
				// Copies only properties that are set on this bean and not named in
				// excludedProperties; exclusions use Java property names such as Description.
				// Copying through the setters trims each value again and records it on the copy.
				if (((excludedProperties == null) || (!excludedProperties.contains("Description")))
						&& this.bean.isDescriptionSet())
				{
					copy.setDescription(this.bean
							.getDescription());
				}
				if (((excludedProperties == null) || (!excludedProperties.contains("Name")))
						&& this.bean.isNameSet())
				{
					copy.setName(this.bean.getName());
				}
				if (((excludedProperties == null) || (!excludedProperties.contains("Value")))
						&& this.bean.isValueSet())
				{
					copy.setValue(this.bean.getValue());
				}
				return copy;
			}
			catch (RuntimeException runtimeException)
			{
				throw runtimeException;
			}
			catch (Exception exception)
			{
				throw (Error) new AssertionError("Impossible Exception")
						.initCause(exception);
			}
		}

		protected void inferSubTree(Class beanClass, Object annotation)
		{
			super.inferSubTree(beanClass, annotation);
		}
	}
}
