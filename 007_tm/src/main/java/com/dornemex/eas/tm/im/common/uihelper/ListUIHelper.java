/*
 * Adds shared list-screen actions on top of UIHelper. It rebinds toolbar buttons to a
 * permission-checking action proxy and builds a query filter limited to organizations the user is
 * authorized for. It also opens express-tracking pages in the browser, checks a permission item
 * against every company in the selected rows, and runs a batch business method with a summary
 * dialog. The authorized-organization list is fetched once through the overridable
 * getAuthOrgsByType and then reused, and a caller can seed or reset it with setAuthorizedMainOrgs.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwyUrlHelp;
import com.dornemex.eas.tm.im.common.actionproxy.IMActionProxy;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.util.ExplorerUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Icon;

import org.apache.log4j.Logger;

public class ListUIHelper extends UIHelper {

	private static final Logger logger = CoreUIObject.getLogger(UIHelper.class);

	/**
	 * Kept as a ListUI, not as the base UI type, so list-only calls such as getMainType,
	 * getMainQueryPK and getSelectedIdValuesArrayList can be made directly.
	 */
	private ListUI ui = null;

	public ListUIHelper(ListUI ui) {
		super(ui);
		this.ui = ui;
	}

	/**
	 * 绑定Action到Button
	 * 
	 * @param button
	 *            任意类型Button
	 * @param target
	 *            ItemAction
	 * @param serviceContext
	 *            Action上下文
	 */
	public void bindPermission(AbstractButton button, IItemAction target, Map serviceContext) {

		// The proxy wraps the target action with its service context and becomes the button's only
		// action.
		IMActionProxy actionProxy = new IMActionProxy(serviceContext, null, target);
		// Text, icon, tooltip, mnemonic and visibility are read first, because Swing's setAction
		// reconfigures the button from the Action. They are written back afterwards so the button
		// keeps its designed look.
		String text = button.getText();
		Icon icon = button.getIcon();
		String toolTip = button.getToolTipText();
		int mnemonic = button.getMnemonic();
		boolean isVisible = button.isVisible();
		ActionListener[] listeners = button.getActionListeners();
		// Removing every existing listener leaves the proxy as the only handler, so a click cannot
		// also run an old listener.
		if (listeners != null && listeners.length > 0) {
			for (int i = 0; i < listeners.length; i++) {
				button.removeActionListener(listeners[i]);
			}
		}
		button.setAction(actionProxy);
		button.setText(text);
		button.setMnemonic(mnemonic);
		button.setVisible(isVisible);
		button.setIcon(icon);
		if (button instanceof KDWorkButton) {
			((KDWorkButton) button).setAutoToolTipText(true);
		}
		// The tooltip is restored last, after auto-tooltip is switched on for work buttons, so the
		// saved text is what stays.
		button.setToolTipText(toolTip);
	}

	// 获取有权限的组织进行过滤
	public FilterInfo getHasPermissionOrgFilterForQuery() {
		// An empty filter adds no restriction. It is returned as-is for screens that do not
		// implement IPermSupport4ListUI, or when no authorized organizations come back.
		FilterInfo filterInfo = new FilterInfo();

		if (!(ui instanceof IPermSupport4ListUI)) {
			return filterInfo;
		}

		try {
			IPermSupport4ListUI uiSupport = (IPermSupport4ListUI) ui;
			// Fetched only on the first call and reused afterwards. Setting it to null through the
			// setter makes the next call fetch it again.
			if (authorizedMainOrgs == null) {
				authorizedMainOrgs = getAuthOrgsByType(ui.getMainType(), ui.getMainQueryPK());
			}

			Set keys = new HashSet();
			// 获取对应列表单据的有权限的组织字段
			String key = uiSupport.getBizOrgProperty(ui.getMainType());
			if (authorizedMainOrgs == null || authorizedMainOrgs.size() <= 0) {
				return filterInfo;
			}
			// The check comes after the empty-organization return, so a null property only fails
			// when organizations exist. The exception is caught below and handed to
			// handUIException.
			if (key == null) {
				throw new IllegalArgumentException("getMainBizOrgType() should return a correct value.");
			}

			// 默认取第一个公司进行扩展
			int index = 0;
			// index ends on the last organization whose id matches the screen's current main
			// organization, and stays 0 when none matches or there is no main org. Example: orgs
			// [A, B, C] with main org B gives index 1 and keys {A, B, C}.
			for (int i = 0; i < authorizedMainOrgs.size(); i++) {
				if (ui.getMainOrgInfo() != null
						&& authorizedMainOrgs.get(i).getId().toString().equals(ui.getMainOrgInfo().getId().toString())) {
					index = i;
				}
				keys.add(authorizedMainOrgs.get(i).getId().toString());
			}

			// For a property named "company", this adds the item "company.id INCLUDE {A, B, C}".
			filterInfo.getFilterItems().add(new FilterItemInfo(key + ".id", keys, CompareType.INCLUDE));

			// Only company-type screens get their permission context set, using the organization
			// chosen above.
			if (OrgType.Company.equals(ui.getMainType())) {
				uiSupport.initPermMainOrgContext(authorizedMainOrgs.get(index).getId().toString());
			}
		} catch (Exception e) {
			ui.handUIException(e);
		}
		return filterInfo;
	}

	/**
	 * Override point: PwySettingListUIHelper replaces this with its own facade while the caching
	 * and filtering above stay the same.
	 */
	protected OrgUnitCollection getAuthOrgsByType(OrgType orgType, IMetaDataPK queryPK) throws EASBizException,
			BOSException {
		return IMFacadeFactory.getRemoteInstance().getAuthOrgsByType(orgType, queryPK);
	}

	private OrgUnitCollection authorizedMainOrgs = null;

	public OrgUnitCollection getAuthorizedMainOrgs() {
		return authorizedMainOrgs;
	}

	public void setAuthorizedMainOrgs(OrgUnitCollection authorizedMainOrgs) {
		this.authorizedMainOrgs = authorizedMainOrgs;
	}

	/**
	 * 按钮：邮件订单查询
	 * 
	 * @throws Exception
	 */
	public void actionMailOrderSearch_actionPerformed(ActionEvent e) throws Exception {

		ui.checkSelected();
		ArrayList ids = ui.getSelectedIdValuesArrayList();

		// Only the first selected id is used, even when several rows are selected.
		String id = (String) ids.get(0);
		// 获取快递单号列表&参数配置对象
		Map ret = IMInvoiceFacadeFactory.getRemoteInstance().buildMailOrderSearchPwyParam(id);
		String errorMsg = (String) ret.get("errorMsg");
		// A non-empty error from the facade is shown in a detail dialog and the action is aborted
		// before any URL is built.
		if (!StringUtils.isEmpty(errorMsg)) {
			String msg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "MAILORDERSEARCH_MSG_BILL");
			MsgBox.showDetailAndOK(ui, msg, errorMsg, 1);
			SysUtil.abort();
		}

		String url = PwyUrlHelp.getWebExpressDetailUrl();
		List expressBillNums = (List) ret.get("expressBillNums");

		// 获取authCode
		String companyID = (String) ret.get("companyID");
		// Requests an auth code for the company returned by the facade. The remote result is
		// turned into a service object, which is then invoked here on the client.
		PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_GET_AUTHCODE,
				TransSrcSystemEnum.easgui, companyID, new HashMap());
		PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getRemoteInstance().invoke(actionParam);
		MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
		pwyService.invoke();
		if (pwyService.isSuccess()) {
			String authcode = pwyService.getInvokeParam().getAuthcode();

			// 查询物流地址
			Iterator<String> it = expressBillNums.iterator();
			while (it.hasNext()) {
				String expressBillNum = it.next();
				String pwyURL = url + "?auth_code=" + authcode + "&fexpress_num=" + expressBillNum;
				// The logged URL leaves out auth_code.
				logger.debug("【查询快递物流:】" + url + "?fexpress_num=" + expressBillNum);
				try {
					ExplorerUtil.browse(pwyURL.toString());
				} catch (IOException ex) {
					logger.error(ex.getMessage(), ex);
					ui.handUIException(ex);
				}
			}

		} else {
			MsgBox.showInfo(pwyService.getInvokeParam().getDescription());
		}
	}

	/**
	 * 校验当前用户对所选行涉及的公司是否有指定权限项
	 * 
	 * @param tblMain
	 *            主列表
	 * @param companyField
	 *            公司字段名称
	 * @param permItemName
	 *            权限项名称
	 */
	public void actionDelVoucher_actionPerformed(ActionEvent e, KDTable tblMain, String companyField,
			String permItemName) throws Exception {
		// Counts selection blocks, not rows. Each block covers a range of rows from top to endRow.
		int size = tblMain.getSelectManager().size();
		KDTSelectBlock selectBlock = null;
		int i = 0;
		int num = 0;

		// 收集公司Id，格式：{id1,id2,...}
		Set<String> companyIdSet = new HashSet<String>();

		for (int j = 0; j < size; j++) {
			selectBlock = tblMain.getSelectManager().get(j);
			if (selectBlock != null) {
				i = selectBlock.getTop();
				num = selectBlock.getEndRow();
				// Rows are walked inclusively. The i >= 0 test means a block whose top is negative
				// adds no rows.
				for (; i <= num && i >= 0; i++) {
					String companyId = tblMain.getRow(i).getCell(companyField).getValue().toString();
					// A Set ensures a company that appears on many rows is checked only once.
					companyIdSet.add(companyId);
				}
			}
		}

		// 判断用户对所涉及的公司是否有权限
		for (String companyId : companyIdSet) {
			// The check uses the current user id and each company id. The method returns nothing
			// itself, so what a denied check does is left to checkFunctionPermission.
			PermissionFactory.getRemoteInstance().checkFunctionPermission(
					new ObjectUuidPK(SysContext.getSysContext().getCurrentUserInfo().getId()),
					new ObjectUuidPK(companyId), permItemName);
		}

	}

	/**
	 * 批量运行动作
	 * 
	 * @param method
	 *            批量执行方法
	 * @param table
	 *            主列表值对象
	 * @param keyFieldName
	 *            主键字段名称
	 * @param numberColumn
	 *            单据编码字段名称
	 * @param billBosType
	 *            BOS类型
	 * @throws Exception
	 */
	public void batchOperation(String method, KDTable table, String keyFieldName, String numberColumn, String billBosType)
			throws Exception {

		ui.checkSelected();

		// The display name is resolved before the remote call so it can be put into the summary
		// text.
		String bizMethodName = getBizMethodName(method);

		ArrayList<String> ids = ui.getSelectedIdValuesArrayList();
		int billCount = ids.size();

		// 获取单据编码或行号映射关系Map
		ListUiHelper listUiHelper = new ListUiHelper();
		// Maps key value to document number from numberColumn. Row numbers are fetched only when
		// that map is empty, and they are used in messages instead.
		Map mapNumber = listUiHelper.getSelectColumnValue(table, keyFieldName, numberColumn);
		Map rowNumberMap = null;
		if (mapNumber.isEmpty()) {
			rowNumberMap = listUiHelper.getSelectRowNumberMap(table, keyFieldName);
		}

		Map<String, Object> result = IMFacadeFactory.getRemoteInstance().batchOperation(billBosType, method,
				ids.toArray(new String[ids.size()]));

		String numbetMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_ByNumber", IMUtils.getLocale());
		String rowIndexMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_ByRowIndex",
				IMUtils.getLocale());
		// 解析异常信息，以{id1:err1,id2:err2,ERROR_COUNT:errCount}格式给出
		int errorCount = 0;
		StringBuffer errorMsg = new StringBuffer();
		// When ERROR_COUNT is the string "0", no parsing is done. Otherwise every key except
		// ERROR_COUNT is the id of a failed bill, and its value is that bill's message.
		if (!"0".equals(result.get("ERROR_COUNT"))) {
			for (Object cause : result.keySet()) {
				if ("ERROR_COUNT".equals(cause.toString())) {
					errorCount = Integer.parseInt(result.get(cause).toString());
				} else {
					String id = cause.toString();
					if (mapNumber.isEmpty() && rowNumberMap != null) {
						// Each failure line names the bill by row number when no document numbers
						// were found, otherwise by document number.
						errorMsg.append(MessageFormat.format(rowIndexMsg, rowNumberMap.get(id)));
					} else {
						errorMsg.append(MessageFormat.format(numbetMsg, mapNumber.get(id)));
					}
					errorMsg.append("：" + result.get(cause).toString() + "\n");
				}
			}
		}

		// Example: 5 selected, ERROR_COUNT "2" gives a summary with the action name, "3" and "2",
		// and two detail lines.
		if (errorCount > 0) {
			String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_Error",
					IMUtils.getLocale(),
					new Object[] { bizMethodName, String.valueOf(billCount - errorCount), String.valueOf(errorCount) });
			MsgBox.showDetailAndOK(null, summaryMsg, errorMsg.toString(), 1);
		} else {
			String summaryMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_Success",
					IMUtils.getLocale(), new Object[] { bizMethodName });
			MsgBox.showInfo(summaryMsg);
		}
	}

	/**
	 * 获取业务动作中文操作名
	 * 
	 * @param method
	 *            业务方法
	 * @return 中文操作名
	 */
	protected String getBizMethodName(String method) {
		// Only delete, cancel and cancelCancel have their own resource key. Any other method name,
		// null included, falls back to OPER_Default.
		Map<String, String> bizAliasMap = new HashMap<String, String>();
		bizAliasMap.put("delete", "OPER_Delete");
		bizAliasMap.put("cancel", "OPER_Cancel");
		bizAliasMap.put("cancelCancel", "OPER_CancelCancel");
		String methodAlias = null;
		String value = bizAliasMap.get(method);
		if (value != null) {
			methodAlias = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", value, IMUtils.getLocale());
		} else {
			methodAlias = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "OPER_Default", IMUtils.getLocale());
		}
		return methodAlias;
	}
}
