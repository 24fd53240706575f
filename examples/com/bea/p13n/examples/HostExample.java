/*
 * Stands in for the application server on one application directory. It makes the application
 * current, then deploys each configuration descriptor found under META-INF and under each .war's
 * WEB-INF through deploy. Only after all of that does it read the deployed beans back through
 * ConfigModuleFactory and the project's helpers and print them. DESCRIPTORS drives deployment:
 * deploy checks its six file names in each directory and hands the matching bean class to a fresh
 * ConfigModuleFactory.
 */
package com.bea.p13n.examples;

import java.io.File;

import com.bea.p13n.cache.config.CacheBean;
import com.bea.p13n.cache.config.P13nCacheConfigBean;
import com.bea.p13n.config.P13nConfigBean;
import com.bea.p13n.descriptor.module.ConfigModuleFactory;
import com.bea.p13n.jobmanager.JobDefinition;
import com.bea.p13n.jobmanager.config.JobManagerConfigBean;
import com.bea.p13n.jobmanager.config.JobManagerConfigHelper;
import com.bea.p13n.security.config.AtnSecurityProviderBean;
import com.bea.p13n.security.config.P13nSecurityConfigBean;
import com.bea.p13n.url.config.P13nUrlConfigurationHelper;
import com.bea.p13n.url.config.P13nUrlTemplateBean;
import com.bea.p13n.url.config.P13nUrlTemplateConfigBean;
import com.bea.p13n.usermgmt.profile.config.ProfileConfigBean;
import com.bea.p13n.usermgmt.profile.config.PropertyAdapterBean;
import com.bea.p13n.util.SessionUtil;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.application.CustomModuleContext;
import weblogic.application.Module;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;
import weblogic.servlet.internal.WebAppModule;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * Plays the application server for the application directory given: deploys each configuration
 * descriptor it finds through ConfigModuleFactory, then prints what the project's look-ups return.
 */
public class HostExample {

    /**
     * Descriptor file and bean interface, as the server's extension descriptor holds them.
     * Application-scoped ones lie under META-INF/, web-app ones under &lt;module&gt;.war/WEB-INF/.
     */
    private static final Object[][] DESCRIPTORS = {
        {"p13n-cache-config.xml", P13nCacheConfigBean.class},
        {"p13n-url-template-config.xml", P13nUrlTemplateConfigBean.class},
        {"job-manager-config.xml", JobManagerConfigBean.class},
        {"p13n-config.xml", P13nConfigBean.class},
        {"p13n-security-config.xml", P13nSecurityConfigBean.class},
        {"profile-config.xml", ProfileConfigBean.class},
    };

