// Stand-in for the platform's com.dornemex.eas.portal.web.configuration.PortletDefinitionsFactoryWrapper.
package com.dornemex.eas.portal.web.configuration;

public class PortletDefinitionsFactoryWrapper
{
    /** Reloads the portlet definitions; the stand-in portal reads them from the store on each use. */
    public static void refreshPortletDefinitions(com.dornemex.bos.Context ctx)
    {
    }
}
