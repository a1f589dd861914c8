/*
 * Turns audited receivable other bills into invoice requests for the tax module. It first drops
 * bills from the request set and records a per-bill message in the error map. It then merges bills
 * whose header keys match and, within each merged bill, entries whose entry keys match. Where an
 * entry split rule applies, it splits a merged bill into copies. Where the discount is split off,
 * it moves each entry's discount into a separate negative entry. Finally it converts the bills and
 * their entries into BillReqInfo and BillEntryReqInfo. Several values pass between these steps as
 * dynamic properties on the bills and entries: "combinKey", "KEY_IS_COMBIN", "splitBillColl",
 * "parentIds" and "KEY_IS_SPLIT". Merging and splitting must therefore run before discount
 * handling and request building for those values to be present.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillCollection;
import com.dornemex.eas.fi.ar.OtherBillFactory;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.ar.OtherBillentryCollection;
import com.dornemex.eas.fi.ar.OtherBillentryInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.TaxManageCustomerImpl;
import com.dornemex.eas.tm.im.app.plugin.InvoicePluginUtil;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Inherits the context, parameters, error map, merged-bill map, price precision and the per-key
 * and per-bill caches from AbstractBuildInvoiceReq, and fills them in for the receivable other
 * bill type.
 */
public class BuildInvoiceReq4Ar extends AbstractBuildInvoiceReq
{
	
	/**
	 * Only stores the parameters and context. No query runs until one of the steps is called.
	 */
	public BuildInvoiceReq4Ar(Context ctx,MakeInvoiceParam params){
		setParams(params);
		setCtx(ctx);
		
		
		
	}


