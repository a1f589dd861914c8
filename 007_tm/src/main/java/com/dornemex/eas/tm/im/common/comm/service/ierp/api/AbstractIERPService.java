/*
 * Runs one outbound HTTP call for a subclass, which supplies the base URL, the payload map, the
 * checks, the success code and the success handling. invoke() first calls buildPwyParam, which
 * fills in the settings, company, URL, message and log record. It then calls invokePwy to send,
 * resolve and save the log, repeating while retries remain, and finally invokeAction, which calls
 * handleSuccess when the log status value is "2". All state is held in the shared PwyInvokeParam,
 * and its log record is saved after each step. The log-based constructor rebuilds a call from a
 * stored log record, and invokeAfter resolves a reply already held in revMsg.
 */
package com.dornemex.eas.tm.im.common.comm.service.ierp.api;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerInfo;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransDestSystemEnum;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.model.ReqMsg;
import com.dornemex.eas.tm.im.common.comm.model.ResqMsg;
import com.dornemex.eas.tm.im.common.comm.msg.HttpSender4IERP;
import com.dornemex.eas.tm.im.common.comm.msg.ISender;
import com.dornemex.eas.tm.im.common.comm.msg.template.TemplateUtil;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.LogService;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.IERPLoginUtil;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractIERPService implements IPwyService {
	private static Logger logger = Logger.getLogger(AbstractIERPService.class.getName());
	
	private Context ctx;

	// 调用参数类
	private PwyInvokeParam invokeParam = null;
	
	// 票务接口日志
	private LogService logService = null;
	
	/**
	 * Sends still allowed. invokePwy seeds this from getRetryTimes, lowers it only when the log
	 * status value is "3", and zeroes it otherwise.
	 */
	private int retryTimes = 0;
	/**
	 * Set to true only by the log-based constructor. In the code shown, it is read only through
	 * its accessors.
	 */
	private boolean isLogRetry = false;
	
	/**
	 * Settings, company and log are not resolved here. They are filled in later by buildPwyParam.
	 */
	public AbstractIERPService(Context ctx, PwyInvokeParam invokeParam) {
		this.ctx = ctx;
		this.invokeParam = invokeParam;
		this.logService = new LogService();
	}
	
	/**
	 * Rebuilds the call from a saved log record. If initInvokeParam fails, the error is logged and
	 * stored in the param rather than thrown.
	 */
	public AbstractIERPService(Context ctx, TaxTransLogInfo pwyLog) {
		this.ctx = ctx;
		initInvokeParam(pwyLog);
		this.logService = new LogService();
		this.isLogRetry = true;
	}
	
	/**
	 * Copies the type, source system, company id, invoices, URL and both messages from the log.
	 * isNeedEncrypt is an overridable method called during construction, so a subclass override
	 * runs before that subclass's own fields are set.
	 */
	private void initInvokeParam(TaxTransLogInfo pwyLog) {
		try {
			String companyId = pwyLog.getCompany() != null ? pwyLog.getCompany().getId().toString() : null;
			PwyInvokeParam invokeParam = new PwyInvokeParam(pwyLog.getLogType(), pwyLog.getSrcSystem(), companyId, pwyLog.getInvoices(), null);
			this.invokeParam = invokeParam;
			invokeParam.setPwyLog(pwyLog);
			invokeParam.setUrl(pwyLog.getUrl());
			invokeParam.setSendMsg(pwyLog.getSendMsg());
			invokeParam.setRequestMsg(this.isNeedEncrypt()?this.encryptData(pwyLog.getSendMsg()):pwyLog.getSendMsg());
			invokeParam.setRevMsg(pwyLog.getRevMsg());
			
			this.invokeParam = invokeParam;
		} catch(Exception e){
			logger.error(e.getMessage(),e);
			// An exception raised before invokeParam is assigned leaves it null, so an empty param
			// is made to carry the failure code.
			if (this.invokeParam == null)
				this.invokeParam = new PwyInvokeParam();
			this.invokeParam.setSuccess(false);
			this.invokeParam.setPartSuccess(false);
			this.setReturn(getUnKownCode(), e.getMessage());
		}
		
	}
	
	// 构建票务数据
	public void buildPwyParam(boolean isWriteLog) throws BOSException, EASBizException {
		// Each setting is looked up only when absent, so values already in the param are kept.
		if(invokeParam.getCommSettingInfo() == null) {
			invokeParam.setCommSettingInfo(PwyServiceHelper.getCommSetting(ctx));	
		}
		if(invokeParam.getRemoteServiceInfo() == null) {
			invokeParam.setRemoteServiceInfo(getRemoteService());	
		}
		if(invokeParam.getMsgSettingInfo() == null) {
			String msgType = invokeParam.getMsgType();//取实际的接口类型编码
			// A non-empty getPwyCzlx replaces the param's message type as the key for the settings
			// lookup.
			if(!StringUtils.isEmpty(getPwyCzlx())){
				msgType = getPwyCzlx();
			}
			invokeParam.setMsgSettingInfo(PwyServiceHelper.getMsgSetting(this.ctx, msgType));
		}
		// The company is loaded by org id only when no company is set and an id is present.
		if(this.getInvokeParam().getCompany() == null && !StringUtils.isEmpty(invokeParam.getOrgId())) {
			CompanyOrgUnitInfo org = BizInterfaceFactory.getCompanyOrgUnit(this.getCtx()).getCompanyOrgUnitInfo(new ObjectUuidPK(invokeParam.getOrgId()));
			
			this.getInvokeParam().setCompany(org);	
		}
		if(this.getInvokeParam().getCompany() != null) {
			// The org unit carries only the company's id. createPwyLog uses it as the company of
			// the log.
			FullOrgUnitInfo fullOrgUnitInfo = new FullOrgUnitInfo();
			fullOrgUnitInfo.setId(BOSUuid.read(this.getInvokeParam().getCompany().getId().toString()));
			invokeParam.setOrgUnit(fullOrgUnitInfo);
		}
		
		// Runs after settings and company are resolved, so verify can check them. If it throws,
		// the build stops before any URL, payload or log is made.
		this.verify();
		
		// 设置加密
		invokeParam.setNeedEncrypt(isNeedEncrypt());
		
		// 设置调用模式
		invokeParam.setSendMode(getSendMode());
		
		// Built after the message settings are set, because the interface path and the token
		// lookup both read them.
		invokeParam.setUrl(getPwyURL());
		
		// A stored message, as set by the log-based constructor, is kept and never rebuilt from
		// getPwyData.
		if(invokeParam.getSendMsg() == null){
			Map data = getPwyData();
			this.resolveSendData(data);
			
			invokeParam.setRequestMsg(this.isNeedEncrypt()?this.encryptData(invokeParam.getSendMsg()):invokeParam.getSendMsg());
		}

		invokeParam.setRetryTimes(getRetryTimes());
		
		// 创建票务日志
		TaxTransLogInfo pwyLog = null;
			
		// Reuses the param's log if it has one, otherwise makes a new record.
		pwyLog = this.createPwyLog();

		invokeParam.setPwyLog(pwyLog);
	
		//设置参数实例化成功
		invokeParam.setInit(true);
		
		// 写初始化日志
		if(isWriteLog){
			// With isWriteLog false, the log stays unsaved until the first updatePwyLog call.
			this.updatePwyLog();
		}
	}
	
	// 必录项
	protected abstract void verify() throws EASBizException, BOSException;
	
	/**
	 * A send template with non-empty content is resolved against the map. Otherwise the map is
	 * serialised as JSON with Gson.
	 */
	protected void resolveSendData(Map data) throws EASBizException, BOSException{
		String sendMsg = null;
		if(this.getSendTemplate() != null && !StringUtils.isEmpty(getSendTemplate().getContext())){
			sendMsg = TemplateUtil.resolveTemplate(getSendTemplate(), data);
		}else {
			sendMsg = Kson.getGson().toJson(data);
		}
		
		invokeParam.setSendMsg(sendMsg);
	}
	
	public void buildPwyParam() throws BOSException, EASBizException {
		this.buildPwyParam(true);
	}
	
	/**
	 * Example: base "X", path "/p" and cached token "t" give "X/p?access_token=t". With no token
	 * needed, or an empty cache, the result is just "X/p".
	 */
	public String getPwyURL() throws EASBizException, BOSException {
		String url = this.getBaseURL() + getInterfacePath();
		
		if(this.isNeedToken() && !StringUtils.isEmpty(IERPLoginUtil.getCacheToken(getCtx(), this.getRemoteService()))){
			url = url + "?access_token=" + IERPLoginUtil.getCacheToken(getCtx(), this.getRemoteService());
		}
		return url;
	}

	// 组装
	protected abstract Map getPwyData() throws EASBizException, BOSException;
	
	/**
	 * New log records take their company, URL, message, type, source system and invoices from the
	 * param. The destination system is always ifpy.
	 */
	protected TaxTransLogInfo createPwyLog() throws EASBizException, BOSException {
		TaxTransLogInfo pwyLog = invokeParam.getPwyLog();
		
		if(pwyLog == null){
			pwyLog = BizInterfaceFactory.getTaxTransLog(this.ctx).createNewData();
			pwyLog.setCompany(invokeParam.getOrgUnit());
			pwyLog.setUrl(invokeParam.getUrl());
			pwyLog.setSendMsg(invokeParam.getSendMsg());
			pwyLog.setLogType(PwyServiceType.getEnum(invokeParam.getMsgType()));
			pwyLog.setSrcSystem(TransSrcSystemEnum.getEnum(invokeParam.getOwnerSystem()));
			pwyLog.setDestSystem(TransDestSystemEnum.ifpy);
			pwyLog.setInvoices(invokeParam.getInvoices());
		}

		return pwyLog;
	}
	
	protected int getSendMode(){
		return 2;
	}
	
	protected int getRequestMode(){
		return 1;
	}
	
	protected LogService getLogService(){
		return logService;
	}
	
	public abstract String getBaseURL() throws EASBizException, BOSException;
	
	/**
	 * Settings with a null path give "". The default path is used only when no message settings
	 * are present.
	 */
	public String getInterfacePath(){
		if(invokeParam.getMsgSettingInfo() != null){
			return invokeParam.getMsgSettingInfo().getInterfacePath() == null ? "" : invokeParam.getMsgSettingInfo().getInterfacePath();	
		}else {
			return getDefaultInterfacePath();
		}
	}
	
	public String getDefaultInterfacePath(){
		return "";
	}
	
	// 更新接口日志
	public void updatePwyLog() throws EASBizException, BOSException{
		// Saving depends on the param's own flag, so every updatePwyLog call in this class may do
		// nothing.
		if(this.isNeedWriterLog()){
			this.getLogService().updatePwyLog(ctx, invokeParam.getPwyLog());
		}
	}
	
	protected boolean isNeedWriterLog(){
		return invokeParam.isNeedWriterLog();
	}
	
	// 调用接口
	public void invoke() throws BOSException, EASBizException{
		// Catches every Throwable and records the unknown code and the message. Callers must read
		// the param's success flag and errcode rather than expect an exception.
		try {
			// 构造调用参数
			this.buildPwyParam();
			
			// 调用接口
			this.invokePwy();
			
			// 后续处理
			this.invokeAction();
		} catch (Throwable e) {
			logger.error(e.getMessage(),e);
			this.invokeParam.setSuccess(false);
			this.invokeParam.setPartSuccess(false);
			this.setReturn(getUnKownCode(), e.getMessage());
		}
	}

	/**
	 * Skips the build, so the param must already be built, for example by buildPwyParam(false). It
	 * catches only Exception, so Errors still propagate.
	 */
	public void doInvoke() {
		try {
			// 调用接口
			this.invokePwy();
			
			// 后续处理
			this.invokeAction();
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			this.invokeParam.setSuccess(false);
			this.invokeParam.setPartSuccess(false);
			this.setReturn(getUnKownCode(), e.getMessage());
		}
	}

	/**
	 * The do-while always sends at least once, even when the count is 0. Example: with a count of
	 * 2 and status "3" each time, the loop sends, drops to 1, sends, drops to 0 and stops, for two
	 * sends. Any other status after a send ends the loop.
	 */
	public void invokePwy() throws EASBizException, BOSException{
		retryTimes = this.getRetryTimes();
		do {
			ResqMsg msg = this.sendReq();
			this.resolveResp(msg);
			this.updatePwyLog();
			if("3".equals(this.invokeParam.getPwyLog().getLogStatus().getValue())) {
				// 普通重试
				--retryTimes;
			}else{
				this.retryTimes = 0;
			}
		} while(isNeedRetry());
		
	}
	
	/**
	 * Called after a login so that the URL in the param and in the log carries the new cached
	 * token.
	 */
	public void reBuildPwyParam() throws BOSException, EASBizException{
		invokeParam.setUrl(getPwyURL());
		invokeParam.getPwyLog().setUrl(invokeParam.getUrl());
		
		this.updatePwyLog();
	}
	
	public void invokeAction() throws EASBizException, BOSException{
		// On status value "2", handleSuccess runs and the log is then saved with status FINISH.
		if( "2".equals(invokeParam.getPwyLog().getLogStatus().getValue()) ){
			this.handleSuccess();
			this.invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FINISH);
			this.updatePwyLog();
		}
	}
	
	/**
	 * Wraps revMsg under "result" and parses it as JSON, copying errcode and description when
	 * present. It then resolves the reply as if it had just been received and runs invokeAction.
	 */
	public void invokeAfter(){
		try {
			Map resp = new HashMap<>();
			
			resp.put("result", invokeParam.getRevMsg());
			
			ResqMsg msg = new ResqMsg();
			msg.setResp(resp);
			
			if(resp.get("errcode") != null) {
				msg.setRevMsg(Kson.getGson().toJson(resp));
				msg.setErrcode((String) resp.get("errcode"));
				msg.setDescription((String) resp.get("description"));
			} else {
				msg.setRevMsg((String) resp.get("result"));
				
				JSONObject retJson = new JSONObject(msg.getRevMsg());
				if(retJson.has("errcode")) {
					msg.setErrcode(retJson.getString("errcode"));
				}
				if(retJson.has("description")) {
					msg.setDescription(retJson.getString("description"));
				}
			}
			
			// 解析返回结果
			this.resolveResp(msg);
			
			this.updatePwyLog();
			this.invokeAction();
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			// A reply that is not valid JSON is reported with the CON_TIME_OUT message instead of
			// the parse error.
			if(e instanceof JSONException){ 
				e = new IMException(IMException.CON_TIME_OUT);
			}
			this.invokeParam.setSuccess(false);
			this.invokeParam.setPartSuccess(false);
			this.setReturn(getUnKownCode(), e.getMessage());
		}
	}
	
	public boolean isSuccess(){
		// Calling equals on the success code means a null errcode gives false.
		if(this.getSuccessCode().equals(this.invokeParam.getErrcode())){
			return true;
		}
		return false;
	}
	
	protected abstract void handleSuccess() throws EASBizException, BOSException;

	/**
	 * The send count from the message settings. Without settings it falls back to
	 * getDefaultRetryTimes, which is 0.
	 */
	protected int getRetryTimes(){
		if(invokeParam.getMsgSettingInfo() != null){
			return invokeParam.getMsgSettingInfo().getSendCount();
		}else {
			return getDefaultRetryTimes();
		}
	}
	
	protected int getDefaultRetryTimes(){
		return 0;
	}

	protected boolean isNeedRetry(){
		return retryTimes > 0;
	}
	
	protected boolean isEnableCacheToken(){
		return true;
	}

	protected boolean isNeedToken(){
		return true;
	}
	
	// 发送请求，包含TOKEN验证
	protected ResqMsg sendReq() throws EASBizException, BOSException{
		// Logs in before sending when a token is needed and caching is off or the cached token is
		// empty, then refreshes the URL.
		if(this.isNeedToken() && (!isEnableCacheToken() || StringUtils.isEmpty(IERPLoginUtil.getCacheToken(getCtx(), this.getRemoteService()))) ){
			// 登陆
			IERPLoginUtil.login(this.ctx, this.getRemoteService(), invokeParam.getMsgSettingInfo().isIsDebug());
			
			// 重新组装
			this.reBuildPwyParam();
		}
		
		// The log is marked as sent and saved before the HTTP call, so it shows as sent even if
		// the call then fails.
		invokeParam.getPwyLog().setIsSended(true);
		this.updatePwyLog();
		
		ISender sender = new HttpSender4IERP();
		
		ResqMsg resqMsg = null;
		
		try {
			// 发送请求
			invokeParam.setSendTime(IMUtils.getCurrentTime());
			resqMsg = sender.send(ctx,buildReqMsg(invokeParam));
			
			// A reply showing a lost login triggers a fresh login, a URL rebuild and a recursive
			// resend. The result of the inner call replaces this reply.
			if(this.isNeedToken() && IERPLoginUtil.isNotLogin(resqMsg.getRevMsgMap()) ){	
				// 重新登陆
				IERPLoginUtil.login(this.ctx, getRemoteService(), invokeParam.getMsgSettingInfo().isIsDebug());
				
				// 重新组装
				this.reBuildPwyParam();
					
				// 重新发送请求
				resqMsg = sendReq();
			}
			
			invokeParam.setRevTime(IMUtils.getCurrentTime());
			return resqMsg;
		}catch(Throwable e){
			logger.error(e.getMessage(),e);
			throw new BOSException(e);
		}
	}
	
	protected ReqMsg buildReqMsg(PwyInvokeParam invokeParam) {
		return new ReqMsg(invokeParam);
	}
	
	protected boolean isNeedEncrypt(){
		return false;
	}
	
	/**
	 * Returns the data unchanged when there is no remote service or its public key is empty.
	 * Otherwise it encrypts with AES through the invoice facade.
	 */
	protected String encryptData(String data) throws EASBizException, BOSException {
		if (this.getRemoteService() == null || StringUtils.isEmpty(this.getRemoteService().getPublicKey())) {
			return data;
		}
		return BizInterfaceFactory.getIMInvoiceFacade(this.ctx).encryptAES(data, this.getRemoteService().getPublicKey());
	}
	
	/**
	 * preResoleResp is a hook run before the reply is copied. Its JSONException becomes a
	 * BOSException, so nothing is stored in that case.
	 */
	protected void resolveResp(ResqMsg msg) throws EASBizException, BOSException{	

		try {
			preResoleResp(msg);
		}catch(JSONException e){
			logger.error(e.getMessage(),e);
			throw new BOSException(e);
		}
		
		invokeParam.setResqMsg(msg);
		invokeParam.setRevMsg(msg.getRevMsg());
		invokeParam.getPwyLog().setRevMsg(msg.getRevMsg());
		
		if(invokeParam.getSendTime() != null ){
			invokeParam.getPwyLog().setSendTime( new Timestamp(invokeParam.getSendTime().getTime()));	
		}
		if(invokeParam.getRevTime() != null){
			invokeParam.getPwyLog().setRevTime(new Timestamp(invokeParam.getRevTime().getTime()));	
		}
		
		
		invokeParam.setErrcode(msg.getErrcode());
		invokeParam.setDescription(msg.getDescription());

		// On the success code, the success flag is set and resolveSuccess runs. The log becomes
		// SUCCESS when isNeedReverse is true, or FINISH with its description cleared otherwise.
		// Failure paths leave the param's success flag untouched.
		if (this.getSuccessCode().equals(msg.getErrcode())) {
			// 全部成功
			invokeParam.setSuccess(true);
			this.resolveSuccess();
			
			if(this.isNeedReverse()){
				invokeParam.getPwyLog().setLogStatus(LogStatusEnum.SUCCESS);
			}else {
				invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FINISH);
				invokeParam.getPwyLog().setDescription(null);
			}
		}  else if(this.getUnKownCode().equals(msg.getErrcode())){
			// 失败
			invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FAILURE);
			invokeParam.getPwyLog().setDescription(msg.getDescription());
		}else {
			// 失败
			invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FAILURE);
		}
	}
	
	protected void preResoleResp(ResqMsg msg) throws JSONException{

	}
	
	protected void setReturn(String errorCode, String description) {
		invokeParam.setErrcode(errorCode);
		invokeParam.setDescription(description);
	}
	
	/**
	 * Shared by invoke, doInvoke, invokeAfter and initInvokeParam for errors raised locally rather
	 * than by the remote side.
	 */
	protected String getUnKownCode(){
		return "60000";
	}
	
	protected void resolveSuccess() throws EASBizException, BOSException{
		
	}
	
	protected void resolvePartSuccess() throws EASBizException, BOSException{
		
	}
	
	protected boolean isNeedReverse(){
		return false;
	}
	
	public abstract String getPwyCzlx();
	
	/**
	 * Comes only from the message settings. It is null until those settings are set in the param.
	 */
	public RemoteServiceInfo getRemoteService() throws EASBizException, BOSException {
		if(invokeParam.getMsgSettingInfo() != null && invokeParam.getMsgSettingInfo().getRemoteService() != null ){
			return invokeParam.getMsgSettingInfo().getRemoteService();
		}
		return null;
	}
	
	public IMFreeMarkerInfo getSendTemplate(){
		if(invokeParam.getMsgSettingInfo() != null && invokeParam.getMsgSettingInfo().getSendTemplate() != null ){
			return invokeParam.getMsgSettingInfo().getSendTemplate();
		}
		return null;
	}
	
	public IMFreeMarkerInfo getResultTemplate(){
		if(invokeParam.getMsgSettingInfo() != null && invokeParam.getMsgSettingInfo().getResultTemplate() != null ){
			return invokeParam.getMsgSettingInfo().getResultTemplate();
		}
		return null;
	}
	
	public abstract String getSuccessCode();

	public PwyInvokeParam getInvokeParam() {
		return invokeParam;
	}

	public void setInvokeParam(PwyInvokeParam invokeParam) {
		this.invokeParam = invokeParam;
	}
	
	public Context getCtx() {
		return ctx;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public void setLogService(LogService logService) {
		this.logService = logService;
	}

	public boolean isLogRetry() {
		return isLogRetry;
	}

	public void setLogRetry(boolean isLogRetry) {
		this.isLogRetry = isLogRetry;
	}
	
}
