/*
 * Contract for one upgrade step run against a trace record; the four constants are the result map
 * keys that AbstractDataUpgrade fills.
 */
package com.dornemex.eas.tm.im.upgrade.api;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;

import java.util.Map;

public interface IDataUpgrade {
	public static final String ISPROCESSED = "isProcessed";
	public static final String SUCMSG = "sucMsg";
	public static final String ERRMSG = "errMsg";
	public static final String BACKUPMSG = "backupMsg";

	public Map executeUpgrade(Context ctx,DataUpgradeTraceInfo info)throws EASBizException, BOSException;
}
