/*
 * Client-side delegate for scheme migration records: each read method fetches the business
 * controller, passes this object's context along with the caller's argument, and returns the
 * controller's result unchanged. A RemoteException from the controller is rethrown as
 * EJBRemoteException, so callers never see it in its raw form.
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
import com.dornemex.shr.easupgrade.compensation.app.SchemeRecordController;
import java.rmi.RemoteException;

public class SchemeRecord extends com.dornemex.eas.framework.CoreBase implements ISchemeRecord
{
    public SchemeRecord()
    {
        super();
        // Both constructors register this object under ISchemeRecord; one leaves the context to
        // the superclass default, the other takes it from the caller.
        registerInterface(ISchemeRecord.class, this);
    }
    public SchemeRecord(Context ctx)
    {
        super(ctx);
        registerInterface(ISchemeRecord.class, this);
    }
    public BOSObjectType getType()
    {
        // Matches the type string used by SchemeRecordFactory and SchemeRecordInfo for this record
        // type.
        return new BOSObjectType("5D2A6B21");
    }
    private SchemeRecordController getController() throws BOSException
    {
        // The cast assumes the controller behind this type implements SchemeRecordController; if
        // it does not, a ClassCastException is thrown here, before any lookup runs.
        return (SchemeRecordController) getBizController();
    }
    public SchemeRecordCollection getSchemeRecordCollection() throws BOSException
    {
        try {
            return getController().getSchemeRecordCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SchemeRecordCollection getSchemeRecordCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getSchemeRecordCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SchemeRecordCollection getSchemeRecordCollection(String oql) throws BOSException
    {
        try {
            return getController().getSchemeRecordCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SchemeRecordInfo getSchemeRecordInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getSchemeRecordInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SchemeRecordInfo getSchemeRecordInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Every delegate passes getContext() first, so the controller always works in this
            // object's context, never in one chosen per call by the caller.
            return getController().getSchemeRecordInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
