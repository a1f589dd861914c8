/*
 * Declares the data-access interface for MakeInvoiceEntryInfo objects, extending
 * ICoreBillEntryBase, the bill-entry base type. Callers can test existence, read one object,
 * insert, update fully or partially, delete, list keys and fetch a MakeInvoiceEntryCollection.
 * Lookups can be made by IObjectPK, by FilterInfo or by an OQL string. Collection reads and
 * updateBigObject declare only BOSException, and the other methods also declare EASBizException.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IMakeInvoiceEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Adds a SelectorItemCollection to the key-based read, the same parameter type that
     * updatePartial takes.
     */
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * This insert returns the new object's IObjectPK, and the overload below takes a
     * caller-supplied key and returns void.
     */
    public IObjectPK addnew(MakeInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException, EASBizException;
    /**
     * No key is passed here, so the object to update must be found from the model itself.
     */
    public void updatePartial(MakeInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Key listing can be narrowed and ordered by passing a FilterInfo together with a
     * SorterItemCollection.
     */
    public IObjectPK[] getPKList(FilterInfo filterInfo, SorterItemCollection sortItemCol) throws BOSException, EASBizException;
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection() throws BOSException;
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection(EntityViewInfo view) throws BOSException;
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or by OQL returns an IObjectPK array, while deleting by a key array
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK pks[]) throws BOSException, EASBizException;
}
