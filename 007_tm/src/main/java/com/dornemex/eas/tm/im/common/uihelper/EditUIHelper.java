/*
 * Supports an EditUI bill editor. It limits the main business org picker to orgs the user is
 * authorized for, reads the current org's PK from the value object, and wires table keystrokes. It
 * zeroes or locks entry cells, sets which actions are enabled from the operation state, and
 * prompts to save before exit. It also registers private fields: schemes for the bill's BOS type
 * are fetched, and each qualifying text field gets a PrivateComponent kept in two shared maps,
 * while the privateFields list drives later lock, unlock and redraw passes. registerPrivateFields
 * must run first, or those passes find nothing to do.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.KDTableHelper;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.basedata.PrivateFieldSchemeCollection;
import com.dornemex.eas.tm.im.basedata.PrivateFieldSchemeFactory;
import com.dornemex.eas.tm.im.basedata.PrivateFieldSchemeInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;

/**
 * 编辑界面助手类
 */
public class EditUIHelper extends UIHelper {
	/**
	 * The editor this helper serves, also handed to the superclass; the org methods cast it to
	 * IPermSupport4EditUI, so the UI must implement that interface.
	 */
	private EditUI ui = null;

	// 私有属性信息
	protected List<String> privateFields = new ArrayList<String>();
	/**
	 * Keyed by field name and filled only by registerPrivateField; the lock, unlock and reload
	 * passes read it, and the same map is passed to every PrivateComponentLayout.
	 */
	protected Map<String, PrivateComponent> privateComponentMap = new HashMap<String, PrivateComponent>();
	/**
	 * Maps a KDLabelContainer's name to the field it holds; two containers with the same name
	 * overwrite each other's entry.
	 */
	protected Map<String, String> privateComponentContainerMap = new HashMap<String, String>();

	/**
	 * 构造函数
	 */
	public EditUIHelper(EditUI ui) {
		super(ui);
		this.ui = ui;
	}

