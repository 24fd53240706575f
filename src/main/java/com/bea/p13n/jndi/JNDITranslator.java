package com.bea.p13n.jndi;

/**
 * This interface gets implemented by plugins and is used to translate datasource JNDI names
 * used within personalization to names appropriate for whatever application server is being used.
 */
public interface JNDITranslator {
    /**
     * This method is called during startup when starting application servers to obtain the actual JNDI name for the
     * specific application server in use.
     * @param p13nJNDI This is the "logical" JNDI name that personalization uses internally.
     * @return		   This is the real JNDI name that the application server will use.
     */
    public String translateDatasourceJNDI(String p13nJNDI);
}
