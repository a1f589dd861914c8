/*
 * Declares reads for ParamIm records, by key, key with selector or OQL, singly or as collections,
 * plus getParamByOpera, which takes an operation name and returns a List.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.im.ParamImCollection;
import com.dornemex.eas.tm.im.ParamImInfo;

import java.rmi.RemoteException;
import java.util.List;

public interface ParamImController extends ObjectBaseController
{
    public ParamImInfo getParamImInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ParamImInfo getParamImInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ParamImInfo getParamImInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads declare no EASBizException, unlike the single-record reads above.
     */
    public ParamImCollection getParamImCollection(Context ctx) throws BOSException, RemoteException;
    public ParamImCollection getParamImCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ParamImCollection getParamImCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The bean in this package returns null from _getParamByOpera, so callers must allow for a
     * null list.
     */
    public List getParamByOpera(Context ctx, String operation) throws BOSException, EASBizException, RemoteException;
}
