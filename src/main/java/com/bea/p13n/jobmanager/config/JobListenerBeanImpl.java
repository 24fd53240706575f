/*
 * Implements a descriptor bean for one job listener with two string properties: Name at index 0,
 * which is the key, and ClassName at index 1. Both setters trim the value, pass it to
 * JobManagerDescriptorValidator, store it, and report the change with _postSet under the
 * property's index. SchemaHelper2 maps XML element names to those indexes, and Helper maps Java
 * property names to them. Helper uses the bean's getters and set flags to compute the hash and the
 * diff, apply updates and finish copies. The index numbers used in every switch must stay in
 * agreement.
 */
package com.bea.p13n.jobmanager.config;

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

public class JobListenerBeanImpl extends AbstractDescriptorBean implements JobListenerBean, Serializable {
   /**
    * Null until set; _initializeProperty resets it to null.
    */
   private String _ClassName;
   private String _Name;
   /**
    * Created on first use by _getSchemaHelper2 and shared by all instances.
    */
   private static SchemaHelper2 _schemaHelper;

   public JobListenerBeanImpl() {
      // The argument -1 resets both properties to null.
      this._initializeProperty(-1);
   }

   /**
    * Used when this bean is nested in a parent; propIndex is its index in the parent, passed to
    * the superclass.
    */
   public JobListenerBeanImpl(DescriptorBean parent, int propIndex) {
      super(parent, propIndex);
      this._initializeProperty(-1);
   }

   public String getName() {
      return this._Name;
   }

   /**
    * Reads the set flag for index 0, which is separate from the value; a bean whose name was set
    * to null still reports true here.
    */
   public boolean isNameSet() {
      return this._isSet(0);
   }

   public void setName(String param0) {
      // Whitespace is trimmed before validation, so " nightly " is checked and stored as
      // "nightly"; null passes through unchanged.
      param0 = param0 == null ? null : param0.trim();
      // Validation comes before the field is changed, so the old value is still in place while the
      // check runs.
      JobManagerDescriptorValidator.validateListenerName(param0);
      String _oldVal = this._Name;
      this._Name = param0;
      // Index 0 must match the index used by isNameSet, _unSet and both helpers.
      this._postSet(0, _oldVal, param0);
   }

   public String getClassName() {
      return this._ClassName;
   }

   public boolean isClassNameSet() {
      return this._isSet(1);
   }

   public void setClassName(String param0) {
      // The same trimming is done as in setName, then the validator for listener classes is
      // called.
      param0 = param0 == null ? null : param0.trim();
      JobManagerDescriptorValidator.validateListerClassName(param0);
      String _oldVal = this._ClassName;
      this._ClassName = param0;
      this._postSet(1, _oldVal, param0);
   }

   /**
    * The key is the listener name, so it is null until Name is set.
    */
   public Object _getKey() {
      return this.getName();
   }

   /**
    * Only Name is required; ClassName may remain unset.
    */
   public void _validate() throws IllegalArgumentException {
      super._validate();
      LegalChecks.checkIsSet("Name", this.isNameSet());
   }

   public boolean _hasKey() {
      return true;
   }

   /**
    * Switching on the length is a cheap first filter; a four-letter element other than "name"
    * falls through to the default case.
    */
   public boolean _isPropertyAKey(Munger.ReaderEventInfo xmlInfo) {
      String elementName = xmlInfo.getElementName();
      switch (elementName.length()) {
         case 4:
            if (elementName.equals("name")) {
               return xmlInfo.compareXpaths(this._getPropertyXpath("name"));
            }
         default:
            return super._isPropertyAKey(xmlInfo);
      }
   }

