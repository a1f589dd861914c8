/*
 * Client-side business object for tax transfer bills. Each public method puts the current context
 * in front of its arguments, forwards them to the TaxTransferController from getBizController, and
 * returns what the controller gives back. A RemoteException is always rethrown as
 * EJBRemoteException, so callers deal with BOSException or EASBizException. Both constructors
 * register the instance under ITaxTransfer, and the one that takes a Context binds to it. Besides
 * lookups, saves, updates and deletes, it forwards audit passing, audit reversal and batch reverse
 * saving of source bills.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillBase;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.im.app.TaxTransferController;

import java.rmi.RemoteException;

public class TaxTransfer extends BillBase implements ITaxTransfer
{
    public TaxTransfer()
    {
        super();
        registerInterface(ITaxTransfer.class, this);
    }
    public TaxTransfer(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxTransfer.class, this);
    }
    public BOSObjectType getType()
    {
        // Type code for tax transfer bills, different from the tax separation codes.
        return new BOSObjectType("573282EF");
    }
    private TaxTransferController getController() throws BOSException
    {
        // Assumes the framework supplies a TaxTransferController; any other controller fails with
        // ClassCastException.
        return (TaxTransferController)getBizController();
    }
    /**
     * The three exists overloads check by primary key, by FilterInfo or by an OQL string. The
     * overload is chosen by static type, so a bare null argument is ambiguous and needs a cast.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Fetches one bill by key; the overloads below add a SelectorItemCollection or take an OQL
     * string instead.
     */
    public TaxTransferInfo getTaxTransferInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransferInfo(getContext(), pk);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public TaxTransferInfo getTaxTransferInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransferInfo(getContext(), pk, selector);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public TaxTransferInfo getTaxTransferInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransferInfo(getContext(), oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Returns the IObjectPK that the controller produces for the new bill.
     */
    public IObjectPK addnew(TaxTransferInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The caller supplies the key here instead of receiving one.
     */
    public void addnew(IObjectPK pk, TaxTransferInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * update takes an explicit key; updatePartial takes no key, only the model and a
     * SelectorItemCollection.
     */
    public void update(IObjectPK pk, TaxTransferInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void updatePartial(TaxTransferInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Declares only BOSException, unlike its neighbours, so callers need not handle
     * EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, TaxTransferInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Deletes by a single key and returns nothing; the filter and OQL forms further down return
     * the controller's key array.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Takes no criteria; the overloads narrow by OQL, or by a filter plus a sorter.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Like updateBigObject, the collection getters declare only BOSException.
     */
    public TaxTransferCollection getTaxTransferCollection() throws BOSException
    {
        try {
            return getController().getTaxTransferCollection(getContext());
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

    public TaxTransferCollection getTaxTransferCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxTransferCollection(getContext(), view);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public TaxTransferCollection getTaxTransferCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxTransferCollection(getContext(), oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The array form returns void, while the filter and OQL deletes return key arrays.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * passAudit and unpassAudit both forward the bill key and a CoreBaseInfo model unchanged.
     */
    public void passAudit(IObjectPK billID, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().passAudit(getContext(), billID, model);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void unpassAudit(IObjectPK billID, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().unpassAudit(getContext(), billID, model);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Sends the source bill keys, their value objects, the operation state and the relation
     * collection to the controller in one call.
     */
    public void batchReverseSave(IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum operStateEnum, BOTRelationCollection relationColl) throws BOSException, EASBizException
    {
        try {
            getController().batchReverseSave(getContext(), srcBillPKs, srcBillVOs, operStateEnum, relationColl);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
