/*
 * Implements IDWCalculateSchema by having each method obtain the DWCalculateSchemaController, pass
 * the current Context first and return the controller's result. A RemoteException is converted to
 * EJBRemoteException, while BOSException and EASBizException propagate unchanged. The getType
 * literal is the one DWCalculateSchemaFactory uses.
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
import com.dornemex.eas.sem.mp.app.DWCalculateSchemaController;
import java.rmi.RemoteException;

public class DWCalculateSchema extends DataBase implements IDWCalculateSchema
{
    public DWCalculateSchema()
    {
        super();
        registerInterface(IDWCalculateSchema.class, this);
    }
    public DWCalculateSchema(Context ctx)
    {
        super(ctx);
        registerInterface(IDWCalculateSchema.class, this);
    }
    public BOSObjectType getType()
    {
        // Must stay equal to the literal in DWCalculateSchemaFactory.
        return new BOSObjectType("4371E7C7");
    }
    private DWCalculateSchemaController getController() throws BOSException
    {
        // Throws ClassCastException if the framework supplies a different controller type.
        return (DWCalculateSchemaController)getBizController();
    }
    public IObjectPK addnew(DWCalculateSchemaInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one record by key. The String overload below deletes by OQL and returns keys.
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
    public DWCalculateSchemaCollection getDWCalculateSchemaCollection(EntityViewInfo viewInfo) throws BOSException
    {
        try {
            return getController().getDWCalculateSchemaCollection(getContext(), viewInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The overload is chosen by static type. delete(null) does not compile without a cast, because
     * both IObjectPK and String fit.
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
