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

/**
 * Business contract of the KPI facade. The local and the remote EJB views both extend it, so every
 * method here can be called in-process and over RMI; that is why each one declares
 * RemoteException.
 */
public abstract interface KPIFacadeController extends BizController
{
  public abstract KPIValueStructure getKPIAndValueByOrgid(Context paramContext, String paramString)
    throws BOSException, RemoteException;

  public abstract List initWarnGropAndStandardValue(Context paramContext, BOSUuid paramBOSUuid)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Two calcFormula forms exist: this one takes a flag and an org unit, and the one further down
   * takes a parameter Map.
   */
  public abstract BigDecimal calcFormula(Context paramContext, String paramString, boolean paramBoolean, OrgUnitInfo paramOrgUnitInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract List calcFormulas(Context paramContext, String[] paramArrayOfString1, boolean paramBoolean, OrgUnitInfo paramOrgUnitInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract List calcFormulas(Context paramContext, String[] paramArrayOfString, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract List calcFormulas(Context paramContext, Date[] paramArrayOfDate, String paramString, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract IRowSet getReport(Context paramContext, String[] paramArrayOfString1, String[] paramArrayOfString2, String[] paramArrayOfString3)
    throws BOSException, EASBizException, RemoteException;

  public abstract void getReportByEntity(Context paramContext)
    throws BOSException, RemoteException;

  public abstract KPIValueCollection getKPICols(Context paramContext, String[] paramArrayOfString)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPIInfo getKpiIdByKpiValueId(Context paramContext, String paramString, SelectorItemCollection paramSelectorItemCollection)
    throws BOSException, EASBizException, RemoteException;

  public abstract List getTimeDimensions(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean isFromUnifyKpi(Context paramContext, String paramString1, String paramString2)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean isFromUnifyKpi(Context paramContext, String paramString1, String paramString2, String paramString3)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean isWarn(Context paramContext, String paramString1, String paramString2, int paramInt)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updateKpi(Context paramContext)
    throws BOSException, EASBizException, RemoteException;

  public abstract List getCompanyLevel(Context paramContext)
    throws BOSException, EASBizException, RemoteException;

  public abstract BigDecimal calcFormula(Context paramContext, String paramString, Map paramMap)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPICollection getKPIInfoForBeacon(Context paramContext, List paramList)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPICollection getKpiInfoForDial(Context paramContext, List paramList)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Unlike initWarnGropAndStandardValue above, this declares no EASBizException, so callers handle
   * only BOSException and RemoteException.
   */
  public abstract List initWarnGroupAndStandardValueNew(Context paramContext, BOSUuid paramBOSUuid)
    throws BOSException, RemoteException;

  /**
   * Declares no EASBizException either; business failures can only reach the caller as
   * BOSException or RemoteException.
   */
  public abstract void singleCreateKPI(Context paramContext, KPIInfo paramKPIInfo, Date paramDate)
    throws BOSException, RemoteException;

  public abstract EdgeParamCollection getWarnParam(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;
}
