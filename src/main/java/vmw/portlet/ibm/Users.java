package vmw.portlet.ibm;

import java.util.ArrayList;
import java.util.List;

/**
 * The Puma users that <code>Auth</code> found, empty where Puma gave none
 */
public final class Users extends ArrayList
{
	public Users(List users)
	{
		super();
		// A null list gives an empty Users rather than a NullPointerException.
		if (users != null) {
			addAll(users);
		}
	}
}
