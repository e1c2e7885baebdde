// Stand-in for WebSphere Portal's API: Puma's search of users and groups.
package com.ibm.portal.um;

import com.ibm.portal.um.exceptions.PumaException;

import java.util.List;

public interface PumaLocator
{
	List findGroupsByPrincipal(User user, boolean nested) throws PumaException;

	List findGroupsByDefaultAttribute(String value) throws PumaException;

	List findMembersByGroup(Group group, boolean nested) throws PumaException;
}
