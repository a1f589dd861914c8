/*
 * Reads BussAnalysisThemeInfo records through BussAnalysisThemeController on a TreeBase object:
 * one record by key, by key with a selector, or by OQL, and collections that are unfiltered,
 * shaped by an EntityViewInfo, or selected by OQL. Every method passes the current Context first
 * and returns the controller's answer unchanged, wrapping a RemoteException in EJBRemoteException.
 * No write methods are declared in this class.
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
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.sem.mp.app.BussAnalysisThemeController;
import java.rmi.RemoteException;

public class BussAnalysisTheme extends TreeBase implements IBussAnalysisTheme
{
    public BussAnalysisTheme()
    {
        super();
        registerInterface(IBussAnalysisTheme.class, this);
    }
    /**
     * Every controller call below receives this Context through getContext().
     */
    public BussAnalysisTheme(Context ctx)
    {
        super(ctx);
        registerInterface(IBussAnalysisTheme.class, this);
    }
    /**
     * Same literal as BussAnalysisThemeFactory; changing one copy alone makes them name different
     * types.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("D6DC78DF");
    }
    /**
     * Looked up per call; a controller of another class fails the cast.
     */
    private BussAnalysisThemeController getController() throws BOSException
    {
        return (BussAnalysisThemeController)getBizController();
    }
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL string is forwarded unchanged; nothing here parses or checks it.
     */
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection reads declare only BOSException; BussAnalysisFacade.getPermissBussTree also
     * yields this collection type.
     */
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection() throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The view goes to the controller as given, null included.
     */
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(String oql) throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
