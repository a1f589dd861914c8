// Stand-in for the platform's com.dornemex.eas.base.param.IParamControl.
package com.dornemex.eas.base.param;

public interface IParamControl
{
/** System parameters by number (e.g. "TM001") for an organisation: the settings eas.param.&lt;number&gt; (the same for every organisation). */
    default String getParamValue(com.dornemex.bos.dao.IObjectPK orgPK, String number) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        return com.dornemex.launcher.ServerBoot.setting("eas.param." + number, null);
    }
    /** For each parameter number (key, with its organisation id as value): its value. */
    default java.util.HashMap getParamHashMap(java.util.HashMap numbersToOrg) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        java.util.HashMap m = new java.util.HashMap();
        if (numbersToOrg != null) for (Object k : numbersToOrg.keySet()) m.put(k, getParamValue(null, String.valueOf(k)));
        return m;
    }
}
