/*
 * Forwards expression conversion to an implementation loaded by name through the application class
 * loader, creating a fresh converter on every call.
 */
package com.bea.p13n.entitlements.rules.internal;

import com.bea.common.security.xacml.DocumentParseException;
import com.bea.common.security.xacml.URISyntaxException;
import com.bea.common.security.xacml.policy.Expression;
import com.bea.common.security.xacml.policy.VariableDefinition;
import com.bea.p13n.management.ApplicationHelper;
import com.bea.security.xacml.entitlement.ExpressionConverter;
import com.bea.security.xacml.entitlement.SimplificationException;

import java.io.Serializable;
import java.util.Set;

public class ExpressionWrapper 
implements ExpressionConverter, Serializable
{

	private static final String EXPRESSION_CONVERTER_CLASS = "com.bea.p13n.entitlements.rules.internal.P13NExpressionConverter";

	@Override
	public Expression convert(String expression, Set<VariableDefinition> vdefs) throws DocumentParseException, SimplificationException, URISyntaxException  
	{

		ExpressionConverter expressionConverter=null;
		// Fetched per call, so the converter class is resolved against the application current at
		// call time.
		ClassLoader myAppClassloader = ApplicationHelper.getApplicationClassLoader();
		try
		{
			// Load the implementation through the application class loader
			expressionConverter = (ExpressionConverter) (Class.forName(EXPRESSION_CONVERTER_CLASS, true, myAppClassloader)).newInstance();
		}catch( ClassNotFoundException e){
			// Load and instantiation failures are only printed to standard error and are not
			// rethrown.
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// Parse, simplification and URI exceptions thrown by the loaded converter reach the caller
		// unchanged.
		return expressionConverter.convert(expression, vdefs);
		
	}

}
