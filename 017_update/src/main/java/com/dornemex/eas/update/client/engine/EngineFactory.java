/*
 * Picks a transport engine from the URL scheme: command engines come from http URLs and file
 * transfer engines from ftp URLs, and any other prefix gives null, which callers must check.
 */
package com.dornemex.eas.update.client.engine;

import com.dornemex.eas.update.UpdateException;
import com.dornemex.eas.update.client.UpdateContext;

public final class EngineFactory
{
	
	/**
	 * 根据URL创建命令传输引擎，仅支持http://
     * @param context
     */
    public static ICommandEngine createCommandEngine(String url,UpdateContext context)
    {
    	if (url.startsWith("http://")){
    		return new HttpCommandEngine(url,context);
    	}
    	return null;
	}
    
    /**
     * 根据URL创建文件传输引擎，仅支持ftp://
     * @param context
     * @throws UpdateException
     */
    public static IFileTransferEngine createFileTransferEngine(String url,UpdateContext context) throws UpdateException
    {
    	if(url.startsWith("ftp://")) {
    		return new FtpFileTransferEngine(url,context);
    	}
    	return null;
	}

}
