// Stand-in for WebSphere Portal's API: Puma's view of the signed-in user.
package com.ibm.portal.um;

import com.ibm.portal.um.exceptions.PumaException;

import java.util.List;
import java.util.Map;

public interface PumaProfile
{
	User getCurrentUser() throws PumaException;

	Map getAttributes(User user, List names) throws PumaException;
}
