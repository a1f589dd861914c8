/*
 * Declares the operations callers use on TaxQuotaInfo records: existence checks, single-record
 * reads, inserts, full and partial updates, deletes, and key or collection queries. Most of these
 * are overloaded to take a primary key, a FilterInfo or an OQL string. Because it extends
 * IDataBase, implementations also carry whatever that base interface declares.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITaxQuota extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxQuotaInfo getTaxQuotaInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxQuotaInfo getTaxQuotaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxQuotaInfo getTaxQuotaInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key it assigned, while the two-argument overload takes a caller-supplied key and
     * returns nothing.
     */
    public IObjectPK addnew(TaxQuotaInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxQuotaInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxQuotaInfo model) throws BOSException, EASBizException;
    /**
     * No separate key is passed, so whatever identifies the target row must travel in the model or
     * selector.
     */
    public void updatePartial(TaxQuotaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so unlike its siblings callers need not handle EASBizException
     * here.
     */
    public void updateBigObject(IObjectPK pk, TaxQuotaInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxQuotaCollection getTaxQuotaCollection() throws BOSException;
    public TaxQuotaCollection getTaxQuotaCollection(EntityViewInfo view) throws BOSException;
    public TaxQuotaCollection getTaxQuotaCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes hand back an array of keys, whereas the array-of-keys delete
     * below returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
