/*
 * Cancels a single vehicle sales invoice through the disk-style request that VehicleDiskPwyService
 * builds. It uses operation type "V6" and treats "6011" as success. The payload comes from
 * VehiclePwyHelper.getCancelInvoiceSjd. On success the vehicle invoice business interface is told
 * that the bill was cancelled.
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

/**
 * 机动车销售统一发票功能
 */
public class VehicleCancelInvoicePwyService extends VehicleDiskPwyService {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice.VehicleCancelInvoicePwyService");

	public VehicleCancelInvoicePwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public VehicleCancelInvoicePwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getPwySjd() throws EASBizException, BOSException {
		// This needs the bill id to name exactly one stored bill, because getInvoice returns null
		// otherwise.
		return VehiclePwyHelper.getCancelInvoiceSjd(getInvoice());
	}

	@Override
	public String getPwyCzlx() {
		// VehicleDiskPwyService strips the first character, so the request head carries "6".
		return "V6";
	}
	
	@Override
	public String getSuccessCode() {
		return "6011";
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		// The invoice is reloaded through getInvoice here, and the second argument is passed as
		// null.
		BizInterfaceFactory.getVehicleMakeInvoice(getCtx()).afterCancelInvoice(getInvoice().getId().toString(),null);
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}
}
