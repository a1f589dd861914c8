/*
 * Declares the data-access contract for TaxReportTemplateBaseInfo records on top of
 * IVirtualSheetParam. A record is picked by an IObjectPK, by a FilterInfo (optionally with a
 * SorterItemCollection), by an EntityViewInfo or by an OQL string. Results come back as single
 * info objects, IObjectPK arrays or a TaxReportTemplateBaseCollection.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.IVirtualSheetParam;

public interface ITaxReportTemplateBase extends IVirtualSheetParam
{
    /**
     * The three exists forms differ only in how the record is chosen: by key, by filter object or
     * by OQL text.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Same lookup by key, but a selector is passed along as well.
     */
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(String oql) throws BOSException, EASBizException;
    /**
     * There are two insert forms: this one returns an IObjectPK, while the next one takes the key
     * from the caller and returns nothing.
     */
    public IObjectPK addnew(TaxReportTemplateBaseInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, this takes no key argument; only the model and a selector are passed.
     */
    public void updatePartial(TaxReportTemplateBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers need not catch EASBizException around this write.
     */
    public void updateBigObject(IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection() throws BOSException;
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection(EntityViewInfo view) throws BOSException;
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the array-of-keys delete below
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

}
