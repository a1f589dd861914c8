/*
 * Client-side helpers for this module's screens: a data-upgrade flow, company F7 setup, a
 * rule-scheme dialog, spinner bounds, portal navigation and deferred Swing messages.
 * addDataUpgradeListUI registers a keystroke menu entry, then asks the server for pending upgrade
 * records. Once the user confirms, CoreUI owners run the upgrade through doDataUpgradeInProgress
 * on the event queue; other owners call executeUpgrade directly. buildDataUpgradeMessage then
 * reports the returned counts. initCompanyTreeF7 chooses its selector style from getF7DisplayMode.
 * The AfterCurrentThread methods post their work with SwingUtilities.invokeLater instead of
 * running it immediately.
 */
package com.dornemex.eas.tm.im.client.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDMenu;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.param.IParamControl;
import com.dornemex.eas.base.param.ParamControlFactory;
import com.dornemex.eas.base.uiframe.client.NewWinMainUI;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewCompanyF7;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.cp.eip.sso.SSOHandleFacadeFactory;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.utils.LogCheckUtil;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.client.SelectCombinRuleSchemeUI;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceCollection;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceFactory;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.util.AbstractHidedMenuItem;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Component;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class IMClientUtils {
	
	private static final Logger logger = CoreUIObject.getLogger(IMClientUtils.class);
	
	/**
	 * 数据升级工具主控制
	 * @param uiObject
	 * @param menu
	 * @param subsystem
	 */
	public static void addDataUpgradeListUI(final CoreUIObject uiObject, KDMenu menu, final String subsystem) {
		// Any failure from either step is logged and shown in a detail dialog rather than thrown
		// to the caller.
		try {
			// 添加隐藏入口
			addHiddenMenu(uiObject, menu, null);
			// 自动探测升级项
			autoDetectDataUpgrade(uiObject, subsystem);
		} catch(Exception e) {
			logger.error("addDataUpgradeListUI occur exception,e=" + e.getMessage(), e);
			MsgBox.showDetailAndOK(uiObject, EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "OccurException"), e.getMessage(), 1);
		}
	}
	
	/**
	 * 添加数据升级的隐藏入口
	 * @param uiObject
	 * @param menu
	 */
	public static void addHiddenMenu(final CoreUIObject uiObject, final KDMenu menu, final String id) throws EASBizException, BOSException {
		// 数据升级工具入口
		menu.add(new AbstractHidedMenuItem("ctrl shift alt L") {
			// Runs on the ctrl shift alt L keystroke and opens the upgrade trace list in a new
			// frame, passing id under the context key "id". The id is null when the entry is
			// registered from addDataUpgradeListUI. UI creation failures are only logged.
			public void action_actionPerformed() {
				try {
					IUIFactory fy = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory");
					UIContext uiContext = new UIContext(uiObject);
					uiContext.put("id", id);
					IUIWindow wnd = fy.create("com.dornemex.eas.tm.im.upgrade.client.DataUpgradeTraceListUI",uiContext);
					wnd.show();
				} catch (UIException e) {
					logger.error("addHiddenMenu occur exception,e=" + e.getMessage(), e);
				}
			}
		});
	}
	
	/**
	 * 自动探测需要升级的数据记录
	 */
	public static void autoDetectDataUpgrade(final CoreUIObject uiObject, final String subsystem) throws EASBizException, BOSException {
		// Nothing happens when the server reports no pending records for the subsystem.
		DataUpgradeTraceCollection colls = DataUpgradeTraceFactory.getRemoteInstance().checkNeedDataUpgrade(subsystem);
		if(colls.size() > 0) {
			final List ids = new ArrayList();
			// Operation names are joined with ";" for the confirmation text; records with
			// operations A and B give "A;B".
			StringBuffer opr = new StringBuffer();
			DataUpgradeTraceInfo info = null;
			for(int i = 0; i < colls.size(); i++) {
				info = colls.get(i);
				ids.add(info.getId().toString());
				if(opr.length() > 0) {
					opr.append(";");
				}
				opr.append(info.getOperation());
			}
			// 提示先进行升级
			if(!MsgBox.isYes(MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "Msg_upgradeConfirm", new Object[]{opr.toString()})))) {
				return;
			}
			
			// 检查是否使用了默认过滤条件，需用户确认后继续
			Map result;
			try {
				// The user must confirm only when the returned map holds "defultFilterMsg". If the
				// check itself throws, the error is shown and the upgrade still goes ahead.
				result = DataUpgradeTraceFactory.getRemoteInstance().checkUseDefaultFilter(ids);
				if(result != null && result.get("defultFilterMsg") != null && !MsgBox.isYes(MsgBox.showConfirm3a(uiObject, EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_dataUpgrade_defultFilter"), result.get("defultFilterMsg").toString()))) {
					return;
				}
			} catch (Exception e) {
				uiObject.handUIException(e);
			}
			
			// needCheckDefultFilter is false because the default-filter check has just run above.
			// Posting to the event queue lets the caller return before the progress dialog opens.
			if(uiObject instanceof CoreUI) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						doDataUpgradeInProgress((CoreUI) uiObject, ids, false);
					}
				});
			} else {
				// 执行升级
				result = DataUpgradeTraceFactory.getRemoteInstance().executeUpgrade(ids);
				buildDataUpgradeMessage(uiObject, result);
			}
		}
	}

	/**
	 * 执行升级(在模态进度条中执行) 
	 * @param owner
	 * @param ids
	 * @param needCheckDefultFilter
	 */
	public static void doDataUpgradeInProgress(final CoreUI owner, final List ids, boolean needCheckDefultFilter) {
		// 检查是否使用了默认过滤条件，需用户确认后继续
		Map result;
		// With needCheckDefultFilter true, this repeats the default-filter confirmation from
		// autoDetectDataUpgrade. A failure in the check is shown and the upgrade continues.
		try {
			if(needCheckDefultFilter) {
				result = DataUpgradeTraceFactory.getRemoteInstance().checkUseDefaultFilter(ids);
				if(result != null && result.get("defultFilterMsg") != null && !MsgBox.isYes(MsgBox.showConfirm3a(owner, EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_dataUpgrade_defultFilter"), result.get("defultFilterMsg").toString()))) {
					return;
				}
			}
		} catch (Exception e) {
			owner.handUIException(e);
		}

		ProgressDialog progressDialog = ProgressDialogHelper.createProgressDialog(owner, true);
		progressDialog.run(false, true, new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) {
				Map result = null;
				try {
					monitor.beginTask(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_doDataUpgrade"), -1);
					result = DataUpgradeTraceFactory.getRemoteInstance().executeUpgrade(ids);
				} catch (Exception e) {
					owner.handUIException(e);
				} finally {
					monitor.done();
					if (result != null) {
						buildDataUpgradeMessage(owner, result);
					}
					if (owner instanceof ListUI) {
						try {
							((ListUI)owner).refreshList();
						} catch (Exception e) {
							logger.error(e.getMessage(), e);
						}
					}
				}
			}
		});
	}

	/**
	 * 显示升级结果信息
	 * @param uiObject
	 * @param result
	 */
	private static void buildDataUpgradeMessage(CoreUIObject uiObject, Map result) {
		// The map must hold an Integer under "doneCount", because unboxing a null throws. It must
		// also hold a list under "errList", since its size is read unconditionally below.
		int doneCount = (Integer)result.get("doneCount");
		ArrayList errList = (ArrayList)result.get("errList");
		
		boolean hasTip = false;
		// Searches for the first error line containing the localized DefineConfig message. On a
		// match, a separator and a tip are appended once. size is captured beforehand, so the
		// appended lines are never scanned.
		if(errList != null && errList.size() > 0) {
			String errorLine = null;
			String defineConfigError = IMUtils.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfig_NOT_NULLl", IMUtils.getLocale());
			int size = errList.size();
			for(int i = 0; i < size; i++) {
				errorLine = (String)errList.get(i);
				if(!StringUtils.isEmpty(errorLine) && errorLine.contains(defineConfigError)) {
					hasTip = true;
					errList.add("------------------------------------------------------------------------------------------------");
					errList.add(ResourceBase.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfigTip", IMUtils.getLocale()));
					break;
				}
			}
		}
		
		// The reported error count leaves out the two appended lines: 3 errors with a match make a
		// list of 5, and 3 is shown.
		MsgBox.showDetailAndOK(uiObject, EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_dataUpgradeMessage", new Object[]{doneCount, (errList.size() - (hasTip ? 2 : 0))}), IMUtils.buildErrorMsg(errList), 1);
	}
	
	/**
	 * Normalizes an F7 value into a new list, whether the value is a single CoreBaseInfo, a List
	 * or an Object array, and skips null elements. Any other value, including null, yields an
	 * empty list. A List or array element that is not a CoreBaseInfo raises ClassCastException.
	 */
	public static List<CoreBaseInfo> getCoreBaseListFromF7(Object value){
		List<CoreBaseInfo> coreBaseInfoList = new ArrayList<CoreBaseInfo>();
		if (value instanceof CoreBaseInfo) {
			CoreBaseInfo info = (CoreBaseInfo) value;
			if (info != null) {
				coreBaseInfoList.add(info);
			}
		}else{
			if (value instanceof List) {
				List list = (List) value;
				CoreBaseInfo info = null;
				for (Iterator it = list.iterator(); it.hasNext();) {
					info = (CoreBaseInfo) it.next();
					if (info != null) {
						coreBaseInfoList.add(info);
					}
				}
			} else {
				if (value instanceof Object[]) {
					Object[] objs = (Object[]) value;
					CoreBaseInfo info = null;
					for (int i = 0; i < objs.length; i++) {
						info = (CoreBaseInfo) objs[i];
						if (info != null) {
							coreBaseInfoList.add(info);
						}
					}
				} 
			} 
		}
		return coreBaseInfoList;
	}
	
	/**
	 * 初始化公司树型F7
	 * @param prmtCompany
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static void initCompanyTreeF7(KDBizPromptBox prmtCompany, IUIObject uiObject, String viewPermissionName) throws EASBizException, BOSException {
		// 根据参数判断使用F7的显示方式，默认树形;
		int f7DisplayMode = IMClientUtils.getF7DisplayMode(SysContext.getSysContext().getCurrentCtrlUnit().getId().toString());
		// Mode 0 builds a multi-select company tree. Any other value falls back to a plain
		// filtered list of authorized companies.
		if (f7DisplayMode == 0) {
			// 树形
			NewCompanyF7 newCompanyF7 = new NewCompanyF7(uiObject);
			newCompanyF7.setShowAssistantOrg(false);
			newCompanyF7.setIsCUFilter(false);
			newCompanyF7.setShowVirtual(true);
			newCompanyF7.setContainSealUp(false);
			newCompanyF7.setNeedAddAssistant(true);
			newCompanyF7.setMultiSelect(true);
			FilterInfo filter = new FilterInfo();
			// The subquery keeps only companies flagged as both business unit and company org
			// unit. INNER matches unit.id against its result.
			String companyFilterSql = "select FID from T_ORG_Company where FIsBizUnit = 1 and FIsCompanyOrgUnit = 1";
			// 仅显示业务单元
			filter.getFilterItems().add(new FilterItemInfo("unit.id", companyFilterSql, CompareType.INNER));
			newCompanyF7.setOuterFilterInfo(filter);
			// 用户控制权限
		    newCompanyF7.setPermissionItem(viewPermissionName);
		    // The selector carries its own filter and permission item, so the prompt box needs no
		    // entity view in this mode.
		    prmtCompany.setSelector(newCompanyF7);
		    // 关闭默认历史查询 
			prmtCompany.setHistoryRecordEnabled(false); 
		} else {
			// 传统方式
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filterInfo = new FilterInfo();
			Set idset = new HashSet();
			// The set always holds this fixed entry, so the INCLUDE filter has a value even when
			// no company is authorized.
			idset.add("111111111111111111111111111=");
			// Only authorized organisations that are both company org units and business units are
			// added to the id set.
			OrgUnitCollection authorizedMainOrgs = IMFacadeFactory.getRemoteInstance().getAuthOrgsByType(OrgType.Company, viewPermissionName);
			FilterInfo finfo = new FilterInfo();
			if (authorizedMainOrgs != null && authorizedMainOrgs.size() > 0) {
				for(int i=0;i< authorizedMainOrgs.size(); i++) {
					OrgUnitInfo orgInfo = authorizedMainOrgs.get(i);
					if(orgInfo != null) {
						if(orgInfo.isIsCompanyOrgUnit() && orgInfo.getBoolean("isBizUnit")) {
							idset.add(orgInfo.getId().toString());
						}
					}
				}
			}
			// The prompt box is restricted to ids in the set through an entity view rather than a
			// custom selector.
			filterInfo.getFilterItems().add(new FilterItemInfo("id", idset, CompareType.INCLUDE));
			ev.setFilter(filterInfo);
			prmtCompany.setEntityViewInfo(ev);
		}
	}
	
	/**
	 * 获得系统级参数---------f7显示模式，默认使用树形
	 * @param cuId
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static int getF7DisplayMode (String cuId) throws BOSException, EASBizException {
		// 默认使用树形		
		try {
			// Reads parameter TM001 for the control unit; "1", for example, gives 1 and the plain
			// list mode.
			IParamControl ipc = ParamControlFactory.getRemoteInstance();
			ObjectUuidPK pk = new ObjectUuidPK(cuId);
			// A non-numeric or null parameter value makes Integer.valueOf throw
			// NumberFormatException, and the method then returns 0, the tree mode.
			return Integer.valueOf(ipc.getParamValue(pk ,"TM001"));		
		} catch (NumberFormatException x) {
			
		} 
		return 0;
	}
	
	/**
	 * 显示合并规则选择界面
	 * 
	 * @param classPath
	 */
	public static CommonQueryDialog showCombinRuleSchemeDialog(CoreUI ui,
			String classPath, String srcBosType, String destBosType,
			boolean iscache) {
		// The dialog carries only the SelectCombinRuleSchemeUI panel. If building that panel
		// fails, the error is logged and the dialog is still shown.
		CommonQueryDialog downloadQueryDialog = new CommonQueryDialog();
		downloadQueryDialog.clearUserPanels();
		try {
			downloadQueryDialog.addUserPanel(new SelectCombinRuleSchemeUI(
					srcBosType, destBosType, iscache));
		} catch (Exception e) {
			IMClientUtils.logger.error("显示合并规则对话框对象不存在："+ e.getMessage(),e);
		}
		downloadQueryDialog.setOwner(ui);
		downloadQueryDialog.setParentUIClassName(classPath);
		// Filter and sorter are switched off again further down, and those later calls decide the
		// final state.
		downloadQueryDialog.setShowFilter(true);
		downloadQueryDialog.setShowSorter(true);

		String title = EASResource
				.getString("com.dornemex.eas.tm.im.IMCommonResource", "ComBinRule");

		downloadQueryDialog.setTitle(title);
		downloadQueryDialog.setWidth(480);
		downloadQueryDialog.setHeight(220);

		// An empty report query serves as the dialog's query object.
		IMetaDataPK metaPk = new MetaDataPK("com.dornemex.eas.framework.report.app", "CommRptEmptyQuery");

		downloadQueryDialog.setQueryObjectPK(metaPk);
		downloadQueryDialog.setShowFilter(false);
		downloadQueryDialog.setShowSorter(false);
		downloadQueryDialog.setShowDefaultSolution(false);
		downloadQueryDialog.setDisShowRowCount(true);
		downloadQueryDialog.setShowButton(false);
		downloadQueryDialog.show();
		return downloadQueryDialog;
	}

	/**
	 * The maximum is applied only when max >= min, while the minimum is always applied. The
	 * current value, which must be an Integer, is then clamped.
	 */
	public static void setSpinnerMaxMin(JSpinner spinner,int min,int max){
    	SpinnerModel model = spinner.getModel();
		if (model instanceof SpinnerNumberModel) {
			
			if(max >= min){
				((SpinnerNumberModel) model).setMaximum(new Integer(max));
			}
			
			((SpinnerNumberModel) model).setMinimum(new Integer(min));
		}
		
		// For a value of 15 with min 1 and max 12, the value becomes 12. With min 5, max 3 and
		// value 4, it is first set to 3 and then to 5, so the minimum wins.
		int month = ((Integer) spinner.getValue()).intValue();
		
		if(month > max) {
			spinner.setValue(new Integer(max));
		}
		
		if(month < min) {
			spinner.setValue(new Integer(min));
		}
	}
	
	public static void jumpWeb(String toUrl) throws BOSException,
            UnsupportedEncodingException {
        
        // The portal root comes from a system property. An unset or empty value falls back to the
        // local default, and every "easportal" in the root becomes "portal".
        String serverURL = System.getProperty("EASPORTAL_ROOT");
        logger.error("IMClientUtils jumpWeb  serverURL:"+(serverURL == null ?"" : LogCheckUtil.validLog(serverURL)));
        if (StringUtils.isEmpty(serverURL)) {
            serverURL = "http://localhost:6888/portal";
        }
        serverURL = serverURL.replace("easportal", "portal");
        // The target is URL-encoded as UTF-8 and passed with the client locale and data-center
        // number. The returned path is then appended to the root after "/".
        String url = SSOHandleFacadeFactory.getRemoteInstance().getGUItoPortalUrl(URLEncoder.encode(toUrl, "utf-8"), true, SysContext.getSysContext().getLocale().toString(), SysContext.getSysContext().getDCNumber());

        url = serverURL + "/" + url;
        
        // This replacement covers the whole URL, server part included.
        url  =  url.replace("ssoWelcome", "portal/index2sso.jsp");
        
        logger.error("IMClientUtils jumpWeb:" + LogCheckUtil.validLog(url));
        NewWinMainUI.gotoSite(url);
    }
	
	/**  
	* 功能：模拟Oracle的replace()函数，字符串替换函数   
	* 参数：(1)strSource 源字符串 
	*        (2)strFrom 被替换字符串      
	*        (3)strTo 替换后的字符串 
	* 返回：(1)strDest 经过替换后的字符串  
	*/ 
	private static String replaceAllStr(String strSource, String strFrom, String strTo) {   
		// A null or empty strFrom returns the source unchanged. With an empty strFrom, indexOf
		// would match at position 0 forever.
		if(strFrom == null || strFrom.equals("")) {   
			return strSource;   
		}   
		String strDest = ""; //定义目标字符串初值 
		int intFromLen = strFrom.length(); //源字符串的长度   
		int intPos; //当前检索到需要替换字符的起始位置   
		// Each pass moves the text before the match plus strTo into strDest and drops the consumed
		// part. Replacements are therefore non-overlapping and never rescanned: "a.b.c" with "."
		// to "-" gives "a-b-c".
		while((intPos = strSource.indexOf(strFrom)) != -1) {   //使用循环来替换
			strDest = strDest + strSource.substring(0, intPos); 
			strDest = strDest + strTo;   
			strSource = strSource.substring(intPos + intFromLen); 
		}   
		strDest = strDest + strSource; //以替换完毕的字符串作为目标字符串   
		return strDest; 
		}
	/**
	 * 延迟到当前事务结束显示信息
	 * @param ownerUI
	 * @param msg
	 */
	 public static void showMsgAfterCurrentThread(final Component ownerUI,final String msg,final String respErrorMsg,final int msgType){
		 // Returns immediately; the dialog opens once the event queue reaches it, after events
		 // already pending.
		 SwingUtilities.invokeLater(new Runnable() {
			 public void run() {
				 MsgBox.showDetailAndOK(ownerUI, msg,respErrorMsg, msgType);
			 }
		 });
	 }
	 
	 /**
	 * 延迟到当前事务结束显示信息
	 * @param ownerUI
	 * @param msg
	 */
	 public static void showInfoAfterCurrentThread(final Component ownerUI,final String msg){
		 // Same deferral, showing a plain information box instead of a detail dialog.
		 SwingUtilities.invokeLater(new Runnable() {
			 public void run() {
				 MsgBox.showInfo(ownerUI, msg);
			 }
		 });
	 }
	 
	 /**
	  * 延迟到当前事务结束刷新列表
	  * @param listUI
	  */
	 public static void refreshListAfterCurrentThread(final ListUI listUI){
		 // The refresh runs later on the event queue, and its exceptions are only logged.
		 SwingUtilities.invokeLater(new Runnable() {
			 public void run() {
				 try {
					 listUI.refreshList();
				} catch (Exception e) {
					 IMClientUtils.logger.error(e.getMessage(),e);
				}
			 }
		 });	
	 }
	 
	 /**
	 * 延迟到当前事务结束显示信息
	 * @param ownerUI
	 * @param msg
	 */
	 public static void showMsgAfterCurrentThread(final Component ownerUI,final String msg,final String respErrorMsg,final int msgType,final Map<String,String> msgUrl){
		 // Same as the other overload, but msgUrl is passed on to TMMsgBox along with the message.
		 SwingUtilities.invokeLater(new Runnable() {
			 public void run() {
				 TMMsgBox.showDetailAndOK(ownerUI, msg,respErrorMsg, msgType,msgUrl);
			 }
		 });
	 }

}
