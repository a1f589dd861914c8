/*
 * Finds receivable bills that are due for invoicing and turns them into invoicing bills through
 * the invoice facade. It then submits each new bill to an external invoicing service and sends one
 * summary message. _makeEleInvoice drives the flow: getRequiredID supplies a map from bill id to
 * bill number, getCombinRuleId turns rule names into ids, getArNumber maps a failed submission
 * back to its receivable numbers, and sendMsg delivers the report. getAccountUrl chains three HTTP
 * calls to build a submission URL. afterMakeInvoice4Elec parses a returned JSON result and records
 * its invoice fields on a bill.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.common.perf.app.util.MessageInfo;
import com.dornemex.eas.basedata.common.perf.app.util.MessageUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.im.CombinRuleSettingCollection;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.ICombinRuleSetting;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.md5.MD5;
import com.dornemex.eas.tm.im.util.EncryptUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.ObjectUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The bill query can be narrowed by overriding buildCustomerFilter or getRequiredID, and the token
 * parameters by overriding getAccountUrlParams.
 */
public class AutoMakeEleInvoiceFacadeControllerBean extends AbstractAutoMakeEleInvoiceFacadeControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.AutoMakeEleInvoiceFacadeControllerBean");
    @Override
    protected void _makeEleInvoice(Context ctx, String sourceRule,String destRule,String company) throws BOSException, EASBizException
    {
    	Map<String, String> requiredID = getRequiredID(ctx, company);
    	// When no bill is due, it returns before any invoice call, so no summary message is sent.
    	if(requiredID.size() == 0 ){
    		return;
    	}
		String destRuleId = getCombinRuleId(ctx, destRule);
		String sourceRuleId = getCombinRuleId(ctx, sourceRule);
		HashMap ruleIDs = new HashMap();        
		ruleIDs.put("destRuleID", destRuleId);
		ruleIDs.put("srcRuleID", sourceRuleId);

		MakeInvoiceParam  param = new MakeInvoiceParam();
		param.setInvoiceType("3");
		param.setPrint(false);
		param.setReq(false);
		param.setRuleIDs(ruleIDs);
		param.setSrcBosType("FC910EF3");
		param.setSrcSystem("FI_AR");
		// Ids are joined with a trailing comma, so ids a and b give "a,b,"; the order follows the
		// HashMap and is not fixed.
		StringBuffer paramID = new StringBuffer();
		for (String id : requiredID.keySet()) {
			paramID.append(id).append(",");
		}
		param.setBilBillIds(paramID.toString());
		
		Context newCtx = null;
		try {
			// All invoice and service calls below use newCtx, which carries a replaced UserInfo
			// and user name; ctx is only the source of the copy.
			newCtx = (Context)ObjectUtils.createCopy(ctx);
			UserInfo userInfo = new UserInfo();
			userInfo.setId(BOSUuid.read("256c221a-0106-1000-e000-10d7c0a813f413B7DE7F"));
			newCtx.put("UserInfo", userInfo);
		    newCtx.setUserName("user");
		} catch (CloneNotSupportedException e1) {
			throw new BOSException(e1);
		}
		// The response gives the error text, the ids of the invoicing bills that were created, a
		// map from each created bill id to its list of source receivable ids, and the source bills
		// that failed.
		InvoiceRespInfo resp = IMInvoiceFacadeFactory.getLocalInstance(newCtx).makeInvoice(param);
		String errorMsg = resp.getErrorMsg();
		ArrayList mkBillIds = resp.getMkSucessBillIds();
		Map<String,ArrayList> relationMap = resp.getDestBillRelation();
		int failCount = 0;
		StringBuffer invokeErrorMsg = new StringBuffer();
		// Only bills that were created are submitted; buildPwyParam returns one map per bill
		// holding the bill info, its id and the invoke parameters.
		if(!mkBillIds.isEmpty()){
			ArrayList list = IMInvoiceFacadeFactory.getLocalInstance(newCtx).buildPwyParam(mkBillIds, PwyServiceType.OPR_INV_RELECT_MAKE,TransSrcSystemEnum.easgui);
			for(int i = 0; i < list.size(); i++){   
				Map resultMap = (Map) list.get(i);
			    MakeInvoiceInfo mkBillInfo = (MakeInvoiceInfo)resultMap.get("info");
			    String invoiceID = (String)resultMap.get("billId");
			    PwyInvokeParam invokeParam = (PwyInvokeParam) resultMap.get("invokeParam");
			    IPwyService pwyService = PwyServiceHelper.getPwyService(newCtx, invokeParam);
				pwyService.invoke();
				// A failed submission is counted and reported with the receivable numbers taken
				// from relationMap, so that map must contain every submitted bill id.
				if(!pwyService.getInvokeParam().isSuccess()){
					failCount++;
					String arNumber = getArNumber(requiredID, relationMap.get(invoiceID)); 
					IMException imex = new IMException(IMException.AR_MAKE_ERROR,new Object[]{arNumber,mkBillInfo.getNumber(),pwyService.getInvokeParam().getDescription()});
					String msg = imex.getMessage();
					invokeErrorMsg.append(msg).append("\r\n");
				}
		    }
		}
		// Example: 10 receivables with 2 business failures gives 8 successes; 5 target bills with
		// 4 created and 1 submission failure reports 3 invoiced and 2 failed.
		StringBuffer msg = new StringBuffer();
		int allArBill = requiredID.size();
		int failArBill = resp.getBizFailBills().size();
		int sucessArBill = allArBill - failArBill;
		int allMkBill = relationMap.size();
		int sucessMkBill = mkBillIds.size();
		int failMkBill = allMkBill - sucessMkBill;
		msg.append("应收单生成开票单成功"+ sucessArBill + "张" +
				"，失败"+failArBill+"张；\r\n" +
				"开票单开票成功"+(sucessMkBill - failCount)+"张，失败"+(failMkBill+failCount)+"张" +
				"，详细信息如下\r\n");
		msg.append(errorMsg).append("\r\n");
		msg.append(invokeErrorMsg);
		// Only errorMsg decides the success flag, so failed submissions alone still produce a
		// message marked successful.
		sendMsg(newCtx,errorMsg,msg.toString());
    }
    
    /**
     * Joins the number of each receivable id and drops the last comma, so ids x,y with numbers
     * A1,A2 give "A1,A2"; an id missing from the map appears as "null".
     */
    private String getArNumber(Map<String,String> arBillNumber,ArrayList arBillsID){
    	StringBuffer sb = new StringBuffer();
    	for(int i=0;i<arBillsID.size();i++){
    		String id = arBillsID.get(i).toString();
    		sb.append(arBillNumber.get(id)).append(",");
    	}
    	return sb.toString().substring(0, sb.length()-1);
    }
    
    /**
     * The recipient is the caller of the context passed in, which in _makeEleInvoice is the
     * substituted user, and the full report travels in the exception field.
     */
    private void sendMsg(Context ctx,String errorMsg,String msg){
    	boolean isSucessed = true;
    	if(errorMsg.length() > 0){
    		isSucessed = false;
    	}
		MessageInfo info = new MessageInfo();
		info.setUserID(ctx.getCaller().toString());
		info.setbizAction("");
		info.setOrgNumber("AutoMakeEleInvoice");
		info.setSendMsg(true);
		info.setSuccessed(isSucessed);
		info.setExecption(msg);
		MessageUtil.sendMsg(ctx, info);
    }
    
    /**
     * With parameter makeEleDebug set to "1", both the token request and the returned URL use the
     * test hosts. Any missing token, auth code or service token throws instead of returning.
     */
    private String getAccountUrl(Context ctx ,MakeInvoiceInfo mkBillInfo) throws EASBizException, BOSException{
    	//是否是测试环境
    	boolean isTest = false;
    	String paramValue = IMFacadeFactory.getLocalInstance(ctx).getParamByKey("makeEleDebug");
    	if("1".equals(paramValue)){
    		isTest=true;
    	}
    	// 金蝶云accessToken
    	String kdAccessToken = null;
    	String params = getAccountUrlParams();
    	String kdAccessTokenUrl = "http://api.dornemex.com/auth/user/access_token?"+params;
    	String kdAccessTokenJson = HttpClientUtil.doGet(kdAccessTokenUrl);
    	if (kdAccessTokenJson != null) {
    		Map map = (Map)Kson.getGson().fromJson(kdAccessTokenJson, HashMap.class);
    	    // Gson reads JSON numbers in an untyped map as Double, so errcode must be cast to
    	    // Double before intValue.
    	    if(0 == ((Double)map.get("errcode")).intValue()){
    	    	Map data = (Map)map.get("data");
    	    	kdAccessToken = (String)data.get("access_token");
    	    }
    	}
    	if(kdAccessToken == null){
    		throw new BOSException(" KD AccessToken is null... ; url = "+kdAccessTokenUrl);
        }
    	String kdAuthCode = null;
    	String kdAuthCodeUrl = "http://api.dornemex.com/auth/user/auth_code?access_token=";
    	String kdAuthCodeJson = HttpClientUtil.doGet(kdAuthCodeUrl+kdAccessToken);
    	if (kdAuthCodeJson != null) {
    		Map map = (Map)Kson.getGson().fromJson(kdAuthCodeJson, HashMap.class);
    		if(0 == ((Double)map.get("errcode")).intValue()){
    	    	Map data = (Map)map.get("data");
        	    kdAuthCode = (String)data.get("auth_code");
        	}
    	}
    	if(kdAuthCode == null){
    		throw new BOSException(" AuthCode is null...; url = "+kdAuthCodeUrl);
        }
    	logger.error("金蝶云AuthCode已获取");
    	String pwyAccessCode = null;
		// Milliseconds since the epoch; the same value is sent in the request, so the signature
		// and the timestamp field must come from this one variable.
		String timestamp = String.valueOf(new Date().getTime());
         //签名：密钥 + authCode + 时间戳
        String signature = MD5.md5crypt("YOUR_CLIENT_SECRET"+kdAuthCode+timestamp);
        String url = "https://api.piaozone.com/base/oauth/tin/token"; 
        Map<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("client_id", "YOUR_CLIENT_ID");
		reqMap.put("sign", signature);
		reqMap.put("auth_code", kdAuthCode); 
		reqMap.put("frevenueNumber", mkBillInfo.getCompany().getTaxNumber()); 
		reqMap.put("timestamp", timestamp);
		if(isTest){
			url = "https://api-dev.piaozone.com/base/oauth/tin/token"; 
		}
		logger.error("调用接口为"+url);
		String returnJson = HttpClientUtil.doPost(url, Kson.getGson().toJson(reqMap));
		if (returnJson == null) {
			throw new BOSException("get pwyAccessCode is null, please check net..."+url);
		}
		Map returnMap = (Map)Kson.getGson().fromJson(returnJson, HashMap.class); 
		// Only a top-level access_token field is read; a JSON null or a missing key leads to the
		// IMException below.
		pwyAccessCode = (String)returnMap.get("access_token");
		if (pwyAccessCode == null) {
			throw new IMException(IMException.ERRORMSG,new String[]{" PWY AccessCode is null...",url});
        }
		// The service token goes straight into the query string of the returned URL.
		String mkUrl = "https://api.piaozone.com/bill/hx/invoice/add?access_token="+pwyAccessCode;
		if(isTest){
			mkUrl = "https://api-dev.piaozone.com/bill/hx/invoice/add?access_token="+pwyAccessCode;
		}
    	return mkUrl;
    }
    
    /**
     * Any exception during decryption yields an empty string instead of propagating; being
     * protected, subclasses can supply their own parameters.
     */
    protected String getAccountUrlParams(){
    	String result = null;
		try {
			result = EncryptUtil.decrypt("qkGJigApaw2IcwkE5fCqdVp5eINMWfU4LY738vaKhguwgnM6rNCrVNrVmbbMnXUGk/ouoaFls9AmAnqxtB6vmz3P1Qp9Cbq2BVXEbp8N0AaNgQhBZedCHzbFCqyUtrkP8fKDlXQR0TNceMAqO2Ayo65Jbm2eszW8Q7TriabhLXI=","accountUrlParams");
		} catch (Exception e) {
			result = "";
		}
    	return result;
    }
    
    /**
     * Returns bill id mapped to bill number for the bills due now. An empty or unknown company
     * number adds no company condition, so every company qualifies.
     */
    protected Map<String, String> getRequiredID(Context ctx, String company)
    		throws BOSException, EASBizException {
    	Set<String> orgSet = new HashSet<>();
    	StringBuffer sb = new StringBuffer();
    	if(company != null && !"".equals(company)){
    		sb.append("SELECT fid FROM t_org_company where FNUMBER  = ?");
    		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), new Object[]{company});
    		try {
    			while (rs.next()) {
    				orgSet.add(rs.getString("fid"));
    				
    			}
    		} catch (SQLException e) {
    			throw new BOSException(e);
    		}
    	}
    	// The buffer is cleared and reused for the main query.
    	sb.setLength(0);
    	Calendar cad = Calendar.getInstance();
    	// The date is year-month-day without zero padding, so month 3, day 5 gives "-3-5"; with
    	// 23:59:59 appended, bills planned for any time today are included.
    	String str = cad.get(Calendar.YEAR) + "-" + (cad.get(Calendar.MONTH) + 1) + "-" + cad.get(Calendar.DATE);
    	sb.append(" select fid,fnumber from t_ar_otherbill where ");
    	sb.append(" fbillstatus = 3 and fismakeinvoiced = 0 and famount > 0 ");
    	//只做电票
    	sb.append(" and FInvoiceType = '2' ");
    	//自定义的客户过滤
    	sb.append(buildCustomerFilter());
    	if(!orgSet.isEmpty()){
    		String orgStr = IMUtils.getInStringFromSet(orgSet);  
    		sb.append("  and FCOMPANYID  in ").append(orgStr);
    	}
    	// 计划开票日期不晚于今天
    	sb.append(" and FPlanInvoiceDate  <= to_date('"+ str + " 23:59:59')  ");
    	IRowSet rs = DbUtil.executeQuery(ctx, sb.toString());
    	Map<String, String> map = new HashMap<>();
    	try {
    		while (rs.next()) {
    			map.put(rs.getString("fid"), rs.getString("fnumber"));
    		}
    		return map;
    	} catch (SQLException e) {
    		throw new BOSException(e);
    	}
    }
    
    /**
     * Hook for extra bill conditions; the default adds a condition that is always true and so
     * filters nothing.
     */
    public String buildCustomerFilter(){
    	//默认返回true之类  由使用此接口的客户自己定义
    	return " and 1=1 ";
    }
    
    /**
     * Looks up rules with this name and status 0 and returns the first id; it returns null for a
     * null or empty name or when nothing matches.
     */
    private String getCombinRuleId(Context ctx,String ruleName) throws BOSException, EASBizException {
    	if (ruleName != null) {
    		if(!"".equals(ruleName)){
				ICombinRuleSetting facade = CombinRuleSettingFactory.getLocalInstance(ctx); 
				EntityViewInfo view = new EntityViewInfo();
				SelectorItemCollection selector = new SelectorItemCollection();
				selector.add(new SelectorItemInfo("id"));
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("ruleName", ruleName));
				filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
				view.setFilter(filter);
				view.setSelector(selector);
				CombinRuleSettingCollection coll = facade.getCombinRuleSettingCollection(view);
				if (coll != null && coll.size() > 0) {
					return coll.get(0).getId().toString();
				}
			}
		}
		return null;
    }
    
    @Override
    protected void _makeInvoice(Context ctx, InvoiceReqInfo req,OtherBillInfo info) throws BOSException, EASBizException {
    	
    }
    
    /**
     * Requires a "data" object holding invoicenum, invoicecode, pdfurl and serialnum; a missing
     * key raises a BOSException with the raw response appended. invoicenum is stored as invoiceNo
     * and invoicecode as invoiceNum.
     */
    public void afterMakeInvoice4Elec(Context ctx, String invoiceID, String pwyRetvalue) throws EASBizException, BOSException{
    	try {
			JSONObject value = new JSONObject(pwyRetvalue);
			
			JSONObject invoiceJson = value.getJSONObject("data");
			String invoiceNo = invoiceJson.getString("invoicenum"); 
	    	String invoiceNum = invoiceJson.getString("invoicecode");
	    	String pdfurl = invoiceJson.getString("pdfurl");
	    	String sn = invoiceJson.getString("serialnum");
	    	Map param = new HashMap();
	    	param.put("invoiceNo", invoiceNo);
	    	param.put("invoiceNum", invoiceNum);
	    	param.put("pdfurl", pdfurl);
	    	param.put("sn", sn);
	    	MakeInvoiceFactory.getLocalInstance(ctx).make(new ObjectUuidPK(invoiceID),param );
    	} catch (JSONException e) {
			throw new BOSException(e.getMessage() + pwyRetvalue);
		}
    }
    
    
	private String dealNullString(Object value) {
		return value == null ? "" : value.toString();
	}
}
