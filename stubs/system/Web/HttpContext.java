// Stand-in for Mainsoft's runtime: ASP.NET's HttpContext, current per thread.
package system.Web;

import system.IServiceProvider;
import system.Type;
import vmw.common.TypeUtils;

public class HttpContext implements IServiceProvider
{
	private static final ThreadLocal<HttpContext> current = new ThreadLocal<HttpContext>();

	private final HttpWorkerRequest workerRequest;

	public HttpContext(HttpWorkerRequest workerRequest)
	{
		this.workerRequest = workerRequest;
	}

	public static HttpContext get_Current()
	{
		return current.get();
	}

	public static void set_Current(HttpContext context)
	{
		current.set(context);
	}

	public Object GetService(Type serviceType)
	{
		// Only the worker request is served, while ASP.NET's HttpContext also serves others.
		return TypeUtils.ToClass(serviceType).isInstance(workerRequest) ? workerRequest : null;
	}
}
