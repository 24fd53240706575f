/*
 * Hands out the application context, the web module and a session context whose configuration
 * names the session cookie. The two-argument constructor uses JSESSIONID as that name. Every
 * servlet API method throws UnsupportedOperationException through unsupported(), unlike the
 * server's real servlet context, which answers them as the servlet specification requires. A
 * caller that reaches any of them fails here.
 */
package weblogic.servlet.internal;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterRegistration;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletRegistration;
import javax.servlet.SessionCookieConfig;
import javax.servlet.SessionTrackingMode;
import javax.servlet.descriptor.JspConfigDescriptor;

import weblogic.application.ApplicationContextInternal;

/**
 * Stand-in for the application server's servlet context of a web module: the application and the
 * web module it belongs to (their ids are those the deployment registered under), and the web
 * module's session configuration. The servlet API methods the project does not call are not
 * supported.
 */
public class WebAppServletContext implements ServletContext {

    /** The servlet specification's session cookie name, used when the web module sets none. */
    public static final String DEFAULT_COOKIE_NAME = "JSESSIONID";

    private final ApplicationContextInternal applicationContext;
    private final WebAppModule webAppModule;
    private final SessionContext sessionContext;

    public WebAppServletContext(ApplicationContextInternal applicationContext, WebAppModule webAppModule) {
        this(applicationContext, webAppModule, DEFAULT_COOKIE_NAME);
    }

    /** Host side: a web module whose session configuration names the cookie cookieName. */
    public WebAppServletContext(ApplicationContextInternal applicationContext, WebAppModule webAppModule,
                                String cookieName) {
        this.applicationContext = applicationContext;
        this.webAppModule = webAppModule;
        this.sessionContext = new SessionContext(new SessionConfigManager(cookieName));
    }

    public ApplicationContextInternal getApplicationContext() {
        return applicationContext;
    }

    public WebAppModule getWebAppModule() {
        return webAppModule;
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("not supported by the stand-in servlet context");
    }

    /**
     * A caller that needs the context path must get it elsewhere: this stub throws where the
     * server's context returns the web module's path.
     */
    public String getContextPath() { throw unsupported(); }
    public ServletContext getContext(String uri) { throw unsupported(); }
    public int getMajorVersion() { throw unsupported(); }
    public int getMinorVersion() { throw unsupported(); }
    public int getEffectiveMajorVersion() { throw unsupported(); }
    public int getEffectiveMinorVersion() { throw unsupported(); }
    public String getMimeType(String file) { throw unsupported(); }
    public Set<String> getResourcePaths(String path) { throw unsupported(); }
    public URL getResource(String path) { throw unsupported(); }
    public InputStream getResourceAsStream(String path) { throw unsupported(); }
    public RequestDispatcher getRequestDispatcher(String path) { throw unsupported(); }
    public RequestDispatcher getNamedDispatcher(String name) { throw unsupported(); }
    public Servlet getServlet(String name) { throw unsupported(); }
    public Enumeration<Servlet> getServlets() { throw unsupported(); }
    public Enumeration<String> getServletNames() { throw unsupported(); }
    public void log(String msg) { throw unsupported(); }
    public void log(Exception exception, String msg) { throw unsupported(); }
    public void log(String message, Throwable throwable) { throw unsupported(); }
    public String getRealPath(String path) { throw unsupported(); }
    public String getServerInfo() { throw unsupported(); }
    public String getInitParameter(String name) { throw unsupported(); }
    public Enumeration<String> getInitParameterNames() { throw unsupported(); }
    public boolean setInitParameter(String name, String value) { throw unsupported(); }
    public Object getAttribute(String name) { throw unsupported(); }
    public Enumeration<String> getAttributeNames() { throw unsupported(); }
    public void setAttribute(String name, Object object) { throw unsupported(); }
    public void removeAttribute(String name) { throw unsupported(); }
    public String getServletContextName() { throw unsupported(); }
    public ServletRegistration.Dynamic addServlet(String name, String className) { throw unsupported(); }
    public ServletRegistration.Dynamic addServlet(String name, Servlet servlet) { throw unsupported(); }
    public ServletRegistration.Dynamic addServlet(String name, Class<? extends Servlet> c) { throw unsupported(); }
    public ServletRegistration.Dynamic addJspFile(String name, String jspFile) { throw unsupported(); }
    public <T extends Servlet> T createServlet(Class<T> c) { throw unsupported(); }
    public ServletRegistration getServletRegistration(String name) { throw unsupported(); }
    public Map<String, ? extends ServletRegistration> getServletRegistrations() { throw unsupported(); }
    public FilterRegistration.Dynamic addFilter(String name, String className) { throw unsupported(); }
    public FilterRegistration.Dynamic addFilter(String name, Filter filter) { throw unsupported(); }
    public FilterRegistration.Dynamic addFilter(String name, Class<? extends Filter> c) { throw unsupported(); }
    public <T extends Filter> T createFilter(Class<T> c) { throw unsupported(); }
    public FilterRegistration getFilterRegistration(String name) { throw unsupported(); }
    public Map<String, ? extends FilterRegistration> getFilterRegistrations() { throw unsupported(); }
    public SessionCookieConfig getSessionCookieConfig() { throw unsupported(); }
    public void setSessionTrackingModes(Set<SessionTrackingMode> modes) { throw unsupported(); }
    public Set<SessionTrackingMode> getDefaultSessionTrackingModes() { throw unsupported(); }
    public Set<SessionTrackingMode> getEffectiveSessionTrackingModes() { throw unsupported(); }
    public void addListener(String className) { throw unsupported(); }
    public <T extends EventListener> void addListener(T listener) { throw unsupported(); }
    public void addListener(Class<? extends EventListener> c) { throw unsupported(); }
    public <T extends EventListener> T createListener(Class<T> c) { throw unsupported(); }
    public JspConfigDescriptor getJspConfigDescriptor() { throw unsupported(); }
    public ClassLoader getClassLoader() { throw unsupported(); }
    public void declareRoles(String... roleNames) { throw unsupported(); }
    public String getVirtualServerName() { throw unsupported(); }
    public int getSessionTimeout() { throw unsupported(); }
    public void setSessionTimeout(int minutes) { throw unsupported(); }
    public String getRequestCharacterEncoding() { throw unsupported(); }
    public void setRequestCharacterEncoding(String encoding) { throw unsupported(); }
    public String getResponseCharacterEncoding() { throw unsupported(); }
    public void setResponseCharacterEncoding(String encoding) { throw unsupported(); }
}
