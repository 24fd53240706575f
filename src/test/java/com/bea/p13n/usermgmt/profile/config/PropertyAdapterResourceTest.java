/*
 * Checks the entitlement resource that a property adapter builds for one capability. The current
 * application context is set first, and the adapter is then parsed from an inline profile-config
 * document and looked up by name. The test walks up the parent chain from the capability resource
 * to the adapter resource and then to an application-level resource. It also checks that one
 * parent object is shared across capabilities and across repeated calls.
 */
package com.bea.p13n.usermgmt.profile.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.bea.p13n.entitlements.resource.P13nResource;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.descriptor.internal.DescriptorReader;
import weblogic.security.spi.Resource;

class PropertyAdapterResourceTest {

    @Test
    void adapterResourceNamesApplicationAdapterAndCapabilityAndSharesItsParent() throws Exception {
        // This must happen before the resource is built, because the EntApp=resources key in the
        // expected strings comes from this context's name.
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(new ApplicationContextInternal("resources"));
        PropertyAdapterBean adapter = DescriptorReader.read(new ByteArrayInputStream(("<profile-config><property-adapter>"
            + "<name>ldap</name><property-mapping>ldap:*</property-mapping><ejb-jndi>ejb/Ldap</ejb-jndi>"
            + "</property-adapter></profile-config>").getBytes(StandardCharsets.UTF_8)), ProfileConfigBean.class, true)
            .lookupPropertyAdapter("ldap");

        P13nResource view = adapter.getP13nResource("view");
        // The Webapp key stays in the string even though its value is empty.
        assertEquals("type=<wlp>, EntApp=resources, Webapp=, Resource=ldap, Capability=view", view.toString());
        assertArrayEquals(new String[] {"EntApp", "Webapp", "Resource", "Capability"}, view.getKeys());
        assertEquals("ldap", view.getResourceName());
        assertEquals("view", view.getCapabilityName());

        P13nResource parent = (P13nResource) view.getParentResource();
        assertEquals("type=<wlp>, EntApp=resources, Webapp=, Resource=ldap", parent.toString());
        assertNull(parent.getCapabilityName());
        // Resources for different capabilities of the same adapter have equal parents.
        assertEquals(parent, adapter.getP13nResource("edit").getParentResource());
        P13nResource again = adapter.getP13nResource("view");
        assertEquals(view, again);
        // The check uses assertSame rather than assertEquals, because a second call for the same
        // capability hands back the very parent object the first call had.
        assertSame(parent, again.getParentResource());

        // Two levels above the adapter resource, the resource carries only the type and EntApp
        // keys and has no parent.
        Resource top = parent.getParentResource().getParentResource();
        assertEquals("type=<wlp>, EntApp=resources", top.toString());
        assertNull(top.getParentResource());
    }
}
