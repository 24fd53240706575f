package com.bea.p13n.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;

/**
 * Defines methods for logging Messages with Message Ids in the range 402700-402799
 */
public class EntitlementsLogger
{
    /**
     * Fully qualified name of the localizer holding the text for ids 402700-402799. It is only a
     * string, so a renamed localizer class is not caught at compile time.
     */
    private static final String LOCALIZER_CLASS =
            "com.bea.p13n.i18n.EntitlementsLogLocalizer";

    /**
     * The registry key is this class's fully qualified name. Every entitlements message goes to
     * whatever logger is registered under it.
     */
    private static MessageLogger findMessageLogger()
    {
        return MessageLoggerRegistry.
            findMessageLogger(EntitlementsLogger.class.getName());
    }

    /**
     * Holder class. It is initialized on first access to INSTANCE, which happens only inside a log
     * method, so merely loading EntitlementsLogger does not touch the registry. The JVM guarantees
     * the constructor runs once, even when several threads log at the same moment.
     */
    private static final class MessageLoggerInitializer
        implements MessageLoggerRegistryListener
    {
        private static final MessageLoggerInitializer
            INSTANCE = new MessageLoggerInitializer();

        private MessageLogger messageLogger;

        /**
         * Initial lookup first, then registration. After this, the registry pushes changes through
         * messageLoggerRegistryUpdated.
         */
        private MessageLoggerInitializer()
        {
            messageLogger = EntitlementsLogger.findMessageLogger();
            MessageLoggerRegistry.addMessageLoggerRegistryListener(this);
        }

        /**
         * Replaces the cached logger, so messages logged after a registry change go to the current
         * entry for this class name.
         */
        public void messageLoggerRegistryUpdated()
        {
            messageLogger = EntitlementsLogger.findMessageLogger();
        }
    }

    /**
     * The entitlements property specified is missing.
     * 402700: Can not find entitlements property ''{0}''.
     *
     *  Cause: The specified entitlement proprty is missing.
     *  Action: Add the property {0} using the WebLogic Console.
     */
    public static String missingConfigurationProperty(String entitlementsPropertyName, Throwable t)
    {
        // The property name fills {0}. The throwable is carried as the last argument.
        Object[] args = {entitlementsPropertyName, t};
        String messageId = "402700";
        String locClass = LOCALIZER_CLASS;

        // Each call builds a new message object. The class loader given here is the one used to
        // find LOCALIZER_CLASS.
        CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
            EntitlementsLogger.class.getClassLoader());
        // The first entitlements message initializes the holder, and so also performs the registry
        // lookup.
        MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
        // Returning the id lets a caller pass it on, for example into the exception it throws.
        return messageId;
    }
    

    /**
    * There is already a rule set with the specified name in the system.
    * 402701: There is already a rule set with the name ''{0}''.
    *
    *  Cause: The entitlements server does not allow a rule set to be created with a name 
    *         that already exists in the system.
    *  Action: To avoid this error, check for an existing rule set before creating a new one.
    */
   public static String duplicateRuleSet(String ruleSetName)
   {
       // Ids 402701, 402705 and 402706 share the same text. Only the id tells which operation
       // (create, insert or update) hit the duplicate name, so each caller must use its own
       // method.
       Object[] args = {ruleSetName};
       String messageId = "402701";
       String locClass = LOCALIZER_CLASS;

       CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
           EntitlementsLogger.class.getClassLoader());
       MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
       return messageId;
   }
   
   /**
   * General error loading a rule set by name from the server.
   * 402702: Exception loading rule set ''{0}''.
   *
   *  Cause: The rule set could not be loaded. Check the entitlements
   *         server log for more information.
   *  Action: This usually indicates an internal server problem.
   */
  public static String loadRuleSetException(String ruleSetName, Throwable t)
  {
      // The rule set name fills {0} and the throwable follows in slot 1.
      Object[] args = {ruleSetName, t};
      String messageId = "402702";
      String locClass = LOCALIZER_CLASS;

      CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
          EntitlementsLogger.class.getClassLoader());
      MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
      return messageId;
  }
  

   /**
   * General error loading all rule sets from the server.
   * 402703: Exception loading rule sets.
   *
   *  Cause: The rule sets could not be loaded. Check the entitlements
   *         server log for more information.
   *  Action: This usually indicates an internal server problem.
   */
  public static String loadRuleSetsException(Throwable t)
  {
      // Loading all rule sets has no single name to report, so the throwable is the only argument.
      Object[] args = {t};
      String messageId = "402703";
      String locClass = LOCALIZER_CLASS;

      CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
          EntitlementsLogger.class.getClassLoader());
      MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
      return messageId;
  }
  


  /**
  * General error loading rule set names from the server.
  * 402704: Exception loading rule set names.
  *
  *  Cause: The rule set names could not be loaded. Check the entitlements
  *         server log for more information.
  *  Action: This usually indicates an internal server problem.
  */
 public static String loadRuleSetNamesException(Throwable t)
 {
     // Same shape as 402703, but a separate id, so a failure loading the names can be told apart
     // from a failure loading the sets.
     Object[] args = {t};
     String messageId = "402704";
     String locClass = LOCALIZER_CLASS;

     CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
         EntitlementsLogger.class.getClassLoader());
     MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
     return messageId;
 }
 

  /**
  * There is already a rule set with the specified name in the system.
  * 402705: There is already a rule set with the name ''{0}''.
  *
  *  Cause: The entitlements server does not allow a rule set to be inserted 
  *         with a name that already exists in the system.
  *  Action: Use a different name to avoid this error.
  */
 public static String duplicateRuleSetInserted(String ruleSetName)
 {
     // Insert-path variant of the duplicate-name message. See 402701 for why the ids differ.
     Object[] args = {ruleSetName};
     String messageId = "402705";
     String locClass = LOCALIZER_CLASS;

     CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
         EntitlementsLogger.class.getClassLoader());
     MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
     return messageId;
 }
 
 /**
 * There is already a rule set with the specified name in the system.
 * 402706: There is already a rule set with the name ''{0}''.
 *
 *  Cause: The entitlements server does not allow a rule set to be updated 
 *         with a name that already exists in the system.
 *  Action: Do not change the name of a rule set while updating it.
 */
