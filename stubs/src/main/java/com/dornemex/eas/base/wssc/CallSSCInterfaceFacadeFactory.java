// Stand-in for the platform's com.dornemex.eas.base.wssc.CallSSCInterfaceFacadeFactory.
package com.dornemex.eas.base.wssc;

public class CallSSCInterfaceFacadeFactory
{
    public static ICallSSCInterfaceFacade getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        return new ICallSSCInterfaceFacade() {
            public com.dornemex.bos.Context getContext() { return com.dornemex.launcher.ServerBoot.getClientContext(); }
        };
    }
}
