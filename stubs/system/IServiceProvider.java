// Stand-in for Mainsoft's runtime: .NET's System.IServiceProvider.
package system;

public interface IServiceProvider
{
	java.lang.Object GetService(Type serviceType);
}
