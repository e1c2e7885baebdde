package vmw.portlet.ibm;

import java.util.ArrayList;
import java.util.List;

/**
 * The Puma groups that <code>Auth</code> found, empty where Puma gave none
 */
public final class Groups extends ArrayList
{
	public Groups(List groups)
	{
		super();
		// A null list gives an empty Groups rather than a NullPointerException.
		if (groups != null) {
			addAll(groups);
		}
	}
}
