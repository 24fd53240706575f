package weblogic.application;

/**
 * Stand-in for the application server's module: the steps the server takes it through when it
 * deploys and undeploys an application.
 */
public interface Module {

    void prepare() throws ModuleException;

    void activate() throws ModuleException;

    void deactivate() throws ModuleException;

    void unprepare() throws ModuleException;
}
