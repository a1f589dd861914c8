/*
 * Delegating bill object for VAT archive records built on CoreBillBase. Besides getType, its
 * public methods only fetch either a VATArchivesCollection or a single VATArchivesInfo. Each one
 * casts the inherited controller to VATArchivesController, passes the current context first and
 * forwards its arguments, turning a RemoteException into an EJBRemoteException. The class declares
 * no fields, so results come back exactly as the controller returns them.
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
import com.dornemex.eas.tm.td.cloud.app.VATArchivesController;

import java.rmi.RemoteException;

public class VATArchives extends CoreBillBase implements IVATArchives
{
    public VATArchives()
    {
        super();
        // Both constructors make this call, so registration under IVATArchives happens whichever
        // constructor is used.
        registerInterface(IVATArchives.class, this);
    }
    public VATArchives(Context ctx)
    {
        super(ctx);
        registerInterface(IVATArchives.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("B1CB0686");
    }
    private VATArchivesController getController() throws BOSException
    {
        // A controller of any other class fails this cast with ClassCastException before the
        // remote call is attempted.
        return (VATArchivesController)getBizController();
    }
    public VATArchivesCollection getVATArchivesCollection() throws BOSException
    {
        try {
            // The three collection getters forward nothing, an EntityViewInfo or an OQL string,
            // and declare only BOSException. The single-record getters below also declare
            // EASBizException.
            return getController().getVATArchivesCollection(getContext());
        }
        catch (RemoteException e) {
            // No method here declares RemoteException, so wrapping it is what lets a remote
            // failure propagate. Every query method does the same.
            throw new EJBRemoteException(e);
        }
    }
    public VATArchivesCollection getVATArchivesCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getVATArchivesCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public VATArchivesCollection getVATArchivesCollection(String oql) throws BOSException
    {
        try {
            return getController().getVATArchivesCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public VATArchivesInfo getVATArchivesInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getVATArchivesInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Same as the key lookup above, with a SelectorItemCollection forwarded to the controller
     * alongside the key.
     */
    public VATArchivesInfo getVATArchivesInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getVATArchivesInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public VATArchivesInfo getVATArchivesInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getVATArchivesInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
