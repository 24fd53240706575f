package com.bea.p13n.management;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.http.HttpServletRequest;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.servlet.internal.ServletRequestImpl;

/**
 * The application this code runs in, as the application server knows it.
 */
public final class ApplicationHelper {

    /**
     * Static helpers only.
     */
    private ApplicationHelper() {
    }

    /**
     * The current application's temp directory: the directory named after the application's id
     * in the system's temp directory (<code>java.io.tmpdir</code>), made when missing.
     */
    public static File getApplicationTempDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"),
            ApplicationAccess.getApplicationAccess().getCurrentApplicationName());
        // The result of mkdirs is ignored. An existing directory is fine, and a failure shows only
        // when the directory is used.
        dir.mkdirs();
        return dir;
    }

    /**
     * The server's own request behind any wrappers of the given request.
     * @throws ClassCastException when no server request is behind it
     */
    public static ServletRequestImpl getRequestImpl(HttpServletRequest request) {
        ServletRequest unwrapped = request;
        // Stops at the first server request, or at a request that is neither a server request nor
        // a wrapper; the cast then throws.
        while (!(unwrapped instanceof ServletRequestImpl) && unwrapped instanceof ServletRequestWrapper) {
            unwrapped = ((ServletRequestWrapper) unwrapped).getRequest();
        }
        return (ServletRequestImpl) unwrapped;
    }

    /** The servlet context of the web application that serves the request. */
    public static ServletContext getServletContext(HttpServletRequest request) {
        return request.getServletContext();
    }

    /** The current thread's context class loader. */
    public static ClassLoader getContextClassLoader() {
        return Thread.currentThread().getContextClassLoader();
    }

    /**
     * The class loader of the current application; the context class loader when no application
     * is current or it has no class loader.
     */
    public static ClassLoader getApplicationClassLoader() {
        ApplicationContextInternal context = ApplicationAccess.getApplicationAccess().getCurrentApplicationContext();
        // A context without a class loader falls back just as a missing context does.
        ClassLoader loader = (context == null ? null : context.getApplicationClassLoader());
        return (loader == null ? getContextClassLoader() : loader);
    }

    /** The current application's name without a version (its id), or null when none is current. */
    public static String getNonVersionedAppName() {
        return ApplicationAccess.getApplicationAccess().getCurrentApplicationName();
    }

    /**
     * The name of the current application, version included.
     * @throws IllegalStateException when no application is current
     */
    public static String getVersionedAppName() {
        String name = ApplicationAccess.getApplicationAccess().getCurrentApplicationName();
        // Where getNonVersionedAppName returns null, this throws instead.
        if (name == null) {
            throw new IllegalStateException("There is no current application.");
        }
        return name;
    }
}
