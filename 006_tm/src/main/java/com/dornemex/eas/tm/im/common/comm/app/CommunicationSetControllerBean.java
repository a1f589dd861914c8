/*
 * Adds a validation step to the submission of communication settings. _submit casts the model,
 * runs checkBeforeSubmit, and only then passes the model to the inherited submit. The three URL
 * properties are tested in order, and the first null one stops submission with an IMCommException
 * whose message is read from the IMCommResource bundle in the caller's origin locale.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.IMCommException;
import com.dornemex.eas.util.ResourceBase;

import org.apache.log4j.Logger;

public class CommunicationSetControllerBean extends AbstractCommunicationSetControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.CommunicationSetControllerBean");
    
    /**
     * 在提交前进行检查条件
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
    	// A model that is not a CommunicationSetInfo fails here with a ClassCastException before
    	// any check runs.
    	CommunicationSetInfo communicationSetInfo = (CommunicationSetInfo)model;
    	// The checks run before super._submit, so a settings record with a null URL is never
    	// passed on to the inherited submit.
    	checkBeforeSubmit(ctx, communicationSetInfo);
    	return super._submit(ctx, model);
	}
     
    /**
     * 在提交前进行检查条件
     */
    private void checkBeforeSubmit(Context ctx, CommunicationSetInfo communicationSetInfo)
    			throws IMCommException, BOSException{
    	// A fresh buffer is created on each call, and because each check throws at once, the
    	// buffer holds exactly one message when the exception is built.
    	StringBuffer errorMsg = new StringBuffer();
    	//pwyURL不能为空
    	if(communicationSetInfo.getPwyURL()==null){
    		errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "PwyURL_NOT_NULL", ctx.getOriginLocale()));
    		throw new IMCommException(IMCommException.ERRORMSG, new Object[]{errorMsg.toString()});
    	}
    	//pwyDevURL不能为空
    	if(communicationSetInfo.getPwyDevURL()==null){
    		errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "PwyDevURL_NOT_NULL", ctx.getOriginLocale()));
    		throw new IMCommException(IMCommException.ERRORMSG, new Object[]{errorMsg.toString()});
    	}
    	//pwySocketURL不能为空
    	if(communicationSetInfo.getPwySocketURL()==null){
    		errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "PwySocketURL_NOT_NULL", ctx.getOriginLocale()));
    		throw new IMCommException(IMCommException.ERRORMSG, new Object[]{errorMsg.toString()});
    	}
    }
}
