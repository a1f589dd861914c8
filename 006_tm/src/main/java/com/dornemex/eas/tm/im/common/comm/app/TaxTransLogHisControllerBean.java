/*
 * Concrete TaxTransLogHis controller bean built on AbstractTaxTransLogHisControllerBean. Its only
 * override, _buildLogParam, returns null for every context and input map.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

import org.apache.log4j.Logger;

public class TaxTransLogHisControllerBean extends AbstractTaxTransLogHisControllerBean
{

	private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.TaxTransLogHisControllerBean");
	@Override
	protected Map _buildLogParam(Context ctx, Map model)
			throws BOSException, EASBizException {
		return null;
	}
    
}
