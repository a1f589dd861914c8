// Stand-in for the platform's com.dornemex.eas.csinterface.webservice.app.util.EipWebServiceTaskUtil.
package com.dornemex.eas.csinterface.webservice.app.util;

/** Sends tasks to the enterprise integration platform (EIP), which is not part of this installation. */
public class EipWebServiceTaskUtil
{
    /** Sends the ids to the EIP interface named in the configuration JSON; without an EIP it fails. */
    public static void httpSendService(com.dornemex.bos.Context ctx, String configJson, java.util.List<String> ids, boolean sync)
            throws com.dornemex.bos.BOSException
    {
        throw new com.dornemex.bos.BOSException("The integration platform (EIP) is not available: " + configJson);
    }
}
