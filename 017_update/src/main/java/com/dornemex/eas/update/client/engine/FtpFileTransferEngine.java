/*
 * Moves files between local directories and an FTP server through one shared FTPClient, with
 * remote paths prefixed by directories read from UpdateContext. The constructor parses host and
 * port. start connects and logs in, and deleteFile, retrieveFile, retrieveFiles and storeFile then
 * work on that open session until shutDown disconnects it. storeFile changes the server's working
 * directory, so the session carries state from one call to the next. Requestor lists run by
 * calling each requestor's executeFileTransfer and stop at the first failure.
 */
package com.dornemex.eas.update.client.engine;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.UpdateException;
import com.dornemex.eas.update.client.IFileTransferRequestor;
import com.dornemex.eas.update.client.UpdateContext;
import com.dornemex.eas.update.client.requestor.RemoteFile;
import com.dornemex.eas.update.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.log4j.Logger;

/**
 * FTP文件传输引擎实现
 * 
 */
public class FtpFileTransferEngine implements IFileTransferEngine
{
	/**
	 * One client per engine, shared by all methods; it must be connected through start before any
	 * transfer.
	 */
	private FTPClient client;
	
	private String ftpHost;

	/**
	 * Stays 21 unless the URL carries an explicit port.
	 */
	private int ftpPort = 21;
	
	private UpdateContext context;
	
	private Logger log =  Logger.getLogger(FtpFileTransferEngine.class);

    /**
     * 构造方法
     * @param context
     */
    public FtpFileTransferEngine(String url,UpdateContext context)
    {
    	url = url.substring("ftp://".length());
    	int index = url.indexOf(":");
    	if(index > 0){
    		this.ftpHost = url.substring(0,index);
    		this.ftpPort = Integer.parseInt(url.substring(index + 1));
    	}else{
    		this.ftpHost = url;
    	}
    	client = new FTPClient();
    	// The control encoding is changed only for a non-blank setting; otherwise the client
    	// default stays.
    	String encode = context.getFileEncode();
   	    if(encode != null && encode.trim().length() > 0)
   	    {
   	    	client.setControlEncoding(encode);
   	    } 
    	this.context = context;
	}

    /**
     * 登录时调用
     * @return request result with update info
     */
	public RequestorResult start(String userName, String password) {

		RequestorResult result = new RequestorResult("login");
		try {

	        log.info(new StringBuffer().append("Connection file transfer server [").append(ftpHost).append(":").append(ftpPort).append(" ......").toString());			
			// Order matters: connect, then login, and only after that switch to binary and local
			// passive mode. Any failure, including a rejected login, is stored in the returned
			// result rather than thrown.
			client.connect(ftpHost, ftpPort);
		    if(!client.login(userName,password))
			{
		    	throw new Exception("Ftp Login Failed!");
			}
		    client.setFileType(FTP.BINARY_FILE_TYPE);
		    client.enterLocalPassiveMode();
			
		} catch (Exception e) {
			result.setException(new UpdateException(new StringBuffer().append(
					"Connect ftp server[").append(ftpHost).append(":").append(
					ftpPort).append("] error!").toString(),e));
		}
		return result;
	}

	/**
	 * 注销时调用
	 * @return request result with update info
	 */
	public RequestorResult shutDown() {
		RequestorResult result = new RequestorResult("logout");
		try {
			// Disconnect errors are recorded in the result and printed, not thrown.
			client.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
			result.setException(new UpdateException(e));
		}
		return result;
	}

	/** 
	 * 执行当前的传输请求<br>
	 * 所有的请求执行都委派给具体的请求对象
	 * @return request result with update info
	 */
	public RequestorResult executeRequestor(IFileTransferRequestor requestor) {
		return requestor.executeFileTransfer();
	}

