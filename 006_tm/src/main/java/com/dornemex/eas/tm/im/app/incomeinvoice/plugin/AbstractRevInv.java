/*
 * Base for handlers that take pushed income-invoice data and store it, leaving revInv to
 * subclasses. It supplies lookups of an existing invoice by code and number and of a company by
 * tax number. Its saveOrUpdate chooses update or addnew depending on whether the invoice id
 * already exists. Converters turn JSON fields and strings into objects, strings, decimals, dates
 * and booleans. The helpers favour returning null or a default over throwing: JSON and date parse
 * errors and save failures are logged through the class logger and swallowed.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.plugin;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.IIncomeInvoice;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public abstract class AbstractRevInv implements IRevInv {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.incomeinvoice.processor.AbstractRevInv");
    public final static String SUCCESS_CODE = "0000";
	
	/**
     * 按发票代码和号码查询到账发票，不存在时返回带新id的空发票
     * @param ctx
     * @param invoiceCode
     * @param invoiceNumber
     * @return
     * @throws BOSException 
     */
    protected IncomeInvoiceInfo getIncomeInvoiceInfo (Context ctx ,String invoiceCode, String invoiceNumber) throws BOSException {
    	IncomeInvoiceInfo invoiceInfo = new IncomeInvoiceInfo();
    	EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceNumber, CompareType.EQUALS));
		view.setFilter(filter);
		IncomeInvoiceCollection coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
		// With several matches the first one returned wins; with none, a blank invoice is returned
		// whose only value is a newly created id of the given BOS object type, not yet stored.
		if (coll != null && coll.size() > 0 ) {
			invoiceInfo = coll.get(0);
		} else {
			invoiceInfo.setId(BOSUuid.create(BOSObjectType.create("1343913D")));
		}
        return invoiceInfo;
    }
	
    /**
     * 查询公司信息
     * @param ctx
     * @param taxNumber
     * @return
     * @throws BOSException 
     */
    protected CompanyOrgUnitInfo getCompanyOrgUnitInfo (Context ctx ,String taxNumber) throws BOSException {
    	CompanyOrgUnitInfo companyOrgUnitInfo = null;
    	EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("taxNumber", taxNumber, CompareType.EQUALS));
		view.setFilter(filter);
		CompanyOrgUnitCollection coll = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
		// Gives the first company with that tax number, or null when none matches, so callers must
		// handle null.
		if (coll != null && coll.size() > 0 ) {
			companyOrgUnitInfo = coll.get(0);
		}
        return companyOrgUnitInfo;
    }
    
	/**
	 * 保存或更新到账发票
	 * 
	 * @param ctx
	 * @param invoiceInfo
	 * @return
	 */
	protected IObjectPK saveOrUpdate(Context ctx, IncomeInvoiceInfo invoiceInfo) {
		IObjectPK pk = null;
		try {
			IIncomeInvoice iIncomeInvoice = IncomeInvoiceFactory.getLocalInstance(ctx);
			// An invoice holding a fresh id from getIncomeInvoiceInfo that is not yet stored fails
			// the exists test and is added; a null id also goes to addnew.
			if (invoiceInfo.getId() != null && iIncomeInvoice.exists(new ObjectUuidPK(invoiceInfo.getId()))) {
				pk = new ObjectUuidPK(invoiceInfo.getId());
				iIncomeInvoice.update(pk, invoiceInfo);
			} else {
				pk = iIncomeInvoice.addnew(invoiceInfo);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return pk;
	}
	
	/**
	 * 根据key获取value
	 * 
	 * @param data
	 * @param key
	 * @return
	 */
	protected JSONObject getJSONObject(JSONObject data, String key) {
		JSONObject value = null;
		// Returns null when the key is absent or its value is not a JSON object; data itself must
		// not be null.
		if (data.has(key)) {
			try {
				value = data.getJSONObject(key);
			} catch (JSONException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return value;
	}
	
	/**
	 * 根据key获取value
	 * 
	 * @param data
	 * @param key
	 * @return
	 */
	protected JSONArray getJSONArray(JSONObject data, String key) {
		JSONArray value = null;
		// Returns null when the key is absent or its value is not a JSON array; data itself must
		// not be null.
		if (data.has(key)) {
			try {
				value = data.getJSONArray(key);
			} catch (JSONException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return value;
	}
	
	/**
	 * 处理String类型
	 * @param data
	 * @param key
	 * @return
	 */
	protected String getStringValue(JSONObject data, String key) {
		String value = null;
		if (data.has(key)) {
			try {
				String valueStr = data.getString(key);
				// An empty string is treated like an absent key and yields null.
				if(valueStr != null && valueStr.length() > 0){
					value = valueStr;
				}
			} catch (JSONException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return value;
	}
	
	/**
	 * 处理BigDecimal类型
	 * 如果传来的为null, 默认为0
	 * @param valueStr
	 * @return
	 */
	protected BigDecimal getBigDecimalValue(String valueStr) {
		// Null or empty text yields zero; other text goes straight to the BigDecimal constructor,
		// so "12.50" gives 12.50 and non-numeric text throws NumberFormatException.
		BigDecimal value = new BigDecimal(0);
		if(valueStr != null && valueStr.length() > 0){
			value = new BigDecimal(valueStr);
		}
		return value;
	}
	
	/**
	 * 日期字段转换
	 * @param valueStr
	 * @return
	 */
	protected Date getDateValue(String valueStr) {
		Date value = null;
		if(valueStr != null && valueStr.length() > 0){
			try {
				// A formatter is built on each call, so no SimpleDateFormat instance is shared
				// between threads; text that fails to parse is logged and yields null.
				value = new SimpleDateFormat("yyyy-MM-dd").parse(valueStr);
			} catch (ParseException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return value;
	}
	
	/**
	 * 处理boolean类型
	 * @param valueStr
	 * @return
	 */
	protected boolean getBooleanValue(String valueStr) {
		boolean value = false;
		// Only the exact text "1" is true; null, "0", "true" or any other value gives false.
		if("1".equals(valueStr)){
			value = true;
		}
		return value;
	}

}
