/*
 * Declares the data-access contract for InvoiceActionInfo records, extending IBizCtrl directly
 * rather than a core-base interface. Every method declares only BOSException, so there is no
 * business exception to catch. Reads use getValue and getCollection with a key, a selector, a
 * FilterInfo or an OQL string. Writes are add, full update, partial update by selector, and
 * big-object update. Deletes work by key, by filter, by OQL or by an array of keys.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;

public interface IInvoiceAction extends IBizCtrl
{
    public boolean exists(IObjectPK pk) throws BOSException;
    public boolean exists(FilterInfo filter) throws BOSException;
    public boolean exists(String where) throws BOSException;
    public InvoiceActionInfo getValue(IObjectPK pk) throws BOSException;
    public InvoiceActionInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException;
    public InvoiceActionInfo getValue(String oql) throws BOSException;
    /**
     * This form returns the new record's key. The two-argument form takes the key from the caller.
     */
    public IObjectPK addnew(InvoiceActionInfo model) throws BOSException;
    public void addnew(IObjectPK pk, InvoiceActionInfo model) throws BOSException;
    public void update(IObjectPK pk, InvoiceActionInfo model) throws BOSException;
    public void updatePartial(InvoiceActionInfo model, SelectorItemCollection selector) throws BOSException;
    public void updateBigObject(IObjectPK pk, InvoiceActionInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException;
    public IObjectPK[] getPKList() throws BOSException;
    public IObjectPK[] getPKList(String oql) throws BOSException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException;
    public InvoiceActionCollection getCollection() throws BOSException;
    public InvoiceActionCollection getCollection(EntityViewInfo view) throws BOSException;
    public InvoiceActionCollection getCollection(String oql) throws BOSException;
    /**
     * The filter and OQL forms return the deleted keys. The array form returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException;
    public IObjectPK[] delete(String oql) throws BOSException;
    public void delete(IObjectPK[] pks) throws BOSException;
}
