/*
 * Maps rows of a data-import task onto toll invoices and back. On import, transmit lets the base
 * class produce the head and parseHead fills the invoice-level fields. parseEntry then builds one
 * entry per row, with getEntryInfo choosing a fresh or stored entry by task mode, and transmit
 * merges that entry into the head's entries by seq. Before saving, beforeSubmit runs recalculate,
 * which derives missing amounts and checks that detail plus tax equals the amount. On export,
 * exportTransmit turns a query row back into the same keys, with the tax rate scaled back to a
 * percentage.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 过路通行费发票导入
 */
public class TollInvoiceDataImport extends CheckInvoiceBaseImport {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.common.TollInvoiceDataImport");
	
	@Override
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		try {
			return TollInvoiceFactory.getLocalInstance(ctx);
		} catch (BOSException bex) {
			logger.error(bex.getMessage(), bex);
			throw new TaskExternalException("", bex);
		}
	}
	
	@Override
	public CoreBaseInfo transmit(Map hsData, Context ctx) throws TaskExternalException {
		// The base class supplies the head that this row writes into. parseHead runs on every
		// call, so invoice-level fields are written to the head again for each row.
		TollInvoiceInfo head = (TollInvoiceInfo)super.transmit(hsData, ctx);
		parseHead(hsData, ctx, head);
		TollInvoiceEntryInfo entry = parseEntry(hsData, ctx, head);
		TollInvoiceEntryCollection coll = head.getEntry();
		int collSize = coll.size();
		if(coll.size() > 0){
			boolean found = false;
			for(int i = 0; i < collSize; i++){
				TollInvoiceEntryInfo entryInfo = coll.get(i);
				// An entry whose seq matches an existing row replaces that row in place. An entry
				// with no match is appended after the whole scan.
				if(entryInfo.getSeq() == entry.getSeq()){
					coll.set(i, entry);
					found = true;
					break;
				}
			}
			if(!found){
				coll.add(entry);
			}
		}else{
			coll.add(entry);
		}
		return head;
	}
	
	private TollInvoiceEntryInfo parseEntry(Map hsData, Context ctx, TollInvoiceInfo head) throws TaskExternalException {
		// The task mode must be present as a context parameter, or unboxing fails. Only modes 8,
		// 16 and 128 change how getEntryInfo obtains the entry.
		Integer datataskMode = (Integer)this.getContextParameter().get("DATATASKMODE");
		int mode = datataskMode.intValue(); //1 ADD，2 DELETE，4 UPDATE，8 INSERT,16CUSTADD,128CUSTUPDATE

		// The seq token is read directly, so every row must carry FEntry_seq. In modes 16 and 128
		// it also selects which stored entry gets updated.
		String FEntrySeq = ((DataToken) hsData.get("FEntry_seq")).data.toString();//分录顺号
		TollInvoiceEntryInfo entry = this.getEntryInfo(ctx, mode, head, FEntrySeq);

		String goodsName = getString(hsData,"FEntry_goodsName"); //货物名称
		entry.setGoodsName(goodsName); 
		
		entry.setVehPlate(getString(hsData,"FEntry_vehPlate")); //车牌号码
		
		entry.setSpecModel(getString(hsData,"FEntry_specModel")); //规格型号
		
		String startDate = getString(hsData,"FEntry_startDate");//开始日期
		// Dates are optional: an empty string leaves the entry's date unset.
		if(!startDate.isEmpty()){
			Timestamp timestamp = getTimestamp(startDate);
			entry.setStartDate(timestamp);
		}
		
		String endDate = getString(hsData,"FEntry_endDate");//截止日期
		if(!endDate.isEmpty()){
			Timestamp timestamp = getTimestamp(endDate);
			entry.setEndDate(timestamp);
		}
		entry.setTaxAmount(getBigDecimal(ctx, hsData, "FEntry_taxAmount"));
		
		String taxRate = getString(hsData,"FEntry_taxRate");//税率
		// The rate arrives as a percentage and is required. Values from 0 up to, but not
		// including, 100 are stored as a fraction (13 becomes 0.13). 100, anything above it and
		// negative values are rejected.
		if(taxRate!=null&&taxRate.length()>0){
			BigDecimal decimalRate = getBigDecimal(ctx, hsData, "FEntry_taxRate");
			if(decimalRate.compareTo(new BigDecimal(0))>-1&&decimalRate.compareTo(new BigDecimal(100))<0)
				entry.setTaxRate(decimalRate.divide(new BigDecimal(100)));//税率
			else 
				throw new TaskExternalException(getResource(ctx,"TaxRateNotValid"));
		}else{
			throw new TaskExternalException(getResource(ctx,"TaxRateNotNull"));
		}
		
		
		entry.setDetailAmount(getBigDecimal(ctx, hsData, "FEntry_detailAmount"));//单详金额
		String amount = getString(hsData,"FEntry_amount");//金额
		// Amount is required. Detail and tax amounts are not checked here; recalculate fills them
		// in when they are null.
		if(StringUtils.isEmpty(amount)){
			throw new TaskExternalException(getResource(ctx,"AmountNotNull"));
		}
		entry.setAmount(getBigDecimal(ctx, hsData, "FEntry_amount"));
		
		String tccNum = getString(hsData,"FEntry_taxClassificationCode");//货物或服务简码
		// The code must be non-empty and must match a non-summary row in the tax classification
		// table, or the row is rejected.
		if(StringUtils.isEmpty(tccNum)){
			throw new TaskExternalException(getResource(ctx,"TccNotNull"));
		}
		entry.setTaxClassificationCode(getTaxClassificationCode(ctx,tccNum));

		// Every imported entry is marked as a normal row, never as a discount row.
		entry.setDiscountType(TMDiscountType.NORMALROW);//折扣行性质 : 默认正常行
		
		return entry;
	}

	/**
	 * Chooses the entry object that a row writes into. INSERT (8) numbers a new entry after the
	 * head's current entries: a head with 3 entries gives seq 4. CUSTADD (16) and CUSTUPDATE (128)
	 * reuse the stored entry with the same parent and seq when one exists; otherwise they create
	 * one with the file's seq. Any other mode returns a blank entry with no seq set.
	 */
	private TollInvoiceEntryInfo getEntryInfo(Context ctx, int mode, TollInvoiceInfo head, String FSeq) throws TaskExternalException {
		TollInvoiceEntryInfo info = new TollInvoiceEntryInfo();
		switch(mode){
		case 8://INSERT
			info.setSeq(head.getEntry().size() + 1);
			return info;
		case 16://CUSTADD
		case 128://CUSTUPDATE
			String headId = head.getId()==null?null:head.getId().toString();
			// With no seq in the file a blank entry is returned; with no saved head there is
			// nothing to look up, so the new entry takes the file's seq.
			if(StringUtils.isEmpty(FSeq)) return info;
			try {
				ITollInvoiceEntry iTollInvoiceEntry = TollInvoiceEntryFactory.getLocalInstance(ctx);
				// Single quotes in the seq are doubled before it is embedded in the filter string.
				// The parent filter uses the saved head's id.
				TollInvoiceEntryCollection coll = headId == null ? null : iTollInvoiceEntry.getTollInvoiceEntryCollection("where parent.id = '" + headId +"' and seq = '"+FSeq.replace("'", "''")+"'") ;
				// If several stored entries share the seq, only the first is used.
				if(coll != null && coll.size()>0){
					info = coll.get(0);
				}else{
					// A non-numeric seq fails here. Like any lookup failure, it surfaces as a
					// TaskExternalException that carries only the message.
					info.setSeq(Integer.valueOf(FSeq));
				}
			} catch (Exception ex) {
				throw new TaskExternalException(ex.getMessage());
			} 
			return info;
		default:return new TollInvoiceEntryInfo();
		}
	}
	
	/**
	 * Checks that the code exists as a merge code in a row not flagged as a summary item, then
	 * returns the code unchanged. The query result is only tested for presence; FNumber is never
	 * read.
	 */
	private String getTaxClassificationCode(Context ctx, String tccNum)
			throws TaskExternalException {
		String realTccNum = null;
		try {			
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT FNumber FROM T_IM_TaxClassificationCode ");
			sql.append(" WHERE FMergeCode = ? ");
			sql.append(" AND FSumItem='N'");//非合计项目
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { tccNum });
			while (rs.next()) {
				realTccNum = tccNum;
			}
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}

		// When no row matches, realTccNum stays null, and the failure is reported with the
		// TccNotExist resource.
		if (StringUtils.isEmpty(realTccNum)) {
			throw new TaskExternalException(getResource(ctx,"TccNotExist"));
		}
		return tccNum;
	}
	
	/**
	 * Reverses the import mapping: copies one query row into a table keyed by the same import
	 * column names, converting stored codes into enum objects.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
		Hashtable result = new Hashtable();
        try {
            DataImportTools.putToHashtable(result, "FInvoiceDate", rs.getString("invoiceDate"));//开票日期 
            DataImportTools.putToHashtable(result, "FInvoiceCode", rs.getString("invoiceCode"));//发票代码
            DataImportTools.putToHashtable(result, "FInvoiceNo", rs.getString("invoiceNo"));//发票号码
            DataImportTools.putToHashtable(result, "FInvoiceStatus", TMInvoiceStatus.getEnum(rs.getString("invoiceStatus")));//发票状态
            DataImportTools.putToHashtable(result, "FSalerName", rs.getString("salerName"));//销售方名称
            DataImportTools.putToHashtable(result, "FSalerTaxNo", rs.getString("salerTaxNo"));//销售方纳税人识别号
            CurrentAccountType currentAccountType = CurrentAccountType.getEnum(rs.getString("currentAccountType"));
            DataImportTools.putToHashtable(result, "FCurrentAccountType", currentAccountType);//往来账户类型
            DataImportTools.putToHashtable(result, "FCurrAcctSupplier_number", rs.getString("currAcctSupplier.number"));//收款单位（供应商）
            DataImportTools.putToHashtable(result, "FProject_number", rs.getString("project.number"));//项目
            DataImportTools.putToHashtable(result, "FInvoiceAmount", rs.getString("invoiceAmount"));//合计金额
            DataImportTools.putToHashtable(result, "FTotalTaxAmount", rs.getString("totalTaxAmount"));//合计税额
            DataImportTools.putToHashtable(result, "FTotalAmount", rs.getString("totalAmount"));//价税合计
            DataImportTools.putToHashtable(result, "FCheckAbs_checkState", CheckStateEnum.getEnum(rs.getString("checkAbs.checkState")));//发票勾选认证结果
            DataImportTools.putToHashtable(result, "FCheckAbs_checkTime", rs.getString("checkAbs.checkTime"));//发票认证日期
            DataImportTools.putToHashtable(result, "FCheckAbs$checkUser_number", rs.getString("checkUser.number"));//发票认证操作人
            DataImportTools.putToHashtable(result, "FCheckAbs_checkPurpose", CheckPurposeEnum.getEnum(rs.getString("checkAbs.checkPurpose")));//勾选读取目的
            DataImportTools.putToHashtable(result, "FCheckAbs_notDeductibleType", NotDeductibleTypeEnum.getEnum(rs.getString("checkAbs.notDeductibleType")));//不可抵扣类型
            DataImportTools.putToHashtable(result, "FCheckAbs_checkWay", CheckWayEnum.getEnum(rs.getString("checkAbs.checkWay")));//提交勾选方式
            DataImportTools.putToHashtable(result, "FCheckAbs$taxPeriod_number", rs.getString("taxPeriod.number"));//税款所属期
            DataImportTools.putToHashtable(result, "FCheckAbs_confirmState", ConfirmStateEnum.getEnum(rs.getString("checkAbs.confirmState")));//勾稽状态
            DataImportTools.putToHashtable(result, "FCheckAbs_confirmTime", rs.getString("checkAbs.confirmTime"));//发票勾稽日期
            DataImportTools.putToHashtable(result, "FCheckAbs$confirmUser_number", rs.getString("confirmUser.number"));//发票勾稽操作人
            DataImportTools.putToHashtable(result, "FCompany_number", rs.getString("company.number"));//公司
            DataImportTools.putToHashtable(result, "FRemark", rs.getString("remark"));//摘要
            DataImportTools.putToHashtable(result, "FBuyerTaxNo", rs.getString("buyerTaxNo"));//购方纳税人识别号
            DataImportTools.putToHashtable(result, "FSalerAddressPhone", rs.getString("salerAddressPhone"));//销售方地址电话
            DataImportTools.putToHashtable(result, "FSalerAccount", rs.getString("salerAccount"));//销售方开户行及账号
            //分录
            DataImportTools.putToHashtable(result, "FEntry_goodsName", rs.getString("entry.goodsName"));//货物名称
            DataImportTools.putToHashtable(result, "FEntry_vehPlate", rs.getString("entry.vehPlate"));//车牌号码
            DataImportTools.putToHashtable(result, "FEntry_specModel", rs.getString("entry.specModel"));//规格型号
            DataImportTools.putToHashtable(result, "FEntry_startDate", rs.getString("entry.startDate"));//开始日期
            DataImportTools.putToHashtable(result, "FEntry_endDate", rs.getString("entry.endDate"));//截止日期
            // The tax rate is stored as a fraction and exported as a percentage (0.13 becomes 13),
            // matching the division on import. A null rate leaves the key out.
            if(rs.getBigDecimal("entry.taxRate")!=null)
            DataImportTools.putToHashtable(result, "FEntry_taxRate", rs.getBigDecimal("entry.taxRate").multiply(new BigDecimal(100)));//税率
            DataImportTools.putToHashtable(result, "FEntry_seq", rs.getString("entry.seq"));//分录顺号
            DataImportTools.putToHashtable(result, "FEntry_taxAmount", rs.getString("entry.taxAmount"));//税额
            DataImportTools.putToHashtable(result, "FEntry_detailAmount", rs.getString("entry.detailAmount"));//单详金额
            DataImportTools.putToHashtable(result, "FEntry_amount", rs.getString("entry.amount"));//金额
            DataImportTools.putToHashtable(result, "FEntry_taxClassificationCode", rs.getString("entry.taxClassificationCode"));//货物或服务简码
            DataImportTools.putToHashtable(result, "FEntry_seq", rs.getString("entry.seq")); //分录顺号
        } catch (Exception e) {
            // Any read failure aborts the export row, passing on only the exception's message.
            throw new TaskExternalException(e.getMessage());
        }
        return result;
	}
	
	/**
	 * Lets the base class fill the common head fields, then sets the invoice type and the
	 * toll-specific totals, buyer fields and seller fields. The invoice type goes to the object
	 * returned by the base call, while the other fields go to the passed head, which is what this
	 * method returns.
	 */
	private TollInvoiceInfo parseHead(Map hsData, Context ctx, TollInvoiceInfo head) throws TaskExternalException {
		TollInvoiceInfo info = (TollInvoiceInfo)super.parseHead(hsData, ctx, head);
		info.setInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
		
		//合计金额
		head.setInvoiceAmount(this.getBigDecimal(ctx, hsData, "FInvoiceAmount"));
		//合计税额
		head.setTotalTaxAmount(this.getBigDecimal(ctx, hsData, "FTotalTaxAmount"));
		//价税合计
		head.setTotalAmount(this.getBigDecimal(ctx, hsData, "FTotalAmount"));
		
		//购方名称
		head.setBuyerName(this.getString(hsData, "FBuyerName"));
		//购方纳税人识别号
		String buyerTaxNo = this.getString(hsData, "FBuyerTaxNo");
		// A blank buyer tax number keeps whatever value the head already holds.
		if(null != buyerTaxNo && buyerTaxNo.length() > 0){
			head.setBuyerTaxNo(buyerTaxNo);
		}
		//销售方地址电话
		head.setSalerAddressPhone(((DataToken) hsData.get("FSalerAddressPhone")).data.toString());
		//销售方开户行及账号
		head.setSalerAccount(((DataToken) hsData.get("FSalerAccount")).data.toString());

		return head;
	}

	public String getExportQueryInfo(Context ctx) {
		// Names the query used to read rows for export.
		return "com.dornemex.eas.tm.common.invoicePool.app.TollInvoiceQuery";
	}

	@Override
	protected SelectorItemCollection getSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
   		sic.add(new SelectorItemInfo("*"));
   		sic.add(new SelectorItemInfo("checkAbs.*"));
   		sic.add(new SelectorItemInfo("entry.*"));
   		return sic;
	}

	@Override
	protected CheckInvoiceBaseInfo createNewData(Context ctx) {
		TollInvoiceInfo info = new TollInvoiceInfo();
		//制单人
		info.setCreator(ContextUtil.getCurrentUserInfo(ctx));
		info.setCreateTime(new Timestamp(System.currentTimeMillis()));
		info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		return info;
	}
	
	/**
	 * Runs recalculate before each save, so missing amounts are filled in and the sum is checked.
	 */
	protected void beforeSubmit(CoreBaseInfo coreBaseInfo, Context ctx) throws TaskExternalException {
		TollInvoiceInfo info = (TollInvoiceInfo)coreBaseInfo;
		recalculate(ctx, info);
	}

	/**
	 * For each entry with a non-zero rate, fills missing amounts from the others, rounding to 2
	 * places half-even, then checks that detail plus tax equals the amount. Example at rate 0.13:
	 * an amount of 113 with no detail or tax gives detail 113/1.13 = 100.00 and tax 113 − 100.00 =
	 * 13.00. A detail of 100 alone gives tax 13.00 and amount 113.00. Nothing is checked when
	 * there are no entries or no company.
	 */
	private void recalculate(Context ctx, TollInvoiceInfo info)
			throws TaskExternalException {
		TollInvoiceEntryCollection entries = info.getEntry();
		int size = entries.size();
		if(size == 0) return;
		CompanyOrgUnitInfo company = info.getCompany();
		if(company == null) return;
		for(int idx=0;idx<size;idx++){
			TollInvoiceEntryInfo entry = entries.get(idx);
			BigDecimal taxRate = entry.getTaxRate();
			BigDecimal detailAmount = entry.getDetailAmount();
			BigDecimal taxAmt = entry.getTaxAmount();
			BigDecimal priceTax = entry.getAmount();
			// A null or zero rate derives nothing; the entry only goes through the sum check
			// below.
			if(taxRate != null && taxRate.compareTo(BigDecimal.ZERO) != 0){
				//单详=价税/(1+税率)
				if(detailAmount == null && priceTax != null){
					// Tax derived here is the difference rather than detail times rate, so these
					// three amounts always pass the check below.
					detailAmount = priceTax.divide(new BigDecimal(1).add(taxRate), 2, BigDecimal.ROUND_HALF_EVEN);
					entry.setDetailAmount(detailAmount);
					if(taxAmt == null){
						taxAmt = priceTax.subtract(detailAmount);
						entry.setTaxAmount(taxAmt);
					}
				}
				//税额=单详*税率
				if(taxAmt==null && detailAmount!=null){
					taxAmt = detailAmount.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_EVEN);
					entry.setTaxAmount(taxAmt);
				}
				//价税=单详*（1+税率）
				if(detailAmount!=null && priceTax==null){
					priceTax = detailAmount.multiply(new BigDecimal(1).add(taxRate)).setScale(2, BigDecimal.ROUND_HALF_EVEN);
					entry.setAmount(priceTax);
				}
			}
			//校验 公式 单详+税额=价税
			if(detailAmount != null && taxAmt != null && priceTax != null
					&& detailAmount.add(taxAmt).compareTo(priceTax) != 0){
				throw new TaskExternalException(getResource(ctx,"FORMULA_CHECK"));
			}
		}
	}
}
