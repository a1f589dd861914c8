/*
 * Client-side business object for the IncomeTaxN bill. Each public query method casts the
 * registered business controller, forwards its own arguments with the object's context, and
 * returns the controller's IncomeTaxNInfo or IncomeTaxNCollection unchanged. A RemoteException
 * from the controller is rethrown as EJBRemoteException. BOSException and EASBizException pass
 * through as thrown. IncomeTaxNFactory requests objects by the same type string that getType
 * returns.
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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.IncomeTaxNController;

import java.rmi.RemoteException;

public class IncomeTaxN extends CoreBillBase implements IIncomeTaxN
{
    /**
     * Both constructors register this instance under IIncomeTaxN once the superclass is built; the
     * Context variant hands ctx to the superclass first.
     */
    public IncomeTaxN()
    {
        super();
        registerInterface(IIncomeTaxN.class, this);
    }
    public IncomeTaxN(Context ctx)
    {
        super(ctx);
        registerInterface(IIncomeTaxN.class, this);
    }
    /**
     * A new BOSObjectType is built from a fixed string on each call. The string must stay equal to
     * the one in IncomeTaxNFactory, or the two will name different types.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("55EA3580");
    }
    /**
     * If the registered controller is not an IncomeTaxNController, every query below fails with
     * ClassCastException rather than BOSException.
     */
    private IncomeTaxNController getController() throws BOSException
    {
        return (IncomeTaxNController)getBizController();
    }
    /**
     *获得IncomeTaxNInfo集合
     */
    public IncomeTaxNCollection getIncomeTaxNCollection() throws BOSException
    {
        // This overload adds no view or OQL filter of its own, so what gets selected is left to
        // the controller.
        try {
            return getController().getIncomeTaxNCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IncomeTaxNInfo集合
     */
    public IncomeTaxNCollection getIncomeTaxNCollection(EntityViewInfo viewInfo) throws BOSException
    {
        // viewInfo is forwarded as given with no null check, so the controller decides what a null
        // view means.
        try {
            return getController().getIncomeTaxNCollection(getContext(), viewInfo);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IncomeTaxNInfo集合
     */
    public IncomeTaxNCollection getIncomeTaxNCollection(String oql) throws BOSException
    {
        try {
            // The OQL text is passed through untouched; any validation has to happen before this
            // call or inside the controller.
            return getController().getIncomeTaxNCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IncomeTaxNInfo
     */
    public IncomeTaxNInfo getIncomeTaxNInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Only RemoteException is caught, so business errors reach the caller as the
            // controller threw them.
            return getController().getIncomeTaxNInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IncomeTaxNInfo
     */
    public IncomeTaxNInfo getIncomeTaxNInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // selector is forwarded next to pk without inspection and controls which properties
            // the controller returns.
            return getController().getIncomeTaxNInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IncomeTaxNInfo
     */
    public IncomeTaxNInfo getIncomeTaxNInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeTaxNInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
