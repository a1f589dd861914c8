/*
 * Client-side handle for the CalSchemeMappingHis business object, built on DataBase. Each public
 * method gets the CalSchemeMappingHisController from getBizController, calls it with this handle's
 * Context first, and returns its result unchanged. Lookups go by view, by OQL or by primary key,
 * and one extra call takes a raw Map and returns a raw List. RemoteException is rethrown as
 * EJBRemoteException, and EASBizException is left as it is.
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
import com.dornemex.shr.easupgrade.compensation.app.CalSchemeMappingHisController;
import java.rmi.RemoteException;

public class CalSchemeMappingHis extends com.dornemex.eas.framework.DataBase implements ICalSchemeMappingHis
{
    public CalSchemeMappingHis()
    {
        super();
        registerInterface(ICalSchemeMappingHis.class, this);
    }
    public CalSchemeMappingHis(Context ctx)
    {
        super(ctx);
        // Both constructors register ICalSchemeMappingHis, so the interface is available whichever
        // way the object is built.
        registerInterface(ICalSchemeMappingHis.class, this);
    }
    public BOSObjectType getType()
    {
        // This type key is repeated in CalSchemeMappingHisFactory and
        // CalSchemeMappingHisInfo.getBOSType and must stay identical in all three.
        return new BOSObjectType("5D2A6B1E");
    }
    private CalSchemeMappingHisController getController() throws BOSException
    {
        // The cast assumes the base class supplies a CalSchemeMappingHisController; otherwise a
        // ClassCastException is thrown before the remote call.
        return (CalSchemeMappingHisController) getBizController();
    }
    public CalSchemeMappingHisCollection getCalSchemeMappingHisCollection() throws BOSException
    {
        try {
            // Without a view or OQL, the controller alone decides the result set.
            return getController().getCalSchemeMappingHisCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalSchemeMappingHisCollection getCalSchemeMappingHisCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCalSchemeMappingHisCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalSchemeMappingHisCollection getCalSchemeMappingHisCollection(String oql) throws BOSException
    {
        try {
            // The OQL string is forwarded verbatim, with no checks in this class.
            return getController().getCalSchemeMappingHisCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalSchemeMappingHisInfo getCalSchemeMappingHisInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Only RemoteException is wrapped here; an EASBizException from the controller reaches
            // the caller as thrown.
            return getController().getCalSchemeMappingHisInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalSchemeMappingHisInfo getCalSchemeMappingHisInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCalSchemeMappingHisInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public java.util.List getLatestHisName(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            // The Map goes to the controller unchanged, and the raw List it returns is passed back
            // as is, so its element type is not fixed by this signature.
            return getController().getLatestHisName(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
