/*
 * Holds one authentication-hierarchy configuration: nine indexed properties, two provider-set
 * calls passed to a customizer object, and the descriptor-framework plumbing that names, hashes,
 * diffs, updates and copies those properties. Each setter checks and normalises its value, stores
 * it, and reports the change through _postSet with the property's index. That index (0 to 8) is
 * the shared key between setters, _isSet, _initializeProperty, SchemaHelper2 (XML element names)
 * and Helper (Java property names), so all of them must agree. Defaults are written straight into
 * the fields by _initializeProperty, so a fresh bean reports no property as set until a setter
 * runs.
 */
package com.bea.p13n.security.config;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.DescriptorValidateException;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.ArrayUtils;
import weblogic.utils.collections.CombinedIterator;

public class AtnHierarchyBeanImpl extends AbstractDescriptorBean implements AtnHierarchyBean, Serializable{
   
   /**
    * Property indexes: Description 0, SweepInterval 1, MaxTreeSize 2, Ttl 3, LocaleLanguage 4,
    * LocaleCountry 5, LocaleVariant 6, BootstrapMode 7, CachingProviderNames 8.
    */
   private String _BootstrapMode;
   private String[] _CachingProviderNames;
   private String _Description;
   private String _LocaleCountry;
   private String _LocaleLanguage;
   private String _LocaleVariant;
   private int _MaxTreeSize;
   private int _SweepInterval;
   private int _Ttl;
   /**
    * Receives the getAtnProviders and putAtnProviders calls; it is created in each constructor
    * before defaults are loaded.
    */
   private AtnHierarchyCustomizer _customizer;
   /**
    * Static, so one instance is shared by every bean of this class once _getSchemaHelper2 has
    * created it.
    */
   private static SchemaHelper2 _schemaHelper;
   
   public AtnHierarchyBeanImpl(DescriptorBean parent, int propIndex) {
      super(parent, propIndex);
      try {
         // Any checked exception from the customizer is wrapped in UndeclaredThrowableException,
         // and runtime exceptions pass through unchanged, so the constructor declares no checked
         // exceptions.
         _customizer = new AtnHierarchyCustomizer(this);
      } catch (Exception e) {
         if (e instanceof RuntimeException) throw (RuntimeException) e;
         throw new UndeclaredThrowableException(e);
      }
      // Loads every default directly into the fields, without setters, so no set flags are marked
      // and no _postSet change is reported.
      _initializeProperty(-1);
   }
   
   
   /**
    * Same set-up as the parent-taking constructor, but the superclass gets no parent or property
    * index.
    */
   public AtnHierarchyBeanImpl() {
      try {
         _customizer = new AtnHierarchyCustomizer(this);
      } catch (Exception e) {
         if (e instanceof RuntimeException) throw (RuntimeException) e;
         throw new UndeclaredThrowableException(e);
      }
      _initializeProperty(-1);
   }
   
   public String getDescription() {
      return _Description;
   }
   
   public boolean isDescriptionSet() {
      return _isSet(0);
   }
   
   public void setDescription(String value) {
      // Null stays null and other values lose surrounding whitespace; with no further check, an
      // empty description is accepted.
      value = (value == null) ? null : value.trim();
      String old = _Description;
      _Description = value;
      // Passes the old and new value under index 0; the same index must appear in SchemaHelper2
      // and Helper.
      _postSet(0, old, value);
   }
   
   public int getSweepInterval() {
      return _SweepInterval;
   }
   
   public boolean isSweepIntervalSet() {
      return _isSet(1);
   }
   
   public void setSweepInterval(int value) {
      // Inclusive range 5 to 3600: 4 and 3601 are rejected, 5 and 3600 are accepted, and the
      // default 300 lies inside.
      LegalChecks.checkInRange("SweepInterval", (long) value, 5L, 3600L);
      int old = _SweepInterval;
      _SweepInterval = value;
      _postSet(1, old, value);
   }
   
   public int getMaxTreeSize() {
      return _MaxTreeSize;
   }
   
   public boolean isMaxTreeSizeSet() {
      return _isSet(2);
   }
   
