/*
 * Remote business interface for the analysis facade. It looks up a set of data sources by group id
 * and attaches a data source to an item.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Set;

public interface TaxAnalysisFacadeController extends BizController
{
    /**
     * Returns a raw Set, so the signature does not fix the element type.
     */
    public abstract Set getDataSourceByID(Context context, String groupID) throws BOSException, EASBizException, RemoteException;

    public abstract void addAnlsDataSource(Context context, String itemID, String dataSouceID) throws BOSException, EASBizException, RemoteException;
}
