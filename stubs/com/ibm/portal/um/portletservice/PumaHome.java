// Stand-in for WebSphere Portal's API: Puma's portlet service.
package com.ibm.portal.um.portletservice;

import com.ibm.portal.um.PumaLocator;
import com.ibm.portal.um.PumaProfile;

import javax.portlet.PortletRequest;

public interface PumaHome
{
	PumaProfile getProfile(PortletRequest request);

	PumaLocator getLocator(PortletRequest request);
}
