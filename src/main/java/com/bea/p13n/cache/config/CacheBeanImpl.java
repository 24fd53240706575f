/*
 * Holds one cache's configuration as a descriptor bean with seven properties: Name, Flushcluster,
 * Description, Enabled, TimeToLive, MaxEntries and ProviderId. Each property has a fixed index
 * from 0 to 6. The setters pass that index to _postSet, and _isSet, _initializeProperty, Helper
 * and SchemaHelper2 all rely on the same numbering, so it must stay consistent everywhere. Beans
 * are keyed by Name, which _validate requires to be set. Helper does the per-property work the
 * descriptor framework asks for (names, hashing, diffing, applying updates, copying), while
 * SchemaHelper2 maps the same indices to XML element names such as time-to-live.
 */
package com.bea.p13n.cache.config;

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

public class CacheBeanImpl extends AbstractDescriptorBean implements CacheBean, Serializable {
   private String _Description;
   private boolean _Enabled;
   private Boolean _Flushcluster;
   private int _MaxEntries;
   private String _Name;
   private String _ProviderId;
   private long _TimeToLive;
   /**
    * Shared by all instances and filled lazily by _getSchemaHelper2.
    */
   private static SchemaHelper2 _schemaHelper;

   /**
    * Both constructors call _initializeProperty(-1), which runs every case, so every field starts
    * at its default: Enabled is true, TimeToLive is DEFAULT_TTL, MaxEntries is
    * DEFAULT_MAX_ENTRIES, and the reference fields are null.
    */
   public CacheBeanImpl(DescriptorBean parent, int propIndex) {
      super(parent, propIndex);
      this._initializeProperty(-1);
   }

   public CacheBeanImpl() {
      this._initializeProperty(-1);
   }

   /**
    * The key is the current Name, which stays null until setName runs.
    */
   public Object _getKey() {
      return this.getName();
   }

   /**
    * Besides the superclass checks, validation requires index 0 (Name) to be marked set; the
    * default null Name does not pass.
    */
   public void _validate() throws IllegalArgumentException {
      super._validate();
      LegalChecks.checkIsSet("Name", this._isSet(0));
   }

   public boolean _hasKey() {
      return true;
   }

   /**
    * Element names are filtered by length first. Only "name" (length 4) becomes index 0; that case
    * then falls into the inner switch, which compares the event's xpath with the name property's
    * xpath. Any other element, including other four-letter names, reaches the default branch and
    * defers to the superclass.
    */
   public boolean _isPropertyAKey(Munger.ReaderEventInfo event) {
      String p = event.getElementName();
      byte propertyIndex = -1;
      switch(p.length()) {
      case 4:
         if (p.equals("name")) {
            propertyIndex = 0;
         }
      default:
         switch(propertyIndex) {
         case 0:
            return event.compareXpaths(this._getPropertyXpath("name"));
         default:
            return super._isPropertyAKey(event);
         }
      }
   }

   public String getName() {
      return this._Name;
   }

   public boolean isNameSet() {
      return this._isSet(0);
   }

   /**
    * The value is trimmed before the non-empty check, so "  " reaches the check as "", while null
    * stays null. The check runs before the old value is saved, and _postSet receives index 0.
    */
   public void setName(String param0) {
      param0 = param0 == null ? null : param0.trim();
      LegalChecks.checkNonEmptyString("Name", param0);
      String _oldVal = this._Name;
      this._Name = param0;
      this._postSet(0, _oldVal, param0);
   }

   public Boolean getFlushcluster() {
      return this._Flushcluster;
   }

   public boolean isFlushclusterSet() {
      return this._isSet(1);
   }

   /**
    * Flushcluster is a Boolean, so null is both its default and a storable value; there is no
    * trimming or validation.
    */
   public void setFlushcluster(Boolean param0) {
      Boolean _oldVal = this._Flushcluster;
      this._Flushcluster = param0;
      this._postSet(1, _oldVal, param0);
   }

