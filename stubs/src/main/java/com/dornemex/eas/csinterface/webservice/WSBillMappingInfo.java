// Stand-in for the platform's com.dornemex.eas.csinterface.webservice.WSBillMappingInfo.
package com.dornemex.eas.csinterface.webservice;

public class WSBillMappingInfo
{
}
