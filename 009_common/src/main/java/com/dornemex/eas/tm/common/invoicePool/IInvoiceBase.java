/*
 * Declares the shared contract for invoice records typed as InvoiceBaseInfo, extending IBillBase.
 * IFinancialInvoice and IMachineInvoice extend it and redeclare the standard operations with their
 * own Info and Collection types. Besides single-record access by IObjectPK, FilterInfo or oql, it
 * adds four batch or setup operations whose inputs and results are passed as raw Maps, a generic
 * IObjectValue, or collections of bills. The Map-based signatures mean key names and value types
 * are settled between caller and implementation, not by this interface.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.app.BillBaseController;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;

import com.dornemex.eas.framework.IBillBase;

public interface IInvoiceBase extends IBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceBaseInfo getInvoiceBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceBaseInfo getInvoiceBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceBaseInfo getInvoiceBaseInfo(String oql) throws BOSException, EASBizException;
    /**
     * Accepts the base InvoiceBaseInfo, so any subtype model can be passed through this overload.
     */
    public IObjectPK addnew(InvoiceBaseInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, InvoiceBaseInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceBaseInfo model) throws BOSException, EASBizException;
    public void updatePartial(InvoiceBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, InvoiceBaseInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public InvoiceBaseCollection getInvoiceBaseCollection() throws BOSException;
    public InvoiceBaseCollection getInvoiceBaseCollection(EntityViewInfo view) throws BOSException;
    public InvoiceBaseCollection getInvoiceBaseCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Inserts a whole InvoiceBaseCollection in one call and returns a raw Map rather than an
     * IObjectPK array, so the meaning of its entries comes from the implementation.
     */
    public Map batchAddNew(InvoiceBaseCollection invoices) throws BOSException, EASBizException;
    /**
     * Takes an oql string, a month given as a String and a parameter Map, and returns a raw Map;
     * the month format is not constrained by this signature.
     */
    public Map getInitData(String oql, String month, Map paramMap) throws BOSException, EASBizException;
    /**
     * Returns the generic IObjectValue, not InvoiceBaseInfo, so callers cast the result to the
     * concrete type they expect.
     */
    public IObjectValue createNewData(String oql, Map paramMap) throws BOSException, EASBizException;
    /**
     * Receives source bill keys and the matching source bill objects side by side, plus a
     * BOTBillOperStateEnum and a BOTRelationCollection; it returns void, so failure is reported
     * only through BOSException or EASBizException.
     */
    public void batchReverseSave(IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum operState, BOTRelationCollection relationInfos) throws BOSException, EASBizException;
}
