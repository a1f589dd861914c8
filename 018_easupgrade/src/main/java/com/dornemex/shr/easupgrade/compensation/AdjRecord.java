/*
 * Client-side handle for the AdjRecord business object. Each public method gets the controller
 * from getBizController, passes this handle's current Context as the first argument, and returns
 * the controller's result unchanged. A RemoteException from the controller is rethrown as
 * EJBRemoteException, so callers never catch RemoteException themselves. EASBizException passes
 * through untouched. The class keeps no state beyond what CoreBase holds.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.shr.easupgrade.compensation.app.AdjRecordController;
import java.rmi.RemoteException;

public class AdjRecord extends com.dornemex.eas.framework.CoreBase implements IAdjRecord
{
    public AdjRecord()
    {
        super();
        // Both constructors register IAdjRecord against this instance, so an object built with or
        // without a Context exposes the same interface.
        registerInterface(IAdjRecord.class, this);
    }
    public AdjRecord(Context ctx)
    {
        super(ctx);
        registerInterface(IAdjRecord.class, this);
    }
    public BOSObjectType getType()
    {
        // This type key must stay equal to the one in AdjRecordFactory and
        // AdjRecordInfo.getBOSType, because all three name the same business type.
        return new BOSObjectType("5D2A6B22");
    }
    private AdjRecordController getController() throws BOSException
    {
        // The cast assumes the base class hands back an AdjRecordController; any other controller
        // type fails here with ClassCastException before a remote call is made.
        return (AdjRecordController) getBizController();
    }
    public AdjRecordCollection getAdjRecordCollection() throws BOSException
    {
        try {
            return getController().getAdjRecordCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AdjRecordCollection getAdjRecordCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getAdjRecordCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL string reaches the controller exactly as given, with no parsing or checking in this
     * class.
     */
    public AdjRecordCollection getAdjRecordCollection(String oql) throws BOSException
    {
        try {
            return getController().getAdjRecordCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The primary key is passed through as is; a missing record is reported only by whatever the
     * controller throws or returns.
     */
    public AdjRecordInfo getAdjRecordInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getAdjRecordInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AdjRecordInfo getAdjRecordInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getAdjRecordInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
