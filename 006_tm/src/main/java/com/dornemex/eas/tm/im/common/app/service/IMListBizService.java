package com.dornemex.eas.tm.im.common.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMFacadeFactory;

import java.util.Map;

/**
 * 列表控制业务类
 * 
 */
public class IMListBizService extends IMBizService{
	/**
	 * 列表的权限公用检查，必须传入ctx,result,params参数
	 * @param ctx
	 * @param result
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void checkBatchPermissionForList(Context ctx,Map result,Map params) throws EASBizException, BOSException{
		// A failed permission check does not throw. Its message goes into result under "errorMsg",
		// so callers must check that key. BOSException still propagates.
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkBatchPermissionForList(params);
		} catch (EASBizException e) {
			result.put("errorMsg", e.getMessage());
		}
	}
	
	/**
	 * 列表的CU检查公用检查，必须传入ctx,result,params参数
	 * @param ctx
	 * @param result
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void checkBatchCUForList(Context ctx,Map result,Map params) throws EASBizException, BOSException{
		// A failed CU check is reported the same way, under "errorMsg", instead of being thrown.
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkBatchCUForList(params);
		} catch (EASBizException e) {
			result.put("errorMsg", e.getMessage());
		}
	}
	 
}
