/*
 * Checks Auth against AuthExample's in-memory Puma, with bob signed in on a mock portlet request
 * before each test. The asserts show that the user and service, once found, are reused rather than
 * looked up again. They also show that an empty stored user name is looked up anew, and that a
 * servlet request sharing the session sees the same values.
 */
package vmw.portlet.ibm;

import static org.junit.Assert.*;

import com.ibm.portal.um.Directory;

import javax.portlet.PortletSession;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.mock.web.portlet.MockPortletRequest;

public class AuthTest
{
	private Directory puma;
	private MockPortletRequest request = new MockPortletRequest();

	@Before
	public void signIn() throws Exception
	{
		puma = AuthExample.bindPuma();
		request.setRemoteUser("bob");
		AuthExample.makeCurrent(request);
	}

	@Test
	public void getServiceFindsPumaInJndiAndKeepsIt() throws Exception
	{
		assertSame(puma, Auth.getService());
		// JNDI is emptied, so the next call can succeed only by reusing the service it already
		// found.
		SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		assertSame(puma, Auth.getService());
		// A new request with an empty session gets null once JNDI is empty, so the kept service is
		// tied to the old request's session.
		AuthExample.makeCurrent(new MockPortletRequest());
		assertNull(Auth.getService());
	}

	@Test
	public void getCurrentUserIsKeptAndAnEmptyOneAskedAgain()
	{
		assertEquals("bob", Auth.getCurrentUser());
		request.setRemoteUser("alice");
		assertEquals("bob", Auth.getCurrentUser());
		// Storing an empty user name under this application-scope key makes Auth ask Puma again,
		// which now gives alice.
		request.getPortletSession().setAttribute("vmw.portal.wps.user", "", PortletSession.APPLICATION_SCOPE);
		assertEquals("alice", Auth.getCurrentUser());
	}

	@Test
	public void getCurrentUserUnknownToPumaIsNull()
	{
		// eve is in no stub group, so the stub's getCurrentUser throws PumaException, and Auth
		// returns null.
		request.setRemoteUser("eve");
		assertNull(Auth.getCurrentUser());
	}

	@Test
	public void getCurrentGroupsAndGetMembers()
	{
		assertEquals("[{cn=staff}]", Auth.getCurrentGroups().toString());
		assertEquals("[{uid=alice}]", Auth.getMembers("admins").toString());
		// An unknown group name gives an empty list, not null.
		assertTrue(Auth.getMembers("nobody").isEmpty());
	}

	@Test
	public void servletLandReadsTheSharedSession() throws Exception
	{
		Auth.getCurrentUser();
		AuthExample.makeCurrent(AuthExample.servletRequest(request.getPortletSession()));
		assertEquals("bob", Auth.getCurrentUser());
		assertSame(puma, Auth.getService());
		AuthExample.makeCurrent(AuthExample.servletRequest(new MockPortletRequest().getPortletSession()));
		assertSame(puma, Auth.getService());
		assertNull(Auth.getCurrentUser());
		SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		// Here the service survives the emptied JNDI even though this session held nothing, unlike
		// the portlet case in the first test.
		assertSame(puma, Auth.getService());
	}
}
