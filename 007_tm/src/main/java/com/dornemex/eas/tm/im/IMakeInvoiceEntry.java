/*
 * Contract for MakeInvoice entry records, built on IBillEntryBase. It declares typed existence
 * checks, lookups, inserts, updates, deletes and collection queries, each offered by primary key,
 * filter or query string. The collection getters and updateBigObject declare only BOSException,
 * while the rest also declare EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillEntryBase;

public interface IMakeInvoiceEntry extends IBillEntryBase
{
    /**
     * Three existence overloads that match by key, by filter or by query string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the generated key; the two-argument form takes the key from the caller and returns
     * nothing.
     */
    public IObjectPK addnew(MakeInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException, EASBizException;
    /**
     * Takes no key, so the target entry is identified through the model.
     */
    public void updatePartial(MakeInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The no-argument form takes no filter at all, unlike the view and query-string overloads.
     */
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection() throws BOSException;
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection(EntityViewInfo view) throws BOSException;
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection(String oql) throws BOSException;
    /**
     * The filter and query-string deletes return key arrays, while the array overload below
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK pk[]) throws BOSException, EASBizException;
}
