package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.RushRedReasonEnum;
import com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReserveUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.BaseException;
import com.dornemex.util.NumericExceptionSubItem;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean {
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceControllerBean");
    
    private FilterInfo getOtherBillFilterInfo(Context ctx, Map params) throws BOSException {
        boolean isBlueInvoice = Boolean.valueOf(params.get("isBlueInvoice").toString());
        String companyID = (String)params.get("companyID");
        String customerID = (String)params.get("customerID");
        FilterInfo filter = new FilterInfo();
        StringBuffer sql = new StringBuffer();
        sql.append(" select fid from t_ar_otherbill where fbillStatus = 3  and FisMakeInvoiceReq = 0 and FisVehicleInvoiceReq = 0");
        if(InvoiceReserveUtils.isUsedCar2ArSupport(ctx)){
        	sql.append(" and FIsUsedCarInvoiceReq = 0 ");
        }
        if(isBlueInvoice){
            // Blue invoicing keeps bills whose open amount is nonzero in either sign, with nulls
            // as zero: amount 100 and invoiced 100 is dropped, amount -50 and invoiced 0 is kept.
            sql.append(" and ((isnull(FAmount,0) - isnull(FInvoicedAmt,0)) > 0 or (isnull(FAmount,0) - isnull(FInvoicedAmt,0)) < 0) ");
        }
        // This fixed id is handled like an empty customer, so no customer condition is added.
        if(!StringUtils.isEmpty(customerID) && !"111111111111111111111111111=".equals(customerID)){
            // Quotes are doubled because the value is concatenated straight into the SQL text.
            sql.append(" and fasstActID = '" + customerID.replace("'", "''") + "'");
        }
        if(!StringUtils.isEmpty(companyID)){
            sql.append(" and FCompanyID = '" + companyID.replace("'", "''") + "'");
        } else {
            sql.append(" and FCompanyID = '111111111111111111111111111='");
        }
        // INNER turns the subquery into an "id in (...)" condition.
        filter.getFilterItems().add(new FilterItemInfo("id", sql.toString(), CompareType.INNER));
        return filter;
    }
    
    private FilterInfo getReqBillFilterInfo(Context ctx, Map params) {
        boolean isBlueInvoice = Boolean.valueOf(params.get("isBlueInvoice").toString());
        boolean isDiffTax = false;
        if(params.get("isDiffTax") != null){
            isDiffTax = Boolean.valueOf(params.get("isDiffTax").toString());
        }
        String companyID = (String)params.get("companyID");
        String customerID = (String)params.get("customerID");
        FilterInfo filter = new FilterInfo();
        StringBuffer sql = new StringBuffer();
        sql.append(" select fid from T_IM_MakeInvoiceReq where fstatus = 2");
        if(isBlueInvoice){
            sql.append(" and " +
                            "((isnull(FPriceIncludingTax,0) " +
                            "- isnull(FInvoicedAmt,0)) > 0 or (isnull(FPriceIncludingTax,0)- isnull(FInvoicedAmt,0)) < 0) ");
        }
        if(!StringUtils.isEmpty(customerID) && !"111111111111111111111111111=".equals(customerID)){
            sql.append(" and FAsstActID = '" + customerID.replace("'", "''") + "'");
        }
        if(!StringUtils.isEmpty(companyID)){
            sql.append(" and FCompanyID = '" + companyID.replace("'", "''") + "'");
        } else {
            sql.append(" and FCompanyID = '111111111111111111111111111='");
        }
        // A missing isDiffTax flag counts as false, so only bills with FisDiffTax = 0 match.
        if(isDiffTax){
            sql.append(" and FisDiffTax = 1");
        } else {
            sql.append(" and FisDiffTax = 0");
        }
        filter.getFilterItems().add(new FilterItemInfo("id", sql.toString(), CompareType.INNER));
        
        return filter;
    }
    
    
	protected void updateInvoicedPartlyRedData(Context ctx, MakeInvoiceInfo blueInvoice)
			throws EASBizException, BOSException {
		
		// Only Excel-sourced, blue, already-made invoices are reset; anything else returns without
		// saving.
		if (InvoiceSrcSystem.EXCEL != blueInvoice.getSrcSystem() || blueInvoice.isIsRedVoice() || InvoiceBillStatus.MAKED != blueInvoice.getStatus()) {
			return;
		}

		MakeInvoiceEntryCollection entries = blueInvoice.getEntries();
		
		Map<String,BigDecimal> bluePriceTax = new HashMap<String, BigDecimal>();
		Map<String,BigDecimal> blueQty = new HashMap<String, BigDecimal>();
		for(int i=0; i<entries.size(); i++){
			MakeInvoiceEntryInfo entry = entries.get(i);
			String key = null;
			// Discount rows are keyed by their source entry id, so their amounts fold into the row
			// they discount, e.g. goods row A with priceTax 100 and qty 2 plus a discount row on A
			// with priceTax -10 and qty 0 gives A 90 and 2.
			if(entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
				key = entry.getSourceBillEntryId();
			}else{
				key = entry.getId().toString();
			}
			
			if(bluePriceTax.containsKey(key)){
				bluePriceTax.put(key, bluePriceTax.get(key).add(entry.getPriceTax() == null ? BigDecimal.ZERO:entry.getPriceTax()));
				blueQty.put(key, blueQty.get(key).add(entry.getQuantity() == null ? BigDecimal.ZERO: entry.getQuantity()));
			}else{
				bluePriceTax.put(key, entry.getPriceTax() == null ? BigDecimal.ZERO:entry.getPriceTax());
				blueQty.put(key, entry.getQuantity() == null ? BigDecimal.ZERO: entry.getQuantity());
			}
		}
		
		for(int i=0; i<entries.size(); i++){
			MakeInvoiceEntryInfo entry = entries.get(i);
			// Discount rows keep their own un-red values; only their target rows take the folded
			// totals, and red amounts restart at zero.
			if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
				entry.setUnRedQty(blueQty.get(entry.getId().toString()));
				entry.setUnRedPriceTax(bluePriceTax.get(entry.getId().toString()));
				entry.setRedPriceTax(BigDecimal.ZERO);
				entry.setRedQty(BigDecimal.ZERO);
			}
		}
		
		// The reset values are written without the usual update checks.
		_updateWithoutCheck(ctx, new ObjectUuidPK(blueInvoice.getId()), blueInvoice);
		
	}

	@Override
	protected Map _batchRed(Context ctx, List billIDs, boolean isRedBlueSourceBill, String rushRedReason) throws BOSException, EASBizException {
		IBizCtrl bizCtrl = (IBizCtrl) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create("412A6F98"));
	    Map<String, Object> result = new HashMap<String, Object>();
	    
	    IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);
	    int errorCount = 0;
	    try{
	    	// Every id gets a lock request, but a false value means another session holds that
	    	// bill; those ids are reported and removed from the caller's list, so the later batch
	    	// and the release in finally touch only the remaining ids.
	    	Map map = mutexServiceControl.batchRequestObjIDForUpdate(billIDs);
	    	// This flag is set only while the batch runs and is always removed in finally, even
	    	// when the batch throws.
	    	ctx.put("isBatchRed", "1");
	    	//过滤已加锁的 不执行
	    	for(Iterator lt = billIDs.iterator(); lt.hasNext(); )
	    	  {
	    		String id = (String)lt.next();
	            Object value = map.get(id);
	            if((value != null) && !Boolean.valueOf(value.toString()).booleanValue())
	            {
	            	Throwable mutexException = new EASBizException(new NumericExceptionSubItem("100", ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource.Error_ObjectUpdateLock_Request", ctx.getLocale())));
	                errorCount ++;
	                result.put(id, mutexException.getMessage());	
	                lt.remove();
	            }
	    	  }
	    	 if (billIDs.size() > 0) {
	    	        BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[billIDs.size()];
	    	        BatchExecuteParamsEntry entry = null;
	    	        Class[] paramTypes = new Class[] { IObjectPK.class,  Boolean.class,String.class};
	    	        
	    	        for (int i = 0; i < billIDs.size(); i++) {
	    	            entry = new BatchExecuteParamsEntry(paramTypes);
	    	            entry.add(0, new ObjectUuidPK(billIDs.get(i).toString()));
	    	            entry.add(1, Boolean.valueOf(isRedBlueSourceBill));
	    	            entry.add(2, rushRedReason);
	    	            paramEntries[i] = entry;
	    	        }
	    	        // 清除服务对象的排除方法队列s
	    	        ServiceStateManager.getInstance().enableNextCallServices();
	    	        ServiceStateManager.getInstance().getServiceState().enableServices();
	    	        BatchExecuteResult exeResult = bizCtrl.batchExecute("redSingleInvoice",
	    	            new Class[]{IObjectPK.class, boolean.class,String.class}, paramEntries);
	    	        
	    	        // With no batch result, the exceptions array lines up by index with
	    	        // paramEntries, so entry i's id names the failed bill.
	    	        if (exeResult.getBatchResult() == null) {
    	            Throwable[] exps = exeResult.getExceptions();
    	            for (int i = 0; i < exps.length; i ++) {
    	                if (exps[i] != null) {
    	                    errorCount ++;
    	                    result.put(paramEntries[i].get(0).toString(), exps[i].getMessage());
    	                }
    	            }
    	        } else {
    	            BatchActionResults actionResults = (BatchActionResults) exeResult.getBatchResult();
    	            
    	            for (int i = 0; i < paramEntries.length; i++) {
    	                Object id = paramEntries[i].get(0);
    	                ActionResult actionResult = actionResults.getActionResult(id);
    	                if (!actionResult.getResult().equals(ActionResultEnum.SUCCESS)) {
    	                    result.put(id.toString(), actionResult.getMessage());
    	                    errorCount ++;
    	                }
    	            }
    	        }
	    	 }
            StringBuffer errorMsg = new StringBuffer();
	        if(errorCount > 0){

	            EntityViewInfo view = new EntityViewInfo();
	            FilterInfo filter = new FilterInfo();
	            filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(billIDs), CompareType.INCLUDE));
	            view.setFilter(filter);
	    	    
	            MakeInvoiceCollection coll = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);
	            MakeInvoiceInfo info = null;
	            Map numMap = new HashMap();
	            int size = coll.size();

	            for(int i = 0; i < size; i++){
	                info = coll.get(i);
	                numMap.put(info.getId().toString(), info.getNumber());
	            }
	    	    
	            // At this point result holds only per-bill messages; the two summary keys are
	            // added after this loop.
	            for (String id : result.keySet()) {
		                errorMsg.append(numMap.get(id) + ":" + result.get(id).toString() + "\r\n");
		            }
	            
	        }
	        result.put("ERROR_COUNT", errorCount);
	        result.put("ERRORMSG", errorMsg.toString());
	    }catch(BaseException e){
	    	
	    	// Checked framework exceptions are rethrown unchanged; any other BaseException is
	    	// rewrapped with its message only.
	    	if(e instanceof BOSException)throw(BOSException)e;
	    	if(e instanceof EASBizException)throw (EASBizException)e;
	    	
	    	throw new BOSException(e.getMessage());
	    }finally {
	    	mutexServiceControl.batchReleaseObjIDForUpdate(billIDs);
	    	ctx.remove("isBatchRed");
        }
	    
	    return result;
	}
	
	@Override
	protected void _redSingleInvoice(Context ctx, IObjectPK id,
			boolean isRedBlueSourceBill, String rushRedReason) throws BOSException, EASBizException {
		MakeInvoiceInfo info=MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(id);
		
		IObjectPK logPk = LogUtils.beginLog(ctx, "_batchRed", BOSObjectType.create("412A6F98"), 
                new ObjectUuidPK(info.getId().toString()), info.getNumber(),"im_mkInvoice_red",
                info.getCompany().getId().toString());
		
		// Checks run before _red so that a rejected bill creates no red copy; _checkBatchRed
		// repeats the same checks and must stay in step with these.
		checkBeforeRed(ctx,info);
		
		String src = info.getSrcSystem().getAlias();
		if(InvoiceSrcSystem.PWYDOWNLOAD.getAlias().equals(src)){
			throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "invoiceSrcError")});
		}
		
		String companyID = info.getCompany().getId().toString();
		ICodingRuleManager iCodingRuleManager =CodingRuleManagerFactory.getLocalInstance(ctx);
		CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info,companyID);
		if(codeRuleInfo == null){
			throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "codeRule_null")});
		}
		
		MakeInvoiceInfo mkInvoice= (MakeInvoiceInfo) _red(ctx, id.toString()); 
		mkInvoice.setIsRedBlueSourceBill(isRedBlueSourceBill);
		// An empty or unknown reason clears the field instead of keeping the value _red produced.
		if(!StringUtils.isEmpty(rushRedReason) && RushRedReasonEnum.getEnum(rushRedReason)!=null){
			mkInvoice.setRushRedReason(RushRedReasonEnum.getEnum(rushRedReason));
		}else {
			mkInvoice.put("rushRedReason",null);
		}
		save(ctx,mkInvoice);
		// The log is closed only when the red bill has been saved; any exception above leaves it
		// open.
		LogUtils.afterLog(ctx, logPk);
	}

    @Override
    protected Map _checkBatchRed(Context ctx, List ids) throws BOSException, EASBizException {
        List<String> errorMsg = new ArrayList<String>();
        Map result = new HashMap();
        Map numMap = new HashMap();
        int size = ids.size();
       
        for(int i = 0; i < size; i++){
        	String id = ids.get(i).toString();
            MakeInvoiceInfo mkInvoice = getMakeInvoiceInfo(ctx, new ObjectUuidPK(id), getSelectors());
            numMap.put(mkInvoice.getId().toString(), mkInvoice.getNumber());
        }
        
        // Failures are collected per bill rather than thrown, so one bad bill does not hide the
        // others.
        for (int i = 0; i < ids.size(); i++) {
            try {
                String id  =ids.get(i).toString();
        		MakeInvoiceInfo info=MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(id));
        		
        		checkBeforeRed(ctx,info);
        		
        		String src = info.getSrcSystem().getAlias();
        		if(InvoiceSrcSystem.PWYDOWNLOAD.getAlias().equals(src)){
        			throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "invoiceSrcError")});
        		}
        		
        		String companyID = info.getCompany().getId().toString();
        		ICodingRuleManager iCodingRuleManager =CodingRuleManagerFactory.getLocalInstance(ctx);
        		CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info,companyID);
        		if(codeRuleInfo == null){
        			throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "codeRule_null")});
        		}
            }catch(Exception e){
                logger.error(e.getMessage(), e);
                errorMsg.add(numMap.get(ids.get(i)) + ":" + e.getMessage());
            }
        }
        
        // Log entries are opened for every id, not just the failing ones, whenever any check
        // failed.
        if (errorMsg.size() > 0) {
	        
    		List<IObjectPK> logPKs = new ArrayList<IObjectPK>();
	    	
	        IObjectPK logPk = null;
	        MakeInvoiceInfo info = null;
	        String logDetail = null;
	        String logItem = "im_mkInvoice_red";
	        for (int i=0;i<ids.size();i++) {
	        	info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(ids.get(i).toString()));
	        	logDetail = info.getNumber();
	        	logPk = LogUtils.beginLog(ctx, "_checkBatchRed", BOSObjectType.create("412A6F98"), 
	        			new ObjectUuidPK(info.getId().toString()), logDetail,logItem,
	        			info.getCompany().getId().toString());
	        	logPKs.add(logPk);
			}
		}
        
        result.put("errorMsg", errorMsg);
        return result;
    }
    
    /**
     * Whether the summed price-tax amount of the invoice's entries is negative.
     */
    private boolean isRedVoice(MakeInvoiceInfo mkInvoice)
    {
        boolean isRedVoice = false;
        MakeInvoiceEntryCollection entryCol = mkInvoice.getEntries();
        BigDecimal priceTaxAmtTotal = BigDecimal.ZERO;
        for(int idx = 0; idx < entryCol.size(); idx++){
            MakeInvoiceEntryInfo entry = entryCol.get(idx);
            BigDecimal priceTax = entry.getPriceTax();
            priceTaxAmtTotal = priceTaxAmtTotal.add(priceTax != null ? priceTax : BigDecimal.ZERO);
        }
        // A zero total is not red; only a strictly negative sum is.
        if(priceTaxAmtTotal.compareTo(BigDecimal.ZERO) < 0){
            isRedVoice = true;
        }
        
        return isRedVoice;
    }
    
    @Override
    protected Map _checkCanAddMakeInvoiceType(Context ctx, List ids) throws BOSException, EASBizException {
    	Map retMap = new HashMap();
    	// 含待加发票类型的发票相关校验信息（明细信息）
    	StringBuffer detailMsg = null;
    	
    	// 能够加发票类型的单据id
    	Set<String> successIDs = new HashSet<String>(ids);
    	MakeInvoiceCollection mkInvoiceColl =
    			MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection("where id in " + IMUtils.getInStringFromSet(new HashSet(ids)));
    	// When none of the ids load, only the not-found message is returned.
    	if(mkInvoiceColl == null || mkInvoiceColl.size() == 0){
            String makeInvoiceIsNull_msg = IMUtils.getString(
                    "com.dornemex.eas.tm.im.MakeInvoiceResource", "MakeInvoiceIsNull", IMUtils.getLocale());
            retMap.put("detailMsg", makeInvoiceIsNull_msg);
            return retMap;
        }
    	
    	detailMsg = new StringBuffer();
    	for (int i = 0; i < mkInvoiceColl.size(); i++) {
    		MakeInvoiceInfo info = mkInvoiceColl.get(i);
    		// 已制票或已作废状态的单据可以录入特殊发票类型
    		if (!InvoiceBillStatus.MAKED.equals(info.getStatus())
    				&& !InvoiceBillStatus.DELETED.equals(info.getStatus())) {
    			String invoiceNeedMakedOrDeleted = IMUtils.getString(
    					"com.dornemex.eas.tm.im.MakeInvoiceResource", "InvoiceNeedMakedOrDeleted", IMUtils.getLocale());
    	    	detailMsg.append(invoiceNeedMakedOrDeleted).append("\r\n");
    	    	// 有一条不校验成功后 统一不允许执行添加类型动作
    	    	successIDs.remove(info.getId().toString());
    	    	// The loop stops at the first failing bill, so detailMsg carries a single reason.
    	    	break;
    		}
    		if (info.getBizYear() != 0 || info.getBizMonth() != 0 ) {
                String BillNotAllowMakeInvType_msg = IMUtils.getString(
                        "com.dornemex.eas.tm.im.MakeInvoiceResource", "BillNotAllowMakeInvType", IMUtils.getLocale());
    	    	detailMsg.append(BillNotAllowMakeInvType_msg).append("\r\n");
    	    	// 有一条不校验成功后 统一不允许执行添加类型动作
    	    	successIDs.remove(info.getId().toString());
    	    	break;        			
    		}
    	}
    	retMap.put("detailMsg", detailMsg.toString());
    	return retMap;
    }
    
    @Override
    protected Map _addMakeInvoiceType(Context ctx, List ids, String makeInvoiceType) throws BOSException, EASBizException {
		Map<String, Object> result = new HashMap<String, Object>();
		// 能执行添加动作单据日志
		List<IObjectPK> logPKs = new ArrayList<IObjectPK>();
		// 错误明细信息
    	StringBuffer errorMsg = new StringBuffer();
		int errorCountInCheck = 0;
		try {
    		MakeInvoiceInfo info = null;
    		String logDetail = null;
    		IObjectPK logPk = null;
    		
			// A log entry is opened for every id before validation, and all of them are closed
			// only if the update path finishes without an exception.
			for (int i = 0; i < ids.size(); i++) {
				info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK((String) ids.get(i)));
				logDetail = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_ByNumber", ctx.getLocale(),
						new Object[] { info.getNumber() });
				logPk = LogUtils.beginLog(ctx, "addMakeInvoiceType", BOSObjectType.create("412A6F98"), new ObjectUuidPK(
						info.getId().toString()), logDetail, "im_mkInvoice_addMakeInvoiceType", info.getCompany().getId().toString());
				logPKs.add(logPk);
			}

			Map retMap = checkBeforeAddMakeInvoiceType(ctx, ids);

			errorMsg.append((String) retMap.get("detailMsg"));
			Set idSet = (Set) retMap.get("successIDs");
			// Bills that failed the check are counted as errors, e.g. 5 ids with 3 passing gives
			// 2.
			errorCountInCheck = ids.size() - idSet.size();

			if (idSet != null && idSet.size() > 0) {
				StringBuffer sql = new StringBuffer();
				// "-1" clears the invoice type
				if ("-1".equals(makeInvoiceType)) {
					makeInvoiceType = null;
				}
				// A cleared type is written as a literal null, so each batch row then binds only
				// the id; otherwise rows bind type then id in placeholder order.
				sql.append("update T_IM_MakeInvoice set FMakeInvoiceType = ").append(makeInvoiceType == null ? "null" : "?").append(" where fid = ?");
				List params = new ArrayList();
				Iterator iterator = idSet.iterator();
				while (iterator.hasNext()) {
					if (makeInvoiceType == null) {
						params.add(new Object[] { iterator.next() });
					} else {
						params.add(new Object[] { makeInvoiceType, iterator.next() });
					}
				}
				DbUtil.executeBatch(ctx, sql.toString(), params);
			}
	        result.put("ERROR_COUNT", errorCountInCheck);
	        result.put("ERRORMSG", errorMsg.toString());
		} catch (Exception e) {
			// Every failure, including checked business exceptions, leaves as a BOSException with
			// the cause kept.
			throw new BOSException(e.getMessage(),e);
		}
		
		Iterator<IObjectPK> it = logPKs.iterator();
		while (it.hasNext()) {
			LogUtils.afterLog(ctx, it.next());
		}
		
		return result;
    }

    
}
