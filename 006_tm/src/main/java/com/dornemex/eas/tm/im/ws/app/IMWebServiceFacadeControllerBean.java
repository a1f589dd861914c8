/*
 * Concrete facade bean that dispatches each message to the handler MessageConfiguration returns
 * for its message type. Bill imports go to the importer that getImporter supplies.
 */
package com.dornemex.eas.tm.im.ws.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ws.app.importbill.IImportBill;
import com.dornemex.eas.tm.im.ws.app.importbill.TMImportBill;
import com.dornemex.eas.tm.im.ws.app.message.IMessageHandler;
import com.dornemex.eas.tm.im.ws.app.message.MessageConfiguration;

import org.apache.log4j.Logger;

public class IMWebServiceFacadeControllerBean extends AbstractIMWebServiceFacadeControllerBean
{
	private static Logger logger = Logger.getLogger(IMWebServiceFacadeControllerBean.class);

	@Override
	protected String _messageReceived(Context ctx, String messageType,String dataJSON) throws BOSException, EASBizException {
		
		MessageConfiguration manager = MessageConfiguration.getInstance();
		// The handler is looked up on every call by messageType, and its result string passes back
		// unchanged through the base class pipeline.
		IMessageHandler handler = manager.getHandler(messageType);		
		
		return handler.process(ctx, dataJSON);
	}

	@Override
	protected String _importBill(Context ctx, String billType, String billDataJSON, int submitFlag) 
			throws BOSException, EASBizException 
	{
		IImportBill importBill = getImporter(ctx);
		return importBill.importing(ctx, billType, billDataJSON, submitFlag);				
	}	
	
	/**
	 * Builds a new TMImportBill on every call and ignores ctx. Because the method is public and
	 * overridable, a subclass can supply a different importer.
	 */
	public IImportBill getImporter(Context ctx)
	{	
		return new TMImportBill();		
	}
}
