package com.dornemex.eas.tm.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Business interface of the facade. Each method takes the caller's Context first and declares
 * RemoteException. The base bean's implementations leave RemoteException out, which Java allows
 * for an implementing method. Failures surface as BOSException or EASBizException. Whether the
 * transaction is then marked for rollback depends on the method, as set in the base bean.
 */
public abstract interface TMCommonFacadeController extends BizController {

	/**
	 * 方法说明:通用Service服务调用接口
	 * 
	 * @param serviceName
	 *            服务名称
	 * @param serviceMethod
	 *            服务方法名
	 * @param params
	 *            服务调用参数
	 * @return Object 服务方法调用的返回值
	 */
	public Object invokeService(Context ctx, String serviceName,
			String serviceMethod, Map params) throws BOSException,
			EASBizException, RemoteException;

	/**
	 * 方法说明：批量操作
	 * 
	 * @param bosType
	 *            业务实体类型
	 * @param methodName
	 *            业务实体控制类方法名
	 * @param billIDs
	 *            业务实体ID数组
	 * @param param
	 *            方法所需参数
	 */
	public Map batchOperation(Context ctx, String bosType, String methodName,
			String[] billIDs, Map param) throws BOSException, EASBizException,
			RemoteException;

	/**
	 * 方法说明：对组织进行页面权限检查
	 * 
	 * @param orgIds
	 *            组织List
	 * @param permissrionItem
	 *            页面权限项编码
	 */
	public void checkBatchPermission(Context ctx, List orgIds,
			String permissrionItem) throws BOSException, EASBizException,
			RemoteException;

	/**
	 * 方法说明：是否支持
	 */
	public boolean isSupport(Context ctx) throws BOSException, EASBizException,
			RemoteException;

	/**
	 * 方法说明: 查询发票信息列表
	 */
	public List getInvoiceInfoList(Context ctx, List param) throws BOSException,
			EASBizException, RemoteException;

	/**
	 * 方法说明: 解析传回的JSON数据，并返回相对应的发票list
	 * 
	 * @param retJsonStr
	 * @param downloadParams
	 */
	public List parseDownLoadInvoice(Context ctx, String retJsonStr,DownloadInvoiceParams downloadParams)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * 方法说明: 根据参数key 获取参数
	 * 
	 * @param paramKeys
	 */
	public Map getIMTempParamByKey(Context ctx, String[] paramKeys)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * 方法说明: 检查组织是否已开启RIM
	 * 
	 * @param orgID
	 *            当前组织id
	 */
	public boolean isOpenRIM(Context ctx, String orgID) throws BOSException,
			EASBizException, RemoteException;

}
