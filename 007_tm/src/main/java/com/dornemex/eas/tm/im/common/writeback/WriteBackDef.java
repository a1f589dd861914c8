/*
 * Forwards each IWriteBackDef operation to WriteBackDefController. Each method looks up the
 * controller, calls it with the context held by CoreBase as the first argument followed by the
 * caller's arguments, and returns the result as given. At every call a RemoteException is turned
 * into EJBRemoteException, so callers never see it. Business and BOS exceptions from the
 * controller propagate as declared. The class holds no fields of its own, so any state lives in
 * the context and the controller.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import org.apache.log4j.Logger;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.writeback.app.WriteBackDefController;

public class WriteBackDef extends CoreBase implements IWriteBackDef
{
    /**
     * The no-argument form leaves the context to CoreBase; the Context form hands it over
     * explicitly. Both register this object as IWriteBackDef.
     */
    public WriteBackDef()
    {
        super();
        registerInterface(IWriteBackDef.class, this);
    }
    public WriteBackDef(Context ctx)
    {
        super(ctx);
        registerInterface(IWriteBackDef.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built from the same fixed literal on every call, so callers
        // comparing types should compare codes, not object identity.
        return new BOSObjectType("F206FA3D");
    }
    private WriteBackDefController getController() throws BOSException
    {
        // Fetched on each call rather than cached, so every method uses whatever controller
        // getBizController provides at that moment; a controller of another class makes the cast
        // throw.
        return (WriteBackDefController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // Existence checks by key, by filter or by oql string all return the controller's boolean
        // unchanged.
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
    public WriteBackDefInfo getWriteBackDefInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        // Single-record reads: by key, by key with a selector, or by oql string.
        try {
            return getController().getWriteBackDefInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public WriteBackDefInfo getWriteBackDefInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getWriteBackDefInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public WriteBackDefInfo getWriteBackDefInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getWriteBackDefInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(WriteBackDefInfo model) throws BOSException, EASBizException
    {
        // Two ways to add: let the controller return the key, or pass a key in and get nothing
        // back.
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, WriteBackDefInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, WriteBackDefInfo model) throws BOSException, EASBizException
    {
        try {
            // Full update under the given key; updatePartial instead sends only the model and a
            // selector.
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(WriteBackDefInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, WriteBackDefInfo model) throws BOSException
    {
        // Declares no EASBizException, unlike the other write methods here.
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
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Key listings come back as the controller's arrays, with no filtering or sorting done
            // here.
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
    public WriteBackDefCollection getWriteBackDefCollection() throws BOSException
    {
        try {
            // Collection reads take nothing, an EntityViewInfo, or an oql string, and declare only
            // BOSException.
            return getController().getWriteBackDefCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public WriteBackDefCollection getWriteBackDefCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getWriteBackDefCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public WriteBackDefCollection getWriteBackDefCollection(String oql) throws BOSException
    {
        try {
            return getController().getWriteBackDefCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Filter and oql deletes return a key array from the controller; the array-of-keys
            // form below returns nothing.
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // All keys go to the controller in one call.
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
