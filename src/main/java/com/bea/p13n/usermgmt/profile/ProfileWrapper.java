/*
 * Declares a serializable view of one user profile. It exposes the profile's type and identity,
 * and reads and writes properties addressed by category and name, either one at a time, per
 * category, or for a set of categories and names. It also gets, sets and removes a successor name
 * for each category. Every property and successor method declares RemoteException and
 * ProfileNotFoundException, so callers must handle a remote failure and a missing profile on each
 * call.
 */
package com.bea.p13n.usermgmt.profile;

import com.bea.p13n.property.EntityPropertyCache;
import com.bea.p13n.property.PropertyValidationException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Set;

public interface ProfileWrapper extends Serializable {
	/**
	 * Public string constant visible to every implementation and caller; nothing in this interface
	 * reads it.
	 */
	public static final String SESSION_KEY = "BEA_personalization.ProfileWrapper";

	public boolean isType(ProfileType type);

	public ProfileType getType();

	public String getUsername();

	public ProfileIdentity getProfileIdentity();

	public EntityPropertyCache getProperties() throws RemoteException,
			ProfileNotFoundException;

	public EntityPropertyCache getProperties(String category)
			throws RemoteException, ProfileNotFoundException;

	public EntityPropertyCache getProperties(Set categoriesAndNames)
			throws RemoteException, ProfileNotFoundException;

	public Object getProperty(String category, String name)
			throws RemoteException, ProfileNotFoundException;

	public String getPropertyAsString(String category, String name)
			throws RemoteException, ProfileNotFoundException;

	public void setProperty(String category, String name, Object value)
			throws PropertyValidationException,
			RemoteException, ProfileNotFoundException;

	public void setProperties(EntityPropertyCache properties)
			throws RemoteException, ProfileNotFoundException;

	public Object removeProperty(String category, String name)
			throws RemoteException, ProfileNotFoundException;

	/**
	 * Overload of getProperty that takes an extra string argument and passes it to
	 * implementations; it declares the same two exceptions as the two-argument form.
	 */
	public Object getProperty(String category, String name,
			String userGroupAndOrPerson) throws RemoteException,
			ProfileNotFoundException;

	public String getPropertyAsString(String category, String name,
			String userGroupAndOrPerson) throws RemoteException,
			ProfileNotFoundException;

	public String getSuccessor(String categoryName) throws RemoteException,
			ProfileNotFoundException;

	public void removeSuccessor(String catetoryName) throws RemoteException,
			ProfileNotFoundException;

	public void setSuccessor(String categoryName, String username)
			throws RemoteException, ProfileNotFoundException;

	/**
	 * The only method here that also declares SuccessorNotFoundException.
	 */
	public void validateProfile() throws RemoteException,
			ProfileNotFoundException, SuccessorNotFoundException;

}
