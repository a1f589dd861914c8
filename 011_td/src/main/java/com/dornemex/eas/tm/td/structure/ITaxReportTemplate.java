/*
 * Persistence contract for the tax report template over ITaxReportTemplateBase. It has the same
 * write, read, existence, listing and delete operations as the other-report template contract, but
 * not the three set-based batch calls. It adds isHasItemData, which answers with a boolean for one
 * string parameter.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ITaxReportTemplate extends ITaxReportTemplateBase
{
    /**
     * addnew(model) returns the key of the new record; addnew(pk, model) returns void.
     */
    public IObjectPK addnew(TaxReportTemplateInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxReportTemplateInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxReportTemplateInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial receives the model and a SelectorItemCollection but no separate key.
     */
    public void updatePartial(TaxReportTemplateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Among the writes, only updateBigObject leaves EASBizException out of its throws clause.
     */
    public void updateBigObject(IObjectPK pk, TaxReportTemplateInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxReportTemplateInfo getTaxReportTemplateInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxReportTemplateInfo getTaxReportTemplateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxReportTemplateInfo getTaxReportTemplateInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The second parameter, though named selector, is a SorterItemCollection.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection selector) throws BOSException, EASBizException;
    public TaxReportTemplateCollection getTaxReportTemplateCollection() throws BOSException;
    public TaxReportTemplateCollection getTaxReportTemplateCollection(EntityViewInfo view) throws BOSException;
    public TaxReportTemplateCollection getTaxReportTemplateCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Returns a boolean for a single String parameter and may throw EASBizException.
     */
    public boolean isHasItemData(String param) throws BOSException, EASBizException;
}
