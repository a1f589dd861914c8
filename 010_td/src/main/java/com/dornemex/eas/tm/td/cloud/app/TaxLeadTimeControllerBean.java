/*
 * Server bean for tax lead time base data that enforces an enable and disable life cycle around
 * delete, disable and re-enable, and blocks any submit whose number is already used by another
 * record. Single-record operations load the stored record, run a private state check that throws
 * TDCloudException, and then call the inherited update or delete. Batch operations check each
 * record in turn and collect a localized message for each one they skip. They then either delete
 * records one at a time or change the state with a single SQL UPDATE over all accepted ids.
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
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeCollection;
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeFactory;
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxLeadTimeControllerBean extends AbstractTaxLeadTimeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxLeadTimeControllerBean");
    
    // 重写_delete删除逻辑
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {		
		// The state is read from the stored record, not from the caller, so the check below sees
		// what is saved.
		TaxLeadTimeInfo info = TaxLeadTimeFactory.getLocalInstance(ctx).getTaxLeadTimeInfo(pk);
		// Deleting an enabled record throws here, before super._delete runs, so nothing is
		// removed.
		checkBeforeDelete(ctx, info);
	    super._delete(ctx, pk);
	}
    
    /**
	 * 描述：禁用
	 */
	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// Loads the stored record and, once the check passes, sets it to DISABLE and writes it
		// back through the inherited update; the model argument is not used.
		TaxLeadTimeInfo info = TaxLeadTimeFactory.getLocalInstance(ctx).getTaxLeadTimeInfo(pk);
		checkBeforeCancel(ctx, info);
		info.setState(EnableStateEnum.DISABLE);
		super._update(ctx, pk, info);
	}
    
	/**
	 * 描述：反禁用
	 */
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// Any state other than ENABLE passes the check, and the record is then set to ENABLE and
		// saved.
		TaxLeadTimeInfo info = TaxLeadTimeFactory.getLocalInstance(ctx).getTaxLeadTimeInfo(pk);
		checkBeforeCancelCancel(ctx, info);
		info.setState(EnableStateEnum.ENABLE);
		super._update(ctx, pk, info);
	}
	
	/**
	 * 描述：删除前的校验
	 */
	private void checkBeforeDelete(Context ctx, TaxLeadTimeInfo info) throws BOSException, EASBizException {
		// Only ENABLE blocks deletion, so a record in any other state may be deleted.
		if(EnableStateEnum.ENABLE.equals(info.getState())) {
			throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
		}
	}
	
	/**
	 * 描述：禁用前的校验
	 */
	private void checkBeforeCancel(Context ctx, TaxLeadTimeInfo info) throws BOSException, EASBizException {
		// Disabling is allowed only from ENABLE.
		if(!EnableStateEnum.ENABLE.equals(info.getState())) {
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
		}
	}
	
	/**
	 * 描述：反禁用前的校验
	 */
	private void checkBeforeCancelCancel(Context ctx, TaxLeadTimeInfo info) throws BOSException, EASBizException {
		if(EnableStateEnum.ENABLE.equals(info.getState())) {
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
		}
	}
	
	/**
     * 描述：保存（提交）前校验编码是否重复
     * @param ctx 上下文对象
     * @param model 业务对象
     * @return 数据表唯一记录ID
     */
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		// The duplicate-number check runs before super._submit, so a clash stops the save with an
		// exception.
		checkNumberDup(ctx, (DataBaseInfo) model);
		return super._submit(ctx, model);
	}
	
	/**
     * 描述：提交时校验编码是否重复，重复则抛出异常
     * @param ctx 上下文对象
     * @param model 业务对象
     */
	@Override
	protected void _checkNumberDup(Context ctx, IObjectValue model) throws EASBizException, BOSException {
		DataBaseInfo coreBillBaseInfo = (DataBaseInfo) model;
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo("number", coreBillBaseInfo.getString("number"),
                CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);
		// A record that already has an id is left out of its own search: resubmitting record A
		// with number X01 matches only other rows numbered X01, so saving A again does not count
		// as a duplicate.
		if (coreBillBaseInfo.getId() != null) {
			filter.getFilterItems().add(
                    new FilterItemInfo("id", coreBillBaseInfo.getId().toString(),
                    		CompareType.NOTEQUALS));
		}
		// Any other row with the same number throws CHECKDUPNUMBER, with that number as the first
		// message argument.
		if (_exists(ctx, filter)) {
			throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[] {
					coreBillBaseInfo.getString("number"), "" });
		}
	}
	
	/**
	 * 描述：批量删除(只能删除禁用状态下的数据)
	 */
	@Override
	protected ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException {
		ArrayList errors = new ArrayList();
		for(Iterator idIter = ids.iterator(); idIter.hasNext();) {
			// Each id is turned to a string and read as a BOSUuid, so any set element works as
			// long as its text is a valid uuid.
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(idIter.next().toString()));
			TaxLeadTimeInfo info = getTaxLeadTimeInfo(ctx, pk);
			// Enabled records are skipped with a message made of the number, a full-width colon
			// and localized text, and the loop moves on to the next id; the returned list is empty
			// only when every record was deleted.
			if(EnableStateEnum.ENABLE.equals(info.getState())) {
				errors.add(info.getNumber() + "：" + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_NotDelete", ctx.getLocale()));
				continue;
			}
			// Deletes through the inherited public delete, one record at a time.
			super.delete(ctx, pk);
		}
		return errors;
	}
	
	/**
	 * 描述：将IDs对应的数据状态修改为  禁用(只能将启用状态的数据禁用)
	 */
	@Override
	protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException {
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Loads all requested records in one query; ids with no stored row produce neither a
		// message nor an update.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxLeadTimeCollection coll = TaxLeadTimeFactory.getLocalInstance(ctx).getTaxLeadTimeCollection(view);
		TaxLeadTimeInfo info = null;
		ArrayList errors = new ArrayList();
		for(int i=0; i< coll.size(); i++) {
			info = coll.get(i);
			// Records not in ENABLE get a message and are left out of the update.
			if(!EnableStateEnum.ENABLE.equals(info.getState())) {
				errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_INACTIVE", ctx.getLocale()));
				continue;
			} else {
				// Accepted ids build a quoted, comma-separated list: ids a and b give 'a','b',
				// with the trailing comma cut off below.
				idStr += "'" + info.getId().toString() + "',";
			}
		}
		// When no record qualifies, the list stays empty, no SQL runs and only the messages are
		// returned.
		if(!StringUtils.isEmpty(idStr)) {
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length() - 1);
			// The state is written straight to the table with one UPDATE instead of going through
			// the per-record update used by the single-record cancel.
			sb.append("update T_TD_TaxLeadTime set FState = 1 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		return errors;
	}
	
	/**
	 * 描述：将IDs对应的数据状态修改为  启用(只能将禁用状态的数据启用)
	 */
	@Override
	protected ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException {
		String idStr = "";
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxLeadTimeCollection coll = TaxLeadTimeFactory.getLocalInstance(ctx).getTaxLeadTimeCollection(view);
		TaxLeadTimeInfo info = null;
		ArrayList errors = new ArrayList();
		for(int i=0; i< coll.size(); i++) {
			info = coll.get(i);
			// Only records exactly in DISABLE may be enabled here, which is stricter than the
			// single-record check, since that one accepts any state except ENABLE.
			if(!EnableStateEnum.DISABLE.equals(info.getState())) {
				errors.add(info.getNumber() + " : " + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "CANNOT_ACTIVE", ctx.getLocale()));
				continue;
			} else {
				idStr += "'" + info.getId().toString() + "',";
			}
		}
		// Builds the id list and applies the empty-list guard in the same way as the batch
		// disable, but the UPDATE writes FState 0.
		if(!StringUtils.isEmpty(idStr)) {
			StringBuffer sb = new StringBuffer();
			idStr = idStr.substring(0, idStr.length() - 1);
			sb.append("update T_TD_TaxLeadTime set FState = 0 where FID in (").append(idStr).append(")");
			DbUtil.execute(ctx, sb.toString());
		}
		return errors;
	}

}
