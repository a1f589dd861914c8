/*
 * Shared behaviour for the Fpy remote services. Requests are sent with an XML content type, and
 * the base URL is taken from the remote service info in the invoke parameter. Every log created
 * here is marked with the makeinvoice operation type. The remote service is looked up through
 * FpyServiceHelper from the communication setting, and "0000" is the response code that counts as
 * success.
 */
package com.dornemex.eas.tm.im.common.comm.service.ierp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.model.ReqMsg;
import com.dornemex.eas.tm.im.common.comm.service.ierp.api.AbstractIERPService;
import com.dornemex.eas.tm.im.common.comm.service.util.FpyServiceHelper;

public abstract class FpyBaseService extends AbstractIERPService {
    public FpyBaseService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    public FpyBaseService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }

    @Override
    protected ReqMsg buildReqMsg(PwyInvokeParam invokeParam) {
        // Every Fpy request gets the same content type, whatever the data from the subclass holds.
        ReqMsg reqMsg = new ReqMsg(invokeParam);
        reqMsg.setContentType("application/xml");
        return reqMsg;
    }

    @Override
    public String getBaseURL() {
        return getInvokeParam().getRemoteServiceInfo().getServiceURL();
    }

    @Override
    protected TaxTransLogInfo createPwyLog() throws EASBizException, BOSException {
        // Takes the log built by the parent and overrides only its operation type.
        TaxTransLogInfo pwyLog = super.createPwyLog();
        pwyLog.setOperType(TransOperTypeEnum.makeinvoice);
        return pwyLog;
    }

    @Override
    public RemoteServiceInfo getRemoteService() throws EASBizException, BOSException {
        // Resolves the service from the communication setting held in the invoke parameter, so
        // that parameter must carry a setting.
        return FpyServiceHelper.getRemoteService(getCtx(), getInvokeParam().getCommSettingInfo());
    }

    @Override
    public String getSuccessCode() {
        return "0000";
    }

}
