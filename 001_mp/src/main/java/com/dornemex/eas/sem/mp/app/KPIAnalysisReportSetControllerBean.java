/*
 * Keeps a portal portlet in step with each KPI analysis report set whose release flag is on. Add,
 * update and delete check the incoming or stored flag, then create, re-enable, rename or remove
 * the portlet through the portal services. Add does this after the inherited save; update and
 * delete do it before. A set and its portlet are linked by a single portlet parameter whose value
 * is the set's primary key string, and every lookup here finds the portlet by matching that value.
 * After portal changes, the portlet definitions or cache are refreshed, and refresh failures are
 * only printed.
 */
package com.dornemex.eas.sem.mp.app;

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
import com.dornemex.bos.workflow.util.ApplicationUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.portal.IPortlet;
import com.dornemex.eas.portal.IPortletParameter;
import com.dornemex.eas.portal.PortalServiceFacadeFactory;
import com.dornemex.eas.portal.PortletCollection;
import com.dornemex.eas.portal.PortletFactory;
import com.dornemex.eas.portal.PortletInfo;
import com.dornemex.eas.portal.PortletParameterCollection;
import com.dornemex.eas.portal.PortletParameterFactory;
import com.dornemex.eas.portal.PortletParameterInfo;
import com.dornemex.eas.portal.PortletStateEnum;
import com.dornemex.eas.portal.web.configuration.PortletDefinitionsFactoryWrapper;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetFactory;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetInfo;

import java.util.Locale;

import org.apache.log4j.Logger;

