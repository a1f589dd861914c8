/*
 * Declares the KPIAnalysisReportSet contract on top of IDataBase, adding only lookups. One
 * KPIAnalysisReportSetInfo is fetched by key, key and selector, or OQL, and a
 * KPIAnalysisReportSetCollection without a filter, by EntityViewInfo, or by OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IKPIAnalysisReportSet extends IDataBase
{
    /**
     * These single-record lookups may throw EASBizException in addition to BOSException.
     */
    public KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(String oql) throws BOSException, EASBizException;
    public KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection() throws BOSException;
    public KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection(EntityViewInfo view) throws BOSException;
    public KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection(String oql) throws BOSException;
}
