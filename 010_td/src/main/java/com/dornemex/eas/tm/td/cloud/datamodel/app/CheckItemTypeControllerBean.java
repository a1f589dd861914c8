/*
 * Adds checks and state changes to the CheckItemType operations inherited from
 * AbstractCheckItemTypeControllerBean. Delete refuses a stored record whose state is ENABLE;
 * submit rejects a number held by another record, then a blank name or number; cancel and
 * cancelCancel move the model to DISABLE or ENABLE unless it is already there. Every rule throws
 * TDException before the parent method runs.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public class CheckItemTypeControllerBean extends AbstractCheckItemTypeControllerBean
{
    private static Logger logger = 
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckItemTypeControllerBean");
    
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		checkBeforeDelete(ctx, pk);
		super._delete(ctx, pk);
	}
	
	/**
	 * 删除前校验
	 * @param ctx
	 * @param pk
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	private void checkBeforeDelete(Context ctx, IObjectPK pk) throws EASBizException, BOSException {
		// Checks the state as stored rather than as passed in; a null state would throw
		// NullPointerException at the equals test below.
		CheckItemTypeInfo info = getCheckItemTypeInfo(ctx, pk);
		//删除状态为启用时，不允许删除
		if(info.getState().equals(CheckItemStateEnum.ENABLE)) {
			throw new TDException(TDException.ERROR_MSG, new Object[] {EASResource.getString("com.dornemex.eas.tm.td.TDResource", "EnableNotAllowRemove")});
		}
	}
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		checkBeforeSubmit(ctx, model);
		return super._submit(ctx, model);
	}
	
	/**
	 * 保存前校验
	 * @param ctx
	 * @param model
	 * @throws BOSException
	 * @throws TDException
	 */
	private void checkBeforeSubmit(Context ctx, IObjectValue model) throws BOSException, TDException {
		CheckItemTypeInfo info = (CheckItemTypeInfo) model;
		//校验重复
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Matches every record with this number; for a new record (id null) any match is a
		// duplicate, while on an edit the id NOTEQUALS item excludes the record itself, so
		// resubmitting an unchanged number passes.
		filter.getFilterItems().add(new FilterItemInfo("number", info.getNumber(),CompareType.EQUALS));
		//id不为空说明是编辑状态
		if(info.getId()!=null) {
			filter.getFilterItems().add(new FilterItemInfo("id", info.getId(),CompareType.NOTEQUALS));
		}
		view.setFilter(filter);
		CheckItemTypeCollection coll = CheckItemTypeFactory.getLocalInstance(ctx).getCheckItemTypeCollection(view);
		// Example: editing record A to number X while record B already has X returns B here and
		// throws Number_Not_Repeat with X as its argument.
		if(coll!=null && coll.size()>0) {
			throw new TDException(TDException.ERROR_MSG, new Object[] {EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Number_Not_Repeat",new String[] {info.getNumber()})});
		}
		
		//校验必填项
		StringBuffer sb = new StringBuffer();
		// Runs after the duplicate query, so a blank number is queried before it is reported
		// missing; each missing field label is followed by a comma.
		if(StringUtils.isEmpty(info.getName())) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.td.TDCommonResource", "Name")).append(",");
		}
		if(StringUtils.isEmpty(info.getNumber())) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.td.TDCommonResource", "Number")).append(",");
		}
		if(sb.length()>0) {
			// Strips the trailing comma: with both fields blank the message is the Name label, a
			// comma, the Number label, then the NOTNULL text.
			String msg = sb.substring(0, sb.length()-1);
			throw new TDException(TDException.ERROR_MSG, new Object[] {msg+EASResource.getString("com.dornemex.eas.tm.td.TDResource", "NOTNULL")});
		}
		
	}
	
	
	
	
	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		CheckItemTypeInfo info = (CheckItemTypeInfo) model;
		// A model already in DISABLE raises DISABLEAREADY; otherwise the state is changed before
		// super._cancel, so the parent receives the disabled model.
		if (CheckItemStateEnum.DISABLE.equals(info.getState())) {
			throw new TDException(TDException.DISABLEAREADY);
		}
		info.setState(CheckItemStateEnum.DISABLE);
		super._cancel(ctx, pk, model);
	}
	
	
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		CheckItemTypeInfo info = (CheckItemTypeInfo) model;
		// Mirror of _cancel: an ENABLE model raises ENABLEALREADY, else the state is set to ENABLE
		// before the parent call.
		if (CheckItemStateEnum.ENABLE.equals(info.getState())) {
			throw new TDException(TDException.ENABLEALREADY);
		}
		info.setState(CheckItemStateEnum.ENABLE);
		super._cancelCancel(ctx, pk, model);
	}
}