public static String duplicateRuleSetUpdated(String ruleSetName)
{
    // Update-path variant of the duplicate-name message.
    Object[] args = {ruleSetName};
    String messageId = "402706";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}


 /**
 * General error updating a rule set by name on the server.
 * 402707: Exception updating rule set ''{0}''.
 *
 *  Cause: The rule set could not be updated. Check the entitlements
 *         server log for more information.
 *  Action: This usually indicates an internal server problem.
 */
public static String updateRuleSetException(String ruleSetName, Throwable t)
{
    // The name is in {0} and the throwable comes last, the same layout as the load and delete
    // messages.
    Object[] args = {ruleSetName, t};
    String messageId = "402707";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}


  /**
  * General error deleting a rule set by name from the server.
  * 402708: Exception deleting rule set ''{0}''.
  *
  *  Cause: The rule set could not be deleted. Check the entitlements
  *         server log for more information.
  *  Action: This usually indicates an internal server problem.
  */
 public static String deleteRuleSetException(String ruleSetName, Throwable t)
 {
     Object[] args = {ruleSetName, t};
     String messageId = "402708";
     String locClass = LOCALIZER_CLASS;

     CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
         EntitlementsLogger.class.getClassLoader());
     MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
     return messageId;
 }
 


  /**
  * General error inserting a rule set into the database.
  * 402709: Exception inserting rule set ''{0}''.
  *
  *  Cause: The rule set could not be inserted. Check the entitlements
  *         server log for more information.
  *  Action: This usually indicates an internal server problem.
  */
 public static String insertRuleSetException(String ruleSetName, Throwable t)
 {
     Object[] args = {ruleSetName, t};
     String messageId = "402709";
     String locClass = LOCALIZER_CLASS;

     CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
         EntitlementsLogger.class.getClassLoader());
     MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
     return messageId;
 }
 

 /**
 * A data source can not be found with the specified name.
 * 402710: A data source can not be found with the name ''{0}''.
 *
 *  Cause: A data source could not be found with the specified name. Check 
 *            the entitlements server log for more information.
 *  Action: Modify the configuration to use a different entitlements data
 *           source. See the platform Installation guide for more information.
 */
