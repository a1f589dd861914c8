/*
 * Backs the KPI main list screen: on init it runs the parent's init and then prepareInit, which
 * loads data for the current user and the current financial unit. prepareInit reads warn groups in
 * descending periority order. It picks the first display schema the user is permitted to see in
 * that unit and reloads that schema with its KPIs and their values. It then fetches the user's
 * personal parameters, looks up the unit's BSC record with isref set to 1, and checks whether that
 * record has child BSC records. The private helpers build FilterInfo and EntityViewInfo queries on
 * partfi plus a parent key for BSC, CSF and KPI entities.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.base.myeas.PersonalParamFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.sem.mp.BSCCollection;
import com.dornemex.eas.sem.mp.BSCFactory;
import com.dornemex.eas.sem.mp.BSCInfo;
import com.dornemex.eas.sem.mp.CSFCollection;
import com.dornemex.eas.sem.mp.CSFFactory;
import com.dornemex.eas.sem.mp.CSFInfo;
import com.dornemex.eas.sem.mp.DisplaySchemaCollection;
import com.dornemex.eas.sem.mp.DisplaySchemaFactory;
import com.dornemex.eas.sem.mp.DisplaySchemaInfo;
import com.dornemex.eas.sem.mp.IBSC;
import com.dornemex.eas.sem.mp.ICSF;
import com.dornemex.eas.sem.mp.IDisplaySchema;
import com.dornemex.eas.sem.mp.IKPI;
import com.dornemex.eas.sem.mp.IWarnGroup;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.WarnGroupFactory;
import com.dornemex.eas.util.app.ContextUtil;

import java.util.List;

public class KPIMainListUIHandler extends AbstractKPIMainListUIHandler
{
  protected void _handleInit(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
    super._handleInit(request, response, context);
    prepareInit(context);
  }

  protected void _handleActionAccredit(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionViewKPITable(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionViewBeacon(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionAddSchema(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionEditSchema(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  private void prepareInit(Context context)
    throws Exception
  {
    // One warn-group service instance is reused for both collection reads below.
    IWarnGroup warnGroup = WarnGroupFactory.getLocalInstance(context);
    EntityViewInfo wgEvi = null;
    // The first read orders by periority through a query string. The later read builds the same
    // descending order with a SorterItemInfo and limits the selector to color and name.
    wgEvi = new EntityViewInfo("order by periority desc");

    warnGroup.getWarnGroupCollection(wgEvi);

    IDisplaySchema ds = DisplaySchemaFactory.getLocalInstance(context);
    // Both ids are converted to strings and passed to getPermCollection; uid is used again for the
    // personal-parameter query.
    String uid = ContextUtil.getCurrentUserInfo(context).getId().toString();
    String comp = ContextUtil.getCurrentFIUnit(context).getId().toString();
    List lts = ds.getPermCollection(uid, comp);
    DisplaySchemaInfo dsInfo = null;
    // A null list and an empty list are both skipped, and when several schemas come back only the
    // first is used.
    if ((lts != null) && (lts.size() > 0)) {
      dsInfo = (DisplaySchemaInfo)lts.get(0);
      String id = dsInfo.getId().toString();
      // The list entry supplies only the id. The full record is loaded by primary key, then
      // buildDS reloads it with its KPIs and returns null when no row matches, which the check
      // below handles.
      dsInfo = ds.getDisplaySchemaInfo(new ObjectUuidPK(id));
      dsInfo = buildDS(ds, dsInfo.getId().toString());

      if (null != dsInfo) {
        ds.getSelectedKPI(dsInfo.getId().toString());
      }
    }
    // A fresh view replaces the string-based one so that the selector and sorter can be set
    // explicitly.
    wgEvi = new EntityViewInfo();
    SelectorItemCollection selector = wgEvi.getSelector();
    selector.add(new SelectorItemInfo("color"));
    selector.add(new SelectorItemInfo("name"));
    SorterItemCollection sortor = wgEvi.getSorter();
    SorterItemInfo sorter = new SorterItemInfo("periority");
    sorter.setSortType(SortType.DESCEND);
    sortor.add(sorter);

    warnGroup.getWarnGroupCollection(wgEvi);

    PersonalParamFactory.getLocalInstance(context).getPersonalParamCollection("where user.id='" + uid + "'");

    // getBscRoot returns null when the unit has no BSC record with isref 1, and the child check is
    // skipped in that case.
    BSCInfo bscInfo = getBscRoot(context);
    if (null != bscInfo) {
      // This is the same financial unit id that prepareInit already read into comp.
      String orgId = ContextUtil.getCurrentFIUnit(context).getId().toString();
      hasBscChild(context, bscInfo, orgId);
    }
  }

  /**
   * Returns the display schema whose id equals dsId, with its kpis loaded in ascending
   * displayOrder. It returns null when the query yields nothing.
   */
  private DisplaySchemaInfo buildDS(IDisplaySchema ds, String dsId)
    throws EASBizException, BOSException
  {
    EntityViewInfo view = new EntityViewInfo();
    FilterInfo filter = new FilterInfo();

    // The asterisk loads the schema's own fields, and the dotted paths pull nested KPI, value,
    // warn-param and warn-group color fields in the same query.
    view.getSelector().add("*");
    view.getSelector().add("kpis.*");
    view.getSelector().add("kpis.kpi.id");
    view.getSelector().add("kpis.kpi.deletedStatus");
    view.getSelector().add("kpis.kpi.formula");
    view.getSelector().add("kpis.kpi.id");
    view.getSelector().add("kpis.kpi.name");
    view.getSelector().add("kpis.kpi.currentValue");
    view.getSelector().add("kpis.kpi.currentWarnStatus.color");
    view.getSelector().add("kpis.kpi.lastComputeTime");
    view.getSelector().add("kpis.kpi.formula");
    view.getSelector().add("kpis.kpi.numberUnit");
    view.getSelector().add("kpis.kpi.isPercent");
    view.getSelector().add("kpis.kpi.displayPrecision");
    view.getSelector().add("kpis.kpi.isUnpassedVoucherIncluded");

    view.getSelector().add("kpis.kpi.kpiValue.*");
    view.getSelector().add("kpis.kpi.kpiValue.currentWarnStatus.*");
    view.getSelector().add("kpis.kpi.kpiValue.warnparam.*");
    view.getSelector().add("kpis.kpi.kpiValue.warnparam.warnGroup.color");

    filter.getFilterItems().add(new FilterItemInfo("id", dsId));

    view.setFilter(filter);

    // The sort path goes through kpis, so it orders the nested KPI entries rather than the
    // schemas.
    SorterItemInfo displayOrder = new SorterItemInfo("kpis.displayOrder");
    displayOrder.setSortType(SortType.ASCEND);
    view.getSorter().add(displayOrder);

    DisplaySchemaCollection cols = ds.getDisplaySchemaCollection(view);
    // A null or empty result gives null; otherwise the first entry is returned.
    if ((null != cols) && (cols.size() > 0))
      return cols.get(0);
    return null;
  }

  // Referenced scorecard of the current financial unit
  private BSCInfo getBscRoot(Context context)
    throws Exception
  {
    // Filters on partfi equal to the current financial unit id and isref equal to 1, and returns
    // the first match or null. No sorter is set, so when several records match, the one returned
    // depends on query order.
    IBSC bsc = BSCFactory.getLocalInstance(context);
    EntityViewInfo view = new EntityViewInfo();
    FilterInfo filter = new FilterInfo();

    String currentOrgId = ContextUtil.getCurrentFIUnit(context).getId().toString();
    filter.getFilterItems().add(new FilterItemInfo("partfi", currentOrgId));
    filter.getFilterItems().add(new FilterItemInfo("isref", new Integer(1)));
    view.setFilter(filter);
    BSCCollection bscCols = bsc.getBSCCollection(view);
    if ((bscCols != null) && (bscCols.size() > 0)) {
      return bscCols.get(0);
    }
    return null;
  }

  /**
   * Returns true when at least one BSC record has partfi equal to orgId and parent.id equal to the
   * given record's id. parentBscInfo must be non-null because its id is read directly.
   */
  private boolean hasBscChild(Context context, BSCInfo parentBscInfo, String orgId)
    throws EASBizException, BOSException
  {
    FilterInfo filter = new FilterInfo();
    filter.getFilterItems().add(new FilterItemInfo("partfi", orgId));
    filter.getFilterItems().add(new FilterItemInfo("parent.id", parentBscInfo.getId().toString()));

    return BSCFactory.getLocalInstance(context).exists(filter);
  }

  /**
   * Same pattern as hasBscChild, but queries CSF records linked through BSC.id instead of
   * parent.id.
   */
  private boolean hasCsfChild(Context context, BSCInfo parentBscInfo, String orgId)
    throws EASBizException, BOSException
  {
    FilterInfo filter = new FilterInfo();
    filter.getFilterItems().add(new FilterItemInfo("partfi", orgId));
    filter.getFilterItems().add(new FilterItemInfo("BSC.id", parentBscInfo.getId().toString()));
    return CSFFactory.getLocalInstance(context).exists(filter);
  }

  /**
   * Checks for KPI records with the given partfi and csf.id; csfInfo must be non-null.
   */
  private boolean hasKPIChild(Context context, CSFInfo csfInfo, String orgId)
    throws EASBizException, BOSException
  {
    FilterInfo filter = new FilterInfo();
    filter.getFilterItems().add(new FilterItemInfo("partfi", orgId));
    filter.getFilterItems().add(new FilterItemInfo("csf.id", csfInfo.getId().toString()));
    return KPIFactory.getLocalInstance(context).exists(filter);
  }

  /**
   * Returns CSF records of orgId under the given BSC, loading only id, number, name and the BSC
   * reference. No sorter is set.
   */
  private CSFCollection getCSFCollection(Context context, BSCInfo bscInfo, String orgId)
    throws BOSException
  {
    CSFCollection csfs = null;
    ICSF csf = CSFFactory.getLocalInstance(context);
    EntityViewInfo evi = new EntityViewInfo();
    FilterInfo filter = new FilterInfo();
    filter.getFilterItems().add(new FilterItemInfo("partfi", orgId));
    filter.getFilterItems().add(new FilterItemInfo("BSC.id", bscInfo.getId().toString()));
    evi.setFilter(filter);
    evi.getSelector().add("id");
    evi.getSelector().add("number");
    evi.getSelector().add("name");
    evi.getSelector().add("BSC");
    csfs = csf.getCSFCollection(evi);

    return csfs;
  }

  /**
   * Uses the same filter as hasBscChild but returns the matching child records instead of a
   * boolean.
   */
  private BSCCollection getBSCCollection(Context context, BSCInfo bscInfo, String orgId)
    throws BOSException
  {
    IBSC bsc = BSCFactory.getLocalInstance(context);
    EntityViewInfo view = new EntityViewInfo();
    FilterInfo filter = new FilterInfo();
    filter.getFilterItems().add(new FilterItemInfo("partfi", orgId));
    filter.getFilterItems().add(new FilterItemInfo("parent.id", bscInfo.getId().toString()));
    view.setFilter(filter);
    return bsc.getBSCCollection(view);
  }

  /**
   * Returns KPI records for orgId under the given CSF where deletedStatus is 1. Value,
   * warn-status, reference-value and display fields are selected, and results are sorted by
   * createTime ascending, so older KPIs come first.
   */
  private KPICollection getKPICollection(Context context, CSFInfo csfInfo, String orgId)
    throws BOSException
  {
    KPICollection kpis = null;
    IKPI kpi = KPIFactory.getLocalInstance(context);
    EntityViewInfo evi = new EntityViewInfo();
    FilterInfo filter = new FilterInfo();
    filter.getFilterItems().add(new FilterItemInfo("partfi", orgId));
    filter.getFilterItems().add(new FilterItemInfo("deletedStatus", new Integer(1)));
    filter.getFilterItems().add(new FilterItemInfo("csf", csfInfo.getId().toString()));
    evi.setFilter(filter);
    evi.getSelector().add("id");
    evi.getSelector().add("number");
    evi.getSelector().add("name");
    evi.getSelector().add("kpiValue.*");
    evi.getSelector().add("CSF.id");
    evi.getSelector().add("CSF.name");
    evi.getSelector().add("CSF.BSC");
    evi.getSelector().add("CSF.BSC.name");
    evi.getSelector().add("isWarnable");
    evi.getSelector().add("partfi.id");
    evi.getSelector().add("partfi.name");
    evi.getSelector().add("currentValue");
    evi.getSelector().add("currentWarnStatus.color");
    evi.getSelector().add("refValue.refValue");
    evi.getSelector().add("numberUnit");
    evi.getSelector().add("displayPrecision");
    evi.getSelector().add("formula");
    evi.getSelector().add("isUnpassedVoucherIncluded");
    SorterItemInfo sortItem = new SorterItemInfo("createTime");
    sortItem.setSortType(SortType.ASCEND);
    evi.getSorter().add(sortItem);
    kpis = kpi.getKPICollection(evi);

    return kpis;
  }
}
