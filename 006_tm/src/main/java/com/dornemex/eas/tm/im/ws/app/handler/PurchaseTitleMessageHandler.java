/*
 * Forwards the message JSON to the invoice scan facade's purchaseTitleCallBack and returns its
 * result string. Any exception is logged and turned into a submit-failure result instead of
 * propagating.
 */
package com.dornemex.eas.tm.im.ws.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.InvoiceScanFacadeFactory;
import com.dornemex.eas.tm.im.ws.model.ResultData;

import org.apache.log4j.Logger;

public class PurchaseTitleMessageHandler extends AbstractMessageHandler
{
	private static Logger logger = Logger.getLogger(PurchaseTitleMessageHandler.class);

	@Override
	public String process(Context ctx, String dataJSON)
			throws BOSException, EASBizException {
		String result = ResultData.buildSubmitFailure("UNKOWN");
		try
		{
			logger.error(dataJSON);
			result = InvoiceScanFacadeFactory.getLocalInstance(ctx).purchaseTitleCallBack(dataJSON);
		} 
		catch(Exception e)
		{			
			logger.error(e.getMessage(), e);
			// Replaces the result with a failure built from the exception's message.
			result = ResultData.buildSubmitFailure(e.getMessage());
		}
		
		return result;
	}
}
