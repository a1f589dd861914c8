/*
 * Copies a KPI from a parent company to a child company. cloneKpi first has handleRefGroup map
 * each parent ref group id to a child ref group id, creating or relinking child groups as needed.
 * It then clones the KPI and one value, and uses getNewParamValue with that map to rewrite the ids
 * inside each warn parameter. Next it links or imports the matching CSF and saves the copy.
 * Finally copyRefGroup creates reference standard value rows for the saved value. All helpers are
 * static and share only the logger and the context passed in.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.util.StringUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.CSFCollection;
import com.dornemex.eas.sem.mp.CSFFactory;
import com.dornemex.eas.sem.mp.CSFInfo;
import com.dornemex.eas.sem.mp.ICSF;
import com.dornemex.eas.sem.mp.IKPI;
import com.dornemex.eas.sem.mp.IKPIValueRefStandardValue;
import com.dornemex.eas.sem.mp.IRefGroup;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueFactory;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueFactory;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;
import com.dornemex.eas.sem.mp.RefGroupCollection;
import com.dornemex.eas.sem.mp.RefGroupFactory;
import com.dornemex.eas.sem.mp.RefGroupInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class KPICommonHandle
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPICommonHandle");
    
	/**
	 * kpiInfo, adminInfo and parentAdminOrg must all carry ids, because each id is dereferenced
	 * for queries. When valueInfo is null, the KPI's value with the latest bizDate is used. If
	 * there is none, a message goes into resultList and nothing is saved. An SQLException while
	 * copying reference standard values is only logged, and the KPI already saved stays in place.
	 */
	public static void cloneKpi(Context ctx, KPIInfo kpiInfo, KPIInfo parentInfo,
			KPIValueInfo valueInfo, CompanyOrgUnitInfo adminInfo,
			CompanyOrgUnitInfo parentAdminOrg, boolean isSkip, List resultList)
			throws EASBizException, BOSException {
		// Passing true means a child group found by number or name keeps its current parent. The
		// returned map from parent group id to child group id feeds getNewParamValue below.
		Map refGroupMap = handleRefGroup(ctx, adminInfo, parentAdminOrg, true);
		KPIInfo newKpiInfo = (KPIInfo) kpiInfo.clone();
		// The source KPI's id is cleared before the clone reaches addnew, and parent and company
		// are pointed at the child organisation.
		newKpiInfo.setId(null);
		newKpiInfo.setParent(parentInfo);
		newKpiInfo.setPartFI(adminInfo);
		// The cloned value list is emptied so that only the one chosen value, cloned below,
		// travels with the new KPI.
		KPIValueCollection tempValueCols = newKpiInfo.getKpiValue();
		tempValueCols.clear();
		if (valueInfo == null)
			valueInfo = getKpiValue(ctx, kpiInfo.getId().toString());
		if (valueInfo == null) {
			resultList.add(kpiInfo.getName() + "hasn't kpivalue!");
			logger.info(kpiInfo.getName() + "hasn't kpivalue!");
			return;
		}
		KPIValueInfo tempValueInfo = (KPIValueInfo) valueInfo.clone();
		tempValueInfo.setId(null);
		KPIWarnParamCollection warnCols = valueInfo.getWarnparam();
		// Each warn parameter is cloned, stripped of its id, attached to the cloned value, and
		// given a paramValue whose ref group ids are remapped to the child company.
		if (warnCols != null && warnCols.size() > 0) {
			KPIWarnParamCollection wCols = tempValueInfo.getWarnparam();
			wCols.clear();
			int n = warnCols.size();
			for (int j = 0; j < n; j++) {
				KPIWarnParamInfo paramInfo = (KPIWarnParamInfo) warnCols.get(j)
						.clone();
				paramInfo.setId(null);
				paramInfo.setKpiValue(tempValueInfo);
				paramInfo.setParamValue(getNewParamValue(ctx, paramInfo
						.getParamValue(), adminInfo, refGroupMap));
				wCols.add(paramInfo);
			}
		}
		tempValueCols.add(tempValueInfo);
		// Looks up the child company's CSF by company plus number or name, using the mask #0 and
		// (#1 or #2). If none exists, the parent's CSF is imported into the child company and the
		// first returned id is loaded. If the import returns nothing, the copy keeps the CSF it
		// inherited through clone.
		CSFInfo relatedCSFInfo = kpiInfo.getCsf();
		if (relatedCSFInfo != null) {
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("company.id", adminInfo.getId()
							.toString()));
			filter.getFilterItems().add(
					new FilterItemInfo("number", relatedCSFInfo.getNumber()));
			filter.getFilterItems()
					.add(new FilterItemInfo("name", relatedCSFInfo.getName()));
			filter.setMaskString(" ( #0 and (#1 or #2)) ");
			ev.setFilter(filter);
			ICSF icsf = CSFFactory.getLocalInstance(ctx);
			CSFCollection csfCols = icsf.getCSFCollection(ev);
			if (csfCols != null && csfCols.size() > 0) {
				CSFInfo tempCsfInfo = csfCols.get(0);
				newKpiInfo.setCsf(tempCsfInfo);
			} else {
				HashMap orgMap = new HashMap();
				orgMap.put("currentAdminOrg", adminInfo);
				orgMap.put("parentAdminOrg", parentAdminOrg);
				List tempList = icsf.importDataFromParent(
						new IObjectPK[] { new ObjectUuidPK(relatedCSFInfo
								.getId()) }, orgMap);
				if (tempList != null && tempList.size() > 0) {
					String newCsfId = tempList.get(0).toString();
					CSFInfo tempCsfInfo = icsf.getCSFInfo(new ObjectUuidPK(
							newCsfId));
					newKpiInfo.setCsf(tempCsfInfo);
				}
			}
		}
		IKPI iKpi = KPIFactory.getLocalInstance(ctx);
		IObjectPK tempKpi = iKpi.addnew(newKpiInfo);
		// Only id and kpiValue.id are reloaded, which is enough to reach the ids the saved values
		// received.
		SelectorItemCollection selectors = new SelectorItemCollection();
		selectors.add(new SelectorItemInfo("id"));
		selectors.add(new SelectorItemInfo("kpiValue.id"));
		newKpiInfo = KPIFactory.getLocalInstance(ctx).getKPIInfo(tempKpi,
				selectors);
		if (newKpiInfo != null) {
			KPIValueCollection valueCols = newKpiInfo.getKpiValue();
			if (valueCols != null && valueCols.size() > 0) {
				int n = valueCols.size();
				for (int ii = 0; ii < n; ii++) {
					tempValueInfo = valueCols.get(ii);
					try{
						// valueInfo is the source value, so its id locates the reference values
						// the parent KPI already stored.
						copyRefGroup(ctx, tempValueInfo, valueInfo
								.getId().toString(), adminInfo, parentAdminOrg);
					}catch (SQLException e) {
						logger.info("IN THE IMPORTKPIHANDLE,COPYREFGROUP ERROR!");
						e.printStackTrace();
					}
				}
			}
		}
	}
    
    /**
     * Returns a map from each ref group id of parentAdminOrg to the id of the matching ref group
     * of currentAdminOrg. For each parent group it first looks for a child group whose parent is
     * that group, then for one with the same number or name. If neither exists, it clones the
     * parent group into the child org. With isSkip false, a group found by number or name is
     * re-parented and updated. Example: parent groups A and B, where the child has A' under A and
     * a same-named B'', gives {A→A', B→B''}.
     */
    private static Map handleRefGroup(Context ctx,
			CompanyOrgUnitInfo currentAdminOrg,
			OrgUnitInfo parentAdminOrg, boolean isSkip) throws BOSException,
			EASBizException {
		HashMap refGroup = new HashMap();
		IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);
		RefGroupCollection refCols = iRefGroup
		.getRefGroupCollection("select *  where partfi.id='"
				+parentAdminOrg.getId().toString() +"'");
		for (int j = 0; refCols != null && j < refCols.size(); j++) {
			RefGroupInfo refInfo = refCols.get(j);
			String whereSql = "where parent.id='" + refInfo.getId().toString()
					+ "' and  partfi.id='" + currentAdminOrg.getId().toString()
					+ "'";
			RefGroupInfo tempRefInfo = getChildRefGroup(ctx, whereSql);
			if (tempRefInfo == null) {
				// 存在与parent无关的名称和集团相同的引用组
				whereSql = " where ( number='" + escapeQuote(refInfo.getNumber())
						+ "' or  name='" + escapeQuote(refInfo.getName())
						+ "') and partfi.id='"
						+ currentAdminOrg.getId().toString() + "'";
				tempRefInfo = getChildRefGroup(ctx, whereSql);
				if (tempRefInfo == null) {
					// A cloned group is inserted with the parent group as its parent, so a later
					// run finds it through the first query.
					RefGroupInfo newRefInfo = (RefGroupInfo) refInfo.clone();
					newRefInfo.setPartFI(currentAdminOrg);
					newRefInfo.setParent(refInfo);
					newRefInfo.setId(null);
					IObjectPK tempPk = iRefGroup.addnew(newRefInfo);
					refGroup.put(refInfo.getId().toString(), tempPk.toString());
				} else {
					if (!isSkip) {
						// 设定该取消其parent与groupId 设定为其parent
						tempRefInfo.setParent(refInfo);
						iRefGroup.update(new ObjectUuidPK(tempRefInfo.getId()
								.toString()), tempRefInfo);
					}
					refGroup.put(refInfo.getId().toString(), tempRefInfo.getId()
							.toString());
				}
			} else {
				refGroup.put(refInfo.getId().toString(), tempRefInfo.getId()
						.toString());
			}
		}
		return refGroup;
	}

	// Doubles single quotes so a value can sit inside a quoted literal of the where clause.
	private static String escapeQuote(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

	/**
	 * Returns the first group that the where clause matches. It returns null when there is none,
	 * and also when the query throws BOSException, which is logged and not rethrown. Callers
	 * therefore treat a failed lookup like an absent group.
	 */
	private static RefGroupInfo getChildRefGroup(Context ctx, String whereSql) {
		RefGroupInfo refInfo = null;
		try {
			IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);
			RefGroupCollection refCols = iRefGroup
					.getRefGroupCollection(whereSql);
			if (refCols != null && refCols.size() > 0) {
				refInfo = refCols.get(0);
			}
		} catch (BOSException e) {
			logger.error("assign kpi getChildRefGroup error!");
			e.printStackTrace();
		}
		return refInfo;
	}
	
	// Replaces the ref group ids enclosed in '$' with the ids mapped for the current org.
	private static String getNewParamValue(Context ctx, String paramValue,
			OrgUnitInfo currentAdminOrg, Map refGroupMap) {
		if (paramValue == null)
			return null;
		String tempParamValue = paramValue;
		// The leading space makes the first token the text before the first '$', so tokens
		// alternate between text and id. For example, " $a$>$b$" yields " ", "a", ">", "b", which
		// makes a and b the ids.
		String paramFormulaValue = " " + tempParamValue;
		StringTokenizer st = new StringTokenizer(paramFormulaValue, "$");
		StringBuffer formula = new StringBuffer();
		boolean flag = true;
		// An id with no entry in the map is kept as it is.
		String tempGroupId = "Error";
		while (st.hasMoreTokens()) {
			if (flag) {
				formula.append(st.nextToken());
			} else {
				String refGroupId = st.nextToken();
				Object obj = refGroupMap.get(refGroupId);
				if (obj != null)
					tempGroupId = obj.toString();
				else
					tempGroupId = refGroupId;
				// Each id is replaced in the input string through StringUtil.replace, and the
				// returned value is built from that string. An id with no mapping is replaced by
				// itself.
				tempParamValue = StringUtil.replace(tempParamValue, refGroupId,
						tempGroupId);
			}
			flag = !flag;
		}
		return tempParamValue;
	}
	
	/**
	 * Adds one reference standard value row to kpiValueInfo for every ref group whose company is
	 * currentAdminOrg. The row's value comes from the row the parent KPI value holds for that
	 * group's parent group. It is null when the group has no parent or no such row exists.
	 * SQLException propagates to cloneKpi, and rows added before it are kept.
	 */
	private static void copyRefGroup(Context ctx,
			KPIValueInfo kpiValueInfo, String parentKpiValueId,
			OrgUnitInfo currentAdminOrg, OrgUnitInfo parentAdminOrg)
			throws BOSException, EASBizException, SQLException {
			IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);
			RefGroupCollection refCols = iRefGroup
					.getRefGroupCollection("select *  where company.id='"
							+ currentAdminOrg.getId().toString() + "'");
			
			StringBuffer sql = new StringBuffer();
			sql.append(" select t2.FRefValue as refvalue from t_mp_refgroup t1 ");
			sql.append("  inner join T_MP_KPIValueRefStandardValue t2 ");
			sql.append("  on t1.fid=t2.FRefGroupID ");
			sql.append("  and t1.fid=? and t2.FKPIValueID=? ");
			
			if (refCols != null) {
				IKPIValueRefStandardValue iKPIValueRef = KPIValueRefStandardValueFactory
						.getLocalInstance(ctx);
				int n = refCols.size();
				for (int i = 0; i < n; i++) {
					StringBuffer tempSql = new StringBuffer();
					tempSql.append(sql);
					RefGroupInfo refInfo = refCols.get(i);
					RefGroupInfo parentRefInfo = refInfo.getParent();
					KPIValueRefStandardValueInfo refStandardInfo = new KPIValueRefStandardValueInfo();
					if (parentRefInfo != null) {
						// The two placeholders are bound in order: the parent group id first, then
						// the parent KPI value id.
						IRowSet rowSet = DbUtil.executeQuery(ctx,sql.toString(), new String[]{parentRefInfo.getId().toString(),parentKpiValueId});
						if(rowSet != null && rowSet.next()){
							refStandardInfo.setRefValue(rowSet.getBigDecimal("refvalue"));
						}else{
							refStandardInfo.setRefValue(null);
						}
					} else {
						refStandardInfo.setRefValue(null);
					}
					refStandardInfo.setKPIValue(kpiValueInfo);
					refStandardInfo.setRefGroup(refInfo);
					iKPIValueRef.addnew(refStandardInfo);
				}
			}
	}	
	/**
	 * Returns the KPI's value with the latest bizDate, because rows come back in descending date
	 * order, or null when the KPI has no values.
	 */
	private static KPIValueInfo getKpiValue(Context ctx, String kpiId)
			throws BOSException {
		KPIValueCollection valueCols = KPIValueFactory.getLocalInstance(ctx)
				.getKPIValueCollection(
						"where kpi.id='" + kpiId + "' order by bizDate desc ");
		if (valueCols != null && valueCols.size() > 0) {
			return valueCols.get(0);
		}
		return null;
	}
    
}
