/*
 * Declares the service operations for DEtoolSolutionInfo records. Callers can read one record or a
 * DEtoolSolutionCollection by primary key, entity view, field selector or OQL string, and can run
 * exportSqlData. Each operation takes the caller's Context first and declares RemoteException so
 * it can be reached remotely. exportSqlData takes the table names to export and a DEBaseInfo
 * holding the export settings.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tools.datatask.DEBaseInfo;
import com.dornemex.eas.tools.datatask.DEtoolSolutionCollection;
import com.dornemex.eas.tools.datatask.DEtoolSolutionInfo;

import java.rmi.RemoteException;
import java.util.List;

public interface DEtoolSolutionController extends TreeBaseController
{
    public DEtoolSolutionInfo getDEtoolSolutionInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DEtoolSolutionInfo getDEtoolSolutionInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DEtoolSolutionInfo getDEtoolSolutionInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DEtoolSolutionCollection getDEtoolSolutionCollection(Context ctx) throws BOSException, RemoteException;
    public DEtoolSolutionCollection getDEtoolSolutionCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DEtoolSolutionCollection getDEtoolSolutionCollection(Context ctx, String oql) throws BOSException, RemoteException;

	/**
	 * The bean returns null for a null or empty table list; otherwise it returns the same
	 * DEBaseInfo with its sql and xml bytes set.
	 */
	public DEBaseInfo exportSqlData(Context ctx, List tableList, DEBaseInfo dEBaseInfo) throws BOSException,RemoteException;
}
