/*
 * Hands an incoming invoice payload to IncomeInvoiceHelper instead of filling a model through the
 * converter hooks. The hooks are empty and addnew returns null, so parseInvoice holds all of the
 * work. getModel exposes the saved value, which is null until parseInvoice succeeds.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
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
public class IncomeInvoiceConverter extends AbstractConverter {

	private static TMTraceLogger logger = TMLoggerFactory
			.getTraceLogger("IncomeInvoiceConverter");
	private IObjectValue value;

	public IncomeInvoiceConverter(Context ctx, CreateInvoiceParams params,
			JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}
	
	

	/**
	 * @return Returns the value.
	 */
	public IObjectValue getModel() {
		return value;
	}

	/**
	 * 做任何跟转成进项相关的操作。
	 * 
	 */
	public String parseInvoice() {
		String invoiceId = null;
		try {
			// When the feature is unsupported, a localized message is logged and nothing is saved.
			if (!IncomeInvoiceHelper.isSupport()) {
				logger.error(TMResourceUtil.getString(
						"com.dornemex.eas.tm.common.TMResource", "ERR_NOTSUPIM",
						ctx));
				return null;
			}
			logger.error(jsonObject.toString());
			// Download requests get the saved value back and read its id. Other requests get the
			// id back and read the model from params under "model".
			if (isCreateFromDownLoad()) {
				value = IncomeInvoiceHelper.saveWebDownloadInvoice(ctx,
						(DownloadInvoiceParams) params, jsonObject);
				if (value != null) {
					invoiceId = (String) value
							.getString("id");
				}
			} else {
				invoiceId = IncomeInvoiceHelper.saveIncomeInvoice(ctx, params,
						jsonObject);
				this.value = (IObjectValue) params.get("model");
			}

		} catch (Exception ex) {
			// Any failure is logged and the method returns null, so callers must treat null as
			// "not saved".
			logger.error(" [parseError] : " + ex.getMessage(), ex);
		}
		return invoiceId;
	}

	/**
	 * The lifecycle hooks are empty on purpose, because the helper performs the mapping and the
	 * save.
	 */
	protected void init() {
	}

	protected void innerParse() {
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