	/**
	 * 设置主业务组织过滤条件
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void setMainBizOrgFilter() throws EASBizException, BOSException {
		IPermSupport4EditUI ipermsupport = (IPermSupport4EditUI) this.ui;

		// Nothing is done when the UI has no main business org picker.
		if (ipermsupport.getPermMainBizOrg() != null) {
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filterInfo = new FilterInfo();
			// 根据核算组织过滤
			Set idset = new HashSet();
			// Because this fixed id is always in the set, the INCLUDE filter is never built from
			// an empty set, even when no org qualifies.
			idset.add("111111111111111111111111111=");// 零
			//对主业务组织添加权限过滤
			OrgUnitCollection authorizedMainOrgs = getAuthOrgsByType(ui.getMainType(), 
					ipermsupport.getPermItem(ui.getOprtState()));
			// Orgs authorized for the UI's main org type under the permission item that matches
			// the current operation state.
			if (authorizedMainOrgs != null && authorizedMainOrgs.size() > 0) {
				OrgUnitInfo orgInfo = null;
				for (int i = 0; i < authorizedMainOrgs.size(); i++) {
					orgInfo = authorizedMainOrgs.get(i);
					//仅对主业务类型为核算单位的过滤
					if(orgInfo!=null) {
						// Only orgs that are both company org units and flagged isBizUnit are
						// kept; e.g. authorized A (company, biz unit) and B (company, not biz
						// unit) give a set of the fixed id plus A's id.
						if(orgInfo.isIsCompanyOrgUnit()&&orgInfo.getBoolean("isBizUnit")) {
							idset.add(orgInfo.getId().toString());
						}
					}
				}
			}
			filterInfo.getFilterItems().add(
					new FilterItemInfo("id", idset, CompareType.INCLUDE));
			ev.setFilter(filterInfo);
			// Replaces any view previously set on the picker.
			ipermsupport.getPermMainBizOrg().setEntityViewInfo(ev);
		}
	}
	
	/**
	 * 设置主业务组织过滤条件
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void setMainBizCUFilter() throws EASBizException, BOSException {
		IPermSupport4EditUI ipermsupport = (IPermSupport4EditUI) this.ui;

		// Unlike setMainBizOrgFilter, every authorized org id is kept without a per-org check, and
		// rows match on cu.id in that set together with isBizUnit equal to true.
		if (ipermsupport.getPermMainBizOrg() != null) {
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filterInfo = new FilterInfo();
			// 根据核算组织过滤
			Set idset = new HashSet();
			idset.add("111111111111111111111111111=");// 零
			//对主业务组织添加权限过滤
			OrgUnitCollection authorizedMainOrgs = getAuthOrgsByType(ui.getMainType(), 
					ipermsupport.getPermItem(ui.getOprtState()));
			if (authorizedMainOrgs != null && authorizedMainOrgs.size() > 0) {
				OrgUnitInfo orgInfo = null;
				for (int i = 0; i < authorizedMainOrgs.size(); i++) {
					orgInfo = authorizedMainOrgs.get(i);
					idset.add(orgInfo.getId().toString());
				}
			}
			filterInfo.getFilterItems().add(new FilterItemInfo("cu.id", idset, CompareType.INCLUDE));
			filterInfo.getFilterItems().add(new FilterItemInfo("isBizUnit", Boolean.valueOf(true), CompareType.EQUALS));
			ev.setFilter(filterInfo);
			ipermsupport.getPermMainBizOrg().setEntityViewInfo(ev);
		}
	}
	
	/**
	 * 根据组织类型得到已授权组织
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected OrgUnitCollection getAuthOrgsByType(OrgType orgType, String permitem) throws EASBizException, BOSException {
		// Each call goes to the remote IM facade, so it is a server round trip.
		return IMFacadeFactory.getRemoteInstance().getAuthOrgsByType(orgType, permitem);
	}

	/**
	 * 从value对象中取得当前业务组织信息PK
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public IObjectPK getOrgPK() throws EASBizException, BOSException {
		IPermSupport4EditUI ipermsupport = (IPermSupport4EditUI) this.ui;

		if (ipermsupport.getValueObject() != null) {
			// The org property name comes from the UI for its main type; the PK is built from that
			// org value's id string.
			IObjectValue value = (IObjectValue)ipermsupport.getValueObject().get(ipermsupport.getBizOrgProperty(ui.getMainType()));
			if (value != null) {
				return new ObjectUuidPK(value.get("id").toString());
			}
		}

		// Reached when there is no value object or the org property is empty.
		return null;
	}
	
	/**
	 * 切换行或切换单元格时系统自动执行
	 * 
	 * @param table
	 *            表体
	 * @param enabled
	 *            是否启用
	 * @param actionTable
	 *            行处理
	 */
	public void initTableKeyStroke(KDTable table, boolean enabled,
			Action actionTable) {
		if (table == null) {
			return;
		}
		// Both table keyboard behaviours are switched with the same flag and action.
		KDTableHelper.updateEnterWithTab(table, enabled, actionTable);
		KDTableHelper.downArrowAutoAddRow(table, enabled, actionTable);

	}

	/**
	 * 将指定行列表中的项置为0
	 * 
	 * @param entryRow
	 *            指定行
	 * @param fieldNames
	 *            列表中为需设置值的项
	 */
	public void setFieldsZero(IRow entryRow, String[] fieldNames) {
		// A null array does nothing; entryRow must not be null, and names with no matching cell
		// are skipped.
		if (fieldNames != null) {
			ICell cell = null;
			int size = fieldNames.length;
			for (int i = 0; i < size; i++) {
				cell = entryRow.getCell(fieldNames[i]);
				if (cell != null) {
					// BigDecimal.ZERO is written whatever the column holds.
					cell.setValue(BigDecimal.ZERO);
				}
			}
		}
	}

	/**
	 * 指定行的指定列加锁
	 * 
	 * @param entryRow
	 *            行
	 * @param fieldNames
	 *            列
	 * @param isLock
	 *            是否锁定
	 */
	public void setLockCells(IRow entryRow, String[] fieldNames, boolean isLock) {
		if (fieldNames != null) {
			ICell cell = null;
			int size = fieldNames.length;
			for (int i = 0; i < size; i++) {
				cell = entryRow.getCell(fieldNames[i]);
				if (cell != null) {
					// Only the cell style lock changes; null handling matches setFieldsZero.
					cell.getStyleAttributes().setLocked(isLock);
				}
			}
		}
	}

