// Stand-in for the platform's com.dornemex.bos.webservice.WSInvokeException.
package com.dornemex.bos.webservice;

public class WSInvokeException
{
}
