/*
 * Client-side facade for TaxControllerMac objects built on ObjectBase. A call travels one way:
 * getController casts the business controller, the matching controller method receives this
 * object's context followed by the caller's arguments, and the result returns to the caller
 * unchanged. RemoteException is caught in every method and rethrown as EJBRemoteException, so no
 * RMI checked exception escapes. No fields are declared here, and no controller reference is held
 * between calls.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.app.TaxControllerMacController;

public class TaxControllerMac extends ObjectBase implements ITaxControllerMac
{
    /**
     * Both constructors register this instance as the ITaxControllerMac implementation once the
     * parent is built; this one passes the parent no Context.
     */
    public TaxControllerMac()
    {
        super();
        registerInterface(ITaxControllerMac.class, this);
    }
    /**
     * Same registration, with ctx going to the ObjectBase parent.
     */
    public TaxControllerMac(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxControllerMac.class, this);
    }
    /**
     * Each call creates a BOSObjectType from the same fixed identifier string.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1EB4B8F");
    }
    /**
     * Throws ClassCastException if getBizController yields anything but a
     * TaxControllerMacController, and no method here catches it.
     */
    private TaxControllerMacController getController() throws BOSException
    {
        return (TaxControllerMacController)getBizController();
    }
    /**
     * The three exists forms pick a record by key, filter or query string and pass the
     * controller's boolean straight back.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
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
     * Single-record load by key; the following overloads add a selector, passed as given, or pick
     * the record by query string.
     */
    public TaxControllerMacInfo getTaxControllerMacInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxControllerMacInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxControllerMacInfo getTaxControllerMacInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxControllerMacInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxControllerMacInfo getTaxControllerMacInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxControllerMacInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Gives back the key the controller assigns to the new record, whereas the next overload takes
     * the key from the caller and returns void.
     */
    public IObjectPK addnew(TaxControllerMacInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxControllerMacInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxControllerMacInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is sent with the model; how much of the record it covers is decided by the
     * controller.
     */
    public void updatePartial(TaxControllerMacInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Lists only BOSException in its throws clause, where update also lists EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TaxControllerMacInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes by one key; the overloads near the end delete by filter, by query, or by the pks
     * array.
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
     * Returns keys only; the overloads forward a query string, or a filter with its orderBy
     * sorter, unchanged.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection orderBy) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, orderBy);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection loaders declare BOSException alone; this form forwards no view or query.
     */
    public TaxControllerMacCollection getTaxControllerMacCollection() throws BOSException
    {
        try {
            return getController().getTaxControllerMacCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxControllerMacCollection getTaxControllerMacCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxControllerMacCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxControllerMacCollection getTaxControllerMacCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxControllerMacCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter and query deletions hand back the controller's key array, while the pks form returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
