/*
 * Server-side handler for the KPI tree list. Its edit, view and add-new actions first run the
 * generated base handler and then prepare supporting data for the form. Editing and viewing load
 * the chosen KPI with a wide selector and, when it has a company, query that company, its
 * reference groups, the warn groups, the KPI's warn status and CSF details, and the user's
 * personal parameters. Adding a new KPI runs the same lookups for the company named in the
 * request. It also builds a default KPI that copies the CSF and warn status from that company's
 * highest-numbered existing KPI. Failures in these preparation steps are caught and dropped.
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
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.sem.mp.CSFFactory;
import com.dornemex.eas.sem.mp.CSFInfo;
import com.dornemex.eas.sem.mp.EdgeGroupFactory;
import com.dornemex.eas.sem.mp.EdgeGroupInfo;
import com.dornemex.eas.sem.mp.IRefGroup;
import com.dornemex.eas.sem.mp.IWarnGroup;
import com.dornemex.eas.sem.mp.KPIFacadeFactory;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.RefGroupFactory;
import com.dornemex.eas.sem.mp.WarnGroupFactory;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.Map;

public class KPITreeListNewUIHandler extends AbstractKPITreeListNewUIHandler {

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
	
	private void getKPIInfo(String kpiId,Context context) throws Exception {
		EntityViewInfo evi = new EntityViewInfo();
		evi.getSelector().add("parent.*");
		
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", kpiId));
		evi.setFilter(filter);
		
		KPIFactory.getLocalInstance(context).getKPICollection(evi);
	}

    protected void _handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionEnable(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionDisable(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionAutoCalculate(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * Does nothing, not even the base edit handling, when the request carries no id.
     */
    protected void _handleActionEdit(RequestContext request, ResponseContext response, Context context) throws Exception {
    	String kpiId = request.getId();
        if (null != kpiId){
			super._handleActionEdit(request, response, context);
			this.prepareEdit(kpiId, request, context);
		}		
    }

    /**
     * Same guard as edit: without a request id, neither the base view handling nor the preparation
     * runs.
     */
    protected void _handleActionView(RequestContext request, ResponseContext response, Context context) throws Exception {
    	String kpiId = request.getId();
        if (null != kpiId){
			super._handleActionView(request, response, context);			
			this.prepareEdit(kpiId, request, context);
		}
    }
	
    /**
     * Unlike edit and view, add-new always runs; prepareAddNew itself decides whether there is a
     * company to work with.
     */
    protected void _handleActionAddNew(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleActionAddNew(request, response, context);
        this.prepareAddNew(request, context);
    }
    
    /**
     * Fields read for an existing KPI in prepareEdit. The dotted paths (warnParam.*, refValue.*,
     * csf.BSC, parent) pull related rows in the same getValue call.
     */
    private SelectorItemCollection getSelectors() {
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

	/**
	 * Runs only when the request has a companyId. The steps go in a fixed order, and any exception
	 * ends the sequence at that point and is swallowed, so later steps are skipped without the
	 * caller being told.
	 */
	private void prepareAddNew(RequestContext request, Context context) {
		try {
			Object obj = request.get("companyId");			
			String userId = (String) request.get("userId");
			if (null != obj) {				
				String companyId = (String) obj;
				this.initCompany(companyId, context);
				this.initRefGroup(companyId, context);
				this.initWarnParam(context);
				// The result is null when the company has no KPI yet or the lookup failed; in that
				// case the detail step is skipped but initCu still runs.
				KPIInfo kpiInfo = this.setDefaultValue(obj.toString(), context);
				if (null != kpiInfo) {
					this.initKpiInfoDetail(kpiInfo, context);
				}
				this.initCu(userId, context);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * The KPI is loaded outside the try, so a bad id makes this method throw to the caller. After
	 * that, a KPI with no partFI skips all preparation, and exceptions from the later steps are
	 * swallowed.
	 */
	private void prepareEdit(String kpiId, RequestContext request, Context context) throws Exception  {
		KPIInfo kpiInfo = (KPIInfo) KPIFactory.getLocalInstance(context).getValue(new ObjectUuidPK(kpiId), this.getSelectors());	
		
		try {
			if (null != kpiInfo.getPartFI()) {
				String userId = (String) request.get("userId");
				
				String operate = (String) request.get("operate");
				String companyId = kpiInfo.getPartFI().getId().toString();			
				
				this.initCompany(companyId, context);
				this.initRefGroup(companyId, context);
				this.initWarnParam(context);
				this.initKpiInfoDetail(kpiInfo, context);
				this.initCu(userId, context);
				
				if (null != operate && operate.equals("EDIT")) {
				}
			}	
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a default KPI from the company's existing KPIs, ordered by number descending and then
	 * createTime descending, using only the first row. For example, with KPIs numbered "001" and
	 * "002" the values come from "002". Only the CSF (with its BSC id and name) and the current
	 * warn status are copied. The result is null if no row exists or any step throws.
	 */
	private KPIInfo setDefaultValue(String orgId, Context context) {
		KPIInfo kpiInfo = null;
		IQueryExecutor exec = null;
		EntityViewInfo evi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		SorterItemInfo sortInfo1 = new SorterItemInfo("number");
		sortInfo1.setSortType(SortType.DESCEND);
		SorterItemInfo sortInfo = new SorterItemInfo("createTime");
		sortInfo.setSortType(SortType.DESCEND);		
		evi.getSorter().add(sortInfo1);
		evi.getSorter().add(sortInfo);
		filter.getFilterItems().add(new FilterItemInfo("partFI.id", orgId));
		evi.setFilter(filter);
		exec = QueryExecutorFactory.getLocalInstance(context, new MetaDataPK("com.dornemex.eas.sem.mp.app.KPINewQuery"));
		exec.setObjectView(evi);
		Map execMap = null;
		IRowSet rowSet = null;
		SelectorItemCollection selector = null;
		CSFInfo csfInfo = null;
		EdgeGroupInfo groupInfo = null;
		try {
			// Only the first row of the returned row set is read below.
			execMap = exec.doAllQueryTask(exec.openQuery(), 0, 2, null, true);
			rowSet = (IRowSet) execMap.get("rowSet");
			if (rowSet.next()) {
				kpiInfo = new KPIInfo();
				
				selector = new SelectorItemCollection();
				selector.add("BSC.name");
				selector.add("BSC.id");
				selector.add("*");
				csfInfo = (CSFInfo) CSFFactory.getLocalInstance(context).getValue(new ObjectUuidPK(rowSet.getString("CSF.ID")), selector);
				kpiInfo.setCsf(csfInfo);
				
				// The warn status is read as an edge group by the CURRENTWARNSTATUS.ID column of
				// that row.
				groupInfo = (EdgeGroupInfo) EdgeGroupFactory.getLocalInstance(context).getValue(new ObjectUuidPK(rowSet.getString("CURRENTWARNSTATUS.ID")));
				kpiInfo.setCurrentWarnStatus(groupInfo);
			}
		}
		catch (Exception e) {}
		
		return kpiInfo;
	}
	
	/**
	 * Reads the company by id; a bad id throws to the caller, where it is swallowed.
	 */
	private void initCompany(String companyId, Context context) throws Exception {
		CompanyOrgUnitFactory.getLocalInstance(context).getCompanyOrgUnitInfo(new ObjectUuidPK(companyId));
	}
	
	/**
	 * Queries the reference groups whose partFI.id matches the company.
	 */
	private void initRefGroup(String companyId, Context context) throws Exception {
		IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(context);
		EntityViewInfo evi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("partFI.id", companyId));
		evi.setFilter(filter);
		
		iRefGroup.getRefGroupCollection(evi);
	}
	
	/**
	 * Queries all warn groups, highest periority first.
	 */
	private void initWarnParam(Context context) throws Exception {
		IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(context);
		warnGroup.getWarnGroupCollection("order by periority desc");
	}
	
	/**
	 * Each lookup runs only when the KPI has the matching reference, so a default KPI with neither
	 * set makes no calls here.
	 */
	private void initKpiInfoDetail(KPIInfo kpiInfo, Context context) throws Exception {
		if (null != kpiInfo.getCurrentWarnStatus())
			KPIFacadeFactory.getLocalInstance(context).getWarnParam(kpiInfo.getCurrentWarnStatus().getId().toString());
		
		if (null != kpiInfo.getCsf()) {
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add("BSC.name");
			CSFFactory.getLocalInstance(context).getCSFInfo(new ObjectUuidPK(kpiInfo.getCsf().getId().toString()), selector);
		}
	}
	
	private void initCu(String userId, Context context) throws Exception {
		// quotes in the request value are doubled so it stays a single literal
		PersonalParamFactory.getLocalInstance(context).getPersonalParamCollection("where user.id='" + String.valueOf(userId).replace("'", "''") + "'");
	}
	
	private void mutexServiceControl(String kpiId, Context context) throws Exception {
		MutexServiceControlFactory.getLocalInstance(context).releaseObjIDForUpdate(kpiId);
		MutexServiceControlFactory.getLocalInstance(context).requestObjIDForUpdate(kpiId);		
	}
}
