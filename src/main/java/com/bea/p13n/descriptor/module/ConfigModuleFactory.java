/*
 * Keeps configuration descriptor beans from custom modules in static maps, so application code can
 * look a bean up by application, module and bean class. init records the module context and
 * derives the module name, and createModule passes this factory to DefaultModule as the callback
 * handler, which routes each descriptor's lifecycle into prepare and unprepare. prepare rejects a
 * bean whose scope does not match its module, or a second bean with the same key, and otherwise
 * stores the bean and its relative uri under that key. The static getters rebuild the same key
 * from the current application, an explicit application and module, or a servlet context.
 */
package com.bea.p13n.descriptor.module;

import com.bea.p13n.descriptor.DualScopedDescriptor;
import com.bea.p13n.descriptor.WebAppScopedDescriptor;
import com.bea.p13n.i18n.WlpConfigLogger;
import com.bea.p13n.util.debug.Debug;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletContext;

import weblogic.application.ApplicationAccess;
import weblogic.application.CustomModuleContext;
import weblogic.application.CustomModuleFactory;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.application.compiler.EARModule;
import weblogic.application.config.ConfigModuleCallbackHandler;
import weblogic.application.config.DefaultEARModule;
import weblogic.application.config.DefaultModule;
import weblogic.descriptor.DescriptorBean;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.utils.compiler.ToolFailureException;

