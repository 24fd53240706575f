/*
 * Holds one job parameter as a descriptor bean with a name, which is its key, and a value. Both
 * properties are addressed by index, 0 for Name and 1 for Value. That numbering must agree across
 * _postSet, _isSet, _initializeProperty, the XML mapping in SchemaHelper2 and the property-name
 * mapping in Helper. Setters trim, validate through JobManagerDescriptorValidator, store and then
 * report the change. Helper reuses those setters for updates and copies, so the same validation
 * runs there too.
 */
package com.bea.p13n.jobmanager.config;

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

public class JobParamBeanImpl extends AbstractDescriptorBean implements JobParamBean, Serializable {

	private String _Name;
	private String _Value;
	/**
	 * Created on first use by _getSchemaHelper2 and then shared by every instance of this class.
	 */
	private static SchemaHelper2 _schemaHelper;

	public JobParamBeanImpl() {
		_initializeProperty(-1);
	}

	public JobParamBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		_initializeProperty(-1);
	}

	public String getName() {
		return _Name;
	}

	public boolean isNameSet() {
		return _isSet(0);
	}

	/**
	 * Trims before validating, so " job " is stored as "job", while a whitespace-only name becomes
	 * "" and is rejected, as is null. The old value is captured before the assignment so that
	 * _postSet gets both values under index 0, the index isNameSet reads back.
	 */
	public void setName(String param0) {
   		String trimmedParam = (param0 == null ? null : param0.trim());
        JobManagerDescriptorValidator.validateParamName(trimmedParam);
		String _oldVal = _Name;
		_Name = trimmedParam;
		_postSet(0, _oldVal, trimmedParam);
	}

	public String getValue() {
		return _Value;
	}

	public boolean isValueSet() {
		return _isSet(1);
	}

	/**
	 * A null value throws, but "   " trims to "" and is accepted, because the value check allows
	 * empty strings.
	 */
	public void setValue(String param0) {
   		String trimmedParam = (param0 == null ? null : param0.trim());
        JobManagerDescriptorValidator.validateParamValue(trimmedParam);
		String _oldVal = _Value;
		_Value = trimmedParam;
		_postSet(1, _oldVal, trimmedParam);
	}

	public Object _getKey() {
		return getName();
	}

	/**
	 * Only Name is required; Value may stay unset and the bean still validates.
	 */
	public void _validate() throws IllegalArgumentException {
		super._validate();
		LegalChecks.checkIsSet("Name", isNameSet());
	}

	public boolean _hasKey()
	{
		return true;
	}

	/**
	 * Dispatches on the element length minus 4 before comparing strings. "name" gives 0 and is
	 * checked against its xpath; any other element, such as "value" at 1, goes to the superclass.
	 */
	public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
		String name = info.getElementName();
		int numeral = name.length() - 4;
		switch (numeral) {
			case 0: {
				if (name.equals("name")) {
return (info.compareXpaths(_getPropertyXpath("name")));
				}
				break;
			}
		}
		return super._isPropertyAKey(info);
	}

	protected void _unSet(int idx) {
		// _initializeProperty returns true for indices 0 and 1 after nulling that field, so those
		// are only marked unset here; any other index returns false and is left to the superclass.
		if(!_initializeProperty(idx))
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

	// Resets one property when idx is given, otherwise all properties (falling through from index 0).
	private boolean _initializeProperty(int idx) {
		// With idx -1, the switch starts at case 0 and falls through case 1, nulling both fields
		// and returning true; a single index returns after its own case.
		boolean single = (idx > -1);
		if(!single) {
			idx = 0;
		}
		try {
			switch (idx) {
				case 0:
					_Name = null;
					if (single)
						return true;
				case 1:
					_Value = null;
					if (single)
						return true;
					break;
				default:
					break;
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (Exception e) {
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}
		if(!single)
			return true;
		return false;
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		return null;
	}

	public String _getElementName(int propIndex) {
		return _getSchemaHelper2().getElementName(propIndex);
	}

	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/p13n/10_1/job-manager-config";
	}

	public SchemaHelper _getSchemaHelper2() {
		if(_schemaHelper == null) {
			_schemaHelper = new SchemaHelper2();
		}
		return _schemaHelper;
	}

	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {

		/**
		 * Lengths 4 and 5 map "name" to 0 and "value" to 1. A same-length element with other text,
		 * or any other length, goes to the superclass.
		 */
		public int getPropertyIndex(String elementName) {
			int numeral_length = elementName.length() - 4;
			switch (numeral_length) {
				case 0: {
					if (elementName.equals("name")) {
						return 0;
					} 
					break;
				}
				case 1: {
					if (elementName.equals("value")) {
						return 1;
					} 
					break;
				}
			}
			return super.getPropertyIndex(elementName);
		}

		@Override
		public SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
				default: {
					return super.getSchemaHelper(propIndex);
				}
			}
		}

		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 0: {
					return "name";
				}
				case 1: {
					return "value";
				}
			}

			return super.getElementName(propIndex);
		}

		/**
		 * Only Value is marked configurable here; Name's answer comes from the superclass.
		 */
		public boolean isConfigurable(int propIndex) {
			switch(propIndex) {
				case 1: {
					return true;
				}
			}
			return super.isConfigurable(propIndex);
		}

		public boolean isKey(int propIndex) {
			switch(propIndex) {
				case 0: {
					return true;
				}
			}
			return super.isKey(propIndex);
		}

		public boolean hasKey()
		{
			return true;
		}

		public String[] getKeyElementNames() {
			java.util.List result = new java.util.ArrayList();
			result.add("name");
			return (String[])result.toArray(new String[0]);
		}
	}

	protected static class Helper extends AbstractDescriptorBeanHelper {
		private JobParamBeanImpl bean;

		protected Helper(JobParamBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		/**
		 * Maps the Java property names to the same indices that SchemaHelper2 gives the element
		 * names.
		 */
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
				case 0:
					return "Name";
				case 1:
					return "Value";
			}

			return super.getPropertyName(propIndex);
		}

		public int getPropertyIndex(String propName) {
			if (propName.equals("Name")) {
				return 0;
			}
			if (propName.equals("Value")) {
				return 1;
			}
			return super.getPropertyIndex(propName);
		}

		public Iterator getChildren() {
			ArrayList childrenList = new ArrayList();
			return new CombinedIterator(childrenList);
		}

		/**
		 * Builds one string from the superclass hash, when nonzero, and a label plus value for
		 * each set property, then feeds its bytes to crc32. With Name "x" set, Value unset and a
		 * zero superclass hash, the string is "Namex". Unset properties add nothing to the hash.
		 */
		protected long computeHashValue(CRC32 crc32) {
			try {
				StringBuffer buf = new StringBuffer();
				long _result = super.computeHashValue(crc32);
				if (_result != 0L)
					buf.append(String.valueOf(_result));
				_result = 0L;
				if (bean.isNameSet()) {
					buf.append("Name");
					buf.append(String.valueOf(bean.getName()));
				}
				if (bean.isValueSet()) {
					buf.append("Value");
					buf.append(String.valueOf(bean.getValue()));
				}
				crc32.update(buf.toString().getBytes());
				return crc32.getValue();
			}
			catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void computeDiff(AbstractDescriptorBean otherAdb) {
			try {
				super.computeDiff(otherAdb);
				JobParamBeanImpl otherTyped = (JobParamBeanImpl) otherAdb;
				computeDiff("Name", bean.getName(), otherTyped.getName(), false);
				computeDiff("Value", bean.getValue(), otherTyped.getValue(), true);
			}
			catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		/**
		 * Writes the proposed bean's value onto the original through the public setters, so
		 * trimming and validation apply again, then clears the set mark when the update is an
		 * unset. Derived updates are ignored.
		 */
		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				JobParamBeanImpl originalBean = (JobParamBeanImpl) event.getSourceBean();
				JobParamBeanImpl proposedBean = (JobParamBeanImpl) event.getProposedBean();
				String originalPropName = update.getPropertyName();
				update.getUpdateType();
				if (update.isDerivedUpdate()) {
					return;
				}
				if (originalPropName.equals("Name")) {
					originalBean.setName(proposedBean.getName());
					originalBean._conditionalUnset(update.isUnsetUpdate(), 0);
				}
				else if (originalPropName.equals("Value")) {
					// An unset Value is null, which the setter refuses, so it is only unset.
					if (!update.isUnsetUpdate())
						originalBean.setValue(proposedBean.getValue());
					originalBean._conditionalUnset(update.isUnsetUpdate(), 1);
				}
				else {
					super.applyPropertyUpdate(event, update);
				}
			}
			catch (RuntimeException e) {
				throw e;
			}
			catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		/**
		 * The argument receives the values: each property that is set on this helper's bean and
		 * not named in excl is copied into it, so unset properties stay unset in the copy.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean absSrcBean, boolean blnInclObsProp, List excl) {
			try {
				JobParamBeanImpl otherSource = (JobParamBeanImpl) absSrcBean;
				super.finishCopy(otherSource, blnInclObsProp, excl);
				if ((excl == null || !excl.contains("Name")) && bean.isNameSet()) {
					otherSource.setName(bean.getName());
				}
				if ((excl == null || !excl.contains("Value")) && bean.isValueSet()) {
					otherSource.setValue(bean.getValue());
				}

				return otherSource;
			}
			catch (RuntimeException e) {
				throw e;
			}
			catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void inferSubTree(Class t, Object obj) {
			super.inferSubTree(t, obj);
		}
	}
}
