/*
 * Creates this package's schema type system once, during class initialization. It instantiates an
 * xbean SchemaTypeSystemImpl by reflection and gives it this holder's Class. Two static fields
 * cache the looked-up classes, and any failure becomes an unchecked exception.
 */
package talletix.system.sB2BF320E24AF9FA8FD6CD239E0259572;

import com.bea.xml.SchemaTypeSystem;

/**
 * A utility class for building the type system
 */
public class TypeSystemHolder {
  
  public static final SchemaTypeSystem typeSystem = loadTypeSystem();
  
  /**
   * These fields have no initializers, so values cached while typeSystem is being initialized stay
   * in place.
   */
  static Class holderClass;
  static Class classClass;

  private TypeSystemHolder(){} // no instance
  
  private static final SchemaTypeSystem loadTypeSystem()
  {
    try
    {
      // Loads the implementation with initialization through this holder's class loader and
      // invokes its single-Class constructor.
      return (SchemaTypeSystem)
        Class.forName("com.bea.xbean.schema.SchemaTypeSystemImpl", true, ((holderClass==null)?(holderClass=classForName("talletix.system.sB2BF320E24AF9FA8FD6CD239E0259572.TypeSystemHolder")):holderClass).getClassLoader())
          .getConstructor(new Class[] { (classClass==null)?(classClass=classForName("java.lang.Class")):classClass })
          .newInstance(new Object[] { (holderClass==null)?(holderClass=classForName("talletix.system.sB2BF320E24AF9FA8FD6CD239E0259572.TypeSystemHolder")):holderClass });
    }
    catch (ClassNotFoundException e)
    {
      throw new RuntimeException(
        "Cannot load com.bea.xbean.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
    }
    catch (Exception e)
    {
      throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() +"):" +
      " is the version of xbean.jar correct?",
        e);
    }
  }
  
  static Class classForName(String className) {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // Turns the checked exception into an Error, which escapes the Exception catch in
      // loadTypeSystem.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
