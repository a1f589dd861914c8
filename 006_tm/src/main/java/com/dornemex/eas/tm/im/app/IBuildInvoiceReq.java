package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.InvoiceReqInfo;

/**
 * 
 * @描述：构造开票申请单接口 Constructing{@link InvoiceReqInfo}
 */

public interface IBuildInvoiceReq {

	/**
	 * 
	 * @描述：获取需要生成{@link InvoiceReqInfo}
	 * 
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public InvoiceReqInfo getInvoiceReqInfo() throws BOSException,
			EASBizException;
}
