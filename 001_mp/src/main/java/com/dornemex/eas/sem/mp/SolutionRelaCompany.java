/*
 * Reads SolutionRelaCompanyInfo records by forwarding each call to SolutionRelaCompanyController.
 * Every public method fetches the controller, passes this object's context first and the caller's
 * arguments after it, and returns the controller's result unchanged. A single record is found by
 * primary key, by key plus a SelectorItemCollection, or by an OQL string. Collections come
 * unfiltered, through an EntityViewInfo, or by OQL. A RemoteException from the controller is
 * always rewrapped as EJBRemoteException.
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
import com.dornemex.eas.sem.mp.app.SolutionRelaCompanyController;
import java.rmi.RemoteException;

public class SolutionRelaCompany extends CoreBase implements ISolutionRelaCompany
{
    public SolutionRelaCompany()
    {
        super();
        // Both constructors register this instance as the ISolutionRelaCompany implementation and
        // differ only in whether a Context is handed to CoreBase.
        registerInterface(ISolutionRelaCompany.class, this);
    }
    public SolutionRelaCompany(Context ctx)
    {
        super(ctx);
        registerInterface(ISolutionRelaCompany.class, this);
    }
    /**
     * Builds a new BOSObjectType on every call, from the same literal that
     * SolutionRelaCompanyFactory passes to BOSObjectFactory.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("064E287C");
    }
    private SolutionRelaCompanyController getController() throws BOSException
    {
        // If the framework's controller is not a SolutionRelaCompanyController, this cast throws
        // ClassCastException, and every method below then raises it.
        return (SolutionRelaCompanyController)getBizController();
    }
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getSolutionRelaCompanyInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // The controller methods declare the checked RemoteException, and wrapping it here
            // keeps it out of this class's method signatures.
            throw new EJBRemoteException(err);
        }
    }
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getSolutionRelaCompanyInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL string goes to the controller exactly as given, and this class neither parses nor
     * checks it.
     */
    public SolutionRelaCompanyInfo getSolutionRelaCompanyInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getSolutionRelaCompanyInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes no view or filter, so the result is whatever the controller returns for this context
     * alone.
     */
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection() throws BOSException
    {
        try {
            return getController().getSolutionRelaCompanyCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getSolutionRelaCompanyCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SolutionRelaCompanyCollection getSolutionRelaCompanyCollection(String oql) throws BOSException
    {
        try {
            return getController().getSolutionRelaCompanyCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
