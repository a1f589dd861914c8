/*
 * Client-side business object for KPI comments. It forwards each lookup, with the current context
 * in front, to the KPICommentController that the framework supplies. A single comment comes back
 * as KPICommentInfo and a list as KPICommentCollection. Comments are selected by primary key, by
 * key with a selector, by query string or by entity view. A RemoteException from the controller is
 * always rethrown as EJBRemoteException. Unlike the report-set and reference classes, it extends
 * ObjectBase.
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
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.sem.mp.app.KPICommentController;
import java.rmi.RemoteException;

public class KPIComment extends ObjectBase implements IKPIComment
{
    public KPIComment()
    {
        super();
        // Registration under IKPIComment follows super in both constructor forms, so the interface
        // maps to this object either way.
        registerInterface(IKPIComment.class, this);
    }
    public KPIComment(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIComment.class, this);
    }
    public BOSObjectType getType()
    {
        // KPICommentFactory uses the same type string, so the two must change together.
        return new BOSObjectType("057A42DB");
    }
    private KPICommentController getController() throws BOSException
    {
        // Throws ClassCastException if the framework's controller for this type is not a
        // KPICommentController.
        return (KPICommentController)getBizController();
    }
    public KPICommentInfo getKPICommentInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPICommentInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPICommentInfo getKPICommentInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getKPICommentInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The query string is passed on unchanged, and nothing is parsed or checked on this side.
     */
    public KPICommentInfo getKPICommentInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getKPICommentInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * With no arguments, the controller receives only the context.
     */
    public KPICommentCollection getKPICommentCollection() throws BOSException
    {
        try {
            return getController().getKPICommentCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPICommentCollection getKPICommentCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getKPICommentCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPICommentCollection getKPICommentCollection(String oql) throws BOSException
    {
        try {
            return getController().getKPICommentCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
