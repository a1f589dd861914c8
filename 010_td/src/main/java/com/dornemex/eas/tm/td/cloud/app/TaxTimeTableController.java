package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableCollection;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface TaxTimeTableController extends DataBaseController
{
    TaxTimeTableInfo getTaxTimeTableInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    com.dornemex.eas.tm.td.cloud.TaxTimeTableInfo getTaxTimeTableInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    TaxTimeTableInfo getTaxTimeTableInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    TaxTimeTableCollection getTaxTimeTableCollection(Context ctx) throws BOSException, RemoteException;
    TaxTimeTableCollection getTaxTimeTableCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    TaxTimeTableCollection getTaxTimeTableCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Batch cancel, reverse-cancel and delete each take a Set of ids and return a raw ArrayList;
     * these signatures do not fix the element types of either.
     */
    ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
}
