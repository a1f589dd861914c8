/*
 * Decides whether the current user may open a given UI of a module, and throws a TMException with
 * a composed message when the licence server answers with code 2 or 4. chekLicense first reads the
 * isCheckTMLicense parameter, where a missing or empty value counts as 1; any value other than 1
 * skips the check. It then builds a LicenseUserInfo from the context with createLicenseUserInfo
 * and asks the local licence agent using the module id and UI name. constructMessage turns the
 * code and the module names into the error text. A missing agent, missing user info or empty id or
 * UI name ends the check quietly, leaving only a log entry.
 */
package com.dornemex.eas.tm.common.app.utils;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.EASResource;
import com.dornemex.eas.base.license.ILicenseSrvAgent;
import com.dornemex.eas.base.license.LicenseUserInfo;
import com.dornemex.eas.base.license.client.LicenseSrvAgentFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class TMLicenseUtils
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.common.app.utils.TMLicenseUtils");
	private static final String NEXTLINE=	"\r\n";

	public TMLicenseUtils(){}

	/**
	 * 
	 * 检查License
	 * @param ctx
	 * @param moduleName 子系统String Array  name[0]是子系统的id,name[1]是模块Id 
	 * @param moduleChineseName 子系统String Array chineseName[0]是子系统的名字,chineseName[1]是模块的名字
	 * @param uiName UI名字
	 * @throws TMException
	 */
	public static void chekLicense(Context ctx,String moduleName[],String moduleChineseName[],String uiName) throws TMException{

		int flag =1; //默认不开关，检查
		try {
			Map param =new HashMap();
			param= TMCommonUtil.getIMTempParamByKey(ctx, new String[]{"isCheckTMLicense"});
			String flagString =null;
			flagString =(String)param.get("isCheckTMLicense");
			if(StringUtils.isEmpty(flagString)){
				flagString ="1";
			}
			// A non-numeric value makes Integer.valueOf throw; the catch below swallows it and
			// flag keeps its default of 1, so the licence check still runs.
			flag =Integer.valueOf(flagString).intValue();
		} catch (Throwable e) {
			logger.error("[getIsCheckTMLicense]"+e.getMessage(),e);
		}

		// 是否不做控制
		if(1!=flag){
			return ;
		}

		// Starts at 0 so that an agent failure caught below leaves a code that throws nothing.
		int licenselcFlag =0;
		try {
			ILicenseSrvAgent  iILicenseSrvAgent = LicenseSrvAgentFactory.getLocalInstance(ctx);
			if(iILicenseSrvAgent==null){
				logger.error("[TMLicenseUtils]"+"iILicenseSrvAgent=null");
				return;
			}
			LicenseUserInfo paramLicenseUserInfo =createLicenseUserInfo(ctx);
			// moduleName needs at least two elements, because index 1 is the module id; the UI
			// name must not be empty either.
			if(paramLicenseUserInfo==null||StringUtils.isEmpty(moduleName[1])||StringUtils.isEmpty(uiName)){
				logger.error("[TMLicenseUtils]"+"  checkLicense params not enough");
				return ;
			}
			// 使用moduleid + uiname检查是否有使用权限

			licenselcFlag =iILicenseSrvAgent.reqeustLicenseByModuleAndUIName(paramLicenseUserInfo, moduleName[1], uiName);

			logger.error("liceseName："+moduleName+" licenselcFlag:"+licenselcFlag);
			// Only codes 2 and 4 go on to the throw below; every other code logs and returns,
			// which lets the caller proceed.
			if(licenselcFlag==4||licenselcFlag==2){
			}else{
				logger.error("[TMLicenseUtils]"+"  licenselcFlag :"+licenselcFlag);
				return;
			}
		} catch (Throwable e) {
			logger.error("[reqeustLicenseByModuleAndUIName]"+e.getMessage(),e);
		}
		// For example, a request that returns 2 gives the no-surplus resource text, then the
		// module and subsystem lines, all wrapped as the single argument of TMException.ERRORMSG.
		if(licenselcFlag == 2||licenselcFlag == 4 ){
			throw new TMException(TMException.ERRORMSG , new Object[] { constructMessage(licenselcFlag,moduleName,moduleChineseName)});
		}

	}

	/**
	 * Fills the licence request with the context's user id, name, session id, control unit name,
	 * AIS and client IP, and sets the login time to now. With a null ctx only the login time is
	 * set. Any exception while filling it in is logged and null is returned, which chekLicense
	 * treats as too few parameters.
	 */
	public static LicenseUserInfo createLicenseUserInfo(Context ctx) {
		LicenseUserInfo user = null;
		try {
			Date loginTime = new Date(System.currentTimeMillis());
			user = new LicenseUserInfo();
			if (ctx != null) {
				UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
				if ((userInfo != null) && (userInfo.getId() != null)) {
					user.setUserID(userInfo.getId().toString());
				}
				user.setUserName(ctx.getUserName());
				user.setSessionID(ctx.getContextID());
				// The company is set only when a current control unit exists, so it stays unset
				// otherwise.
				if(com.dornemex.eas.util.app.ContextUtil.getCurrentCtrlUnit(ctx)!=null)
				{
					user.setUserCompany(com.dornemex.eas.util.app.ContextUtil
							.getCurrentCtrlUnit(ctx).getName());
				}
				user.setUserLoginAis(ctx.getAIS());
				user.setUserIP(ctx.getClientHostIP());
			}
			user.setUserLoginTime(loginTime);
		} catch (Exception e) {
			logger.error("[createLicenseUserInfo]"+e.getMessage(), e);
			user = null;
		}
		return user;
	}
	/**
	 * 
	 * 拼接License错误提示信息
	 * @param licenselcFlag
	 * @return
	 */
	public static String constructMessage(int licenselcFlag,String moduleName[],String moduleChineseName[]){
		StringBuffer buffer =new StringBuffer();
		// Codes other than 2 and 4 add no leading line, so the result starts straight with the
		// module text.
		if(2==licenselcFlag){
			buffer.append(EASResource.getString("com.dornemex.eas.framework.FrameWorkResource", "Error_License_NO_SURPLUS")).append(NEXTLINE);
		}else if(4==licenselcFlag){
			buffer.append(EASResource.getString("com.dornemex.eas.framework.FrameWorkResource", "Error_License_Invalid")).append(NEXTLINE);
		}

		// The module lines are added only when both arrays hold exactly two entries. For example,
		// ids {"s","m"} and names {"S","M"} give the header, then Msg_ModuleName + "M[m]" + CRLF,
		// then Msg_SubSystem + "S[s]", with no trailing line break.
		if(moduleName==null||moduleChineseName==null||moduleName.length!=2||moduleChineseName.length!=2){

			return buffer.toString();
		}

		buffer.append( EASResource.getString("com.dornemex.eas.framework.FrameWorkResource", "Msg_ModuleName"));
		buffer.append(moduleChineseName[1]).append("[").append(moduleName[1]).append("]").append(NEXTLINE);
		buffer.append( EASResource.getString("com.dornemex.eas.framework.FrameWorkResource", "Msg_SubSystem"));
		buffer.append(moduleChineseName[0]).append("[").append(moduleName[0]).append("]");

		return buffer.toString();
	}

}
