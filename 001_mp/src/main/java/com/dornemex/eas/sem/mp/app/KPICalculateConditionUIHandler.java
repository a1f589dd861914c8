/*
 * Handles the OK action of the KPI calculation-condition screen on the server. It reads the date,
 * KPI and company from the request, has the KPI facade evaluate the KPI's formula together with
 * its reference standard values, and calls singleCreateKPI for that KPI and date. It then queries
 * the warn groups sorted by priority. The two steps share only the local context, and init is
 * passed straight to the parent handler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.sem.mp.IKPIFacade;
import com.dornemex.eas.sem.mp.IWarnGroup;
import com.dornemex.eas.sem.mp.KPIFacadeFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;
import com.dornemex.eas.sem.mp.WarnGroupFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class KPICalculateConditionUIHandler extends AbstractKPICalculateConditionUIHandler
{
    public KPICalculateConditionUIHandler()
    {
        super();
    }
    
    protected void _handleInit(RequestContext request, ResponseContext response, Context localCtx) throws Exception {
    	super._handleInit(request, response, localCtx);
    }
    
    /**
     * The formula step runs first, so an exception thrown there also skips the warn group query.
     */
    protected void _handleactionOK(RequestContext request, ResponseContext response, Context localCtx) throws Exception {
    	calculateFormula(request, localCtx);
    	getWarnGroupCollection(localCtx);
    }
    
    /**
     * Expects the request to hold a Date under "date", a KPIInfo under "kpiInfo" and an
     * OrgUnitInfo under "company". A missing kpiInfo fails with a NullPointerException at
     * getRefValue, and a value of another type fails with a ClassCastException.
     */
    private void calculateFormula(RequestContext request, Context localCtx) throws Exception {
    	Date date = (Date) request.get("date");
    	KPIInfo kpiInfo = (KPIInfo) request.get("kpiInfo");
    	OrgUnitInfo orgInfo = (OrgUnitInfo) request.get("company");
    	KPIRefStandardValueNewCollection cols = kpiInfo.getRefValue();
    	Iterator iter = cols.iterator();
    	int i = 0;
    	// Slot 0 holds the KPI's own formula and slots 1..n hold the reference values in iteration
    	// order, so the array is one longer than the collection. For example, two reference values
    	// give {formula, ref1, ref2}.
    	String[] formulaArr = new String[cols.size() + 1];
    	formulaArr[0] = kpiInfo.getFormula();
    	while(iter.hasNext()) {
    		++i;
    		KPIRefStandardValueNewInfo info = (KPIRefStandardValueNewInfo) iter.next();
    		formulaArr[i] = info.getRefValue();
    	}
    	// calcFormulas receives the business date, the KPI's time type, the company and three
    	// inclusion flags, all taken from the request or the KPI itself.
    	Map params = new HashMap();
    	params.put("bizDate", date);
    	params.put("timeType", kpiInfo.getTimeType());
    	params.put("company", orgInfo);
    	params.put("IncludePosted", kpiInfo.isIsUnpassedVoucherIncluded());
    	params.put("IncludeLeaf", kpiInfo.isIsDetailItemBalanceInclude());
    	params.put("IncludeSub", kpiInfo.isIsSubItemBalanceInclude());
    	IKPIFacade iFacade = KPIFacadeFactory.getLocalInstance(localCtx);
    	iFacade.calcFormulas(formulaArr, params);
    	iFacade.singleCreateKPI(kpiInfo, date);
    }
    
	private void getWarnGroupCollection(Context localCtx) throws Exception {
		IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(localCtx);
		EntityViewInfo wgevi = new EntityViewInfo();
		// Sorts ascending on the field named "periority", spelled exactly so, which puts the
		// lowest value first.
		SorterItemInfo sort = new SorterItemInfo("periority");
		sort.setSortType(SortType.ASCEND);
		wgevi.getSorter().add(sort);
		warnGroup.getWarnGroupCollection(wgevi);
	}


}
