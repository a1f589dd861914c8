/*
 * Gives callers OrgToAccount records through IOrgToAccount by forwarding every lookup to the
 * business controller obtained from CoreBase, together with the context held by the base class.
 * Results come back unchanged, nothing is cached or modified, and the methods may be called in any
 * order.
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
import com.dornemex.eas.tm.td.basedata.app.OrgToAccountController;
import java.rmi.RemoteException;

public class OrgToAccount extends CoreBase implements IOrgToAccount
{
    /**
     * Both constructors register this object under IOrgToAccount, so it answers for that interface
     * whichever one built it.
     */
    public OrgToAccount()
    {
        super();
        registerInterface(IOrgToAccount.class, this);
    }
    public OrgToAccount(Context ctx)
    {
        super(ctx);
        registerInterface(IOrgToAccount.class, this);
    }
    public BOSObjectType getType()
    {
        // Every call builds a new BOSObjectType from the same fixed string, so all instances
        // report one type.
        return new BOSObjectType("F0942080");
    }
    private OrgToAccountController getController() throws BOSException
    {
        // The cast assumes CoreBase returns an OrgToAccountController; any other controller throws
        // ClassCastException here, before a remote call is attempted.
        return (OrgToAccountController)getBizController();
    }
    public OrgToAccountInfo getOrgToAccountInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        // A RemoteException from the controller is wrapped in EJBRemoteException because these
        // methods do not declare RemoteException; every method below does the same.
        try {
            return getController().getOrgToAccountInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgToAccountInfo getOrgToAccountInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is passed on untouched, and no default is substituted when it is null.
            return getController().getOrgToAccountInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgToAccountInfo getOrgToAccountInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getOrgToAccountInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgToAccountCollection getOrgToAccountCollection() throws BOSException
    {
        try {
            return getController().getOrgToAccountCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgToAccountCollection getOrgToAccountCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getOrgToAccountCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgToAccountCollection getOrgToAccountCollection(String oql) throws BOSException
    {
        try {
            return getController().getOrgToAccountCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
