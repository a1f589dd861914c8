/*
 * Declares the data-access contract for TaxBaseInvoiceEntryInfo records on top of IDataBase.
 * Existence checks, key lists, loads and deletes each come in forms taking an IObjectPK, a
 * FilterInfo or an OQL string. Single-record loads return TaxBaseInvoiceEntryInfo, bulk reads
 * return TaxBaseInvoiceEntryCollection, and inserts and updates take a TaxBaseInvoiceEntryInfo
 * model. Collection getters and updateBigObject declare only BOSException, so callers of those
 * need not handle EASBizException.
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

public interface ITaxBaseInvoiceEntry extends IDataBase
{
    /**
     * Each of the three exists overloads yields a boolean rather than a loaded record, keyed by an
     * IObjectPK, a FilterInfo or an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxBaseInvoiceEntryInfo getTaxBaseInvoiceEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxBaseInvoiceEntryInfo getTaxBaseInvoiceEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxBaseInvoiceEntryInfo getTaxBaseInvoiceEntryInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxBaseInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxBaseInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxBaseInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxBaseInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update and updatePartial, which also declare
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk,TaxBaseInvoiceEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;    
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The only getPKList form that pairs a FilterInfo with a SorterItemCollection; the other two
     * take nothing or an OQL string.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortItem) throws BOSException, EASBizException;
    public TaxBaseInvoiceEntryCollection getTaxBaseInvoiceEntryCollection() throws BOSException;
    public TaxBaseInvoiceEntryCollection getTaxBaseInvoiceEntryCollection(EntityViewInfo view) throws BOSException;
    public TaxBaseInvoiceEntryCollection getTaxBaseInvoiceEntryCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String queryString) throws BOSException, EASBizException;    
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
