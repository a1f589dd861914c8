/*
 * Declares the persistence contract for TaxIncidenceBillInfo records, on top of everything
 * ITaxBaseBill already requires. A record is located by primary key, by a FilterInfo or by an OQL
 * string, read singly as an info object or in bulk as a TaxIncidenceBillCollection, written with
 * addnew, update or updatePartial, and removed by key, key array, filter or where-clause. Most
 * methods throw both BOSException and EASBizException, but updateBigObject and the three
 * collection getters declare only BOSException.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ITaxIncidenceBill extends ITaxBaseBill
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxIncidenceBillInfo getTaxIncidenceBillInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key given to the new record, while the overload below takes a key the caller has
     * chosen and returns nothing.
     */
    public IObjectPK addnew(TaxIncidenceBillInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException, EASBizException;
    /**
     * Has no key parameter, so the record to change has to be identified from the model itself.
     */
    public void updatePartial(TaxIncidenceBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TaxIncidenceBillInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection() throws BOSException;
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection(EntityViewInfo view) throws BOSException;
    public TaxIncidenceBillCollection getTaxIncidenceBillCollection(String oql) throws BOSException;
    /**
     * Holds two bulk-delete overloads on one line, one taking a FilterInfo and one a where-clause
     * string, and each returns an array of primary keys.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;    public IObjectPK[] delete(String strWhere) throws BOSException, EASBizException;
}
