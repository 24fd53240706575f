/*
 * Wraps a provider in SecurityProviderProxy and checks that calls pass through. A
 * RemoteRuntimeException nesting a ConnectException becomes an AdminServerNotRunningException
 * whose message is "name.method" and whose cause is the ConnectException. Any other nested cause
 * leaves the RemoteRuntimeException to reach the caller as thrown.
 */
package com.bea.p13n.security.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.bea.p13n.management.AdminServerNotRunningException;

import java.io.IOException;
import java.rmi.ConnectException;

import org.junit.jupiter.api.Test;

import weblogic.management.security.ProviderMBean;
import weblogic.rmi.extensions.RemoteRuntimeException;

class SecurityProviderProxyTest {

    interface Realm extends ProviderMBean {
        String lookup(String user);
    }

    static class RemoteRealm implements Realm {
        /**
         * With null, lookup succeeds; otherwise lookup throws a RemoteRuntimeException around this
         * cause.
         */
        Throwable nested;

        public String getName() {
            return "Remote";
        }

        public String lookup(String user) {
            if (nested != null) {
                throw new RemoteRuntimeException("call failed", nested);
            }
            return "found " + user;
        }
    }

    @Test
    void callsPassThroughAndALostConnectionBecomesAdminServerNotRunning() {
        RemoteRealm provider = new RemoteRealm();
        Realm proxy = (Realm) SecurityProviderProxy.newInstance(provider);
        assertEquals("found ann", proxy.lookup("ann"));

        provider.nested = new ConnectException("refused");
        AdminServerNotRunningException lost = assertThrows(AdminServerNotRunningException.class,
                () -> proxy.lookup("ann"));
        // The message joins the provider's getName() result "Remote" and the method name "lookup".
        assertEquals("Remote.lookup", lost.getMessage());
        assertSame(provider.nested, lost.getCause());

        provider.nested = new IOException("other");
        // The nested IOException is still reachable through getNestedException.
        assertSame(provider.nested, assertThrows(RemoteRuntimeException.class, () -> proxy.lookup("ann"))
                .getNestedException());
    }
}
