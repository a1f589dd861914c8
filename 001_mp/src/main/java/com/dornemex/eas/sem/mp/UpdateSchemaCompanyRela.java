/*
 * Reads UpdateSchemaCompanyRelaInfo records by handing every call to
 * UpdateSchemaCompanyRelaController. Each method fetches the controller, passes this object's
 * context ahead of the caller's arguments, and returns the result untouched. A single record is
 * found by primary key, by key with a SelectorItemCollection, or by OQL. A collection comes
 * unfiltered, through an EntityViewInfo, or by OQL. A RemoteException raised by the controller is
 * always rethrown as EJBRemoteException.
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
import com.dornemex.eas.sem.mp.app.UpdateSchemaCompanyRelaController;
import java.rmi.RemoteException;

public class UpdateSchemaCompanyRela extends CoreBase implements IUpdateSchemaCompanyRela
{
    public UpdateSchemaCompanyRela()
    {
        super();
        // Both constructors register this instance under IUpdateSchemaCompanyRela and differ only
        // in the Context given to CoreBase.
        registerInterface(IUpdateSchemaCompanyRela.class, this);
    }
    public UpdateSchemaCompanyRela(Context ctx)
    {
        super(ctx);
        registerInterface(IUpdateSchemaCompanyRela.class, this);
    }
    public BOSObjectType getType()
    {
        // Returns a new BOSObjectType each time, built from the literal that
        // UpdateSchemaCompanyRelaFactory also uses.
        return new BOSObjectType("D858F367");
    }
    private UpdateSchemaCompanyRelaController getController() throws BOSException
    {
        // The cast throws ClassCastException if the framework supplies a controller of another
        // type, so every method below would fail the same way.
        return (UpdateSchemaCompanyRelaController)getBizController();
    }
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getUpdateSchemaCompanyRelaInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // The controller methods declare the checked RemoteException, and rewrapping it keeps
            // it out of this method's throws clause.
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getUpdateSchemaCompanyRelaInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL text reaches the controller exactly as given and is not validated here.
     */
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getUpdateSchemaCompanyRelaInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection() throws BOSException
    {
        try {
            return getController().getUpdateSchemaCompanyRelaCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getUpdateSchemaCompanyRelaCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection(String oql) throws BOSException
    {
        try {
            return getController().getUpdateSchemaCompanyRelaCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
