// Stand-in for the rule engine's failure to simplify an expression.
package com.bea.security.xacml.entitlement;

public class SimplificationException extends Exception {
}
