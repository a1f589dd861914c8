/*
 * Declares the persistence and posting contract for TaxOtherReportInfo records. It extends
 * IReportBase rather than ITaxBaseBill. It repeats the same lookup, read, write and delete shapes,
 * keyed by primary key, FilterInfo or OQL string, and adds three operations: autoAudit for one
 * record, plus checkBeforeVoucher and delVoucher, which work on a set of entries. Apart from
 * updateBigObject and the collection getters, every method declares both BOSException and
 * EASBizException.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.IReportBase;

import java.util.Map;
import java.util.Set;

public interface ITaxOtherReport extends IReportBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxOtherReportInfo getTaxOtherReportInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxOtherReportInfo getTaxOtherReportInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxOtherReportInfo getTaxOtherReportInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxOtherReportInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxOtherReportInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxOtherReportInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxOtherReportInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TaxOtherReportInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    public TaxOtherReportCollection getTaxOtherReportCollection() throws BOSException;
    public TaxOtherReportCollection getTaxOtherReportCollection(EntityViewInfo view) throws BOSException;
    public TaxOtherReportCollection getTaxOtherReportCollection(String oql) throws BOSException;
    /**
     * Two overloads share this line, delete by FilterInfo and delete by where-clause string, each
     * returning an array of primary keys. The key-array delete follows on the next line.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;    public IObjectPK[] delete(String strWhere) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Takes the record's key and a second key, userPK, and returns nothing, so any outcome reaches
     * the caller only through the two checked exceptions.
     */
    public void autoAudit(IObjectPK pk, IObjectPK userPK) throws BOSException, EASBizException;
    /**
     * Uses a raw Set and a raw Map, so the compiler does not check what the set holds or what the
     * map contains, and caller and implementation must agree on those types. delVoucher below has
     * the same shape.
     */
    public Map checkBeforeVoucher(Set set) throws BOSException, EASBizException;
    public Map delVoucher(Set set) throws BOSException, EASBizException;
}
