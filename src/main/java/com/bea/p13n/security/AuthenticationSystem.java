package com.bea.p13n.security;

import com.bea.p13n.i18n.AuthenticationExceptionTextFormatter;
import com.bea.p13n.management.ApplicationHelper;
import com.bea.p13n.util.debug.Debug;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import weblogic.application.ApplicationAccess;
import weblogic.security.Security;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.SubjectUtils;
import weblogic.security.WLSPrincipals;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.services.Authentication;
import weblogic.servlet.internal.ServletResponseImpl;
import weblogic.servlet.security.ServletAuthentication;

public final class AuthenticationSystem {
    private static final Debug debug = Debug.getInstance(AuthenticationSystem.class);
    public static final AuthenticationExceptionTextFormatter formatter = new AuthenticationExceptionTextFormatter();

    /**
     * Log user in, using the specified request and response
     * @throws LoginException on failure
     * @deprecated - call public void login(String username, String password, HttpServletRequest request, HttpServletResponse response)
     */
    @Deprecated
    public static void login(String username, String password, HttpServletRequest request) throws LoginException {
        ServletResponseImpl impl = null;
        try {
            impl = ApplicationHelper.getRequestImpl(request).getResponse();
        }
        catch (Exception ignore) {
        }
        login(username, password, request, impl);
    }

    /**
     * Log user in, using the specified request and response
     * @throws LoginException on failure
     */
    public static void login(String username, String password, HttpServletRequest request, HttpServletResponse response)
            throws LoginException {

        int result = 0;
        HttpServletRequest unwrappedRequest = ApplicationHelper.getRequestImpl(request);
        // The property spelling "propogate" is what is read, and must be used as it stands. Unless
        // it is set to "true", the weak call reports failure through a result code, and only codes
        // 1 and 2 get specific messages.
        if (!(System.getProperty("wlp.propogate.login.exception.cause", "false").equals("true"))){
        	debug.out("Weak auth", username);
            result = ServletAuthentication.weak(username, password, unwrappedRequest, response);
			// 1: failed authentication, 2: needs credentials
            if (result != 0) {
                String msg = "Login Error";
                switch (result) {
                    case 1:
                        msg = formatter.failedAuthentication(username);
                        break;
                    case 2:
                        msg = formatter.needsCredentials(username);
                        break;
                    default:
                        break;
                }

                throw new LoginException(msg);
            }
        }
        else{
        	try {
                // The login variant throws LoginException itself, which passes to the caller
                // unchanged.
                result = ServletAuthentication.login(username, password, unwrappedRequest, response);
            } catch (LoginException e) {
                throw e;
            }
        }
        // The session id changes before postLogin, so postLogin sees the session under its new id.
        generateNewSessionIDIfRequired(unwrappedRequest);
        postLogin(unwrappedRequest);
    }
    
    public static void generateNewSessionIDIfRequired(HttpServletRequest request){
        
    	HttpSession session = request.getSession(false);
    	// Only an existing session that the client already knows is re-issued; a new session's id
    	// has not been sent yet, and a missing one has nothing to change.
    	if(session != null && !session.isNew()){           
        	boolean changeSessionIdOnAuthentication = true;
        	// The system property takes precedence over the servlet context init parameter, and
        	// the default is true. Any value other than "true", case ignored, turns the change
        	// off.
        	String changeSessionIdOnAuthFlag = System.getProperty("changeSessionIdOnAuthentication");
        	if(changeSessionIdOnAuthFlag != null){
        		changeSessionIdOnAuthentication = new Boolean(changeSessionIdOnAuthFlag);
        	}else{
        		changeSessionIdOnAuthFlag = ApplicationHelper.getServletContext(request).
        				getInitParameter("changeSessionIdOnAuthentication");
        		if(changeSessionIdOnAuthFlag != null){
        			changeSessionIdOnAuthentication = new Boolean(changeSessionIdOnAuthFlag);
        		}
        	}
        	if(changeSessionIdOnAuthentication){
             ServletAuthentication.generateNewSessionID(request);
        	}
    	}
	
   }

    /**
     * Log the user out
     * @param invalidateSessions Determines whether to invalidate others sessions that have the same
     *   user principal 
     */
    public static void logout(HttpServletRequest request, boolean invalidateSessions) {
    	HttpServletRequest unwrappedRequest = ApplicationHelper.getRequestImpl(request);
    	// This cached entitlement request is removed before logout, so the logged-out identity
    	// does not keep it for the rest of the request.
    	unwrappedRequest.removeAttribute("com.bea.p13n.entitlements.common.entitlementHelper.entitlementRequest");
        if (invalidateSessions) {
            debug.out("Logout - invalidate sessions");
            ServletAuthentication.invalidateAll(unwrappedRequest);
        }
        else {
            debug.out("Logout - leave session");
            ServletAuthentication.logout(unwrappedRequest);
        }
    }

