/*
 * Makes one outbound call to an external invoice service and records it in a tax transfer log
 * entry. invoke runs buildPwyParam, invokePwy and invokeAction in that order, and each step reads
 * and writes one shared PwyInvokeParam. That parameter carries the settings, credentials, URL,
 * message bodies, reply code and the log record. Subclasses supply the payload through getPwyData
 * and change behaviour by overriding hooks such as isNeedToken, isNeedEncrypt, getSuccessCode,
 * isNeedReverse and handleSuccess. The log is saved at several points, but only when the invoke
 * parameter asks for logging.
 */
package com.dornemex.eas.tm.im.common.comm.service.poolsync;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.IMCommException;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransDestSystemEnum;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.constant.PoolSyncConstant;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.model.ReqMsg;
import com.dornemex.eas.tm.im.common.comm.model.ResqMsg;
import com.dornemex.eas.tm.im.common.comm.msg.HttpSender;
import com.dornemex.eas.tm.im.common.comm.msg.ISender;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.LogService;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolSyncLoginUtil;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.ws.app.json.JSONUtils;
import com.dornemex.util.StringUtils;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class PoolSyncPwyService implements IPwyService {

	private static Logger logger = Logger.getLogger(PoolSyncPwyService.class.getName());

	private Context ctx;

	private PwyInvokeParam invokeParam = new PwyInvokeParam();

	private LogService logService = null;

	/**
	 * Remaining send attempts for invokePwy, reloaded from the message setting each time invokePwy
	 * starts.
	 */
	private int retryTimes = 0;

	public PoolSyncPwyService(Context ctx, PwyInvokeParam invokeParam) {
		this.ctx = ctx;
		this.logService = new LogService();
		this.invokeParam = invokeParam;
	}

	public PoolSyncPwyService(Context ctx, TaxTransLogInfo pwyLog) throws BOSException {
		// ctx is assigned first because createInvokeParamByLog passes this.ctx to the JSON
		// conversion.
		this.ctx = ctx;
		this.logService = new LogService();
		this.invokeParam = createInvokeParamByLog(pwyLog);
	}

	/**
	 * pwyLog构建INVOKEPARAM
	 */
	protected PwyInvokeParam createInvokeParamByLog(TaxTransLogInfo pwyLog) throws BOSException {
		// Rebuilds the parameter from a stored log so a send can be repeated. logDetail holds the
		// params JSON that createPwyLog wrote; a blank detail gives an empty map, and a log
		// without a company gives a null org id. The log is attached so createPwyLog updates this
		// record instead of creating a new one.
		Map paramMap = new HashMap();
		String logDetail = pwyLog.getLogDetail();
		if (!StringUtils.isEmpty(logDetail)) {
			paramMap = (Map) JSONUtils.convertJsonToObject(this.ctx, logDetail, Map.class);
		}
		String companyId = pwyLog.getCompany() != null ? pwyLog.getCompany().getId().toString() : null;
		PwyInvokeParam invokeParam = new PwyInvokeParam(pwyLog.getLogType(), pwyLog.getSrcSystem(), companyId,
				pwyLog.getInvoices(), paramMap);
		invokeParam.setPwyLog(pwyLog);
		return invokeParam;
	}

	/**
	 * Errors never leave this method. Any exception in the three steps is logged, the log is saved
	 * if possible, and the result is marked failed with the unknown code and the exception
	 * message, so callers read the outcome through getInvokeParam or isSuccess.
	 */
	@Override
	public void invoke() {
		try {
			buildPwyParam();
			invokePwy();
			invokeAction();
		} catch (Exception e) {
			// 接口异常
			logger.error(e.getMessage(), e);
			
			// A failure while saving the log is only logged, so the failure code below is still
			// set.
			try {
				updatePwyLog();
			} catch (Exception e1) {
				logger.error(e1.getMessage(), e1);
			}
			invokeParam.setSuccess(false);
			invokeParam.setPartSuccess(false);
			setReturn(getUnKownCode(), e.getMessage());
		}
	}

	@Override
	public void invokeAfter() {
	}

	@Override
	public void doInvoke() {
	}
	
	/**
	 * Order matters here: the common and message settings must be in place before getPwyURL and
	 * getRetryTimes read them, and the URL and send message must be set before createPwyLog copies
	 * them into the log.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void buildPwyParam() throws BOSException, EASBizException {
		// 公共配置
		invokeParam.setCommSettingInfo(PwyServiceHelper.getCommSetting(ctx));

		String msgType = invokeParam.getMsgType();
		// 消息配置信息

		invokeParam.setMsgSettingInfo(PwyServiceHelper.getMsgSetting(ctx, msgType));
		// 单据所在组织 orgId
		invokeParam.setCompany(BizInterfaceFactory.getCompanyOrgUnit(ctx)
				.getCompanyOrgUnitInfo(new ObjectUuidPK(getInvokeParam().getOrgId())));
		// The org unit holds only the id, and createPwyLog stores it as the log's company.
		FullOrgUnitInfo orgUnitInfo = new FullOrgUnitInfo();
		orgUnitInfo.setId(BOSUuid.read(getInvokeParam().getOrgId()));
		invokeParam.setOrgUnit(orgUnitInfo);
		// 组建配置信息 外部系统的授权信息
		initPwySetting();

		invokeParam.setNeedEncrypt(isNeedEncrypt());
		invokeParam.setSendMode(getSendMode());
		invokeParam.setUrl(getPwyURL());

		Object data = getPwyData();
		String sendMsg = Kson.getGson().toJson(data);
		invokeParam.setSendMsg(sendMsg);
		
		invokeParam.setRetryTimes(getRetryTimes());
		
		createPwyLog();

		// The log keeps the plain JSON from sendMsg, while requestMsg holds the encrypted form
		// when encryption is on.
		invokeParam.setRequestMsg(isNeedEncrypt() ? encryptData(invokeParam.getSendMsg()) : invokeParam.getSendMsg());
	}

	@Override
	public void buildPwyParam(boolean isWriteLog) throws BOSException, EASBizException {
	}

	/**
	 * 根据前处理的invocationParam创建日志
	 */
	@SuppressWarnings("rawtypes")
	protected void createPwyLog() throws BOSException, EASBizException {
		// A log that is already attached, for example by the log-based constructor, is reused and
		// overwritten, so a resend updates the same record.
		TaxTransLogInfo pwyLog = invokeParam.getPwyLog();
		if (pwyLog == null) {
			pwyLog = BizInterfaceFactory.getTaxTransLog(ctx).createNewData();
			invokeParam.setPwyLog(pwyLog);
		}
		pwyLog.setCompany(invokeParam.getOrgUnit());
		pwyLog.setUrl(invokeParam.getUrl());
		pwyLog.setSendMsg(invokeParam.getSendMsg());
		pwyLog.setLogType(PwyServiceType.getEnum(invokeParam.getMsgType()));
		pwyLog.setSrcSystem(TransSrcSystemEnum.getEnum(invokeParam.getOwnerSystem()));
		pwyLog.setDestSystem(TransDestSystemEnum.pwy);
		pwyLog.setInvoices(invokeParam.getInvoices());

		if (invokeParam.getParams() != null) {
			// The bill object in params is replaced in place by its number, so the map can be
			// serialized. Later reads of "billInfo" see the number string, not the bill.
			if ((invokeParam.getParams().get("billInfo") != null) && (invokeParam.getParams().get("billInfo") instanceof CoreBillBaseInfo)) {
				CoreBillBaseInfo info = (CoreBillBaseInfo) invokeParam.getParams().get("billInfo");
				invokeParam.getParams().put("billInfo", info.getNumber());
			}
			pwyLog.setLogDetail(Kson.getGson().toJson(invokeParam.getParams()));
			// bizBillNumber must be a String or absent; when it is absent the invoice number stays
			// null.
			String billnumber = (String) getInvokeParam().getParams().get("bizBillNumber");
			pwyLog.setInvoiceNumber(billnumber);
		}
		updatePwyLog();
	}

	/**
	 * 加签信息初始化
	 */
	@SuppressWarnings("rawtypes")
	protected void initPwySetting() throws EASBizException, BOSException {
		// params must be present, since it is read without a null check. OTHERBILL takes the
		// credentials and the AES key from the company's receive-invoice setting and fails with
		// the company name if no setting exists. EXPENSE takes them from the company's
		// authorization fields and sets no key. Any other source type relies on credentials
		// already in the parameter, and an empty client id or secret always ends with
		// IMCommException.
		Map params = invokeParam.getParams();
		String sourceType = (String) params.get("sourceType");
		CompanyOrgUnitInfo company = invokeParam.getCompany();
		if(PoolSyncConstant.SourceTypeEnum.OTHERBILL.equals(sourceType)) {
			PwySettingInfo setting = BizInterfaceFactory.getPwySetting(ctx).getCollectionByCompany(invokeParam.getOrgId(),
					OPTypeEnum.RecInvoice, null, null);
			if (setting == null) {
				throw new IMException(IMException.ERRORMSG, new Object[] { company.getName() + IMUtils.getIMResource(getCtx(), "NO_PWYSETTING") });
			}
			this.getInvokeParam().setClientId(setting.getClientId());
			this.getInvokeParam().setClientSecret(setting.getClientSecret());
			this.getInvokeParam().setPublicKey(setting.getSecretKey());
		}else if(PoolSyncConstant.SourceTypeEnum.EXPENSE.equals(sourceType)) {
			this.getInvokeParam().setClientId(company.getAuthorizationCode());
			this.getInvokeParam().setClientSecret(company.getAuthorizationKey());
		}
		if (StringUtils.isEmpty(getInvokeParam().getClientId())
				|| StringUtils.isEmpty(getInvokeParam().getClientSecret())) {
			throw new IMCommException(IMCommException.EXP_AUTHORIZATION_ISNULL);
		}
	}

	/**
	 * 加密发送数据
	 * 
	 */
	protected String encryptData(String data) throws EASBizException, BOSException {
		// With no public key, as in the EXPENSE path, the data goes out unchanged even when
		// encryption is requested.
		if (!StringUtils.isEmpty(invokeParam.getPublicKey())) {
			return BizInterfaceFactory.getIMInvoiceFacade(ctx).encryptAES(data, invokeParam.getPublicKey());
		} else {
			return data;
		}
	}

	/**
	 * 业务数据准备，此处准备业务数据
	 */
	protected abstract Object getPwyData() throws EASBizException, BOSException;

	/**
	 * 发送请求
	 */
	
	@Override
	public void invokePwy() throws EASBizException, BOSException {
		// Only a log status value of "3" after a send uses up a retry; any other status sets the
		// counter to zero and ends the loop. Example: with sendCount 2, two failures take the
		// counter 2→1→0, so at most two sends happen. With sendCount 0 the request is still sent
		// once, because the body runs before the check.
		retryTimes = getRetryTimes();
		do {
			ResqMsg msg = sendReq();
			resolveResp(msg);
			updatePwyLog();
			if ("3".equals(invokeParam.getPwyLog().getLogStatus().getValue())) {// 发送失败
				retryTimes--;
			} else {
				retryTimes = 0;
			}
		} while (isNeedRetry());
	}

	/**
	 * 发送请求
	 */
	protected ResqMsg sendReq() throws EASBizException, BOSException {

		/**
		 * 登录操作
		 */
		if (isNeedToken()
				&& StringUtils.isEmpty(PoolSyncLoginUtil.getToken(this.getCtx(), this.invokeParam))) {
			// Logging in when no token is cached, then rebuilding, puts the new token into the
			// URL's access_token parameter.
			PoolSyncLoginUtil.login(ctx, this.invokeParam);
			reBuildPwyParam();
		}

		// The log is marked as sent and saved before the request leaves, so the record exists even
		// if the call fails.
		invokeParam.getPwyLog().setIsSended(true);
		updatePwyLog();

		ISender sender = new HttpSender();
		ResqMsg resqMsg = null;
		try {
			this.invokeParam.setSendTime(IMUtils.getCurrentTime());
			resqMsg = sender.send(ctx, new ReqMsg(invokeParam));
			// When the reply shows the session is not logged in, the method logs in, rebuilds the
			// URL and calls itself, which marks, saves and sends again. The receive time is set
			// only after that inner call returns.
			if (isNeedToken() && PoolSyncLoginUtil.isNotLogin(resqMsg)) {
				PoolSyncLoginUtil.login(ctx, this.invokeParam);
				reBuildPwyParam();
				resqMsg = sendReq();
			}
			this.invokeParam.setRevTime(IMUtils.getCurrentTime());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
		return resqMsg;
	}
	@Override
	public void reBuildPwyParam() throws BOSException, EASBizException {
		// Recomputes the URL so it carries the current token, and keeps the log's URL in step with
		// it.
		invokeParam.setUrl(getPwyURL());
		invokeParam.getPwyLog().setUrl(invokeParam.getUrl());
		updatePwyLog();
	}
	/**
	 * 解析返回信息
	 */
	@SuppressWarnings("rawtypes")
	protected void resolveResp(ResqMsg msg) {
		// msg must not be null. The reply code picks the branch. The success code sets success,
		// runs resolveSuccess, and marks the log FINISH with its description cleared, or SUCCESS
		// when isNeedReverse is true. The part-success branch is skipped while getPartSuccessCode
		// returns null. The unknown code "60000" gives FAILURE with the reply's description. Any
		// other code, including null, gives FAILURE and leaves the log's description as it was.
		invokeParam.setResqMsg(msg);
		invokeParam.setRevMsg(msg.getRevMsg());
		invokeParam.getPwyLog().setRevMsg(msg.getRevMsg());
		if(invokeParam.getSendTime()!=null) {
			invokeParam.getPwyLog().setSendTime(new Timestamp(invokeParam.getSendTime().getTime()));
		}
		if(invokeParam.getRevTime()!=null) {
			invokeParam.getPwyLog().setRevTime(new Timestamp(invokeParam.getRevTime().getTime()));
		}
		invokeParam.setErrcode(msg.getErrcode());
		invokeParam.setDescription(msg.getDescription());
		if (getSuccessCode().equals(msg.getErrcode())) {
			invokeParam.setSuccess(true);
			resolveSuccess();
			if (this.isNeedReverse()) {
				invokeParam.getPwyLog().setLogStatus(LogStatusEnum.SUCCESS);
			} else {
				invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FINISH);
				invokeParam.getPwyLog().setDescription(null);
			}

		} else if (getPartSuccessCode() != null && getPartSuccessCode().equals(msg.getErrcode())) {
			invokeParam.setPartSuccess(true);
			resolvePartSuccess();
			if (this.isNeedReverse()) {
				invokeParam.getPwyLog().setLogStatus(LogStatusEnum.SUCCESS);
			} else {
				invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FINISH);
				invokeParam.getPwyLog().setDescription(null);
			}
		} else if (getUnKownCode().equals(msg.getErrcode())) {
			invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FAILURE);
			invokeParam.getPwyLog().setDescription(msg.getDescription());
		} else {
			invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FAILURE);
		}
	}

	/**
	 * 成功后续操作,处理回写数据
	 * 
	 */
	@Override
	public void invokeAction() throws EASBizException, BOSException {
		// handleSuccess runs only when the log status value is "2"; the status then becomes FINISH
		// and is saved.
		if ("2".equals(invokeParam.getPwyLog().getLogStatus().getValue())) {
			handleSuccess();
			invokeParam.getPwyLog().setLogStatus(LogStatusEnum.FINISH);
			updatePwyLog();
		}
	}

	/**
	 * 是否需要令牌登录
	 */
	protected boolean isNeedToken() {
		// Returns false, so login and the access_token parameter are used only by subclasses that
		// override this.
		return false;
	}

	/**
	 * 获取请求地址
	 */
	public String getPwyURL() {
		// Example: with base B, path P and cached token T, the result is B + P + "?access_token="
		// + T. Without a token, or when no token is needed, it is just B + P.
		String url = getBaseURL() + getInterfacePath();
		if (isNeedToken()
				&& !StringUtils.isEmpty(PoolSyncLoginUtil.getToken(this.getCtx(), this.invokeParam))) {
			url = url + "?access_token=" + PoolSyncLoginUtil.getToken(this.getCtx(), this.invokeParam);
		}
		return url;
	}

	protected int getSendMode() {
		return 2;
	}

	protected int getRequestMode() {
		return 1;
	}
	
	protected LogService getLogService() {
		return logService;
	}

	/**
	 * 获取protal地址
	 */
	public String getBaseURL() {
		return PwyServiceHelper.getBaseUrl(getInvokeParam().getCommSettingInfo());
	}

	/**
	 * 构建外联地址
	 */
	public String getInterfacePath() {

		// A message setting with no path gives an empty path; the default path is used only when
		// there is no message setting at all.
		if (invokeParam.getMsgSettingInfo() != null) {
			return invokeParam.getMsgSettingInfo().getInterfacePath() == null ? ""
					: invokeParam.getMsgSettingInfo().getInterfacePath();
		} else {
			return getDefaultInterfacePath();
		}
	}

	/**
	 * 获取默认外联地址 ,不同业务外联地址不同，需要子类实现
	 */
	public String getDefaultInterfacePath() {
		return "";
	}

	/**
	 * 更新日志
	 */
	@Override
	public void updatePwyLog() throws EASBizException, BOSException {
		// 需要记录日志时进行日志记录

		if (isNeedWriterLog()) {
			// Saves only when the invoke parameter asks for logging; otherwise log changes stay in
			// memory.
			getLogService().updatePwyLog(ctx, invokeParam.getPwyLog());
		}
	}

	protected boolean isNeedWriterLog() {
		return invokeParam.isNeedWriterLog();
	}

	/**
	 * 判断成功失败
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public boolean isSuccess() {
		// Compares the stored reply code, so after invoke's failure path stores "60000" this
		// returns false.
		if (getSuccessCode().equals(invokeParam.getErrcode())) {
			return true;
		}
		return false;
	}

	@SuppressWarnings("rawtypes")
	public boolean isPartSuccess() {
		if (getPartSuccessCode() != null && getPartSuccessCode().equals(invokeParam.getErrcode())) {
			return true;
		}
		return false;
	}

	/**
	 * 成功后操作实现类定制
	 */
	protected void handleSuccess() throws EASBizException, BOSException {

	}

	/**
	 * 获取失败重发次数
	 * */
	protected int getRetryTimes() {
		// The message setting's send count wins. Without a setting, the default of 0 applies,
		// which invokePwy still turns into one send.
		if (invokeParam.getMsgSettingInfo() != null) {
			return invokeParam.getMsgSettingInfo().getSendCount();
		} else {
			return getDefaultRetryTimes();
		}
	}

	/**
	 * 获取默认失败的重发次数
	 * */
	protected int getDefaultRetryTimes() {
		return 0;
	}

	/**
	 * 是否重发消息
	 */
	protected boolean isNeedRetry() {
		// True only while invokePwy's counter is above zero.
		return retryTimes>0;
	}

	protected boolean isNeedEncrypt() {
		return false;
	}

	@SuppressWarnings("rawtypes")
	protected void setReturn(String errorCode, String description) {
		invokeParam.setErrcode(errorCode);
		invokeParam.setDescription(description);
	}

	/**
	 * Used both for failures caught in invoke and, in resolveResp, as the reply code whose
	 * description is copied into the log.
	 */
	protected String getUnKownCode() {
		return "60000";
	}

	public abstract String getPwyCzlx();

	public String getSuccessCode() {
		return "0000";
	}

	public String getPartSuccessCode() {
		return null;
	}

	@Override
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

	protected void resolveSuccess() {
	}

	protected void resolvePartSuccess() {

	}

	/**
	 * When true, a successful reply leaves the log at SUCCESS instead of FINISH.
	 */
	protected boolean isNeedReverse() {
		return false;
	}
}
