/*
 * Holds a pagination setting with two properties, a trimmed text description (index 0) and a
 * compute-total-size flag (index 1), on top of the WebLogic descriptor bean base class. Each
 * setter stores the new value and passes the old and new values with the property's index to the
 * base class. _initializeProperty resets one property, or all of them, to its default, and _unSet
 * relies on it. SchemaHelper2 maps XML element names such as "compute-total-size" to those
 * indexes. Helper maps Java property names such as "ComputeTotalSize" to the same indexes and uses
 * them to hash, diff, apply updates to and copy the bean.
 */
package com.bea.p13n.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.CombinedIterator;

/**
 * The properties are addressed by fixed indexes: 0 for Description and 1 for ComputeTotalSize, in
 * every switch and _isSet call below.
 */
public class PaginationBeanImpl extends AbstractDescriptorBean implements PaginationBean, Serializable {

    /**
     * Defaults to false, set by _initializeProperty.
     */
    private boolean _ComputeTotalSize;
    /**
     * Defaults to null. When set it holds the trimmed text.
     */
    private String _Description;
    /**
     * Shared by every instance of the class and created on first use in _getSchemaHelper2.
     */
    private static SchemaHelper2 _schemaHelper;

    public PaginationBeanImpl() {
        // Passing -1 resets both properties to their defaults, false and null.
        this._initializeProperty(-1);
    }

    public PaginationBeanImpl(DescriptorBean parent, int index) {
        super(parent, index);
        this._initializeProperty(-1);
    }

    public String getDescription() {
        return this._Description;
    }

    /**
     * True only if property 0 has been marked set. A null description can still count as set.
     */
    public boolean isDescriptionSet() {
        return this._isSet(0);
    }

    public void setDescription(String description) {
        // Surrounding whitespace is dropped, so " Top 10 " is stored as "Top 10". A null stays
        // null instead of failing on trim.
        description = description == null ? null : description.trim();
        String oldDescription = this._Description;
        this._Description = description;
        // The base class is given the value from before the change along with the stored, trimmed
        // value.
        this._postSet(0, oldDescription, description);
    }

    public boolean getComputeTotalSize() {
        return this._ComputeTotalSize;
    }

    public boolean isComputeTotalSizeSet() {
        return this._isSet(1);
    }

    public void setComputeTotalSize(boolean computeTotalSize) {
        boolean oldComputeTotalSize = this._ComputeTotalSize;
        this._ComputeTotalSize = computeTotalSize;
        // Uses property index 1, matching isComputeTotalSizeSet.
        this._postSet(1, oldComputeTotalSize, computeTotalSize);
    }

    public Object _getKey() {
        return super._getKey();
    }

    public void _validate() throws IllegalArgumentException {
        super._validate();
    }