   public void setMaxTreeSize(int value) {
      // The upper bound equals Integer.MAX_VALUE, so this accepts any positive int and rejects
      // zero and negatives. The default set in _initializeProperty is the upper bound.
      LegalChecks.checkInRange("MaxTreeSize", (long) value, 1L, 2147483647L);
      int old = _MaxTreeSize;
      _MaxTreeSize = value;
      _postSet(2, old, value);
   }
   
   public int getTtl() {
      return _Ttl;
   }
   
   public boolean isTtlSet() {
      return _isSet(3);
   }
   
   public void setTtl(int value) {
      // Inclusive range 5 to 2592000; the default 604800 passes, and a value of 4 is rejected
      // before the field changes.
      LegalChecks.checkInRange("Ttl", (long) value, 5L, 2592000L);
      int old = _Ttl;
      _Ttl = value;
      _postSet(3, old, value);
   }
   
   public String getLocaleLanguage() {
      return _LocaleLanguage;
   }
   
   public boolean isLocaleLanguageSet() {
      return _isSet(4);
   }
   
   public void setLocaleLanguage(String value) {
      // Trimming first means a value of only spaces becomes empty and is then rejected by the
      // non-empty check.
      value = (value == null) ? null : value.trim();
      LegalChecks.checkNonEmptyString("LocaleLanguage", value);
      String old = _LocaleLanguage;
      _LocaleLanguage = value;
      _postSet(4, old, value);
   }
   
   public String getLocaleCountry() {
      return _LocaleCountry;
   }
   
   public boolean isLocaleCountrySet() {
      return _isSet(5);
   }
   
   public void setLocaleCountry(String value) {
      value = (value == null) ? null : value.trim();
      // Same trim-then-check rule as LocaleLanguage, so "  " fails while " US " is stored as "US".
      LegalChecks.checkNonEmptyString("LocaleCountry", value);
      String old = _LocaleCountry;
      _LocaleCountry = value;
      _postSet(5, old, value);
   }
   
   public String getLocaleVariant() {
      return _LocaleVariant;
   }
   
   public boolean isLocaleVariantSet() {
      return _isSet(6);
   }
   
   public void setLocaleVariant(String value) {
      // Unlike the other locale parts, the variant has no emptiness check, so an empty or blank
      // value is stored as an empty string.
      value = (value == null) ? null : value.trim();
      String old = _LocaleVariant;
      _LocaleVariant = value;
      _postSet(6, old, value);
   }
   
   public String getBootstrapMode() {
      return _BootstrapMode;
   }
   
   public boolean isBootstrapModeSet() {
      return _isSet(7);
   }
   
   public void setBootstrapMode(String value) {
      value = (value == null) ? null : value.trim();
      // The value returned by the enum check is what gets stored; only "Manual" and "Automatic"
      // are legal, and the default is "Automatic".
      value = LegalChecks.checkInEnum("BootstrapMode", value, new String[]{
            "Manual",
            "Automatic"
         });
      String old = _BootstrapMode;
      _BootstrapMode = value;
      _postSet(7, old, value);
   }
   
   public String[] getCachingProviderNames() {
      // Returns the stored array itself, so a caller who writes into it changes the bean without
      // any _postSet report.
      return _CachingProviderNames;
   }
   
   public boolean isCachingProviderNamesSet() {
      return _isSet(8);
   }
   
   public void addCachingProviderName(String value) {
      // A null name is rejected before the array is read or replaced.
      _getHelper()._ensureNonNull(value);
      String[] old = getCachingProviderNames();
      String[] _new = null;
      // While the property is unset, the list restarts from this one name; once set, a copy of the
      // current array is extended with the value.
      if (!_isSet(8)) {
         _new = new String[]{value};
      } else {
         _new = (String[]) _getHelper()._extendArray(old, String.class, value);
      }
      try {
         // Going through the setter means the new array is trimmed and the change is reported
         // under index 8, which also marks it set.
         setCachingProviderNames(_new);
      } catch (Exception e) {
         if (e instanceof RuntimeException) throw (RuntimeException) e;
         throw new UndeclaredThrowableException(e);
      }
   }
   
