/*
 * Sets a tax-card invoice volume with operation type "23" and success code "0" by building the
 * whole request body itself: an sfrz block, the czlx, and an sjd. The sjd holds the invoice code,
 * next invoice number and invoice type from a TaxCardVolumnInfo in the params. The base URL comes
 * from the invoke param's setting, and the setting is looked up only by a "pwyId" param, with no
 * parent fallback.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardVolumnInfo;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxCardSetVolumnPwyService extends MakeInvoicePwyService {

	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.common.comm.service.makeinvoice.TaxCardSetVolumnPwyService");

	public TaxCardSetVolumnPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	 public TaxCardSetVolumnPwyService(Context ctx, TaxTransLogInfo pwyLog){
		super(ctx,pwyLog);
	 }


	protected Map getPwyData() throws EASBizException, BOSException {
		Map jsonMap = new HashMap();
		String client_id = "";
		String client_secret = "";

		Map sfrz = PwyHelper.getSfrz(client_id, client_secret);
		jsonMap.put("sfrz", sfrz);

		// czlx and sjd come from this class's own overrides, so the map holds exactly the keys
		// sfrz, czlx and sjd.
		jsonMap.put("czlx", getPwyCzlx());
		Map pwySjd = getPwySjd();
		jsonMap.put("sjd", pwySjd);
		return jsonMap;
	}

	protected Map getPwySjd() {
		// The "taxCardVolumnInfo" param must be present with a non-null invoice type, or this
		// throws NullPointerException; a value of another type throws ClassCastException.
		TaxCardVolumnInfo taxCardVolumnInfo = (TaxCardVolumnInfo) getInvokeParam()
				.getParams().get("taxCardVolumnInfo");
		Map pwySjd = new HashMap();
		pwySjd.put("fpdm", taxCardVolumnInfo.getInvoice_code());
		pwySjd.put("fphm", taxCardVolumnInfo.getNext_invoice_num());
		pwySjd.put("kpzl", taxCardVolumnInfo.getInvoiceType().getValue());

		return pwySjd;
	}

	/**
	 * 税控卡设置发票卷的操作类型
	 * 
	 * @return
	 */
	public String getPwyCzlx() {
		return "23";
	}

	/**
	 * 成功的code
	 */
	public String getSuccessCode() {
		return "0";
	}
	
	public String getBaseURL() throws EASBizException, BOSException {
		// Reads the address from the setting already on the invoke param, so that setting must be
		// in place before this is called.
		return this.getInvokeParam().getSetting().getHttpAddress();
	}

	/**
	 * 获取盈网翼盘信息
	 */
	public PwySettingInfo getPwySetting() throws EASBizException, BOSException {
		
		PwySettingInfo setting=null;
		// The key is "pwyId" with a capital I, unlike the "pwyid" key in SetCAPwyService and
		// OpenDiskPaperPwyService. Without it null is returned, and no retry check or parent
		// lookup is made.
		String pwyid = (String)getInvokeParam().getParams().get("pwyId");
		if(pwyid!=null)
		{
			setting = BizInterfaceFactory.getPwySetting(getCtx()).getPwySettingInfo(new ObjectUuidPK(pwyid));
		}
		return setting;
	}

}