	/**
	 * 执行请求列表<br>
	 * 其效果相当于循环调用executeRequestor(request)方法多次
	 * @return request result list with update info
	 */
	public List executeRequestorList(List requestorList) {
		try {
			// A null list is reported through the same wrapping RuntimeException as any other
			// failure.
			if (requestorList == null) {
				throw new UpdateException("Requestor List is null!");
			}

			List result = new ArrayList(requestorList.size());
			for (int i = 0; i < requestorList.size(); i++) {
				RequestorResult cRes = executeRequestor((IFileTransferRequestor) requestorList
						.get(i));
				result.add(cRes);
				// Stops at the first failing requestor and rethrows its exception wrapped, so the
				// results gathered so far are not returned.
				if (cRes.getException() != null) {
					throw cRes.getException();
				}
			}
			return result;
		} catch (Throwable e) {
			throw new RuntimeException("Execute failed!",e);
		}
	}

	/**
	 * 删除远程文件
	 * @param remote
	 * @return
	 */
	public boolean deleteFile(String remote) {
		try {
			// The name is appended to the remote upload directory with no separator added, so any
			// slash must come from one of the two parts; the reassignment means the error message
			// shows the full path.
			remote = new StringBuffer().append(context.getRemoteUploadFileDir()).append(remote).toString();
			return client.deleteFile(remote);
		} catch (Throwable e) {
			throw new RuntimeException(new StringBuffer().append("Delete file[").append(remote).append("] failed!").toString(),e);
		}
	}

	/**
	 * 下载指定的远程文件
	 * @param remote
	 * @return
	 */
	public boolean retrieveFile(String remote) {
		try {
			// The same relative name goes under the local download directory joined with "/", and
			// later under the remote download directory joined with nothing.
			File localFile = new File(new StringBuffer().append(context.getLocalDownloadFileDir()).append("/").append(remote).toString());
			File localDir = new File(new StringBuffer().append(context.getLocalDownloadFileDir()).append("/").toString());
			// Refuses names whose canonical local path leaves the download directory, before any
			// file is created.
			if(!isInsideDirectory(localDir, localFile))
				throw new Exception(new StringBuffer().append("Local file of remote file[").append(remote).append("] is outside download directory!").toString());
			// Missing parent folders are created so nested remote paths can be written locally.
			if(!localFile.getParentFile().exists())
				localFile.getParentFile().mkdirs();
			
			boolean result = false;
			try {
				log.debug(new StringBuffer().append("Download remote file[").append(remote).append("] to localFile[").append(context.getLocalDownloadFileDir()).append("/").append(remote).append("] ....").toString());
				FileOutputStream out = new FileOutputStream(localFile);
				// remote is reassigned here, so error messages from this point on show the
				// prefixed remote path.
				remote = new StringBuffer().append(context.getRemoteDownloadFileDir()).append(remote).toString();
				// The transfer's boolean is returned as is: false does not throw, and the local
				// file has already been created by then.
				result = client.retrieveFile(remote,out);
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception(new StringBuffer().append("Error while download file[")
				.append(remote).append("]!").toString(),e);
			}
			return result;
		} catch (Throwable e) {
			throw new RuntimeException(new StringBuffer().append("RetirveFile [").append(remote).append("] failed!").toString(),e);
		}
	}
	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		String basePath = dir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// Adding the separator keeps base "/dl" from accepting the sibling "/dl2/x"; canonical
		// resolution turns "/dl/../etc/x" into "/etc/x", which then fails the prefix test.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}

	/**
	 * 创建目录
	 * @param relPath
	 * @return
	 */
	public boolean makeDirectory(String relPath){
		try{
			// The path is used as given, without the upload directory prefix, and false means the
			// server refused.
			return client.makeDirectory(relPath);
		}catch(IOException e){
			throw new RuntimeException(new StringBuffer().append("makeDirectory[").append(relPath).append("] failed!").toString(),e);
		}
	}
	
	public boolean changeWorkingDirectory(String relPath){
		try{
			// Moves the session's working directory, which the final store in storeFile depends
			// on.
			return client.changeWorkingDirectory(relPath);
		}catch(IOException e){
			throw new RuntimeException(new StringBuffer().append("changeWorkingDirectory[").append(relPath).append("] failed!").toString(),e);
		}
	}
	
