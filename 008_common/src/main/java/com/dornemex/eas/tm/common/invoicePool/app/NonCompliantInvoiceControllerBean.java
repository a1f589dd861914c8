/*
 * Handles non-compliant invoice entries in batches, either marking selected entries as processed
 * or returning them to untreated. Each batch method first locks the selected bill ids through the
 * mutex service and drops any id that could not be locked. It then calls the per-bill handler once
 * for each locked bill. It releases the locks in a finally block and builds a result map with
 * success count, failure count and message. The per-bill handlers share one params map with the
 * batch method: they read entryIds, curUser and handlingSuggest from it and write the running
 * successNum and message back into it. When a bill's remaining unselected entries allow it, a
 * handler also writes a state code directly into the source invoice table, which is picked by the
 * invoice id's BOS type.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantStateEnum;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.common.utils.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.NumericExceptionSubItem;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class NonCompliantInvoiceControllerBean extends AbstractNonCompliantInvoiceControllerBean {
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.NonCompliantInvoiceControllerBean");

	private static final String CURUSER = "curUser";
    private static final String SUCCESSNUM = "successNum";
    private static final String FAILNUM = "failNum";
    private static final String MESSAGE = "message";

    /**
     * Expects params to hold billIds, entryIds, message and an Integer successNum. billIds is
     * shrunk in place to the locked ids. failNum is the number of selected entries minus
     * successes; for example, 5 entryIds with 3 processed gives failNum 2.
     */
    @Override
    protected Map _batchNCHandler(Context ctx, Map params) throws BOSException, EASBizException {
        Map retValue = new HashMap();
        List selectBillIds = (List) params.get("billIds");
        List selectEntryIds = (List) params.get("entryIds");
        String message = (String) params.get("message");

        StringBuffer errorMsg = new StringBuffer();
        List unLockIds = new ArrayList();
        // The exception is built only to get the localized lock-failure text, which is appended
        // once per bill that could not be locked.
        Throwable mutexException = new EASBizException(new NumericExceptionSubItem("100",
        		ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource.Error_ObjectUpdateLock_Request", ctx.getLocale())));
        String unLockMessage = mutexException.getMessage();
        IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);
        int errorCount = 0;
        try {
            // An id counts as unlocked only when its map value reads as false. An id with no entry
            // in the map has a null value, so it is kept and handled as locked.
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(selectBillIds);
            Iterator lt = selectBillIds.iterator();
            while (lt.hasNext()) {
                String id = (String) lt.next();
                Object value = map.get(id);
                if (value != null && !Boolean.valueOf(value.toString())) {
                    unLockIds.add(id);
                    // Removing through the iterator leaves selectBillIds holding only locked ids.
                    // After this loop, the finally block releases just those.
                    lt.remove();
                }
            }
            // Each call adds that bill's processed-entry count to params' successNum, so the value
            // read below covers all locked bills.
            for (int i = 0; i < selectBillIds.size(); i++) {
            	nonCompliantInvoiceHandler(ctx, new ObjectUuidPK(selectBillIds.get(i).toString()),params);
            }
            // Reloads the bills that could not be locked so each one gets a line of the form
            // "invoiceSN:lock message".
            if (unLockIds.size() > 0) {
                EntityViewInfo view = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(unLockIds), CompareType.INCLUDE));
                view.setFilter(filter);
                view.setFilter(filter);
                NonCompliantInvoiceCollection colls = NonCompliantInvoiceFactory.getLocalInstance(ctx).getNonCompliantInvoiceCollection(view);
                NonCompliantInvoiceInfo ncInfo = null;
                int size = colls.size();
                for(int i=0;i<size;i++){
                	ncInfo = colls.get(i);
                	errorMsg.append(getInvoiceSN(ncInfo)+":"+unLockMessage + "\r\n");
                }
                message = message + errorMsg.toString();
            }
            // Unboxing requires successNum to be present in params as an Integer. The value is the
            // one the per-bill handlers have accumulated.
            int successNum = (Integer) params.get("successNum"); 
            retValue.put("successNum", successNum);
            retValue.put("failNum", selectEntryIds.size() - successNum);
            retValue.put("message", message);
        } finally {
        	 mutexServiceControl.batchReleaseObjIDForUpdate(selectBillIds);
        }
        return retValue;
    }

    /**
     * Follows the same lock, handle, report and release flow as the processing batch, but calls
     * the repeal handler for each locked bill.
     */
    @Override
    protected Map _batchRepealHandler(Context ctx, Map params) throws BOSException, EASBizException {
        Map retValue = new HashMap();
        List selectBillIds = (List) params.get("billIds");
        List selectEntryIds = (List) params.get("entryIds");
        StringBuffer errorMsg = new StringBuffer();
        List unLockIds = new ArrayList();
        Throwable mutexException = new EASBizException(new NumericExceptionSubItem("100",
        		ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource.Error_ObjectUpdateLock_Request", ctx.getLocale())));
        String unLockMessage = mutexException.getMessage();
        IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);
        int errorCount = 0;
        try {
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(selectBillIds);
            Iterator lt = selectBillIds.iterator();
            while (lt.hasNext()) {
                String id = (String) lt.next();
                Object value = map.get(id);
                if (value != null && !Boolean.valueOf(value.toString())) {
                    unLockIds.add(id);
                    lt.remove();
                }
            }
            for (int i = 0; i < selectBillIds.size(); i++) {
            	repealHandler(ctx, new ObjectUuidPK(selectBillIds.get(i).toString()),params);
            }
            // Message is read only after the handlers run, so it already includes their per-entry
            // rejection lines before the lock-failure lines are appended.
            String message = (String) params.get("message");
            if (unLockIds.size() > 0) {
                EntityViewInfo view = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(unLockIds), CompareType.INCLUDE));
                view.setFilter(filter);
                view.setFilter(filter);
                NonCompliantInvoiceCollection colls = NonCompliantInvoiceFactory.getLocalInstance(ctx).getNonCompliantInvoiceCollection(view);
                NonCompliantInvoiceInfo ncInfo = null;
                int size = colls.size();
                for(int i=0;i<size;i++){
                	ncInfo = colls.get(i);
                	errorMsg.append(getInvoiceSN(ncInfo)+":"+unLockMessage + "\r\n");
                }
                message = message + errorMsg.toString();
            }
            int successNum = (Integer) params.get("successNum");
            retValue.put("successNum", successNum);
            retValue.put("failNum", selectEntryIds.size() - successNum);
            retValue.put("message", message);
        } finally {
	        mutexServiceControl.batchReleaseObjIDForUpdate(selectBillIds);
        }
        return retValue;
    }

    /**
     * Loads the bill by id and, for each entry whose id string is in entryIds, sets it to
     * processed with the current user, the current time and the suggestion. If no bill matches the
     * id, nothing is saved and successNum in params is left unchanged.
     */
    @Override
    protected void _nonCompliantInvoiceHandler(Context ctx, IObjectPK id, Map params) throws BOSException, EASBizException {
    	List selectEntryIds = (List) params.get("entryIds");
    	UserInfo userInfo = (UserInfo) params.get("curUser");
    	String handlingSuggest = (String)params.get("handlingSuggest");
    	int successNum = (Integer) params.get("successNum");
    	int updateEntryCount = 0;
        boolean isAllProcessed = true;
        List<IObjectPK> logList = new ArrayList<IObjectPK>();
    	NonCompliantInvoiceInfo ncInfo= null;
    	NonCompliantInvoiceEntryInfo ncEntryInfo = null;
    	NonCompliantInvoiceEntryCollection ncEntryColls =null;
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("id", id.toString()));
    	view.setFilter(filter);
    	NonCompliantInvoiceCollection colls = NonCompliantInvoiceFactory.getLocalInstance(ctx).getNonCompliantInvoiceCollection(view);
    	if(colls.size()>0){
    		ncInfo = colls.get(0);
    		ncEntryColls = ncInfo.getEntry();
    		int size = ncEntryColls.size();
    		for(int i=0;i<size;i++){
    			ncEntryInfo = ncEntryColls.get(i);
    			// The match is by string, so entryIds must hold id strings; entries from other
    			// bills are simply never matched here.
    			if(selectEntryIds.contains(ncEntryInfo.getId().toString())){
    				String instanceDetail = getInvoiceSN(ncInfo) + "_" +ncEntryInfo.getSeq();
    				// A log record is opened per selected entry before the change; afterLog is
    				// called for these records only after _update has returned without throwing.
    				IObjectPK logPk = LogUtils.beginLog(ctx,
    						ResourceBase.getString("com.dornemex.eas.tm.common.TMResource", "im_nonCompliant_nCHandler", ctx.getLocale()),
    						BOSObjectType.create("53B5897A"),//发票池功能点对应的boType
    						new ObjectUuidPK(id.toString()), 
    						instanceDetail,
    						"im_nonCompliant_nCHandler", 
    						ncInfo.getCompany().getId().toString());
    				ncEntryInfo.setNonCompliantState(NonCompliantStateEnum.processed);
    				ncEntryInfo.setHandler(userInfo);
    				ncEntryInfo.setHandlingTime(new Timestamp(System.currentTimeMillis()));
    				ncEntryInfo.setHandlingSuggest(handlingSuggest);
    				updateEntryCount++;
    				logList.add(logPk);
    			}else{
    				// Only an unselected entry that is still untreated blocks the bill-level
    				// update. For example, with A selected, B processed and C untreated but
    				// unselected, the bill state is not written.
    				if(NonCompliantStateEnum.untreated.equals(ncEntryInfo.getNonCompliantState())){
    					isAllProcessed = false;
    				}
    			}
    		}
    		// The whole bill is saved with its modified entries in one update.
    		super._update(ctx, id, ncInfo);
    		if(isAllProcessed){
    			updateBillInvoiceNCState(ctx, ncInfo,true);
    		}
    		int size1 = logList.size();
    		for(int i=0;i<size1;i++){
    			LogUtils.afterLog(ctx, logList.get(i));
    		}
    		// successNum counts entries, not bills. A bill with two selected entries adds 2.
    		successNum += updateEntryCount;
            params.put("successNum", successNum);
    	}
    }

    /**
     * For selected entries already untreated, appends an "invoiceSN_seq:error" line to message
     * instead of changing them. Other selected entries are reset to untreated and their handler,
     * time and suggestion are cleared.
     */
    @Override
    protected void _repealHandler(Context ctx, IObjectPK id, Map params) throws BOSException, EASBizException {
    	List selectEntryIds = (List) params.get("entryIds");
    	int successNum = (Integer) params.get("successNum");
    	String message = (String) params.get("message");
    	String errorMsg = "";
        int updateEntryCount = 0;
        boolean isAllUntreated = true;
        List<IObjectPK> logList = new ArrayList<IObjectPK>();
    	NonCompliantInvoiceInfo ncInfo= null;
    	NonCompliantInvoiceEntryInfo ncEntryInfo = null;
    	NonCompliantInvoiceEntryCollection ncEntryColls =null;
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("id", id.toString()));
    	view.setFilter(filter);
    	NonCompliantInvoiceCollection colls = NonCompliantInvoiceFactory.getLocalInstance(ctx).getNonCompliantInvoiceCollection(view);
    	if(colls.size()>0){
    		ncInfo = colls.get(0);
    		ncEntryColls = ncInfo.getEntry();
    		int size = ncEntryColls.size();
    		for(int i=0;i<size;i++){
    			ncEntryInfo = ncEntryColls.get(i);
    			if(selectEntryIds.contains(ncEntryInfo.getId().toString())){
    				String instanceDetail = getInvoiceSN(ncInfo) + "_" +ncEntryInfo.getSeq();
    				IObjectPK logPk = LogUtils.beginLog(ctx,
    						ResourceBase.getString("com.dornemex.eas.tm.common.TMResource", "im_nonCompliant_repealHandler", ctx.getLocale()),
    						BOSObjectType.create("53B5897A"),//发票池功能点对应的boType
    						new ObjectUuidPK(id.toString()), 
    						instanceDetail,
    						"im_nonCompliant_repealHandler", 
    						ncInfo.getCompany().getId().toString());
    				// A log record is opened even for a rejected entry, but its key is not added
    				// to logList, so afterLog is never called for it.
    				if(NonCompliantStateEnum.untreated.equals(ncEntryInfo.getNonCompliantState())){
    					errorMsg = instanceDetail +":"+ ResourceBase.getString("com.dornemex.eas.tm.common.TMResource", "repealHandler_error", ctx.getLocale())+"\r\n";
    					message = message + errorMsg;
    				}else{
    					ncEntryInfo.setNonCompliantState(NonCompliantStateEnum.untreated);
	    				ncEntryInfo.setHandler(null);
	    				ncEntryInfo.setHandlingTime(null);
	    				ncEntryInfo.setHandlingSuggest(null);
	    				updateEntryCount++;
	    				logList.add(logPk);
    				}
    			}else{
    				// Any unselected entry that is still untreated clears the flag, which skips
    				// writing the bill-level state below.
    				if(NonCompliantStateEnum.untreated.equals(ncEntryInfo.getNonCompliantState())){
    					isAllUntreated = false;
    				}
    			}
    		}
    		super._update(ctx, id, ncInfo);
    		if(isAllUntreated){
    			// Passing false writes state code "1" to the source invoice row.
    			updateBillInvoiceNCState(ctx, ncInfo,false);
    		}
    		int size1 = logList.size();
    		for(int i=0;i<size1;i++){
    			LogUtils.afterLog(ctx, logList.get(i));
    		}
    		successNum += updateEntryCount;
            params.put("successNum", successNum);
            params.put("message", message);
    	}
    }
    
    
    /**
     * Maps the invoice id's BOS type to its table, falling back to T_IM_IncomeInvoice for any type
     * not listed. It then sets FNonCompliantState to "2" when isProcessed is true and "1"
     * otherwise.
     */
    private void updateBillInvoiceNCState(Context ctx,NonCompliantInvoiceInfo ncInfo, boolean isProcessed) throws BOSException, EASBizException{
		String tbl_name = "T_IM_IncomeInvoice";
		String billID =ncInfo.getInvoiceID();
		// The BOS type is read from the invoice id itself, so the id must parse as a BOSUuid.
		String bosType = BOSUuid.read(billID).getType().toString();
		if(PoolConstant.BOSTYPE_TOLLINVOICE.equals(bosType)){
			tbl_name = "T_TM_TollInvoice";
		}else if(PoolConstant.BOSTYPE_VEHICLEINVOICE.equals(bosType)){
			tbl_name = "T_TM_VehicleInvoice";
		}else if(PoolConstant.BOSTYPE_MACHINEINVOICE.equals(bosType)){
			tbl_name = "T_TM_MachineInvoice";
		}else if(PoolConstant.BOSTYPE_TAXIINVOICE.equals(bosType)){
			tbl_name = "T_TM_TaxiInvoice";
		}else if(PoolConstant.BOSTYPE_TRAININVOICE.equals(bosType)){
			tbl_name = "T_TM_TrainInvoice";
		}else if(PoolConstant.BOSTYPE_PLANEINVOICE.equals(bosType)){
			tbl_name = "T_TM_PlaneInvoice";
		}else if(PoolConstant.BOSTYPE_OTHERINVOICE.equals(bosType)){
			tbl_name = "T_TM_OtherInvoice";
		}else if(PoolConstant.BOSTYPE_SECONDHANDCARINVOICE.equals(bosType)){
			tbl_name = "T_TM_SecondHandCarInvoice";
		}else if(PoolConstant.BOSTYPE_QUOTAINVOICE.equals(bosType)){
			tbl_name = "T_TM_QuotaInvoice";
		}else if(PoolConstant.BOSTYPE_SHIPINVOICE.equals(bosType)){
			tbl_name = "T_TM_ShipInvoice";
		}else if(PoolConstant.BOSTYPE_PURCHASEINVOICE.equals(bosType)){
			tbl_name = "T_TM_PurchaseInvoice";
		}else if(PoolConstant.BOSTYPE_FULLELECTRICINVOICE.equals(bosType)){
			tbl_name = "T_TM_FullElectricInvoice";
		}
		StringBuffer sb = new StringBuffer();
		// The table name comes only from the fixed names above, while the state and id are bound
		// as parameters.
		sb.append("update ").append(tbl_name).append(" set FNonCompliantState = ? where fid = ?");
		DbUtil.execute(ctx, sb.toString(), new Object[]{ isProcessed?"2":"1", billID});
	}
    
    /**
     * Builds the invoice label used in log details and error lines: by default "code_number", with
     * train, plane and full-electric invoices replaced by a single number field.
     */
    private String getInvoiceSN(NonCompliantInvoiceInfo ncInfo) throws BOSException, EASBizException{
    	String invoiceSN = ncInfo.getInvoiceCode()+"_"+ncInfo.getInvoiceNo();
    	String billID =ncInfo.getInvoiceID();
		String bosType = BOSUuid.read(billID).getType().toString();
		if(PoolConstant.BOSTYPE_TRAININVOICE.equals(bosType)){
			// 火车票
			invoiceSN =ncInfo.getPrintNum();		
		}else if(PoolConstant.BOSTYPE_PLANEINVOICE.equals(bosType)){
			// 飞机票
			invoiceSN =ncInfo.getElectronicTicketNum();	
		}else if(PoolConstant.BOSTYPE_FULLELECTRICINVOICE.equals(bosType)){
			// 全电发票号码
			invoiceSN =ncInfo.getInvoiceNo();	
		}
		return invoiceSN;
    }
	


}
