/*
 * Holds the root of a cache configuration descriptor: a description, a flushcluster flag, a
 * default provider id and an array of CacheBean children, each kept in its own field and tied to a
 * fixed property index (0 description, 1 flushcluster, 2 default-provider-id, 3 caches). Setters
 * pass the old and new values with that index to _postSet. The _isSet checks, _initializeProperty,
 * SchemaHelper2 and Helper all key off the same numbers, so an index changed in one place must
 * change in all of them. SchemaHelper2 maps XML element names to indexes, while Helper maps
 * property names and hashes, diffs, updates and copies beans.
 */
package com.bea.p13n.cache.config;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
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

public class P13nCacheConfigBeanImpl extends AbstractDescriptorBean implements P13nCacheConfigBean, Serializable {
	
	/**
	 * Resets every field through _initializeProperty(-1), so caches start as an empty array rather
	 * than null.
	 */
	public P13nCacheConfigBeanImpl() {
		_initializeRootBean(getDescriptor());
		_initializeProperty(-1);
	}
	
	/**
	 * The parent bean and property index go to the superclass; fields are then reset as in the
	 * no-argument constructor.
	 */
	public P13nCacheConfigBeanImpl(DescriptorBean dBean, int propIndex) {
		super(dBean, propIndex);
		_initializeRootBean(getDescriptor());
		_initializeProperty(-1);
	}

	public String getDescription() {
		return  _Description;
	}

	public boolean isDescriptionSet() {
		return _isSet(0);
	}

	public void setDescription(String param0) {
		String _oldVal = null;
		// Surrounding whitespace is removed before storing, so " abc " and "abc" store the same
		// value; null is stored as null.
		if (param0 != null) {
		   param0 = param0.trim();
		}
		_oldVal =  _Description;
		_Description = param0;
		_postSet(0, _oldVal, param0);
	}

	public Boolean getFlushcluster() {
		return _Flushcluster;
	}

	public boolean isFlushclusterSet() {
		return _isSet(1);
	}

	public void setFlushcluster(Boolean param0) {
		Boolean _oldVal = null;
		_oldVal =  _Flushcluster;
		_Flushcluster = param0;
		_postSet(1, _oldVal, param0);
	}

	public String getDefaultProviderId() {
		return  _DefaultProviderId;
	}

	public boolean isDefaultProviderIdSet() {
		return _isSet(2);
	}

	public void setDefaultProviderId(String param0) {
		String _oldVal = null;
		if (param0 != null) {
		   param0 = param0.trim();
		}
		_oldVal =  _DefaultProviderId;
		_DefaultProviderId = param0;
		_postSet(2, _oldVal, param0);
	}

