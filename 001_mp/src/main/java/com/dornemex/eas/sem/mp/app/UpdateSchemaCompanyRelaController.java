/*
 * Business interface for records tying update schemas to companies, based on CoreBaseController.
 * It declares reads of one record by primary key, by key with a field selector, or by OQL, and
 * reads of a collection with no filter, by entity view, or by OQL. Each method takes the server
 * Context first and declares RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.UpdateSchemaCompanyRelaCollection;
import com.dornemex.eas.sem.mp.UpdateSchemaCompanyRelaInfo;

import java.rmi.RemoteException;

public interface UpdateSchemaCompanyRelaController extends CoreBaseController
{
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector limits which fields of the record are loaded.
     */
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public UpdateSchemaCompanyRelaInfo getUpdateSchemaCompanyRelaInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection(Context ctx) throws BOSException, RemoteException;
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public UpdateSchemaCompanyRelaCollection getUpdateSchemaCompanyRelaCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
