/*
 * Holds a configuration element made of an optional text description and two string arrays of
 * loaders, one for requests and one for sessions. Each setter normalizes its input, swaps the
 * field and reports the old and new value to the base class under a fixed property index (0
 * description, 1 request loaders, 2 session loaders), and the is...Set methods query that same
 * index. The nested Helper uses these indexes and property names to hash, diff, apply updates to
 * and copy the bean, and SchemaHelper2 maps the same indexes to XML element names. The indexes
 * must match across the setters, _initializeProperty and both helpers.
 */
package com.bea.p13n.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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
import weblogic.utils.ArrayUtils;
import weblogic.utils.collections.CombinedIterator;

public class AttributeLoaderBeanImpl extends AbstractDescriptorBean implements AttributeLoaderBean, Serializable {
    /**
     * Starts as null and is stored trimmed by its setter.
     */
    private String _Description;
    /**
     * Starts as an empty array, and the setter replaces null with an empty array, so after
     * construction or any set this field is not null.
     */
    private String[] _RequestLoaders;
    private String[] _SessionLoaders;
    /**
     * Static, so every instance shares the one schema helper that _getSchemaHelper2 creates on
     * first use.
     */
    private static SchemaHelper2 _schemaHelper;

    /**
     * Passing -1 makes _initializeProperty reset all three fields to their defaults.
     */
    public AttributeLoaderBeanImpl() {
        _initializeProperty(-1);
    }

    /**
     * The parent and this bean's index in the parent go to the base class before the fields are
     * reset to defaults.
     */
    public AttributeLoaderBeanImpl(DescriptorBean parent, int propIndex) {
        super(parent, propIndex);
        _initializeProperty(-1);
    }

    public String getDescription() {
        return this._Description;
    }

    public boolean isDescriptionSet() {
        return this._isSet(0);
    }

    public void setDescription(String description) {
        // Surrounding whitespace is removed, so " text " is stored as "text"; null is kept as
        // null.
        description = description == null ? null : description.trim();
        // The previous value is captured before the assignment so that _postSet receives both the
        // old and the new value for index 0.
        String _oldVal = this._Description;
        this._Description = description;
        this._postSet(0, _oldVal, description);
    }

    public String[] getRequestLoaders() {
        return this._RequestLoaders;
    }

    public boolean isRequestLoadersSet() {
        return this._isSet(1);
    }

    public void setRequestLoaders(String[] loaders) {
        // Null becomes an empty array, then each element is trimmed through the helper before the
        // array is stored.
        loaders = loaders == null ? new String[0] : loaders;
        loaders = this._getHelper()._trimElements(loaders);
        String[] _oldVal = this._RequestLoaders;
        this._RequestLoaders = loaders;
        this._postSet(1, _oldVal, loaders);
    }

    public String[] getSessionLoaders() {
        return this._SessionLoaders;
    }

    public boolean isSessionLoadersSet() {
        return this._isSet(2);
    }

    public void setSessionLoaders(String[] loaders) {
        // Same normalization as setRequestLoaders, reported under index 2 instead of 1.
        loaders = loaders == null ? new String[0] : loaders;
        loaders = this._getHelper()._trimElements(loaders);
        String[] _oldVal = this._SessionLoaders;
        this._SessionLoaders = loaders;
        this._postSet(2, _oldVal, loaders);
    }

    public Object _getKey() {
        return super._getKey();
    }

    public void _validate() throws IllegalArgumentException {
        super._validate();
    }

