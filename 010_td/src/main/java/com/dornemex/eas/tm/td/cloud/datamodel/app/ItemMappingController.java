/*
 * Contract of the ItemMapping server bean on top of CoreBaseController. It has three single-record
 * reads, by pk, by pk with a selector and by OQL, and three collection reads: all, by view and by
 * OQL. Every method takes the caller's Context first and may throw RemoteException. The collection
 * reads do not declare EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingInfo;
import java.rmi.RemoteException;

public interface ItemMappingController extends CoreBaseController
{
    /**
     * AbstractItemMappingControllerBean implements each method by wrapping an overridable
     * protected read in the service hooks.
     */
    public ItemMappingInfo getItemMappingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ItemMappingInfo getItemMappingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ItemMappingInfo getItemMappingInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ItemMappingCollection getItemMappingCollection(Context ctx) throws BOSException, RemoteException;
    public ItemMappingCollection getItemMappingCollection(Context ctx, EntityViewInfo evi) throws BOSException, RemoteException;
    public ItemMappingCollection getItemMappingCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
