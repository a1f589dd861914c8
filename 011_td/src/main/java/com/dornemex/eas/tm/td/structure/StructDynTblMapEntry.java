/*
 * Read-only delegate for StructDynTblMapEntry records, extending CoreBase. Both constructors
 * register the object under IStructDynTblMapEntry. Each read obtains
 * StructDynTblMapEntryController via getBizController and hands it the arguments plus
 * getContext(). One entry can be fetched by primary key, by key with a SelectorItemCollection, or
 * by OQL text. Collections can be fetched unfiltered, by EntityViewInfo, or by OQL. Controller
 * results are returned unchanged; a RemoteException is wrapped as EJBRemoteException in every
 * method, while BOSException and EASBizException are not caught.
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
import com.dornemex.eas.tm.td.structure.app.StructDynTblMapEntryController;
import java.rmi.RemoteException;

public class StructDynTblMapEntry extends CoreBase implements IStructDynTblMapEntry
{
    public StructDynTblMapEntry()
    {
        super();
        // The interface is registered after super() completes, in the no-argument constructor and
        // in the Context one alike.
        registerInterface(IStructDynTblMapEntry.class, this);
    }
    public StructDynTblMapEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IStructDynTblMapEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // A fresh BOSObjectType is created from the same fixed key on every call.
        return new BOSObjectType("6D7FCE06");
    }
    private StructDynTblMapEntryController getController() throws BOSException
    {
        // This cast throws ClassCastException if the framework hands back some other controller
        // class. BOSException from getBizController is not caught.
        return (StructDynTblMapEntryController)getBizController();
    }
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getStructDynTblMapEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getStructDynTblMapEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getStructDynTblMapEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection() throws BOSException
    {
        try {
            return getController().getStructDynTblMapEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getStructDynTblMapEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getStructDynTblMapEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
