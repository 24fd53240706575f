// Stand-in for the application server's servlet sign-in: checks a user's name and password with
// the authentication service, binds the user's subject to the request's session, and keeps each
// user's sessions so that all of them can be ended at once.
package weblogic.servlet.security;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import weblogic.security.SimpleCallbackHandler;
import weblogic.security.SubjectUtils;
import weblogic.security.services.Authentication;

public class ServletAuthentication {
  public static final int AUTHENTICATED = 0;
  public static final int FAILED_AUTHENTICATION = 1;
  public static final int NEEDS_CREDENTIALS = 2;

  private static final String SUBJECT = ServletAuthentication.class.getName() + ".subject";
  private static final Map<String, Set<HttpSession>> sessionsByUser = new HashMap<String, Set<HttpSession>>();

  /** Signs in as login does, but reports a failure as FAILED_AUTHENTICATION or NEEDS_CREDENTIALS. */
  public static int weak(String user, String password, HttpServletRequest request, HttpServletResponse response) {
    try {
      return login(user, password, request, response);
    } catch (FailedLoginException e) {
      return FAILED_AUTHENTICATION;
    } catch (LoginException e) {
      return NEEDS_CREDENTIALS;
    }
  }

  /** Signs in and binds the user to the request's session (made when missing). */
  public static int login(String user, String password, HttpServletRequest request, HttpServletResponse response)
      throws LoginException {
    Subject subject = Authentication.login(new SimpleCallbackHandler(user, password == null ? null : password.getBytes()));
    HttpSession session = request.getSession(true);
    unbind(session);
    session.setAttribute(SUBJECT, subject);
    synchronized (sessionsByUser) {
      sessionsByUser.computeIfAbsent(userName(subject), name -> new HashSet<HttpSession>()).add(session);
    }
    return AUTHENTICATED;
  }

  /** Gives the request's session a new id. */
  public static void generateNewSessionID(HttpServletRequest request) {
    request.changeSessionId();
  }

  /** Unbinds the user from the request's session; the session stays. */
  public static void logout(HttpServletRequest request) {
    HttpSession session = request.getSession(false);
    if (session != null) {
      unbind(session);
    }
  }

  /** Invalidates the request's session and every other session of its user. */
  public static boolean invalidateAll(HttpServletRequest request) {
    HttpSession session = request.getSession(false);
    if (session == null) {
      return false;
    }
    Set<HttpSession> sessions = new HashSet<HttpSession>();
    sessions.add(session);
    Subject subject = getSubject(session);
    if (subject != null) {
      synchronized (sessionsByUser) {
        Set<HttpSession> ofUser = sessionsByUser.remove(userName(subject));
        if (ofUser != null) {
          sessions.addAll(ofUser);
        }
      }
    }
    for (HttpSession each : sessions) {
      try {
        each.invalidate();
      } catch (IllegalStateException alreadyInvalid) {
      }
    }
    return true;
  }

  /** Host side: the subject of the user bound to the session, or null. */
  public static Subject getSubject(HttpSession session) {
    try {
      return (Subject) session.getAttribute(SUBJECT);
    } catch (IllegalStateException invalidated) {
      return null;
    }
  }

  private static void unbind(HttpSession session) {
    Subject subject = getSubject(session);
    if (subject != null) {
      session.removeAttribute(SUBJECT);
      synchronized (sessionsByUser) {
        Set<HttpSession> ofUser = sessionsByUser.get(userName(subject));
        if (ofUser != null) {
          ofUser.remove(session);
        }
      }
    }
  }

  private static String userName(Subject subject) {
    return SubjectUtils.getUserPrincipal(subject).getName();
  }
}
