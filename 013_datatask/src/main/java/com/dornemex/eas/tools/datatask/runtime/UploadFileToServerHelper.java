/*
 * Uploads a local file to the server through the remote attachment FTP facade and returns the
 * temporary file name the server assigns. The constructor obtains the facade, uploadFile reads the
 * file in pieces, and each piece goes through updateFile2Server, which carries the server-side
 * temporary name from one call to the next.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.base.attachment.AttachmentFtpFacadeFactory;
import com.dornemex.eas.base.attachment.IAttachmentFtpFacade;
import com.dornemex.eas.base.attachment.ftp.AttachmentFtpInfo;
import com.dornemex.eas.common.EASBizException;

import java.io.FileInputStream;

import org.apache.commons.io.FilenameUtils;

/**
 * 上传文件到服务器
 *
 */
public class UploadFileToServerHelper {
	//上传Buffer的最大长度
	private static final int MAX_UPLOAD_LENGTH = 1048576;

	private IAttachmentFtpFacade ftpFacade = null;
	
	public UploadFileToServerHelper() throws BOSException, EASBizException {
		ftpFacade = AttachmentFtpFacadeFactory.getRemoteInstance();
		
	}

	/**
	 * Returns null when the file is empty, because the loop exits before any piece is sent.
	 */
	public String uploadFile(String fileName) throws Exception {
		FileInputStream fis=null;
		String serverTempFileName = null;
		try {
			//规范化文件路径，不合法时返回null
			fileName=FilenameUtils.normalize(fileName);
			if(fileName==null){
				throw new Exception("The file path is not standard!");
			}
			fis=new FileInputStream(fileName);
			byte[] onetrans=null;
			// The byte count from available() sets the total length that the loop walks through.
			int fileSize=fis.available();
			int hasReadSize=0;
			//按块分段上传，每块不超过MAX_UPLOAD_LENGTH
			for(;;){
				int leaveLen=fileSize-hasReadSize;
				if(leaveLen<=0)break;
				if(leaveLen>MAX_UPLOAD_LENGTH){
					onetrans=new byte[MAX_UPLOAD_LENGTH];
					fis.read(onetrans,0,onetrans.length);
					// The first call passes a null name and receives the server's temporary name;
					// every later piece is sent under that same name.
					serverTempFileName=updateFile2Server(serverTempFileName,onetrans);
					hasReadSize+=MAX_UPLOAD_LENGTH;
				}else{
					onetrans=new byte[leaveLen];
					fis.read(onetrans,0,onetrans.length);
					serverTempFileName=updateFile2Server(serverTempFileName,onetrans);
					hasReadSize+=leaveLen;
				}
			}
			return serverTempFileName;
		} catch(Exception e) {
			throw e;
		} finally {
			if (fis != null) {
				fis.close();
				fis = null;
			}
		}
	}
	/**
	 * 把文件数据传到服务器
	 * 
	 * @param serverTempFileName
	 * @param content
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public String updateFile2Server(String serverTempFileName, byte[] content)
			throws BOSException, EASBizException {
		AttachmentFtpInfo ftpInfo = ftpFacade.uploadFile(serverTempFileName,
				content);
		// A name is taken from the server only on the first piece; after that, the name passed in
		// is returned unchanged.
		if (ftpInfo != null && serverTempFileName == null) {
			return ftpInfo.getTempFileName();
		}
		return serverTempFileName;
	}
}
