/*
 * Meets the file transfer engine interface without moving any data. Every method returns null or
 * false, retrieveFiles leaves the result list unchanged, and getContext gives null. EngineFactory
 * does not return this class for any URL.
 */
package com.dornemex.eas.update.client.engine;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.client.IFileTransferRequestor;
import com.dornemex.eas.update.client.UpdateContext;

import java.util.ArrayList;
import java.util.List;

public class HttpFileTransferEngine implements IFileTransferEngine {
	public RequestorResult executeRequestor(IFileTransferRequestor request) {
		return null;
	}

	public List executeRequestorList(List requestorList) {
		return null;
	}

	public boolean deleteFile(String path) {
		return false;
	}

	public boolean retrieveFile(String remote) {
		return false;
	}

	public boolean makeDirectory(String relPath) {
		return false;
	}

	public boolean changeWorkingDirectory(String relPath) {
		return false;
	}

	
	public boolean storeFile(String local) {
		return false;
	}

	public void retrieveFiles(String remotePath,boolean includeSub,String[] filters, ArrayList resultList) {
		
	}

	public RequestorResult start(String user, String password) {
		return null;
	}

	/**
	 * 注销文件传输引擎
	 * 
	 * @return
	 */
	public RequestorResult shutDown() {
		return null;
	}

	/**
	 * 取得上下文信息
	 * @return
	 */
	public UpdateContext getContext(){
		return null;
	}
}
