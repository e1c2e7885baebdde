// Stand-in for WebSphere Portal's API: a Puma user and its attributes.
package com.ibm.portal.um;

import java.util.HashMap;

public class User extends HashMap
{
	public User(String uid)
	{
		put("uid", uid);
	}
}
