package vmw.portlet.ibm;

import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;

import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.PortletServiceUnavailableException;
import com.ibm.portal.um.Group;
import com.ibm.portal.um.PumaLocator;
import com.ibm.portal.um.PumaProfile;
import com.ibm.portal.um.User;
import com.ibm.portal.um.exceptions.PumaException;
import com.ibm.portal.um.portletservice.PumaHome;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.servlet.http.HttpServletRequest;

import system.Diagnostics.Trace;
import system.IServiceProvider;
import system.Type;
import system.Web.HttpContext;

import vmw.common.TypeUtils;
import vmw.portlet.PortletUtils;

/**
 * This class provides access to user and group information in Puma,<p>
 * it works both in a Portlet context and in a Servlet context by<p>
 * using the portlet session for storage in Portlet land<p>
 * and using the available HttpContext in asp.net to get at the
 * existing HttpSession representation in Servlet land
 *
 */
public final class Auth extends system.Object
{
	public Auth()
	{
		super();
	}
	
	// the session object key for the current user name
	private static String USER = null;
	static {
		// initialize the session key for the user
		USER = "vmw.portal.wps.user";
	}

	
	// ServletRequest Property from worker request
	private static HttpServletRequest get_ServletRequest()
	{
		// Reaches the servlet request through the current HttpContext's worker request. Passing
		// true to Type.GetType makes a missing type throw rather than return null.
		IServiceProvider serviceProvider = HttpContext.get_Current();
        IServiceProvider workerServiceProvider = (IServiceProvider)serviceProvider.GetService(
        		Type.GetType("System.Web.HttpWorkerRequest", true) );
        return (HttpServletRequest)workerServiceProvider.GetService(
        		Type.GetType("javax.servlet.http.HttpServletRequest", true) );
	}
	
	
	private static String SERVICE = null;
	static {
		// initialize the session key for the Puma service
		SERVICE = "vmw.portal.wps.SERVICE";
	}
	
	// the Puma Service Home object, if it is saved in the session
	private static PumaHome getSavedService() 
	{
		PortletRequest pRequest = null;
		PumaHome pumaService = null;

		pRequest = PortletUtils.getPortletRequest();
		
		if (pRequest != null) {
			// Passing true creates the portlet session if needed. This is what lets getService
			// later call getPortletSession() without the flag and still find a session.
			pumaService = (PumaHome)pRequest.getPortletSession(true).getAttribute(
					SERVICE, PortletSession.APPLICATION_SCOPE );
		} else {
			// not Portlet, then check Servlet context
			HttpServletRequest sRequest = Auth.get_ServletRequest();
			if (sRequest != null) {
				// getSession() with no argument also creates a servlet session if none exists.
				pumaService = (PumaHome)sRequest.getSession().getAttribute(SERVICE);
			}
		}
		
		return pumaService;
	}
	
	// the currently valid user, if it is saved in the session
	private static String getSavedCurrentUser()
	{
		PortletRequest pRequest = null;
		
        String username = null;
		
		pRequest = PortletUtils.getPortletRequest();
		
		if ( pRequest != null ) {
			// APPLICATION_SCOPE shares the cached user name with every portlet of this
			// application, not only the calling portlet.
			username = StringStaticWrapper.StringCastClass( pRequest.getPortletSession(true).getAttribute(
				USER, PortletSession.APPLICATION_SCOPE )
				);
		} else {
			// not Portlet, then check Servlet context
			HttpServletRequest sRequest = Auth.get_ServletRequest();

			if (sRequest != null) {
				username = StringStaticWrapper.StringCastClass( sRequest.getSession().getAttribute(USER) );
			}
		}

        // return the result
		return username;
	}

