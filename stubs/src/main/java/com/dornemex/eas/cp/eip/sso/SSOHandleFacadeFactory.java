// Stand-in for the platform's com.dornemex.eas.cp.eip.sso.SSOHandleFacadeFactory.
package com.dornemex.eas.cp.eip.sso;

public class SSOHandleFacadeFactory
{
    public static ISSOHandleFacade getRemoteInstance() { return new ISSOHandleFacade() { }; }
    public static ISSOHandleFacade getLocalInstance(com.dornemex.bos.Context ctx) { return getRemoteInstance(); }
}
