/*
 * Business object for UpdateSchemaInfo records, built on DataBase, that forwards every call to
 * UpdateSchemaController with this object's context as the first argument. It offers the usual
 * reads: one record by primary key, key plus selector, or OQL, and a collection unfiltered, by
 * EntityViewInfo, or by OQL. It also passes through three operations: caclSchema by primary key,
 * autoAddNewKpiValue by an ID string, and createOrUpdateKPI with a whole UpdateSchemaInfo. Results
 * come back unchanged, and a RemoteException is always rewrapped as EJBRemoteException.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.UpdateSchemaController;
import java.rmi.RemoteException;

public class UpdateSchema extends DataBase implements IUpdateSchema
{
    public UpdateSchema()
    {
        super();
        registerInterface(IUpdateSchema.class, this);
    }
    public UpdateSchema(Context ctx)
    {
        super(ctx);
        // Both constructors register this instance as the IUpdateSchema implementation once
        // DataBase has been constructed.
        registerInterface(IUpdateSchema.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("D0F6A88A");
    }
    private UpdateSchemaController getController() throws BOSException
    {
        // Throws ClassCastException if the bound controller is not an UpdateSchemaController,
        // before the controller is used.
        return (UpdateSchemaController)getBizController();
    }
    public UpdateSchemaInfo getUpdateSchemaInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getUpdateSchemaInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // The controller declares the checked RemoteException, and this wrapping keeps it out
            // of this class's signatures.
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaInfo getUpdateSchemaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getUpdateSchemaInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaInfo getUpdateSchemaInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getUpdateSchemaInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaCollection getUpdateSchemaCollection() throws BOSException
    {
        try {
            return getController().getUpdateSchemaCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaCollection getUpdateSchemaCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getUpdateSchemaCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaCollection getUpdateSchemaCollection(String oql) throws BOSException
    {
        try {
            return getController().getUpdateSchemaCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing, so the caller learns of a failure only through BOSException,
     * EASBizException or the wrapped remote error.
     */
    public void caclSchema(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().caclSchema(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The ID arrives as a plain string and is forwarded as is, and this method neither checks nor
     * converts it.
     */
    public void autoAddNewKpiValue(String updateSchemaID) throws BOSException, EASBizException
    {
        try {
            getController().autoAddNewKpiValue(getContext(), updateSchemaID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The boolean is the controller's answer passed straight back, and this class gives it no
     * meaning of its own.
     */
    public boolean createOrUpdateKPI(UpdateSchemaInfo us) throws BOSException, EASBizException
    {
        try {
            return getController().createOrUpdateKPI(getContext(), us);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
