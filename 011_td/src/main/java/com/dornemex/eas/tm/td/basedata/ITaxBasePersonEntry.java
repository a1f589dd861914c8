/*
 * Declares the data-access contract for TaxBasePersonEntryInfo records on top of IDataBase, with
 * the same set of operations as the invoice entry interface. Callers can test existence, list
 * keys, load, insert, update or delete, choosing an IObjectPK, a FilterInfo or an OQL string as
 * the key form. Loads return TaxBasePersonEntryInfo or TaxBasePersonEntryCollection, and writes
 * take a TaxBasePersonEntryInfo model.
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

public interface ITaxBasePersonEntry extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * The selector-taking overload below also loads by key, adding a SelectorItemCollection; the
     * third form takes an OQL string in place of a key.
     */
    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns an IObjectPK, while the overload below takes the key as its first argument and
     * returns void.
     */
    public IObjectPK addnew(TaxBasePersonEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxBasePersonEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxBasePersonEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxBasePersonEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk,TaxBasePersonEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;    
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortItem) throws BOSException, EASBizException;
    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection() throws BOSException;
    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection(String oql) throws BOSException;
    /**
     * Filter and string deletes return an IObjectPK array; deleting by a single key or by a key
     * array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String queryString) throws BOSException, EASBizException;    
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
