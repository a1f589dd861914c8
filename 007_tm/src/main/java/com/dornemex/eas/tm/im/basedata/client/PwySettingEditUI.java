/*
 * Provides the edit form for a settings record whose operation type (MakeInvoice, RecInvoice or
 * TaxDraft) decides which fields are enabled, cleared and required. On load, loadFields detaches
 * the listeners, lets the superclass fill the controls, sets buttons from the record status,
 * applies the per-type field rules, rebuilds the match-value editor from entity metadata and
 * reattaches the listeners. On store, the reverse happens: whichever editor is bound for the match
 * value is turned into a string, and the person prompts are copied into their text fields. Submit
 * validates before saving, and enable and disable call the remote active or inActive service with
 * a one-id set, then reload the record. The form's data (editData), btnMap, uiHelper and the
 * listener fields are shared across these paths.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDNumberTextField;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.IDynamicObject;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.uict.client.util.UictUtils;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.basedata.util.EntitySelector;
import com.dornemex.eas.tm.im.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.EnumUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public class PwySettingEditUI extends AbstractPwySettingEditUI implements IPermSupport4EditUI
{
	/**
	 * Built in the constructor around this form; it resolves the named text fields (CLIENTID,
	 * CAPASSWORD and so on), applies the company filter, sets button states, locks and unlocks its
	 * own components and reloads private fields.
	 */
	private EditUIHelper uiHelper = null;

	// 初始化按钮
	private Map btnMap;
	// 税控登陆账号字段名
	private final static String CLIENTID = "clientId";
	// 税控登陆密码字段名
	private final static String CLIENTSECRET = "clientSecret";
	// 认证密码字段名
	private final static String SECRETKEY = "SecretKey";
	// 登陆密码
	private final static String CAPASSWORD = "caPassword";
	// 确认密码
	private final static String CONFIRMPASSWORD = "confirmPassword";

	/**
	 * super() must finish first, because the action fields placed in btnMap below are read from
	 * the superclass.
	 */
	public PwySettingEditUI() throws Exception
	{
		super();
		uiHelper = new EditUIHelper(this);
		this.btnMap = new HashMap();
		this.btnMap.put("actionRemove", this.actionRemove);
		this.btnMap.put("actionCancel", this.actionCancel);
		this.btnMap.put("actionCancelCancel", this.actionCancelCancel);
		this.btnMap.put("actionEdit", this.actionEdit);
		// The "actionSave" key holds the submit action, so whatever uiHelper does to "save" is
		// applied to submit.
		this.btnMap.put("actionSave", this.actionSubmit);
		this.btnMap.put("actionCopy", this.actionCopy);
	}

	/**
	 * Each listener below is created once in initListeners and kept, so that removeListener can
	 * detach exactly the instance that was attached; every loadFields detaches and reattaches
	 * them, which keeps each one attached once.
	 */
	private ItemListener comboOpTypeChange = null;
	private SelectorListener billSelectorListener = null;
	private PreChangeListener billPreChangeListener = null;
	private SelectorListener fieldSelectorListener = null;
	private DataChangeListener fieldChangeListener = null;
	private DataChangeListener pwyeeChangeListener = null;
	private DataChangeListener checkerChangeListener = null;
	private DataChangeListener drawerChangeListener = null;

	/**
	 * Assigned in onLoad; initMatchFieldValue and getMatchFidleProper dereference it whenever a
	 * bill type is stored, so they depend on onLoad having run.
	 */
	private IMetaDataLoader metaDataLoader = null;
	private ChangeListener isFpdkTypeChange = null;

	private final static Logger logger = CoreUIObject.getLogger(PwySettingEditUI.class);

	protected IObjectValue createNewData()
	{
		// A new record defaults to the MakeInvoice op type, and starts disabled (an unset status
		// reads as USING, so it could never be enabled).
		PwySettingInfo pwySettingInfo = new PwySettingInfo();
		// A fresh info only gets the default type when its constructor left the op type unset.
		if (pwySettingInfo.getOpType() == null)
		{
			pwySettingInfo.setOpType(OPTypeEnum.MakeInvoice);
		}
		pwySettingInfo.setStatus(PwySettingStatusEnum.FORBIDDEN);
		return pwySettingInfo;
	}

	/**
	 * 获得appDBInterface
	 * 
	 * @return ICoreBase
	 * @throws Exception
	 */
	protected ICoreBase getBizInterface() throws Exception
	{
		return PwySettingFactory.getRemoteInstance();
	}

	/**
	 * The three match inputs are made non-editable before the superclass load, so they can only be
	 * filled through their selectors. After the load, the payee, auditor and drawer prompts are
	 * set up to hold plain name strings, and any that came back empty are filled from the text
	 * fields where the names are stored.
	 */
	public void onLoad() throws Exception
	{
		// Fetched before super.onLoad() so that it is already set if a field load inside that call
		// reaches initMatchFieldValue.
		metaDataLoader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		this.prmtBillName.setEditable(false);
		this.prmtMatchField.setEditable(false);
		this.txtMatchFieldValue.setEditable(false);

		super.onLoad();
		// The three person prompts carry name strings, not business objects, here and in the
		// data-change handlers below.
		this.prmtPayee.setCommitParser(null);
		this.prmtAuditor.setCommitParser(null);
		this.prmtDrawer.setCommitParser(null);
		// Only a null prompt value triggers the copy; a non-null but empty text is still copied
		// in.
		if (this.prmtPayee.getValue() == null && this.txtPwyeeTxt.getText() != null)
		{
			this.prmtPayee.setValue(this.txtPwyeeTxt.getText());
		}
		if (this.prmtAuditor.getValue() == null && this.txtCheckerTxt.getText() != null)
		{
			this.prmtAuditor.setValue(this.txtCheckerTxt.getText());
		}
		if (this.prmtDrawer.getValue() == null && this.txtDrawerTxt.getText() != null)
		{
			this.prmtDrawer.setValue(this.txtDrawerTxt.getText());
		}
		//初始化主组织
		uiHelper.setMainBizOrgFilter();
		// checkRequired tests the secret key only when this flag is set, so setting it here makes
		// that check run on every submit.
		this.uiHelper.getTextField(SECRETKEY).setRequired(true);

		addCustomerToolTip();

	}

	/**
	 * 锁定UI
	 */
	protected void lockUIForViewStatus()
	{
		super.lockUIForViewStatus();
		// 锁定元数据组件
		uiHelper.lockUIForViewStatus();
	}

	/**
	 * 解锁UI
	 */
	protected void unLockUI()
	{
		super.unLockUI();
		// 解锁元数据组件
		uiHelper.unLockUI();
	}

	/**
	 * 添加工具提示
	 */
	protected void addCustomerToolTip()
	{
		// Each tooltip takes its title from FIELDTITLE_MAP; for the bill name and address fields
		// the third argument is the FIELDTITLE entry joined to a help address with ";", and for
		// the rest it is empty.
		TMToolTipUtil.setToolTipInfo(this.contBillName, (new TMToolTipInfo("contBillName",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("PWYSETTING_BillName"),
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE") + ";" + "https://docs.example/article/269136633218012416?productLineId=8")));

		TMToolTipUtil.setToolTipInfo(this.contHttpAddress, (new TMToolTipInfo("contHttpAddress",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("PWYSETTING_HttpAddress"),
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE") + ";" + "https://docs.example/article/264685507102000384?productLineId=8")));

		TMToolTipUtil.setToolTipInfo(this.contClientId, (new TMToolTipInfo("contClientId",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("PWYSETTING_ClientId"), "")));

		TMToolTipUtil.setToolTipInfo(this.contCaPassword, (new TMToolTipInfo("contCaPassword",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("PWYSETTING_CaPassword"), "")));

		TMToolTipUtil.setToolTipInfo(this.contDrawer, (new TMToolTipInfo("contDrawer",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("PWYSETTING_Drawer"), "")));

		TMToolTipUtil.setToolTipInfo(this.contBankAccount, (new TMToolTipInfo("contBankAccount",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("PWYSETTING_BankAccount"), "")));

		TMToolTipUtil.setToolTipInfo(this.contAddressPhone, (new TMToolTipInfo("contAddressPhone",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("PWYSETTING_AddressPhone"), "")));

		TMToolTipUtil.setToolTipInfo(this.kDFpdkType, (new TMToolTipInfo("kDFpdkType",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("PWYSETTING_FpdkType"), "")));
		
		TMToolTipUtil.setToolTipInfo(this.contConfirmPassword, (new TMToolTipInfo("contConfirmPassword",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("PWYSETTING_ConfirmPassword"), "")));	
	}

	/**
	 * Both helpers run before super.storeFields() so the match value and the three name text
	 * fields already hold the current editor contents when the superclass stores.
	 */
	public void storeFields()
	{

		beforeStoreField();
		initUser();
		super.storeFields();
	}

	/**
	 * 初始化用户兼容
	 */
	private void initUser()
	{
		// For payee, drawer and auditor, a non-null prompt value is reduced to its toString() and
		// written to both the prompt and its text field; a null value leaves the stored text
		// untouched, so clearing a prompt does not clear the saved name.
		Object personInfo = this.prmtPayee.getValue();
		if (personInfo != null)
		{
			this.prmtPayee.setValue(personInfo.toString());
			this.txtPwyeeTxt.setText(personInfo.toString());
		}
		Object drawerInfo = this.prmtDrawer.getValue();
		if (drawerInfo != null)
		{
			this.prmtDrawer.setValue(drawerInfo.toString());
			this.txtDrawerTxt.setText(drawerInfo.toString());
		}
		Object auditorInfo = this.prmtAuditor.getValue();
		if (auditorInfo != null)
		{
			this.prmtAuditor.setValue(auditorInfo.toString());
			this.txtCheckerTxt.setText(auditorInfo.toString());
		}
	}

	/**
	 * 内容储存到字段配置表匹配字段
	 */
	private void beforeStoreField()
	{
		// Serializes whatever editor is currently bound for the match value into one string, using
		// the same encoding that initMatchFieldValue parses back: text as typed, dates in the
		// picker's own pattern, enum combos by their value, prompts by object id, check boxes as
		// "1" or "0".
		javax.swing.JComponent matchFieldValue = this.contMatchFieldValue.getBoundEditor();
		// Editor types not listed below, and combo items that are none of the enum kinds, leave
		// this empty string; a date picker with no date yields null instead.
		String value = "";
		if (matchFieldValue instanceof KDTextField)
		{
			value = ((KDTextField) matchFieldValue).getText();
		}
		else if (matchFieldValue instanceof KDNumberTextField)
		{
			value = ((KDNumberTextField) matchFieldValue).getText();
		}
		else if (matchFieldValue instanceof KDDatePicker)
		{
			KDDatePicker date = (KDDatePicker) matchFieldValue;
			// The picker's own pattern is used so that initMatchFieldValue, which builds a
			// SimpleDateFormat from the same pattern, can parse the string back.
			SimpleDateFormat formatter = new SimpleDateFormat(date.getDatePattern());
			value = date.getValue() == null ? null : formatter.format((java.util.Date) date.getValue());
		}
		else if (matchFieldValue instanceof KDFormattedTextField)
		{
			value = ((KDFormattedTextField) matchFieldValue).getText();
		}
		else if (matchFieldValue instanceof KDComboBox)
		{
			Object selectedItem = ((KDComboBox) matchFieldValue).getSelectedItem();
			if (selectedItem instanceof com.dornemex.util.enums.StringEnum)
			{
				value = ((com.dornemex.util.enums.StringEnum) selectedItem).getValue();
			}
			else if (selectedItem instanceof com.dornemex.util.enums.IntEnum)
			{
				value = String.valueOf(((com.dornemex.util.enums.IntEnum) selectedItem).getValue());
			}
			else if (selectedItem instanceof com.dornemex.util.enums.LongEnum)
			{
				value = String.valueOf(((com.dornemex.util.enums.LongEnum) selectedItem).getValue());
			}
			else if (selectedItem instanceof com.dornemex.util.enums.FloatEnum)
			{
				value = String.valueOf(((com.dornemex.util.enums.FloatEnum) selectedItem).getValue());
			}
			else if (selectedItem instanceof com.dornemex.util.enums.DoubleEnum)
			{
				value = String.valueOf(((com.dornemex.util.enums.DoubleEnum) selectedItem).getValue());
			}
			else if (selectedItem instanceof com.dornemex.util.enums.DynamicEnum)
			{
				value = ((com.dornemex.util.enums.DynamicEnum) selectedItem).getValue();
			}

		}
		else if (matchFieldValue instanceof KDBizPromptBox)
		{
			Object obj = ((KDBizPromptBox) matchFieldValue).getData();
			if (obj != null)
			{
				// The saved value is the selected object's id; initMatchFieldValue turns it back
				// into an ObjectUuidPK and loads the object again for display.
				value = ((CoreBaseInfo) obj).getId().toString();
			}
		}
		else if (matchFieldValue instanceof KDCheckBox)
		{
			// Matches the "1".equals(value) test used when the check box is restored.
			value = ((KDCheckBox) matchFieldValue).isSelected() ? "1" : "0";
		}
		else if (matchFieldValue instanceof KDSpinner)
		{
			value = ((KDSpinner) matchFieldValue).getValue().toString();
		}
		else if (matchFieldValue instanceof KDTextArea)
		{
			value = ((KDTextArea) matchFieldValue).getText();
		}
		// The value goes to editData and to the hidden text field, so that superclass binding and
		// a later reload see the same string.
		this.editData.setMatchFieldValue(value);
		this.txtMatchFieldValue.setText(value);
	}

	protected void beforeStoreFields(java.awt.event.ActionEvent e) throws Exception
	{
		// Trims the text fields among this form's direct child components before the store step.
		IMUtils.textFieldTrim(this.getComponents());
	}

	public void loadFields()
	{

		// Listeners are detached first, so that the values set by super.loadFields(),
		// initRequiredFields and initMatchFieldValue do not fire the handlers; for example,
		// transBillTypeResult would otherwise clear the match field that was just loaded.
		removeListener();
		super.loadFields();

		// Buttons are set from the loaded status before the field rules, and listeners are
		// reattached last, after every programmatic change is done.
		initBtnStatus();
		initRequiredFields();

		// 初始化主键字段的内容
		try
		{
			initMatchFieldValue();
		}
		catch (BOSException e)
		{
			// A metadata lookup failure is reported but does not stop the rest of the load.
			handleException(e);
		}

		// 携带权限控制----获取私有的字段值
		uiHelper.reloadPrivateFields();

		initListeners();
	}

	/**
	 * 初始化主键字段内容
	 * 
	 * @throws BOSException
	 */
	private void initMatchFieldValue() throws BOSException
	{
		// When either the bill type or the match field is null or empty, the match controls fall
		// back to the plain hidden text field with no value. Otherwise, the property is found in
		// the bill's entity metadata, its alias is shown, and an editor of the matching type is
		// built and filled by parsing the stored string.
		if (this.editData.getBillBosType() == null || this.editData.getMatchField() == null
				|| this.editData.getBillBosType().isEmpty() || this.editData.getMatchField().isEmpty())
		{
			this.prmtMatchField.setData(null);

			// The instanceof test also rules out a null bound editor.
			if (this.contMatchFieldValue.getBoundEditor() != null
					&& this.contMatchFieldValue.getBoundEditor() instanceof javax.swing.JComponent)
			{

				// The bill type text is cleared only when no bill name is stored either, so a bill
				// chosen without a match field keeps its type.
				if (StringUtils.isEmpty(this.editData.getBillName()))
				{
					this.txtBillBosType.setText(null);
				}
				this.contMatchFieldValue.setBoundEditor(this.txtMatchFieldValue);
				this.txtMatchFieldValue.setText(null);
			}
		}
		else
		{
			EntityObjectInfo entity = metaDataLoader
					.getEntity(BOSObjectType.create(this.editData.getBillBosType()));
			// The stored match field is a property name in the entity; the prompt shows that
			// property's alias instead.
			PropertyInfo property = entity.getPropertyByName(this.editData.getMatchField());
			this.prmtMatchField.setData(property.getAlias());

			javax.swing.JComponent matchFieldValue = initDefaultValueControl(property);

			String value = this.editData.getMatchFieldValue();

			try
			{
				if (matchFieldValue instanceof KDTextField)
				{
					((KDTextField) matchFieldValue).setText(value);
				}
				else if (matchFieldValue instanceof KDNumberTextField)
				{
					((KDNumberTextField) matchFieldValue).setText(value);
				}
				else if (matchFieldValue instanceof KDDatePicker)
				{
					KDDatePicker date = (KDDatePicker) matchFieldValue;
					SimpleDateFormat sdf = new SimpleDateFormat(date.getDatePattern());
					if (value == null)
					{
						date.setValue(null);
					}
					else
					{
						date.setValue(sdf.parse(value));
					}
				}
				else if (matchFieldValue instanceof KDFormattedTextField)
				{
					((KDFormattedTextField) matchFieldValue).setText(value);
				}
				else if (matchFieldValue instanceof KDComboBox)
				{
					// metadataRef holds the enum class name; when it is empty, realEnum stays null
					// and no item ends up selected.
					String enumClazz = property.get("metadataRef").toString();
					com.dornemex.util.enums.Enum realEnum = null;
					if (!enumClazz.isEmpty())
					{
						realEnum = IMUtils.getEnumValue(enumClazz, value);
					}
					((KDComboBox) matchFieldValue).setSelectedItem(realEnum);
				}
				else if (matchFieldValue instanceof KDBizPromptBox)
				{
					((KDBizPromptBox) matchFieldValue).setEditable(false);
					if (value == null)
					{
						((KDBizPromptBox) matchFieldValue).setValue(null);
					}
					else
					{
						// The stored string is an object id; ObjectUuidPK derives the object type
						// from it, and the dynamic object service loads the full value so the
						// prompt can display it.
						com.dornemex.bos.dao.ormapping.ObjectUuidPK objectUuidPK = new com.dornemex.bos.dao.ormapping.ObjectUuidPK(
								value);
						IDynamicObject iDynamicObject = DynamicObjectFactory.getRemoteInstance();
						IObjectValue coreBill = iDynamicObject.getValue(objectUuidPK.getObjectType(),
								objectUuidPK);
						((KDBizPromptBox) matchFieldValue).setValue(coreBill);
					}

				}
				else if (matchFieldValue instanceof KDCheckBox)
				{
					((KDCheckBox) matchFieldValue).setSelected("1".equals(value));
				}
				else if (matchFieldValue instanceof KDSpinner)
				{
					((KDSpinner) matchFieldValue).setValue(value);
				}
				else if (matchFieldValue instanceof KDTextArea)
				{
					((KDTextArea) matchFieldValue).setText(value);
				}
			}
			catch (Exception e)
			{
				// A parse or lookup failure is reported, and the editor is still bound below, left
				// with whatever it held.
				handleException(e);
			}

			// The freshly built editor replaces the previous one, so its type always follows the
			// current property's metadata.
			this.contMatchFieldValue.setBoundEditor(matchFieldValue);
		}
	}

	/**
	 * 初始化必录字段
	 */
	private void initRequiredFields()
	{
		// The layout panel is hidden first and shown again only for RecInvoice. The three branches
		// each set enablement, required flags and cleared values for the bill, match, person,
		// address, check box and password fields; a selection that matches none of them leaves
		// those fields as they were.
		this.kdpfKDLayout.setVisible(false);
		if (OPTypeEnum.MakeInvoice.equals(this.comboOpType.getSelectedItem()))
		{
			this.prmtBillName.setEnabled(true);
			this.prmtMatchField.setEnabled(true);
			this.txtMatchFieldValue.setEnabled(true);
			// The bound editor may be a typed one built by initDefaultValueControl, so it is
			// enabled separately from txtMatchFieldValue.
			this.contMatchFieldValue.getBoundEditor().setEnabled(true);
			this.prmtDrawer.setEnabled(true);
			this.prmtAuditor.setEnabled(true);
			this.prmtPayee.setEnabled(true);
			this.txtHttpAddress.setEnabled(true);
			this.txtHttpAddress.setRequired(true);
				// MakeInvoice never uses kDFpdkType, so it is both unchecked and locked.
				this.kDFpdkType.setEnabled(false);
				this.kDFpdkType.setSelected(false);
			uiHelper.getTextField(CAPASSWORD).setEditable(true);
			uiHelper.getTextField(CAPASSWORD).setRequired(false);
			
			uiHelper.getTextField(CONFIRMPASSWORD).setEditable(false);
			uiHelper.getTextField(CONFIRMPASSWORD).setText(null);
		}
		else if (OPTypeEnum.RecInvoice.equals(this.comboOpType.getSelectedItem()))
		{
			// RecInvoice does not use bill matching or person names, so their values are cleared
			// as well as disabled; otherwise stale values would be stored on save.
			this.prmtBillName.setData(null);
			this.prmtBillName.setEnabled(false);
			this.txtBillBosType.setText(null);
			this.prmtMatchField.setData(null);
			this.txtMatchField.setText(null);
			this.prmtMatchField.setEnabled(false);
			this.txtMatchFieldValue.setText(null);
			this.txtMatchFieldValue.setEnabled(false);
			this.contMatchFieldValue.getBoundEditor().setEnabled(false);
			this.prmtDrawer.setData(null);
			this.prmtDrawer.setEnabled(false);
			this.prmtAuditor.setData(null);
			this.prmtAuditor.setEnabled(false);
			this.prmtPayee.setData(null);
			this.prmtPayee.setEnabled(false);

			this.txtHttpAddress.setEnabled(true);
				// The address becomes optional while kDFpdkType is checked; initFpdkType keeps
				// this in step when the box is toggled later.
				if (this.kDFpdkType.isSelected())
				{
					this.txtHttpAddress.setRequired(false);
				}
				else
				{
					this.txtHttpAddress.setRequired(true);
				}
			
			uiHelper.getTextField(CAPASSWORD).setEditable(true);
			// RecInvoice is the only type that makes the CA password required; checkRequired
			// enforces the same rule.
			uiHelper.getTextField(CAPASSWORD).setRequired(true);
			uiHelper.getTextField(CONFIRMPASSWORD).setEditable(true);
			this.kDFpdkType.setEnabled(true);
			this.kdpfKDLayout.setVisible(true);
		}
		else if(OPTypeEnum.TaxDraft.equals(this.comboOpType.getSelectedItem()))
		{
			// TaxDraft clears the same fields as RecInvoice and also clears and disables the
			// address, CA password and confirm password.
			this.prmtBillName.setData(null);
			this.prmtBillName.setEnabled(false);
			this.txtBillBosType.setText(null);
			this.prmtMatchField.setData(null);
			this.txtMatchField.setText(null);
			this.prmtMatchField.setEnabled(false);
			this.txtMatchFieldValue.setText(null);
			this.txtMatchFieldValue.setEnabled(false);
			this.contMatchFieldValue.getBoundEditor().setEnabled(false);
			this.prmtDrawer.setData(null);
			this.prmtDrawer.setEnabled(false);
			this.prmtAuditor.setData(null);
			this.prmtAuditor.setEnabled(false);
			this.prmtPayee.setData(null);
			this.prmtPayee.setEnabled(false);

			this.txtHttpAddress.setRequired(false);
			this.txtHttpAddress.setText(null);
			this.txtHttpAddress.setEnabled(false);
			this.kDFpdkType.setEnabled(false);
			this.kDFpdkType.setSelected(false);
			
			uiHelper.getTextField(CAPASSWORD).setEditable(true);
			uiHelper.getTextField(CAPASSWORD).setRequired(false);
			uiHelper.getTextField(CAPASSWORD).setText(null);
			
			uiHelper.getTextField(CONFIRMPASSWORD).setEditable(false);
			uiHelper.getTextField(CONFIRMPASSWORD).setRequired(false);
			uiHelper.getTextField(CONFIRMPASSWORD).setText(null);
		}
		// This step runs after the per-type branch and overrides its confirm-password settings.
		// For example, RecInvoice in EDIT state with kDFpdkType unchecked first makes the confirm
		// password editable, and then the else branch locks it again. VIEW state locks both
		// password fields whatever the type.
		if (OprtState.VIEW.equals(this.getOprtState()))
		{
			uiHelper.getTextField(CAPASSWORD).setEditable(false);
			uiHelper.getTextField(CAPASSWORD).setRequired(false);
			uiHelper.getTextField(CONFIRMPASSWORD).setEditable(false);
			uiHelper.getTextField(CONFIRMPASSWORD).setRequired(false);
		}
		else
		{
			if (this.kDFpdkType.isSelected())
			{
				uiHelper.getTextField(CONFIRMPASSWORD).setEditable(true);
				uiHelper.getTextField(CONFIRMPASSWORD).setRequired(true);
			}
			else
			{
				uiHelper.getTextField(CONFIRMPASSWORD).setEditable(false);
				uiHelper.getTextField(CONFIRMPASSWORD).setRequired(false);
			}
		}

		this.repaint();
	}

	/**
	 * 初始化底部按钮状态
	 */
	private void initBtnStatus()
	{
		// Only FORBIDDEN counts as "light"; USING and a null status both pass false to the helper.
		PwySettingStatusEnum status = this.editData.getStatus();
		boolean isLight = false;
		if (PwySettingStatusEnum.FORBIDDEN.equals(status))
		{
			isLight = true;
		}
		uiHelper.initBtnStatus(btnMap, isLight);
	}

	/**
	 * 事件清除
	 */
	private void removeListener()
	{
		// The fields stay null until the first initListeners call, so on the first load there is
		// nothing to remove.
		if (comboOpTypeChange != null)
		{
			this.comboOpType.removeItemListener(comboOpTypeChange);
		}
		if (billSelectorListener != null)
		{
			this.prmtBillName.removeSelectorListener(billSelectorListener);
		}
		if (billPreChangeListener != null)
		{
			this.prmtBillName.removePreChangeListener(billPreChangeListener);
		}
		if (fieldSelectorListener != null)
		{
			this.prmtMatchField.removeSelectorListener(fieldSelectorListener);
		}
		if (fieldChangeListener != null)
		{
			this.prmtMatchField.removeDataChangeListener(fieldChangeListener);
		}
		if (pwyeeChangeListener != null)
		{
			this.prmtPayee.removeDataChangeListener(pwyeeChangeListener);
		}
		if (checkerChangeListener != null)
		{
			this.prmtAuditor.removeDataChangeListener(checkerChangeListener);
		}
		if (drawerChangeListener != null)
		{
			this.prmtDrawer.removeDataChangeListener(drawerChangeListener);
		}
		if (this.isFpdkTypeChange != null)
		{
			this.kDFpdkType.removeChangeListener(this.isFpdkTypeChange);
		}

	}

	/**
	 * 事件初始化
	 */
	private void initListeners()
	{
		// Each listener is created once and then reused; adding it here is safe on every load,
		// because loadFields always runs removeListener first.
		if (comboOpTypeChange == null)
		{
			comboOpTypeChange = new java.awt.event.ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					comboOpType_dataChanged(e);
				}
			};
		}
		this.comboOpType.addItemListener(comboOpTypeChange);

		if (billSelectorListener == null)
		{
			billSelectorListener = new SelectorListener()
			{
				public void willShow(SelectorEvent e)
				{
					// The bill prompt gets its entity selector just before its popup is shown.
					initQueryBillF7(e);
				}
			};
		}
		this.prmtBillName.addSelectorListener(billSelectorListener);
		if (billPreChangeListener == null)
		{
			billPreChangeListener = new PreChangeListener()
			{
				public void preChange(PreChangeEvent e)
				{
					// Exceptions from the bill pre-change step go to ExceptionHandler instead of
					// propagating out of the prompt's change handling.
					try
					{
						transBillTypeResult(e);
					}
					catch (Exception err)
					{
						ExceptionHandler.handle(err);
					}
				}
			};
		}
		this.prmtBillName.addPreChangeListener(billPreChangeListener);

		if (fieldSelectorListener == null)
		{
			fieldSelectorListener = new SelectorListener()
			{
				public void willShow(SelectorEvent e)
				{
					initQueryFieldF7(e);
				}
			};
		}
		this.prmtMatchField.addSelectorListener(fieldSelectorListener);
		if (fieldChangeListener == null)
		{
			fieldChangeListener = new DataChangeListener()
			{
				public void dataChanged(DataChangeEvent e)
				{
					matchField_dataChanged(e);
				}
			};
		}
		this.prmtMatchField.addDataChangeListener(fieldChangeListener);
		if (pwyeeChangeListener == null)
		{
			pwyeeChangeListener = new DataChangeListener()
			{
				public void dataChanged(final DataChangeEvent eventObj)
				{
					pwyeeTxt_dataChange(eventObj);
				}
			};
		}
		this.prmtPayee.addDataChangeListener(pwyeeChangeListener);
		if (checkerChangeListener == null)
		{
			checkerChangeListener = new DataChangeListener()
			{
				public void dataChanged(final DataChangeEvent eventObj)
				{
					checkerTxt_dataChange(eventObj);
				}
			};
		}
		this.prmtAuditor.addDataChangeListener(checkerChangeListener);
		if (drawerChangeListener == null)
		{
			drawerChangeListener = new DataChangeListener()
			{
				public void dataChanged(final DataChangeEvent eventObj)
				{
					drawerTxt_dataChange(eventObj);
				}
			};
		}
		this.prmtDrawer.addDataChangeListener(drawerChangeListener);
		if (this.isFpdkTypeChange == null)
		{
			isFpdkTypeChange = new ChangeListener()
			{
				@Override
				public void stateChanged(ChangeEvent e)
				{
					// The change listener reads the box's current state rather than the event, so
					// it applies the rules for whatever state the box is now in.
					initFpdkType(kDFpdkType.isSelected());
				}
			};
		}
		this.kDFpdkType.addChangeListener(this.isFpdkTypeChange);
	}

	/**
	 * 根据勾选状态设置地址与确认密码的必录
	 * 
	 * @param selected
	 */
	protected void initFpdkType(boolean selected)
	{
		// Checking kDFpdkType makes the address optional and the confirm password editable and
		// required. Unchecking restores the address requirement for every type except TaxDraft and
		// locks the confirm password; for example, MakeInvoice becomes required again and TaxDraft
		// stays optional.
		if (selected)
		{
			this.txtHttpAddress.setRequired(false);
			uiHelper.getTextField(CONFIRMPASSWORD).setEditable(true);
			uiHelper.getTextField(CONFIRMPASSWORD).setRequired(true);
		}
		else
		{
			this.txtHttpAddress.setRequired(!OPTypeEnum.TaxDraft.equals(this.comboOpType.getSelectedItem()));
			uiHelper.getTextField(CONFIRMPASSWORD).setEditable(false);
			uiHelper.getTextField(CONFIRMPASSWORD).setRequired(false);
		}
		// Only the address field is repainted, to refresh how it shows the required flag.
		this.txtHttpAddress.repaint();
	}

	/**
	 * 开票人
	 * 
	 * @param eventObj
	 */
	protected void drawerTxt_dataChange(DataChangeEvent eventObj)
	{

		// A selected UserInfo is replaced by its name, so the prompt holds a plain string, which
		// initUser later copies into txtDrawerTxt; any other non-null value is replaced by its
		// toString().
		Object object = prmtDrawer.getValue();
		if (object == null)
		{
			prmtDrawer.setValue(null);
		}
		else if (object instanceof com.dornemex.eas.base.permission.UserInfo)
		{
			String fieldName = ((com.dornemex.eas.base.permission.UserInfo) object).getName();
			prmtDrawer.setValue(fieldName);
		}
		else
		{
			String fieldName = object.toString();
			prmtDrawer.setValue(fieldName);
		}
	}
	
	/**
	 * 复核人
	 * 
	 * @param eventObj
	 */
	protected void checkerTxt_dataChange(DataChangeEvent eventObj)
	{

		// The auditor prompt follows the same rule as the drawer: a UserInfo becomes its name, and
		// other non-null values become their toString().
		Object object = prmtAuditor.getValue();
		if (object == null)
		{
			prmtAuditor.setValue(null);
		}
		else if (object instanceof com.dornemex.eas.base.permission.UserInfo)
		{
			String fieldName = ((com.dornemex.eas.base.permission.UserInfo) object).getName();
			prmtAuditor.setValue(fieldName);
		}
		else
		{
			String fieldName = object.toString();
			prmtAuditor.setValue(fieldName);
		}
	}

	/**
	 * 收款人
	 * 
	 * @param eventObj
	 */
	protected void pwyeeTxt_dataChange(DataChangeEvent eventObj)
	{

		// The payee prompt expects PersonInfo rather than UserInfo; a PersonInfo becomes its name,
		// and other non-null values become their toString().
		Object object = prmtPayee.getValue();
		if (object == null)
		{
			prmtPayee.setValue(null);
		}
		else if (object instanceof com.dornemex.eas.basedata.person.PersonInfo)
		{
			String fieldName = ((com.dornemex.eas.basedata.person.PersonInfo) object).getName();
			prmtPayee.setValue(fieldName);
		}
		else
		{
			String fieldName = object.toString();
			prmtPayee.setValue(fieldName);
		}
	}

	/**
	 * 匹配字段
	 * 
	 * @param e
	 */
	protected void matchField_dataChanged(DataChangeEvent e)
	{

		// Clearing the match field binds a new blank text editor and clears the stored property
		// path; otherwise the prompt's data is replaced by its string form.
		Object obj = this.prmtMatchField.getData();
		if (obj == null)
		{
			this.contMatchFieldValue.setBoundEditor(new KDTextField());
			this.txtMatchField.setText(null);
		}
		else
		{
			String propertyName = obj.toString();
			this.prmtMatchField.setValue(propertyName);
		}
	}

	/**
	 * 匹配字段查询F7
	 * 
	 * @param e
	 */
	private void initQueryFieldF7(SelectorEvent e)
	{

		// Single selection is forced before the property dialog opens.
		prmtMatchField.setEnabledMultiSelection(false);
		try
		{
			getMatchFidleProper(prmtMatchField, e);
		}
		catch (Exception e1)
		{
			this.handleException(e1);
		}
	}

	/**
	 * 查询匹配字段
	 * 
	 * @param f7Box
	 * @param e
	 * @throws UIException
	 */
	private void getMatchFidleProper(KDBizPromptBox f7Box, SelectorEvent e) throws UIException
	{
		EntityObjectInfo entryInfo = null;
		MetaDataBriefInfo ObjectInfo = null;
		Object comObj = f7Box.getValue();
		// A bill must be known first, either as a fresh selection (the user object set by
		// transBillTypeResult) or as a loaded value; otherwise a "cannot be empty" message is
		// shown and the action is aborted.
		if (prmtBillName.getUserObject() == null && prmtBillName.getValue() == null)
		{
			MsgBox.showInfo(((KDLabelContainer) this.prmtBillName.getParent()).getBoundLabelText() + EASResource
					.getString("com.dornemex.eas.scm.framework.writeoff.client.Common", "CM_NOT_NULL"));
			SysUtil.abort();
		}
		Map uiContext = new UIContext(this);
		uiContext.put("Owner", this);

		// The entity comes from the selected bill's metadata when there is one; otherwise it is
		// loaded from the bill type stored on editData.
		if (prmtBillName.getUserObject() != null)
		{
			ObjectInfo = (MetaDataBriefInfo) prmtBillName.getUserObject();
			entryInfo = UictUtils.loadEntity(ObjectInfo.getMetaDataPK());
		}

		if (prmtBillName.getValue() != null && entryInfo == null)
		{
			entryInfo = this.metaDataLoader.getEntity(
					BOSObjectType.create(this.editData.getBillBosType()));
		}
		uiContext.put("ENTITY", entryInfo);

		uiContext.put("headOrEntry", "head");
		uiContext.put("selectBizType", EntitySelectorType.Property);
		IUIWindow uiWindow = null;

		// The dialog asks for head-level properties of that entity.
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
				.create(SelectEntityUI.class.getName(), uiContext);

		SelectEntityUI ui = (SelectEntityUI) uiWindow.getUIObject();
		uiWindow.show();
		KDBizPromptBox source = (KDBizPromptBox) e.getSource();
		// The prompt's data is read after the modal dialog returns; when it is not a String, it is
		// treated as an array whose first element is restored on cancel.
		Object obj = source.getData();

		Object[] comObjname = null;

		if (!(obj instanceof java.lang.String))
		{
			comObjname = (Object[]) source.getData();
		}
		// On confirm, the full names are joined with "_" into txtMatchField and the shortened
		// aliases are joined into the prompt's display. For example, properties with full names
		// "a" and "b.c" give "a_b.c". The chosen list is kept as the prompt's user object.
		if (!ui.isCanceled())
		{
			String proStr = "";
			String aliaStr = "";
			List<PropertyInfo> propertys = (List<PropertyInfo>) ui.getReturnObject();
			for (int i = 0; i < propertys.size(); i++)
			{
				PropertyInfo property = propertys.get(i);
				if (i == 0)
				{
					proStr += property.get("fullName");
					aliaStr += getProper(String.valueOf(property.get("fullAlias")));
				}
				else
				{
					proStr += "_" + property.get("fullName");
					aliaStr += "_" + getProper(String.valueOf(property.get("fullAlias")));
				}
			}
			source.setUserObject(propertys);

			source.setData(aliaStr);

			this.txtMatchField.setText(proStr);
			// Only the first chosen property decides which editor type is bound for the match
			// value.
			this.contMatchFieldValue.setBoundEditor(initDefaultValueControl(propertys.get(0)));
		}
		else
		{
			// On cancel, the value held before the dialog opened is put back.
			f7Box.setValue(comObj);

			if (!(obj instanceof java.lang.String) && comObjname != null)
			{
				source.setData(comObjname[0]);
			}
		}
	}

	/**
	 * 处理别名
	 * 
	 * @param displayName
	 * @return
	 */
	private String getProper(String displayName)
	{
		String str = null;
		// Everything up to and including the first "." is dropped, so "Head.number" gives
		// "number". With no dot, indexOf returns -1 and substring(0) keeps the whole string.
		int first = displayName.indexOf(".");
		str = displayName.substring(first + 1, displayName.length());

		return str;
	}

	/**
	 * 单据查询F7
	 * 
	 * @param e
	 */
	private void initQueryBillF7(SelectorEvent e)
	{
		KDPromptBox f7Box = (KDPromptBox) e.getSource();
		// The entity selector is installed once and kept; later popups reuse it, because an
		// EntitySelector already in place skips this branch.
		if (f7Box.getSelector() == null || !(f7Box.getSelector() instanceof EntitySelector))
		{
			KDPromptSelector selector = new EntitySelector(this.getUIWindow(),
					EASResource.getString(
							"com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource",
							"120_DataQueryEditUI"), EntitySelectorType.BizBill);
			f7Box.setSelector(selector);
		}
	}

	/**
	 * 单据名称查询
	 * 
	 * @param e
	 */
	private void transBillTypeResult(PreChangeEvent e)
	{

		KDPromptBox f7Box = (KDPromptBox) e.getSource();
		// Runs before the bill prompt accepts a new value. A chosen MetaDataBriefInfo is replaced
		// by its alias for display, the full info is kept as the user object for
		// getMatchFidleProper, and the bill type text is taken from its "boType" state value.
		if (e.getData() != null)
		{
			MetaDataBriefInfo entity = (MetaDataBriefInfo) e.getData();

			// The match field belongs to the old bill, so it is cleared unless the alias equals
			// the previous display; re-choosing the same bill keeps it.
			if (entity.getAlias() == null || !entity.getAlias().equals(e.getOldData()))
			{
				this.prmtMatchField.setValue(null);
				this.txtMatchField.setText(null);
			}
			e.setData(entity.getAlias());
			f7Box.setUserObject(entity);
			this.txtBillBosType.setText(entity.getStateManager().getStateValue("boType").toString());
		}
		else
		{
			// Clearing the bill clears everything that depended on it: the type text, the user
			// object and the match field.
			e.setData(null);
			f7Box.setUserObject(null);
			this.txtBillBosType.setText(null);
			this.prmtMatchField.setValue(null);
			this.txtMatchField.setText(null);
		}
	}

	/**
	 * 匹配字段编辑栏
	 * 
	 * @param info
	 * @return
	 */
	private javax.swing.JComponent initDefaultValueControl(PropertyInfo info)
	{
		// Picks the match-value editor from the property's metadata. A link property gets a prompt
		// on the supplier entity's defaultF7Query, showing $name$. Whole-number types get a number
		// field with 0 decimals, FLOAT, DOUBLE and DECIMAL get 8 decimals, dates get a picker
		// (with time for TIME and TIMESTAMP), BOOLEAN gets a check box and ENUM gets a combo.
		// Every other type, and a missing dataType, keeps the plain text field.
		javax.swing.JComponent editor = new KDTextField();
		if (info instanceof com.dornemex.bos.metadata.entity.LinkPropertyInfo)
		{
			editor = new KDBizPromptBox();
			LinkPropertyInfo linkInfo = (LinkPropertyInfo) info;
			EntityObjectInfo eoInfo = linkInfo.getRelationship().getSupplierObject();
			((KDBizPromptBox) editor)
					.setQueryInfo(eoInfo.getExtendedProperties().get("defaultF7Query") == null ? null
							: eoInfo.getExtendedProperties().get("defaultF7Query").toString());
			((KDBizPromptBox) editor).setDisplayFormat("$name$");
			((KDBizPromptBox) editor).setEditFormat("$name$");
			return editor;
		}
		if (info.get("dataType") == null)
		{
			return editor;
		}

		String dataType = info.get("dataType").toString();

		// SHORT;短整形
		if (DataType.SHORT.toString().equals(dataType))
		{
			editor = new KDNumberTextField();
			((KDNumberTextField) editor).setPrecision(0);
		}
		// INTEGER;整形
		else if (DataType.INTEGER.toString().equals(dataType))
		{
			editor = new KDNumberTextField();
			((KDNumberTextField) editor).setPrecision(0);
		}
		// LONG;长整形
		else if (DataType.LONG.toString().equals(dataType))
		{
			editor = new KDNumberTextField();
			((KDNumberTextField) editor).setPrecision(0);
		}
		// FLOAT;浮点型
		else if (DataType.FLOAT.toString().equals(dataType))
		{
			editor = new KDNumberTextField();
			((KDNumberTextField) editor).setPrecision(8);
		}
		// DOUBLE;双精度浮点型
		else if (DataType.DOUBLE.toString().equals(dataType))
		{
			editor = new KDNumberTextField();
			((KDNumberTextField) editor).setPrecision(8);
		}
		// DECIMAL;精确数字
		else if (DataType.DECIMAL.toString().equals(dataType))
		{
			editor = new KDNumberTextField();
			((KDNumberTextField) editor).setPrecision(8);
		}
		// DATE;日期，不带时间
		else if (DataType.DATE.toString().equals(dataType))
		{
			editor = new KDDatePicker();
			((KDDatePicker) editor).setTimeEnabled(false);
			((KDDatePicker) editor).setValue(null);
		}
		// TIME;带时间
		else if (DataType.TIME.toString().equals(dataType))
		{
			editor = new KDDatePicker();
			((KDDatePicker) editor).setTimeEnabled(true);
			((KDDatePicker) editor).setValue(null);
		}
		// TIMESTAMP;时间戳
		else if (DataType.TIMESTAMP.toString().equals(dataType))
		{
			editor = new KDDatePicker();
			((KDDatePicker) editor).setTimeEnabled(true);
			((KDDatePicker) editor).setValue(null);
		}
		// CHAR;字符型
		else if (DataType.CHAR.toString().equals(dataType))
		{

		}
		// BOOLEAN;布尔，true或者false
		else if (DataType.BOOLEAN.toString().equals(dataType))
		{
			editor = new KDCheckBox();
		}
		// BYTE;字节类型
		else if (DataType.BYTE.toString().equals(dataType))
		{

		}
		// STRING;字符串类型
		else if (DataType.STRING.toString().equals(dataType))
		{

		}
		// OBJECTVALUE;字段类型为某一特定类型或者某一自定义类型
		else if (DataType.OBJECTVALUE.toString().equals(dataType))
		{

		}
		// BYTEARRAY;字节数组
		else if (DataType.BYTEARRAY.toString().equals(dataType))
		{

		}
		// OBJECTPK;一般主键类型
		else if (DataType.OBJECTPK.toString().equals(dataType))
		{

		}
		// OBJECTCOLLECTION;明细
		else if (DataType.OBJECTCOLLECTION.toString().equals(dataType))
		{

		}
		// ROWSET;行集
		else if (DataType.ROWSET.toString().equals(dataType))
		{

		}
		// BOSUUID;BOS唯一标识
		else if (DataType.BOSUUID.toString().equals(dataType))
		{

		}
		// UUID;唯一标识
		else if (DataType.UUID.toString().equals(dataType))
		{

		}
		// ENUM;枚举类型
		else if (DataType.ENUM.toString().equals(dataType))
		{
			editor = new KDComboBox();
			String enumClazz = info.get("metadataRef").toString();
			// An empty enum class name leaves the combo with no items.
			if (!enumClazz.isEmpty())
			{
				List enumList = EnumUtils.getEnumList(enumClazz);
				for (int i = 0; i < enumList.size(); i++)
				{
					com.dornemex.util.enums.Enum enumData = (com.dornemex.util.enums.Enum) enumList.get(i);
					((KDComboBox) editor).addItem(enumData);
				}
			}
		}
		return editor;
	}

	/**
	 * 选择不同的业务类型
	 * 
	 * @param e
	 */
	protected void comboOpType_dataChanged(ItemEvent e)
	{
		// Every op type change reapplies the full field rules, clearing the fields that the new
		// type does not use.
		initRequiredFields();
	}

	/**
	 * 提交
	 */
	public void actionSubmit_actionPerformed(java.awt.event.ActionEvent e) throws Exception
	{

		// checkRequired aborts before anything is saved when a field is missing or the address is
		// malformed.
		checkRequired();
		super.actionSubmit_actionPerformed(e);
		// After the save, a record that is not new goes to VIEW when it is USING and to EDIT
		// otherwise; the reload below then reapplies the field rules and button states for that
		// state.
		if (!this.getOprtState().equals(OprtState.ADDNEW))
		{
			if (this.editData.getStatus() != null && PwySettingStatusEnum.USING.equals(this.editData.getStatus()))
			{
				this.setOprtState("VIEW");
			}
			else
			{
				this.setOprtState("EDIT");
			}
		}
		this.setDataObject(editData);
		this.loadFields();
	}

	/**
	 * 必录字段检查
	 */
	private void checkRequired()
	{
		// Each missing field adds its resource label to the buffer, and all of them are reported
		// together in one warning.
		StringBuffer sb = new StringBuffer();
		if (this.prmtCompany.getData() == null)
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "COMPANY"));
		}
		// The address is skipped when it is not required, and also for RecInvoice with kDFpdkType
		// checked, even if the flag says required.
		if (this.txtHttpAddress.isRequired() && this.txtHttpAddress.getText().isEmpty())
		{
			if(!(OPTypeEnum.RecInvoice.equals(this.comboOpType.getSelectedItem())&&this.kDFpdkType.isSelected()))
			{
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "HTTPADDRESS"));
			}
		}
		if (uiHelper.getTextField(CLIENTID).getText().isEmpty())
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "CLIENTID"));
		}
		if (uiHelper.getTextField(CLIENTSECRET).getText().isEmpty())
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "CLIENTSECRET"));
		}
		
		// The confirm password is needed exactly when kDFpdkType is checked, matching what
		// initFpdkType makes editable.
		if(this.kDFpdkType.isSelected())
		{
			if(uiHelper.getTextField(CONFIRMPASSWORD).getText().isEmpty())
			{
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "CONFIRMPWD"));
			}
		}
		if (OPTypeEnum.RecInvoice.equals(this.comboOpType.getSelectedItem()))
		{
			if (uiHelper.getTextField(CAPASSWORD).getText().isEmpty())
			{
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "CAPASSWORD"));
			}
		}
		if (uiHelper.getTextField(SECRETKEY).isRequired())
		{
			if (uiHelper.getTextField(SECRETKEY).getText().isEmpty())
			{
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "SECRETKEY"));
			}
		}

		if (sb.length() > 0)
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "NOTNULL"));
			// The warning shows the buffer from its second character onward, followed by the
			// NOTNULL text.
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
		// The URL format is checked only after every field is present, and under the same
		// RecInvoice with kDFpdkType exemption as the empty check.
		if (this.txtHttpAddress.isRequired())
		{
			String url = IMUtils.trimStr(this.txtHttpAddress.getText());
			if (!IMUtils.IsUrl(url)&&!(OPTypeEnum.RecInvoice.equals(this.comboOpType.getSelectedItem())&&this.kDFpdkType.isSelected()))
			{
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "HTTPADDRESS_ERROR"));
				SysUtil.abort();
			}
		}
	}

	/**
	 * 移除
	 */
	public void actionRemove_actionPerformed(java.awt.event.ActionEvent e) throws Exception
	{
		// A record in USING status cannot be removed; the message replaces the superclass action
		// instead of preceding it.
		if (PwySettingStatusEnum.USING.equals(editData.getStatus()))
		{
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "CANNOTREMOVE"));
			return;
		}
		super.actionRemove_actionPerformed(e);
	}

	/**
	 * 编辑
	 */
	public void actionEdit_actionPerformed(java.awt.event.ActionEvent e) throws Exception
	{
		// A USING record cannot be edited. Once editing starts, the field rules and buttons are
		// reapplied, because the operation state has changed.
		if (PwySettingStatusEnum.USING.equals(editData.getStatus()))
		{
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "CANNOTEDIT"));
			return;
		}
		super.actionEdit_actionPerformed(e);
		initRequiredFields();
		initBtnStatus();
	}

	/**
	 * 禁用
	 */
	public void actionCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
	{

		verify(e);
		// Disabling sends a one-element id set to the remote inActive service. The first returned
		// error is shown and stops the action; otherwise the record is reloaded by its key so that
		// the new status drives the buttons.
		IObjectPK pk = new com.dornemex.bos.dao.ormapping.ObjectUuidPK(this.editData.getId());
		ArrayList ids = new ArrayList();

		ids.add(editData.getId());
		ArrayList errorList = PwySettingFactory.getRemoteInstance().inActive(new HashSet(ids));
		if (errorList.size() > 0)
		{
			MsgBox.showInfo(errorList.get(0).toString());
			return;
		}
		this.setDataObject(this.getValue(pk));
		this.loadFields();
		this.setSaved(true);
	}

	/**
	 * 启用
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
	{

		// The helper first deals with unsaved changes through the submit and save actions; a false
		// result stops the enabling.
		if (!uiHelper.modifySaveOrExit(this.actionSubmit, this.btnSubmit, this.actionSave, this.btnSave,
				isModifySave()))
		{
			return;
		}

		IObjectPK pk = new com.dornemex.bos.dao.ormapping.ObjectUuidPK(this.editData.getId());
		ArrayList ids = new ArrayList();

		ids.add(editData.getId());
		// Enabling mirrors disabling through the remote active service; its first error is shown
		// with the help reference for "IMK".
		ArrayList errorList = PwySettingFactory.getRemoteInstance().active(new HashSet(ids));
		if (errorList.size() > 0)
		{
			TMMsgBox.showInfo(errorList.get(0).toString(), TMMsgURLUtil.getMsgURL("IMK"));
			return;
		}

		this.setDataObject(this.getValue(pk));

		// The reloaded status picks the state: USING gives VIEW, anything else gives EDIT. The
		// data is set again after the state change, and loadFields then applies that state's
		// rules.
		if (this.editData.getStatus() != null && PwySettingStatusEnum.USING.equals(this.editData.getStatus()))
		{
			this.setOprtState("VIEW");
		}
		else
		{
			this.setOprtState("EDIT");
		}
		this.setDataObject(editData);
		this.loadFields();
		this.setSave(true);
		this.setSaved(true);
	}

	protected OrgType getMainBizOrgType()
	{
		// getOrgPK uses this type to look up the main organisation in the context.
		return OrgType.Company;
	}

	@Override
	protected IObjectPK getOrgPK(ItemAction action)
	{
		// The organisation key is chosen in order: the helper's key for an existing record (not
		// add-new), then the company unit in the main org context, then the superclass. A helper
		// failure is reported through handUIException and the lookup falls through with a null
		// key.
		IObjectPK pk = null;
		try
		{
			pk = uiHelper.getOrgPK();
		}
		catch (Exception e)
		{
			handUIException(e);
		}
		if (pk != null && !uiHelper.isAddNew(action))
		{
			return pk;
		}

		if ((getMainOrgContext() != null) && (getMainOrgContext().get(getMainBizOrgType()) != null))
		{
			pk = new ObjectUuidPK(
					((OrgUnitInfo) this.getMainOrgContext().get(getMainBizOrgType()))
							.getId().toString());
			return pk;
		}
		return super.getOrgPK(action);
	}

	public KDBizPromptBox getPermMainBizOrg()
	{
		// Supplies the company prompt as the main organisation control that permission checks use.
		return this.prmtCompany;
	}

	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException
	{
		// The organisation property is "company" whatever org type is asked for.
		return "company";
	}

	@Override
	public String getPermItem(String status)
	{
		// The same permission item is returned for every status.
		return "bd_pwySetting_new";
	}

	@Override
	public IObjectValue getValueObject()
	{
		return editData;
	}

	@Override
	public ICoreBase getPermInterface() throws Exception
	{
		return getBizInterface();
	}

	@Override
	public void handUIException(Throwable exc)
	{
		// The superclass handler runs only when TMMsgBox returns true for the exception under
		// "IMK".
		if (TMMsgBox.handUIException(this, exc, "IMK"))
		{
			super.handUIException(exc);
		}
	}
}
