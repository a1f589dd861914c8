/*
 * Client-side facade for the display schema business object. Every method gets the current Context
 * from getContext, passes it with its own arguments to the DisplaySchemaController returned by
 * getBizController, and returns the controller's result unchanged. A RemoteException from the
 * controller is rethrown as EJBRemoteException, so no method declares RemoteException. Besides
 * lookups by primary key, selector, OQL or view, it forwards a permission list query and a
 * per-schema KPI query.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.DisplaySchemaController;
import java.rmi.RemoteException;
import java.util.List;

public class DisplaySchema extends DataBase implements IDisplaySchema
{
    public DisplaySchema()
    {
        super();
        // Both constructors register this object as the IDisplaySchema implementation, so an
        // instance built either way answers for that interface.
        registerInterface(IDisplaySchema.class, this);
    }
    public DisplaySchema(Context ctx)
    {
        super(ctx);
        registerInterface(IDisplaySchema.class, this);
    }
    public BOSObjectType getType()
    {
        // DisplaySchemaFactory passes this same literal, which links the instances it creates to
        // this type.
        return new BOSObjectType("C7F57043");
    }
    private DisplaySchemaController getController() throws BOSException
    {
        // The cast throws ClassCastException if the bound controller is not a
        // DisplaySchemaController, and every method below goes through this call.
        return (DisplaySchemaController)getBizController();
    }
    public DisplaySchemaInfo getDisplaySchemaInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDisplaySchemaInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // This wraps the remote failure in the framework's exception type. Every method below
            // repeats the same pattern.
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaInfo getDisplaySchemaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector reaches the controller unchanged. This method reads nothing from it
            // itself.
            return getController().getDisplaySchemaInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaInfo getDisplaySchemaInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text is forwarded as a plain string. This method does not check or parse it
            // before the controller call.
            return getController().getDisplaySchemaInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaCollection getDisplaySchemaCollection() throws BOSException
    {
        try {
            // With no view or OQL, the controller call receives only the Context.
            return getController().getDisplaySchemaCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaCollection getDisplaySchemaCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDisplaySchemaCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaCollection getDisplaySchemaCollection(String oql) throws BOSException
    {
        try {
            return getController().getDisplaySchemaCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List getPermCollection(String viewJson, String companyId) throws BOSException, EASBizException
    {
        try {
            // viewJson and companyId reach the controller unread, and the raw List it returns
            // comes back untyped.
            return getController().getPermCollection(getContext(), viewJson, companyId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SchemaKPICollection getSelectedKPI(String schemaId) throws BOSException, EASBizException
    {
        try {
            // The result type is SchemaKPICollection rather than DisplaySchemaKPICollection, keyed
            // by the schema id string.
            return getController().getSelectedKPI(getContext(), schemaId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
