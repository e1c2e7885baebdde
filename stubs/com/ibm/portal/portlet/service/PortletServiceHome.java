// Stand-in for WebSphere Portal's API: the home of a portlet service.
package com.ibm.portal.portlet.service;

public interface PortletServiceHome
{
	Object getPortletService(Class service) throws PortletServiceUnavailableException;
}