public static String dataSourceMissing(String dataSourceName)
{
    // Only the name is passed, because this reports a lookup that found nothing rather than an
    // exception.
    Object[] args = {dataSourceName};
    String messageId = "402710";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}
  
  /**
   * A data source can not be found with the specified name.
   * 402711: Naming exception occurred while attempting to retrieve 
   * the data source in the JNDI context with the name ''{0}''.
   *
   *  Cause: A naming exception occurred while attempting to retrieve a data 
   *       source in the JNDI context with the specified name.
   *       Check the entitlements server log for more information.
   *  Action: Modify the configuration to use a different entitlements data
   *           source. See the platform Installation guide for more information.
   */
  public static String dataSourceNamingException(String dataSourceName,
          Throwable t)
  {
      // Paired with 402710. This one carries the naming exception from the lookup in slot 1.
      Object[] args = {dataSourceName, t};
      String messageId = "402711";
      String locClass = LOCALIZER_CLASS;

      CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
          EntitlementsLogger.class.getClassLoader());
      MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
      return messageId;
  }

  /**
   * A null connection can not be used.
   * 402712: A null connection can not be used.
   *
   *  Cause: The server was unable to obtain a valid database connection.
   *  Action: Check the entitlements server log for more information.
   */
  public static String dataSourceConnectionError(String dataSourceName)
  {
      // The data source name is the only argument. No throwable is attached.
      Object[] args = {dataSourceName};
      String messageId = "402712";
      String locClass = LOCALIZER_CLASS;

      CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
          EntitlementsLogger.class.getClassLoader());
      MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
      return messageId;
  }

  /**
   * General error connection to the database.
   * 402713: Exception connecting to database using JNDI name ''{0}''.
   *
   *  Cause: An error occurred connecting to the database. Check the
   *         entitlements server log for more information.
   *  Action: This usually indicates an internal server or database problem.
   */
  public static String dataSourceConnectionException(String dataSourceName,
          Throwable t)
  {
      // The JNDI name fills {0} and the cause fills slot 1.
      Object[] args = {dataSourceName, t};
      String messageId = "402713";
      String locClass = LOCALIZER_CLASS;

      CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
          EntitlementsLogger.class.getClassLoader());
      MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
      return messageId;
  }

  /**
   * The subject was read-only when a write was attempted.
   * 402714: The subject was read-only when a write was attempted.
   *
   *  Cause: The subject was read-only when a write was attempted. Check
   *          the entitlements server log for more information.
   *  Action: This usually indicates an internal server problem.
   */
  public static String readOnlySubjectException(Throwable t)
  {
      // The throwable is the only argument, in slot 0.
      Object[] args = {t};
      String messageId = "402714";
      String locClass = LOCALIZER_CLASS;

      CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
          EntitlementsLogger.class.getClassLoader());
      MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
      return messageId;
  }

  /**
   * A naming exception occurred while creating a new
   * InitialContext using the default constructor.
   * 402715: A naming exception occurred while creating a new
   *          InitialContext using the default constructor.
   *
   *  Cause: A naming exception occurred while creating a new
   *          InitialContext using the default constructor. Check
   *          the entitlements server log for more information.
   *  Action: This usually indicates an internal server problem.
   */
  public static String noInitialContext(Throwable t)
  {
      // The throwable is the only argument, and the catalog text has no placeholders of its own.
      Object[] args = {t};
      String messageId = "402715";
      String locClass = LOCALIZER_CLASS;

      CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
          EntitlementsLogger.class.getClassLoader());
      MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
      return messageId;
  }

  /**
  * The entitlements configuration asset specified is missing.
  * 402716: Can not load entitlements configuration asset ''{0}''.
  *  Cause: The specified entitlements configuration asset can not be loaded.
  *   Exception: {1} 
  *  Action: Add the entitlements configuration asset {0} to the server.
  *      Instructions for configuring WebLogic Entitlements are located in the Platform Security Guide.
  */
 public static String missingConfigurationAsset(String ruleSetName, Throwable t)
 {
     // ruleSetName fills {0}, which the text calls the asset. The throwable in {1} is printed by
     // the catalog text after "Exception:".
     Object[] args = {ruleSetName, t};
     String messageId = "402716";
     String locClass = LOCALIZER_CLASS;

     CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
         EntitlementsLogger.class.getClassLoader());
     MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
     return messageId;
 }
 
