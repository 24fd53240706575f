// Stand-in for the XACML library's variable definition: a variable id (a URI) and its expression.
package com.bea.common.security.xacml.policy;

public class VariableDefinition {
  private final String variableId;
  private final Expression expression;

  public VariableDefinition(String variableId, Expression expression) {
    this.variableId = variableId;
    this.expression = expression;
  }

  public String getVariableId() {
    return variableId;
  }
}
