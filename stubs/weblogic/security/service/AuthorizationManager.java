// Stand-in for the application server's authorization manager of a security realm: decides access
// to a URL from its policy table, which maps application, context path, URI and HTTP method to the
// users and groups allowed, or to ANYONE. A URL without a policy is open to anyone.
package weblogic.security.service;

import java.security.Principal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import weblogic.security.acl.internal.AuthenticatedSubject;

public class AuthorizationManager {
  /** Allows everyone, the anonymous user included. */
  public static final String ANYONE = "*";

  private final Map<List<String>, Set<String>> policies = new ConcurrentHashMap<List<String>, Set<String>>();

  /** Host side: sets who may reach the URL (names of users and groups, or ANYONE). */
  public void setPolicy(String application, String contextPath, String uri, String httpMethod,
                        String... allowed) {
    policies.put(key(application, contextPath, uri, httpMethod), new HashSet<String>(Arrays.asList(allowed)));
  }

  public boolean isAccessAllowed(AuthenticatedSubject subject, URLResource resource, ContextHandler handler) {
    Set<String> allowed = policies.get(key(resource.getApplicationName(), resource.getContextPath(),
                                           resource.getURI(), resource.getHttpMethod()));
    if (allowed == null || allowed.contains(ANYONE)) {
      return true;
    }
    for (Principal principal : subject.getSubject().getPrincipals()) {
      if (allowed.contains(principal.getName())) {
        return true;
      }
    }
    return false;
  }

  private static List<String> key(String application, String contextPath, String uri, String httpMethod) {
    return Arrays.asList(application, contextPath, uri, httpMethod);
  }
}
