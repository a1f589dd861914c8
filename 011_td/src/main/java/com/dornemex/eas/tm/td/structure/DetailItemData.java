/*
 * Read-only delegate for detail item data. It registers itself as the IDetailItemData
 * implementation and casts the controller from the inherited getBizController. It then hands every
 * query to that controller along with getContext(). Single records can be fetched by primary key,
 * by key plus a selector that limits the loaded fields, or by an OQL string. Collections can be
 * fetched unfiltered, by EntityViewInfo, or by OQL. Every method has the same shape: a
 * RemoteException from the controller is rewrapped as EJBRemoteException, so callers see only what
 * the interface declares.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.structure.app.DetailItemDataController;
import java.rmi.RemoteException;

public class DetailItemData extends DataBase implements IDetailItemData
{
    public DetailItemData()
    {
        super();
        // Registration comes after super() in both constructors, so the DataBase part is built
        // before this object is bound to IDetailItemData.
        registerInterface(IDetailItemData.class, this);
    }
    public DetailItemData(Context ctx)
    {
        super(ctx);
        registerInterface(IDetailItemData.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built from the same fixed key on every call.
        return new BOSObjectType("C19CCA04");
    }
    private DetailItemDataController getController() throws BOSException
    {
        // The cast throws ClassCastException if the framework supplies a controller of another
        // type. Any BOSException from getBizController propagates unchanged.
        return (DetailItemDataController)getBizController();
    }
    public DetailItemDataInfo getDetailItemDataInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDetailItemDataInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DetailItemDataInfo getDetailItemDataInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getDetailItemDataInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DetailItemDataInfo getDetailItemDataInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getDetailItemDataInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DetailItemDataCollection getDetailItemDataCollection() throws BOSException
    {
        try {
            return getController().getDetailItemDataCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DetailItemDataCollection getDetailItemDataCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDetailItemDataCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DetailItemDataCollection getDetailItemDataCollection(String oql) throws BOSException
    {
        try {
            return getController().getDetailItemDataCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
