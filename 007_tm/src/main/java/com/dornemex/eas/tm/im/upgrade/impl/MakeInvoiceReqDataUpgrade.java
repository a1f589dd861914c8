/*
 * Migrates each tax-separation bill into a new make-invoice request bill as a one-shot upgrade
 * step. doUpgrade first builds the new bills in memory with fresh ids. It then copies invoice
 * relation rows to those ids and reads the linked invoices to fill invoiced flags, numbers and
 * amounts, and only after that saves the bills. Once they are saved, it moves the bill-tracking
 * relations from the old ids to the new ones and deletes one menu item. The steps share the list
 * of old/new pairs, an instance field holding a default assistant account type, and a static
 * company cache kept across calls.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.ConvertModeEnum;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeCollection;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeFactory;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.scm.common.DiscountModeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxSeparationCollection;
import com.dornemex.eas.tm.im.TaxSeparationEntryInfo;
import com.dornemex.eas.tm.im.TaxSeparationFactory;
import com.dornemex.eas.tm.im.TaxSeparationInfo;
import com.dornemex.eas.tm.im.TaxSeparationStatusEnum;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.MakeInvoiceReqDataInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MakeInvoiceReqDataUpgrade extends AbstractDataUpgrade {

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.upgrade.impl.MakeInvoiceReqDataUpgrade");
    /**
     * Static, so loaded companies are reused by every instance and run in the same JVM; keyed by
     * company id string and filled by getExchangeRateInfo.
     */
    private static final Map<String,CompanyOrgUnitInfo> companyMap = new HashMap<String,CompanyOrgUnitInfo>();
    
    /**
     * Set by init before any bill is built; null if no assistant account type matches or the
     * lookup fails, and then requests from bills without a type get none.
     */
    private AsstActTypeInfo defaultAsstActType = null;
    
    /**
     * Does nothing when the trace info is already marked processed; any exception marks it
     * unprocessed, is logged and is rethrown wrapped in BOSException so the caller sees the
     * failure.
     */
    @Override
    protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info)
			throws EASBizException, BOSException {
		
    	try {
    		if (info.isIsProcessed()) {
    			return;
    		}
    		
    		// Flag placed in the context for the factory calls below; the finally block removes it
    		// so it does not outlive this call.
    		ctx.put("disablePermissionForKScript", true);
    		
    		init(ctx);
    		
    		List<MakeInvoiceReqDataInfo> upgradeData = buildUpgradeData(ctx, info);
    		
    		// Must run before saveBill: it sets invoiced flags, numbers, dates and amounts on the
    		// in-memory new bills, which only the save persists.
    		updateReserveFields(ctx, upgradeData);
    		
    		saveBill(ctx, upgradeData);
    		
    		// Runs after saving so the relation rows point at bills that exist; it relies on the
    		// ids assigned when the bills were built.
    		updateBOTRelation(ctx, upgradeData);
    		
    		deleteOldMenu(ctx);
    		
    		info.setIsProcessed(true);
    		
    		logger.debug("upgrade success");
    		
       
    	} catch (Exception e) {
    		info.setIsProcessed(false);
    		logger.error(e.getMessage(),e);
    		throw new BOSException(e);
    	}finally{
    		ctx.remove("disablePermissionForKScript");
    	}
		
	}
    
    protected void init(Context ctx) {
    	// Looks up the assistant account type whose relation object is the customer table;
    	// createMakeInvoiceReqInfo uses it as the fallback.
    	defaultAsstActType = getAsstActType(ctx,"T_BD_Customer");
    }
    
    /**
     * Loads all tax-separation bills and pairs each with a newly built request; nothing is written
     * here, and an empty collection gives an empty list.
     */
    protected List<MakeInvoiceReqDataInfo> buildUpgradeData(Context ctx, DataUpgradeTraceInfo info) throws BOSException, EASBizException {
    	EntityViewInfo view = new EntityViewInfo();
        SelectorItemCollection sic = new SelectorItemCollection();
        // '*' selects the bill's own fields; the dotted entries pull in the related objects that
        // createMakeInvoiceReqInfo and createMakeInvoiceReqEntryInfo read.
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("customer.*"));      
        sic.add(new SelectorItemInfo("entries.*"));
        sic.add(new SelectorItemInfo("entries.productCode.*"));
        sic.add(new SelectorItemInfo("entries.measureUnit.*"));
        view.setSelector(sic);
        
        List<MakeInvoiceReqDataInfo> upgradeData = new ArrayList<MakeInvoiceReqDataInfo>();;
        
        TaxSeparationCollection coll = TaxSeparationFactory.getLocalInstance(ctx).getTaxSeparationCollection(view);
        
        MakeInvoiceReqInfo newInfo = null;
        TaxSeparationInfo oldInfo = null;
        MakeInvoiceReqDataInfo dataInfo = null;
        
        for (Iterator<TaxSeparationInfo> it = coll.iterator(); it.hasNext();) {
        	oldInfo = it.next();
        	newInfo = createMakeInvoiceReqInfo(ctx, oldInfo);
        	
        	dataInfo = new MakeInvoiceReqDataInfo();
        	dataInfo.setNewInfo(newInfo);
        	dataInfo.setOldInfo(oldInfo);
 
        	upgradeData.add(dataInfo);
        }
    	return upgradeData;
    }
    
    /**
     * Saves each request through the factory one at a time; the ids set in
     * createMakeInvoiceReqInfo are kept, so relation rows already written by updateReserveFields
     * reference them.
     */
    protected void saveBill(Context ctx, List<MakeInvoiceReqDataInfo> upgradeData) throws EASBizException, BOSException {
    	for (Iterator<MakeInvoiceReqDataInfo> it = upgradeData.iterator(); it.hasNext();) {
    		MakeInvoiceReqFactory.getLocalInstance(ctx).save(it.next().getNewInfo());
    	}
    }
    /**
     * Returns zero for null and otherwise casts, so a non-null value that is not a BigDecimal
     * throws ClassCastException.
     */
    public BigDecimal isNullToZero(Object value)
	{
		if(value == null)
		{
			return  BigDecimal.ZERO;
		}
		return (BigDecimal) value;
	}
    /**
     * Moves bill-tracking relations from each old bill to its new request: each T_BOT_Relation row
     * with the old bill as source and the given source and destination entity codes is copied with
     * the new source entity and id, then the originals are deleted.
     */
    protected void updateBOTRelation(Context ctx, List<MakeInvoiceReqDataInfo> upgradeData) throws BOSException {
    	MakeInvoiceReqDataInfo dataInfo = null;
    	
    	List updParamsList = new ArrayList();
    	List delParamsList = new ArrayList();
    	
    	for (Iterator<MakeInvoiceReqDataInfo> it = upgradeData.iterator(); it.hasNext();) {
    		dataInfo = it.next();
    		// Parameter order follows the placeholders: new source entity and new source id for
    		// the SELECT list, then source entity, destination entity and old id for the WHERE
    		// clause.
    		updParamsList.add(new Object[]{"AC368D2D",dataInfo.getNewInfo().getId().toString(),"3D667D4A","412A6F98",dataInfo.getOldInfo().getId().toString()});
    		
    		delParamsList.add(new Object[]{"3D667D4A","412A6F98",dataInfo.getOldInfo().getId().toString()});
    	}
    	
    	StringBuffer sql = new StringBuffer();
    	
    	sql.append(" INSERT INTO T_BOT_Relation (fid,fsrcentityid,FDestEntityID,FSrcObjectID,FDestObjectID,FDate,");
    	sql.append(" FOperatorID,FisEffected,FBOTMappingID,FType)");
    	// NEWBOSID gives each copied row a fresh id; destination, date, operator, effect flag,
    	// mapping and type are copied unchanged.
    	sql.append(" SELECT  NEWBOSID('59302EC6'),?,FDestEntityID,?,FDestObjectID,");
    	sql.append(" FDate,FOperatorID,FisEffected,FBOTMappingID,FType ");
    	sql.append(" FROM T_BOT_Relation where FSrcEntityID = ? and FdestEntityID=? and FsrcObjectID=?");
    	DbUtil.executeBatch(ctx, sql.toString(), updParamsList);
    	
    	// The delete must follow the insert batch, because the insert selects from the very rows
    	// being deleted.
    	sql.setLength(0);
    	sql.append("DELETE FROM T_BOT_Relation where FSrcEntityID = ? and FdestEntityID=? and FsrcObjectID=?");
    	DbUtil.executeBatch(ctx, sql.toString(), delParamsList);
    }
    
    /**
     * Copies invoice-relation rows from old bills to new ids, then replays the invoices linked to
     * new bills in operate-time order to set each request's invoiced state and amounts in memory.
     */
    protected void updateReserveFields(Context ctx, List<MakeInvoiceReqDataInfo> upgradeData) throws BOSException {
    	
    	MakeInvoiceReqDataInfo dataInfo = null;
    	Map<String,MakeInvoiceReqDataInfo> dataMap = new HashMap<String,MakeInvoiceReqDataInfo>();
    	List<String> ids = new ArrayList<String>();
    	List updParamsList = new ArrayList();
    	for (Iterator<MakeInvoiceReqDataInfo> it = upgradeData.iterator(); it.hasNext();) {
    		dataInfo = it.next();
    		// Map from new id to the pair lets the query rows below, keyed by FBizBillID, find the
    		// request to update.
    		dataMap.put(dataInfo.getNewInfo().getId().toString(),dataInfo);
    		// Parameters: new source type code and new bill id for the copy, then the old bill id
    		// for the filter; unlike updateBOTRelation, the original relation rows are kept.
    		updParamsList.add(new Object[]{"AC368D2D",dataInfo.getNewInfo().getId().toString(),dataInfo.getOldInfo().getId().toString()});
    	}
    	
    	StringBuffer sql = new StringBuffer();
    	
    	sql.append(" INSERT INTO T_IM_MakeInvoiceRelation (fid,FSrcBosType,FBizBillID,FInvoiceBillID,FGroupID,FQty,FAmount,FOperateTime)");
    	sql.append(" select newbosid('0EBBB5B4'),?,?,FInvoiceBillID,FGroupID,FQty,FAmount,FOperateTime");
    	sql.append(" FROM T_IM_MakeInvoiceRelation relation");
    	sql.append(" INNER JOIN T_IM_TaxSeparation taxseq  on relation.FBizBillID = taxseq.FID");
    	sql.append(" WHERE relation.FsrcBosType = '3D667D4A' ");
    	sql.append(" and taxseq.fid = ?");
    	DbUtil.executeBatch(ctx, sql.toString(), updParamsList);
    	
    	
    	sql.setLength(0);
    	// Reads every relation with the new source type, including rows not created in this run;
    	// rows whose FBizBillID is not in dataMap are skipped below.
    	sql.append(" SELECT relation.FBizBillID,relation.FInvoiceBillID,invoice.FInvoiceNo,invoice.FInvoiceNumber,invoice.FPriceTaxTotal,relation.FOPERATETIME,invoice.FStatus ");
    	sql.append(" FROM T_IM_MakeInvoiceRelation relation ");
    	sql.append(" Inner join T_IM_MakeInvoice invoice on relation.FInvoiceBillID =invoice.fid");
    	sql.append(" WHERE relation.FsrcBosType = 'AC368D2D' ");
    	// Excludes invoices matching the status and red-flag conditions of the subquery, so those
    	// never count towards made or invoiced state.
    	sql.append(" and invoice.fid not in (");
    	sql.append("  SELECT fid FROM  t_im_makeinvoice where   FStatus = '99' or (FStatus = '4' and FIsRedVoicedBill  = 1) or fisRedVoice  = 1");
    	sql.append(" )");
    	// Ascending operate time decides which requests take an invoice's amount first, and leaves
    	// the latest invoice date on each request.
    	sql.append(" ORDER by FOperateTime asc");
    	
    	
    	
    	IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
    	try {
			MakeInvoiceReqDataInfo info = null;
			
			String bizBillID = null;
			String invoiceBillID = null;
			String invoiceNo = null;
			String invoiceNum = null;
			BigDecimal invoiceAmt = BigDecimal.ZERO;
			Timestamp invoiceDate = null;
			InvoiceBillStatus status = null;
			// remaining amount of each invoice still to be allocated to requests
			Map<String,BigDecimal> invoiceAmountMap = new HashMap<String,BigDecimal>();
			
			while(rs.next()) {
				bizBillID = rs.getString("FBizBillID");
				invoiceBillID = rs.getString("FInvoiceBillID");
				invoiceAmt = rs.getBigDecimal("FPriceTaxTotal");
				invoiceNo = rs.getString("FInvoiceNo");
				invoiceNum = rs.getString("FInvoiceNumber");
				invoiceDate = rs.getTimestamp("FOPERATETIME");
				status = InvoiceBillStatus.getEnum(rs.getString("FStatus"));
				
				info = dataMap.get(bizBillID);
				
				// Only the first row for an invoice seeds its remaining amount; later rows for the
				// same invoice see what earlier requests left.
				if(!invoiceAmountMap.containsKey(invoiceBillID)) {
					invoiceAmountMap.put(invoiceBillID, invoiceAmt);
				} 
				
				if (info != null) {
					// Any linked invoice marks the request as having had an invoice made, whatever
					// its status; only MAKED invoices go further.
					info.getNewInfo().setIsMakeInoviced(true);
					
					if (InvoiceBillStatus.MAKED.equals(status)) {
						info.getNewInfo().setIsInvoiced(true);
						
						// Numbers and codes of several invoices are joined with ';' in row order,
						// e.g. 'A' then 'B' gives 'A;B'.
						info.getNewInfo().setInvoiceNo(info.getNewInfo().getInvoiceNo() == null ? invoiceNo : info.getNewInfo().getInvoiceNo() + ";" + invoiceNo);
						info.getNewInfo().setInvoiceCode(info.getNewInfo().getInvoiceCode() == null ? invoiceNum : info.getNewInfo().getInvoiceCode() + ";" + invoiceNum);
						info.getNewInfo().setInvoiceDate(invoiceDate);
						
						// Amount still open on the request: price including tax minus what is
						// already invoiced.
						BigDecimal amount = info.getNewInfo().getPriceIncludingTax().subtract(info.getNewInfo().getInvoicedAmt());
						BigDecimal invoiceAmount = invoiceAmountMap.get(invoiceBillID);
						
						// An invoice used up by earlier requests adds nothing, but the number,
						// code and date set above are still kept.
						if(invoiceAmount.compareTo(BigDecimal.ZERO) ==0) {
							continue;
						}
						
						// Greedy allocation. Example: invoice 100 linked to A (price 60) then B
						// (price 70): A gets 60, leaving 40; for B, 40 is not above 70, so B gets
						// 40 and the invoice drops to 0. An open amount equal to the remainder
						// takes the else branch and uses it all.
						if(invoiceAmount.compareTo(amount) >0) {
							info.getNewInfo().setInvoicedAmt(info.getNewInfo().getInvoicedAmt().add(amount));
							invoiceAmountMap.put(invoiceBillID, invoiceAmount.subtract(amount));
						}else {
							info.getNewInfo().setInvoicedAmt(info.getNewInfo().getInvoicedAmt().add(invoiceAmount));
							invoiceAmountMap.put(invoiceBillID, BigDecimal.ZERO);
						}
					}
					
				}
			} 
		} catch (SQLException e) {
			throw new BOSException(e);
		}
    }
    
    
    /**
     * Maps one tax-separation bill to a new request with entries; the id is created up front so
     * the relation SQL can use it before the bill is saved.
     */
    protected MakeInvoiceReqInfo createMakeInvoiceReqInfo(Context ctx, TaxSeparationInfo info) throws EASBizException, BOSException {
    	MakeInvoiceReqInfo newInfo = new MakeInvoiceReqInfo();
        newInfo.setId(BOSUuid.create("AC368D2D"));
        newInfo.setNumber(info.getNumber());
      
        newInfo.setCompany(info.getCompany());
        newInfo.setBizDate(info.getBizDate());
        
        // Falls back to the type found in init when the old bill has none; the customer fields
        // stay null when there is no customer.
        newInfo.setAsstActType(info.getAsstActType() == null ? defaultAsstActType : info.getAsstActType());
        newInfo.setAsstActID(info.getCustomer() != null ? info.getCustomer().getId().toString() : null);
        newInfo.setAsstActNumber(info.getCustomer() != null ? info.getCustomer().getNumber() : null);
        newInfo.setAsstActName(info.getCustomer() != null ? info.getCustomer().getName() : null);
        
        newInfo.setSrcSystem(MakeInvoiceReqSrcSystem.UPGRADE);
        // Only a treated bill becomes AUDITED; any other status becomes TEMPSTROE.
        newInfo.setStatus(TaxSeparationStatusEnum.treated.equals(info.getStatus()) ? MakeInvoiceReqStatusEnum.AUDITED : MakeInvoiceReqStatusEnum.TEMPSTROE);
        
        newInfo.setCurrency(info.getCurrency());
        
        // Called after the currency is copied. getExchangeRateInfo replaces the company with the
        // fully loaded one and fills a missing currency with the company base currency, which a
        // later setCurrency would overwrite.
        ExchangeRateInfo exchangeRateInfo = getExchangeRateInfo(ctx, newInfo);
		// Without a company, or when no rate is found, the rate defaults to one with direct
		// exchange.
		newInfo.setExchangeRate(exchangeRateInfo != null ? exchangeRateInfo.getConvertRate() : BigDecimal.ONE);
		newInfo.setConvertMode(exchangeRateInfo != null ? exchangeRateInfo.getConvertMode() : ConvertModeEnum.DIRECTEXCHANGERATE);
        
        newInfo.setIsInTax(true);
       
        newInfo.setTax(isNullToZero(info.getTax()));
        newInfo.setPriceExcludingTax(isNullToZero(info.getPriceExcludingTax()));
        newInfo.setPriceIncludingTax(isNullToZero(info.getPriceIncludingTax()));
        newInfo.setIsMakeInvoiceReq(info.isIsTaxSeparation());
        
        if(MakeInvoiceReqStatusEnum.AUDITED.equals(newInfo.getStatus())) {
        	
        	// Audited requests take the old bill's last updater and update time as auditor and
        	// audit time.
        	newInfo.setAuditor(info.getLastUpdateUser());
        	newInfo.setAuditTime(info.getLastUpdateTime());
        }
        newInfo.setSourceBillType(null);
        newInfo.setSourceBillNumber(null);
        
        // Invoice state starts empty; updateReserveFields fills it from linked invoices before the
        // save.
        newInfo.setIsMakeInoviced(false);
        newInfo.setInvoicedAmt(BigDecimal.ZERO);
        // The old description moves to abstractName, and the description field holds the old
        // bill's id as text.
        newInfo.setAbstractName(info.getDescription());
        newInfo.setDescription(info.getId().toString());
        newInfo.setIsPriceWithoutTax(false);
        newInfo.setIsPurchaseInvoice(false);
        
        newInfo.setRecOrgName(info.getRecOrgName());
        newInfo.setTaxNumber(info.getTaxNumber());
        newInfo.setAddress(info.getAddress());
        newInfo.setBankAccount(info.getBankAccount());
        MakeInvoiceReqEntryInfo newEntryInfo = null;
    	
    	// Each old entry becomes a new entry, in the same order, whose parent is the new request.
    	for (Iterator<TaxSeparationEntryInfo> it = info.getEntries().iterator();it.hasNext();) {
    		newEntryInfo = createMakeInvoiceReqEntryInfo(ctx, it.next());
    		newEntryInfo.setParent(newInfo);
    		newInfo.getEntries().add(newEntryInfo);
    	}
    	
    	return newInfo;
    }
    /**
     * Returns the first assistant account type whose realtionDataObject equals the given value, or
     * null when none match or the query throws BOSException, which is only logged.
     */
    private AsstActTypeInfo getAsstActType(Context ctx,String realtion)
    {
    	AsstActTypeInfo asstActTypeInfo = null;
    	EntityViewInfo entityViewInfo = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("realtionDataObject", realtion));
        try {
            entityViewInfo.setFilter(filter);
            AsstActTypeCollection col = AsstActTypeFactory.getLocalInstance(ctx).
            			getAsstActTypeCollection(entityViewInfo);
            if(!col.isEmpty())
            {
            	asstActTypeInfo = col.get(0);
            }
        } catch (BOSException e) {
        	logger.error("getAsstActTypeCollection failed.");
        }
        return asstActTypeInfo;
    }
    protected MakeInvoiceReqEntryInfo createMakeInvoiceReqEntryInfo(Context ctx, TaxSeparationEntryInfo entryInfo) {
    	MakeInvoiceReqEntryInfo newEntryInfo = new MakeInvoiceReqEntryInfo();
    	
    	// Material comes through the product code; an entry without one gets no material.
    	newEntryInfo.setMaterial(getMaterial(entryInfo.getProductCode()));
    	newEntryInfo.setUnit(entryInfo.getMeasureUnit());
    	newEntryInfo.setProductName(entryInfo.getProductName());
    	
    	newEntryInfo.setTaxClassificationCode(entryInfo.getTaxClassificationCode());
    	newEntryInfo.setUnitName(entryInfo.getMeasureUnit() != null ? entryInfo.getMeasureUnit().getName() : null);
    	newEntryInfo.setQty(entryInfo.getQuantity());
    	newEntryInfo.setSpecs(entryInfo.getSpecification());
    	newEntryInfo.setPrice(entryInfo.getPrice());
    	newEntryInfo.setQty(entryInfo.getQuantity());
    	// Base quantity is set equal to the quantity only when there is no unit; with a unit it
    	// stays unset here.
    	if(newEntryInfo.getUnit() == null)
    	{
    		newEntryInfo.setBaseQty(entryInfo.getQuantity());
    	}

    	// The rate is scaled by 100, e.g. 0.13 becomes 13; a null rate stays null.
    	newEntryInfo.setTaxRate(entryInfo.getTaxRate() != null
                ? entryInfo.getTaxRate().multiply(new BigDecimal(100))
                : null);
    	newEntryInfo.setNoTaxPrice(entryInfo.getNoTaxPrice());
    	newEntryInfo.setTax(isNullToZero(entryInfo.getTax()));
    	newEntryInfo.setPriceExcludingTax(isNullToZero(entryInfo.getPriceExcludingTax()));
    	newEntryInfo.setPriceIncludingTax(isNullToZero(entryInfo.getPriceIncludingTax()));
    	// Discount type is always PERCENT, with rate and amount copied as they are.
    	newEntryInfo.setDiscountType(DiscountModeEnum.PERCENT);
    	newEntryInfo.setDiscountRate(entryInfo.getDiscountRate());
    	newEntryInfo.setDiscountAmount(entryInfo.getDiscountAmount());
    	newEntryInfo.setSourceBillEntryId(entryInfo.getSourceBillEntryId());
    	
    	return newEntryInfo;
    }
    
    /**
     * Loads (and caches) the request's company, defaults the currency to the
     * company's base currency and looks up the exchange rate.
     */
    protected ExchangeRateInfo getExchangeRateInfo(Context ctx, MakeInvoiceReqInfo info) throws EASBizException, BOSException {
		ExchangeRateInfo exchangeRateInfo = null;
		// Without a company the method returns null, and the caller's defaults apply.
		if (info.getCompany() != null) {
			String companyID = info.getCompany().getId().toString();
			CompanyOrgUnitInfo company = companyMap.get(companyID);
			
			// On a cache miss the company is loaded with its base currency name, number and
			// precision and the other selected fields, then stored for later bills of the same
			// company.
			if(company == null) {
				IObjectPK pk = new ObjectUuidPK(companyID);
	            SelectorItemCollection sic = new SelectorItemCollection();
	            sic.add(new SelectorItemInfo("*"));
	            sic.add(new SelectorItemInfo("CU.id"));
	            sic.add(new SelectorItemInfo("isOnlyUnion"));
	            sic.add(new SelectorItemInfo("baseCurrency.name"));
	            sic.add(new SelectorItemInfo("baseCurrency.number"));
	            sic.add(new SelectorItemInfo("baseCurrency.precision"));
	            sic.add(new SelectorItemInfo("CU.longNumber"));
	            
	            company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(pk, sic);
	            
	            companyMap.put(companyID, company);
			}
			
			
			// Replaces the request's company reference with the fully loaded company, which the
			// rate lookup then uses.
			info.setCompany(company);

	        if (info.getCurrency() == null) {
	        	info.setCurrency(company.getBaseCurrency());
	        }
			// The rate is looked up for the company, the resolved currency and the request's
			// business date.
			exchangeRateInfo = IMUtils.getExchangeRate(ctx, info.getCompany(), info.getCurrency(), info
					.getBizDate());
		}
		return exchangeRateInfo;
	}
    
    protected MaterialInfo getMaterial(ProductCodeInfo productInfo) {
    	if(productInfo == null) {
    		return null;
    	}
    	
    	return productInfo.getMaterial();
    }
    
    /**
     * Removes the obsolete menu item from the system and main menus.
     */
    protected void deleteOldMenu(Context ctx) throws BOSException {
    	// The same id is removed from both menu tables.
    	String menuID = "+tR4XqWKQFqg4oilITWP5BdCz6U=";
    	
    	List<String> sqlDelete = new ArrayList<String>();
    	sqlDelete.add("delete from t_bas_sysmenuitem where fid = '"+menuID+"'");
        sqlDelete.add("delete from t_pm_mainmenuitem where fid = '"+menuID+"'");
        
        // Copied into an array because this DBUtil.executeBatch call takes a String array.
        String []delSql = new String[sqlDelete.size()];
        
        for(int i=0;i<sqlDelete.size();i++)
        {
        	delSql[i] = sqlDelete.get(i);
        }
        
        DBUtil.executeBatch(ctx, delSql);
    }
}
