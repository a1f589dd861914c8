/*
 * Gives callers create, read, update, delete and query access to CommunicationSetInfo records
 * through ICommunicationSet, forwarding every call to a CommunicationSetController. Each public
 * method casts the inherited business controller, passes getContext() followed by the caller's
 * arguments, and returns the controller's result unchanged. A RemoteException is rethrown wrapped
 * in an EJBRemoteException, while BOSException and EASBizException propagate untouched. Unlike the
 * entry-style classes it extends DataBase directly and supplies its own object type through
 * getType.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.util.ResourceBase;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.comm.app.CommunicationSetController;

/**
 * Declares no fields, so apart from the superclass state each call stands alone.
 */
public class CommunicationSet extends DataBase implements ICommunicationSet
{
    /**
     * Registers this instance against ICommunicationSet once the DataBase superclass is
     * constructed.
     */
    public CommunicationSet()
    {
        super();
        registerInterface(ICommunicationSet.class, this);
    }
    /**
     * Hands the Context to DataBase before registering, as the no-argument constructor does
     * without one.
     */
    public CommunicationSet(Context ctx)
    {
        super(ctx);
        registerInterface(ICommunicationSet.class, this);
    }
    /**
     * Builds a new BOSObjectType from the same fixed string on every call, so separate calls never
     * return the same object.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("A32A4672");
    }
    /**
     * The cast is repeated for each call; any other controller type causes a ClassCastException
     * that no caller catches.
     */
    private CommunicationSetController getController() throws BOSException
    {
        return (CommunicationSetController)getBizController();
    }
    /**
     * The exists overloads ask the controller whether a record matches a key, a FilterInfo or an
     * OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Only RemoteException is caught and wrapped; this pattern repeats in every method
            // below.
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
    public CommunicationSetInfo getCommunicationSetInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCommunicationSetInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is forwarded unchanged together with the key.
     */
    public CommunicationSetInfo getCommunicationSetInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCommunicationSetInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CommunicationSetInfo getCommunicationSetInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCommunicationSetInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller assigns; the overload below takes the key from the caller and
     * returns nothing.
     */
    public IObjectPK addnew(CommunicationSetInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, CommunicationSetInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Key and model are forwarded as separate arguments.
     */
    public void update(IObjectPK pk, CommunicationSetInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No key is passed; the controller receives only the model and the selector.
     */
    public void updatePartial(CommunicationSetInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so no checked EASBizException comes out of it, unlike update.
     */
    public void updateBigObject(IObjectPK pk, CommunicationSetInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns every key; the next two overloads narrow the result by OQL string, or by filter with
     * the sorter's ordering.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * These collection getters declare only BOSException.
     */
    public CommunicationSetCollection getCommunicationSetCollection() throws BOSException
    {
        try {
            return getController().getCommunicationSetCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CommunicationSetCollection getCommunicationSetCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCommunicationSetCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CommunicationSetCollection getCommunicationSetCollection(String oql) throws BOSException
    {
        try {
            return getController().getCommunicationSetCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes by filter or OQL return the key array the controller reports; deletes by key or key
     * array return void.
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
    /**
     * The whole array goes to the controller in a single call.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
