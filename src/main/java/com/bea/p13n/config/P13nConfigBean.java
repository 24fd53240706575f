package com.bea.p13n.config;

/**
 * Root of the p13n-config descriptor. Its four child settings always exist: each starts at its
 * defaults and the document only fills it in, so their getters never return null.
 */
public interface P13nConfigBean {
   String getDescription();

   void setDescription(String description);

   /**
    * Never null: present with its defaults even when the document leaves it out.
    */
   AttributeLoaderBean getAttributeLoader();

   EventServiceBean getEventService();

   BehaviorTrackingBean getBehaviorTracking();

   PaginationBean getPagination();
}
