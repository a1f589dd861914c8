/*
 * Remote business interface for exporting accounting data and then reading and closing the
 * exported file, which is identified by name.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface AccountingDataInterfaceFacadeController extends BizController
{
    /**
     * Takes a list, four int arguments and a primary key, and returns a map.
     */
    Map exportData(Context ctx, List list, int int1, int int2, int int3, int int4, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Returns the exported file's contents as bytes for the given name.
     */
    byte[] readExportedFile(Context context, String name)
            throws BOSException, RemoteException;

    /**
     * Closes the exported file with the given name.
     */
    void closeExportedFile(Context context, String name)
            throws BOSException, RemoteException;
}