   public void removeCachingProviderName(String value) {
      String[] old = getCachingProviderNames();
      String[] _new = (String[]) _getHelper()._removeElement(old, String.class, value);
      // The setter is called only when an element was actually removed; removing an absent name
      // leaves the array, the set flag and listeners untouched.
      if (_new.length != old.length) {
         try {
            setCachingProviderNames(_new);
         } catch (Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new UndeclaredThrowableException(e);
         }
      }
   }
   
   public void setCachingProviderNames(String[] param0) {
      // A null array becomes an empty one, and each element is trimmed before being stored.
      param0 = (param0 == null) ? new String[0] : param0;
      param0 = _getHelper()._trimElements(param0);
      String[] old = _CachingProviderNames;
      _CachingProviderNames = param0;
      _postSet(8, old, param0);
   }
   
   public Object _getKey() {
      return super._getKey();
   }
   
   public void _validate() throws IllegalArgumentException {
      super._validate();
   }
   
   /**
    * For indexes 0 to 8 the default is restored and the set flag cleared here; any other index is
    * passed to the superclass.
    */
   protected void _unSet(int property) {
      if (!_initializeProperty(property)) {
         super._unSet(property);
      } else {
         _markSet(property, false);
      }
   }
   
   protected AbstractDescriptorBeanHelper _createHelper() {
      // The helper supplies the property names, hashing, diffing, update application and copying
      // used by the superclass.
      return new Helper(this);
   }
   
   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }
   
   /**
    * Restores defaults. A negative idx resets every property: it jumps to case 7 and falls through
    * all the cases below it. Any other idx resets only that property and breaks. An index not
    * handled here returns false, so the caller can pass it to the superclass. Each default must
    * pass its setter's check; for example, 300 and 604800 sit inside the ranges of setSweepInterval
    * and setTtl.
    */
   private boolean _initializeProperty(int idx) {
      boolean resetAll = idx < 0;
      // Starting at case 7 puts the reset-all path at the first case, so fall-through visits all
      // nine properties before default breaks out.
      if (resetAll) {
         idx = 7;
      }
      try {
         switch (idx) {
         case 7:
            _BootstrapMode = "Automatic";
            if (!resetAll) {
               break;
            }
         case 8:
            _CachingProviderNames = new String[0];
            if (!resetAll) {
               break;
            }
         case 0:
            _Description = null;
            if (!resetAll) {
               break;
            }
         case 5:
            _LocaleCountry = "US";
            if (!resetAll) {
               break;
            }
         case 4:
            _LocaleLanguage = "en";
            if (!resetAll) {
               break;
            }
         case 6:
            _LocaleVariant = DEFAULT_VARIANT;
            if (!resetAll) {
               break;
            }
         case 2:
            _MaxTreeSize = Integer.MAX_VALUE;
            if (!resetAll) {
               break;
            }
         case 1:
            _SweepInterval = 300;
            if (!resetAll) {
               break;
            }
         case 3:
            _Ttl = 604800;
            if (!resetAll) {
               break;
            }
         default:
            if (resetAll) {
               break;
            }
            // Reached only for a single unknown index; _unSet relies on this false to defer to the
            // superclass.
            return false;
         }
         return true;
      } catch (RuntimeException re) {
         throw re;
      } catch (Exception e) {
         // Nothing in the try declares a checked exception; should one arise it surfaces as an
         // AssertionError with the cause attached.
         throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
   }
   
   /**
    * Maps XML element names to the same property indexes the bean uses, and back again.
    */
   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {
      public int getPropertyIndex(String prop) {
         // Matching on length first narrows the string comparisons: "ttl" (length 3) goes straight
         // to index 3, while the four 14-character names are told apart by equals.
         switch (prop.length()) {
         case 3:
            if (prop.equals("ttl")) {
               return 3;
            }
            break;
         case 11:
            if (prop.equals("description")) {
               return 0;
            }
            break;
         case 13:
            if (prop.equals("max-tree-size")) {
               return 2;
            }
            break;
         case 14:
            if (prop.equals("bootstrap-mode")) {
               return 7;
            } else if (prop.equals("locale-country")) {
               return 5;
            } else if (prop.equals("locale-variant")) {
               return 6;
            } else if (prop.equals("sweep-interval")) {
               return 1;
            }
            break;
         case 15:
            if (prop.equals("locale-language")) {
               return 4;
            }
            break;
         case 21:
            if (prop.equals("caching-provider-name")) {
               return 8;
            }
            break;
         }
         // Names not matched here, including a known length with different text, are resolved by
         // the superclass.
         return super.getPropertyIndex(prop);
      }
      
      public SchemaHelper getSchemaHelper(int propIndex) {
         // No property has a nested schema of its own, so every index is delegated.
         switch (propIndex) {
         default:
            return super.getSchemaHelper(propIndex);
         }
      }
      
      /**
       * Inverse of getPropertyIndex; for example index 1 gives "sweep-interval", which
       * getPropertyIndex maps back to 1.
       */
      public String getElementName(int propIndex) {
         switch (propIndex) {
         case 0:
            return "description";
         case 1:
            return "sweep-interval";
         case 2:
            return "max-tree-size";
         case 3:
            return "ttl";
         case 4:
            return "locale-language";
         case 5:
            return "locale-country";
         case 6:
            return "locale-variant";
         case 7:
            return "bootstrap-mode";
         case 8:
            return "caching-provider-name";
         default:
            return super.getElementName(propIndex);
         }
      }
      
      public boolean isArray(int propIndex) {
         switch (propIndex) {
         // Only the provider names are a repeating element, which is why its element name is the
         // singular "caching-provider-name".
         case 8:
            return true;
         default:
            return super.isArray(propIndex);
         }
      }
      
      public boolean isConfigurable(int propIndex) {
         // All nine indexes report true; anything else is decided by the superclass.
         switch (propIndex) {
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
      
      public boolean isMergeRuleIgnoreTargetDefined(int propIndex) {
         switch (propIndex) {
         // Index 8, the provider-name array, is the only property answering true here.
         case 8:
            return true;
         default:
            return super.isMergeRuleIgnoreTargetDefined(propIndex);
         }
      }
   }
   
   /**
    * Binds Java property names to the indexes and implements hashing, diffing, update application
    * and copying over the nine properties.
    */
   protected static class Helper extends AbstractDescriptorBeanHelper {
      /**
       * The bean this helper reads from when hashing, diffing and copying.
       */
      private AtnHierarchyBeanImpl bean;
      
      protected Helper(AtnHierarchyBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }
      
      public String getPropertyName(int propIndex) {
         switch (propIndex) {
         case 0:
            return "Description";
         case 1:
            return "SweepInterval";
         case 2:
            return "MaxTreeSize";
         case 3:
            return "Ttl";
         case 4:
            return "LocaleLanguage";
         case 5:
            return "LocaleCountry";
         case 6:
            return "LocaleVariant";
         case 7:
            return "BootstrapMode";
         case 8:
            return "CachingProviderNames";
         default:
            return super.getPropertyName(propIndex);
         }
      }
      
      /**
       * Case-sensitive match on Java-style names; each index returned must agree with
       * getPropertyName, e.g. "Ttl" gives 3 and 3 gives "Ttl".
       */
      public int getPropertyIndex(String propName) {
         if (propName.equals("BootstrapMode")) {
            return 7;
         } else if (propName.equals("CachingProviderNames")) {
            return 8;
         } else if (propName.equals("Description")) {
            return 0;
         } else if (propName.equals("LocaleCountry")) {
            return 5;
         } else if (propName.equals("LocaleLanguage")) {
            return 4;
         } else if (propName.equals("LocaleVariant")) {
            return 6;
         } else if (propName.equals("MaxTreeSize")) {
            return 2;
         } else if (propName.equals("SweepInterval")) {
            return 1;
         } else if (propName.equals("Ttl")) {
            return 3;
         }
         return super.getPropertyIndex(propName);
      }
      
      public Iterator getChildren() {
         // The bean has no child beans, so the iterator is over an empty list.
         List result = new ArrayList();
         return new CombinedIterator(result);
      }
      
      protected long computeHashValue(CRC32 crc) {
         try {
            StringBuffer buf = new StringBuffer();
            long superResult = super.computeHashValue(crc);
            // The superclass result is folded in only when it is non-zero.
            if (superResult != 0) {
               buf.append(String.valueOf(superResult));
            }
            // Only set properties contribute, so a bean with nothing but Ttl set to 600 adds just
            // "Ttl600", and an unset property holding its default adds nothing.
            if (this.bean.isBootstrapModeSet()) {
               buf.append("BootstrapMode");
               buf.append(String.valueOf(this.bean.getBootstrapMode()));
            }
            if (this.bean.isCachingProviderNamesSet()) {
               buf.append("CachingProviderNames");
               // Names go through ArrayUtils.copyAndSort before Arrays.toString formats them.
               buf.append(Arrays.toString(ArrayUtils.copyAndSort(this.bean.getCachingProviderNames())));
            }
            if (this.bean.isDescriptionSet()) {
               buf.append("Description");
               buf.append(String.valueOf(this.bean.getDescription()));
            }
            if (this.bean.isLocaleCountrySet()) {
               buf.append("LocaleCountry");
               buf.append(String.valueOf(this.bean.getLocaleCountry()));
            }
            if (this.bean.isLocaleLanguageSet()) {
               buf.append("LocaleLanguage");
               buf.append(String.valueOf(this.bean.getLocaleLanguage()));
            }
            if (this.bean.isLocaleVariantSet()) {
               buf.append("LocaleVariant");
               buf.append(String.valueOf(this.bean.getLocaleVariant()));
            }
            if (this.bean.isMaxTreeSizeSet()) {
               buf.append("MaxTreeSize");
               buf.append(String.valueOf(this.bean.getMaxTreeSize()));
            }
            if (this.bean.isSweepIntervalSet()) {
               buf.append("SweepInterval");
               buf.append(String.valueOf(this.bean.getSweepInterval()));
            }
            if (this.bean.isTtlSet()) {
               buf.append("Ttl");
               buf.append(String.valueOf(this.bean.getTtl()));
            }
            // The whole string is fed to the CRC in one update and the checksum value is the
            // result.
            crc.update(buf.toString().getBytes());
            return crc.getValue();
         } catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }
      
      /**
       * Compares the properties in the same alphabetical order as the hash. The last argument is
       * the dynamic flag, true for each property as both BeanInfos mark them.
       */
      protected void computeDiff(AbstractDescriptorBean proposed) {
         try {
            // Any exception here, including a ClassCastException from the next cast, is converted
            // to an AssertionError by the catch below.
            super.computeDiff(proposed);
            AtnHierarchyBeanImpl proposedBean = (AtnHierarchyBeanImpl) proposed;
            // Each property is compared whether or not it is set, unlike hashing and copying,
            // which skip unset properties.
            computeDiff("BootstrapMode", this.bean.getBootstrapMode(), proposedBean.getBootstrapMode(), true);
            computeDiff("CachingProviderNames", this.bean.getCachingProviderNames(), proposedBean.getCachingProviderNames(), true);
            computeDiff("Description", this.bean.getDescription(), proposedBean.getDescription(), true);
            computeDiff("LocaleCountry", this.bean.getLocaleCountry(), proposedBean.getLocaleCountry(), true);
            computeDiff("LocaleLanguage", this.bean.getLocaleLanguage(), proposedBean.getLocaleLanguage(), true);
            computeDiff("LocaleVariant", this.bean.getLocaleVariant(), proposedBean.getLocaleVariant(), true);
            computeDiff("MaxTreeSize", this.bean.getMaxTreeSize(), proposedBean.getMaxTreeSize(), true);
            computeDiff("SweepInterval", this.bean.getSweepInterval(), proposedBean.getSweepInterval(), true);
            computeDiff("Ttl", this.bean.getTtl(), proposedBean.getTtl(), true);
         } catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }
      
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            AtnHierarchyBeanImpl original = (AtnHierarchyBeanImpl) event.getSourceBean();
            AtnHierarchyBeanImpl proposed = (AtnHierarchyBeanImpl) event.getProposedBean();
            String propName = update.getPropertyName();
            int updateType = update.getUpdateType();
            // Derived updates are ignored; only direct changes are copied onto the original bean.
            if (update.isDerivedUpdate()) {
               return;
            }
            if (propName.equals("BootstrapMode")) {
               // The proposed value goes through the setter, so its checks and _postSet run again;
               // _conditionalUnset then clears the set flag when the update is an unset.
               original.setBootstrapMode(proposed.getBootstrapMode());
               original._conditionalUnset(update.isUnsetUpdate(), 7);
            } else if (propName.equals("CachingProviderNames")) {
               // Type 2 adds the proposed name and type 3 removes one; any other type throws an
               // AssertionError, which neither catch clause intercepts.
               if (updateType == 2) {
                  update.resetAddedObject(update.getAddedObject());
                  original.addCachingProviderName((String) update.getAddedObject());
               } else if (updateType == 3) {
                  original.removeCachingProviderName((String) update.getRemovedObject());
               } else {
                  throw new AssertionError("Invalid type: " + updateType);
               }
               // The set flag is cleared only once the list is empty, so removing one of several
               // names keeps the property set.
               if (original.getCachingProviderNames() == null || original.getCachingProviderNames().length == 0) {
                  original._conditionalUnset(update.isUnsetUpdate(), 8);
               }
            } else if (propName.equals("Description")) {
               original.setDescription(proposed.getDescription());
               original._conditionalUnset(update.isUnsetUpdate(), 0);
            } else if (propName.equals("LocaleCountry")) {
               original.setLocaleCountry(proposed.getLocaleCountry());
               original._conditionalUnset(update.isUnsetUpdate(), 5);
            } else if (propName.equals("LocaleLanguage")) {
               original.setLocaleLanguage(proposed.getLocaleLanguage());
               original._conditionalUnset(update.isUnsetUpdate(), 4);
            } else if (propName.equals("LocaleVariant")) {
               original.setLocaleVariant(proposed.getLocaleVariant());
               original._conditionalUnset(update.isUnsetUpdate(), 6);
            } else if (propName.equals("MaxTreeSize")) {
               original.setMaxTreeSize(proposed.getMaxTreeSize());
               original._conditionalUnset(update.isUnsetUpdate(), 2);
            } else if (propName.equals("SweepInterval")) {
               original.setSweepInterval(proposed.getSweepInterval());
               original._conditionalUnset(update.isUnsetUpdate(), 1);
            } else if (propName.equals("Ttl")) {
               original.setTtl(proposed.getTtl());
               original._conditionalUnset(update.isUnsetUpdate(), 3);
            } else {
               // Property names not listed here are applied by the superclass.
               super.applyPropertyUpdate(event, update);
            }
         } catch (RuntimeException re) {
            throw re;
         } catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }
      
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
         try {
            AtnHierarchyBeanImpl copy = (AtnHierarchyBeanImpl) initialCopy;
            // The superclass copies its own state first; the properties below are then copied only
            // when set and not named in excludeProps.
            super.finishCopy(copy, includeObsolete, excludeProps);
            // Skipping unset properties leaves the copy at the defaults its constructor loaded,
            // and the copy's set flags then mirror the source's.
            if ((excludeProps == null || !excludeProps.contains("BootstrapMode")) && this.bean.isBootstrapModeSet()) {
               copy.setBootstrapMode(this.bean.getBootstrapMode());
            }
            if ((excludeProps == null || !excludeProps.contains("CachingProviderNames")) && this.bean.isCachingProviderNamesSet()) {
               Object o = this.bean.getCachingProviderNames();
               // The array is cloned so that the copy and the source do not share one array;
               // strings and ints need no copy.
               copy.setCachingProviderNames((o == null) ? null : (String[]) ((o instanceof String[]) ? ((String[]) o).clone() : o));
            }
            if ((excludeProps == null || !excludeProps.contains("Description")) && this.bean.isDescriptionSet()) {
               copy.setDescription(this.bean.getDescription());
            }
            if ((excludeProps == null || !excludeProps.contains("LocaleCountry")) && this.bean.isLocaleCountrySet()) {
               copy.setLocaleCountry(this.bean.getLocaleCountry());
            }
            if ((excludeProps == null || !excludeProps.contains("LocaleLanguage")) && this.bean.isLocaleLanguageSet()) {
               copy.setLocaleLanguage(this.bean.getLocaleLanguage());
            }
            if ((excludeProps == null || !excludeProps.contains("LocaleVariant")) && this.bean.isLocaleVariantSet()) {
               copy.setLocaleVariant(this.bean.getLocaleVariant());
            }
            if ((excludeProps == null || !excludeProps.contains("MaxTreeSize")) && this.bean.isMaxTreeSizeSet()) {
               copy.setMaxTreeSize(this.bean.getMaxTreeSize());
            }
            if ((excludeProps == null || !excludeProps.contains("SweepInterval")) && this.bean.isSweepIntervalSet()) {
               copy.setSweepInterval(this.bean.getSweepInterval());
            }
            if ((excludeProps == null || !excludeProps.contains("Ttl")) && this.bean.isTtlSet()) {
               copy.setTtl(this.bean.getTtl());
            }
            return copy;
         } catch (RuntimeException re) {
            throw re;
         } catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }
      
      protected void inferSubTree(Class clazz, Object annotation) {
         super.inferSubTree(clazz, annotation);
      }
   }
   
   /**
    * This method validates defaults from the schema.
    * @exception  weblogic.descriptor.DescriptorValidateException If a default value isn't valid
    */
   public static void validateGeneration() {
      // Runs the same checks the setters apply to the defaults of BootstrapMode, LocaleCountry and
      // LocaleLanguage; a failure becomes a DescriptorValidateException carrying the original
      // message at the end.
      try {
         LegalChecks.checkInEnum("BootstrapMode", "Automatic", new String[]{
               "Manual",
               "Automatic"
            });
      } catch (IllegalArgumentException e) {
        
         throw new DescriptorValidateException("Default value for a property  should be one of the legal values. Refer annotation legalValues on property BootstrapMode in AtnHierarchyBean" + e.getMessage());
      } 
      try {
         LegalChecks.checkNonEmptyString("LocaleCountry","US");
      } catch (IllegalArgumentException e) {
      
         throw new DescriptorValidateException("The default value for the property  is zero-length. Properties annotated with false value on @legalZeroLength or @legalNull  should either have @required/@derivedDefault annotations or have a non-zero-length value on @default annotation. Refer annotation legalZeroLength on property LocaleCountry in AtnHierarchyBean" + e.getMessage());
      } 
      try {
         LegalChecks.checkNonEmptyString("LocaleLanguage","en");
      } catch (IllegalArgumentException e) {
   
         throw new DescriptorValidateException("The default value for the property  is zero-length. Properties annotated with false value on @legalZeroLength or @legalNull  should either have @required/@derivedDefault annotations or have a non-zero-length value on @default annotation. Refer annotation legalZeroLength on property LocaleLanguage in AtnHierarchyBean" + e.getMessage());
      } 
   }
   
   public Munger.SchemaHelper _getSchemaHelper() {
      // Always null; element names are served by _getSchemaHelper2 instead.
      return null;
   }
   
   public SchemaHelper _getSchemaHelper2() {
      // Created on first call and then reused by every instance through the static field.
      if (_schemaHelper == null) {
         _schemaHelper = new SchemaHelper2();
      }
      return _schemaHelper;
   }
   
   public String _getElementName(int propIndex) {
      // Delegates to SchemaHelper2, so an index outside 0 to 8 gets whatever the superclass helper
      // returns.
      return _getSchemaHelper2().getElementName(propIndex);
   }
   
   protected String getTargetNamespace() {
      return "http://www.bea.com/ns/p13n/90/p13n-security-config";
   }
   
   /**
    * Provider sets live only in the customizer, not in an indexed property, so hashing, diffing,
    * updates and copying never include them.
    */
   public Set getAtnProviders() {
      return _customizer.getAtnProviders();
   }
   
   public void putAtnProviders(Set aSet) {
      // Hands the set straight to the customizer; no _postSet runs and no set flag changes here.
      _customizer.putAtnProviders(aSet);
   }
}