   public String getDescription() {
      return this._Description;
   }

   public boolean isDescriptionSet() {
      return this._isSet(2);
   }

   /**
    * Trimmed but not validated: a blank value is stored as "" and null stays null.
    */
   public void setDescription(String param0) {
      param0 = param0 == null ? null : param0.trim();
      String _oldVal = this._Description;
      this._Description = param0;
      this._postSet(2, _oldVal, param0);
   }

   public void setEnabled(boolean param0) {
      boolean _oldVal = this._Enabled;
      this._Enabled = param0;
      this._postSet(3, _oldVal, param0);
   }

   public boolean getEnabled() {
      return this._Enabled;
   }

   public boolean isEnabledSet() {
      return this._isSet(3);
   }

   /**
    * validateTimeToLive runs before the field changes; index 4 links this property to
    * isTimeToLiveSet and to both helper tables.
    */
   public void setTimeToLive(long param0) {
      CacheBeanValidator.validateTimeToLive(param0);
      long _oldVal = this._TimeToLive;
      this._TimeToLive = param0;
      this._postSet(4, _oldVal, param0);
   }

   public long getTimeToLive() {
      return this._TimeToLive;
   }

   public boolean isTimeToLiveSet() {
      return this._isSet(4);
   }

   /**
    * With a lower bound of 1, zero or negative counts fall outside the range check, which runs
    * before the old value is saved or replaced.
    */
   public void setMaxEntries(int param0) {
      LegalChecks.checkInRange("MaxEntries", param0, 1L, MAX_ENTRIES_MAX);
      int _oldVal = this._MaxEntries;
      this._MaxEntries = param0;
      this._postSet(5, _oldVal, param0);
   }

   public int getMaxEntries() {
      return this._MaxEntries;
   }

   public boolean isMaxEntriesSet() {
      return this._isSet(5);
   }

   /**
    * Trimmed like Description, with no validation; index 6 is used here and in every helper table.
    */
   public void setProviderId(String param0) {
      param0 = param0 == null ? null : param0.trim();
      String _oldVal = this._ProviderId;
      this._ProviderId = param0;
      this._postSet(6, _oldVal, param0);
   }

   public String getProviderId() {
      return this._ProviderId;
   }

   public boolean isProviderIdSet() {
      return this._isSet(6);
   }

