package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * Defines methods for logging Messages with Message Ids in the range 403101-403199
 */
public class DelegationLogger
{
    /**
     * Fully qualified name of the localizer holding the text for ids 403101-403199. It is a plain
     * string, so renaming or moving the localizer class is not caught by the compiler.
     */
    private static final String LOCALIZER_CLASS =
            "com.bea.p13n.i18n.DelegationLogLocalizer";

    /**
     * The registry key is this class's fully qualified name, so moving or renaming
     * DelegationLogger changes which registry entry its messages use.
     */
    private static MessageLogger findMessageLogger()
    {
        return MessageLoggerRegistry.
            findMessageLogger(DelegationLogger.class.getName());
    }

    /**
     * Lazy holder. It is initialized on first access to INSTANCE, which happens only inside a log
     * method, so loading DelegationLogger alone does not touch the registry. JVM class
     * initialization runs the constructor exactly once, even under concurrent first calls, without
     * explicit locking.
     */
    private static final class MessageLoggerInitializer
        implements MessageLoggerRegistryListener
    {
        private static final MessageLoggerInitializer
            INSTANCE = new MessageLoggerInitializer();

        private MessageLogger messageLogger;

        /**
         * The logger is fetched before the instance is handed to the registry, so the field
         * already holds a value. From then on the listener keeps it current.
         */
        private MessageLoggerInitializer()
        {
            messageLogger = DelegationLogger.findMessageLogger();
            MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
        }

        /**
         * The registry calls this when its contents change. Re-querying by class name lets later
         * log calls use a logger that was registered or replaced after this holder was created.
         */
        public void messageLoggerRegistryUpdated()
        {
            messageLogger = DelegationLogger.findMessageLogger();
        }
    }

    /**
     * No Bootstrap Info found in delegation bootstrap
     * 403101: Exception, while creating initial policies
     */
    public static String missingBootstrapDataException(String action)
    {
        // The catalog fixes the slot order: the action fills {0}.
        Object[] args = {action};
        String messageId = "403101";
        String locClass = LOCALIZER_CLASS ;

        // This class's own loader is passed with the message, so the localizer named by locClass
        // is looked up through the loader that loaded this logger.
        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        // This is the first use of INSTANCE, so the first delegation message also performs the
        // registry lookup and listener registration.
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        // The id is returned so a caller can pass it on, for example into the exception it throws.
        return messageId;
    }

    /**
     * Exception in role management
     * 403102: Error while sanitizing role {0}
     */
    public static String roleManagementException(String roleName, Throwable t)
    {
        // The role name fills {0}. The throwable is always the last argument, after the text
        // arguments.
        Object[] args = {roleName, t};
        String messageId = "403102";
        String locClass = LOCALIZER_CLASS ;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Exception in policy management
     * 403103: Error while sanitizing policy {0}
     */
    public static String policyManagementException(String policyName, Throwable t)
    {
        Object[] args = {policyName, t};
        String messageId = "403103";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Exception in resource hierarchy management
     * 403104: Error while sanitizing resource hierarchy {0}
     */
    public static String hiearchyManagementException(String hierarchyName, Throwable t)
    {
        // The hierarchy name fills {0} and the throwable fills slot 1, as for ids 403105 and
        // 403108.
        Object[] args = {hierarchyName, t};
        String messageId = "403104";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Exception in DA hierarchy management
     * 403105: Error while sanitizing DA resource hierarchy {0}
     */
    public static String sanitizeDAHierarchyException(String hierarchyName, Throwable t)
    {
        Object[] args = {hierarchyName, t};
        String messageId = "403105";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Exception in policy ref management
     * 403106: Error while sanitizing policy ref {0}
     */
    public static String policyRefException(String policyName, Throwable t)
    {
        Object[] args = {policyName, t};
        String messageId = "403106";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Error in sanitizing DArole
     * 403107: Error while sanitizing DArole {0}
     */
    public static String sanitizingDARole(String daRoleName)
    {
        Object[] args = {daRoleName};
        String messageId = "403107";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Error in parsing the DA hierarchy from this stream
     * 403108: Error in parsing the DA hierarchy from {0}
     */
    public static String daHierarchyParseException(String hierarchyName,
        Throwable t)
    {
        Object[] args = {hierarchyName, t};
        String messageId = "403108";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Unable to create initial bootstrap info from properties file
     * 403109: Unable to create initial bootstrap info from properties file {0} (base = {1})
     */
    public static String errorCreatingBootstrapInfo(String filename,
        String base, Throwable t)
    {
        // filename fills {0} and base fills {1}, matching the catalog text. The throwable follows
        // in slot 2.
        Object[] args = {filename, base, t};
        String messageId = "403109";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Unable to persist DA resource hierarchy
     * 403110: Unable to persist DA resource hierarchy
     */
    public static String daHierarchyPersistenceException(Throwable t)
    {
        // The throwable is the only argument, and the catalog text has no placeholders.
        Object[] args = {t};
        String messageId = "403110";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * Exception in resource hierarchy management
     * 403111: Error obtaining policies from Resource hierarchy {0}
     */
    public static String removePoliciesException(String name, Throwable t)
    {
        Object[] args = {name, t};
        String messageId = "403111";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

    /**
     * No valid roles found
     * 403112: No roles with {0} found for this user {1}
     * (key is either a form parameter or role name prefix)
     */
    public static String noAccessException(String key, String loginName)
    {
        // key fills {0} and loginName fills {1}. No throwable is attached.
        Object[] args = {key, loginName};
        String messageId = "403112";
        String locClass = LOCALIZER_CLASS;

        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            DelegationLogger.class.getClassLoader());
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        return messageId;
    }

}
