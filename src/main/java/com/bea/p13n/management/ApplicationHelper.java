package com.bea.p13n.management;

import weblogic.application.ApplicationAccess;

/**
 * Facts about the application whose code runs now.
 */
public final class ApplicationHelper
{
  private ApplicationHelper()
  {
  }

  /**
   * The name of the current application, version included.
   * @throws IllegalStateException when no application is current
   */
  public static String getVersionedAppName()
  {
    String name = ApplicationAccess.getApplicationAccess().getCurrentApplicationName();
    if (name == null) {
      throw new IllegalStateException("There is no current application.");
    }
    return name;
  }
}
