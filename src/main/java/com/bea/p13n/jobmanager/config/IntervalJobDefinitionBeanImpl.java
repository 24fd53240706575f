/*
 * Holds the configuration of one job that runs on a fixed interval: a required name, optional
 * description, group, job class and node, an enabled flag, an integer interval, and two child
 * arrays of job parameters and job listeners. It builds on a descriptor-bean base class that
 * tracks which properties were explicitly set, by property index. Scalar setters trim, validate
 * and then store a value; the child arrays change through add, create and destroy methods that
 * register or unregister children. SchemaHelper2 maps XML element names to the same property
 * indices, and Helper maps Java property names to them and does hashing, diffing, update
 * application and copying.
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

public class IntervalJobDefinitionBeanImpl extends AbstractDescriptorBean implements IntervalJobDefinitionBean, Serializable {

   /**
    * Each field backs one property, and the same index identifies it in every setter, in
    * _initializeProperty, in SchemaHelper2 and in Helper: Name 0, Description 1, Group 2, Enabled
    * 3, JobClass 4, Node 5, Interval 6, JobParams 7, JobListeners 8; a new or renumbered property
    * must be changed in all of these places together.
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
    * Static, so every instance shares the single helper that _getSchemaHelper2 creates on its
    * first call.
    */
   private static SchemaHelper2 _schemaHelper;

   /**
    * Calls _initializeProperty with -1, so every field starts at its default: Enabled true,
    * Interval 0, both child arrays empty, and the strings null.
    */
   public IntervalJobDefinitionBeanImpl() {
      _initializeProperty(-1);
   }

   /**
    * Ties the new bean to a parent under the given property index before the fields are given
    * their defaults.
    */
   public IntervalJobDefinitionBeanImpl(DescriptorBean parent, int propIndex) {
      super(parent,propIndex);
      _initializeProperty(-1);
   }

   public String getName() {
    return _Name;
   }

   public boolean isNameSet() {
      return _isSet(0);
   }

   /**
    * The validator sees the trimmed value before the field changes, so if it throws, the old name
    * stays in place; for example, "  nightly " is stored as "nightly", and null is passed on
    * untrimmed.
    */
   public void setName(String param0) {
      String _val = param0 == null ? null : param0.trim();
      JobManagerDescriptorValidator.validateName( _val);
      String _oldVal = this._Name;
      this._Name = _val;
      _postSet(0, _oldVal, _val);
   }

   public String getDescription() {
    return _Description;
   }

   public boolean isDescriptionSet() {
      return _isSet(1);
   }

   public void setDescription(String param0) {
      String _val = param0 == null ? null : param0.trim();
      JobManagerDescriptorValidator.validateDescription( _val);
      String _oldVal = this._Description;
      this._Description = _val;
      _postSet(1, _oldVal, _val);
   }

   public String getGroup() {
    return _Group;
   }

   public boolean isGroupSet() {
      return _isSet(2);
   }

   public void setGroup(String param0) {
      String _val = param0 == null ? null : param0.trim();
      JobManagerDescriptorValidator.validateGroup( _val);
      String _oldVal = this._Group;
      this._Group = _val;
      _postSet(2, _oldVal, _val);
   }

   /**
    * Returns true while the property is unset, because that is the default from
    * _initializeProperty; use isEnabledSet to tell an explicit true from the default.
    */
   public boolean getEnabled() {
    return _Enabled;
   }

   public boolean isEnabledSet() {
      return _isSet(3);
   }

   /**
    * The only scalar setter with no validation step, since any boolean value is accepted.
    */
   public void setEnabled(boolean param0) {
      boolean _oldVal = this._Enabled;
      this._Enabled = param0;
      _postSet(3, _oldVal, param0);
   }

   public String getJobClass() {
    return _JobClass;
   }

   public boolean isJobClassSet() {
      return _isSet(4);
   }

   public void setJobClass(String param0) {
      String _val = param0 == null ? null : param0.trim();
      JobManagerDescriptorValidator.validateJobClass( _val);
      String _oldVal = this._JobClass;
      this._JobClass = _val;
      _postSet(4, _oldVal, _val);
   }

   public String getNode() {
    return _Node;
   }

   public boolean isNodeSet() {
      return _isSet(5);
   }

   public void setNode(String param0) {
      String _val = param0 == null ? null : param0.trim();
      JobManagerDescriptorValidator.validateNode( _val);
      String _oldVal = this._Node;
      this._Node = _val;
      _postSet(5, _oldVal, _val);
   }

   public int getInterval() {
    return _Interval;
   }

   public boolean isIntervalSet() {
      return _isSet(6);
   }

   /**
    * Validated before it is stored, like the string setters but without trimming; the value while
    * unset is 0.
    */
   public void setInterval(int param0) {
      JobManagerDescriptorValidator.validateIntervalInterval( param0);
      int _oldVal = this._Interval;
      this._Interval = param0;
      _postSet(6, _oldVal, param0);
   }

   /**
    * Adding a parameter that is already a child under index 7 returns at once, so repeated adds of
    * the same bean leave the array unchanged.
    */
   public void addJobParam(JobParamBean param0) {
      _getHelper()._ensureNonNull(param0);
      if (((AbstractDescriptorBean)param0).isChildProperty(this, 7)) {
         return;
      }

      JobParamBean[] _new;
         // While the property is unset, a one-element array replaces the default empty array
         // instead of being appended to it.
         if (_isSet(7)) {
            _new = (JobParamBean[])_getHelper()._extendArray(getJobParams(), JobParamBean.class, param0);
         } else {
            _new = new JobParamBean[]{param0};
         }

      // setJobParams declares a checked exception; unchecked exceptions pass through as they are
      // and any other exception is wrapped in UndeclaredThrowableException, so this method
      // declares none.
      try {
         setJobParams(_new);
      } catch(Exception e) {
         if(e instanceof RuntimeException) throw (RuntimeException)e;
         throw new UndeclaredThrowableException(e);
      }
   }

   public JobParamBean[] getJobParams() {
    return _JobParams;
   }

   public boolean isJobParamsSet() {
      return _isSet(7);
   }

   public void removeJobParam(JobParamBean param0) {
      destroyJobParam(param0);
   }

   /**
    * A null argument becomes an empty array, so the field is never null after this call; the array
    * passed in is stored itself, not a copy.
    */
   public void setJobParams(JobParamBean[] param0) throws InvalidAttributeValueException {
      JobParamBean[] _val = param0 == null ? new JobParamBeanImpl[0] : param0;

      for (int i = 0; i < _val.length; i++) {
         AbstractDescriptorBean _child = (AbstractDescriptorBean)_val[i];
         // Only elements for which _setParent returns true are registered with the reference
         // manager and passed to _postCreate, so elements already parented here are not registered
         // twice.
         if (_setParent(_child, this, 7))
         {
            _getReferenceManager().registerBean(_child, false);
            _postCreate(_child);
         }
      }

      JobParamBean[] _oldVal = this._JobParams;
      this._JobParams = _val;
      _postSet(7, _oldVal, _val);
   }

   /**
    * Linear scan that returns the first parameter whose name equals the argument, or null when
    * none match or the array is empty.
    */
   public JobParamBean lookupJobParam(String param0) {

      Iterator iter = Arrays.asList(_JobParams).iterator();

      JobParamBean found = null;
      while( iter.hasNext() ) {
         JobParamBeanImpl elem = (JobParamBeanImpl) iter.next();
         if ((elem.getName()).equals(param0)) {
            found = elem;
            break;
         }
      }
      return found;
   }

   /**
    * Removes a parameter only after the reference manager reports nothing resolved against it;
    * removeJobParam delegates here.
    */
   public void destroyJobParam(JobParamBean param0) {
      try {
         _checkIsPotentialChild(param0, 7);
         JobParamBean[] _old = getJobParams();
         JobParamBean[] _new = (JobParamBean[])_getHelper()._removeElement(_old, JobParamBean.class, param0);
         // Equal lengths mean the bean was not in the array, so the call does nothing and returns.
         if(_old.length == _new.length) {
            return;
         }
         // Runs before the reference check below, so it has already been called when a removal is
         // then refused.
         _preDestroy((AbstractDescriptorBean) param0);
         try
         {
          AbstractDescriptorBean _child = (AbstractDescriptorBean)param0;
          if (_child != null) {
             List _refs = _getReferenceManager().getResolvedReferences(_child);
             // A child that other beans still resolve to cannot be removed; the exception leaves
             // the array unchanged, passed through if unchecked and otherwise wrapped by the catch
             // blocks.
             if ((_refs != null) && (_refs.size() > 0)) {
                throw new BeanRemoveRejectedException(_child, _refs);
             }
             _getReferenceManager().unregisterBean(_child);
             _markDestroyed(_child);
             // The child is unregistered and marked destroyed before the shortened array is stored
             // through the setter.
             setJobParams(_new);
          }
         }
         catch (Exception e)
         {
          if(e instanceof RuntimeException) throw (RuntimeException)e;
          throw new UndeclaredThrowableException(e);
         }
      } catch(Exception e) {
         if(e instanceof RuntimeException) throw (RuntimeException)e;
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * The new bean gets this bean as parent with index -1, and it is named before it is added; if
    * the name fails validation, nothing is added.
    */
   public JobParamBean createJobParam(String param0) {
      JobParamBeanImpl _val = new JobParamBeanImpl(this, -1);
      try {
         _val.setName(param0);
         addJobParam(_val);
         return _val;
      }
      catch(Exception e) {
         if(e instanceof RuntimeException) throw (RuntimeException)e;
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Works like addJobParam, but for the listener array under index 8.
    */
   public void addJobListener(JobListenerBean param0) {
      _getHelper()._ensureNonNull(param0);
      if (((AbstractDescriptorBean)param0).isChildProperty(this, 8)) {
         return;
      }

      JobListenerBean[] _new;
         if (_isSet(8)) {
            _new = (JobListenerBean[])_getHelper()._extendArray(getJobListeners(), JobListenerBean.class, param0);
         } else {
            _new = new JobListenerBean[]{param0};
         }

      try {
         setJobListeners(_new);
      } catch(Exception e) {
         if(e instanceof RuntimeException) throw (RuntimeException)e;
         throw new UndeclaredThrowableException(e);
      }
   }

   public JobListenerBean[] getJobListeners() {
    return _JobListeners;
   }

   public boolean isJobListenersSet() {
      return _isSet(8);
   }

   public void removeJobListener(JobListenerBean param0) {
      destroyJobListener(param0);
   }

   /**
    * Works like setJobParams: null becomes an empty array, and only newly parented listeners are
    * registered and passed to _postCreate.
    */
   public void setJobListeners(JobListenerBean[] param0) throws InvalidAttributeValueException {
      JobListenerBean[] _val = param0 == null ? new JobListenerBeanImpl[0] : param0;

      for (int i = 0; i < _val.length; i++) {
         AbstractDescriptorBean _child = (AbstractDescriptorBean)_val[i];
         if (_setParent(_child, this, 8))
         {
            _getReferenceManager().registerBean(_child, false);
            _postCreate(_child);
         }
      }

      JobListenerBean[] _oldVal = this._JobListeners;
      this._JobListeners = _val;
      _postSet(8, _oldVal, _val);
   }

   /**
    * Returns the first listener whose name equals the argument, or null when there is none.
    */
   public JobListenerBean lookupJobListener(String param0) {

      Iterator iter = Arrays.asList(_JobListeners).iterator();

      JobListenerBean found = null;
      while( iter.hasNext() ) {
         JobListenerBeanImpl elem = (JobListenerBeanImpl) iter.next();
         if ((elem.getName()).equals(param0)) {
            found = elem;
            break;
         }
      }
      return found;
   }

   /**
    * Works like destroyJobParam for index 8: it does nothing if the listener is absent, refuses
    * the removal while references to it resolve, and otherwise unregisters it, marks it destroyed
    * and then stores the shortened array.
    */
   public void destroyJobListener(JobListenerBean param0) {
      try {
         _checkIsPotentialChild(param0, 8);
         JobListenerBean[] _old = getJobListeners();
         JobListenerBean[] _new = (JobListenerBean[])_getHelper()._removeElement(_old, JobListenerBean.class, param0);
         if(_old.length == _new.length) {
            return;
         }
         _preDestroy((AbstractDescriptorBean) param0);
         try
         {
          AbstractDescriptorBean _child = (AbstractDescriptorBean)param0;
          if (_child != null) {
             List _refs = _getReferenceManager().getResolvedReferences(_child);
             if ((_refs != null) && (_refs.size() > 0)) {
                throw new BeanRemoveRejectedException(_child, _refs);
             }
             _getReferenceManager().unregisterBean(_child);
             _markDestroyed(_child);
             setJobListeners(_new);
          }
         }
         catch (Exception e)
         {
          if(e instanceof RuntimeException) throw (RuntimeException)e;
          throw new UndeclaredThrowableException(e);
         }
      } catch(Exception e) {
         if(e instanceof RuntimeException) throw (RuntimeException)e;
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Creates a listener with this bean as parent, names it, then adds it; a name rejected by
    * validation means nothing is added.
    */
   public JobListenerBean createJobListener(String param0) {
      JobListenerBeanImpl _val = new JobListenerBeanImpl(this, -1);
      try {
         _val.setName(param0);
         addJobListener(_val);
         return _val;
      }
      catch(Exception e) {
         if(e instanceof RuntimeException) throw (RuntimeException)e;
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * The name is this bean's key, the same value that lookups among sibling definitions would
    * match against.
    */
   public Object _getKey() {
      return getName();
   }

   /**
    * Apart from the base checks, only Name is required; validation fails while Name is unset, even
    * if every other property is set.
    */
   public void _validate() throws IllegalArgumentException {
      super._validate();
      LegalChecks.checkIsSet("Name", isNameSet());
   }

   public boolean _hasKey() {
      return true;
   }

   /**
    * Checks the element name's length first, so the string comparison runs only for names of the
    * right length.
    */
   public boolean _isPropertyAKey(weblogic.descriptor.internal.Munger.ReaderEventInfo ev) {
      String property = ev.getElementName();
      switch (property.length()) {
      case 4:
         if (property.equals("name"))
            return ev.compareXpaths(_getPropertyXpath("name"));
      // Any length-4 element other than "name", such as "node", falls through to the base class
      // along with all other lengths.
      default:
         return super._isPropertyAKey(ev);
      }
   }

   /**
    * Resets one property to its default and clears its set flag; for example, _unSet(3) makes
    * Enabled true again and marks it unset, while an index with no case here is handled by the
    * base class.
    */
   protected void _unSet(int u) {
      if(!_initializeProperty(u))
         super._unSet(u);
      else
         _markSet(u,false);
   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   /**
    * With an index of -1 it falls through every case and returns true; with a real index it resets
    * that one field and returns true, or returns false for an index with no case.
    */
   private boolean _initializeProperty(int propIndex) {
      boolean single = (propIndex > -1);
      // Without a reset index, start at the first case and fall through to initialize every property.
      if(!single) propIndex = 1;
      try {
         switch (propIndex) {
            case 1: _Description = null;
                  if(single) return true;
            // Enabled defaults to true, so a new job definition counts as enabled until it is set
            // otherwise.
            case 3: _Enabled = true;
                  if(single) return true;
            case 2: _Group = null;
                  if(single) return true;
            case 6: _Interval = 0;
                  if(single) return true;
            case 4: _JobClass = null;
                  if(single) return true;
            // Both arrays default to empty rather than null, so lookups and hashing can iterate
            // over them without a null check.
            case 8: _JobListeners = new JobListenerBean[0];
                  if(single) return true;
            case 7: _JobParams = new JobParamBean[0];
                  if(single) return true;
            case 0: _Name = null;
                  if(single) return true;
            case 5: _Node = null;
                  if(single) return true;
        default: break;
        }
      }
      catch(RuntimeException _rte) {
         throw _rte;
      } catch(Exception _ex) {
         // No checked exception can come from the field assignments, so reaching this block is
         // treated as an AssertionError.
         throw (Error) new AssertionError("Impossible Exception").initCause(_ex);
      }
      // A single index that matched no case reaches here, and false tells _unSet to defer to the
      // base class.
      if(single)
         return false;
      else
         return true;
   }

   public weblogic.descriptor.internal.Munger.SchemaHelper _getSchemaHelper() { return null; }
   /**
    * Element names come from the shared SchemaHelper2, not from the helper returned by
    * _getSchemaHelper.
    */
   public String _getElementName(int propIndex) {
      return _getSchemaHelper2().getElementName(propIndex);
   }

   protected String getTargetNamespace() { return "http://www.bea.com/ns/p13n/10_1/job-manager-config"; }
   public SchemaHelper _getSchemaHelper2() {
      if(_schemaHelper == null) _schemaHelper = new SchemaHelper2();
      return _schemaHelper;
   }
   /**
    * Maps between XML element names and property indices, and reports which properties are arrays,
    * child beans, configurable or keys.
    */
   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {
      /**
       * Switches on length first, then compares strings; for example, "job-param" has length 9,
       * fails the "job-class" test and returns 7, while a name with no match goes to the base
       * class.
       */
      public int getPropertyIndex(String name) {
         switch (name.length()) {
            case 4:
               if (name.equals("name"))
                  return 0;
               else if (name.equals("node"))
                  return 5;
               break;
            case 5:
               if (name.equals("group"))
                  return 2;
               break;
            case 7:
               if (name.equals("enabled"))
                  return 3;
               break;
            case 8:
               if (name.equals("interval"))
                  return 6;
               break;
            case 9:
               if (name.equals("job-class"))
                  return 4;
               else if (name.equals("job-param"))
                  return 7;
               break;
            case 11:
               if (name.equals("description"))
                  return 1;
               break;
            case 12:
               if (name.equals("job-listener"))
                  return 8;
               break;
            }
         return super.getPropertyIndex(name);
      }

      /**
       * Only the two array properties have child schemas, each supplied by the child bean type's
       * own helper.
       */
      public SchemaHelper getSchemaHelper(int propIndex) {
         switch (propIndex) {
            case 7: return new JobParamBeanImpl.SchemaHelper2();
            case 8: return new JobListenerBeanImpl.SchemaHelper2();
         default: return super.getSchemaHelper(propIndex);
         }
      }

      public String getElementName(int propIndex) {
         switch (propIndex) {
         case 0: return "name";
         case 1: return "description";
         case 2: return "group";
         case 3: return "enabled";
         case 4: return "job-class";
         case 5: return "node";
         case 6: return "interval";
         case 7: return "job-param";
         case 8: return "job-listener";
         default: return super.getElementName(propIndex);
         }
      }

      public boolean isArray(int propIndex) {
         switch (propIndex) {
         case 7: return true;
         case 8: return true;
         default: return super.isArray(propIndex);
         }
      }

      public boolean isBean(int propIndex) {
         switch (propIndex) {
         case 7: return true;
         case 8: return true;
         default: return super.isBean(propIndex);
         }
      }

      /**
       * Every property except Name, the key at index 0, is reported as configurable.
       */
      public boolean isConfigurable(int propIndex) {
         switch (propIndex) {
         case 1: return true;
         case 2: return true;
         case 3: return true;
         case 4: return true;
         case 5: return true;
         case 6: return true;
         case 7: return true;
         case 8: return true;
         default: return super.isConfigurable(propIndex);
         }
      }

      public boolean isKey(int propIndex) {
         switch (propIndex) {
         case 0: return true;
         default: return super.isKey(propIndex);
         }
      }

      public boolean hasKey() {
         return true;
      }

      /**
       * Name is the only key element, in line with isKey and _getKey.
       */
      public String[] getKeyElementNames() {
         List<String> result = new ArrayList<String>();
         result.add("name");
         return result.toArray(new String[result.size()]);
      }
   }
   /**
    * Maps Java property names to indices and carries out the per-property work on the wrapped bean
    * that the base helper requests.
    */
   protected static class Helper extends AbstractDescriptorBeanHelper {
      private IntervalJobDefinitionBeanImpl bean;

      protected Helper(IntervalJobDefinitionBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      /**
       * These are Java-style property names, which differ from the XML element names in
       * SchemaHelper2: index 4 is "JobClass" here but "job-class" there.
       */
      public String getPropertyName(int propIndex) {
         switch (propIndex) {
            case 0: return "Name";
            case 1: return "Description";
            case 2: return "Group";
            case 3: return "Enabled";
            case 4: return "JobClass";
            case 5: return "Node";
            case 6: return "Interval";
            case 7: return "JobParams";
            case 8: return "JobListeners";
         default: return super.getPropertyName(propIndex);
         }
      }

      /**
       * Reverse of getPropertyName; an unknown name is looked up by the base class.
       */
      public int getPropertyIndex(String propName) {
         if (propName.equals("Description")) {
            return 1;
         }
      else if (propName.equals("Enabled")) {
            return 3;
         }
      else if (propName.equals("Group")) {
            return 2;
         }
      else if (propName.equals("Interval")) {
            return 6;
         }
      else if (propName.equals("JobClass")) {
            return 4;
         }
      else if (propName.equals("JobListeners")) {
            return 8;
         }
      else if (propName.equals("JobParams")) {
            return 7;
         }
      else if (propName.equals("Name")) {
            return 0;
         }
      else if (propName.equals("Node")) {
            return 5;
         }
         else {
            return super.getPropertyIndex(propName);
         }
      }

      /**
       * Iterates over listeners first and then parameters; both arrays are non-null, because the
       * setters and defaults never store null.
       */
      public Iterator getChildren() {
         List result = new ArrayList();
         result.add(new ArrayIterator(bean.getJobListeners()));
         result.add(new ArrayIterator(bean.getJobParams()));
         return new CombinedIterator(result);
      }

      /**
       * Builds a string from the name and value of each explicitly set property, in alphabetical
       * order, and folds it into the CRC; an unset property adds nothing, so an unset Interval and
       * one set to 0 give different results.
       */
      protected long computeHashValue(CRC32 crc) {
    	try {
          StringBuffer buf = new StringBuffer();
          long superValue = super.computeHashValue(crc);
          // The base part is added only when it is nonzero.
          if(superValue != 0) {
             buf.append(String.valueOf(superValue));
          }
          long childValue = 0;
          // For example, a Description set to "Daily purge" appends "DescriptionDaily purge".
          if (bean.isDescriptionSet()) {
             buf.append("Description");
             buf.append(String.valueOf(bean.getDescription()));
          }

          if (bean.isEnabledSet()) {
             buf.append("Enabled");
             buf.append(String.valueOf(bean.getEnabled()));
          }

          if (bean.isGroupSet()) {
             buf.append("Group");
             buf.append(String.valueOf(bean.getGroup()));
          }

          if (bean.isIntervalSet()) {
             buf.append("Interval");
             buf.append(String.valueOf(bean.getInterval()));
          }

          if (bean.isJobClassSet()) {
             buf.append("JobClass");
             buf.append(String.valueOf(bean.getJobClass()));
          }

          childValue = 0;
          // XOR combines the child hashes, so reordering listeners does not change the value.
          for (int i = 0; i < bean.getJobListeners().length; i++) {
             childValue ^= computeChildHashValue(bean.getJobListeners()[i]);
          }

          // A zero combined child value, for example from an empty array, adds nothing to the
          // string.
          if(childValue != 0) {
             buf.append(String.valueOf(childValue));
          }

          childValue = 0;
          for (int i = 0; i < bean.getJobParams().length; i++) {
             childValue ^= computeChildHashValue(bean.getJobParams()[i]);
          }

          if(childValue != 0) {
             buf.append(String.valueOf(childValue));
          }

          if (bean.isNameSet()) {
             buf.append("Name");
             buf.append(String.valueOf(bean.getName()));
          }

          if (bean.isNodeSet()) {
             buf.append("Node");
             buf.append(String.valueOf(bean.getNode()));
          }

          // getBytes with no argument encodes using the platform default charset.
          crc.update(buf.toString().getBytes());
          return crc.getValue();
        }
        catch(Exception e) {
          throw (Error) new AssertionError("Impossible Exception").initCause(e);
        }
      }

      /**
       * Compares the original and proposed beans one property at a time; the child arrays are
       * compared child by child through computeChildDiff.
       */
      protected void computeDiff(AbstractDescriptorBean proposedBean) {
        try {
          super.computeDiff(proposedBean);
          IntervalJobDefinitionBeanImpl original = this.bean;
          IntervalJobDefinitionBeanImpl proposed = (IntervalJobDefinitionBeanImpl) proposedBean;
          computeDiff("Description", original.getDescription(), proposed.getDescription(), true);
          computeDiff("Enabled", original.getEnabled(), proposed.getEnabled(), true);
          computeDiff("Group", original.getGroup(), proposed.getGroup(), true);
          computeDiff("Interval", original.getInterval(), proposed.getInterval(), true);
          computeDiff("JobClass", original.getJobClass(), proposed.getJobClass(), true);
          computeChildDiff("JobListeners", original.getJobListeners(), proposed.getJobListeners(), true);
          computeChildDiff("JobParams", original.getJobParams(), proposed.getJobParams(), true);
          // Name, the key, is the only property compared with false as the last argument.
          computeDiff("Name", original.getName(), proposed.getName(), false);
          computeDiff("Node", original.getNode(), proposed.getNode(), true);
          }
        catch(Exception e) {
          throw (Error) new AssertionError("Impossible Exception").initCause(e);
        }
      }

      /**
       * Copies one changed property from the proposed bean to the source bean through its public
       * setter, so trimming and validation run again on the applied value.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
      {
        try {
          IntervalJobDefinitionBeanImpl original = (IntervalJobDefinitionBeanImpl) event.getSourceBean();
          IntervalJobDefinitionBeanImpl proposed = (IntervalJobDefinitionBeanImpl) event.getProposedBean();
          String prop = update.getPropertyName();
          int updateType = update.getUpdateType();
          // Derived updates are skipped and change nothing.
          if(update.isDerivedUpdate()) return;
          if (prop.equals("Description")) {
             original.setDescription( proposed.getDescription() );
             // After the value is copied, the property is marked unset again if the update was an
             // unset, leaving it counted as not set.
             original._conditionalUnset(update.isUnsetUpdate(), 1);
          }
          else if (prop.equals("Enabled")) {
             original.setEnabled( proposed.getEnabled() );
             original._conditionalUnset(update.isUnsetUpdate(), 3);
          }
          else if (prop.equals("Group")) {
             original.setGroup( proposed.getGroup() );
             original._conditionalUnset(update.isUnsetUpdate(), 2);
          }
          else if (prop.equals("Interval")) {
             original.setInterval( proposed.getInterval() );
             original._conditionalUnset(update.isUnsetUpdate(), 6);
          }
          else if (prop.equals("JobClass")) {
             original.setJobClass( proposed.getJobClass() );
             original._conditionalUnset(update.isUnsetUpdate(), 4);
          }
          else if (prop.equals("JobListeners")) {
             // 2 = add, 3 = remove
             if(updateType == 2) {
               // The update's added object is replaced by a copy, and that copy is what gets
               // added, so the bean held by the proposed tree is not itself attached to the
               // original.
               update.resetAddedObject(createCopy((AbstractDescriptorBean) update.getAddedObject()));
               original.addJobListener((JobListenerBean) update.getAddedObject());
             }
             else if(updateType == 3) {
               original.removeJobListener( (JobListenerBean) update.getRemovedObject() );
             }
             else
               throw new AssertionError("Invalid type: " + updateType);
             // The set flag is cleared only when the array ends up empty; a list that still has
             // listeners stays set even for an unset update.
             if (original.getJobListeners() == null || original.getJobListeners().length == 0)
             original._conditionalUnset(update.isUnsetUpdate(), 8);
          }
          else if (prop.equals("JobParams")) {
             if(updateType == 2) {
               update.resetAddedObject(createCopy((AbstractDescriptorBean) update.getAddedObject()));
               original.addJobParam((JobParamBean) update.getAddedObject());
             }
             else if(updateType == 3) {
               original.removeJobParam( (JobParamBean) update.getRemovedObject() );
             }
             else
               throw new AssertionError("Invalid type: " + updateType);
             // Same rule as for listeners: the parameter array is unset only once it is empty.
             if (original.getJobParams() == null || original.getJobParams().length == 0)
             original._conditionalUnset(update.isUnsetUpdate(), 7);
          }
          else if (prop.equals("Name")) {
             original.setName( proposed.getName() );
             original._conditionalUnset(update.isUnsetUpdate(), 0);
          }
          else if (prop.equals("Node")) {
             original.setNode( proposed.getNode() );
             original._conditionalUnset(update.isUnsetUpdate(), 5);
          }
          else {
               super.applyPropertyUpdate(event, update);
          }
            }
        catch(RuntimeException re) {
          throw re;
        }
        catch(Exception e) {
          throw (Error) new AssertionError("Impossible Exception").initCause(e);
        }
      }

      /**
       * Fills a fresh copy with every property that is set on the source bean and not named in
       * excludeProps; going through the setters means copied strings are validated again.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
        try {
          IntervalJobDefinitionBeanImpl copy = (IntervalJobDefinitionBeanImpl) initialCopy;
          super.finishCopy(copy, includeObsolete, excludeProps);
          if ((excludeProps == null || !excludeProps.contains("Description")) && bean.isDescriptionSet())
          {
             copy.setDescription(bean.getDescription());
          }
          if ((excludeProps == null || !excludeProps.contains("Enabled")) && bean.isEnabledSet())
          {
             copy.setEnabled(bean.getEnabled());
          }
          if ((excludeProps == null || !excludeProps.contains("Group")) && bean.isGroupSet())
          {
             copy.setGroup(bean.getGroup());
          }
          if ((excludeProps == null || !excludeProps.contains("Interval")) && bean.isIntervalSet())
          {
             copy.setInterval(bean.getInterval());
          }
          if ((excludeProps == null || !excludeProps.contains("JobClass")) && bean.isJobClassSet())
          {
             copy.setJobClass(bean.getJobClass());
          }
          // The array is copied only if the base class has not already set it on the copy, and
          // each child is copied on its own with the same includeObsolete flag.
          if ((excludeProps == null || !excludeProps.contains("JobListeners")) && bean.isJobListenersSet() && !copy._isSet(8))
          {
            JobListenerBean[] o = bean.getJobListeners();
            JobListenerBean[] c = new JobListenerBean[o.length];
            for(int i=0;i<o.length;i++)
             c[i] = (JobListenerBean) createCopy((AbstractDescriptorBean) o[i], includeObsolete);
             copy.setJobListeners(c);
          }
          if ((excludeProps == null || !excludeProps.contains("JobParams")) && bean.isJobParamsSet() && !copy._isSet(7))
          {
            JobParamBean[] o = bean.getJobParams();
            JobParamBean[] c = new JobParamBean[o.length];
            // The loop body is just the assignment; setJobParams runs once, after all children are
            // copied.
            for(int i=0;i<o.length;i++)
             c[i] = (JobParamBean) createCopy((AbstractDescriptorBean) o[i], includeObsolete);
             copy.setJobParams(c);
          }
          if ((excludeProps == null || !excludeProps.contains("Name")) && bean.isNameSet())
          {
             copy.setName(bean.getName());
          }
          if ((excludeProps == null || !excludeProps.contains("Node")) && bean.isNodeSet())
          {
             copy.setNode(bean.getNode());
          }
          return copy;
        }
        catch(RuntimeException re) {
          throw re;
        }
        catch(Exception e) {
          throw (Error) new AssertionError("Impossible Exception").initCause(e);
        }
      }

      /**
       * After the base class handles this bean, the same inference runs over the listener array
       * and then the parameter array.
       */
      protected void inferSubTree(Class clazz, Object annotation) {
         super.inferSubTree(clazz, annotation);
         Object target = null;
         target = bean.getJobListeners();
         inferSubTree(target, clazz, annotation);
         target = bean.getJobParams();
         inferSubTree(target, clazz, annotation);
      }

    }

}
