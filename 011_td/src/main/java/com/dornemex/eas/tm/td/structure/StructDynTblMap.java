/*
 * Read-only delegate for StructDynTblMap records, built on CoreBase. The constructors bind the
 * object to IStructDynTblMap. Each lookup casts the result of getBizController to
 * StructDynTblMapController and passes the caller's arguments on with getContext(). Single records
 * can be fetched by key, by key with a selector, or by OQL; collections can be fetched with no
 * filter, by EntityViewInfo, or by OQL. No method keeps state. Each one converts a RemoteException
 * into EJBRemoteException and lets BOSException and EASBizException through untouched.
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
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.structure.app.StructDynTblMapController;
import java.rmi.RemoteException;

public class StructDynTblMap extends CoreBase implements IStructDynTblMap
{
    public StructDynTblMap()
    {
        super();
        // Binding to IStructDynTblMap follows super() in both constructors, so the CoreBase part
        // exists before registration.
        registerInterface(IStructDynTblMap.class, this);
    }
    public StructDynTblMap(Context ctx)
    {
        super(ctx);
        registerInterface(IStructDynTblMap.class, this);
    }
    public BOSObjectType getType()
    {
        // Returns a new BOSObjectType from one fixed key each time it is called.
        return new BOSObjectType("A8CA89CC");
    }
    private StructDynTblMapController getController() throws BOSException
    {
        // Fails with ClassCastException if getBizController returns a different controller class.
        // A BOSException from that lookup propagates.
        return (StructDynTblMapController)getBizController();
    }
    public StructDynTblMapInfo getStructDynTblMapInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getStructDynTblMapInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public StructDynTblMapInfo getStructDynTblMapInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getStructDynTblMapInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public StructDynTblMapInfo getStructDynTblMapInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getStructDynTblMapInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public StructDynTblMapCollection getStructDynTblMapCollection() throws BOSException
    {
        try {
            return getController().getStructDynTblMapCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public StructDynTblMapCollection getStructDynTblMapCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getStructDynTblMapCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public StructDynTblMapCollection getStructDynTblMapCollection(String oql) throws BOSException
    {
        try {
            return getController().getStructDynTblMapCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