/**
 * A entitlement policy already exists on the resource.
 * 402717: An existing policy is found on the resource ''{0}''. 
 *  Cause: The entitlement policy with the given name already exists on the resource.
 *  Action: Modify the policy using the Entitlements Server Admin Console.
 */
public static String policyExistsException(String policyName,
        String resource, Throwable t)
{
    // Three slots in order: policyName, resource, throwable.
    Object[] args = {policyName, resource, t};
    String messageId = "402717";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
 * A exception occurred while creating developer rule set name on OC WebLogic Control resource ''{1}''.
 * 402718: Exception creating developer rule set name ''{0}'' on OC WebLogic Control resource ''{1}''. 
 *  Cause: The entitlement policy with the given name already exists on the resource.
 *  Action: Modify the policy using the Entitlements Server Admin Console.
 */
public static String policyCreateException(String ruleSetName, String resource, Throwable t)
{
    // Three slots: rule set name in {0}, resource in {1}, throwable last.
    Object[] args = {ruleSetName, resource, t};
    String messageId = "402718";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
 * A developer policy def is not found on the OC WebLogic Control resource ''{1}''.
 * 402719: Developer rule set name ''{0}'' is not found on the WebLogic Control resource ''{1}''. 
 *  Cause: The entitlement policy with the given name is not found on the resource.
 *  Action: Modify the policy using the Entitlements Server Admin Console.
 */
public static String policyNotFoundException(String policyName,
        String resource, Throwable t)
{
    // Same order as 402717: policy name, resource, throwable.
    Object[] args = {policyName, resource, t};
    String messageId = "402719";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
 * A developer policy expression is not found on the OC WebLogic Control resource ''{1}''.
 * 402720: Developer rule set ''{0}'' expression ''{1}'' is not found on the OC WebLogic Control resource ''{2}''. 
 *  Cause: The entitlement policy expression with the given name is not found on the resource.
 *  Action: Modify the policy using the Entitlements Server Admin Console.
 */
public static String policyExpressionException(String policyName,
        String resAction,
        String predicate, Throwable t)
{
    // Four slots in this order: policyName {0}, resAction {1}, predicate {2}, throwable {3}.
    Object[] args = {policyName, resAction, predicate, t};
    String messageId = "402720";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
 * A exception occurred removing a developer policy from the OC WebLogic Control resource ''{1}''.
 * 402721: Exception removing a developer policy ''{0}'' from the OC WebLogic Control resource ''{1}'': {2}. 
 *  Cause: The entitlement policy with the given name can not be removed from the resource.
 *  Action: Contact server support.
 */
public static String policyRemoveException(String policyName,
        String resourceName,
        Throwable t)
{
    // The throwable is slot 2, which the catalog text prints after the colon.
    Object[] args = {policyName, resourceName, t};
    String messageId = "402721";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
 * A general entitlements policy administration exception occurred.
 * 402722: Exception administering developer policy ''{0}'' on the OC WebLogic Control resource ''{1}''.
 *  Cause: An error occurred contacting the entitlements server.
 *  Action: Contact support services with a full log of the exception.
 */
public static String policyException(String ruleSetName,
        String resourceName,
        Throwable t)
{
    // Rule set, resource, throwable. This is the general message for policy administration errors
    // on a resource.
    Object[] args = {ruleSetName, resourceName, t};
    String messageId = "402722";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
 * Invalid arguments passed to the method.
 * 402723: Invalid argument(s) passed to the method ''{0}''.
 *  Cause: The method call failed due to invalid argument(s).
 *  Action: Check the method parameters.
 */
public static String invalidArgsException(String methodName)
{
    // Only the method name is logged. No throwable is attached.
    Object[] args = {methodName};
    String messageId = "402723";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
 * A general exception occurred while transforming a WebLogic segment to OC segment.
 * 402724: Exception occurred transforming a WebLogic segment ''{0}'' to OC segment.
 *  Cause: An exception occurred, please check the log for detailed information.
 *  Action: Contact server support.
 */
public static String segmentTransformException(String segment,
        Throwable t)
{
    // The segment fills {0} and the throwable fills slot 1.
    Object[] args = {segment, t};
    String messageId = "402724";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}


/**
 * A general policy administration exception occurred.
 * 402725: Exception accessing entitlement policy reference ''{0}'' on the OC WebLogic Control resource ''{1}''.
 *  Cause: An error occurred contacting the entitlements server.
 *  Action: Contact support services with a full log of the exception.
 */
public static String policyRefException(String ruleSetName,
        String resourceName,
        Throwable t)
{
    // This shares its name with DelegationLogger.policyRefException (id 403106) but logs 402725
    // with an extra resource argument. The class named at the call site decides which id is
    // logged.
    Object[] args = {ruleSetName, resourceName, t};
    String messageId = "402725";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
 * Unable to access the administration function on the policy management service.
 * 402726: Unable to access the administration function for the policy management service ''{0}''.
 *  Cause: An error occurred communicating with the service.
 *  Action: Contact support services with a full log of the exception.
 */
public static String policyMgmtAccessException(String serviceName)
{
    // The service name is the only argument. No cause is attached.
    Object[] args = {serviceName};
    String messageId = "402726";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
* Exception during parsing.
* 402727: Parser error: ''{0}''.
*  Cause: An error occurred parsing.
*  Action: Contact support services with a full log of the exception.
*/
public static String expressionParserException(String exception,
      Throwable t)
{
    // The parameter named exception is a String placed in {0}. The Throwable itself goes in slot
    // 1.
    Object[] args = {exception, t};
    String messageId = "402727";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
* Exception during evaluating an expression.
* 402728: Error encountered while evaluating the expression ''{0}''.
*  Cause: An error occurred evaluating the expression.
*  Action: Contact support services with a full log of the exception.
*/
public static String expressionEvaluationException(String expression,
      Throwable t)
{
    // The expression text fills {0} and the throwable fills slot 1.
    Object[] args = {expression, t};
    String messageId = "402728";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
 * Can not migrate policies due to dependency of legacy policies on others.
 * 402729: Exception migrating WebLogic ''{0}'' policy dependent on non-existent ''{1}'' policy.
 *  Cause: Policy migration failed due to missing references to a policy.
 *  Action: Contact support services with a full log of the error.
 */
public static String policyMigrationException(String egPolicyName,
        String omPolicyName,
        Throwable t)
{
    // egPolicyName fills {0}, the dependent policy. omPolicyName fills {1}, the policy it depends
    // on.
    Object[] args = {egPolicyName, omPolicyName, t};
    String messageId = "402729";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}


/**
 * An exception occurred while parsing a role.
 * 402730: A error occurred in parsing the role ''{1}'' for the entitlement resource ''{1}''. Exception is : {3}
 *  Cause: A exception occurred while parsing the role.
 *  Action: Contact support services with a full log of the error.
 */
public static String entitlementParserException(String roleName, 
                                                 String resourceType,
                                                 String resource,
                                                Throwable t)
{
    // Four slots: roleName {0}, resourceType {1}, resource {2}, throwable {3}.
    Object[] args = {roleName, resourceType, resource, t};
    String messageId = "402730";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}

/**
 * Error occurred creating role reference for an entitlement role being imported for resource.
 * 402731: Error occurred creating role reference for an entitlement role ''{1}'' being imported for resource type ''{1}'' and name ''{2}. Exception is: {3}
 *  Cause: A exception occurred while creating role reference.
 *  Action: Contact support services with a full log of the error.
 */
public static String entitlementRefException(String roleName, 
                                           String resourceType,
                                           String resourceName,
                                          Throwable t)
{
    // Same slot order as 402730, with the resource name in {2}.
    Object[] args = {roleName, resourceType, resourceName, t};
    String messageId = "402731";
    String locClass = LOCALIZER_CLASS;

    CatalogMessage loggable = new CatalogMessage(messageId, args, locClass,
        EntitlementsLogger.class.getClassLoader());
    MessageLoggerInitializer.INSTANCE.messageLogger.log(loggable);
    return messageId;
}
}
