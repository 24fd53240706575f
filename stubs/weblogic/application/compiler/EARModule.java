package weblogic.application.compiler;

/**
 * Stand-in for the application server's module as its compile tools see it.
 */
public interface EARModule {
}
