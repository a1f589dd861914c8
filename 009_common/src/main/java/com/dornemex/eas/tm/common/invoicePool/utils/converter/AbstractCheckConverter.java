/*
 * Converts invoice-check results by updating an existing invoice rather than building a new one.
 * init queries the entity given by the subclass's getBosType for an invoice matching the
 * invoiceCode and invoiceNo in the JSON and takes the first hit as the model. innerParse then
 * copies the check fields from the JSON onto that invoice and marks it passed. innerParse does
 * nothing unless the found model is a CheckInvoiceBaseInfo, so when no invoice matched or the
 * lookup failed, the model is left untouched.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.IInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.TMCheckStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMJsonParser;

public abstract class AbstractCheckConverter extends AbstractConverter {
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("AbstractCheckConverter");

	/**
	 * Keeps the same params passed to the parent constructor, for use by subclasses.
	 */
	protected DownloadInvoiceParams params;

	public AbstractCheckConverter(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
		this.params = params;
	}

	@Override
	protected void init() {
		// Any lookup error is logged, and the model keeps whatever value it had before.
		try {
			String invoiceCode = parser.getString("invoiceCode");
			String invoiceNo = parser.getString("invoiceNo");

			// 根据发票代码和发票号码获取发票
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode, CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("invoiceNo", invoiceNo, CompareType.EQUALS));
			viewInfo.setFilter(filter);

			// 获取实体接口定义
			BOSObjectType bosObjectType = BOSObjectType.create(getBosType());
			// The subclass's getBosType decides which entity is queried; that entity's interface
			// must implement IInvoiceBase for the cast to succeed.
			IInvoiceBase iInvoiceBase = (IInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);
			CoreBaseCollection colls = iInvoiceBase.getCollection(viewInfo);
			if (colls != null && colls.size() > 0) {
				// When several invoices share the code and number, the first one in the collection
				// is used.
				model = (InvoiceBaseInfo) colls.get(0);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	protected void innerParse() {
		// This covers the cases where no invoice matched or the found model is another type.
		if (!(model instanceof CheckInvoiceBaseInfo)) {
			return;
		}

		String serialNo = parser.getString("serialNo");
		model.setSerialNo(serialNo);

		model.setInvoiceType((TMInvoiceType) parser.getEnum(TMInvoiceType.class, "invoiceType"));

		String invoiceCode = parser.getString("invoiceCode");
		model.setInvoiceCode(invoiceCode);

		String invoiceNo = parser.getString("invoiceNo");
		model.setInvoiceNo(invoiceNo);

		model.setInvoiceDate(parser.getDate("invoiceDate"));
		// Every invoice reaching this point is marked PASS.
		model.setCheckStatus(TMCheckStatus.PASS);

		// 单据编号
		model.setNumber(invoiceCode + "_" + invoiceNo);
		// 备注
		String remark = TMJsonParser.handleDescription(parser.getString("remark"));
		model.setDescription(remark);
	}
}
