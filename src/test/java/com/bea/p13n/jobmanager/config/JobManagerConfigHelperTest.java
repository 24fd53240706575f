/*
 * Deploys job-manager-config.xml descriptors through ConfigModuleFactory into a temporary
 * application directory and checks the JobManagerConfigHelper queries. A null context reads the
 * descriptor of the current application, and a servlet context reads that web app's descriptor.
 * deploy first makes the named application current, then writes the file, then creates, prepares
 * and activates the module, so each later query reads what the last deploy made current.
 */
package com.bea.p13n.jobmanager.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.servlet.ServletContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bea.p13n.descriptor.module.ConfigModuleFactory;
import com.bea.p13n.jobmanager.JobDefinition;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.application.CustomModuleContext;
import weblogic.application.Module;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;
import weblogic.servlet.internal.WebAppModule;
import weblogic.servlet.internal.WebAppServletContext;

class JobManagerConfigHelperTest {

    /**
     * Names repeat across kinds on purpose: "nightly" is both a timer and a calendar definition,
     * and "poll" is both a startup and an interval definition. This shows which kind a lookup by
     * name returns and how the combined list is ordered.
     */
    static final String JOBS = "<job-manager-config><run-interval>30</run-interval>"
        + "<timer-job-definition><name>nightly</name><interval>5</interval></timer-job-definition>"
        + "<calendar-job-definition><name>nightly</name><job-class>a.Nightly</job-class><hour>2</hour>"
        + "<job-param><name>p</name><value>v</value></job-param>"
        + "<job-listener><name>l</name><class-name>a.Listener</class-name></job-listener></calendar-job-definition>"
        + "<startup-job-definition><name>poll</name></startup-job-definition>"
        + "<interval-job-definition><name>poll</name><interval>60</interval></interval-job-definition>"
        + "<startup-job-definition><name>warm</name></startup-job-definition></job-manager-config>";

    @TempDir
    Path app;

    private void deploy(String application, String webModule, String document) throws Exception {
        // The descriptor bean is later found by application name, as getDescriptorBean("jobs-web",
        // "web.war", ...) shows, so the application must be current before the factory runs.
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(new ApplicationContextInternal(application));
        // A null web module means an application-level descriptor under META-INF; otherwise the
        // file goes under the web module's WEB-INF.
        String uri = (webModule == null ? "META-INF" : "WEB-INF") + "/job-manager-config.xml";
        // For the application case, resolve("") leaves the path at the application root, giving
        // app/META-INF/job-manager-config.xml.
        Path file = app.resolve(webModule == null ? "" : webModule).resolve(uri);
        Files.createDirectories(file.getParent());
        Files.writeString(file, document);
        ConfigModuleFactory factory = new ConfigModuleFactory();
        factory.init(new CustomModuleContext(app.toFile(), webModule, webModule));
        Module module = factory.createModule(new CustomModuleBean(uri, JobManagerConfigBean.class));
        module.prepare();
        module.activate();
    }

    private static List<String> names(List<JobDefinition> jobs) {
        return jobs.stream().map(JobDefinition::getName).toList();
    }

    @Test
    void jobDefinitionsOfTheApplication() throws Exception {
        deploy("jobs", null, JOBS);
        // "nightly" is found as its calendar definition, not as the timer definition of the same
        // name.
        JobDefinition nightly = JobManagerConfigHelper.lookupJobDefinition(null, "nightly");
        assertTrue(nightly instanceof CalendarJobDefinitionBean);
        assertEquals("2", ((CalendarJobDefinitionBean) nightly).getHour());
        assertEquals("v", nightly.lookupJobParam("p").getValue());
        assertEquals("a.Listener", nightly.lookupJobListener("l").getClassName());
        // For "poll", the interval definition wins over the startup definition of the same name.
        assertTrue(JobManagerConfigHelper.lookupJobDefinition(null, "poll") instanceof IntervalJobDefinitionBean);
        // An unknown name yields null rather than an exception.
        assertNull(JobManagerConfigHelper.lookupJobDefinition(null, "none"));

        // The expected order is calendar (nightly), interval (poll), startup (poll, warm), then
        // timer (nightly), matching which duplicate a lookup by name returns.
        assertEquals(List.of("nightly", "poll", "poll", "warm", "nightly"),
                     names(JobManagerConfigHelper.getAllJobDefinitions(null)));
        assertEquals(List.of("poll", "warm"), names(JobManagerConfigHelper.getStartupDefinitions(null)));
        assertEquals(List.of("poll"), names(JobManagerConfigHelper.getIntervalDefinitions(null)));
        assertEquals(5, ((TimerJobDefinitionBean) JobManagerConfigHelper.getTimerDefinitions(null).get(0)).getInterval());
        assertEquals(1, JobManagerConfigHelper.getCalendarDefinitions(null).size());
        // The value comes from the run-interval element, 30.
        assertEquals(30, JobManagerConfigHelper.getRunInterval(null));
        assertTrue(JobManagerConfigHelper.hasJobDefinitions(null));
        // JOBS has no start-job-manager element, yet the job manager should start because
        // definitions exist.
        assertTrue(JobManagerConfigHelper.shouldStartJobManager(null));

        // Deploying a second application makes it current, so every null-context query below reads
        // its empty descriptor.
        deploy("jobs-none", null, "<job-manager-config/>");
        assertFalse(JobManagerConfigHelper.hasJobDefinitions(null));
        assertFalse(JobManagerConfigHelper.shouldStartJobManager(null));
        // getJobManagerConfig returns the bean that the queries read, so setting start-job-manager
        // on it turns the next answer to true even with no definitions.
        JobManagerConfigHelper.getJobManagerConfig(null).setStartJobManager(true);
        assertTrue(JobManagerConfigHelper.shouldStartJobManager(null));
    }

    @Test
    void jobDefinitionsOfAWebApp() throws Exception {
        // Both descriptors belong to one application: JOBS at application level and a smaller one
        // in web.war.
        deploy("jobs-web", null, JOBS);
        deploy("jobs-web", "web.war", "<job-manager-config><start-job-manager>true</start-job-manager>"
            + "<timer-job-definition><name>nightly</name><interval>7</interval></timer-job-definition></job-manager-config>");
        // The web bean is found by application name and module name.
        JobManagerConfigBean web = (JobManagerConfigBean)
            ConfigModuleFactory.getDescriptorBean("jobs-web", "web.war", JobManagerConfigBean.class);
        assertEquals(7, web.lookupTimerJobDefinition("nightly").getInterval());
        // A null context still reads the application descriptor, where "nightly" is a calendar
        // definition.
        assertTrue(JobManagerConfigHelper.lookupJobDefinition(null, "nightly") instanceof CalendarJobDefinitionBean);

        // Through the web app's servlet context.
        ServletContext context = new WebAppServletContext(new ApplicationContextInternal("jobs-web"), new WebAppModule("web.war"));
        // Through the servlet context, the same bean instance as the web descriptor's timer
        // definition is returned.
        assertSame(web.lookupTimerJobDefinition("nightly"),
                   JobManagerConfigHelper.lookupJobDefinition(context, "nightly"));
        // The web descriptor sets start-job-manager to true.
        assertTrue(JobManagerConfigHelper.shouldStartJobManager(context));
        // Only the web descriptor's definitions are listed; the application's are not merged in.
        assertEquals(List.of("nightly"), names(JobManagerConfigHelper.getAllJobDefinitions(context)));
    }
}
