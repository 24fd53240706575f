package com.bea.wlp.services;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Registry of plug-ins: a plug-in registers itself for a service interface in
 * <code>META-INF/services/</code><i>interface name</i> (see
 * <code>java.util.ServiceLoader</code>), found through the thread's context
 * class loader.
 */
public final class Services
{
  private Services()
  {
  }

  /**
   * Returns the first registered implementation of the service, or null when none is registered.
   */
  public static <T> T getService(Class<T> service)
  {
    // A new loader is built on each call, so nothing is cached. With several registered, the first
    // the context class loader finds wins.
    Iterator<T> it = ServiceLoader.load(service, Thread.currentThread().getContextClassLoader()).iterator();
    return it.hasNext() ? it.next() : null;
  }
}
