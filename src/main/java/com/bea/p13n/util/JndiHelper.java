/*
 * Wraps JNDI lookups: plain and narrowed lookups against a new InitialContext, lookups relative to
 * java:comp/env, and a DataSource lookup. lookupDataSource first passes the name through
 * translateDatasourceName, which asks an optional JNDITranslator service for a replacement. It
 * then tries three places in turn: the application environment, the current application's jdbc
 * subcontext, and the initial context. dumpJNDITree logs a context's bindings and can be used
 * while debugging lookups.
 */
package com.bea.p13n.util;

import com.bea.p13n.jndi.JNDITranslator;
import com.bea.p13n.util.debug.Debug;
import com.bea.wlp.services.Services;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.LinkRef;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

import weblogic.application.ApplicationAccess;
import weblogic.jndi.Alias;

public class JndiHelper {

  private static Debug debug = Debug.getInstance(JndiHelper.class);
	/**
	 * A fresh InitialContext is built on every call; nothing is cached between lookups.
	 */
	public static Context getContext() throws NamingException {

	  return getInitialContext();
	}

  public static Context getApplicationContext() throws NamingException {
  
		// Get our own application jndi stuff 
		return lookup("java:comp/env", Context.class);
	}
	private static Context getInitialContext() throws NamingException {
		return new javax.naming.InitialContext();

	}
	/**
	 * The object is narrowed with PortableRemoteObject before the cast, so remote stubs can be
	 * returned as the requested interface.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T lookupNarrow(String lookupName, Class<T> lookupClass) throws NamingException, ClassCastException  {



		return (T)PortableRemoteObject.narrow(getContext().lookup(lookupName), lookupClass);

	}
	/**
	 * lookupClass only fixes the type T; the cast is unchecked, so a wrongly typed binding shows
	 * up as a ClassCastException where the caller assigns the result.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T lookup(String lookupname, Class<T> lookupClass) throws NamingException {
		return (T)getContext().lookup(lookupname);

	}
	/**
	 * The name is resolved relative to java:comp/env, e.g. "jdbc/MyDS" means
	 * java:comp/env/jdbc/MyDS.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T lookupApplicationScope(String lookupname, Class<T> lookupClass) throws NamingException {

		return (T)getApplicationContext().lookup(lookupname);

	}

	
	
	/**
	 * With no translator service, or a translator that answers null, the original name comes back
	 * unchanged.
	 */
	public static String translateDatasourceName(String originalDatasourceName){
	  String rv = originalDatasourceName;
    debug.out("Translating datasource for name:" + originalDatasourceName);
	  JNDITranslator jndiTranslator = Services.getService(JNDITranslator.class);
	  if (null != jndiTranslator){ 
      if (debug.ON)
        debug.out("Found implementation of JNDITranslator '" +
                jndiTranslator.getClass().getName() + "'");    
      
        rv = jndiTranslator.translateDatasourceJNDI(originalDatasourceName);
        
        if (null == rv){
          debug.out("JNDITranslator returned null. Reverting back to original jndi name.");
          rv = originalDatasourceName;
        } 
        if (debug.ON)
        	debug.out("Translator returned jndi name: '" +
           	                        rv + "'.");    
	    
	  }
	  return rv;
	}
	/**
	 * The translated name is used in all three lookup steps. A NamingException from the first
	 * step, including failure to open java:comp/env, moves on to the next step. Only the final
	 * initial-context lookup lets its NamingException reach the caller.
	 */
	public static DataSource lookupDataSource(String originalLookup) throws NamingException {
	  
	  // Get user provided translation if there is one, if not just send back the original jndi name
	  String lookupname = translateDatasourceName(originalLookup);
	  DataSource ds;
	  javax.naming.Context c = null;
	  
	  // Look in the Application Scope
	  try {
	    c = getApplicationContext();
		if (debug.ON) dumpJNDITree(c,0);

		ds = (javax.sql.DataSource)c.lookup(lookupname);
		return ds;
	  } catch (NamingException e){
	    // Didn't find Datasource in the Application Scope, try the
	    // jdbc subcontext of the current application's environment next.
	    try {
	       // The jdbc subcontext of the running application's environment context is the second
	       // place searched.
	       c = ApplicationAccess.getApplicationAccess().getCurrentApplicationContext().getEnvContext();
	       c = (Context) c.lookup("jdbc");
	   
	       if (debug.ON) dumpJNDITree(c,0);

	       ds = (javax.sql.DataSource)c.lookup(lookupname);
	       return ds;
	    } catch (NamingException ne){
	      // Last ditch, look in the InitialContext
    	  c = getContext();
    
    	  ds = (javax.sql.DataSource)c.lookup(lookupname);
    	  return ds;
	    }
	  }

	}
   
  /**
  * A debugging method to list back all the bindings that exist in context 
 */
  public static void dumpJNDITree(javax.naming.Context ctx, int depth) {
	  // Only the outermost call (depth 0) prints the start and end banners, so nested calls for
	  // subcontexts do not repeat them.
	  boolean printend=false;
      
	  if (depth == 0) {
		  debug.out("= = = =   S t a r t    D u m p   = = = = = =");
		  printend = true;
	  }
      
	  // Each depth level adds two spaces of indentation, e.g. depth 2 gives four spaces.
	  String prefix="";
	  for (int i=0;i<depth;i++) {
		  prefix = prefix +"  ";

	  }

	  try {

		  debug.out(prefix+"Context Name: " + ctx.getNameInNamespace());

		  NamingEnumeration<Binding> bindings = ctx.listBindings("");
	
		  while (bindings.hasMore()) {
			  Binding b = bindings.next();
			  debug.out(prefix+"  Binding is :"+b.getName()+"  -  Class of : "+ b.getClassName());

			  Object o = b.getObject();

			  // Subcontexts are walked recursively. A NamingException inside a subtree is caught
			  // by that nested call, so the parent goes on listing its remaining bindings.
			  if (o instanceof javax.naming.Context) {
				  dumpJNDITree((javax.naming.Context)o,depth + 1);
			  }

			  if (o instanceof javax.naming.LinkRef) {
				  debug.out(prefix+"    Link Resolves to : "+ ((javax.naming.LinkRef)o).getLinkName());
			  }
			  if (o instanceof weblogic.jndi.Alias) {
				  debug.out(prefix+"    Real Name : "+ ((weblogic.jndi.Alias)o).getRealName());
			  }
	
		  }
		  bindings.close();

	  } catch (NamingException e) {
		  debug.out(prefix + "Error: " + e.getMessage());
	  }
	  if (printend) {
		  debug.out("= = = = = =   E n d    D u m p   = = = = = =");
	  }

  }


}
