package com.bea.p13n.config;

/**
 * The loaders of request and session attributes. A null array is stored as an empty one.
 */
public interface AttributeLoaderBean {
   String getDescription();

   void setDescription(String description);

   String[] getRequestLoaders();

   /**
    * Null is stored as an empty array, so the getter needs no null check.
    */
   void setRequestLoaders(String[] requestLoaders);

   String[] getSessionLoaders();

   void setSessionLoaders(String[] sessionLoaders);
}
