package com.bea.p13n.security.config;

import com.bea.p13n.usermgmt.internal.AtnHierarchyConfig;

import java.util.Set;

/**
 * Properties of one AtnHierarchy configuration node. cachingProviderNames can be replaced whole or
 * changed one name at a time. atnProviders is stored through putAtnProviders, not setAtnProviders.
 * Because of that, JavaBeans introspection sees no write method for it. Both BeanInfo classes
 * register it as read-only.
 */
public interface AtnHierarchyBean extends AtnHierarchyConfig  {
  /**
   * Returns the value of the description property in AtnHierarchyMBean
   *
   */
  String getDescription();

  /**
   * Sets the value of the description property in AtnHierarchyMBean
   *
   */
  void setDescription(String description);

  /**
   * Returns the value of the sweepInterval property in AtnHierarchyMBean
   *
   */
  int getSweepInterval();

  /**
   * Sets the value of the sweepInterval property in AtnHierarchyMBean
   *
   */
  void setSweepInterval(int sweepInterval);

  /**
   * Returns the value of the maxTreeSize property in AtnHierarchyMBean
   *
   */
  int getMaxTreeSize();

  /**
   * Sets the value of the maxTreeSize property in AtnHierarchyMBean
   *
   */
  void setMaxTreeSize(int maxTreeSize);

  /**
   * Returns the value of the ttl property in AtnHierarchyMBean
   *
   */
  int getTtl();

  /**
   * Sets the value of the ttl property in AtnHierarchyMBean
   *
   */
  void setTtl(int ttl);

  /**
   * Returns the value of the localeLanguage property in AtnHierarchyMBean
   *
   */
  String getLocaleLanguage();

  /**
   * Sets the value of the localeLanguage property in AtnHierarchyMBean
   *
   */
  void setLocaleLanguage(String localeLanguage);

  /**
   * Returns the value of the localeCountry property in AtnHierarchyMBean
   *
   */
  String getLocaleCountry();

  /**
   * Sets the value of the localeCountry property in AtnHierarchyMBean
   *
   */
  void setLocaleCountry(String localeCountry);

  /**
   * Returns the value of the localeVariant property in AtnHierarchyMBean
   *
   */
  String getLocaleVariant();

  /**
   * Sets the value of the localeVariant property in AtnHierarchyMBean
   *
   */
  void setLocaleVariant(String localeVariant);

  /**
   * Returns the value of the bootstrapMode property in AtnHierarchyMBean
   *
   */
  String getBootstrapMode();

  /**
   * Sets the value of the bootstrapMode property in AtnHierarchyMBean
   *
   */
  void setBootstrapMode(String bootstrapMode);

  /**
   * Returns the value of the cachingProviderNames property in AtnHierarchyMBean
   *
   */
  String [] getCachingProviderNames();

  /**
   * Sets the value of the cachingProviderNames property in AtnHierarchyMBean
   *
   */
  void setCachingProviderNames(String [] cachingProviderNames);

  /**
   * Adds a name to the <code>cachingProviderNames</code> property
   */
  void addCachingProviderName(String cachingProviderName);

  /**
   * Removes a name from the <code>cachingProviderNames</code> property
   */
  void removeCachingProviderName(String cachingProviderName);

  /**
   * Returns the members of the <code>atnProviders</code> collection
   */
  Set<String> getAtnProviders();

  /**
   * Sets the members of the <code>atnProviders</code> collection
   */
  void putAtnProviders(Set<String> atnProviders);

}
