package com.bea.p13n.management;

import java.io.File;

import weblogic.application.ApplicationAccess;

/**
 * Helpers for the current application.
 */
public final class ApplicationHelper {

    private ApplicationHelper() {
    }

    /**
     * The current application's temp directory: the directory named after the application's id
     * in the system's temp directory (<code>java.io.tmpdir</code>), made when missing.
     */
    public static File getApplicationTempDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"),
            ApplicationAccess.getApplicationAccess().getCurrentApplicationName());
        dir.mkdirs();
        return dir;
    }
}
