/*
 * Holds a descriptor bean with three properties: a required, trimmed name that serves as the
 * bean's key, an optional trimmed description, and a boolean flag. Each property has a fixed index
 * (name 0, description 1, flag 2). The setters, the set checks, _initializeProperty,
 * SchemaHelper2's XML element mapping and Helper's property-name mapping all rely on that same
 * index. SchemaHelper2 translates XML element names to indexes. Helper uses Java property names to
 * hash, diff, copy and apply updates between instances. Adding or reordering a property means
 * updating every one of these switches together.
 */
package com.bea.p13n.security.config;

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

public class RoleSecurityProviderBeanImpl extends AbstractDescriptorBean
		implements RoleSecurityProviderBean, Serializable {
	private String _Description;
	private String _Name;
	private boolean _RolePredicateTextInputEnabled;
	/**
	 * Built the first time _getSchemaHelper2 is called, then reused by every instance.
	 */
	private static SchemaHelper2 _schemaHelper;

	public RoleSecurityProviderBeanImpl() {
		// Passing -1 resets all three properties to their defaults: null, null and false.
		_initializeProperty(-1);
	}

	public RoleSecurityProviderBeanImpl(DescriptorBean parent,
			int index) {
		super(parent, index);
		_initializeProperty(-1);
	}

	public String getName() {
		return this._Name;
	}

	public boolean isNameSet() {
		return _isSet(0);
	}

	public void setName(String name) {
		// The name is trimmed before the non-empty check, so the check sees the trimmed value; for
		// example, "  admin " is stored as "admin".
		if (name != null)
			name = name.trim();
		LegalChecks.checkNonEmptyString("Name", name);
		String oldName = this._Name;
		this._Name = name;
		// Index 0 here must match the index used by isNameSet, _initializeProperty, SchemaHelper2
		// and Helper.
		_postSet(0, oldName, name);
	}

	public String getDescription() {
		return this._Description;
	}

	public boolean isDescriptionSet() {
		return _isSet(1);
	}

	public void setDescription(String description) {
		// The description is trimmed like the name but never checked, so a null or empty
		// description is accepted.
		if (description != null)
			description = description.trim();
		String oldDescription = this._Description;
		this._Description = description;
		_postSet(1, oldDescription, description);
	}

	public boolean getRolePredicateTextInputEnabled() {
		return this._RolePredicateTextInputEnabled;
	}

	public boolean isRolePredicateTextInputEnabledSet() {
		return _isSet(2);
	}

	public void setRolePredicateTextInputEnabled(boolean enabled) {
		boolean oldEnabled = this._RolePredicateTextInputEnabled;
		this._RolePredicateTextInputEnabled = enabled;
		_postSet(2, oldEnabled, enabled);
	}

	/**
	 * The name is the key, which is consistent with _hasKey returning true and
	 * SchemaHelper2.isKey(0).
	 */
	public Object _getKey() {
		return getName();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
		// Only the name is required: validation fails when it was never set, whatever the other
		// properties hold.
		LegalChecks.checkIsSet("Name", isNameSet());
	}

	public boolean _hasKey() {
		return true;
	}

	public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
		String elementName = info.getElementName();
		// Switching on the length first limits string comparisons; only the four-letter "name"
		// element can be a key, and only when the reader event's xpath matches this bean's name
		// path.
		switch (elementName.length()) {
		case 4:
			if (elementName.equals("name"))
				return info.compareXpaths(_getPropertyXpath("name"));
			break;
		}
		return super._isPropertyAKey(info);
	}

	protected void _unSet(int index) {
		// _initializeProperty returns false for indexes this class does not own, so those go to
		// the superclass; owned indexes are reset to their default and marked as not set.
		if (!_initializeProperty(index)) {
			super._unSet(index);
			return;
		}
		_markSet(index, false);
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	// A negative index resets all properties by falling through every case.
	private boolean _initializeProperty(int index) {
		// With index -1, single is false and index becomes 1, so the switch enters at case 1 and
		// falls through cases 0 and 2, resetting all three. With index 0, only the name is reset
		// and the method returns true. An index such as 5 matches no case and returns false.
		boolean single = index > -1;
		if (!single)
			index = 1;
		try {
			switch (index) {
			case 1:
				this._Description = null;
				if (single)
					return true;
			case 0:
				this._Name = null;
				if (single)
					return true;
			case 2:
				this._RolePredicateTextInputEnabled = false;
				if (single)
					return true;
				break;
			}
			if (!single)
				return true;
			return false;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			// No checked exception can arise in the body, so any that does is reported as an
			// AssertionError.
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		return null;
	}

	public String _getElementName(int index) {
		return _getSchemaHelper2().getElementName(index);
	}

	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/p13n/90/p13n-security-config";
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
		 * Dispatch is by length: 4 is "name" (0), 11 is "description" (1), and 33 is
		 * "role-predicate-text-input-enabled" (2); anything else goes to the superclass.
		 */
		public int getPropertyIndex(String elementName) {
			switch (elementName.length()) {
			case 4:
				if (elementName.equals("name")) {
					return 0;
				}
				break;
			case 11:
				if (elementName.equals("description")) {
					return 1;
				}
				break;
			case 33:
				if (elementName.equals("role-predicate-text-input-enabled")) {
					return 2;
				}
				break;
			}

			return super.getPropertyIndex(elementName);
		}

		public SchemaHelper getSchemaHelper(int index) {
			// No property here has a nested schema, so every index goes to the superclass.
			switch (index) {
			}

			return super.getSchemaHelper(index);
		}

		public String getElementName(int index) {
			switch (index) {
			case 0:
				return "name";
			case 1:
				return "description";
			case 2:
				return "role-predicate-text-input-enabled";
			}

			return super.getElementName(index);
		}

		/**
		 * The description and the flag are marked configurable; the name key (index 0) falls
		 * through to the superclass.
		 */
		public boolean isConfigurable(int index) {
			switch (index) {
			case 1:
				return true;
			case 2:
				return true;
			}

			return super.isConfigurable(index);
		}

		public boolean isKey(int index) {
			switch (index) {
			case 0:
				return true;
			}

			return super.isKey(index);
		}

		public boolean hasKey() {
			return true;
		}

		/**
		 * Returns the one-element array {"name"}, which matches isKey(0).
		 */
		public String[] getKeyElementNames() {
			List keyNames = new ArrayList();
			keyNames.add("name");
			return (String[]) keyNames.toArray(new String[0]);
		}
	}

	/**
	 * Per-bean helper that works with Java property names such as "Name", whereas SchemaHelper2
	 * works with XML element names such as "name".
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper {
		private RoleSecurityProviderBeanImpl bean;

		protected Helper(RoleSecurityProviderBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		public String getPropertyName(int index) {
			switch (index) {
			case 0:
				return "Name";
			case 1:
				return "Description";
			case 2:
				return "RolePredicateTextInputEnabled";
			}

			return super.getPropertyName(index);
		}

		public int getPropertyIndex(String propertyName) {
			if (propertyName.equals("Description"))
				return 1;
			if (propertyName.equals("Name"))
				return 0;
			if (propertyName.equals("RolePredicateTextInputEnabled")) {
				return 2;
			}
			return super.getPropertyIndex(propertyName);
		}

		public Iterator getChildren() {
			// This bean has no child beans, so the iterator is always empty.
			ArrayList children = new ArrayList();

			return new CombinedIterator(children);
		}

		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buffer = new StringBuffer();

				// The superclass hash is prefixed only when it is nonzero. Each set property then
				// adds its name followed by its value; for example, a set name "admin" and a set
				// flag true give "NameadminRolePredicateTextInputEnabledtrue". The CRC32 of those
				// bytes, in the platform's default charset, is returned.
				long hash = super.computeHashValue(crc);
				if (hash != 0L) {
					buffer.append(String.valueOf(hash));
				}
				hash = 0L;

				// Unset properties add nothing, so a property left unset hashes differently from
				// the same value set explicitly.
				if (this.bean.isDescriptionSet()) {
					buffer.append("Description");
					buffer.append(String.valueOf(this.bean.getDescription()));
				}

				if (this.bean.isNameSet()) {
					buffer.append("Name");
					buffer.append(String.valueOf(this.bean.getName()));
				}

				if (this.bean.isRolePredicateTextInputEnabledSet()) {
					buffer.append("RolePredicateTextInputEnabled");
					buffer.append(String
							.valueOf(this.bean.getRolePredicateTextInputEnabled()));
				}

				crc.update(buffer.toString().getBytes());
				hash = crc.getValue();

				return hash;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void computeDiff(AbstractDescriptorBean other) {
			try {
				super.computeDiff(other);

				RoleSecurityProviderBeanImpl otherBean = (RoleSecurityProviderBeanImpl) other;

				// Properties are compared under their Java property names, the same names
				// applyPropertyUpdate and finishCopy match on.
				computeDiff("Description", this.bean.getDescription(),
						otherBean.getDescription(), true);

				computeDiff("Name", this.bean.getName(),
						otherBean.getName(), false);

				computeDiff("RolePredicateTextInputEnabled", this.bean
						.getRolePredicateTextInputEnabled(),
						otherBean
								.getRolePredicateTextInputEnabled(), false);

			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event,
				BeanUpdateEvent.PropertyUpdate update) {
			try {
				RoleSecurityProviderBeanImpl sourceBean = (RoleSecurityProviderBeanImpl) event
						.getSourceBean();
				RoleSecurityProviderBeanImpl proposedBean = (RoleSecurityProviderBeanImpl) event
						.getProposedBean();
				String propertyName = update.getPropertyName();

				// Derived updates are ignored; only direct property changes are copied onto the
				// source bean.
				if (update.isDerivedUpdate()) {
					return;
				}

				if (propertyName.equals("Description")) {
					// The proposed value is copied first, then _conditionalUnset is called with
					// the property's index when the update is an unset.
					sourceBean.setDescription(proposedBean
							.getDescription());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 1);
				} else if (propertyName.equals("Name")) {
					// setName trims and checks the proposed name again, and any RuntimeException
					// it throws propagates unchanged.
					sourceBean.setName(proposedBean
							.getName());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 0);
				} else if (propertyName.equals("RolePredicateTextInputEnabled")) {
					sourceBean
							.setRolePredicateTextInputEnabled(proposedBean
									.getRolePredicateTextInputEnabled());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 2);
				} else {
					super.applyPropertyUpdate(event,
							update);
				}
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected AbstractDescriptorBean finishCopy(
				AbstractDescriptorBean copy, boolean includeObsolete,
				List excludeProps) {
			try {
				RoleSecurityProviderBeanImpl copyBean = (RoleSecurityProviderBeanImpl) copy;

				super.finishCopy(copyBean, includeObsolete, excludeProps);

				// Only properties that are set and not excluded by Java property name are copied;
				// the rest keep the copy's defaults.
				if (((excludeProps == null) || (!excludeProps.contains("Description")))
						&& (this.bean.isDescriptionSet())) {
					copyBean.setDescription(this.bean
							.getDescription());
				}

				if (((excludeProps == null) || (!excludeProps.contains("Name")))
						&& (this.bean.isNameSet())) {
					copyBean.setName(this.bean.getName());
				}

				if (((excludeProps == null) || (!excludeProps.contains("RolePredicateTextInputEnabled")))
						&& (this.bean.isRolePredicateTextInputEnabledSet())) {
					copyBean
							.setRolePredicateTextInputEnabled(this.bean
									.getRolePredicateTextInputEnabled());
				}

				return copyBean;
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void inferSubTree(Class type, Object annotation) {
			super.inferSubTree(type, annotation);
		}
	}
}
