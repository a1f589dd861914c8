/*
 * Sends the print request for a vehicle invoice under operation type V4 and reports success to the
 * vehicle invoice business interface. Only getPwySjd is overridden here among the request
 * builders, so the rest of the payload comes from VehicleDiskPwyService. With no resolveSuccess
 * override, the reply is read by the inherited code.
 */
package com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.VehiclePwyHelper;

import java.util.Map;

import org.apache.log4j.Logger;

public class VehiclePrintInvoicePwyService extends VehicleDiskPwyService {
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice.VehiclePrintInvoicePwyService");

    public VehiclePrintInvoicePwyService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    public VehiclePrintInvoicePwyService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }

    @Override
    public Map getPwySjd() throws EASBizException, BOSException {
        // Built from the invoice alone, without the context that the issue operations pass to
        // VehiclePwyHelper.
        return VehiclePwyHelper.getPrintInvoiceSjd(this.getInvoice());
    }

    @Override
    public String getPwyCzlx() {
        return "V4";
    }

    @Override
    protected int getDefaultRetryTimes() {
        return 3;
    }

    /**
     * 成功码
     */
    @Override
    public String getSuccessCode() {
        // For printing, the reply code taken as success is 5011, not the 0 or 0000 used by the
        // issue operations.
        return "5011";
    }

    @Override
    protected void handleSuccess() throws EASBizException, BOSException {
        // Passes null as the parameter map, since a print collects no invoice number or device
        // details.
        BizInterfaceFactory.getVehicleMakeInvoice(getCtx()).afterPrintInvoice(this.getInvoice().getId().toString(), null);
    }

    @Override
    protected boolean isNeedReverse() {
        return true;
    }


}
