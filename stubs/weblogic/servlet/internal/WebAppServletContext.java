package weblogic.servlet.internal;

import weblogic.application.ApplicationContextInternal;

/**
 * Stand-in for the application server's servlet context of a web module: the application and the
 * web module it belongs to.
 */
public class WebAppServletContext {

    private final ApplicationContextInternal applicationContext;
    private final WebAppModule webAppModule;

    public WebAppServletContext(ApplicationContextInternal applicationContext, WebAppModule webAppModule) {
        this.applicationContext = applicationContext;
        this.webAppModule = webAppModule;
    }

    public ApplicationContextInternal getApplicationContext() {
        return applicationContext;
    }

    public WebAppModule getWebAppModule() {
        return webAppModule;
    }
}
