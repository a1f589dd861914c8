/*
 * Declares the data-access contract for TaxBaseEntryInfo records, extending ICoreBillEntryBase
 * where the other interfaces in this package extend IDataBase. Operations come in overloads keyed
 * by an IObjectPK, a FilterInfo or an OQL string, so callers pick the form that matches what they
 * already hold. Reads return TaxBaseEntryInfo or TaxBaseEntryCollection, and writes take a
 * TaxBaseEntryInfo model. Every method declares BOSException; all but updateBigObject and the
 * three collection getters also declare EASBizException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ITaxBaseEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxBaseEntryInfo getTaxBaseEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxBaseEntryInfo getTaxBaseEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxBaseEntryInfo getTaxBaseEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns an IObjectPK; the two-argument addnew below instead takes the key from the caller
     * and returns nothing.
     */
    public IObjectPK addnew(TaxBaseEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxBaseEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxBaseEntryInfo model) throws BOSException, EASBizException;
    /**
     * No key argument is passed here, unlike update, so the model is the only carrier of the
     * record's identity in this call.
     */
    public void updatePartial(TaxBaseEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk,TaxBaseEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;    
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortItem) throws BOSException, EASBizException;
    public TaxBaseEntryCollection getTaxBaseEntryCollection() throws BOSException;
    public TaxBaseEntryCollection getTaxBaseEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxBaseEntryCollection getTaxBaseEntryCollection(String oql) throws BOSException;
    /**
     * The filter and string deletes return an IObjectPK array, while the single-key and key-array
     * forms return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String queryString) throws BOSException, EASBizException;    
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
