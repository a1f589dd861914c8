/*
 * Server-side operations for tax notes records: single and batch delete, disable and re-enable,
 * plus a duplicate-number check run on submit. Single-record methods load the stored record by
 * primary key, run a private state check that throws TDCloudException on a wrong state, then pass
 * to the inherited delete or update. The batch methods throw no exception for a wrong state.
 * Instead they collect one localized message per rejected record, act on the rest and return the
 * message list.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.TaxNotesCollection;
import com.dornemex.eas.tm.td.cloud.TaxNotesFactory;
import com.dornemex.eas.tm.td.cloud.TaxNotesInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxNotesControllerBean extends AbstractTaxNotesControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxNotesControllerBean");
    
	/**
	 * Reads the stored record rather than using caller data, so the state check sees what is
	 * persisted; an enabled record aborts before anything is removed.
	 */
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		TaxNotesInfo info = TaxNotesFactory.getLocalInstance(ctx).getTaxNotesInfo(pk);
		checkBeforeDelete(ctx, info);
		super._delete(ctx, pk);
	}
	
	/**
	 * Allowed only from ENABLE; the freshly loaded record is switched to DISABLE and written back
	 * through the inherited update.
	 */
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		TaxNotesInfo info = TaxNotesFactory.getLocalInstance(ctx).getTaxNotesInfo(pk);
		checkBeforeCancel(ctx, info);
		info.setState(EnableStateEnum.DISABLE);
	    super._update(ctx, pk, info);
	}

	/**
	 * Counterpart of the single cancel: the loaded record must not be ENABLE and is set to ENABLE.
	 * Any state other than ENABLE passes here, whereas the batch variant below accepts only
	 * DISABLE.
	 */
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		TaxNotesInfo info = TaxNotesFactory.getLocalInstance(ctx).getTaxNotesInfo(pk);
		checkBeforeCancelCancel(ctx, info);
		info.setState(EnableStateEnum.ENABLE);
	    super._update(ctx, pk, info);
	}
	
	/**
	 * Deletion is blocked only for ENABLE; every other state passes, including null, because
	 * equals is called on the constant.
	 */
	private void checkBeforeDelete(Context ctx, TaxNotesInfo info) throws BOSException, EASBizException {
		if(EnableStateEnum.ENABLE.equals(info.getState())) {
			throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
		}
	}
	
	/**
	 * Cancelling requires exactly ENABLE; null or any other state throws CANCEL_STATUS_ERROR.
	 */
	private void checkBeforeCancel(Context ctx, TaxNotesInfo info) throws BOSException, EASBizException {
		if(!EnableStateEnum.ENABLE.equals(info.getState())) {
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
		}
	}
	
	/**
	 * Same condition as checkBeforeDelete but with its own error code, so the message names the
	 * refused action.
	 */
	private void checkBeforeCancelCancel(Context ctx, TaxNotesInfo info) throws BOSException, EASBizException {
		if(EnableStateEnum.ENABLE.equals(info.getState())) {
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
		}
	}
	

	/**
	 * The duplicate-number check runs before the inherited submit, so a clash throws and nothing
	 * is saved.
	 */
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		checkNumberDup(ctx, (DataBaseInfo)model);
		return super._submit(ctx, model);
	}
	
    /**
     * Looks for any other record with the same number. A new record with no id is matched on
     * number only; for an existing record an id-not-equal item is added, so resubmitting record X
     * with its unchanged number does not match X itself.
     */
    protected void _checkNumberDup(Context ctx, IObjectValue model) throws EASBizException, BOSException {
        DataBaseInfo coreBillBaseInfo = (DataBaseInfo) model;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem =
            new FilterItemInfo(
                "number",
                coreBillBaseInfo.getString("number"),
                CompareType.EQUALS);
        
        filter.getFilterItems().add(filterItem);
        if (coreBillBaseInfo.getId() != null) {
            filter.getFilterItems().add(new FilterItemInfo("id",coreBillBaseInfo.getId().toString(),CompareType.NOTEQUALS));
        }
        if (_exists(ctx, filter)) {
            throw new EASBizException(
                EASBizException.CHECKDUPNUMBER, new Object[] {coreBillBaseInfo.getString("number"), ""});
        }
    }
    /**
     * Deletes each id on its own and returns the messages for skipped records; an empty list means
     * every id was deleted. Each element's toString must be readable as a BOSUuid.
     */
    protected ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
    	ArrayList errors = new ArrayList();
    	 Iterator idIter = ids.iterator();
         while(idIter.hasNext()) {
	         	IObjectPK pk = new ObjectUuidPK(BOSUuid.read(idIter.next().toString()));
	         	TaxNotesInfo info = getTaxNotesInfo(ctx, pk);
	         	// enabled records are reported and skipped
	         	if(EnableStateEnum.ENABLE.equals(info.getState())) {
	         		// Message format is the record number, a full-width colon, then the localized
	         		// Active_NotDelete text.
	         		errors.add(info.getNumber() + "："+TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_NotDelete", ctx.getLocale()));
	         		continue;
	         	}
	         	
	        	// A failing delete ends the loop by exception rather than being added to the error
	        	// list.
	        	super.delete(ctx, pk);
         }
        return errors;
    }
    
    
    /**
     * Batch disable: loads all requested records in one query, reports the ones not enabled, and
     * switches the enabled ones with a single SQL update. Ids with no matching record are absent
     * from the collection, so they cause neither an update nor a message.
     */
    protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
    	String idStr = "";
    	EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// INCLUDE matches against a collection of ids; the given set is copied into a HashSet for
		// the filter.
		filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(ids),CompareType.INCLUDE));
		view.setFilter(filter);
		TaxNotesCollection coll = TaxNotesFactory.getLocalInstance(ctx).getTaxNotesCollection(view);
		TaxNotesInfo info = null;
		ArrayList errors = new ArrayList();
		for (int i = 0; i < coll.size(); i++) {
			info = coll.get(i);
			if(!EnableStateEnum.ENABLE.equals(info.getState())) {
				errors.add(info.getNumber() + " : "+TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_INACTIVE", ctx.getLocale()));
			}
			else {
				// Builds a quoted, comma-terminated list; for ids A and B it becomes 'A','B', with
				// the trailing comma removed below.
				idStr = idStr + "'"+info.getId().toString()+"',";
			}
		}
		
		// Skipped when no record qualified, so no update with an empty IN list is issued.
		if(!StringUtils.isEmpty(idStr)) {
			StringBuffer sb = new StringBuffer();
			// Drops the final comma, turning 'A','B', into 'A','B' for the IN clause.
			idStr = idStr.substring(0, idStr.length()-1);
			// Writes the state column directly with value 1, not through the inherited update that
			// the single-record cancel uses.
			sb.append("update T_TD_TaxNotes set FState = 1 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		
   		return errors;
    }
    
    
    /**
     * Batch re-enable with the same structure as the batch cancel. Only DISABLE records qualify,
     * and the update writes FState 0.
     */
    protected ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
    	String idStr = "";
    	EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(ids),CompareType.INCLUDE));
		view.setFilter(filter);
		TaxNotesCollection coll = TaxNotesFactory.getLocalInstance(ctx).getTaxNotesCollection(view);
		TaxNotesInfo info = null;
		ArrayList errors = new ArrayList();
		for (int i = 0; i < coll.size(); i++) {
			info = coll.get(i);
			// Any state other than DISABLE, including ENABLE or null, is reported with
			// CANNOT_ACTIVE.
			if(!EnableStateEnum.DISABLE.equals(info.getState())) {
				errors.add(info.getNumber() + " : "+TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_ACTIVE", ctx.getLocale()));
			}
			else {
				idStr = idStr + "'"+info.getId().toString()+"',";
			}
		}
		
		if(!StringUtils.isEmpty(idStr)) {
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length()-1);
			sb.append("update T_TD_TaxNotes set FState = 0 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		
   		return errors;
    }
}
