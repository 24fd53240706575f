/*
 * Holds the settings of one timer job as a keyed descriptor bean: scalar properties (name,
 * description, group, enabled flag, job class, node, interval) and two child arrays, job
 * parameters and job listeners. Each setter trims and validates its value, stores it, then calls
 * _postSet with the old and new value under a fixed property index from 0 to 8. The same indices
 * drive unsetting in _initializeProperty, the XML mapping in SchemaHelper2 and the property names
 * in Helper, so they must stay in step. Children join only through the array setters, which attach
 * and register new elements, and leave through the destroy methods, which refuse to remove a child
 * that other beans still reference. Helper supplies hashing, diffing, update application and
 * copying for the framework.
 */
package com.bea.p13n.jobmanager.config;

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
 * Name (index 0) is the key: _getKey returns it, _validate requires it to be set, and
 * SchemaHelper2 lists "name" as the only key element.
 */
public class TimerJobDefinitionBeanImpl 
        extends AbstractDescriptorBean 
         implements TimerJobDefinitionBean, Serializable {
    /**
     * Backing fields for the nine properties. Their starting values come from _initializeProperty,
     * so a new bean has Enabled true, Node "*", Interval 0, null strings and empty child arrays
     * rather than null ones.
     */
    private String _Description;
    private boolean _Enabled;
    private String _Group;
    private int _Interval;
    private String _JobClass;
    private JobListenerBean[] _JobListeners;
    private JobParamBean[] _JobParams;
    private String _Name;
    private String _Node;
    /**
     * Static, so one instance serves every bean of this class; _getSchemaHelper2 creates it
     * lazily.
     */
    private static SchemaHelper2 _schemaHelper;

    /**
     * Builds a bean with no parent; _initializeProperty(-1) puts every property at its default
     * before any setter can run.
     */
    public TimerJobDefinitionBeanImpl() {
        _initializeProperty(-1);
    }

    /**
     * The superclass attaches the bean under parent at propIndex, then the same defaults are
     * applied.
     */
    public TimerJobDefinitionBeanImpl(DescriptorBean parent, int propIndex) {
        super(parent, propIndex);
        _initializeProperty(-1);
    }

    public String getName() {
         return _Name;
    }

    /**
     * The set flag is kept by the framework under index 0, the same index that setName passes to
     * _postSet and that Helper passes to _conditionalUnset.
     */
    public boolean isNameSet() {
        return _isSet(0);
    }

    /**
     * The value is trimmed before validation, so "  nightly  " is validated and stored as
     * "nightly"; null is passed to the validator untrimmed. The old value is read before the
     * assignment so that _postSet gets both the old and the new value.
     */
    public void setName(String param0) {
        param0 = (param0 == null ? null : param0.trim());
        JobManagerDescriptorValidator.validateName(param0);
        String _oldVal = _Name;
        _Name = param0;
        _postSet(0, _oldVal, param0);
    }

    public String getDescription() {
         return _Description;
    }

    public boolean isDescriptionSet() {
        return _isSet(1);
    }

    /**
     * Same trim, validate, store and report order as setName, under index 1.
     */
    public void setDescription(String param0) {
        param0 = (param0 == null ? null : param0.trim());
        JobManagerDescriptorValidator.validateDescription(param0);
        String _oldVal = _Description;
        _Description = param0;
        _postSet(1, _oldVal, param0);
    }

    public String getGroup() {
         return _Group;
    }

    public boolean isGroupSet() {
        return _isSet(2);
    }

    /**
     * Same order under index 2; unsetting restores null.
     */
    public void setGroup(String param0) {
        param0 = (param0 == null ? null : param0.trim());
        JobManagerDescriptorValidator.validateGroup(param0);
        String _oldVal = _Group;
        _Group = param0;
        _postSet(2, _oldVal, param0);
    }

    public boolean getEnabled() {
         return _Enabled;
    }

    public boolean isEnabledSet() {
        return _isSet(3);
    }

    /**
     * A boolean gets no trimming or validation. Unsetting index 3 restores true, not false.
     */
    public void setEnabled(boolean param0) {
        boolean _oldVal = _Enabled;
        _Enabled = param0;
        _postSet(3, _oldVal, param0);
    }

    public String getJobClass() {
         return _JobClass;
    }

    public boolean isJobClassSet() {
        return _isSet(4);
    }

    /**
     * Same order under index 4. Only the class name string is checked here; nothing is loaded.
     */
    public void setJobClass(String param0) {
        param0 = (param0 == null ? null : param0.trim());
        JobManagerDescriptorValidator.validateJobClass(param0);
        String _oldVal = _JobClass;
        _JobClass = param0;
        _postSet(4, _oldVal, param0);
    }

    public String getNode() {
         return _Node;
    }

    public boolean isNodeSet() {
        return _isSet(5);
    }

    /**
     * Same order under index 5. Unsetting restores "*" rather than null.
     */
    public void setNode(String param0) {
        param0 = (param0 == null ? null : param0.trim());
        JobManagerDescriptorValidator.validateNode(param0);
        String _oldVal = _Node;
        _Node = param0;
        _postSet(5, _oldVal, param0);
    }

    public int getInterval() {
         return _Interval;
    }

    public boolean isIntervalSet() {
        return _isSet(6);
    }

    /**
     * The int is validated as given. The default of 0 that _initializeProperty assigns does not
     * pass through validateTimerInterval.
     */
    public void setInterval(int param0) {
        JobManagerDescriptorValidator.validateTimerInterval(param0);
        int _oldVal = _Interval;
        _Interval = param0;
        _postSet(6, _oldVal, param0);
    }

    /**
     * Appends param0 unless it is already a child of this bean at index 7, so adding the same bean
     * twice leaves one entry. The new array goes through setJobParams, which attaches and
     * registers the new element. Runtime exceptions pass through unchanged, and the checked
     * InvalidAttributeValueException is wrapped in UndeclaredThrowableException.
     */
    public void addJobParam(JobParamBean param0) {
        _getHelper()._ensureNonNull(param0);
        if (!((AbstractDescriptorBean)param0).isChildProperty(this, 7)) {
            JobParamBean[] _new;
            // While the property has never been set, a one-element array is built directly instead
            // of extending the default empty array.
            if (_isSet(7)) {
                _new = (JobParamBean[])_getHelper()._extendArray(getJobParams(), JobParamBean.class, param0);
            } else {
                _new = new JobParamBean[]{param0};
            }
            
            try {
                setJobParams(_new);
            } catch (Exception e) {
                if (e instanceof RuntimeException) throw (RuntimeException) e;
                throw new UndeclaredThrowableException(e);
            }
        }
        
    }

    /**
     * Returns the stored array itself. It is never null, because the default is an empty array and
     * setJobParams turns null into an empty array.
     */
    public JobParamBean[] getJobParams() {
        return _JobParams;
    }

    public boolean isJobParamsSet() {
        return _isSet(7);
    }

    /**
     * Goes through destroyJobParam, so a removal has the same reference check and its side
     * effects.
     */
    public void removeJobParam(JobParamBean param0) {
        destroyJobParam(param0);
    }

    /**
     * null becomes an empty array, which keeps the field non-null. Each element is passed to
     * _setParent with index 7, and only the elements for which that call returns true are
     * registered with the reference manager and passed to _postCreate. The array is then stored as
     * given and reported through _postSet.
     */
    public void setJobParams(JobParamBean[] param0) throws InvalidAttributeValueException {
       JobParamBean[] param0Copy = param0 == null ? new JobParamBeanImpl[0] : param0;
       for (int i = 0; i < param0Copy.length; i++) {
          AbstractDescriptorBean _child = (AbstractDescriptorBean) param0Copy[i];
          if (_setParent(_child, this, 7)) {
             _getReferenceManager().registerBean(_child, false);
             _postCreate(_child);
          }
       }
       
        JobParamBean[] _oldVal = _JobParams;
        _JobParams = param0Copy;
        _postSet(7, _oldVal, _JobParams);
    }

    /**
     * Linear search that returns the first parameter whose name equals param0, or null if there is
     * none; an empty array or a null param0 gives null. Each element is cast to JobParamBeanImpl,
     * so the array must hold only that implementation.
     */
    public JobParamBean lookupJobParam(String param0) {
        Object[] array = _JobParams;
        List list = Arrays.asList( array );
        for (Iterator it = list.iterator(); it.hasNext(); ) {
             JobParamBeanImpl b = (JobParamBeanImpl) it.next();
             if (b.getName().equals(param0)) {
                  return b;
             }
        }
        return null;
    }

    /**
     * Removes param0 in a fixed order: check that it may be a child at index 7, build the
     * shortened array, return quietly if nothing was removed, run _preDestroy, reject if other
     * beans still reference it, then unregister it, mark it destroyed and store the shorter array.
     */
    public void destroyJobParam(JobParamBean param0) {
        try {
            _checkIsPotentialChild(param0, 7);
            
            JobParamBean[] _old = getJobParams();
            JobParamBean[] _new = (JobParamBean[])_getHelper()._removeElement(_old, JobParamBean.class, param0);
            // Equal lengths mean _removeElement found no matching element, for example a parameter
            // that is not in the array, so nothing changes.
            if (_old.length == _new.length) {
            return;
            }
            // _preDestroy runs before the reference check, so it also runs for a removal that is
            // then rejected.
            _preDestroy((AbstractDescriptorBean) param0);
            
            try {
                AbstractDescriptorBean _child = (AbstractDescriptorBean) param0;
                if (_child != null) {
                    List _refs = _getReferenceManager().getResolvedReferences(_child);
                    if (_refs != null && _refs.size() > 0) {
                        // A parameter that other beans still reference stays in the array and
                        // stays registered; the caller receives this exception, wrapped if it is a
                        // checked exception.
                        throw new BeanRemoveRejectedException(_child, _refs);
                    }
                    _getReferenceManager().unregisterBean(_child);
                    _markDestroyed(_child);
                    // The stored array changes last, only after the child has passed the reference
                    // check and has been unregistered.
                    setJobParams(_new);
                }
            } catch (Exception ex) {
                if (ex instanceof RuntimeException) throw (RuntimeException) ex;
                throw new UndeclaredThrowableException(ex);
            }
        } catch (Exception e) {
           if (e instanceof RuntimeException) throw (RuntimeException) e;
           throw new UndeclaredThrowableException(e);
        }
    }

    /**
     * The child is created with this bean as parent and index -1, and it is named before
     * addJobParam, so it already has its key when setJobParams attaches it. If setName throws, the
     * child is never added and nothing is returned.
     */
    public JobParamBean createJobParam(String param0) {
        JobParamBeanImpl _val = new JobParamBeanImpl(this, -1);
        try {
            _val.setName(param0);
            addJobParam(_val);
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new UndeclaredThrowableException(e);
        }
        return _val;
    }

    /**
     * Mirrors addJobParam for listeners at index 8: a bean already attached there is skipped, and
     * an unset property gets a one-element array instead of an extended one.
     */
    public void addJobListener(JobListenerBean param0) {
        _getHelper()._ensureNonNull(param0);
        if (!((AbstractDescriptorBean)param0).isChildProperty(this, 8)) {
            JobListenerBean[] _new;
            if (_isSet(8)) {
                _new = (JobListenerBean[])_getHelper()._extendArray(getJobListeners(), JobListenerBean.class, param0);
            } else {
                _new = new JobListenerBean[]{param0};
            }
            
            try {
                setJobListeners(_new);
            } catch (Exception e) {
                if (e instanceof RuntimeException) throw (RuntimeException) e;
                throw new UndeclaredThrowableException(e);
            }
        }
        
    }

    /**
     * Like getJobParams, this never returns null: the default and setJobListeners(null) both leave
     * an empty array.
     */
    public JobListenerBean[] getJobListeners() {
        return _JobListeners;
    }

    public boolean isJobListenersSet() {
        return _isSet(8);
    }

    /**
     * Delegates to destroyJobListener, so a listener that is still referenced cannot be removed.
     */
    public void removeJobListener(JobListenerBean param0) {
        destroyJobListener(param0);
    }

    /**
     * Same attach and register rule as setJobParams, using index 8; null becomes an empty
     * JobListenerBeanImpl array.
     */
    public void setJobListeners(JobListenerBean[] param0) throws InvalidAttributeValueException {
       JobListenerBean[] param0Copy = param0 == null ? new JobListenerBeanImpl[0] : param0;
       for (int i = 0; i < param0Copy.length; i++) {
          AbstractDescriptorBean _child = (AbstractDescriptorBean) param0Copy[i];
          if (_setParent(_child, this, 8)) {
             _getReferenceManager().registerBean(_child, false);
             _postCreate(_child);
          }
       }
       
        JobListenerBean[] _oldVal = _JobListeners;
        _JobListeners = param0Copy;
        _postSet(8, _oldVal, _JobListeners);
    }

    /**
     * Returns the first listener whose name equals param0, or null. Elements are cast to
     * JobListenerBeanImpl.
     */
    public JobListenerBean lookupJobListener(String param0) {
        Object[] array = _JobListeners;
        List list = Arrays.asList( array );
        for (Iterator it = list.iterator(); it.hasNext(); ) {
             JobListenerBeanImpl b = (JobListenerBeanImpl) it.next();
             if (b.getName().equals(param0)) {
                  return b;
             }
        }
        return null;
    }

    /**
     * Same removal order as destroyJobParam, applied to the listener array at index 8: a missing
     * element is a no-op, and a referenced one is rejected before it is unregistered.
     */
    public void destroyJobListener(JobListenerBean param0) {
        try {
            _checkIsPotentialChild(param0, 8);
            
            JobListenerBean[] _old = getJobListeners();
            JobListenerBean[] _new = (JobListenerBean[])_getHelper()._removeElement(_old, JobListenerBean.class, param0);
            if (_old.length == _new.length) {
            return;
            }
            _preDestroy((AbstractDescriptorBean) param0);
            
            try {
                AbstractDescriptorBean _child = (AbstractDescriptorBean) param0;
                if (_child != null) {
                    List _refs = _getReferenceManager().getResolvedReferences(_child);
                    if (_refs != null && _refs.size() > 0) {
                        throw new BeanRemoveRejectedException(_child, _refs);
                    }
                    _getReferenceManager().unregisterBean(_child);
                    _markDestroyed(_child);
                    setJobListeners(_new);
                }
            } catch (Exception ex) {
                if (ex instanceof RuntimeException) throw (RuntimeException) ex;
                throw new UndeclaredThrowableException(ex);
            }
        } catch (Exception e) {
           if (e instanceof RuntimeException) throw (RuntimeException) e;
           throw new UndeclaredThrowableException(e);
        }
    }

    /**
     * Creates, names and adds a listener in that order, so the name is in place before
     * setJobListeners attaches it.
     */
    public JobListenerBean createJobListener(String param0) {
        JobListenerBeanImpl _val = new JobListenerBeanImpl(this, -1);
        try {
            _val.setName(param0);
            addJobListener(_val);
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new UndeclaredThrowableException(e);
        }
        return _val;
    }

    /**
     * The key is the current name, which stays null until setName is called; _validate rejects a
     * bean in that state.
     */
    public Object _getKey() {
        return getName();
    }

    /**
     * Runs the superclass checks first. The name check looks at the set flag, not at whether the
     * value is null.
     */
    public void _validate() throws IllegalArgumentException {
        super._validate();
        LegalChecks.checkIsSet("Name", isNameSet());
    }

    public boolean _hasKey() {
        return true;
    }

    /**
     * Switching on the length first means only four-character element names are compared with
     * "name". A "name" element counts as the key only if its XPath also matches this bean's name
     * property; every other element is decided by the superclass.
     */
    public boolean _isPropertyAKey(Munger.ReaderEventInfo event) {
        switch (event.getElementName().length()) {
            case 4 : {
                if (event.getElementName().equals("name")) {
                     return event.compareXpaths(_getPropertyXpath("name"));
                }  else {
                     return super._isPropertyAKey(event);
                }
            }
            default: {
                 return super._isPropertyAKey(event);
            }
        }
    }

    /**
     * For indices 0 to 8, _initializeProperty resets the field and returns true, and the set flag
     * is then cleared; any other index returns false and goes to the superclass. For example,
     * _unSet(5) puts Node back to "*" and marks it unset.
     */
    protected void _unSet(int idx) {
        if (!_initializeProperty(idx)) super._unSet(idx);
        else _markSet(idx, false);
    }

    /**
     * The framework obtains its per-bean naming, hashing, diffing, update and copy logic through
     * this Helper.
     */
    protected AbstractDescriptorBeanHelper _createHelper() {
        return new TimerJobDefinitionBeanImpl.Helper(this);
    }

    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    /**
     * Resets one property to its default, or all of them when idx is -1. The cases deliberately
     * fall through: with idx -1 the switch starts at case 1 and runs to the end, so every case
     * must keep "if (single) break" or a single unset would reset later properties too. Returns
     * false only for an index this class does not own, so _unSet can hand it to the superclass.
     */
    private boolean _initializeProperty(int idx) {
        // Index -1 becomes 1 because case 1 is the first label in the switch, so falling through
        // from there reaches every property.
        boolean single = idx > -1;
        if (!single) idx = 1;
        try {
            switch (idx) {
                case 1  : {
                    _Description = null;
                    if (single) break;
                }
                case 3  : {
                    // Enabled defaults to true, so a job with no enabled element counts as
                    // enabled.
                    _Enabled =  true;
                    if (single) break;
                }
                case 2  : {
                    _Group = null;
                    if (single) break;
                }
                case 6  : {
                    _Interval =  0;
                    if (single) break;
                }
                case 4  : {
                    _JobClass = null;
                    if (single) break;
                }
                case 8  : {
                    // Empty arrays rather than null, so the getters, the lookups, getChildren and
                    // the hash loops can read length without a null check.
                    _JobListeners = new JobListenerBean[0];
                    if (single) break;
                }
                case 7  : {
                    _JobParams = new JobParamBean[0];
                    if (single) break;
                }
                case 0  : {
                    _Name = null;
                    if (single) break;
                }
                case 5  : {
                    // Node defaults to "*" rather than null.
                    _Node = "*";
                    if (single) break;
                }
                default  : {
                    // With idx -1 the default branch is also reached by falling through, but the
                    // return is skipped and the method returns true.
                    if (single) return false;
                }
            }
            return true;
        } catch (RuntimeException t) {
            throw t;
        } catch (Exception e) {
            // None of the cases throws a checked exception, so this branch is treated as
            // unreachable; runtime exceptions are rethrown as they are.
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
        }
    }

    public Munger.SchemaHelper _getSchemaHelper() {
        return null;
    }

    /**
     * Resolves an index through the shared schema helper; for example, 4 gives "job-class".
     */
    public String _getElementName(int propIndex) {
        return _getSchemaHelper2().getElementName(propIndex);
    }

    /**
     * Namespace URI that this bean reports for its XML elements.
     */
    protected String getTargetNamespace() {
        return "http://www.bea.com/ns/p13n/10_1/job-manager-config";
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public SchemaHelper _getSchemaHelper2() {
        if (null == _schemaHelper) {
            _schemaHelper = new TimerJobDefinitionBeanImpl.SchemaHelper2();
        }
        return _schemaHelper;
    }

    /**
     * Translates between XML element names and property indices 0 to 8, and tells the framework
     * which properties are arrays, child beans, configurable or keys. Its indices must match the
     * ones used by the setters and by Helper.
     */
    public static class SchemaHelper2 
            extends AbstractSchemaHelper2
             implements SchemaHelper {
        /**
         * Switching on the length first means each name is compared with at most two candidates.
         * For example, "job-param" has length 9, fails the "job-class" test and returns 7. Names
         * not handled here go to the superclass.
         */
        public int getPropertyIndex(String elementName) {
            switch (elementName.length()) {
                case 4 : {
                    if (elementName.equals("name")) {
                         return 0;
                    }  else  if (elementName.equals("node")) {
                         return 5;
                    } 
                    break;
                }
                case 5 : {
                    if (elementName.equals("group")) {
                         return 2;
                    } 
                    break;
                }
                case 7 : {
                    if (elementName.equals("enabled")) {
                         return 3;
                    } 
                    break;
                }
                case 8 : {
                    if (elementName.equals("interval")) {
                         return 6;
                    } 
                    break;
                }
                case 9 : {
                    if (elementName.equals("job-class")) {
                         return 4;
                    }  else  if (elementName.equals("job-param")) {
                         return 7;
                    } 
                    break;
                }
                case 11 : {
                    if (elementName.equals("description")) {
                         return 1;
                    } 
                    break;
                }
                case 12 : {
                    if (elementName.equals("job-listener")) {
                         return 8;
                    } 
                    break;
                }
            }
            return super.getPropertyIndex(elementName);
        }

        /**
         * Only the two array properties have nested schemas, so 7 and 8 return the child type's
         * helper, built fresh on each call.
         */
        public SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
                case 7 : {
                     return new JobParamBeanImpl.SchemaHelper2();
                }
                case 8 : {
                     return new JobListenerBeanImpl.SchemaHelper2();
                }
                default: {
                     return super.getSchemaHelper(propIndex);
                }
            }
        }

        /**
         * Inverse of getPropertyIndex for this class's indices. Element names are lower-case and
         * hyphenated, while Helper uses capitalized property names such as "JobClass".
         */
        public String getElementName(int propIndex) {
            switch (propIndex) {
                 case 0:
                      return "name";
                 case 1:
                      return "description";
                 case 2:
                      return "group";
                 case 3:
                      return "enabled";
                 case 4:
                      return "job-class";
                 case 5:
                      return "node";
                 case 6:
                      return "interval";
                 case 7:
                      return "job-param";
                 case 8:
                      return "job-listener";
                 default:
                      return super.getElementName(propIndex);
            }
        }

        /**
         * Only job-param and job-listener repeat, and isBean reports the same two indices as child
         * beans.
         */
        public boolean isArray(int propIndex) {
            switch (propIndex) {
                 case 7:
                      return true;
                 case 8:
                      return true;
                 default:
                      return super.isArray(propIndex);
            }
        }

        public boolean isBean(int propIndex) {
            switch (propIndex) {
                 case 7:
                      return true;
                 case 8:
                      return true;
                 default:
                      return super.isBean(propIndex);
            }
        }

        /**
         * Every property except Name (index 0) is reported as configurable; the answer for Name
         * comes from the superclass.
         */
        public boolean isConfigurable(int propIndex) {
            switch (propIndex) {
                 case 1:
                      return true;
                 case 2:
                      return true;
                 case 3:
                      return true;
                 case 4:
                      return true;
                 case 5:
                      return true;
                 case 6:
                      return true;
                 case 7:
                      return true;
                 case 8:
                      return true;
                 default:
                      return super.isConfigurable(propIndex);
            }
        }

        /**
         * Name is the only key, in line with _getKey, _hasKey and getKeyElementNames.
         */
        public boolean isKey(int propIndex) {
            switch (propIndex) {
                 case 0:
                      return true;
                 default:
                      return super.isKey(propIndex);
            }
        }

        public boolean hasKey() {
            return true;
        }

        /**
         * Builds a new one-element array holding "name" on each call.
         */
        public String[] getKeyElementNames() {
            List result = new ArrayList();
            result.add("name");
            return (String[]) result.toArray(new String[result.size()]);
        }

    }
    /**
     * Framework callbacks for this bean. They refer to properties by capitalized names such as
     * "JobParams", which must match getPropertyName and the strings used in computeDiff and
     * applyPropertyUpdate.
     */
    protected static class Helper extends AbstractDescriptorBeanHelper {
        private TimerJobDefinitionBeanImpl bean;

        protected Helper(TimerJobDefinitionBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        /**
         * Name for each index, matching the strings used in computeDiff, applyPropertyUpdate and
         * finishCopy.
         */
        public String getPropertyName(int propIndex) {
            switch (propIndex) {
                 case 0:
                      return "Name";
                 case 1:
                      return "Description";
                 case 2:
                      return "Group";
                 case 3:
                      return "Enabled";
                 case 4:
                      return "JobClass";
                 case 5:
                      return "Node";
                 case 6:
                      return "Interval";
                 case 7:
                      return "JobParams";
                 case 8:
                      return "JobListeners";
                 default:
                      return super.getPropertyName(propIndex);
            }
        }

        /**
         * Reverse of getPropertyName. The comparison is case-sensitive, so "jobClass" does not
         * match and goes to the superclass.
         */
        public int getPropertyIndex(String propName) {
            if (propName.equals("Description")) {
                 return 1;
            }  else  if (propName.equals("Enabled")) {
                 return 3;
            }  else  if (propName.equals("Group")) {
                 return 2;
            }  else  if (propName.equals("Interval")) {
                 return 6;
            }  else  if (propName.equals("JobClass")) {
                 return 4;
            }  else  if (propName.equals("JobListeners")) {
                 return 8;
            }  else  if (propName.equals("JobParams")) {
                 return 7;
            }  else  if (propName.equals("Name")) {
                 return 0;
            }  else  if (propName.equals("Node")) {
                 return 5;
            } else {
                return super.getPropertyIndex(propName);
            }
        }

        /**
         * Yields the listeners first, then the parameters. Both arrays are non-null, so each
         * ArrayIterator gets a real array.
         */
        public Iterator getChildren() {
            List result = new ArrayList();
            result.add(new ArrayIterator(this.bean.getJobListeners()));
            result.add(new ArrayIterator(this.bean.getJobParams()));
            return new CombinedIterator(result);
        }

        /**
         * Builds one string from the superclass value, each set scalar as its property name
         * followed by its value, and one XOR of child hashes per array, then feeds the bytes to
         * hash and returns the CRC. Unset scalars add nothing, so a property left at its default
         * and one explicitly set to that value hash differently. XOR ignores order, so listeners
         * [a, b] and [b, a] give the same contribution.
         */
        protected long computeHashValue(CRC32 hash) {
            try {
                StringBuffer buf = new StringBuffer();
                long superValue = super.computeHashValue(hash);
                // A superclass value of 0 is left out rather than appended as "0".
                if (superValue != 0) buf.append(String.valueOf(superValue));
                long childValue;
                if (this.bean.isDescriptionSet()) {
                     buf.append("Description");
                     buf.append(String.valueOf(this.bean.getDescription()));
                }
                if (this.bean.isEnabledSet()) {
                     buf.append("Enabled");
                     buf.append(String.valueOf(this.bean.getEnabled()));
                }
                if (this.bean.isGroupSet()) {
                     buf.append("Group");
                     buf.append(String.valueOf(this.bean.getGroup()));
                }
                if (this.bean.isIntervalSet()) {
                     buf.append("Interval");
                     buf.append(String.valueOf(this.bean.getInterval()));
                }
                if (this.bean.isJobClassSet()) {
                     buf.append("JobClass");
                     buf.append(String.valueOf(this.bean.getJobClass()));
                }
                childValue = 0;
                for (int i = 0; i < this.bean.getJobListeners().length; i++) {
                    childValue ^= computeChildHashValue(this.bean.getJobListeners()[i]);
                }
                // An empty listener array XORs to 0, so it adds nothing to the string.
                if (childValue != 0) buf.append(String.valueOf(childValue));
                childValue = 0;
                for (int i = 0; i < this.bean.getJobParams().length; i++) {
                    childValue ^= computeChildHashValue(this.bean.getJobParams()[i]);
                }
                // The same rule applies to the parameter array.
                if (childValue != 0) buf.append(String.valueOf(childValue));
                if (this.bean.isNameSet()) {
                     buf.append("Name");
                     buf.append(String.valueOf(this.bean.getName()));
                }
                if (this.bean.isNodeSet()) {
                     buf.append("Node");
                     buf.append(String.valueOf(this.bean.getNode()));
                }
                hash.update(buf.toString().getBytes());
                return hash.getValue();
            } catch (Exception e) {
                Error err = new AssertionError("Impossible Exception");
                err.initCause(e);
                throw err;
            }
        }

        /**
         * Runs the superclass comparison, then compares each property with the proposed bean:
         * scalars through computeDiff, the two arrays through computeChildDiff. The final argument
         * is true for every property except Name, the key, which passes false.
         */
        protected void computeDiff(AbstractDescriptorBean proposedBean) {
            try {
                super.computeDiff(proposedBean);
                TimerJobDefinitionBeanImpl _th = bean;
                TimerJobDefinitionBeanImpl _pb = (TimerJobDefinitionBeanImpl)proposedBean;
                computeDiff("Description", _th.getDescription(), _pb.getDescription(), true);
                computeDiff("Enabled", _th.getEnabled(), _pb.getEnabled(), true);
                computeDiff("Group", _th.getGroup(), _pb.getGroup(), true);
                computeDiff("Interval", _th.getInterval(), _pb.getInterval(), true);
                computeDiff("JobClass", _th.getJobClass(), _pb.getJobClass(), true);
                computeChildDiff("JobListeners", _th.getJobListeners(), _pb.getJobListeners(), true);
                computeChildDiff("JobParams", _th.getJobParams(), _pb.getJobParams(), true);
                computeDiff("Name", _th.getName(), _pb.getName(), false);
                computeDiff("Node", _th.getNode(), _pb.getNode(), true);
            } catch (Exception e) {
                Error err = new AssertionError("Impossible Exception");
                err.initCause(e);
                throw err;
            }
        }

        /**
         * Copies one changed property from the proposed bean onto the source bean and ignores
         * derived updates. For a scalar, the setter runs first, so the value is trimmed and
         * validated, and then _conditionalUnset receives the update's unset flag and the property
         * index.
         */
        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
            try {
                TimerJobDefinitionBeanImpl _src = (TimerJobDefinitionBeanImpl)event.getSourceBean();
                TimerJobDefinitionBeanImpl _tgt = (TimerJobDefinitionBeanImpl)event.getProposedBean();
                String propName = update.getPropertyName();
                int _updateType = update.getUpdateType();
                if (update.isDerivedUpdate()) {
                    return;
                } else if (propName.equals("Description")) {
                    _src.setDescription(_tgt.getDescription());
                    _src._conditionalUnset(update.isUnsetUpdate(), 1);
                } else if (propName.equals("Enabled")) {
                    _src.setEnabled(_tgt.getEnabled());
                    _src._conditionalUnset(update.isUnsetUpdate(), 3);
                } else if (propName.equals("Group")) {
                    _src.setGroup(_tgt.getGroup());
                    _src._conditionalUnset(update.isUnsetUpdate(), 2);
                } else if (propName.equals("Interval")) {
                    _src.setInterval(_tgt.getInterval());
                    _src._conditionalUnset(update.isUnsetUpdate(), 6);
                } else if (propName.equals("JobClass")) {
                    _src.setJobClass(_tgt.getJobClass());
                    _src._conditionalUnset(update.isUnsetUpdate(), 4);
                } else if (propName.equals("JobListeners")) {
                    // Type 2 adds: the added object in the update is first replaced by a copy from
                    // createCopy, so the source bean gets its own instance, and that copy is then
                    // added. Type 3 removes through destroyJobListener, so a listener that is
                    // still referenced is rejected. Any other type is an AssertionError.
                    if (_updateType == 2) {
                        update.resetAddedObject(this.createCopy((AbstractDescriptorBean) update.getAddedObject()));
                        _src.addJobListener((JobListenerBean)update.getAddedObject());
                    } else if (_updateType == 3) {
                        _src.removeJobListener((JobListenerBean)update.getRemovedObject());
                    } else {
                        throw new AssertionError("Invalid type: " + _updateType);
                    }
                    // _conditionalUnset for index 8 is consulted only once the listener array has
                    // become empty.
                    if (_src.getJobListeners() == null || _src.getJobListeners().length == 0) {
                        _src._conditionalUnset(update.isUnsetUpdate(), 8);
                    }
                } else if (propName.equals("JobParams")) {
                    // Same add and remove handling as for listeners, using the parameter methods
                    // and index 7.
                    if (_updateType == 2) {
                        update.resetAddedObject(this.createCopy((AbstractDescriptorBean) update.getAddedObject()));
                        _src.addJobParam((JobParamBean)update.getAddedObject());
                    } else if (_updateType == 3) {
                        _src.removeJobParam((JobParamBean)update.getRemovedObject());
                    } else {
                        throw new AssertionError("Invalid type: " + _updateType);
                    }
                    if (_src.getJobParams() == null || _src.getJobParams().length == 0) {
                        _src._conditionalUnset(update.isUnsetUpdate(), 7);
                    }
                } else if (propName.equals("Name")) {
                    _src.setName(_tgt.getName());
                    _src._conditionalUnset(update.isUnsetUpdate(), 0);
                } else if (propName.equals("Node")) {
                    _src.setNode(_tgt.getNode());
                    _src._conditionalUnset(update.isUnsetUpdate(), 5);
                } else {
                    super.applyPropertyUpdate(event, update);
                }
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                Error err = new AssertionError("Impossible Exception");
                err.initCause(e);
                throw err;
            }
        }

        /**
         * Fills initialCopy after the superclass step. A property is copied only when it is set on
         * this bean and its name is not in excludeProps, where null excludes nothing. Scalars go
         * through the copy's setters, so they are trimmed and validated again.
         */
        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
            try {
                TimerJobDefinitionBeanImpl copy = (TimerJobDefinitionBeanImpl)initialCopy;
                super.finishCopy(copy, includeObsolete, excludeProps);
                if ((excludeProps == null || !excludeProps.contains("Description")) && this.bean.isDescriptionSet()) {
                     copy.setDescription(this.bean.getDescription());
                }
                if ((excludeProps == null || !excludeProps.contains("Enabled")) && this.bean.isEnabledSet()) {
                     copy.setEnabled(this.bean.getEnabled());
                }
                if ((excludeProps == null || !excludeProps.contains("Group")) && this.bean.isGroupSet()) {
                     copy.setGroup(this.bean.getGroup());
                }
                if ((excludeProps == null || !excludeProps.contains("Interval")) && this.bean.isIntervalSet()) {
                     copy.setInterval(this.bean.getInterval());
                }
                if ((excludeProps == null || !excludeProps.contains("JobClass")) && this.bean.isJobClassSet()) {
                     copy.setJobClass(this.bean.getJobClass());
                }
                // Child arrays are deep-copied element by element with createCopy, and only when
                // the copy does not already have the array set, so an array the copy already holds
                // is not overwritten.
                if ((excludeProps == null || !excludeProps.contains("JobListeners")) && this.bean.isJobListenersSet() && !copy._isSet(8)) {
                    JobListenerBean[] temp = this.bean.getJobListeners();
                    JobListenerBean[] o = new JobListenerBean[temp.length];
                    for (int i = 0; i < o.length; i++) {
                        o[i] = (JobListenerBean) createCopy((AbstractDescriptorBean) temp[i], includeObsolete);
                    }
                    copy.setJobListeners(o);
                }
                // Same deep copy for parameters at index 7, passing includeObsolete on to each
                // child copy.
                if ((excludeProps == null || !excludeProps.contains("JobParams")) && this.bean.isJobParamsSet() && !copy._isSet(7)) {
                    JobParamBean[] temp = this.bean.getJobParams();
                    JobParamBean[] o = new JobParamBean[temp.length];
                    for (int i = 0; i < o.length; i++) {
                        o[i] = (JobParamBean) createCopy((AbstractDescriptorBean) temp[i], includeObsolete);
                    }
                    copy.setJobParams(o);
                }
                if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) {
                     copy.setName(this.bean.getName());
                }
                if ((excludeProps == null || !excludeProps.contains("Node")) && this.bean.isNodeSet()) {
                     copy.setNode(this.bean.getNode());
                }
                return copy;
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                Error err = new AssertionError("Impossible Exception");
                err.initCause(e);
                throw err;
            }
        }

        /**
         * Runs the superclass pass, then applies the same inference to each listener and then to
         * each parameter.
         */
        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz, annotation);
            this.inferSubTree(this.bean.getJobListeners(), clazz, annotation);
            this.inferSubTree(this.bean.getJobParams(), clazz, annotation);
        }

    }

}
