/*
 * Contract for an importer that turns bill JSON of a given bill type into a result string.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

public interface IImportBill 
{
	public String importing(Context ctx, String billType, String billDataJSON, int submitFlag) 
			throws BOSException, EASBizException;
}