	/**
	 * 操作状态切换后按钮的状态处理
	 * 
	 * @param isLight
	 *            当前单据状态
	 */
	public void initBtnStatus(Map btnMap, boolean isLight) {
		// These six keys are used without null checks, so btnMap must contain all of them.
		ItemAction actionRemove = (ItemAction) btnMap.get("actionRemove");
		ItemAction actionCancel = (ItemAction) btnMap.get("actionCancel");
		ItemAction actionCancelCancel = (ItemAction) btnMap
				.get("actionCancelCancel");
		ItemAction actionEdit = (ItemAction) btnMap.get("actionEdit");
		ItemAction actionSave = (ItemAction) btnMap.get("actionSave");
		ItemAction actionCopy = (ItemAction) btnMap.get("actionCopy");
		
		// 为true时，删除、反作废按钮可用，作废按钮不可用
		actionRemove.setEnabled(isLight);

		// These baseline settings from isLight are then overridden by the state branches below.
		actionCancel.setEnabled(!isLight);

		actionCancelCancel.setEnabled(isLight);

		// In ADDNEW only save stays enabled among the six, whatever isLight is; e.g. isLight true
		// still leaves remove disabled.
		if (this.ui.getOprtState().equals(OprtState.ADDNEW)) {
			actionCancel.setEnabled(false);
			actionCancelCancel.setEnabled(false);

			actionEdit.setEnabled(false);
			actionSave.setEnabled(true);

			actionRemove.setEnabled(false);
			actionCopy.setEnabled(false);
		} else if (this.ui.getOprtState().equals(OprtState.EDIT)) {
			actionEdit.setEnabled(false);
			actionSave.setEnabled(true);
			actionCopy.setEnabled(true);
		} else if (this.ui.getOprtState().equals(OprtState.VIEW)) {
			// In VIEW, edit follows isLight; in a state matching no branch, edit, save and copy
			// keep their previous enablement.
			actionEdit.setEnabled(isLight);
			actionSave.setEnabled(false);
		}
		// 分录增删按钮的初始化
		ItemAction actionAddLine = (ItemAction) btnMap.get("actionAddLine");
		ItemAction actionInsertLine = (ItemAction) btnMap
				.get("actionInsertLine");
		ItemAction actionRemoveLine = (ItemAction) btnMap
				.get("actionRemoveLine");
		// The line actions are optional and change only when all three are present.
		if (actionAddLine != null && actionInsertLine != null
				&& actionRemoveLine != null) {
			// Disabled in VIEW, enabled in every other state.
			if (this.ui.getOprtState().equals(OprtState.VIEW)) {
				actionAddLine.setEnabled(false);
				actionInsertLine.setEnabled(false);
				actionRemoveLine.setEnabled(false);
			} else {
				actionAddLine.setEnabled(true);
				actionInsertLine.setEnabled(true);
				actionRemoveLine.setEnabled(true);
			}
		}
	}

	/**
	 * 退出时处理提示，是否修改保存
	 * 
	 * @param actionSubmit
	 *            SubmitAction
	 * @param btnSubmit
	 *            Button
	 * @param actionSave
	 *            SaveAction
	 * @param btnSave
	 *            Button
	 * @param isModifySave
	 *            是否启用修改的单据保存
	 * @return 是否继续退出
	 */
	public boolean modifySaveOrExit(ItemAction actionSubmit,
			KDWorkButton btnSubmit, ItemAction actionSave,
			KDWorkButton btnSave, boolean isModifySave) {
		boolean isFlag = true;
		// With no modification the method returns true without prompting.
		if (ui.isModify()) {
			int result = MsgBox
					.showConfirm3(ui,
							EASResource
									.getString("com.dornemex.eas.tm.im.IMBizResource",
											"DataModifySaveAndCancelCancel"));
			// Any answer other than 0 returns false, telling the caller to stop exiting.
			if (result == 0) {//yes
				// Save runs only when modify-save is on and save is enabled; otherwise submit
				// runs.
				if (isModifySave && actionSave.isEnabled()) {
					actionSave.setDaemonRun(false);
					// The button's Action is invoked directly with a synthetic ACTION_PERFORMED
					// event carrying the button's own command.
					ActionEvent event = new ActionEvent(btnSave,
							ActionEvent.ACTION_PERFORMED, btnSave
									.getActionCommand());
					UtilRequest.setPrepare(false);
					btnSave.getAction().actionPerformed(event);
				} else {
					actionSubmit.setDaemonRun(false);
					ActionEvent event = new ActionEvent(btnSubmit,
							ActionEvent.ACTION_PERFORMED, btnSubmit
									.getActionCommand());
					UtilRequest.setPrepare(false);
					btnSubmit.getAction().actionPerformed(event);
				}
				// True is returned once the action call returns; an exception it throws propagates
				// instead.
				isFlag = true;
			} else {
				isFlag = false;
			}
		} 
		return isFlag;
	}
	
	
	/**
	 * 对该单据注册私有字段
	 * @throws BOSException
	 */
	public void registerPrivateFields() throws BOSException {
		IObjectValue info = ui.getDataObject();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Only schemes for this bill's BOS type that are marked private are fetched.
		filter.getFilterItems().add(new FilterItemInfo("billBosType",info.getBOSType().toString(),CompareType.EQUALS));
		filter.getFilterItems().add(
				new FilterItemInfo("isPrivate", Boolean.valueOf(true),
						CompareType.EQUALS));
		view.setFilter(filter);
		PrivateFieldSchemeCollection privateFieldSchemes = PrivateFieldSchemeFactory.getRemoteInstance().getPrivateFieldSchemeCollection(view);	
		PrivateFieldSchemeInfo schemeInfo = null;
		int size = privateFieldSchemes.size();
		for(int i=0;i<size;i++){
			schemeInfo = privateFieldSchemes.get(i);
			// Only successfully registered fields are listed, so every name in privateFields was
			// put into privateComponentMap at registration.
			if(registerPrivateField(schemeInfo)){
				privateFields.add(schemeInfo.getFieldName());
			}
		}
		//如果需要对私有字段所在处重新绘图
		if(privateFields.size()>0){
			ui.repaint();
		}
	}
	
