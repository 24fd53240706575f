/*
 * Holds a profile configuration as a descriptor bean with three properties: a trimmed description,
 * an encryption flag, and an array of property adapter child beans. Each property has a fixed
 * index (0 description, 1 flag, 2 adapters) that the setters, the reset logic, SchemaHelper2 and
 * Helper all share. Adapters enter through createPropertyAdapter or addPropertyAdapter, which
 * build a longer array and pass it to setPropertyAdapters, where newly parented children are
 * registered. Removal goes through destroyPropertyAdapter, which refuses while other beans still
 * reference the adapter. SchemaHelper2 maps XML element names to the indices, and Helper maps Java
 * property names to them and implements hashing, diffing, update application and copying over the
 * same three properties.
 */
package com.bea.p13n.usermgmt.profile.config;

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
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.ArrayIterator;
import weblogic.utils.collections.CombinedIterator;

public class ProfileConfigBeanImpl extends AbstractDescriptorBean
  implements ProfileConfigBean, Serializable
{
  private String _Description;
  private boolean _EnableInternalPropertyStoreEncryption;
  private PropertyAdapterBean[] _PropertyAdapters;
  /**
   * Static and shared by every instance; _getSchemaHelper2 creates it on first use.
   */
  private static SchemaHelper2 _schemaHelper;

  public ProfileConfigBeanImpl()
  {
    // Resets every field to its default after root setup, because -1 selects all properties in
    // _initializeProperty.
    _initializeRootBean(getDescriptor());
    _initializeProperty(-1);
  }

  public ProfileConfigBeanImpl(DescriptorBean parent, int propertyIndex)
  {
    super(parent, propertyIndex);
    _initializeRootBean(getDescriptor());
    _initializeProperty(-1);
  }

  public String getDescription()
  {
    return this._Description;
  }

  public boolean isDescriptionSet()
  {
    return _isSet(0);
  }

  public void setDescription(String description)
  {
    // Trimming happens before the old value is captured and the change is posted, so "  x " is
    // stored and reported as "x". Null stays null.
    if (description != null)
      description = description.trim();
    String oldDescription = this._Description;
    this._Description = description;
    _postSet(0, oldDescription, description);
  }

  public boolean isEnableInternalPropertyStoreEncryption()
  {
    return this._EnableInternalPropertyStoreEncryption;
  }

  public boolean isEnableInternalPropertyStoreEncryptionSet()
  {
    return _isSet(1);
  }

  public void setEnableInternalPropertyStoreEncryption(boolean enable)
    throws InvalidAttributeValueException
  {
    boolean oldValue = this._EnableInternalPropertyStoreEncryption;
    this._EnableInternalPropertyStoreEncryption = enable;
    _postSet(1, oldValue, enable);
  }

  public void addPropertyAdapter(PropertyAdapterBean adapter)
  {
    _getHelper()._ensureNonNull(adapter);
    // An adapter already held as a child under index 2 is ignored, so adding it twice does not
    // append a duplicate.
    if (!((AbstractDescriptorBean)adapter).isChildProperty(this, 2))
    {
      PropertyAdapterBean[] adapters;
      // When the property is unset, a one-element array is built instead of extending the current
      // array.
      if (_isSet(2))
      {
        adapters = (PropertyAdapterBean[])_getHelper()._extendArray(getPropertyAdapters(), PropertyAdapterBean.class, adapter);
      }
      else
      {
        adapters = new PropertyAdapterBean[] { adapter };
      }
      try
      {
        setPropertyAdapters(adapters);
      }
      catch (Exception e)
      {
        // setPropertyAdapters declares a checked exception. Runtime exceptions pass through
        // unchanged, and checked ones are wrapped so that this method declares none.
        if ((e instanceof RuntimeException))
          throw ((RuntimeException)e);
        throw new UndeclaredThrowableException(e);
      }
    }
  }

  public PropertyAdapterBean[] getPropertyAdapters()
  {
    return this._PropertyAdapters;
  }

  public boolean isPropertyAdaptersSet()
  {
    return _isSet(2);
  }

  public void removePropertyAdapter(PropertyAdapterBean adapter)
  {
    destroyPropertyAdapter(adapter);
  }

  public void setPropertyAdapters(PropertyAdapterBean[] adapters)
    throws InvalidAttributeValueException
  {
    Object oldAdapters;
    // Null is replaced by an empty array, so the field is never null after this setter runs.
    if (adapters == null)
      adapters = new PropertyAdapterBeanImpl[0];
    AbstractDescriptorBean child;
    for (int i = 0; i < adapters.length; i++)
    {
      child = (AbstractDescriptorBean)adapters[i];
      // Only children for which _setParent returns true are registered and post-created. Adapters
      // that were already present and are passed again in an extended array from
      // addPropertyAdapter take the other path.
      if (_setParent(child, this, 2))
      {
        _getReferenceManager().registerBean(child, false);
        _postCreate(child);
      }
    }
    oldAdapters = this._PropertyAdapters;
    this._PropertyAdapters = adapters;
    _postSet(2, oldAdapters, this._PropertyAdapters);
  }

  public PropertyAdapterBean lookupPropertyAdapter(String name)
  {
    // Linear scan that returns the first adapter whose name equals the argument, or null. Every
    // element is cast to PropertyAdapterBeanImpl.
    Iterator iterator = Arrays.asList(this._PropertyAdapters).iterator();
    while (iterator.hasNext())
    {
      PropertyAdapterBeanImpl adapter = (PropertyAdapterBeanImpl)iterator.next();
      if (adapter.getName().equals(name))
        return adapter;
    }
    return null;
  }

  public PropertyAdapterBean createPropertyAdapter(String name)
  {
    // The adapter is built with this bean as parent and index -1, named first, and only then
    // added, so the name is set before setPropertyAdapters registers it.
    PropertyAdapterBeanImpl adapter = new PropertyAdapterBeanImpl(this, -1);
    try
    {
      adapter.setName(name);
      addPropertyAdapter(adapter);
      return adapter;
    }
    catch (Exception e)
    {
      if ((e instanceof RuntimeException))
        throw ((RuntimeException)e);
      throw new UndeclaredThrowableException(e);
    }
  }

  public void destroyPropertyAdapter(PropertyAdapterBean adapter)
  {
    try
    {
      _checkIsPotentialChild(adapter, 2);
      PropertyAdapterBean[] currentAdapters = getPropertyAdapters();
      PropertyAdapterBean[] remainingAdapters = (PropertyAdapterBean[])_getHelper()._removeElement(currentAdapters, PropertyAdapterBean.class, adapter);
      // Equal lengths mean the adapter was not in the array, so the method returns without
      // destroying or changing anything.
      if (currentAdapters.length == remainingAdapters.length)
        return;
      _preDestroy((AbstractDescriptorBean)adapter);
      try
      {
        AbstractDescriptorBean child = (AbstractDescriptorBean)adapter;
        if (child != null)
        {
          // If other beans still resolve references to this adapter, BeanRemoveRejectedException
          // is thrown before any unregistering, and the array stays unchanged.
          List references = _getReferenceManager().getResolvedReferences(child);
          if ((references != null) && (references.size() > 0))
            throw new BeanRemoveRejectedException(child, references);
          _getReferenceManager().unregisterBean(child);
          _markDestroyed(child);
          // The shorter array is stored only after the child has been unregistered and marked
          // destroyed.
          setPropertyAdapters(remainingAdapters);
        }
      }
      catch (Exception e)
      {
        if ((e instanceof RuntimeException))
          throw ((RuntimeException)e);
        throw new UndeclaredThrowableException(e);
      }
    }
    catch (Exception e)
    {
      if ((e instanceof RuntimeException))
        throw ((RuntimeException)e);
      throw new UndeclaredThrowableException(e);
    }
  }

  public Object _getKey()
  {
    return super._getKey();
  }

  public void _validate()
    throws IllegalArgumentException
  {
    super._validate();
  }

  protected void _unSet(int propertyIndex)
  {
    // For indices 0 to 2, the field returns to its default and its set flag is cleared. Any other
    // index falls back to the superclass.
    if (!_initializeProperty(propertyIndex))
      super._unSet(propertyIndex);
    else
      _markSet(propertyIndex, false);
  }

  protected AbstractDescriptorBeanHelper _createHelper()
  {
    return new Helper(this);
  }

  public boolean _isAnythingSet()
  {
    return super._isAnythingSet();
  }

  // An index of -1 resets every property by falling through all cases.
  private boolean _initializeProperty(int propertyIndex)
  {
    // Trace: -1 gives single=false and starts at case 0, falls through cases 0, 2 and 1, breaks,
    // and returns true. Index 2 resets only the array and returns true. Index 7 hits default and
    // returns false.
    boolean single = propertyIndex > -1;
    if (!single)
      propertyIndex = 0;
    try
    {
      switch (propertyIndex)
      {
      case 0:
        this._Description = null;
        if (single)
          return true;
      case 2:
        // The default is an empty array rather than null, so code that reads .length on the
        // adapters works on a fresh bean.
        this._PropertyAdapters = new PropertyAdapterBean[0];
        if (single)
          return true;
      case 1:
        this._EnableInternalPropertyStoreEncryption = false;
        if (single)
          return true;
        break;
      default:
        break;
      }
      return !single;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      // Checked exceptions are turned into an AssertionError with the original as its cause;
      // runtime exceptions are rethrown above.
      throw ((Error)new AssertionError("Impossible Exception").initCause(e));
    }
  }

  public Munger.SchemaHelper _getSchemaHelper()
  {
    // Returns null. Element names come from _getSchemaHelper2 instead.
    return null;
  }

  public String _getElementName(int propertyIndex) {
    return _getSchemaHelper2().getElementName(propertyIndex);
  }

  protected String getTargetNamespace() {
    return "http://www.bea.com/ns/p13n/90/p13n-profile-config";
  }

  public SchemaHelper _getSchemaHelper2() {
    if (_schemaHelper == null) {
      _schemaHelper = new SchemaHelper2();
    }
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2
    implements SchemaHelper
  {
    public int getPropertyIndex(String elementName)
    {
      // Switching on length first means each known name needs only one string comparison:
      // "description" has 11 characters, "property-adapter" 16 and
      // "enable-internal-property-store-encryption" 41. Any other name goes to the superclass.
      int length = elementName.length();
      switch (length)
      {
      case 11:
        if (elementName.equals("description"))
          return 0;
        break;
      case 16:
        if (elementName.equals("property-adapter"))
          return 2;
        break;
      case 41:
        if (elementName.equals("enable-internal-property-store-encryption"))
          return 1;
        break;
      default:
      }
      return super.getPropertyIndex(elementName);
    }

    public SchemaHelper getSchemaHelper(int propertyIndex)
    {
      switch (propertyIndex)
      {
      case 2:
        // Schema handling for nested adapter elements is delegated to the adapter's own helper,
        // and a new one is created on each call.
        return new PropertyAdapterBeanImpl.SchemaHelper2();
      }
      return super.getSchemaHelper(propertyIndex);
    }

    public String getRootElementName()
    {
      return "profile-config";
    }

    public String getElementName(int propertyIndex)
    {
      switch (propertyIndex)
      {
      case 0:
        return "description";
      case 1:
        return "enable-internal-property-store-encryption";
      case 2:
        return "property-adapter";
      }
      return super.getElementName(propertyIndex);
    }

    public boolean isArray(int propertyIndex)
    {
      switch (propertyIndex)
      {
      // Only index 2 is an array.
      case 2:
        return true;
      }
      return super.isArray(propertyIndex);
    }

    public boolean isBean(int propertyIndex)
    {
      switch (propertyIndex)
      {
      // Only index 2 holds child beans.
      case 2:
        return true;
      }
      return super.isBean(propertyIndex);
    }

    public boolean isConfigurable(int propertyIndex)
    {
      switch (propertyIndex)
      {
      // The description and the adapters are configurable here. The encryption flag, index 1,
      // falls through to the superclass.
      case 0:
        return true;
      case 2:
        return true;
      }
      return super.isConfigurable(propertyIndex);
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper
  {
    private ProfileConfigBeanImpl bean;

    protected Helper(ProfileConfigBeanImpl bean)
    {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propertyIndex)
    {
      switch (propertyIndex)
      {
      case 0:
        return "Description";
      case 1:
        return "EnableInternalPropertyStoreEncryption";
      case 2:
        return "PropertyAdapters";
      }
      return super.getPropertyName(propertyIndex);
    }

    public int getPropertyIndex(String propertyName)
    {
      // These are the Java property names, which differ from the XML element names handled by
      // SchemaHelper2.
      if (propertyName.equals("Description"))
        return 0;
      if (propertyName.equals("PropertyAdapters"))
        return 2;
      if (propertyName.equals("EnableInternalPropertyStoreEncryption")) {
        return 1;
      }
      return super.getPropertyIndex(propertyName);
    }

    public Iterator getChildren()
    {
      ArrayList iterators = new ArrayList();
      // The adapters are the only children, so the combined iterator wraps a single array
      // iterator.
      iterators.add(new ArrayIterator(this.bean.getPropertyAdapters()));
      return new CombinedIterator(iterators);
    }

    protected long computeHashValue(CRC32 crc)
    {
      try
      {
        StringBuffer buffer = new StringBuffer();
        // The hash string combines the superclass hash, the description if set, the XOR of the
        // child hashes and the flag if set, and that string is fed to the CRC. A zero hash adds
        // nothing.
        long hash = super.computeHashValue(crc);
        if (hash != 0L)
          buffer.append(String.valueOf(hash));
        hash = 0L;
        if (this.bean.isDescriptionSet())
        {
          buffer.append("Description");
          buffer.append(String.valueOf(this.bean.getDescription()));
        }
        hash = 0L;
        // XOR does not depend on order, so reordering adapters leaves the hash unchanged. Two
        // adapters with equal hashes cancel out, for example 5^5 gives 0. Hashes 5 and 3 give 6.
        for (int i = 0; i < this.bean.getPropertyAdapters().length; i++)
        {
          hash ^= computeChildHashValue(this.bean.getPropertyAdapters()[i]);
        }
        if (hash != 0L)
          buffer.append(String.valueOf(hash));
        if (this.bean.isEnableInternalPropertyStoreEncryptionSet())
        {
          buffer.append("EnableInternalPropertyStoreEncryption");
          buffer.append(String.valueOf(this.bean.isEnableInternalPropertyStoreEncryption()));
        }
        crc.update(buffer.toString().getBytes());
        return crc.getValue();
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected void computeDiff(AbstractDescriptorBean otherBean)
    {
      try
      {
        super.computeDiff(otherBean);
        ProfileConfigBeanImpl other = (ProfileConfigBeanImpl)otherBean;
        // The Java property names given here must match those used by applyPropertyUpdate and
        // Helper.getPropertyIndex.
        computeDiff("Description", this.bean.getDescription(), other.getDescription(), true);
        computeChildDiff("PropertyAdapters", this.bean.getPropertyAdapters(), other.getPropertyAdapters(), false);
        computeDiff("EnableInternalPropertyStoreEncryption", this.bean.isEnableInternalPropertyStoreEncryption(), other.isEnableInternalPropertyStoreEncryption(), false);
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
    {
      try
      {
        ProfileConfigBeanImpl sourceBean = (ProfileConfigBeanImpl)event.getSourceBean();
        ProfileConfigBeanImpl proposedBean = (ProfileConfigBeanImpl)event.getProposedBean();
        String propertyName = update.getPropertyName();
        int updateType = update.getUpdateType();
        // Derived updates are skipped completely and nothing is applied to the source bean.
        if (update.isDerivedUpdate())
          return;
        if (propertyName.equals("Description"))
        {
          sourceBean.setDescription(proposedBean.getDescription());
          // The proposed value is copied first, and the set flag is then cleared only when the
          // update is an unset.
          sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
        }
        else if (propertyName.equals("PropertyAdapters"))
        {
          // Type 2 replaces the added object with the result of createCopy and adds that result.
          // Type 3 removes the given adapter. Any other type raises an AssertionError.
          if (updateType == 2)
          {
            update.resetAddedObject(createCopy((AbstractDescriptorBean)update.getAddedObject()));
            sourceBean.addPropertyAdapter((PropertyAdapterBean)update.getAddedObject());
          }
          else if (updateType == 3)
          {
            sourceBean.removePropertyAdapter((PropertyAdapterBean)update.getRemovedObject());
          }
          else
          {
            throw new AssertionError("Invalid type: " + updateType);
          }
          // The set flag for adapters is cleared, when the update is an unset, only if no adapters
          // remain.
          if ((sourceBean.getPropertyAdapters() == null) || (sourceBean.getPropertyAdapters().length == 0))
            sourceBean._conditionalUnset(update.isUnsetUpdate(), 2);
        } else if (propertyName.equals("EnableInternalPropertyStoreEncryption")) {
          sourceBean.setEnableInternalPropertyStoreEncryption(proposedBean.isEnableInternalPropertyStoreEncryption());
          sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
        }
        else
        {
          super.applyPropertyUpdate(event, update);
        }
      }
      catch (RuntimeException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copyBean, boolean includeObsolete, List excludedProperties)
    {
      try
      {
        ProfileConfigBeanImpl copy = (ProfileConfigBeanImpl)copyBean;
        super.finishCopy(copy, includeObsolete, excludedProperties);
        PropertyAdapterBean[] sourceAdapters;
        // The exclusion list is checked against Java property names, and only properties
        // explicitly set on the source are copied.
        if (((excludedProperties == null) || (!excludedProperties.contains("Description"))) && 
          (this.bean.isDescriptionSet())) {
          copy.setDescription(this.bean.getDescription());
        }
        if (((excludedProperties == null) || (!excludedProperties.contains("PropertyAdapters"))) && this.bean.isPropertyAdaptersSet()) {
          // Adapters are copied only when the copy does not already have them set. Each one goes
          // through createCopy with the same includeObsolete value.
          if (!copy._isSet(2)) {
            sourceAdapters = this.bean.getPropertyAdapters();
            PropertyAdapterBean[] copiedAdapters = new PropertyAdapterBean[sourceAdapters.length];
            for (int i = 0; i < copiedAdapters.length; i++)
              copiedAdapters[i] = ((PropertyAdapterBean)createCopy((AbstractDescriptorBean)sourceAdapters[i], includeObsolete));
            copy.setPropertyAdapters(copiedAdapters);
          }
        }
        if (((excludedProperties == null) || (!excludedProperties.contains("EnableInternalPropertyStoreEncryption"))) && 
          (this.bean.isEnableInternalPropertyStoreEncryptionSet())) {
          copy.setEnableInternalPropertyStoreEncryption(this.bean.isEnableInternalPropertyStoreEncryption());
        }

        return copy;
      }
      catch (RuntimeException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected void inferSubTree(Class beanClass, Object annotation)
    {
      super.inferSubTree(beanClass, annotation);
      // After the superclass pass, inference continues into each property adapter child.
      inferSubTree(this.bean.getPropertyAdapters(), beanClass, annotation);
    }
  }
}