    /**
     * Log the user out and all their sessions - same effect as logout(request, true)
     */
    public static void logout(HttpServletRequest request) {
        logout(request, true);
    }

    /**
     * Authenticate the specified username and password.   Returns
     * the subject if the user and password is valid.
     * @throws LoginException if the username/password is not valid
     */
    public static Subject authenticate(String username, String password) throws LoginException {
        debug.out("Authenticate", username);
        // A null password throws NullPointerException here. Bytes use the platform default
        // charset.
        Subject subject =
        Authentication.login(new SimpleCallbackHandler(username, password.getBytes()));
        if (subject == null) {
            debug.out("null subject");
            throw new LoginException("null subject");
        }
        debug.out("Authenticated", subject);
        return subject;
    }

    /**
     *
     * Execute the specified action as a Subject.  This differs from SecurityServiceManager.runAs()
     * in that it abstracts the WLS implementation specific code
     * @param subject The Subject to execute <code>action</code> as.
     * @param action The action to perform
     * @see weblogic.security.Security#runAs
     */
    public static Object runAs(Subject subject, PrivilegedAction action) {
        debug.out("Running action as", subject);
        return Security.runAs(subject, action);
    }

     /**
     *
     * Execute the specified action as a Subject.  This differs from SecurityServiceManager.runAs()
     * in that it abstracts the WLS implementation specific code
     * @param subject The Subject to execute <code>action</code> as.
     * @param action The action to perform
     * @see weblogic.security.Security#runAs
     */
    public static Object runAs(Subject subject, PrivilegedExceptionAction action)
            throws PrivilegedActionException {
        debug.out("Running action as", subject);
        return Security.runAs(subject, action);
    }

    /**
     * Returns the current subject
     */
    public static Subject getCurrentSubject() {
        return Security.getCurrentSubject();
    }

    /**
     * Returns the anonymous Subject.  This is the subject representing
     * an unauthenticated user.
     */
    public static Subject getAnonymousSubject() {
        return SubjectUtils.getAnonymousUser();
    }

    /**
     * Return the Principal for this Subject
     */
    public static Principal getUserPrincipal(Subject subject) {
        return SubjectUtils.getUserPrincipal(subject);
    }

    /**
     * Return true if subject is associated with the anonymous user
     */
    public static boolean isAnonymous(Subject subject) {
        return SubjectUtils.isUserAnonymous(subject);
    }

    /**
     * Return true if the Principal is the anonymous user
     */
    public static boolean isAnonymous(Principal principal) {
        return WLSPrincipals.isAnonymousPrincipal(principal);
    }

    /**
     * Return true if subject is associated with an administrator user
     */
    public static boolean isAdministrator(Subject subject) {
        return SubjectUtils.isUserAnAdministrator(subject);
    }

    /** Return the Realm name we're using for running this app. */
    static String getRealmName() {
        String realmName = null;

        try {
            // Outside an application context the lookup fails, and the server's default realm is
            // used.
            realmName = ApplicationAccess.getApplicationAccess().
                getCurrentApplicationContext().
                getApplicationSecurityRealmName();
        }
        catch (Exception notAppScoped) {
            realmName = SecurityServiceManager.getDefaultRealmName();
        }

        return realmName;
    }

    private AuthenticationSystem() {
    }
    
    private static void postLogin(HttpServletRequest request) {
        Class sessionHelper = null;
        try {
            // SessionHelper is loaded by name through the context class loader, so it is optional;
            // when absent, login ends without this step.
            sessionHelper = Class.forName("com.bea.p13n.usermgmt.SessionHelper", true, ApplicationHelper.getContextClassLoader());
        }
        catch (ClassNotFoundException cnfe) {
            debug.out("SessionHelper not found, returning");
            return;
        }
        
        Class[] params = {HttpServletRequest.class};
        try {
        	Method method = sessionHelper.getDeclaredMethod("postLogin",  params);
            Object[] args = {request};
        	// postLogin is invoked with the class object as target, so it must be static.
        	method.invoke(sessionHelper, args);
        }
        catch (Throwable ill) {
            Throwable t = ill;
            // The target's own exception is unwrapped, and every failure becomes an
            // AssertionError, which is not a LoginException.
            if (t instanceof InvocationTargetException && t.getCause() != null) {
            	t = t.getCause();
            }
        	if (debug.ON) {
        		t.printStackTrace();
        	}
            throw (AssertionError)new AssertionError("Cannot invoke 'postLogin' method on SessionHelper " + " because " + t.toString()).initCause(t);
        }
    }
}
