/*
 * Serves the web actions behind a personnel-data upgrade: pre-upgrade checks, starting the run, an
 * administrator-only recover, progress polling and a PDF guide download. The checks query the
 * database directly, while running and recovering go through the UpGradePersonFactory remote
 * instance. Progress is shared through the UpGradeResult instance. initUpGradeAction resets it,
 * upGradeAction records failures in it, and getFinishPerAction reads it until the client reports
 * it finished. Actions write JSON or file bytes straight to the response and return null, so no
 * view is rendered.
 */
package com.dornemex.shr.easupgrade.emp.web.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.framework.ObjectBaseInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.base.syssetting.context.SHRContext;
import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import com.dornemex.shr.base.syssetting.exception.ShrWebBizException;
import com.dornemex.shr.base.syssetting.web.handler.ListHandler;
import com.dornemex.shr.base.syssetting.web.json.JSONUtils;
import com.dornemex.shr.easupgrade.emp.UpGradePersonFactory;
import com.dornemex.shr.easupgrade.emp.UpGradePersonInfo;
import com.dornemex.shr.easupgrade.emp.UpGradeSHRExcepion;
import com.dornemex.shr.easupgrade.emp.util.UpGradeResult;
import com.dornemex.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.ui.ModelMap;

public class UpGradePersonListHandler extends ListHandler {
	/**
	 * 执行升级前校验
	 * @throws SHRWebException 
	 */
	public String verifyUpGradeAction(HttpServletRequest request, HttpServletResponse response,ModelMap modelMap) throws SHRWebException {
		Context ctx = SHRContext.getInstance().getContext();
		String selectHRInitSQL = "select * from T_HR_HRInit where FHRORGUNITID is not null and FISFINISH=1  " ;
		String selectSHRStartOrg = "select top 1 * from T_ORG_ADMIN WHERE FISSTARTSHR = 1" ;
		String selectSHRPersonExist = "select top 1 * from T_HR_EmpOrgRelation" ;
		IRowSet rs = null ;
		boolean verifyPass = true;
		Map<String,Object> verifyResult=new HashMap<String, Object>();
		try {
			// First check: at least one HR init row must have an org unit and a finish flag of 1,
			// else NO_EASHR.
			rs = DbUtil.executeQuery(ctx,selectHRInitSQL);
			if(rs!=null && rs.next()){
			}else{
				verifyPass = false;
				throw new UpGradeSHRExcepion(UpGradeSHRExcepion.NO_EASHR);
			}
			
			// Second check: some admin org must be flagged as started, else NOT_INIT_SHR.
			rs = DbUtil.executeQuery(ctx,selectSHRStartOrg);
			if(rs!=null && rs.next()){
			}else {
				verifyPass = false;
				throw new UpGradeSHRExcepion(UpGradeSHRExcepion.NOT_INIT_SHR);
			}
			// Third check is inverted: any existing EmpOrgRelation row means people were already
			// upgraded, so DUPLICATE_UPGRADE.
			rs = DbUtil.executeQuery(ctx,selectSHRPersonExist);
			if(rs!=null && rs.next()){
				verifyPass = false;
				throw new UpGradeSHRExcepion(UpGradeSHRExcepion.DUPLICATE_UPGRADE);
			}
		} catch (BOSException e) {
			e.printStackTrace();
			throw new ShrWebBizException(e);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ShrWebBizException(e);
		} catch (UpGradeSHRExcepion e) {
			verifyResult.put("verifyPass", false);
			verifyResult.put("verifyPassMsg", e.getMessage());
		} 
		// Reached only when all three checks pass; the YES_CANUPGRADE exception is built only to
		// borrow its message and is never thrown.
		if(verifyPass){
			verifyResult.put("verifyPass", true);
			verifyResult.put("verifyPassMsg", new UpGradeSHRExcepion(UpGradeSHRExcepion.YES_CANUPGRADE).getMessage());
		}
		// The client always gets {verifyPass, verifyPassMsg}, whichever check stopped it.
		JSONUtils.writeJson(response, verifyResult);
		return null;
	}
	
