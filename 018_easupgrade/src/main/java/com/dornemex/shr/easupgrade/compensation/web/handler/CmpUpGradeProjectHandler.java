/*
 * Web actions drive the migration of historical salary scheme and salary adjustment data from a
 * configured source database. They test the stored connection, verify item and scheme mappings,
 * initialize and run the migration, report its progress, delete migrated data and serve a PDF
 * guide. Several actions read the "scheme" and "adj" request flags to choose which of the two data
 * kinds they touch. The migration work is delegated to the remote project service, and this
 * handler only reads mapping, record and business tables to compute flags. Results go back through
 * JSONUtils while the action returns null, and nothing here enforces an order between the check,
 * init, run and progress actions.
 */
package com.dornemex.shr.easupgrade.compensation.web.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.csinterface.syncdatabase.SQLFacadeFactory;
import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import com.dornemex.shr.base.syssetting.exception.ShrWebBizException;
import com.dornemex.shr.base.syssetting.web.handler.EditHandler;
import com.dornemex.shr.base.syssetting.web.json.JSONUtils;
import com.dornemex.shr.compensation.CmpCalTableFactory;
import com.dornemex.shr.compensation.FixAdjustSalaryFactory;
import com.dornemex.shr.compensation.util.BaseUtils;
import com.dornemex.shr.easupgrade.compensation.AdjRecordFactory;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingFactory;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingFactory;
import com.dornemex.shr.easupgrade.compensation.CmpUpGradeProjectFactory;
import com.dornemex.shr.easupgrade.compensation.ICalSchemeMapping;
import com.dornemex.shr.easupgrade.compensation.ICmpItemMapping;
import com.dornemex.shr.easupgrade.compensation.ICmpUpGradeProject;
import com.dornemex.shr.easupgrade.compensation.SchemeRecordFactory;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionCollection;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionFactory;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionInfo;
import com.dornemex.shr.easupgrade.compensation.util.UpGradeConstant;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.ui.ModelMap;

/**
 * 工资方案迁移
 */
public class CmpUpGradeProjectHandler extends EditHandler {

