/*
 * Backfills a deduction record for each income invoice of type "1" or "3" that has no checkAbs
 * link. One query loads the matching invoices. A record is built for each through CheckAbsUtil and
 * flagged as allowed to check. All records are saved in one batch, then one batched SQL update
 * writes each new record's id into its invoice's FCheckAbsID column. The outcome is reported only
 * through traceInfo and the log.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.core.util.DbUtil;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.CheckAbsUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 目的：  进项发票升级抵扣数据 
 */
public class IncomeInvoiceCheckAbsDataUpgrade extends AbstractDataUpgrade {
	
	private static Logger logger = Logger.getLogger(IncomeInvoiceCheckAbsDataUpgrade.class.getName());
	
	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo traceInfo) {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// A null value with EQUALS picks invoices not yet linked, so invoices that already carry a
		// record are left alone when the step runs again.
		filter.getFilterItems().add(new FilterItemInfo("checkAbs",null,CompareType.EQUALS));
		HashSet invoiceTypeSet = new HashSet();
		invoiceTypeSet.add("1");
		invoiceTypeSet.add("3");
		filter.getFilterItems().add(new FilterItemInfo("invoiceType",invoiceTypeSet,CompareType.INCLUDE));
		view.setFilter(filter);
		CheckAbsInfo checkAbs = null;
		CoreBaseCollection checkAbsColl = new CoreBaseCollection();
		IncomeInvoiceInfo invoice = null;
		IncomeInvoiceCollection coll = null;
		String psql = "update T_IM_IncomeInvoice set FCheckAbsID = ? where FID = ? ";
		List params = new ArrayList();
		try {
			coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
			for(int i = 0;i < coll.size();i++){
				invoice = coll.get(i);
				checkAbs = CheckAbsUtil.createCheckAbs(invoice);
				checkAbs.setIsAllowCheck(true);
				checkAbsColl.add(checkAbs);
				// Each parameter row is {check record id, invoice id}, in the same order as the
				// two placeholders of psql.
				params.add(new Object[]{checkAbs.getId().toString(),invoice.getId().toString()});
			}
			// Records are saved before the update so that the ids written into FCheckAbsID point
			// at stored rows.
			CheckAbsFactory.getLocalInstance(ctx).saveBatchData(checkAbsColl);
			DbUtil.executeBatch(ctx, psql, params);
			traceInfo.setIsProcessed(true);
			logger.debug("upgrade success");
		} catch (Exception e) {
			// Any failure marks the step unprocessed and is swallowed, so the caller sees no
			// exception.
			traceInfo.setIsProcessed(false);
			logger.error(e.getMessage(),e);
		} 
	}


}
