/*
 * Client-side business object for IncomeTaxNEntry records, built on CoreBillEntryBase. Each public
 * method casts the registered business controller and forwards the object's context plus the
 * caller's pk, selector, view or OQL. It returns the controller's IncomeTaxNEntryInfo or
 * IncomeTaxNEntryCollection unchanged. A RemoteException is rewrapped as EJBRemoteException.
 * IncomeTaxNEntryFactory builds objects from the same type string that getType returns.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.IncomeTaxNEntryController;

import java.rmi.RemoteException;

public class IncomeTaxNEntry extends CoreBillEntryBase implements IIncomeTaxNEntry
{
    /**
     * Registration under IIncomeTaxNEntry happens in both constructors after super, so the
     * interface is bound whichever way the object is created.
     */
    public IncomeTaxNEntry()
    {
        super();
        registerInterface(IIncomeTaxNEntry.class, this);
    }
    public IncomeTaxNEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IIncomeTaxNEntry.class, this);
    }
    /**
     * The fixed type string must match the one used by IncomeTaxNEntryFactory; changing only one
     * of them separates the factory from this class.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("1B9B52D2");
    }
    /**
     * A controller of any other class makes each query below fail with ClassCastException before a
     * remote call is made.
     */
    private IncomeTaxNEntryController getController() throws BOSException
    {
        return (IncomeTaxNEntryController)getBizController();
    }
    /**
     *获得IncomeTaxNEntryInfo
     */
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        // Wrapping RemoteException keeps the remote failure from reaching callers as a
        // RemoteException, which these methods do not declare; EASBizException passes through
        // unchanged.
        try {
            return getController().getIncomeTaxNEntryInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IncomeTaxNEntryInfo
     */
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        // selector only travels with pk to the controller, which decides which properties are
        // filled.
        try {
            return getController().getIncomeTaxNEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IncomeTaxNEntryInfo
     */
    public IncomeTaxNEntryInfo getIncomeTaxNEntryInfo(String oql) throws BOSException, EASBizException
    {
        // The OQL string is not parsed or checked here.
        try {
            return getController().getIncomeTaxNEntryInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IncomeTaxNEntryInfo集合
     */
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection() throws BOSException
    {
        // No filter is supplied at this layer, so the result is whatever the controller returns
        // for the context alone.
        try {
            return getController().getIncomeTaxNEntryCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IncomeTaxNEntryInfo集合
     */
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection(EntityViewInfo viewInfo) throws BOSException
    {
        // A null viewInfo is forwarded as is; its meaning depends on the controller.
        try {
            return getController().getIncomeTaxNEntryCollection(getContext(), viewInfo);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IncomeTaxNEntryInfo集合
     */
    public IncomeTaxNEntryCollection getIncomeTaxNEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getIncomeTaxNEntryCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
