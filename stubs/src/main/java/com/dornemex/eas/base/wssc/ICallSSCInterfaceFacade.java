// Stand-in for the platform's com.dornemex.eas.base.wssc.ICallSSCInterfaceFacade.
package com.dornemex.eas.base.wssc;

public interface ICallSSCInterfaceFacade extends com.dornemex.bos.framework.IBizCtrl
{
    /** The server context the shared-service calls run in. */
    com.dornemex.bos.Context getContext();
}
