// Stand-in for Mainsoft's runtime: .NET's System.Type, carried by a Java class.
package system;

public final class Type
{
	public final Class javaClass;

	private Type(Class javaClass)
	{
		this.javaClass = javaClass;
	}

	public static Type GetType(String name, boolean throwOnError)
	{
		try
		{
			return new Type(Class.forName(name.replaceFirst("^System\\.", "system.")));
		}
		catch (ClassNotFoundException e)
		{
			if (throwOnError) {
				throw new RuntimeException(e);
			}
			return null;
		}
	}
}
