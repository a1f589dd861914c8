/*
 * Facade for ITaxBaseBranchEntry queries. Every query method takes the
 * TaxBaseBranchEntryController from the inherited getBizController, passes this object's
 * getContext() as its first argument, and returns the controller's answer unchanged. Each method
 * catches a RemoteException thrown by the controller and rethrows it as EJBRemoteException, so
 * callers never handle a checked RemoteException. Both constructors register this instance under
 * ITaxBaseBranchEntry. getType returns the same id string that TaxBaseBranchEntryFactory uses to
 * create these objects.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.basedata.app.TaxBaseBranchEntryController;

import java.rmi.RemoteException;

public class TaxBaseBranchEntry extends DataBase implements ITaxBaseBranchEntry
{
    public TaxBaseBranchEntry()
    {
        super();
        // Registration comes after super(), once the base class is constructed; the Context
        // constructor repeats it so both paths register.
        registerInterface(ITaxBaseBranchEntry.class, this);
    }
    public TaxBaseBranchEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxBaseBranchEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Must stay equal to the id string in TaxBaseBranchEntryFactory; a new instance is built
        // on every call.
        return new BOSObjectType("23FDFF86");
    }
    /**
     * If the inherited controller is of another type, this cast throws ClassCastException on the
     * first query.
     */
    private TaxBaseBranchEntryController getController() throws BOSException
    {
        return (TaxBaseBranchEntryController)getBizController();
    }
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseBranchEntryInfo(getContext(), pk);
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is forwarded to the controller unchanged alongside the primary key.
            return getController().getTaxBaseBranchEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBranchEntryInfo getTaxBaseBranchEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text is forwarded verbatim; any parsing or validation happens in the
            // controller.
            return getController().getTaxBaseBranchEntryInfo(getContext(), oql);
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection() throws BOSException
    {
        try {
            // With no view or filter, the controller receives only the context.
            return getController().getTaxBaseBranchEntryCollection(getContext());
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view is passed through as given, so any filtering or sorting it carries is
            // applied by the controller.
            return getController().getTaxBaseBranchEntryCollection(getContext(), view);
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBranchEntryCollection getTaxBaseBranchEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxBaseBranchEntryCollection(getContext(), oql);
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
}
