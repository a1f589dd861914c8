/*
 * Server-side controller for tax time table records that guards every write path before handing
 * off to the parent bean. Each save and update overload runs checkBeforeSave, which rejects a
 * second record with the same report period, tax notes and province, and then _checkNumberDup,
 * which rejects a duplicate number. Single-record delete, disable (_cancel) and enable
 * (_cancelCancel) reload the stored record and check its state first. The batch variants do not
 * throw for records in the wrong state: they collect "number : message" strings and return them.
 * Batch disable and enable write FState directly with SQL.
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
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.TaxNotesInfo;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableCollection;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableFactory;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxTimeTableControllerBean extends AbstractTaxTimeTableControllerBean {
	
	private static Logger logger =
		Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxTimeTableControllerBean");

	/**
	 * Both save overloads, _update and update run the same two checks in the same order before the
	 * parent persists. A record that fails both therefore reports the combination error, not the
	 * number error.
	 */
	protected void _save(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		checkBeforeSave(ctx, model);
		this._checkNumberDup(ctx, model);
		super._save(ctx, pk, model);
	}
	
	protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		checkBeforeSave(ctx, model);
		this._checkNumberDup(ctx, model);
		return super._save(ctx, model);
	}

	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		checkBeforeSave(ctx, model);
		this._checkNumberDup(ctx, model);
		super._update(ctx, pk, model);
	}
	
	/**
	 * The cast to TaxTimeTableInfo comes before any query, so a model of another type fails with
	 * ClassCastException before anything is read or written.
	 */
	public void update(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException {
		TaxTimeTableInfo info = (TaxTimeTableInfo)model;
		checkBeforeSave(ctx, model);
		this._checkNumberDup(ctx, model);
		super.update(ctx, pk, info);
	}

	/**
	 * Builds one filter from the record's report period, tax notes id and province id, and throws
	 * if any other stored record matches it. The tax notes must be set and have an id, because
	 * getId().toString() is called on it.
	 */
	protected void checkBeforeSave(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		//校验申报期、税种、省份是否存在
		TaxTimeTableInfo info = (TaxTimeTableInfo)model;
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("rptPeriod", info.getRptPeriod(), CompareType.EQUALS));
		TaxNotesInfo taxNotesInfo = info.getTaxNotes(); 
		filter.getFilterItems().add(new FilterItemInfo("taxNotes.id", taxNotesInfo.getId().toString(), CompareType.EQUALS));
		ProvinceInfo proinInfo = null;
		// A missing province is not dropped from the filter but added as a null-valued condition,
		// so the province always takes part in the match.
		if(null != (proinInfo = info.getProvince())) {
			filter.getFilterItems().add(new FilterItemInfo("province.id", proinInfo.getId().toString(), CompareType.EQUALS));
		}else {
			filter.getFilterItems().add(new FilterItemInfo("province.id", null, CompareType.EQUALS));
		}
		// On edits, the record's own id is excluded so it does not clash with its stored copy; a
		// new record has no id yet, so nothing is excluded.
		if(info.getId() != null) {
			filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
		}
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		SelectorItemCollection selector = new SelectorItemCollection();
		// Only the id column is selected, because only whether any row exists matters.
		selector.add("id");
		view.setSelector(selector);
		CoreBaseCollection coll = TaxTimeTableFactory.getLocalInstance(ctx).getCollection(view);
		if(null != coll && coll.size() > 0) {
			// The message is filled with the record's number rather than with the clashing period,
			// tax notes or province.
			String str = TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Exist_SameData", ctx.getLocale(), new Object[] {info.getNumber()});
			throw new TDException(TDException.ERROR_MSG, new Object[] {str});
		}
		
	}
	
	/**
	 * Loads the persisted record so the state check uses the stored state rather than anything the
	 * client sent.
	 */
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		TaxTimeTableInfo info = TaxTimeTableFactory.getLocalInstance(ctx).getTaxTimeTableInfo(pk);
		checkBeforeDelete(ctx, info);
		super._delete(ctx, pk);
	}
	
	/**
	 * The passed model is ignored; the stored record must be ENABLE, is set to DISABLE and is
	 * saved through super._update. This skips this class's own _update checks, so disabling never
	 * fails on the combination or number rules.
	 */
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		 TaxTimeTableInfo info = TaxTimeTableFactory.getLocalInstance(ctx).getTaxTimeTableInfo(pk);
		 checkBeforeCancel(ctx, info);
		 info.setState(EnableStateEnum.DISABLE);
		 super._update(ctx, pk, info);
	}
	
	/**
	 * Mirror of _cancel: reloads the record, sets ENABLE and saves through super._update without
	 * re-running the save checks.
	 */
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		 TaxTimeTableInfo info = TaxTimeTableFactory.getLocalInstance(ctx).getTaxTimeTableInfo(pk);
		 checkBeforeCancelCancel(ctx, info);
		 info.setState(EnableStateEnum.ENABLE);
		 super._update(ctx, pk, info);
	}
	
	/**
	 * Only an ENABLE state blocks deletion, so records in any other state, or with a null state,
	 * can be deleted.
	 */
	private void checkBeforeDelete(Context ctx, TaxTimeTableInfo info) throws BOSException, EASBizException{
		if(EnableStateEnum.ENABLE.equals(info.getState())) {
			//已启用的，不能执行删除操作！
			throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
		}
	}
	
	/**
	 * Any state other than ENABLE, including null, is rejected, so only enabled records can be
	 * disabled.
	 */
	private void checkBeforeCancel(Context ctx, TaxTimeTableInfo info) throws BOSException, EASBizException{
		if(!EnableStateEnum.ENABLE.equals(info.getState())) {
			//已停用单据不能执行停用
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
		}
	}
	
	/**
	 * Rejects only ENABLE, so a record in any other state, or with a null state, can be enabled.
	 */
	private void checkBeforeCancelCancel(Context ctx, TaxTimeTableInfo info) throws BOSException, EASBizException{
		if (EnableStateEnum.ENABLE.equals(info.getState()))
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
	}

    /**
     * Submit runs only the inherited checkNumberDup, not checkBeforeSave's period, tax notes and
     * province check.
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    	//校验数据是否重复
    	checkNumberDup(ctx, (DataBaseInfo) model);
        return super._submit(ctx, model);
    }
    
    /**
     * Queries for another record with the same number, excluding the record's own id when it has
     * one. For example, editing id X with number T01 fails only if some record other than X also
     * has T01.
     */
    protected void _checkNumberDup(Context ctx, IObjectValue model)throws EASBizException, BOSException {
    	DataBaseInfo coreBillBaseInfo = (DataBaseInfo) model;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("number", coreBillBaseInfo.getString("number"), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        if (coreBillBaseInfo.getId() != null)
            filter.getFilterItems().add(new FilterItemInfo("id", coreBillBaseInfo.getId().toString(), CompareType.NOTEQUALS));
        if (this._exists(ctx, filter)){
            throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[]{coreBillBaseInfo.getString("number"), ""});
        }
    }
    
    /**
     * Each id is parsed as a BOSUuid from its string form and the record is loaded one at a time.
     * Enabled records are skipped with an error entry; the others are deleted through
     * super.delete. An exception thrown mid-loop stops processing, and the remaining ids are left
     * untouched.
     */
    protected ArrayList _batchDelete(Context ctx, Set ids)throws BOSException, EASBizException {
		ArrayList errors = new ArrayList();
		for(Iterator idIter = ids.iterator();idIter.hasNext();){
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(idIter.next().toString()));
			//校验单据状态
			TaxTimeTableInfo info = getTaxTimeTableInfo(ctx, pk);
			if(EnableStateEnum.ENABLE.equals(info.getState())){
				errors.add(info.getNumber() + "："+TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_NotDelete",ctx.getLocale()));
				continue;
			}
			super.delete(ctx, pk);
		}
		return errors;
    }
    
    /**
     * Loads all requested records in one query. Ids that match no record produce neither an error
     * nor an update. Records that are not ENABLE become error entries. Enabled ids are gathered
     * into a quoted, comma-separated list, and the trailing comma is cut off at the end: ids a and
     * b give 'a','b', which becomes 'a','b'. FState is then set to 1 by direct SQL, which bypasses
     * the entity update path.
     */
    protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
    	String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxTimeTableCollection coll = TaxTimeTableFactory.getLocalInstance(ctx).getTaxTimeTableCollection(view);
		TaxTimeTableInfo info = null;
		ArrayList errors = new ArrayList();
		for(int i=0;i<coll.size();i++){
			info = coll.get(i);
			if(!EnableStateEnum.ENABLE.equals(info.getState())){
				errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_INACTIVE", ctx.getLocale()));
			}else{
				idStr += "'" + info.getId().toString() + "',";
			}
		}
		// The emptiness guard keeps the statement from running with an empty "in ()" list when no
		// record qualified.
		if(!StringUtils.isEmpty(idStr)){
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length()-1);
			sb.append("update T_TD_TaxTimeTable set FState = 1 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		return errors;
    }
    
    /**
     * Mirror of batch disable, with a stricter rule than the single-record _cancelCancel: only
     * records whose state is exactly DISABLE are accepted, and any other state, null included,
     * becomes an error entry. Accepted ids get FState set to 0 by direct SQL.
     */
    protected ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
    	String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxTimeTableCollection coll = TaxTimeTableFactory.getLocalInstance(ctx).getTaxTimeTableCollection(view);
		TaxTimeTableInfo info = null;
		ArrayList errors = new ArrayList();
		for(int i=0;i<coll.size();i++){
			info = coll.get(i);
			if(!EnableStateEnum.DISABLE.equals(info.getState())){
				errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_ACTIVE", ctx.getLocale()));
			}else{
				idStr += "'" + info.getId().toString() + "',";
			}
		}
		if(!StringUtils.isEmpty(idStr)){
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length()-1);
			sb.append("update T_TD_TaxTimeTable set FState = 0 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		return errors;
    }
    
}
