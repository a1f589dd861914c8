/*
 * Server-side facade that screens vehicle invoice request bills and their entries before
 * invoicing, sends the invoice request, and finds finished invoices before printing.
 * _checkBeforeInvoice runs the selected bill ids through checkBill (function permission and
 * audited status). It then runs the selected entry ids through checkHasMakeInvoice. Both shrink
 * shared id sets in place and fill error maps, which buildErrorMsg turns into one message.
 * _generateInvoice opens one business log per entry, locks the bills, calls the invoice facade and
 * closes the logs of entries that did not fail. Each SQL statement gets its values as bound
 * parameters from appendPlaceholders, in the order they were appended.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.VehicleInvoiceReqCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqFactory;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.app.util.VehicleServerUtil;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class VehicleInvoiceReqFacadeControllerBean extends AbstractVehicleInvoiceReqFacadeControllerBean
{
    /**
     * Logger named by the full class name as a literal string.
     */
    private static Logger logger =
    Logger.getLogger("com.dornemex.eas.tm.im.app.VehicleInvoiceReqFacadeControllerBean");
    
    /**
     * Expects params to hold "billIds" and "entryIds" as lists and "isReq" as a Boolean; a missing
     * "isReq" fails on unboxing. checkBill runs before checkEntry so that entries are checked only
     * against bills that passed. The valid sets start as copies of the selections and lose failing
     * ids in place, so the returned map holds both the filtered sets and the untouched original
     * lists.
     */
    protected Map _checkBeforeInvoice(Context ctx, Map params) throws BOSException, EASBizException {
    	List selectBillIds = (List)params.get("billIds");
    	List selectEntryIds = (List)params.get("entryIds");
    	boolean isReq = ((Boolean)params.get("isReq")).booleanValue();
    	
    	Map billErrMap = new HashMap();
    	Map billEntryErrMap = new HashMap();
    	Set volidBillIds = new HashSet(selectBillIds);
    	Set volidEntryIds = new HashSet(selectEntryIds);
    	checkBill(ctx, isReq, volidBillIds, billErrMap);
    	checkEntry(ctx, volidBillIds, volidEntryIds, billEntryErrMap);
    	StringBuffer errorMsg = buildErrorMsg(ctx,billErrMap,selectEntryIds,billEntryErrMap);
    	Map ret = new HashMap();
    	ret.put("volidBillIds", volidBillIds);
    	ret.put("volidEntryIds", volidEntryIds);
    	ret.put("selectBillIds", selectBillIds);
    	ret.put("selectEntryIds", selectEntryIds);
    	ret.put("billErrMap", billErrMap);
    	ret.put("billEntryErrMap", billEntryErrMap);
    	ret.put("errorMsg", errorMsg);
    	return ret;
	}

    /**
     * Loads the bills in idSet and checks each one twice: function permission on its company and
     * audited status. The permission item depends on isReq. A failing bill's id is removed from
     * idSet and its message stored under that id; when both checks fail, the status message
     * overwrites the permission message. An empty set returns at once without a query.
     */
    protected void checkBill(Context ctx, boolean isReq, Set idSet, Map billErrMap) throws BOSException, EASBizException {
    	if(idSet.size() == 0){
    		return;
    	}
    	EntityViewInfo ev = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
    	ev.setFilter(filter);
    	ev.setSelector(IMSelectorFactory.getVehicleInvoiceReqSelectors());
    	VehicleInvoiceReqCollection coll = VehicleInvoiceReqFactory.getLocalInstance(ctx).getVehicleInvoiceReqCollection(ev);
    	
    	String permItemName = isReq?"im_vehicleinvoicereq_invoicereq":"im_vehicleinvoicereq_invoice";
    	
		if(coll.size() > 0){
    		for(int i= 0; i<coll.size(); i++){
    			VehicleInvoiceReqInfo info = coll.get(i);
    			String id = info.getId().toString();
    			try {
					IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCompany().getId().toString(), permItemName);
				} catch (EASBizException e) {
					billErrMap.put(id, e.getMessage());
					idSet.remove(id);
				}
    			
    			if(!MakeInvoiceReqStatusEnum.AUDITED.equals(info.getStatus())){
    				billErrMap.put(id, IMUtils.getResource("com.dornemex.eas.tm.im.IMBizResource", "MSG_INVOICE_STATUSERROR", ctx));
    				idSet.remove(id);
    			}
    		}
    	}
	}

	/**
	 * Entry checking currently consists only of the already-invoiced check.
	 */
	protected void checkEntry(Context ctx, Set idSet, Set entryIdSet, Map billEntryErrMap) throws BOSException {
		checkHasMakeInvoice(ctx, idSet, entryIdSet, billEntryErrMap);
	}
	
    /**
     * 是否已经发起开票
     * @throws BOSException
     */
	protected void checkHasMakeInvoice(Context ctx, Set idSet, Set entryIdSet, Map billEntryErrMap) throws BOSException {
		// Both sets feed IN clauses, so an empty one means no entry can match and the query is
		// skipped.
		if(idSet.size() == 0 || entryIdSet.size() == 0){
			return;
		}
		
		List sqlParams = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select FSrcEntryID from t_im_makeinvoicerelationEntry relationEntry ");
		sb.append(" inner join t_im_vehiclemakeinvoice invoice on relationEntry.FDestObjectID = invoice.fid ");
		sb.append(" inner join t_im_vehicleinvoicereqentry srcEntry on relationEntry.FSrcEntryID = srcEntry.fid");
		// Entry placeholders are appended before bill placeholders, which matches their order in
		// the SQL; swapping these two calls would bind the ids to the wrong IN list.
		sb.append(" where relationEntry.FSrcEntryID in (").append(appendPlaceholders(entryIdSet, sqlParams)).append(")");
		sb.append(" and relationEntry.FSrcObjectID in (").append(appendPlaceholders(idSet, sqlParams)).append(")");
		sb.append(" and (");
		// An entry counts as already invoiced if its invoiced amount is non-zero or if a linked
		// vehicle make invoice has status '1', '2' or '3'.
		sb.append(" srcEntry.FInvoicedAmt <> 0");
		sb.append(" or  ");
		sb.append(" invoice.FStatus in ('1','2','3')");
		sb.append(")");
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), sqlParams.toArray());
		try {
			// Each matching entry gets MSG_HAVE_INVOICE and is dropped from entryIdSet; an entry
			// returned by several rows just overwrites its own message.
			while(rs.next()){
				String entryId = rs.getString("FSrcEntryID");
				billEntryErrMap.put(entryId, IMUtils.getResource("com.dornemex.eas.tm.im.IMBizResource", "MSG_HAVE_INVOICE", ctx));
				entryIdSet.remove(entryId);
			}
		} catch (Exception e) {
			throw new BOSException(e.getMessage());
		}
	}

	/**
	 * Bill errors are written first and entry errors appended to the same buffer; the selected
	 * entry ids go to the bill part along with the entry error map.
	 */
	protected StringBuffer buildErrorMsg(Context ctx, Map billErrMap, List entryIds, Map billEntryErrMap) throws BOSException {
		StringBuffer errorMsg = new StringBuffer();
		VehicleServerUtil.buildBillErrorMsg(ctx, billErrMap, errorMsg, entryIds, billEntryErrMap);
		VehicleServerUtil.buildEntryErrorMsg(ctx, billEntryErrMap, errorMsg);
		return errorMsg;
	}

	/**
	 * Logs are opened per entry before the lock is taken and keyed by entry id string, so that
	 * they can be matched later against the failed ids in the response.
	 */
	protected InvoiceRespInfo _generateInvoice(Context ctx, List idList, List entryIdList, boolean isReq, Map combinRule) throws BOSException, EASBizException {
		HashMap logMap = new HashMap();
    	VehicleInvoiceReqCollection billColl = VehicleServerUtil.getVehicleInvoiceReqCollection(ctx, new HashSet(idList), new HashSet(entryIdList));
    	String logItemName = isReq?"im_vehicleinvoicereq_invoicereq":"im_vehicleinvoicereq_invoice";
		IObjectPK logPk = null;
		VehicleInvoiceReqInfo info = null;
		VehicleInvoiceReqEntryInfo entryInfo = null;
		for(int i=0,j=billColl.size();i<j;i++){
			info = billColl.get(i);
			for(Iterator it=info.getEntries().iterator();it.hasNext();){
				entryInfo = (VehicleInvoiceReqEntryInfo)it.next();
				String instanceDetail = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_ENTRY", ctx.getLocale(), new Object[]{info.getNumber(), entryInfo.getSeq()});
				logPk = LogUtils.beginLog(ctx, "invoiceReq", BOSObjectType.create("B4E229F6"), new ObjectUuidPK(entryInfo.getId().toString()), instanceDetail, logItemName, info.getCompany().getId().toString());
				logMap.put(entryInfo.getId().toString(), logPk);
			}
		}
		
		InvoiceRespInfo resp = null;
		
		try {
			// The lock covers the bill ids for the whole invoicing call; the finally block
			// releases it on both success and failure.
			IMUtils.tryLock(ctx, idList);
			
			MakeInvoiceParam param = new MakeInvoiceParam();
			param.setBilBillIds(CollectionUtil.convertList2String(idList, ",", false));
			param.setBillBillEntryIds(CollectionUtil.convertList2String(entryIdList, ",", false));
			// Invoice type "3", no printing, and source bos type and source system fixed for
			// vehicle invoice requests; the ids travel as comma-joined strings.
			param.setInvoiceType("3");
			param.setPrint(false);
			param.setReq(isReq);
			param.setRuleIDs(combinRule);
			param.setSrcBosType("B4E229F6");//用bostype
			param.setSrcSystem(IMConstant.SRCTYPE_IM_VEHICLEREQ);
			
			resp = IMInvoiceFacadeFactory.getLocalInstance(ctx).makeInvoice(param);
			
			if(resp.getMkSucessBillIds().size() > 0){
				String isShowInvoiceUI = IMFacadeFactory.getLocalInstance(ctx).getParamByKey("isShowInvoiceUI");
				//开票成功，是否弹出开票单界面
				resp.getOtherData().put("isShowInvoiceUI", isShowInvoiceUI);
				
				// Only when the parameter "isShowInvoiceUI" equals "1" does the response get a
				// UTF-8 URL-encoded SQL filter over the successful bill ids and the list page
				// uipk, for the client to open the list.
				if("1".equals(isShowInvoiceUI)){
					FilterInfo filter = new FilterInfo();
					filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(resp.getMkSucessBillIds()), CompareType.INCLUDE));
					String botpFilter = filter.toSql();
					resp.getOtherData().put("botpFilter", URLEncoder.encode(botpFilter, "utf-8"));
			    	resp.getOtherData().put("uipk", "com.dornemex.eas.tm.im.vehicleMakeInvoiceListPage");
				}
			}
		} catch (Exception e1) {
			logger.error(e1.getMessage(), e1);
			e1.printStackTrace();
			
			// Any exception replaces the response with one that carries the error message and
			// lists every requested entry id as failed, so no log is closed below.
			resp = new InvoiceRespInfo();
			resp.setErrorMsg(e1.getMessage());
			resp.getBizFailBills().clear();
			resp.getBizFailBills().addAll(entryIdList);
		}finally{
			IMUtils.releaseLock(ctx, idList);
		}

		if(logMap.size() > 0){
			List bizFailBills = resp.getBizFailBills();
			if(bizFailBills != null && bizFailBills.size() > 0){
				// Failed ids are turned into strings with String.valueOf so that they match the
				// string keys of logMap; the logs of failed entries stay open.
				for(int i=0,j=bizFailBills.size();i<j;i++){
					logMap.remove(String.valueOf(bizFailBills.get(i)));
				}
			}
			
			for(Iterator it=logMap.entrySet().iterator();it.hasNext();){
				Map.Entry entry = (Map.Entry)it.next();
				LogUtils.afterLog(ctx, (IObjectPK)entry.getValue());
			}
		}
		
		return resp;
	}

	/**
	 * With no matching invoice the map carries only "errorMsg"; otherwise the map returned by the
	 * make-invoice facade's print check is passed on as it is.
	 */
	protected Map _checkBeforePrint(Context ctx, Map params) throws BOSException, EASBizException {
		List billIds = (List)params.get("billIds");
		List entryIds = (List)params.get("entryIds");
		
		Map retValue = new HashMap();
		Set invoiceIds = getInvoiceByBills(ctx, billIds, entryIds);
		
		if(invoiceIds.size() == 0){
			retValue.put("errorMsg", new IMException(IMException.ERRORMSG, 
					new Object[]{IMUtils.getIMResource(ctx, "INVOICE_NOTFOUND")}).getMessage());
			return retValue;
		}
		
		retValue = VehicleMakeInvoiceFacadeFactory.getLocalInstance(ctx).checkBeforePrint(invoiceIds);
		return retValue;
	}
	
	/**
	 * Collects the invoice numbers of the selected entries, then returns the ids of vehicle make
	 * invoices that are linked to those bills and entries, have status '4' and carry one of those
	 * numbers. The three placeholder strings are built in the same order as their IN lists appear
	 * in the SQL.
	 */
	protected Set getInvoiceByBills(Context ctx, List ids, List entryIds) throws BOSException, EASBizException {
		Set invoiceNoSet = getInvoiceNoListByBillIDSet(ctx, entryIds);
		List sqlParams = new ArrayList();
		String idPlaceholders = appendPlaceholders(ids, sqlParams);
		String entryIdPlaceholders = appendPlaceholders(entryIds, sqlParams);
		String invoiceNoPlaceholders = appendPlaceholders(invoiceNoSet, sqlParams);
		String selectSQL = "SELECT relationEntry.FDestObjectID as invoiceID FROM T_IM_MakeInvoiceRelationEntry as relationEntry "+
							" INNER JOIN T_IM_VehicleMakeInvoice as invoice on invoice.fid = relationEntry.FDestObjectID "+
							" WHERE relationEntry.FSrcObjectID IN ("+idPlaceholders+")"+
							"  and relationEntry.FSrcEntryID in ("+entryIdPlaceholders+") and invoice.FStatus = '4' and invoice.FInvoiceNo in ("+invoiceNoPlaceholders+")";
		IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, sqlParams.toArray());
		Set invoiceIds = new HashSet();
		try {
			String invoiceID = null;
			while(rs.next()){
				  invoiceID = rs.getString("invoiceID");
				  invoiceIds.add(invoiceID);
			}
			
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return invoiceIds;
	}
	
	/**
	 * Despite its name this reads entry rows: the ids given are matched against the entry table's
	 * fid. Each FInvoiceNo may hold several numbers separated by ';', e.g. "A1;B2" adds "A1" and
	 * "B2". Null or empty values are skipped, and the set removes duplicates.
	 */
	protected Set<String> getInvoiceNoListByBillIDSet(Context ctx, List billIds) throws BOSException{
		try{
			List sqlParams = new ArrayList();
			String selectSQL = "select FInvoiceNo from t_im_vehicleinvoicereqentry where fid in ("+appendPlaceholders(billIds, sqlParams)+")";
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, sqlParams.toArray());
			Set<String> invoiceNoSet = new HashSet<String>();
			while(rs.next()){
				String invoiceNo = rs.getString("FInvoiceNo");
				if(invoiceNo == null || "".equals(invoiceNo)){
					continue ;
				}
				String[] invoiceNoArr = invoiceNo.split(";");
				for (int i = 0; i < invoiceNoArr.length; i++) {
					invoiceNoSet.add(invoiceNoArr[i]);
				}
			}
			return invoiceNoSet;
		}catch(SQLException e){
			logger.error(e.getMessage(), e);
			throw new BOSException(e.getMessage());
		}
	}

	/**
	 * Adds one "?" per value and appends each value as a string to sqlParams, e.g. {a, b} gives
	 * "?,?" and adds "a", "b". A null or empty collection gives a quoted empty literal and adds no
	 * parameter, so the IN clause still parses.
	 */
	private static String appendPlaceholders(Collection values, List sqlParams) {
		if(values == null || values.isEmpty()){
			return "''";
		}
		StringBuffer sb = new StringBuffer();
		for(Iterator it = values.iterator(); it.hasNext();){
			sqlParams.add(String.valueOf(it.next()));
			sb.append(sb.length() == 0 ? "?" : ",?");
		}
		return sb.toString();
	}
}