	/**
	 * 执行升级
	 * @throws SHRWebException 
	 */
	public String upGradeAction(HttpServletRequest request, HttpServletResponse response,ModelMap modelMap) throws SHRWebException {
		try {
			// Any exception from the run is handled below rather than sent to the caller.
			UpGradePersonFactory.getRemoteInstance().runUpGrade();
		} catch (Exception e) {
			e.printStackTrace();
			Context ctx = SHRContext.getInstance().getContext();
			try {
				// Marking the result over and storing the failure message lets a client polling
				// getFinishPerAction see the failure and stop waiting.
				UpGradeResult.getInstance(ctx).setUpGradeOver(true);
				UpGradeResult.getInstance(ctx).setProcessMessage("升级失败!"+e.getMessage());
			} catch (BOSException e1) {
				e1.printStackTrace();
				throw new SHRWebException(e1);
			}
		}
		return null;
	}

	public String recoverUpGradeAction(HttpServletRequest request, HttpServletResponse response,ModelMap modelMap) throws SHRWebException {

		Context ctx = SHRContext.getInstance().getContext();
		UserInfo user = ContextUtil.getCurrentUserInfo(ctx);
		String userNumber = user.getNumber();
		// Only the user whose number is "administrator", compared without case, may recover;
		// everyone else gets a business error.
		if(!("administrator".equalsIgnoreCase(userNumber))) {
			throw new ShrWebBizException("当前登录用户不是管理员，禁止访问");
		}
		try {
			// An empty UpGradePersonInfo is passed as the parameter object.
			ObjectBaseInfo params = new UpGradePersonInfo();
			UpGradePersonFactory.getRemoteInstance().recoverUpGrade(params);
		} catch (Exception e) {
		  throw new SHRWebException(e);
		}

		return null;
	}
	/**
	 * 重置并返回升级结果
	 * @throws SHRWebException
	 */
	public String initUpGradeAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		Context ctx = SHRContext.getInstance().getContext();
		int inTotal=0;
		int notInTotal=0;
		UpGradeResult instance;
		
		try {
			// Destroys the held result before fetching it again, so the returned object is a reset
			// one and not the previous run's.
			UpGradeResult.destroyInstance();// 销毁实例
			instance = UpGradeResult.getInstance(ctx);
		} catch (BOSException e) {
			e.printStackTrace();
			throw new ShrWebBizException("统计总人数失败");
		}
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("upGradeResult", instance);
		JSONUtils.writeJson(response, result);
		return null;
	}
	/**
	 * 获取升级进度
	 * @throws SHRWebException
	 */
	public String getFinishPerAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		Context ctx = SHRContext.getInstance().getContext();
		String finished = request.getParameter("finished");
		// The client sends finished=true once done; the shared result is then dropped and nothing
		// is written back.
		if("true".equals(finished)){
			UpGradeResult.destroyInstance();
			return null;
		}
		UpGradeResult instance=null;
		try {
			instance = UpGradeResult.getInstance(ctx);
		} catch (BOSException e) {
			e.printStackTrace();
		}
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("upGradeResult", instance);
		JSONUtils.writeJson(response, result);
		return null;
	}
	
	/**
	 * 下载文档
	 * @throws SHRWebException
	 */
	public String downloadUpgradeIntroAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		HttpSession session = request.getSession();
		// The guide is read from the addon resource folder under the web application's real root
		// path.
		String tmpPath = session.getServletContext().getRealPath("/") + "/addon/shreasupgrade/web/resource";
		//文件名称
		String fileName = "Kingdee EAS HR Personnel Data Migration.pdf";
		//文件所在路径
		String filePath = tmpPath + File.separator + fileName;
		try {
			response.reset();
			// URLEncoder turns spaces into "+", which are replaced with "%20" so the download name
			// keeps its spaces, e.g. "a b.pdf" becomes "a+b.pdf" and then "a%20b.pdf".
			String encodeFileName = URLEncoder.encode("EAS HR员工迁移指南.pdf", "utf-8");
			encodeFileName = StringUtils.replace(encodeFileName, "+", "%20");

			response.setHeader("Content-disposition", "attachment; filename=" + encodeFileName);
			response.setContentType("application/x-download");
			ServletOutputStream outputStream = response.getOutputStream();
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(filePath));
			// Copies in 1 KB chunks until read returns -1 at end of file.
			byte[] data = new byte[1024];
			int length = -1;
			while ((length = in.read(data)) != -1) {
				((OutputStream) outputStream).write(data, 0, length);
			}
			in.close();
			((OutputStream) outputStream).close();
		} catch (IOException e) {
			// An IOException, such as a missing file, is only printed, so the client may get an
			// empty or partial download.
			e.printStackTrace();
		}
		return null;
	}
}
