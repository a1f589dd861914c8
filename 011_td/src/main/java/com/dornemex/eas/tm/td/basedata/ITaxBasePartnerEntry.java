/*
 * Declares only lookups for TaxBasePartnerEntryInfo on top of IDataBase: one record by IObjectPK,
 * by key with a SelectorItemCollection, or by OQL string, and a TaxBasePartnerEntryCollection for
 * all rows, an EntityViewInfo or an OQL string.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITaxBasePartnerEntry extends IDataBase
{
    public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(String oql) throws BOSException, EASBizException;
    public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection() throws BOSException;
    public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection(String oql) throws BOSException;
}