	/**
	 * 测试连接数据库按钮支持
	 * 
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws SHRWebException
	 */
	public String checkConnectionAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		boolean result = false;
		// Any failure from checkConn, including a missing connection configuration, is rethrown as
		// ShrWebBizException with its message, while a false connection result is still sent as a
		// success payload carrying false.
		try {
			result = checkConn();
			JSONUtils.SUCCESS(result);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException(e.getMessage());
		}
		return null;
	}
	
	/**
	 * 测试连接
	 * 
	 * @return
	 * @throws ShrWebBizException 
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	private boolean checkConn() throws ShrWebBizException, EASBizException, BOSException {
		boolean result = false;
		// Only the first configured connection is used; a null or empty collection raises the
		// message telling the administrator where to configure it.
		UpGradeConnectionCollection connectionColl = UpGradeConnectionFactory.getRemoteInstance().getUpGradeConnectionCollection();
		if (connectionColl == null || connectionColl.size() <= 0) {
			throw new ShrWebBizException("请管理员在“数据升级及迁移->EAS HR数据迁移->EAS HR数据库配置”中设置源数据库信息并测试连接。");
		}
		UpGradeConnectionInfo connectionInfo = connectionColl.get(0);
		String ip = connectionInfo.getIP();
		String dbType = connectionInfo.getDBType().getValue();
		String port = String.valueOf(connectionInfo.getPort());
		String dbName = connectionInfo.getInstance();
		String userName = connectionInfo.getUsername();
		String passWord = connectionInfo.getPassword();
		
		// The port is turned into text with String.valueOf, so an int port 1433 is passed as
		// "1433", and the boolean returned by the SQL facade is passed back unchanged.
		result = SQLFacadeFactory.getRemoteInstance().DBConnection(dbType, ip, port, dbName, userName, passWord);
		return result;
	}
	
	/**
	 * 检查方案和项目的匹配情况
	 * 
	 * @return
	 * @throws SHRWebException 
	 */
	public String checkMatchStateAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		try {
			// A BOSException is replaced by a generic message, while any other exception,
			// including the mismatch ShrWebBizException raised by checkMatchState, is first sent
			// as an ERROR payload with its text and then rethrown.
			checkMatchState();
			JSONUtils.SUCCESS("检查通过");
		} catch (BOSException e) {
			e.printStackTrace();
			throw new ShrWebBizException("校验出错");
		} catch (Exception e) {
			JSONUtils.ERROR(e.getMessage());
			throw new ShrWebBizException(e.getMessage());
		}
		return null;
	}
	
	/**
	 * 方案和项目的匹配情况
	 * 
	 * @throws SHRWebException 
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	private void checkMatchState() throws SHRWebException, BOSException, EASBizException {
        String itemMsg = "存在未匹配的薪酬项目，请在“薪酬项目匹配”菜单中过滤未匹配的数据，手工导入！";
        String schemeMsg = "存在未匹配的薪酬方案，请在“薪酬方案匹配”菜单中过滤未匹配的数据，手工导入！";
        // 项目
        ICmpItemMapping itemInstance = CmpItemMappingFactory.getRemoteInstance();
        // An empty or null item mapping table fails the check with the same message as an
        // unmatched row.
        CmpItemMappingCollection itemCollection = itemInstance.getCmpItemMappingCollection();
        if (null != itemCollection && itemCollection.size() > 0) {
            // Rows with matchState = 2 are the ones this check treats as unmatched items.
            boolean notMatchItem = itemInstance.exists("where matchState = 2");
            if (notMatchItem) {
                throw new ShrWebBizException(itemMsg);
            }
        } else {
            throw new ShrWebBizException(itemMsg);
        }
        // 方案
        ICalSchemeMapping schemeInstance = CalSchemeMappingFactory.getRemoteInstance();
        CalSchemeMappingCollection schemeCollection = schemeInstance.getCalSchemeMappingCollection();
        if (null != schemeCollection && schemeCollection.size() > 0) {
            // A scheme mapping row counts as unmatched when its calScheme is null.
            boolean notMatchScheme = schemeInstance.exists("where calScheme is null");
            if (notMatchScheme) {
                throw new ShrWebBizException(schemeMsg);
            }
        } else {
            throw new ShrWebBizException(schemeMsg);
        }
	}
	
	/**
	 * 检查是否已经提前迁移数据 
	 * 
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws SHRWebException
	 */
	public String checkHasUpGradedAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException{
		// Boolean.valueOf gives true only for "true" in any letter case, so a missing parameter
		// gives false and that kind is not checked.
		boolean scheme = Boolean.valueOf(request.getParameter("scheme"));
		boolean adj = Boolean.valueOf(request.getParameter("adj"));
		
		boolean cmpFlag = false;
		boolean adjFlag = false;
		boolean flag = false;
		String msg = "N";
		try {
			if(scheme){
				// Migrated rows are recognized by marker text in their description, the same text
				// getDelStatusAction looks for.
				cmpFlag = CmpCalTableFactory.getRemoteInstance().exists("where description like '%EAS HR历史薪酬数据迁移%'");
			}
			
			if(adj){
				adjFlag = FixAdjustSalaryFactory.getRemoteInstance().exists("where description like '%EASHR定调薪数据迁移%'");
			}
			
			// For example, scheme=true and adj=false with one marked calculation table row gives
			// "Y"; with no marked rows it stays "N".
			flag = cmpFlag || adjFlag;
			if(flag){
				msg = "Y";
			}
			JSONUtils.SUCCESS(msg);
		} catch (EASBizException e) {
			e.printStackTrace();
		} catch (BOSException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 初始化迁移数据
	 * 
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws SHRWebException
	 */
	public String initUpGradeAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException{
		try {
			boolean scheme = Boolean.valueOf(request.getParameter("scheme"));
			boolean adj = Boolean.valueOf(request.getParameter("adj"));
			ICmpUpGradeProject instance = CmpUpGradeProjectFactory.getRemoteInstance();
			if(scheme){
				// Scheme init runs before adj init, and if it throws, adj init is not attempted
				// and the error text reaches the client as a ShrWebBizException.
				instance.initCmpUpGrade(null);
			}
			
			if(adj){
				instance.initAdjUpGrade(null);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException(e.getMessage());
		}
		return null;
	}
	
	
	/**
	 * 检查迁移前置准备数据
	 * 
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws SHRWebException
	 */
	public String checkInitDataAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException{
		// Flags start true and are only cleared by a failed check, so when scheme is false the
		// schemeFlag is reported as true.
		boolean connFlag = true;
		boolean schemeFlag = true;
		boolean itemFlag = true;
		Map<String,Object> map = new HashMap<String,Object>();
		boolean scheme = Boolean.valueOf(request.getParameter("scheme"));
		try {
			// A connection failure of any kind is recorded as connFlag false instead of ending the
			// action, unlike the query errors below, which do end it.
			connFlag = checkConn();
		} catch (Exception e) {
			connFlag = false;
			e.printStackTrace();
		}
		
		try {
			ICmpItemMapping itemInstance = CmpItemMappingFactory.getRemoteInstance();
	        CmpItemMappingCollection itemCollection = itemInstance.getCmpItemMappingCollection();
	        if (null == itemCollection || itemCollection.size() <= 0) {
	        	itemFlag = false;
	        }
	        // The exists query runs even when the collection is empty, and either condition clears
	        // itemFlag.
	        boolean notMatchItem = itemInstance.exists("where matchState = 2");
	        if (notMatchItem) {
	        	itemFlag = false;
	        }
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException("查询薪酬项目匹配情况报错！");
		}
		
		try {
			if(scheme){
				// 方案
		        ICalSchemeMapping schemeInstance = CalSchemeMappingFactory.getRemoteInstance();
		        CalSchemeMappingCollection schemeCollection = schemeInstance.getCalSchemeMappingCollection();
		        if (null == schemeCollection || schemeCollection.size() <= 0) {
		        	schemeFlag = false;
		        }
		        boolean notMatchScheme = schemeInstance.exists("where calScheme is null");
		        if (notMatchScheme) {
		        	schemeFlag = false;
		        }
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException("查询薪酬方案匹配情况报错！");
		}
		
		// For example, a working connection, one item row with matchState 2 and scheme not
		// requested gives connFlag true, schemeFlag true and itemFlag false.
		map.put("connFlag", connFlag);
		map.put("schemeFlag", schemeFlag);
		map.put("itemFlag", itemFlag);
		JSONUtils.SUCCESS(map);
		return null;
	}
	
	/**
	 * 删除迁移数据
	 * 
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws SHRWebException
	 */
	public String delUpGradeDataAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		Map<String,Object> param = new HashMap<String,Object>();
		// The raw parameter strings are passed on without boolean parsing, so delUpGradeData
		// decides how they are read.
		param.put("scheme", request.getParameter("scheme"));
		param.put("adj", request.getParameter("adj"));
		try {
			ICmpUpGradeProject instance = CmpUpGradeProjectFactory.getRemoteInstance();
			instance.delUpGradeData(param);
			//每次删除迁移数据时清空缓存数据
			BaseUtils buBaseUtils = new BaseUtils();
			buBaseUtils.clearCacheMap();
		} catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException("删除迁移数据失败");
		}
		return null;
	}
	
	/**
	 * 获取删除状态，true表示正在执行删除，否者，反之
	 * 
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws SHRWebException
	 */
	public String getDelStatusAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		
		Map<String,Object> map = new HashMap<String,Object>();
		boolean scheme = Boolean.valueOf(request.getParameter("scheme"));
		boolean adj = Boolean.valueOf(request.getParameter("adj"));
		
		//scheme:true表示正在删除业务数据或迁移数据
		//adj:true表示正在删除业务数据或迁移数据
		//默认均没有在删除
		boolean schemeFlag = false;
		boolean adjFlag = false;
		
		try {
			if(scheme){
				// exists with an empty filter is true when the record table has any row at all,
				// and either a record row or marked migrated data sets the flag.
				boolean schemeRecord = SchemeRecordFactory.getRemoteInstance().exists("");
				boolean schemeData = CmpCalTableFactory.getRemoteInstance().exists("where description like '%EAS HR历史薪酬数据迁移%'");
				schemeFlag = schemeRecord || schemeData;
			}
			
			if(adj){
				boolean adjRecord = AdjRecordFactory.getRemoteInstance().exists("");
				boolean adjData = FixAdjustSalaryFactory.getRemoteInstance().exists("where description like '%EASHR定调薪数据迁移%'");
				adjFlag = adjRecord || adjData;
			}
			
			
			// A kind that was not requested is always reported as false.
			map.put("scheme", schemeFlag);
			map.put("adj", adjFlag);
			JSONUtils.SUCCESS(map);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException("获取删除进度出错！");
		}
		
		return null;
	}
	
	
	/**
	 * 执行迁移，失败时在结果中返回错误信息
	 */
	public String upGradeAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			boolean scheme = Boolean.valueOf(request.getParameter("scheme"));
			boolean adj = Boolean.valueOf(request.getParameter("adj"));
			ICmpUpGradeProject instance = CmpUpGradeProjectFactory.getRemoteInstance();
			if(scheme){
				// Scheme migration runs before adjustment migration, and an exception in the first
				// one skips the second.
				instance.cmpUpGrade(null);
			}
			
			if(adj){
				instance.adjUpGrade(null);
			}
			map.put("flag", true);
			JSONUtils.SUCCESS(map);
		} catch (Exception e) {
			e.printStackTrace();
			map.put("msg", e.getMessage());
			map.put("flag", false);
			JSONUtils.SUCCESS(map);
		}
		return null;
	}
	
	/**
	 * 获取迁移进度
	 * 
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws SHRWebException
	 */
	public String getFinishedPerAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		double cmpPer = 0.0;
		double adjPer = 0.0;
		try {
			ICmpUpGradeProject instance = CmpUpGradeProjectFactory.getRemoteInstance();
			boolean scheme = Boolean.valueOf(request.getParameter("scheme"));
			boolean adj = Boolean.valueOf(request.getParameter("adj"));
			Map<String,Object> map = new HashMap<String,Object>();
			
			// num1 counts the requested kinds and num2 counts those whose percentage is exactly
			// 100.0.
			int num1 = 0,num2 = 0;
			if(scheme){
				cmpPer = instance.getCmpPer();
				map.put("cmpPer", cmpPer);
				if(100.0 == cmpPer){
					num2 += 1;
				}
				num1 += 1;
			}
			if(adj){
				adjPer = instance.getAdjPer();
				map.put("adjPer", adjPer);
				if(100.0 == adjPer ){
					num2 += 1;
				}
				num1 += 1;
			}
			
			
			// For example, both kinds requested with cmpPer 100.0 and adjPer 62.5 gives num1 2,
			// num2 1 and status 0, while no kind requested gives 0 == 0 and status 1 with no
			// percentages in the map.
			if(num1 == num2){
				map.put("status", 1);
			}else{
				map.put("status", 0);
			}
			
			JSONUtils.SUCCESS(map);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException("获取迁移进度出错！");
		}
		
		return null;
	}
	
	/**
	 * 下载功能说明文件
	 * 
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws SHRWebException
	 */
	public String getDescPathAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException{
		try {
			// reset clears any buffered output, status and headers so the download headers set
			// below are the ones sent.
			response.reset();
			// The file name is URL-encoded as UTF-8 so its non-ASCII characters can travel in the
			// header.
			String encodeFileName = URLEncoder.encode("薪酬数据迁移功能说明.pdf", "utf-8");
			response.setHeader("Content-disposition", "attachment; filename=" + encodeFileName);
			response.setContentType("application/pdf");
			String filePath = UpGradeConstant.DESC_PATH;
			ServletOutputStream outputStream = response.getOutputStream();
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(filePath));
			// The file is copied in chunks of up to 1024 bytes until read returns -1 at end of
			// stream.
			byte[] data = new byte[1024];
			int length = -1;
			while ((length = in.read(data)) != -1) {
				((OutputStream) outputStream).write(data, 0, length);
			}
			in.close();
			((OutputStream) outputStream).close();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException, including a file missing at DESC_PATH, is rethrown as
			// SHRWebException with its message.
			throw new SHRWebException(e.getMessage());
		}
		
	}
	
}
