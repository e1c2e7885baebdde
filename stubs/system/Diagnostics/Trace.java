// Stand-in for Mainsoft's runtime: .NET's System.Diagnostics.Trace, written to standard error.
package system.Diagnostics;

public final class Trace
{
	public static void WriteLine(String message, String category)
	{
		System.err.println(category + ": " + message);
	}
}
