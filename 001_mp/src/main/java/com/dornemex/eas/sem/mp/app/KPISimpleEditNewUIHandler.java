/*
 * Server-side handler for the KPI add and edit screen. On init, add-new, edit and each page turn
 * it queries the records the screen depends on: the KPI's company, the company's reference groups,
 * warn groups, warning parameters, the CSF and the user's personal parameters. The company id
 * comes from the request on add-new and from the KPI's partFI on edit or page turn. prepareAddNew,
 * prepareEdit and initActionTurnPage then make the same init calls in the same order. These paths
 * catch and drop exceptions, so a failing lookup stops the remaining steps of that path without
 * failing the request; most other action handlers have empty bodies.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.base.myeas.PersonalParamFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.sem.mp.CSFFactory;
import com.dornemex.eas.sem.mp.EdgeGroupFactory;
import com.dornemex.eas.sem.mp.IRefGroup;
import com.dornemex.eas.sem.mp.IWarnGroup;
import com.dornemex.eas.sem.mp.KPIFacadeFactory;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.RefGroupFactory;
import com.dornemex.eas.sem.mp.WarnGroupFactory;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.Map;

public class KPISimpleEditNewUIHandler extends AbstractKPISimpleEditNewUIHandler {
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
    	super._handleInit(request, response, context);
    	// The request id is taken as the KPI id; when it is present the screen is in edit mode and
    	// the KPI's related data is loaded.
    	String kpiId=(String)request.getId();
    	if(null!=kpiId){
    		// An exception while loading the KPI itself propagates out of init, unlike failures in
    		// the lookups that follow it.
    		prepareEdit(kpiId,request,context);
    	}
    	if(null!=request.getUserPK()){
    		// The user primary key is turned into a string and used as the user id for the
    		// personal-parameter query.
    		initCu(((Object)request.getUserPK()).toString(),context);
    	}
    }
    
    protected void _handleActionSetStandardValue(RequestContext request, ResponseContext response, Context context) throws Exception {
        
    }
    
    protected void _handleActionCalCulate(RequestContext request, ResponseContext response, Context context) throws Exception {
        
    }
    
    protected void _handleActionEdgeSave(RequestContext request, ResponseContext response, Context context) throws Exception {
        
    }
    
    protected void _handleActionEdgeEdit(RequestContext request, ResponseContext response, Context context) throws Exception {
        
    }
    
    protected void _handleActionDelRow(RequestContext request, ResponseContext response, Context context) throws Exception {
        
    }
    
    protected void _handleActionSelfEdit(RequestContext request, ResponseContext response, Context context) throws Exception {
        
    }
    
    protected void _handleActionAddFormula(RequestContext request, ResponseContext response, Context context) throws Exception {
        
    }
    
    protected void _handleActionAddSelectTimeKpiValue(RequestContext request, ResponseContext response, Context context) throws Exception {
        
    }
    
    protected void _handleActionFunParameter(RequestContext request, ResponseContext response, Context context) throws Exception {
        
    }
    
    protected void _handleActionInformalCalculate(RequestContext request, ResponseContext response, Context context) throws Exception {
        
    }
    
    protected void _handleActionAddNew(RequestContext request, ResponseContext response, Context context) throws Exception {
        // The base class runs first; the add-new preparation then reads companyId and userId from
        // the request.
        super._handleActionAddNew(request, response, context);
        prepareAddNew(request, context);
    }
    
    public void handleActionEdit(RequestContext request, ResponseContext response, Context context)
    throws Exception{
    	super.handleActionEdit(request, response, context);
    	String kpiId=(String)request.getId();
    	// Unlike init, this path makes no null check on the id before loading.
    	prepareEdit(kpiId,request,context);    	
    }
    
    protected void _handleActionFirst(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleActionFirst(request, response, context);
		// Each page turn calls initActionTurnPage, which reads the KPI now held in the request
		// value.
		initActionTurnPage(request,context);    	
    }
    public void _handleActionLast(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleActionLast(request, response, context);
		initActionTurnPage(request,context);     	
    }
    public void _handleActionNext(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleActionNext(request, response, context);
		initActionTurnPage(request,context);    	
    }
    
    public void _handleActionPre(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleActionPre(request, response, context);
		initActionTurnPage(request,context);    	
    }
    
    
    
    
    public void _handleActionRemove(RequestContext request, ResponseContext response, Context context) throws Exception {
    	super._handleActionRemove(request, response, context);
    }
    /**
     * Selector for loading a KPI in edit mode: its own flags and settings plus partFI, measure
     * unit, CSF with its BSC, current warn status, warn parameters, reference values and the
     * parent's modifiable flag. prepareEdit reads partFI, and initKpiInfoDetail reads
     * currentWarnStatus and csf, so those entries must stay.
     */
    private SelectorItemCollection getSelectors(){
    	SelectorItemCollection sic = new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("isModifiable"));
    	sic.add(new SelectorItemInfo("isWarnable"));
    	sic.add(new SelectorItemInfo("name"));
    	sic.add(new SelectorItemInfo("number"));
    	sic.add(new SelectorItemInfo("partFI.*"));
    	sic.add(new SelectorItemInfo("measureUnit.*"));
    	sic.add(new SelectorItemInfo("csf.*"));
    	sic.add(new SelectorItemInfo("csf.BSC.name"));
    	sic.add(new SelectorItemInfo("isAtomFormula"));
    	sic.add(new SelectorItemInfo("numberUnit"));
    	sic.add(new SelectorItemInfo("currentWarnStatus.*"));
    	sic.add(new SelectorItemInfo("warnParam.edgeParam.name"));
    	sic.add(new SelectorItemInfo("warnParam.warnGroup.name"));
    	sic.add(new SelectorItemInfo("warnParam.paramValue"));    
    	sic.add(new SelectorItemInfo("formula"));
    	sic.add(new SelectorItemInfo("createTime"));
    	sic.add(new SelectorItemInfo("creator.name"));
    	sic.add(new SelectorItemInfo("timeType"));
    	sic.add(new SelectorItemInfo("refValue.id"));
    	sic.add(new SelectorItemInfo("refValue.kpi.id"));
    	sic.add(new SelectorItemInfo("refValue.refGroup.name"));
    	sic.add(new SelectorItemInfo("refValue.refValue"));
    	sic.add(new SelectorItemInfo("refValue.currentValue"));
    	sic.add(new SelectorItemInfo("isPercent"));
    	sic.add(new SelectorItemInfo("displayPrecision"));
    	sic.add(new SelectorItemInfo("description"));
    	sic.add(new SelectorItemInfo("isUnpassedVoucherIncluded"));
    	sic.add(new SelectorItemInfo("isDetailItemBalanceInclude"));
    	sic.add(new SelectorItemInfo("isSubItemBalanceInclude"));
    	sic.add(new SelectorItemInfo("formula"));
    	sic.add(new SelectorItemInfo("CSF.BSC.*"));
    	sic.add(new SelectorItemInfo("parent.isModifiable"));
    	sic.add(new SelectorItemInfo("refValue.refGroup.number"));
    	return sic;
    
    }
    
    private void prepareAddNew(RequestContext request, Context context) {
    	try{
        	// Without a companyId nothing is prepared, and any exception in the steps below is
        	// swallowed so that add-new still completes.
        	Object obj = request.get("companyId");
        	String userId=(String)request.get("userId");
        	if(null!=obj) {    	    		            		
        		String companyId = (String)obj;
        		initCompany(companyId,context);
        		initRefGroup(companyId,context);
        		initWarnParam(context);
        		KPIInfo kpiInfo = setDefaultValue(companyId,context);
        		if(null!=kpiInfo){
        			initKpiInfoDetail(kpiInfo,context);
        		}
        		// userId may be null here, and initCu still runs its query.
        		initCu(userId,context);
        	}  
    	}catch(Exception e){
    	}
    }
    private void prepareEdit(String kpiId,RequestContext request, Context context) throws Exception {
		// Loaded outside the try, so a missing or invalid id raises to the caller.
		KPIInfo kpiInfo = (KPIInfo) KPIFactory.getLocalInstance(context).getValue(new ObjectUuidPK(kpiId), getSelectors());
		try{
			// A KPI without partFI gets no further lookups, including the personal-parameter one.
			if(null!=kpiInfo.getPartFI()) {
				String userId=(String)request.get("userId");
				String companyId = kpiInfo.getPartFI().getId().toString();
				initCompany(companyId,context);
				initRefGroup(companyId,context);
				initWarnParam(context);
				initKpiInfoDetail(kpiInfo,context);
				initCu(userId,context);
			}			
    	}catch(Exception e){
    	}
	}
    /**
     * Looks up KPINewQuery rows for the company, filtered on partFI.id and sorted by number
     * descending, then by creation time descending. If a row exists, it reads the CSF named in
     * that row's CSF.ID column with its BSC name and id, and the edge group named in its
     * CURRENTWARNSTATUS.ID column. Query errors are swallowed.
     */
    private KPIInfo setDefaultValue(String orgId,Context context) {
		EntityViewInfo evi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		SorterItemInfo sortInfo1 = new SorterItemInfo("number");
		sortInfo1.setSortType(SortType.DESCEND);      
		SorterItemInfo sortInfo = new SorterItemInfo("createTime");    				
		sortInfo.setSortType(SortType.DESCEND);
		evi.getSorter().add(sortInfo1);
		evi.getSorter().add(sortInfo);
		filter.getFilterItems().add(new FilterItemInfo("partFI.id",orgId));
		evi.setFilter(filter);		
		IQueryExecutor exec = QueryExecutorFactory.getLocalInstance(context
				,new MetaDataPK(
		"com.dornemex.eas.sem.mp.app.KPINewQuery"));		
		exec.setObjectView(evi);
		IRowSet rowSet = null;
		SelectorItemCollection selector = null;
		try{
			// The rowSet entry of the returned map holds the query rows; only the first row is
			// read.
			Map execMap = exec.doAllQueryTask(exec.openQuery(),0,2,null, true);	
			rowSet = (IRowSet)execMap.get("rowSet");
			if(rowSet.next()){
				selector = new SelectorItemCollection();
				selector.add("BSC.name");
				selector.add("BSC.id");
				selector.add("*");				
				CSFFactory.getLocalInstance(context).getValue(new ObjectUuidPK(rowSet.getString("CSF.ID")),selector);
				EdgeGroupFactory.getLocalInstance(context).getValue(new ObjectUuidPK(rowSet.getString("CURRENTWARNSTATUS.ID")));				
			}
		}catch(Exception e){			
		}
		return null;
	}
    /**
     * Reads the company org unit by id; any failure propagates to the caller, which catches it.
     */
    private void initCompany(String companyId,Context context)throws Exception {
		CompanyOrgUnitFactory.getLocalInstance(context).getCompanyOrgUnitInfo(new ObjectUuidPK(companyId));		
	}
    /**
     * Queries the reference groups whose partFI is the given company.
     */
    private void initRefGroup(String companyId,Context context) throws Exception {
		IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(context);
		EntityViewInfo evi = new EntityViewInfo(); 
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("partFI.id",companyId));		
		evi.setFilter(filter);		
		iRefGroup.getRefGroupCollection(evi);
	}
    /**
     * Queries all warn groups, ordered by the periority field descending.
     */
    private void initWarnParam(Context context) throws Exception {
		IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(context);
		warnGroup.getWarnGroupCollection("order by periority desc");	
	}
    /**
     * Each lookup runs only when the KPI has the matching reference: the warning parameters keyed
     * by the current warn status id, and the CSF with its BSC name.
     */
    private void initKpiInfoDetail(KPIInfo kpiInfo,Context context) throws Exception {
		if(null!=kpiInfo.getCurrentWarnStatus()){
			KPIFacadeFactory.getLocalInstance(context).getWarnParam(kpiInfo.getCurrentWarnStatus().getId().toString());
		}
		if(null!=kpiInfo.getCsf()){
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add("BSC.name");
			CSFFactory.getLocalInstance(context).getCSFInfo(new ObjectUuidPK(kpiInfo.getCsf().getId().toString()),selector);			
		}
	}
    
    /**
     * Uses the KPI that the request value holds after the base class has turned the page. Any
     * other value, or a KPI without partFI, makes this a no-op, and lookup errors are swallowed.
     */
    private void initActionTurnPage(RequestContext request, Context context){
    	try{
	    	if(null!=request.getValue() && request.getValue() instanceof KPIInfo){
	    		KPIInfo kpiInfo = (KPIInfo)request.getValue();
	    		if(null!=kpiInfo.getPartFI()){
	    			String companyId = kpiInfo.getPartFI().getId().toString();
	    			initCompany(companyId,context);
	    			initRefGroup(companyId,context);
	    			initWarnParam(context);
	    			initKpiInfoDetail(kpiInfo,context);
	    		}
	    	}	    	
    	}catch(Exception e){}        	
    }
    
    private void initCu(String userId,Context context) throws Exception {
		// 转义单引号，防止拼接进过滤条件时被注入
		String safeUserId = userId == null ? null : userId.replace("'", "''");
		// Queries the personal parameters whose user id equals the given id.
		PersonalParamFactory.getLocalInstance(context).getPersonalParamCollection("where user.id='"+safeUserId+"'");
	} 
    	
}
