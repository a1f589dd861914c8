/*
 * Imports tax separation bills (invoice requests) from spreadsheet rows, and exports existing
 * bills back under the same column keys. transmit receives one block of rows. The first row builds
 * the header through transmitHead, which resolves company, currency, customer, billing details and
 * number. Every row, the first included, then becomes an entry through transmitEntry. The header
 * lives in the field info, shared by transmit, transmitHead and doNumber; submit saves it,
 * replacing a stored bill with the same number. isSameBlock decides which rows form one block by
 * comparing each row's number with the previous row, kept in firstData.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.app.DataImportUtils;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class MakeInvoiceReqDataImport extends IMBillImportBase {

	/**
	 * Header bill under construction for the current block. transmitHead replaces it on each
	 * block's first row, and doNumber reads its company and writes its number, so the company must
	 * be set before doNumber runs.
	 */
	private TaxSeparationInfo info = null;
	
	/**
	 * Resource bundle for import messages such as length limits, number errors and date errors.
	 */
	private static final String resClassName = "com.dornemex.eas.tm.im.app.IMImportResource";
	
	/**
	 * Controller used to read, save and delete tax separation bills; submit casts it to
	 * ITaxSeparation. A BOSException becomes a TaskExternalException that keeps the original as
	 * its cause.
	 */
	@Override
	protected ICoreBase getController(Context ctx)
			throws TaskExternalException {
		try {
			return TaxSeparationFactory.getLocalInstance(ctx);
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage(), e);
		}
	}

	/**
	 * Rows of one block are read from hsData by integer index 0 to size-1. k always equals i, so
	 * the header is built only on the first row. Entry sequence numbers start at 1: rows 0, 1, 2
	 * get seq 1, 2, 3. A failure in any row aborts the whole block.
	 */
	@Override
	public CoreBaseInfo transmit(Hashtable hsData, Context ctx)
			throws TaskExternalException {
			int k = 0;
			for(int i=0;i<hsData.size();i++){
				Hashtable lineData = (Hashtable)hsData.get(i);
				if(k == 0){
					try {
						info = transmitHead(lineData,ctx);
					} catch (BOSException e) {
						// Only the message and the cause of the checked exception are passed on,
						// not the exception itself.
						throw new TaskExternalException(e.getMessage(), e.getCause());
					} catch (EASBizException e) {
						throw new TaskExternalException(e.getMessage(), e.getCause());
					}
					// If no header comes back, the block yields no bill and no entries are read.
					if(info == null) return null;
				}
				TaxSeparationEntryInfo entryInfo = null;
				try {
					entryInfo = transmitEntry(lineData,ctx);
				} catch (EASBizException e) {
					throw new TaskExternalException(e.getMessage(), e.getCause());
				} catch (BOSException e) {
					throw new TaskExternalException(e.getMessage(), e.getCause());
				}
				entryInfo.setSeq(k+1);
				info.getEntries().add(entryInfo);
				k++;
			}
		return (CoreBaseInfo)info;
	}

	/**
	 * Builds a fresh header from the first row and stores it in the field info. The steps run in a
	 * fixed order: permission, company, date, currency, customer, billing details, and number
	 * last, because doNumber needs the company already set.
	 */
	private TaxSeparationInfo transmitHead(Hashtable lineData, Context ctx) throws TaskExternalException, BOSException, EASBizException {
		// Checks the new-bill permission for the company id held in the context under
		// CurCompanyId, before anything else is read.
		IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission((String)ctx.get("CurCompanyId"), "im_taxSeperation_new");
		info = new TaxSeparationInfo();
		info.setStatus(TaxSeparationStatusEnum.untreated);
		setCompany(ctx, lineData, info);
		// Null when the date column is blank.
		info.setBizDate(getDate(ctx, lineData, "FBizDate"));
		setCurrency(ctx,lineData,info);
		// True only when a customer number was given and found. A number that matches no customer
		// leaves the customer unset without error.
		boolean setCustTax = setCustomer(ctx,lineData,info);
		String recOrgName = getString(lineData,"FRecOrgName");
		// Any billing field filled in the row turns off the customer tax lookup, so row values win
		// and the four fields are not merged. Example: a row with only FTaxNumber keeps the
		// customer, writes that tax number, and leaves name, address and bank account empty.
		if(recOrgName != null && !recOrgName.isEmpty()){
			// Length is checked here before trimming, unlike tax number and address.
			if(recOrgName.length()>300)
				throw new TaskExternalException(DataImportUtils.getResource("com.dornemex.eas.basedata.master.cssp.CSSPResource",
                    "BillToCompantNameLen100", ctx ));
			info.setRecOrgName(recOrgName.trim());
			setCustTax = false;
		}
		String taxNumber = getString(lineData,"FTaxNumber");
		if(taxNumber != null && !taxNumber.isEmpty()){
			// The limit is 100 characters after trimming.
			if(taxNumber.trim().length()>100)
				throw new TaskExternalException(IMUtils.getString(resClassName,"TaxNumber_tooLong", ctx.getLocale() ));
			info.setTaxNumber(taxNumber.trim());
			setCustTax = false;
		}
		String address = getString(lineData,"FAddress");
		if(address != null && !address.isEmpty()){
			if(address.trim().length()>300)
				throw new TaskExternalException(IMUtils.getString(resClassName,"AddressTel_tooLong", ctx.getLocale() ));
			info.setAddress(address.trim());
			setCustTax = false;
		}
		String bankAccount = getString(lineData,"FBankAccount");
		if(bankAccount != null && !bankAccount.isEmpty()){
			if(bankAccount.trim().length()>300)
				throw new TaskExternalException(IMUtils.getString(resClassName,"BankAccount_tooLong", ctx.getLocale() ));
			// Stored untrimmed, although the length check uses the trimmed value.
			info.setBankAccount(bankAccount);
			setCustTax = false;
		}
		// 可能为空，使用开票信息中的税号
		if(setCustTax){
			Map params = new HashMap();
			params.put("customerId", info.getCustomer().getId().toString());
			params.put("invoiceType", "1");
			if (info.getCompany() != null) {
				params.put("companyId", info.getCompany().getId().toString());
			}
			Map ret = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);
			IObjectValue customerTaxInfo=(IObjectValue)ret.get("value");
			if(customerTaxInfo!=null){
				info.setRecOrgName((String) customerTaxInfo.get("recCompanyName"));
				info.setTaxNumber((String) customerTaxInfo.get("taxNumber"));
				info.setAddress((String) customerTaxInfo.get("addressTel"));
				info.setBankAccount((String) customerTaxInfo.get("bankAccount"));
			}
		}else if(info.getCustomer() == null && (info.getRecOrgName() == null || "".equals(info.getRecOrgName()))){
			throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","CustomerOrBillCompanyNotALLNULL", ctx.getLocale()));
		}
		info.setDescription(getString(lineData,"FDescription"));
		info.setSourceBillNumber(getString(lineData,"FSourceBillNumber"));
		// Marks the bill as coming from a spreadsheet import.
		info.setSourceSys(InvoiceSrcSystem.EXCEL.getAlias());
		// Runs last because it reads the company from info and may draw the number from a coding
		// rule applied to the header.
		doNumber(ctx,lineData);
		return info;
	}
	
	/**
	 * Resolves the product for an entry. Both columns must be present as tokens, since their data
	 * is read without null checks, and at least one must be non-empty. With a code, the product
	 * code is looked up by number with status 0. Its tax classification merge code is copied, and
	 * its name fills a blank row name. With only a name, no product code is set, and the tax
	 * classification must come from the row.
	 */
	private void doEntryMaterial(TaxSeparationEntryInfo entryInfo,Hashtable hsData,Context ctx)
			throws TaskExternalException {
		String productName = ((DataToken)hsData.get("FEntries_productName")).data.toString();
		String productNum = ((DataToken)hsData.get("FEntries$productCode_number")).data.toString();
		try {
			if(IMUtils.isEmpty(productName) && IMUtils.isEmpty(productNum)){
				throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ProductCodeNotExists", ctx.getLocale()));
			}else{
				entryInfo.setProductName(productName);
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				if(!IMUtils.isEmpty(productNum)){
					filter.getFilterItems().add(new FilterItemInfo("number",productNum,CompareType.EQUALS));
					filter.getFilterItems().add(new FilterItemInfo("status",0,CompareType.EQUALS));
					view.setFilter(filter);
					SelectorItemCollection sic = new SelectorItemCollection();
					sic.add(new SelectorItemInfo("*"));
					sic.add(new SelectorItemInfo("taxClassificationCode.*"));
					view.setSelector(sic);
					ProductCodeCollection collection = ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(view);
	    			// The first match is used; null means no product code with that number and
	    			// status.
	    			ProductCodeInfo productInfo = collection.get(0);
	    			// An unknown code is tolerated when a name was given; the entry then keeps the
	    			// name and a null product code.
	    			if(productInfo == null && IMUtils.isEmpty(productName)){
	    				throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ProductCodeNotExists", ctx.getLocale()));
	    			}else{
	    				entryInfo.setProductCode(productInfo);
	    				if(productInfo != null){
	    					// Works because the selector above also loads the tax classification
	    					// fields of the product code.
	    					entryInfo.setTaxClassificationCode(productInfo.getTaxClassificationCode().getMergeCode());
	    				}
	    				if(IMUtils.isEmpty(productName) && productInfo != null){
	    					entryInfo.setProductName(productInfo.getName());
	    				}
	    				
	    			}
				}
			}
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage());
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}
	
	
	/**
	 * Builds one entry from a row. Tax rate, tax, amount excluding tax and amount including tax
	 * are all required, and the two amounts must agree with the tax.
	 */
	private TaxSeparationEntryInfo transmitEntry(Hashtable lineData, Context ctx) throws TaskExternalException, EASBizException, BOSException {
		TaxSeparationEntryInfo entryInfo = new TaxSeparationEntryInfo();
    	doEntryMaterial(entryInfo,lineData,ctx);
		String specification = getString(lineData, "FEntries_specification");
		if (specification != null && !specification.equals(""))
			entryInfo.setSpecification(specification);
		setUnit(ctx,lineData,entryInfo);
		BigDecimal quantity = getBigDecimal(lineData, "FEntries_quantity",ctx);
		if (quantity != null) {
			entryInfo.setQuantity(quantity);
		} else {
			// Quantity and price only get defaults here. Quantity times price is never checked
			// against the amounts.
			entryInfo.setQuantity(new BigDecimal(0));
		}
		BigDecimal price = getBigDecimal(lineData, "FEntries_price",ctx);
		if (price != null) {
			entryInfo.setPrice(price);
		} else {
			entryInfo.setPrice(new BigDecimal("0.00"));
		}
		BigDecimal taxRate = getBigDecimal(lineData, "FEntries_taxRate",ctx);
		if (taxRate == null) {
			throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RateNotNull", ctx.getLocale()));
		} else {
			entryInfo.setTaxRate(taxRate);
		}
		BigDecimal tax = getBigDecimal(lineData, "FEntries_tax",ctx);
		if (tax == null) {
			throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TaxAmountNotNull", ctx.getLocale()));
		} else {
			entryInfo.setTax(tax);
		}
		BigDecimal amout = getBigDecimal(lineData, "FEntries_priceExcludingTax",ctx);
		if (amout == null) {
			throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "AmountNotNull", ctx.getLocale()));
		} else {
			entryInfo.setPriceExcludingTax(amout);
		}
		BigDecimal totalAmout = getBigDecimal(lineData, "FEntries_priceIncludingTax",ctx);
		if (totalAmout == null) {
			throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TotalAmountNotNull", ctx.getLocale()));
		} else {
			entryInfo.setPriceIncludingTax(totalAmout);
		}
		// compareTo ignores scale, so 13.00 + 100 against 113 passes, while 13 + 100 against
		// 113.01 fails; no rounding tolerance is allowed.
		if (tax.add(amout).compareTo(totalAmout) != 0) {
			throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "AmountAndTaxNotEqualTotalAmount", ctx.getLocale()));
		}
		// A code in the row overrides the one taken from the product code.
		String taxTypeNum = getString(lineData, "FEntries_taxClassificationCode");
		if (taxTypeNum != null && !taxTypeNum.equals("")) {
			// First tries the value as a merge code among items whose sumItem is "N".
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("mergeCode", taxTypeNum, CompareType.EQUALS));
			filter.getFilterItems().add(
					new FilterItemInfo("sumItem", "N", CompareType.EQUALS));
			ev.setFilter(filter);
			TaxClassificationCodeCollection taxClassCode;
			try {
				taxClassCode = TaxClassificationCodeFactory
						.getLocalInstance(ctx)
						.getTaxClassificationCodeCollection(ev);
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage());
			}
			// Fallback: treats the value as a plain number and then stores the match's merge code.
			// Either path therefore leaves a merge code on the entry.
			if (taxClassCode == null || taxClassCode.size() == 0) {
				filter = new FilterInfo();
				filter.getFilterItems().add(
						new FilterItemInfo("number", taxTypeNum, CompareType.EQUALS));
				filter.getFilterItems().add(
						new FilterItemInfo("sumItem", "N", CompareType.EQUALS));
				ev.setFilter(filter);
				try {
					taxClassCode = TaxClassificationCodeFactory
							.getLocalInstance(ctx)
							.getTaxClassificationCodeCollection(ev);
				} catch (BOSException e) {
					throw new TaskExternalException(e.getMessage());
				}
				if (taxClassCode == null || taxClassCode.size() == 0) {
					throw new TaskExternalException(IMUtils.getResource(
							"com.dornemex.eas.tm.im.app.IMImportResource",
							"TAXCLASS_ERROR", ctx));
				}
				// When several codes match, the first is used.
				TaxClassificationCodeInfo taxclassInfo = taxClassCode.get(0);
				taxTypeNum = taxclassInfo.getMergeCode();
			}
			entryInfo.setTaxClassificationCode(taxTypeNum);
		} else if (entryInfo.getTaxClassificationCode() == null) {
			throw new TaskExternalException(IMUtils.getResource(
					"com.dornemex.eas.tm.im.app.IMImportResource",
					"TAXCLASS_ERROR", ctx));
		}
		
		return entryInfo;
	}
	
	/**
	 * Name of the query whose rows exportTransmit turns into export lines.
	 */
	@Override
	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.im.app.TaxSeparationQuery";
	}
	
	/**
	 * Saves only TaxSeparationInfo values. When a bill with the same number exists, it is deleted
	 * by id before the new one is saved, so an update replaces the whole bill and its entries
	 * rather than merging. doNumber has already blocked reuse of a number whose bill has status
	 * "1".
	 */
	@Override
	public void submit(CoreBaseInfo coreBaseInfo, Context ctx)
			throws TaskExternalException {
		if(coreBaseInfo != null && coreBaseInfo instanceof TaxSeparationInfo){
            try {
                ITaxSeparation iTaxSeparation = (ITaxSeparation)getController(ctx );
            	TaxSeparationInfo info = (TaxSeparationInfo)coreBaseInfo;
            	// getNumber returns an empty map when no bill has this number.
            	Map<String, String> map = getNumber(ctx, info.getNumber());
            	if (map.size() > 0) {
            		iTaxSeparation.delete(new ObjectUuidPK(map.get("id")));
            		iTaxSeparation.save(info );
				}else{
					iTaxSeparation.save(info );
				}
            } catch (Exception ex) {
                throw new TaskExternalException(ex.getMessage(), ex.getCause());
            }
		}
	}

	/**
	 * Turns one query row into a line keyed by the same column names the import reads, so an
	 * exported file can be read back through transmit. Each result row carries header and entry
	 * fields together.
	 */
	@Override
	public Map exportTransmit(IRowSet rs, Context ctx)
			throws TaskExternalException {
		Hashtable result = new Hashtable();
		try {
						 //申请单基础信息
			putTable(result, "FNumber", rs.getString("number"));//单据编号
			putTable(result,"FBizDate", rs.getString("bizDate"));//业务日期
			putTable(result, "FCompany_number", rs.getString("company.number"));//融合公司
			putTable(result, "FCustomer_number", rs.getString("customer.number"));//客户
			putTable(result, "FStatus", rs.getString("status"));//状态
			putTable(result, "FSourceBillNumber", rs.getString("sourceBillNumber"));//原始单据号
						 //明细分录
			putTable(result, "FEntries$productCode_number", rs.getString("productCode.number"));//开票产品代码
			putTable(result, "FEntries_productName", rs.getString("entries.productName"));//开票产品名称
			putTable(result, "FEntries$measureUnit_number", rs.getString("measureUnit.number"));//计量单位
			putTable(result, "FEntries_specification", rs.getString("entries.specification"));//开票产品规格型号
			// Unit price keeps 8 decimal places and the money amounts keep 2, all rounded half up;
			// a tax of 12.345 exports as 12.35. Quantity and tax rate are exported unscaled.
			putTable(result, "FEntries_price", scaleHalfUp(rs.getBigDecimal("entries.price"), 8));//开票产品单价
			putTable(result, "FEntries_quantity", rs.getBigDecimal("entries.quantity"));//开票产品数量
			putTable(result, "FEntries_taxRate", rs.getBigDecimal("entries.taxRate"));//税率
			putTable(result, "FEntries_tax", scaleHalfUp(rs.getBigDecimal("entries.tax"), 2));//税额
			putTable(result, "FEntries_priceExcludingTax", scaleHalfUp(rs.getBigDecimal("entries.priceExcludingTax"), 2));//不含税金额
			putTable(result, "FEntries_priceIncludingTax", scaleHalfUp(rs.getBigDecimal("entries.priceIncludingTax"), 2));//含税额
			putTable(result, "FEntries_taxClassificationCode", rs.getString("entries.taxClassificationCode"));//税收分类编码
			putTable(result, "FDescription", rs.getString("description"));//摘要
			putTable(result, "FCurrency_number", rs.getString("currency.number"));//币别
			putTable(result, "FRecOrgName", rs.getString("recOrgName"));// 开票信息
			putTable(result, "FTaxNumber", rs.getString("taxNumber"));// 开票信息
			putTable(result, "FAddress", rs.getString("address"));// 开票信息
			putTable(result, "FBankAccount", rs.getString("bankAccount"));// 开票信息
		} catch (SQLException e) {
			throw new TaskExternalException(e.getMessage(), e);
		}
		
		return result;
	}
	
	private void putTable(Hashtable htable, Object key, Object value) {
		DataImportTools.putToHashtable(htable, key, value);
	}

	/**
	 * Null stays null, so empty columns do not fail the export.
	 */
	private BigDecimal scaleHalfUp(BigDecimal value, int scale) {
		return value == null ? null : value.setScale(scale, RoundingMode.HALF_UP);
	}
	
	@Override
	public int getSubmitType() {
		return 1;
	}

	/**
	 * 单据编号
	 * 
	 * @param ctx
	 * @param lineData
	 * @throws TaskExternalException
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void doNumber(Context ctx,Hashtable lineData) throws TaskExternalException,
			EASBizException, BOSException {
			// Raw FNumber value. In coding-rule mode it is cast to String, so the token data is
			// expected to be text.
			Object number = ((DataToken)lineData.get("FNumber")).data;
		boolean isNumberByRule = true;
		boolean isSupporNumberRule = IMUtils.getImportParam(ctx);
		// Coding-rule mode. A row number is kept only in update mode, and only when a bill with
		// that number already exists; a bill with status "1" then blocks the import. In every
		// other case the coding rule supplies the number, so a number typed in the row is
		// replaced.
		if(isSupporNumberRule){
			if (!StringUtils.isEmpty((String) number)
					&& isSltImportUpdate()) {
				Map<String, String> billMap = getNumber(ctx, number.toString().trim());
				if (billMap.size() > 0 && billMap.containsKey("status")) {
					String status = billMap.get("status").toString();
					if ("1".equals(status)) {
						throw new TaskExternalException(
								IMUtils.getString(
										"com.dornemex.eas.tm.im.MakeInvoiceResource",
										"NotImportUpdateForDone",
										ctx.getLocale()));

					}
					isNumberByRule = false;
				}
			}
			if (isNumberByRule) {
				String mainOrgId = null;
				IObjectValue mainOrg = info.getCompany();
				// Returning here also skips the trim and the assignment at the end of the method.
				if (mainOrg == null) {
					// 不设置单据编码时，后台自动给编码赋值为空
					return;
				}
				mainOrgId = mainOrg.getString("id");

				ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
						.getLocalInstance(ctx);
				// A coding rule must be defined for this bill and company; a number is then drawn
				// from it for the header.
				if (!iCodingRuleManager.isExist(info, mainOrgId)) {
					throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "NotNubmerRule", ctx.getLocale()));
				}
				number = iCodingRuleManager.getNumber(info, mainOrgId, "");
			}
		}else{
			// Manual mode: the row must carry a number.
			if (number == null || number.toString().trim().length() <= 0) {
				String str = IMUtils.getResource(resClassName,
						"NUMBER_IS_ISNULL", ctx);
				throw new TaskExternalException(str);
			}
			Map<String, String> billMap = getNumber(ctx, number.toString().trim());
			// Update mode accepts an existing number unless its status is "1"; an unused number
			// simply creates a new bill. Without update mode, any existing bill with the number is
			// an error, and the message starts with that number.
			if (isSltImportUpdate()) {
				if (billMap.containsKey("status")) {
					String status = billMap.get("status").toString();
					if ("1".equals(status)) {
						throw new TaskExternalException(
								IMUtils.getString(
										"com.dornemex.eas.tm.im.MakeInvoiceResource",
										"NotImportUpdateForDone",
										ctx.getLocale()));

					}
				}
			}else{
				if(billMap.size()>0){
					String str = IMUtils.getResource(resClassName,
							"EXIST_SAME_NUMBER", ctx);
					throw new TaskExternalException(number.toString().trim()+"  "+str);
				}
			}
		}
		// Reached in both modes unless the coding-rule branch returned early.
		info.setNumber(number.toString().trim());
	}

	/**
	 * Looks up bills by number with a bound parameter. The map holds "status" and "id" of the last
	 * row read, or is empty when none match; callers use its size as an existence test.
	 */
	private Map<String, String> getNumber(Context ctx, String number) throws EASBizException,
			BOSException {
		Map<String, String> billMap = new HashMap<String, String>();
		StringBuffer sb = new StringBuffer();
		sb.append(" select fid, fnumber, fstatus from T_IM_TaxSeparation where fnumber = ?");
        IRowSet rs = DbUtil.executeQuery(ctx,sb.toString(),new Object[]{number});
        try {
			while (rs.next()) {
				billMap.put("status", rs.getString("fstatus"));
				billMap.put("id", rs.getString("fid"));
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return billMap;
	}

	/**
	 * Only id and name are copied, from the first matching customer. Returns true when a customer
	 * was found and false when the number is blank or unknown; an unknown number is not an error
	 * here, and transmitHead decides later.
	 */
	private boolean setCustomer(Context ctx,Hashtable hsData,TaxSeparationInfo mkInvoiceReq) throws TaskExternalException{
		String customerNum = getString(hsData, "FCustomer_number");
		if(customerNum != null && customerNum.length() >0){
			CustomerInfo customerInfo = null;
			String sql = "select top 1 fid, fnumber, fname_l2 from T_BD_Customer where fnumber = ?";
			try {
				IRowSet rs = DbUtil.executeQuery(ctx,sql,new Object[]{customerNum});
				if (rs != null && rs.next()) {
					customerInfo = new CustomerInfo();
					customerInfo.setId(BOSUuid.read(rs.getString("fid")));
					customerInfo.setName(rs.getString("fname_l2"));
					mkInvoiceReq.setCustomer(customerInfo);
					return true;
				}else{
					return false;
				}
			} catch (Exception e) {
				throw new TaskExternalException(e.getMessage());
			}
		}else{
			return false;
		}		
	}
	
	/**
	 * FCompany_number must be present in the row. The company must exist and have fisbizunit "1".
	 * Both failures, like any query error, reach the caller as a TaskExternalException carrying
	 * the message. Only id and name are set on the header.
	 */
	private void setCompany(Context ctx,Hashtable hsData, TaxSeparationInfo mkInvoiceReq) throws TaskExternalException {
		CompanyOrgUnitInfo comOrgUnitInfo = null;
		String companyNum =((DataToken)hsData.get("FCompany_number")).data.toString();			
		String sql = "select top 1 fid, fnumber, fname_l2, fisbizunit from T_ORG_COMPANY where fnumber = ?";
		try {
			IRowSet rs = DbUtil.executeQuery(ctx,sql,new Object[]{companyNum});
			if (rs != null && rs.next()) {
				if(!rs.getString("fisbizunit").equals("1"))
					throw new IMException(IMException.NOTBIZCOMPANY);
				comOrgUnitInfo = new CompanyOrgUnitInfo();
				comOrgUnitInfo.setId(BOSUuid.read(rs.getString("fid")));
				comOrgUnitInfo.setName(rs.getString("fname_l2"));
			}else{
				throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "CompanyNotExists", ctx.getLocale()));
			}
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage(), e);
		}
		mkInvoiceReq.setCompany(comOrgUnitInfo);
	}
	
	/**
	 * A number that matches no currency leaves the header currency null without error, but the
	 * token itself must be present. The local variable info here shadows the header field.
	 */
	private void setCurrency(Context ctx,Hashtable hsData, TaxSeparationInfo mkInvoiceReq) throws TaskExternalException {
		CurrencyInfo info = null;
		String number =((DataToken)hsData.get("FCurrency_number")).data.toString();		
		String sql = "select top 1 fid, fnumber, fname_l2 from T_BD_CURRENCY where fnumber = ?";
		try {
			IRowSet rs = DbUtil.executeQuery(ctx,sql,new Object[]{number});
			if (rs != null && rs.next()) {
				info = new CurrencyInfo();
				info.setId(BOSUuid.read(rs.getString("fid")));
				info.setName(rs.getString("fname_l2"));
			}
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage(), e);
		}
		mkInvoiceReq.setCurrency(info);
	}
	
	/**
	 * Parses with the pattern yyyy-MM-dd: blank data gives null, and an unparsable value gives
	 * DATE_ERROR. The token must exist. SimpleDateFormat is lenient by default, so an out-of-range
	 * day or month rolls over instead of failing.
	 */
	private Date getDate(Context ctx, Hashtable hsData,String fieldName)
			throws TaskExternalException {
		Date date = null;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Object o = ((DataToken)hsData.get(fieldName)).data;
		if (o != null && o.toString().length() > 0) {
			try {
				o = df.parse(o.toString());
			} catch (ParseException pex) {
				throw new TaskExternalException(IMUtils.getResource(
						"com.dornemex.eas.tm.im.app.IMImportResource",
						"DATE_ERROR", ctx));
			}
		}
		// Only a parsed Date is returned; any other value becomes null.
		if (o != null && o instanceof java.util.Date) {
			date = (Date) o;
		}
		return date;
	}

	/**
	 * A blank column leaves the measure unit null, but a unit number that is not found gives
	 * UNIT_ERROR.
	 */
	private void setUnit(Context ctx,Hashtable hsData, TaxSeparationEntryInfo entryInfo) throws TaskExternalException {
		MeasureUnitInfo unitInfo = null;
		String unit = getString(hsData, "FEntries$measureUnit_number");
		String sql = "select top 1 fid, fname_l2, fnumber from T_BD_MEASUREUNIT where fnumber = ?";
		if (unit != null && unit.length() > 0) {
			try {
				IRowSet rs = DbUtil.executeQuery(ctx,sql,new Object[]{unit});
				if (rs.next()) {
					unitInfo = new MeasureUnitInfo();
					unitInfo.setId(BOSUuid.read(rs.getString("fid")));
					unitInfo.setName(rs.getString("fname_l2"));
					unitInfo.setNumber(unit);
				}else{
					throw new TaskExternalException(IMUtils.getResource(
							"com.dornemex.eas.tm.im.app.IMImportResource",
							"UNIT_ERROR", ctx));
				}
			} catch (Exception e) {
				throw new TaskExternalException(e.getMessage());
			}
		}
		entryInfo.setMeasureUnit(unitInfo);
	}
	
	/**
	 * Reads a number column; blank gives null. ASCII and full-width commas are removed first, and
	 * the rest must be an optional minus, digits and an optional fraction. "1,234.50" becomes
	 * 1234.50; "+5", ".5" and "1e3" are rejected with BigDecimalDataError; "," alone strips to
	 * empty and gives null.
	 */
	protected BigDecimal getBigDecimal(Hashtable hsData, String key,Context ctx)
			throws TaskExternalException {
		String data = getString(hsData, key);
		if(StringUtils.isEmpty(data))
			return null;
		data = data.replaceAll("[，,]","");
		String reg = "(^-?\\d+(\\.\\d+)?$)";
		if (data != null && data.length() > 0) {
			if (data.matches(reg))
				return new BigDecimal(data);
			else
				throw new TaskExternalException(IMUtils.getString(
						"com.dornemex.eas.tm.im.MakeInvoiceResource", "BigDecimalDataError",
						ctx.getLocale()));
		} else {
			return null;
		}
	}
	
	/**
	 * Decides whether currentData belongs to the same bill as the row before it. After the first
	 * call, the reference is the row kept in the field firstData, not the argument, and each call
	 * stores the current row for the next one. Rows match only when both numbers are non-empty and
	 * equal by DataToken.equals. A blank number always starts a new bill.
	 */
	public boolean isSameBlock(Hashtable firstData, Hashtable currentData) {
		// Returning here leaves the stored previous row unchanged.
		if (firstData == null || currentData == null) {
			return false;
		}
		DataToken firstNumber = (DataToken) (firstData.get(getMainField()));
  		if (this.firstData != null) {
			firstNumber = (DataToken)(this.firstData.get(getMainField()));
		}
		DataToken currentNumber = (DataToken) (currentData.get(getMainField()));
		this.firstData = currentData;
		if (firstNumber == null || currentNumber == null
				|| firstNumber.data == null || "".equals(firstNumber.data)
				|| currentNumber.data == null || "".equals(currentNumber.data)) {// 编码为空，则认为不同单据
			return false;
		}
		if (firstNumber.equals(currentNumber)) {
			return true;
		}
		return false;
	}
	/**
	 * Previous row seen by isSameBlock; null until its first call with two non-null rows.
	 */
	private Hashtable firstData = null;
}
