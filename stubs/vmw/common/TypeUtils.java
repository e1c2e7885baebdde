// Stand-in for Mainsoft's runtime: the Java class of a .NET type.
package vmw.common;

import system.Type;

public final class TypeUtils
{
	public static Class ToClass(Type type)
	{
		return type.javaClass;
	}
}
