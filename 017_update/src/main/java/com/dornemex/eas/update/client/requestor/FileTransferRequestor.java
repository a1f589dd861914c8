/*
 * Runs one file transfer against an IFileTransferEngine: an upload, a download or a remote
 * listing, chosen by the operation code given at construction. The engine must be set before
 * executeFileTransfer. That method first moves the engine to the configured remote upload or
 * download directory, then the private helpers walk files and directories and call the engine once
 * per file. Paths held here are relative to those configured directories, and failures are
 * recorded on the returned RequestorResult rather than thrown.
 */
package com.dornemex.eas.update.client.requestor;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.UpdateCommandListener;
import com.dornemex.eas.update.UpdateException;
import com.dornemex.eas.update.client.IFileTransferRequestor;
import com.dornemex.eas.update.client.engine.IEngine;
import com.dornemex.eas.update.client.engine.IFileTransferEngine;
import com.dornemex.eas.update.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileTransferRequestor implements IFileTransferRequestor {

    private String name = "FileTransferRequestor";

    /**
     * Selects the branch in executeFileTransfer: 0 uploads, 1 downloads and 2 lists; any other
     * value does no transfer and returns an empty result map.
     */
    private int operation;

    //remotePath for get and list operatation; localPath for put operation
    private String tFilePath;

    //for get and put
    private String[] ftpFileFilter = {};
    
    private IFileTransferEngine engine;

    //for get
    private boolean isDirTransfer = false;
    //for get and put
    private boolean isIncludeSub = false;
    
    private List listeners = new ArrayList();

    /**
  	 * Constructor for dir transfer
     * 
     * @param operation
     * @param dirPath
     * @param fileFilter
     * @param isIncludeSubDir
     */
    public FileTransferRequestor(int operation, String dirPath, String fileFilter, boolean isIncludeSubDir) {
        this.operation = operation;
        this.tFilePath = dirPath;
        if(fileFilter !=null){
        	// Several filename patterns are given separated by semicolons, so "*.jar;*.xml"
        	// becomes two entries; a null filter keeps the empty array.
        	ftpFileFilter = fileFilter.split(";");
        }
        this.isDirTransfer = true;
        this.isIncludeSub = isIncludeSubDir;
    }

    /**
     * constractor for file transfer 
     * 
     * @param operation
     * @param filePath
     */
    public FileTransferRequestor(int operation, String filePath) {
        this.operation = operation;
        this.tFilePath = filePath;
    }

    private void doFileDownload(String remoteFilePath)
            throws Exception {
        boolean result = this.engine.retrieveFile(remoteFilePath);
        if (!result) {
            throw new Exception("retrieve remote file error!");
        }

    }

    private void doDirDownload(String remotePath)
            throws Exception {
        RemoteFile[] remoteFiles = getRemoteFileList(remotePath);
		if (remoteFiles != null) {
        	// Walks the listing from the last entry to the first and throws at the first file the
        	// engine fails to retrieve, so files not yet reached are skipped.
        	for (int i = remoteFiles.length - 1; i >= 0; i--) {
            	if (!engine.retrieveFile(remoteFiles[i].getCanonicalPath())) {
            		throw new Exception("retrieve remote file error!");
            	}
        	}
    }

    }

    private RemoteFile[] getRemoteFileList(String remotePath)
			throws Exception {
		ArrayList remoteList = new ArrayList();
		// The engine fills remoteList with the entries under remotePath, honouring the
		// subdirectory flag and filters; every element must be a RemoteFile, or toArray throws
		// ArrayStoreException.
		this.engine.retrieveFiles(remotePath, this.isIncludeSub,
				this.ftpFileFilter, remoteList);
		RemoteFile[] result = new RemoteFile[remoteList.size()];
		remoteList.toArray(result);
		return result;
	}
    

    private void doUpload(String localPath)
            throws Exception {
    	File localFile = new File(engine.getContext().getLocalUploadFileDir() + File.separator + localPath);
        if (localFile.isDirectory()) {
        	// The upload root itself maps onto the remote upload directory that
        	// executeFileTransfer already entered. Only subdirectories switch to, or create, the
        	// matching remote directory, and they do so before their children are handled.
        	if(!localFile.getCanonicalPath().equalsIgnoreCase(new File(engine.getContext().getLocalUploadFileDir()).getCanonicalPath())){
	            if (!engine.changeWorkingDirectory(engine.getContext().getRemoteUploadFileDir() + localPath)) {
	                if(!engine.makeDirectory(engine.getContext().getRemoteUploadFileDir() + localPath)){
	                    throw new Exception(
	                            "Upload dir error(remote server deny create dir[" + localPath	+ "])!");
	                }
	            }
        	}
            
            File[] files = localFile.listFiles();
            for (int i = 0; i < files.length; i++) {
            	String path = files[i].getCanonicalPath().substring(engine.getContext().getLocalUploadFileDir().length());
            	path = path.replaceAll("\\\\", "/");
                // Files are always visited, subdirectories only when the subdirectory flag was
                // set; the name filter is applied to files alone.
                if (files[i].isFile() || (files[i].isDirectory() && this.isIncludeSub)) {
                    doUpload(path);
                }
            }
        } else {
            if (Utils.matchFileName(this.ftpFileFilter,localFile.getName()))
                doUploadFile(localFile);
        }
    }

    private void doUploadFile(File localFile) throws Exception {
           boolean result = engine.storeFile(localFile.getCanonicalPath());
           if(!result)
               throw new Exception("remote store file error!");
           
    }

    public String getRequestorName() {
        return name;
    }

    public RequestorResult executeFileTransfer() {
        Map res = new HashMap();
		RequestorResult result = new RequestorResult(this.name);

        switch (this.operation) {
            case 0: // put
                try {
                    this.engine.changeWorkingDirectory(this.engine.getContext().getRemoteUploadFileDir());
                    doUpload(this.tFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    result.setException(new UpdateException(e));
                }
				break;
            case 1: // get
                try {
                    this.engine.changeWorkingDirectory(this.engine.getContext().getRemoteDownloadFileDir());
                    // A requestor built with the single-file constructor has isDirTransfer false,
                    // so it downloads tFilePath as one file.
                    if (isDirTransfer)
                        doDirDownload(this.tFilePath);
                    else
                        doFileDownload(this.tFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    result.setException(new UpdateException(e));
    }
    			break;
            case 2: // list
				try{
					RemoteFile[] list = getRemoteFileList(this.tFilePath);
                res.put("file_transfer_list", list);
				}catch(Exception e){
    				e.printStackTrace();
					result.setException(new UpdateException(e));
				}
    			break;
                
    	}
		// Runs on every path, including after a caught failure, so callers always get a map; only
		// the list case puts anything into it, under "file_transfer_list".
		result.setResult(res);
		return result;
    }


    public void setEngine(IEngine ftEngine) {
        // Throws ClassCastException unless the engine is an IFileTransferEngine.
        this.engine = (IFileTransferEngine) ftEngine;
    }
    public void addUpdaterListener(UpdateCommandListener listener){
		this.listeners.add(listener);
	}
    
}
