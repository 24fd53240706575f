package com.bea.p13n.util;

import weblogic.servlet.internal.WebAppServletContext;

public class SessionUtil
{
  /**
   * Get the name of the cookie used for session
   *
   * @param webappServletContext the webapp servlet context
   * @return the name of the session cookie
   */
  public static String getSessionCookieName(WebAppServletContext webappServletContext)
  {
    // Returns the cookie name from the web application's session configuration manager.
    return webappServletContext.getSessionContext().getConfigMgr().getCookieName();
  }
}
