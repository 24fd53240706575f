/*
 * Forwards context unification to an implementation loaded by name through the application class
 * loader, creating a fresh instance on each call and returning null when it cannot be loaded.
 */
package com.bea.p13n.entitlements.rules.internal;

import com.bea.p13n.management.ApplicationHelper;
import com.bea.security.xacml.entitlement.ContextUnifier;

import java.io.Serializable;
import java.util.Map;

import weblogic.security.service.ContextHandler;

public class ContextUnifierWrapper 
implements ContextUnifier, Serializable
{

	private static final String CONTEXT_UNIFIER_CLASS = "com.bea.p13n.entitlements.rules.internal.PortalUnification";

	public ContextUnifierWrapper(){};

	@Override
	public Map unifyContext(ContextHandler context, Map unificationMap)  
	{

		ContextUnifier contextUnifier = null;
		// Resolved on every call, so the class comes from whichever application is current at call
		// time.
		ClassLoader myAppClassloader = ApplicationHelper.getApplicationClassLoader();
		try
		{
			// Load the implementation through the application class loader
			contextUnifier = (ContextUnifier) (Class.forName(CONTEXT_UNIFIER_CLASS, true, myAppClassloader)).newInstance();
		} catch( ClassNotFoundException e){
		} catch (InstantiationException e) {
		}catch (IllegalAccessException e) {
		}

		// Without a loadable implementation there is nothing to unify
		if(contextUnifier != null)
			return contextUnifier.unifyContext(context, unificationMap);
		else 
			return null;
	

	}

}
