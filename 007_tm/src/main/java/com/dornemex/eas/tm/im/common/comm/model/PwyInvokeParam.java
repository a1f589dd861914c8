package com.dornemex.eas.tm.im.common.comm.model;

import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.service.util.CommUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 触发动作参数类 .
 * <br>
 */
public class PwyInvokeParam implements Serializable {

    /**
     * Changing this value stops instances serialized under the old value from deserializing.
     */
    private static final long serialVersionUID = 3641552639687546024L;

    /**
	 * 构造器.
	 */
	public PwyInvokeParam() {
		super();
	}

	/** 服务器类型. */
	private String msgType;

	/** 数据源系统类型. */
	private String ownerSystem;

	/** 组织ID. */
	private String orgId = null;

	/** 单据ID. */
	private String billId = null;

	private Map params = new HashMap();

	/**
	 *@param msgType
	 * @param ownerSystem
	 * @param orgId
	 * @param billId
	 * @param params
	 */
	public PwyInvokeParam(PwyServiceType msgType,
			TransSrcSystemEnum ownerSystem,String orgId, String billId,Map params) {
		super();
		// Stores the enums' string values rather than the enums. A null msgType or ownerSystem
		// throws NullPointerException here.
		this.msgType = msgType.getValue();
		this.ownerSystem = ownerSystem.getValue();
		this.orgId = orgId;
		this.billId = billId;
		// Shares the caller's map. Later changes made through either reference show up in both.
		this.params = params;
	}
	
	/**
	 * Copies only the fields listed here. Values, token, flags, retry count, log and chain links
	 * start at their defaults in the copy. The params map and all settings objects are shared, not
	 * cloned. A null argument throws NullPointerException.
	 */
	public static PwyInvokeParam newPwyInvokeParam(PwyInvokeParam invokeParam){
		PwyInvokeParam newInvokeParam = new PwyInvokeParam();
		newInvokeParam.setMsgType(invokeParam.getMsgType());
		newInvokeParam.setOwnerSystem(invokeParam.getOwnerSystem());
		// Must run before setSetting below. setSetting derives isWssUrl only when commSettingInfo
		// is already present, so the copy's isWssUrl would otherwise stay false.
		newInvokeParam.setCommSettingInfo(invokeParam.getCommSettingInfo());
		newInvokeParam.setMsgSettingInfo(invokeParam.getMsgSettingInfo());
		newInvokeParam.setOrgId(invokeParam.getOrgId());
		newInvokeParam.setBillId(invokeParam.getBillId());
		newInvokeParam.setParams(invokeParam.getParams());
		newInvokeParam.setSetting(invokeParam.getSetting());
		return newInvokeParam;
	}
	
	/**
	 *
	 * @param actionParam
	 */
	public PwyInvokeParam(PwyActionParam actionParam) {
		super();
		// Both getMsgType() and getOwnerSystem() must be non-null on the action parameter.
		// billNumber is not carried over.
		this.msgType = actionParam.getMsgType().getValue();
		this.ownerSystem = actionParam.getOwnerSystem().getValue();
		this.orgId = actionParam.getOrgId();
		this.billId = actionParam.getBillId();
		// The same map instance as the action parameter's, not a copy.
		this.params = actionParam.getParams();
	}
	
	/**
	 *
	 * @param msgType
	 * @param ownerSystem
	 * @param orgId
	 * @param params
	 */
	public PwyInvokeParam(PwyServiceType msgType,
			TransSrcSystemEnum ownerSystem, String orgId, Map params) {
		super();
		this.msgType = msgType.getValue();
		this.ownerSystem = ownerSystem.getValue();
		this.orgId = orgId;
		this.params = params;
	}

    /**
     * Status flags all start false. They are only changed through their setters.
     */
    private boolean isError = false;
    
    private String exceptionMsg = null;
    
    private int retryTimes = 0;
    
    private boolean isInit = false;
    
    private PwySettingInfo setting = null;
    
    private String clientId = null;
    
    private String clientSecret = null;
    
    private String publicKey = null;
    
    private FullOrgUnitInfo orgUnit = null;
    
    private CompanyOrgUnitInfo company = null;
    
