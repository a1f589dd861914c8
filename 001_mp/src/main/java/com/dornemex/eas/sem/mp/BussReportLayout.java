/*
 * Read-only facade over BussReportLayoutController, built on CoreBase. It loads a
 * BussReportLayoutCollection (all, by EntityViewInfo, or by oql) or a single BussReportLayoutInfo
 * (by key, by key and selector, or by oql). Every call puts the current getContext() first,
 * returns the controller's result untouched and rewraps a checked RemoteException as
 * EJBRemoteException.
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
import com.dornemex.eas.sem.mp.app.BussReportLayoutController;
import java.rmi.RemoteException;

public class BussReportLayout extends CoreBase implements IBussReportLayout
{
    public BussReportLayout()
    {
        super();
        registerInterface(IBussReportLayout.class, this);
    }
    public BussReportLayout(Context ctx)
    {
        super(ctx);
        // Both constructors make the same registerInterface call after super, so any new
        // constructor should repeat it.
        registerInterface(IBussReportLayout.class, this);
    }
    public BOSObjectType getType()
    {
        // A fresh BOSObjectType is built from the literal on each call; the instance reports this
        // code as its type.
        return new BOSObjectType("93A7C5D5");
    }
    private BussReportLayoutController getController() throws BOSException
    {
        // The cast throws ClassCastException if getBizController supplies a controller of another
        // type.
        return (BussReportLayoutController)getBizController();
    }
    /**
     * The collection getters declare only BOSException, whereas the single-info getters below also
     * declare EASBizException.
     */
    public BussReportLayoutCollection getBussReportLayoutCollection() throws BOSException
    {
        try {
            return getController().getBussReportLayoutCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussReportLayoutCollection getBussReportLayoutCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBussReportLayoutCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussReportLayoutCollection getBussReportLayoutCollection(String oql) throws BOSException
    {
        try {
            return getController().getBussReportLayoutCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * getBussReportLayoutInfo(null) is ambiguous between the IObjectPK and String overloads and
     * does not compile; cast null to choose one.
     */
    public BussReportLayoutInfo getBussReportLayoutInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBussReportLayoutInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is converted; BOSException and EASBizException from the
            // controller propagate unchanged.
            throw new EJBRemoteException(err);
        }
    }
    public BussReportLayoutInfo getBussReportLayoutInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBussReportLayoutInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussReportLayoutInfo getBussReportLayoutInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBussReportLayoutInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
