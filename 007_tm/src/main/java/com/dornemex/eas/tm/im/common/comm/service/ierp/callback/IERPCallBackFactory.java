/*
 * Resolves a callback service for an interface code in two steps. getSIMMsgSetting queries the tax
 * message settings whose interfacaceCode equals the code and whose msgType matches the LIKE
 * pattern "sim1%", and loads each setting with its send template, result template and remote
 * service. getSIMCallBackService takes the setting it returns, loads the class named in it by
 * reflection, and builds that class through a (Context, TaxMsgSettingInfo) constructor. A missing
 * setting, a blank class name or a reflection failure ends in an exception, so a null service is
 * never returned.
 */
package com.dornemex.eas.tm.im.common.comm.service.ierp.callback;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingCollection;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.service.ICallBackService;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Constructor;

import org.apache.log4j.Logger;

public class IERPCallBackFactory {
private static  Logger logger = Logger.getLogger(IERPCallBackFactory.class);
		
		/**
		 * The setting is passed into the constructor, so the new service receives the same setting
		 * row that named its class. A null setting or a blank class name skips reflection and
		 * falls through to the ServiceException below.
		 */
		public static ICallBackService getSIMCallBackService(Context ctx, String interfaceCode) throws EASBizException, BOSException{
			ICallBackService callBackService = null;
			TaxMsgSettingInfo settingInfo =  getSIMMsgSetting(ctx, interfaceCode);
			if(settingInfo!=null&&!StringUtils.isEmpty(settingInfo.getInterfaceImpClass())){
				try {
					Class interfaceImpClass = Class.forName(settingInfo.getInterfaceImpClass());
					Constructor constructor = interfaceImpClass.getDeclaredConstructor(Context.class, TaxMsgSettingInfo.class);
					callBackService = (ICallBackService)constructor.newInstance(ctx, settingInfo);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					throw new BOSException(e);
				}
			}
			if(callBackService == null){
				throw new ServiceException(ServiceException.EPX_INTERFACECODE_NOTHANDLER, new Object[]{interfaceCode});
			}
			return callBackService;
		}
		
		/**
		 * Returns the first matching row, or null when none matches. When several rows match,
		 * which one is chosen depends on the order of the collection.
		 */
		public static TaxMsgSettingInfo getSIMMsgSetting(Context ctx,String interfacaceCode) throws BOSException{
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("interfacaceCode",interfacaceCode,CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("msgType","sim1%",CompareType.LIKE));
			view.setFilter(filter);
			SelectorItemCollection sic = new SelectorItemCollection();
			// "*" loads the setting's own fields, and the dotted paths load the nested templates
			// and the remote service with its local service in the same query.
			sic.add("*");
			sic.add("sendTemplate.*");
			sic.add("resultTemplate.*");
			sic.add("remoteService.*");
			sic.add("remoteService.localService.*");
			
			view.setSelector(sic);
			TaxMsgSettingCollection coll = BizInterfaceFactory.getTaxMsgSetting(ctx).getTaxMsgSettingCollection(view);
			if(coll.size()>0){
				return coll.get(0);
			}
			return null;
		}
}
