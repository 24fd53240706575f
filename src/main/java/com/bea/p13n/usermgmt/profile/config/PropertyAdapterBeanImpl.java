/*
 * Holds the configuration of one property adapter: a name, description, property mapping, EJB JNDI
 * name, creator and remover flags, a credential alias and an array of child adapter property
 * beans. Each property has a fixed index from 0 to 7, and that same index is used by the setters
 * when reporting changes, by the set-state checks, by the Helper for hashing, diffing, copying and
 * applying updates, and by SchemaHelper2 to map XML element names. Adding or removing children
 * always builds a new array and routes it through setAdapterProperties. Removal is refused while
 * other beans still hold resolved references to the child.
 */
package com.bea.p13n.usermgmt.profile.config;

import com.bea.p13n.entitlements.resource.P13nResource;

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
 * Specifies properties that should be passed to a property manager.
 */
public class PropertyAdapterBeanImpl extends AbstractDescriptorBean implements PropertyAdapterBean, Serializable {

	/**
	 * Backing fields for property indices 0 to 7; whether each counts as set is asked by index
	 * through _isSet, so a field holding its default value may still report as set.
	 */
	private String _CredentialAlias;
	private String _Description;
	private String _EjbJndi;
	private boolean _IsCreator;
	private boolean _IsRemover;
	private String _Name;
	private String _PropertyMapping;
	private AdapterPropertyBean[] _AdapterProperties;
	/**
	 * Created in both constructors; getP13nResource delegates to it.
	 */
	private PropertyAdapterCustomizer _customizer;
	/**
	 * Shared by all instances and created on the first _getSchemaHelper2 call.
	 */
	private static SchemaHelper2 _schemaHelper;

