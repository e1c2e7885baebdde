// Stand-in for WebSphere Portal's API: a failure of Puma.
package com.ibm.portal.um.exceptions;

public class PumaException extends Exception
{
	public PumaException(String message)
	{
		super(message);
	}
}
