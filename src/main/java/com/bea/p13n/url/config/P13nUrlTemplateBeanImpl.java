/*
 * Holds one URL template descriptor entry: a required name, which is its key, and a required
 * template definition. Index 0 means the name and index 1 the template definition everywhere: in
 * the schema helper, in the _postSet calls, in the set flags and in _initializeProperty. Setters
 * trim their input and record each change through the base bean. The nested Helper hashes, diffs,
 * copies and applies updates, and its hash and copy steps look only at properties that are set.
 * SchemaHelper2 maps XML element names to these indexes and is created once, then shared.
 */
package com.bea.p13n.url.config;

import weblogic.descriptor.internal.SchemaHelper;

public class P13nUrlTemplateBeanImpl
    extends weblogic.descriptor.internal.AbstractDescriptorBean
    implements P13nUrlTemplateBean, java.io.Serializable
{

    private String _Name;
    private String _TemplateDefinition;


    /**
     * Maps XML element names to property indexes and answers per-index questions, passing anything
     * it does not know to the base helper.
     */
    public static class SchemaHelper2
        extends weblogic.descriptor.internal.AbstractSchemaHelper2
        implements SchemaHelper
    {

        public SchemaHelper2()
        {
        }


        /**
         * Switches on length first so that at most one string compare runs. "name" (4 chars) gives
         * 0, "template-definition" (19 chars) gives 1, and any other name falls to the base
         * helper.
         */
        public int getPropertyIndex(String name)
        {
            int numChars = name.length();

            switch (numChars) {
                case 4:
                    if (name.equals("name"))
                        return 0;
                    break;
                case 19:
                    if (name.equals("template-definition"))
                        return 1;
                    break;
            }
            return super.getPropertyIndex(name);
        }

        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex)
        {
            // No index has its own nested schema helper, so every index goes to the base class.
            switch (propIndex) {
                default:
                    return super.getSchemaHelper(propIndex);
            }
        }

        public String getElementName(int propIndex)
        {
            switch (propIndex) {
                case 0:
                    return "name";
                case 1:
                    return "template-definition";
            }
            return super.getElementName(propIndex);
        }


        public boolean isConfigurable(int propIndex)
        {
            switch (propIndex) {
                case 0:
                    return true;
                case 1:
                    return true;
            }
            return super.isConfigurable(propIndex);
        }
        /**
         * Only index 0, the name, is a key, and index 1 falls to the base helper.
         */
        public boolean isKey(int propIndex)
        {
            switch (propIndex) {
                case 0:
                    return true;
            }
            return super.isKey(propIndex);
        }

        public boolean hasKey()
        {
            return true;
        }

        public String[] getKeyElementNames()
        {
            java.util.List result = new java.util.ArrayList();

            result.add("name");
            return (String[]) result.toArray(new String[0]);
        }

    }

    public P13nUrlTemplateBeanImpl()
    {
        _initializeProperty(-1);
    }

    public P13nUrlTemplateBeanImpl(weblogic.descriptor.DescriptorBean parent, int propIndex)
    {
        super(parent, propIndex);
        _initializeProperty(-1);
    }

    public String getName()
    {
        return _Name;
    }

    public boolean isNameSet() {
        return _isSet(0);
    }

    
    public void setName(String m)
    {
        // Surrounding whitespace is trimmed, so "  home  " is stored as "home", while null stays
        // null and is handed to the checks as is.
        m = (m == null) ? null : m.trim();
        weblogic.descriptor.beangen.LegalChecks.checkNonEmptyString("Name", m);
        weblogic.descriptor.beangen.LegalChecks.checkNonNull("Name", m);
        
        String old = _Name;
        _Name = m;
        _postSet(0, old, m);
    }
    
    public String getTemplateDefinition()
    {
        return _TemplateDefinition;
    }

    public boolean isTemplateDefinitionSet() {
        return _isSet(1);
    }

    
    public void setTemplateDefinition(String m)
    {
        // Same trimming and checks as setName, here for index 1.
        m = (m == null) ? null : m.trim();
        weblogic.descriptor.beangen.LegalChecks.checkNonEmptyString("TemplateDefinition", m);
        weblogic.descriptor.beangen.LegalChecks.checkNonNull("TemplateDefinition", m);
        
        String old = _TemplateDefinition;
        _TemplateDefinition = m;
        _postSet(1, old, m);
    }
    
    /**
     * Per-bean helper returned by _createHelper, which does hashing, diffing, copying and update
     * application for this entry.
     */
    protected static class Helper extends weblogic.descriptor.internal.AbstractDescriptorBeanHelper {

        private P13nUrlTemplateBeanImpl bean;

        protected Helper(P13nUrlTemplateBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        /**
         * Returns the Java property names "Name" and "TemplateDefinition", which differ from the
         * XML element names used by SchemaHelper2.
         */
        public String getPropertyName(int propIndex) {
            switch (propIndex) {
                case 0:
                    return "Name";
                case 1:
                    return "TemplateDefinition";
            }
            return super.getPropertyName(propIndex);
        }

        public int getPropertyIndex(String propName) {
            if (propName.equals("Name")) {
                return 0;
            } 
            if (propName.equals("TemplateDefinition")) {
                return 1;
            } 
            return super.getPropertyIndex(propName);
        }

        /**
         * This entry has no child beans, so the iterator always runs over an empty list.
         */
        public java.util.Iterator getChildren() {
            java.util.ArrayList result = new java.util.ArrayList();
            return new weblogic.utils.collections.CombinedIterator(result);
        }
        /**
         * Concatenates the base hash, when non-zero, with a label and a value for each set
         * property, then feeds the text to the given CRC. For example, a zero base value with Name
         * "home" set and TemplateDefinition unset gives the text "Namehome". Unset properties add
         * nothing, and a set null value adds "null". Bytes come from the platform default charset.
         */
        protected long computeHashValue(java.util.zip.CRC32 crc) {
            try {
                StringBuffer buf = new StringBuffer();
                long superValue = super.computeHashValue(crc);
                if (superValue != 0L) buf.append(String.valueOf(superValue));
            
                if (bean.isNameSet()) {
                    buf.append("Name");
                    buf.append(String.valueOf(bean.getName()));
                }
                if (bean.isTemplateDefinitionSet()) {
                    buf.append("TemplateDefinition");
                    buf.append(String.valueOf(bean.getTemplateDefinition()));
                }
                
                crc.update(buf.toString().getBytes());
                return crc.getValue();
            } catch (Exception ex) {
                // Any exception is wrapped in an AssertionError that keeps the original as its
                // cause.
                throw (Error) new AssertionError("Impossible Exception").initCause(ex);
            }
        }
    
        /**
         * proposedBean must be a P13nUrlTemplateBeanImpl or the cast throws; both properties are
         * compared as non-key values.
         */
        protected void computeDiff(weblogic.descriptor.internal.AbstractDescriptorBean proposedBean) {
            try {
                super.computeDiff(proposedBean);
                P13nUrlTemplateBeanImpl proposed = (P13nUrlTemplateBeanImpl) proposedBean;
                computeDiff("Name", this.bean.getName(), proposed.getName(), false);
                computeDiff("TemplateDefinition", this.bean.getTemplateDefinition(), proposed.getTemplateDefinition(), false);
            } catch (Exception ex) {
                throw (Error) new AssertionError("Impossible Exception").initCause(ex);
            }
        }
    
        protected void applyPropertyUpdate(weblogic.descriptor.BeanUpdateEvent event, weblogic.descriptor.BeanUpdateEvent.PropertyUpdate update) {
            try {
            
                com.bea.p13n.url.config.P13nUrlTemplateBeanImpl source = (com.bea.p13n.url.config.P13nUrlTemplateBeanImpl) event.getSourceBean();
                com.bea.p13n.url.config.P13nUrlTemplateBeanImpl proposed = (com.bea.p13n.url.config.P13nUrlTemplateBeanImpl) event.getProposedBean();
                String propName = update.getPropertyName();
            
                // Derived updates are skipped entirely.
                if (update.isDerivedUpdate()) return;
            
                if (propName.equals("Name")) {
                    source.setName(proposed.getName());
                    // The proposed value is copied first, and the set flag for index 0 is cleared
                    // afterwards only when the update is an unset.
                    source._conditionalUnset(update.isUnsetUpdate(), 0);
                }
                else if (propName.equals("TemplateDefinition")) {
                    source.setTemplateDefinition(proposed.getTemplateDefinition());
                    source._conditionalUnset(update.isUnsetUpdate(), 1);
                }
                else {
                    // Any other property name is left to the base helper.
                    super.applyPropertyUpdate(event, update);
                }
            } catch (RuntimeException re) {
                // Runtime exceptions pass through unchanged, and only checked exceptions are
                // wrapped in an AssertionError.
                throw re;
            } catch (Exception ex) {
                throw (Error) new AssertionError("Impossible Exception").initCause(ex);
            }
        }

        protected weblogic.descriptor.internal.AbstractDescriptorBean finishCopy(weblogic.descriptor.internal.AbstractDescriptorBean abstractTarget, boolean includeObsolete, java.util.List excludeProps) {
            try {
                P13nUrlTemplateBeanImpl target = (P13nUrlTemplateBeanImpl) abstractTarget;
                super.finishCopy(target, includeObsolete, excludeProps);
                // A property is copied only when it is set on this bean and its Java property name
                // is not in excludeProps, and a null list excludes nothing.
                if ((excludeProps == null || !excludeProps.contains("Name")) && bean.isNameSet()) {
                    target.setName(bean.getName());
                }
                if ((excludeProps == null || !excludeProps.contains("TemplateDefinition")) && bean.isTemplateDefinitionSet()) {
                    // Copying goes through the target's setters, so the values are trimmed and
                    // checked again there.
                    target.setTemplateDefinition(bean.getTemplateDefinition());
                }
                return target;
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception ex) {
                throw (Error) new AssertionError("Impossible Exception").initCause(ex);
            }
        }

        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz,annotation);
        }
    }
    /**
     * The key is the name, which is null until the name is set.
     */
    public Object _getKey() {
	return getName();
    }
    
    /**
     * After the base checks, both properties must be set for the entry to pass.
     */
    public void _validate() throws IllegalArgumentException {
        super._validate();
        weblogic.descriptor.beangen.LegalChecks.checkIsSet("Name",isNameSet());
        weblogic.descriptor.beangen.LegalChecks.checkIsSet("TemplateDefinition",isTemplateDefinitionSet());
    }
    
    protected void _unSet(int idx) {
        // For indexes 0 and 1 the field is reset to null and its set flag cleared, and any other
        // index is handled by the base class.
        if (!_initializeProperty(idx)) super._unSet(idx);
        else _markSet(idx, false);
    }
    
    protected weblogic.descriptor.internal.AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }
    
    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }
    
    public boolean _hasKey() {
        return true;
    }
    /**
     * Treats an element as a key only when it is "name" and its xpath matches the name property's
     * xpath. The length and first character are checked first to avoid the string compare, and
     * everything else goes to the base class.
     */
    public boolean _isPropertyAKey(weblogic.descriptor.internal.Munger.ReaderEventInfo xmlInfo) {
        String elementName = xmlInfo.getElementName();
    
        int len = elementName.length();
        switch (len) {
            case 4:
                char firstChar = elementName.charAt(0);
                switch (firstChar) {                
                    case 'n':
                        if (elementName.equals("name")) {
                            return xmlInfo.compareXpaths(_getPropertyXpath("name"));
                        }
                }
        }
    
        return super._isPropertyAKey(xmlInfo);
    }
    
    /**
     * With idx -1, case 0 falls through into case 1, so both fields become null and true is
     * returned. With 0 or 1 only that field is cleared and true is returned. Any other index
     * matches no case and returns false, which makes _unSet defer to the base class.
     */
    private boolean _initializeProperty(int idx) {
        boolean single = idx > -1;
        if (!single) idx = 0;
    
        try {
            switch (idx) {
                case 0:
                    _Name = null;
                    if (single) return true;
                case 1:
                    _TemplateDefinition = null;
                    if (single) return true;
            }
            if (!single) return true;
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception ex) {
            throw (Error) new AssertionError("Impossible Exception").initCause(ex);
        }
        return false;
    }

    public weblogic.descriptor.internal.Munger.SchemaHelper _getSchemaHelper()
    {
        // Returns null, and element names come from _getSchemaHelper2 instead.
        return null;
    }

    public String _getElementName(int propIndex)
    {
        return _getSchemaHelper2().getElementName(propIndex);
    }
    protected String getTargetNamespace()
    {
        return "http://www.bea.com/ns/p13n/10_4/p13n-url-template-config";
    }

    /**
     * Created lazily on the first call and shared by every instance of this class.
     */
    private static SchemaHelper2 _schemaHelper;
    public SchemaHelper _getSchemaHelper2()
    {
        if (_schemaHelper == null) {
            _schemaHelper = new SchemaHelper2();
        }
        return _schemaHelper;
    }
}
