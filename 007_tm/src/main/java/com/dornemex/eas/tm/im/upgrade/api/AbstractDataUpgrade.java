/*
 * Template for upgrade steps: executeUpgrade checks the record, fills the result map, then runs
 * the subclass's doUpgrade.
 */
package com.dornemex.eas.tm.im.upgrade.api;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.util.ResourceBase;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDataUpgrade implements IDataUpgrade {

	public Map executeUpgrade(Context ctx, DataUpgradeTraceInfo info) throws EASBizException, BOSException {
		Map result = new HashMap();
		// A record that is not repeatable and is already processed is refused: the map holds
		// ISPROCESSED false and a localized message, and doUpgrade is not called.
		if(!info.isIsRepeat() && info.isIsProcessed()){
			result.put(ISPROCESSED, false);
			result.put(ERRMSG, getResource(ctx,"Err_NotRepeatable"));
			return result;
		}
		result.put(BACKUPMSG, backup());
		result.put(ISPROCESSED, true);
		result.put(SUCMSG, true);
		// The map is filled before doUpgrade runs; if doUpgrade throws, the exception propagates
		// and the map is never returned.
		doUpgrade(ctx,info);
		return result; 
	}
	
	protected abstract void doUpgrade(Context ctx, DataUpgradeTraceInfo info) throws EASBizException, BOSException;

	protected Boolean backup() {
		return false;
	}

	protected String getResource(Context ctx , String key){
		return ResourceBase.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", key, ctx.getLocale());
	}
}
