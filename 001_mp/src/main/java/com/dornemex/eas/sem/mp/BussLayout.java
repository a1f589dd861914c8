/*
 * Read-only facade over BussLayoutController, built on CoreBase. It offers only lookups of a
 * single BussLayoutInfo (by key, by key plus selector, or by oql) and of a BussLayoutCollection
 * (all, by view, or by oql). Each method passes the current getContext() first and rewraps a
 * checked RemoteException as EJBRemoteException.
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
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.sem.mp.app.BussLayoutController;
import java.rmi.RemoteException;

public class BussLayout extends CoreBase implements IBussLayout
{
    public BussLayout()
    {
        super();
        registerInterface(IBussLayout.class, this);
    }
    public BussLayout(Context ctx)
    {
        super(ctx);
        // Both constructors register the instance under IBussLayout after super, whichever
        // constructor is used.
        registerInterface(IBussLayout.class, this);
    }
    public BOSObjectType getType()
    {
        // Kept equal to the literal in BussLayoutFactory; a new BOSObjectType is built per call.
        return new BOSObjectType("9688AFBD");
    }
    private BussLayoutController getController() throws BOSException
    {
        // The cast fails with ClassCastException if the framework returns a controller of another
        // type.
        return (BussLayoutController)getBizController();
    }
    /**
     * getBussLayoutInfo(null) does not compile, because IObjectPK and String are unrelated
     * overload types; cast null to pick one.
     */
    public BussLayoutInfo getBussLayoutInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBussLayoutInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussLayoutInfo getBussLayoutInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBussLayoutInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussLayoutInfo getBussLayoutInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBussLayoutInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException, while the single-info getters also declare
     * EASBizException.
     */
    public BussLayoutCollection getBussLayoutCollection() throws BOSException
    {
        try {
            return getController().getBussLayoutCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussLayoutCollection getBussLayoutCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBussLayoutCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussLayoutCollection getBussLayoutCollection(String oql) throws BOSException
    {
        try {
            return getController().getBussLayoutCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
