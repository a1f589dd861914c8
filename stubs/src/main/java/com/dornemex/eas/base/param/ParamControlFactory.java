// Stand-in for the platform's com.dornemex.eas.base.param.ParamControlFactory.
package com.dornemex.eas.base.param;

public class ParamControlFactory
{
    public static IParamControl getRemoteInstance() throws com.dornemex.bos.BOSException { return new IParamControl() { }; }
    public static IParamControl getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return getRemoteInstance(); }
}