    /**
     * args[0] must name the application directory; its last path segment becomes the application's
     * name, e.g. /apps/shop gives "shop".
     */
    public static void main(String[] args) throws Exception {
        File app = new File(args[0]);
        // Set before anything else, since the servlet contexts built for each web app below read
        // this context back.
        ApplicationAccess.getApplicationAccess()
            .setCurrentApplicationContext(new ApplicationContextInternal(app.getName()));
        // Application scope: a context with no module name or URI, so descriptors come from
        // META-INF and get URIs like META-INF/p13n-cache-config.xml.
        deploy(new CustomModuleContext(app, null, null), new File(app, "META-INF"), "META-INF/");
        // Matches every entry whose name ends in .war, archive or directory, but deploy only finds
        // descriptor files inside a directory.
        File[] wars = app.listFiles((dir, name) -> name.endsWith(".war"));
        for (File war : wars) {
            // Web-app scope: the war's name, e.g. shop.war, is both module name and URI, and the
            // descriptors come from its WEB-INF.
            deploy(new CustomModuleContext(app, war.getName(), war.getName()),
                   new File(war, "WEB-INF"), "WEB-INF/");
        }

        // The look-up may return null, and the block then prints nothing.
        P13nCacheConfigBean caches = (P13nCacheConfigBean)
            ConfigModuleFactory.getDescriptorBean(P13nCacheConfigBean.class);
        if (caches != null) {
            // A null module name asks for the URI of the application-scoped descriptor.
            System.out.println(ConfigModuleFactory.getDescriptorUri(null, P13nCacheConfigBean.class));
            for (CacheBean cache : caches.getCaches()) {
                System.out.println("  cache " + cache.getName() + ": enabled=" + cache.getEnabled()
                    + " time-to-live=" + cache.getTimeToLive() + " max-entries=" + cache.getMaxEntries());
            }
        }

        // URL templates are scoped to a web app, so each war gets its own servlet context on the
        // current application to look them up through.
        for (File war : wars) {
            WebAppServletContext web = new WebAppServletContext(ApplicationAccess.getApplicationAccess()
                .getCurrentApplicationContext(), new WebAppModule(war.getName()), "SAMPLESESSIONID");
            P13nUrlTemplateConfigBean urls = P13nUrlConfigurationHelper.getUrlTemplateConfig(web);
            if (urls != null) {
                System.out.println(ConfigModuleFactory.getDescriptorUri(war.getName(), P13nUrlTemplateConfigBean.class)
                    + " (session cookie " + SessionUtil.getSessionCookieName(web) + ")");
                for (P13nUrlTemplateBean template : urls.getP13nUrlTemplates()) {
                    System.out.println("  url template " + template.getName() + ": " + template.getTemplateDefinition());
                }
            }
        }

        // Guards the block, so the job manager helpers are only asked once its descriptor is
        // deployed.
        if (ConfigModuleFactory.getDescriptorBean(JobManagerConfigBean.class) != null) {
            System.out.println(ConfigModuleFactory.getDescriptorUri(null, JobManagerConfigBean.class)
                + ": run-interval=" + JobManagerConfigHelper.getRunInterval(null)
                + " start-job-manager=" + JobManagerConfigHelper.shouldStartJobManager(null));
            for (JobDefinition job : JobManagerConfigHelper.getAllJobDefinitions(null)) {
                // Strips the implementation suffix from the class name, so
                // TimedJobDefinitionBeanImpl prints as Timed; parameters and listeners are only
                // counted.
                System.out.println("  " + job.getClass().getSimpleName().replace("JobDefinitionBeanImpl", "")
                    + " job " + job.getName() + ": class=" + job.getJobClass() + " enabled=" + job.getEnabled()
                    + " params=" + job.getJobParams().length + " listeners=" + job.getJobListeners().length);
            }
        }

        P13nConfigBean p13n = (P13nConfigBean) ConfigModuleFactory.getDescriptorBean(P13nConfigBean.class);
        P13nSecurityConfigBean security = (P13nSecurityConfigBean)
            ConfigModuleFactory.getDescriptorBean(P13nSecurityConfigBean.class);
        ProfileConfigBean profile = (ProfileConfigBean) ConfigModuleFactory.getDescriptorBean(ProfileConfigBean.class);
        // All three descriptors must be deployed or none of them is printed; the behavior tracking
        // and pagination children need no null check, as P13nConfigBean always holds them.
        if (p13n != null && security != null && profile != null) {
            System.out.println("p13n-config: tracking max-buffer-size=" + p13n.getBehaviorTracking().getMaxBufferSize()
                + " sweep-interval=" + p13n.getBehaviorTracking().getSweepInterval()
                + " compute-total-size=" + p13n.getPagination().getComputeTotalSize());
            System.out.println("p13n-security-config: atn-hierarchy sweep-interval="
                + security.getAtnHierarchy().getSweepInterval() + " ttl=" + security.getAtnHierarchy().getTtl());
            for (AtnSecurityProviderBean provider : security.getAtnSecurityProviders()) {
                System.out.println("  provider " + provider.getName() + ": group-create-roles="
                    + String.join(",", provider.getGroupCreateRoles())
                    + " user-read-roles=" + String.join(",", provider.getUserReadRoles()));
            }
            for (PropertyAdapterBean adapter : profile.getPropertyAdapters()) {
                System.out.println("profile-config: adapter " + adapter.getName() + " ejb-jndi=" + adapter.getEjbJndi()
                    + " resource: " + adapter.getP13nResource("read")
                    + " parent: " + adapter.getP13nResource("read").getParentResource());
            }
        }
    }

    /**
     * Deploys each DESCRIPTORS entry whose file lies in dir and skips the rest, with a fresh
     * factory per descriptor initialized on ctx. prefix plus the file name gives the descriptor
     * URI, e.g. WEB-INF/p13n-url-template-config.xml. prepare is called before activate.
     */
    private static void deploy(CustomModuleContext ctx, File dir, String prefix) throws Exception {
        for (Object[] descriptor : DESCRIPTORS) {
            if (new File(dir, (String) descriptor[0]).isFile()) {
                ConfigModuleFactory factory = new ConfigModuleFactory();
                factory.init(ctx);
                Module module = factory.createModule(
                    new CustomModuleBean(prefix + descriptor[0], (Class<?>) descriptor[1]));
                module.prepare();
                module.activate();
            }
        }
    }
}