	/**
	 * Builds a parentless bean; a checked exception from the customizer is wrapped in
	 * UndeclaredThrowableException and a runtime one passes through unchanged. The customizer
	 * receives this bean before _initializeProperty(-1) resets every field, which leaves
	 * AdapterProperties as an empty array rather than null.
	 */
	public PropertyAdapterBeanImpl() {
		try {
			_customizer = new PropertyAdapterCustomizer(this);
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new UndeclaredThrowableException(e);
			}
		}
		_initializeProperty(-1);
	}

	/**
	 * Same steps as the no-argument constructor, but the base class first attaches the bean to the
	 * given parent at the given property index.
	 */
	public PropertyAdapterBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		try {
			_customizer = new PropertyAdapterCustomizer(this);
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new UndeclaredThrowableException(e);
			}
		}
		_initializeProperty(-1);
	}

	/**
	 * A unique identifier for the property adapter.
	 */
	public String getName() {
		return _Name;
	}

	public boolean isNameSet() {
		return _isSet(0);
	}

	/**
	 * Trims before the emptiness check, so a value of only spaces is checked as an empty string
	 * while null stays null. The change is reported to the base class under index 0, the index
	 * isNameSet and the Helper also use.
	 */
	public void setName(String param0) {
		param0 = (param0 == null) ? null : param0.trim();
		LegalChecks.checkNonEmptyString("Name", param0);
		String _oldVal = _Name;
		_Name = param0;
		_postSet(0, _oldVal, param0);
	}

	/**
	 * A description for this property adapter.
	 */
	public String getDescription() {
		return _Description;
	}

	public boolean isDescriptionSet() {
		return _isSet(1);
	}

	/**
	 * No emptiness check here, unlike Name: a blank value is stored as an empty string after
	 * trimming.
	 */
	public void setDescription(String param0) {
		param0 = (param0 == null) ? null : param0.trim();
		String _oldVal = _Description;
		_Description = param0;
		_postSet(1, _oldVal, param0);
	}

	public String getPropertyMapping() {
		return _PropertyMapping;
	}

	public boolean isPropertyMappingSet() {
		return _isSet(2);
	}

	/**
	 * Same pattern as setName, under index 2.
	 */
	public void setPropertyMapping(String param0) {
		param0 = (param0 == null) ? null : param0.trim();
		LegalChecks.checkNonEmptyString("PropertyMapping", param0);
		String _oldVal = _PropertyMapping;
		_PropertyMapping = param0;
		_postSet(2, _oldVal, param0);
	}

	/**
	 * JNDI name for the PropertyManager EJB bean
	 */
	public String getEjbJndi() {
		return _EjbJndi;
	}

	public boolean isEjbJndiSet() {
		return _isSet(3);
	}

	/**
	 * Same pattern as setName, under index 3.
	 */
	public void setEjbJndi(String param0) {
		param0 = (param0 == null) ? null : param0.trim();
		LegalChecks.checkNonEmptyString("EjbJndi", param0);
		String _oldVal = _EjbJndi;
		_EjbJndi = param0;
		_postSet(3, _oldVal, param0);
	}

	/**
	 * True if the objects managed by this PropertyAdapter support creation.
	 */
	public boolean getIsCreator() {
		return _IsCreator;
	}

	public boolean isIsCreatorSet() {
		return _isSet(4);
	}

	/**
	 * Booleans are neither trimmed nor checked; setting false is still reported under index 4.
	 */
	public void setIsCreator(boolean param0) {
		boolean _oldVal = _IsCreator;
		_IsCreator = param0;
		_postSet(4, _oldVal, param0);
	}

	/**
	 * True if the objects managed by this PropertyAdapter support removal.
	 */
	public boolean getIsRemover() {
		return _IsRemover;
	}

	public boolean isIsRemoverSet() {
		return _isSet(5);
	}

	public void setIsRemover(boolean param0) {
		boolean _oldVal = _IsRemover;
		_IsRemover = param0;
		_postSet(5, _oldVal, param0);
	}

	/**
	 * The alias which identifies a set of credentials in the WebLogic
	 * credential map.
	 */
	public String getCredentialAlias() {
		return _CredentialAlias;
	}

	public boolean isCredentialAliasSet() {
		return _isSet(6);
	}

	/**
	 * Trimmed but not checked for emptiness, like Description; reported under index 6.
	 */
	public void setCredentialAlias(String param0) {
		param0 = (param0 == null) ? null : param0.trim();
		String _oldVal = _CredentialAlias;
		_CredentialAlias = param0;
		_postSet(6, _oldVal, param0);
	}

	/**
	 * Returns a P13nResource that encapsulates the connection to this
	 * PropertyAdapter.
	 */
	public P13nResource getP13nResource(String param0) {
		// Delegates entirely to the customizer created in the constructor.
		return _customizer.getP13nResource(param0);
	}

	/**
	 * Adds the specified property to this property adapter.
	 */
	public void addAdapterProperty(AdapterPropertyBean param0) {
		// The helper's null guard runs before param0 is cast below.
		_getHelper()._ensureNonNull(param0);
		// A bean already held as a child of this bean under index 7 is left alone, so a repeated
		// add does not duplicate it.
		if (((AbstractDescriptorBean) param0).isChildProperty(this, 7)) {
			return;
		}
		AdapterPropertyBean[] _new;
		// An array that was never set gets a one-element array; otherwise the helper extends the
		// current array with param0.
		if (_isSet(7)) {
			_new = (AdapterPropertyBean[]) _getHelper()._extendArray(getAdapterProperties(), AdapterPropertyBean.class, param0);
		} else {
			_new = new AdapterPropertyBean[]{param0};
		}
		try {
			// Goes through setAdapterProperties so the new child is parented and registered there.
			setAdapterProperties(_new);
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new UndeclaredThrowableException(e);
			}
		}
	}

	/**
	 * Returns all AdapterProperty that have been set on this property
	 * adapter.
	 */
	public AdapterPropertyBean[] getAdapterProperties() {
		return _AdapterProperties;
	}

	public boolean isAdapterPropertiesSet() {
		return _isSet(7);
	}

	/**
	 * Removes the specified property from this property adapter.
	 */
	public void removeAdapterProperty(AdapterPropertyBean param0) {
		// Same as destroyAdapterProperty, including its refusal while references remain.
		destroyAdapterProperty(param0);
	}

	public void setAdapterProperties(AdapterPropertyBean[] param0) throws InvalidAttributeValueException {
		// Null becomes an empty array, so the field is never null after this call.
		if (param0 == null) {
			param0 = new AdapterPropertyBeanImpl[0];
		}
		for (int i = 0; i < param0.length; i++) {
			AbstractDescriptorBean child = (AbstractDescriptorBean) param0[i];
			// Only when _setParent returns true is the child registered with the reference manager
			// and passed to _postCreate.
			if (_setParent(child, this, 7)) {
				_getReferenceManager().registerBean(child, false);
				_postCreate(child);
			}
		}
		AdapterPropertyBean[] _oldVal = _AdapterProperties;
		_AdapterProperties = param0;
		_postSet(7, _oldVal, param0);
	}

	/**
	 * Return the AdapterProperty with the given name, or null if no such
	 * AdapterProperty exists.
	 * @param param0 The name of the AdapterProperty to be returned.
	 */
	public AdapterPropertyBean lookupAdapterProperty(String param0) {
		// Linear scan in array order; the first child whose name equals param0 is returned.
		for (Object item : Arrays.asList(_AdapterProperties)) {
			AdapterPropertyBeanImpl bean = (AdapterPropertyBeanImpl) item;
			if (bean.getName().equals(param0)) {
				return bean;
			}
		}
		return null;
	}

	/**
	 * Creates a new AdapterProperty instance with the given name.
	 * @param param0 The name of the new AdapterProperty
	 */
	public AdapterPropertyBean createAdapterProperty(String param0) {
		// The child is built with this bean as parent and index -1, named, then added; if setName
		// rejects the name the exception propagates and nothing is added.
		AdapterPropertyBeanImpl bean = new AdapterPropertyBeanImpl(this, -1);
		try {
			bean.setName(param0);
			addAdapterProperty(bean);
			return bean;
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new UndeclaredThrowableException(e);
			}
		}
	}

	public void destroyAdapterProperty(AdapterPropertyBean param0) {
		try {
			// Confirms param0 can be a child at index 7 before anything is changed.
			_checkIsPotentialChild(param0, 7);
			AdapterPropertyBean[] _old = getAdapterProperties();
			AdapterPropertyBean[] _new = (AdapterPropertyBean[]) _getHelper()._removeElement(_old, AdapterPropertyBean.class, param0);
			// Equal lengths mean param0 was not in the array, so the call returns without
			// destroying anything.
			if (_old.length == _new.length) {
				return;
			}
			_preDestroy((AbstractDescriptorBean) param0);
			try {
				AbstractDescriptorBean ab = (AbstractDescriptorBean) param0;
				if (ab != null) {
					// Order matters: references are checked before unregistering and marking
					// destroyed, and the array is replaced last, so a rejected removal leaves the
					// array as it was.
					List refs = _getReferenceManager().getResolvedReferences(ab);
					if (refs != null && refs.size() > 0) {
						// The rejection reaches the caller either directly or wrapped in
						// UndeclaredThrowableException by the catch blocks below.
						throw new BeanRemoveRejectedException(ab, refs);
					}
					_getReferenceManager().unregisterBean(ab);
					_markDestroyed(ab);
					setAdapterProperties(_new);
				}
			} catch (Exception exx) {
				if (exx instanceof RuntimeException) {
					throw (RuntimeException) exx;
				} else {
					throw new UndeclaredThrowableException(exx);
				}
			}
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new UndeclaredThrowableException(e);
			}
		}
	}

	/**
	 * Name is the key, matching _hasKey and SchemaHelper2.isKey(0).
	 */
	public Object _getKey() {
		return getName();
	}

	/**
	 * Only these three properties are required. The checks ask whether each is set, not what value
	 * it holds; Description, the flags, CredentialAlias and AdapterProperties may stay unset.
	 */
	public void _validate() throws IllegalArgumentException {
		super._validate();
		LegalChecks.checkIsSet("EjbJndi", isEjbJndiSet());
		LegalChecks.checkIsSet("Name", isNameSet());
		LegalChecks.checkIsSet("PropertyMapping", isPropertyMappingSet());
	}

	public boolean _hasKey() {
		return true;
	}

	public boolean _isPropertyAKey(Munger.ReaderEventInfo event) {
		String elementName = event.getElementName();
		// Switching on length means only four-character element names are compared to name; a name
		// element counts as the key only when its xpath matches this bean's name path, and every
		// other element goes to the base class.
		switch (elementName.length()) {
			case 4 :
				if (elementName.equals("name")) {
					return event.compareXpaths(_getPropertyXpath("name"));
				}
				return super._isPropertyAKey(event);
			default :
				return super._isPropertyAKey(event);
		}
	}

	/**
	 * For indices 0 to 7, _initializeProperty restores the field default and returns true, so only
	 * the set flag is cleared here; any other index goes to the base class.
	 */
	protected void _unSet(int propIndex) {
		if (!_initializeProperty(propIndex)) {
			super._unSet(propIndex);
		} else {
			_markSet(propIndex, false);
		}
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	/**
	 * Per-bean helper that maps property names to indices, lists children, hashes, diffs, copies
	 * and applies updates for the bean it was created with.
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper {
		private PropertyAdapterBeanImpl bean;

		protected Helper(PropertyAdapterBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		/**
		 * Must stay in step with getPropertyIndex, the setters' _postSet indices and
		 * _initializeProperty.
		 */
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
				case 0 :
					return "Name";
				case 1 :
					return "Description";
				case 2 :
					return "PropertyMapping";
				case 3 :
					return "EjbJndi";
				case 4 :
					return "IsCreator";
				case 5 :
					return "IsRemover";
				case 6 :
					return "CredentialAlias";
				case 7 :
					return "AdapterProperties";
			}
			return super.getPropertyName(propIndex);
		}

		/**
		 * Reverse of getPropertyName; unknown names fall to the base class.
		 */
		public int getPropertyIndex(String propName) {
			if (propName.equals("AdapterProperties")) {
				return 7;
			}
			if (propName.equals("CredentialAlias")) {
				return 6;
			}
			if (propName.equals("Description")) {
				return 1;
			}
			if (propName.equals("EjbJndi")) {
				return 3;
			}
			if (propName.equals("IsCreator")) {
				return 4;
			}
			if (propName.equals("IsRemover")) {
				return 5;
			}
			if (propName.equals("Name")) {
				return 0;
			}
			if (propName.equals("PropertyMapping")) {
				return 2;
			}
			return super.getPropertyIndex(propName);
		}

		/**
		 * Adapter properties are the only children this bean reports.
		 */
		public Iterator getChildren() {
			List iterators = new ArrayList();
			iterators.add(new ArrayIterator(bean.getAdapterProperties()));
			return new CombinedIterator(iterators);
		}

		/**
		 * Builds one string from the base value, the XOR of all child hashes and each set property
		 * as its name followed by its value, then feeds its bytes to crc. XOR makes the child part
		 * independent of child order. For example, with zero base and child values and only Name
		 * set to "a", the string is "Namea". Unset properties add nothing, so an unset Description
		 * and one set explicitly give different strings.
		 */
		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buf = new StringBuffer();
				long superValue = super.computeHashValue(crc);
				if (superValue != 0) {
					buf.append(String.valueOf(superValue));
				}
				long childValue = 0;
				for (int i = 0; i < bean.getAdapterProperties().length; i++) {
					childValue ^= computeChildHashValue(bean.getAdapterProperties()[i]);
				}
				if (childValue != 0) {
					buf.append(String.valueOf(childValue));
				}
				if (bean.isCredentialAliasSet()) {
					buf.append("CredentialAlias");
					buf.append(String.valueOf(bean.getCredentialAlias()));
				}
				if (bean.isDescriptionSet()) {
					buf.append("Description");
					buf.append(String.valueOf(bean.getDescription()));
				}
				if (bean.isEjbJndiSet()) {
					buf.append("EjbJndi");
					buf.append(String.valueOf(bean.getEjbJndi()));
				}
				if (bean.isIsCreatorSet()) {
					buf.append("IsCreator");
					buf.append(String.valueOf(bean.getIsCreator()));
				}
				if (bean.isIsRemoverSet()) {
					buf.append("IsRemover");
					buf.append(String.valueOf(bean.getIsRemover()));
				}
				if (bean.isNameSet()) {
					buf.append("Name");
					buf.append(String.valueOf(bean.getName()));
				}
				if (bean.isPropertyMappingSet()) {
					buf.append("PropertyMapping");
					buf.append(String.valueOf(bean.getPropertyMapping()));
				}
				crc.update(buf.toString().getBytes());
				return crc.getValue();
			} catch (Exception e) {
				// This catch takes runtime exceptions too, so any failure while hashing surfaces
				// as an AssertionError.
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void computeDiff(AbstractDescriptorBean proposedBean) {
			try {
				// Each property is compared with the proposed bean's value, and children go
				// through computeChildDiff; the final argument is true only for Description.
				super.computeDiff(proposedBean);
				PropertyAdapterBeanImpl otherTyped = (PropertyAdapterBeanImpl) proposedBean;
				computeChildDiff("AdapterProperties", bean.getAdapterProperties(), otherTyped.getAdapterProperties(), false);
				computeDiff("CredentialAlias", bean.getCredentialAlias(), otherTyped.getCredentialAlias(), false);
				computeDiff("Description", bean.getDescription(), otherTyped.getDescription(), true);
				computeDiff("EjbJndi", bean.getEjbJndi(), otherTyped.getEjbJndi(), false);
				computeDiff("IsCreator", bean.getIsCreator(), otherTyped.getIsCreator(), false);
				computeDiff("IsRemover", bean.getIsRemover(), otherTyped.getIsRemover(), false);
				computeDiff("Name", bean.getName(), otherTyped.getName(), false);
				computeDiff("PropertyMapping", bean.getPropertyMapping(), otherTyped.getPropertyMapping(), false);
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				PropertyAdapterBeanImpl source = (PropertyAdapterBeanImpl) event.getSourceBean();
				PropertyAdapterBeanImpl proposed = (PropertyAdapterBeanImpl) event.getProposedBean();
				String propName = update.getPropertyName();
				int updateType = update.getUpdateType();
				// Derived updates are skipped entirely.
				if (update.isDerivedUpdate()) {
					return;
				}
				if (propName.equals("AdapterProperties")) {
					// updateType 2 takes the add path and 3 the remove path; any other type for
					// AdapterProperties raises an AssertionError.
					if (updateType == 2) {
						// The update's added object is swapped for createCopy's result, and that
						// object, not the proposed bean's original, is what gets added to source.
						update.resetAddedObject(createCopy((AbstractDescriptorBean) update.getAddedObject()));
						source.addAdapterProperty((AdapterPropertyBean) update.getAddedObject());
					} else if (updateType == 3) {
						source.removeAdapterProperty((AdapterPropertyBean) update.getRemovedObject());
					} else {
						throw new AssertionError("Invalid type: " + updateType);
					}
					// Index 7 is unset only when the list ended up empty and the update is an
					// unset update.
					if (source.getAdapterProperties() == null || source.getAdapterProperties().length == 0) {
						source._conditionalUnset(update.isUnsetUpdate(), 7);
					}
				} else if (propName.equals("CredentialAlias")) {
					// Scalars take the proposed value through the normal setter, so trimming and
					// emptiness checks run again before the conditional unset.
					source.setCredentialAlias(proposed.getCredentialAlias());
					source._conditionalUnset(update.isUnsetUpdate(), 6);
				} else if (propName.equals("Description")) {
					source.setDescription(proposed.getDescription());
					source._conditionalUnset(update.isUnsetUpdate(), 1);
				} else if (propName.equals("EjbJndi")) {
					source.setEjbJndi(proposed.getEjbJndi());
					source._conditionalUnset(update.isUnsetUpdate(), 3);
				} else if (propName.equals("IsCreator")) {
					source.setIsCreator(proposed.getIsCreator());
					source._conditionalUnset(update.isUnsetUpdate(), 4);
				} else if (propName.equals("IsRemover")) {
					source.setIsRemover(proposed.getIsRemover());
					source._conditionalUnset(update.isUnsetUpdate(), 5);
				} else if (propName.equals("Name")) {
					source.setName(proposed.getName());
					source._conditionalUnset(update.isUnsetUpdate(), 0);
				} else if (propName.equals("PropertyMapping")) {
					source.setPropertyMapping(proposed.getPropertyMapping());
					source._conditionalUnset(update.isUnsetUpdate(), 2);
				} else {
					super.applyPropertyUpdate(event, update);
				}
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
			try {
				PropertyAdapterBeanImpl copy = (PropertyAdapterBeanImpl) initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				// Children are copied only when the copy has none set yet, and each child is
				// copied through createCopy rather than shared.
				if ((excludeProps == null || !excludeProps.contains("AdapterProperties")) && bean.isAdapterPropertiesSet() && !copy._isSet(7)) {
					AdapterPropertyBean[] o = bean.getAdapterProperties();
					AdapterPropertyBean[] c = new AdapterPropertyBean[o.length];
					for (int i = 0; i < c.length; i++) {
						c[i] = (AdapterPropertyBean) createCopy((AbstractDescriptorBean) o[i], includeObsolete);
					}
					copy.setAdapterProperties(c);
				}
				// Scalar properties are copied only if set here and not excluded, going through
				// the setters so strings are trimmed and checked again.
				if ((excludeProps == null || !excludeProps.contains("CredentialAlias")) && bean.isCredentialAliasSet()) {
					copy.setCredentialAlias(bean.getCredentialAlias());
				}
				if ((excludeProps == null || !excludeProps.contains("Description")) && bean.isDescriptionSet()) {
					copy.setDescription(bean.getDescription());
				}
				if ((excludeProps == null || !excludeProps.contains("EjbJndi")) && bean.isEjbJndiSet()) {
					copy.setEjbJndi(bean.getEjbJndi());
				}
				if ((excludeProps == null || !excludeProps.contains("IsCreator")) && bean.isIsCreatorSet()) {
					copy.setIsCreator(bean.getIsCreator());
				}
				if ((excludeProps == null || !excludeProps.contains("IsRemover")) && bean.isIsRemoverSet()) {
					copy.setIsRemover(bean.getIsRemover());
				}
				if ((excludeProps == null || !excludeProps.contains("Name")) && bean.isNameSet()) {
					copy.setName(bean.getName());
				}
				if ((excludeProps == null || !excludeProps.contains("PropertyMapping")) && bean.isPropertyMappingSet()) {
					copy.setPropertyMapping(bean.getPropertyMapping());
				}
				return copy;
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void inferSubTree(Class clazz, Object annotation) {
			// After the base class, recurses into each adapter property.
			super.inferSubTree(clazz, annotation);
			inferSubTree(bean.getAdapterProperties(), clazz, annotation);
		}
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	// Resets one property to its default, or all of them (falling through) for a negative index.
	private boolean _initializeProperty(int propIndex) {
		// A negative index enters the switch at case 7 and falls through every case in the order
		// 7, 6, 1, 3, 4, 5, 0, 2, resetting all eight fields, then returns true. A single index
		// from 0 to 7 resets only that field and returns true; for example, index 3 sets _EjbJndi
		// to null. Any other non-negative index hits default and returns false, which makes _unSet
		// defer to the base class.
		boolean resetAll = propIndex < 0;
		if (resetAll) {
			propIndex = 7;
		}
		try {
			switch (propIndex) {
				case 7 :
					_AdapterProperties = new AdapterPropertyBean[0];
					if (!resetAll) {
						return true;
					}
				case 6 :
					_CredentialAlias = null;
					if (!resetAll) {
						return true;
					}
				case 1 :
					_Description = null;
					if (!resetAll) {
						return true;
					}
				case 3 :
					_EjbJndi = null;
					if (!resetAll) {
						return true;
					}
				case 4 :
					_IsCreator = false;
					if (!resetAll) {
						return true;
					}
				case 5 :
					_IsRemover = false;
					if (!resetAll) {
						return true;
					}
				case 0 :
					_Name = null;
					if (!resetAll) {
						return true;
					}
				case 2 :
					_PropertyMapping = null;
					if (!resetAll) {
						return true;
					}
					break;
				default :
					break;
			}
			return resetAll;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}
	}

	/**
	 * Maps XML element names to property indices and back, and reports which index holds an array
	 * of beans, which indices are configurable and which one is the key.
	 */
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {

		public int getPropertyIndex(String elementName) {
			// Length narrows the candidates before equals runs; for example, "is-remover" has
			// length 10, is compared with is-creator and then is-remover, and returns 5. Names
			// that match nothing fall to the base class.
			switch (elementName.length()) {
				case 4 :
					if (elementName.equals("name")) {
						return 0;
					}
					break;
				case 8 :
					if (elementName.equals("ejb-jndi")) {
						return 3;
					}
					break;
				case 10 :
					if (elementName.equals("is-creator")) {
						return 4;
					}
					if (elementName.equals("is-remover")) {
						return 5;
					}
					break;
				case 11 :
					if (elementName.equals("description")) {
						return 1;
					}
					break;
				case 16 :
					if (elementName.equals("adapter-property")) {
						return 7;
					}
					if (elementName.equals("credential-alias")) {
						return 6;
					}
					if (elementName.equals("property-mapping")) {
						return 2;
					}
					break;
				default :
					break;
			}
			return super.getPropertyIndex(elementName);
		}

		public SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
				case 7 :
					// A new child schema helper is returned on every call.
					return new AdapterPropertyBeanImpl.SchemaHelper2();
			}
			return super.getSchemaHelper(propIndex);
		}

		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 0 :
					return "name";
				case 1 :
					return "description";
				case 2 :
					return "property-mapping";
				case 3 :
					return "ejb-jndi";
				case 4 :
					return "is-creator";
				case 5 :
					return "is-remover";
				case 6 :
					return "credential-alias";
				case 7 :
					return "adapter-property";
			}
			return super.getElementName(propIndex);
		}

		public boolean isArray(int propIndex) {
			switch (propIndex) {
				case 7 :
					return true;
			}
			return super.isArray(propIndex);
		}

		public boolean isBean(int propIndex) {
			switch (propIndex) {
				case 7 :
					return true;
			}
			return super.isBean(propIndex);
		}

		public boolean isConfigurable(int propIndex) {
			// Every index except Name is listed as configurable here; index 0 is left to the base
			// class.
			switch (propIndex) {
				case 1 :
					return true;
				case 2 :
					return true;
				case 3 :
					return true;
				case 4 :
					return true;
				case 5 :
					return true;
				case 6 :
					return true;
				case 7 :
					return true;
			}
			return super.isConfigurable(propIndex);
		}

		public boolean isKey(int propIndex) {
			switch (propIndex) {
				case 0 :
					return true;
			}
			return super.isKey(propIndex);
		}

		public boolean hasKey() {
			return true;
		}

		public String[] getKeyElementNames() {
			// The single key element is name, matching isKey(0).
			List result = new ArrayList();
			result.add("name");
			return (String[]) result.toArray(new String[0]);
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		return null;
	}

	public String _getElementName(int propIndex) {
		// Element names come from the shared static schema helper.
		return _getSchemaHelper2().getElementName(propIndex);
	}

	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/p13n/90/p13n-profile-config";
	}

	public SchemaHelper _getSchemaHelper2() {
		// Created on first use and then kept for every instance.
		if (_schemaHelper == null) {
			_schemaHelper = new SchemaHelper2();
		}
		return _schemaHelper;
	}
}
