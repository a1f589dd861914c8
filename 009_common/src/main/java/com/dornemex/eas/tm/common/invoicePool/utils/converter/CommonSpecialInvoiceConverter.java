/*
 * Builds a new common special invoice from a JSON object and inserts it. init always creates an
 * empty CommonSpecialInvoiceInfo. parse copies the header fields and then calls parseEntry, which
 * turns each element of the items array into an entry row. addnew inserts the model and returns
 * its key as a string. The parser is shared across these steps, and parseEntry leaves it pointing
 * at the last item.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.CommonSpecialInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.common.invoicePool.TMDiscountType;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMZeroTaxRateFlag;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

/**
 * 发票转换类[不用]废弃
 * 
 *
 */
@Deprecated
public class CommonSpecialInvoiceConverter extends AbstractConverter   {

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("CommonSpecialInvoiceConverter"); 
	
	public CommonSpecialInvoiceConverter(Context ctx,CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx,params, jsonObject);
	}
	
	@Override
	protected void init() {
		// No existing record is looked up, so each conversion builds a new invoice.
		this.model = new CommonSpecialInvoiceInfo();
	}
	
	/**
	 * 解析字段
	 */
	@Override
	public void parse() {
		
		CommonSpecialInvoiceInfo invoice=(CommonSpecialInvoiceInfo) model;
		
		// 校验码
		invoice.setCheckCode(parser.getString("checkCode"));
		// 销方名称
		invoice.setSalerName(parser.getString("salerName"));
		// 销方税号
		invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
		// 销方地址
		invoice.setSalerAddressPhone(parser.getString("salerAddressPhone"));
		// 销方银行
		invoice.setSalerAccount(parser.getString("salerAccount"));
		// 购方名称
		invoice.setBuyerName(parser.getString("buyerName"));
		// 购方税号
		invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
		// 购方地址
		invoice.setBuyerAddressPhone(parser.getString("buyerAddressPhone"));
		// 购方银行
		invoice.setBuyerAccount(parser.getString("buyerAccount"));
		// 发票总金额
		invoice.setInvoiceAmount(parser.getBigDecimal("invoiceAmount"));
		// 总税额
		invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
		// 机器编号
		invoice.setMachineNo(parser.getString("machineNo"));
		// 开票人
		invoice.setDrawer(parser.getString("drawer"));
		// 复核人
		invoice.setReviewer(parser.getString("reviewer"));
		// 收款人
		invoice.setPayee(parser.getString("payee"));
		// 发票状态
		invoice.setInvoiceStatus((TMInvoiceStatus)parser.getEnum(TMInvoiceStatus.class, "invoiceStatus"));
		// 失效日期
		invoice.setInvalidDate(parser.getDate("invalidDate"));
		// 红蓝字发票 
		invoice.setType(parser.getBoolean("type"));
		// 原发票代码
		invoice.setOriginalInvoiceCode(parser.getString("originalInvoiceCode"));
		// 原发票号码
		invoice.setOriginalInvoiceNo(parser.getString("originalInvoiceNo"));
		// 选择勾选时间
		invoice.setSelectTime(parser.getString("selectTime"));
		// 认证标识
		invoice.setAuthenticateFlag((TMAuthenticateFlag)parser.getEnum(TMAuthenticateFlag.class, "authenticateFlag"));
		// 选择认证时间
		invoice.setSelectAuthenticateTime(parser.getString("selectAuthenticateTime"));
		// 扫描认证时间
		invoice.setScanAuthenticateTime(parser.getString("scanAuthenticateTime"));
		// 代开标志
		invoice.setProxyMark(parser.getBoolean("proxyMark"));
		
		// Entries are parsed last because parseEntry repoints the parser at each item, after which
		// header fields can no longer be read from it.
		parseEntry(invoice);
	}

	/**
	 * 该方法主要用于解析子表中字段
	 * @param invoice
	 */
	private void parseEntry(CommonSpecialInvoiceInfo invoice) {
		
		try {
			//如果有子表的话
			JSONArray items =parser.getJSONArray("items");
			// A missing or empty items array adds no entries and leaves the parser on the header
			// JSON.
			if (items!=null && items.length()>0) {
				
				int size=items.length();
				JSONObject entry;
				for (int j = 0; j < size; j++) {
					// Each item becomes the parser's current object, so the reads below take their
					// values from the item, not the header.
					entry=items.getJSONObject(j);
					//重置解析器参数
					parser.setJsonObject(entry);
					
					//初始化分录
					CommonSpecialInvoiceEntryInfo entryModel = new CommonSpecialInvoiceEntryInfo();
					// 商品代码
					entryModel.setGoodsCode(parser.getString("goodsCode"));
					// 货物或应税劳务、服务名称
					entryModel.setGoodsName(parser.getString("goodsName"));
					// 规格型号
					entryModel.setSpecModel(parser.getString("specModel"));
					// 单位
					entryModel.setUnit(parser.getString("unit"));
					// 单价
					entryModel.setUnitPrice(parser.getBigDecimal("unitPrice"));
					// 数量
					entryModel.setNum(parser.getBigDecimal("num"));
					// 税额
					entryModel.setTaxAmount(parser.getBigDecimal("taxAmount"));
					// 税率
					entryModel.setTaxRate(parser.getBigDecimal("taxRate"));
					// 金额
					entryModel.setDetailAmount(parser.getBigDecimal("detailAmount"));
					// 零税率标识 
					entryModel.setZeroTaxRateFlag((TMZeroTaxRateFlag)parser.getEnum(TMZeroTaxRateFlag.class, "zeroTaxRateFlag"));
					// 优惠政策标识
					entryModel.setDiscountType((TMDiscountType)parser.getEnum(TMDiscountType.class, "discountType"));
					// 优惠政策
					entryModel.setPreferentialPolicy(parser.getString("preferentialPolicy"));
					// 税收商品编码版本号
					entryModel.setVersionNo(parser.getString("versionNo"));
					// Entries are appended to the invoice's entry collection in the order of the
					// items array.
					invoice.getEntry().add(entryModel);
				}
			}
			
		} catch (Exception e) {
			// A failure on any item is logged and ends the loop, keeping the entries added so far.
			logger.error(e.getMessage(),e);
		}
		
	}

	@Override
	protected String addnew() {
		
		String id=null;
		
		try {
			// The model is inserted as a new record, and the string form of its primary key
			// becomes the returned id.
			IObjectPK pk =CommonSpecialInvoiceFactory.getLocalInstance(ctx).addnew(model);
			id=pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		
		// Returns null when the insert throws.
		return id;
	}

	@Override
	public String getBosType() {
		return PoolConstant.BOSTYPE_COMMONSPECIAL;
	}

}