	/**
	 * Appends one cache and returns early if it is already a child under index 3 of this bean; the
	 * new array goes through setCaches, so parenting and registration happen there.
	 */
	public void addCache(CacheBean _value) {
		_getHelper()._ensureNonNull(_value);
		if (((AbstractDescriptorBean) _value).isChildProperty(this, 3)) return;

		CacheBean[] _possibleVal;
		// When caches were never set, a one-element array is started instead of extending the
		// current one.
		if (_isSet(3)) {
			_possibleVal = (CacheBean[])_getHelper()._extendArray(getCaches(), CacheBean.class, _value);
		} else {
			_possibleVal = new CacheBean[]{_value};
		}

		try {
			setCaches(_possibleVal);
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException)e;
			}
	 		throw new UndeclaredThrowableException(e);
		}
	}

	public CacheBean[] getCaches() {
		return  _Caches;
	}

	public boolean isCachesSet() {
		return _isSet(3);
	}

	public void removeCache(CacheBean _value) {
		// Delegating keeps removal under the same membership and reference checks as destroyCache.
		destroyCache(_value);
	}

	public void setCaches(CacheBean[] param0) throws InvalidAttributeValueException {
		// Null becomes an empty array; for each element, registration and _postCreate run only
		// when _setParent returns true for it.
		param0 = (param0==null) ? new CacheBeanImpl[0] : param0;
		for (int i = 0 ; i < param0.length;i++ ){
			AbstractDescriptorBean abd = (AbstractDescriptorBean)param0[i];
			if (_setParent(abd, this, 3)) {
				_getReferenceManager().registerBean(abd, false);
				_postCreate(abd);
			}
		}
		CacheBean[]  old =  _Caches;
		_Caches = param0;
		_postSet(3, old, param0);
	}

	/**
	 * Scans linearly, comparing each cache's name with equals, and returns the first match, or
	 * null when none matches or the array is empty; every element is cast to CacheBeanImpl.
	 */
	public CacheBean lookupCache(String param0) {
		Object[] aary = (Object[])_Caches;
		for (int i = 0; i < aary.length; i++) {
			CacheBeanImpl member = (CacheBeanImpl)aary[i];
			if (member.getName().equals(param0)) { return member; }
		}
		return null;
	}


	public void destroyCache(CacheBean param0) {
		try {
			_checkIsPotentialChild(param0, 3);
	
			CacheBean[] _old = getCaches();
			CacheBean[] _new = (CacheBean[])_getHelper()._removeElement(_old, CacheBean.class, param0);
			// An unchanged length means param0 was not in the array, so nothing is destroyed.
			if (_old.length == _new.length)  {
				return;
			}
			_preDestroy((AbstractDescriptorBean) param0);
			try {
	
				AbstractDescriptorBean _child = (AbstractDescriptorBean) param0;
				if (_child != null) {
					List _refs = _getReferenceManager().getResolvedReferences( _child);
					// A cache that still has resolved references is not removed; the exception
					// carries the list of those references.
					if (_refs != null && _refs.size() > 0) {
						throw new BeanRemoveRejectedException(_child, _refs);
					}
					// The child is unregistered and marked destroyed before the shorter array is
					// published through setCaches.
					_getReferenceManager().unregisterBean(_child);
					_markDestroyed(_child);
					setCaches(_new);
				}
			} catch (Exception e) {
				if (e instanceof RuntimeException) {
					throw (RuntimeException) e;
				}
				throw new UndeclaredThrowableException(e);
			}
	
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new UndeclaredThrowableException(e);
		}
	
	}

	public CacheBean createCache(String param0) {
		CacheBeanImpl _new = new CacheBeanImpl(this, -1);
		try {
			// The name is set before addCache, so lookupCache can find the cache as soon as it is
			// in the array.
			_new.setName(param0);
			addCache(_new);
			return _new;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public Object _getKey() {
		return super._getKey();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	protected void _unSet(int propIndex) {
		// _initializeProperty returns true only for indexes 0 to 3, after resetting that field,
		// and then only the set flag is cleared; any other index goes to the superclass.
		if (!_initializeProperty(propIndex)) {
			super._unSet(propIndex);
		} else {
			_markSet(propIndex, false);
		}
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	// Resets one property (or all of them when propIndex is -1) to its default value.
	private boolean _initializeProperty(int propIndex) {
		boolean single = ( propIndex > -1 );
		try {
			// Cases fall through in the order 3, 2, 0, 1. With propIndex -1 the switch starts at
			// 3, resets every field and returns true (!single); with propIndex 2 only
			// DefaultProviderId is cleared and true is returned; an index such as 7 matches no
			// case and returns false.
			switch (single ? propIndex : 3) {
			case 3:
				 _Caches = new CacheBean[0];
				if ( single ) return true; 
			case 2:
				 _DefaultProviderId = null;
				if ( single ) return true; 
			case 0:
				 _Description = null;
				if ( single ) return true; 
			case 1:
				 _Flushcluster = null;
				if ( single ) return true; 
			}		
			return !single;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}	}

	public Munger.SchemaHelper _getSchemaHelper() {
		return null;
	}

	public String _getElementName(int propIndex) {
		return _getSchemaHelper2().getElementName(propIndex);
	}

	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/p13n/90/p13n-cache-config";
	}

	public SchemaHelper _getSchemaHelper2() {
		// One SchemaHelper2 is created lazily and kept in a static field shared by all instances.
		if (_schemaHelper == null) {
			_schemaHelper = new SchemaHelper2();
		}
		return _schemaHelper;
	}

	private String  _Description;
	private Boolean  _Flushcluster;
	private String  _DefaultProviderId;
	private CacheBean[]  _Caches;
	private static SchemaHelper2 _schemaHelper;

	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {

		public int getPropertyIndex(String elementName) {
			// Length and first character narrow the candidates before equals: "cache" has length 5
			// and starts with 'c', so it returns 3. A name matching no branch goes to the
			// superclass.
			if ((elementName.length() == 5) &&(elementName.charAt(0) == 'c')) {
				if (elementName.equals("cache")) {
					return 3;
				}
			} else if ((elementName.length() == 11) &&(elementName.charAt(0) == 'd')) {
				if (elementName.equals("description")) {
					return 0;
				}
			} else if ((elementName.length() == 12) &&(elementName.charAt(0) == 'f')) {
				if (elementName.equals("flushcluster")) {
					return 1;
				}
			} else if ((elementName.length() == 19) &&(elementName.charAt(0) == 'd')) {
				if (elementName.equals("default-provider-id")) {
					return 2;
				}
			}
			return super.getPropertyIndex(elementName);
		}

		public SchemaHelper getSchemaHelper(int property) {
			switch (property) {
			// Elements under index 3 are described by CacheBeanImpl's own schema helper.
			case 3:
				return new CacheBeanImpl.SchemaHelper2();
			}
			return super.getSchemaHelper(property);
		}

		public String getRootElementName() {
			return "p13n-cache-config";
		}
		public String getElementName(int propIndex) {
		    switch (propIndex) {
		    	case 0:
		    		return "description";
		    	case 1:
		    		return "flushcluster";
		    	case 2:
		    		return "default-provider-id";
		    	case 3:
		    		return "cache";
		    }
			return super.getElementName(propIndex);
		}

		public boolean isArray(int propIndex) {
			switch(propIndex) {
				case 3:
					return true;
				default:
					return super.isArray(propIndex);
			}
		}

		public boolean isBean(int propIndex) {
			switch(propIndex) {
				case 3:
					return true;
				default:
					return super.isBean(propIndex);
			}
		}

		public boolean isConfigurable(int propIndex) {
			// Index 1 (flushcluster) has no case here and falls to the superclass.
			switch(propIndex) {
				case 0:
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
	protected static class Helper extends AbstractDescriptorBeanHelper {
		private P13nCacheConfigBeanImpl bean;

		protected Helper(P13nCacheConfigBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
				case 0:
					return "Description";
				case 1:
					return "Flushcluster";
				case 2:
					return "DefaultProviderId";
				case 3:
					return "Caches";
		    }
				return super.getPropertyName(propIndex);
		}

		public int getPropertyIndex(String propName) {
			if (propName.equals("Caches")) {
				return 3;
			} else if (propName.equals("DefaultProviderId")) {
				return 2;
			} else if (propName.equals("Description")) {
				return 0;
			} else if (propName.equals("Flushcluster")) {
				return 1;
			}
				return super.getPropertyIndex(propName);
		}
	
		public Iterator getChildren() {
			List result = new ArrayList();
			// Only the caches array supplies child beans.
			result.add(new ArrayIterator(bean.getCaches()));
			return new CombinedIterator(result);
		}		
		/**
		 * Builds a string from the superclass hash, the XOR of each cache's hash and a name/value
		 * pair for each property that is set, then feeds its bytes in the default charset into
		 * crc. XOR keeps the cache part independent of array order. Unset properties add nothing,
		 * so a bean with only Description set to "x" and zero super and child values hashes the
		 * text "Descriptionx".
		 */
		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buf = new StringBuffer();
				long superValue = super.computeHashValue(crc);
				if(superValue != 0 )
					buf.append(String.valueOf(superValue));
				long childValue = 0;
				for (int i = 0; i<bean.getCaches().length; i++) {
					childValue ^= computeChildHashValue(bean.getCaches()[i]);
				}
				if( childValue != 0 ) {
					buf.append(String.valueOf(childValue));
				}
				if( bean.isDefaultProviderIdSet() ) {
					buf.append("DefaultProviderId");
					buf.append(String.valueOf( bean.getDefaultProviderId()));
				}
				if( bean.isDescriptionSet() ) {
					buf.append("Description");
					buf.append(String.valueOf( bean.getDescription()));
				}
				if( bean.isFlushclusterSet() ) {
					buf.append("Flushcluster");
					buf.append(String.valueOf( bean.getFlushcluster()));
				}
				crc.update(buf.toString().getBytes());
				return crc.getValue();
			} catch (Exception ex) {
				throw (Error) new AssertionError("Impossible Exception").initCause(ex);
			}
		}
	

		/**
		 * Compares this bean with another of the same class, property by property; Flushcluster is
		 * the only one passed false as the last argument.
		 */
		protected void computeDiff(AbstractDescriptorBean abstractDescriptorBean) {
		try {
				super.computeDiff(abstractDescriptorBean);
				P13nCacheConfigBeanImpl otherTyped = (P13nCacheConfigBeanImpl) abstractDescriptorBean;
			computeChildDiff("Caches", bean.getCaches(),
				otherTyped.getCaches(), true);
					computeDiff("DefaultProviderId",bean.getDefaultProviderId(),
				otherTyped.getDefaultProviderId(),
				true);
				computeDiff("Description",bean.getDescription(),
				otherTyped.getDescription(),
				true);
				computeDiff("Flushcluster",bean.getFlushcluster(),
				otherTyped.getFlushcluster(),
				false);
			} catch (Exception ex) {
				throw (Error) new AssertionError("Impossible Exception").initCause(ex);
			}
		}
	

		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
			    P13nCacheConfigBeanImpl original = (P13nCacheConfigBeanImpl) event.getSourceBean();
			    P13nCacheConfigBeanImpl proposed = (P13nCacheConfigBeanImpl) event.getProposedBean();
				String propName = update.getPropertyName();
				int addOrRemove = update.getUpdateType();
			    // Derived updates return at once and leave original unchanged.
			    if (update.isDerivedUpdate()) return;
				if (propName.equals("Caches")) {
					// 2 = add, 3 = remove
					if (addOrRemove == 2) {
						// The added cache is copied first and the copy replaces the added object
						// in the update, so original receives its own bean rather than the
						// proposed bean's child.
						update.resetAddedObject((CacheBean)createCopy((AbstractDescriptorBean)update.getAddedObject()));
						original.addCache((CacheBean)update.getAddedObject());
					} else if (addOrRemove == 3) {
						original.removeCache((CacheBean)update.getRemovedObject());
					} else {
						throw new AssertionError("Invalid type: " + addOrRemove);
					}
					// An emptied cache array has index 3 passed to _conditionalUnset with the
					// update's unset flag.
					if (original.getCaches() == null || original.getCaches().length ==0) {
						original._conditionalUnset(update.isUnsetUpdate(),  3);
					}
				} else if (propName.equals("DefaultProviderId")) {
					// Each scalar property takes the proposed value, then its index goes to
					// _conditionalUnset with the update's unset flag.
					original.setDefaultProviderId(proposed.getDefaultProviderId());
					original._conditionalUnset(update.isUnsetUpdate(),  2);
				} else if (propName.equals("Description")) {
					original.setDescription(proposed.getDescription());
					original._conditionalUnset(update.isUnsetUpdate(),  0);
				} else if (propName.equals("Flushcluster")) {
					original.setFlushcluster(proposed.getFlushcluster());
					original._conditionalUnset(update.isUnsetUpdate(),  1);
				} else {
					super.applyPropertyUpdate(event, update);
				}
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}
	

		/**
		 * Finishes a copy after the superclass step. Each property is copied only when it is set
		 * on the source and its name is absent from excludeProps; caches are deep-copied one by
		 * one with createCopy, and skipped when the copy already has index 3 set.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete,List excludeProps) {
			 try {
				P13nCacheConfigBeanImpl copy = (P13nCacheConfigBeanImpl) initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
	
				if ((excludeProps == null || !excludeProps.contains("Caches")) && this.bean.isCachesSet() && !copy._isSet(3)) {
					CacheBean[] oldCaches = this.bean.getCaches();
					CacheBean[] newCaches = new CacheBean[oldCaches.length];
					for (int k=0;k<newCaches.length;k++) {
						newCaches[k] = (CacheBean)createCopy((AbstractDescriptorBean)oldCaches[k], includeObsolete);
					} 
					copy.setCaches(newCaches);
				}
				if ((excludeProps == null || !excludeProps.contains("DefaultProviderId")) && this.bean.isDefaultProviderIdSet()) {
					 copy.setDefaultProviderId(this.bean.getDefaultProviderId());
				 }
				if ((excludeProps == null || !excludeProps.contains("Description")) && this.bean.isDescriptionSet()) {
					 copy.setDescription(this.bean.getDescription());
				 }
				if ((excludeProps == null || !excludeProps.contains("Flushcluster")) && this.bean.isFlushclusterSet()) {
					 copy.setFlushcluster(this.bean.getFlushcluster());
				 }
	 			return copy;
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void inferSubTree(Class clazz,Object annotation){
			// Runs the superclass step, then repeats it over every cache.
			super.inferSubTree(clazz, annotation);
			inferSubTree(bean.getCaches(), clazz, annotation);
		}
	}
}
