/*
 * Holds a root configuration descriptor with one string property and four child beans, each tied
 * to a fixed property index from 0 (description) to 4. Both constructors create every child
 * eagerly through _initializeProperty(-1), so the getters return non-null children on a new bean.
 * Each setter passes the old and new value and the index to the base class through _postSet. The
 * nested Helper uses the same indexes for tree walking, hashing, diffing, applying updates and
 * copying, and SchemaHelper2 maps them to and from XML element names under the root element
 * "p13n-config", so all three must agree.
 */
package com.bea.p13n.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import javax.management.InvalidAttributeValueException;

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
 * Property values live in the fields below, and index-based bookkeeping such as set flags is left
 * to the base class.
 */
public class P13nConfigBeanImpl extends AbstractDescriptorBean implements P13nConfigBean, Serializable {
	private AttributeLoaderBean _AttributeLoader;
	private BehaviorTrackingBean _BehaviorTracking;
	private String _Description;
	private EventServiceBean _EventService;
	private PaginationBean _Pagination;
	/**
	 * Shared by every instance and created on the first call to _getSchemaHelper2.
	 */
	private static SchemaHelper2 _schemaHelper;

	/**
	 * Root-bean constructor: it registers the root bean, then fills every property with its
	 * default.
	 */
	public P13nConfigBeanImpl() {
		_initializeRootBean(getDescriptor());
		_initializeProperty(-1);
	}

