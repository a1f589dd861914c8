/*
 * Declares typed reads of invoice book entry rows, extending IBillEntryBase. It has the usual key,
 * selector and OQL lookups and three collection getters. It also declares getInvalidNum, which
 * takes an id string and returns a String.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillEntryBase;

public interface IInvoiceBookEntry extends IBillEntryBase
{
    public InvoiceBookEntryInfo getInvoiceBookEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceBookEntryInfo getInvoiceBookEntryInfo(String oql) throws BOSException, EASBizException;
    public InvoiceBookEntryCollection getInvoiceBookEntryCollection() throws BOSException;
    public InvoiceBookEntryCollection getInvoiceBookEntryCollection(EntityViewInfo view) throws BOSException;
    public InvoiceBookEntryCollection getInvoiceBookEntryCollection(String oql) throws BOSException;
    public InvoiceBookEntryInfo getInvoiceBookEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Takes a plain string id rather than an IObjectPK, unlike the entry getters above.
     */
    public String getInvalidNum(String id) throws BOSException, EASBizException;
}
