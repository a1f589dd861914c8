/*
 * Declares the operations on InvoiceWarningInfo records through IBillBase: existence checks,
 * reads, inserts, full and partial updates, deletes and list queries. Each can be addressed by
 * primary key, FilterInfo, EntityViewInfo or OQL string. Typed info objects go in and come out,
 * and multi-record reads return InvoiceWarningCollection.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillBase;

public abstract interface IInvoiceWarning extends IBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceWarningInfo getInvoiceWarningInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceWarningInfo getInvoiceWarningInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceWarningInfo getInvoiceWarningInfo(String oql) throws BOSException, EASBizException;
    /**
     * This form returns the key of the new record, whereas the overload below takes a key chosen
     * by the caller and returns nothing.
     */
    public IObjectPK addnew(InvoiceWarningInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, InvoiceWarningInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceWarningInfo model) throws BOSException, EASBizException;
    public void updatePartial(InvoiceWarningInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update, so EASBizException never has to be handled for
     * this call.
     */
    public void updateBigObject(IObjectPK pk, InvoiceWarningInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The parameter named oql is actually a FilterInfo, combined with a sort list.
     */
    public IObjectPK[] getPKList(FilterInfo oql, SorterItemCollection sortList) throws BOSException, EASBizException;
    /**
     * All three collection getters declare only BOSException.
     */
    public InvoiceWarningCollection getInvoiceWarningCollection() throws BOSException;
    public InvoiceWarningCollection getInvoiceWarningCollection(EntityViewInfo view) throws BOSException;
    public InvoiceWarningCollection getInvoiceWarningCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filterInf) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
	public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
