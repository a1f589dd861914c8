/*
 * Declares the KPI contract on top of IDataBase. It offers the standard KPIInfo and KPICollection
 * lookups plus operations on KPI records: formula evaluation to a BigDecimal, drilling to child
 * records as an IObjectCollection, imports from a parent, value updates, and assignment across
 * organisation units. Every KPI-specific operation declares EASBizException as well as
 * BOSException.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IKPI extends IDataBase
{
    public KPIInfo getKPIInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIInfo getKPIInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIInfo getKPIInfo(String oql) throws BOSException, EASBizException;
    public KPICollection getKPICollection() throws BOSException;
    public KPICollection getKPICollection(EntityViewInfo view) throws BOSException;
    public KPICollection getKPICollection(String oql) throws BOSException;
    public BigDecimal calcFormula(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectCollection drillChildKpi(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * importDataFromParent is overloaded on IObjectPK[] and String[] ids, both with a HashMap and
     * a List result. Passing a bare null as the first argument is ambiguous between them unless it
     * is cast.
     */
    public List importDataFromParent(IObjectPK[] ids, HashMap orgMap) throws BOSException, EASBizException;
    public void updateFormulaValue() throws BOSException, EASBizException;
    /**
     * value is typed as Object, so the accepted value types are not fixed by this signature.
     */
    public void updateWithoutExecuteWarn(IObjectPK kpiPk, Object value) throws BOSException, EASBizException;
    public IObjectPK addKPIValue(KPIInfo kpiInfo, Map paramMap) throws BOSException, EASBizException;
    public List importDataFromParent(String[] ids, HashMap orgMap) throws BOSException, EASBizException;
    /**
     * assignKPI takes an admin OrgUnitInfo, raw Lists for kpiList and ordgUnitList, and a raw
     * assignParamMap. None of these element or entry types are fixed here.
     */
    public List assignKPI(OrgUnitInfo adminOrg, List kpiList, List ordgUnitList, Map assignParamMap) throws BOSException, EASBizException;
}
