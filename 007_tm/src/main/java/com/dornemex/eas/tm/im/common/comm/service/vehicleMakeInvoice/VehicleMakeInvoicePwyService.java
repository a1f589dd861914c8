/*
 * Builds and reads back the request for issuing one vehicle invoice, sent under operation type
 * V40. getPwyData puts together the inherited head map, the "sfrz" entry and an "sjd" block made
 * by VehiclePwyHelper from the current invoice. When the reply succeeds, resolveSuccess stores the
 * invoice number, invoice code and device details in the pwy log and the invoke action map.
 * handleSuccess then reads those same entries back and hands them to the vehicle invoice business
 * interface.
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

public class VehicleMakeInvoicePwyService extends VehicleDiskPwyService {
	private static Logger logger =
			Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice.VehicleMakeInvoicePwyService");
	public VehicleMakeInvoicePwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public VehicleMakeInvoicePwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	protected Map getPwyData() throws EASBizException, BOSException {
		// The invoice is loaded before the head is built, and getPwySjd fetches it again for the
		// data block.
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
		return VehiclePwyHelper.getMakeInvoiceSjd(getCtx(),invoice);
	}

	@Override
	public String getPwyCzlx() {
		return "V40";
	}

	@Override
	protected int getDefaultRetryTimes() {
		return 3;
	}

	/**
	 * Returns the company tax number, trimmed only when it is non-empty. With no company on the
	 * invoke parameters, the result is an empty string.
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
			// In this reply, fphm and fpdm sit at the top level and are read with getString. Any
			// exception from parsing the reply or reading these fields ends up in the catch below.
			resultJson =new JSONObject(this.getInvokeParam().getRevMsg());
			this.getInvokeParam().getPwyLog().setInvoiceNum(resultJson.getString("fphm"));
			this.getInvokeParam().getPwyLog().setInvoiceCode(resultJson.getString("fpdm"));
			// Device details are optional. When device_info is absent, nothing is put into the
			// action map, and handleSuccess later passes on whatever those four keys already hold.
			JSONObject deviceInfo = getJSONObject(resultJson, "device_info");
			if(deviceInfo!=null) {
				this.getInvokeParam().getInvokeActionMap().put("taxbureau_code",getStringValue(deviceInfo, "taxbureau_code"));
				this.getInvokeParam().getInvokeActionMap().put("taxbureau_name",getStringValue(deviceInfo, "taxbureau_name"));
				this.getInvokeParam().getInvokeActionMap().put("card_no",getStringValue(deviceInfo, "card_no"));
				this.getInvokeParam().getInvokeActionMap().put("subid",getStringValue(deviceInfo, "subid"));
			}
		} catch (Exception e) {
			// The error is not rethrown; the return is set to the unknown code with the exception
			// message instead.
			logger.error(e.getMessage(),e);
			this.setReturn(this.getUnKownCode(), e.getMessage());
		}
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		// Relies on resolveSuccess having filled the pwy log and action map. The log's invoice
		// number goes under invoiceNo and its invoice code under invoiceNum, and the four device
		// entries are copied under the same keys.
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
		return "0";
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}



}
