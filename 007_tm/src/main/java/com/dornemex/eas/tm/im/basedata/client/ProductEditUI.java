/*
 * Edit form for a product code record: it creates new records in the current control unit, loads
 * and saves them through the remote product code interface, and enables actions by status.
 * loadFields is the hub: it detaches the field listeners, lets the superclass fill the controls,
 * refreshes buttons and vehicle fields, rebuilds the preferential policy choices from the selected
 * tax classification code, reattaches the listeners and records the current control unit id.
 * Submit, enable and disable each end by resetting the data object and calling loadFields again,
 * so listener attachment and removal must stay paired. Edit, remove and the status actions first
 * run permission checks through the shared helper, and USING records cannot be edited or removed.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.ProductCodeSourceTypeEnum;
import com.dornemex.eas.tm.im.ProductCodeStatusEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.client.util.TCCClientUtil;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/**
 * Implements the permission support interface, so the helper can ask this form for its value
 * object, business interface and org property when checking rights.
 */
public class ProductEditUI extends AbstractProductEditUI implements
		IPermSupport4EditUI
{
	private static final Logger logger = CoreUIObject.getLogger(ProductEditUI.class);
	/**
	 * Helper bound to this form; it does the permission checks, the button enabling from btnMap
	 * and the org pk lookup used below.
	 */
	private EditUIHelper uiHelper = null;
	
	/**
	 * Listener instances are built once and cached in these fields, so removeListener can detach
	 * exactly the object that initListeners attached; a fresh instance on each load would leave
	 * the old one registered.
	 */
	private SelectorListener prmtTCCSelectorListener = null;
	
	private DataChangeListener prmtTaxClassificationCodeChange = null;
	
	private DataChangeListener txtTaxRateChange = null;
	
	private ItemListener chkHasPreferentialChange = null;
	
	private ItemListener comboPreferentialPoliciesChange = null;
	
	private ChangeListener isVehicleChange = null;
	
	/**
	 * Last seen state of the vehicle checkbox; a Swing ChangeListener also fires on press and
	 * rollover changes, so the handler compares against this value to react only to real toggles.
	 */
	private boolean lastVehicleSelected;
	
	/**
	 * Control unit id captured at the end of each loadFields and passed to the helper's permission
	 * checks by add-new, edit, remove, disable and enable.
	 */
	private String currentCUID;
	// 型号字符长度
	private int modelLength = 40;

	/**
	 * Maps the action keys the helper expects to this form's actions; the save key is bound to
	 * actionSubmit, so the helper's save handling applies to submit.
	 */
	private Map btnMap;

	/**
	 * Static, so shared by every instance of the form; each onLoad replaces it with a dialog owned
	 * by the form that loaded last.
	 */
	private static TreeTaxClassificationCodeF7PromptDialog defaultTreeTCCF7PromptDialog;

	/**
	 * Built on the first vehicle-mode open, filtered to codes whose simple name equals the Vehicle
	 * resource text, then reused by later opens.
	 */
	private static TreeTaxClassificationCodeF7PromptDialog filterTreeTCCF7PromptDialog;

	public ProductEditUI() throws Exception
	{
		super();
		this.uiHelper = new EditUIHelper(this);
		// Keys are fixed strings that the helper looks up; a renamed key would leave that button
		// out of status handling.
		this.btnMap = new HashMap();
		this.btnMap.put("actionRemove", this.actionRemove);
		this.btnMap.put("actionCancel", this.actionCancel);
		this.btnMap.put("actionCancelCancel", this.actionCancelCancel);
		this.btnMap.put("actionEdit", this.actionEdit);
		this.btnMap.put("actionSave", this.actionSubmit);
		this.btnMap.put("actionCopy", this.actionCopy);
	}

	protected IObjectValue createNewData()
	{
		// New records start in the current control unit, with the Null policy, a manual source and
		// vehicle off; loadFields reads these values when the form first fills.
		ProductCodeInfo productInfo = new ProductCodeInfo();
		productInfo.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		productInfo.setPreferentialPolicies(PreferentialPoliciesEnum.Null);
		productInfo.setSourceType(ProductCodeSourceTypeEnum.MANUAL);
		productInfo.setIsVehicle(false);
		return productInfo;
	}

	/**
	 * output getBizInterface method
	 */
	protected ICoreBase getBizInterface() throws Exception
	{
		return ProductCodeFactory.getRemoteInstance();
	}

	public void onLoad() throws Exception
	{
		// The superclass builds the controls first, so the code prompt box and the rate field
		// exist before TCCClientUtil configures them.
		super.onLoad();
		TCCClientUtil.initTCC(this.prmtTaxClassificationCode);
		TCCClientUtil.initTaxRate(this.txtTaxRate);
		//初始化税分类编码f7
		defaultTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(this);
		// Shows prices to 10 decimal places with trailing zeros kept, right-aligned.
		this.txtPrice.setPrecision(10);
		this.txtPrice.setRemoveingZeroInDispaly(false);
		this.txtPrice.setHorizontalAlignment(SwingConstants.RIGHT);
		this.addCustomerToolTip();
	}
	
	/**
	 * Titles come from the shared field title map; two entries also carry a help reference joined
	 * to the title with a semicolon.
	 */
	protected void addCustomerToolTip()
	{
		TMToolTipUtil.setToolTipInfo(this.contName, new TMToolTipInfo("contName", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_Name"), ""));
		TMToolTipUtil.setToolTipInfo(this.contCompany, new TMToolTipInfo("contCompany", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_Company"), TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE") + ";" + "https://docs.example/article/260729824740887296?productLineId=8"));
		TMToolTipUtil.setToolTipInfo(this.contCustomer, new TMToolTipInfo("contVersion", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_Customer"), ""));
		TMToolTipUtil.setToolTipInfo(this.contTaxClassificationCode, new TMToolTipInfo("contTaxClassificationCode", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_TaxClassificationCode"), TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE") + ";" + "https://docs.example/article/256785309931769088?productLineId=8"));
		TMToolTipUtil.setToolTipInfo(this.contTaxRate, new TMToolTipInfo("contTaxRate", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_TaxRate"), ""));
		TMToolTipUtil.setToolTipInfo(this.contPreferentialPolicies, new TMToolTipInfo("contPreferentialPolicies", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_PreferentialPolicies"), ""));
		TMToolTipUtil.setToolTipInfo(this.chkIsDiffTax, new TMToolTipInfo("chkIsDiffTax", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_IsDiffTax"), ""));
		TMToolTipUtil.setToolTipInfo(this.chkIsVehicle, new TMToolTipInfo("chkIsVehicle", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_IsVehicle"), ""));
		TMToolTipUtil.setToolTipInfo(this.contModel, new TMToolTipInfo("contModel", TMToolTipResourceUtil.FIELDTITLE_MAP.get("PRODUCT_Model"), ""));
	}

	public void loadFields()
	{
		// Detached first so that filling controls from editData does not run the code, rate,
		// policy and vehicle handlers on programmatic changes.
		removeListener();
		super.loadFields();
		initBtnStatus();
		// Passing true skips the vehicle confirmation prompt and only syncs the six vehicle fields
		// with the loaded checkbox, clearing them when it is off.
		this.initIsVehicle(true);
		if (this.editData.getTaxClassificationCode() != null)
		{
			TaxClassificationCodeInfo tccInfo = this.editData.getTaxClassificationCode();
			String vatSpecialManagement = tccInfo.getVATSpecialManagement();
			// Allowed policies come from the code's VAT special management text, and the combo is
			// rebuilt from exactly that set.
			Set<PreferentialPoliciesEnum> policiesSet = TCCUtil.getPreferentialPoliciesByTCC(vatSpecialManagement);
			this.comboPreferentialPolicies.removeAllItems();
			this.comboPreferentialPolicies.addItems(policiesSet.toArray());
			// With no preference flagged, Null is appended if the set lacks it and then selected,
			// so the combo can always show an empty choice.
			if (!this.editData.isHasPreferential())
			{
				List items = new ArrayList();
				for (int i = 0; i < this.comboPreferentialPolicies.getItemCount(); i++)
				{
					items.add(this.comboPreferentialPolicies.getItemAt(i));
				}
				if (!items.contains(PreferentialPoliciesEnum.Null))
				{
					this.comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
				}
				this.comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.Null);
			}
			else
			{
				this.comboPreferentialPolicies.setSelectedItem(this.editData.getPreferentialPolicies());
			}
			// The lock below applies only in edit or add-new state; in view state the controls
			// keep the enabled state the superclass gave them.
			if (("EDIT".equals(getOprtState())) || ("ADDNEW".equals(getOprtState())))
			{
				// A NoTaxation code with a zero rate locks the form: the preferential flag is on,
				// the policy is NoTaxation and the rate is 0. The rate is compared by value, so a
				// stored 0.00 triggers this too.
				if ((PreferentialPoliciesEnum.NoTaxation.getAlias().equals(vatSpecialManagement)) && (tccInfo.getTaxRate() != null && BigDecimal.ZERO.compareTo(tccInfo.getTaxRate()) == 0))
				{
					this.chkHasPreferential.setEnabled(false);
					this.chkHasPreferential.setSelected(true);
					this.comboPreferentialPolicies.setEnabled(false);
					this.comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.NoTaxation);
					this.txtTaxRate.setNumberValue(BigDecimal.ZERO);
					this.txtTaxRate.setEnabled(false);
				}
				else
				{
					this.chkHasPreferential.setEnabled(true);
					// The policy combo stays editable only while the preferential box is ticked.
					this.comboPreferentialPolicies.setEnabled(this.chkHasPreferential.isSelected());
				}
			}
		}
		// Listeners go back on only after every programmatic change above is done.
		initListeners();
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	private void initBtnStatus()
	{
		ProductCodeStatusEnum status = this.editData.getStatus();
		// True only for FORBIDDEN records; the helper uses it with btnMap to choose which actions
		// are enabled.
		boolean isLight = false;
		if (ProductCodeStatusEnum.FORBIDDEN.equals(status))
		{
			isLight = true;
		}
		this.uiHelper.initBtnStatus(this.btnMap, isLight);
	}

	private void removeListener()
	{
		// Each removal is guarded because the fields are null until the first initListeners; on
		// the first load nothing is removed.
		if (this.prmtTaxClassificationCodeChange != null)
		{
			this.prmtTaxClassificationCode.removeDataChangeListener(this.prmtTaxClassificationCodeChange);
		}
		if (this.txtTaxRateChange != null)
		{
			this.txtTaxRate.removeDataChangeListener(this.txtTaxRateChange);
		}
		if (this.chkHasPreferentialChange != null)
		{
			this.chkHasPreferential.removeItemListener(this.chkHasPreferentialChange);
		}
		if (this.comboPreferentialPoliciesChange != null)
		{
			this.comboPreferentialPolicies.removeItemListener(this.comboPreferentialPoliciesChange);
		}
		if (this.isVehicleChange != null)
		{
			this.chkIsVehicle.removeChangeListener(this.isVehicleChange);
		}
		if (this.prmtTCCSelectorListener != null)
		{
			this.prmtTaxClassificationCode.removeSelectorListener(this.prmtTCCSelectorListener);
		}
	}
	
	private void initListeners()
	{
		if (this.prmtTaxClassificationCodeChange == null)
		{
			// The four tax listeners come from TCCClientUtil factories bound to the related
			// controls, so a change to the code, rate, flag or policy updates the others.
			this.prmtTaxClassificationCodeChange = TCCClientUtil.getTaxClassificationCodeChange(this.prmtTaxClassificationCode, this.prmtTaxClass, this.comboPreferentialPolicies, this.chkHasPreferential, this.txtTaxRate);
		}
		this.prmtTaxClassificationCode.addDataChangeListener(this.prmtTaxClassificationCodeChange);
		if (this.txtTaxRateChange == null)
		{
			this.txtTaxRateChange = TCCClientUtil.getTaxRateChange(this.comboPreferentialPolicies, this.chkHasPreferential, this.txtTaxRate);
		}
		this.txtTaxRate.addDataChangeListener(this.txtTaxRateChange);
		if (this.chkHasPreferentialChange == null)
		{
			this.chkHasPreferentialChange = TCCClientUtil.getHasPreferentialChange(this.comboPreferentialPolicies);
		}
		this.chkHasPreferential.addItemListener(this.chkHasPreferentialChange);
		if (this.comboPreferentialPoliciesChange == null)
		{
			this.comboPreferentialPoliciesChange = TCCClientUtil.getPreferentialPoliciesChange(this.prmtTaxClassificationCode, this.comboPreferentialPolicies, this.chkHasPreferential, this.txtTaxRate);
		}
		this.comboPreferentialPolicies.addItemListener(this.comboPreferentialPoliciesChange);
		if (this.isVehicleChange == null)
		{
			this.isVehicleChange = new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					boolean selected = ProductEditUI.this.chkIsVehicle.isSelected();
					// Equal to the stored state means no real toggle, so press and hover events
					// return here.
					if (selected == ProductEditUI.this.lastVehicleSelected)
					{
						return;
					}
					ProductEditUI.this.lastVehicleSelected = selected;
					// Passing false allows the mismatch prompt and clears the vehicle fields when
					// the box was unticked.
					ProductEditUI.this.initIsVehicle(false);
				}
			};
		}
		// The baseline is set before attaching, so the first event after a load compares against
		// the loaded state.
		this.lastVehicleSelected = this.chkIsVehicle.isSelected();
		this.chkIsVehicle.addChangeListener(this.isVehicleChange);
		if (this.prmtTCCSelectorListener == null)
		{
			this.prmtTCCSelectorListener = new SelectorListener()
			{
				// The selector is chosen each time the prompt box is about to open, so toggling
				// the vehicle box switches between the full and the filtered code tree.
				public void willShow(SelectorEvent e)
				{
					ProductEditUI.this.initTCCF7();
				}
			};
		}
		this.prmtTaxClassificationCode.addSelectorListener(this.prmtTCCSelectorListener);
	}
	
	/**
	 * 初始化税分类编码
	 */
	private void initTCCF7() {
		// Example: box unticked, the onLoad dialog is used; box ticked, the vehicle-filtered
		// dialog is built once and then reused.
		KDPromptSelector selector = defaultTreeTCCF7PromptDialog;
		if (this.chkIsVehicle.isSelected()) {
			if (filterTreeTCCF7PromptDialog == null) {
				FilterInfo filter = new FilterInfo();
				// 汽车
				filter.getFilterItems().add(new FilterItemInfo("simpleName", 
						EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "Vehicle"),
						CompareType.EQUALS));
				filterTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(this, filter);
			}
			selector = filterTreeTCCF7PromptDialog;
		}
		this.prmtTaxClassificationCode.setSelector(selector);
	}
	
	protected void initIsVehicle(boolean isOnload)
	{
		boolean isVehicle = this.chkIsVehicle.isSelected();
		Object tcc = this.prmtTaxClassificationCode.getValue();
		// Prompts only on a user toggle to vehicle while the chosen code's simple name differs
		// from the Vehicle text, since vehicle mode limits the code picker to that name.
		if (!isOnload && isVehicle && tcc instanceof TaxClassificationCodeInfo && 
			!((TaxClassificationCodeInfo) tcc).getSimpleName().
			equals(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "Vehicle")))
		{
			// Declining returns before the vehicle fields are enabled, leaving the box ticked and
			// the current code kept.
			if (!MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "ISEmptyTCC"))))
			{
				return;
			}
			this.prmtTaxClassificationCode.setValue(null);
			// Setting true when the box is already ticked changes nothing, and lastVehicleSelected
			// already holds true, so the handler does not run again.
			this.chkIsVehicle.setSelected(true);
		}
		this.txtVehicleType.setEnabled(isVehicle);
		this.txtFacPlateModel.setEnabled(isVehicle);
		this.txtOrigin.setEnabled(isVehicle);
		this.txtTonnage.setEnabled(isVehicle);
		this.txtLimitPopulation.setEnabled(isVehicle);
		this.txtProductionEnterprise.setEnabled(isVehicle);
		// Unticking clears all six vehicle fields, so old vehicle data does not remain on the
		// form.
		if (!isVehicle)
		{
			this.txtVehicleType.setText(null);
			this.txtFacPlateModel.setText(null);
			this.txtOrigin.setText(null);
			this.txtTonnage.setText(null);
			this.txtLimitPopulation.setText(null);
			this.txtProductionEnterprise.setText(null);
		}
	}

	protected void setFieldsNull(AbstractObjectValue newData)
	{
		// Whatever the given record carried, its control unit becomes the current one and its
		// source becomes manual.
		ProductCodeInfo info = (ProductCodeInfo) newData;
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setSourceType(ProductCodeSourceTypeEnum.MANUAL);
	}

	/**
	 * output actionSubmit_actionPerformed method
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
	{
		// Validation runs before the superclass saves, so a failing check aborts the action with
		// nothing saved.
		this.checkRequired();
		super.actionSubmit_actionPerformed(e);
		// After saving an existing record the form goes to view if it is USING and to edit
		// otherwise; a new record keeps the add-new state.
		if (!getOprtState().equals(OprtState.ADDNEW))
		{
			if ((this.editData.getStatus() != null) && (ProductCodeStatusEnum.USING.equals(this.editData.getStatus())))
			{
				setOprtState("VIEW");
			}
			else
			{
				setOprtState("EDIT");
			}
		}
		// Reloading reruns the listener swap and the policy setup for the saved record under the
		// state just set.
		setDataObject(this.editData);
		loadFields();
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
	{
		// The helper check runs first, so the superclass add-new step is reached only if it
		// returns normally.
		this.uiHelper.checkCanAddnew(this.currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	/**
	 * output actionEdit_actionPerformed method
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception
	{
		this.uiHelper.checkCanEdit(this.currentCUID, this.editData.getId().toString());
		if (ProductCodeStatusEnum.USING.equals(this.editData.getStatus()))
		{
			TMMsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "CANNOTEDIT"), TMMsgURLUtil.getMsgURL("IMK"));
			return;
		}
		super.actionEdit_actionPerformed(e);
		// The NoTaxation zero-rate lock is applied again here, since the previous loadFields
		// applied it only if the state was already edit or add-new.
		Object o = this.prmtTaxClassificationCode.getValue();
		if ((o != null) && ((o instanceof TaxClassificationCodeInfo)))
		{
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) o;
			String vatSpecialManagement = tccInfo.getVATSpecialManagement();
			// Rates are compared by value, so a stored 0.00 also counts as zero.
			if ((PreferentialPoliciesEnum.NoTaxation.getAlias().equals(vatSpecialManagement)) && (tccInfo.getTaxRate() != null && BigDecimal.ZERO.compareTo(tccInfo.getTaxRate()) == 0))
			{
				this.chkHasPreferential.setSelected(true);
				this.chkHasPreferential.setEnabled(false);
				this.comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.NoTaxation);
				this.comboPreferentialPolicies.setEnabled(false);
				this.txtTaxRate.setNumberValue(BigDecimal.ZERO);
				this.txtTaxRate.setEnabled(false);
			}
			else
			{
				this.chkHasPreferential.setEnabled(true);
				this.comboPreferentialPolicies.setEnabled(this.chkHasPreferential.isSelected());
			}
		}
		// Button state is refreshed after the superclass changes the operation state.
		initBtnStatus();
	}

	/**
	 * output actionRemove_actionPerformed method
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception
	{
		List ids = new ArrayList();
		// The helper takes a list of ids; here it holds only this record's id.
		ids.add(this.editData.getId().toString());
		this.uiHelper.checkCanRemove(this.currentCUID, ids);
		// USING records show a message and are not passed to the superclass delete.
		if (ProductCodeStatusEnum.USING.equals(this.editData.getStatus()))
		{
			TMMsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "CANNOTREMOVE"), TMMsgURLUtil.getMsgURL("IMK"));
			return;
		}
		super.actionRemove_actionPerformed(e);
	}

	private void checkRequired()
	{
		// Messages for a blank number, name or tax code are collected first, a not-null suffix
		// follows if any were added, then an over-length message is added.
		StringBuffer sb = new StringBuffer();
		if (this.txtNumber.getText().isEmpty())
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "NUMBER"));
		}
		if (this.txtName.getText().isEmpty())
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "NAME"));
		}
		if (this.prmtTaxClassificationCode.getText().isEmpty())
		{
			sb.append("、").append(this.contTaxClassificationCode.getBoundLabelText());
		}
		if (sb.length() > 0)
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "NOTNULL"));
		}
		// The model length is measured by IMUtils against modelLength; a measured 41 exceeds the
		// limit of 40 and adds the over-length message.
		if (IMUtils.getStringlength(txtModel.getText()) > modelLength)
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "model"));
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "OVERLENGTH"));
		}
		// Any collected message shows one warning, and SysUtil.abort stops the calling action
		// before the superclass save runs.
		if (sb.length() > 0)
		{
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}

	/**
	 * output actionCopy_actionPerformed method
	 */
	public void actionCopy_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionCopy_actionPerformed(e);
		// The copy gets the USING status in the combo after the superclass has filled it.
		this.comboStatus.setSelectedItem(ProductCodeStatusEnum.USING);
	}

	public SelectorItemCollection getSelectors()
	{
		// The extra paths make the server load the tax code's parent and the id, name and number
		// of material and expense item along with the record.
		SelectorItemCollection sic = super.getSelectors();
		sic.add(new SelectorItemInfo("taxClassificationCode.parent.*"));
		sic.add(new SelectorItemInfo("material.id"));
		sic.add(new SelectorItemInfo("material.name"));
		sic.add(new SelectorItemInfo("material.number"));
		sic.add(new SelectorItemInfo("expenseItem.id"));
		sic.add(new SelectorItemInfo("expenseItem.name"));
		sic.add(new SelectorItemInfo("expenseItem.number"));
		return sic;
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception
	{
		ArrayList ids = new ArrayList();
		ids.add(this.editData.getId().toString());
		// Order: permission check, verify, then setUnActive on the record's pk.
		this.uiHelper.checkBaseDataPermission(this.currentCUID, ids);
		verify(e);
		IObjectPK pk = new ObjectUuidPK(this.editData.getId());
		ArrayList pks = new ArrayList();
		pks.add(pk);
		ArrayList result = ProductCodeFactory.getRemoteInstance().setUnActive(pks);
		// An empty result list means success; otherwise the first entry is shown as the message.
		if (result.isEmpty())
		{
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
		}
		else
		{
			TMMsgBox.showInfo(result.get(0).toString(), TMMsgURLUtil.getMsgURL("IMK"));
		}
		// The record is read again by pk and reloaded so the status and buttons reflect the server
		// change.
		setDataObject(getValue(pk));
		loadFields();
		// Marks the reloaded state as saved.
		setSaved(true);
	}

	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
	{
		// The helper first resolves unsaved edits; if it reports not to continue, the record is
		// not enabled.
		if(!this.uiHelper.modifySaveOrExit(this.actionSubmit, this.btnSubmit, this.actionSave, this.btnSave, isModifySave()))
		{
			return;
		}
		ArrayList ids = new ArrayList();
		ids.add(this.editData.getId().toString());
		this.uiHelper.checkBaseDataPermission(this.currentCUID, ids);
		verify(e);
		IObjectPK pk = new ObjectUuidPK(this.editData.getId());
		ArrayList pks = new ArrayList();
		pks.add(pk);
		// Same result rule as disable: an empty list means success, otherwise the first entry is
		// shown.
		ArrayList result = ProductCodeFactory.getRemoteInstance().setActive(pks);
		if (result.isEmpty())
		{
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
		}
		else
		{
			TMMsgBox.showInfo(result.get(0).toString(), TMMsgURLUtil.getMsgURL("IMK"));
		}
		setDataObject(getValue(pk));
		// The state is chosen from the reread status, using the same USING rule as submit.
		if ((this.editData.getStatus() != null) && (ProductCodeStatusEnum.USING.equals(this.editData.getStatus())))
		{
			setOprtState("VIEW");
		}
		else
		{
			setOprtState("EDIT");
		}
		// The record is set again after the state change so loadFields runs under VIEW or EDIT,
		// which decides whether the NoTaxation lock is applied.
		setDataObject(editData);
		loadFields();
		setSaved(true);
	}

	protected OrgType getMainBizOrgType()
	{
		return OrgType.ControlUnit;
	}

	protected IObjectPK getOrgPK(ItemAction action)
	{

		IObjectPK pk = null;
		try
		{
			// Failures are logged and shown, then pk stays null and the fallback below is used.
			pk = this.uiHelper.getOrgPK();
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e);
			handUIException(e);
		}
		// Example: on add-new, or when the helper returns null, the main org context's control
		// unit is used if present, otherwise the superclass pk.
		if ((pk == null) || (this.uiHelper.isAddNew(action)))
		{
			if ((getMainOrgContext() != null) && (getMainOrgContext().get(getMainBizOrgType()) != null))
			{
				pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
				return pk;
			}
			return super.getOrgPK(action);
		}
		else
		{
			return pk;
		}
	}

	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException
	{
		// Permission checks read the record's CU field, the same field createNewData sets to the
		// current control unit.
		return "CU";
	}

	public String getPermItem(String status)
	{
		return null;
	}

	public KDBizPromptBox getPermMainBizOrg()
	{
		return null;
	}

	public IObjectValue getValueObject()
	{
		// Permission checks read the in-memory edited record, not a fresh server copy.
		return this.editData;
	}

	public ICoreBase getPermInterface() throws Exception
	{
		// Permission checks use the same remote interface as load and save.
		return getBizInterface();
	}

	public void handUIException(Throwable exc)
	{
		// TMMsgBox handles the exception first; the default handler runs only when it returns
		// true.
		if (TMMsgBox.handUIException(this, exc, "IMK"))
		{
			super.handUIException(exc);
		}
	}
}