    protected void _unSet(int index) {
        // For index 0 or 1 the field goes back to its default and only the set flag is cleared.
        // Any other index returns false and is handled by the base class.
        if(!this._initializeProperty(index)) {
            super._unSet(index);
        } else {
            this._markSet(index, false);
        }

    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        return new PaginationBeanImpl.Helper(this);
    }

    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    /**
     * Returns true when a known index, or every index, was reset. For -1 the index becomes 1, and
     * case 1 falls through to case 0 and then to default, so both fields reset. For 0 only the
     * description resets. For 5 nothing matches and false is returned.
     */
    private boolean _initializeProperty(int index) {
        boolean single = index > -1;

        // Without a specific index, every property is reset
        if(!single) {
            index = 1;
        }

        try {
            switch(index) {
            case 1:
                this._ComputeTotalSize = false;
                if(single) {
                    break;
                }
            case 0:
                this._Description = null;
                if(single) {
                    break;
                }
            default:
                if(single) {
                    return false;
                }
            }

            return true;
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged. The try body throws no checked exception,
            // so the branch below only wraps one in an AssertionError.
            throw e;
        } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
        }
    }

    public Munger.SchemaHelper _getSchemaHelper() {
        return null;
    }

    public String _getElementName(int index) {
        return this._getSchemaHelper2().getElementName(index);
    }

    protected String getTargetNamespace() {
        return "http://www.bea.com/ns/p13n/90/p13n-config";
    }

    public SchemaHelper _getSchemaHelper2() {
        // Not yet created, so build the single helper that all instances will share.
        if(_schemaHelper == null) {
            _schemaHelper = new SchemaHelper2();
        }

        return _schemaHelper;
    }

    public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {

        public int getPropertyIndex(String elementName) {
            // Switching on the length first limits the string comparisons: "description" has 11
            // characters and "compute-total-size" has 18. A name with a matching length but
            // different text still falls through to the base class.
            switch(elementName.length()) {
            case 11:
                if(elementName.equals("description")) {
                    return 0;
                }
                break;
            case 18:
                if(elementName.equals("compute-total-size")) {
                    return 1;
                }
            }

            return super.getPropertyIndex(elementName);
        }

        public SchemaHelper getSchemaHelper(int index) {
            // No property here has a nested schema, so every index is passed to the base class.
            switch(index) {
            default:
                return super.getSchemaHelper(index);
            }
        }

        public String getElementName(int index) {
            switch(index) {
            case 0:
                return "description";
            case 1:
                return "compute-total-size";
            default:
                return super.getElementName(index);
            }
        }

        public boolean isConfigurable(int index) {
            // Both properties can be configured.
            switch(index) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return super.isConfigurable(index);
            }
        }
    }

    protected static class Helper extends AbstractDescriptorBeanHelper {

        private PaginationBeanImpl bean;

        protected Helper(PaginationBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        public String getPropertyName(int index) {
            // These are the Java property names, which differ from the XML element names in
            // SchemaHelper2, for example "Description" against "description".
            switch(index) {
            case 0:
                return "Description";
            case 1:
                return "ComputeTotalSize";
            default:
                return super.getPropertyName(index);
            }
        }

        public int getPropertyIndex(String propertyName) {
            // Reverse of getPropertyName. Any other name is looked up by the base class.
            return propertyName.equals("ComputeTotalSize")?1:(propertyName.equals("Description")?0:super.getPropertyIndex(propertyName));
        }

        public Iterator getChildren() {
            // The bean has no child beans, so the iterator is over an empty list.
            ArrayList children = new ArrayList();
            return new CombinedIterator(children);
        }

        /**
         * Builds a string from the base hash, included only when it is nonzero, and then the name
         * and value of each set property, ComputeTotalSize before Description. The CRC of that
         * string's bytes is returned. For example, with base hash 0, ComputeTotalSize set to true
         * and Description unset, the input is "ComputeTotalSizetrue". Unset properties add
         * nothing, so an unset flag and a flag set to false hash differently.
         */
        protected long computeHashValue(CRC32 crc) {
            try {
                StringBuffer buffer = new StringBuffer();
                long hashValue = super.computeHashValue(crc);
                if(hashValue != 0L) {
                    buffer.append(String.valueOf(hashValue));
                }

                if(this.bean.isComputeTotalSizeSet()) {
                    buffer.append("ComputeTotalSize");
                    buffer.append(String.valueOf(this.bean.getComputeTotalSize()));
                }

                if(this.bean.isDescriptionSet()) {
                    buffer.append("Description");
                    buffer.append(String.valueOf(this.bean.getDescription()));
                }

                crc.update(buffer.toString().getBytes());
                return crc.getValue();
            } catch (Exception e) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        protected void computeDiff(AbstractDescriptorBean other) {
            try {
                super.computeDiff(other);
                PaginationBeanImpl otherBean = (PaginationBeanImpl)other;
                // Both properties are compared whether or not they are set, using the property
                // names from getPropertyName.
                this.computeDiff("ComputeTotalSize", this.bean.getComputeTotalSize(), otherBean.getComputeTotalSize(), true);
                this.computeDiff("Description", this.bean.getDescription(), otherBean.getDescription(), true);
            } catch (Exception e) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
            try {
                PaginationBeanImpl sourceBean = (PaginationBeanImpl)event.getSourceBean();
                PaginationBeanImpl proposedBean = (PaginationBeanImpl)event.getProposedBean();
                String propertyName = update.getPropertyName();
                // Derived updates are skipped and leave the source bean unchanged.
                if(update.isDerivedUpdate()) {
                    return;
                }

                // The proposed value is copied into the source bean first. _conditionalUnset then
                // receives whether the update is an unset, together with the property's index.
                if(propertyName.equals("ComputeTotalSize")) {
                    sourceBean.setComputeTotalSize(proposedBean.getComputeTotalSize());
                    sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
                } else if(propertyName.equals("Description")) {
                    sourceBean.setDescription(proposedBean.getDescription());
                    sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
                } else {
                    super.applyPropertyUpdate(event, update);
                }

            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean target, boolean includeObsolete, List excludes) {
            try {
                PaginationBeanImpl copy = (PaginationBeanImpl)target;
                super.finishCopy(copy, includeObsolete, excludes);
                // Only properties that are set and not excluded are copied. Exclusions match Java
                // property names such as "ComputeTotalSize", and a null list excludes nothing.
                if((excludes == null || !excludes.contains("ComputeTotalSize")) && this.bean.isComputeTotalSizeSet()) {
                    copy.setComputeTotalSize(this.bean.getComputeTotalSize());
                }

                if((excludes == null || !excludes.contains("Description")) && this.bean.isDescriptionSet()) {
                    copy.setDescription(this.bean.getDescription());
                }

                return copy;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        /**
         * Nothing to infer beyond what the base class does.
         */
        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz, annotation);
        }
    }
}
