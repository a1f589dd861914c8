/*
 * Declares lookups on display-schema records plus two schema-specific queries. Records come back
 * singly by primary key, by key with a field selector, or by OQL string. Collections come back
 * whole, through an entity view, or by OQL string. Two further calls return a plain List for a
 * JSON view string and a company id, and the KPI collection selected for one schema id.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.DisplaySchemaCollection;
import com.dornemex.eas.sem.mp.DisplaySchemaInfo;
import com.dornemex.eas.sem.mp.SchemaKPICollection;

import java.rmi.RemoteException;
import java.util.List;

public interface DisplaySchemaController extends DataBaseController
{
    public DisplaySchemaInfo getDisplaySchemaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaInfo getDisplaySchemaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaInfo getDisplaySchemaInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaCollection getDisplaySchemaCollection(Context ctx) throws BOSException, RemoteException;
    public DisplaySchemaCollection getDisplaySchemaCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DisplaySchemaCollection getDisplaySchemaCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The returned List is untyped, so callers must know which element type the implementation
     * puts in it.
     */
    public List getPermCollection(Context ctx,String viewJson,String companyId) throws BOSException, EASBizException,RemoteException;
	/**
	 * The schema is named by its id string rather than a primary-key object, unlike the
	 * single-record lookups above.
	 */
	public SchemaKPICollection getSelectedKPI(Context _ctx,String schemaId)throws BOSException,EASBizException,RemoteException;
}
