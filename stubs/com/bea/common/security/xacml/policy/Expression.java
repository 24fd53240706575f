// Stand-in for the XACML library's policy expression, the base of every kind of expression.
package com.bea.common.security.xacml.policy;

public abstract class Expression {
}
