/*
 * Gathers the data behind the KPI query result screen that is opened from an update schema. On
 * init and refresh it does four things. It picks a company from the schema's company relations
 * using the order map. It queries KPI records for that company, limited to the schema's KPIs and
 * their children. It loads reference groups, edge group parameters and warn groups. It checks the
 * add-new and update function permissions. Export and import only check permissions and query
 * reference groups for the request's orgId. All steps read the request keys "updateInfo",
 * "orderMap", "userPk", "orgPk" and "orgId" directly, without null checks.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.sem.mp.EdgeGroupFactory;
import com.dornemex.eas.sem.mp.EdgeGroupInfo;
import com.dornemex.eas.sem.mp.IWarnGroup;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.RefGroupFactory;
import com.dornemex.eas.sem.mp.UpdateSchemaCompanyRelaCollection;
import com.dornemex.eas.sem.mp.UpdateSchemaCompanyRelaInfo;
import com.dornemex.eas.sem.mp.UpdateSchemaInfo;
import com.dornemex.eas.sem.mp.UpdateSchemaKPIRelaInfo;
import com.dornemex.eas.sem.mp.WarnGroupFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KPIQueryResultUIHandler extends AbstractKPIQueryResultUIHandler
{
    @Override
    protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
		
		//获取从专项升级进入的KPI质量报告单的参数
		UpdateSchemaInfo updateInfo = (UpdateSchemaInfo)request.get("updateInfo");
		// The keys of orderMap are cast to Integer, and its values are compared against company
		// names in getCompany, so a key of any other type throws ClassCastException.
		Map orderMap=(Map) request.get("orderMap");
		//获取组织
		CompanyOrgUnitInfo orgInfo=getCompany(updateInfo,orderMap);
		//设置查询参数
		setQueryFilter(getCompany(updateInfo, orderMap),updateInfo,context);
		//初始化表格列
		initTableColumn(orgInfo,context);
		//获取新增权限
		getPermission("mp_KPI_addnew", request, context);
		//获取修改权限
		getPermission("mp_KPI_update", request, context);
	}

    /**
     * Walks the orderMap keys in the map's iteration order. For each key it scans every company
     * relation and collects the partFI whose name equals the mapped value, then returns only the
     * first collected organisation. Example: with orderMap 1->"A", 2->"B" and relations B, A,
     * iterating key 1 first gives list [A, B] and returns A. If no name matches, list.get(0)
     * throws IndexOutOfBoundsException.
     */
    private CompanyOrgUnitInfo getCompany(UpdateSchemaInfo updateInfo,
			Map orderMap) {
    	List list=new ArrayList();
    	//获取服务组织
		UpdateSchemaCompanyRelaCollection col=updateInfo.getCompanyRela();
		Iterator itMap=orderMap.keySet().iterator();
		Integer key=null;
		
		while(itMap.hasNext()){
			key=(Integer) itMap.next();
			
		//寻找顺序的组织
			Iterator it=col.iterator();
			while(it.hasNext()){
				UpdateSchemaCompanyRelaInfo companyRelaInfo=(UpdateSchemaCompanyRelaInfo) it.next();
				CompanyOrgUnitInfo orgInfo=companyRelaInfo.getPartFI();
				// The name is compared with equals, so a partFI or name that is null throws
				// NullPointerException. A name matched by several relations is added once per
				// match.
				if(orgInfo.getName().equals(orderMap.get(key)))
					list.add(orgInfo);
				
			}
			
		}
		return ((CompanyOrgUnitInfo)list.get(0));
	}

	/**
	 * Collects the id strings of every KPI linked through the schema's solution relations. It
	 * passes them, together with the company id, to getExistKpiInfo.
	 */
	private void setQueryFilter(CompanyOrgUnitInfo orgUnitInfo,
			UpdateSchemaInfo updateInfo, Context context) {
		
		//1.先获取对应的KPI指标
		//拿到所有的应用专项关联KPI
		ArrayList kpiIDList = new ArrayList();
		KPIInfo tempKpiInfo;
		UpdateSchemaKPIRelaInfo tempSchemaInfo;
		
		Iterator cols = updateInfo.getSolutionRela().iterator();
		while(cols.hasNext()){
			tempSchemaInfo = (UpdateSchemaKPIRelaInfo)cols.next();
			tempKpiInfo = tempSchemaInfo.getKPI();
			// A relation with no KPI or no id throws inside the try, and that KPI is skipped
			// without notice, so kpiIDList can be shorter than the relation set.
			try {
				
				kpiIDList.add(tempKpiInfo.getId().toString());
			} catch (Exception e) {
				 
			}
		}
		
		// orgUnitInfo must carry an id; otherwise toString throws NullPointerException.
		getExistKpiInfo(orgUnitInfo.getId().toString(), kpiIDList, context);
	}
	
	/**
	 * 从KPI中获取已有的KPI
	 * @param companyId
	 * @param kpiNumberList
	 * @param context
	 */
	private void getExistKpiInfo(String companyId,List kpiNumberList,Context context) {
		EntityViewInfo view = new EntityViewInfo();
		view.getSelector().add(new SelectorItemInfo("id"));
		
		StringBuffer mask = new StringBuffer();
		FilterInfo filter = new FilterInfo();
		//公司+专项下的KPI
		filter.getFilterItems().add(new FilterItemInfo("partFI.id", companyId));
		// The mask numbers follow the order in which filter items are added, so #0 is the company
		// item added just above.
		mask.append(" #0 and (");
		
		String tempId;
		Iterator ite = kpiNumberList.iterator();
		
		
		// The first KPI id fills items #1 and #2 with no leading "or". The loop below then numbers
		// the later pairs from 3 upward. Example: ids [k1, k2] add the items company, parent=k1,
		// id=k1, parent=k2, id=k2 and give the mask " #0 and ( #1 or #2  or #3 or #4 ) ". This
		// matches records that are either the KPI itself or a child of it.
		if(ite.hasNext()){
			tempId = ite.next().toString();
			filter.getFilterItems().add(new FilterItemInfo("parent", tempId));
			filter.getFilterItems().add(new FilterItemInfo("id", tempId));
			mask.append(" #1 or #2 ");
		}
		int i = 3;
		while(ite.hasNext()){
			tempId = ite.next().toString();
			filter.getFilterItems().add(new FilterItemInfo("parent", tempId));
			filter.getFilterItems().add(new FilterItemInfo("id", tempId));
			mask.append(" or #").append(i++);
			mask.append(" or #").append(i++);
		}
		// With an empty id list the mask ends up as " #0 and ( ) " and holds only the company
		// item.
		mask.append(" ) ");
		filter.setMaskString(mask.toString());
		
		view.setFilter(filter);
		
		try {
			 KPIFactory.getLocalInstance(context).getKPICollection(view);
		} catch (BOSException e) {
			 
			e.printStackTrace();
		}
		
	}

	/**
	 * Runs three lookups for the organisation. First it loads reference groups filtered by
	 * partFI.id. Then it runs EdgeGroupParamQuery once per edge group. Last it loads warn groups
	 * ordered by periority descending. Any exception ends the method silently, so the later
	 * lookups are skipped.
	 */
	private void initTableColumn(CompanyOrgUnitInfo orgUnitInfo,Context context) {
		try {
			EntityViewInfo evi = new EntityViewInfo();
			evi.getSelector().add(new SelectorItemInfo("id"));
			evi.getSelector().add(new SelectorItemInfo("name"));
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("partFI.id", orgUnitInfo.getId()));
			evi.setFilter(filter);
			RefGroupFactory.getLocalInstance(context).getRefGroupCollection(evi);
			
			// Clearing the selector and filter items lets the same view and filter object serve
			// the edge group queries. The view still refers to filter, so items added to filter
			// below change what the view selects.
			evi.getSelector().clear();
			evi.getFilter().getFilterItems().clear();
			IQueryExecutor exec = null;
			CoreBaseCollection cols = EdgeGroupFactory.getLocalInstance(context).getCollection();
			if(null != cols && cols.size() > 0){
				for( int i = 0; i < cols.size(); i++){
					EdgeGroupInfo edgeGroup = (EdgeGroupInfo)cols.get(i);
					// The filter holds exactly one id item for each query. It is cleared after the
					// query so that the next edge group starts from an empty filter.
					filter.getFilterItems().add(new FilterItemInfo("id", edgeGroup.getId().toString()));
					// A new executor is fetched for every edge group and bound to the shared view
					// before it runs.
					exec =QueryExecutorFactory.getLocalInstance(context, new MetaDataPK("com.dornemex.eas.sem.mp.app.EdgeGroupParamQuery"));
					exec.setObjectView(evi);
					exec.executeQuery();
					
					filter.getFilterItems().clear();
				}
			}
			
			IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(context); 
			warnGroup.getWarnGroupCollection("order by periority desc");
			
		} catch (Exception e) {
		}
	}
	//获取KPI权限
	private void getPermission(String permissionKey, RequestContext request,
			Context context) throws Exception {
		// Both keys are cast to IObjectPK, so a request value of another type throws
		// ClassCastException.
		IObjectPK userPk = (IObjectPK)request.get("userPk");
		IObjectPK orgPK =(IObjectPK)request.get("orgPk");
		IPermission iPermission = PermissionFactory.getLocalInstance(context);
		iPermission.hasFunctionPermission(userPk, orgPK,  permissionKey);
		
	}
	
	
	
	@Override
	protected void _handleActionRefresh(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		// Repeats the init sequence after the parent's refresh: it picks the company, sets the KPI
		// query, loads the table lookups and checks permissions.
		super._handleActionRefresh(request, response, context);
		
		UpdateSchemaInfo updateInfo = (UpdateSchemaInfo)request.get("updateInfo");
		Map orderMap=(Map) request.get("orderMap");
		CompanyOrgUnitInfo orgInfo=getCompany(updateInfo,orderMap);
		setQueryFilter(getCompany(updateInfo, orderMap),updateInfo,context);
		initTableColumn(orgInfo,context);
		getPermission("mp_KPI_addnew", request, context);
		getPermission("mp_KPI_update", request, context);
		
	}
	/**
	 * Export and import skip the company lookup. They only check the two permissions and run the
	 * reference group query for the request's orgId.
	 */
	protected void _handleActionExportData(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleActionExportData(request, response, context);
		getPermission("mp_KPI_addnew", request, context);
		getPermission("mp_KPI_update", request, context);
		getStandardValueRowCount( request, context);
		
	}
	@Override
	protected void _handleActionImportData(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleActionImportData(request, response, context);
		getPermission("mp_KPI_addnew", request, context);
		getPermission("mp_KPI_update", request, context);
		getStandardValueRowCount( request, context);
	}
	
	//获取标准引用值行数
	private void getStandardValueRowCount(RequestContext request,
			Context context) throws Exception {
		// orgId is cast to String, so a non-string value throws ClassCastException, and the filter
		// uses it as partFI.id.
		String orgId = (String)request.get("orgId");
		EntityViewInfo evi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("partFI.id",orgId));
		evi.setFilter(filter);
		IQueryExecutor exec =QueryExecutorFactory.getLocalInstance(context, new MetaDataPK("com.dornemex.eas.sem.mp.app.RefGroupQuery"));
		exec.setObjectView(evi);
		exec.executeQuery();
	}
	
	
	
}
