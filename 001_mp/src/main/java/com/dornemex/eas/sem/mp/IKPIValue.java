/*
 * Declares the KPIValue contract on top of IDataBase. It offers the standard KPIValueInfo and
 * KPIValueCollection lookups plus three extras: isRef returns a boolean for a kpiId,
 * calculateFormula returns a KPIValueInfo for a formula string, and getKpiValueDetail filters by
 * both an EntityViewInfo and a raw params Map.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import java.util.Map;

public interface IKPIValue extends IDataBase
{
    public KPIValueInfo getKPIValueInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIValueInfo getKPIValueInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIValueInfo getKPIValueInfo(String oql) throws BOSException, EASBizException;
    public KPIValueCollection getKPIValueCollection() throws BOSException;
    public KPIValueCollection getKPIValueCollection(String oql) throws BOSException;
    public KPIValueCollection getKPIValueCollection(EntityViewInfo view) throws BOSException;
    public boolean isRef(String kpiId) throws BOSException;
    /**
     * This returns a whole KPIValueInfo rather than a number, and it declares EASBizException as
     * well.
     */
    public KPIValueInfo calculateFormula(String formula) throws BOSException, EASBizException;
    public KPIValueCollection getKpiValueDetail(EntityViewInfo view, Map params) throws BOSException;
}