	/**
	 * 上传指定的本地文件
	 * @param local
	 * @return
	 */
	public boolean storeFile(String local) {
		try {
			log.debug(new StringBuffer("Upload local file[").append(local).append("]......").toString());
			File localFile = new File(local);
			// The remote folder mirrors the local one. With upload dir "/data/up" and file
			// "/data/up/a/b/x.jar", the parent "/data/up/a/b" minus the prefix is "/a/b", and
			// remote upload dir "/pub" makes "/pub/a/b". This assumes the canonical parent starts
			// with the configured upload dir string, and backslashes become "/" so Windows paths
			// split the same way.
			String path = localFile.getParentFile().getCanonicalPath().substring(context.getLocalUploadFileDir().length());
			path = path.replaceAll("\\\\","/");
			String remotePath = new StringBuffer().append(context.getRemoteUploadFileDir()).append(path).toString();
			String[] remotePaths = remotePath.split("/");
			String tempPath = "/";
			// 逐级切换远程目录，不存在时创建
			for(int i=0;i<remotePaths.length;i++){
				// Empty segments from leading or doubled slashes are skipped, and each level is
				// created only when entering it fails.
				if(remotePaths[i].length()>0){
					tempPath = new StringBuffer(tempPath).append("/").append(remotePaths[i]).toString();
					if(!changeWorkingDirectory(tempPath)){
						// If creating a level, or entering it right after, fails, the upload stops
						// before any data is sent.
						if(!makeDirectory(tempPath)){
							throw new Exception(new StringBuffer("upload file error!(make remote workingDir [").append(remotePath).append("] error)").toString());
						}else{
							if(!changeWorkingDirectory(tempPath))
								throw new Exception(new StringBuffer("upload file error!(change remote workingDir to[").append(remotePath).append("] error)").toString());
						}
					}
				}
			}
			FileInputStream in = new FileInputStream(localFile);
			// Stored under the file's simple name in the working directory entered above.
			boolean result = client.storeFile(localFile.getName(),in);
			in.close();
			return result;
		} catch (Throwable e) {
			throw new RuntimeException(new StringBuffer().append("storeFile[").append(local).append("] failed!").toString(),e);
		}
	}

	/**
	 * 取得上下文信息
	 * @return update context
	 */
	public UpdateContext getContext(){
		return context;
	}

	/**
	 * 扫描远程目录以及子目录，获取所有匹配的文件信息
	 * @param remotePath
	 * @param resultList
	 */
	public void retrieveFiles(String remotePath,boolean includeSub,String[] filters,ArrayList resultList){
		try{
			// Lists relative to the remote download directory, but recorded paths keep only
			// remotePath plus the name, the form retrieveFile prefixes again.
			FTPFile[] files = client.listFiles(new StringBuffer().append(context.getRemoteDownloadFileDir()).append(remotePath).toString());
			if(files == null) return;//无符合条件的文件
			for(int i=0;i<files.length;i++){
				// Skips self and parent entries so the recursion cannot loop.
				if(files[i].getName().equalsIgnoreCase(".") || files[i].getName().equalsIgnoreCase(".."))
					continue; //不处理
				// When includeSub is false, directories match neither branch and are skipped.
				if(files[i].isDirectory() && includeSub){
					retrieveFiles(new StringBuffer().append(remotePath).append("/").append(files[i].getName()).toString(),includeSub,filters,resultList);
				}else if(files[i].isFile() && Utils.matchFileName(filters,files[i].getName())){
					RemoteFile file = new RemoteFile();
					file.setCanonicalPath(new StringBuffer().append(remotePath).append("/").append(files[i].getName()).toString());
					file.setDir(false);
					// The listing timestamp is stored as epoch milliseconds.
					file.setLastModified(files[i].getTimestamp().getTimeInMillis());
					file.setName(files[i].getName());
					file.setSize(files[i].getSize());
					resultList.add(file);
				}
			}
		}catch(Throwable e){
			throw new RuntimeException("retrieveFiles failed!",e);
		}
	}
}
