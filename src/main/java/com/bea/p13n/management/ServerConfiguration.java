package com.bea.p13n.management;

import java.lang.management.ManagementFactory;

/**
 * Facts about the server this code runs on.
 */
public final class ServerConfiguration
{
  private ServerConfiguration()
  {
  }

  /**
   * The server's name as the host sets it in the system property
   * <code>p13n.server.name</code>; without it, the name of this Java runtime
   * (process id and host).
   */
  public static String getServerName()
  {
    // A set property wins even when it is empty, and the runtime name is fetched on every call,
    // whether the property is set or not.
    return System.getProperty("p13n.server.name",
                              ManagementFactory.getRuntimeMXBean().getName());
  }
}
