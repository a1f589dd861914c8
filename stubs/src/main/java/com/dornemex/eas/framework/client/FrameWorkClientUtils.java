// Stand-in for the platform's com.dornemex.eas.framework.client.FrameWorkClientUtils.
package com.dornemex.eas.framework.client;

public class FrameWorkClientUtils
{
/** Client services of the framework. */
    public static com.dornemex.eas.base.netctrl.IMutexServiceControl createMutexServiceControl()
    {
        return com.dornemex.eas.base.netctrl.MutexServiceControlFactory.getRemoteInstance();
    }
}
