/*
 * Registers users with the Authentication service and checks AuthenticationSystem. Login binds the
 * user to the request and renews the session id, and logout either keeps or invalidates the
 * session. Failures carry messages from the class's formatter, and the tests also cover subject
 * queries and runAs. Each request is a Spring mock request wrapped by the server's request type
 * and then by a servlet wrapper, so login has to work through that wrapper.
 */
package com.bea.p13n.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

import weblogic.security.SubjectUtils;
import weblogic.security.services.Authentication;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletResponseImpl;

class AuthenticationSystemTest {

    @BeforeAll
    static void users() {
        // These users are shared by all tests in the class; "adam" alone is in the administrators
        // group.
        Authentication.addUser("ann", "ann-pw", "Staff");
        Authentication.addUser("adam", "adam-pw", SubjectUtils.ADMINISTRATORS);
    }

    /** The server's request over a client's known session, wrapped as an application would. */
    private static HttpServletRequest request(MockHttpSession session) {
        session.setNew(false);
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setSession(session);
        // The outer wrapper stands for the application's own wrapping around the server request.
        return new HttpServletRequestWrapper(
                new ServletRequestImpl(request, new ServletResponseImpl(new MockHttpServletResponse())));
    }

    @Test
    void loginBindsUserToSessionAndLogoutEndsIt() throws Exception {
        MockHttpSession session = new MockHttpSession();
        String firstId = session.getId();
        HttpServletRequest request = request(session);
        AuthenticationSystem.login("ann", "ann-pw", request);
        assertEquals("ann", request.getUserPrincipal().getName());
        // The session object stays the same, but login gives it a new id.
        assertNotEquals(firstId, session.getId());

        // With false, logout removes the user but leaves the session valid.
        AuthenticationSystem.logout(request, false);
        assertNull(request.getUserPrincipal());
        assertFalse(session.isInvalid());

        MockHttpSession other = new MockHttpSession();
        // The property name is used as spelled. While it is set, a wrong password is expected to
        // throw FailedLoginException, and the finally block restores the default for other tests.
        System.setProperty("wlp.propogate.login.exception.cause", "true");
        try {
            AuthenticationSystem.login("ann", "ann-pw", request, null);
            // The same user logs in over a second session, which the later logout also ends.
            AuthenticationSystem.login("ann", "ann-pw", request(other), null);
            // A failed login leaves the user already bound to the request in place, as the check
            // below shows.
            assertThrows(FailedLoginException.class, () -> AuthenticationSystem.login("ann", "bad", request, null));
        } finally {
            System.clearProperty("wlp.propogate.login.exception.cause");
        }
        assertEquals("ann", request.getUserPrincipal().getName());
        AuthenticationSystem.logout(request);
        // The one-argument logout invalidates both sessions in which "ann" logged in.
        assertTrue(session.isInvalid() && other.isInvalid());
    }

    @Test
    void wrongOrMissingPasswordIsRefusedWithTheFormattersMessage() {
        HttpServletRequest request = request(new MockHttpSession());
        LoginException wrong = assertThrows(LoginException.class,
                () -> AuthenticationSystem.login("ann", "bad", request, null));
        // Without the property, a wrong password gives a LoginException carrying the formatter's
        // failedAuthentication text for the user.
        assertEquals(AuthenticationSystem.formatter.failedAuthentication("ann"), wrong.getMessage());
        LoginException missing = assertThrows(LoginException.class,
                () -> AuthenticationSystem.login("ann", null, request, null));
        // A null password is refused before any check, with the needsCredentials text.
        assertEquals(AuthenticationSystem.formatter.needsCredentials("ann"), missing.getMessage());
        // No user is bound after either failure.
        assertNull(request.getUserPrincipal());
    }

    @Test
    void authenticateRunAsAndSubjectQueries() throws Exception {
        Subject ann = AuthenticationSystem.authenticate("ann", "ann-pw");
        Subject adam = AuthenticationSystem.authenticate("adam", "adam-pw");
        // A correct password for a different user is refused.
        assertThrows(LoginException.class, () -> AuthenticationSystem.authenticate("adam", "ann-pw"));
        assertEquals("ann", AuthenticationSystem.getUserPrincipal(ann).getName());
        assertTrue(AuthenticationSystem.isAdministrator(adam));
        assertFalse(AuthenticationSystem.isAdministrator(ann));

        // Outside runAs, the current subject is anonymous.
        assertTrue(AuthenticationSystem.isAnonymous(AuthenticationSystem.getCurrentSubject()));
        assertTrue(AuthenticationSystem.isAnonymous(AuthenticationSystem.getAnonymousSubject()));
        // A null principal counts as anonymous.
        assertTrue(AuthenticationSystem.isAnonymous((Principal) null));
        assertFalse(AuthenticationSystem.isAnonymous(ann));
        // Inside runAs the given subject is current, and it is the same instance.
        assertSame(ann, AuthenticationSystem.runAs(ann,
                (PrivilegedAction<Subject>) AuthenticationSystem::getCurrentSubject));
        // A checked exception from the action is wrapped in PrivilegedActionException, and
        // getException returns the original IOException.
        PrivilegedActionException failed = assertThrows(PrivilegedActionException.class,
                () -> AuthenticationSystem.runAs(adam, (PrivilegedExceptionAction<Object>) () -> {
                    throw new IOException("down");
                }));
        assertEquals("down", failed.getException().getMessage());
    }
}
