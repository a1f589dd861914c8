/*
 * Assigns KPIs held by a parent company to a set of child companies and reports progress as text
 * messages. assignDataToChild loads each KPI and passes it, with every company in the set, to
 * copyKpiToCompany. That method reloads the KPI with its related objects and works out its root
 * id. It stops for a company that already holds a copy, or whose number or name clashes when
 * isSkip is false. Each step appends to one shared result list that goes back to the caller. The
 * helpers for reference groups, KPI values and $-delimited parameter formulas map parent-company
 * reference group ids to the matching child-company ids.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.CSFFactory;
import com.dornemex.eas.sem.mp.CSFInfo;
import com.dornemex.eas.sem.mp.ICSF;
import com.dornemex.eas.sem.mp.IKPI;
import com.dornemex.eas.sem.mp.IKPIValueRefStandardValue;
import com.dornemex.eas.sem.mp.IRefGroup;
import com.dornemex.eas.sem.mp.KPIException;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueInfo;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueFactory;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueInfo;
import com.dornemex.eas.sem.mp.RefGroupCollection;
import com.dornemex.eas.sem.mp.RefGroupFactory;
import com.dornemex.eas.sem.mp.RefGroupInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

public class AssignKPIHandleNew
{
  /**
   * Messages are filed under the category given by this literal string, not under this class's own
   * name.
   */
  private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.AssignKPIHandle");
  protected static final String RES = "com.dornemex.eas.sem.mp.MPResource";

  /**
   * Each element of kpis is turned into a string and used as a KPI id, and companys must hold
   * CompanyOrgUnitInfo objects. The returned list holds only human-readable messages, one or more
   * per KPI and company pair that hit an existing copy or a failure.
   */
  public List assignDataToChild(Context ctx, List kpis, CompanyOrgUnitInfo parentAOU, Set companys, boolean isSkip)
    throws EASBizException, BOSException
  {
    List resultList = new ArrayList();
    if ((kpis != null) && (kpis.size() > 0)) {
      Iterator ite = kpis.iterator();
      KPIInfo tempInfo = null;
      while (ite.hasNext())
        try {
          // Only the id and name of this loaded KPI are used further on, because the per-company
          // copy reloads it with a full selector.
          tempInfo = KPIFactory.getLocalInstance(ctx).getKPIInfo(new ObjectUuidPK(ite.next().toString()));

          copyKpiToCompany(ctx, tempInfo, companys, parentAOU, isSkip, resultList);
        }
        catch (Exception e) {
          // This catches failures to load a KPI and casting failures on company elements. These
          // are printed only, add no message, and leave the remaining KPIs to be processed.
          e.printStackTrace();
        }
    }
    else {
      // A null or empty KPI list is rejected outright rather than returning an empty result.
      throw new KPIException(KPIException.KPIS_NULL);
    }
    return resultList;
  }

  /**
   * A company element that is not a CompanyOrgUnitInfo throws here, outside the per-company catch,
   * and ends the loop for this KPI.
   */
  private void copyKpiToCompany(Context ctx, KPIInfo kpiInfo, Set company, CompanyOrgUnitInfo parentAdminOrg, boolean isSkip, List resultList)
  {
    Iterator ite = company.iterator();
    while (ite.hasNext()) {
      CompanyOrgUnitInfo tempCompany = (CompanyOrgUnitInfo)ite.next();
      copyKpiToCompany(ctx, kpiInfo, tempCompany, parentAdminOrg, isSkip, resultList);
    }
  }

  private void copyKpiToCompany(Context ctx, KPIInfo sourceKpiInfo, CompanyOrgUnitInfo adminInfo, CompanyOrgUnitInfo parentAdminOrg, boolean isSkip, List resultList)
  {
    try
    {
      // The wildcard plus these paths load the KPI together with its parent id, reference values
      // and groups, warning parameters, CSF with BSC, measure unit and edge group in one read.
      SelectorItemCollection selector = new SelectorItemCollection();
      selector.add("*");
      selector.add("parent.id");
      selector.add("refValue.*");
      selector.add("refValue.refGroup.*");
      selector.add("warnParam.*");
      selector.add("warnParam.warnGroup.*");
      selector.add("warnParam.edgeParam.*");
      selector.add("currentWarnStatus.*");
      selector.add("csf.*");
      selector.add("csf.BSC.*");
      selector.add("measureUnit.*");
      selector.add("edgeGroup.*");

      CSFInfo relatedCSFInfo = null;
      IKPI iKpi = null;
      ICSF icsf = null;

      icsf = CSFFactory.getLocalInstance(ctx);
      iKpi = KPIFactory.getLocalInstance(ctx);

      KPIInfo kpiInfo = iKpi.getKPIInfo(new ObjectUuidPK(sourceKpiInfo.getId().toString()), selector);
      KPIInfo tempParentInfo = kpiInfo.getParent();
      String parentId = null;

      // A KPI that has a parent is traced to that parent's id. For example, assigning copy B of
      // original A searches the company for copies of A, not of B.
      if (tempParentInfo != null)
        parentId = tempParentInfo.getId().toString();
      else {
        tempParentInfo = kpiInfo;
        parentId = kpiInfo.getId().toString();
      }
      KPIInfo tempKpiInfo = getChildKpiInfo(ctx, iKpi, parentId, adminInfo.getId());

      if (tempKpiInfo != null)
      {
        // An existing copy in the company is reported by name and nothing more is done for this
        // company; note there is no space before "had" in the message.
        resultList.add(adminInfo.getName() + "had import the kpi:" + kpiInfo.getName());

        return;
      }

      // A number or name clash ends work for this company without adding any message, unless
      // isSkip is true.
      if (isExistSameNumberOrName(ctx, kpiInfo, adminInfo) && !isSkip) {
        return;
      }
       

    }
    catch (Exception e)
    {
      // Any failure for one company adds a single message naming the KPI and the company and
      // pointing to the system log, then moves on to the next company.
      resultList.add("kpi:" + sourceKpiInfo.getName() + "分配到公司:" + adminInfo.getName() + "失败!" + "详细信息参考系统日志");
      e.printStackTrace();
    }
  }

  /**
   * Checks for a KPI in the given company whose parent is the given KPI and whose number or name
   * equals the given KPI's. For example, number K01 and name Sales match a child with number K01
   * even if its name differs.
   */
  private boolean isExistSameNumberOrName(Context ctx, KPIInfo kpiInfo, OrgUnitInfo company)
    throws EASBizException, BOSException
  {
    EntityViewInfo ev = new EntityViewInfo();
    FilterInfo filter = new FilterInfo();
    filter.getFilterItems().add(new FilterItemInfo("number", kpiInfo.getNumber()));
    filter.getFilterItems().add(new FilterItemInfo("name", kpiInfo.getName()));

    filter.getFilterItems().add(new FilterItemInfo("partfi.id", company.getId().toString()));

    filter.getFilterItems().add(new FilterItemInfo("parent.id", kpiInfo.getId().toString()));

    // The #n placeholders refer to the filter items by the order they were added, so changing the
    // order of the adds changes the condition.
    filter.setMaskString(" (#0 or #1) and #2 and #3 ");
    ev.setFilter(filter);

    return KPIFactory.getLocalInstance(ctx).exists(filter);
  }

  /**
   * For every reference group of the current company, this creates one KPIValueRefStandardValue
   * record linking the given KPI value to that group. Its reference value comes from the first
   * stored row of the group's parent, or is null.
   */
  private void copyRefGroup(Context ctx, KPIValueInfo kpiValueInfo, OrgUnitInfo currentAdminOrg, OrgUnitInfo parentAdminOrg)
    throws BOSException, EASBizException, SQLException
  {
    IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);

    // The company id is placed straight into the query text inside single quotes.
    RefGroupCollection refCols = iRefGroup.getRefGroupCollection("select *  where company.id='" + currentAdminOrg.getId().toString() + "'");

    StringBuffer sql = new StringBuffer();
    sql.append(" select t2.FRefValue as refvalue from t_mp_refgroup t1 ");
    sql.append("  inner join T_MP_KPIValueRefStandardValue t2 ");
    sql.append("  on t1.fid=t2.FRefGroupID ");
    // The single parameter is bound to the parent reference group id. Rows are not narrowed by KPI
    // value, so the first row for that group is taken.
    sql.append("  and t1.fid=? ");

    if (refCols != null) {
      IKPIValueRefStandardValue iKPIValueRef = KPIValueRefStandardValueFactory.getLocalInstance(ctx);
      int n = refCols.size();
      for (int i = 0; i < n; i++) {
        StringBuffer tempSql = new StringBuffer();
        tempSql.append(sql);
        RefGroupInfo refInfo = refCols.get(i);
        RefGroupInfo parentRefInfo = refInfo.getParent();
        KPIValueRefStandardValueInfo refStandardInfo = new KPIValueRefStandardValueInfo();

        // A group with no parent, or a parent with no stored row, gets a null reference value.
        if (parentRefInfo != null)
        {
          IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString(), new String[] { parentRefInfo.getId().toString() });
          if ((rowSet != null) && (rowSet.next()))
            refStandardInfo.setRefValue(rowSet.getBigDecimal("refvalue"));
          else
            refStandardInfo.setRefValue(null);
        }
        else {
          refStandardInfo.setRefValue(null);
        }
        refStandardInfo.setKPIValue(kpiValueInfo);
        refStandardInfo.setRefGroup(refInfo);
        iKPIValueRef.addnew(refStandardInfo);
      }
    }
  }

  @SneakyThrows
  private Map handleRefGroup(Context ctx, AdminOrgUnitInfo currentAdminOrg, OrgUnitInfo parentAdminOrg, boolean isSkip)
    throws BOSException, EASBizException
  {
    HashMap refGroup = new HashMap();
    IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);
    RefGroupCollection refCols = iRefGroup.getRefGroupCollection("select *  where company.id='" + parentAdminOrg.getId().toString() + "'");

    for (int j = 0; (refCols != null) && (j < refCols.size()); j++) {
      RefGroupInfo refInfo = refCols.get(j);
      String whereSql = "where parent.id='" + refInfo.getId().toString() + "' and  company.id='" + currentAdminOrg.getId().toString() + "'";

      RefGroupInfo tempRefInfo = getChildRefGroup(ctx, whereSql);
      if (tempRefInfo == null) {
        // Number and name pass through escapeQuote, while the ids are inserted without escaping.
        whereSql = " where ( number='" + escapeQuote(refInfo.getNumber()) + "' or  name='" + escapeQuote(refInfo.getName()) + "') and company.id='" + currentAdminOrg.getId().toString() + "'";

        tempRefInfo = getChildRefGroup(ctx, whereSql);
        if (tempRefInfo == null) {
          RefGroupInfo newRefInfo = (RefGroupInfo)refInfo.clone();
          newRefInfo.setCompany(currentAdminOrg);
          newRefInfo.setParent(refInfo);
          // Clearing the id makes addnew store a new record instead of targeting the source
          // group's id.
          newRefInfo.setId(null);
          IObjectPK tempPk = iRefGroup.addnew(newRefInfo);
          refGroup.put(refInfo.getId().toString(), tempPk.toString());
        } else {
          // With isSkip false, the matched group is relinked under the source group and saved.
          // With isSkip true, it is mapped as it stands.
          if (!isSkip) {
            tempRefInfo.setParent(refInfo);
            iRefGroup.update(new ObjectUuidPK(tempRefInfo.getId().toString()), tempRefInfo);
          }
          refGroup.put(refInfo.getId().toString(), tempRefInfo.getId().toString());
        }
      }
      else {
        refGroup.put(refInfo.getId().toString(), tempRefInfo.getId().toString());
      }
    }
    return refGroup;
  }

  // Doubles single quotes so a value can be placed inside a quoted query literal
  private static String escapeQuote(String value)
  {
    // A null value stays null, and concatenating it into a query then gives the text null. For
    // example, O'Neil becomes O''Neil.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Returns the first reference group matching the given where clause, or null when none match. A
   * BOSException is logged and also gives null, which callers treat the same as no match.
   */
  private RefGroupInfo getChildRefGroup(Context ctx, String whereSql)
  {
    RefGroupInfo refInfo = null;
    try {
      IRefGroup iRefGroup = RefGroupFactory.getLocalInstance(ctx);

      RefGroupCollection refCols = iRefGroup.getRefGroupCollection(whereSql);
      if ((refCols != null) && (refCols.size() > 0))
        refInfo = refCols.get(0);
    }
    catch (BOSException e) {
      logger.error("assign kpi getChildRefGroup error!");
      e.printStackTrace();
    }

    return refInfo;
  }

  @SneakyThrows
  private KPIValueInfo cloneKpiValueInfo(KPIValueInfo kpiValueInfo)
  {
    KPIValueInfo tempInfo = null;
    if (kpiValueInfo != null) {
      tempInfo = (KPIValueInfo)kpiValueInfo.clone();
    }

    return tempInfo;
  }

  /**
   * Returns the first value, or null for a null or empty collection.
   */
  private KPIValueInfo getKpiValue(KPIValueCollection valueCols)
  {
    if ((valueCols != null) && (valueCols.size() > 0)) {
      return valueCols.get(0);
    }
    return null;
  }

  /**
   * Finds a KPI of the given company that either has the given id as parent or is that KPI itself.
   * The second case means a KPI already owned by the company counts as copied. Only the first row
   * is used, and an SQLException is logged and yields null.
   */
  private KPIInfo getChildKpiInfo(Context ctx, IKPI ikpi, String parentKpiId, BOSUuid currentAdminOrg)
    throws BOSException, EASBizException
  {
    KPIInfo kpiInfo = null;

    String sql = "select fid from t_mp_kpi where ( fparentid=? or fid=? )and FCompanyID=? ";
    try {
      IRowSet rowSet = DbUtil.executeQuery(ctx, sql, new String[] { parentKpiId, parentKpiId, currentAdminOrg.toString() });

      if ((rowSet != null) && (rowSet.next()))
      {
        kpiInfo = ikpi.getKPIInfo(new ObjectUuidPK(rowSet.getString("fid")));
      }
    }
    catch (SQLException e) {
      logger.info("AssignKPIHandle,getCurrentKpiInfo() error!");
      e.printStackTrace();
    }
    return kpiInfo;
  }

  /**
   * Rewrites reference group ids written between $ signs using the map, and leaves unmapped ids as
   * they are. For example, "$G1$+1" with G1 -> N1 gives "$N1$+1". A null value returns null.
   */
  private String getNewParamValue(Context ctx, String paramValue, AdminOrgUnitInfo currentAdminOrg, Map refGroupMap)
  {
    if (paramValue == null) {
      return null;
    }
    String tempParamValue = paramValue;
    // StringTokenizer drops empty tokens, so the leading space makes the first token plain text
    // even when the value starts with $. " $G1$+1" splits into " ", "G1", "+1".
    String paramFormulaValue = " " + tempParamValue;
    StringTokenizer st = new StringTokenizer(paramFormulaValue, "$");
    StringBuffer formula = new StringBuffer();
    boolean flag = true;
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
        // replace swaps every occurrence of the id anywhere in the whole value, not only the token
        // just read.
        tempParamValue = tempParamValue.replace(refGroupId, tempGroupId);
      }
      flag = !flag;
    }
    return tempParamValue;
  }
}
