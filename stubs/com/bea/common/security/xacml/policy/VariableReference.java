// Stand-in for the XACML library's variable reference: an expression that refers to a variable
// definition by its id.
package com.bea.common.security.xacml.policy;

public class VariableReference extends Expression {
  private final String variableId;

  public VariableReference(String variableId) {
    this.variableId = variableId;
  }

  public String getVariableId() {
    return variableId;
  }
}
