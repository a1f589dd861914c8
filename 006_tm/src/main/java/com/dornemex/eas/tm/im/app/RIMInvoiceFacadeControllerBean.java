/*
 * Server-side body of the RIM facade; it answers every request by delegating to RIMUtil.isOpenRIM
 * with the same context and organisation id.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.util.rim.RIMUtil;

import org.apache.log4j.Logger;

public class RIMInvoiceFacadeControllerBean extends AbstractRIMInvoiceFacadeControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.RIMInvoiceFacadeControllerBean");
    
	/**
	 * Nothing is added or cached here: the result is exactly what RIMUtil returns.
	 */
	protected boolean _isOpenRIM(Context ctx, String orgID) throws BOSException, EASBizException
    {
    	//判断是否启用
    	return RIMUtil.isOpenRIM(ctx, orgID);
    }
}
