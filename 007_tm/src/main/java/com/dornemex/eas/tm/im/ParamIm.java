/*
 * A business object for ParamIm records. The getParamImInfo overloads read one record by primary
 * key, by key plus a selector, or by OQL text. The getParamImCollection overloads read all
 * records, the records in a view, or the result of an OQL query, and getParamByOpera returns a
 * list for an operation name. Every method forwards to ParamImController with this object's
 * context and rethrows a RemoteException as EJBRemoteException. The constructors register the
 * instance as IParamIm, and getType matches the type string in ParamImFactory.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.tm.im.app.ParamImController;

import java.rmi.RemoteException;
import java.util.List;

public class ParamIm extends ObjectBase implements IParamIm
{
    public ParamIm()
    {
        super();
        registerInterface(IParamIm.class, this);
    }
    public ParamIm(Context ctx)
    {
        super(ctx);
        registerInterface(IParamIm.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("72AEB94A");
    }
    /**
     * Casts the controller the framework supplies; every method below shares it.
     */
    private ParamImController getController() throws BOSException
    {
        return (ParamImController)getBizController();
    }
    public ParamImInfo getParamImInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getParamImInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the selector through to the controller alongside the key.
     */
    public ParamImInfo getParamImInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getParamImInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ParamImInfo getParamImInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getParamImInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The no-argument form; the overloads below narrow the query with an EntityViewInfo or an OQL
     * string.
     */
    public ParamImCollection getParamImCollection() throws BOSException
    {
        try {
            return getController().getParamImCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ParamImCollection getParamImCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getParamImCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ParamImCollection getParamImCollection(String oql) throws BOSException
    {
        try {
            return getController().getParamImCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike the collection reads, this declares EASBizException, so callers must handle business
     * errors here as well.
     */
    public List getParamByOpera(String operaName) throws BOSException, EASBizException
    {
        try {
            return getController().getParamByOpera(getContext(), operaName);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