	/**
	 * Filters idSet in place. Each id that fails a check is removed from the set and gets a
	 * resource message in the error map, so the caller goes on with only the ids that passed. The
	 * checks are: not audited, business bill, already has an invoice request, and invoice type
	 * mismatch.
	 */
	protected void checkBillStatus(Context ctx, Set idSet) throws BOSException {
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo filterInfo = new FilterInfo();
		// Selects bills in the set whose billStatus is anything other than 3. Each bill this query
		// returns is rejected.
		filterInfo.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		filterInfo.getFilterItems().add(new FilterItemInfo("billStatus", Integer.valueOf(3), CompareType.NOTEQUALS));
		viewInfo.setFilter(filterInfo);
		SelectorItemCollection sic =  new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		viewInfo.setSelector(sic);
		CoreBaseCollection infos =  OtherBillFactory.getLocalInstance(ctx).getCollection(viewInfo);
		
		
		if(infos.size()>0){
			for(int i=0;i<infos.size();i++){
				CoreBaseInfo info = (CoreBaseInfo) infos.get(i);
				String id = info.get("id").toString();
				getErrorMsgMap().put(id,IMUtils.getIMResource(ctx, "SOMEBILL_NOT_AUDIT"));
				idSet.remove(id);
			}
		}
		// Stops here once every id has been rejected, so the remaining queries never run with an
		// empty INCLUDE list.
		if(idSet.size() == 0){
			return;
		}
		
		EntityViewInfo bizEv = new EntityViewInfo();
		FilterInfo bizBillFilter = new FilterInfo();
		bizBillFilter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		// Bills flagged isBizBill = 1 are rejected with their own message.
		bizBillFilter.getFilterItems().add(new FilterItemInfo("isBizBill", Integer.valueOf(1), CompareType.EQUALS));
		bizEv.setFilter(bizBillFilter);
		SelectorItemCollection bizSic =  new SelectorItemCollection();
		bizSic.add(new SelectorItemInfo("id"));
		bizEv.setSelector(bizSic);
		infos =  OtherBillFactory.getLocalInstance(ctx).getCollection(bizEv);
		if(infos.size()>0){
			for(int i=0;i<infos.size();i++){
				CoreBaseInfo info = (CoreBaseInfo) infos.get(i);
				String id = info.get("id").toString();
				getErrorMsgMap().put(id,IMUtils.getIMResource(ctx, "BIZ_OTHERBILL"));
				idSet.remove(id);
			}
		}
		
		// Each later check only sees ids that survived the earlier ones, so a bill with several
		// problems keeps the message of the first check it failed.
		checkSourceBillHasMakeInvoiceReq(ctx,idSet);
        
        checkAutoMakeInvoiceType(ctx,idSet);
		
		

	}
	/**
	 * Runs only when the context carries a non-empty "billName". Otherwise every id passes. It
	 * compares the requested invoice type code with each bill's own invoice type.
	 */
	private void checkAutoMakeInvoiceType(Context ctx, Set idSet) throws BOSException {

        String billName = (String) this.ctx.get("billName");
        if(StringUtils.isEmpty(billName)){
            return;
        }
        EntityViewInfo viewInfo = new EntityViewInfo();
        FilterInfo filterInfo = new FilterInfo();
        filterInfo.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        viewInfo.setFilter(filterInfo);
        SelectorItemCollection sic =  new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("invoiceType"));
        viewInfo.setSelector(sic);
        OtherBillCollection infos =  OtherBillFactory.getLocalInstance(ctx).getOtherBillCollection(viewInfo);
        
        
        // "0" or null means no explicit type was requested. Any other value is a code from "1" to
        // "6" that getInvoiceType(String) maps to an enum value.
        String reqInvoiceType = getParams().getInvoiceType();
        if(infos.size()>0){
            for(int i=0;i<infos.size();i++){
                OtherBillInfo info = infos.get(i);
                // No type was requested and the bill has no type of its own (null or DEFAULTTYPE),
                // so no type can be determined and the bill is rejected.
                if(("0".equals(reqInvoiceType)||reqInvoiceType == null) && (info.getInvoiceType() == null || info.getInvoiceType() == PayInvoiceTypeEnum.DEFAULTTYPE)){
                    getErrorMsgMap().put(info.getId().toString(),ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "MAKEINVOICE_ERROR", IMUtils.getLocale()));
                    idSet.remove(info.getId().toString());
                }else if(
                       !("0".equals(reqInvoiceType)||reqInvoiceType == null)
                        && info.getInvoiceType() !=null && info.getInvoiceType() != PayInvoiceTypeEnum.DEFAULTTYPE 
                        && !info.getInvoiceType().getValue().equals(getInvoiceType(reqInvoiceType))){
                    // An explicit type was requested, the bill has its own non-default type, and
                    // the two differ. For example, a request of "1" maps to VALUEADDEDTAXINV, so a
                    // bill typed COMMONINVOICE is rejected, while a bill with DEFAULTTYPE passes.
                    getErrorMsgMap().put(info.getId().toString(),ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "INVOICETYPE_INVALID", IMUtils.getLocale()));
                    idSet.remove(info.getId().toString());
                }  
                
            }
        }
	}
	/**
	 * Rejects bills that have at least one entry with a nonzero invoice-request base quantity or
	 * local amount. The join returns the parent fid once per matching entry, so a bill can appear
	 * several times. Repeating the put and remove for the same id changes nothing. Any failure
	 * while reading rows is rethrown as a BOSException that carries only the message.
	 */
	protected void checkSourceBillHasMakeInvoiceReq(Context ctx, Set<String> idSet) throws BOSException {
        if(idSet.isEmpty()){
            return;
        }
        // The SQL below names FInvoiceReqBaseQty and FInvoiceReqAmountLocal. This guard skips the
        // check entirely on a database whose entry table has no FInvoiceReqBaseQty column.
        if(!checkIsField()){
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(" select ar.fid from t_ar_otherbill ar");
        sb.append(" inner join t_ar_otherbillEntry are on  ar.fid = are.FParentID");
        // IMUtils builds the parenthesised IN list from the remaining ids.
        sb.append(" where ar.fid in").append(IMUtils.getInStringFromSet(idSet));
        sb.append(" and (are.FInvoiceReqBaseQty!=0 or are.FInvoiceReqAmountLocal!=0)");
        IRowSet rs = DbUtil.executeQuery(ctx,sb.toString());
        try {
            while (rs.next()) {
                String id = rs.getString("fid");
                errorMsgMap.put(id, IMUtils.getIMResource(ctx, "SOURCEBILL_HAVE_INVOICEREQ"));
                idSet.remove(id);
            }
        }catch(Exception e){
            throw new BOSException(e.getMessage());
        }
    }
    
    // checks whether the entry table has the invoice request quantity column
    private boolean checkIsField() throws BOSException{
        // Reads the column metadata view. Any returned row counts as the column being present.
        IRowSet rs = DbUtil.executeQuery(this.ctx,"SELECT 1 FROM KSQL_USERCOLUMNS WHERE KSQL_COL_TABNAME = 't_ar_otherbillEntry' AND KSQL_COL_NAME = 'FInvoiceReqBaseQty'");
        try {
            if(rs.next()){
                return true;
            }else{
                return false;
            }
        }catch(Exception e){
            throw new BOSException(e.getMessage());
        }
    }

	/**
	 * Handles every merged bill, then every split copy that splitBizBillByRule stored under
	 * "splitBillColl". Each copy is a separate bill with its own id, so it gets its own split
	 * decision and discount entries.
	 */
	protected void doEntryDiscount() throws EASBizException, BOSException {
		Iterator iterator = getCombinBill().keySet().iterator();
		while(iterator.hasNext()){
			String key = iterator.next().toString();
			OtherBillInfo info =  (OtherBillInfo) getCombinBill().get(key);
			doEntryDiscount(info);
			OtherBillCollection splitBillColl = (OtherBillCollection) info.get("splitBillColl");
			if(splitBillColl!=null&&splitBillColl.size()>0){
				for(int j=0;j<splitBillColl.size();j++){
					doEntryDiscount((OtherBillInfo) splitBillColl.get(j));
				}
			}
		}

	}

	/**
	 * Records the split decision on the bill as "KEY_IS_SPLIT", which getBillReqInfo later copies
	 * into the request. When split is off, the entries are left untouched. Otherwise each entry
	 * with a nonzero discount is grossed up by that discount and followed by a negative entry that
	 * carries it. Example: receive amount 113, discount 10, rate 13, old amount 100. The entry
	 * becomes 123 with amount 108.85 and tax 14.15. The new entry gets -10 with amount -8.85 and
	 * tax -1.15, so the pair still totals 113, 100 and 13.
	 */
	protected void doEntryDiscount(IObjectValue obj) throws EASBizException, BOSException {
		// Tax rates are stored as percentages. This constant turns 13 into 0.13 before one is
		// added.
		final BigDecimal BIGDECIMAL_ONEHUNDRED = new BigDecimal("100.0");
			OtherBillInfo info = (OtherBillInfo) obj;
			boolean isSplit = getIsSplitPram(info);
			
			info.setBoolean("KEY_IS_SPLIT", isSplit);
			if(!isSplit){
				return;
			}
			
			OtherBillentryCollection entrys = info.getEntry();
			OtherBillentryCollection newEntrys = new OtherBillentryCollection();
			OtherBillentryInfo entry = null;
			// Entries are renumbered from 1. Each discount entry takes the number right after its
			// original, so the sort at the end places the two next to each other.
			int entrySeq = 1;
			for(int i=0;i<entrys.size();i++){
				entry = (OtherBillentryInfo) entrys.get(i);
				//clear entry source id
				entry.setSourceBillEntryId(null);
				entry.setSeq(entrySeq);
				
				

				entrySeq++;
				// An entry without a discount still gets its new sequence number above. It is only
				// the grossing-up and the negative entry that are skipped.
				if(BigDecimal.ZERO.compareTo(entry.getDiscountAmount())==0){
					continue;
				}
				
				BigDecimal oldNoTaxAmt = entry.getAmount();
				BigDecimal discountAmt = entry.getDiscountAmount();
				
				BigDecimal amt = entry.getRecievePayAmount();
				BigDecimal totalAmt = discountAmt.add(amt);
				
				entry.setRecievePayAmount(totalAmt);
				// amount = receive amount / (1 + rate/100), rounded to 2 places HALF_UP. Tax is
				// then the remainder, so amount and tax always add back exactly to the receive
				// amount.
				entry.setAmount(entry.getRecievePayAmount().divide(entry.getTaxRate().divide(BIGDECIMAL_ONEHUNDRED).add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP));
				entry.setTaxAmount(entry.getRecievePayAmount().subtract(entry.getAmount()));
				// A zero quantity would make the unit-price division fail, so both prices are set
				// to zero instead.
				if(BigDecimal.ZERO.compareTo(entry.getQuantity())==0){
					entry.setTaxPrice(BigDecimal.ZERO);
					entry.setPrice(BigDecimal.ZERO);
				}
				else{
		        	String key = (String) entry.get("combinKey");
		        	// Unit prices are recomputed only for entries that merging produced
		        	// (KEY_IS_COMBIN). They are also recomputed only when the price map is empty,
		        	// has no value for the entry's key, or holds true for it. Otherwise the merged
		        	// entry keeps the unit price its entries had in common.
		        	if(entry.getBoolean("KEY_IS_COMBIN")&&(getIsNeedCalMap().size()==0||getIsNeedCalMap().get(key)==null||getIsNeedCalMap().get(key).booleanValue())){
		        		entry.setTaxPrice(entry.getRecievePayAmount().divide(entry.getQuantity(), combinePricePrecision, BigDecimal.ROUND_HALF_UP));
						entry.setPrice(entry.getAmount().divide(entry.getQuantity(), combinePricePrecision, BigDecimal.ROUND_HALF_UP));

		        	}
				}
		        
				// the discount goes into a separate negative entry
				OtherBillentryInfo newEntry = (OtherBillentryInfo) entry.clone();
				
				entry.setSourceBillEntryId(null);
				
				// Links the negative entry to its original through the source entry id. The
				// original's own source id is cleared just above.
				newEntry.setSourceBillEntryId(entry.getId().toString());
				// Gives the clone a fresh id. Otherwise both rows would carry the original entry's
				// id into the request.
				newEntry.setId(BOSUuid.create("BC91693F"));
				newEntry.setSeq(entrySeq);
				entrySeq ++;
				
				// The discount entry carries only amounts: its quantity and both prices are zero.
				newEntry.setQuantity(BigDecimal.ZERO);
				newEntry.setTaxPrice(BigDecimal.ZERO);
				newEntry.setPrice(BigDecimal.ZERO);
				totalAmt = newEntry.getDiscountAmount().negate();
				newEntry.setRecievePayAmount(totalAmt);
				
				// The no-tax part is the old no-tax amount minus the grossed-up one, so the
				// original plus the discount entry equal the old amount. The tax part is the rest
				// of the negative total.
				BigDecimal noTaxAmount = oldNoTaxAmt.subtract(entry.getAmount());
				newEntry.setAmount(noTaxAmount);
				newEntry.setTaxAmount(totalAmt.subtract(noTaxAmount));
				newEntrys.add(newEntry);
			}
			// New entries are appended after all originals and then sorted by seq, which
			// interleaves each one directly after its source entry.
			entrys.addCollection(newEntrys);
			entrys.sort("seq");
		
	}
    
    /**
     * Chooses the invoice type used to look up the customer tax record. The bill's own type is
     * used when "billName" is set and the request code is "0". It is also used when "billName" is
     * set, no code was requested, and the bill has a non-default type. In every other case the
     * request code is mapped.
     */
    private String getInvoiceType(OtherBillInfo info,String reqInvoiceType) throws EASBizException{
        String billName = (String) ctx.get("billName");
        if(!StringUtils.isEmpty(billName)&&("0".equals(reqInvoiceType)||(reqInvoiceType == null && info.getInvoiceType() != PayInvoiceTypeEnum.DEFAULTTYPE && info.getInvoiceType() != null))){
            return info.getInvoiceType().getValue();
        }else{
            return getInvoiceType(reqInvoiceType);
        }
	}
	
    /**
     * Maps request codes "1" to "6" onto the enum values and returns the enum's stored value.
     * Null, "0" or any other code give null.
     */
    private String getInvoiceType(String reqInvoiceType) {
        PayInvoiceTypeEnum retValue = null;
        if("1".equals(reqInvoiceType)){
            retValue = PayInvoiceTypeEnum.VALUEADDEDTAXINV;
        }else if("2".equals(reqInvoiceType)){
            retValue = PayInvoiceTypeEnum.COMMONINVOICE;
        }else if("3".equals(reqInvoiceType)){
            retValue = PayInvoiceTypeEnum.ELECTRONICINVOICE;
        }else if("4".equals(reqInvoiceType)){
            retValue = PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;
        }else if("5".equals(reqInvoiceType)){
            retValue = PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE;
        }else if("6".equals(reqInvoiceType)){
            retValue = PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE;
        }
        if(retValue==null){
            return null;
        }
        return retValue.getValue();
    }
	
	
	
	/**
	 * Builds one bill request per bill in the ordered list that getOrderBiz supplies, in that
	 * order, and appends each one to the invoice request.
	 */
	protected void setBills(InvoiceReqInfo req, Map combinBill) throws EASBizException, BOSException {
		
        ArrayList billList = getOrderBiz();
        for (int i = 0; i < billList.size(); i++) {
            OtherBillInfo info = (OtherBillInfo) billList.get(i);
            req.getBills().add(getBillReqInfo(info));
        }
    }

	/**
	 * The description and billNumber hold "_"-joined source ids and numbers, written either by
	 * combinBizBillByRule or by updateInfoDescription. The ids become the source bill id array.
	 * The numbers are re-joined with ";", so "AR01_AR02" becomes "AR01;AR02". The invoice amount
	 * starts at the full total, and the used amount starts at zero.
	 */
	protected BillReqInfo getBillReqInfo(IObjectValue objectValue) throws EASBizException, BOSException {
        BillReqInfo billReq = new BillReqInfo();
        OtherBillInfo otherBill = (OtherBillInfo) objectValue;
        String descript = otherBill.getDescription();
        String srcBillID[] = descript.split("_");
        billReq.setSrcBillID(srcBillID);
        billReq.setBillId(otherBill.getId().toString());
        String billNumbers[] = ((String)otherBill.get("billNumber")).split("_");
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < billNumbers.length; j++)
            sb.append(billNumbers[j]).append(";");

        billReq.setBillId(otherBill.getId().toString());
        // Drops the trailing ";" that the loop appended after the last number.
        billReq.setBillNumber(sb.substring(0, sb.length() - 1));
        billReq.setTotalAmount(otherBill.getTotalAmount());
        billReq.setInvoiceAmount(otherBill.getTotalAmount());
        billReq.setUsedAmount(BigDecimal.ZERO);
        billReq.setCustomerID(otherBill.getAsstActID());
        billReq.setAsstActType(otherBill.getAsstActType());
        billReq.setCurrencyID(otherBill.getCurrency().getId().toString());
        billReq.setCompanyID(otherBill.getCompany().getId().toString());
        billReq.setBizDate(otherBill.getBillDate());
        billReq.setDescription(otherBill.getAbstractName());
        billReq.setInvoiceType(otherBill.getInvoiceType());
        // Copies the split decision that doEntryDiscount recorded on the bill.
        billReq.setSplit(otherBill.getBoolean("KEY_IS_SPLIT"));
        billReq.setRecOrgName(otherBill.getComInvoiceName());
        billReq.setTaxNumber(otherBill.getTaxNo());
        billReq.setAddress(otherBill.getAddressAndTel());
        billReq.setBankAccount(otherBill.getOBankAndAcountNum());
        billReq.setObjectValue(otherBill);
        // Runs after every header field is set and before any entry is added.
        TaxManageCustomerImpl.getBillReqInfoFromReDevelop(billReq, otherBill);
        
        // Entries are converted in their current order. After discount handling, that is seq order
        // with each discount entry right after its source entry.
        OtherBillentryCollection otherBillEntries = (OtherBillentryCollection) (Object) otherBill.getEntries();
        int size = otherBillEntries.size();
        for(int idx = 0; idx < size; idx ++){
            billReq.getEntrys().add(getBillEntryReqInfo(otherBillEntries.get(idx)));
        }
        return billReq;
    }

    /**
     * Maps one entry into a request line. When an entry has both a material and an expense item,
     * the expense item's name and number win, because they are set second.
     */
    protected BillEntryReqInfo getBillEntryReqInfo(IObjectValue entryValue) throws EASBizException, BOSException{
       
        BillEntryReqInfo billEntryReq = new BillEntryReqInfo();
        OtherBillentryInfo otherBillEntry = (OtherBillentryInfo) entryValue;
        if(otherBillEntry.getMaterial() != null){
            billEntryReq.setMaterialID(otherBillEntry.getMaterial().getId().toString());
            billEntryReq.setModel(otherBillEntry.getMaterial().getModel());
            billEntryReq.setMaterialName(otherBillEntry.getMaterial().getName());
            billEntryReq.setMaterialNumber(otherBillEntry.getMaterial().getNumber());
        }
        if(otherBillEntry.getExpenseItem() != null){
            billEntryReq.setExpenseItemID(otherBillEntry.getExpenseItem().getId().toString());
            billEntryReq.setMaterialName(otherBillEntry.getExpenseItem().getName());
            billEntryReq.setMaterialNumber(otherBillEntry.getExpenseItem().getNumber());
        }
        
        billEntryReq.setBillEntryID(otherBillEntry.getId().toString());
        // The request line gets only the head's own number. The "_"-joined "parentNumber" that
        // merging puts on the entry is not used here.
        billEntryReq.put("parentNumber", otherBillEntry.getHead().getNumber());
        billEntryReq.setSrcEntryID(otherBillEntry.getSourceBillEntryId());
        // "amount" is the no-tax amount and "recievePayAmount" is the tax-inclusive amount. The
        // invoice amount and invoice quantity start equal to the entry values, and the used
        // amounts start at zero.
        billEntryReq.setEntryAmount(otherBillEntry.getAmount());
        billEntryReq.setInvoiceAmount(otherBillEntry.getAmount());
        billEntryReq.setUsedAmount(BigDecimal.ZERO);
        billEntryReq.setQty(otherBillEntry.getQuantity());
        billEntryReq.setBaseQty(otherBillEntry.getBaseQty());
        billEntryReq.setInvoiceQty(otherBillEntry.getQuantity());
        billEntryReq.setUsedQuantity(BigDecimal.ZERO);
        billEntryReq.setTaxPrice(otherBillEntry.getTaxPrice());
        billEntryReq.setNoTaxAmount(otherBillEntry.getAmount());
        billEntryReq.setNoTaxPrice(otherBillEntry.getPrice());

        if(otherBillEntry.getMeasureUnit() !=null){
            billEntryReq.setMeasureUnitID(otherBillEntry.getMeasureUnit().getId().toString());
            billEntryReq.setMakeInvoiceUnit(otherBillEntry.getMeasureUnit().getName());
        }
        // Turns the stored percentage into a fraction. Dividing by 100 always terminates, so no
        // scale or rounding mode is needed.
        billEntryReq.setTaxRate(otherBillEntry.getTaxRate().divide(new BigDecimal(100)));
        billEntryReq.setTax(otherBillEntry.getTaxAmount());
        billEntryReq.setTaxAmount(otherBillEntry.getRecievePayAmount());
        billEntryReq.setSeq(otherBillEntry.getSeq());
        billEntryReq.setLot(otherBillEntry.getLot());
        // The merge marker is passed on under a different key for later processing.
        billEntryReq.setBoolean("KEY_IS_CONSTANTQTY",otherBillEntry.getBoolean("KEY_IS_COMBIN"));
        billEntryReq.setIsQtyZero(otherBillEntry.isIsQtyZero());
        
        // Uses the same rule as doEntryDiscount. Merged entries whose key needs recalculation get
        // prices derived from their summed amounts. All others keep their stored actual and real
        // prices.
        if(BigDecimal.ZERO.compareTo(otherBillEntry.getQuantity())!=0){
        	String key = (String) otherBillEntry.get("combinKey");
        	if(otherBillEntry.getBoolean("KEY_IS_COMBIN")&&(getIsNeedCalMap().size()==0||getIsNeedCalMap().get(key)==null||getIsNeedCalMap().get(key).booleanValue())){
        		BigDecimal actualPrice = otherBillEntry.getRecievePayAmount().divide(otherBillEntry.getQuantity(),combinePricePrecision, BigDecimal.ROUND_HALF_UP);
                BigDecimal realPrice = otherBillEntry.getAmount().divide(otherBillEntry.getQuantity(),combinePricePrecision, BigDecimal.ROUND_HALF_UP);
                billEntryReq.setActualPrice(actualPrice);
                billEntryReq.setRealPrice(realPrice);
        	}
        	else{
        		billEntryReq.setActualPrice(otherBillEntry.getActualPrice());
                billEntryReq.setRealPrice(otherBillEntry.getRealPrice());
        	}
            
           
        }
        else{
        	// A zero quantity gives zero prices, which avoids dividing by zero.
        	billEntryReq.setActualPrice(BigDecimal.ZERO);
            billEntryReq.setRealPrice(BigDecimal.ZERO);
        }
        
        billEntryReq.setObjectValue(entryValue);
        TaxManageCustomerImpl.getBillEntryReqInfoFromReDevelop(billEntryReq, otherBillEntry);
        return billEntryReq;
        
    }
	
	
	 /**
	  * buildCombinRule fills the header and entry property lists from the rule. Bills with the
	  * same header key are merged into the first bill loaded for that key. That bill gets the
	  * others' entries appended and their ids and numbers appended with "_". Then, within each
	  * merged bill, entries with the same entry key are summed into one.
	  */
	 protected void combinBizBillByRule(String ruleID) throws BOSException, EASBizException {
	        String id[] = getIds();
	        ArrayList<String> headProp = new ArrayList();
	        ArrayList<String> entryProp = new ArrayList();
	        buildCombinRule(ruleID, headProp, entryProp);
	        Set idset = new HashSet();
	        for (int i = 0; i < id.length; i++) {
	            idset.add(id[i]);
	        }
	        EntityViewInfo ev = new EntityViewInfo();
	        FilterInfo filter = new FilterInfo();
	        filter.getFilterItems().add(new FilterItemInfo("id", idset, CompareType.INCLUDE));
	        ev.setFilter(filter);
	        ev.setSelector(getSelector());
	        OtherBillCollection otherBillColl = OtherBillFactory.getLocalInstance(getCtx()).getOtherBillCollection(ev);
	        OtherBillInfo billInfo = null;
	        OtherBillInfo value = null;
			String key = "";
			int abstractNameMode = 0;
			if(otherBillColl.size()>0){
				// The abstract-name mode is read for the first loaded bill's company only, and it
				// applies to every group.
				Map<String,String> paramMap = IMUtils.getParam(ctx, otherBillColl.get(0).getCompany().getId().toString(), new String[]{"VATM018"});
				abstractNameMode = IMUtils.getIntegerValue(paramMap.get("VATM018"));
			}
			// Each group keeps its own set. Outside modes 0 and 2, a name already used in the
			// same group is not appended again.
			Map<String, Set<String>> abstractNameSets = new HashMap<String, Set<String>>();
			for (int i = 0; i < otherBillColl.size(); i++) {
	            billInfo = otherBillColl.get(i);
	            key = IMUtils.buildKey(headProp, billInfo);
	            value = (OtherBillInfo) getCombinBill().get(key);
	            // The first bill of a group becomes its representative. Its description is reset
	            // to its own id and "billNumber" to its own number, which gives the later "_"
	            // joins a starting point.
	            if (value == null) {
	                billInfo.setDescription(billInfo.getId().toString());
	                billInfo.put("billNumber", billInfo.getNumber());
	                if(abstractNameMode==2){
	                	billInfo.setAbstractName(null);
	                }
	                getCombinBill().put(key, billInfo);
	                Set<String> abstractNameSet = new HashSet<String>();
	                abstractNameSet.add(billInfo.getAbstractName());
	                abstractNameSets.put(key, abstractNameSet);
	            } else {
	                value.getEntries().addObjectCollection(billInfo.getEntries());		
	                value.setDescription(value.getDescription() + "_" + billInfo.getId().toString());
	                value.put("billNumber", value.get("billNumber") + "_" + billInfo.getNumber());
	                // Example with abstracts "A", "A", "B" in one group: mode 0 gives "A;A;B", a
	                // mode other than 0 or 2 gives "A;B", and mode 2 leaves the name null.
	                if(abstractNameMode!=2){
		                if(billInfo.getAbstractName()!=null&&!billInfo.getAbstractName().isEmpty()){
		                	if (value.getAbstractName()==null||value.getAbstractName().isEmpty()) {
		                		value.setAbstractName(billInfo.getAbstractName());
		                		abstractNameSets.get(key).add(billInfo.getAbstractName());
							}else{
								if(abstractNameMode==0){
									value.setAbstractName(value.getAbstractName()+";"+billInfo.getAbstractName());
								}else{
				                	boolean flag = abstractNameSets.get(key).add(billInfo.getAbstractName());
				                	if(flag){
				                		value.setAbstractName(value.getAbstractName()+";"+billInfo.getAbstractName());
				                	}
								}
							}
		                }
	                }else{
	                	value.setAbstractName(null);
	                }
	            }
	        }
	       
            // With no entry properties in the rule, the source entry ids are cleared on every
            // loaded bill before the entries are merged.
            if (entryProp.size() == 0) {
                clearEntrySrcId(otherBillColl);
            }
            Map<String,OtherBillentryInfo> combinBillEntry = new HashMap<String,OtherBillentryInfo>();
            OtherBillentryCollection entrys = null;
    		OtherBillentryInfo entry = null;
    		// The group counter is appended to each entry key. The entry map below is shared
    		// across groups, and the counter keeps entries of different merged bills from ever
    		// merging with each other.
    		int groupFalg = 1;
            InvoiceParamConfigInfo paramConfigInfo = null;
            // The price map is rebuilt from scratch on every merge, so no key from an earlier run
            // survives.
            getIsNeedCalMap().clear();
            boolean isNeedCalPrice = true;
            for (Iterator it = getCombinBill().values().iterator(); it.hasNext();) {
                OtherBillInfo info = (OtherBillInfo) it.next();
                entrys = info.getEntry();
                paramConfigInfo = this.getReq().getPluginService().getInvoiceParamConfig(info.getCompany().getId().toString());
                // When the company's configuration turns off reverse calculation, the price map
                // records for each entry key whether its entries' unit prices differ. The first
                // entry puts false. A later entry with a different price puts true. Real price is
                // compared instead when that entry has a discount and the discount is not split
                // off. Example: prices 10 and 10 keep false, so the merged price stays 10. Prices
                // 10 and 12 set true, so the price is recomputed.
                isNeedCalPrice = paramConfigInfo.isIsReverseCal();
                Map<String,OtherBillentryInfo> checkPriceSameEntry = new HashMap<String,OtherBillentryInfo>();
                if(!isNeedCalPrice){
      				for (int i = 0; i < entrys.size(); i++) {
      					entry = entrys.get(i);
        				key = IMUtils.buildKey(entryProp, entry) + groupFalg;
        				OtherBillentryInfo obj = checkPriceSameEntry.get(key);
        				if(obj == null){
        					checkPriceSameEntry.put(key, entry);
        					getIsNeedCalMap().put(key, false);
        				}else{
    						if(BigDecimal.ZERO.compareTo(entry.getDiscountAmount())!=0){
    							boolean isSplit = getIsSplitPram(info);
    							if(!isSplit){
    								if(IMUtils.getDecimalValue(entry.getRealPrice()).compareTo(IMUtils.getDecimalValue(obj.getRealPrice()))!=0){
        		        				getIsNeedCalMap().put(key, true);
        		        			}
    							}else{
    								if(IMUtils.getDecimalValue(entry.getPrice()).compareTo(IMUtils.getDecimalValue(obj.getPrice()))!=0){
        		        				getIsNeedCalMap().put(key, true);
        		        			}
    							}
    						}else{
    							if(IMUtils.getDecimalValue(entry.getPrice()).compareTo(IMUtils.getDecimalValue(obj.getPrice()))!=0){
    								getIsNeedCalMap().put(key, true);
    							}
    						}
        				}
    				}
                }
                
  				OtherBillentryCollection newEntrys = new OtherBillentryCollection();
				// The first entry for each key is kept and records its head number, head id and
				// key. Later entries are summed into it and dropped. Example: quantity 2 with
				// amount 20 plus quantity 3 with amount 36 gives quantity 5, amount 56 and price
				// 11.2.
				for (int i = 0; i < entrys.size(); i++) {
					entry = entrys.get(i);
					//clear entry source id
					entry.setSourceBillEntryId(null);
					key = IMUtils.buildKey(entryProp, entry) + groupFalg;
					OtherBillentryInfo obj = combinBillEntry.get(key);
					if (obj == null) {
						combinBillEntry.put(key, entry);
						newEntrys.add(entry);
						entry.put("parentNumber", entry.getHead().getNumber());
						entry.put("parentIds", entry.getHead().getId().toString());
						entry.put("combinKey", key);
					} else {
						obj.setQuantity(obj.getQuantity().add(entry.getQuantity()));
						obj.setBaseQty(obj.getBaseQty().add(entry.getBaseQty()));
						obj.setAmount(obj.getAmount().add(entry.getAmount()));
						obj.setRecievePayAmount(obj.getRecievePayAmount().add(entry.getRecievePayAmount()));
						obj.setTaxAmount(obj.getTaxAmount().add(entry.getTaxAmount()));
						// A merged quantity of zero or below (returns can offset sales) gets zero
						// prices instead of being divided.
						if(obj.getQuantity().compareTo(BigDecimal.ZERO)<=0){
							obj.setTaxPrice(BigDecimal.ZERO);
							obj.setPrice(BigDecimal.ZERO);
						}else{
			                if(getIsNeedCalMap().size()==0||getIsNeedCalMap().get(key)==null||getIsNeedCalMap().get(key).booleanValue()){
								obj.setTaxPrice(obj.getRecievePayAmount().divide(obj.getQuantity(),combinePricePrecision,RoundingMode.HALF_UP));
								obj.setPrice(obj.getAmount().divide(obj.getQuantity(),combinePricePrecision,RoundingMode.HALF_UP));							
			                }
						}
						obj.setDiscountAmount(obj.getDiscountAmount().add(entry.getDiscountAmount()));
						obj.setBoolean("KEY_IS_COMBIN", true);
						obj.put("parentNumber", obj.get("parentNumber") + "_" + entry.getHead().getNumber());
						obj.put("parentIds", obj.get("parentIds") + "_" + entry.getHead().getId().toString());
					}
				}
	             // Replaces the bill's entries with one entry per key. The entries from absorbed
	             // bills now live only on this bill.
	             info.getEntry().clear();
				 info.getEntry().addCollection(newEntrys);
				 groupFalg++;
        	}
}
	 
	 
	/**
	 * Builds one line per rejected bill in the form "number: message", separated by CRLF. Lines
	 * follow the order of the query result, and an id the query does not return gets no line.
	 */
	public String buildErrorBillMsg() throws BOSException {
		Iterator iterator = errorMsgMap.keySet().iterator();
		Set idSet = new HashSet();
		while(iterator.hasNext()){
			String billid = iterator.next().toString();
			idSet.add(billid);
			
		}
		
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		ev.setFilter(filter);
		ev.setSelector(getSelector());
	    OtherBillCollection otherBillColl = OtherBillFactory.getLocalInstance(ctx).getOtherBillCollection(ev);
	    
        StringBuffer msg = new StringBuffer();
	    for(int i=0;i<otherBillColl.size();i++){
	    	OtherBillInfo info = otherBillColl.get(i);
		   	String id = info.getId().toString();
		   	msg.append(info.getNumber()+": "+errorMsgMap.get(id)).append("\r\n");
	    }
		return  msg.toString();
	}


	/**
	 * buildSplitRule returns the entry properties that decide the split. With none, nothing
	 * changes. For each merged bill, entries are grouped by key. When there is more than one
	 * group, the original keeps one group and each other group goes to a clone. Which group stays
	 * on the original depends on HashMap iteration order. The clones are stored under
	 * "splitBillColl" for doEntryDiscount. A bill whose entries all share one key gets no such
	 * property.
	 */
	protected void splitBizBillByRule(String ruleID) throws BOSException, EASBizException {
		ArrayList<String> entryProp = buildSplitRule(ruleID);

	    if(entryProp==null||entryProp.size()==0){
	    	return;
	    }
	    OtherBillentryCollection entrys = null;
	    OtherBillentryCollection newEntrys = null;
		OtherBillentryInfo entry = null;
		OtherBillInfo info = null;
		for (Iterator it = getCombinBill().values().iterator(); it.hasNext();) {
			info = (OtherBillInfo) it.next();
			entrys = info.getEntry();
			Map<String,OtherBillentryCollection> splitBillEntryMap = new HashMap<String,OtherBillentryCollection>();
			for(int i=0;i<entrys.size();i++){
				entry = (OtherBillentryInfo) entrys.get(i);
				
				String key = IMUtils.buildKey(entryProp,entry);
				OtherBillentryCollection entryColl = splitBillEntryMap.get(key);
				
				if(entryColl == null){
					newEntrys = new OtherBillentryCollection();
					newEntrys.add(entry);
					splitBillEntryMap.put(key, newEntrys);
				}else{
					entryColl.add(entry);
				}
			}
			if(splitBillEntryMap.size()>1){
				boolean isFirstValue = true;
				OtherBillCollection splitBillColl = new OtherBillCollection();
				for(Iterator it2 = splitBillEntryMap.values().iterator();it2.hasNext();){
					OtherBillentryCollection value = (OtherBillentryCollection) it2.next();
					if(isFirstValue){
						info.getEntry().clear();
						info.getEntry().addCollection(value);
						isFirstValue = false;
						updateInfoDescription(info);
					}else{
						// The clone copies the header, gets a fresh id, and keeps the original's
						// id in "tempID". Its entries are then replaced with its own group.
						OtherBillInfo tempBill = (OtherBillInfo) info.clone();
						tempBill.setId(BOSUuid.create("FC910EF3"));
						tempBill.setString("tempID", info.getId().toString());
						tempBill.getEntry().clear();
						tempBill.getEntry().addCollection(value);
						// Each part's description and number are rebuilt from only its own
						// entries, so every part lists only the source bills it actually contains.
						updateInfoDescription(tempBill);
						

						splitBillColl.add(tempBill);
					}
				}
				info.put("splitBillColl", splitBillColl);
			}
		}
	    	
	}
    protected void updateInfoDescription(OtherBillInfo info) {
        // rebuilds description and billNumber from the source ids and numbers of the entries
        OtherBillentryCollection entrys = info.getEntry();
        OtherBillentryInfo entry = null;
        // Sets remove ids and numbers repeated across merged entries. Their iteration order is
        // unspecified, so the joined order can differ from the merge order. If no entry carries
        // "parentIds", the description ends up empty.
        Set<String> parentIdSet = new HashSet();
        Set<String> parentNumberSet = new HashSet();
        String parentIds = null;
        String parentNumber = null;
        for(int i=0;i<entrys.size();i++){
            entry = entrys.get(i);
            parentIds = (String) entry.get("parentIds");
            parentNumber = (String) entry.get("parentNumber");
            
            if(parentIds!=null){
                parentIdSet.addAll(Arrays.asList(parentIds.split("_")));
                
            }
            if(parentNumber!=null){
                parentNumberSet.addAll(Arrays.asList(parentNumber.split("_")));
            }
        }
        Iterator iter = parentIdSet.iterator();
        // Reset to empty. The equals("") test then decides whether a "_" is needed before the next
        // id.
        info.setDescription("");
        while(iter.hasNext()){
            if(info.getDescription().equals("")){
                info.setDescription((String)iter.next());
                
            }else{
                info.setDescription(info.getDescription()+"_"+iter.next());
            }
        }
        Iterator numberIter = parentNumberSet.iterator();
        info.put("billNumber", "");
        while(numberIter.hasNext()){
            if(info.get("billNumber").equals("")){
                info.put("billNumber",(String)numberIter.next());
            }else{
                info.put("billNumber",info.get("billNumber")+"_"+numberIter.next());
            }
        }
    }
	/**
	 * Loads all header and entry fields plus the related names, numbers and ids that the later
	 * steps read, such as company, currency and material. The plugin utility adds the entry
	 * measure unit fields. Merging and the error message both use this selector.
	 */
	@Override
	protected SelectorItemCollection getSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("person.id"));
		sic.add(new SelectorItemInfo("person.name"));
		
		sic.add(new SelectorItemInfo("saleOrg.*"));
		
		sic.add(new SelectorItemInfo("asstActType.asstHGAttribute"));
		sic.add(new SelectorItemInfo("asstActType.realtionDataObject"));
		sic.add(new SelectorItemInfo("currency.number"));
		sic.add(new SelectorItemInfo("currency.name"));
        sic.add(new SelectorItemInfo("currency.precision"));
        sic.add(new SelectorItemInfo("currency.id"));
		sic.add(new SelectorItemInfo("asstActID"));
		
		sic.add(new SelectorItemInfo("company.name"));
		sic.add(new SelectorItemInfo("company.number"));
		sic.add(new SelectorItemInfo("cu.id"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("cashDiscount.description"));
		sic.add(new SelectorItemInfo("cashDiscount.number"));
		sic.add(new SelectorItemInfo("settleType.name"));
		sic.add(new SelectorItemInfo("settleType.number"));
		sic.add(new SelectorItemInfo("adminOrgUnit.name"));
		sic.add(new SelectorItemInfo("adminOrgUnit.number"));
		sic.add(new SelectorItemInfo("entry.*"));
		sic.add(new SelectorItemInfo("entry.head.number"));
		sic.add(new SelectorItemInfo("entry.material.*"));
		sic.add(new SelectorItemInfo("entry.expenseItem.*"));
		sic.addObjectCollection(InvoicePluginUtil.getEntryMeasureUnitSelector(ctx, "FC910EF3"));
		return sic;
	}



	@Override
	protected void clearEntrySrcId(IObjectCollection coll) {
		OtherBillentryInfo entry = null;
		OtherBillInfo info = null;
		OtherBillCollection otherBillColl = (OtherBillCollection) coll;
		for (int k = 0; k < otherBillColl.size(); k++) {
			info = (OtherBillInfo) otherBillColl.get(k);
			for (int i = 0, size = info.getEntry().size(); i < size; i++) {
				entry = (OtherBillentryInfo) info.getEntry().get(i);
				//clear entry source id
				entry.setSourceBillEntryId(null);
			}
		}

	}
	
	 /**
     * Whether the discount of the bill is split into separate entries.
     * @param info the other bill
     * @throws BOSException 
     * @throws EASBizException 
     */
	protected boolean getIsSplitPram(OtherBillInfo info) throws EASBizException, BOSException {
	// The result is cached per bill id, so repeated calls for the same bill return the first
	// answer. Split copies have new ids and are decided on their own.
	if(getIsSplitMap().containsKey(info.getId().toString())){
		return getIsSplitMap().get(info.getId().toString()).booleanValue();
	}
		
		String companyId = info.getCompany().getId().toString();
		// The company parameter gives the default. It is only replaced below when a customer tax
		// record with at least one entry is found.
		boolean isSplit = IMUtils.getBooleanParam(getCtx(), companyId, "VATM006");
		MakeInvoiceParam param = getParams();
		String invoiceType=param.getInvoiceType();

		// A customer tax record is looked up only when the counterparty type points at the
		// supplier or customer table. Any other type keeps the company default.
		if ((info.getAsstActType()!=null && "T_BD_Supplier"
				.equalsIgnoreCase(info.getAsstActType()
						.getRealtionDataObject())||(info.getAsstActType()!=null && "T_BD_Customer"
								.equalsIgnoreCase(info.getAsstActType()
										.getRealtionDataObject())))) {
			Map params = new HashMap();
			if(info.getAsstActType()!=null &&"T_BD_Supplier"
					.equalsIgnoreCase(info.getAsstActType()
							.getRealtionDataObject())) {
				// An empty counterparty id is sent as the marker "SUPPLIER_EMPTY". Both
				// counterparty kinds pass their id under the same key.
				String custID =  StringUtils.isEmpty( info.getAsstActID()) ? "SUPPLIER_EMPTY" : info.getAsstActID();
				params.put("customerId", custID);
				
				
			}else{
				String custID =  StringUtils.isEmpty( info.getAsstActID()) ? "CUSTOMER_EMPTY" : info.getAsstActID();
				params.put("customerId", custID);
			}

			// The lookup uses the invoice type from getInvoiceType(info, code), so it can be the
			// bill's own type rather than the requested one.
			String realInvoiceType = getInvoiceType(info,invoiceType);
			params.put("invoiceType", realInvoiceType);

			if (companyId != null) {
				params.put("companyId", companyId);
			}

			params.put("receiveCompany", info.getComInvoiceName());
			Map ret = new HashMap();
			
			// The service returns a map whose "value" key may hold the tax record. Only the
			// record's first entry is consulted.
			ret = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);

			CustomerTaxInfo customertaxInfo = (CustomerTaxInfo) ret.get("value");
			CustomerTaxEntryInfo entryInfo = null;
			if (customertaxInfo != null) {
				if (customertaxInfo.getEntries().size() > 0) {
					entryInfo = customertaxInfo.getEntries().get(0);
				}
			}

			if(entryInfo!=null)
			{
				String value = entryInfo.getDiscountType().getValue();
				// Discount type "1" forces split on and "2" forces it off. Any other value keeps
				// the company default.
				if("1".equals(value))
				{
					isSplit = true;
				}else if("2".equals(value))
				{
					isSplit = false;
				}
			}
			
		}
		
		
		getIsSplitMap().put(info.getId().toString(), Boolean.valueOf(isSplit));
		return isSplit;
	    }

	@Override
	protected String getSrcTable() {
		// This is the same table that checkSourceBillHasMakeInvoiceReq queries directly.
		return "t_ar_otherbill";
	}

}
