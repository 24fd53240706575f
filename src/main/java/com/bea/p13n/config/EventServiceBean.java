package com.bea.p13n.config;

/**
 * The listeners of the event service, called in the sender's thread or asynchronously.
 */
public interface EventServiceBean {
   String getDescription();

   void setDescription(String description);

   String[] getListeners();

   void setListeners(String[] listeners);

   /**
    * These run asynchronously; those of getListeners run in the sender's thread.
    */
   String[] getAsynchronousListeners();

   void setAsynchronousListeners(String[] asynchronousListeners);
}
