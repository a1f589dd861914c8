/*
 * Requests an access token from the "/base/oauth/token" path and stores it on the shared invoke
 * parameters, where IncomeInvoiceWebPwyService.getPwyURL appends it to later calls. The request
 * body comes from PwyHelper.getSfrz: it is built from the setting when one is present, otherwise
 * from the client id and secret. This call is sent without a token and without encryption.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Map;

/**
 * 获取令牌服务，继承自IncomeInvoiceWebPwyService类，用于获取用户鉴权
 * 
 */
public class IncomeInvoiceGetTokenPwyService extends IncomeInvoiceWebPwyService {

	public IncomeInvoiceGetTokenPwyService(Context ctx,PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public IncomeInvoiceGetTokenPwyService(Context ctx,TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	public String getDefaultInterfacePath() {
		return "/base/oauth/token";
	}

	public Map getPwyData() {
	    // 验证场景
		if(getInvokeParam().getSetting()!=null) 
    		return PwyHelper.getSfrz(getInvokeParam().getSetting());
		// 使用Client信息鉴权
		else
		    return PwyHelper.getSfrz(getInvokeParam().getClientId(), getInvokeParam().getClientSecret());
	}

	/**
	 * This service is the call that produces the token, so getPwyURL must not append one to its
	 * own URL.
	 */
	public boolean isNeedToken(){
	    return false;
	}
	
	protected boolean isNeedEncrypt() {
		return false;
	}

	public void resolveSuccess() {
		JSONObject resultJson = null ;
		try{
			// If errcode is anything other than "0000", the token is left as it was and no return
			// code is set here. A parse failure or a missing key sets the unknown code with the
			// exception message.
			resultJson = new JSONObject(getInvokeParam().getRevMsg());
			String errcode = resultJson.getString("errcode");
			if("0000".equals(errcode)) {
				String token = resultJson.getString("access_token");
				getInvokeParam().setToken(token);
			    
			}			
		}catch(Exception e){
			setReturn(getUnKownCode(),e.getMessage());
		}
	}

	public String getPwyCzlx() {
		return "9004";
	}

}
