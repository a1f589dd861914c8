/*
 * Persistence contract for TaxBaseBankEntry records, built on IDataBase rather than an entry base
 * type. It covers existence checks, reads, inserts, full and partial updates, large-object
 * updates, key listing, collection reads and deletes, each addressed by primary key, FilterInfo or
 * an oql string. No domain operations are declared beyond plain persistence.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITaxBaseBankEntry extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Has two insert forms: this one returns the assigned key, and the next one takes a key from
     * the caller.
     */
    public IObjectPK addnew(TaxBaseBankEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException, EASBizException;
    /**
     * Partial update writes only the properties named in the selector.
     */
    public void updatePartial(TaxBaseBankEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike the other write methods.
     */
    public void updateBigObject(IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection() throws BOSException;
    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or oql returns the affected keys, whereas the array form returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
