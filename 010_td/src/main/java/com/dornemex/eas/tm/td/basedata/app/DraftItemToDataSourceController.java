/*
 * Declares server operations that link draft items to data sources for an org and a data type,
 * built on DataBaseController. Besides the usual reads by key, selector or OQL, it offers one add,
 * lookups that return a Set or a Map, and two ways to import from a source org into a target org.
 * Every method takes the caller's Context first and declares RemoteException. All but the
 * collection reads also declare EASBizException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.DraftItemToDataSourceCollection;
import com.dornemex.eas.tm.td.basedata.DraftItemToDataSourceInfo;
import com.dornemex.jdbc.rowset.IRowSet;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

public interface DraftItemToDataSourceController extends DataBaseController
{
    public DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DraftItemToDataSourceCollection getDraftItemToDataSourceCollection(Context ctx) throws BOSException, RemoteException;
    public DraftItemToDataSourceCollection getDraftItemToDataSourceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DraftItemToDataSourceCollection getDraftItemToDataSourceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Adds one link named by draft item, org, data type and data source ids, and reports the
     * result as a boolean.
     */
    public boolean addDraftItemDataSource(Context ctx, String draftItemId, String orgId, String dataType, String dataSourceId) throws BOSException, EASBizException, RemoteException;
    /**
     * The two getDataSourceByParam overloads differ in shape: this one takes a single draft item
     * id and data type, the other takes Sets of each. Both take one org id and return an untyped
     * Set.
     */
    public Set getDataSourceByParam(Context ctx, String draftItemId, String orgId, String dataType) throws BOSException, EASBizException, RemoteException;
    public Set getDataSourceByParam(Context ctx, Set draftItemIds, String orgId, Set dataTypes) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns an untyped Map for a Set of draft item ids within one org; the signature does not
     * fix its key and value types.
     */
    public Map getDataSourceRelationByParam(Context ctx, String orgId, Set draftItemIds) throws BOSException, EASBizException, RemoteException;
    /**
     * importDraftItem and importDraftItemNew take the same parameters, including an overwrite
     * flag, but differ in what they return: an IRowSet here and an untyped Map in the other.
     */
    public IRowSet importDraftItem(Context ctx, String sourceOrgId, String targetOrgId, String dataType, boolean overwrite) throws BOSException, EASBizException, RemoteException;
    public Map importDraftItemNew(Context ctx, String sourceOrgId, String targetOrgId, String dataType, boolean overwrite) throws BOSException, EASBizException, RemoteException;
}
