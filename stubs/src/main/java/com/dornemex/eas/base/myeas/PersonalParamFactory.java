// Stand-in for the platform's com.dornemex.eas.base.myeas.PersonalParamFactory.
package com.dornemex.eas.base.myeas;

public class PersonalParamFactory
{
    public static IPersonalParam getLocalInstance(com.dornemex.bos.Context ctx)
    {
        return new IPersonalParam() {
            public com.dornemex.bos.dao.IObjectCollection getPersonalParamCollection(String oql) { return new com.dornemex.bos.dao.AbstractObjectCollection(); }
        };
    }
}