public final class ConfigModuleFactory extends CustomModuleFactory
    implements ConfigModuleCallbackHandler
{
    private static final Debug debug =
	Debug.getInstance(ConfigModuleFactory.class);
    /**
     * Set in init; prepare and unprepare build their keys from it and from moduleName, so init
     * must run first.
     */
    private CustomModuleContext customModuleContext;
    private String moduleName;

    @Override
    public void init(CustomModuleContext ctx)
    {
	customModuleContext = ctx;
	debug.out("Module uri", ctx.getParentModuleUri());
	debug.out("Module id", ctx.getParentModuleId());
	// Joins application and parent module id, e.g. application "shop" and module "web.war" give
	// "shop/web.war"; BeanMapKey later drops the ".war".
	moduleName = moduleName
	    (ApplicationAccess.getApplicationAccess()
	     .getCurrentApplicationName(),
	     ctx.getParentModuleId());
    }

    @Override
    public Module createModule(CustomModuleBean module)
	throws ModuleException
    {
	if (debug.ON) debug.out("create module", module.getUri());
	// Passing this as the handler routes descriptor lifecycle calls to prepare, unprepare,
	// activate and deactivate below.
	return new DefaultModule(customModuleContext, module, this,
				 null, false, true);
    }

    @Override
    public EARModule createToolsModule(CustomModuleBean module)
	throws ToolFailureException
    {
	if (debug.ON) debug.out("create tools module", module.getUri());
	return new DefaultEARModule(customModuleContext, module);
    }

    /**
     * A null module returns app unchanged, which may itself be null; a null app with a module
     * returns the module alone.
     */
    private static String moduleName(String app, String module)
    {
	String fullName = app;
	if (module != null) {
	    if (fullName == null) {
		fullName = module;
	    } else {
		fullName += "/" + module;
	    }
	}
	return fullName;
    }

    /**
     * Both maps share one key, so a module holds at most one bean per (trimmed) package; prepare
     * and unprepare keep them in step, holding uriMap's lock, since applications deploy
     * concurrently.
     */
    private final static Map<BeanMapKey,Object> beanMap =
	new ConcurrentHashMap<BeanMapKey, Object>();
    /**
     * Holds the descriptor uri relative to the application, used in the duplicate message and by
     * getDescriptorUri.
     */
    private final static Map<BeanMapKey,String> uriMap =
	new ConcurrentHashMap<BeanMapKey, String>();

    @Override
    public void prepare(String descriptorUri,
			String schemaTypeName,
			DescriptorBean descriptorBean)
	throws ModuleException
    {
	String uri = moduleName + "/" + descriptorUri;
	boolean isDualBean = descriptorBean instanceof DualScopedDescriptor;
	boolean isWebBean = descriptorBean instanceof WebAppScopedDescriptor;
	// Only a module nested in a web module has a parent module uri, so a non-null value marks web
	// scope.
	boolean isWebModule = null != customModuleContext.getParentModuleUri();
	// XOR is true when the scopes differ, e.g. a WebApp-scoped bean in an application-level
	// module; dual-scoped beans pass in either scope.
	if (isWebBean ^ isWebModule) {
	    if (!isDualBean) {
		throw new ModuleException
		    ((isWebBean ? "WebApp" : "Application") +
		     " descriptor deployed to " +
		     (isWebModule ? "WebApp" : "Application") +
		     " scope: " + uri);
	    }
	}
	BeanMapKey beanMapKey =
	    new BeanMapKey(moduleName, descriptorBean.getClass());
	debug.out("register", beanMapKey);
	synchronized (uriMap) {
	    // The first registration stays in place; the second is logged and rejected.
	    if (uriMap.containsKey(beanMapKey)) {
		String prevUri = uriMap.get(beanMapKey);
		WlpConfigLogger.duplicateDescriptor(moduleName, prevUri, uri);
		throw new ModuleException
		    ("Duplicate beans of same type deployed at two uris: " +
		     prevUri + " and " + uri);
	    }
	    // E.g. parent "web.war" and descriptor "META-INF/p.xml" give "web.war/META-INF/p.xml"; at
	    // application scope the descriptor uri is used as is.
	    String relativeUri = isWebModule
		? customModuleContext.getParentModuleUri() + "/" : "";
	    relativeUri += descriptorUri;
	    uriMap.put(beanMapKey, relativeUri);
	    beanMap.put(beanMapKey, descriptorBean);
	}
    }

    @Override
    public void unprepare(String descriptorUri,
			  String schemaTypeName,
			  DescriptorBean descriptorBean)
    {
	BeanMapKey beanMapKey =
	    new BeanMapKey(moduleName, descriptorBean.getClass());
	debug.out("deregister", beanMapKey);
	// Removing both entries under the same lock keeps the maps matching; an absent key is a no-op.
	synchronized (uriMap) {
	    beanMap.remove(beanMapKey);
	    uriMap.remove(beanMapKey);
	}
    }

    @Override
    public void activate(String descriptorUri,
			 String schemaTypeName,
			 DescriptorBean descriptorBean)
    {
	// does nothing now
    }

    @Override
    public void deactivate(String descriptorUri,
			   String schemaTypeName,
			   DescriptorBean descriptorBean)
    {
	// does nothing now
    }

    public static Object getDescriptorBean(String application,
					   String module,
					   Class c)
    {
	// A null application falls back to the current one; with none current the lookup returns null
	// instead of building a key.
	if (application == null) {
	    application = ApplicationAccess.getApplicationAccess()
		.getCurrentApplicationName();
	    if (application == null) return null;
	}
	return beanMap.get(new BeanMapKey(moduleName(application, module), c));
    }

    /**
     * Only the current application is consulted; a null module looks up the application-level
     * entry.
     */
    public static String getDescriptorUri(String module, Class c)
    {
	String application = ApplicationAccess.getApplicationAccess()
	    .getCurrentApplicationName();
	if (application == null) return null;
	return uriMap.get(new BeanMapKey(moduleName(application, module), c));
    }

    public static Object getDescriptorBean(Class c)
    {
	return getDescriptorBean(null, null, c);
    }

    public static Object getDescriptorBean(String module, Class c)
    {
	return getDescriptorBean(null, module, c);
    }

    public static Object getDescriptorBean(ServletContext ctx, Class c)
    {
	// The cast requires the WebLogic servlet context; any other ServletContext implementation
	// throws ClassCastException.
	WebAppServletContext wlCtx = (WebAppServletContext) ctx;
	debug.out("looking up with webapp id",
		  wlCtx.getWebAppModule().getId());
	return getDescriptorBean
	    (wlCtx.getApplicationContext().getApplicationId(),
	     wlCtx.getWebAppModule().getId(),
	     c);
    }

    /**
     * Equality rests only on the joined string, so beans whose classes share a trimmed package
     * collide.
     */
    private static final class BeanMapKey
    {
	private final String key;

	BeanMapKey(String moduleName, Class c)
	{
	    assert moduleName != null;
	    assert c != null;
	    String pack = c.getPackage().getName();
	    // Cuts the first ".internal" segment and everything after it, e.g.
	    // "com.x.foo.internal.impl" becomes "com.x.foo".
	    pack = pack.replaceFirst("\\.internal(\\..+)?$", "");
	    // E.g. "shop/web.war" with "com.x.foo" yields key "shop/web#com.x.foo", the same as module
	    // "shop/web".
	    if (moduleName.endsWith(".war")) {
		moduleName = moduleName.substring(0, moduleName.length() - 4);
	    }
	    key = moduleName + "#" + pack;
	}

	public boolean equals(Object o)
	{
	    return o instanceof BeanMapKey && key.equals(((BeanMapKey) o).key);
	}

	public int hashCode()
	{
	    return key.hashCode();
	}

	public String toString()
	{
	    return key;
	}
    }
}
