/*
 * Declares the remote facade behind solution import and export. It covers column metadata for a
 * table, counting and paging records through parameter maps, deleting a solution's stored data,
 * writing blob columns, and transforming file bytes in both directions.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface SolutionMgrFacadeController extends BizController {
	public Object[] getColunmsByTable(Context ctx, String tableName) throws BOSException, EASBizException,
			RemoteException;

	public Map getRecordCount(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;

	public Map getRecordList(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;

	public void deleteOldData(Context ctx, String solutionMgrNumber, String mainTableId) throws BOSException,
			EASBizException, RemoteException;

	public void updateBlob(Context ctx, String tblName, Map data) throws BOSException, EASBizException, RemoteException;

	/**
	 * The two byte-array methods form a pair, and decodeFileOS reverses encodeFileOS.
	 */
	public byte[] encodeFileOS(Context ctx, byte[] file) throws BOSException, EASBizException, RemoteException;

	public byte[] decodeFileOS(Context ctx, byte[] file) throws BOSException, EASBizException, RemoteException;
}
