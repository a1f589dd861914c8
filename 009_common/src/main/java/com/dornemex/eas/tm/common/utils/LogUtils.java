/*
 * Thin wrappers around LogUtil for opening and closing business operation log entries, plus array
 * forms that open one entry per company id and close each returned key.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.log.LogUtil;

public class LogUtils {
	public static IObjectPK beginLog(Context ctx, String methodName,
			BOSObjectType bizObjType, IObjectPK instancePK,
			String instanceDeatil, String logItemName, String companyId) {
		return LogUtil.beginLog(ctx, methodName, bizObjType,
				instancePK, instanceDeatil, logItemName, companyId);
	}

	public static void afterLog(Context ctx, IObjectPK logPK) {
		LogUtil.afterLog(ctx, logPK);
	}
	
	public static IObjectPK[] beginLog(Context ctx, String methodName,
			BOSObjectType bizObjType, IObjectPK instancePK,
			String instanceDeatil, String logItemName, String[] companyIds) {
	    // The returned keys line up with companyIds by index, and an empty array gives an empty
	    // result; pass the result to the array form of afterLog to close each entry.
	    IObjectPK[] logPKs = new ObjectUuidPK[companyIds.length];
	    for(int i = 0; i < companyIds.length; i++) {
	    	logPKs[i] = LogUtil.beginLog(ctx, methodName, bizObjType,
					instancePK, instanceDeatil, logItemName, companyIds[i]);
	    }
		return logPKs;
	}

	public static void afterLog(Context ctx, IObjectPK[] logPKs) {
		for(int i = 0; i < logPKs.length; i++) {
			LogUtil.afterLog(ctx, logPKs[i]);
		}
	}
}
