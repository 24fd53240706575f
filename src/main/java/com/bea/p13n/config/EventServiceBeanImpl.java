/*
 * Holds an event-service descriptor bean with three configurable properties: a trimmed description
 * string and two string arrays of listener names, one of them asynchronous. Each property is
 * addressed by a fixed index (0 description, 1 listeners, 2 asynchronous listeners). The setters,
 * _initializeProperty, SchemaHelper2 and Helper all share these indices, so the mappings must
 * change together. Setters store the new value and hand old and new values to _postSet, and add
 * and remove build a new array and go through the matching setter. The nested Helper hashes,
 * diffs, applies updates to and copies these same three properties.
 */
package com.bea.p13n.config;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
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

public class EventServiceBeanImpl extends AbstractDescriptorBean implements EventServiceBean, Serializable {
   /**
    * Both arrays hold an empty array, not null, after construction or unset, and the setters turn
    * a null argument into an empty array too.
    */
   private String[] _AsynchronousListeners;
   private String _Description;
   private String[] _Listeners;
   /**
    * Shared by every instance of this class and created on first use by _getSchemaHelper2.
    */
   private static SchemaHelper2 _schemaHelper;

   /**
    * Passing -1 resets all three properties to their defaults.
    */
   public EventServiceBeanImpl() {
      this._initializeProperty(-1);
   }

   /**
    * Attaches to the parent bean at the given index, then resets all properties the same way as
    * the no-argument form.
    */
   public EventServiceBeanImpl(DescriptorBean parentBean, int index) {
      super(parentBean, index);
      this._initializeProperty(-1);
   }

   public String getDescription() {
      return this._Description;
   }

   public boolean isDescriptionSet() {
      return this._isSet(0);
   }

   /**
    * Surrounding whitespace is trimmed, so "  audit " is stored as "audit"; null is stored as
    * null. The old and new values go to _postSet under index 0.
    */
   public void setDescription(String description) {
      if (description != null) {
         description = description.trim();
      }

      String oldDescription = this._Description;
      this._Description = description;
      this._postSet(0, oldDescription, description);
   }

   public String[] getListeners() {
      return this._Listeners;
   }

   public boolean isListenersSet() {
      return this._isSet(1);
   }

   /**
    * Null becomes an empty array, then the helper trims each element before the field is replaced;
    * the old array goes to _postSet with index 1.
    */
   public void setListeners(String[] listeners) {
      if (listeners == null) {
         listeners = new String[0];
      }

      listeners = this._getHelper()._trimElements(listeners);
      String[] oldListeners = this._Listeners;
      this._Listeners = listeners;
      this._postSet(1, oldListeners, listeners);
   }

