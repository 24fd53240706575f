package com.bea.p13n.entitlements.rules.internal;

import com.bea.common.security.xacml.DocumentParseException;
import com.bea.common.security.xacml.URISyntaxException;
import com.bea.common.security.xacml.policy.Expression;
import com.bea.common.security.xacml.policy.VariableDefinition;
import com.bea.common.security.xacml.policy.VariableReference;
import com.bea.security.xacml.entitlement.ExpressionConverter;

import java.net.URI;
import java.util.Set;

/**
 * Converts a rule expression into the rule engine's expression. The expression text is the id (a
 * URI) of one of the given variable definitions, and becomes a reference to that variable.
 * Loaded by name by ExpressionWrapper.
 */
public class P13NExpressionConverter implements ExpressionConverter {

    @Override
    public Expression convert(String expression, Set<VariableDefinition> vdefs)
            throws DocumentParseException, URISyntaxException {
        // Null and blank text are both rejected as empty. Surrounding spaces are ignored.
        String variableId = (expression == null ? "" : expression.trim());
        if (variableId.length() == 0) {
            throw new DocumentParseException("empty expression");
        }
        try {
            // Parsed only to check its syntax. The JDK's exception is rethrown as the rule
            // engine's URISyntaxException with the same message.
            new URI(variableId);
        }
        catch (java.net.URISyntaxException e) {
            throw new URISyntaxException(e.getMessage());
        }
        // Null definitions act as an empty set. The text must equal a variable id exactly, or a
        // parse error is thrown.
        if (vdefs != null) {
            for (VariableDefinition vdef : vdefs) {
                if (variableId.equals(vdef.getVariableId())) {
                    return new VariableReference(variableId);
                }
            }
        }
        throw new DocumentParseException("no variable definition for " + variableId);
    }
}
