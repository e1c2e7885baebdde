// Stand-in for WebSphere Portal's Puma: an in-memory store made from groups of users.
package com.ibm.portal.um;

import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.PortletServiceUnavailableException;
import com.ibm.portal.um.exceptions.PumaException;
import com.ibm.portal.um.portletservice.PumaHome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletRequest;

public class Directory implements PumaHome, PumaLocator, PortletServiceHome
{
	private final Group[] groups;

	public Directory(Group... groups)
	{
		this.groups = groups;
	}

	public Object getPortletService(Class service) throws PortletServiceUnavailableException
	{
		if (!service.isInstance(this)) {
			throw new PortletServiceUnavailableException();
		}
		return this;
	}

	public PumaProfile getProfile(final PortletRequest request)
	{
		return new PumaProfile()
		{
			public User getCurrentUser() throws PumaException
			{
				String uid = request == null ? null : request.getRemoteUser();
				for (Group group : groups) {
					for (User user : group.members) {
						if (user.get("uid").equals(uid)) {
							return user;
						}
					}
				}
				throw new PumaException("no user " + uid);
			}

			public Map getAttributes(User user, List names)
			{
				Map attributes = new HashMap();
				for (Object name : names) {
					attributes.put(name, user.get(name));
				}
				return attributes;
			}
		};
	}

	public PumaLocator getLocator(PortletRequest request)
	{
		return this;
	}

	/**
	 * The nested flag is ignored in this stub and only direct members count, whereas Puma with
	 * nested true also follows groups within groups.
	 */
	public List findGroupsByPrincipal(User user, boolean nested)
	{
		List found = new ArrayList();
		for (Group group : groups) {
			if (Arrays.asList(group.members).contains(user)) {
				found.add(group);
			}
		}
		return found;
	}

	public List findGroupsByDefaultAttribute(String value)
	{
		List found = new ArrayList();
		for (Group group : groups) {
			if (group.get("cn").equals(value)) {
				found.add(group);
			}
		}
		return found;
	}

	public List findMembersByGroup(Group group, boolean nested)
	{
		return Arrays.asList(group.members);
	}
}