    private List values = null;
    
    private TaxTransLogInfo pwyLog = null;
    
    private String url = null;
    
    private String sendMsg = null;
    
    private String requestMsg = null;
    
    /** 通信设置. */
    private CommunicationSetInfo commSettingInfo = null;
    
    /** 远程服务信息. */
    private RemoteServiceInfo remoteServiceInfo = null;

    /** 消息设置. */
    private TaxMsgSettingInfo msgSettingInfo = null;
    
    /** 是否需要回调加密. */
    private boolean isNeedEncrypt = false;
    
    /** 发送方式. */
    private int sendMode = 1;
    
    /**
     * Defaults to an empty map keyed by string. setBeforeInvokeParam can replace it with null.
     */
    private Map<String,PwyInvokeParam> beforeInvokeParam = new HashMap<String,PwyInvokeParam>();
    
    private PwyInvokeParam nextInvokeParam = null;
    
    private boolean isSend = false;
    
    private String token = null;
    
    private String authcode = null;
    
    private String errcode;

    private String description;
    
    private String revMsg = null;
    
    private boolean isSuccess = false;
    
    private boolean isPartSuccess = false;
    
    private ResqMsg resqMsg = null;
    
    private Map invokeActionMap = new HashMap();
    
    private Date sendTime = null;
    
    private Date revTime = null;
    
    private String logPK = null;
    
    private boolean isWssUrl = false;
    
    /**
	 * 是否写日志.
	 * @return
	 */
	public boolean isNeedWriterLog(){
    	// Logging defaults to on. Only a present message setting can turn it off.
    	if(getMsgSettingInfo() != null){
    		return getMsgSettingInfo().isIsWriterLog();
    	}
    	return true;
    }
	/**
	 * 获取发票集合.
	 * @return 发票IDs 多个 , 拼写
	 */
	public String getInvoices(){
    	// Joins the ids of the values list with commas and no trailing separator. For example, two
    	// entries with ids A and B give "A,B". A null or empty list gives an empty string.
    	StringBuffer invoices = new StringBuffer();
    	if(getValues() != null){
    		CoreBaseInfo info = null;
    		for(int i = 0 ; i < getValues().size();i++){
    			// Every element must be a CoreBaseInfo with a non-null id. Otherwise this throws
    			// ClassCastException or NullPointerException.
    			info = (CoreBaseInfo)getValues().get(i);
    			if(i >0 ){
    				invoices.append(",");
    			}
    			invoices.append(info.getId().toString());
    		}
    	}
    	return invoices.toString();
    }
    
	
	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	/**
	 * @return the params
	 */
	public Map getParams() {
		return params;
	}

	/**
	 * @param params the params to set
	 */
	public void setParams(Map params) {
		this.params = params;
	}

	/**
	 * @return the setting
	 */
	public PwySettingInfo getSetting() {
		return setting;
	}

	/**
	 * @param setting the setting to set
	 */
	public void setSetting(PwySettingInfo setting) {
		this.setting = setting;
		// isWssUrl is recomputed only when both the new setting and commSettingInfo are non-null.
		// Otherwise it keeps its previous value. setCommSettingInfo does not recompute it, so
		// commSettingInfo has to be set before this call.
		if(setting != null && this.getCommSettingInfo() != null)
			this.setWssUrl(CommUtil.isWssUrl(setting.getHttpAddress(), this.getCommSettingInfo().getPwySocketURL()));
	}


	/**
	 * @return the orgUnit
	 */
	public FullOrgUnitInfo getOrgUnit() {
		return orgUnit;
	}

	/**
	 * @param orgUnit the orgUnit to set
	 */
	public void setOrgUnit(FullOrgUnitInfo orgUnit) {
		this.orgUnit = orgUnit;
	}

	/**
	 * @return the values
	 */
	public List getValues() {
		return values;
	}

	/**
	 * @param values the values to set
	 */
	public void setValues(List values) {
		this.values = values;
	}

	/**
	 * @return the pwyLog
	 */
	public TaxTransLogInfo getPwyLog() {
		return pwyLog;
	}