    /**
     * For indexes 0 to 2, _initializeProperty restores the field's default and returns true, so
     * only the set flag is cleared here; any other index returns false and is handled by the base
     * class.
     */
    protected void _unSet(int propIndex) {
        if (!this._initializeProperty(propIndex)) {
            super._unSet(propIndex);
        } else {
            this._markSet(propIndex, false);
        }

    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }

    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    /**
     * Resets one field or all fields to their defaults. Any index below 0 starts at case 0 and
     * falls through every case to reset all three, then returns true. An index from 0 to 2 resets
     * only that field and returns true; for example 1 sets the request loaders to an empty array.
     * A higher index matches no case and returns false.
     */
    private boolean _initializeProperty(int propIndex) {
        boolean single = propIndex > -1;
        if (!single) {
            propIndex = 0;
        }

        try {
            switch (propIndex) {
                case 0:
                    this._Description = null;
                    if (single) {
                        return true;
                    }
                case 1:
                    this._RequestLoaders = new String[0];
                    if (single) {
                        return true;
                    }
                case 2:
                    this._SessionLoaders = new String[0];
                    if (single) {
                        return true;
                    }
                    break;
                default:
                    break;
            }

            if (!single) {
                return true;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
        }

        return false;
    }

    /**
     * Always null; element names are looked up through _getSchemaHelper2 instead.
     */
    public Munger.SchemaHelper _getSchemaHelper() {
        return null;
    }

    public String _getElementName(int propIndex) {
        return this._getSchemaHelper2().getElementName(propIndex);
    }

    protected String getTargetNamespace() {
        return "http://www.bea.com/ns/p13n/90/p13n-config";
    }

    public SchemaHelper _getSchemaHelper2() {
        if (_schemaHelper == null) {
            _schemaHelper = new SchemaHelper2();
        }

        return _schemaHelper;
    }

    /**
     * Maps property indexes to names and performs hashing, diffing, update and copy work on the
     * bean it wraps.
     */
    protected static class Helper extends AbstractDescriptorBeanHelper {
        private AttributeLoaderBeanImpl bean;

        protected Helper(AttributeLoaderBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        /**
         * These names must match the strings used in computeHashValue, computeDiff,
         * applyPropertyUpdate and finishCopy.
         */
        public String getPropertyName(int propIndex) {
            switch (propIndex) {
                case 0:
                    return "Description";
                case 1:
                    return "RequestLoaders";
                case 2:
                    return "SessionLoaders";
                default:
                    return super.getPropertyName(propIndex);
            }
        }

        public int getPropertyIndex(String propName) {
            if (propName.equals("Description")) {
                return 0;
            } else if (propName.equals("RequestLoaders")) {
                return 1;
            } else {
                return propName.equals("SessionLoaders") ? 2 : super.getPropertyIndex(propName);
            }
        }

        /**
         * This bean has no child beans, so it returns an iterator over an empty list.
         */
        public Iterator getChildren() {
            List iterators = new ArrayList();
            return new CombinedIterator(iterators);
        }

        /**
         * Builds one string from the base hash, when it is nonzero, followed by the name and value
         * of each property that is set, and then feeds its bytes to the CRC. Unset properties add
         * nothing. Arrays are hashed as sorted copies, so {"b","a"} and {"a","b"} both add "[a,
         * b]" and give the same hash.
         */
        protected long computeHashValue(CRC32 crc) {
            try {
                StringBuffer buf = new StringBuffer();
                long baseValue = super.computeHashValue(crc);
                if (baseValue != 0L) {
                    buf.append(String.valueOf(baseValue));
                }

                if (this.bean.isDescriptionSet()) {
                    buf.append("Description");
                    buf.append(String.valueOf(this.bean.getDescription()));
                }

                if (this.bean.isRequestLoadersSet()) {
                    buf.append("RequestLoaders");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(this.bean.getRequestLoaders())));
                }

                if (this.bean.isSessionLoadersSet()) {
                    buf.append("SessionLoaders");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(this.bean.getSessionLoaders())));
                }

                // getBytes without an argument uses the platform default charset.
                crc.update(buf.toString().getBytes());
                return crc.getValue();
            } catch (Exception e) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        /**
         * Compares each of the three properties of this bean with the proposed bean after the base
         * class has compared its own properties; the flag passed for the description differs from
         * the flag passed for the two arrays.
         */
        protected void computeDiff(AbstractDescriptorBean other) {
            try {
                super.computeDiff(other);
                AttributeLoaderBeanImpl proposed = (AttributeLoaderBeanImpl)other;
                this.computeDiff("Description", this.bean.getDescription(), proposed.getDescription(), true);
                this.computeDiff("RequestLoaders", this.bean.getRequestLoaders(), proposed.getRequestLoaders(), false);
                this.computeDiff("SessionLoaders", this.bean.getSessionLoaders(), proposed.getSessionLoaders(), false);
            } catch (Exception e) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
            try {
                AttributeLoaderBeanImpl source = (AttributeLoaderBeanImpl)event.getSourceBean();
                AttributeLoaderBeanImpl proposed = (AttributeLoaderBeanImpl)event.getProposedBean();
                String prop = update.getPropertyName();
                // Derived updates are skipped, so no property changes for them.
                if (update.isDerivedUpdate()) {
                    return;
                }

                if (prop.equals("Description")) {
                    // The proposed value is applied first, and then the update's unset flag is
                    // passed on with the property's index.
                    source.setDescription(proposed.getDescription());
                    source._conditionalUnset(update.isUnsetUpdate(), 0);
                } else if (prop.equals("RequestLoaders")) {
                    source.setRequestLoaders(proposed.getRequestLoaders());
                    source._conditionalUnset(update.isUnsetUpdate(), 1);
                } else if (prop.equals("SessionLoaders")) {
                    source.setSessionLoaders(proposed.getSessionLoaders());
                    source._conditionalUnset(update.isUnsetUpdate(), 2);
                } else {
                    // Property names not handled here are passed to the base class.
                    super.applyPropertyUpdate(event, update);
                }

            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        /**
         * Copies onto the copy only the properties that are set and not named in excludeProps,
         * after the base class has done its part of the copy.
         */
        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
            try {
                AttributeLoaderBeanImpl copy = (AttributeLoaderBeanImpl)initialCopy;
                super.finishCopy(copy, includeObsolete, excludeProps);
                if ((excludeProps == null || !excludeProps.contains("Description")) && this.bean.isDescriptionSet()) {
                    copy.setDescription(this.bean.getDescription());
                }

                String[] o;
                if ((excludeProps == null || !excludeProps.contains("RequestLoaders")) && this.bean.isRequestLoadersSet()) {
                    o = this.bean.getRequestLoaders();
                    // The array is cloned so the copy and the source do not share one array
                    // object.
                    copy.setRequestLoaders(o == null ? null : o.clone());
                }

                if ((excludeProps == null || !excludeProps.contains("SessionLoaders")) && this.bean.isSessionLoadersSet()) {
                    o = this.bean.getSessionLoaders();
                    copy.setSessionLoaders(o == null ? null : o.clone());
                }

                return copy;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz, annotation);
        }
    }