public class KPIAnalysisReportSetControllerBean extends AbstractKPIAnalysisReportSetControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIAnalysisReportSetControllerBean");

	/**
	 * Saves the set through the base class first, because the new primary key it returns becomes
	 * the kpisetid parameter of the portlet. A set added with the release flag off gets no
	 * portlet.
	 */
	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		IObjectPK tempPk = super._addnew(ctx, model);
		KPIAnalysisReportSetInfo setInfo = (KPIAnalysisReportSetInfo)model;
		if(setInfo.isReleasePortlet()) {
			releasePortlet(ctx, (KPIAnalysisReportSetInfo)model, tempPk);
		}
		return tempPk;
	}
	
	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// Reads the stored record before the base update overwrites it, so info holds the old
		// release flag and tempInfo the new one.
		KPIAnalysisReportSetInfo info = (KPIAnalysisReportSetInfo) KPIAnalysisReportSetFactory.getLocalInstance(ctx).getValue(pk);
		KPIAnalysisReportSetInfo tempInfo = (KPIAnalysisReportSetInfo)model;
		// Four cases follow. Off to on re-enables an existing portlet or creates one. On to off
		// deletes it. On to on rewrites its name, number and description. Off to off does nothing.
		if( info.isReleasePortlet() != tempInfo.isReleasePortlet()){
			//如果发布状态不相等 
			if(tempInfo.isReleasePortlet()) {//现在状态为发布
				//判断发布状态是否原来已经发布门户，只需要激活门户即可
				String portletId = getExitPortlet(ctx,pk);
				// A non-null id means a portlet linked to this set's key still exists, so it is
				// enabled rather than creating a second one with the same parameter value.
				if(portletId!=null){
					PortalServiceFacadeFactory.getLocalInstance(ctx).enablePortlet(portletId);
					try {
						// A failed definitions refresh is printed and ignored; the enable call has
						// already gone through.
						PortletDefinitionsFactoryWrapper.refreshPortletDefinitions(ctx);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else {
					// No linked portlet was found, so a new one is built from the incoming model
					// using the existing key.
					releasePortlet(ctx, (KPIAnalysisReportSetInfo) model, pk);
				}
			} else { //状态为未发布
				deletePortlet(ctx, pk);
			}
		}else {//如果状态相同
			if(tempInfo.isReleasePortlet()) {//都为已发布
				updatePortlet(ctx, model, pk);
			} else{ //都为未发布
				//无须处理
			}
		}
		// The set is saved only after the portal work above. The flag comparison depends on
		// reading the stored record before this call.
		super._update(ctx, pk, model);
	}
    
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		// The stored record is read before deletion because its release flag would no longer be
		// available after the base delete.
		KPIAnalysisReportSetInfo info = (KPIAnalysisReportSetInfo) KPIAnalysisReportSetFactory.getLocalInstance(ctx).getValue(pk);
		if(info.isReleasePortlet()){
			deletePortlet(ctx, pk);
		}
		super._delete(ctx, pk);
	}
	
	/**
	 * Creates and saves a running portlet for the given set. Its identity fields and per-locale
	 * name and description come from the set, and one parameter ties it to the set's key. Callers
	 * must pass the set's saved primary key, since the portlet is found later only through that
	 * value.
	 */
	public void releasePortlet(Context ctx, KPIAnalysisReportSetInfo setInfo, IObjectPK pk) throws EASBizException, BOSException {
		PortletInfo pInfo = null;
		IPortlet iportlet = PortletFactory.getLocalInstance(ctx);
		pInfo = new PortletInfo();
		// The id is generated up front from the portlet's own BOS type rather than being left to
		// the save.
		pInfo.setId(BOSUuid.create(pInfo.getBOSType()));
		//搞一个固定的定义ID
		pInfo.setPortletDefineId("41");
		pInfo.setCU(setInfo.getCU());
		pInfo.setCreator(setInfo.getCreator());
		pInfo.setCreateTime(setInfo.getCreateTime());
		pInfo.setPortletNumber(setInfo.getNumber());
		// Names and descriptions are copied for every locale the context reports, so the portlet
		// carries the set's text in each of them.
		Locale[] loc = ApplicationUtil.getContextLocales(ctx);
		Locale tempLoc = null;
		for (int i = 0 ,j = loc.length; i < j; i++) {
			tempLoc = loc[i];
			pInfo.setPortletName(setInfo.getName(tempLoc), tempLoc);
			pInfo.setDescription(setInfo.getDescription(tempLoc), tempLoc);
		}
		/**
		 * 组装参数
		 */
		PortletParameterInfo paramInfo1 = new PortletParameterInfo();
		paramInfo1.setCU(setInfo.getCU());
		paramInfo1.setCreator(setInfo.getCreator());
		paramInfo1.setCreateTime(setInfo.getCreateTime());
		// The parameter value is the set key as a string; updatePortlet, deletePortlet and
		// getExitPortlet all query parameters by this exact value.
		paramInfo1.setParamName("kpisetid");
		paramInfo1.setParamValue(pk.toString());
		pInfo.getParams().add(paramInfo1);
		// New portlets start in the running state.
		pInfo.setEnable(PortletStateEnum.PORTLET_RUN);
		iportlet.addnew(pInfo);
		//刷新一下门户即可
		try {
			// Both refreshes sit in one try, so a failing definitions refresh also skips the cache
			// refresh; the portlet stays saved either way.
			PortletDefinitionsFactoryWrapper.refreshPortletDefinitions(ctx);
			PortalServiceFacadeFactory.getLocalInstance(ctx).refreshPortletCache();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 更新已发布门户的名称、编码和描述
	 * @param ctx
	 * @param model
	 * @param pk
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void updatePortlet(Context ctx, IObjectValue model, IObjectPK pk) throws EASBizException, BOSException {
		//处理类似 select * from t_pm_po_portlet r where r.fid in( select t_pm_po_portletparam.fportletid from t_pm_po_portletparam where t_pm_po_portletparam.fparamvalue = value)
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Matches parameters on their value only, not on the name kpisetid; the mask refers to
		// this single item as #0.
		filter.getFilterItems().add(new FilterItemInfo("paramValue",pk.toString(),CompareType.EQUALS));
		filter.setMaskString(" #0 ");
		ev.setFilter(filter);
		
		IPortletParameter iParam = null;
		PortletParameterInfo paramInfo = null;
		PortletParameterCollection paramCols = null;
		
		iParam = PortletParameterFactory.getLocalInstance(ctx);
		paramCols = iParam.getPortletParameterCollection(ev);
		// Only the first matching parameter is used; with no match the method returns without
		// touching the portal.
		if(paramCols!=null &&paramCols.size()>0){
			paramInfo = paramCols.get(0);
		
			PortletInfo porInfo = null;
			porInfo = paramInfo.getPortlet();
			
			// The portlet is reloaded by id through the portlet service, so the update below
			// starts from the stored portlet rather than the reference held by the parameter.
			ev = new EntityViewInfo();
			filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id",porInfo.getId().toString(),CompareType.EQUALS));
			filter.setMaskString(" #0 ");
			ev.setFilter(filter);
			
			IPortlet iPortlet = null;
			PortletCollection porCols = null;
			iPortlet = PortletFactory.getLocalInstance(ctx);
			porCols = iPortlet.getPortletCollection(ev);
			if(porCols!=null && porCols.size()>0){
				porInfo = porCols.get(0);
				// Name and description are taken in the context's locale only, unlike
				// releasePortlet, which copies every context locale.
				porInfo.setPortletName(((KPIAnalysisReportSetInfo)model).getName(ctx.getLocale()));
				porInfo.setPortletNumber(((KPIAnalysisReportSetInfo)model).getNumber());
				porInfo.setDescription(((KPIAnalysisReportSetInfo)model).getDescription(ctx.getLocale()),ctx.getLocale());                                                                                                                                                                                             
				iPortlet.update(new ObjectUuidPK(porInfo.getId()), porInfo);
				
				try {
					PortletDefinitionsFactoryWrapper.refreshPortletDefinitions(ctx);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The cache refresh runs whenever a parameter matched, even if the portlet reload
			// returned nothing.
			PortalServiceFacadeFactory.getLocalInstance(ctx).refreshPortletCache();
		}
	}
	/**
	 * 删除已发布到门户的portlet并刷新缓存
	 * @param ctx
	 * @param pk
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void deletePortlet(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("paramValue",pk.toString(),CompareType.EQUALS));
		// Same value-only match as the other lookups; the mask without spaces selects the same
		// single item.
		filter.setMaskString("#0");
		ev.setFilter(filter);
		
		IPortletParameter iPortletP = null ;
		IPortlet iPortlet = null ;
		PortletParameterInfo porPInfo = null;
		PortletParameterCollection cols = null;
		
		iPortlet = PortletFactory.getLocalInstance(ctx);
		iPortletP = PortletParameterFactory.getLocalInstance(ctx);
		
		
		cols = iPortletP.getPortletParameterCollection(ev);
		if(cols!=null&&cols.size()>0){
			// Only the portlet of the first matching parameter is deleted, through the portal
			// facade and by portlet id.
			porPInfo = cols.get(0);
			PortalServiceFacadeFactory.getLocalInstance(ctx).deletePortlet(porPInfo.getPortlet().getId().toString());
		}
		// The cache is refreshed even when no parameter matched.
		PortalServiceFacadeFactory.getLocalInstance(ctx).refreshPortletCache();
	}
	/**
	 * 判断是否已经发布到门户
	 * @param ctx
	 * @param pk
	 * @return 已发布的portlet的ID，未发布时为null
	 * @throws BOSException 
	 */
	private String getExitPortlet(Context ctx, IObjectPK pk) throws BOSException {
		// Returns the id only when both the parameter and its portlet are found. Otherwise it
		// returns null, which makes _update create a new portlet.
		String portletId = null;
		//处理类似 select * from t_pm_po_portlet r where r.fid in( select t_pm_po_portletparam.fportletid from t_pm_po_portletparam where t_pm_po_portletparam.fparamvalue = value)
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("paramValue",pk.toString(),CompareType.EQUALS));
		filter.setMaskString(" #0 ");
		ev.setFilter(filter);
		
		IPortletParameter iParam = null;
		PortletParameterInfo paramInfo = null;
		PortletParameterCollection paramCols = null;
		
		iParam = PortletParameterFactory.getLocalInstance(ctx);
		paramCols = iParam.getPortletParameterCollection(ev);
		if(paramCols!=null &&paramCols.size()>0){
			paramInfo = paramCols.get(0);
			
			PortletInfo porInfo = null;
			porInfo = paramInfo.getPortlet();
			
			ev = new EntityViewInfo();
			filter = new FilterInfo();
			// The id is returned only after the portlet service finds a portlet with it, not from
			// the parameter's reference alone.
			filter.getFilterItems().add(new FilterItemInfo("id",porInfo.getId().toString(),CompareType.EQUALS));
			filter.setMaskString(" #0 ");
			ev.setFilter(filter);
			IPortlet iPortlet = null;
			PortletCollection porCols = null;
			iPortlet = PortletFactory.getLocalInstance(ctx);
			porCols = iPortlet.getPortletCollection(ev);
			if(porCols!=null && porCols.size()>0){
				porInfo = porCols.get(0);
				portletId = porInfo.getId().toString();
			}
		}
		return portletId;
	}
}
