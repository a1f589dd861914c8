/*
 * Declares the data-access contract for TaxQuotaRecordInfo bills, built on ICoreBillBase rather
 * than IDataBase. It offers existence checks, reads by key, selector or OQL, inserts with or
 * without a preset key, whole, partial and big-object updates, and deletes by key, filter, OQL or
 * key array. Collection queries return TaxQuotaRecordCollection and declare only BOSException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface ITaxQuotaRecord extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxQuotaRecordInfo getTaxQuotaRecordInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxQuotaRecordInfo getTaxQuotaRecordInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxQuotaRecordInfo getTaxQuotaRecordInfo(String oql) throws BOSException, EASBizException;
    /**
     * The single-argument insert yields the new key, and the keyed overload expects the caller to
     * have chosen it.
     */
    public IObjectPK addnew(TaxQuotaRecordInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxQuotaRecordInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxQuotaRecordInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxQuotaRecordInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update and updatePartial, which can also raise
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TaxQuotaRecordInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The sorter orders the returned keys, and the filter restricts which rows contribute them.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxQuotaRecordCollection getTaxQuotaRecordCollection() throws BOSException;
    public TaxQuotaRecordCollection getTaxQuotaRecordCollection(EntityViewInfo view) throws BOSException;
    public TaxQuotaRecordCollection getTaxQuotaRecordCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return a key array, while delete(IObjectPK[]) below returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
