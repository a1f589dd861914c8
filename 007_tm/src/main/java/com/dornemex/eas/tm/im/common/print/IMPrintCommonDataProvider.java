/*
 * Supplies row sets to print templates: execute picks a branch from the data-source id and filters
 * a remote query to the ids given at construction. For the invoice preview sources it also loads
 * the first id's MakeInvoiceInfo and its invoice settings, then rewrites each row in place with
 * formatted totals, bank and address text, rounded amounts and tax-rate text. The scan source
 * builds a one-row in-memory set from the scan facade, and every other source runs a query chosen
 * by the business object type. Any exception is logged and rethrown unchecked.
 */
package com.dornemex.eas.tm.im.common.print;

import com.dornemex.bos.ctrl.kdf.data.datasource.BOSQueryDataSource;
import com.dornemex.bos.ctrl.kdf.data.impl.BOSQueryDelegate;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.basedata.InvoiceScanFacadeFactory;
import com.dornemex.eas.tm.im.basedata.QrGenerateRecordInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.jdbc.rowset.impl.ColInfo;
import com.dornemex.jdbc.rowset.impl.DynamicRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class IMPrintCommonDataProvider implements BOSQueryDelegate {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider");
	
	/**
	 * Shared by every branch of execute as the id set for the INCLUDE filter; the first entry also
	 * drives invoice loading and type lookup.
	 */
	private List<String> ids = null;
	private IMetaDataPK qpk = null;
	private KDNoteHelper appHlp = null;
	
	public IMPrintCommonDataProvider() {
		
	}
	public IMPrintCommonDataProvider(KDNoteHelper appHlp,BOSObjectType bosType,List<String> ids) {
		this.appHlp = appHlp;
		this.bosType = bosType;
		this.ids = ids;
		logger.error("---IMPrintCommonDataProvider ids="+ids+",bosType="+bosType+",appHlp="+appHlp);
	}
	
	public IMPrintCommonDataProvider(List<String> ids,IMetaDataPK qpk) {
		this.ids = ids;
		this.qpk = qpk;
		logger.error("---IMPrintCommonDataProvider ids="+ids+",qpk="+qpk+",bosType="+bosType);
	}
	/**
	 * Given by the three-argument constructor; otherwise the query branches fill it once from the
	 * type of the first id.
	 */
	private BOSObjectType bosType = null;
	/**
	 * Branches on ds.getID(); each branch returns its own row set, and only the two preview ids
	 * post-process the rows.
	 */
	public IRowSet execute(BOSQueryDataSource ds) {
		try{
		String dsId = ds.getID();
		if("MakeInvoicePreviewQuery".equals(dsId)||"MakeInvoicePreviewQuery2".equals(dsId)){
			//执行查询sql
			IQueryExecutor queryExcu = null;
			IMetaDataPK queryPK = null;
			String queryKey = "com.dornemex.eas.tm.im.app.MakeInvoicePreviewQuery";
	    	 queryPK = new MetaDataPK(queryKey);
	    	 
			Locale locale = SysContext.getSysContext().getLocale();
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo fi = new FilterInfo();
			Set idset = new HashSet(ids);
			fi.getFilterItems().add(new FilterItemInfo("id",idset,CompareType.INCLUDE));
			viewInfo.setFilter(fi);
			queryExcu = QueryExecutorFactory.getRemoteInstance(queryPK);
			queryExcu.setObjectView(viewInfo);
			IRowSet rows = queryExcu.executeQuery();
			// 取开票单信息
			SelectorItemCollection sic = new SelectorItemCollection();
	    	sic.add(new SelectorItemInfo("*"));
	    	sic.add(new SelectorItemInfo("entries.*"));
	    	sic.add(new SelectorItemInfo("company.*"));
	    	sic.add(new SelectorItemInfo("company.bank.*"));
	    	// Only the first id's invoice is loaded, so its company, bank and settings are written
	    	// onto every row, even when ids holds several invoices.
	    	MakeInvoiceInfo invoiceInfo =  MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(ids.get(0)),sic);
			IMUtils.getDecimalParam(null,invoiceInfo.getCompany().getId().toString(),new String[]{"VATM001"}).intValue();
			IMUtils.getString("com.dornemex.eas.tm.im.IMResource", "SALES_LIST_FOR_DETAIL", locale);
			// Stays true unless two successive entries both carry non-null rates that differ, e.g.
			// rates 0.13, 0.13, 0.09 set it false at the third entry. A null rate clears tempRate,
			// so the next entry starts a new comparison; with one entry or none the loop is
			// skipped.
			boolean isRateSame = true;
			MakeInvoiceEntryInfo entryInfo = null;
			BigDecimal tempRate = null;
			if(invoiceInfo.getEntries().size()>1){
				for(int i=0,size=invoiceInfo.getEntries().size();i<size;i++){
					entryInfo = invoiceInfo.getEntries().get(i);
					if(tempRate!=null && entryInfo.getTaxRate()!=null){
						if(tempRate.compareTo(entryInfo.getTaxRate())!=0){
							isRateSame = false;
							break;
						}else{
							tempRate = entryInfo.getTaxRate();
						}
					}else{
						tempRate = entryInfo.getTaxRate();
					}
				}
			}
			
			// An empty make-invoice org id falls back to the company id, so the settings lookup
			// always gets an org.
			String orgid = invoiceInfo.getMakeInvoiceOrgID();
			if(StringUtils.isEmpty(orgid)){
				orgid = invoiceInfo.getCompany().getId().toString();
			}
			CompanyOrgUnitInfo companyInfo = invoiceInfo.getCompany();
			PwySettingInfo setting = PwySettingFactory.getRemoteInstance().getCollectionByCompany(orgid,OPTypeEnum.MakeInvoice,invoiceInfo.getId().toString(),null);
			int defaultPrecision = 2;
			while(rows.next()){
				// 小写
				BigDecimal noTaxAmtTotal = rows.getBigDecimal("noTaxAmtTotal");
				BigDecimal taxAmtTotal = rows.getBigDecimal("taxAmtTotal");
				BigDecimal priceTaxTotal = rows.getBigDecimal("priceTaxTotal");
				// Rounded half up to 2 places, so 12.345 prints as ￥12.35. A null total prints as
				// empty text.
				rows.updateString("noTaxAmtTotalTxt", noTaxAmtTotal==null?"":"￥"+noTaxAmtTotal.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString());
				rows.updateString("taxAmtTotalTxt", taxAmtTotal==null?"":"￥"+taxAmtTotal.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString());
				rows.updateString("priceTaxTotalTxt", priceTaxTotal==null?"":"￥"+priceTaxTotal.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString());
				// 大写
				rows.updateString("priceTaxTotalChineseTxt", priceTaxTotal==null?"":IMUtils.getChineseFormat(priceTaxTotal, true, locale));
				// 数量为空或为零、或为备注行时，数量、单价置空
				BigDecimal qty = rows.getBigDecimal("entries.quantity");// 数量
				int rowType = rows.getInt("entries.billRowType");   // 0-普通行 1-折扣行 2-备注行
				// Zero or missing quantity, or a remark row, blanks quantity and price; remark
				// rows also lose spec and unit.
				if(qty==null || BigDecimal.ZERO.compareTo(qty)==0 || rowType==2){
					//数量/单价置空
					rows.updateString("entries.quantity", null);
					rows.updateString("entries.noTaxPrice", null);
					if(rowType==2){
						rows.updateString("entries.specs", null);  //规格型号
						rows.updateString("entries.makeInvoiceUnit", null);  //单位
					}
				}
				// 单价精度控制
				BigDecimal noTaxPrice = rows.getBigDecimal("entries.noTaxPrice");//单价
				// Runs after the blanking above, so a blanked price reads as null and is skipped.
				// A price of 5 has scale 0 and becomes 5.00, while 12.3456 keeps all four places.
				if(null!=noTaxPrice && noTaxPrice.scale()<defaultPrecision){
					noTaxPrice = noTaxPrice.setScale(defaultPrecision,BigDecimal.ROUND_HALF_EVEN);
					rows.updateBigDecimal("entries.noTaxPrice",noTaxPrice);
				}
				// 收款银行取发票参数配置，没有则从组织中取
				if(companyInfo.getBank()!=null){
					rows.updateString("bankNameAccount", dealNullString(companyInfo.getBank().getName())+dealNullString(companyInfo.getBankAccount()));
				}
				if(setting!=null && !StringUtils.isEmpty(setting.getBankAccount())){
					rows.updateString("bankNameAccount", setting.getBankAccount());
				}
				// 地址电话也类似于收款银行
				if(companyInfo.getTaxAddress()!=null){
					rows.updateString("taxAddressContactPhone", dealNullString(companyInfo.getTaxAddress())+dealNullString(companyInfo.getContactPhone()));
				}
				if(setting!=null && !StringUtils.isEmpty(setting.getAddressPhone())){
					rows.updateString("taxAddressContactPhone", setting.getAddressPhone());
				}
				// 登记证号、税号取自公司
				rows.updateString("company.registeredCode", dealNullString(companyInfo.getRegisteredCode()));
				rows.updateString("company.taxNumber", dealNullString(companyInfo.getTaxNumber()));
				// 价格均取4舍5入
				String[] amtFields = {"noTaxAmtTotal","taxAmtTotal","priceTaxTotal","entries.noTaxAmt","entries.taxAmt","entries.priceTax"};
				BigDecimal amt = null;
				for(int i=0;i<amtFields.length;i++){
					amt = rows.getBigDecimal(amtFields[i]);
					if(amt != null)
						rows.updateBigDecimal(amtFields[i],amt.setScale(2,BigDecimal.ROUND_HALF_UP));
				}
				// 增加税率字段控制是否对字段赋值
				rows.updateString("taxRateTxt","");
				rows.updateString("productTaxRate","");
				BigDecimal taxRate = rows.getBigDecimal("entries.taxRate");
				if(taxRate!=null){
					// The percent is truncated to an integer: 0.13 gives 13%, and 0.065 gives 6%.
					rows.updateString("taxRateTxt", taxRate.multiply(new BigDecimal(100)).intValue()+"%");
 					if(isRateSame){
						rows.updateString("productTaxRate", taxRate.multiply(new BigDecimal(100)).intValue()+"%");
 					}
				}
				if(invoiceInfo.isIsDiffTax()){
					rows.updateString("taxRateTxt", "***");
				}
				// "免税"，"不征税"发票上显示文字
				String preferentialPolicies = rows.getString("entries.preferentialPolicies");
				if("DutyFree".equals(preferentialPolicies) || "NoTaxation".equals(preferentialPolicies)){
					rows.updateString("taxRateTxt", PreferentialPoliciesEnum.getEnum(preferentialPolicies).getAlias());
				}
			}
			// Rewinds the cursor left after the last row by the loop, so the template reads from
			// the first row.
			rows.beforeFirst();
			return rows;
		}else if("InvoiceScanQuery".equals(dsId)){
			//二维码打印数据
 			String[] columnNames = { "totalAmount", "qrCode" };
 			int colCount = columnNames.length;
 			DynamicRowSet rowSet = new DynamicRowSet(colCount);
 			for (int i = 0; i < colCount; i++) {
 				ColInfo colInfo = new ColInfo();
 				colInfo.colType = Types.VARCHAR;
 				colInfo.columnName = columnNames[i];
 				colInfo.nullable = ResultSetMetaData.columnNullable;
 				rowSet.setColInfo(i + 1, colInfo);
 			}
 			rowSet.moveToInsertRow();
 			Map param = new HashMap();
			param.put("printIds",ids);
			// The facade result is read by the keys "recordInfo" and "totalAmount" to fill the
			// single inserted row.
			Map result = InvoiceScanFacadeFactory.getRemoteInstance().getInvoiceScanData(param);
			QrGenerateRecordInfo recordInfo = (QrGenerateRecordInfo)result.get("recordInfo");
			String totalAmount = (String)result.get("totalAmount");
			rowSet.updateString("totalAmount", totalAmount);
			rowSet.updateString("qrCode", recordInfo.getQrUrl());
 			// insertRow commits the row built since moveToInsertRow, and beforeFirst positions the
 			// set for reading.
 			rowSet.insertRow();
 			rowSet.beforeFirst();
			return rowSet;
		}else if("MakeInvoiceTempPreviewQuery".equals(dsId)){//开票暂存预览 打印暂存
			if(bosType == null && (ids.size()>0) ){
				bosType = BOSUuid.read(ids.get(0)).getType();
			}
			// 执行查询sql
			IQueryExecutor queryExcu = null;
			IMetaDataPK queryPK = null;
			String queryKey = "com.dornemex.eas.tm.im.app.MakeInvoiceTempPreviewQuery";
			queryPK = new MetaDataPK(queryKey);
			
			queryExcu = QueryExecutorFactory.getRemoteInstance(queryPK);
			// The query's own default view and filter are kept, and the id filter is ANDed onto it
			// rather than replacing it.
			EntityViewInfo viewInfo = queryExcu.getObjectView();
			if(viewInfo==null){
				viewInfo = new EntityViewInfo();
			}
			FilterInfo fi = viewInfo.getFilter();
			FilterInfo filter = new FilterInfo();
			Set idset = new HashSet(ids);
			filter.getFilterItems().add(new FilterItemInfo("id",idset,CompareType.INCLUDE));
			if(fi == null){
				fi = filter;
			}else{
				fi.mergeFilter(filter,"and");
			}
			viewInfo.setFilter(fi);
			queryExcu.setObjectView(viewInfo);
			// 打印时自动翻译枚举和布尔值
			queryExcu.option().isAutoTranslateEnum=true;  
			queryExcu.option().isAutoTranslateBoolean=true;
			IRowSet rows = queryExcu.executeQuery();
			return rows;
			
		}else{
			if(bosType == null && (ids.size()>0) ){
				bosType = BOSUuid.read(ids.get(0)).getType();
			}
			
			IQueryExecutor queryExcu = null;
			IMetaDataPK queryPK = null;
	    	 // The query name comes from the object type of the ids, via getReportQueryName.
	    	 queryPK = new MetaDataPK(getReportQueryName(bosType));
	    	 
			
			queryExcu = QueryExecutorFactory.getRemoteInstance(queryPK);
			EntityViewInfo viewInfo = queryExcu.getObjectView();
			if(viewInfo==null){
				viewInfo = new EntityViewInfo();
			}
			FilterInfo fi = viewInfo.getFilter();
			FilterInfo filter = new FilterInfo();
			Set idset = new HashSet(ids);
			filter.getFilterItems().add(new FilterItemInfo("id",idset,CompareType.INCLUDE));
			if(fi == null){
				fi = filter;
			}else{
				fi.mergeFilter(filter,"and");
			}
			viewInfo.setFilter(fi);
			queryExcu.setObjectView(viewInfo);
			// 打印时自动翻译枚举和布尔值
			queryExcu.option().isAutoTranslateEnum=true;  
			queryExcu.option().isAutoTranslateBoolean=true;
			IRowSet rows = queryExcu.executeQuery();
			return rows;
		}
		}catch (Exception e) {
			// Logs, then wraps the error in a RuntimeException, since execute declares no checked
			// exceptions.
			logger.error("rowSet is null "+e.getMessage(),e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Turns null into empty text and trims the rest, so concatenated bank and address strings
	 * never contain "null".
	 */
	private String dealNullString(String str){
		return str==null?"":str.trim();
	}
	
    /**
     * Compares the type's string form with fixed type codes and returns the matching query name;
     * an unmatched type returns null.
     */
    protected String getReportQueryName(BOSObjectType bosType) {
           String queryPk = null;

           if ("412A6F98".equals(bosType.toString())) {

                   queryPk = "com.dornemex.eas.tm.im.app.MakeInvoiceQuery";
           } else if ("AC368D2D".equals(bosType.toString())) {
            	   queryPk = "com.dornemex.eas.tm.im.app.MakeInvoiceReqQuery";
			} else if ("573282EF".equals(bosType.toString())) {
                   queryPk = "com.dornemex.eas.tm.im.app.TaxTransferQuery";
           }else if ("DC794E3A".equals(bosType.toString())) {
               	queryPk = "com.dornemex.eas.tm.im.app.VehicleMakeInvoiceQuery";
           }else if ("B4E229F6".equals(bosType.toString())) {
        	   queryPk = "com.dornemex.eas.tm.im.app.VehicleInvoiceReqQuery";
       		}else if ("0CADF79B".equals(bosType.toString())) {
         	   queryPk = "com.dornemex.eas.tm.im.app.UsedCarInvoiceReqQuery";
        	}else if ("03DDCDAF".equals(bosType.toString())) {
         	   queryPk = "com.dornemex.eas.tm.im.app.UsedCarMakeInvoiceQuery";
        	}
           return queryPk;
   }


}
