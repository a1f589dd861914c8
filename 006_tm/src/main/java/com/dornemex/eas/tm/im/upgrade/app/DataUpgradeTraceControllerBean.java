/*
 * Implements the upgrade workflow for trace records on the server. _executeUpgrade loads the
 * requested records and takes update locks on them. It then runs each record through doDataUpgrade
 * from the local DataUpgradeTraceFactory instance, saves every record it attempted, releases the
 * locks and reports results and errors. _doDataUpgrade loads the record's implementation class by
 * name and calls its executeUpgrade through an EJB transaction proxy. The other two methods only
 * query.
 */
package com.dornemex.eas.tm.im.upgrade.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.transaction.EJBTransactionProxy;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceCollection;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceFactory;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.NumericExceptionSubItem;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class DataUpgradeTraceControllerBean extends AbstractDataUpgradeTraceControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.upgrade.app.DataUpgradeTraceControllerBean");

 
    //升级处理方法-版本升级执行升级操作
    protected Map _executeUpgrade(Context ctx, List idList)
        throws BOSException, EASBizException
    {
        // Returns null here, not an empty map as _checkUseDefaultFilter does, so callers must
        // check for null.
        if (idList == null || idList.size() == 0)
        {
            return null;
        }
        Set set = new HashSet(idList);
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", set, CompareType.INCLUDE));
        view.setFilter(filter);
        DataUpgradeTraceCollection colls = getDataUpgradeTraceCollection(ctx, view);
        // Keyed by id string so each entry of idList, itself cast to String, finds its loaded
        // record; the set above removes duplicate ids from the query and later gives the total for
        // doneCount.
        Map<String, DataUpgradeTraceInfo> dataUpgradeMap = new HashMap<String, DataUpgradeTraceInfo>();
        for (int i = 0, size = colls.size(); i < size; i++)
        {
            DataUpgradeTraceInfo info = colls.get(i);
            dataUpgradeMap.put(info.getId().toString(), info);
        }
        // eMap keeps the failure for each id and tempList the order in which ids failed, for both
        // lock refusals and upgrade exceptions. Both are turned into messages only after the locks
        // are released.
        Map<String, Throwable> eMap = new HashMap<String, Throwable>();
        List<String> tempList = new ArrayList<String>();

        IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);
        List upgradeList = new ArrayList();
        Map ret = new HashMap();
        ArrayList errList = new ArrayList();
        try {
            // A non-null value that does not read as true means the lock was refused. A missing
            // value is treated as granted, and the id stays in the batch.
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
            for (Iterator lt = idList.iterator(); lt.hasNext(); ) {
                String id = (String) lt.next();
                Object value = map.get(id);
                if (value != null) {
                    if (!(Boolean.valueOf(value.toString()))) {
                        String mutexMsg = ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource", "Error_ObjectUpdateLock_Request", ctx.getLocale());
                        Throwable mutexException = new EASBizException(new NumericExceptionSubItem("100", mutexMsg));
                        eMap.put(id, mutexException);
                        tempList.add(id);
                        // Removing the id from the caller's own list keeps it out of the upgrade
                        // loop and out of the lock release in the finally block.
                        lt.remove();
                    }
                }
            }

            if (idList.size() > 0) {
                String id = null;
                DataUpgradeTraceInfo info = null;
                for (int i = 0; i < idList.size(); i++) {
                    id = (String) idList.get(i);
                    info = dataUpgradeMap.get(id);
                    try {
                        // A result carrying errMsg still goes into upgradeList, and its message
                        // also lands in errList as operation:message.
                        Map result = DataUpgradeTraceFactory.getLocalInstance(ctx).doDataUpgrade(info);
                        if (result.get("errMsg") != null) {
                            errList.add(dataUpgradeMap.get(id).getOperation() + ":" + result.get("errMsg"));
                        }
                        upgradeList.add(result);
                    }
                    catch (Throwable e) {
                        eMap.put(id, e);
                        tempList.add(id);
                    }
                    finally {
                        // Saving in finally persists the record whether the upgrade returned or
                        // threw, so any state the implementation set on info is kept.
                        _save(ctx, info);
                    }
                }
            }
        }
        finally {
            // Runs even when the lock request or a save throws, so the locks taken here are not
            // left held.
            mutexServiceControl.batchReleaseObjIDForUpdate(idList);
        }
        if (tempList.size() > 0) {
            for (Iterator lter = tempList.iterator(); lter.hasNext(); ) {
                String id = (String) lter.next();
                errList.add(dataUpgradeMap.get(id).getOperation() + ":" + eMap.get(id).getMessage());
            }
        }
        ret.put("upgradeList", upgradeList);
        ret.put("errList", errList);
        // Example: five distinct ids, with one lock refused, one upgrade throwing and one
        // returning errMsg, give an errList of three and a doneCount of 2.
        ret.put("doneCount", set.size() - errList.size());
        return ret;
    }


    //升级处理方法-反射调用实现类执行单个升级项目
    @SuppressWarnings("unchecked")
    protected Map _doDataUpgrade(Context ctx, DataUpgradeTraceInfo info)
        throws BOSException, EASBizException
    {
        // info is read before the try, so a null info fails with a plain NullPointerException
        // instead of a BOSException.
        String iClass = info.getImplClass();
        logger.error("IM executeUpgrade " + iClass);

        Map result = null;
        try
        {
            // implClass must name a class with a public no-argument constructor and a public
            // executeUpgrade(Context, DataUpgradeTraceInfo) that returns a Map. Otherwise the
            // failure is caught below.
            Class cls = Class.forName(iClass);
            Method method =
                cls.getMethod("executeUpgrade", new Class[]{Context.class, DataUpgradeTraceInfo.class});
            EJBTransactionProxy txInvoker = EJBFactory.getEJBTransactionProxy(cls.newInstance());
            method.setAccessible(true);
            result = (Map)txInvoker.invoke(method, new Object[]{ctx, info}, 0);
            return result;
        }
        catch (Throwable e)
        {
            // When the failure carries a cause, as wrapped invocation errors do, the cause's
            // message is lifted into a fresh BOSException. If the cause has no message, the cause
            // itself is wrapped; if there is no cause, the original throwable is wrapped.
            if (e.getCause() != null && e.getCause().getMessage() != null)
            {
                throw new BOSException(e.getCause().getMessage());
            }
            else if (e.getCause() != null)
            {
                throw new BOSException(e.getCause());
            }
            else
            {
                throw new BOSException(e);
            }
        }
    }


    //升级处理方法-检查未升级的升级项目
    protected DataUpgradeTraceCollection _checkNeedDataUpgrade(Context ctx, String subsystem)
        throws BOSException, EASBizException
    {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("isProcessed", Boolean.valueOf(false)));
        filter.getFilterItems().add(new FilterItemInfo("isAutoExcute", Boolean.valueOf(true)));
        // When the subsystem is empty, no subsystem condition is added, so pending records of
        // every subsystem are returned.
        if (!StringUtils.isEmpty(subsystem))
        {
            filter.getFilterItems().add(new FilterItemInfo("subsystem", subsystem));
        }
        view.setFilter(filter);

        return getDataUpgradeTraceCollection(ctx, view);
    }


    protected Map _checkUseDefaultFilter(Context ctx, List idList)
     throws BOSException, EASBizException
	{
		Map result=new HashMap();
    	// An empty map, not null, signals that there is nothing to show.
    	if(idList==null||idList.size()==0){
    		return result;
    	}
    	Set set=new HashSet();
    	set.addAll(idList);
		EntityViewInfo view=new EntityViewInfo();
		FilterInfo filter=new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",set,CompareType.INCLUDE));
		SelectorItemCollection sic=new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("operation"));
		sic.add(new SelectorItemInfo("hasDefualtFilter"));
		sic.add(new SelectorItemInfo("filterDescription"));
		sic.add(new SelectorItemInfo("defineConfig"));
		view.setSelector(sic);
		view.setFilter(filter);
		DataUpgradeTraceCollection colls  =  getDataUpgradeTraceCollection(ctx,view);
		DataUpgradeTraceInfo upgradeInfo = null;
		StringBuffer msg = new StringBuffer();
		boolean isShowDefultFilterMsg = false;
		if (colls!=null &&colls.size()>0){
			for (int i=0,j=colls.size();i<j;i++){
				upgradeInfo = colls.get(i);
				// A record is listed only when it has a default filter and no defineConfig of its
				// own. For example, of two records with default filters where one has defineConfig
				// set, only the other appears.
				if (StringUtils.isEmpty(upgradeInfo.getDefineConfig())&&upgradeInfo.isHasDefualtFilter()){
					msg.append("【").append(upgradeInfo.getOperation()).append("】：").append(upgradeInfo.getFilterDescription()).append("\r\n");
					isShowDefultFilterMsg = true;
				}
			}
			// The separator and localized tip are added once, after all listed records and only
			// when at least one was listed, using the context's original locale.
			if (isShowDefultFilterMsg){
				msg.append("------------------------------------------------------------------------------------------------");
				msg.append(ResourceBase.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfigTip",ctx.getOriginLocale()));
				result.put("defultFilterMsg", msg.toString());//准备一段自定义提示
			}
		}
			return result;
	}

}
