package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Function: 业务数据引用检查接口类   <br> 
 */
public interface RefCheckFacadeController extends BizController {
	/**
	 * 
	 * 数据如果在单据中被引用，返回true, 反之返回false 
	 * @param ctx 环境变量
	 * @param uuid UUID
	 * @param refTableList List<DataRefCheckModel> ，需要检查的数据如果被该表数据引用，说明不能被删除，被列到一个表格数据的集合里面。
	 * @return 数据是否被引用，不能删除，true 
	 * @throws BOSException 数据持久化异常
	 * @throws RemoteException 远程调用异常
	 */
	public boolean isReference(Context ctx, String uuid, List refTableList) throws BOSException, RemoteException;
}
