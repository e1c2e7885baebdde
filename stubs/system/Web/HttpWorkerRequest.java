// Stand-in for Mainsoft's runtime: ASP.NET's worker request, over the container's request objects.
package system.Web;

import system.IServiceProvider;
import system.Type;
import vmw.common.TypeUtils;

public class HttpWorkerRequest implements IServiceProvider
{
	private final Object[] requests;

	public HttpWorkerRequest(Object... requests)
	{
		this.requests = requests;
	}

	public Object GetService(Type serviceType)
	{
		for (Object request : requests) {
			if (TypeUtils.ToClass(serviceType).isInstance(request)) {
				return request;
			}
		}
		return null;
	}
}
