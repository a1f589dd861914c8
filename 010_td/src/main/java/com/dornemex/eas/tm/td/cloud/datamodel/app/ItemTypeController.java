/*
 * Contract of the ItemType server bean on top of DataBaseController: three single-record reads,
 * three collection reads and checkNumber. Every method takes the caller's Context first and may
 * throw RemoteException. Only the single reads and checkNumber also declare EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeInfo;
import java.rmi.RemoteException;

public interface ItemTypeController extends DataBaseController
{
    public ItemTypeInfo getItemTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ItemTypeInfo getItemTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ItemTypeInfo getItemTypeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ItemTypeCollection getItemTypeCollection(Context ctx) throws BOSException, RemoteException;
    public ItemTypeCollection getItemTypeCollection(Context ctx, EntityViewInfo evi) throws BOSException, RemoteException;
    public ItemTypeCollection getItemTypeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * checkNumber is the only method beyond the reads. ItemTypeControllerBean answers it with a
     * query on number that leaves out the model's own id when it has one.
     */
    public boolean checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException, RemoteException;
}
