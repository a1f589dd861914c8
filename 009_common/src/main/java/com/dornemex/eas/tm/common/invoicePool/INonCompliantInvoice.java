/*
 * Declares the contract for NonCompliantInvoiceInfo records, extending IObjectBase. Besides the
 * standard access by IObjectPK, FilterInfo or oql, it pairs two handlers in single and batch form:
 * the batch form takes one parameter Map and returns a Map, while the single form takes a key plus
 * a parameter Map and returns void. The nC pair and the repeal pair each follow this pattern.
 * Results and settings travel in raw Maps, so their keys are agreed with the implementation, not
 * fixed here.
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
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo;

import com.dornemex.eas.framework.IObjectBase;

/**
 * Implementers must provide both the IObjectBase operations and the typed and handler methods
 * declared below.
 */
public interface INonCompliantInvoice extends IObjectBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException;
    public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the new record's key; the next overload instead receives the key from the caller and
     * returns void.
     */
    public IObjectPK addnew(NonCompliantInvoiceInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, NonCompliantInvoiceInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, NonCompliantInvoiceInfo model) throws BOSException, EASBizException;
    /**
     * With no key argument, the model must identify the record, and the selector limits the fields
     * written.
     */
    public void updatePartial(NonCompliantInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, NonCompliantInvoiceInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortColl) throws BOSException, EASBizException;
    public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection() throws BOSException;
    public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection(EntityViewInfo view) throws BOSException;
    public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * The batch handler takes only a parameter Map, so which records it covers has to be carried
     * inside nCParams, and it returns a Map.
     */
    public Map batchNCHandler(Map nCParams) throws BOSException, EASBizException;
    /**
     * Like batchNCHandler, this takes and returns raw Maps, so the records to repeal have to be
     * named inside repealParams.
     */
    public Map batchRepealHandler(Map repealParams) throws BOSException, EASBizException;
    /**
     * Works on the one record identified by pk with the same kind of parameter Map as the batch
     * form, and returns void, so outcomes surface only as exceptions.
     */
    public void nonCompliantInvoiceHandler(IObjectPK pk, Map nCParams) throws BOSException, EASBizException;
    /**
     * Single-record counterpart of batchRepealHandler: pk selects the record, repealParams carries
     * the settings, and nothing is returned.
     */
    public void repealHandler(IObjectPK pk, Map repealParams) throws BOSException, EASBizException;
}
