/*
 * Builds and reads back the request for a red vehicle invoice, sent under operation type V42,
 * using the same steps as the issue operation. getPwyData combines the inherited head map, "sfrz"
 * and an "sjd" block from VehiclePwyHelper.getMakeRedInvoiceSjd. resolveSuccess stores fphm and
 * fpdm from the reply's nested data object in the pwy log, and device details in the invoke action
 * map. handleSuccess reads them back and reports through afterMakeInvoice. Success is checked
 * against "0000" here, not "0".
 */
package com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.VehiclePwyHelper;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class VehicleMakeRedInvoicePwyService extends VehicleDiskPwyService {
	private static Logger logger =
			Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice.VehicleMakeInvoicePwyService");
	public VehicleMakeRedInvoicePwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public VehicleMakeRedInvoicePwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	protected Map getPwyData() throws EASBizException, BOSException {
		// The invoice is loaded first; getPwySjd loads it again when building the red invoice data
		// block.
		getInvoice();
		//抬头及数字证书
		Map jsonMap = this.getPwyHead();
		jsonMap.put("sfrz", getPwySfrz());
		//数据
		Map pwySjd = getPwySjd();
		jsonMap.put("sjd", pwySjd);
		return jsonMap;
	}

	@Override
	public Map getPwySjd() throws EASBizException, BOSException {
		VehicleMakeInvoiceInfo invoice=getInvoice();
		return VehiclePwyHelper.getMakeRedInvoiceSjd(getCtx(),invoice);
	}

	@Override
	public String getPwyCzlx() {
		return "V42";
	}

	@Override
	protected int getDefaultRetryTimes() {
		return 3;
	}

	/**
	 * Returns the company tax number, trimmed when it is non-empty, or an empty string when no
	 * company is set on the invoke parameters.
	 */
	@Override
	public String getTid() {
		if(this.getInvokeParam().getCompany()!=null) {
			String taxNo = this.getInvokeParam().getCompany().getTaxNumber();
			if(!StringUtils.isEmpty(taxNo)) {
				taxNo = taxNo.trim();
			}

			return taxNo;
		}else {
			return "";
		}
	}

	@Override
	protected void resolveSuccess() {
		JSONObject resultJson=null;
		try {
			resultJson =new JSONObject(this.getInvokeParam().getRevMsg());
			// Unlike the issue reply, the invoice number and code sit inside a nested data object.
			// When that object is missing, the pwy log fields are left unchanged and no error is
			// raised.
			JSONObject invoiceJson = this.getJSONObject(resultJson,"data");
			if(invoiceJson!=null) {
				this.getInvokeParam().getPwyLog().setInvoiceNum(getStringValue(invoiceJson, "fphm"));
				this.getInvokeParam().getPwyLog().setInvoiceCode(getStringValue(invoiceJson, "fpdm"));
			}

			// When device_info is absent, the four action map keys are not written, so
			// handleSuccess forwards whatever they already held.
			JSONObject deviceInfo = getJSONObject(resultJson, "device_info");
			if(deviceInfo!=null) {
				this.getInvokeParam().getInvokeActionMap().put("taxbureau_code",getStringValue(deviceInfo, "taxbureau_code"));
				this.getInvokeParam().getInvokeActionMap().put("taxbureau_name",getStringValue(deviceInfo, "taxbureau_name"));
				this.getInvokeParam().getInvokeActionMap().put("card_no",getStringValue(deviceInfo, "card_no"));
				this.getInvokeParam().getInvokeActionMap().put("subid",getStringValue(deviceInfo, "subid"));
			}
		} catch (Exception e) {
			// Parse or read failures are logged and turned into the unknown return code with the
			// exception message rather than thrown.
			logger.error(e.getMessage(),e);
			this.setReturn(this.getUnKownCode(), e.getMessage());
		}
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		// Expects resolveSuccess to have run first: the log's invoice number is sent as invoiceNo,
		// its invoice code as invoiceNum, and the device entries under their own keys.
		Map param=new HashMap();
		param.put("invoiceNo", this.getInvokeParam().getPwyLog().getInvoiceNum());
		param.put("invoiceNum", this.getInvokeParam().getPwyLog().getInvoiceCode());
		param.put("taxbureau_code",this.getInvokeParam().getInvokeActionMap().get("taxbureau_code"));
		param.put("taxbureau_name",this.getInvokeParam().getInvokeActionMap().get("taxbureau_name"));
		param.put("card_no",this.getInvokeParam().getInvokeActionMap().get("card_no"));
		param.put("subid",this.getInvokeParam().getInvokeActionMap().get("subid"));
		BizInterfaceFactory.getVehicleMakeInvoice(getCtx()).afterMakeInvoice(this.getInvoice().getId().toString(),param);
	}

	/**
	 * 成功码
	 */
	@Override
	public String getSuccessCode() {
		return "0000";
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}



}
