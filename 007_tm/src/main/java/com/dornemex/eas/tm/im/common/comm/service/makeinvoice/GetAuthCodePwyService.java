/*
 * Requests a network invoicing authorization code from the web service path "/base/oauth/code"
 * under operation type "9009". getPwyData builds the request from the service setting, the current
 * user id and the company's tax number. After the call, resolveSuccess parses the reply and, on
 * errcode "0000", stores auth_code on the invoke parameters for the caller to read. The request
 * goes out without encryption and without a token.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.util.Map;

/**
 * 描述:获取网络开票授权码
 */
public class GetAuthCodePwyService extends MakeInvoiceWebPwyService {

    public GetAuthCodePwyService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    public GetAuthCodePwyService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }

    @Override
    public String getDefaultInterfacePath() {
    	return "/base/oauth/code";
    }
    
    @Override
    protected Map getPwyData() throws EASBizException, BOSException {
    	 CompanyOrgUnitInfo company = this.getInvokeParam().getCompany();
    	 String taxNo = company.getTaxNumber();
    	 // Only surrounding whitespace is removed; an empty or null tax number is passed on
    	 // unchanged.
    	 if(!StringUtils.isEmpty(taxNo))
    		 taxNo = taxNo.trim(); 
    	 // With no server context the user comes from the client-side SysContext, otherwise from
    	 // the server context, and that user's id goes into the request.
    	 UserInfo userInfo = getCtx() == null?SysContext.getSysContext().getCurrentUserInfo():ContextUtil.getCurrentUserInfo(getCtx());
    	 String userID = userInfo.getId().toString();
    	 return this.getPwyHelper().getAuthcodeSjd(this.getPwySetting(), userID, taxNo);
    }
    
    @Override
    public void resolveSuccess() {
    	JSONObject resultJson = null;
    	try {
    		resultJson = new JSONObject(this.getInvokeParam().getRevMsg());
    		String errcode = resultJson.getString("errcode");
        	// Any other errcode leaves the authcode unset, and this method does not change the
        	// return state for it.
        	if("0000".equals(errcode)) {
        		String authcode = resultJson.getString("auth_code");
        		this.getInvokeParam().setAuthcode(authcode);
        	}
    	} catch (Exception e) {
			// Any failure while reading the reply is recorded under the unknown code with the
			// exception message.
			this.setReturn(getUnKownCode(), e.getMessage());
		}
    }
    
    @Override
    public String getPwyCzlx() {
    	return "9009";
    }


	@Override
	protected boolean isNeedEncrypt() {
		return false;
	}
	
	@Override
	public boolean isNeedToken(){
		return false;
	}


}
