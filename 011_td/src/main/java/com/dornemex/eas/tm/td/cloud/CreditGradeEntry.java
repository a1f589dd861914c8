/*
 * Client-side access object for CreditGradeEntry records, built on the entry base class rather
 * than the bill base class. Each public query passes the current context and the caller's
 * arguments to the bound CreditGradeEntryController and returns its result. Single entries can be
 * read by primary key, key plus selector, or OQL. Collections can be read whole, through an
 * EntityViewInfo filter, or by OQL. Every method converts a RemoteException into
 * EJBRemoteException, so callers handle only the declared exceptions. CreditGradeEntryFactory uses
 * the same type id that getType returns.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.CreditGradeEntryController;

import java.rmi.RemoteException;

public class CreditGradeEntry extends CoreBillEntryBase implements ICreditGradeEntry
{
    public CreditGradeEntry()
    {
        super();
        // Registration under ICreditGradeEntry is what lets the factory's cast to that interface
        // succeed for this object.
        registerInterface(ICreditGradeEntry.class, this);
    }
    public CreditGradeEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ICreditGradeEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // This id must stay equal to the literal in CreditGradeEntryFactory, or the two will name
        // different object types.
        return new BOSObjectType("7040F9E8");
    }
    private CreditGradeEntryController getController() throws BOSException
    {
        // The cast requires the bound controller to be a CreditGradeEntryController; if it is not,
        // each query fails with ClassCastException before reaching the controller.
        return (CreditGradeEntryController)getBizController();
    }
    /**
     *获取有值对象
     */
    public CreditGradeEntryInfo getCreditGradeEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The key and the context are passed straight through; a key that matches no entry is
            // left for the controller to report.
            return getController().getCreditGradeEntryInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public CreditGradeEntryInfo getCreditGradeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCreditGradeEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public CreditGradeEntryInfo getCreditGradeEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCreditGradeEntryInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象集合
     */
    public CreditGradeEntryCollection getCreditGradeEntryCollection() throws BOSException
    {
        try {
            // With no view or OQL, the controller receives only the context.
            return getController().getCreditGradeEntryCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象集合 按照视图条件获取
     */
    public CreditGradeEntryCollection getCreditGradeEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCreditGradeEntryCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象集合 按照OQL语句获取
     */
    public CreditGradeEntryCollection getCreditGradeEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getCreditGradeEntryCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