   /**
    * Null is rejected through _ensureNonNull. When the property is unset, the current value is
    * ignored and a one-element array is built. Otherwise the helper returns an extended array, and
    * the setter stores it as a new value.
    */
   public void addListener(String listener) {
      this._getHelper()._ensureNonNull(listener);
      String[] listeners;
      if (this._isSet(1)) {
         listeners = (String[])this._getHelper()._extendArray(this.getListeners(), String.class, listener);
      } else {
         listeners = new String[]{listener};
      }

      // setListeners declares no checked exception, so runtime exceptions pass through unchanged
      // and anything else is wrapped.
      try {
         this.setListeners(listeners);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new UndeclaredThrowableException(e);
         }
      }
   }

   /**
    * The setter runs only when the helper's result is shorter, so removing a name that is absent
    * posts no change and leaves the set flag as it was.
    */
   public void removeListener(String listener) {
      String[] listeners = this.getListeners();
      String[] remaining = (String[])this._getHelper()._removeElement(listeners, String.class, listener);
      if (remaining.length != listeners.length) {
         try {
            this.setListeners(remaining);
         } catch (Exception e) {
            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else {
               throw new UndeclaredThrowableException(e);
            }
         }
      }
   }

   public String[] getAsynchronousListeners() {
      return this._AsynchronousListeners;
   }

   public boolean isAsynchronousListenersSet() {
      return this._isSet(2);
   }

   /**
    * Same rules as setListeners, under index 2.
    */
   public void setAsynchronousListeners(String[] listeners) {
      if (listeners == null) {
         listeners = new String[0];
      }

      listeners = this._getHelper()._trimElements(listeners);
      String[] oldListeners = this._AsynchronousListeners;
      this._AsynchronousListeners = listeners;
      this._postSet(2, oldListeners, listeners);
   }

   /**
    * Mirrors addListener for index 2, including the one-element array when the property is still
    * unset.
    */
   public void addAsynchronousListener(String listener) {
      this._getHelper()._ensureNonNull(listener);
      String[] listeners;
      if (this._isSet(2)) {
         listeners = (String[])this._getHelper()._extendArray(this.getAsynchronousListeners(), String.class, listener);
      } else {
         listeners = new String[]{listener};
      }

      try {
         this.setAsynchronousListeners(listeners);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new UndeclaredThrowableException(e);
         }
      }
   }

   /**
    * Mirrors removeListener: the setter is not called unless an element was actually removed.
    */
   public void removeAsynchronousListener(String listener) {
      String[] listeners = this.getAsynchronousListeners();
      String[] remaining = (String[])this._getHelper()._removeElement(listeners, String.class, listener);
      if (remaining.length != listeners.length) {
         try {
            this.setAsynchronousListeners(remaining);
         } catch (Exception e) {
            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else {
               throw new UndeclaredThrowableException(e);
            }
         }
      }
   }

   public Object _getKey() {
      return super._getKey();
   }

   public void _validate() throws IllegalArgumentException {
      super._validate();
   }

   /**
    * For indices 0 to 2, the property is put back to its default and its set flag cleared here;
    * any other index goes to the superclass.
    */
   protected void _unSet(int index) {
      if (!this._initializeProperty(index)) {
         super._unSet(index);
      } else {
         this._markSet(index, false);
      }
   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   /**
    * Returns true when it reset something. An index of -1 resets all three properties, and 0, 1 or
    * 2 resets just that one. Any other index falls to default and returns false. Defaults are null
    * for the description and an empty array for each list.
    */
   private boolean _initializeProperty(int index) {
      boolean single = index > -1;
      // Without a specific index, start at the highest one and fall through to reset every property
      if (!single) {
         index = 2;
      }

      try {
         // Cases rely on fall-through: in the all-properties pass each case continues into the
         // next, so the order 2, 0, 1 still covers every index.
         switch (index) {
            case 2:
               this._AsynchronousListeners = new String[0];
               if (single) {
                  return true;
               }
            case 0:
               this._Description = null;
               if (single) {
                  return true;
               }
            case 1:
               this._Listeners = new String[0];
               if (single) {
                  return true;
               }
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
      return null;
   }

   public String _getElementName(int index) {
      return this._getSchemaHelper2().getElementName(index);
   }

   protected String getTargetNamespace() {
      return "http://www.bea.com/ns/p13n/90/p13n-config";
   }

   /**
    * Creates one SchemaHelper2 on the first call and returns that same instance on every later
    * call.
    */
   public SchemaHelper _getSchemaHelper2() {
      if (_schemaHelper == null) {
         _schemaHelper = new SchemaHelper2();
      }

      return _schemaHelper;
   }

   /**
    * Maps XML element names to the same property indices the bean uses, marking which are arrays
    * and configurable.
    */
   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {
      public int getPropertyIndex(String elementName) {
         // Length is checked first so at most one equals call runs: "listener" has 8 characters,
         // "description" 11, "asynchronous-listener" 21. A name of matching length but different
         // spelling falls through to the superclass.
         switch (elementName.length()) {
            case 8:
               if (elementName.equals("listener")) {
                  return 1;
               }
               break;
            case 11:
               if (elementName.equals("description")) {
                  return 0;
               }
               break;
            case 21:
               if (elementName.equals("asynchronous-listener")) {
                  return 2;
               }
         }

         return super.getPropertyIndex(elementName);
      }

      public SchemaHelper getSchemaHelper(int index) {
         switch (index) {
            default:
               return super.getSchemaHelper(index);
         }
      }

      public String getElementName(int index) {
         switch (index) {
            case 0:
               return "description";
            case 1:
               return "listener";
            case 2:
               return "asynchronous-listener";
            default:
               return super.getElementName(index);
         }
      }

      /**
       * Only the two listener lists are repeated elements; the description is a single value.
       */
      public boolean isArray(int index) {
         switch (index) {
            case 1:
            case 2:
               return true;
            default:
               return super.isArray(index);
         }
      }

      public boolean isConfigurable(int index) {
         switch (index) {
            case 0:
            case 1:
            case 2:
               return true;
            default:
               return super.isConfigurable(index);
         }
      }
   }

   /**
    * Works on the bean passed to its constructor, using property names that map to the same
    * indices as the element names above.
    */
   protected static class Helper extends AbstractDescriptorBeanHelper {
      private EventServiceBeanImpl bean;

      protected Helper(EventServiceBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      public String getPropertyName(int index) {
         switch (index) {
            case 0:
               return "Description";
            case 1:
               return "Listeners";
            case 2:
               return "AsynchronousListeners";
            default:
               return super.getPropertyName(index);
         }
      }

      public int getPropertyIndex(String propertyName) {
         if (propertyName.equals("AsynchronousListeners")) {
            return 2;
         } else if (propertyName.equals("Description")) {
            return 0;
         } else {
            return propertyName.equals("Listeners") ? 1 : super.getPropertyIndex(propertyName);
         }
      }

      /**
       * The bean has no child beans, so the combined iterator wraps an empty list.
       */
      public Iterator getChildren() {
         ArrayList children = new ArrayList();
         return new CombinedIterator(children);
      }

      /**
       * Builds one string from the superclass hash, left out when zero, followed by each set
       * property's name and value, then feeds its bytes to the CRC. Arrays are copied and sorted
       * first, so listeners ["b", "a"] and ["a", "b"] both add "Listeners[a, b]" and hash the
       * same. Unset properties add nothing.
       */
      protected long computeHashValue(CRC32 crc) {
         try {
            StringBuffer buffer = new StringBuffer();
            long hash = super.computeHashValue(crc);
            if (hash != 0L) {
               buffer.append(String.valueOf(hash));
            }

            if (this.bean.isAsynchronousListenersSet()) {
               buffer.append("AsynchronousListeners");
               buffer.append(Arrays.toString(ArrayUtils.copyAndSort(this.bean.getAsynchronousListeners())));
            }

            if (this.bean.isDescriptionSet()) {
               buffer.append("Description");
               buffer.append(String.valueOf(this.bean.getDescription()));
            }

            if (this.bean.isListenersSet()) {
               buffer.append("Listeners");
               buffer.append(Arrays.toString(ArrayUtils.copyAndSort(this.bean.getListeners())));
            }

            crc.update(buffer.toString().getBytes());
            return crc.getValue();
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Compares the three properties against another bean; if other is not an
       * EventServiceBeanImpl, the cast failure surfaces as an AssertionError from the catch below.
       */
      protected void computeDiff(AbstractDescriptorBean other) {
         try {
            super.computeDiff(other);
            EventServiceBeanImpl otherBean = (EventServiceBeanImpl)other;
            this.computeDiff("AsynchronousListeners", this.bean.getAsynchronousListeners(), otherBean.getAsynchronousListeners(), true);
            this.computeDiff("Description", this.bean.getDescription(), otherBean.getDescription(), true);
            this.computeDiff("Listeners", this.bean.getListeners(), otherBean.getListeners(), true);
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Applies one update from an event to its source bean, and derived updates are skipped. For
       * either list, type 2 adds the added object and type 3 removes the removed object; any other
       * type raises AssertionError. The description is replaced wholesale with the proposed bean's
       * value.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            EventServiceBeanImpl sourceBean = (EventServiceBeanImpl)event.getSourceBean();
            EventServiceBeanImpl proposedBean = (EventServiceBeanImpl)event.getProposedBean();
            String propertyName = update.getPropertyName();
            int updateType = update.getUpdateType();
            if (update.isDerivedUpdate()) {
               return;
            }

            if (propertyName.equals("AsynchronousListeners")) {
               if (updateType == 2) {
                  update.resetAddedObject(update.getAddedObject());
                  sourceBean.addAsynchronousListener((String)update.getAddedObject());
               } else {
                  if (updateType != 3) {
                     throw new AssertionError("Invalid type: " + updateType);
                  }

                  sourceBean.removeAsynchronousListener((String)update.getRemovedObject());
               }

               // When the list ends up empty, _conditionalUnset receives the update's unset flag,
               // so the property can become unset rather than stay set to an empty array.
               if (sourceBean.getAsynchronousListeners() == null || sourceBean.getAsynchronousListeners().length == 0) {
                  sourceBean._conditionalUnset(update.isUnsetUpdate(), 2);
               }
            } else if (propertyName.equals("Description")) {
               sourceBean.setDescription(proposedBean.getDescription());
               sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
            } else if (propertyName.equals("Listeners")) {
               if (updateType == 2) {
                  update.resetAddedObject(update.getAddedObject());
                  sourceBean.addListener((String)update.getAddedObject());
               } else {
                  if (updateType != 3) {
                     throw new AssertionError("Invalid type: " + updateType);
                  }

                  sourceBean.removeListener((String)update.getRemovedObject());
               }

               if (sourceBean.getListeners() == null || sourceBean.getListeners().length == 0) {
                  sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
               }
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
       * Copies only properties that are set and not named in excludeProps. Arrays are cloned, so
       * the copy never shares an array with this bean. Values pass through the copy's setters, so
       * trimming is applied again.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy, boolean includeObsolete, List excludeProps) {
         try {
            EventServiceBeanImpl copyBean = (EventServiceBeanImpl)copy;
            super.finishCopy(copyBean, includeObsolete, excludeProps);
            if ((excludeProps == null || !excludeProps.contains("AsynchronousListeners")) && this.bean.isAsynchronousListenersSet()) {
               String[] asynchronousListeners = this.bean.getAsynchronousListeners();
               copyBean.setAsynchronousListeners(asynchronousListeners == null ? null : asynchronousListeners.clone());
            }

            if ((excludeProps == null || !excludeProps.contains("Description")) && this.bean.isDescriptionSet()) {
               copyBean.setDescription(this.bean.getDescription());
            }

            if ((excludeProps == null || !excludeProps.contains("Listeners")) && this.bean.isListenersSet()) {
               String[] listeners = this.bean.getListeners();
               copyBean.setListeners(listeners == null ? null : listeners.clone());
            }

            return copyBean;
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
