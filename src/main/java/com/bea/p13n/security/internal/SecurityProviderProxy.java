/*
 * Wraps a ProviderMBean in a dynamic proxy that forwards every call to it by reflection.
 * Exceptions the provider throws are unwrapped so callers see the original exception. The one
 * exception is a remote runtime exception caused by a ConnectException, which becomes an
 * AdminServerNotRunningException naming the provider and the method.
 */
package com.bea.p13n.security.internal;

import com.bea.p13n.management.AdminServerNotRunningException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.ConnectException;

import weblogic.management.security.ProviderMBean;

public class SecurityProviderProxy
  implements InvocationHandler
{
  private ProviderMBean provider;
  public static Object newInstance(ProviderMBean provider)
  {
    SecurityProviderProxy invocationHandler = new SecurityProviderProxy(provider);
    // The proxy uses the provider class's loader and all of that class's interfaces, so callers
    // can cast it to any interface the provider implements.
    return Proxy.newProxyInstance(provider.getClass().getClassLoader(),
                                  provider.getClass().getInterfaces(),
                                  invocationHandler);
  }

  SecurityProviderProxy(ProviderMBean provider)
  {
    this.provider = provider;
  }

  public Object invoke(Object proxy, Method method, Object[] args)
    throws Throwable
  {
    Object returnValue = null;    
    try
    {
        // Exceptions thrown by the provider arrive here wrapped in InvocationTargetException.
        returnValue = method.invoke(provider, args);
    }
    catch (InvocationTargetException ite)
    {
        Throwable targetException = ite.getTargetException();
        
        if ( (targetException instanceof weblogic.rmi.extensions.RemoteRuntimeException)  &&
             (((weblogic.rmi.extensions.RemoteRuntimeException)targetException).getNestedException() instanceof ConnectException) )
        {
            // Builds the "provider.method" label; for example, provider "RoleMapper1" and method
            // "getRoles" give "RoleMapper1.getRoles".
            StringBuffer methodSig = new StringBuffer(provider.getName());
            methodSig.append('.');
            methodSig.append(method.getName());
            throw new AdminServerNotRunningException( methodSig.toString(), ((weblogic.rmi.extensions.RemoteRuntimeException)targetException).getNestedException() );
        }          
        else
        {
            // Rethrowing the unwrapped cause lets callers catch the provider's own exception type
            // rather than InvocationTargetException.
            throw targetException;
        }
    }
    return returnValue;
  }
}
