/*
 * Thin wrappers over LogUtil that open a log entry and later close it by its key. The array
 * versions open one entry per company ID for the same action and close each key in turn. Callers
 * pass the key, or key array, that beginLog returned back to afterLog.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.log.LogUtil;

public class LogUtils {

	public static IObjectPK beginLog(Context ctx, String methodName, BOSObjectType bizObjType,
			IObjectPK instancePK, String instanceDeatil, String logItemName,String companyId) {
		return LogUtil.beginLog(ctx, methodName, bizObjType,
				instancePK, instanceDeatil, logItemName, companyId);
	}
	
	public static void afterLog(Context ctx, IObjectPK logPK){
		LogUtil.afterLog(ctx, logPK);
	}
	
	public static IObjectPK[] beginLog(Context ctx, String methodName, BOSObjectType bizObjType,
			IObjectPK instancePK, String instanceDeatil, String logItemName, String[] companyIds) {
		// The result array matches companyIds index for index. A null array throws
		// NullPointerException before any entry is opened.
		IObjectPK[] logPKs = new ObjectUuidPK[companyIds.length];
		for(int i=0;i<companyIds.length;i++){
			logPKs[i] = LogUtil.beginLog(ctx, methodName, bizObjType,
				instancePK, instanceDeatil, logItemName, companyIds[i]);
		}
		return logPKs;
	}
	
	public static void afterLog(Context ctx, IObjectPK[] logPKs){
		for(int i=0;i<logPKs.length;i++){
			LogUtil.afterLog(ctx, logPKs[i]);
		}
	}
}
