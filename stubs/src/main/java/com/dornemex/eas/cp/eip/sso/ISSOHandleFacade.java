// Stand-in for the platform's com.dornemex.eas.cp.eip.sso.ISSOHandleFacade.
package com.dornemex.eas.cp.eip.sso;

/** Single sign-on from the GUI client to the web portal. */
public interface ISSOHandleFacade
{
    /** The portal address (relative to the portal root) that signs the GUI user on and opens the given, already encoded, page. */
    default String getGUItoPortalUrl(String encodedUrl, boolean isRedirect, String locale, String dataCenter) throws com.dornemex.bos.BOSException
    {
        return "sso?locale=" + locale + "&dataCenter=" + dataCenter + (isRedirect ? "&redirectTo=" : "&url=") + encodedUrl;
    }
}
