/*
 * Client facade for org class records that offers only creation and deletion; both calls forward
 * to OrgClassController with the current Context and turn RemoteException into EJBRemoteException.
 * Unlike KPIWarnShcema it extends DataBase, and OrgClassFactory creates it with the same type
 * string as getType.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.OrgClassController;
import java.rmi.RemoteException;

public class OrgClass extends DataBase implements IOrgClass
{
    public OrgClass()
    {
        super();
        registerInterface(IOrgClass.class, this);
    }
    public OrgClass(Context ctx)
    {
        super(ctx);
        registerInterface(IOrgClass.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("21A88923");
    }
    private OrgClassController getController() throws BOSException
    {
        return (OrgClassController)getBizController();
    }
    /**
     * Returns the primary key the controller gives back for the new record.
     */
    public IObjectPK addnew(OrgClassInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes by key with no checks in this layer.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
