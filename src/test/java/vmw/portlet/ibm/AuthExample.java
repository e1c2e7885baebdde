package vmw.portlet.ibm;

import com.ibm.portal.um.Directory;
import com.ibm.portal.um.Group;
import com.ibm.portal.um.User;

import java.util.Collections;

import javax.naming.NamingException;
import javax.portlet.PortletSession;

import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.portlet.MockPortletRequest;

import system.Web.HttpContext;
import system.Web.HttpWorkerRequest;

/**
 * Plays the portal's part for <code>Auth</code>
 */
public class AuthExample
{
	// Puma, bound in JNDI as the portal binds it
	static Directory bindPuma() throws NamingException
	{
		// alice belongs to both groups and bob only to staff.
		Directory puma = new Directory(new Group("admins", new User("alice")), new Group("staff", new User("alice"), new User("bob")));
		// emptyActivatedContextBuilder clears any bindings made by an earlier call, so Puma is the
		// only name bound afterwards.
		SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind("portletservice/com.ibm.portal.um.portletservice.PumaHome", puma);
		return puma;
	}

	static void makeCurrent(Object request)
	{
		// The worker request serves only the given object, so a servlet request passed here offers
		// no PortletRequest.
		HttpContext.set_Current(new HttpContext(new HttpWorkerRequest(request)));
	}

	// the portal shares the portlet session's application scope with the HttpSession
	static MockHttpServletRequest servletRequest(PortletSession session)
	{
		MockHttpServletRequest request = new MockHttpServletRequest();
		// Each attribute is copied once, when this runs, so later writes to the portlet session do
		// not reach this HttpSession.
		for (String name : Collections.list(session.getAttributeNames(PortletSession.APPLICATION_SCOPE))) {
			request.getSession().setAttribute(name, session.getAttribute(name, PortletSession.APPLICATION_SCOPE));
		}
		return request;
	}

	public static void main(String[] args) throws Exception
	{
		Directory puma = bindPuma();
		MockPortletRequest request = new MockPortletRequest();
		request.setRemoteUser("alice");
		makeCurrent(request);
		System.out.println("user: " + Auth.getCurrentUser());
		System.out.println("groups: " + Auth.getCurrentGroups());
		System.out.println("staff: " + Auth.getMembers("staff"));
		// The copied session holds whatever Auth stored in the portlet session during the calls
		// above.
		makeCurrent(servletRequest(request.getPortletSession()));
		System.out.println("servlet user: " + Auth.getCurrentUser());
		System.out.println("servlet store is Puma: " + (Auth.getService() == puma));
	}
}
