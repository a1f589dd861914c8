/*
 * Chooses the UI package to open for a machine invoice: only the list view gets one, and RIM
 * settings may replace it.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;

import org.apache.log4j.Logger;

public class MachineInvoiceControllerBean extends AbstractMachineInvoiceControllerBean {
	private static Logger logger = Logger.getLogger(
			"com.dornemex.eas.tm.common.invoicePool.app.MachineInvoiceControllerBean");

	/**
	 * Returns null for every viewType other than "list"; id and model are not read.
	 */
	protected String _getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType) throws BOSException, EASBizException {
		String uiPk = null;
		if ("list".equals(viewType)) {
			uiPk = "com.dornemex.eas.tm.common.MachineInvoiceList";
			// RIMUtil decides both whether the swap applies and which package replaces the
			// default.
			if (RIMUtil.isOpenRIM(ctx)) {
				uiPk = RIMUtil.getAssignUipk4RIM(ctx, uiPk);
			}
		}
		return uiPk;
	}
}
