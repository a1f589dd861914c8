/*
 * Implements IDWCalculateSchemaOrg with add, delete by key and a collection query. Each call
 * fetches the DWCalculateSchemaOrgController, passes the current Context first and returns its
 * result. A RemoteException becomes EJBRemoteException, and other exceptions propagate. There is
 * no OQL delete here, unlike DWCalculateSchema.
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
import com.dornemex.eas.sem.mp.app.DWCalculateSchemaOrgController;
import java.rmi.RemoteException;

public class DWCalculateSchemaOrg extends DataBase implements IDWCalculateSchemaOrg
{
    public DWCalculateSchemaOrg()
    {
        super();
        registerInterface(IDWCalculateSchemaOrg.class, this);
    }
    public DWCalculateSchemaOrg(Context ctx)
    {
        super(ctx);
        registerInterface(IDWCalculateSchemaOrg.class, this);
    }
    public BOSObjectType getType()
    {
        // Must equal the literal in DWCalculateSchemaOrgFactory.
        return new BOSObjectType("39A9DEBE");
    }
    private DWCalculateSchemaOrgController getController() throws BOSException
    {
        // Throws ClassCastException if the framework hands back another controller type.
        return (DWCalculateSchemaOrgController)getBizController();
    }
    public IObjectPK addnew(DWCalculateSchemaOrgInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing, so success is signalled only by the absence of an exception.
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
    /**
     * Declares only BOSException, unlike addnew and delete.
     */
    public DWCalculateSchemaOrgCollection getDWCalculateSchemaOrgCollection(EntityViewInfo viewInfo) throws BOSException
    {
        try {
            return getController().getDWCalculateSchemaOrgCollection(getContext(), viewInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
