/*
 * Empty common base for message handlers; adds nothing to IMessageHandler.
 */
package com.dornemex.eas.tm.im.ws.app.handler;

import com.dornemex.eas.tm.im.ws.app.message.IMessageHandler;

public abstract class AbstractMessageHandler implements IMessageHandler 
{	
	
}
