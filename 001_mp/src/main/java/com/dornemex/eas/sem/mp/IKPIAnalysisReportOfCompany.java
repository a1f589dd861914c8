/*
 * Declares read access to KPIAnalysisReportOfCompany records over ICoreBase. A single
 * KPIAnalysisReportOfCompanyInfo is fetched by primary key, by key plus SelectorItemCollection, or
 * by OQL, and a KPIAnalysisReportOfCompanyCollection in full, through an EntityViewInfo, or
 * through OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IKPIAnalysisReportOfCompany extends ICoreBase
{
    /**
     * Single-record lookups declare EASBizException alongside BOSException, while the three
     * collection lookups below declare only BOSException.
     */
    public KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(IObjectPK pk) throws BOSException, EASBizException;
    public KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(String oql) throws BOSException, EASBizException;
    public KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection() throws BOSException;
    public KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection(EntityViewInfo view) throws BOSException;
    public KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection(String oql) throws BOSException;
}