   /**
    * For an index from 0 to 6, _initializeProperty restores that property's default and returns
    * true, and the set flag is then cleared. For any other index it returns false and the
    * superclass handles the unset. Example: _unSet(5) puts MaxEntries back to DEFAULT_MAX_ENTRIES
    * and makes isMaxEntriesSet false.
    */
   protected void _unSet(int idx) {
      if (!this._initializeProperty(idx)) {
         super._unSet(idx);
      } else {
         this._markSet(idx, false);
      }
   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // Resets one property to its default, or all of them when propIndex is -1.
   private boolean _initializeProperty(int propIndex) {
      // For -1 the switch enters at case 2 and falls through the cases in the order 2, 3, 1, 5, 0,
      // 6, 4 to the default, which returns true. A single index runs only its own case and returns
      // true, or, if unknown, reaches the default and returns false. A new property needs a case
      // above the default.
      boolean single = propIndex > -1;
      if (!single) {
         propIndex = 2;
      }

      try {
         switch (propIndex) {
            case 2:
               this._Description = null;
               if (single) {
                  return true;
               }
            case 3:
               this._Enabled = true;
               if (single) {
                  return true;
               }
            case 1:
               this._Flushcluster = null;
               if (single) {
                  return true;
               }
            case 5:
               this._MaxEntries = DEFAULT_MAX_ENTRIES;
               if (single) {
                  return true;
               }
            case 0:
               this._Name = null;
               if (single) {
                  return true;
               }
            case 6:
               this._ProviderId = null;
               if (single) {
                  return true;
               }
            case 4:
               this._TimeToLive = DEFAULT_TTL;
               if (single) {
                  return true;
               }
            default:
               if (single) {
                  return false;
               } else {
                  return true;
               }
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   public Munger.SchemaHelper _getSchemaHelper() {
      return null;
   }

   /**
    * The name comes from SchemaHelper2, so index 4 gives "time-to-live" rather than the property
    * name "TimeToLive".
    */
   public String _getElementName(int propIndex) {
      return this._getSchemaHelper2().getElementName(propIndex);
   }

   protected String getTargetNamespace() {
      return "http://www.bea.com/ns/p13n/90/p13n-cache-config";
   }

   /**
    * Created on the first call and then reused through the static field.
    */
   public SchemaHelper _getSchemaHelper2() {
      if (_schemaHelper == null) {
         _schemaHelper = new CacheBeanImpl.SchemaHelper2();
      }

      return _schemaHelper;
   }

   /**
    * Per-bean helper that the descriptor framework calls for property metadata, hashing, diffing,
    * applying updates and copying; it reads the bean only through its getters and is-set checks.
    */
   protected static class Helper extends AbstractDescriptorBeanHelper {
      private CacheBeanImpl bean;

      protected Helper(CacheBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      /**
       * These are the capitalized property names, not the XML element names in SchemaHelper2, and
       * this mapping must stay the exact inverse of getPropertyIndex.
       */
      public String getPropertyName(int propIndex) {
         switch (propIndex) {
            case 0:
               return "Name";
            case 1:
               return "Flushcluster";
            case 2:
               return "Description";
            case 3:
               return "Enabled";
            case 4:
               return "TimeToLive";
            case 5:
               return "MaxEntries";
            case 6:
               return "ProviderId";
            default:
               return super.getPropertyName(propIndex);
         }
      }

      public int getPropertyIndex(String propName) {
         if (propName.equals("Description")) {
            return 2;
         } else if (propName.equals("Enabled")) {
            return 3;
         } else if (propName.equals("Flushcluster")) {
            return 1;
         } else if (propName.equals("MaxEntries")) {
            return 5;
         } else if (propName.equals("Name")) {
            return 0;
         } else if (propName.equals("ProviderId")) {
            return 6;
         } else {
            return propName.equals("TimeToLive") ? 4 : super.getPropertyIndex(propName);
         }
      }

      /**
       * The bean has no child beans, so the iterator runs over an empty list.
       */
      public Iterator getChildren() {
         ArrayList result = new ArrayList();
         return new CombinedIterator(result);
      }

      /**
       * Appends name and value for each set property in alphabetical order, after a nonzero
       * superclass value, then feeds the bytes into crc32 using the platform default charset and
       * returns its value. Unset properties add nothing, so a default changes the hash only once
       * it is explicitly set. Example: with only Name set to "c1" and a superclass value of 0, the
       * buffer is "Namec1".
       */
      protected long computeHashValue(CRC32 crc32) {
         try {
            StringBuffer buf = new StringBuffer();
            long superValue = super.computeHashValue(crc32);
            if (superValue != 0L) {
               buf.append(String.valueOf(superValue));
            }

            if (this.bean.isDescriptionSet()) {
               buf.append("Description");
               buf.append(String.valueOf(this.bean.getDescription()));
            }

            if (this.bean.isEnabledSet()) {
               buf.append("Enabled");
               buf.append(String.valueOf(this.bean.getEnabled()));
            }

            if (this.bean.isFlushclusterSet()) {
               buf.append("Flushcluster");
               buf.append(String.valueOf(this.bean.getFlushcluster()));
            }

            if (this.bean.isMaxEntriesSet()) {
               buf.append("MaxEntries");
               buf.append(String.valueOf(this.bean.getMaxEntries()));
            }

            if (this.bean.isNameSet()) {
               buf.append("Name");
               buf.append(String.valueOf(this.bean.getName()));
            }

            if (this.bean.isProviderIdSet()) {
               buf.append("ProviderId");
               buf.append(String.valueOf(this.bean.getProviderId()));
            }

            if (this.bean.isTimeToLiveSet()) {
               buf.append("TimeToLive");
               buf.append(String.valueOf(this.bean.getTimeToLive()));
            }

            crc32.update(buf.toString().getBytes());
            return crc32.getValue();
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Compares each property here with the proposed bean's. The trailing flag is false only for
       * Name and Flushcluster, the two indices that SchemaHelper2.isConfigurable leaves to the
       * superclass.
       */
      protected void computeDiff(AbstractDescriptorBean proposedBean) {
         try {
            super.computeDiff(proposedBean);
            CacheBeanImpl proposedPropertyOwner = (CacheBeanImpl)proposedBean;
            this.computeDiff("Description", this.bean.getDescription(), proposedPropertyOwner.getDescription(), true);
            this.computeDiff("Enabled", this.bean.getEnabled(), proposedPropertyOwner.getEnabled(), true);
            this.computeDiff("Flushcluster", this.bean.getFlushcluster(), proposedPropertyOwner.getFlushcluster(), false);
            this.computeDiff("MaxEntries", this.bean.getMaxEntries(), proposedPropertyOwner.getMaxEntries(), true);
            this.computeDiff("Name", this.bean.getName(), proposedPropertyOwner.getName(), false);
            this.computeDiff("ProviderId", this.bean.getProviderId(), proposedPropertyOwner.getProviderId(), true);
            this.computeDiff("TimeToLive", this.bean.getTimeToLive(), proposedPropertyOwner.getTimeToLive(), true);
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Derived updates are ignored. Otherwise the proposed value goes through the source's
       * setter, so trimming and validation run again, and _conditionalUnset with the property's
       * index clears the set flag when the update is an unset. Unlisted names fall to the
       * superclass.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            CacheBeanImpl source = (CacheBeanImpl)event.getSourceBean();
            CacheBeanImpl proposed = (CacheBeanImpl)event.getProposedBean();
            String propName = update.getPropertyName();
            if (!update.isDerivedUpdate()) {
               if (propName.equals("Description")) {
                  source.setDescription(proposed.getDescription());
                  source._conditionalUnset(update.isUnsetUpdate(), 2);
               } else if (propName.equals("Enabled")) {
                  source.setEnabled(proposed.getEnabled());
                  source._conditionalUnset(update.isUnsetUpdate(), 3);
               } else if (propName.equals("Flushcluster")) {
                  source.setFlushcluster(proposed.getFlushcluster());
                  source._conditionalUnset(update.isUnsetUpdate(), 1);
               } else if (propName.equals("MaxEntries")) {
                  source.setMaxEntries(proposed.getMaxEntries());
                  source._conditionalUnset(update.isUnsetUpdate(), 5);
               } else if (propName.equals("Name")) {
                  source.setName(proposed.getName());
                  source._conditionalUnset(update.isUnsetUpdate(), 0);
               } else if (propName.equals("ProviderId")) {
                  source.setProviderId(proposed.getProviderId());
                  source._conditionalUnset(update.isUnsetUpdate(), 6);
               } else if (propName.equals("TimeToLive")) {
                  source.setTimeToLive(proposed.getTimeToLive());
                  source._conditionalUnset(update.isUnsetUpdate(), 4);
               } else {
                  super.applyPropertyUpdate(event, update);
               }

            }
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Copies only properties that are set on the source and not named in excludeProps, where
       * null means nothing is excluded. Copying goes through the setters, so trimming and
       * validation run again on the copy.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
         try {
            CacheBeanImpl copy = (CacheBeanImpl)initialCopy;
            super.finishCopy(copy, includeObsolete, excludeProps);
            if ((excludeProps == null || !excludeProps.contains("Description")) && this.bean.isDescriptionSet()) {
               copy.setDescription(this.bean.getDescription());
            }

            if ((excludeProps == null || !excludeProps.contains("Enabled")) && this.bean.isEnabledSet()) {
               copy.setEnabled(this.bean.getEnabled());
            }

            if ((excludeProps == null || !excludeProps.contains("Flushcluster")) && this.bean.isFlushclusterSet()) {
               copy.setFlushcluster(this.bean.getFlushcluster());
            }

            if ((excludeProps == null || !excludeProps.contains("MaxEntries")) && this.bean.isMaxEntriesSet()) {
               copy.setMaxEntries(this.bean.getMaxEntries());
            }

            if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) {
               copy.setName(this.bean.getName());
            }

            if ((excludeProps == null || !excludeProps.contains("ProviderId")) && this.bean.isProviderIdSet()) {
               copy.setProviderId(this.bean.getProviderId());
            }

            if ((excludeProps == null || !excludeProps.contains("TimeToLive")) && this.bean.isTimeToLiveSet()) {
               copy.setTimeToLive(this.bean.getTimeToLive());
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
    * Maps XML element names to the same indices that Helper and the setters use.
    */
   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {
      /**
       * The length switch narrows the candidates before comparing strings; for example,
       * "max-entries" has length 11 and matches index 5. The second switch returns the found index
       * unchanged, and an unmatched name (still -1) goes to the superclass.
       */
      public int getPropertyIndex(String elementName) {
         byte propertyIndex = -1;
         switch(elementName.length()) {
         case 4:
            if (elementName.equals("name")) {
               propertyIndex = 0;
            }
            break;
         case 7:
            if (elementName.equals("enabled")) {
               propertyIndex = 3;
            }
            break;
         case 11:
            if (elementName.equals("description")) {
               propertyIndex = 2;
            } else if (elementName.equals("max-entries")) {
               propertyIndex = 5;
            } else if (elementName.equals("provider-id")) {
               propertyIndex = 6;
            }
            break;
         case 12:
            if (elementName.equals("flushcluster")) {
               propertyIndex = 1;
            } else if (elementName.equals("time-to-live")) {
               propertyIndex = 4;
            }
         }

         switch(propertyIndex) {
         case 0:
            return 0;
         case 1:
            return 1;
         case 2:
            return 2;
         case 3:
            return 3;
         case 4:
            return 4;
         case 5:
            return 5;
         case 6:
            return 6;
         default:
            return super.getPropertyIndex(elementName);
         }
      }

      /**
       * No property has its own nested schema helper, so every index defers to the superclass.
       */
      public SchemaHelper getSchemaHelper(int propIndex) {
         switch (propIndex) {
            default:
               return super.getSchemaHelper(propIndex);
         }
      }

      /**
       * Inverse of getPropertyIndex; the XML names are lowercase and hyphenated, unlike Helper's
       * property names.
       */
      public String getElementName(int propIndex) {
         switch (propIndex) {
            case 0:
               return "name";
            case 1:
               return "flushcluster";
            case 2:
               return "description";
            case 3:
               return "enabled";
            case 4:
               return "time-to-live";
            case 5:
               return "max-entries";
            case 6:
               return "provider-id";
            default:
               return super.getElementName(propIndex);
         }
      }

      /**
       * Indices 2 to 6 report true, while Name and Flushcluster defer to the superclass; this
       * matches the configurable attributes set in CacheBeanImplBeanInfo.
       */
      public boolean isConfigurable(int propIndex) {
         switch (propIndex) {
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
            default:
               return super.isConfigurable(propIndex);
         }
      }

      /**
       * Only Name is a key, which is consistent with _hasKey, _getKey and getKeyElementNames.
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
       * Returns a single-element array holding "name".
       */
      public String[] getKeyElementNames() {
         List result = new ArrayList();
         result.add("name");
         return (String[])result.toArray(new String[0]);
      }
   }
}
