/*
 * Builds a URL string from a target URL and a parameter map, given the current servlet request and
 * response.
 */
package com.bea.p13n.url;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface UrlRewriterAdapter {
  public static final String ADAPTER_REQUEST_ATTR_KEY = UrlRewriterAdapter.class.getName();

  public String createUrl(HttpServletRequest req, HttpServletResponse res, String targetURL, Map<String, Object> params);
}
