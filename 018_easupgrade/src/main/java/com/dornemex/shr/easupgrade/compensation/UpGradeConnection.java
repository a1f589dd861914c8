/*
 * Client-side delegate for source database connection records: each read gets the business
 * controller, passes this object's context together with the caller's filter or key, and returns
 * what the controller yields. Any RemoteException is rethrown as EJBRemoteException, so remote
 * failures reach the caller in that form alone.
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
import com.dornemex.shr.easupgrade.compensation.app.UpGradeConnectionController;
import java.rmi.RemoteException;

public class UpGradeConnection extends com.dornemex.eas.framework.DataBase implements IUpGradeConnection
{
    public UpGradeConnection()
    {
        super();
        // Registers this object under IUpGradeConnection in both constructors; only the second one
        // fixes the context, using the Context passed in.
        registerInterface(IUpGradeConnection.class, this);
    }
    public UpGradeConnection(Context ctx)
    {
        super(ctx);
        registerInterface(IUpGradeConnection.class, this);
    }
    public BOSObjectType getType()
    {
        // Same type string as UpGradeConnectionFactory and UpGradeConnectionInfo, so all three
        // refer to one record type.
        return new BOSObjectType("5D2A6B1C");
    }
    private UpGradeConnectionController getController() throws BOSException
    {
        // Throws ClassCastException if the controller behind this type is not an
        // UpGradeConnectionController.
        return (UpGradeConnectionController) getBizController();
    }
    public UpGradeConnectionCollection getUpGradeConnectionCollection() throws BOSException
    {
        try {
            return getController().getUpGradeConnectionCollection(getContext());
        }
        catch (RemoteException err) {
            // Only RemoteException is wrapped; BOSException raised by the controller passes
            // through unchanged.
            throw new EJBRemoteException(err);
        }
    }
    public UpGradeConnectionCollection getUpGradeConnectionCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getUpGradeConnectionCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpGradeConnectionCollection getUpGradeConnectionCollection(String oql) throws BOSException
    {
        try {
            return getController().getUpGradeConnectionCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpGradeConnectionInfo getUpGradeConnectionInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The key lookup also declares EASBizException, which the collection reads do not.
            return getController().getUpGradeConnectionInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpGradeConnectionInfo getUpGradeConnectionInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getUpGradeConnectionInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