	/**
	 * 获取字段对应的文本框代理
	 */
	public TextFieldProxy getTextField(String fieldName){
		// A proxy is built even when no component is bound to the field.
		Component component = ui.getDataBinder().getComponetByField(fieldName);
		return new TextFieldProxy(component);
	}
	
	/**
	 * 锁定私有字段
	 */
	public void lockUIForViewStatus() {
		PrivateComponent component = null;
		String fieldName = null;
		int size = privateFields.size();
		for (int i = 0; i < size; i++) {
			fieldName = privateFields.get(i);
			component = privateComponentMap.get(fieldName);
			if (component != null) {
				// Each registered field is made read-only and its component refreshed from view
				// state; names without a component are skipped.
				new TextFieldProxy(component.getPrivateField())
						.setEditable(false);
				component.setUIByViewState();
			}
		}
	}
	
	/**
	 * 解锁私有字段
	 */
	public void unLockUI() {
		PrivateComponent component = null;
		String fieldName = null;
		int size = privateFields.size();
		for (int i = 0; i < size; i++) {
			fieldName = privateFields.get(i);
			component = privateComponentMap.get(fieldName);
			if (component != null) {
				// Mirrors lockUIForViewStatus but makes each field editable again.
				new TextFieldProxy(component.getPrivateField())
						.setEditable(true);
				component.setUIByViewState();
			}
		}
	}
	
	/**
	 * 对私有字段进行重画
	 */
	public void reloadPrivateFields() {
		PrivateComponent component = null;
		String fieldName = null;
		int size = privateFields.size();
		for (int i = 0; i < size; i++) {
			fieldName = privateFields.get(i);
			component = privateComponentMap.get(fieldName);
			if (component != null) {
				// Redraws from view state without touching editability.
				component.setUIByViewState();
			}
		}
	}
	
	/**
	 * 将私有字段组件注册到界面
	 * @param schemeInfo
	 *            私有字段方案
	 * @return 是否注册成功
	 */
	private boolean registerPrivateField(PrivateFieldSchemeInfo schemeInfo){
		String fieldName = schemeInfo.getFieldName();
		Component component = ui.getDataBinder().getComponetByField(fieldName);
		// Registration needs a bound component that is a KDTextField inside a KDLabelContainer;
		// any failure returns false and stores nothing.
		if (component == null) {
			return false;
		}
		if (!(component instanceof KDTextField)) {
			return false;
		}
		Container container = component.getParent();
		if (!(container instanceof KDLabelContainer)) {
			return false;
		}
		PrivateComponent privateComponent = new PrivateComponent(ui,schemeInfo);
		// Both maps are updated before the layout is built, so the layout gets maps already
		// holding this field; init runs only after the layout is set.
		privateComponentMap.put(fieldName,privateComponent);
		privateComponentContainerMap.put(container.getName(), fieldName);
		privateComponent.setLayout(new PrivateComponentLayout(privateComponentMap,privateComponentContainerMap));
		privateComponent.init();
		return true;		
	}
}
