// Stand-in for the platform's com.dornemex.eas.base.myeas.IPersonalParam.
package com.dornemex.eas.base.myeas;

public interface IPersonalParam extends com.dornemex.bos.framework.IBizCtrl
{
    /** A user's personal settings; the stand-in keeps none. */
    com.dornemex.bos.dao.IObjectCollection getPersonalParamCollection(String oql) throws com.dornemex.bos.BOSException;
}
