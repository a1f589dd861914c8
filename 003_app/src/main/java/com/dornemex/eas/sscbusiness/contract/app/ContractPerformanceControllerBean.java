/*
 * Server bean for contract performance records. The single-record inserts pass straight to the
 * parent. Saving a whole collection through addnew is refused with an exception, while
 * addnewBatchData hands collections to the parent's batch logic.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.Result;
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceInfo;
import com.dornemex.util.NumericExceptionSubItem;

import org.apache.log4j.Logger;

public class ContractPerformanceControllerBean extends AbstractContractPerformanceControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.ContractPerformanceControllerBean");
    
    /**
     *添加新纪录
     *@return IObjectPK
     *@throws com.dornemex.bos.BOSException
     *@throws com.dornemex.eas.common.EASBizException
     */
    @Override
	public IObjectPK addnew(Context ctx, ContractPerformanceInfo model)
			throws BOSException, EASBizException {
		// Delegates unchanged and returns the parent's new key.
		return super.addnew(ctx, model);
	}

    /**
     *添加新纪录,指定Id
     *@return void
     *@throws com.dornemex.bos.BOSException
     *@throws com.dornemex.eas.common.EASBizException
     */
    @Override
	public void addnew(Context ctx, IObjectPK pk, ContractPerformanceInfo model)
			throws BOSException, EASBizException {
		// Delegates unchanged with the caller's chosen key.
		super.addnew(ctx, pk, model);
	}
    
    /**
	 * 不支持批量保存
	 */
	public Result addnew(Context ctx, CoreBaseCollection colls)
			throws BOSException, EASBizException {

		// Every call ends here with an EASBizException built from that message and an empty second
		// argument, so nothing in the collection is stored.
		throw new EASBizException(new NumericExceptionSubItem("不支持批量保存",""));
	}
	
	/**
	* 批量保存实现
	*/
	@Override
	public IObjectPK[] addnewBatchData(Context ctx, CoreBaseCollection colls)
			throws BOSException, EASBizException {
		
		// Batch inserts go through this method instead, returning the parent's array of keys.
		return super.addnewBatchData(ctx, colls);
	}
    
}