    /**
     * Maps property indexes to XML element names and back, and states whether each property is an
     * array and whether it can be configured.
     */
    public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {
        public int getPropertyIndex(String elementName) {
            // Switching on the length first means equals runs only for names of 11 characters
            // ("description") or 14 characters ("request-loader", "session-loader"). Any other
            // name, or an unmatched name of those lengths, goes to the base class.
            switch (elementName.length()) {
                case 11:
                    if (elementName.equals("description")) {
                        return 0;
                    }
                    break;
                case 14:
                    if (elementName.equals("request-loader")) {
                        return 1;
                    }

                    if (elementName.equals("session-loader")) {
                        return 2;
                    }
            }

            return super.getPropertyIndex(elementName);
        }

        /**
         * No property has its own schema helper, so every index is passed to the base class.
         */
        public SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
                default:
                    return super.getSchemaHelper(propIndex);
            }
        }

        public String getElementName(int propIndex) {
            switch (propIndex) {
                case 0:
                    return "description";
                case 1:
                    return "request-loader";
                case 2:
                    return "session-loader";
                default:
                    return super.getElementName(propIndex);
            }
        }

        /**
         * Indexes 1 and 2 are arrays, matching the two String[] fields.
         */
        public boolean isArray(int propIndex) {
            switch (propIndex) {
                case 1:
                    return true;
                case 2:
                    return true;
                default:
                    return super.isArray(propIndex);
            }
        }

        /**
         * All three properties are configurable; any other index is passed to the base class.
         */
        public boolean isConfigurable(int propIndex) {
            switch (propIndex) {
                case 0:
                    return true;
                case 1:
                    return true;
                case 2:
                    return true;
                default:
                    return super.isConfigurable(propIndex);
            }
        }
    }
}
