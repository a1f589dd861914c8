/*
 * Remote contract for running the compensation data migration. The init calls reset progress,
 * cmpUpGrade and adjUpGrade migrate calculation results and fixed-salary records, delUpGradeData
 * removes them, and the two get*Per calls report progress.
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

public interface CmpUpGradeProjectController extends com.dornemex.bos.framework.ejb.BizController
{
    public void initCmpUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException, RemoteException;
    public void initAdjUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException, RemoteException;
    public void delUpGradeData(Context ctx, java.util.Map param) throws BOSException, EASBizException, RemoteException;
    public void cmpUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException, RemoteException;
    public void adjUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException, RemoteException;
    /**
     * Both progress values are percentages from 0 to 100, and can be read while a migration runs
     * in another call.
     */
    public double getCmpPer(Context ctx) throws BOSException, EASBizException, RemoteException;
    public double getAdjPer(Context ctx) throws BOSException, EASBizException, RemoteException;
}
