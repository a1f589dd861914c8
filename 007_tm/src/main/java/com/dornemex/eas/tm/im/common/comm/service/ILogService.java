package com.dornemex.eas.tm.im.common.comm.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;

/**
 * 日志记录接口
 */
public interface ILogService {

	/**
	 * 写日志
	 * 
	 * @param ctx
	 * @param pwyLog
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void updatePwyLog(Context ctx, TaxTransLogInfo pwyLog) throws EASBizException,
			BOSException;
	
	/**
	 * 记录日志
	 * 
	 * @param ctx
	 * @param logInfo
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void endPwyLog(Context ctx, TaxTransLogInfo logInfo) throws EASBizException, BOSException;

}
