/*
 * Sets up an application "shop" with one URL policy and two users, then checks ResourceAuthorizer
 * for anonymous and authenticated callers, running each check as a subject through runAs. URIs
 * found open to anonymous callers are cached. isAccessAllowed keeps answering from that cache
 * after a policy is added, while isURIAccessAllowed asks the policies again. The cache is kept per
 * context path and method.
 */
package com.bea.p13n.security;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.Principal;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.security.principal.NamedPrincipal;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.services.Authentication;

class ResourceAuthorizerTest {

    private static AuthorizationManager policies() {
        return SecurityServiceManager.getAuthorizationManager(null, SecurityServiceManager.getDefaultRealmName());
    }

    @BeforeAll
    static void shop() {
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(new ApplicationContextInternal("shop"));
        // GET of /staff.jsp under context path /web of "shop" is limited to the Staff group.
        policies().setPolicy("shop", "/web", "/staff.jsp", "GET", "Staff");
        Authentication.addUser("sue", "sue-pw", "Staff");
        // "tom" has no group, so no policy admits him.
        Authentication.addUser("tom", "tom-pw");
    }

    @AfterAll
    static void noApplication() {
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(null);
    }

    private static MockHttpServletRequest request(Principal user) {
        // The checked path comes from the uri argument, taken under the request's context path and
        // method; the request's own path "/web/page" is not what decides access.
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/web/page");
        request.setContextPath("/web");
        request.setUserPrincipal(user);
        return request;
    }

    /**
     * The user is both the thread's subject and the request's principal.
     */
    private static boolean allowedAs(Subject subject, String uri) {
        return (Boolean) AuthenticationSystem.runAs(subject, (PrivilegedAction<Boolean>) () ->
                ResourceAuthorizer.isAccessAllowed(request(AuthenticationSystem.getUserPrincipal(subject)), uri));
    }

    @Test
    void urlAccessIsDecidedByThePoliciesAndOpenUrisAreCached() throws Exception {
        assertFalse(ResourceAuthorizer.isAccessAllowed(request(null), "/staff.jsp"));
        assertFalse(ResourceAuthorizer.isAnonymousURIAccessAllowed(request(null), "/staff.jsp"));
        assertTrue(allowedAs(AuthenticationSystem.authenticate("sue", "sue-pw"), "/staff.jsp"));
        assertFalse(allowedAs(AuthenticationSystem.authenticate("tom", "tom-pw"), "/staff.jsp"));

        // /open.jsp has no policy yet, so an anonymous GET is allowed and the URI is cached as
        // open.
        assertTrue(ResourceAuthorizer.isAccessAllowed(request(null), "/open.jsp"));
        policies().setPolicy("shop", "/web", "/open.jsp", "GET", "Staff");
        // isURIAccessAllowed consults the policy added just before and refuses.
        assertFalse(ResourceAuthorizer.isURIAccessAllowed(request(null), "/open.jsp"));
        // isAccessAllowed still allows, answering from the cache filled above.
        assertTrue(ResourceAuthorizer.isAccessAllowed(request(null), "/open.jsp"));
    }

    // The cache of open URIs must not let a GET open a POST, or one web app's URI open another's.
    @Test
    void openUriCacheIsKeptPerContextPathAndMethod() {
        policies().setPolicy("shop", "/web", "/form.jsp", "POST", "Staff");
        policies().setPolicy("shop", "/admin", "/form.jsp", "GET", "Staff");
        // GET under /web has no policy here, so this anonymous call caches /form.jsp as open for
        // GET under /web.
        assertTrue(ResourceAuthorizer.isAccessAllowed(request(null), "/form.jsp"));
        MockHttpServletRequest post = request(null);
        post.setMethod("POST");
        // The POST policy applies despite the cached GET entry.
        assertFalse(ResourceAuthorizer.isAccessAllowed(post, "/form.jsp"));
        MockHttpServletRequest admin = request(null);
        admin.setContextPath("/admin");
        // Under /admin the GET policy applies despite the entry cached for /web.
        assertFalse(ResourceAuthorizer.isAccessAllowed(admin, "/form.jsp"));
    }

    @Test
    void requestWithoutUserIsCheckedAsAnonymous() {
        // The thread runs as a subject with a group but no user; the request has no user.
        Subject noUser = new Subject();
        noUser.getPrincipals().add(new NamedPrincipal("Staff", true));
        // Even with Staff on the thread's subject, a request without a user is refused.
        assertFalse((Boolean) AuthenticationSystem.runAs(noUser, (PrivilegedAction<Boolean>) () ->
                ResourceAuthorizer.isURIAccessAllowed(request(null), "/staff.jsp")));
    }
}
