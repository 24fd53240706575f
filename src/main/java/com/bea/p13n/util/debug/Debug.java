package com.bea.p13n.util.debug;

/**
 * Debug output for a class or a name. Output is switched on for a class or name
 * by the system property <code>debug.</code><i>name</i> set to
 * <code>true</code>, for example
 * <code>-Ddebug.com.bea.p13n.util.JndiHelper=true</code>.
 */
public class Debug
{
  /** Tells whether output is on; the <code>out</code> methods print only then. */
  public boolean ON;

  private String name;

  private Debug(String name)
  {
    this.name = name;
    // Read once per instance, so changing the property later does not affect an existing instance.
    this.ON = Boolean.getBoolean("debug." + name);
  }

  public static Debug getInstance(Class clazz)
  {
    return getInstance(clazz.getName());
  }

  public static Debug getInstance(String name)
  {
    // Every call makes a new instance, which reads the property at that moment.
    return new Debug(name);
  }

  public void out(String message)
  {
    if (ON) {
      System.out.println("[" + name + "] " + message);
    }
  }

  /**
   * Prints the message followed by the object; a <code>Throwable</code> also
   * prints its stack trace.
   */
  public void out(String message, Object object)
  {
    if (ON) {
      // The object is added by string conversion, so a null object prints as "null".
      out(message + object);
      if (object instanceof Throwable) {
        ((Throwable) object).printStackTrace(System.out);
      }
    }
  }

  public void out(Object object)
  {
    out("", object);
  }
}
