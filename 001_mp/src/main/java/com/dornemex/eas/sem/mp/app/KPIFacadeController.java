/*
 * Declares the KPI service contract shared by the local and remote EJB views, each of which
 * extends it and adds only its EJB base type. Every method takes a Context first. The operations
 * cover reading KPIs and their values, evaluating formulas singly, in batches or across time
 * points, building reports, checking warnings, and creating or refreshing KPIs. Every method
 * declares RemoteException, which lets the remote view reuse these signatures unchanged, and most
 * also declare EASBizException. List results are raw, so callers cast their elements.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.EdgeParamCollection;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.util.KPIValueStructure;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract interface KPIFacadeController extends BizController
{
  /**
   * Declares only BOSException and RemoteException, so callers need no handler for EASBizException
   * here.
   */
  public abstract KPIValueStructure getKPIAndValueByOrgid(Context ctx, String orgid)
    throws BOSException, RemoteException;

  public abstract List initWarnGropAndStandardValue(Context ctx, BOSUuid kpiId)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Two overloads exist: this one takes the voucher flag and a company, and the one further down
   * takes a parameter Map instead.
   */
  public abstract BigDecimal calcFormula(Context ctx, String formula, boolean isvoucherInclueed, OrgUnitInfo company)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Batch form of calcFormula with three overloads that differ by input: a formula array with
   * voucher flag and company, a formula array with a Map, or one formula with an array of Dates.
   */
  public abstract List calcFormulas(Context ctx, String[] formulas, boolean isvoucherInclueed, OrgUnitInfo company)
    throws BOSException, EASBizException, RemoteException;

  public abstract List calcFormulas(Context ctx, String[] formulas, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Here a single formula is paired with many Dates, rather than many formulas with one setting.
   */
  public abstract List calcFormulas(Context ctx, Date[] times, String formula, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Each argument is an array of ids, and the result is a row set rather than an entity
   * collection, so callers read rows by column.
   */
  public abstract IRowSet getReport(Context ctx, String[] companys, String[] kpiIDs, String[] kpiValueIDs)
    throws BOSException, EASBizException, RemoteException;

  public abstract void getReportByEntity(Context ctx)
    throws BOSException, RemoteException;

  public abstract KPIValueCollection getKPICols(Context ctx, String[] kpiIDs)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPIInfo getKpiIdByKpiValueId(Context ctx, String kpiValueId, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract List getTimeDimensions(Context ctx, String reportSetId)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Two overloads: this one takes two numbers, and the other takes two long numbers plus a time
   * text.
   */
  public abstract boolean isFromUnifyKpi(Context ctx, String kpiNumber, String sourceKpiNumber)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean isFromUnifyKpi(Context ctx, String kpiLongNumber, String soureceKpiLongNumber, String timeText)
    throws BOSException, EASBizException, RemoteException;

  /**
   * nowDate is passed as a String and beforeTime as an int, and the answer is a plain boolean.
   */
  public abstract boolean isWarn(Context ctx, String kpiValueId, String nowDate, int beforeTime)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateKpi(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract List getCompanyLevel(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract BigDecimal calcFormula(Context ctx, String formula, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPICollection getKPIInfoForBeacon(Context ctx, List paramList)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPICollection getKpiInfoForDial(Context ctx, List paramList)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Unlike initWarnGropAndStandardValue above, this variant declares no EASBizException.
   */
  public abstract List initWarnGroupAndStandardValueNew(Context ctx, BOSUuid kpiID)
    throws BOSException, RemoteException;

  /**
   * Declares no EASBizException, so the only checked failures callers see are BOSException and
   * RemoteException.
   */
  public abstract void singleCreateKPI(Context ctx, KPIInfo kpiInfo, Date date)
    throws BOSException, RemoteException;

  public abstract EdgeParamCollection getWarnParam(Context ctx, String warnGroupId)
    throws BOSException, EASBizException, RemoteException;
}
