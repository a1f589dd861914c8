/*
 * Pushes a set of KPI entries from a parent company down to a list of companies. assignDataToChild
 * turns the KPI list into a string array once. It then calls KPICopyHandle.importDataFromParent
 * for each target company and skips the parent itself. A failure for one company is recorded as a
 * message instead of ending the run. getCompanyCols loads full company records for a list of
 * organisation units by id.
 */
package com.dornemex.eas.sem.mp.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.KPIException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class KPIAssignAppHandle {
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.util.KPIAssignAppHandle");
    
	protected static final String RES="com.dornemex.eas.sem.mp.MPResource";
	
	/**
	 * 从父组织中引入数据到当前组织中
	 * 
	 * @param ctx
	 *            程序上下文
	 * @param parentAOU
	 *            父组织
	 * @param companys
	 *            公司集合
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static List assignDataToChild(Context ctx,
			List kpis, CompanyOrgUnitInfo parentAOU, List companys, Map params,
			boolean isSkip) throws EASBizException, BOSException {
		List resultList = new ArrayList();
		// 导入的KPI信息
		int kpiSize = 0;
		// kpiSize is set inside the condition. A null or empty list throws KPIS_NULL before any
		// company is processed.
		if (kpis != null && (kpiSize = kpis.size()) > 0) {
			Iterator ite = kpis.iterator();
			String[] kpiArray = new String[kpiSize];
			int i = 0;
			while (ite.hasNext()) {
				// Each element is turned into a string with toString, keeping the list order.
				kpiArray[i] = ite.next().toString();
				i++;
			}
			// companys is not checked for null before iteration.
			ite = companys.iterator();
			while (ite.hasNext()) {
				// Each company is handled in its own try, so a failure is printed, noted in the
				// returned list, and the loop moves on to the next company.
				CompanyOrgUnitInfo currentOrg = null;
				try {
					currentOrg = (CompanyOrgUnitInfo) ite
							.next();
					// The parent is matched by id, so it is never copied into itself even when it
					// appears in the company list.
					if (parentAOU.getId().equals(currentOrg.getId())) {
						continue;
					}
					KPICopyHandle.importDataFromParent(ctx, kpiArray,
							currentOrg, parentAOU, params);
				} catch (Exception e) {
					// The company name is empty when the failure happened before currentOrg was
					// assigned, for example when the cast of the list element fails.
					resultList.add("分配到公司:" + (currentOrg == null ? "" : currentOrg.getName()) + "失败!" + "详细信息参考系统日志");
					e.printStackTrace();
				}
			}
			// An empty list means every company either took the import or was the parent.
			return resultList;
		} else {
			throw new KPIException(KPIException.KPIS_NULL);
		}
	}

	/**
	 * 获取公司集合
	 * @param ctx
	 * @param companys
	 * @return
	 * @throws BOSException
	 */
	private static CompanyOrgUnitCollection getCompanyCols(Context ctx, List companys) throws BOSException {
		CompanyOrgUnitCollection cols = null;
		// Returns null for a null or empty list.
		if (companys != null && companys.size() > 0) {
			Iterator ite = companys.iterator();
			// The set drops duplicate ids before the query.
			HashSet set = new HashSet();
			while (ite.hasNext()) {
				set.add(((OrgUnitInfo)ite.next()).getId().toString());
			}
			FilterInfo filter = new FilterInfo();
	        // INCLUDE matches company ids against the whole set in one query.
	        filter.getFilterItems().add(new FilterItemInfo("id", set, CompareType.INCLUDE));
	        SelectorItemCollection selector = new SelectorItemCollection();
	        selector.add("*");
	        EntityViewInfo ev = new EntityViewInfo();
	        ev.setFilter(filter);
	        ev.setSelector(selector);
	        cols = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(ev);
		}
		return cols;
	}
}
