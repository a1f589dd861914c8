/*
 * Stores per-user query solutions for a UI, identified by parentUIName. Each solution holds one
 * customer panel whose customerParams carries the filter string sent by the client. Listing,
 * default handling and default resets go through getQuerySolutionViewInfo, which limits results to
 * the current user's solutions for that UI, sorted by name. Saving reuses a same-named solution if
 * one exists and otherwise adds one. Adding or removing is followed by resetDefaultSolution, so
 * that when the user has solutions and none is default, the first by name becomes default. Other
 * methods supply fixed settings and panel resource texts.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.IQuerySolution;
import com.dornemex.eas.base.commonquery.QueryPanelCollection;
import com.dornemex.eas.base.commonquery.QueryPanelInfo;
import com.dornemex.eas.base.commonquery.QueryPanelTypeEnum;
import com.dornemex.eas.base.commonquery.QuerySolutionCollection;
import com.dornemex.eas.base.commonquery.QuerySolutionFactory;
import com.dornemex.eas.base.commonquery.QuerySolutionInfo;
import com.dornemex.eas.base.commonquery.ShareTypeEnum;
import com.dornemex.eas.base.commonquery.SolutionTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.EASCommonResource;
import com.dornemex.eas.util.app.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class TDSolutionFacadeControllerBean extends AbstractTDSolutionFacadeControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TDSolutionFacadeControllerBean");
    
    /**
     * 
	 *描述：获取方案资源文件中的国际化文本
	 * @param ctx
	 * @return
     */
	
    protected Map _getQrySolResMap(Context ctx) throws EASBizException, BOSException {
    	// Looks up each listed key in the TDCommonQueryResource bundle for the caller's locale;
    	// the returned map is keyed by the same strings passed in.
    	return getResources(ctx, "com.dornemex.eas.tm.td.TDCommonQueryResource",new String[] { "236_SOLUTION_SAVE_OK", "237_SOLUTION_SET_OK", "238_SOLUTION_DELETE_OK", "257_DEFAULT_SOLUTION", "340_HAS_SAME_SOLUTION",
                "259_PROCESS_QRY", "260_SAVE_SOL", "261_INPUT_SOLNAME", "262_SELECTED_ITEMS", "263_MORE",
                "264_CLLAPSE", "265_DELETE_SOL", "266_SET_DEFAULT", "267_SETUP", "268_COM_SOL",
                "207_REQUIRE_COMPANY", "269_SOL_NAME", "270_COM_ITEMS", "271_SOL_QRY", "287_DEFAULT_SOL", "403_UNFLOD","404_PACK_UP","405_CANCEL_SET_DEFUALT"});
    }

    /**
     * Returns null, not an empty map, when ctx, resPath or items is null or items is empty.
     * Otherwise it holds one entry per item name, and duplicate names collapse into one entry.
     */
    private Map<String,String> getResources(Context ctx,String resPath, String[] items){
        Map<String,String> resItems = null;
        if(ctx != null && resPath != null && items != null && items.length >0){
            resItems = new ConcurrentHashMap<String,String>(items.length);
            for(String itemName : items)
                resItems.put(itemName, EASCommonResource.getString(resPath, itemName, ctx.getLocale()));
        }
        return resItems;
    }
    /**
     * 
	 *描述：捞取方案列表
	 * @param ctx
	 * @param parentUIName
	 * @return
     */
    protected List _getSolutionList(Context ctx, String parentUIName) throws BOSException, EASBizException {
    	// A null parentUIName returns an empty list rather than null.
    	List<QuerySolutionInfo> solutions = new ArrayList<QuerySolutionInfo>();
		if(parentUIName != null) {
			EntityViewInfo viewInfo = null;
			viewInfo = this.getQuerySolutionViewInfo(ctx,parentUIName);
			QuerySolutionCollection solutionCol = QuerySolutionFactory.getLocalInstance(ctx).getQuerySolutionCollection(viewInfo);
	        // Copies the collection into a plain list, keeping the name order set by the view's
	        // sorter.
	        for(int i=0;i<solutionCol.size();i++) {
	        	solutions.add(solutionCol.get(i));
	        }
		}
    	return solutions;
    }
    /**
     * 
	 *描述：获得QuerySolution返回的方案
	 * @param ctx
	 * @param solutionId
	 * @return
     */
    protected Map _getSolutionDetail(Context ctx, String solutionId) throws BOSException, EASBizException {
        Map<String,Object> data = new HashMap<String,Object>();
        // A null or empty id returns an empty map.
        if(solutionId != null && solutionId.length() > 0) {
        	String customerParams = null;
        	QuerySolutionInfo solutionInfo = null;
            IQuerySolution iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx);
            solutionInfo = iQuerySolution.getQuerySolutionInfo(new ObjectUuidPK(solutionId));
			QueryPanelCollection queryPanels = solutionInfo.getQueryPanelInfo();
			int size = queryPanels.size();
			// Each pass overwrites customerParams, so with several panels only the last one's
			// value survives; solutions saved by this class carry the single panel built in
			// getQueryPanelCollection.
			for (int i = 0; i < size; i++) {
				QueryPanelInfo info = (QueryPanelInfo) queryPanels.get(i);
				customerParams = info.getCustomerParams();
			}
			// The solution goes into the map only together with a non-null searchFilter, so
			// callers get either both keys or an empty map.
			if(customerParams != null) {
	            data.put("searchFilter", customerParams);
	            data.put("solution", solutionInfo);
			}
        }
        return data;
    }
    /**
     * 
	 *描述：保存方案信息到数据库
	 * @param ctx
	 * @param solutionName
	 * @param parentUIName
	 * @param filterJsonStr
	 * @return
     */
    protected String _saveSolution(Context ctx, String solutionName, String parentUIName, String filterJsonStr) throws BOSException, EASBizException {
        String solutionId = null;
        // If any argument is null, nothing is saved and null is returned.
        if(solutionName != null && parentUIName != null && filterJsonStr != null) {
			String viewId = null;
			// A solution with the same name for this UI is overwritten in place rather than
			// duplicated. For example, saving the name Monthly twice updates the first record and
			// returns its id.
			QuerySolutionInfo solutionInfo = this.getSameNameSolution(ctx, solutionName ,parentUIName);
			if(solutionInfo != null) {
				viewId = solutionInfo.getId().toString();
			} 
			if(viewId != null) {
				solutionInfo = this.editSolution(ctx, viewId, parentUIName, solutionName, filterJsonStr);
			} else {
				solutionInfo =  this.addSolution(ctx, parentUIName, solutionName, filterJsonStr);
				 // Runs after the insert, so the new solution is counted when a default is chosen.
				 this. resetDefaultSolution(ctx, parentUIName);
			}
			solutionId = solutionInfo.getId().toString();
        }
        return solutionId;
    }

    /**
     * Marks the solution whose id equals solutionId as default and clears the flag on every other
     * solution of this user and UI, updating each record one at a time. If no id matches, all
     * flags end up cleared. An empty or null collection returns without changes.
     */
    protected void _setDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException {
    	
		EntityViewInfo viewInfo = null;
		viewInfo = this.getQuerySolutionViewInfo(ctx,parentUIName);
		IQuerySolution iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx);
		QuerySolutionCollection solutionCol = iQuerySolution.getQuerySolutionCollection(viewInfo);
		if(null == solutionCol || solutionCol.size() == 0){
			return ;
		}
		for(int i=0;i<solutionCol.size();i++) {
			if(solutionCol.get(i).getId().toString().equals(solutionId)) {
				solutionCol.get(i).setIsUserDefaultSolu(true);
			}else {
				solutionCol.get(i).setIsUserDefaultSolu(false);
			}
			iQuerySolution.update(new ObjectUuidPK(solutionCol.get(i).getId()), solutionCol.get(i));
		}
    }
    /**
     * 
	 *描述：删除方案
	 * @param ctx
	 * @param parentUIName
	 * @param solutionId
     */
    protected void _removeSolution(Context ctx, String parentUIName,String solutionId) throws BOSException, EASBizException {
		IQuerySolution iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx);
		EntityViewInfo ownViewInfo = new EntityViewInfo();
		FilterInfo ownFilter = new FilterInfo();
		// Filtering on both the id and the current owner means another user's solution is not
		// found, and the call returns without deleting.
		ownFilter.getFilterItems().add(new FilterItemInfo("id", solutionId));
		ownFilter.getFilterItems().add(new FilterItemInfo("owner", this.getCurrentUserId(ctx).toString()));
		ownViewInfo.setFilter(ownFilter);
		QuerySolutionCollection ownCol = iQuerySolution.getQuerySolutionCollection(ownViewInfo);
		if(ownCol == null || ownCol.size() == 0) {
			return;
		}
		iQuerySolution.delete(new ObjectUuidPK(solutionId));
		// If the deleted solution was the default, the first remaining solution by name takes
		// over.
		this.resetDefaultSolution(ctx, parentUIName);
    }
    
    protected void _unSetDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException {
    	
		EntityViewInfo viewInfo = null;
		viewInfo = this.getQuerySolutionViewInfo(ctx,parentUIName);
		IQuerySolution iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx);
		QuerySolutionCollection solutionCol = iQuerySolution.getQuerySolutionCollection(viewInfo);
		if(null == solutionCol || solutionCol.size() == 0){
			return ;
		}
		for(int i=0;i<solutionCol.size();i++) {
			// Only a solution that is currently default is written, and the loop stops at the
			// first match, so clearing a solution that is not default performs no update.
			if(solutionCol.get(i).getId().toString().equals(solutionId)&&solutionCol.get(i).isIsUserDefaultSolu()) {
				solutionCol.get(i).setIsUserDefaultSolu(false);
				iQuerySolution.update(new ObjectUuidPK(solutionCol.get(i).getId()), solutionCol.get(i));
				break;
			}
		}
    }
    
    public QuerySolutionInfo getSameNameSolution(Context ctx, String solutionName,String parentUIName)
			throws EASBizException, BOSException {
    	IQuerySolution iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx);
    	// Looks the solution up by name among the owner's solutions for this UI, passing
    	// getQueryPk, which here returns null, and the share type from getShareType.
    	return iQuerySolution.getOwnerSolutionByName(null,this.getQueryPk(), parentUIName, this.getShareType(),
    			solutionName);
	}

    /**
     * 
	 *描述：根据条件，编辑修改方案
	 * @param ctx
	 * @param solutionId
	 * @param parentUIName
	 * @param solutionName
	 * @param filterJsonStr
	 * @return QuerySolutionInfo
	 * @throws BOSException
     */
	public QuerySolutionInfo editSolution(Context ctx, String solutionId,String parentUIName, String solutionName, String filterJsonStr) 
			throws EASBizException, BOSException {
		QuerySolutionInfo solutionInfo = null;
		try {
			IQuerySolution iSolution = QuerySolutionFactory.getLocalInstance(ctx);
            // BOSUuid.read turns the id string taken from the same-name lookup back into a key.
            ObjectUuidPK pk = new ObjectUuidPK(BOSUuid.read(solutionId));
            solutionInfo = iSolution.getQuerySolutionInfo(pk);
			solutionInfo.setShareType(this.getShareType());
			
			QueryPanelCollection queryPanelCol = this.getQueryPanelCollection(filterJsonStr);
			// Existing panels are cleared before the new one is added, so the stored filter
			// replaces the old one instead of accumulating.
			solutionInfo.getQueryPanelInfo().clear();
			solutionInfo.getQueryPanelInfo().addCollection(queryPanelCol);
			solutionInfo.setRowCount(-1);//设置每页行数
			iSolution.update(pk,solutionInfo);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new BOSException(e);
		}
		return solutionInfo;
	}
    
	/**
     * 
	 *描述：增加新方案
	 * @param ctx
	 * @param parentUIName
	 * @param solutionName 方案名称
	 * @param filterJsonStr 组件序列化数据
	 * @return
     */
	public QuerySolutionInfo addSolution(Context ctx, String parentUIName, String solutionName, String filterJsonStr) 
			throws EASBizException, BOSException {
		QuerySolutionInfo solutionInfo = null;
		try {
			solutionInfo = new QuerySolutionInfo();
			solutionInfo.setName(solutionName);
			solutionInfo.setQueryObjectName(this.getQueryPk());
			solutionInfo.setShareType(this.getShareType());
			solutionInfo.setSolutionType(SolutionTypeEnum.CUSTOMER_SOLUTION);
			solutionInfo.setParentUIName(parentUIName);
			// Starts as non-default; the checks below switch it on only when the user has no
			// default for this UI yet.
			solutionInfo.setIsUserDefaultSolu(false);
			solutionInfo.setOwner(ContextUtil.getCurrentUserInfo(ctx).getId());
			QueryPanelCollection queryPanelCol = this.getQueryPanelCollection(filterJsonStr);
			solutionInfo.getQueryPanelInfo().addCollection(queryPanelCol);
			solutionInfo.setRowCount(-1);//设置每页行数
			
			/*
			 * 判断是否存在默认方案，不存在则设为默认
			 */
			List list = this.getSolutionList(ctx, parentUIName);
			// For example, with existing solutions A (not default) and B (default), the new one
			// stays non-default; with only A, it becomes default.
			if(list == null || list.size() == 0) {
				solutionInfo.setIsUserDefaultSolu(true);
			} else {
				boolean hasDefault = false;
				for(Object o : list) {
					QuerySolutionInfo sol = (QuerySolutionInfo) o;
					if(sol.isIsUserDefaultSolu()) {
						hasDefault = true;
						break;
					}
				}
				if(!hasDefault) {
					solutionInfo.setIsUserDefaultSolu(true);
				}
			}
			IObjectPK pk = QuerySolutionFactory.getLocalInstance(ctx)
					.addnew(solutionInfo);
			// The generated key is copied back onto the info so that _saveSolution can return its
			// id.
			solutionInfo.setId(BOSUuid.read(pk.toString()));
		} catch (Exception e) {
			// Failures are wrapped in BOSException without logging, unlike in editSolution.
			throw new BOSException(e);
		}
		return solutionInfo;
	}
	
	/**
	 * Does nothing when the user has no solutions for the UI or one of them is already default;
	 * otherwise it marks the first in name order as default.
	 */
	public void resetDefaultSolution(Context ctx, String parentUIName) 
			throws BOSException, EASBizException {
		IQuerySolution iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx);
		EntityViewInfo viewInfo = this.getQuerySolutionViewInfo(ctx,parentUIName);
		QuerySolutionCollection solutionCol = iQuerySolution.getQuerySolutionCollection(viewInfo);
		if(solutionCol!=null&&solutionCol.size()>0){
			int size = solutionCol.size();
			for(int i=0;i<size;i++){
				QuerySolutionInfo	info = solutionCol.get(i);
				if(info.isIsUserDefaultSolu()){
					return;
				}
			}
			QuerySolutionInfo querySolutionInfoOld = solutionCol.get(0);
			querySolutionInfoOld.setIsUserDefaultSolu(true);
			SelectorItemCollection updateSelector = new SelectorItemCollection();
			// The partial update writes only isUserDefaultSolu and leaves the rest of the stored
			// solution unchanged.
			updateSelector.add(new SelectorItemInfo("isUserDefaultSolu"));
			iQuerySolution.updatePartial(querySolutionInfoOld, updateSelector);
		}
		
	}
	
	/**
	 * 
	 * 描述：后台直接获取服务端视图对象
	 * @param ctx
	 * @param parentUIName
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public EntityViewInfo getQuerySolutionViewInfo(Context ctx,String parentUIName)
			throws EASBizException, BOSException {
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("queryObjectName", this.getQueryPk()));
		filter.getFilterItems().add(new FilterItemInfo("parentUIName", parentUIName));
		// Only solutions whose shareType equals 16 and whose owner is the current user match, so
		// every query built here is limited to the caller's own solutions.
		filter.getFilterItems().add(new FilterItemInfo("shareType", Integer.valueOf(16)));
		filter.getFilterItems().add(new FilterItemInfo("owner", this.getCurrentUserId(ctx).toString()));
		viewInfo.setFilter(filter);
		SorterItemCollection sortCol = new SorterItemCollection();
		// Sorting by name decides which solution resetDefaultSolution treats as first.
		sortCol.add(new SorterItemInfo("name"));
		viewInfo.setSorter(sortCol);
		// Loads the solution's own fields plus its query panel fields, so returned solutions carry
		// their panels.
		viewInfo.getSelector().addObjectCollection(this.getSelectorItemCollection());
		return viewInfo;
	}
	/**
	 * 
	 * 描述：获取当前用户ID
	 * @param ctx
	 * @return
	 */
	public BOSUuid getCurrentUserId(Context ctx) {
		return ContextUtil.getCurrentUserInfo(ctx).getId();
	}
	/**
	 * 
	 * 描述：获取方案共享类型
	 * @return
	 */
	public ShareTypeEnum getShareType() {
		return ShareTypeEnum.USER_NOORG_LEVEL;
	}
	/**
	 * 
	 * 描述：获取当前查询对象的主键
	 * @return
	 */
	public String getQueryPk() {
		// Returning null leaves queryObjectName unset on new solutions and passes null into the
		// name lookup and the list filter.
		return null;
	}
	
	/**
	 * 
	 * 描述：获取选择器
	 * @return
	 */
	public SelectorItemCollection getSelectorItemCollection() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("QueryPanelInfo.*"));
		sic.add(new SelectorItemInfo("QueryPanelInfo.id"));
		sic.add(new SelectorItemInfo("QueryPanelInfo.queryPanelType"));
		sic.add(new SelectorItemInfo("QueryPanelInfo.panelClassName"));
		return sic;
	}
	/**
	 * 
	 * 描述：获取qryPanel，用于保存自定义参数以及查询scheme
	 * @param filterJsonStr
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public QueryPanelCollection getQueryPanelCollection(String filterJsonStr) throws EASBizException, BOSException {
		QueryPanelInfo queryPanelInfo = new QueryPanelInfo();
		FilterInfo filter = new FilterInfo();
		// The panel's filterInfo holds the text of an empty FilterInfo; the real conditions travel
		// as the raw string in customerParams, which _getSolutionDetail returns as searchFilter.
		queryPanelInfo.setFilterInfo(filter.toString());
		queryPanelInfo.setQueryPanelType(QueryPanelTypeEnum.CUSTOMER_PANEL);
		queryPanelInfo.setCustomerParams(filterJsonStr);
		QueryPanelCollection queryPanelCol = new QueryPanelCollection();
		queryPanelCol.add(queryPanelInfo);
		return queryPanelCol;
	}
	
	
    
}
