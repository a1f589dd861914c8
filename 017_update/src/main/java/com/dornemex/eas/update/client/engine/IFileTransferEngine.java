package com.dornemex.eas.update.client.engine;

import com.dornemex.eas.update.RequestorResult;
import com.dornemex.eas.update.client.IFileTransferRequestor;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件传输引擎接口，包含与Server端文件传输操作方法
 * 
 */
public interface IFileTransferEngine extends IEngine {

	/**
	 * 执行当前请求
	 * 
	 * @param request
	 * @return 返回执行结果
	 */
	public RequestorResult executeRequestor(IFileTransferRequestor request);

	/**
	 * 批量执行传输请求
	 * 
	 * @param requestorList
	 * @return 返回执行结果列表
	 */
	public List executeRequestorList(List requestorList);
	
	/**
	 * 删除Server端指定文件
	 * @param remote 文件相对路径
	 * @return
	 */
	public boolean deleteFile(String remote);
	/**
	 * 扫描Server端目录，将匹配的文件信息加入结果列表
	 * @param remotePath
	 * @param resultList
	 */
	public void retrieveFiles(String remotePath,boolean includeSub,String[] filters,ArrayList resultList);
	
	/**
	 * 传输Server端文件
	 * @param remote 文件相对路径
	 * @return
	 */
	public boolean retrieveFile(String remote);
	/**
	 * 创建Server端目录
	 * @param relPath
	 * @return
	 */
	public boolean makeDirectory(String relPath);
	/**
	 * 切换Server端工作目录
	 * @param relPath
	 * @return
	 */
	public boolean changeWorkingDirectory(String relPath);
	
	/**
	 * 上传本地文件到Server端
	 * @param local 文件相对路径
	 * @return
	 */
	public boolean storeFile(String local);


}
