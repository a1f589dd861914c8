// Stand-in for the platform's com.dornemex.eas.base.param.INantionalServiceFacade.
package com.dornemex.eas.base.param;

public interface INantionalServiceFacade
{
    /** The user's national formats: "dateFormat", "dateTimeFormat" (SimpleDateFormat) ... */
    java.util.HashMap getNationalConfig(String userId, String orgId, String locale) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
