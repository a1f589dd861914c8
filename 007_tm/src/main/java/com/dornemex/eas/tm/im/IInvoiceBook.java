/*
 * Declares typed reads of InvoiceBookInfo bills, extending IBillBase. A single bill can be fetched
 * by key, by key with a selector, or by OQL. A collection can be fetched with no criteria, with an
 * EntityViewInfo, or with OQL.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillBase;

public interface IInvoiceBook extends IBillBase
{
    public InvoiceBookInfo getInvoiceBookInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceBookInfo getInvoiceBookInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceBookInfo getInvoiceBookInfo(String oql) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, while the single-bill getters also declare
     * EASBizException.
     */
    public InvoiceBookCollection getInvoiceBookCollection() throws BOSException;
    public InvoiceBookCollection getInvoiceBookCollection(EntityViewInfo view) throws BOSException;
    public InvoiceBookCollection getInvoiceBookCollection(String oql) throws BOSException;
}
