package com.dornemex.eas.tm.im.app;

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

public class IMSolutionFacadeControllerBean extends AbstractIMSolutionFacadeControllerBean
{
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.app.IMSolutionFacadeControllerBean");

	protected List _getSolutionList(Context ctx, String parentUIName) throws EASBizException, BOSException {
		List solutions = new ArrayList(); 
        if (parentUIName != null) {
        	EntityViewInfo viewInfo = null;
    		viewInfo = this.getQuerySolutionViewInfo(ctx, parentUIName);
    		QuerySolutionCollection solutionCol = QuerySolutionFactory.getLocalInstance(ctx).getQuerySolutionCollection(viewInfo);
 			for(int i=0;i<solutionCol.size();i++)
 				solutions.add(solutionCol.get(i));
        }

        return solutions;
	}

	protected Map _getSolutionDetail(Context ctx, String solutionId) throws EASBizException, BOSException {
		Map<String, Object> data = new HashMap<String, Object>();
        if (solutionId == null || solutionId.length() <= 0) {
            return data;
        }
        String customerParams = null;
        QuerySolutionInfo solutionInfo = null;
        IQuerySolution iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx);
    	solutionInfo = iQuerySolution.getQuerySolutionInfo(new ObjectUuidPK(solutionId));
    	QueryPanelCollection queryPanels = solutionInfo.getQueryPanelInfo();

