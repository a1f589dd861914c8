/*
 * Remote contract for the stored source-database connection settings.
 * UpGradeUtil.getOuterConnection reads them by number through this entity and uses the first match
 * to open a JDBC connection. Calls take the caller's Context and may throw RemoteException, and
 * rows come back as a collection or as a single object.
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

public interface UpGradeConnectionController extends com.dornemex.eas.framework.app.DataBaseController
{
    public UpGradeConnectionCollection getUpGradeConnectionCollection(Context ctx) throws BOSException, RemoteException;
    public UpGradeConnectionCollection getUpGradeConnectionCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public UpGradeConnectionCollection getUpGradeConnectionCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public UpGradeConnectionInfo getUpGradeConnectionInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public UpGradeConnectionInfo getUpGradeConnectionInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
}
