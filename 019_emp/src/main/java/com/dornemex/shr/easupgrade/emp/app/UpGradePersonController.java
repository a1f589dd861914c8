/*
 * Business interface of the upgrade-person controller, implemented on the server by
 * AbstractUpGradePersonControllerBean. It offers three collection reads (all, by view, by OQL),
 * two single reads (by key, by OQL) and the two operations runUpGrade and recoverUpGrade. Every
 * method takes the caller's Context first and declares RemoteException, so it can be reached
 * across the remote boundary.
 */
package com.dornemex.shr.easupgrade.emp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;
import com.dornemex.shr.easupgrade.emp.*;
import java.rmi.RemoteException;

public interface UpGradePersonController extends com.dornemex.eas.framework.app.ObjectBaseController
{
    public UpGradePersonCollection getUpGradePersonCollection(Context ctx) throws BOSException, RemoteException;
    public UpGradePersonCollection getUpGradePersonCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public UpGradePersonCollection getUpGradePersonCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public UpGradePersonInfo getUpGradePersonInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public UpGradePersonInfo getUpGradePersonInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the single reads and the two operations declare EASBizException; the collection reads
     * raise BOSException alone.
     */
    public void runUpGrade(Context ctx) throws BOSException, EASBizException, RemoteException;
    public void recoverUpGrade(Context ctx, IObjectValue params) throws BOSException, EASBizException, RemoteException;
}
