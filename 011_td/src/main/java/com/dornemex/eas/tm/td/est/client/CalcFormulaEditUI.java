/*
 * Provides the edit form for a calculation-formula record: the base edit UI loads the record, then
 * this code sets which controls and actions are enabled from the record's state, preset flag and
 * tax item type. The basis formula and the main formula are filled only through a dialog that
 * opens when a formula prompt box's selector is about to show. The dialog returns an expression,
 * kept in a read-only text field, and an alias, shown in the prompt box. Listeners are detached
 * before every field load and attached again afterwards. Edit, remove, cancel and cancel-cancel
 * first run permission checks for the current control unit, and cancel and cancel-cancel also lock
 * the record id while its state changes.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.FilterCommonStatusEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.basedata.client.GetDataFormula;
import com.dornemex.eas.tm.td.basedata.client.GetDataFormulaUI;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.est.CalcFormulaFactory;
import com.dornemex.eas.tm.td.est.CalcFormulaInfo;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.TaxMethodEnum;
import com.dornemex.eas.tm.td.est.client.util.EstClientUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class CalcFormulaEditUI extends AbstractCalcFormulaEditUI implements IPermSupport4EditUI
{
	private static final Logger logger = CoreUIObject.getLogger(CalcFormulaEditUI.class);

	/**
	 * Helper bound to this form for button status, permission checks and org lookup; it is created
	 * in the constructor, so it is never null afterwards.
	 */
	private EditUIHelper uiHelper = null;
	/**
	 * Id of the control unit that is current when the form loads; it is set in onLoad, so the
	 * action handlers that pass it to the helper rely on onLoad having run.
	 */
	private String currentCUID;
	private Map btnMap;

	public CalcFormulaEditUI() throws Exception
	{
		super();
		uiHelper = new EditUIHelper(this);
		// Maps action keys to the actions whose status initBtnStatus sets; note that the key
		// "actionSave" maps to actionSubmit, not actionSave.
		btnMap = new HashMap();
		btnMap.put("actionRemove", actionRemove);
		btnMap.put("actionCancel", actionCancel);
		btnMap.put("actionCancelCancel", actionCancelCancel);
		btnMap.put("actionEdit", actionEdit);
		btnMap.put("actionSave", actionSubmit);
		btnMap.put("actionCopy", actionCopy);
	}

	@Override
	public void onLoad() throws Exception
	{
		super.onLoad();
		this.currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	/**
	 * Each listener field stays null until the first initListeners call, so on the first load
	 * nothing is removed; removing before every re-add keeps a listener from being registered
	 * twice after repeated reloads.
	 */
	protected void removeListener()
	{
		if (prmtDisplayExprChange != null)
		{
			prmtDisplayExpr.removeDataChangeListener(prmtDisplayExprChange);
			prmtDisplayBasisExpr.removeDataChangeListener(prmtDisplayExprChange);
		}
		if (prmtTaxItemTypeChange != null)
		{
			prmtTaxItemType.removeDataChangeListener(prmtTaxItemTypeChange);
		}
		if (prmtDisplayExprSelector != null)
		{
			prmtDisplayExpr.removeSelectorListener(prmtDisplayExprSelector);
			prmtDisplayBasisExpr.removeSelectorListener(prmtDisplayExprSelector);
		}
	}

	@Override
	public void loadFields()
	{
		// Detaching first keeps the values that super.loadFields pushes into the prompt boxes from
		// firing the listeners, for example rebuilding the tax method combo a second time.
		removeListener();
		super.loadFields();
		// Matches the combo to the stored tax item type, because the tax item type listener is not
		// attached yet.
		initComboTaxMethod(editData.getTaxItemType());
		initActionEnableByState();
		initListeners();
		// The four formula controls stay read-only: the text fields change only through the dialog
		// and the prompt boxes only through their selector; unLockUI repeats this because
		// unlocking would make them editable again.
		prmtDisplayBasisExpr.setEditable(false);
		txtBasisExpr.setEditable(false);
		prmtDisplayExpr.setEditable(false);
		txtExpr.setEditable(false);

		this.initOldData(this.editData);
	}

	/**
	 * isLight is true only for the FORBIDDEN state and decides both the helper's button status and
	 * whether remove is enabled.
	 */
	private void initActionEnableByState()
	{
		EstStateEnum state = editData.getState();
		boolean isLight = false;
		if (EstStateEnum.FORBIDDEN.equals(state))
			isLight = true;
		uiHelper.initBtnStatus(btnMap, isLight);

		// A saved preset record can never be removed, and its number, tax item type and tax method
		// are disabled; for any other record, remove is enabled only when it is FORBIDDEN, so a
		// non-preset USING record cannot be removed.
		if (editData != null && editData.getId() != null && editData.isIsPreset())
		{
			actionRemove.setEnabled(false);
			txtNumber.setEnabled(false);
			prmtTaxItemType.setEnabled(false);
			comboTaxMethod.setEnabled(false);
		}
		else
		{
			actionRemove.setEnabled(isLight);
		}
	}

	@Override
	protected void unLockUI()
	{
		super.unLockUI();
		prmtDisplayBasisExpr.setEditable(false);
		txtBasisExpr.setEditable(false);
		prmtDisplayExpr.setEditable(false);
		txtExpr.setEditable(false);
	}

	// ============================ action ===========================
	@Override
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
	{
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception
	{
		// loadFields runs after the base edit so that action states and listeners are set again
		// for the new operation state.
		uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
		super.actionEdit_actionPerformed(e);
		loadFields();
	}

	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception
	{
		List ids = new ArrayList();
		ids.add(this.editData.getId().toString());
		uiHelper.checkCanRemove(currentCUID, ids);
		super.actionRemove_actionPerformed(e);
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception
	{
		ArrayList ids = new ArrayList();
		ids.add(this.editData.getId().toString());
		// The permission check comes before the lock, so a refused user never takes the lock.
		uiHelper.checkBaseDataPermission(currentCUID, ids);

		try
		{
			// The lock is released in finally even if the cancel fails; initActionEnableByState
			// refreshes the buttons because the record's state has changed.
			TDUtils.tryLock(ids);
			super.actionCancel_actionPerformed(e);
			initActionEnableByState();
		}
		finally
		{
			TDUtils.releaseLock(ids);
		}
	}

	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
	{
		ArrayList ids = new ArrayList();
		ids.add(this.editData.getId().toString());
		uiHelper.checkBaseDataPermission(currentCUID, ids);

		// If the helper returns false, the method returns before anything is locked or changed.
		if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave()))
		{
			return;
		}

		try
		{
			TDUtils.tryLock(ids);
			super.actionCancelCancel_actionPerformed(e);
			// A record in USING state reopens in VIEW; any other state, null included, reopens in
			// EDIT. setDataObject and loadFields then show the result.
			if (editData.getState() != null && EstStateEnum.USING.equals(editData.getState()))
				setOprtState("VIEW");
			else
				setOprtState("EDIT");
			setDataObject(editData);
			loadFields();
		}
		finally
		{
			TDUtils.releaseLock(ids);
		}
	}

	@Override
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionSubmit_actionPerformed(e);
		// In ADDNEW the operation state is left as it is; otherwise the same USING-to-VIEW rule as
		// cancel-cancel applies.
		if (!getOprtState().equals(OprtState.ADDNEW))
		{
			if (editData.getState() != null && EstStateEnum.USING.equals(editData.getState()))
				setOprtState("VIEW");
			else
				setOprtState("EDIT");
		}
		setDataObject(editData);
		loadFields();
	}

	// =========================== Listener ==================
	private DataChangeListener prmtDisplayExprChange = null;
	/**
	 * Each listener is created once, on first need, and then reused, so removeListener can detach
	 * the very instance that was added.
	 */
	private SelectorListener prmtDisplayExprSelector = null;
	private DataChangeListener prmtTaxItemTypeChange = null;

	protected void initListeners()
	{
		// This listener is shared by both formula prompt boxes and ignored in VIEW; only a null
		// new value has an effect. Clearing a box clears its paired text field as well, so the
		// expression and the alias never remain half set.
		if (prmtDisplayExprChange == null)
		{
			prmtDisplayExprChange = new DataChangeListener()
			{

				public void dataChanged(DataChangeEvent e)
				{
					if (getOprtState().equals(OprtState.VIEW))
						return;
					if (e.getNewValue() == null)
					{
						KDTextField expr = null;
						KDBizPromptBox display = null;
						// The event source picks the pair: the basis box maps to the basis text
						// field, and any other source maps to the main pair.
						if (prmtDisplayBasisExpr.equals(e.getSource()))
						{
							expr = txtBasisExpr;
							display = prmtDisplayBasisExpr;
						}
						else
						{
							expr = txtExpr;
							display = prmtDisplayExpr;
						}
						expr.setText(null);
						display.setData(null);
						return;
					}
				}
			};
		}
		prmtDisplayExpr.setRefresh(false);
		prmtDisplayExpr.addDataChangeListener(prmtDisplayExprChange);
		prmtDisplayBasisExpr.setRefresh(false);
		prmtDisplayBasisExpr.addDataChangeListener(prmtDisplayExprChange);

		if (prmtDisplayExprSelector == null)
		{
			// This selector listener replaces plain selection with the formula dialog. It needs a
			// data source, and without one it shows a message and stops. It seeds the dialog with
			// the data source and the current expression text, then reads the result once show()
			// returns.
			prmtDisplayExprSelector = new SelectorListener()
			{

				public void willShow(SelectorEvent e)
				{
					try
					{
						if (getOprtState().equals(OprtState.VIEW))
							return;
						Map uiContext = new UIContext();
						DataSourceInfo ds = (DataSourceInfo) prmtDataSource.getValue();
						if (ds == null)
						{
							MsgBox.showInfo(getResource("Msg_NoDataSource"));
							return;
						}
						KDTextField expr = null;
						KDBizPromptBox display = null;
						if (prmtDisplayBasisExpr.equals(e.getSource()))
						{
							expr = txtBasisExpr;
							display = prmtDisplayBasisExpr;
						}
						else
						{
							expr = txtExpr;
							display = prmtDisplayExpr;
						}
						GetDataFormula dataFormula = new GetDataFormula(ds, expr.getText(), Boolean.FALSE);
						uiContext.put("DataQueryFormula", dataFormula);
						IUIWindow uiWindow = null;
						uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
								GetDataFormulaUI.class.getName(), uiContext, null,
								OprtState.ADDNEW);
						uiWindow.show();
						GetDataFormulaUI formulaUI = (GetDataFormulaUI) uiWindow.getUIObject();
						// On cancel, both the expression and the alias keep their earlier values.
						if (!formulaUI.isCancel())
						{
							dataFormula = (GetDataFormula) formulaUI.getData();
							expr.setText(dataFormula.getFormulaExpr());
							display.setData(dataFormula.getFormualAlias());
						}
					} catch (Exception err)
					{
						// Errors are logged and passed to handleException, because willShow cannot
						// throw a checked exception.
						logger.error(err);
						handleException(err);
					}
				}
			};
		}
		prmtDisplayExpr.addSelectorListener(prmtDisplayExprSelector);
		prmtDisplayBasisExpr.addSelectorListener(prmtDisplayExprSelector);
		if (prmtTaxItemTypeChange == null)
		{
			prmtTaxItemTypeChange = new DataChangeListener()
			{

				public void dataChanged(DataChangeEvent e)
				{
					// A cleared tax item type arrives as null and takes the disabled branch of
					// initComboTaxMethod.
					initComboTaxMethod((TaxItemTypeInfo) e.getNewValue());
				}

			};
		}
		prmtTaxItemType.addDataChangeListener(prmtTaxItemTypeChange);
	}

	/**
	 * 当计税项为 预交所得税 时才激活“征收方式型“同时去掉空选项
	 * 
	 * @param taxItemTypeInfo
	 */
	private void initComboTaxMethod(TaxItemTypeInfo taxItemTypeInfo)
	{
		// The combo is enabled only for one fixed tax item type id. That branch only removes the
		// placeholder and relies on the list built earlier by the other branch. The other branch
		// rebuilds the list as the placeholder followed by every TaxMethodEnum value and selects
		// the placeholder, so any earlier choice is dropped.
		if (taxItemTypeInfo != null && "ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(taxItemTypeInfo.getId().toString()))
		{
			comboTaxMethod.setEnabled(true);
			comboTaxMethod.removeItem(FilterCommonStatusEnum.NULL);
		}
		else
		{
			comboTaxMethod.setEnabled(false);

			comboTaxMethod.removeAllItems();
			comboTaxMethod.addItem(FilterCommonStatusEnum.NULL);
			comboTaxMethod.addItems(TaxMethodEnum.getEnumList().toArray());
			comboTaxMethod.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
	}

	/**
	 * A new record starts in USING state, owned by the current control unit and user, with a data
	 * source loaded by a fixed key. If that load fails, the error is only logged and the record
	 * has no data source, which verifyInput then reports as missing.
	 */
	protected IObjectValue createNewData()
	{
		CalcFormulaInfo info = new CalcFormulaInfo();
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setState(EstStateEnum.USING);
		try
		{
			DataSourceInfo ds = DataSourceFactory.getRemoteInstance().getDataSourceInfo(
					new ObjectUuidPK("iwoAAABLm3ivQ3S3"));
			info.setDataSource(ds);
		}
		catch (Exception e)
		{
			logger.error(e);
		}
		return info;
	}

	@Override
	protected void beforeStoreFields(ActionEvent e) throws Exception
	{
		super.beforeStoreFields(e);
		EstClientUtils.textFieldTrim(getComponents());
		// No selection and the placeholder are both stored as a null taxMethod, so the placeholder
		// is never saved.
		if (comboTaxMethod.getSelectedItem() == null || comboTaxMethod.getSelectedItem().equals(FilterCommonStatusEnum.NULL))
		{
			editData.put("taxMethod", null);
		}
	}

	/**
	 * 为“编码”“名称”“分类项”“取数范围”“取数公式”“显示公式”的控件控制为必录项；
	 */
	@Override
	protected void verifyInput(ActionEvent e) throws Exception
	{
		// Every missing required field is collected before a single warning is shown, so the user
		// sees all the gaps at once; for example, an empty number and an empty name give two
		// messages. A prompt value counts as empty when it is null or its string form is empty.
		ArrayList errorList = new ArrayList();
		if (txtNumber.getText() == null || txtNumber.getText().isEmpty())
		{
			errorList.add(getResource("Error_FieldsNull", new Object[] { txtNumber.getBoundLabelText() }));
		}
		if (txtName.getText() == null || txtName.getText().isEmpty())
		{
			errorList.add(getResource("Error_FieldsNull", new Object[] { txtName.getBoundLabelText() }));
		}

		if (prmtTaxItemType.getValue() == null || prmtTaxItemType.getValue().toString().isEmpty())
		{
			errorList.add(getResource("Error_FieldsNull", new Object[] { contTaxItemType.getBoundLabelText() }));
		}

		if (prmtDataSource.getValue() == null || prmtDataSource.getValue().toString().isEmpty())
		{
			errorList.add(getResource("Error_FieldsNull", new Object[] { contDataSource.getBoundLabelText() }));
		}

		if (prmtDisplayBasisExpr.getValue() == null || prmtDisplayBasisExpr.getValue().toString().isEmpty())
		{
			errorList.add(getResource("Error_FieldsNull", new Object[] { contDisplayBasisExpr.getBoundLabelText() }));
		}

		if (prmtDisplayExpr.getValue() == null || prmtDisplayExpr.getValue().toString().isEmpty())
		{
			errorList.add(getResource("Error_FieldsNull", new Object[] { contDisplayExpr.getBoundLabelText() }));
		}
		if (errorList.size() > 0)
		{
			MsgBox.showWarning(TDUtils.buildErrorMsg(errorList));
			// After the warning, SysUtil.abort is called so that the action does not go on to
			// store the record.
			SysUtil.abort();
		}
	}

	@Override
	protected void setFieldsNull(AbstractObjectValue newData)
	{
		// Prepares a copy: "copy" is appended to the number and name, so "F01" becomes "F01copy".
		// The copy is reset to USING, not preset and not default, so it can be edited and removed.
		// It is owned by the current control unit and user, its create time is now and its
		// last-update fields are cleared.
		CalcFormulaInfo info = (CalcFormulaInfo) newData;
		info.setNumber(info.getNumber() + "copy");
		info.setName(info.getName() + "copy");

		info.setState(EstStateEnum.USING);
		info.setIsPreset(false);
		info.setIsDefault(false);

		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());

		info.setLastUpdateUser(null);
		java.sql.Timestamp tt = new java.sql.Timestamp(System.currentTimeMillis());
		info.setCreateTime(tt);
		info.setLastUpdateTime(null);
	}

	private String getResource(String key)
	{
		return TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", key, getLocale());
	}

	private String getResource(String key, Object[] objects)
	{
		// Uses the same resource bundle as the one-argument overload and fills the message
		// placeholders from objects.
		return TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", key, getLocale(), objects);
	}

	protected ICoreBase getBizInterface() throws Exception
	{
		return CalcFormulaFactory.getRemoteInstance();
	}

	protected BOSObjectType getBOSObjectType()
	{
		return BOSObjectType.create("6C3ED36E");
	}

	@Override
	public SelectorItemCollection getSelectors()
	{
		SelectorItemCollection sic = super.getSelectors();
		// Adds every field of the data source's entries, so they are loaded together with the
		// record.
		sic.add(new SelectorItemInfo("dataSource.entry.*"));
		return sic;
	}

	@Override
	protected IObjectPK getOrgPK(ItemAction action)
	{
		// The org key is resolved in order: first the helper; then the main org context entry for
		// the control-unit type; then the base class. A helper error is logged and handled, and
		// the lookup goes on to the next source.
		IObjectPK pk = null;
		try
		{
			pk = uiHelper.getOrgPK();
		}
		catch (Exception e)
		{
			logger.error(e);
			handUIException(e);
		}
		if (pk != null) return pk;
		if (getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null)
		{
			pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		return super.getOrgPK(action);
	}

	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException
	{
		// Permission checks read the owning organisation from the "CU" property, whatever the org
		// type.
		return "CU";
	}

	@Override
	public ICoreBase getPermInterface() throws Exception
	{
		// Permission checks use the same remote interface as the business operations.
		return this.getBizInterface();
	}

	@Override
	public String getPermItem(String status)
	{
		return null;
	}

	@Override
	public KDBizPromptBox getPermMainBizOrg()
	{
		return null;
	}

	@Override
	public IObjectValue getValueObject()
	{
		return editData;
	}

	protected OrgType getMainBizOrgType()
	{
		// This type is also the key that getOrgPK looks up in the main org context.
		return OrgType.ControlUnit;
	}
}
