package com.bea.p13n.security;

import com.bea.p13n.entitlements.service.P13nContextHandler;
import com.bea.p13n.management.ApplicationHelper;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;

import weblogic.security.Security;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.service.URLResource;

public class ResourceAuthorizer {

    private static AuthenticatedSubject kernelId = null;  
    private static final AuthenticatedSubject KERNEL_SUBJECT =
            (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    
    // caches, per context path, HTTP method and resource URI, whether the resource is protected
    static ConcurrentHashMap secPolicyResourceList= new ConcurrentHashMap();

    public static boolean isAnonymousURIAccessAllowed(HttpServletRequest request, String resourceURI) {
    	return isURIAccessAllowed(AuthenticatedSubject.ANON, request, resourceURI, getP13nContextHandler());
	}
    
    public static boolean isURIAccessAllowed(HttpServletRequest request, String resourceURI) {   	
    	String username = request.getUserPrincipal() != null ? request.getUserPrincipal().getName() : null;
    	boolean mayBeAnonymous;
    	// A request with no user is checked as ANON when the current subject is anonymous.
    	if (username != null && username.length() > 0) {
    		mayBeAnonymous = false;
    	} else {
    		mayBeAnonymous = true;
    	}
        AuthenticatedSubject subject = getAuthenticatedSubject(null, mayBeAnonymous);
        return isURIAccessAllowed(subject, request, resourceURI, getP13nContextHandler());
	}

    private static boolean isURIAccessAllowed(final AuthenticatedSubject authSubject, 
    		                                        final HttpServletRequest request, 
    		                                        final String resourceURI,
                                                    final P13nContextHandler requestContext) {
    	// The app name is unversioned, so policies apply across application versions.
    	final URLResource resource = new URLResource(ApplicationHelper.getNonVersionedAppName(),
    			                                     request.getContextPath(),
                                                     resourceURI, 
                                                     request.getMethod(),
                                                     /* unchecked therefore null */null);
    	final AuthorizationManager authMgr = getAuthorizationManager();

        PrivilegedAction privAction = new PrivilegedAction() {
            @Override
            public Object run() {
                return authMgr.isAccessAllowed(authSubject, resource, requestContext);
            }
        };

        // The check runs as the kernel identity, so the caller's own permissions do not limit the
        // authorization query.
        return ((Boolean)kernelRunAs(privAction)).booleanValue();
    }
    
    private static AuthorizationManager getAuthorizationManager() {
    	return SecurityServiceManager.getAuthorizationManager(KERNEL_SUBJECT, 
    			SecurityServiceManager.getDefaultRealmName());
    }
    
    private static P13nContextHandler getP13nContextHandler() {
    	return new P13nContextHandler(new String[0], new Object[0]);
    }
    
    private static AuthenticatedSubject getAuthenticatedSubject(Subject aSubject, boolean mayBeAnonymous) {
         final Subject currentSubject = (aSubject == null ? Security.getCurrentSubject() : aSubject);
         if (mayBeAnonymous && SubjectUtils.isUserAnonymous(currentSubject)) {
             return AuthenticatedSubject.ANON;
         }
         return SecurityServiceManager.getCurrentSubject(KERNEL_SUBJECT);
    }
    
    private static Object kernelRunAs(PrivilegedAction action) {
        return SecurityServiceManager.runAs(getKernelSubject(), 
                                            getKernelSubject(), 
                                            action);
    } 

    private static AuthenticatedSubject getKernelSubject() {
        // This lazy initialization is unsynchronized; a race only repeats the same lookup.
        if (kernelId == null) {
            kernelId = (AuthenticatedSubject) AccessController.doPrivileged(
                    PrivilegedActions.getKernelIdentityAction());
        }
        return kernelId;
    }
    
     /**
      * A null URI always returns true. A cached false means the resource is reachable anonymously
      * by this request's method, and true is returned with no check.
      */
     public static boolean isAccessAllowed( HttpServletRequest hServletRequest, String resourceURI ){  
		 boolean isAllowed = true;
         boolean protectedResource = true;
		 boolean checkedresource = false;   	 
		 if (resourceURI != null) {
		 String key = hServletRequest.getContextPath() + " " + hServletRequest.getMethod() + " " + resourceURI;
	     // if this element exists in hashMap secPolicyResourceList, then it is known if the resource is secured or not
		 if (secPolicyResourceList.get(key) != null) {
			//get the value to determine is the element is protected
			if(!(((Boolean)secPolicyResourceList.get(key)).booleanValue()))
			  protectedResource = false;
            checkedresource = true;
	     }	     
	     // if the resource is protected continue		
		 if (protectedResource) {
	         // if resource is not known to be secured or not, then make a call to determine if its secured or not
			 if(checkedresource == false) {
			    // The first request for a URI records whether anonymous access is allowed; the
			    // cache never expires, so later policy changes are not picked up. Concurrent first
			    // requests may both compute it.
			    boolean isAnonymousAccess = isAnonymousURIAccessAllowed(hServletRequest, resourceURI);
  	        	if (isAnonymousAccess) {
  		      	   secPolicyResourceList.put(key, new Boolean(false));
  	        	} else {    // not accessible anonymously, so the resource is protected
  		      	   secPolicyResourceList.put(key, new Boolean(true));
  	        	}
     		}
     	 isAllowed = isURIAccessAllowed(hServletRequest, resourceURI);
		 }
		}	   
		return isAllowed;
	}
}
