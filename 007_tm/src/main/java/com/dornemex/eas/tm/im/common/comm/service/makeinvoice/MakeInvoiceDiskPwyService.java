/*
 * Base for operations sent to an invoicing disk service. getPwyData builds the request from three
 * parts: a head carrying the operation type, authcode and tid; an "sfrz" block from the service
 * setting; and an "sjd" body from the subclass's getPwySjd. The body is then adjusted from the
 * setting's bank account and address-phone values, tagged for special invoice kinds on invoicing
 * operations, and cleaned in several text fields. The target URL is the setting's HTTP address, so
 * getInvokeParam().getSetting() must be present before the call.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 描述:开票盘接口基类
 */
public abstract class MakeInvoiceDiskPwyService extends MakeInvoicePwyService {
	private static Logger logger = Logger.getLogger(MakeInvoiceDiskPwyService.class.getName());
	
	public MakeInvoiceDiskPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public MakeInvoiceDiskPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	protected Map getPwyData() throws EASBizException, BOSException {
		Map jsonMap = this.getPwyHead();
		jsonMap.put("sfrz", this.getPwySfrz());
		Map pwySjd = getPwySjd();
		// The setting values replace "xhf_yhzh" and "xhf_dzdh" in the body only when they are
		// non-blank, and they are trimmed first; blank settings keep what getPwySjd produced.
		if(null != this.getInvokeParam().getSetting().getBankAccount() && !this.getInvokeParam().getSetting().getBankAccount().trim().isEmpty()){
			pwySjd.put("xhf_yhzh", this.getInvokeParam().getSetting().getBankAccount().trim());
		}
		if(null != this.getInvokeParam().getSetting().getAddressPhone() && !this.getInvokeParam().getSetting().getAddressPhone().trim().isEmpty()){
			pwySjd.put("xhf_dzdh", this.getInvokeParam().getSetting().getAddressPhone().trim());
		}
		MakeInvoiceInfo info = this.getInvoice();
		// Applies only to operation types accepted by isMakeInvoiceOprt. A purchase invoice sets
		// "sgfp" to "2"; otherwise a vehicle invoice sets "18"; purchase wins when both flags are
		// set.
		if(info != null && this.isMakeInvoiceOprt(info)){
		    if(info.isIsPurchaseInvoice()){
                pwySjd.put("sgfp", "2");
            }else if(info.isIsVehicle()){
                pwySjd.put("sgfp", "18");
            }
		}
		String [] replaceFields = new String[]{"xhf_yhzh","xhf_dzdh","ghf_dzdh","ghf_yhzh","bz"};
		// Runs after the overrides so that setting values are cleaned too. Each listed field is
		// always rewritten, so a missing or empty one ends up as "" in the body.
		this.replaceSpecialCharToBlank(pwySjd, replaceFields);
		jsonMap.put("sjd", pwySjd);
		return jsonMap;
	}
	
	private void replaceSpecialCharToBlank(Map pwySjd, String [] fields){
	    int size = fields.length;
	    for(int i=0;i<size;i++){
	    	// Expects each listed field to hold a String or null; any other type fails the cast.
	    	pwySjd.put(fields[i], this.replaceSpecialCharToBlank((String) pwySjd.get(fields[i])));
	    }
	}
	
	private String replaceSpecialCharToBlank(String value){
		// Null and empty both become "", so the result is never null.
		if(StringUtils.isEmpty(value)){
			return "";
		}
		//不间断空格(U+00A0)的UTF-8字节
		byte [] utf8Space = {(byte) 0xc2,(byte)0xa0};
		try {
			// UTF-8 is a charset every Java runtime must support, so the catch is not expected to
			// run, and the value passes through unchanged if it ever does.
			value = value.replace(new String(utf8Space,"UTF-8"), " ");
		} catch (UnsupportedEncodingException e) {
			//仅记录异常日志
			logger.error(e.getMessage());
		}
		return value;
	}
	
	protected boolean isMakeInvoiceOprt(MakeInvoiceInfo info){
        if(info == null)
            return false;
		List oprt = new ArrayList();
		oprt.add("3");
		oprt.add("110");
		oprt.add("100");
		// Strings are matched by equals through indexOf. Example: a subclass whose getPwyCzlx
		// returns "110" counts as an invoicing operation, while one returning "2" does not.
		if(oprt.indexOf(this.getPwyCzlx()) > -1)
			return true;
		return false;
	}


	private Map getPwyHead() {
		String czlx = this.getPwyCzlx();
		String authCode = this.getAuthcode();
		String tid = this.getTid();
		return this.getPwyHelper().getHead(czlx,authCode,tid);
	}

	@Override
	public String getBaseURL() {
		return  getInvokeParam().getSetting().getHttpAddress();
	}

	private Map getPwySfrz() {
		return this.getPwyHelper().getSfrzForMakeInvoice(this.getInvokeParam().getSetting());
	}

	public abstract Map getPwySjd() throws EASBizException, BOSException;
	
	@Override
	public abstract String getPwyCzlx();

	public abstract String getAuthcode();

	public abstract String getTid();

	@Override
	public abstract String getSuccessCode();

	/**
	 * Empty by default, so disk operations do no write-back after success unless a subclass
	 * overrides this.
	 */
	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
        
    }

    @Override
    public String getPartSuccessCode() {
        return null;
    }

}
