package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Facade contract for electric invoice preview. It builds preview parameters, stores preview URLs
 * singly or in batch, and checks selected ids before preview. It also caches invoice id lists:
 * setIDCache returns the UUID key that getIDCache takes back to return the list.
 */
public interface MakeInvoiceViewFacadeController extends BizController
{
	/**
	 * 获取电子发票预览所需参数。<br>
	 * @param ctx
	 * @param invoiceOssId 发票在OSS中的ID
	 * @return 返回预览相关参数
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	public Map buildInvoicePreviewParam(Context ctx, String invoiceOssId) throws BOSException, EASBizException, RemoteException;
	
	/**
	 * 设置电子发票预览地址.<br>
	 * @param ctx
	 * @param invoiceOssId
	 * @param url
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	public void setInvoiceUrl(Context ctx, String invoiceOssId, String url) throws BOSException, EASBizException, RemoteException;
	
	/**
	 * 检查电子发票是否可以预览<br>
	 * @param ctx
	 * @param ids
	 * @return 
	 * @throws BOSException 
	 * @throws EASBizException 
	 * @throws RemoteException 
	 */
	public Map checkBeforeElectricInvoicePreview(Context ctx, List ids) throws BOSException, EASBizException, RemoteException;

	/**
	 * 缓存发票ID数组
	 * @param ctx
	 * @param invoiceIDs
	 * @return UUID
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	public String setIDCache(Context ctx, List invoiceIDs) throws BOSException, EASBizException, RemoteException;
	/**
	 * 取出缓存ID
	 * @param ctx
	 * @param uuid 
	 * @return 返回缓存的ID数组
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	public List getIDCache(Context ctx, String uuid)throws BOSException, EASBizException, RemoteException;

	/**
	 * 批量更新电子发票预览地址<br>
	 * @param ctx
	 * @param invInfoList
	 * @throws BOSException 
	 * @throws EASBizException 
	 * @throws RemoteException 
	 */
	public void batchUpdateInvoiceUrl(Context ctx, List invInfoList)throws BOSException, EASBizException, RemoteException;
}
