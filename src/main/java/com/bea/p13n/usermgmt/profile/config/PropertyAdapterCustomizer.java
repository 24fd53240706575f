package com.bea.p13n.usermgmt.profile.config;

import com.bea.p13n.entitlements.resource.P13nResource;
import com.bea.p13n.entitlements.resource.PropertyAdapterResource;

import weblogic.application.ApplicationAccess;

/**
 * Gives the entitlement resources of one PropertyAdapterBean.
 */
public class PropertyAdapterCustomizer {
   private final PropertyAdapterBean bean;

   public PropertyAdapterCustomizer(PropertyAdapterBean bean) {
      this.bean = bean;
   }

   /**
    * The resource of the adapter for the capability, in the current application.
    */
   public P13nResource getP13nResource(String capability) {
      // The application name and the bean's name are both read on each call, so the same adapter
      // gives different resources in different applications.
      return new PropertyAdapterResource(ApplicationAccess.getApplicationAccess().getCurrentApplicationName(),
         bean.getName(), capability);
   }
}