	/**
	 * @param pwyLog the pwyLog to set
	 */
	public void setPwyLog(TaxTransLogInfo pwyLog) {
		this.pwyLog = pwyLog;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the sendMsg
	 */
	public String getSendMsg() {
		return sendMsg;
	}

	/**
	 * @param sendMsg the sendMsg to set
	 */
	public void setSendMsg(String sendMsg) {
		this.sendMsg = sendMsg;
	}

	
	public String getErrcode() {
		return errcode;
	}

	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the revMsg
	 */
	public String getRevMsg() {
		return revMsg;
	}

	/**
	 * @param revMsg the revMsg to set
	 */
	public void setRevMsg(String revMsg) {
		this.revMsg = revMsg;
	}

	/**
	 * @return the invokeActionMap
	 */
	public Map getInvokeActionMap() {
		return invokeActionMap;
	}

	/**
	 * @param invokeActionMap the invokeActionMap to set
	 */
	public void setInvokeActionMap(Map invokeActionMap) {
		this.invokeActionMap = invokeActionMap;
	}

	/**
	 * @return the isError
	 */
	public boolean isError() {
		return isError;
	}

	/**
	 * @param isError the isError to set
	 */
	public void setError(boolean isError) {
		this.isError = isError;
	}

	/**
	 * @return the exceptionMsg
	 */
	public String getExceptionMsg() {
		return exceptionMsg;
	}

	/**
	 * @param exceptionMsg the exceptionMsg to set
	 */
	public void setExceptionMsg(String exceptionMsg) {
		this.exceptionMsg = exceptionMsg;
	}

	/**
	 * @return the isSuccess
	 */
	public boolean isSuccess() {
		return isSuccess;
	}

	/**
	 * @param isSuccess the isSuccess to set
	 */
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	/**
	 * @return the isPartSuccess
	 */
	public boolean isPartSuccess() {
		return isPartSuccess;
	}

	/**
	 * @param isPartSuccess the isPartSuccess to set
	 */
	public void setPartSuccess(boolean isPartSuccess) {
		this.isPartSuccess = isPartSuccess;
	}

	/**
	 * @return the resqMsg
	 */
	public ResqMsg getResqMsg() {
		return resqMsg;
	}

	/**
	 * @param resqMsg the resqMsg to set
	 */
	public void setResqMsg(ResqMsg resqMsg) {
		this.resqMsg = resqMsg;
	}
	
	/**
	 * @return the msgType
	 */
	public String getMsgType() {
		return msgType;
	}

	/**
	 * @param msgType the msgType to set
	 */
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	/**
	 * @return the ownerSystem
	 */
	public String getOwnerSystem() {
		return ownerSystem;
	}

	/**
	 * @param ownerSystem the ownerSystem to set
	 */
	public void setOwnerSystem(String ownerSystem) {
		this.ownerSystem = ownerSystem;
	}


	/**
	 * @return the commSettingInfo
	 */
	public CommunicationSetInfo getCommSettingInfo() {
		return commSettingInfo;
	}

	/**
	 * @param commSettingInfo the commSettingInfo to set
	 */
	public void setCommSettingInfo(CommunicationSetInfo commSettingInfo) {
		this.commSettingInfo = commSettingInfo;
	}

	/**
	 * @return the msgSettingInfo
	 */
	public TaxMsgSettingInfo getMsgSettingInfo() {
		return msgSettingInfo;
	}

	/**
	 * @param msgSettingInfo the msgSettingInfo to set
	 */
	public void setMsgSettingInfo(TaxMsgSettingInfo msgSettingInfo) {
		this.msgSettingInfo = msgSettingInfo;
	}

	/**
	 * @return the isInit
	 */
	public boolean isInit() {
		return isInit;
	}

	/**
	 * @param isInit the isInit to set
	 */
	public void setInit(boolean isInit) {
		this.isInit = isInit;
	}

	/**
	 * @return the isSend
	 */
	public boolean isSend() {
		return isSend;
	}

	/**
	 * @param isSend the isSend to set
	 */
	public void setSend(boolean isSend) {
		this.isSend = isSend;
	}

	/**
	 * @return the company
	 */
	public CompanyOrgUnitInfo getCompany() {
		return company;
	}

	/**
	 * @param company the company to set
	 */
	public void setCompany(CompanyOrgUnitInfo company) {
		this.company = company;
	}

	/**
	 * @return the clientId
	 */
	public String getClientId() {
		return clientId;
	}

	/**
	 * @param clientId the clientId to set
	 */
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	/**
	 * @return the clientSecret
	 */
	public String getClientSecret() {
		return clientSecret;
	}

	/**
	 * @param clientSecret the clientSecret to set
	 */
	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	/**
	 * @return the retryTimes
	 */
	public int getRetryTimes() {
		return retryTimes;
	}

	/**
	 * @param retryTimes the retryTimes to set
	 */
	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}

