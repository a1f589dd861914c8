/*
 * Adds checks on save, enable, disable and delete to the remote service record bean. Enabling and
 * disabling move a record between ServiceStateEnum INITED and UNINIT, each refusing a record
 * already in the target state. Deletion refuses scheduled or enabled records.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.common.comm.IMCommException;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceFactory;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.ServiceStateEnum;
import com.dornemex.eas.tm.im.common.comm.app.service.IRemoteServicePlugin;
import com.dornemex.eas.tm.im.common.comm.app.service.RemoteServicePluginUtil;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public class RemoteServiceControllerBean extends AbstractRemoteServiceControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.RemoteServiceControllerBean");

    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
    	// Validation runs first, so a failed check stops the submit before the parent stores
    	// anything.
    	checkBeforeSubmit(ctx, model);    	
        return super._submit(ctx, model);
    }

    protected void checkBeforeSubmit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
    	// Required fields; emptiness is checked before any length check.
    	String[] emptyFields = {"number", "name", "serviceURL", "tokenUrl","loginUrl" ,"appId","appSecuret","accountId","user"};
		IMServerUtil.checkEmptyFields(ctx, model, emptyFields, null);
		
		// Length limits cover the required fields plus the optional language, publicKey and
		// FServicePlugin.
		String[] lengthFields = {"number", "name", "serviceURL","tokenUrl", "loginUrl","appId","appSecuret","accountId", "user","language","publicKey","FServicePlugin"};
		IMServerUtil.checkLengthFields(ctx, model, lengthFields);
		
		// Duplicate numbers are checked only after the emptiness and length checks pass.
		super._checkNumberDup(ctx, model);

	}
    
    
	protected FilterInfo getFilterForDefaultCU(Context ctx, IObjectValue model) {
		return null;
	}

	@Override
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
    	// Loads all fields plus the linked localService fields so the plugin receives a full
    	// record.
    	SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("localService.*"));
		
		RemoteServiceInfo info = RemoteServiceFactory.getLocalInstance(ctx).getRemoteServiceInfo(pk,sic);
		// An already enabled service raises EPX_REMOTESERVICE_INITED instead of being enabled
		// twice.
		if(ServiceStateEnum.INITED.equals(info.getState())) {
			throw new ServiceException(ServiceException.EPX_REMOTESERVICE_INITED);
		} else {
			//配置了服务插件时，启用前先执行插件
			if(!StringUtils.isEmpty(info.getServicePlugin())) {
				// The plugin runs before the state changes, so if it throws, the record keeps its
				// current state.
				IRemoteServicePlugin servicePlugin = RemoteServicePluginUtil.getRemoteServicePlugin(info.getServicePlugin());
	    		servicePlugin.execute(ctx,info);
			}
			info.setState(ServiceStateEnum.INITED);
			_update(ctx, pk, info);
		}
    }
    
    
    @Override
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
    	// Disabling mirrors enabling: an UNINIT record raises EPX_REMOTESERVICE_UNINIT, otherwise
    	// the state is set and saved without running any plugin.
    	RemoteServiceInfo info = RemoteServiceFactory.getLocalInstance(ctx).getRemoteServiceInfo(pk);
		if(ServiceStateEnum.UNINIT.equals(info.getState())) {
			throw new ServiceException(ServiceException.EPX_REMOTESERVICE_UNINIT);
		} else {
			info.setState(ServiceStateEnum.UNINIT);
			super._update(ctx, pk, info);
		}
    }
    
    
    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	// The record is loaded first so beforeDelete can inspect it; if a check throws, nothing is
    	// deleted.
    	RemoteServiceInfo info = RemoteServiceFactory.getLocalInstance(ctx).getRemoteServiceInfo(pk);
    	
    	beforeDelete(ctx, info);
    	
    	super._delete(ctx, pk);
    }

    private void beforeDelete(Context ctx, RemoteServiceInfo info) throws BOSException, EASBizException {
    	// The scheduled flag is checked before the state, so a scheduled, enabled record reports
    	// PRESET_NOT_DELETE.
    	if(info.isIsScheduled()) {
    		throw new IMCommException(IMCommException.PRESET_NOT_DELETE);
    	}
    	if (ServiceStateEnum.INITED.equals(info.getState())) {
			throw new ServiceException(ServiceException.EPX_REMOTESERVICE_INITED_NOTDELET);
    	}
    }
}
