/*
 * Declares typed read access to income invoice entry rows, extending IBillEntryBase. Single
 * entries can be fetched by key, by key with a selector, or by OQL. Collection getters can be
 * called with no filter, with an EntityViewInfo, or with OQL, and these declare only BOSException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillEntryBase;

public interface IIncomeInvoiceEntry extends IBillEntryBase
{
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(String oql) throws BOSException, EASBizException;
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection() throws BOSException;
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection(EntityViewInfo view) throws BOSException;
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection(String oql) throws BOSException;
}
