/*
 * Refreshes a stored income invoice with the result of an invoice check. The invoice is loaded by
 * the "billid" parameter, header fields are copied onto it from the "data" object inside the
 * "retInfo" JSON, and its check status is set to passed. If the reported invoice type maps to no
 * PayInvoiceTypeEnum value, parse returns null. Otherwise it may rebuild the line entries from the
 * "items" array and returns a one-element collection holding the updated invoice, which this code
 * does not save. getStringValue, getIncomeStatusEnum and getInvoiceType are inherited from the
 * parent parser.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.TMCheckStatus;
import com.dornemex.eas.tm.common.utils.TMJsonParser;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import org.apache.log4j.Logger;

public class CheckInvoiceParser extends AbstractIncomeInvoiceParser
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.msg.parser.CheckInvoiceParser");
	
	@Override
	public IncomeInvoiceCollection parse(Context ctx, Map params) throws BOSException, EASBizException, JSONException
	{
		String billid = (String) params.get("billid");
		String orgid = (String) params.get("orgid");
		String retInfo = (String) params.get("retInfo");
		
		// billid must be a valid BOS id string, because it is turned directly into the primary key
		// used for the lookup.
		IncomeInvoiceInfo info = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceInfo(new ObjectUuidPK(billid));
		
		//封装票据信息
		String data = new JSONObject(retInfo).get("data").toString();
		// The nested "data" value is read as text and then parsed again into an object. The same
		// text is parsed once more later to read the "items" array.
		JSONObject jsonData = new JSONObject(data);
		String serialNo = getStringValue(jsonData, "serialNo");
		info.setSerialNo(serialNo);
		String invoiceCode = getStringValue(jsonData, "invoiceCode");
		info.setInvoiceCode(invoiceCode);
		String invoiceNo = getStringValue(jsonData, "invoiceNo");
		info.setInvoiceNumber(invoiceNo);
		// The invoice object is changed from this point on, even when a later step throws or the
		// method returns null.
		info.setCheckStatus(TMCheckStatus.PASS);
		String invoiceDate = getStringValue(jsonData, "invoiceDate");
		// invoiceDate must be eight digits in year, month, day order. A parse failure is wrapped
		// in a BOSException, so the whole parse fails.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try
		{
			info.setBizDate(sdf.parse(invoiceDate));
		}
		catch (ParseException e)
		{
			throw new BOSException(e);
		}
		String checkCode = getStringValue(jsonData, "checkCode");
		info.setCheckCode(checkCode);
		String salerName = getStringValue(jsonData, "salerName");
		info.setBillingCompany(salerName);
		String salerTaxNo = getStringValue(jsonData, "salerTaxNo");
		info.setTaxNumber(salerTaxNo);
		String salerAddressPhone = getStringValue(jsonData, "salerAddressPhone");
		info.setContact(salerAddressPhone);
		String salerAccount = getStringValue(jsonData, "salerAccount");
		info.setBankInformation(salerAccount);
		String buyerName = getStringValue(jsonData, "buyerName");
		info.setBuyerName(buyerName);
		String buyerTaxNo = getStringValue(jsonData, "buyerTaxNo");
		info.setBuyerTaxNo(buyerTaxNo);
		String buyerAddressPhone = getStringValue(jsonData, "buyerAddressPhone");
		info.setBuyerAddressPhone(buyerAddressPhone);
		String buyerAccount = getStringValue(jsonData, "buyerAccount");
		info.setBuyerAccount(buyerAccount);
		String amount = getStringValue(jsonData, "amount");
		// A missing or blank amount becomes zero instead of failing, and the tax and total amounts
		// below follow the same rule. A non-numeric value still makes the BigDecimal constructor
		// throw.
		if(amount != null && !"".equals(amount.trim()))
		{
			info.setAmount(new BigDecimal(amount));
		}
		else
		{
			info.setAmount(BigDecimal.ZERO);
		}
		String headTaxAmount = getStringValue(jsonData, "taxAmount");
		if(headTaxAmount != null && !"".equals(headTaxAmount.trim()))
		{
			info.setTax(new BigDecimal(headTaxAmount));
		}
		else
		{
			info.setTax(BigDecimal.ZERO);
		}
		String totalAmount = getStringValue(jsonData, "totalAmount");
		if(totalAmount != null && !"".equals(totalAmount.trim()))
		{
			info.setAmountTax(new BigDecimal(totalAmount));
		}
		else
		{
			info.setAmountTax(BigDecimal.ZERO);
		}
		String remark = TMJsonParser.handleDescription(getStringValue(jsonData, "remark"));
		info.setDescription(remark);
		String machineNo = getStringValue(jsonData, "machineNo");
		info.setMachineNo(machineNo);
		//获取发票状态
	
		String cancelMark = getStringValue(jsonData, "cancelMark");
		// A cancel mark of "Y" takes precedence over invoiceStatus. When the reported status maps
		// to no enum value, the invoice keeps the status it already had.
		if(cancelMark != null && "Y".equals(cancelMark.trim()))
		{
			info.setStatus(IncomeStatusEnum.CANCEL);
		}
		else
		{
			String status = jsonData.getString("invoiceStatus");
			IncomeStatusEnum statusEnum = getIncomeStatusEnum(status);
			
			if(statusEnum != null)
			{
				info.setStatus(statusEnum);
			}
		}
		
		
		String proxyMark = getStringValue(jsonData, "proxyMark");
		// Only the exact value "1" (after trimming) sets the issue flag. Any other value, or a
		// missing one, clears it.
		if(proxyMark != null && "1".equals(proxyMark.trim()))
		{
			info.setIsIssue(true);
		}
		else
		{
			info.setIsIssue(false);
		}
		
	
		// downloadUrl is preferred over snapshotUrl. When neither is present and non-empty, the
		// stored PDF URL is left unchanged.
		if(jsonData.has("downloadUrl") && !StringUtils.isEmpty(jsonData.getString("downloadUrl"))){
			info.setPdfUrl(jsonData.getString("downloadUrl"));
		}else if(jsonData.has("snapshotUrl") && !StringUtils.isEmpty(jsonData.getString("snapshotUrl"))){
			info.setPdfUrl(jsonData.getString("snapshotUrl"));
		}
		
		
		String invoiceType = getStringValue(jsonData, "invoiceType");
		PayInvoiceTypeEnum invoiceTypeEnum = getInvoiceType(invoiceType);
		// For an unrecognised type, the drawer, reviewer, payee and entries are never touched, and
		// the caller receives null rather than an empty collection.
		if(invoiceTypeEnum == null)
		{
			logger.debug("Ignore! not vat invoice,type : " + invoiceType);
			return null;
		}
		
		String drawer = getStringValue(jsonData, "drawer");
		info.setDrawer(drawer);
		String reviewer = getStringValue(jsonData, "reviewer");
		info.setReviewer(reviewer);
		String payee = getStringValue(jsonData, "payee");
		info.setPayee(payee);
		
		
		boolean needUpdateEntry = false;
		
		//下载来源且已有分录时无需更新分录
		if(info.getResourceType() == InvResourceType.INV_DOWNLOAD && info.getEntries().size() >0){
			needUpdateEntry = false;
		}else{
			needUpdateEntry = true;
		}
		
		if(needUpdateEntry)
		{
			IncomeInvoiceEntryCollection entryColl = new IncomeInvoiceEntryCollection();
			IncomeInvoiceEntryInfo entry = null;
			JSONArray items = new JSONObject(data).getJSONArray("items");
			for(int i = 0;i < items.length();i++)
			{
				JSONObject item = items.getJSONObject(i);
				// transformString turns null, empty or "null" values into "0". For example, a
				// unitPrice of "" becomes a price of zero rather than an exception.
				BigDecimal unitPrice = new BigDecimal(transformString(item.getString("unitPrice")));
				BigDecimal taxRate = BigDecimal.ZERO;
				try{
					// A rate such as "13%" is split on the percent sign to give 13. If that
					// conversion fails, the error is logged and the rate stays zero, so the line
					// is still built.
					taxRate = new BigDecimal(transformString(item.getString("taxRate").split("%")[0]));
				}catch (Exception e){
					logger.error(e.getMessage(), e);
				}
				String unit = item.getString("unit");
				BigDecimal num = new BigDecimal(transformString(item.getString("num")));
				BigDecimal detailAmount = new BigDecimal(transformString(item.getString("detailAmount")));
				String specModel = item.getString("specModel");
				BigDecimal taxAmount = new BigDecimal(transformString(item.getString("taxAmount")));
				String goodsName = item.getString("goodsName");
				String goodsCode = item.getString("goodsCode");
		
				entry = new IncomeInvoiceEntryInfo();
				entry.setTaxClassificationNumber(goodsCode);
				// Each line runs its own query for the classification whose mergeCode equals
				// goodsCode. The first match is used, and when there is no match the
				// classification is left empty.
				if(entry.getTaxClassificationNumber() != null){
					EntityViewInfo taxClassView = new EntityViewInfo();
					FilterInfo taxClassFilter = new FilterInfo();
					taxClassFilter.getFilterItems().add(new FilterItemInfo("mergeCode",entry.getTaxClassificationNumber(),CompareType.EQUALS));
					taxClassView.setFilter(taxClassFilter);
					TaxClassificationCodeCollection taxClassColl =  TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(taxClassView);
					if(taxClassColl != null && taxClassColl.size() > 0){
						TaxClassificationCodeInfo taxClassInfo = taxClassColl.get(0);
						entry.setTaxClassificationCode(taxClassInfo);
					}
				}
				
				
				entry.setTaxExcluded(unitPrice.setScale(10, BigDecimal.ROUND_HALF_UP));
				// Dividing by 100 always terminates, so it cannot throw. For example, 13 becomes
				// 0.13 and is stored at scale 4 as 0.1300.
				entry.setTaxRate(taxRate.divide(new BigDecimal(100)).setScale(4,BigDecimal.ROUND_HALF_UP));
				entry.setUnitName(unit);
				entry.setQuantity(num);
				entry.setMoney(detailAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
				entry.setSpecs(specModel);
				entry.setTaxAmt(taxAmount.setScale(2,BigDecimal.ROUND_HALF_UP));
				entry.setProductName(goodsName);
				entry.setIncomeInvoice(info);
				entry.setId(BOSUuid.create("5966C535"));
				
				// The total is built from the unrounded detail and tax amounts, e.g. 100.00 +
				// 13.00 = 113.00. The tax price below is then derived from this total.
				BigDecimal taxTotal = taxAmount.add(detailAmount);
				entry.setTaxTotal(taxTotal.setScale(2,BigDecimal.ROUND_HALF_UP));
				if(num.compareTo(BigDecimal.ZERO) != 0)
				{
					// The quotient is computed directly to 10 places with ROUND_HALF_UP. For
					// example, 113.00 / 3 gives 37.6666666667. When the quantity is zero, the tax
					// price is zero instead.
					entry.setTaxPrice(taxTotal.divide(num, 10, BigDecimal.ROUND_HALF_UP));
				}
				else
				{
					entry.setTaxPrice(BigDecimal.ZERO);
				}
				entryColl.add(entry);
			}
			// Existing entries are discarded completely and replaced by the newly built lines, not
			// merged with them.
			info.getEntries().clear();
			info.getEntries().addCollection(entryColl);
		}
		IncomeInvoiceCollection invoiceColl = new IncomeInvoiceCollection();
		invoiceColl.add(info);
		return invoiceColl;
	}
	
	/**
	 * Supplies a numeric fallback for item values before they reach the BigDecimal constructor.
	 * Only null, the empty string and the literal "null" become "0"; any other text, including
	 * whitespace, is returned unchanged.
	 */
	private String transformString(String str)
	{
		if(str == null || str.length() <= 0 || "null".equals(str))
		{
			return "0";
		}
		return str;
	}
	

}
