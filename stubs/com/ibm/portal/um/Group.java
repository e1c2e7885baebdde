// Stand-in for WebSphere Portal's API: a Puma group, its attributes and its member users.
package com.ibm.portal.um;

import java.util.HashMap;

public class Group extends HashMap
{
	public final User[] members;

	public Group(String cn, User... members)
	{
		put("cn", cn);
		this.members = members;
	}
}
