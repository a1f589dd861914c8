/*
 * Remote contract for DetailItemData records, on top of DataBaseController. It offers three ways
 * to fetch one record and three ways to fetch a collection. Every method declares RemoteException,
 * so callers must handle transport failures alongside BOSException and EASBizException.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.structure.DetailItemDataCollection;
import com.dornemex.eas.tm.td.structure.DetailItemDataInfo;
import java.rmi.RemoteException;

/**
 * Extends DataBaseController, unlike the entry and map contracts, which extend CoreBaseController.
 */
public interface DetailItemDataController extends DataBaseController
{
    /**
     * Single-record fetch by primary key. It can raise business exceptions as well as framework
     * and remote ones.
     */
    public DetailItemDataInfo getDetailItemDataInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Same fetch, with a selector that the implementation receives along with the key.
     */
    public DetailItemDataInfo getDetailItemDataInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DetailItemDataInfo getDetailItemDataInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads declare no EASBizException. Callers only handle BOSException and
     * RemoteException.
     */
    public DetailItemDataCollection getDetailItemDataCollection(Context ctx) throws BOSException, RemoteException;
    public DetailItemDataCollection getDetailItemDataCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    /**
     * Collection by OQL string. The query text goes unchanged to the implementation.
     */
    public DetailItemDataCollection getDetailItemDataCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
