/*
 * Remote contract of a report facade that adds one call to the CommRptBaseController operations:
 * queryTotal, which takes a parameter map and returns an ArrayList.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.app.CommRptBaseController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

public interface TaxDeclarationProgressFacadeController extends CommRptBaseController
{
    public ArrayList queryTotal(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
}
