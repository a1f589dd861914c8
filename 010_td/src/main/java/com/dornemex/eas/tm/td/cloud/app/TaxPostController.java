/*
 * Remote-callable contract for tax forum posts. It offers the usual lookups by key, by key with a
 * selector, or by OQL, and collection queries unfiltered, by view or by OQL. It also adds
 * addEntry, which appends a reply to an existing post.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.TaxPostCollection;
import com.dornemex.eas.tm.td.cloud.TaxPostInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface TaxPostController extends CoreBillBaseController
{
    TaxPostCollection getTaxPostCollection(Context ctx) throws BOSException, RemoteException;
    TaxPostCollection getTaxPostCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    TaxPostCollection getTaxPostCollection(Context ctx, String oql) throws BOSException, RemoteException;
    TaxPostInfo getTaxPostInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    TaxPostInfo getTaxPostInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    TaxPostInfo getTaxPostInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The bean implementation reads the keys replyPersonId and replyContent from the map.
     */
    void addEntry(Context ctx, IObjectPK pk,Map map) throws BOSException, EASBizException, RemoteException;
}
