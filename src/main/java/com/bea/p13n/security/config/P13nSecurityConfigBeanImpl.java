/*
 * Holds the root of a configuration bean tree. The tree has a trimmed description, at most one
 * authentication hierarchy child bean, and two arrays of child provider beans, one for
 * authentication and one for role providers. Each property has a fixed index: 0 description, 1
 * hierarchy, 2 authentication providers, 3 role providers. The setters, the _isSet/_postSet/_unSet
 * calls, SchemaHelper2 and Helper all use these same indexes. When set, child beans are attached
 * with _setParent, registered with the reference manager and passed to _postCreate. The destroy
 * paths refuse removal while resolved references to the child exist. SchemaHelper2 maps XML
 * element names to indexes, and Helper maps Java property names, walks children, hashes, diffs,
 * applies update events and finishes copies.
 */
package com.bea.p13n.security.config;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanAlreadyExistsException;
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

/**
 * Configuration bean for the p13n Security subsystem.
 *
 */
public class P13nSecurityConfigBeanImpl extends AbstractDescriptorBean 
	implements P13nSecurityConfigBean, Serializable
{
	/**
	 * Property index 0. Stored already trimmed by setDescription; null when never set or after
	 * _unSet(0).
	 */
	private String _Description;
	/**
	 * Property index 1; a single child bean, null when absent.
	 */
	private AtnHierarchyBean _AtnHierarchy;
	/**
	 * Property index 2. _initializeProperty starts it as an empty array and
	 * setAtnSecurityProviders turns null into an empty array, so the getter returns a non-null
	 * array on these paths.
	 */
	private AtnSecurityProviderBean[] _AtnSecurityProviders;
	/**
	 * Property index 3, kept non-null the same way as the authentication provider array.
	 */
	private RoleSecurityProviderBean[] _RoleSecurityProviders;
	/**
	 * Static, so one instance is created lazily by _getSchemaHelper2 and shared by every bean of
	 * this class.
	 */
	private static SchemaHelper2 _schemaHelper;

	/**
	 * Root constructor: no parent bean. _initializeProperty(-1) resets all four fields to null,
	 * null and two empty arrays.
	 */
	public P13nSecurityConfigBeanImpl() {
		_initializeRootBean(getDescriptor());
		_initializeProperty(-1);
	}

	/**
	 * Constructor for a bean nested under a parent at the given property index; it resets fields
	 * the same way as the root constructor.
	 */
	public P13nSecurityConfigBeanImpl(DescriptorBean parent, 
		int propIndex) 
	{
		super(parent, propIndex);
		_initializeRootBean(getDescriptor());
		_initializeProperty(-1);
	}

	
	/**
	 *
	 * @return  a description of this p13n Security configuration.
	 */
	public String getDescription() {
		return _Description;
	}
	
	public boolean isDescriptionSet() {
		return _isSet(0);
	}

	
	/**
	 * Trims before storing, so "  main  " is stored as "main"; null is stored as null. The old and
	 * new values go to _postSet for index 0.
	 */
	public void setDescription(String description) {
		String newValue = description;
		if (newValue != null) {
			newValue = newValue.trim();
		}
		String oldValue = _Description;
		_Description = newValue;
		_postSet(0, oldValue, newValue);
	}
	
	
	/**
	 *
	 * @return the Authentication hierarchy used by this p13n Security subsystem.
	 */
	public AtnHierarchyBean getAtnHierarchy() {
		return _AtnHierarchy;
	}
	
	public boolean isAtnHierarchySet() {
		return _isSet(1);
	}

	
	/**
	 * A second, different hierarchy is rejected with BeanAlreadyExistsException. Passing the
	 * current instance again or null is allowed. To swap hierarchies, call destroyAtnHierarchy
	 * first. Registration and _postCreate run only when _setParent returns true for index 1.
	 */
	public void setAtnHierarchy(AtnHierarchyBean hierarchy)
		throws InvalidAttributeValueException {
		if (hierarchy != null && getAtnHierarchy() != null && hierarchy != getAtnHierarchy()) {
			throw new BeanAlreadyExistsException(getAtnHierarchy() + " has already been created");
		}
		if (hierarchy != null) {
			AbstractDescriptorBean abstractHierarchy = (AbstractDescriptorBean) hierarchy;
			if (_setParent(abstractHierarchy, this, 1)) {
				_getReferenceManager().registerBean(abstractHierarchy, false);
				_postCreate(abstractHierarchy);
			}
		}
		AtnHierarchyBean oldValue = _AtnHierarchy;
		_AtnHierarchy = hierarchy;
		_postSet(1, oldValue, hierarchy);
	}


	/**
	 * The new child gets propIndex -1 and this bean as parent. Runtime exceptions pass through,
	 * and checked ones are wrapped in UndeclaredThrowableException.
	 */
	public AtnHierarchyBean createAtnHierarchy() {
		AtnHierarchyBeanImpl hierarchy = new AtnHierarchyBeanImpl(this, -1);
		try {
			setAtnHierarchy(hierarchy);
			return hierarchy;
		}
		catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
	}


	/**
	 * Does nothing when no hierarchy exists. Removal fails with BeanRemoveRejectedException while
	 * any resolved reference to the hierarchy remains. The order is unregister, mark destroyed,
	 * then setAtnHierarchy(null), which passes the duplicate check because the argument is null.
	 * Last, _unSet(1) clears the field through _initializeProperty and drops the set flag.
	 */
	public void destroyAtnHierarchy() {
		try {
			AbstractDescriptorBean abstractHierarchy = (AbstractDescriptorBean) _AtnHierarchy;
			if (abstractHierarchy == null) {
				return;
			}
			List refs = _getReferenceManager().getResolvedReferences(abstractHierarchy);
			if (refs != null && refs.size() > 0) {
				throw new BeanRemoveRejectedException(abstractHierarchy, refs);
			}
			_getReferenceManager().unregisterBean(abstractHierarchy);
			_markDestroyed(abstractHierarchy);
			setAtnHierarchy(null);
			_unSet(1);
		} catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
	}


	/**
	 * Adds a configuration for an Authentication Security Provider that this p13n
	 * Security subsystem will use.
	 */
	public void addAtnSecurityProvider(AtnSecurityProviderBean provider) {
		// Null is rejected by _ensureNonNull. A provider that is already a child at index 2
		// returns early, so adding the same bean twice leaves one entry. While index 2 is unset, a
		// new one-element array replaces the default empty array. Once it is set, _extendArray
		// appends, so two adds give a two-element array.
		_getHelper()._ensureNonNull(provider);
		if (((AbstractDescriptorBean) provider).isChildProperty(this, 2)) { 
			return;
		}
		AtnSecurityProviderBean[] providers = null;
		if (_isSet(2)) {
			Object current = getAtnSecurityProviders();
			providers = (AtnSecurityProviderBean[]) _getHelper()._extendArray(current, AtnSecurityProviderBean.class, provider);
		} else {
			providers = new AtnSecurityProviderBean[] { provider };
		}
		try {
			setAtnSecurityProviders(providers);
		}
		catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
	}


	/**
	 *
	 * @return all configured Authentication Security Providers used by this p13n Security subsystem.
	 */
	public AtnSecurityProviderBean[] getAtnSecurityProviders() {
		return _AtnSecurityProviders;
	}
	
	public boolean isAtnSecurityProvidersSet() {
		return _isSet(2);
	}

	/**
	 * Removes the Authentication Security Provider from the list used by this
	 * p13n Security subsystem.
	 */
	public void removeAtnSecurityProvider(AtnSecurityProviderBean provider) {
		destroyAtnSecurityProvider(provider);
	}

	
	/**
	 * Null becomes an empty array. Each element is parented to index 2 and, when _setParent
	 * returns true, registered and post-created. The whole array is replaced; elements dropped
	 * from the old array are not unregistered here, so destroyAtnSecurityProvider does that before
	 * it calls this setter.
	 */
	public void setAtnSecurityProviders(AtnSecurityProviderBean[] providers)
		throws InvalidAttributeValueException {
		if (providers == null) {
			providers = new AtnSecurityProviderBeanImpl[0];
		}
		for(int i = 0; i < providers.length; i++) {
			AbstractDescriptorBean abstractProvider = (AbstractDescriptorBean) providers[i];
			if (_setParent(abstractProvider, this, 2)) {
				_getReferenceManager().registerBean(abstractProvider, false);
				_postCreate(abstractProvider);
			}
		}
		AtnSecurityProviderBean[] oldValue = _AtnSecurityProviders;
		_AtnSecurityProviders = providers;
		_postSet(2, oldValue, providers);
	}


	/**
	 * Returns the Authentication Security Provider Bean whose name matches the argument.
	 *
	 * @return  the SecurityProvider bean with name placed in the parameter.
	 */
	public AtnSecurityProviderBean lookupAtnSecurityProvider(String name) {
		// Linear scan that returns the first bean whose name equals the argument, or null if none
		// does. A null argument never matches. Each element is cast to AtnSecurityProviderBeanImpl
		// and has getName() called on it, so elements must be that class and carry a non-null
		// name.
		Object[] elements = _AtnSecurityProviders;
		List list = Arrays.asList(elements);
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			AtnSecurityProviderBeanImpl bean = (AtnSecurityProviderBeanImpl) iter.next();
			if (bean.getName().equals(name)) {
				return bean;
			}
		}
		return null;
	}


	/**
	 * Destroys the bean from the list of configured Authentication Security Provider objects.
	 */
	public void destroyAtnSecurityProvider(AtnSecurityProviderBean provider) {
		// _checkIsPotentialChild runs first, before the array is touched.
		try {
			_checkIsPotentialChild(provider, 2);
			AtnSecurityProviderBean[] current = getAtnSecurityProviders();
			AtnSecurityProviderBean[] remaining = (AtnSecurityProviderBean[]) _getHelper()._removeElement(current, AtnSecurityProviderBean.class, provider);
			// Equal lengths mean the provider was not in the array, so the call returns silently
			// and nothing is destroyed.
			if (current.length == remaining.length) {
				return;
			}
			// _preDestroy runs before the reference check. If references exist, the exception is
			// thrown after _preDestroy but before the array is replaced, so the provider stays in
			// the list.
			_preDestroy((AbstractDescriptorBean) provider);
			try {
				AbstractDescriptorBean abstractProvider = (AbstractDescriptorBean) provider;
				if (abstractProvider != null) {
					List refs = _getReferenceManager().getResolvedReferences(abstractProvider);
					if (refs != null && refs.size() > 0) {
						throw new BeanRemoveRejectedException(abstractProvider, refs);
					}
					_getReferenceManager().unregisterBean(abstractProvider);
					_markDestroyed(abstractProvider);
					// The shortened array is stored only after unregistering and marking
					// destroyed. For example, removing b from [a, b, c] stores [a, c].
					setAtnSecurityProviders(remaining);
				}
			} catch (Exception e) {
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new UndeclaredThrowableException(e);
			}
		} catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
	}
	
	/**
	 * The name is set before adding, so lookupAtnSecurityProvider(name) finds the new bean as soon
	 * as this returns.
	 */
	public AtnSecurityProviderBean createAtnSecurityProvider(String name) {
		AtnSecurityProviderBeanImpl provider = new AtnSecurityProviderBeanImpl(this, -1);
		try {
			provider.setName(name);
			addAtnSecurityProvider(provider);
			return provider;
		}
		catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
	}



	/**
	 * Adds a configuration for a Role Security Provider that this p13n
	 * Security subsystem will use.
	 */
	public void addRoleSecurityProvider(RoleSecurityProviderBean provider) {
		// Same rules as addAtnSecurityProvider, applied to index 3: null rejected, an existing
		// child ignored, and the first add builds a one-element array.
		_getHelper()._ensureNonNull(provider);
		if (((AbstractDescriptorBean) provider).isChildProperty(this, 3)) { 
			return;
		}
		RoleSecurityProviderBean[] providers = null;
		if (_isSet(3)) {
			Object current = getRoleSecurityProviders();
			providers = (RoleSecurityProviderBean[]) _getHelper()._extendArray(current, RoleSecurityProviderBean.class, provider);
		} else {
			providers = new RoleSecurityProviderBean[] { provider };
		}
		try {
			setRoleSecurityProviders(providers);
		}
		catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
	}


	/**
	 *
	 * @return all configured Role Security Providers used by this p13n Security subsystem.
	 */
	public RoleSecurityProviderBean[] getRoleSecurityProviders() {
		return _RoleSecurityProviders;
	}
	
	public boolean isRoleSecurityProvidersSet() {
		return _isSet(3);
	}

	/**
	 * Removes the Role Security Provider from the list used by this
	 * p13n Security subsystem.
	 */
	public void removeRoleSecurityProvider(RoleSecurityProviderBean provider) {
		// Delegates to destroy, so the bean is unregistered and marked destroyed.
		destroyRoleSecurityProvider(provider);
	}

	
	/**
	 * Same as setAtnSecurityProviders, for index 3. Null becomes empty, each element is parented
	 * and registered, and old elements are not unregistered here.
	 */
	public void setRoleSecurityProviders(RoleSecurityProviderBean[] providers)
		throws InvalidAttributeValueException {
		if (providers == null) {
			providers = new RoleSecurityProviderBeanImpl[0];
		}
		for(int i = 0; i < providers.length; i++) {
			AbstractDescriptorBean abstractProvider = (AbstractDescriptorBean) providers[i];
			if (_setParent(abstractProvider, this, 3)) {
				_getReferenceManager().registerBean(abstractProvider, false);
				_postCreate(abstractProvider);
			}
		}
		RoleSecurityProviderBean[] oldValue = _RoleSecurityProviders;
		_RoleSecurityProviders = providers;
		_postSet(3, oldValue, providers);
	}


	/**
	 * Returns the Role Security Provider Bean whose name matches the argument.
	 *
	 * @return  the SecurityProvider bean with name placed in the parameter.
	 */
	public RoleSecurityProviderBean lookupRoleSecurityProvider(String name) {
		// First name match or null. Elements must be RoleSecurityProviderBeanImpl with non-null
		// names.
		Object[] elements = _RoleSecurityProviders;
		List list = Arrays.asList(elements);
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			RoleSecurityProviderBeanImpl bean = (RoleSecurityProviderBeanImpl) iter.next();
			if (bean.getName().equals(name)) {
				return bean;
			}
		}
		return null;
	}


	/**
	 * Destroys the bean from the list of configured Role bean objects.
	 */
	public void destroyRoleSecurityProvider(RoleSecurityProviderBean provider) {
		// Mirrors destroyAtnSecurityProvider for index 3. A provider not in the array returns
		// silently, and existing references block removal after _preDestroy.
		try {
			_checkIsPotentialChild(provider, 3);
			RoleSecurityProviderBean[] current = getRoleSecurityProviders();
			RoleSecurityProviderBean[] remaining = (RoleSecurityProviderBean[]) _getHelper()._removeElement(current, RoleSecurityProviderBean.class, provider);
			if (current.length == remaining.length) {
				return;
			}
			_preDestroy((AbstractDescriptorBean) provider);
			try {
				AbstractDescriptorBean abstractProvider = (AbstractDescriptorBean) provider;
				if (abstractProvider != null) {
					List refs = _getReferenceManager().getResolvedReferences(abstractProvider);
					if (refs != null && refs.size() > 0) {
						throw new BeanRemoveRejectedException(abstractProvider, refs);
					}
					_getReferenceManager().unregisterBean(abstractProvider);
					_markDestroyed(abstractProvider);
					setRoleSecurityProviders(remaining);
				}
			} catch (Exception e) {
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new UndeclaredThrowableException(e);
			}
		} catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
	}
	
	/**
	 * Sets the name before adding so lookup by that name works immediately.
	 */
	public RoleSecurityProviderBean createRoleSecurityProvider(String name) {
		RoleSecurityProviderBeanImpl provider = new RoleSecurityProviderBeanImpl(this, -1);
		try {
			provider.setName(name);
			addRoleSecurityProvider(provider);
			return provider;
		}
		catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
	}




	public Object _getKey() {
		return super._getKey();
	}

	
	public void _validate() throws IllegalArgumentException {
		super._validate();
	}
	

	/**
	 * For indexes 0–3, _initializeProperty resets the field to its default and returns true, so
	 * only the set flag is cleared here. Any other index returns false and is handled by the base
	 * class.
	 */
	protected void _unSet(int property) {
		if (! _initializeProperty(property))
			super._unSet(property);
		else {
			_markSet(property, false);
		}
	}

	
	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}
	
	/**
	 * With -1 the switch starts at case 0. Each case skips its break and falls through to default,
	 * which returns true. With one index, only that field is reset and the break leads to return
	 * true. For example, 2 resets the authentication provider array to empty. An unknown index
	 * such as 7 hits default and returns false.
	 */
	private boolean _initializeProperty(int property) {
		boolean all = (property == -1);
		// with -1 every property is reset by falling through all cases
		try {
			switch (all ? 0 : property) {
				case 0:
					_Description = null;
					if (! all) {
						break;
					}
				case 1:
					_AtnHierarchy = null;
					if (! all) {
						break;
					}
				case 2:
					_AtnSecurityProviders = new AtnSecurityProviderBean[0];
					if (! all) {
						break;
					}
				case 3:
					_RoleSecurityProviders = new RoleSecurityProviderBean[0];
					if (! all) {
						break;
					}
				default:
					return all;
			}
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (Exception e) {
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}
		return true;
	}

	
	public Munger.SchemaHelper _getSchemaHelper() {
		return null;
	}

	
	/**
	 * Delegates to the shared SchemaHelper2. For example, 2 gives "atn-security-provider".
	 */
	public String _getElementName(int propIndex) {
		return this._getSchemaHelper2().getElementName(propIndex);
	}


	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/p13n/90/p13n-security-config";
	}
	
	
	/**
	 * Lazy initialisation of the static helper on first use.
	 */
	public SchemaHelper _getSchemaHelper2() {
		if (_schemaHelper == null) {
			_schemaHelper = new SchemaHelper2();
		}
		return _schemaHelper;
	}
	
	
	/**
	 * Maps between XML element names and the four property indexes, and gives child schema helpers
	 * for the bean-valued ones.
	 */
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {

		/**
		 * Switches on length first so only one candidate string is compared. For example,
		 * "atn-hierarchy" has length 13 and yields 1. Any other name, including one of matching
		 * length, goes to the superclass.
		 */
		public int getPropertyIndex(String propName) {
			switch (propName.length()) {
				case 11:
					if (propName.equals("description")) 
						return 0;
					break;
				case 13:
					if (propName.equals("atn-hierarchy")) 
						return 1;
					break;
				case 21:
					if (propName.equals("atn-security-provider")) 
						return 2;
					break;
				case 22:
					if (propName.equals("role-security-provider")) 
						return 3;
					break;
			}
			return super.getPropertyIndex(propName);
		}


		/**
		 * Only the bean properties 1–3 have child helpers here. Index 0 and unknown indexes go to
		 * the superclass.
		 */
		public SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
				case 1:
					return new AtnHierarchyBeanImpl.SchemaHelper2();
				case 2:
					return new AtnSecurityProviderBeanImpl.SchemaHelper2();
				case 3:
					return new RoleSecurityProviderBeanImpl.SchemaHelper2();
			}
			return super.getSchemaHelper(propIndex);
		}

		public String getRootElementName() {
			return "p13n-security-config";
		}


		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 0:
					return "description";
				case 1:
					return "atn-hierarchy";
				case 2:
					return "atn-security-provider";
				case 3:
					return "role-security-provider";
				default:
					return super.getElementName(propIndex);
			}
		}


		/**
		 * Only the two provider lists (2 and 3) are repeated elements; the description and the
		 * hierarchy are single.
		 */
		public boolean isArray(int propIndex) {
			switch (propIndex) {
				case 2:
					return true;
				case 3:
					return true;
				default:
					return super.isArray(propIndex);
			}
		}


		/**
		 * Indexes 1–3 hold child beans; index 0 is a plain string value.
		 */
		public boolean isBean(int propIndex) {
			switch (propIndex) {
				case 1:
					return true;
				case 2:
					return true;
				case 3:
					return true;
				default:
					return super.isBean(propIndex);
			}
		}


		/**
		 * All four properties report true here; other indexes defer to the superclass.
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
				default:
					return super.isConfigurable(propIndex);
			}
		}


	}
	
	
	/**
	 * Per-bean helper that the base class obtains through _createHelper. It reads this bean's
	 * properties by their Java property names.
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper {
		private P13nSecurityConfigBeanImpl bean;

		protected Helper(P13nSecurityConfigBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}
		
		
		/**
		 * Java-style property names for the same indexes that SchemaHelper2 names in XML form.
		 */
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
				case 0:
					return "Description";
				case 1:
					return "AtnHierarchy";
				case 2:
					return "AtnSecurityProviders";
				case 3:
					return "RoleSecurityProviders";
				default:
					return super.getPropertyName(propIndex);
			}
		}


		/**
		 * The names are distinct, so the order of the checks does not change the result.
		 */
		public int getPropertyIndex(String propName) {
			if (propName.equals("AtnHierarchy")) 
				return 1;
			if (propName.equals("AtnSecurityProviders")) 
				return 2;
			if (propName.equals("Description")) 
				return 0;
			if (propName.equals("RoleSecurityProviders")) 
				return 3;
			return super.getPropertyIndex(propName);
		}


		/**
		 * Children come out in this order: the hierarchy (only when present), then authentication
		 * providers, then role providers. The provider arrays are wrapped directly, which relies
		 * on them being non-null.
		 */
		public Iterator getChildren() {
			List result = new ArrayList();
			if (bean.getAtnHierarchy() != null) {
				result.add(new ArrayIterator(new AtnHierarchyBean[] { bean.getAtnHierarchy() }));
			}
			result.add(new ArrayIterator(bean.getAtnSecurityProviders()));
			result.add(new ArrayIterator(bean.getRoleSecurityProviders()));
			return new CombinedIterator(result);
		}


		/**
		 * Concatenates decimal strings of the super hash, the hierarchy hash and an XOR of each
		 * provider list, plus "Description" and its value only when set. Zero parts are skipped.
		 * XOR makes each list's part independent of order, so [a, b] and [b, a] give the same
		 * value. Two children with equal hashes cancel to 0 and are left out. The string's bytes,
		 * in the platform default charset, are fed to the CRC32 and its value is returned.
		 */
		protected long computeHashValue(java.util.zip.CRC32 c) {
			try {
				StringBuffer buf = new StringBuffer();
				long superValue = super.computeHashValue(c);
				if (superValue != 0L) {
					buf.append(String.valueOf(superValue));
				}
				long child = computeChildHashValue(bean.getAtnHierarchy()); 
				if (child != 0L) {
					buf.append(String.valueOf(child));
				}
				long AtnSecurityProvidersValue = 0L;
				for (int i = 0; i < bean.getAtnSecurityProviders().length; i++)
					AtnSecurityProvidersValue ^= computeChildHashValue(bean.getAtnSecurityProviders()[i]);
				if (AtnSecurityProvidersValue != 0L) {
					buf.append(String.valueOf(AtnSecurityProvidersValue));
				}
				if (bean.isDescriptionSet()) {
					buf.append("Description");
					buf.append(String.valueOf(bean.getDescription()));
				}
				long RoleSecurityProvidersValue = 0L;
				for (int i = 0; i < bean.getRoleSecurityProviders().length; i++)
					RoleSecurityProvidersValue ^= computeChildHashValue(bean.getRoleSecurityProviders()[i]);
				if (RoleSecurityProvidersValue != 0L) {
					buf.append(String.valueOf(RoleSecurityProvidersValue));
				}

				c.update(buf.toString().getBytes());
				return c.getValue();
			}
			catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}


		/**
		 * Compares each property of this bean with the proposed bean. The three child-bean
		 * properties use computeChildDiff, and the description uses computeDiff.
		 */
		protected void computeDiff(AbstractDescriptorBean proposed) {
			try {
				super.computeDiff(proposed);
				P13nSecurityConfigBeanImpl otherTyped = (P13nSecurityConfigBeanImpl) proposed; 
				computeChildDiff("AtnHierarchy", bean.getAtnHierarchy(), otherTyped.getAtnHierarchy(), false);

				computeChildDiff("AtnSecurityProviders", bean.getAtnSecurityProviders(), otherTyped.getAtnSecurityProviders(), false);

				computeDiff("Description", bean.getDescription(), otherTyped.getDescription(), true);

				computeChildDiff("RoleSecurityProviders", bean.getRoleSecurityProviders(), otherTyped.getRoleSecurityProviders(), false);

			}
			catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}


		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				P13nSecurityConfigBeanImpl source = (P13nSecurityConfigBeanImpl) event.getSourceBean();
				P13nSecurityConfigBeanImpl proposed = (P13nSecurityConfigBeanImpl) event.getProposedBean();
				String prop = update.getPropertyName();
				int type = update.getUpdateType();

				// Derived updates are skipped and are not applied to the source.
				if (update.isDerivedUpdate()) {
					return;
				}
				// update type 2 adds or sets, 3 removes
				if (prop.equals("AtnHierarchy")) {
					// Sets the result of createCopy on the proposed hierarchy. setAtnHierarchy
					// throws if the source already holds a different hierarchy.
					if (type == 2) {
						source.setAtnHierarchy((AtnHierarchyBean)
							createCopy((AbstractDescriptorBean) proposed.getAtnHierarchy()));
					} else if (type == 3) {
						source._destroySingleton("AtnHierarchy", (DescriptorBean) source.getAtnHierarchy());
					} else {
						throw new AssertionError("Invalid type: " + type);
					}
					source._conditionalUnset(update.isUnsetUpdate(), 1);
				} else if (prop.equals("AtnSecurityProviders")) {
					if (type == 2) {
						// The update's added object is replaced by its copy before adding, so
						// later readers of the update see the bean that was actually attached to
						// the source.
						update.resetAddedObject(createCopy((AbstractDescriptorBean)update.getAddedObject()));
						source.addAtnSecurityProvider((AtnSecurityProviderBean)update.getAddedObject());
					} else if (type == 3) {
						source.removeAtnSecurityProvider((AtnSecurityProviderBean)update.getRemovedObject());
					} else {
						throw new AssertionError("Invalid type: " + type);					
					}
					// A list is only conditionally unset once it becomes empty. For example,
					// removing the last of one provider leaves length 0 and triggers
					// _conditionalUnset for index 2.
					if (source.getAtnSecurityProviders() == null || source.getAtnSecurityProviders().length == 0) {
						source._conditionalUnset(update.isUnsetUpdate(), 2);
					}
				} else if (prop.equals("Description")) {
					// The description is always copied from the proposed bean, then conditionally
					// unset when the update is an unset update.
					source.setDescription(proposed.getDescription());
					source._conditionalUnset(update.isUnsetUpdate(), 0);

				} else if (prop.equals("RoleSecurityProviders")) {
					if (type == 2) {
						update.resetAddedObject(createCopy((AbstractDescriptorBean)update.getAddedObject()));
						source.addRoleSecurityProvider((RoleSecurityProviderBean)update.getAddedObject());
					} else if (type == 3) {
						source.removeRoleSecurityProvider((RoleSecurityProviderBean)update.getRemovedObject());
					} else {
						throw new AssertionError("Invalid type: " + type);					
					}
					if (source.getRoleSecurityProviders() == null || source.getRoleSecurityProviders().length == 0) {
						source._conditionalUnset(update.isUnsetUpdate(), 3);
					}
				} else {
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
		 * Each property is copied only when it is not excluded and is set on this bean. The bean
		 * properties are also skipped when the copy already has them set. Child beans are
		 * duplicated through createCopy, with includeObsolete passed along.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
			try {
				P13nSecurityConfigBeanImpl copy = (P13nSecurityConfigBeanImpl) initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				if ((excludeProps == null || !excludeProps.contains("AtnHierarchy")) && this.bean.isAtnHierarchySet() && !copy._isSet(1)) {
					Object o = bean.getAtnHierarchy();
					// Clearing first means the next setAtnHierarchy call cannot trip the
					// duplicate-hierarchy check if the copy already holds a different instance.
					copy.setAtnHierarchy(null);
					copy.setAtnHierarchy(o == null ? null : 
						(AtnHierarchyBean) createCopy((AbstractDescriptorBean) o, includeObsolete));
				}
				if ((excludeProps == null || !excludeProps.contains("AtnSecurityProviders")) && this.bean.isAtnSecurityProvidersSet() && !copy._isSet(2)) {
					Object o = bean.getAtnSecurityProviders();
					AtnSecurityProviderBean[] temp = new AtnSecurityProviderBean[((AtnSecurityProviderBean[])o).length];
					for( int i = 0; i<temp.length; i++) {
						temp[i] = (AtnSecurityProviderBean) createCopy((AbstractDescriptorBean) ((AtnSecurityProviderBean[])o)[i], includeObsolete);
					}
					copy.setAtnSecurityProviders(temp);
				}
				// Unlike the bean properties, the description is copied whenever it is set here,
				// even if the copy already has one.
				if ((excludeProps == null || !excludeProps.contains("Description")) && this.bean.isDescriptionSet()) {
					copy.setDescription(this.bean.getDescription());	
				}
				if ((excludeProps == null || !excludeProps.contains("RoleSecurityProviders")) && this.bean.isRoleSecurityProvidersSet() && !copy._isSet(3)) {
					Object o = bean.getRoleSecurityProviders();
					RoleSecurityProviderBean[] temp = new RoleSecurityProviderBean[((RoleSecurityProviderBean[])o).length];
					for( int i = 0; i<temp.length; i++) {
						temp[i] = (RoleSecurityProviderBean) createCopy((AbstractDescriptorBean) ((RoleSecurityProviderBean[])o)[i], includeObsolete);
					}
					copy.setRoleSecurityProviders(temp);
				}
				return copy;
			}
			catch (RuntimeException e) {
				throw e;
			}
			catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}


		/**
		 * Runs the base inference, then passes the same class and annotation down into the
		 * hierarchy and both provider arrays.
		 */
		protected void inferSubTree(Class clazz, Object annotation) {
			super.inferSubTree(clazz, annotation);
			inferSubTree(bean.getAtnHierarchy(), clazz, annotation);
			inferSubTree(bean.getAtnSecurityProviders(), clazz, annotation);
			inferSubTree(bean.getRoleSecurityProviders(), clazz, annotation);
		}

	}
	
}
