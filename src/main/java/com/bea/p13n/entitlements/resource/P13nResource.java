/*
 * Models a resource with up to four values read by position (enterprise app, web app, resource,
 * capability) and carries a library resource id and a starting capability. toString and
 * getParentResource compute their results lazily and share them through a static cache, so equal
 * instances reuse a string or parent already worked out by another instance.
 */
package com.bea.p13n.entitlements.resource;

import com.bea.p13n.util.debug.Debug;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import weblogic.security.service.ResourceBase;
import weblogic.security.spi.Resource;

public abstract class P13nResource extends ResourceBase
{
    public final static String empty = "";
    protected final static String idDelimiter = "\t";

    private SecurityResource securityResource;
    protected String initialCapability;
    protected String libraryResourceId;

    /**
     * Order matches the getters below: index 0 is EntApp through index 3 Capability.
     */
    private final static String[] KEYS = { "EntApp", "Webapp", "Resource", "Capability" };

    private static Debug getParentdebug = Debug.getInstance("getParentdebug." + P13nResource.class.getName());
    private static Debug verbosedebug =
	Debug.getInstance("verbosedebug." + P13nResource.class.getName());

    public P13nResource(SecurityResource theSecurityResource, String theLibRsrcId, String theInitialCapability)
    {
        securityResource = theSecurityResource;
        libraryResourceId = theLibRsrcId;
        initialCapability = theInitialCapability;
    }

    public P13nResource()
    {
    }

    public abstract int getResourceScope();

    public String[] getKeys()
    {
        return KEYS;
    }

    public String getType()
    {
        return "<wlp>";
    }

    public SecurityResource getSecurityResource()
    {
        return securityResource;
    }

    public void setSecurityResource(SecurityResource theSecurityResource) {
    	securityResource = theSecurityResource;
    }

    public void setInitialValues(String theInitialCapability, String theLibRsrcId, String theScope){
    	initialCapability = theInitialCapability;
    	libraryResourceId = theLibRsrcId;
    	// The hash passed to init is the sum of the three arguments' hash codes, so a null
    	// argument throws NullPointerException.
    	init( values, theInitialCapability.hashCode() + theLibRsrcId.hashCode() + theScope.hashCode() );
    }

    public String getEntAppName()
    {
        // Each getter returns null when fewer values exist, e.g. with length 2 getResourceName and
        // getCapabilityName both return null.
        return (length > 0) ? values[0] : null;
    }

    public String getWebAppName()
    {
        return (length > 1) ? values[1] : null;
    }

    public String getResourceName()
    {
        return (length > 2) ? values[2] : null;
    }

    public String getCapabilityName()
    {
        return (length > 3) ? values[3] : null;
    }

    public String getLibraryResourceId()
    {
        return libraryResourceId;
    }

    public String toString()
    {
        // First checks this instance, then an equal cached instance; a newly built string is
        // stored on the cached entry, or this instance is cached.
        if (resStr == null) {
	    P13nResource entry = getCachedEntry();
	    if (entry == null || entry.resStr == null) {
                StringBuffer buf = new StringBuffer(256);
                writeResourceString(buf);
                resStr = buf.toString();
		if (entry == null) {
		    cacheEntry();
		} else {
		    entry.resStr = resStr;
		}
	    } else {
		resStr = entry.resStr;
	    }
        }

	verbosedebug.out("p13nResource reporting resourceId:re  ", resStr);
        return resStr;
    }

    public Resource getParentResource() {
        if (parent == null) {
	    P13nResource entry = getCachedEntry();
	    if (entry == null || entry.parent == null) {
		parent = makeParent();
		// NO_PARENT records that no parent exists, so makeParent is not run again; callers still
		// receive null.
		if (parent == null) parent = NO_PARENT;
		if (entry == null) {
		    cacheEntry();
		} else {
		    entry.parent = parent;
		}
	    } else {
		parent = entry.parent;
	    }
        }
        return (parent == NO_PARENT) ? null : parent;
    }


    /**
     * Keys are held weakly and matched by equals, and values softly, so entries drop once a key is
     * unreachable or memory runs short; the lookup and later put are separate calls, so two
     * threads may both compute a value.
     */
    private final static Map<P13nResource,SoftReference<P13nResource>> resourceCache =
	Collections.synchronizedMap(new WeakHashMap<P13nResource, SoftReference<P13nResource>>());

    private P13nResource getCachedEntry()
    {
	SoftReference<P13nResource> ref = resourceCache.get(this);
	return (ref == null) ? null : ref.get();
    }

    private void cacheEntry()
    {
	resourceCache.put(this, new SoftReference<P13nResource>(this));
    }

    /**
     * Only delegates to ResourceBase; subclasses may override it to supply their own parent.
     */
    public Resource makeParent() {
        return super.makeParent();
    }


}
