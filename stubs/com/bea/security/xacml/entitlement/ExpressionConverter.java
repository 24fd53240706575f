// Stand-in for the rule engine's expression converter: turns a rule's expression text, with its
// variable definitions, into the engine's expression.
package com.bea.security.xacml.entitlement;

import com.bea.common.security.xacml.DocumentParseException;
import com.bea.common.security.xacml.URISyntaxException;
import com.bea.common.security.xacml.policy.Expression;
import com.bea.common.security.xacml.policy.VariableDefinition;

import java.util.Set;

public interface ExpressionConverter {
  Expression convert(String expression, Set<VariableDefinition> vdefs)
      throws DocumentParseException, SimplificationException, URISyntaxException;
}
