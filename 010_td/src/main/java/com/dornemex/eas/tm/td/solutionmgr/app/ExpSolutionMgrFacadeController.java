/*
 * Remote-capable controller contract with one operation that takes a solution, a condition string
 * and a file path, failing with BOS, business or remote errors.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;

import java.rmi.RemoteException;

public interface ExpSolutionMgrFacadeController extends BizController
{
    public void exportSolutionData(Context ctx, ExportSolutionMgrInfo solutionInfo, String mainTableNumberAndSolutionconditioncollection, String exeFilePath) throws BOSException, EASBizException, RemoteException;
}
