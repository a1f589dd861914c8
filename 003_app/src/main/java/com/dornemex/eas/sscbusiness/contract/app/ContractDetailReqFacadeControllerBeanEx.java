/*
 * Subclass that overrides only callback, and that override passes straight to the parent. Callback
 * therefore still sets CALLBACK, clears the auditor and stamps the current time.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;

import org.apache.log4j.Logger;

public class ContractDetailReqFacadeControllerBeanEx extends ContractDetailReqFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.ContractDetailReqFacadeControllerBeanEx");

    @Override
    protected void _callback(Context ctx, BOSUuid billId) throws BOSException,
    		EASBizException {
    	// No extra work before or after the parent call.
    	super._callback(ctx, billId);
    }
}
