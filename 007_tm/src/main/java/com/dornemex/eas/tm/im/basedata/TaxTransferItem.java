/*
 * Gives create, read, update and delete access to TaxTransferItem data by forwarding every call to
 * a TaxTransferItemController. Each method gets the controller through getController, adds the
 * Context from the DataBase parent as the first argument, and returns the controller's result
 * unchanged. No argument is checked or changed here, so null keys, empty filters and bad OQL are
 * handled, or rejected, by the controller. Every RemoteException is rethrown as
 * EJBRemoteException. There are no fields, so calls share no state apart from that Context.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.basedata.app.TaxTransferItemController;

/**
 * Both constructors let DataBase finish first and then register this instance under
 * ITaxTransferItem.
 */
public class TaxTransferItem extends DataBase implements ITaxTransferItem
{
    public TaxTransferItem()
    {
        super();
        registerInterface(ITaxTransferItem.class, this);
    }
    /**
     * Hands ctx to DataBase; the methods read it back through getContext() on every call instead
     * of keeping a copy.
     */
    public TaxTransferItem(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxTransferItem.class, this);
    }
    /**
     * Returns a newly built BOSObjectType from a fixed code, so callers never share an instance.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("4BA65DA3");
    }
    /**
     * The cast throws ClassCastException if getBizController() returns another controller type,
     * and that exception reaches the caller unwrapped.
     */
    private TaxTransferItemController getController() throws BOSException
    {
        return (TaxTransferItemController)getBizController();
    }
    /**
     * The exists overloads take a pk, a FilterInfo or OQL text, and each forwards it unchanged and
     * returns the controller's boolean.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Wrapping keeps RemoteException out of every signature in this class; the original is
            // handed to the EJBRemoteException constructor.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-record lookups take a pk, a pk with a selector, or an OQL string, and each passes its
     * arguments straight through.
     */
    public TaxTransferItemInfo getTaxTransferItemInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransferItemInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector goes to the controller with pk, unchanged.
     */
    public TaxTransferItemInfo getTaxTransferItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransferItemInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * OQL text is passed through without parsing.
     */
    public TaxTransferItemInfo getTaxTransferItemInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransferItemInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key of the new record comes from the controller; this method neither builds nor checks
     * it.
     */
    public IObjectPK addnew(TaxTransferItemInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller supplies the key, so nothing is returned.
     */
    public void addnew(IObjectPK pk, TaxTransferItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends pk and model as a pair; nothing here checks that they refer to the same record.
     */
    public void update(IObjectPK pk, TaxTransferItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no key, so the controller must locate the record from model; the selector goes along
     * with it unchanged.
     */
    public void updatePartial(TaxTransferItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so EASBizException never comes out of this update.
     */
    public void updateBigObject(IObjectPK pk, TaxTransferItemInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Removes one record by pk; the other delete forms take a filter, OQL text or an array of
     * keys.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns keys only; the overloads narrow the result by OQL, or by a filter ordered by sorter.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Neither filter nor sorter is checked for null before forwarding.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection reads declare only BOSException and return the controller's collection unchanged.
     */
    public TaxTransferItemCollection getTaxTransferItemCollection() throws BOSException
    {
        try {
            return getController().getTaxTransferItemCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Whatever filter, selector or sort the view carries is applied by the controller.
     */
    public TaxTransferItemCollection getTaxTransferItemCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxTransferItemCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection lookup by OQL, forwarded as is.
     */
    public TaxTransferItemCollection getTaxTransferItemCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxTransferItemCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the keys the controller reports for the records removed through filter.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same as the filter form, but the records are chosen by OQL text.
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes every key in arrayPK; the array's length and contents are not checked here.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
