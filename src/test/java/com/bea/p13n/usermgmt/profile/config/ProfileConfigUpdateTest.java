/*
 * Checks that the enable-internal-property-store-encryption setting survives a descriptor update
 * and a descriptor copy. A helper wraps an XML body in a profile-config root and parses it into a
 * bean. The test diffs a deployed bean against a proposed one that adds the flag, applies that
 * diff, and compares the flag and hash values. It then copies the proposed bean and checks the
 * copy.
 */
package com.bea.p13n.usermgmt.profile.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import weblogic.descriptor.internal.DescriptorReader;
import weblogic.descriptor.internal.DescriptorUpdater;

class ProfileConfigUpdateTest {

    private static ProfileConfigBeanImpl read(String body) throws Exception {
        return (ProfileConfigBeanImpl) DescriptorReader.read(new ByteArrayInputStream(("<profile-config>" + body + "</profile-config>")
            .getBytes(StandardCharsets.UTF_8)), ProfileConfigBean.class, true);
    }

    @Test
    void updateAndCopyCarryTheEncryptionFlag() throws Exception {
        ProfileConfigBeanImpl deployed = read("<description>d</description>");
        ProfileConfigBeanImpl proposed = read("<description>d</description>"
            + "<enable-internal-property-store-encryption>true</enable-internal-property-store-encryption>");
        // The diff is applied to the deployed bean itself, so the asserts that follow read the
        // deployed bean and not a new object.
        DescriptorUpdater.applyUpdate(DescriptorUpdater.computeDiff(deployed, proposed));
        assertEquals(true, deployed.isEnableInternalPropertyStoreEncryption());
        // Equal hash values show that the applied diff left no other difference between the two
        // beans.
        assertEquals(DescriptorUpdater.computeHashValue(proposed), DescriptorUpdater.computeHashValue(deployed));

        ProfileConfigBean copy = (ProfileConfigBean) DescriptorUpdater.createCopy(proposed);
        assertEquals(true, copy.isEnableInternalPropertyStoreEncryption());
    }
}
