/*
 * Sends a mail order for an invoice through the web invoice flow under operation type "9005",
 * without encryption. getPwyData builds the request from the context, the current invoice and the
 * caller's parameters. invokeAction runs the normal call first. Only then, on full or partial
 * success, does it close the related transaction log entry, and only if the invoke parameters
 * carry a log key.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.util.StringUtils;

import java.util.Map;

/**
 * 描述:邮寄订单信息
 */
public class MailOrderPwyService extends MakeInvoiceWebPwyService {

    public MailOrderPwyService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    /* (non-Javadoc)
     * 组装邮寄订单报文数据
     * 
     * @see com.dornemex.eas.tm.im.common.comm.service.makeinvoice.WebPwyService#getPwyData()
     */
    @Override
    protected Map getPwyData() throws EASBizException, BOSException {
        return this.getPwyHelper().getMailOrderSjd(getCtx(),this.getInvoice(),this.getInvokeParam().getParams());
    }

    @Override
    public String getPwyCzlx() {
        return "9005";
    }
    
    @Override
    protected boolean isNeedEncrypt(){
        //不需要加密
        return false;
    }

    /* (non-Javadoc)
     * 调用成功后更新日志
     * 
     * @see com.dornemex.eas.tm.im.common.comm.service.makeinvoice.WebPwyService#invokeAction()
     */
    @Override
    public void invokeAction() throws EASBizException, BOSException {
        super.invokeAction();
        if(this.isSuccess() || this.isPartSuccess()){
        	// With a null or empty log key the log step is skipped, and a failed call never
        	// reaches it.
        	if(!StringUtils.isEmpty(this.getInvokeParam().getLogPK())){
        		LogUtils.afterLog(this.getCtx(), new ObjectUuidPK(this.getInvokeParam().getLogPK()));
        	}
        }
    }


}