        for (int i = 0,  size = queryPanels.size(); i < size; i++) {
            QueryPanelInfo info = queryPanels.get(i);
            customerParams = info.getCustomerParams();
        }
        // 如果没有取到过滤条件，就不要了
        if (customerParams != null) {
            data.put("searchFilter", customerParams);
            data.put("solution", solutionInfo);
        }
        return data;
	}

	protected String _saveSolution(Context ctx, String solutionName,
			String parentUIName, String filterJsonStr) throws EASBizException,
			BOSException {
		String solutionId = null;
        if (solutionName == null || parentUIName == null || filterJsonStr == null)
            return solutionId;

        String viewId = null;
        QuerySolutionInfo solutionInfo = getSameNameSolution(ctx, solutionName, parentUIName);
        if (solutionInfo != null) {
            viewId = solutionInfo.getId().toString();
            solutionInfo = editSolution(ctx,viewId, parentUIName, solutionName, filterJsonStr);
        } else {
            solutionInfo = addSolution(ctx, parentUIName, solutionName, filterJsonStr);
        }
        solutionId = solutionInfo.getId().toString();

        return solutionId;
	}

	protected void _removeSolution(Context ctx, String parentUIName,
			String solutionId) throws EASBizException, BOSException {
		IQuerySolution iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx);
		iQuerySolution.delete(new ObjectUuidPK(solutionId));
	}

	protected void _setDefaultSolution(Context ctx, String parentUIName,
			String solutionId) throws EASBizException, BOSException {
		EntityViewInfo viewInfo = null;
    	viewInfo = this.getQuerySolutionViewInfo(ctx, parentUIName);
		
    	IQuerySolution  iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx);
    	QuerySolutionCollection solutionCol = iQuerySolution.getQuerySolutionCollection(viewInfo);
		if ((null == solutionCol) || (solutionCol.size() == 0)) // 如果没有找到需要更新的方案
            return;
		
		for(int i=0;i<solutionCol.size();i++)
		{
			if(solutionCol.get(i).getId().toString().equals(solutionId))
			{
				solutionCol.get(i).setIsUserDefaultSolu(true);
			}
			else
			{
				solutionCol.get(i).setIsUserDefaultSolu(false);
			}
			iQuerySolution.update(new ObjectUuidPK(solutionCol.get(i).getId()), solutionCol.get(i));
		}
	}

	protected void _unSetDefaultSolution(Context ctx, String parentUIName,
			String solutionId) throws BOSException, EASBizException {
		EntityViewInfo viewInfo = null;
    	viewInfo = this.getQuerySolutionViewInfo(ctx, parentUIName);
		
    	IQuerySolution  iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx);
    	QuerySolutionCollection solutionCol = iQuerySolution.getQuerySolutionCollection(viewInfo);
		if ((null == solutionCol) || (solutionCol.size() == 0)) // 如果没有找到需要更新的方案
            return;
		
		for(int i=0;i<solutionCol.size();i++)
		{
			if(solutionCol.get(i).getId().toString().equals(solutionId) && solutionCol.get(i).isIsUserDefaultSolu())
			{
				solutionCol.get(i).setIsUserDefaultSolu(false);
				iQuerySolution.update(new ObjectUuidPK(solutionCol.get(i).getId()), solutionCol.get(i));
				break;
			}
		}
	}

	
	public QuerySolutionInfo getSameNameSolution(Context ctx, String solutionName, String parentUIName)
 		throws EASBizException, BOSException {
 	IQuerySolution iQuerySolution = QuerySolutionFactory.getLocalInstance(ctx); 
 	return iQuerySolution.getOwnerSolutionByName(null,this.getQueryPk(),parentUIName, this.getShareType(),solutionName);
 }

 protected Map _getQrySolResMap(Context ctx) throws EASBizException, BOSException {
 	 return getResources(ctx
             , "com.dornemex.eas.tm.im.IMCommonQueryResource"
             , new String[]{"236_SOLUTION_SAVE_OK"
 	 		                 ,"237_SOLUTION_SET_OK"
 	 		                 ,"238_SOLUTION_DELETE_OK"
 	 		                 ,"257_DEFAULT_SOLUTION"
 	 		                 ,"340_HAS_SAME_SOLUTION"
 	 		                 ,"259_PROCESS_QRY"
 	 		                 ,"260_SAVE_SOL"
 	 		                 ,"261_INPUT_SOLNAME"
 	 		                 ,"262_SELECTED_ITEMS"
 	 		                 ,"263_MORE"
 	 		                 ,"264_CLLAPSE"
 	 		                 ,"265_DELETE_SOL"
 	 		                 ,"266_SET_DEFAULT"
 	 		                 ,"267_SETUP"
 	 		                 ,"268_COM_SOL"
 	 		                 ,"207_REQUIRE_COMPANY"
 	 		                 ,"269_SOL_NAME"
 	 		                 ,"270_COM_ITEMS"
 	 		                 ,"271_SOL_QRY"
 	 		                 ,"287_DEFAULT_SOL"
 	 		                 ,"403_UNFLOD"
 	 		                 ,"404_PACK_UP"
                 }
             );
    }

    private Map<String, String> getResources(Context ctx, String resPath, String[] items) {
        Map<String, String> resItems = null;
        if (ctx != null && resPath != null && items != null && items.length > 0) {
            resItems = new ConcurrentHashMap<String, String>(items.length);
            for (String itemName : items) {
                resItems.put(itemName, EASCommonResource.getString(resPath, itemName, ctx.getLocale()));
            }
        }
        return resItems;
    }
    
    public BOSUuid getCurrentUserId(Context ctx) 
    {
        return ContextUtil.getCurrentUserInfo(ctx).getId(); 
    }
	
    public ShareTypeEnum getShareType()
    {
    	return ShareTypeEnum.USER_NOORG_LEVEL;
    }
    
    public String getQueryPk()
    {
    	return null;
    }
    public EntityViewInfo getQuerySolutionViewInfo(Context ctx, String parentUIName) throws EASBizException, BOSException 
 	{
 		EntityViewInfo viewInfo = new EntityViewInfo();
 		FilterInfo filter = new FilterInfo();
 		filter.getFilterItems().add(new FilterItemInfo("queryObjectName",this.getQueryPk()));
 		filter.getFilterItems().add(new FilterItemInfo("parentUIName",parentUIName));
 		filter.getFilterItems().add(new FilterItemInfo("shareType",Integer.valueOf(16)));
 		
        // 只取当前用户的方案
        filter.getFilterItems().add(new FilterItemInfo("owner",getCurrentUserId(ctx).toString()));
 		
 		viewInfo.setFilter(filter);
 		SorterItemCollection sortCol = new SorterItemCollection();
 		sortCol.add(new SorterItemInfo("name"));
 		viewInfo.setSorter(sortCol);
 		
 		viewInfo.getSelector().addObjectCollection(this.getSelectorItemCollection());
 		
 		return viewInfo;
 	}
    public QuerySolutionInfo editSolution(Context ctx, String solutionId, String parentUIName,
            String solutionName, String filterJsonStr) throws EASBizException, BOSException {
        QuerySolutionInfo solutionInfo = null;
        try {
            IQuerySolution iSolution = QuerySolutionFactory.getLocalInstance(ctx);
            ObjectUuidPK pk = new ObjectUuidPK(BOSUuid.read(solutionId));
            solutionInfo = iSolution.getQuerySolutionInfo(pk);
            solutionInfo.setShareType(this.getShareType());
            // 更新时要更新方案条件：先清空原有条件，再加入新条件
            QueryPanelCollection queryPanelCol = getQueryPanelCollection(filterJsonStr);
            solutionInfo.getQueryPanelInfo().clear();
            solutionInfo.getQueryPanelInfo().addCollection(queryPanelCol);
            solutionInfo.setRowCount(-1);
            iSolution.update(pk, solutionInfo);
        } catch (Exception e) {
            logger.error( e.getMessage(), e);
            throw new BOSException(e);
        } 
        return solutionInfo;
    }
    public QuerySolutionInfo addSolution(Context ctx, String parentUIName, String solutionName,
            String filterJsonStr) throws EASBizException, BOSException {
        QuerySolutionInfo solutionInfo = null;
        try {
            solutionInfo = new QuerySolutionInfo();
            solutionInfo.setName(solutionName);
            solutionInfo.setQueryObjectName(getQueryPk());
            solutionInfo.setShareType(this.getShareType());
            solutionInfo.setSolutionType(SolutionTypeEnum.CUSTOMER_SOLUTION);
            solutionInfo.setParentUIName(parentUIName); // 保存界面标识
            solutionInfo.setIsUserDefaultSolu(false);
            solutionInfo.setOwner(ContextUtil.getCurrentUserInfo(ctx).getId());

            QueryPanelCollection queryPanelCol = getQueryPanelCollection(filterJsonStr);
            solutionInfo.getQueryPanelInfo().addCollection(queryPanelCol);
            solutionInfo.setRowCount(-1);
            // 判断有没有默认方案
            List list = getSolutionList(ctx,parentUIName);
            if(list == null || list.size()==0)
            {
                // 如果没有默认方案
            	solutionInfo.setIsUserDefaultSolu(true);
            }
            else
            {
            	boolean hasDefault = false;
            	for(Object o:list)
            	{
            		QuerySolutionInfo sol = (QuerySolutionInfo)o;
            		if(sol.isIsUserDefaultSolu())
            		{
            			hasDefault = true;
            			break;
            		}
            	}
            	if(!hasDefault)
            	{
                    // 如果没有默认方案
                	solutionInfo.setIsUserDefaultSolu(true);
            	}
            }
            IObjectPK pk = QuerySolutionFactory.getLocalInstance(ctx).addnew(solutionInfo);
            solutionInfo.setId(BOSUuid.read(pk.toString()));
        } catch (Exception e) {
            throw new BOSException(e);
        }
        return solutionInfo;
    }
    public SelectorItemCollection getSelectorItemCollection()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("QueryPanelInfo.*"));
        sic.add(new SelectorItemInfo("QueryPanelInfo.id"));
        sic.add(new SelectorItemInfo("QueryPanelInfo.queryPanelType"));
        sic.add(new SelectorItemInfo("QueryPanelInfo.panelClassName"));
        return sic;
    }
    public QueryPanelCollection getQueryPanelCollection(String filterJsonStr) throws EASBizException, BOSException
    {
        QueryPanelInfo queryPanelInfo = new QueryPanelInfo();
        FilterInfo filter = new FilterInfo();
        queryPanelInfo.setFilterInfo(filter.toString());
        queryPanelInfo.setQueryPanelType(QueryPanelTypeEnum.CUSTOMER_PANEL);
        queryPanelInfo.setCustomerParams(filterJsonStr);
        QueryPanelCollection queryPanelCol = new QueryPanelCollection();
        queryPanelCol.add(queryPanelInfo);
        return queryPanelCol;
    }
}
