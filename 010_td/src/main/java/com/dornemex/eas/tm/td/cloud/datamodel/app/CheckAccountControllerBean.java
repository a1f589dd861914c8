/*
 * Server-side controller for check-account bills that adds state rules and cascade cleanup on top
 * of the generated base bean. Delete, cancel and cancel-cancel each reload the stored record
 * through getBizInterface, check its state field, and only then call the superclass, so a rejected
 * request throws before any write. State 0, which the code's comments call temporary save, is the
 * only state that may be cancelled and the one state that may not be deleted or un-cancelled.
 * Cancel moves 0 to 1, and cancel-cancel sets any non-zero state back to 0. Deleting a bill also
 * deletes the view rows whose checkAcct.id points to it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewFactory;

import org.apache.log4j.Logger;

public class CheckAccountControllerBean extends AbstractCheckAccountControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountControllerBean");
    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	// 删除前检查
    	IObjectValue info = getBizInterface(ctx).getValue(pk);
    	// Checks the stored state, not a caller's copy; a state of 0 throws TDCloudException
    	// before anything is removed.
    	checkBeforeDelete(ctx, info);
    	
    	// The header record is deleted first; if this call throws, the view rows below are left as
    	// they were.
    	super._delete(ctx, pk);
    	
    	// 删除分录
    	FilterInfo filter = new FilterInfo();
    	// Matches view rows whose checkAcct.id equals the deleted bill's key as a string, so
    	// deleting bill A removes every view row with checkAcct.id = A.
    	filter.getFilterItems().add(new FilterItemInfo("checkAcct.id", pk.toString(),CompareType.EQUALS));
    	CheckAccountViewFactory.getLocalInstance(ctx).delete(filter);
	}
    /**
     * Rejects a number already used by another bill. The filter matches the same number and, when
     * the model has an id, also excludes that id under mask "#0 and #1", so re-saving bill A with
     * number N passes unless some other bill B also has N. A model with no id clashes with any
     * bill holding N. A hit throws CHECKDUPNUMBER with the number; otherwise it returns true, so
     * it never returns false.
     */
    protected boolean _checkNumberDup(Context ctx, IObjectPK pk, IObjectValue model)
    throws EASBizException, BOSException {
    	CoreBillBaseInfo coreBillBaseInfo = (com.dornemex.eas.framework.CoreBillBaseInfo) model;
    	FilterInfo filter = new FilterInfo();
    	FilterItemInfo filterItem = new FilterItemInfo("number", coreBillBaseInfo.getString("number"), com.dornemex.bos.metadata.query.util.CompareType.EQUALS);
    	filter.getFilterItems().add(filterItem);
    	if (coreBillBaseInfo.getId() != null) {
    		filter.getFilterItems().add(new FilterItemInfo("id", coreBillBaseInfo.getId().toString(), CompareType.NOTEQUALS));
    		filter.setMaskString("#0 and #1");
    	}
    	if (super._exists(ctx, filter)) {
    		throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[] {coreBillBaseInfo.getString("number"), ""});
    	}
    	return true;
    }
    /**
     * The model argument is not read; the record is reloaded by key so the state check and the
     * update both use stored values.
     */
    @Override
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException    {
    	
    	IObjectValue info = getBizInterface(ctx).getValue(pk);
		// 作废前检查
    	checkBeforeCancel(ctx, info);
		// 修改状态为已作废
    	info.put("state", 1);
    	
    	// Writes the whole reloaded record, now with state 1, through the superclass update.
    	super._update(ctx, pk, info);
	}
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException    {
	
		// As in cancel, the model argument is ignored and the stored record is reloaded; a state
		// of 0 throws, and any other state is overwritten with 0.
		IObjectValue info = getBizInterface(ctx).getValue(pk);
		// 取消作废前检查
		checkBeforeCancelCancel(ctx, info);
		// 修改状态为暂存
		info.put("state", 0);
		
		super._update(ctx, pk, info);
	}
	
	/**
	 * Returns the local CheckAccount instance that delete and both cancel paths use to reload
	 * stored values by key.
	 */
	protected ICoreBase getBizInterface(Context ctx) throws BOSException, EASBizException {
		return CheckAccountFactory.getLocalInstance(ctx);
	}
	
	/******************************************************************
	 * 若单据不能删除, 则抛出exception<br>
	 * 删除前检查
	 ******************************************************************/
	private void checkBeforeDelete(Context ctx, IObjectValue info) throws BOSException, EASBizException {
		// 暂存状态不允许删除
		if (0 == (Integer)info.get("state"))
			throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
	}
	/******************************************************************
	 * 若单据不能作废，则抛出exception<br>
	 * 作废前检查
	 ******************************************************************/
	private void checkBeforeCancel(Context ctx, IObjectValue info) throws BOSException, EASBizException {
		// 只有暂存状态允许作废
		if (0 != (Integer)info.get("state"))
			throw new TDCloudException(TDCloudException.CANCEL_STATUS_ERROR);
	}
	/******************************************************************
	 * 若单据不能取消作废，则抛出exception<br>
	 * 取消作废前检查
	 ******************************************************************/
	private void checkBeforeCancelCancel(Context ctx, IObjectValue info) throws BOSException, EASBizException {
		// 暂存状态不允许取消作废
		if (0 == (Integer)info.get("state"))
			throw new TDCloudException(TDCloudException.CANCELCANCEL_STATUS_ERROR);
	}
	
	/**
	 * Save and submit pass the model to the superclass unchanged and return its key.
	 */
	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		return super._save(ctx, model);
	}

	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		return super._submit(ctx, model);
	}
}
