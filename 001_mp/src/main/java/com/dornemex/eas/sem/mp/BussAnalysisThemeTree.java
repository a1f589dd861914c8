/*
 * Reads BussAnalysisThemeTreeInfo records through BussAnalysisThemeTreeController on a TreeBase
 * object and answers whether records exist. Lookups take a key, a key with a selector, or OQL;
 * existence tests take a key, a FilterInfo or OQL; collections come unfiltered, shaped by an
 * EntityViewInfo, or selected by OQL. Each method fetches the controller, passes the current
 * Context first and returns the answer unchanged. RemoteException is rethrown inside
 * EJBRemoteException, while BOSException and EASBizException pass through.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.sem.mp.app.BussAnalysisThemeTreeController;
import java.rmi.RemoteException;

public class BussAnalysisThemeTree extends TreeBase implements IBussAnalysisThemeTree
{
    public BussAnalysisThemeTree()
    {
        super();
        registerInterface(IBussAnalysisThemeTree.class, this);
    }
    /**
     * The Context stored here reaches every controller call through getContext().
     */
    public BussAnalysisThemeTree(Context ctx)
    {
        super(ctx);
        registerInterface(IBussAnalysisThemeTree.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("909821AF");
    }
    /**
     * Looked up per call rather than kept in a field; a controller of another class fails the
     * cast.
     */
    private BussAnalysisThemeTreeController getController() throws BOSException
    {
        return (BussAnalysisThemeTreeController)getBizController();
    }
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeTreeInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector reaches the controller untouched; the key-only overload above omits it.
     */
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeTreeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeTreeInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Answers whether a record with this key exists, passing the key through unchecked, null
     * included.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The FilterInfo is forwarded as the caller built it; the result is the controller's boolean.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * OQL text is neither parsed nor validated before it reaches the controller.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection reads declare only BOSException, so no EASBizException can come out of them.
     */
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection() throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeTreeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The view is passed as given, null included.
     */
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeTreeCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection(String oql) throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeTreeCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
