/*
 * Sends a request to add an invoice pull log. The request data comes from the params' "pwyData"
 * map with the company's tax number added. On success, the raw response and the tax number are
 * stored as a new invoke action map. The invoke parameters must carry a company, because both the
 * request and the result read its tax number.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.PoolWebPwyService;
import com.dornemex.eas.tm.im.common.logger.IMLoggerFactory;
import com.dornemex.eas.tm.im.common.logger.IMTraceLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加发票拉取日志服务，继承自PoolWebPwyService
 * 
 */
public class InvoiceAddLogsPwyService extends PoolWebPwyService {
    private static IMTraceLogger logger = IMLoggerFactory.getTraceLogger("InvoiceAddLogsPwyService");

    /**
     * 构造函数
     */
    public InvoiceAddLogsPwyService(Context ctx,PwyInvokeParam invokeParam) {
		super(ctx,invokeParam);
	}

    /**
     * 构造函数
     */
    public InvoiceAddLogsPwyService(Context ctx,TaxTransLogInfo pwyLog) {
		super(ctx,pwyLog);
	}

    /**
     * 获取操作类型
     */
    public String getPwyCzlx() {
        return "1001";
    }

    /**
     * 获取values
     */
    public List getValues() throws EASBizException, BOSException {
        return null;
    }
   
    protected boolean isNeedReverse() {
        return true;
    }
    /**
     * 获取票e云方请求参数
     */
    protected Map getPwyData() throws EASBizException, BOSException {
        Map pwyDataMap = (Map) getInvokeParam().getParams().get("pwyData");
        // The tax number is written into the params' own pwyData map, so it stays there after the
        // call.
        pwyDataMap.put("taxNo", getInvokeParam().getCompany().getTaxNumber());
        return pwyDataMap;
    }

    protected void handleSuccess() throws EASBizException, BOSException {
    	logger.error("enter InvoiceAddLogsPwyService handleSuccess.");
		// A new map replaces any earlier action map rather than merging with it. "retInfo" holds
		// the unparsed response text.
		Map params = new HashMap();
		params.put("retInfo", getInvokeParam().getRevMsg());
		params.put("taxNo", getInvokeParam().getCompany().getTaxNumber());
		getInvokeParam().setInvokeActionMap(params);
    	logger.error("exit InvoiceAddLogsPwyService handleSuccess.");
    }


}
