/*
 * Hands a disk-download payload to IncomeInvoiceHelper.saveDiskDownloadInvoice and keeps the
 * returned value for getModel. The converter hooks and addnew do nothing, so parseInvoice is the
 * only entry point. An unsupported setup or a failed save leaves the value null and is only
 * logged.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.IncomeInvoiceHelper;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMResourceUtil;

/**
 * 进项发票转化器
 *
 */
public class IncomeInvoiceDiskConverter extends AbstractDiskConverter {

	private static TMTraceLogger logger = TMLoggerFactory
			.getTraceLogger("IncomeInvoiceDiskConverter");
	private IObjectValue value;

	public IncomeInvoiceDiskConverter(Context ctx,DownloadInvoiceParams params, JSONObject jsonObject) {
		super(ctx,params,jsonObject);
	}
	
	/**
	 * @return Returns the value.
	 */
	public IObjectValue getModel() {
		return value;
	}

	/**
	 * 做任何跟转成进项相关的操作。
	 */
	public String parseInvoice() {
		String invoiceId = null;
		try {
			// The same support check as the web converter applies, and it logs the same localized
			// message.
			if (!IncomeInvoiceHelper.isSupport()) {
				logger.error(TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource", "ERR_NOTSUPIM", ctx));	
				return null;
			}
			// The saved value is kept so that getModel can return it after this call.
			value = IncomeInvoiceHelper.saveDiskDownloadInvoice(ctx, params, jsonObject);
		} catch (Exception ex) {
			logger.error(" [parseError] : " + ex.getMessage(), ex);
		}
		return invoiceId;
	}

	/**
	 * Empty because the helper performs both the mapping and the save.
	 */
	protected void init() {
	}

	protected void parse() {
	}

	/**
	 * 进项发票没有单据暂不用实现
	 */
	protected String addnew() {
		return null;
	}

	protected void defaultValue() {

	}

	public String getBosType() {
		return PoolConstant.BOSTYPE_INCOMEINVOICE;
	}
}
