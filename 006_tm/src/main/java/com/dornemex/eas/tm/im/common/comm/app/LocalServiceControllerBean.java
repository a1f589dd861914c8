/*
 * Server controller for local service records that adds validation and state rules on top of its
 * base bean. Submitting checks required fields, field lengths and number uniqueness before the
 * base save runs. Opening (_cancelCancel) and unsubscribing (_cancel) switch a record between
 * UNINIT and INITED. Each reloads the stored record and rejects a move to the state it is already
 * in. Deleting also reloads the record and refuses preset rows and opened ones.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.common.comm.IMCommException;
import com.dornemex.eas.tm.im.common.comm.LocalServiceFactory;
import com.dornemex.eas.tm.im.common.comm.LocalServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.ServiceStateEnum;
import com.dornemex.eas.tm.im.common.comm.service.util.CommUtil;
import com.dornemex.eas.tm.im.common.comm.service.util.EASOpenApiUtil;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public class LocalServiceControllerBean extends AbstractLocalServiceControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.LocalServiceControllerBean");
	/**
	 * 
	 * @param ctx
	 * @param model
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @see com.dornemex.eas.tm.im.common.comm.app.AbstractLocalServiceControllerBean#_submit(com.dornemex.bos.Context, com.dornemex.bos.dao.IObjectValue)
	 */
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		// Validation runs first, so a failing check throws before anything is saved.
		checkBeforeSubmit(ctx, model);
		return super._submit(ctx, model);
	}
	
	protected void checkBeforeSubmit(Context ctx, IObjectValue model) throws BOSException, EASBizException{
		//检查为空
		String[] emptyFields = new String[]{"number","name","serviceURL","loginUrl","apiUrl","dcName","user"};
		// Required fields; tenantId, tenantName, accountId and pwd are not in this list and may
		// stay empty.
		IMServerUtil.checkEmptyFields(ctx, model, emptyFields, null);
		//检查长度
		String[] lengthFields = new String[]{"number","name","serviceURL","tenantId","tenantName","accountId","loginUrl","apiUrl","dcName","user","pwd"};
		// Length limits cover the required fields plus those optional ones.
		IMServerUtil.checkLengthFields(ctx, model, lengthFields);
		//查重
		super._checkNumberDup(ctx, model);
	}
	
	protected FilterInfo getFilterForDefaultCU(Context ctx, IObjectValue model) {
		return null;
	}
	
	
	/**
	 * 开通
	 * @param ctx
	 * @param pk
	 * @param model
	 * @throws BOSException
	 * @throws EASBizException
	 * @see com.dornemex.eas.tm.im.common.comm.app.AbstractLocalServiceControllerBean#_cancelCancel(com.dornemex.bos.Context, com.dornemex.bos.dao.IObjectPK, com.dornemex.bos.dao.IObjectValue)
	 */
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// The passed model is ignored; the state check and update work on the stored record.
		LocalServiceInfo info = LocalServiceFactory.getLocalInstance(ctx).getLocalServiceInfo(pk);
		if(ServiceStateEnum.INITED.equals(info.getState())){
        	throw new ServiceException(ServiceException.EPX_LOCALSERVICE_INITED);
        }
		// Login happens before any change, so if it throws, the record keeps its UNINIT state.
		EASOpenApiUtil.login(info);
		if(StringUtils.isEmpty(info.getAccountId())){
			// An existing account id is kept; a new one is generated only when the field is empty.
			info.setAccountId(CommUtil.nextId());
		}
		info.setState(ServiceStateEnum.INITED);
		_update(ctx, pk, info);
	}

	/**
	 * 退订
	 * @param ctx
	 * @param pk
	 * @throws BOSException
	 * @throws EASBizException
	 * @see com.dornemex.eas.tm.im.common.comm.app.AbstractLocalServiceControllerBean#_cancel(com.dornemex.bos.Context, com.dornemex.bos.dao.IObjectPK, com.dornemex.bos.dao.IObjectValue)
	 */
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// Unsubscribing does no login and leaves the account id in place; only the state changes.
		LocalServiceInfo info = LocalServiceFactory.getLocalInstance(ctx).getLocalServiceInfo(pk);
		if(ServiceStateEnum.UNINIT.equals(info.getState())){
			throw new ServiceException(ServiceException.EPX_LOCALSERVICE_UNINIT);
        }
		info.setState(ServiceStateEnum.UNINIT);
		super._update(ctx, pk, info);
	}
	
	/**
     * description		删除：验证是否可删除。
     * @see com.dornemex.eas.tm.im.common.comm.app.AbstractLocalServiceControllerBean#_delete(com.dornemex.bos.Context, com.dornemex.bos.dao.IObjectPK)
     */
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException {
		LocalServiceInfo info = LocalServiceFactory.getLocalInstance(ctx).getLocalServiceInfo(pk);
    	// Checks run on the stored record before the base delete, so a rejected delete leaves the
    	// row untouched.
    	beforeDelete(ctx,info);
    	super._delete(ctx, pk);
	}
	/**
	 * description		删除验证。<br> 
	 * @param ctx
	 * @param info
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void beforeDelete(Context ctx,LocalServiceInfo info) throws BOSException, EASBizException{
		//检查预设数据不允许删除
		if(info.isIsScheduled()){
			throw new IMCommException(IMCommException.PRESET_NOT_DELETE);
		}
		//状态为【已开通】的单据不允许删除
	    if(ServiceStateEnum.INITED.equals(info.getState())){
        	throw new ServiceException(ServiceException.EPX_LOCALSERVICE_INITED_NOTDELETE);
        }
	}

}
