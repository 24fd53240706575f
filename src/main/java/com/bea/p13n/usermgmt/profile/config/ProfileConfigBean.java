package com.bea.p13n.usermgmt.profile.config;

import javax.management.InvalidAttributeValueException;

/**
 * Root of the profile-config descriptor: the property adapters, each found by its name.
 * EnableInternalPropertyStoreEncryption is read from the document only: updates and copies leave
 * it as it is.
 */
public interface ProfileConfigBean {
   String getDescription();

   void setDescription(String description);

   boolean isEnableInternalPropertyStoreEncryption();

   /**
    * The setter declares InvalidAttributeValueException, so callers must handle a rejected value.
    */
   void setEnableInternalPropertyStoreEncryption(boolean enable) throws InvalidAttributeValueException;

   PropertyAdapterBean[] getPropertyAdapters();

   /**
    * Finds the adapter by the name given to createPropertyAdapter.
    */
   PropertyAdapterBean lookupPropertyAdapter(String name);

   void destroyPropertyAdapter(PropertyAdapterBean adapter);

   PropertyAdapterBean createPropertyAdapter(String name);
}
