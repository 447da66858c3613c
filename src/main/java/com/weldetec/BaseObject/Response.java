/*
 * Base type that gives subclasses one protected int nResponse, 0 by default, which they read and
 * write directly.
 */
package com.weldetec.BaseObject;

public class Response 
{
	protected int nResponse;
}
