package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Remote facade for template structure work. All methods pass untyped Map and List values, and
 * this interface fixes no key layout, so callers and the implementation must agree on the keys.
 * Item numbers are requested per sheet id and layer.
 */
public interface TaxStructureFacadeController extends BizController {
	/**
	 * 获取纳表下的下一个项目流水号
	 * 
	 * @param ctx
	 * @param sheetId
	 * @param layer
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws RemoteException
	 */
	public Map getNextItemNumberBySheet(Context ctx, String sheetId, int layer)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * 保存sheet的项目信息
	 * 
	 * @param ctx
	 * @param items 分录项目数据
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws RemoteException
	 */
	public Map saveReportItems(Context ctx, List items)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * 提交纳表根据公式回写数据
	 * 
	 * @param ctx
	 * @param params
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws RemoteException
	 */
	public Map synchFormulaData(Context ctx, Map params)
			throws BOSException, EASBizException, RemoteException;
	
	/**
	 * 根据维度查询项目数据
	 * @param ctx
	 * @param params
	 * @param itemName
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws RemoteException
	 */
	public Map getItemDataByDim(Context ctx, List params, String itemName)
			throws BOSException, EASBizException, RemoteException;
}
