/*
 * Implements IDWCalculateSchemaItem, offering add, delete by key and collection queries. Each is
 * forwarded with the current Context to a DWCalculateSchemaItemController. A RemoteException is
 * wrapped in EJBRemoteException, and the other declared exceptions pass through. Unlike
 * DWCalculateSchema, it has no delete by OQL string.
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
import com.dornemex.eas.sem.mp.app.DWCalculateSchemaItemController;
import java.rmi.RemoteException;

public class DWCalculateSchemaItem extends DataBase implements IDWCalculateSchemaItem
{
    public DWCalculateSchemaItem()
    {
        super();
        registerInterface(IDWCalculateSchemaItem.class, this);
    }
    public DWCalculateSchemaItem(Context ctx)
    {
        super(ctx);
        registerInterface(IDWCalculateSchemaItem.class, this);
    }
    public BOSObjectType getType()
    {
        // Kept equal to the literal in DWCalculateSchemaItemFactory.
        return new BOSObjectType("284B489B");
    }
    private DWCalculateSchemaItemController getController() throws BOSException
    {
        return (DWCalculateSchemaItemController)getBizController();
    }
    /**
     * Returns the key produced by the controller for the new record.
     */
    public IObjectPK addnew(DWCalculateSchemaItemInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares EASBizException as well as BOSException, so controller business errors reach the
     * caller unchanged.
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
    public DWCalculateSchemaItemCollection getDWCalculateSchemaItemCollection(EntityViewInfo viewInfo) throws BOSException
    {
        try {
            return getController().getDWCalculateSchemaItemCollection(getContext(), viewInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
