/*
 * Declares the remote contract for calculation-scheme mappings between EAS HR and s-HR. Besides
 * the standard reads by view, OQL or key, it covers a refresh cycle: rebuild the mapping table
 * from the EAS HR scheme table, copy it to history, and edit it in bulk through delete and add
 * lists. Two lookup maps keyed by number and name support the matching.
 */
package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;
import com.dornemex.shr.easupgrade.compensation.*;
import java.rmi.RemoteException;

public interface CalSchemeMappingController extends com.dornemex.eas.framework.app.DataBaseController
{
    public CalSchemeMappingCollection getCalSchemeMappingCollection(Context ctx) throws BOSException, RemoteException;
    public CalSchemeMappingCollection getCalSchemeMappingCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CalSchemeMappingCollection getCalSchemeMappingCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public CalSchemeMappingInfo getCalSchemeMappingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public CalSchemeMappingInfo getCalSchemeMappingInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void backUp(Context ctx) throws BOSException, EASBizException, RemoteException;
    /**
     * The implementation never reads param and always pulls every scheme.
     */
    public void getOutCalScheme(Context ctx, java.util.Map param) throws BOSException, EASBizException, RemoteException;
    public java.util.Map getCalSchemeMap(Context ctx) throws BOSException, EASBizException, RemoteException;
    public java.util.Map getOutSchemeMap(Context ctx) throws BOSException, EASBizException, RemoteException;
    /**
     * param must not be null, and its delList and addList entries are read as lists of Object[]
     * rows.
     */
    public void synchMappingData(Context ctx, java.util.Map param) throws BOSException, EASBizException, RemoteException;
}
