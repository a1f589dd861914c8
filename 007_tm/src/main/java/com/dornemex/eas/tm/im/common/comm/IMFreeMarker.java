/*
 * Gives callers create, read, update, delete and query access to IMFreeMarkerInfo records through
 * IIMFreeMarker, forwarding every call to an IMFreeMarkerController. Each public method casts the
 * inherited business controller, prepends getContext() to the caller's arguments, and returns the
 * controller's result without change. A RemoteException is rethrown inside an EJBRemoteException,
 * while BOSException and EASBizException are left to propagate. It extends DataBase directly and
 * reports its own object type through getType.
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
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.comm.app.IMFreeMarkerController;

/**
 * No fields are declared, so calls share nothing but the DataBase superclass state.
 */
public class IMFreeMarker extends DataBase implements IIMFreeMarker
{
    /**
     * Registers this instance against IIMFreeMarker after the superclass is built.
     */
    public IMFreeMarker()
    {
        super();
        registerInterface(IIMFreeMarker.class, this);
    }
    /**
     * The Context goes to DataBase first; getContext() later hands it to every controller call.
     */
    public IMFreeMarker(Context ctx)
    {
        super(ctx);
        registerInterface(IIMFreeMarker.class, this);
    }
    /**
     * A fresh BOSObjectType from a fixed string on each call; callers receive a new object each
     * time.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("6DE346B0");
    }
    /**
     * Casts on every call; a controller of another type makes the cast fail with
     * ClassCastException, which is not handled here.
     */
    private IMFreeMarkerController getController() throws BOSException
    {
        return (IMFreeMarkerController)getBizController();
    }
    /**
     * The exists overloads test for a record by key, by FilterInfo or by OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Each method wraps only RemoteException; everything else thrown by the controller
            // passes through.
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
    public IMFreeMarkerInfo getIMFreeMarkerInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIMFreeMarkerInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards the selector unchanged with the key.
     */
    public IMFreeMarkerInfo getIMFreeMarkerInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getIMFreeMarkerInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IMFreeMarkerInfo getIMFreeMarkerInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getIMFreeMarkerInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller assigns the key and this method returns it; the two-argument form uses the
     * caller's key instead.
     */
    public IObjectPK addnew(IMFreeMarkerInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, IMFreeMarkerInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Key and model go to the controller as separate arguments.
     */
    public void update(IObjectPK pk, IMFreeMarkerInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends only the model and selector, with no separate key.
     */
    public void updatePartial(IMFreeMarkerInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, so unlike update this cannot raise a checked EASBizException.
     */
    public void updateBigObject(IObjectPK pk, IMFreeMarkerInfo model) throws BOSException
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
     * Returns all keys; the overloads below filter by OQL string, or by filter ordered by the
     * sorter.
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
     * The collection getters declare only BOSException.
     */
    public IMFreeMarkerCollection getIMFreeMarkerCollection() throws BOSException
    {
        try {
            return getController().getIMFreeMarkerCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IMFreeMarkerCollection getIMFreeMarkerCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getIMFreeMarkerCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IMFreeMarkerCollection getIMFreeMarkerCollection(String oql) throws BOSException
    {
        try {
            return getController().getIMFreeMarkerCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter and OQL deletes return the keys the controller gives back, while key and key-array
     * deletes return void.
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
     * Passes the full array to the controller in one call.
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
