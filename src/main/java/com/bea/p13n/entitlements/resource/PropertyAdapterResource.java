package com.bea.p13n.entitlements.resource;

/**
 * The resource of a capability on a property adapter of an application. Its values, in KEYS
 * order: the application, no web application (the adapter belongs to the application), the
 * adapter's name and the capability. Its parent is the adapter's resource without the capability.
 */
public class PropertyAdapterResource extends P13nResource
{
    public PropertyAdapterResource(String application, String adapterName, String capability)
    {
        // empty stands in the web application's place; the order must match KEYS.
        values = new String[] { application, empty, adapterName, capability };
        setInitialValues(capability, adapterName, application);
    }

    /**
     * The position in getKeys() of the value that scopes this resource: the enterprise
     * application.
     */
    public int getResourceScope()
    {
        // Index 0 of values is the application.
        return 0;
    }
}