	/**
	 * Child constructor: parent and propIndex tell the base class where this bean sits in a larger
	 * tree; defaults are filled the same way as for a root bean.
	 */
	public P13nConfigBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		_initializeRootBean(getDescriptor());
		_initializeProperty(-1);
	}

	public String getDescription() {
		return _Description;
	}

	public boolean isDescriptionSet() {
		return _isSet(0);
	}

	/**
	 * Leading and trailing whitespace is trimmed before storing, so "  main  " is stored as
	 * "main"; null is stored as null.
	 */
	public void setDescription(String s) {
		if(s == null)
			s = null;
		else
			s = s.trim();
		String old = _Description;
		_Description = s;
		_postSet(0, old, s);
	}

	public AttributeLoaderBean getAttributeLoader() {
		return _AttributeLoader;
	}

	/**
	 * Counts as set when index 1 was set explicitly, or when the default child created at
	 * construction has any property set inside it.
	 */
	public boolean isAttributeLoaderSet() {
		return _isSet(1) || _isAnythingSet((AbstractDescriptorBean)getAttributeLoader());
	}

	/**
	 * _setParent attaches the child under index 1, and _postCreate runs only when that call
	 * returns true; only after that is the field replaced and the change recorded.
	 */
	public void setAttributeLoader(AttributeLoaderBean param0) throws InvalidAttributeValueException {
		AbstractDescriptorBean child = (AbstractDescriptorBean)param0;
		if(_setParent(child, this, 1))
			_postCreate(child);
		AttributeLoaderBean old = _AttributeLoader;
		_AttributeLoader = param0;
		_postSet(1, old, param0);
	}

	public EventServiceBean getEventService() {
		return _EventService;
	}

	public boolean isEventServiceSet() {
		return _isSet(2) || _isAnythingSet((AbstractDescriptorBean)getEventService());
	}

	/**
	 * Same attach-then-record sequence as setAttributeLoader, using index 2.
	 */
	public void setEventService(EventServiceBean param0) throws InvalidAttributeValueException {
		AbstractDescriptorBean child = (AbstractDescriptorBean)param0;
		if(_setParent(child, this, 2))
			_postCreate(child);
		EventServiceBean old = _EventService;
		_EventService = param0;
		_postSet(2, old, param0);
	}

	public BehaviorTrackingBean getBehaviorTracking() {
		return _BehaviorTracking;
	}

	public boolean isBehaviorTrackingSet() {
		return _isSet(3) || _isAnythingSet((AbstractDescriptorBean)getBehaviorTracking());
	}

	/**
	 * Same attach-then-record sequence, using index 3.
	 */
	public void setBehaviorTracking(BehaviorTrackingBean param0) throws InvalidAttributeValueException {
		AbstractDescriptorBean child = (AbstractDescriptorBean)param0;
		if(_setParent(child, this, 3))
			_postCreate(child);
		BehaviorTrackingBean old = _BehaviorTracking;
		_BehaviorTracking = param0;
		_postSet(3, old, param0);
	}

	public PaginationBean getPagination() {
		return _Pagination;
	}

	public boolean isPaginationSet() {
		return _isSet(4) || _isAnythingSet((AbstractDescriptorBean)getPagination());
	}

	/**
	 * Same attach-then-record sequence, using index 4.
	 */
	public void setPagination(PaginationBean param0) throws InvalidAttributeValueException {
		AbstractDescriptorBean child = (AbstractDescriptorBean)param0;
		if(_setParent(child, this, 4))
			_postCreate(child);
		PaginationBean old = _Pagination;
		_Pagination = param0;
		_postSet(4, old, param0);
	}

	public Object _getKey() {
		return super._getKey();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	/**
	 * For indexes 0 to 4 the property is reset to its default (a fresh child, or a null
	 * description) and its set flag is cleared. For example, _unSet(3) builds a new
	 * BehaviorTrackingBeanImpl and then calls _markSet(3, false). Any other index makes
	 * _initializeProperty return false, so the base class handles it.
	 */
	protected void _unSet(int idx) {
		if(!_initializeProperty(idx))
			super._unSet(idx);
		else
			_markSet(idx, false);
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	/**
	 * Child checks are added so that a change nested inside any child makes this bean count as
	 * changed. The description has no child and relies on the base check alone.
	 */
	public boolean _isAnythingSet() {
		return super._isAnythingSet() || isAttributeLoaderSet() || isBehaviorTrackingSet() || isEventServiceSet() || isPaginationSet();
	}

	/**
	 * Returns true when one index from 0 to 4, or all of them, was initialized, and false for any
	 * other single index.
	 */
	private boolean _initializeProperty(int idx) {
		// a negative index initializes every property by falling through all cases
		boolean single = idx > -1;
		// Starting at 1 works only because case 1 is the first label. From there, fall-through
		// visits 1, 3, 0, 2 and 4 and reaches the break. With idx -1, single is false and the
		// method returns true.
		if(!single)
			idx = 1;
		try {
			switch(idx) {
			case 1:
				_AttributeLoader = new AttributeLoaderBeanImpl(this, 1);
				_postCreate((AbstractDescriptorBean)_AttributeLoader);
				if(single)
					return true;

			case 3:
				_BehaviorTracking = new BehaviorTrackingBeanImpl(this, 3);
				_postCreate((AbstractDescriptorBean)_BehaviorTracking);
				if(single)
					return true;

			case 0:
				_Description = null;
				if(single)
					return true;

			case 2:
				_EventService = new EventServiceBeanImpl(this, 2);
				_postCreate((AbstractDescriptorBean)_EventService);
				if(single)
					return true;

			case 4:
				_Pagination = new PaginationBeanImpl(this, 4);
				_postCreate((AbstractDescriptorBean)_Pagination);
				if(single)
					return true;
				break;

			default:
				break;
			}
			// With single true this is reached only for an index with no case, giving false.
			return !single;
		}
		catch(RuntimeException e) {
			throw e;
		}
		catch(Exception e) {
			// Checked exceptions from creating the children are wrapped in an AssertionError,
			// while runtime exceptions were rethrown unchanged above.
			throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		return null;
	}

	/**
	 * Names come from SchemaHelper2; for example, _getElementName(2) yields "event-service".
	 */
	public String _getElementName(int i) {
		return _getSchemaHelper2().getElementName(i);
	}

	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/p13n/90/p13n-config";
	}

	public SchemaHelper _getSchemaHelper2() {
		if(_schemaHelper == null)
			_schemaHelper = new SchemaHelper2();
		return _schemaHelper;
	}

	/**
	 * Built per bean by _createHelper, and always reads that bean's current values through its
	 * getters.
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper {


		private P13nConfigBeanImpl bean;

		protected Helper(P13nConfigBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		/**
		 * Maps indexes to the property names used by computeDiff and applyPropertyUpdate; unknown
		 * indexes go to the base helper.
		 */
		public String getPropertyName(int propIndex) {
			switch(propIndex) {
			case 0:
				return "Description";

			case 1:
				return "AttributeLoader";

			case 2:
				return "EventService";

			case 3:
				return "BehaviorTracking";

			case 4:
				return "Pagination";
			}
			return super.getPropertyName(propIndex);
		}

		/**
		 * Inverse of getPropertyName, matched case-sensitively; unknown names go to the base
		 * helper.
		 */
		public int getPropertyIndex(String propName) {
			if(propName.equals("AttributeLoader"))
				return 1;
			if(propName.equals("BehaviorTracking"))
				return 3;
			if(propName.equals("Description"))
				return 0;
			if(propName.equals("EventService"))
				return 2;
			if(propName.equals("Pagination"))
				return 4;
			return super.getPropertyIndex(propName);
		}

		/**
		 * Lists only the non-null children, in alphabetical order rather than index order; if all
		 * four are null the combined iterator is empty.
		 */
		public Iterator getChildren() {
			List iters = new ArrayList();
			if(bean.getAttributeLoader() != null)
				iters.add(new ArrayIterator(new AttributeLoaderBean[] {
					bean.getAttributeLoader()
				}));
			if(bean.getBehaviorTracking() != null)
				iters.add(new ArrayIterator(new BehaviorTrackingBean[] {
					bean.getBehaviorTracking()
				}));
			if(bean.getEventService() != null)
				iters.add(new ArrayIterator(new EventServiceBean[] {
					bean.getEventService()
				}));
			if(bean.getPagination() != null)
				iters.add(new ArrayIterator(new PaginationBean[] {
					bean.getPagination()
				}));
			return new CombinedIterator(iters);
		}

		/**
		 * The base value and each nonzero child hash are appended as decimal strings in
		 * alphabetical property order, and the result's bytes are fed to the CRC. Reordering the
		 * appends changes every hash. A child whose hash is 0 adds nothing. A description that is
		 * set but null appends "Descriptionnull", because String.valueOf renders null as "null".
		 */
		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buf = new StringBuffer();
				long childValue = 0L;
				long superValue = super.computeHashValue(crc);
				if(superValue != 0L)
					buf.append(String.valueOf(superValue));
				childValue = computeChildHashValue(bean.getAttributeLoader());
				if(childValue != 0L)
					buf.append(String.valueOf(childValue));
				childValue = computeChildHashValue(bean.getBehaviorTracking());
				if(childValue != 0L)
					buf.append(String.valueOf(childValue));
				if(bean.isDescriptionSet()) {
					buf.append("Description");
					buf.append(String.valueOf(bean.getDescription()));
				}
				childValue = computeChildHashValue(bean.getEventService());
				if(childValue != 0L)
					buf.append(String.valueOf(childValue));
				childValue = computeChildHashValue(bean.getPagination());
				if(childValue != 0L)
					buf.append(String.valueOf(childValue));
				crc.update(buf.toString().getBytes());
				return crc.getValue();
			}
			catch(Exception e) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		/**
		 * Child beans are compared recursively with computeSubDiff, while the description is
		 * compared as a plain value. Every exception, including a ClassCastException when
		 * proposed_ is another bean type, is rethrown as an AssertionError.
		 */
		protected void computeDiff(AbstractDescriptorBean proposed_) {
			try {
				super.computeDiff(proposed_);
				P13nConfigBeanImpl proposed = (P13nConfigBeanImpl)proposed_;
				computeSubDiff("AttributeLoader", bean.getAttributeLoader(), proposed.getAttributeLoader());
				computeSubDiff("BehaviorTracking", bean.getBehaviorTracking(), proposed.getBehaviorTracking());
				computeDiff("Description", bean.getDescription(), proposed.getDescription(), true);
				computeSubDiff("EventService", bean.getEventService(), proposed.getEventService());
				computeSubDiff("Pagination", bean.getPagination(), proposed.getPagination());
			}
			catch(Exception e) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		/**
		 * Derived updates are ignored. For a child property, update type 2 installs a copy of the
		 * proposed child, type 3 destroys the source's child, and any other type throws. The
		 * description is copied from the proposed bean whatever the type. In every handled branch,
		 * _conditionalUnset then runs with the update's unset flag and the property's index.
		 */
		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				P13nConfigBeanImpl source = (P13nConfigBeanImpl)event.getSourceBean();
				P13nConfigBeanImpl proposed = (P13nConfigBeanImpl)event.getProposedBean();
				String propName = update.getPropertyName();
				int updateType = update.getUpdateType();
				if(update.isDerivedUpdate())
					return;
				if(propName.equals("AttributeLoader")) {
					if(updateType == 2)
						source.setAttributeLoader((AttributeLoaderBean)createCopy((AbstractDescriptorBean)proposed.getAttributeLoader()));
					else
					if(updateType == 3)
						source._destroySingleton("AttributeLoader", ((DescriptorBean) (source.getAttributeLoader())));
					else
						throw new AssertionError("Invalid type: " + updateType);
					source._conditionalUnset(update.isUnsetUpdate(), 1);
				} else
				if(propName.equals("BehaviorTracking")) {
					if(updateType == 2)
						source.setBehaviorTracking((BehaviorTrackingBean)createCopy((AbstractDescriptorBean)proposed.getBehaviorTracking()));
					else
					if(updateType == 3)
						source._destroySingleton("BehaviorTracking", ((DescriptorBean) (source.getBehaviorTracking())));
					else
						throw new AssertionError("Invalid type: " + updateType);
					source._conditionalUnset(update.isUnsetUpdate(), 3);
				} else
				if(propName.equals("Description")) {
					source.setDescription(proposed.getDescription());
					source._conditionalUnset(update.isUnsetUpdate(), 0);
				} else
				if(propName.equals("EventService")) {
					if(updateType == 2)
						source.setEventService((EventServiceBean)createCopy((AbstractDescriptorBean)proposed.getEventService()));
					else
					if(updateType == 3)
						source._destroySingleton("EventService", ((DescriptorBean) (source.getEventService())));
					else
						throw new AssertionError("Invalid type: " + updateType);
					source._conditionalUnset(update.isUnsetUpdate(), 2);
				} else
				if(propName.equals("Pagination")) {
					if(updateType == 2)
						source.setPagination((PaginationBean)createCopy((AbstractDescriptorBean)proposed.getPagination()));
					else
					if(updateType == 3)
						source._destroySingleton("Pagination", ((DescriptorBean) (source.getPagination())));
					else
						throw new AssertionError("Invalid type: " + updateType);
					source._conditionalUnset(update.isUnsetUpdate(), 4);
				} else {
					// Property names not declared here are passed to the base helper.
					super.applyPropertyUpdate(event, update);
				}
			}
			catch(RuntimeException e) {
				throw e;
			}
			catch(Exception e) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		/**
		 * Runs after the base copy. A property is skipped when its name is in excludeProps (null
		 * means nothing is excluded) or when it is not set on the source. A child is also skipped
		 * when the copy already marks it set. Otherwise the copy's child is set to null and then
		 * to a deep copy made with createCopy, honoring includeObsolete. The description is copied
		 * whenever it is set on the source, without checking the copy.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
			try {
				P13nConfigBeanImpl copy = (P13nConfigBeanImpl)initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				if((excludeProps == null || !excludeProps.contains("AttributeLoader")) && bean.isAttributeLoaderSet() && !copy._isSet(1)) {
					AttributeLoaderBean o = bean.getAttributeLoader();
					copy.setAttributeLoader(null);
					copy.setAttributeLoader(o ==null ? null : (AttributeLoaderBean)createCopy((AbstractDescriptorBean)o, includeObsolete));
				}
				if((excludeProps == null || !excludeProps.contains("BehaviorTracking")) && bean.isBehaviorTrackingSet() && !copy._isSet(3)) {
					BehaviorTrackingBean o = bean.getBehaviorTracking();
					copy.setBehaviorTracking(null);
					copy.setBehaviorTracking(o ==null ? null : (BehaviorTrackingBean)createCopy((AbstractDescriptorBean)o, includeObsolete));
				}
				if((excludeProps == null || !excludeProps.contains("Description")) && bean.isDescriptionSet())
					copy.setDescription(bean.getDescription());
				if((excludeProps == null || !excludeProps.contains("EventService")) && bean.isEventServiceSet() && !copy._isSet(2)) {
					EventServiceBean o = bean.getEventService();
					copy.setEventService(null);
					copy.setEventService(o ==null ? null : (EventServiceBean)createCopy((AbstractDescriptorBean)o, includeObsolete));
				}
				if((excludeProps == null || !excludeProps.contains("Pagination")) && bean.isPaginationSet() && !copy._isSet(4)) {
					PaginationBean o = bean.getPagination();
					copy.setPagination(null);
					copy.setPagination(o ==null ? null : (PaginationBean)createCopy((AbstractDescriptorBean)o, includeObsolete));
				}
				return copy;
			}
			catch(RuntimeException e) {
				throw e;
			}
			catch(Exception e) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		/**
		 * Runs the base step, then recurses into each of the four children in alphabetical order.
		 */
		protected void inferSubTree(Class clazz, Object annotation) {
			super.inferSubTree(clazz, annotation);
			inferSubTree(bean.getAttributeLoader(), clazz, annotation);
			inferSubTree(bean.getBehaviorTracking(), clazz, annotation);
			inferSubTree(bean.getEventService(), clazz, annotation);
			inferSubTree(bean.getPagination(), clazz, annotation);
		}
	}


	/**
	 * Translates between XML element names and the property indexes used throughout the bean.
	 */
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {

		public SchemaHelper2() {
		}

		/**
		 * Switching on the length means at most one equals call runs per lookup. For example,
		 * "event-service" has 13 characters, matches case 13, and yields 2. A name of a matching
		 * length that fails equals stays at -1 and goes to the base helper.
		 */
		public int getPropertyIndex(String elementName) {
			byte propertyIndex = -1;
			switch(elementName.length()) {
			case 10:
				if(elementName.equals("pagination"))
					propertyIndex = 4;
				break;

			case 11:
				if(elementName.equals("description"))
					propertyIndex = 0;
				break;

			case 13:
				if(elementName.equals("event-service"))
					propertyIndex = 2;
				break;

			case 16:
				if(elementName.equals("attribute-loader"))
					propertyIndex = 1;
				break;

			case 17:
				if(elementName.equals("behavior-tracking"))
					propertyIndex = 3;
				break;
			}
			if(propertyIndex != -1)
				return propertyIndex;
			else
				return super.getPropertyIndex(elementName);
		}

		/**
		 * A new child schema helper is returned on every call for the bean indexes 1 to 4; index 0
		 * and unknown indexes go to the base helper.
		 */
		public SchemaHelper getSchemaHelper(int propIndex) {
			switch(propIndex) {
			case 1:
				return new AttributeLoaderBeanImpl.SchemaHelper2();

			case 2:
				return new EventServiceBeanImpl.SchemaHelper2();

			case 3:
				return new BehaviorTrackingBeanImpl.SchemaHelper2();

			case 4:
				return new PaginationBeanImpl.SchemaHelper2();
			}
			return super.getSchemaHelper(propIndex);
		}

		public String getRootElementName() {
			return "p13n-config";
		}

		/**
		 * Inverse of getPropertyIndex, so each name maps back to the index it came from.
		 */
		public String getElementName(int propIndex) {
			switch(propIndex) {
			case 0:
				return "description";

			case 1:
				return "attribute-loader";

			case 2:
				return "event-service";

			case 3:
				return "behavior-tracking";

			case 4:
				return "pagination";
			}
			return super.getElementName(propIndex);
		}

		/**
		 * Only indexes 1 to 4 hold child beans; the description at index 0 falls through to the
		 * base helper.
		 */
		public boolean isBean(int propIndex) {
			switch(propIndex) {
			case 1:
				return true;

			case 2:
				return true;

			case 3:
				return true;

			case 4:
				return true;
			}
			return super.isBean(propIndex);
		}

		/**
		 * All five properties, from 0 to 4, report as configurable; other indexes are left to the
		 * base helper.
		 */
		public boolean isConfigurable(int propIndex) {
			switch(propIndex) {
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
			}
			return super.isConfigurable(propIndex);
		}
	}
}
