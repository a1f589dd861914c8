/*
 * Facade implementing ITaxBaseHiTechEntry. Each lookup gets the TaxBaseHiTechEntryController
 * through the inherited getBizController, prepends this object's Context, and returns whatever the
 * controller returns. A RemoteException from the controller is wrapped in EJBRemoteException, so
 * no checked RemoteException reaches the caller. The constructors register this instance under
 * ITaxBaseHiTechEntry. getType yields the id string that TaxBaseHiTechEntryFactory also uses.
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
import com.dornemex.eas.tm.td.basedata.app.TaxBaseHiTechEntryController;

import java.rmi.RemoteException;

public class TaxBaseHiTechEntry extends DataBase implements ITaxBaseHiTechEntry
{
    public TaxBaseHiTechEntry()
    {
        super();
        // Registers after the base constructor; the Context overload does the same, so both
        // creation paths end up registered.
        registerInterface(ITaxBaseHiTechEntry.class, this);
    }
    public TaxBaseHiTechEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxBaseHiTechEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Same id string as in TaxBaseHiTechEntryFactory; a fresh BOSObjectType is created per
        // call.
        return new BOSObjectType("DC60FF11");
    }
    private TaxBaseHiTechEntryController getController() throws BOSException
    {
        // The cast assumes the bound controller is a TaxBaseHiTechEntryController; any other type
        // throws ClassCastException here.
        return (TaxBaseHiTechEntryController)getBizController();
    }
    public TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseHiTechEntryInfo(getContext(), pk);
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Forwards the selector with the primary key, untouched.
            return getController().getTaxBaseHiTechEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseHiTechEntryInfo getTaxBaseHiTechEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string goes to the controller as-is; this class does no checking of it.
            return getController().getTaxBaseHiTechEntryInfo(getContext(), oql);
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection() throws BOSException
    {
        try {
            // Sends only the context, with no view or query restricting the result.
            return getController().getTaxBaseHiTechEntryCollection(getContext());
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view is not inspected here; the controller applies it.
            return getController().getTaxBaseHiTechEntryCollection(getContext(), view);
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseHiTechEntryCollection getTaxBaseHiTechEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxBaseHiTechEntryCollection(getContext(), oql);
        }
        catch(RemoteException err){
            throw new EJBRemoteException(err);
        }
    }
}
