// Stand-in for the platform's com.dornemex.eas.csinterface.webservice.app.util.EipWebServiceTaskUtil.
package com.dornemex.eas.csinterface.webservice.app.util;

public class EipWebServiceTaskUtil
{
}
