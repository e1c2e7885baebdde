// Stand-in for Mainsoft's runtime: .NET's String members on a Java string.
package clr.System;

public final class StringStaticWrapper
{
	public static String StringCastClass(Object o)
	{
		return (String)o;
	}

	public static int get_Length(String s)
	{
		return s.length();
	}
}
