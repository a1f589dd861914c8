/*
 * Client-side handle for the CmpItemMappingHis business object, built on DataBase. Each public
 * method takes the CmpItemMappingHisController from getBizController, calls it with this handle's
 * Context first, and returns its result unchanged. Lookups go by view, by OQL or by primary key,
 * and one further call maps a raw Map parameter to a raw List. RemoteException is converted to
 * EJBRemoteException, and EASBizException passes through.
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
import com.dornemex.shr.easupgrade.compensation.app.CmpItemMappingHisController;
import java.rmi.RemoteException;

public class CmpItemMappingHis extends com.dornemex.eas.framework.DataBase implements ICmpItemMappingHis
{
    public CmpItemMappingHis()
    {
        super();
        // Both constructors register ICmpItemMappingHis, so either way of building the object
        // exposes the interface.
        registerInterface(ICmpItemMappingHis.class, this);
    }
    public CmpItemMappingHis(Context ctx)
    {
        super(ctx);
        registerInterface(ICmpItemMappingHis.class, this);
    }
    public BOSObjectType getType()
    {
        // This type key must stay identical to the one in CmpItemMappingHisFactory and
        // CmpItemMappingHisInfo.getBOSType.
        return new BOSObjectType("5D2A6B20");
    }
    private CmpItemMappingHisController getController() throws BOSException
    {
        // The cast assumes a CmpItemMappingHisController; a different type throws
        // ClassCastException before any remote call.
        return (CmpItemMappingHisController) getBizController();
    }
    public CmpItemMappingHisCollection getCmpItemMappingHisCollection() throws BOSException
    {
        try {
            // With no view or OQL, the controller alone decides which records come back.
            return getController().getCmpItemMappingHisCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CmpItemMappingHisCollection getCmpItemMappingHisCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCmpItemMappingHisCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CmpItemMappingHisCollection getCmpItemMappingHisCollection(String oql) throws BOSException
    {
        try {
            // The OQL string is forwarded as given, with no validation in this class.
            return getController().getCmpItemMappingHisCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CmpItemMappingHisInfo getCmpItemMappingHisInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCmpItemMappingHisInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CmpItemMappingHisInfo getCmpItemMappingHisInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCmpItemMappingHisInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public java.util.List getLatestHisName(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            // The Map reaches the controller unchanged, and the raw List it returns comes back as
            // is, so its element type is not fixed by this signature.
            return getController().getLatestHisName(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
