package com.bea.p13n.config;

/**
 * Behavior tracking settings: which event types are persisted, where, and how the buffer of
 * events is swept.
 */
public interface BehaviorTrackingBean {
   String getDescription();

   void setDescription(String description);

   String[] getPersistedEventTypes();

   void setPersistedEventTypes(String[] persistedEventTypes);

   /**
    * Defaults to "p13n.trackingDataSource"; may not be empty.
    */
   String getDataSourceJndiName();

   void setDataSourceJndiName(String dataSourceJndiName);

   String getPersistenceClassname();

   void setPersistenceClassname(String persistenceClassname);

   /**
    * 0 to 10000, default 100.
    */
   int getMaxBufferSize();

   /**
    * Allowed range 0 to 10000.
    */
   void setMaxBufferSize(int maxBufferSize);

   /**
    * 5 to 300, default 10.
    */
   int getSweepInterval();

   /**
    * Allowed range 5 to 300. Sweep interval and sweep max time share this range but differ in
    * default: 10 and 120.
    */
   void setSweepInterval(int sweepInterval);

   /**
    * 5 to 300, default 120.
    */
   int getSweepMaxTime();

   void setSweepMaxTime(int sweepMaxTime);
}
