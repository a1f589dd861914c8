/*
 * Declares read access to KPIAnalysisReportOfKPI records over ICoreBase. A
 * KPIAnalysisReportOfKPIInfo comes from a key, a key with a SelectorItemCollection, or an OQL
 * string, and a KPIAnalysisReportOfKPICollection comes unfiltered, from an EntityViewInfo, or from
 * OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IKPIAnalysisReportOfKPI extends ICoreBase
{
    public KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(String oql) throws BOSException, EASBizException;
    /**
     * Collection lookups declare only BOSException, unlike the single-record lookups above, which
     * also declare EASBizException.
     */
    public KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection() throws BOSException;
    public KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection(EntityViewInfo view) throws BOSException;
    public KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection(String oql) throws BOSException;
}
