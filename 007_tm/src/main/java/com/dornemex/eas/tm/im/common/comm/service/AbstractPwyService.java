/*
 * Runs one call to an external service, together with its log record, as a template method:
 * subclasses supply the payload, URL base, setting, success code and business handling. invoke
 * runs buildPwyParam, then invokePwy, then invokeAction, and all three share one PwyInvokeParam
 * that holds settings, request and response text, status flags and the TaxTransLogInfo. The log
 * record must be attached before sending, either by buildPwyParam or by the log-based constructor,
 * because sendReq, resolveResp and invokeAction dereference it. invoke, doInvoke and invokeAfter
 * catch every exception and turn it into failure flags plus code 60000, so callers read the
 * outcome from getInvokeParam.
 */
package com.dornemex.eas.tm.im.common.comm.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransDestSystemEnum;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.model.ReqMsg;
import com.dornemex.eas.tm.im.common.comm.model.ResqMsg;
import com.dornemex.eas.tm.im.common.comm.msg.HttpSender;
import com.dornemex.eas.tm.im.common.comm.msg.ISender;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractPwyService implements IPwyService {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.AbstractPwyService");
	
	private Context ctx;

	// 接口基础参数模型
	private PwyInvokeParam invokeParam = null;

	// 接口日志服务
	private LogService logService = null;
	
	//获取token服务
	private IPwyService tokenService = null;
	
	//乐企工具类
	private PwyHelper pwyHelper = null;

	// 重试次数
	private int retryTimes = 0;
	
	/**
	 * True only for instances built from a stored log record; inside this class it is only read by
	 * isLogRetry.
	 */
	private boolean isLogRetry = false;

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 * @param invokeParam
	 */
	public AbstractPwyService(Context ctx, PwyInvokeParam invokeParam) {
		// The parameter is kept exactly as passed, and nothing is loaded until buildPwyParam or
		// invoke runs.
		this.ctx = ctx;
		this.invokeParam = invokeParam;
		pwyHelper = new PwyHelper();
		logService = new LogService();
	}

	/**
	 * 乐企工具处理异常重试：针对乐企工具接口
	 * 
	 * @param ctx
	 * @param pwyLog
	 */
	public AbstractPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		this.ctx = ctx;
		// Calls isNeedEncrypt and encryptData while the superclass is still being constructed, so
		// a subclass override runs before any of the subclass's own fields are assigned.
		initInvokeParam(pwyLog);
		pwyHelper = new PwyHelper();
		logService = new LogService();
		isLogRetry = true;
	}

	/**
	 * 初始化调用参数模型
	 * 
	 * @param pwyLog
	 */
	private void initInvokeParam(TaxTransLogInfo pwyLog) {
		try {
			// A log record with no company yields a null org id rather than an exception.
			String companyId = pwyLog.getCompany()!=null?pwyLog.getCompany().getId().toString():null; 
			PwyInvokeParam invokeParam = new PwyInvokeParam(pwyLog.getLogType(), pwyLog.getSrcSystem(), companyId,
					pwyLog.getInvoices(),null);
			this.invokeParam = invokeParam;
			//乐企处理异常重试需要指向原来的独立事物中的日志对象：在调用log服务的updatePwyLog方法时持久化
			invokeParam.setPwyLog(pwyLog);
			//设置url
			invokeParam.setUrl(pwyLog.getUrl());
			//设置业务数据
			invokeParam.setSendMsg(pwyLog.getSendMsg());
			//设置请求数据
			invokeParam.setRequestMsg(isNeedEncrypt()?encryptData(pwyLog.getSendMsg()):pwyLog.getSendMsg());
			// The stored response is kept so that invokeAfter can parse it again without sending a
			// new request.
			invokeParam.setRevMsg(pwyLog.getRevMsg());
			this.invokeParam = invokeParam;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// If building the parameter failed, the field may still be null, so an empty one is
			// created to carry the failure flags and code 60000 that callers check.
			if (this.invokeParam == null)
				this.invokeParam = new PwyInvokeParam();
			invokeParam.setSuccess(false);
			invokeParam.setPartSuccess(false);
			setReturn(getUnKownCode(), e.getMessage());
		}
	}
	
	/**
	 * 构建基本参数类
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void buildPwyParam(boolean isWriteLog) throws BOSException, EASBizException {
		// 赋值商户配置参数
		if (invokeParam.getCommSettingInfo() == null)
			invokeParam.setCommSettingInfo(PwyServiceHelper.getCommSetting(ctx));
		
		//如果是独立事物服务：值引用，此处就不需要再赋值了
		if (!invokeParam.isInit()) {
			//赋值发票数据
			invokeParam.setValues(this.getValues());
			//参数赋值:PwySetting从配置获取
			invokeParam.setSetting(this.getPwySetting());
		}
		
		// 赋值乐企接口参数设置
		// 优先根据操作类型获取，未设置操作类型时根据消息类型获取
		if (invokeParam.getMsgSettingInfo() == null) {
			// The operation type takes precedence over the message type. For example, msgType "A"
			// with a non-empty getPwyCzlx() of "B" loads the settings for "B", while an empty
			// operation type falls back to "A".
			String msgType = invokeParam.getMsgType();
			if (!StringUtils.isEmpty(getPwyCzlx()))
				msgType = getPwyCzlx();
			invokeParam.setMsgSettingInfo(PwyServiceHelper.getMsgSetting(ctx, msgType));
		}

		//赋值是否加密
		invokeParam.setNeedEncrypt(isNeedEncrypt());
		//赋值发送方式
		invokeParam.setSendMode(getSendMode());
		// 校验setting
		if (invokeParam.getSetting() != null) {
			// 赋值公司参数
			invokeParam.setOrgUnit(invokeParam.getSetting().getCompany());
		}
		// 赋值url: a call without a setting authenticates with its client id and secret
		if (invokeParam.getSetting() != null || invokeParam.getClientId() != null) {
			// Without a setting or a client id, the URL is left unchanged, which keeps a URL
			// restored from a stored log.
			invokeParam.setUrl(getPwyURL());
		}
		// 赋值业务数据
		if (invokeParam.getSendMsg() == null) {
			// 消息体
			Map data = getPwyData();
			// Runs only when no message has been set yet, so a retry from a stored log resends the
			// stored payload instead of rebuilding it.
			String sendMsg = Kson.getGson().toJson(data);
			invokeParam.setSendMsg(sendMsg);
			invokeParam.setRequestMsg(isNeedEncrypt()?encryptData(invokeParam.getSendMsg()):invokeParam.getSendMsg());
		}
		// 赋值重试次数
		invokeParam.setRetryTimes(getRetryTimes());
		// Comes after the URL, org unit and payload have been set, because a new log record copies
		// them; an existing log record is reused as it is.
		TaxTransLogInfo pwyLog =  null;
		//创建接口日志
		pwyLog = createPwyLog();
		//如果是处理异常重试，需要指向原来的日志对象
		invokeParam.setPwyLog(pwyLog);
		// Marks the parameter as initialized so that a later build skips reloading the values and
		// the setting.
		invokeParam.setInit(true);
		//需要获取token：通过token获取实现类获取token
		if (isNeedToken()) {
			// This local shadows the field, so the lines below must use this.invokeParam to reach
			// the caller's parameter; the token parameter is built without writing a log and is
			// cached under its message type.
			PwyInvokeParam invokeParam = new PwyInvokeParam();
			//设置token类型的数据
			invokeParam.setMsgType(this.getTokenMsgType().getValue());
			invokeParam.setOwnerSystem(this.invokeParam.getOwnerSystem());
			invokeParam.setOrgId(this.invokeParam.getOrgId());
			invokeParam.setSetting(this.invokeParam.getSetting());
			invokeParam.setClientId(this.invokeParam.getClientId());
			invokeParam.setClientSecret(this.invokeParam.getClientSecret());
			invokeParam.setInit(true);
			//获取调用服务类
			tokenService = PwyServiceHelper.getPwyService(ctx, invokeParam);
			//不写日志
			tokenService.buildPwyParam(false);
			//缓存起来供后面直接copy获取使用:直接可以获取到token
			this.invokeParam.getBeforeInvokeParam().put(invokeParam.getMsgType(), invokeParam);
		}
		// Written only on request, so callers running in their own transaction can pass false and
		// call updatePwyLog themselves.
		if (isWriteLog) updatePwyLog();
	}
	
	/**
	 * 构建基本参数类,
	 * jobService等需要独立事物的请使用buildPwyParam(boolean isWriteLog)不写日志传false
	 * 否则开发者自己调用updatePwyLog()写日志即可
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void buildPwyParam() throws BOSException, EASBizException {
		// Calling this is the same as calling buildPwyParam(true).
		buildPwyParam(true);
	}
	
	/**
	 * 重新生成请求模型数据，并更新日志信息 
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	public void reBuildPwyParam() throws BOSException, EASBizException {
		// The page values written back only reach the message if getPwyData returns the same map
		// instance on every call. Values are truncated through float, so "2.0" becomes 2.
		if(getPwyData() instanceof Map) {
			if(getPwyData().get("pageNo")!=null && !IMUtils.isEmpty(getPwyData().get("pageNo").toString()))
			getPwyData().put("pageNo", (int)Float.parseFloat(getPwyData().get("pageNo").toString()));
			if(getPwyData().get("pageSize")!=null && !IMUtils.isEmpty(getPwyData().get("pageSize").toString()))
			getPwyData().put("pageSize", (int)Float.parseFloat(getPwyData().get("pageSize").toString()));
		}
		// The URL, payload and request are regenerated and copied into the existing log record,
		// which is then written.
		String sendMsg = Kson.getGson().toJson(getPwyData());
		invokeParam.setUrl(getPwyURL());
		invokeParam.setSendMsg(sendMsg);
		invokeParam.setRequestMsg(isNeedEncrypt()?encryptData(invokeParam.getSendMsg()):invokeParam.getSendMsg());
		invokeParam.getPwyLog().setUrl(invokeParam.getUrl());
		invokeParam.getPwyLog().setSendMsg(invokeParam.getSendMsg());
		updatePwyLog();
	}
	
	/**
	 * 赋值接口服务参数List<发票>
	 * 
	 * @return
	 */
	public abstract List getValues() throws EASBizException, BOSException;

	/**
	 * 赋值URL
	 * 
	 * @return
	 */
	public String getPwyURL() throws EASBizException, BOSException {
		// Concatenated without a separator, so either the base must end with "/" or the path must
		// start with one.
		return getBaseURL() + getInterfacePath();
	}

	/**
	 * 赋值消息体
	 * 
	 * @return
	 */
	protected abstract Map getPwyData() throws EASBizException, BOSException;

	/**
	 * 创建Log
	 * 
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected TaxTransLogInfo createPwyLog() throws EASBizException,
			BOSException {
		//处理异常日志重试：需要指向原来的日志对象
		TaxTransLogInfo pwyLog = invokeParam.getPwyLog();
		//赋值新建日志对象
		if (pwyLog==null) {
			// A new record is only created when the parameter carries none; its destination is
			// always set to pwy.
			pwyLog = BizInterfaceFactory.getTaxTransLog(ctx).createNewData();
			pwyLog.setCompany(invokeParam.getOrgUnit());
			pwyLog.setUrl(invokeParam.getUrl());
			pwyLog.setSendMsg(invokeParam.getSendMsg());
			pwyLog.setLogType(PwyServiceType.getEnum(invokeParam.getMsgType()));
			pwyLog.setSrcSystem(TransSrcSystemEnum.getEnum(invokeParam.getOwnerSystem()));
			pwyLog.setDestSystem(TransDestSystemEnum.pwy);
			//非独立事物则不设置invoice clear不会有值
			pwyLog.setInvoices(invokeParam.getInvoices());
		}		
		return pwyLog;
	}

	/**
	 * 赋值发送方式
	 * 
	 * @return
	 */
	protected int getSendMode() {
		// Mode 2 wins whenever a setting exists and either its fpdk type flag or the parameter's
		// wss flag is set; otherwise the message setting's mode applies, or 1 when none is
		// configured.
		if (invokeParam.getSetting()!=null && (invokeParam.getSetting().isFpdkType() || invokeParam.isWssUrl())) {
			return 2;
		}
		if (invokeParam.getMsgSettingInfo()!=null && invokeParam.getMsgSettingInfo().getSendMode()!=null)
			return invokeParam.getMsgSettingInfo().getSendMode().getValue();
		// 默认发送方式
		return 1;
	}

	/**
	 * 赋值请求方式
	 * 
	 * @return
	 */
	protected int getRequestMode() {
		// Mode 1 is used when there is no message setting or it configures no request mode.
		if (invokeParam.getMsgSettingInfo()!=null && invokeParam.getMsgSettingInfo().getRequestMode()!=null)
			return invokeParam.getMsgSettingInfo().getRequestMode().getValue();
		// 默认请求方式
		return 1;
	}
	
	/**
	 * 获取log服务类
	 * 
	 * @return
	 */
	protected LogService getLogService() {
		return logService;
	}

	/**
	 * 赋值URL前缀
	 * 
	 * @return
	 */
	public abstract String getBaseURL() throws EASBizException, BOSException;

	/**
	 * 赋值接口路径
	 * 
	 * @return
	 */
	public String getInterfacePath() {
		// When a message setting exists, its path is used even if it is null (then ""), and
		// getDefaultInterfacePath is consulted only when no setting exists.
		if (invokeParam.getMsgSettingInfo() != null)
			return invokeParam.getMsgSettingInfo().getInterfacePath() == null ? ""
					: invokeParam.getMsgSettingInfo().getInterfacePath();
		return getDefaultInterfacePath();
	}

	/**
	 * 赋值接口路径
	 * 
	 * @return
	 */
	public String getDefaultInterfacePath() {
		return "";
	}

	/**
	 * 获取乐企消息配置类并赋值Setting参数
	 * 
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected abstract PwySettingInfo getPwySetting() throws EASBizException,
			BOSException;

	/**
	 * 更新乐企日志
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public void updatePwyLog() throws EASBizException, BOSException {
		// Skipped entirely when the parameter's log flag is off; otherwise the record is handed to
		// the log service.
		if (isNeedWriterLog()) getLogService().updatePwyLog(ctx, invokeParam.getPwyLog());
	}
	
	/**
	 * 是否需要记录日志
	 * 
	 * @return
	 */
	protected boolean isNeedWriterLog() {
		return invokeParam.isNeedWriterLog();
	}
	
	/**
	 * 模板方法 主动请求方式:构建参数，开启事务服务
	 */
	public void invoke() {
		// Any exception, whether from building, sending or business handling, is swallowed here
		// and recorded as failure with code 60000.
		try {
			//构建请求参数
			buildPwyParam();
			//请求并处理处理log记录
			invokePwy();
			//成功后置处理
			invokeAction();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			invokeParam.setSuccess(false);
			invokeParam.setPartSuccess(false);
			setReturn(getUnKownCode(), e.getMessage());
		}
	}
	
	/**
	 * 模板方法 主动请求方式:仅开启事务服务
	 */
	public void doInvoke() {
		// The same flow as invoke without buildPwyParam, so the parameter and its log record must
		// already be prepared.
		try {
			invokePwy();
			invokeAction();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			invokeParam.setSuccess(false);
			invokeParam.setPartSuccess(false);
			setReturn(getUnKownCode(), e.getMessage());
		}
	}

	/**
	 * 默认异常重试流程
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void invokePwy() throws EASBizException, BOSException {
		// 初始化重试次数
		retryTimes = getRetryTimes();
		// A do-while loop, so at least one request is sent even when the retry count is 0. With a
		// send count of 2 and status "3" on every reply: send, count goes to 1, send again, count
		// goes to 0, stop. Any other status stops the loop at once.
		do {
			ResqMsg msg = sendReq();
			// 结果处理
			resolveResp(msg);
			// 写日志
			updatePwyLog();
			// 日志状态值为"3"时减少重试次数，否则不再重试
			if ("3".equals(invokeParam.getPwyLog().getLogStatus().getValue()))
				retryTimes--;
			else
				retryTimes = 0;
		} while (isNeedRetry());
	}
	
	/**
	 * 成功后置处理
	 */
	public void invokeAction() throws EASBizException, BOSException {
		// 日志状态值为"2"时执行业务处理
		if ("2".equals(invokeParam.getPwyLog().getLogStatus().getValue())) {
			// Runs only for log status "2"; the record is then moved to FINISH and written, so a
			// failing handleSuccess leaves it at status "2".
			handleSuccess();
			invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FINISH);
			updatePwyLog();
		}
	}
	
	/**
	 * 异步方式处理
	 */
	public void invokeAfter() {
		try {
			ResqMsg msg = new ResqMsg();
			Map resp = new HashMap();
			// The response stored earlier is the only input here; it is parsed as JSON, and
			// errcode and description are read from it when present.
			resp.put("result",invokeParam.getRevMsg());
			msg.setResp(resp);
			if ( resp.get("errcode")!=null )  {
				msg.setRevMsg(Kson.getGson().toJson(resp));
				msg.setErrcode((String) resp.get("errcode"));
				msg.setDescription((String) resp.get("description"));
			} else {
				msg.setRevMsg((String) resp.get("result"));
				JSONObject retJson = new JSONObject(msg.getRevMsg()); 
				if (retJson.has("errcode"))
					msg.setErrcode(retJson.getString("errcode"));
				if (retJson.has("description"))
					msg.setDescription(retJson.getString("description"));
			} 
			// 结果处理
			resolveResp(msg);
			// 写日志
			updatePwyLog();
			//后置处理
			invokeAction();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// Response text that does not parse as JSON is recorded as a connection-timeout
			// IMException, so the description comes from that exception rather than from the parse
			// error.
			if (e instanceof JSONException)
				e = new IMException(IMException.CON_TIME_OUT);
			invokeParam.setSuccess(false);
			invokeParam.setPartSuccess(false);
			setReturn(getUnKownCode(), e.getMessage());
		}
	}

	/**
	 * 判断是否成功:默认根据getSuccessCode判断
	 * 
	 * @return
	 */
	public boolean isSuccess() {
		// getSuccessCode must not return null, because equals is called on it; the comparison uses
		// the errcode set by resolveResp or setReturn.
		if (getSuccessCode().equals(invokeParam.getErrcode()))
			return true;
		return false;
	}

	/**
	 * 判断是否部分成功:默认根据getPartSuccessCode判断
	 * 
	 * @return
	 */
	public boolean isPartSuccess() {
		// A null part-success code means no reply ever counts as part success.
		if (getPartSuccessCode() != null
				&& getPartSuccessCode().equals(invokeParam.getErrcode()))
			return true;
		return false;
	}

	/**
	 * 业务相关，操作业务数据和日志数据，如红冲等
	 */
	protected abstract void handleSuccess() throws EASBizException,
			BOSException;
	
	/**
	 * 获取重试次数:默认从配置获取，如果没配置则取默认值0
	 * 
	 * @return
	 */
	protected int getRetryTimes() {
		// The configured send count replaces the default whenever a message setting exists, even
		// if that count is 0.
		if (invokeParam.getMsgSettingInfo()!=null) return invokeParam.getMsgSettingInfo().getSendCount();
		return getDefaultRetryTimes();
	}

	/**
	 * 获取默认重试次数
	 * 
	 * @return
	 */
	protected int getDefaultRetryTimes() {
		return 0;
	}

	/**
	 * 是否需要重试
	 * 
	 * @return
	 */
	protected boolean isNeedRetry() {
		// Decremented only by invokePwy, so a negative value also ends the loop.
		return retryTimes > 0;
	}

	/**
	 * 
	 * 发送请求
	 * 
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected ResqMsg sendReq() throws EASBizException, BOSException {
		//如果需要token，同时没有设置token则调用token接口
		if(isNeedToken() && invokeParam.getToken()==null) {
			// A token is fetched only when one is needed and none is set yet; this local shadows
			// the field just as in buildPwyParam.
			PwyInvokeParam invokeParam = new PwyInvokeParam();
			//设置token类型的数据
			invokeParam.setMsgType(this.getTokenMsgType().getValue());
			invokeParam.setOwnerSystem(this.invokeParam.getOwnerSystem());
			invokeParam.setOrgId(this.invokeParam.getOrgId());
			invokeParam.setSetting(this.invokeParam.getSetting());
			invokeParam.setClientId(this.invokeParam.getClientId());
			invokeParam.setClientSecret(this.invokeParam.getClientSecret());
			invokeParam.setInit(true);
			//设置服务数据
			tokenService = PwyServiceHelper.getPwyService(ctx, invokeParam);
			//请求token
			tokenService.invoke();
			// A failed token call is returned as this call's response, so resolveResp and the log
			// record show the token service's errcode and description.
			if (!tokenService.getInvokeParam().isSuccess()) {
				ResqMsg tokenMsg = tokenService.getInvokeParam().getResqMsg();
				if (tokenMsg == null) {
					tokenMsg = new ResqMsg();
					tokenMsg.setErrcode(tokenService.getInvokeParam().getErrcode());
					tokenMsg.setDescription(tokenService.getInvokeParam().getDescription());
				}
				return tokenMsg;
			}
			//将token回填到最初的invokeParam
			this.invokeParam.setToken(tokenService.getInvokeParam().getToken());
			//设置请求url:token
			this.invokeParam.setUrl(getPwyURL());
			//设置业务数据：获取token后重新生成请求数据
			String sendMsg = Kson.getGson().toJson(getPwyData());
			// The URL and payload are rebuilt after the token is stored, so getPwyURL and
			// getPwyData can include it, and the log record is updated to match.
			this.invokeParam.setSendMsg(sendMsg);
			this.invokeParam.setRequestMsg(isNeedEncrypt()?encryptData(this.invokeParam.getSendMsg()):this.invokeParam.getSendMsg());
			this.invokeParam.getPwyLog().setUrl(this.invokeParam.getUrl());
			this.invokeParam.getPwyLog().setSendMsg(this.invokeParam.getSendMsg());
		}
		
		//标记已发送并更新日志
		invokeParam.getPwyLog().setIsSended(true);
		// The record is marked sent and written before the request goes out, so it shows as sent
		// even if send throws.
		updatePwyLog();
		ISender sender = new HttpSender();
		//调用乐企接口并响应响应
		ResqMsg resqMsg = null;
		try {
			// The send and receive times are taken around the call; resolveResp later copies them
			// into the log record as Timestamps.
			invokeParam.setSendTime(IMUtils.getCurrentTime());
			resqMsg = sender.send(ctx, new ReqMsg(invokeParam));
			invokeParam.setRevTime(IMUtils.getCurrentTime());
			return resqMsg;
		} catch (com.dornemex.bos.json.JSONException e) {
			logger.error(e.getMessage(), e);
			// Every send failure, JSON or otherwise, is rethrown as BOSException and leaves
			// revTime unset.
			throw new BOSException(e);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
	}
	
	/**
	 * 获取命令字
	 * 
	 * @return
	 */
	protected abstract PwyServiceType getTokenMsgType();

	/**
	 * 是否需要加密
	 * 
	 * @return
	 */
	protected boolean isNeedEncrypt() {
		return false;
	}

	/**
	 * 数据加密
	 * 
	 * @param data
	 * @return
	 */
	protected String encryptData(String data) throws EASBizException,
			BOSException {
		// Without a setting the data is returned unencrypted; otherwise it is AES-encrypted with
		// the setting's secret key.
		if (invokeParam.getSetting()==null) return data;
		return BizInterfaceFactory.getIMInvoiceFacade(ctx).encryptAES(data,invokeParam.getSetting().getSecretKey());
	}

	/**
	 * 解析响应结果
	 * 
	 * @param msg
	 */
	protected void resolveResp(ResqMsg msg) {
		// The reply text, times, errcode and description are copied into both the parameter and
		// the log record before the status is chosen.
		invokeParam.setResqMsg(msg);
		//调用乐企接口报文解析
		invokeParam.setRevMsg(msg.getRevMsg());
		//解析后的回执数据写回日志
		invokeParam.getPwyLog().setRevMsg(msg.getRevMsg());
		//日志记录发送与回执时间
		if (invokeParam.getSendTime()!=null)
			invokeParam.getPwyLog().setSendTime(new Timestamp(invokeParam.getSendTime().getTime()));
		if (invokeParam.getRevTime()!=null)
			invokeParam.getPwyLog().setRevTime(new Timestamp(invokeParam.getRevTime().getTime()));
		invokeParam.setErrcode(msg.getErrcode());
		invokeParam.setDescription(msg.getDescription());
		// A null errcode matches neither success nor the unknown code, so it lands in the final
		// FAILURE branch without a description.
		if (getSuccessCode().equals(msg.getErrcode())) {
			invokeParam.setSuccess(true);
			resolveSuccess();
			if (isNeedReverse())
				invokeParam.getPwyLog().setLogStatus(LogStatusEnum.SUCCESS);
			else {
				//接口请求、回执处理、业务处理成功，则设置日志状态完成
				invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FINISH);
				//接口请求、回执处理、业务处理成功，则设置错误消息描述信息为空
				invokeParam.getPwyLog().setDescription(null);
			}
		} else if (getPartSuccessCode() != null
				&& getPartSuccessCode().equals(msg.getErrcode())) {
			invokeParam.setPartSuccess(true);
			resolvePartSuccess();
			if (isNeedReverse())
				invokeParam.getPwyLog().setLogStatus(LogStatusEnum.SUCCESS);
			else {
				//接口请求、回执处理、业务处理成功，则设置日志状态完成
				invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FINISH);
				//接口请求、回执处理、业务处理成功，则设置错误消息描述信息为空
				invokeParam.getPwyLog().setDescription(null);
			}
		} else if (getUnKownCode().equals(msg.getErrcode())) {
			// Only code 60000 copies the reply description into the log; other failure codes leave
			// the earlier description unchanged.
			invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FAILURE);
			//接口异常处理：写日志，记录异常得错误代码信息
			invokeParam.getPwyLog().setDescription(msg.getDescription());
		} else {
			invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FAILURE);
		}
	}
	
	/**
	 * 设置返回信息
	 * 
	 * @param errorCode
	 * @param description
	 */
	protected void setReturn(String errorCode, String description) {
		invokeParam.setErrcode(errorCode);
		invokeParam.setDescription(description);
	}

	/**
	 * 获取未知码
	 * 
	 * @return
	 */
	protected String getUnKownCode() {
		// Used by setReturn for locally caught exceptions and matched in resolveResp to record the
		// failure description.
		return "60000";
	}

	/**
	 * 成功后的解析
	 */
	protected void resolveSuccess() {
	}

	/**
	 * 部分成功后的解析
	 */
	protected void resolvePartSuccess() {
	}

	/**
	 * 默认不需要冲正
	 * 
	 * @return
	 */
	protected boolean isNeedReverse() {
		return false;
	}

	/**
	 * 默认不需要token
	 * 
	 * @return
	 */
	protected boolean isNeedToken() {
		return false;
	}

	/**
	 * 获取乐企接口操作类型：子类实现
	 * 
	 * @return
	 */
	public abstract String getPwyCzlx();

	/**
	 * 获取成功码：子类实现
	 * 
	 * @return
	 */
	public abstract String getSuccessCode();

	/**
	 * 获取部分成功的成功码
	 * 
	 * @return
	 */
	public String getPartSuccessCode() {
		// Null by default, which disables the part-success branches in isPartSuccess and
		// resolveResp.
		return null;
	}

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

	public PwyHelper getPwyHelper() {
		return pwyHelper;
	}

	public boolean isLogRetry() {
		return isLogRetry;
	}

	public void setLogRetry(boolean isLogRetry) {
		this.isLogRetry = isLogRetry;
	}
}
