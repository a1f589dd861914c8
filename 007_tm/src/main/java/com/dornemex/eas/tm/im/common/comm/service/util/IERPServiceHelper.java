/*
 * Builds the same app-token and login request bodies as IERPOpenApiHelper, and loads a configured
 * remote service definition by its number.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceCollection;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceException;

import java.util.HashMap;
import java.util.Map;

public class IERPServiceHelper {
	@SuppressWarnings({ "rawtypes"})
    public static Map getAppTokenData(RemoteServiceInfo info) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("appId", CommUtil.isNull(info.getAppId()));
		map.put("appSecuret", CommUtil.isNull(info.getAppSecuret()));
		map.put("tenantid",CommUtil.isNull(info.getTenantid()));
		map.put("accountId", CommUtil.isNull(info.getAccountId()));
		map.put("language", CommUtil.isNull(info.getLanguage()));
		return map;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
    public static Map getLoginData(RemoteServiceInfo info, String appToken) {
		Map map = new HashMap();
		map.put("user", CommUtil.isNull(info.getUser()));
		map.put("tenantid",CommUtil.isNull(info.getTenantid()));
		map.put("apptoken", CommUtil.isNull(appToken));		
		map.put("accountId", CommUtil.isNull(info.getAccountId()));
		map.put("usertype", CommUtil.isNull(info.getUserType().getValue()));
		return map;
	}
	
	/**
	 * Queries remote services whose number equals the argument, selecting all their own fields
	 * plus those of localService. Throws EPX_REMOTESERVICE_NOTDEFINE when nothing matches. No sort
	 * order is set, so if several services share the number, whichever the query returns first is
	 * used.
	 */
	public static RemoteServiceInfo getRemoteService(Context ctx,String number) throws EASBizException, BOSException{
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number",number, CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("localService.*"));
		view.setSelector(sic);
		RemoteServiceCollection coll = BizInterfaceFactory.getRemoteService(ctx).getRemoteServiceCollection(view);
		if(coll == null || coll.size() == 0){
			throw new ServiceException(ServiceException.EPX_REMOTESERVICE_NOTDEFINE);
		}
		return coll.get(0);
	}
}
