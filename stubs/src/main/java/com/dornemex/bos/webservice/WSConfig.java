// Stand-in for the platform's com.dornemex.bos.webservice.WSConfig.
package com.dornemex.bos.webservice;

public class WSConfig
{
}
