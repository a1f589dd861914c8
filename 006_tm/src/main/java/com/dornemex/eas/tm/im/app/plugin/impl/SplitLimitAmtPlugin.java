/*
 * Works out which over-limit splitting service applies to an invoice and hands the split to it.
 * The company on the invoice is used to fetch that company's invoice parameters from the plugin
 * context, and the configured split type then picks the service. setPluginContext must run before
 * splitLimitAmtEntry, because the context field starts as null.
 */
package com.dornemex.eas.tm.im.app.plugin.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.app.plugin.ISplitLimitAmtPlugin;
import com.dornemex.eas.tm.im.app.plugin.InvoicePluginContext;
import com.dornemex.eas.tm.im.app.service.SplitLimitAmt4NoTaxAmtService;
import com.dornemex.eas.tm.im.app.service.SplitLimitAmt4PriceTaxService;
import com.dornemex.eas.tm.im.app.service.SplitLimitAmtService;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.basedata.OverLimitAmtSplitTypeEnum;
import com.dornemex.eas.tm.im.common.model.SplitLimitAmtParams;

import org.apache.log4j.Logger;

public class SplitLimitAmtPlugin implements ISplitLimitAmtPlugin {
	private static Logger logger = Logger.getLogger(SplitLimitAmtPlugin.class);
	
	protected InvoicePluginContext pluginContext = null;
	
	@Override
	public void setPluginContext(InvoicePluginContext pluginContext) {
		this.pluginContext = pluginContext;
	}
	
	@Override
	public void splitLimitAmtEntry(MakeInvoiceInfo makeInvoice,
			MakeInvoiceEntryCollection oldEntrys,
			MakeInvoiceEntryCollection newEntrs,
			MakeInvoiceEntryInfo oldEntry, MakeInvoiceEntryInfo entry)
			throws EASBizException, BOSException {
		// The company id, not the entry, decides which configuration applies, so every entry of
		// one invoice is split under the same rule.
		String companyID = makeInvoice.getCompany().getId().toString();
		InvoiceParamConfigInfo paramConfigInfo = pluginContext.getInvoiceParam(companyID);
		SplitLimitAmtService splitLimitAmtService = getSplitLimitAmtService(paramConfigInfo);
		splitLimitAmtService.splitLimitAmtEntry(makeInvoice, oldEntrys, newEntrs, oldEntry, entry);
	}

	/**
	 * 超限额拆单服务类
	 * @param paramConfigInfo 开票配置信息
	 * @return 
	 */
	protected SplitLimitAmtService getSplitLimitAmtService(InvoiceParamConfigInfo paramConfigInfo) {
		SplitLimitAmtParams params = SplitLimitAmtParams.custom().setInvoicePluginContext(pluginContext).setParamConfigInfo(paramConfigInfo).build();
		
		// An enum constant's equals returns false for a null argument. A missing split type
		// therefore falls through to the price-including-tax service, the same as any value other
		// than PriceExcludingTax.
		if (OverLimitAmtSplitTypeEnum.PriceExcludingTax.equals(paramConfigInfo.getOverLimitAmtSplitType())) {  // 不含税价
			return new SplitLimitAmt4NoTaxAmtService(params);
		} else {
			return new SplitLimitAmt4PriceTaxService(params);  // 含税价
		}
	}
}
