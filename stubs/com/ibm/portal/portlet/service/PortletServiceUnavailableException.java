// Stand-in for WebSphere Portal's API: a portlet service that can't be had.
package com.ibm.portal.portlet.service;

public class PortletServiceUnavailableException extends Exception
{
}
