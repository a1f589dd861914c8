/*
 * Finds and runs the service class registered for a message type, and holds helpers for the shared
 * settings around those calls. invoke first runs any prerequisite calls, then the main call, then
 * follows the chain of next calls recursively, stopping at the first result that is not
 * successful. getPwyService builds each service by reflection, preferring the class named in the
 * stored message setting and otherwise using a registry loaded once from a resource bundle into
 * the static map. The remaining methods read message and communication settings or build
 * timestamp-based numbers.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetCollection;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingCollection;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.util.BOSResourceBundle;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class PwyServiceHelper {


	private static Logger logger =
		Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper");

	/**
	 * Message type to service class registry; null until registerServices first runs, after which
	 * it is never rebuilt.
	 */
	private static Map<String, Class<IPwyService>> interfaceImpClassMap = null;

	public PwyServiceHelper() {
		super();
	}
	
	/**
	 * Same as the three-argument form with no chain list, so the intermediate results of a chain
	 * are not collected.
	 */
	public static PwyInvokeParam invoke(Context ctx, PwyInvokeParam invokeParam) throws EASBizException, BOSException {
		return PwyServiceHelper.invoke(ctx, invokeParam, null);
	}

	/**
	 * 调用Pwy服务接口
	 */
	public static PwyInvokeParam invoke(Context ctx, PwyInvokeParam invokeParam, List<PwyInvokeParam> invokeChain) throws EASBizException, BOSException {
		// Set only when at least one prerequisite call ran, so the main service reloads its
		// parameters from their results.
		boolean isNeedReBuild = false;
		if(invokeParam.getBeforeInvokeParam().size() > 0){
			PwyInvokeParam beforeInvokeParam = null;
			String msgType = null;
			// Prerequisites run in the key-set order of the map, and the first failing one ends
			// the whole call before the main service is created.
			for(Iterator<String> it = invokeParam.getBeforeInvokeParam().keySet().iterator();it.hasNext();){
				msgType = it.next();
				beforeInvokeParam = invokeParam.getBeforeInvokeParam().get(msgType);
				IPwyService pwyService = getPwyService(ctx, beforeInvokeParam);
				pwyService.doInvoke();
				beforeInvokeParam = pwyService.getInvokeParam();
				// Replaces the entry with the executed result so the main service can read the
				// output of this prerequisite when it rebuilds.
				invokeParam.getBeforeInvokeParam().put(msgType, beforeInvokeParam);
				if(!beforeInvokeParam.isSuccess()){
					return beforeInvokeParam;
				}
			}
			isNeedReBuild = true;
		}

		IPwyService pwyService = getPwyService(ctx, invokeParam);
		
		if(isNeedReBuild){
			// This must follow getPwyService and precede doInvoke, because the service was built
			// from the parameter as it stood before the prerequisites ran.
			pwyService.reBuildPwyParam();
		}
		
		pwyService.doInvoke();
		
		invokeParam = pwyService.getInvokeParam();
		// A failed main call is returned as is, so no next call in the chain runs.
		if(!invokeParam.isSuccess()){
			return invokeParam;
		}
		
		if (invokeParam.getNextInvokeParam() != null) {
			// Only a parameter that has a successor is added, so the last call of a chain never
			// lands in the list, and a chain of three calls adds two entries.
			if (invokeChain != null) {
				invokeChain.add(invokeParam);
			}
			
			// The recursion repeats the prerequisite, main and next steps for each link, passing
			// the same list along.
			PwyInvokeParam nextResult = PwyServiceHelper.invoke(ctx, invokeParam.getNextInvokeParam(), invokeChain);
			if (!nextResult.isSuccess()) {
				return nextResult;
			}
		}
		// On success this returns the result of this level, not that of the last link, which
		// callers can only reach through the chain list.
		return invokeParam;
	}
	
	/**
	 * 获取服务接口
	 */
	public static IPwyService getPwyService(Context ctx, PwyInvokeParam invokeParam) throws EASBizException, BOSException {
		IPwyService pwyService = null;
		String serviceType = invokeParam.getMsgType();
		
		TaxMsgSettingInfo msgSettingInfo = PwyServiceHelper.getMsgSetting(ctx, serviceType);
        // A setting that names a class takes priority over the resource-bundle registry for the
        // same type.
        if (msgSettingInfo != null && !StringUtils.isEmpty(msgSettingInfo.getInterfaceImpClass())) {
			try {
				Class c = Class.forName(msgSettingInfo.getInterfaceImpClass());
				// The class must declare a constructor taking (Context, PwyInvokeParam); if it
				// does not, or construction fails, the error is wrapped in BOSException.
				Constructor c1 =
					c.getDeclaredConstructor(new Class[] { Context.class, PwyInvokeParam.class });
				pwyService =
						(IPwyService) c1.newInstance(new Object[] { ctx, invokeParam });
			} catch (Exception e) {
				throw new BOSException(e);
			}
		} else {
			// Loads the registry on first use; later calls return at once.
			PwyServiceHelper.registerServices();
			Class<IPwyService> serviceClass = interfaceImpClassMap.get(invokeParam.getMsgType());
			if (serviceClass == null) {
				// A type with neither a configured class nor a registry entry ends here with a
				// ServiceException, not a BOSException.
				throw new ServiceException(ServiceException.EPX_INTERFACE_SERVICE_NOTFLOUD);
			}
			try {
				Constructor c1 = serviceClass.getDeclaredConstructor(new Class[] {Context.class, PwyInvokeParam.class});
				pwyService = (IPwyService) c1.newInstance(new Object[] {ctx, invokeParam});
			} catch (Exception e) {
				throw new BOSException(e);
			}
		}
		return pwyService;
	}
	
	/**
	 * Log-based variant that takes a setting the caller already loaded; with a null setting or an
	 * empty class name it falls back to the registry keyed by the log type value.
	 */
	public static IPwyService getPwyService(Context ctx, TaxTransLogInfo pwyLog, TaxMsgSettingInfo msgSettingInfo) throws BOSException {
		IPwyService pwyService = null;
		PwyServiceType logType = pwyLog.getLogType();
		
        if (msgSettingInfo != null && !StringUtils.isEmpty(msgSettingInfo.getInterfaceImpClass())) {
			try {
				Class c = Class.forName(msgSettingInfo.getInterfaceImpClass());
				Constructor c1 =
					c.getDeclaredConstructor(new Class[] { Context.class, TaxTransLogInfo.class });
				pwyService =
						(IPwyService) c1.newInstance(new Object[] { ctx, pwyLog });
			} catch (Exception e) {
				throw new BOSException(e);
			}
		} else {
			PwyServiceHelper.registerServices();
			Class<IPwyService> serviceClass = interfaceImpClassMap.get(pwyLog.getLogType().getValue());
			if (serviceClass == null) {
				throw new BOSException("PwyService Not Found !");
			}
			try {
				Constructor c1 = serviceClass.getDeclaredConstructor(new Class[] {Context.class, TaxTransLogInfo.class});
				pwyService = (IPwyService) c1.newInstance(new Object[] {ctx, pwyLog});
			} catch (Exception e) {
				throw new BOSException(e);
			}
		}
		return pwyService;
	}

	/**
	 * Same as the overload above, except that it loads the setting for the log type itself.
	 */
	public static IPwyService getPwyService(Context ctx, TaxTransLogInfo pwyLog) throws BOSException {
		IPwyService pwyService = null;
		PwyServiceType logType = pwyLog.getLogType();
		
		TaxMsgSettingInfo msgSettingInfo = PwyServiceHelper.getMsgSetting(ctx, logType.getValue());
        if (msgSettingInfo != null && !StringUtils.isEmpty(msgSettingInfo.getInterfaceImpClass())) {
			try {
				Class c = Class.forName(msgSettingInfo.getInterfaceImpClass());
				Constructor c1 =
					c.getDeclaredConstructor(new Class[] { Context.class, TaxTransLogInfo.class });
				pwyService =
						(IPwyService) c1.newInstance(new Object[] { ctx, pwyLog });
			} catch (Exception e) {
				throw new BOSException(e);
			}
		} else {
			PwyServiceHelper.registerServices();
			Class<IPwyService> serviceClass = interfaceImpClassMap.get(pwyLog.getLogType().getValue());
			if (serviceClass == null) {
				throw new BOSException("PwyService Not Found !");
			}
			try {
				Constructor c1 = serviceClass.getDeclaredConstructor(new Class[] {Context.class, TaxTransLogInfo.class});
				pwyService = (IPwyService) c1.newInstance(new Object[] {ctx, pwyLog});
			} catch (Exception e) {
				throw new BOSException(e);
			}
		}
		return pwyService;
	}

	public static TaxMsgSettingInfo getMsgSetting(Context ctx, String msgType) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();

		// Exact match on the message type; if more than one setting matches, only the first one
		// returned is used.
		filter.getFilterItems().add(new FilterItemInfo("msgType", msgType, CompareType.EQUALS));

		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		// The selector also loads the send and result templates and the remote service with its
		// local service, so callers can read them without another query.
		sic.add("*");
		sic.add("sendTemplate.*");
		sic.add("resultTemplate.*");
		sic.add("remoteService.*");
		sic.add("remoteService.localService.*");
		view.setSelector(sic);

		TaxMsgSettingCollection coll =
			BizInterfaceFactory.getTaxMsgSetting(ctx).getTaxMsgSettingCollection(view);
		if (coll.size() > 0) {
			return coll.get(0);
		}
		// Null here sends getPwyService to the resource-bundle registry.
		return null;
	}
	
	public static Map<String, TaxMsgSettingInfo> getMsgSettingMap(Context ctx, List msgTypes) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();

		// The types are put in a set first, so duplicates in the list add nothing to the INCLUDE
		// filter.
		filter.getFilterItems().add(new FilterItemInfo("msgType", new HashSet(msgTypes), CompareType.INCLUDE));

		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add("*");
		sic.add("sendTemplate.*");
		sic.add("resultTemplate.*");
		sic.add("remoteService.*");
		sic.add("remoteService.localService.*");
		view.setSelector(sic);
		
		Map<String, TaxMsgSettingInfo> msgSettingInfoMap = new HashMap<String, TaxMsgSettingInfo>();

		TaxMsgSettingCollection coll =
			BizInterfaceFactory.getTaxMsgSetting(ctx).getTaxMsgSettingCollection(view);
		TaxMsgSettingInfo settingInfo = null;
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			settingInfo = coll.get(i);
			// Keyed by the enum value of the type; a later setting with the same type replaces an
			// earlier one, and requested types with no setting are simply absent.
			msgSettingInfoMap.put(settingInfo.getMsgType().getValue(), settingInfo);
		}
		return msgSettingInfoMap;
	}

	public static final String getNumberString() {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		// Resolution is one second, so two calls within the same second return the same number.
		String newsNo = "NUM" + df.format(new Date());
		return newsNo;
	}

	/**
	 * Holds at most the current second's counter, since getNewNumberString clears it whenever the
	 * second changes.
	 */
	public static Map<String, Integer> seqMap = new HashMap<String, Integer>();

	/**
	 * Synchronized so that concurrent callers in the same second each get a distinct counter.
	 */
	public static synchronized String getNewNumberString() {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		String key = df.format(new Date());

		int seq = 0;
		if (seqMap.containsKey(key)) {
			seq = seqMap.get(key) + 1;
		} else {
			// A new second drops the old key, so the counter restarts at 1 and the map never grows
			// past one entry.
			seqMap.clear();
			seq = 1;
		}

		seqMap.put(key, seq);
		// The counter is appended without padding: the third call within one second yields the
		// 14-digit timestamp followed by "3".
		return key + seq;
	}

	public static CommunicationSetInfo getCommSetting(Context ctx) throws BOSException{
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		
		CommunicationSetCollection coll = BizInterfaceFactory.getCommunicationSet(ctx).getCommunicationSetCollection(view);
		// Only the first stored communication setting is used; with none stored, an unsaved
		// default with fixed addresses, the dev flag set and an upper limit of 30 is returned
		// instead.
		if(coll != null && coll.size() > 0){
			return coll.get(0);
		}else{
			CommunicationSetInfo setInfo = new CommunicationSetInfo();
			setInfo.setPwyURL("https://api.piaozone.com");
			setInfo.setPwyDevURL("https://api-dev.piaozone.com");
			setInfo.setPwySocketURL("https://wss.piaozone.com/bill-websocket/invoicewebsocket/push");
			setInfo.setIsPwyDev(true);
			setInfo.setDumpUpLimit(30);
			return setInfo;
		}
	}
	
	public static String getBaseUrl(CommunicationSetInfo commSettingInfo) {
		return commSettingInfo.isIsPwyDev() ? commSettingInfo.getPwyURL() : commSettingInfo.getPwyDevURL();
	}

	/**
	 * 注册服务
	 */
	protected synchronized static void registerServices() {
		// Synchronized with an early return so the bundle is read once, even when several threads
		// reach the fallback at the same time.
		if(interfaceImpClassMap != null) {
			return;
		}
		// The map is assigned before loading, so if the bundle fails to load, the registry stays
		// empty or partly filled and is not retried.
		interfaceImpClassMap = new HashMap<String, Class<IPwyService>>();
		registeFromResource();
	}
	
	/**
	 * 从资源文件中注册
	 */
	protected static void registeFromResource() {
		String resClassName = "com.dornemex.eas.tm.im.common.comm.service.PwyServiceImpClass";
		try {
			// Each key in the bundle is a message type and its value is the fully qualified class
			// name of the service.
			ResourceBundle resBundle = BOSResourceBundle.getBundle(resClassName, new Locale("l1"));
			Enumeration<String> keyIter = resBundle.getKeys();
			while (keyIter.hasMoreElements()) {
				String msgType = keyIter.nextElement();
				String className = resBundle.getString(msgType);
				if(className != null) {
					PwyServiceHelper.registService(msgType, className);
				}
			}
		} catch (Exception e) {
			// Any error while reading the bundle is only logged at info level, keeping whatever
			// entries were already registered.
			logger.info(e);
		}
	}

	private static void registService(String msgType, String className) {
		// A duplicate type is logged and ignored, so the first class registered for a type wins.
		if (interfaceImpClassMap.containsKey(msgType)) {
			logger.error("msg type " + msgType + " existed.");
			return;
		}
		Class<IPwyService> clz = getClass(className);
		// A class that cannot be found is skipped, leaving its type without a registry entry.
		if (clz != null) {
			interfaceImpClassMap.put(msgType, clz);
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<IPwyService> getClass(String className) {
		Class<IPwyService> clz = null;
		try {
			// The cast is unchecked: the class is not verified to implement IPwyService here, so a
			// mismatch shows up only when the instance is cast after construction.
			clz = (Class<IPwyService>) Class.forName(className);
		} catch (ClassNotFoundException e) {
			logger.error(e.getMessage(), e);
		}
		return clz;
	}
	
}
