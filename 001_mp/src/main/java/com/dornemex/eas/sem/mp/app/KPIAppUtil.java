/*
 * Finds the most recent value recorded for a KPI and loads it together with its warning
 * parameters, warning group and current warning status. Returns null for a null KPI or when no
 * value exists.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.sem.mp.IKPIValue;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueFactory;
import com.dornemex.eas.sem.mp.KPIValueInfo;

public class KPIAppUtil {
	/**
	 * 获取最近的一条KPI值记录
	 * @param kpiInfo
	 * @param ctx
	 * @return
	 * @throws BOSException
	 */
    public static KPIValueInfo getRecentKpiValueInfo(KPIInfo kpiInfo, Context ctx) throws BOSException {
    	// A null KPI returns early, before any service is created.
    	if(kpiInfo == null)
	    	return null;
    	IKPIValue kpiValue = KPIValueFactory.getLocalInstance(ctx);
		EntityViewInfo ev = new EntityViewInfo();
		SelectorItemCollection selector = ev.getSelector();
		// Besides every field of the value itself, the selector pulls in the linked warning
		// objects, so callers can read them without another query.
		selector.add("*");
		selector.add("warnparam.*");
		selector.add("warnparam.warnGroup.*");
		selector.add("currentWarnStatus.*");
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("kpi.id",kpiInfo.getId().toString()));	
		ev.setFilter(filter);
		// Sorting by business date descending puts the newest value first; values with the same
		// date come back in whatever order the service returns.
		SorterItemInfo sorterInfo = new SorterItemInfo("bizDate");
		sorterInfo.setSortType(SortType.DESCEND);
		ev.getSorter().add(sorterInfo);
		KPIValueCollection cols = kpiValue.getKPIValueCollection(ev);
		if(cols!=null&&cols.size()>0){
			return cols.get(0);
		}else {
			return null;
		}
    }

}
