// Stand-in for Mainsoft's runtime: the portlet request that the current HttpContext serves.
package vmw.portlet;

import javax.portlet.PortletRequest;

import system.IServiceProvider;
import system.Type;
import system.Web.HttpContext;

public final class PortletUtils
{
	public static PortletRequest getPortletRequest()
	{
		IServiceProvider workerServiceProvider = (IServiceProvider)HttpContext.get_Current().GetService(
				Type.GetType("System.Web.HttpWorkerRequest", true) );
		return (PortletRequest)workerServiceProvider.GetService(
				Type.GetType("javax.portlet.PortletRequest", true) );
	}
}
