package weblogic.utils.compiler;

/**
 * Stand-in for the application server's error of a failed compile tool.
 */
public class ToolFailureException extends Exception {
}
