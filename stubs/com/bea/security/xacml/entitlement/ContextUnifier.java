// Stand-in for the rule engine's context unifier: puts a request's context into the engine's
// unification map.
package com.bea.security.xacml.entitlement;

import java.util.Map;

import weblogic.security.service.ContextHandler;

public interface ContextUnifier {
  Map unifyContext(ContextHandler context, Map unificationMap);
}
