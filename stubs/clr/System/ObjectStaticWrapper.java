// Stand-in for Mainsoft's runtime: .NET's Object members on a Java object.
package clr.System;

public final class ObjectStaticWrapper
{
	public static String toString(Object o)
	{
		return o.toString();
	}
}
