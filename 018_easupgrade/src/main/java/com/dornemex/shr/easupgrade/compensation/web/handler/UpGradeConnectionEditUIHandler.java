/*
 * Edit handling for the source-database connection record used by the migration, plus two actions
 * that test a connection from form values. A new model is refused when a record numbered EasSysDB
 * already exists, and each model this handler creates is given that number and name, so its
 * new-model path cannot add a second one. testConnectionAction swaps a masked password for the
 * saved one only after isSameServer confirms the form still targets the saved server.
 */
package com.dornemex.shr.easupgrade.compensation.web.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.csinterface.syncdatabase.SQLFacadeFactory;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import com.dornemex.shr.base.syssetting.exception.ShrWebBizException;
import com.dornemex.shr.base.syssetting.web.handler.EditHandler;
import com.dornemex.shr.base.syssetting.web.json.JSONUtils;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionCollection;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionFactory;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionInfo;
import com.dornemex.shr.easupgrade.compensation.UpGradeDBType;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.ui.ModelMap;

/**
 * EAS HR数据升级连接表 web 编辑类
 */
public class UpGradeConnectionEditUIHandler extends EditHandler {
	
	@Override
	protected CoreBaseInfo createNewModel(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		try {
			// The lookup uses the fixed number EasSysDB, the same value afterCreateNewModel
			// assigns.
			UpGradeConnectionCollection col = UpGradeConnectionFactory.getRemoteInstance().getUpGradeConnectionCollection(" where number='EasSysDB'");
			if (col != null && col.size() > 0) {
				throw new ShrWebBizException("已配置一个连接信息");
			}
		} catch (BOSException e) {
			throw new ShrWebBizException(e.getMessage());
		}
		return super.createNewModel(request, response, modelMap);
	}
	
	protected void afterCreateNewModel(HttpServletRequest request, HttpServletResponse response, CoreBaseInfo coreBaseInfo) throws SHRWebException {
		// The model is cast to UpGradeConnectionInfo before its number and name are set.
		UpGradeConnectionInfo Info = ( UpGradeConnectionInfo ) coreBaseInfo;
		Info.setNumber("EasSysDB");
		Info.setName("EasSysDB");
	}
	
	
	
	
	/***
	 * 测试数据库连接
	 */
	public String testConnAction(HttpServletRequest request, 
            HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		
		//数据库IP地址
		String ip = request.getParameter("ip");
		String dbTypeId = request.getParameter("dbTypeId");
		String port = request.getParameter("port");
		String dbName = request.getParameter("dbName");
		String userName = request.getParameter("userName");
		String passWord = request.getParameter("passWord");
		
		// The type id from the form is resolved to an UpGradeDBType, whose text form is what the
		// SQL facade receives as the database type.
		UpGradeDBType dbType = UpGradeDBType.getEnum(dbTypeId);
		
		String message = "";
		// Every exception in this block, including the one thrown for a false result, is replaced
		// by the same fixed message, so the underlying cause is not passed to the client.
		try {
			boolean result = SQLFacadeFactory.getRemoteInstance().DBConnection(dbType.toString(), ip, port, dbName, userName, passWord);
			if (result){
				message = "连接测试成功！";
			} else {
				throw new SHRWebException("连接测试失败！请检查数据库IP地址、端口、用户名和密码等是否正确。");
			}
				
		} catch (Exception ex) {
			throw new SHRWebException("连接测试失败！请检查数据库IP地址、端口、用户名和密码等是否正确。");
			
		} 
		JSONUtils.SUCCESS(message);
		return null;
}
	
	/***
	 * 测试数据库连接，密码为掩码时取已保存的密码
	 */
	public String testConnectionAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException, EASBizException, BOSException {
		String ip = request.getParameter("ip");
		String dbTypeId = request.getParameter("DBType");
		String port = request.getParameter("Port");
		String dbName = request.getParameter("instance");
		String userName = request.getParameter("_username");
		String passWord = request.getParameter("_password");
		// The form sends this mask in place of the stored password, and in that case the saved
		// password is looked up by the record id.
		if ("*********".equals(passWord)) {
			String billId = request.getParameter("id");
			if (billId != null) {
				// Single quotes in the id are doubled before it is concatenated into the where
				// clause.
				billId = billId.replace("'", "''");
			}
			UpGradeConnectionCollection connectionColl = UpGradeConnectionFactory.getRemoteInstance().getUpGradeConnectionCollection(" where id='" + billId + "'");
			if (connectionColl != null && connectionColl.size() > 0) {
				UpGradeConnectionInfo connectionInfo = connectionColl.get(0);
				// The saved password is substituted only when the IP and port match the saved
				// record; otherwise the mask text itself is sent as the password.
				if (isSameServer(connectionInfo, ip, port)) {
					passWord = connectionInfo.getPassword();
				}
			}
		}

		UpGradeDBType dbType = UpGradeDBType.getEnum(dbTypeId);

		String rightMsg = "连接测试成功！";
		String errorMsg = "连接测试失败！请检查数据库IP地址、端口、用户名和密码等是否正确。";
		
		boolean result = true;
		try {
			result = SQLFacadeFactory.getRemoteInstance().DBConnection(dbType.toString(), ip, port, dbName, userName, passWord);
			
		} catch (Exception ex) {
			// An exception from the facade and a false result both end with the same errorMsg.
			throw new ShrWebBizException(errorMsg);
			
		}
		
		if (result) {
			JSONUtils.SUCCESS(rightMsg);
		}else{
			throw new ShrWebBizException(errorMsg);
		}
		return null;
	}
	
	/**
	 * 已保存的密码只用于连接已保存的数据库服务器
	 */
	private boolean isSameServer(UpGradeConnectionInfo connectionInfo, String ip, String port) {
		String savedIp = connectionInfo.getIP();
		String savedPort = String.valueOf(connectionInfo.getPort());
		// For example, a saved IP and port 1433 match a request whose IP differs only in letter
		// case and whose port is " 1433 ", while a null request IP or port, or a null saved IP,
		// always gives false.
		return ip != null && port != null && savedIp != null
				&& savedIp.trim().equalsIgnoreCase(ip.trim())
				&& savedPort.trim().equals(port.trim());
	}
}
