/*
 * Service actions for list views. Given bill ids, they collect the distinct main organisation unit
 * ids of those bills, either to return them or to check one permission item across all of them in
 * one call. Failures are reported as an "errorMsg" entry in the result map rather than thrown.
 */
package com.dornemex.eas.tm.common.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.TMCommonFacadeFactory;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TMListBizService extends TMBizService {
	
	/**
	 * Puts the ids under "orgIds", or null when params has no "ids"; any exception becomes
	 * errorMsg instead.
	 */
	public void getSelectOrgIds(Context ctx, Map result, Map params) throws EASBizException, BOSException {
			try{
				List orgIds = getSelectOrgIds(ctx,params);
				result.put("orgIds", orgIds);
			}catch(Exception e){
				result.put("errorMsg", e.getMessage());
			}
	}
	
	
	
	public void checkBatchPermission(Context ctx, Map result, Map params) throws EASBizException, BOSException {
			try{
				String permissionItem = (String)params.get("permissionItem");
				List orgIds = getSelectOrgIds(ctx,params);
				// When the ids yield no org ids, a list passed directly as "orgIds" is used.
				if((orgIds==null||orgIds.size()==0)&&params.get("orgIds")!=null){
					orgIds = (ArrayList)params.get("orgIds");
				}
				TMCommonFacadeFactory.getLocalInstance(ctx).checkBatchPermission(new ArrayList<String>(orgIds),permissionItem);
			}catch(EASBizException e){
				result.put("errorMsg", e.getMessage());
			}
	}


	/**
	 * Loads the bills of type bosType whose id is in ids and reads each one's org unit property,
	 * which is "company" unless mainOrgUnitProperty is given. The HashSet drops repeats, so two
	 * bills of the same company give one id, and the order of the returned list is not defined.
	 */
	private List getSelectOrgIds(Context ctx, Map params)throws BOSException {
		List ids = (List)params.get("ids");
		if(ids==null){
			return null;
		}
		String bosType = (String)params.get("bosType");
		String mainOrgUnitProperty = (String)params.get("mainOrgUnitProperty");
		if(StringUtils.isEmpty(mainOrgUnitProperty)){
			mainOrgUnitProperty = "company";
		}
		ICoreBase coreBase = (ICoreBase)BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create(bosType));
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		CoreBaseCollection coll = coreBase.getCollection(view);
		
		Set orgIds = new HashSet();
		OrgUnitInfo orgUnit = null;
		for(int i=0,size=coll.size();i<size;i++){
			orgUnit = (OrgUnitInfo)coll.get(i).get(mainOrgUnitProperty);
			orgIds.add(orgUnit.getId().toString());
		}
		return new ArrayList(orgIds);
	}
	
}
