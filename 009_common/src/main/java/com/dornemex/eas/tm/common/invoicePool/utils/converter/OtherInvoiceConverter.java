/*
 * Finds or creates an OtherInvoiceInfo for a payload and saves it. init chooses the lookup key by
 * invoice type and creates a new object when nothing matches. parse sets no fields, so only the
 * looked-up or new model's values are saved. addnew refuses a model that has neither invoice code
 * nor number.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.IInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.OtherInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.OtherInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.util.StringUtils;

public class OtherInvoiceConverter extends AbstractConverter {
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("OtherInvoiceConverter");

	public OtherInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}
	
	/**
	 * 初始化
	 */
	protected void init() {
		try {
			String serialNo = parser.getString("serialNo");
			EntityViewInfo viewInfo	=	new EntityViewInfo();
			FilterInfo filter	=	new FilterInfo();
			TMInvoiceType invoiceType = null;
			// The type is read from the payload and decides which key the lookup uses.
			invoiceType = (TMInvoiceType)parser.getEnum(TMInvoiceType.class, "invoiceType");
			String invoiceCode = parser.getString("invoiceCode");
			// A code that is a single space or empty is made null, so the filter compares against
			// null instead of a blank string.
			if (invoiceCode != null && (" ".equals(invoiceCode) || invoiceCode.equals(""))) {
				invoiceCode = null;
			}
			String invoiceNo = parser.getString("invoiceNo");
			
				// Types other than INVOICETYPE_OTHER are matched by serial number alone.
				if (invoiceType != TMInvoiceType.INVOICETYPE_OTHER) {
					FilterItemInfo fiNo = new FilterItemInfo("serialNo", serialNo, CompareType.EQUALS);
					filter.getFilterItems().add(fiNo);
				} else {
					// The generic type is matched by invoice code and invoice number together;
					// both filter items are added to the same filter.
					FilterItemInfo fiNo = new FilterItemInfo("invoiceCode", invoiceCode, CompareType.EQUALS);
					filter.getFilterItems().add(fiNo);
					fiNo = new FilterItemInfo("invoiceNo", invoiceNo, CompareType.EQUALS);
					filter.getFilterItems().add(fiNo);
				}
				
			viewInfo.setFilter(filter);
			BOSObjectType bosObjectType = BOSObjectType.create(getBosType());
			IInvoiceBase iInvoiceBase = (IInvoiceBase)BOSObjectFactory.createBOSObject(ctx, bosObjectType);
			CoreBaseCollection	colls = iInvoiceBase.getCollection(viewInfo);
			// Only the first match is taken; a failed query is just logged and falls through to a
			// new object.
			if(colls!=null && colls.size()>0){
				this.model = (InvoiceBaseInfo)colls.get(0);
			}
		}catch (Exception e) {
			logger.error(e);
		}
		if(this.model==null){
			this.model = new OtherInvoiceInfo();
		}
		logger = TMLoggerFactory.getTraceLogger("OtherInvoiceConverter");
	}
	
	/**
	 * 转化
	 */
	public void parse() {}
	
	/**
	 * 新增
	 */
	protected String addnew() {
		String id = null;
		try {
			// With both code and number empty, the model is dropped and nothing is saved; the
			// method returns null and later reads of the model see null.
			if(StringUtils.isEmpty(model.getInvoiceCode())&&StringUtils.isEmpty(model.getInvoiceNo())) {
				model = null;
				logger.error(" [parseError] : invoiceNo is Empty.");
			} else {
				// A save failure is logged and also yields null.
				IObjectPK pk = OtherInvoiceFactory.getLocalInstance(ctx).save(this.model);
				id = pk.toString();
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return id;
	}
	
	/**
	 * init uses this code to create the business object it queries.
	 */
	public String getBosType() {
		return "358D70FD";
	}
	

}
