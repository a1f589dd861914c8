package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.log.LogUtil;

/**
 * Thin wrappers over LogUtil. afterLog takes the PK that the matching beginLog returned.
 */
public class LogUtils {
	/**
	 * 记录日志
	 * 
	 * @param ctx 上下文对象
	 * @param methodName 方法名称
	 * @param bizObjType 对象类型
	 * @param instancePK 实例PK
	 * @param instanceDeatil 单据细节
	 * @param logItemName 日志项名称
	 * @param companyId 公司
	 * @return 日志PK
	 */
	public static IObjectPK beginLog(Context ctx, String methodName, BOSObjectType bizObjType,
			 IObjectPK instancePK,  String instanceDeatil, String logItemName, String companyId) {
		return LogUtil.beginLog(ctx, methodName, bizObjType, instancePK, instanceDeatil, logItemName, companyId);
	}
	
	//日志结束
	public static void afterLog(Context ctx,IObjectPK logPK){
		LogUtil.afterLog(ctx,logPK);
	}

	/**
	 * 记录批量日志
	 * 
	 * @param ctx 上下文对象
	 * @param methodName 方法名称
	 * @param bizObjType 对象类型
	 * @param instancePK 实例PK
	 * @param instanceDeatil 单据细节
	 * @param logItemName 日志项名称
	 * @param companyIds 公司数组
	 * @return 日志PK
	 */
	public static IObjectPK[] beginLog(Context ctx, String methodName, BOSObjectType bizObjType,
			 IObjectPK instancePK,  String instanceDeatil, String logItemName, String[] companyIds) {
		// One log entry is created per company, in the same order as companyIds. The array is
		// typed ObjectUuidPK, so any other PK type returned by LogUtil.beginLog throws
		// ArrayStoreException. A null companyIds throws.
		IObjectPK[] logPKs = new ObjectUuidPK[companyIds.length];
		for (int i = 0; i < companyIds.length; i++) {
			logPKs[i] = LogUtil.beginLog(ctx, methodName, bizObjType, instancePK, instanceDeatil, logItemName, companyIds[i]);
		}
		return logPKs;
	}

	/**
	 * 批量日志结束
	 * 
	 * @param ctx
	 * @param logPKs
	 */
	public static void afterLog(Context ctx, IObjectPK[] logPKs) {
		// Closes the entries in array order. Pass the array returned by the batch beginLog.
		for (int i = 0; i < logPKs.length; i++)
			LogUtil.afterLog(ctx, logPKs[i]);
	}

}
