/*
 * Implements the invoice-management facade on the server, where each call receives the caller's
 * Context and works through local factories. The dispatch path first locks the requested ids and
 * drops those it could not lock. It then builds one argument set per remaining id with
 * getParameters, runs the named method as a batch on the business object chosen by bosType, and
 * counts failures from either the batch exceptions or the per-id action results. Locks are
 * released in a finally block, so a failing batch does not leave ids held. The other two methods
 * each build a filtered view and query a single entity.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.im.basedata.TaxPlateFactory;
import com.dornemex.eas.tm.im.basedata.TaxPlateStatus;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrFactory;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.BaseException;
import com.dornemex.util.NumericExceptionSubItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class InvMgrFacadeControllerBean extends AbstractInvMgrFacadeControllerBean
{
	/**
	 * Used only to log business exceptions before they are rethrown from the dispatch.
	 */
	private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvMgrFacadeControllerBean");

	/**
	 * Expects params to carry idList, model, bosType, methodName, paramMap and paramsTypes, and
	 * returns a map holding sucCount, errCount and errMsgList. For example, five ids with one
	 * already locked and one failed action result give sucCount 3 and errCount 2.
	 */
	protected Map _operationDispatch(Context ctx, Map params)
	throws BOSException, EASBizException {
		List<String> idList = (List<String>) params.get("idList");
		// Taken before locked ids are removed below, so sucCount is measured against every id the
		// caller asked for.
		int idListSize = idList.size();
		IObjectValue model = (IObjectValue) params.get("model");
		String bosType = (String) params.get("bosType");
		String methodName = (String) params.get("methodName");
		Map paramMap = (Map) params.get("paramMap");
		Class[] paramsTypes = (Class[]) params.get("paramsTypes");

		IBizCtrl bizCtrl = (IBizCtrl) BOSObjectFactory.createBOSObject(ctx,
				BOSObjectType.create(bosType));
		BatchExecuteParamsEntry[] paramsEntry = null;
		Map result = new HashMap();
		List errMsgList = new ArrayList();
		
		IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);		
        try {
        	int errCount = 0;
        	Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
			// ids already locked by someone else are counted as errors and left out of the batch
			for (Iterator lt = idList.iterator(); lt.hasNext();) {
				String id = (String) lt.next();
				Object value = map.get(id);
				// A value that is present and reads as false marks an id whose lock was refused; a
				// missing value is treated as granted.
				if (value != null && !Boolean.valueOf(value.toString())) {
					EASBizException exception = new EASBizException(new NumericExceptionSubItem("100", ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource.Error_ObjectUpdateLock_Request",ctx.getLocale())));
					// For a locked id the list gets the id itself rather than a message text.
					errMsgList.add(id);
					errCount ++;
					// Removing through the iterator changes the caller's idList inside params, and
					// keeps ids this call does not hold out of both the batch and the release in
					// finally.
					lt.remove();
				}	
			}
			
        	// One entry is built per id still in the list, so paramsEntry lines up with idList by
        	// index.
        	paramsEntry = getParameters(idList, paramsTypes, paramMap, model);
			BatchExecuteResult exeResult = bizCtrl.batchExecute(methodName,
					paramsTypes, paramsEntry);
			// With no batch result, every non-null exception counts as one failure and contributes
			// its message.
			if (exeResult.getBatchResult() == null) {
				Throwable[] exps = exeResult.getExceptions();
				for (int i = 0; i < exps.length; i++) {
					if (exps[i] != null) {
						errMsgList.add(exps[i].getMessage());
						errCount++;
					}
				}
			} else {
				BatchActionResults actionResults = (BatchActionResults) exeResult
						.getBatchResult();
				// Each entry's first argument is the key into the action results, and any result
				// other than SUCCESS counts as a failure with its message recorded.
				for (int i = 0; i < paramsEntry.length; i++) {
					Object id = paramsEntry[i].get(0);
					ActionResult actionResult = actionResults
							.getActionResult(id);
					if (!actionResult.getResult().equals(
							ActionResultEnum.SUCCESS)) {
						errMsgList.add(actionResult.getMessage());
						errCount++;
					}
				}
			}
			result.put("sucCount", idListSize - errCount);
			result.put("errCount", errCount);
			result.put("errMsgList", errMsgList);
		} catch (BaseException e) {
			// Business exceptions are logged and passed up unchanged; any other BaseException
			// becomes a BOSException carrying only its message.
			if (e instanceof EASBizException) {
				logger.error(e.getMessage(), e);
				throw (EASBizException) e;
			} else {
				throw new BOSException(e.getMessage());
			}
		}finally{
			// Runs on success and failure alike, and idList by now holds only ids whose lock was
			// not refused.
			mutexServiceControl.batchReleaseObjIDForUpdate(idList);
		}
		return result;
	}

	/**
	 * Builds one entry per id with a slot for each type in paramTypes: an IObjectPK slot gets that
	 * id's key, a Map slot the shared paramMap and an IObjectValue slot the shared model, while
	 * slots of any other type are left unfilled. For ids [a, b] and types {IObjectPK, Map}, the
	 * result is two entries, (key a, paramMap) and (key b, paramMap), both holding the same map
	 * instance.
	 */
	public BatchExecuteParamsEntry[] getParameters(List<String> idList,
			Class[] paramTypes, Map paramMap, IObjectValue model) {
		BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[idList
				.size()];
		BatchExecuteParamsEntry entry = null;
		for (int i = 0; i < idList.size(); i++) {
			entry = new BatchExecuteParamsEntry(paramTypes);
			for (int j = 0; j < paramTypes.length; j++) {
				if (IObjectPK.class.equals(paramTypes[j])) {
					entry.add(j, new ObjectUuidPK(idList.get(i)));
				} else if (Map.class.equals(paramTypes[j])) {
					entry.add(j, paramMap);
				} else if (IObjectValue.class.equals(paramTypes[j])) {
					entry.add(j, model);
				}
			}
			paramEntries[i] = entry;
		}
		return paramEntries;
	}

	@Override
	protected Map _checkUpdateInvMgr(Context ctx, Set idSet) throws BOSException, EASBizException {
		EntityViewInfo view = new EntityViewInfo();
	    FilterInfo filter = new FilterInfo();
	    view.setFilter(filter);
	    
	    filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
	    
	    InvoiceInvMgrCollection coll = InvoiceInvMgrFactory.getLocalInstance(ctx).getInvoiceInvMgrCollection(view);
	    // The leading colon separates each record number from the message text when the two are
	    // joined below.
	    String errMsg = ":" +
	    		IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_UPDATAINVMGR", ctx);
	    List errMsgList = new ArrayList();
	    List ids = new ArrayList();
	    for (int i = 0; i < coll.size(); i++) {
			InvoiceInvMgrInfo info = coll.get(i);
			if(InvoiceInvMgrStatus.USING.equals(info.getStatus())){
				ids.add(info.getId().toString());
			}else{
				errMsgList.add(info.getNumber() + errMsg);
			}
		}
	    
	    Map ret = new HashMap();
	    ret.put("errMsg", errMsgList);
	    ret.put("ids", ids);
		return ret;
	}

	@Override
	protected IObjectCollection _getTaxPlateByTaxNumber(Context ctx, String taxNumber) throws BOSException, EASBizException {
		EntityViewInfo view = new EntityViewInfo();
	    FilterInfo filter = new FilterInfo();
	    view.setFilter(filter);
	    
	    // The tax number is matched through the pwyData path of the tax plate, and only plates in
	    // USING status are returned.
	    filter.getFilterItems().add(new FilterItemInfo("pwyData.taxNumber", taxNumber));
	    filter.getFilterItems().add(new FilterItemInfo("status", TaxPlateStatus.USING));
	    return TaxPlateFactory.getLocalInstance(ctx).getTaxPlateCollection(view);
	}

}
