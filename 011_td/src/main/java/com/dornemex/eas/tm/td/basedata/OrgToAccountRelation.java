/*
 * Serves OrgToAccountRelation records through IOrgToAccountRelation as a pass-through. Each method
 * takes the controller from CoreBase, adds the base class's context as the first argument, and
 * returns the controller's answer as is. The class keeps no state of its own, so calls need no
 * particular order.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.basedata.app.OrgToAccountRelationController;
import java.rmi.RemoteException;

public class OrgToAccountRelation extends CoreBase implements IOrgToAccountRelation
{
    public OrgToAccountRelation()
    {
        super();
        registerInterface(IOrgToAccountRelation.class, this);
    }
    /**
     * The context given here is handed to CoreBase and later supplied to every controller call
     * through getContext(). Both constructors register under IOrgToAccountRelation in the same
     * way.
     */
    public OrgToAccountRelation(Context ctx)
    {
        super(ctx);
        registerInterface(IOrgToAccountRelation.class, this);
    }
    public BOSObjectType getType()
    {
        // The type comes from a fixed string literal and is built anew on each call.
        return new BOSObjectType("AF79FE9C");
    }
    private OrgToAccountRelationController getController() throws BOSException
    {
        // Fails with ClassCastException if the base class supplies a controller of another type.
        return (OrgToAccountRelationController)getBizController();
    }
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        // RemoteException is turned into an EJBRemoteException that wraps the original, so callers
        // handle only the declared exceptions; all methods here do the same.
        try {
            return getController().getOrgToAccountRelationInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getOrgToAccountRelationInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The query string reaches the controller as written and is not checked or altered
            // here.
            return getController().getOrgToAccountRelationInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgToAccountRelationCollection getOrgToAccountRelationCollection() throws BOSException
    {
        try {
            return getController().getOrgToAccountRelationCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgToAccountRelationCollection getOrgToAccountRelationCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // A null or empty view is forwarded unchanged; how it is treated is left to the
            // controller.
            return getController().getOrgToAccountRelationCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgToAccountRelationCollection getOrgToAccountRelationCollection(String oql) throws BOSException
    {
        try {
            return getController().getOrgToAccountRelationCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
