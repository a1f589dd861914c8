/*
 * Passes the message JSON to the invoice facade's parseExpressInfo, logging and swallowing any
 * exception.
 */
package com.dornemex.eas.tm.im.ws.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;

import org.apache.log4j.Logger;

public class InvoiceMailOrderMessageHandler extends AbstractMessageHandler 
{
	private static Logger logger = Logger.getLogger(InvoiceMailOrderMessageHandler.class);

	@Override
	public String process(Context ctx, String dataJSON)
			throws BOSException, EASBizException {
		try
		{
			logger.error(dataJSON);
			IMInvoiceFacadeFactory.getLocalInstance(ctx).parseExpressInfo(dataJSON);
		} 
		catch(Exception e)
		{			
			logger.error(e.getMessage(), e);			
		}
		// Returned whether or not parsing succeeded, so a caller cannot tell a failure from this
		// value.
		return "200";
	}
}
