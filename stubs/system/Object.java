// Stand-in for Mainsoft's runtime: .NET's System.Object.
package system;

public class Object
{
}
