/*
 * Client facade for org class groups that adds, deletes and lists them; every call goes to
 * OrgClassGroupController with the current Context, and RemoteException is rewrapped as
 * EJBRemoteException. Deletion comes in two forms, one by primary key and one by a string of ids
 * that returns an array of keys. OrgClassGroupFactory builds this object with the type string from
 * getType.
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
import com.dornemex.eas.sem.mp.app.OrgClassGroupController;
import java.rmi.RemoteException;

public class OrgClassGroup extends DataBase implements IOrgClassGroup
{
    public OrgClassGroup()
    {
        super();
        registerInterface(IOrgClassGroup.class, this);
    }
    public OrgClassGroup(Context ctx)
    {
        super(ctx);
        registerInterface(IOrgClassGroup.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("BDFBF430");
    }
    private OrgClassGroupController getController() throws BOSException
    {
        return (OrgClassGroupController)getBizController();
    }
    public IObjectPK addnew(OrgClassGroupInfo model) throws BOSException, EASBizException
    {
        try {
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
     * Only BOSException is declared, so no EASBizException escapes this listing call.
     */
    public OrgClassGroupCollection getOrgClassGroupCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getOrgClassGroupCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The id string is passed through unparsed, so its format is set by the controller, and the
     * returned key array is the controller's result. A literal delete(null) does not compile,
     * because null fits both this overload and delete(IObjectPK).
     */
    public IObjectPK[] delete(String ids) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
