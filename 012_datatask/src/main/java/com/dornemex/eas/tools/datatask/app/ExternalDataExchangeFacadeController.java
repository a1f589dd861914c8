/*
 * Declares a remote-callable business contract for exchanging data with outside callers. It covers
 * data import by field names and values, business data import by an id and a type, and export by
 * ids with a where string.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.tools.datatask.DatataskException;

import java.rmi.RemoteException;

public abstract interface ExternalDataExchangeFacadeController extends BizController
{


    /**
     * 导入数据到EAS，返回导入结果
     */
    public String[][] importData(Context ctx,  String uuid, String[] fields, String[] data, boolean check) throws BOSException, DatataskException, RemoteException;

    /**
     * Like importBizData, this declares no DatataskException, so callers need only handle the
     * platform exceptions.
     */
    public String test(Context ctx,  String test) throws BOSException, RemoteException;

	/**
	 * 导入业务数据
	 */
    public String[][] importBizData(Context ctx, String ssid, String bizType, boolean check) throws BOSException, RemoteException;
    /**
     * 导出数据
     */
    public String exportData(Context ctx, String uuid, String uuidEx, String where) throws BOSException, DatataskException, RemoteException;

}
