/*
 * Holds one authentication security provider's settings as a descriptor bean: a required name, a
 * description, a boolean flag, and twelve string arrays naming roles and reserved or protected
 * users and groups. Every property has a fixed index from 0 to 14. That index ties together its
 * field, its set flag read by _isSet, its default in _initializeProperty, its XML element name in
 * SchemaHelper2 and its bean-style name in Helper. Setters trim input and report the change
 * through _postSet, and _unSet and the constructors restore defaults through _initializeProperty.
 * Helper hashes, diffs, copies and applies updates by reading the properties one at a time, and
 * Name serves as the bean's key.
 */
package com.bea.p13n.security.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.beangen.StringHelper;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.ArrayUtils;
import weblogic.utils.collections.CombinedIterator;

/**
 * The set-flag bookkeeping called here (_isSet, _postSet, _markSet, _getHelper) is inherited from
 * AbstractDescriptorBean, and each accessor passes it the property's index. Serializable lets the
 * bean and its fields go through standard Java serialization.
 */
public class AtnSecurityProviderBeanImpl extends AbstractDescriptorBean
    implements AtnSecurityProviderBean, Serializable
{
    /**
     * Fields are written in this class only by the setters and _initializeProperty, and read only
     * by the getters. Helper goes through those accessors rather than touching the fields.
     */
    private String _Description;
    /**
     * Array properties take indices 3 to 14. Their setters turn null input into an empty array
     * before trimming, and _initializeProperty gives them either a split default or an empty
     * array.
     */
    private String[] _GroupCreateRoles;
    private String[] _GroupDeleteRoles;
    private String[] _GroupReadRoles;
    private String[] _GroupUpdateRoles;
    private String _Name;
    private boolean _PredicateTextInputEnabled;
    private String[] _ProtectedGroups;
    private String[] _ProtectedUsers;
    private String[] _ReservedGroups;
    private String[] _ReservedUsers;
    private String[] _UserCreateRoles;
    private String[] _UserDeleteRoles;
    private String[] _UserReadRoles;
    private String[] _UserUpdateRoles;
    /**
     * Created on the first call to _getSchemaHelper2 and then shared by every instance, because
     * the field is static.
     */
    private static SchemaHelper2 _schemaHelper;

    /**
     * The -1 argument makes _initializeProperty fall through all of its cases, so every property
     * starts at its default.
     */
    public AtnSecurityProviderBeanImpl() {
        _initializeProperty(-1);
    }

    /**
     * Passes the parent bean and property index to the superclass first, then does the same full
     * reset as the no-argument constructor.
     */
    public AtnSecurityProviderBeanImpl(DescriptorBean parent, int propIndex) {
        super(parent,propIndex);
        _initializeProperty(-1);
    }

    public String getName()
    {
        return this._Name;
    }

    /**
     * Reads the set flag at index 0, the same index setName passes to _postSet and _unSet clears.
     * getName can still return null while this is false.
     */
    public boolean isNameSet() {
        return (this._isSet(0));
    }

    /**
     * Trims before validating, so "  admin " is stored as "admin". If
     * LegalChecks.checkNonEmptyString throws, the field and _postSet are left untouched because
     * both come after the check.
     */
    public void setName(String param0) {
        String _oldVal = this._Name;
        param0 = null == param0 ? null : param0.trim();
        LegalChecks.checkNonEmptyString("Name", param0);
        this._Name = param0;
        // The old value is captured before assignment, so _postSet receives both the previous and
        // the new name under index 0.
        this._postSet(0, _oldVal, param0);
    }

    public String getDescription()
    {
        return this._Description;
    }

    public boolean isDescriptionSet() {
        return (this._isSet(1));
    }

    /**
     * Unlike setName there is no check. Null stays null, and a whitespace-only description trims
     * to an empty string.
     */
    public void setDescription(String param0) {
        String _oldVal = this._Description;
        param0 = null == param0 ? null : param0.trim();
        this._Description = param0;
        this._postSet(1, _oldVal, param0);
    }

    public boolean getPredicateTextInputEnabled()
    {
        return this._PredicateTextInputEnabled;
    }

    public boolean isPredicateTextInputEnabledSet() {
        return (this._isSet(2));
    }

    /**
     * Index 2. The old value is captured before the assignment so _postSet can be given both
     * values.
     */
    public void setPredicateTextInputEnabled(boolean param0) {
        boolean _oldVal = this._PredicateTextInputEnabled;
        this._PredicateTextInputEnabled = param0;
        this._postSet(2, _oldVal, param0);
    }

    /**
     * Returns the stored array itself, not a copy. Changing its elements changes the bean without
     * going through a setter or _postSet.
     */
    public String[] getGroupCreateRoles()
    {
        return this._GroupCreateRoles;
    }

    public boolean isGroupCreateRolesSet() {
        return (this._isSet(3));
    }

    /**
     * Null becomes an empty array first, and each element is then trimmed by the bean's helper.
     * _postSet receives the previous array object and the new one under index 3.
     */
    public void setGroupCreateRoles(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._GroupCreateRoles;
        this._GroupCreateRoles = param0;
        this._postSet(3, _oldVal, param0);
    }

    public String[] getGroupReadRoles()
    {
        return this._GroupReadRoles;
    }

    public boolean isGroupReadRolesSet() {
        return (this._isSet(4));
    }

    /**
     * Same steps as setGroupCreateRoles, reported under index 4.
     */
    public void setGroupReadRoles(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._GroupReadRoles;
        this._GroupReadRoles = param0;
        this._postSet(4, _oldVal, param0);
    }

    public String[] getGroupUpdateRoles()
    {
        return this._GroupUpdateRoles;
    }

    public boolean isGroupUpdateRolesSet() {
        return (this._isSet(5));
    }

    /**
     * Same null and trimming steps, reported under index 5.
     */
    public void setGroupUpdateRoles(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._GroupUpdateRoles;
        this._GroupUpdateRoles = param0;
        this._postSet(5, _oldVal, param0);
    }

    public String[] getGroupDeleteRoles()
    {
        return this._GroupDeleteRoles;
    }

    public boolean isGroupDeleteRolesSet() {
        return (this._isSet(6));
    }

    /**
     * Same null and trimming steps, reported under index 6.
     */
    public void setGroupDeleteRoles(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._GroupDeleteRoles;
        this._GroupDeleteRoles = param0;
        this._postSet(6, _oldVal, param0);
    }

    public String[] getReservedGroups()
    {
        return this._ReservedGroups;
    }

    public boolean isReservedGroupsSet() {
        return (this._isSet(7));
    }

    /**
     * Same steps, under index 7. The default for this list is an empty array rather than a split
     * constant.
     */
    public void setReservedGroups(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._ReservedGroups;
        this._ReservedGroups = param0;
        this._postSet(7, _oldVal, param0);
    }

    public String[] getProtectedGroups()
    {
        return this._ProtectedGroups;
    }

    public boolean isProtectedGroupsSet() {
        return (this._isSet(8));
    }

    /**
     * Same steps, under index 8. This list also defaults to an empty array.
     */
    public void setProtectedGroups(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._ProtectedGroups;
        this._ProtectedGroups = param0;
        this._postSet(8, _oldVal, param0);
    }

    public String[] getUserCreateRoles()
    {
        return this._UserCreateRoles;
    }

    public boolean isUserCreateRolesSet() {
        return (this._isSet(9));
    }

    /**
     * Same steps, under index 9.
     */
    public void setUserCreateRoles(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._UserCreateRoles;
        this._UserCreateRoles = param0;
        this._postSet(9, _oldVal, param0);
    }

    public String[] getUserReadRoles()
    {
        return this._UserReadRoles;
    }

    public boolean isUserReadRolesSet() {
        return (this._isSet(10));
    }

    /**
     * Same steps, under index 10.
     */
    public void setUserReadRoles(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._UserReadRoles;
        this._UserReadRoles = param0;
        this._postSet(10, _oldVal, param0);
    }

    public String[] getUserUpdateRoles()
    {
        return this._UserUpdateRoles;
    }

    public boolean isUserUpdateRolesSet() {
        return (this._isSet(11));
    }

    /**
     * Same steps, under index 11.
     */
    public void setUserUpdateRoles(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._UserUpdateRoles;
        this._UserUpdateRoles = param0;
        this._postSet(11, _oldVal, param0);
    }

    public String[] getUserDeleteRoles()
    {
        return this._UserDeleteRoles;
    }

    public boolean isUserDeleteRolesSet() {
        return (this._isSet(12));
    }

    /**
     * Same steps, under index 12.
     */
    public void setUserDeleteRoles(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._UserDeleteRoles;
        this._UserDeleteRoles = param0;
        this._postSet(12, _oldVal, param0);
    }

    public String[] getReservedUsers()
    {
        return this._ReservedUsers;
    }

    public boolean isReservedUsersSet() {
        return (this._isSet(13));
    }

    /**
     * Same steps, under index 13. This list defaults to an empty array.
     */
    public void setReservedUsers(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._ReservedUsers;
        this._ReservedUsers = param0;
        this._postSet(13, _oldVal, param0);
    }

    public String[] getProtectedUsers()
    {
        return this._ProtectedUsers;
    }

    public boolean isProtectedUsersSet() {
        return (this._isSet(14));
    }

    /**
     * Same steps, under index 14, the highest index this bean owns.
     */
    public void setProtectedUsers(String[] param0) {
        if (param0 == null)
            param0 = new String[0];
        param0 = this._getHelper()._trimElements(param0);
        String[] _oldVal = this._ProtectedUsers;
        this._ProtectedUsers = param0;
        this._postSet(14, _oldVal, param0);
    }

    /**
     * Name is the key, so a bean whose name was never set yields null here. It is _validate that
     * rejects that state.
     */
    public Object _getKey() {
        return getName();
    }

    /**
     * Runs the superclass checks first, then fails through LegalChecks.checkIsSet unless isNameSet
     * reports true.
     */
    public void _validate() throws IllegalArgumentException {
        super._validate();
        LegalChecks.checkIsSet("Name", this.isNameSet());
    }

    /**
     * Always true, matching SchemaHelper2.hasKey and the single entry returned by
     * getKeyElementNames.
     */
    public boolean _hasKey() {
        return true;
    }

    /**
     * The length switch is a cheap filter before equals. A four-letter element other than name has
     * no break after its if, so it falls into default and goes to the superclass, as does every
     * other length.
     */
    public boolean _isPropertyAKey(Munger.ReaderEventInfo event) {
        String elementName = event.getElementName();
        switch(elementName.length()) {
            case 4:
                if (elementName.equals("name"))
                    return event.compareXpaths(this._getPropertyXpath("name"));
            default:
                return super._isPropertyAKey(event);
        }
    }

    /**
     * Example: _unSet(3) makes _initializeProperty restore GroupCreateRoles to its split default
     * and return true, so only the set flag is cleared here. _unSet(15) gets false and is handed
     * to the superclass.
     */
    protected void _unSet(int index) {
        if (!this._initializeProperty(index))
            super._unSet(index);
        else {
            this._markSet(index, false);
        }
    }

    /**
     * Supplies a Helper bound to this bean, so its hash, diff, copy and update code can read this
     * bean's properties.
     */
    protected AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }

    /**
     * Adds no checks of its own, so the answer comes wholly from the superclass.
     */
    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    // A negative index resets every property; otherwise only the given one.
    private boolean _initializeProperty(int index) {
        // Example: _initializeProperty(-1) sets single to false and index to 1. Case 1 is the
        // first label, so control falls through every case to default and returns true.
        // _initializeProperty(6) jumps straight to case 6, resets GroupDeleteRoles and returns
        // true.
        boolean single =  index > -1;
        if (!single) index = 1;
        try {
// Cases are ordered alphabetically by property name, not by index. A full reset works only because
// it starts at case 1, the first label, so any new case must go below it or a full reset would
// skip it.
switch (index) {
            case 1:
            {
                this._Description = null;
                if (single) {
                    return true;
                }
            }
            case 3:
            {
                // Role arrays default to the split form of the matching DEFAULT_ constant, while
                // the reserved and protected lists start empty.
                this._GroupCreateRoles = StringHelper.split(DEFAULT_GROUP_CREATE_ROLES);
                if (single) {
                    return true;
                }
            }
            case 6:
            {
                this._GroupDeleteRoles = StringHelper.split(DEFAULT_GROUP_DELETE_ROLES);
                if (single) {
                    return true;
                }
            }
            case 4:
            {
                this._GroupReadRoles = StringHelper.split(DEFAULT_GROUP_READ_ROLES);
                if (single) {
                    return true;
                }
            }
            case 5:
            {
                this._GroupUpdateRoles = StringHelper.split(DEFAULT_GROUP_UPDATE_ROLES);
                if (single) {
                    return true;
                }
            }
            case 0:
            {
                // Name has no default and returns to null, so getName and _getKey give null until
                // setName stores a value.
                this._Name = null;
                if (single) {
                    return true;
                }
            }
            case 2:
            {
                this._PredicateTextInputEnabled = false;
                if (single) {
                    return true;
                }
            }
            case 8:
            {
                // Empty rather than null, so code iterating these arrays after a reset needs no
                // null check.
                this._ProtectedGroups = new String[0];
                if (single) {
                    return true;
                }
            }
            case 14:
            {
                this._ProtectedUsers = new String[0];
                if (single) {
                    return true;
                }
            }
            case 7:
            {
                this._ReservedGroups = new String[0];
                if (single) {
                    return true;
                }
            }
            case 13:
            {
                this._ReservedUsers = new String[0];
                if (single) {
                    return true;
                }
            }
            case 9:
            {
                this._UserCreateRoles = StringHelper.split(DEFAULT_USER_CREATE_ROLES);
                if (single) {
                    return true;
                }
            }
            case 12:
            {
                this._UserDeleteRoles = StringHelper.split(DEFAULT_USER_DELETE_ROLES);
                if (single) {
                    return true;
                }
            }
            case 10:
            {
                this._UserReadRoles = StringHelper.split(DEFAULT_USER_READ_ROLES);
                if (single) {
                    return true;
                }
            }
            case 11:
            {
                this._UserUpdateRoles = StringHelper.split(DEFAULT_USER_UPDATE_ROLES);
                if (single) {
                    return true;
                }
            }
            // With single true, this is reached only for an index this class does not own, and false
            // tells _unSet to hand that index to the superclass. A full reset falls through every
            // case and ends here, returning true.
            default:
            {
                if (single)
                    return false;
                else
                return true;
            }
        }
        } catch (RuntimeException re) {
            // Runtime exceptions thrown while building defaults pass through unchanged.
            throw re;
        } catch (Exception e) {
            // Any checked exception is wrapped in an AssertionError.
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
        }
    }

    /**
     * Returns null. Element names and indices come from _getSchemaHelper2 instead.
     */
    public Munger.SchemaHelper _getSchemaHelper() {
        return null;
    }

    /**
     * Maps an index to its XML element name. For example, 7 gives reserved-group and 14 gives
     * protected-user.
     */
    public String _getElementName(int propIndex) {
        return this._getSchemaHelper2().getElementName(propIndex);
    }

    /**
     * Fixed namespace string for this bean's XML elements.
     */
    protected String getTargetNamespace() {
        return "http://www.bea.com/ns/p13n/90/p13n-security-config";
    }

    /**
     * SchemaHelper2 declares no fields of its own, so every instance of it gives the same answers.
     */
    public SchemaHelper _getSchemaHelper2() {
        if (_schemaHelper == null) {
            _schemaHelper = new SchemaHelper2();
        }

        return _schemaHelper;
    }

    /**
     * Translates between XML element names and property indices and answers per-index schema
     * questions. It is the inverse of getElementName for indices 0 to 14, and any value it does
     * not match goes to AbstractSchemaHelper2.
     */
    public static class SchemaHelper2 extends AbstractSchemaHelper2
        implements SchemaHelper
    {

        /**
         * Switches on length first to narrow the equals checks. Example: reserved-group has 14
         * characters, so only the three 14-character names are compared, and it returns 7. Array
         * properties use singular element names, and unmatched names break out of the switch to
         * the superclass.
         */
        public int getPropertyIndex(String elementName) {
            switch(elementName.length()) {
                case 4:
                    if (elementName.equals("name"))
                        return 0;
                    break;
                case 11:
                    if (elementName.equals("description"))
                        return 1;
                    break;
                case 13:
                    if (elementName.equals("reserved-user"))
                        return 13;
                    break;
                case 14:
                    if (elementName.equals("protected-user"))
                        return 14;
                    else if (elementName.equals("reserved-group"))
                        return 7;
                    else if (elementName.equals("user-read-role"))
                        return 10;
                    break;
                case 15:
                    if (elementName.equals("group-read-role"))
                        return 4;
                    else if (elementName.equals("protected-group"))
                        return 8;
                    break;
                case 16:
                    if (elementName.equals("user-create-role"))
                        return 9;
                    else if (elementName.equals("user-delete-role"))
                        return 12;
                    else if (elementName.equals("user-update-role"))
                        return 11;
                    break;
                case 17:
                    if (elementName.equals("group-create-role"))
                        return 3;
                    else if (elementName.equals("group-delete-role"))
                        return 6;
                    else if (elementName.equals("group-update-role"))
                        return 5;
                    break;
                case 28:
                    if (elementName.equals("predicate-text-input-enabled"))
                        return 2;
                    break;
                default:
                    break;
            }
            return super.getPropertyIndex(elementName);
        }

        /**
         * Has no cases of its own because every property here is a string, string array or boolean
         * rather than a nested bean. Every index goes to the superclass.
         */
        public SchemaHelper getSchemaHelper(int propIndex) {
            switch(propIndex) {
                default:
                    return super.getSchemaHelper(propIndex);
            }
        }

        /**
         * These names must stay identical to those in getPropertyIndex and _isPropertyAKey.
         * Changing one without the others breaks the round trip between index and element name.
         */
        public String getElementName(int propIndex) {
            switch(propIndex) {
                case 0:
                    return"name";
                case 1:
                    return"description";
                case 2:
                    return"predicate-text-input-enabled";
                case 3:
                    return"group-create-role";
                case 4:
                    return"group-read-role";
                case 5:
                    return"group-update-role";
                case 6:
                    return"group-delete-role";
                case 7:
                    return"reserved-group";
                case 8:
                    return"protected-group";
                case 9:
                    return"user-create-role";
                case 10:
                    return"user-read-role";
                case 11:
                    return"user-update-role";
                case 12:
                    return"user-delete-role";
                case 13:
                    return"reserved-user";
                case 14:
                    return"protected-user";
                default:
                    return super.getElementName(propIndex);
            }
        }

        /**
         * True for the twelve string-array properties at indices 3 to 14. Name, description and
         * the boolean flag are left to the superclass.
         */
        public boolean isArray(int propIndex) {
            switch(propIndex) {
                case 3:
                    return true;
                case 4:
                    return true;
                case 5:
                    return true;
                case 6:
                    return true;
                case 7:
                    return true;
                case 8:
                    return true;
                case 9:
                    return true;
                case 10:
                    return true;
                case 11:
                    return true;
                case 12:
                    return true;
                case 13:
                    return true;
                case 14:
                    return true;
                default:
                    return super.isArray(propIndex);
            }
        }

        /**
         * Indices 1 to 14 are configurable here. The key at index 0 is left to the superclass.
         */
        public boolean isConfigurable(int propIndex) {
            switch(propIndex) {
                case 1:
                    return true;
                case 2:
                    return true;
                case 3:
                    return true;
                case 4:
                    return true;
                case 5:
                    return true;
                case 6:
                    return true;
                case 7:
                    return true;
                case 8:
                    return true;
                case 9:
                    return true;
                case 10:
                    return true;
                case 11:
                    return true;
                case 12:
                    return true;
                case 13:
                    return true;
                case 14:
                    return true;
                default:
                    return super.isConfigurable(propIndex);
            }
        }

        /**
         * Only index 0, the name, is a key, which agrees with _hasKey, hasKey and
         * getKeyElementNames.
         */
        public boolean isKey(int propIndex) {
            switch(propIndex) {
                case 0:
                    return true;
                default:
                    return super.isKey(propIndex);
            }
        }


        /**
         * Return if this bean has a key or not
         */
        public boolean hasKey() {
            return true;
        }


        /**
         * Get the key elements
         */
        public String[] getKeyElementNames() {
            // Builds a one-element list and copies it into a String array, so the result always
            // holds just the name element.
            List result = new ArrayList();
            result.add("name");
            return (String[]) (result.toArray(new String[0]));
        }
    }


    /**
     * Works on the bean passed to its constructor. Hashing, diffing, copying and applying updates
     * all read that bean's properties by bean-style name or index.
     */
    protected static class Helper extends AbstractDescriptorBeanHelper {
        private AtnSecurityProviderBeanImpl bean;

        protected Helper(AtnSecurityProviderBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        /**
         * These are the bean-style names used by computeDiff, finishCopy and applyPropertyUpdate.
         * They differ from the hyphenated element names in SchemaHelper2.
         */
        public String getPropertyName(int propIndex) {
            switch(propIndex) {
                case 0:
                    return"Name";
                case 1:
                    return"Description";
                case 2:
                    return"PredicateTextInputEnabled";
                case 3:
                    return"GroupCreateRoles";
                case 4:
                    return"GroupReadRoles";
                case 5:
                    return"GroupUpdateRoles";
                case 6:
                    return"GroupDeleteRoles";
                case 7:
                    return"ReservedGroups";
                case 8:
                    return"ProtectedGroups";
                case 9:
                    return"UserCreateRoles";
                case 10:
                    return"UserReadRoles";
                case 11:
                    return"UserUpdateRoles";
                case 12:
                    return"UserDeleteRoles";
                case 13:
                    return"ReservedUsers";
                case 14:
                    return"ProtectedUsers";
                default:
                    return super.getPropertyName(propIndex);
            }
        }

        /**
         * Inverse of getPropertyName, tested in alphabetical order. For example, ReservedUsers
         * returns 13, and an unknown name goes to the superclass.
         */
        public int getPropertyIndex(String propName) {
            if (propName.equals("Description")) {
                return 1;
            }
            if (propName.equals("GroupCreateRoles")) {
                return 3;
            }
            if (propName.equals("GroupDeleteRoles")) {
                return 6;
            }
            if (propName.equals("GroupReadRoles")) {
                return 4;
            }
            if (propName.equals("GroupUpdateRoles")) {
                return 5;
            }
            if (propName.equals("Name")) {
                return 0;
            }
            if (propName.equals("PredicateTextInputEnabled")) {
                return 2;
            }
            if (propName.equals("ProtectedGroups")) {
                return 8;
            }
            if (propName.equals("ProtectedUsers")) {
                return 14;
            }
            if (propName.equals("ReservedGroups")) {
                return 7;
            }
            if (propName.equals("ReservedUsers")) {
                return 13;
            }
            if (propName.equals("UserCreateRoles")) {
                return 9;
            }
            if (propName.equals("UserDeleteRoles")) {
                return 12;
            }
            if (propName.equals("UserReadRoles")) {
                return 10;
            }
            if (propName.equals("UserUpdateRoles")) {
                return 11;
            }
            return super.getPropertyIndex(propName);
        }

        /**
         * The list of iterators stays empty, so the combined iterator contributes no child beans.
         * Every property here is a plain value.
         */
        public Iterator getChildren() {
            ArrayList iterators = new ArrayList();
            return new CombinedIterator(iterators);
        }

        /**
         * Builds one string of name and value pairs for the properties whose set flag is true,
         * then feeds its bytes to the CRC. Example: with the superclass returning 0 and only Name
         * set to p1, the string is Namep1. Arrays are hashed as sorted copies, so [b, a] and [a,
         * b] give the same value. An unset property is left out even when it holds a default.
         */
        protected long computeHashValue(CRC32 crc) {
            try {
                StringBuffer buf = new StringBuffer();
                long superValue = super.computeHashValue(crc);
                // A zero superclass value is treated as nothing to add, so it never appears in the
                // string.
                if (superValue != 0)
                    buf.append(String.valueOf(superValue));
                long value=0;
                if (bean.isDescriptionSet()) {
                    buf.append("Description");
                    buf.append(String.valueOf(bean.getDescription()));
                }
                if (bean.isGroupCreateRolesSet()) {
                    buf.append("GroupCreateRoles");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getGroupCreateRoles())));
                }
                if (bean.isGroupDeleteRolesSet()) {
                    buf.append("GroupDeleteRoles");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getGroupDeleteRoles())));
                }
                if (bean.isGroupReadRolesSet()) {
                    buf.append("GroupReadRoles");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getGroupReadRoles())));
                }
                if (bean.isGroupUpdateRolesSet()) {
                    buf.append("GroupUpdateRoles");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getGroupUpdateRoles())));
                }
                if (bean.isNameSet()) {
                    buf.append("Name");
                    buf.append(String.valueOf(bean.getName()));
                }
                if (bean.isPredicateTextInputEnabledSet()) {
                    buf.append("PredicateTextInputEnabled");
                    buf.append(String.valueOf(bean.getPredicateTextInputEnabled()));
                }
                if (bean.isProtectedGroupsSet()) {
                    buf.append("ProtectedGroups");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getProtectedGroups())));
                }
                if (bean.isProtectedUsersSet()) {
                    buf.append("ProtectedUsers");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getProtectedUsers())));
                }
                if (bean.isReservedGroupsSet()) {
                    buf.append("ReservedGroups");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getReservedGroups())));
                }
                if (bean.isReservedUsersSet()) {
                    buf.append("ReservedUsers");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getReservedUsers())));
                }
                if (bean.isUserCreateRolesSet()) {
                    buf.append("UserCreateRoles");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getUserCreateRoles())));
                }
                if (bean.isUserDeleteRolesSet()) {
                    buf.append("UserDeleteRoles");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getUserDeleteRoles())));
                }
                if (bean.isUserReadRolesSet()) {
                    buf.append("UserReadRoles");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getUserReadRoles())));
                }
                if (bean.isUserUpdateRolesSet()) {
                    buf.append("UserUpdateRoles");
                    buf.append(Arrays.toString(ArrayUtils.copyAndSort(bean.getUserUpdateRoles())));
                }
                // getBytes with no argument encodes with the platform default charset, so values
                // outside ASCII can hash differently on hosts whose defaults differ.
                crc.update(buf.toString().getBytes());
                value = crc.getValue();
                return value;
            }
            catch (Exception e) {
                // Every exception, runtime ones included, is rethrown as an AssertionError.
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        /**
         * Runs the superclass comparison first, then compares all fifteen properties by bean-style
         * name. Only Description passes true as the last argument.
         */
        protected void computeDiff(AbstractDescriptorBean proposedBean) {
            try {
                super.computeDiff(proposedBean);
                AtnSecurityProviderBeanImpl proposed = (AtnSecurityProviderBeanImpl) proposedBean;
                // Each property is compared against the proposed bean one at a time. The cast above
                // requires the proposed bean to be of this class.
                this.computeDiff("Description", this.bean.getDescription(), proposed.getDescription(), true);
                this.computeDiff("GroupCreateRoles", this.bean.getGroupCreateRoles(), proposed.getGroupCreateRoles(), false);
                this.computeDiff("GroupDeleteRoles", this.bean.getGroupDeleteRoles(), proposed.getGroupDeleteRoles(), false);
                this.computeDiff("GroupReadRoles", this.bean.getGroupReadRoles(), proposed.getGroupReadRoles(), false);
                this.computeDiff("GroupUpdateRoles", this.bean.getGroupUpdateRoles(), proposed.getGroupUpdateRoles(), false);
                this.computeDiff("Name", this.bean.getName(), proposed.getName(), false);
                this.computeDiff("PredicateTextInputEnabled", this.bean.getPredicateTextInputEnabled(), proposed.getPredicateTextInputEnabled(), false);
                this.computeDiff("ProtectedGroups", this.bean.getProtectedGroups(), proposed.getProtectedGroups(), false);
                this.computeDiff("ProtectedUsers", this.bean.getProtectedUsers(), proposed.getProtectedUsers(), false);
                this.computeDiff("ReservedGroups", this.bean.getReservedGroups(), proposed.getReservedGroups(), false);
                this.computeDiff("ReservedUsers", this.bean.getReservedUsers(), proposed.getReservedUsers(), false);
                this.computeDiff("UserCreateRoles", this.bean.getUserCreateRoles(), proposed.getUserCreateRoles(), false);
                this.computeDiff("UserDeleteRoles", this.bean.getUserDeleteRoles(), proposed.getUserDeleteRoles(), false);
                this.computeDiff("UserReadRoles", this.bean.getUserReadRoles(), proposed.getUserReadRoles(), false);
                this.computeDiff("UserUpdateRoles", this.bean.getUserUpdateRoles(), proposed.getUserUpdateRoles(), false);
            }
            catch (Exception e) {
                // Runtime exceptions are also wrapped here. A ClassCastException from a proposed
                // bean of another class therefore surfaces as an AssertionError.
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        /**
         * Copies one changed property from the proposed bean into the source bean through the
         * source's own setter, so trimming, null-to-empty handling and the Name check all apply
         * again.
         */
        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
            try {
                AtnSecurityProviderBeanImpl source = (AtnSecurityProviderBeanImpl) event.getSourceBean();
                AtnSecurityProviderBeanImpl proposed = (AtnSecurityProviderBeanImpl) event.getProposedBean();
                String propName = update.getPropertyName();

                if(update.isDerivedUpdate()) {
                    // derived updates are not applied
                    return;
                }

                // Each branch sets the value first and calls _conditionalUnset with the same index
                // afterwards. For an unset update, that later call is what decides the property's
                // final state.
                if (propName.equals("Description")) {
                    source.setDescription(proposed.getDescription());
                    source._conditionalUnset(update.isUnsetUpdate(), 1);
                } else if (propName.equals("GroupCreateRoles")) {
                    source.setGroupCreateRoles(proposed.getGroupCreateRoles());
                    source._conditionalUnset(update.isUnsetUpdate(), 3);
                } else if (propName.equals("GroupDeleteRoles")) {
                    source.setGroupDeleteRoles(proposed.getGroupDeleteRoles());
                    source._conditionalUnset(update.isUnsetUpdate(), 6);
                } else if (propName.equals("GroupReadRoles")) {
                    source.setGroupReadRoles(proposed.getGroupReadRoles());
                    source._conditionalUnset(update.isUnsetUpdate(), 4);
                } else if (propName.equals("GroupUpdateRoles")) {
                    source.setGroupUpdateRoles(proposed.getGroupUpdateRoles());
                    source._conditionalUnset(update.isUnsetUpdate(), 5);
                } else if (propName.equals("Name")) {
                    source.setName(proposed.getName());
                    source._conditionalUnset(update.isUnsetUpdate(), 0);
                } else if (propName.equals("PredicateTextInputEnabled")) {
                    source.setPredicateTextInputEnabled(proposed.getPredicateTextInputEnabled());
                    source._conditionalUnset(update.isUnsetUpdate(), 2);
                } else if (propName.equals("ProtectedGroups")) {
                    source.setProtectedGroups(proposed.getProtectedGroups());
                    source._conditionalUnset(update.isUnsetUpdate(), 8);
                } else if (propName.equals("ProtectedUsers")) {
                    source.setProtectedUsers(proposed.getProtectedUsers());
                    source._conditionalUnset(update.isUnsetUpdate(), 14);
                } else if (propName.equals("ReservedGroups")) {
                    source.setReservedGroups(proposed.getReservedGroups());
                    source._conditionalUnset(update.isUnsetUpdate(), 7);
                } else if (propName.equals("ReservedUsers")) {
                    source.setReservedUsers(proposed.getReservedUsers());
                    source._conditionalUnset(update.isUnsetUpdate(), 13);
                } else if (propName.equals("UserCreateRoles")) {
                    source.setUserCreateRoles(proposed.getUserCreateRoles());
                    source._conditionalUnset(update.isUnsetUpdate(), 9);
                } else if (propName.equals("UserDeleteRoles")) {
                    source.setUserDeleteRoles(proposed.getUserDeleteRoles());
                    source._conditionalUnset(update.isUnsetUpdate(), 12);
                } else if (propName.equals("UserReadRoles")) {
                    source.setUserReadRoles(proposed.getUserReadRoles());
                    source._conditionalUnset(update.isUnsetUpdate(), 10);
                } else if (propName.equals("UserUpdateRoles")) {
                    source.setUserUpdateRoles(proposed.getUserUpdateRoles());
                    source._conditionalUnset(update.isUnsetUpdate(), 11);
                } else {
                    // Property names this bean does not own are passed to the superclass.
                    super.applyPropertyUpdate(event, update);
                }

            }
            catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        /**
         * Fills a copy that arrives already created. A property is copied only when it is set on
         * this bean and its bean-style name is not in excludeProps, and a null excludeProps
         * excludes nothing. Properties that are skipped keep whatever value the copy already
         * holds.
         */
        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialBean, boolean includeObsolete, List excludeProps) {
            try {
                AtnSecurityProviderBeanImpl copy = (AtnSecurityProviderBeanImpl) initialBean;
                // The superclass copies its own state before any of the properties below are set
                // on the copy.
                super.finishCopy(copy,includeObsolete,excludeProps);
                if((excludeProps == null || !excludeProps.contains("Description")) && this.bean.isDescriptionSet()) {
                    copy.setDescription(this.bean.getDescription());
                }
                if((excludeProps == null || !excludeProps.contains("GroupCreateRoles")) && this.bean.isGroupCreateRolesSet()) {
                    // The array is cloned so the copy's setter is handed a new array object rather
                    // than the one this bean holds. The String elements themselves are shared,
                    // which is harmless since strings cannot change.
                    Object o = this.bean.getGroupCreateRoles();
                    copy.setGroupCreateRoles( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("GroupDeleteRoles")) && this.bean.isGroupDeleteRolesSet()) {
                    Object o = this.bean.getGroupDeleteRoles();
                    copy.setGroupDeleteRoles( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("GroupReadRoles")) && this.bean.isGroupReadRolesSet()) {
                    Object o = this.bean.getGroupReadRoles();
                    copy.setGroupReadRoles( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("GroupUpdateRoles")) && this.bean.isGroupUpdateRolesSet()) {
                    Object o = this.bean.getGroupUpdateRoles();
                    copy.setGroupUpdateRoles( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) {
                    copy.setName(this.bean.getName());
                }
                if((excludeProps == null || !excludeProps.contains("PredicateTextInputEnabled")) && this.bean.isPredicateTextInputEnabledSet()) {
                    copy.setPredicateTextInputEnabled(this.bean.getPredicateTextInputEnabled());
                }
                if((excludeProps == null || !excludeProps.contains("ProtectedGroups")) && this.bean.isProtectedGroupsSet()) {
                    Object o = this.bean.getProtectedGroups();
                    copy.setProtectedGroups( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("ProtectedUsers")) && this.bean.isProtectedUsersSet()) {
                    Object o = this.bean.getProtectedUsers();
                    copy.setProtectedUsers( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("ReservedGroups")) && this.bean.isReservedGroupsSet()) {
                    Object o = this.bean.getReservedGroups();
                    copy.setReservedGroups( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("ReservedUsers")) && this.bean.isReservedUsersSet()) {
                    Object o = this.bean.getReservedUsers();
                    copy.setReservedUsers( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("UserCreateRoles")) && this.bean.isUserCreateRolesSet()) {
                    Object o = this.bean.getUserCreateRoles();
                    copy.setUserCreateRoles( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("UserDeleteRoles")) && this.bean.isUserDeleteRolesSet()) {
                    Object o = this.bean.getUserDeleteRoles();
                    copy.setUserDeleteRoles( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("UserReadRoles")) && this.bean.isUserReadRolesSet()) {
                    Object o = this.bean.getUserReadRoles();
                    copy.setUserReadRoles( (o == null) ? null : (String[])((String[])o).clone());
                }
                if((excludeProps == null || !excludeProps.contains("UserUpdateRoles")) && this.bean.isUserUpdateRolesSet()) {
                    Object o = this.bean.getUserUpdateRoles();
                    copy.setUserUpdateRoles( (o == null) ? null : (String[])((String[])o).clone());
                }
                // The same object passed in as initialBean is returned, now filled.
                return copy;
            }
            catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        /**
         * Adds nothing to the superclass inference, consistent with this bean having no child
         * beans.
         */
        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz,annotation);
        }
    }
}
