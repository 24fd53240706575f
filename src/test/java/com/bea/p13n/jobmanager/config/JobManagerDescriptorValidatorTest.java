/*
 * Reads a job-manager-config descriptor with DescriptorReader and checks that each validated
 * setter of the calendar, listener, param and timer beans throws IllegalArgumentException with its
 * own JobManagerExceptionTextFormatter message. A second test shows that an update computed by
 * DescriptorUpdater can still unset a param value that the setter refuses as null.
 */
package com.bea.p13n.jobmanager.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import com.bea.p13n.i18n.JobManagerExceptionTextFormatter;

import weblogic.descriptor.internal.DescriptorReader;
import weblogic.descriptor.internal.DescriptorUpdater;

class JobManagerDescriptorValidatorTest {

    private static void refused(String message, Executable setter) {
        // The message must match exactly, so a rule that reused another rule's text would fail
        // here.
        assertEquals(message, assertThrows(IllegalArgumentException.class, setter).getMessage());
    }

    @Test
    void eachRuleRefusesWithItsMessage() throws Exception {
        JobManagerConfigBean config = DescriptorReader.read(new ByteArrayInputStream(("<job-manager-config>"
            + "<calendar-job-definition><name>c</name><day>31</day><job-param><name>p</name><value>v</value></job-param>"
            + "<job-listener><name>l</name><class-name>a.L</class-name></job-listener></calendar-job-definition>"
            + "<timer-job-definition><name>t</name><interval>1</interval></timer-job-definition></job-manager-config>")
            .getBytes(StandardCharsets.UTF_8)), JobManagerConfigBean.class, true);
        CalendarJobDefinitionBean calendar = config.lookupCalendarJobDefinition("c");
        JobManagerExceptionTextFormatter text = JobManagerExceptionTextFormatter.getInstance();

        refused(text.invalidDay(), () -> calendar.setDay("32"));
        // A refused value leaves the earlier "31" in place.
        assertEquals("31", calendar.getDay());
        refused(text.invalidMonth(), () -> calendar.setMonth("0"));
        refused(text.invalidHour(), () -> calendar.setHour("24"));
        refused(text.invalidMinute(), () -> calendar.setMinute("60"));
        // A year with a non-digit is refused.
        refused(text.invalidYear(), () -> calendar.setYear("20x6"));
        refused(text.invalidJobName(), () -> calendar.setName("n".repeat(256)));
        // A class name made only of spaces counts as invalid.
        refused(text.invalidListenerClass(), () -> calendar.lookupJobListener("l").setClassName("  "));
        refused(text.invalidParamValue(), () -> calendar.lookupJobParam("p").setValue(null));
        // An interval of 0 is refused.
        refused(text.invalidInterval(), () -> config.lookupTimerJobDefinition("t").setInterval(0));
    }

    // The null value of an unset parameter is refused by its rule, yet an update may unset it.
    @Test
    void updateUnsetsAParamValue() throws Exception {
        JobParamBeanImpl deployed = param("<value>v</value>");
        // The diff is taken against a param with no value element, and applying it goes around the
        // setter's null rule.
        DescriptorUpdater.applyUpdate(DescriptorUpdater.computeDiff(deployed, param("")));
        assertNull(deployed.getValue());
        // The value is marked as unset, not merely set to null.
        assertEquals(false, deployed.isValueSet());
    }

    /**
     * Builds a minimal descriptor whose only param "p" holds the given inner XML, then returns
     * that param's bean.
     */
    private static JobParamBeanImpl param(String value) throws Exception {
        return (JobParamBeanImpl) DescriptorReader.read(new ByteArrayInputStream(("<job-manager-config><calendar-job-definition><name>c</name>"
            + "<job-param><name>p</name>" + value + "</job-param></calendar-job-definition></job-manager-config>")
            .getBytes(StandardCharsets.UTF_8)), JobManagerConfigBean.class, true)
            .lookupCalendarJobDefinition("c").lookupJobParam("p");
    }
}