    public static PumaHome getService()
    {
    	PumaHome pumaService = null;

		PortletRequest pRequest = null;
		
		// try to get the saved Service Object
    	pumaService = Auth.getSavedService();
    	// Only when nothing is saved does it do a JNDI lookup. A failed lookup is traced and
    	// leaves pumaService null, so the next call looks it up again.
    	if (pumaService == null) {
	        Context ctx = null;
	        PortletServiceHome portletServiceHome = null;
	        try
	        {
	        	ctx = new InitialContext();
	        	
	            // The JNDI name and the class passed to getPortletService must both name PumaHome.
	            portletServiceHome = (PortletServiceHome)ctx.lookup("portletservice/com.ibm.portal.um.portletservice.PumaHome");
		    	pumaService = (PumaHome) portletServiceHome.getPortletService(
		    			TypeUtils.ToClass(Type.GetType("com.ibm.portal.um.portletservice.PumaHome", true) ));
	        }
	        catch (NamingException e)
	        {
	        	Trace.WriteLine(ObjectStaticWrapper.toString(e), "Puma");
	        }
	        catch (PortletServiceUnavailableException e)
	        {
	        	Trace.WriteLine(ObjectStaticWrapper.toString(e), "Puma");
	        }
			
	        pRequest = PortletUtils.getPortletRequest();
	        // Caches the service under the same key and scope that getSavedService reads, so later
	        // calls in the same session skip the lookup.
	        if (pRequest != null) {
		 		pRequest.getPortletSession().setAttribute( SERVICE, pumaService, PortletSession.APPLICATION_SCOPE );
	        } else {
	        	Auth.get_ServletRequest().getSession().setAttribute( SERVICE, pumaService );
	        }
    	}
    	
        return pumaService;
    }
	
	
	// the currently valid user
    public static String getCurrentUser()
    {
    	PortletRequest pRequest = null;
    	PumaProfile pumaProfile = null;
    	PumaHome pumaService = null;
    	

        String username = null;
        
        username = Auth.getSavedCurrentUser();
        // An empty name counts as unsaved too, so a blank value in the session forces a fresh
        // lookup.
        if (username == null || StringStaticWrapper.get_Length(username) == 0) {
        	// force user retrieval from Service
        	
        	// get the current portlet request
        	pRequest = PortletUtils.getPortletRequest();
        	
	        // get what we need from the puma bag of tricks
	        pumaService = Auth.getService();
	        pumaProfile = pumaService.getProfile(pRequest);
	        
	        // Restricts the attribute fetch to uid, the only value read back below.
	        ArrayList uidAttr = new ArrayList(1);
	        uidAttr.add("uid");

	        try
	        {
	        	User user = pumaProfile.getCurrentUser();
	        	Map attr = pumaProfile.getAttributes(user, uidAttr);
	        	// If the profile has no uid, or a PumaException is thrown, username stays null. It
	        	// is still stored, and the next call retries.
	        	username = StringStaticWrapper.StringCastClass( attr.get("uid") );
	        }
	        catch (PumaException e)
	        {
	        	Trace.WriteLine(ObjectStaticWrapper.toString(e), "Puma");
	        }
		 	
		 	// store in session
		 	if (pRequest != null) {
		 		pRequest.getPortletSession().setAttribute( USER, username, PortletSession.APPLICATION_SCOPE );
		 	} else {
		 		Auth.get_ServletRequest().getSession().setAttribute( USER, username );
		 	}
        }

        // return the result
		return username;
    }
    
    
    public static Groups getCurrentGroups()
    {
		PortletRequest pRequest = null;
		PumaProfile pumaProfile = null;
		PumaHome pumaService = null;
		PumaLocator pumaLocator = null;

		List groups = null;
		
        // get what we need from the puma bag of tricks
		pRequest = PortletUtils.getPortletRequest();
        pumaService = Auth.getService();
        pumaProfile = pumaService.getProfile(pRequest);
        pumaLocator = pumaService.getLocator(pRequest);

        try
        {
        	User user = pumaProfile.getCurrentUser();
        	// On a PumaException, groups stays null and a Groups wrapping null is returned.
        	groups = pumaLocator.findGroupsByPrincipal(user,true);
        }
        catch (PumaException e)
        {
        	Trace.WriteLine(ObjectStaticWrapper.toString(e), "Puma");
        }
        
        return new Groups(groups);
    }
    
    
    /**
     * Return the users that are members of the indicated group.<p>
     * 
     * @param aGroup the name of the <code>Group</code> whose members are returned
     * @return <code>Users</code> in the Group indicated by aGroup
     */
    public static Users getMembers(String aGroup)
    {
		PortletRequest pRequest = null;
		PumaHome pumaService = null;
		PumaLocator pumaLocator = null;

		List users = null;
		
        // get what we need from the puma bag of tricks
		pRequest = PortletUtils.getPortletRequest();
        pumaService = Auth.getService();
        pumaService.getProfile(pRequest);
        pumaLocator = pumaService.getLocator(pRequest);

        try
        {
        	// findGroupsByDefaultAttribute can match several groups; only the first is used. With
        	// no match, users stays null and a Users wrapping null is returned.
        	List found = pumaLocator.findGroupsByDefaultAttribute(aGroup);
        	if (!found.isEmpty()) {
	        	Group g = (Group)found.get(0);
	        	users = pumaLocator.findMembersByGroup(g, true);
        	}
        }
        catch (PumaException e)
        {
        	Trace.WriteLine(ObjectStaticWrapper.toString(e), "Puma");
        }
        
        return new Users(users);
    }
    
}
