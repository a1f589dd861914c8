/*
 * Client facade for org class entry records: it adds, deletes and lists them by forwarding each
 * call, with the current Context, to OrgClassEntryController. RemoteException is rewrapped as
 * EJBRemoteException so it can pass through the declared throws clauses. OrgClassEntryFactory
 * creates this object using the same type string as getType.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.OrgClassEntryController;
import java.rmi.RemoteException;

public class OrgClassEntry extends DataBase implements IOrgClassEntry
{
    public OrgClassEntry()
    {
        super();
        // Registration under IOrgClassEntry happens in both constructors, so lookup by interface
        // works either way.
        registerInterface(IOrgClassEntry.class, this);
    }
    public OrgClassEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IOrgClassEntry.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("5D3E24A8");
    }
    private OrgClassEntryController getController() throws BOSException
    {
        return (OrgClassEntryController)getBizController();
    }
    public IObjectPK addnew(OrgClassEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // The new record's primary key is whatever the controller returns.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The view is forwarded as given; this method declares only BOSException, so no
     * EASBizException can reach the caller from it.
     */
    public OrgClassEntryCollection getOrgClassEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getOrgClassEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
