package com.dornemex.eas.tm.im.common.comm.service;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

/**
 * Contract for one remote call. buildPwyParam prepares the model, invoke builds and sends,
 * doInvoke sends an already built model, and invokeAfter handles a reply already stored in the
 * model. Results are read through getInvokeParam.
 */
public interface IPwyService {

	/**
	 * 构建参数
	 * 
	 * @throws BOSException
	 * @throws EASBizException 
	 */
	public void buildPwyParam() throws BOSException, EASBizException;
	
	/**
	 * 构建参数
	 * 
	 * @param isWriteLog 是否写日志
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public void buildPwyParam(boolean isWriteLog) throws BOSException, EASBizException;
	
	/**
	 * 重新构建请求数据
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	public void reBuildPwyParam() throws BOSException, EASBizException;
	
	/**
	 * 构建参数并调用接口
	 */
	public void invoke() throws BOSException, EASBizException;

	/**
	 * 异常重试流程
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void invokePwy() throws EASBizException, BOSException;
	
	/**
	 * 成功后处理
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public void invokeAction() throws EASBizException, BOSException;

	/**
	 * 获取请求参数
	 * 
	 * @return
	 */
	public PwyInvokeParam getInvokeParam();
	
	/**
	 * 写日志
	 */
	public void updatePwyLog() throws EASBizException, BOSException;
	
	/**
	 * 异步步解析
	 */
	public void invokeAfter();
	
	/**
	 * 调用接口（不构建参数）
	 */
	public void doInvoke();

	/**
	 * 判断是否成功
	 * 
	 * @return
	 */
	public boolean isSuccess();
	
}