	/**
	 * @return the beforeInvokeParam
	 */
	public Map<String,PwyInvokeParam> getBeforeInvokeParam() {
		return beforeInvokeParam;
	}

	/**
	 * @param beforeInvokeParam the beforeInvokeParam to set
	 */
	public void setBeforeInvokeParam(Map<String,PwyInvokeParam> beforeInvokeParam) {
		this.beforeInvokeParam = beforeInvokeParam;
	}

	/**
	 * @return the nextInvokeParam
	 */
	public PwyInvokeParam getNextInvokeParam() {
		return nextInvokeParam;
	}

	/**
	 * @param nextInvokeParam the nextInvokeParam to set
	 */
	public void setNextInvokeParam(PwyInvokeParam nextInvokeParam) {
		this.nextInvokeParam = nextInvokeParam;
	}

	/**
	 * @return the isNeedEncrypt
	 */
	public boolean isNeedEncrypt() {
		return isNeedEncrypt;
	}

	/**
	 * @param isNeedEncrypt the isNeedEncrypt to set
	 */
	public void setNeedEncrypt(boolean isNeedEncrypt) {
		this.isNeedEncrypt = isNeedEncrypt;
	}

	/**
	 * @return the sendMode
	 */
	public int getSendMode() {
		return sendMode;
	}

	/**
	 * @param sendMode the sendMode to set
	 */
	public void setSendMode(int sendMode) {
		this.sendMode = sendMode;
	}

	

	/**
	 * @return the requestMsg
	 */
	public String getRequestMsg() {
		return requestMsg;
	}

	/**
	 * @param requestMsg the requestMsg to set
	 */
	public void setRequestMsg(String requestMsg) {
		this.requestMsg = requestMsg;
	}

	/**
	 * @return the authcode
	 */
	public String getAuthcode() {
		return authcode;
	}

	/**
	 * @param authcode the authcode to set
	 */
	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}

	/**
	 * @return the logPK
	 */
	public String getLogPK() {
		return logPK;
	}

	/**
	 * @param logPK the logPK to set
	 */
	public void setLogPK(String logPK) {
		this.logPK = logPK;
	}

	/**
	 * @return the sendTime
	 */
	public Date getSendTime() {
		return sendTime;
	}

	/**
	 * @param sendTime the sendTime to set
	 */
	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	/**
	 * @return the revTime
	 */
	public Date getRevTime() {
		return revTime;
	}

	/**
	 * @param revTime the revTime to set
	 */
	public void setRevTime(Date revTime) {
		this.revTime = revTime;
	}

	/**
	 * @return the remoteServiceInfo
	 */
	public RemoteServiceInfo getRemoteServiceInfo() {
		return remoteServiceInfo;
	}

	/**
	 * @param remoteServiceInfo the remoteServiceInfo to set
	 */
	public void setRemoteServiceInfo(RemoteServiceInfo remoteServiceInfo) {
		this.remoteServiceInfo = remoteServiceInfo;
	}

	/**
	 * @return the isWssUrl
	 */
	public boolean isWssUrl() {
		return isWssUrl;
	}

	/**
	 * @param isWssUrl the isWssUrl to set
	 */
	public void setWssUrl(boolean isWssUrl) {
		this.isWssUrl = isWssUrl;
	}

	/**
	 * @return the publicKey
	 */
	public String getPublicKey() {
		return publicKey;
	}

	/**
	 * @param publicKey the publicKey to set
	 */
	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

}
