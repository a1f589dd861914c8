/*
 * Persistence contract for tax report sheets built on IDataBase. It covers existence tests, reads
 * of single records and collections, inserts, full, partial and big-object updates, deletes, and
 * key listings.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITaxReportSheet extends IDataBase
{
    /**
     * Each exists overload answers with a boolean for a key, a FilterInfo, or an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Single reads take a key, a key plus a SelectorItemCollection, or OQL, and may throw
     * EASBizException. The collection reads below declare only BOSException.
     */
    public TaxReportSheetInfo getTaxReportSheetInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxReportSheetInfo getTaxReportSheetInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxReportSheetInfo getTaxReportSheetInfo(String oql) throws BOSException, EASBizException;
    /**
     * addnew with only a model yields the stored key; the overload that takes a pk first returns
     * void.
     */
    public IObjectPK addnew(TaxReportSheetInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxReportSheetInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxReportSheetInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxReportSheetInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject is the one write that does not declare EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TaxReportSheetInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    public TaxReportSheetCollection getTaxReportSheetCollection() throws BOSException;
    public TaxReportSheetCollection getTaxReportSheetCollection(EntityViewInfo view) throws BOSException;
    public TaxReportSheetCollection getTaxReportSheetCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return a key array; the array-of-keys delete returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