   /**
    * For indexes 0 and 1 the field is reset to null and its set flag is cleared; any other index
    * goes to the superclass.
    */
   protected void _unSet(int prop) {
      if (!this._initializeProperty(prop)) {
         super._unSet(prop);
      } else {
         this._markSet(prop, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new JobListenerBeanImpl.Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   /**
    * When idx is -1, the reset starts at case 1 and falls through to case 0, so both fields are
    * cleared and true is returned. For example, idx 0 clears only Name and returns true, while idx
    * 5 reaches the default case and returns false.
    */
   private boolean _initializeProperty(int idx) {
      boolean single = idx > -1;
      if (!single) {
         idx = 1;
      }

      try {
         switch (idx) {
            case 1:
               this._ClassName = null;
               if (single) {
                  return true;
               }
            case 0:
               this._Name = null;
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

         return false;
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   public Munger.SchemaHelper _getSchemaHelper() {
      // Returns null, so element names are resolved through _getSchemaHelper2 instead.
      return null;
   }

   public String _getElementName(int propIndex) {
      return this._getSchemaHelper2().getElementName(propIndex);
   }

   protected String getTargetNamespace() {
      // The fixed namespace of the job manager configuration schema that this bean's XML elements
      // belong to.
      return "http://www.bea.com/ns/p13n/10_1/job-manager-config";
   }

   public SchemaHelper _getSchemaHelper2() {
      // Not synchronized; the helper holds no per-bean state.
      if (_schemaHelper == null) {
         _schemaHelper = new SchemaHelper2();
      }

      return _schemaHelper;
   }

   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {
      /**
       * Maps XML element names to property indexes: "name" (length 4) gives 0 and "class-name"
       * (length 10) gives 1. Any other name, including one of a matching length, goes to the
       * superclass.
       */
      public int getPropertyIndex(String name) {
         switch (name.length()) {
            case 4:
               if (name.equals("name")) {
                  return 0;
               }
               break;
            case 10:
               if (name.equals("class-name")) {
                  return 1;
               }
         }

         return super.getPropertyIndex(name);
      }

      /**
       * This bean has no nested schema types, so every index is delegated.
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
               return "name";
            case 1:
               return "class-name";
            default:
               return super.getElementName(propIndex);
         }
      }

      /**
       * Only class-name is marked configurable here; name falls back to the superclass answer.
       */
      public boolean isConfigurable(int propIndex) {
         switch (propIndex) {
            case 1:
               return true;
            default:
               return super.isConfigurable(propIndex);
         }
      }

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
       * Returns a new one-element array on each call, holding the XML name of the key and not the
       * Java property name.
       */
      public String[] getKeyElementNames() {
         List result = new ArrayList();
         result.add("name");
         return (String[])result.toArray(new String[0]);
      }
   }

   /**
    * Works with the capitalised Java property names "Name" and "ClassName", while SchemaHelper2
    * works with the XML element names.
    */
   protected static class Helper extends AbstractDescriptorBeanHelper {
      private JobListenerBeanImpl bean;

      protected Helper(JobListenerBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      public String getPropertyName(int propIndex) {
         switch (propIndex) {
            case 0:
               return "Name";
            case 1:
               return "ClassName";
            default:
               return super.getPropertyName(propIndex);
         }
      }

      public int getPropertyIndex(String propName) {
         if (propName.equals("ClassName")) {
            return 1;
         } else {
            return propName.equals("Name") ? 0 : super.getPropertyIndex(propName);
         }
      }

      /**
       * The listener has no child beans, so the iterator is always empty.
       */
      public Iterator getChildren() {
         ArrayList childList = new ArrayList();
         return new CombinedIterator(childList);
      }

      /**
       * Builds a string from the superclass value, if nonzero, followed by each set property in a
       * fixed order, then takes its CRC32. For example, with a superclass value of 0, ClassName
       * unset and Name "a", the string is "Namea". A name set to null adds "Namenull", so it
       * hashes differently from an unset name.
       */
      protected long computeHashValue(CRC32 crc) {
         try {
            StringBuffer buf = new StringBuffer();
            long superValue = super.computeHashValue(crc);
            if (superValue != 0L) {
               buf.append(String.valueOf(superValue));
            }

            if (this.bean.isClassNameSet()) {
               buf.append("ClassName");
               buf.append(String.valueOf(this.bean.getClassName()));
            }

            if (this.bean.isNameSet()) {
               buf.append("Name");
               buf.append(String.valueOf(this.bean.getName()));
            }

            crc.update(buf.toString().getBytes());
            return crc.getValue();
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * The cast expects another JobListenerBeanImpl; a ClassCastException is caught by the
       * Exception handler and rethrown as an AssertionError.
       */
      protected void computeDiff(AbstractDescriptorBean otherAdb) {
         try {
            super.computeDiff(otherAdb);
            JobListenerBeanImpl otherTyped = (JobListenerBeanImpl)otherAdb;
            this.computeDiff("ClassName", this.bean.getClassName(), otherTyped.getClassName(), true);
            this.computeDiff("Name", this.bean.getName(), otherTyped.getName(), false);
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * The source bean takes the proposed value through its own setter, so the value is trimmed
       * and validated again.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            JobListenerBeanImpl source = (JobListenerBeanImpl)event.getSourceBean();
            JobListenerBeanImpl proposed = (JobListenerBeanImpl)event.getProposedBean();
            String prop = update.getPropertyName();
            update.getUpdateType();
            // Derived updates are skipped and leave the source unchanged.
            if (update.isDerivedUpdate()) {
               return;
            }

            if (prop.equals("ClassName")) {
               source.setClassName(proposed.getClassName());
               // Runs after the setter, so an unset update clears the set flag that the setter has
               // just marked.
               source._conditionalUnset(update.isUnsetUpdate(), 1);
            } else if (prop.equals("Name")) {
               source.setName(proposed.getName());
               source._conditionalUnset(update.isUnsetUpdate(), 0);
            } else {
               super.applyPropertyUpdate(event, update);
            }

         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Copies only properties that are set and not listed in excludeProps by Java property name;
       * the copy goes through the setters and is validated again.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
         try {
            JobListenerBeanImpl copy = (JobListenerBeanImpl)initialCopy;
            super.finishCopy(copy, includeObsolete, excludeProps);
            if ((excludeProps == null || !excludeProps.contains("ClassName")) && this.bean.isClassNameSet()) {
               copy.setClassName(this.bean.getClassName());
            }

            if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) {
               copy.setName(this.bean.getName());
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
}
