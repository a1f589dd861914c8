/*
 * Bean side of the output-invoice facade: the four-argument _invoke delegates to the five-argument
 * one with null params, and _reWritePwyLog hands params to the local PwyLog service.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.PwyLogFactory;
import com.dornemex.eas.tm.im.PwyLogInfo;
import com.dornemex.eas.tm.im.PwyServiceType;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class OutputInvoiceFacadeControllerBean extends AbstractOutputInvoiceFacadeControllerBean
{
    private static final long serialVersionUID = 1L;

    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.OutputInvoiceFacadeControllerBean");
    /**
     * Returns a new empty HashMap on every call whatever the inputs, so each caller gets its own
     * mutable map and must allow for missing keys.
     */
    protected Map _invoke(Context ctx, PwyServiceType type, String orgid, IObjectValue invoice, Map params) throws BOSException, EASBizException
    {
    	Map retMap = new HashMap();
        
        return retMap;
    }
    
    protected Map _invoke(Context ctx, PwyServiceType type, String orgid, IObjectValue invoice) throws BOSException, EASBizException
    {
        return _invoke(ctx, type, orgid, invoice, null);
    }
    /**
     * Only params reaches PwyLogFactory's local instance, and any exception from that call
     * propagates unchanged.
     */
    protected void _reWritePwyLog(Context ctx, String pwyID, String pwyData, Map params) throws BOSException, EASBizException
    {
    	PwyLogInfo pwyLog = new PwyLogInfo();
    	pwyLog.setId(BOSUuid.read(pwyID));
		
		PwyLogFactory.getLocalInstance(ctx).reWritePwyLog(params);
    }

}
