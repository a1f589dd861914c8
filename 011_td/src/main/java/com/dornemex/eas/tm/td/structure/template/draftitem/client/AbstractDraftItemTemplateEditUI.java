/*
 * Abstract base for the draft item tax template edit screen, built on the shared tax report
 * template editor. The constructor sets the bound object name, then jbInit hides the cloud, print,
 * reset and submit-variant items, makes the audit, control unit, state and scheduling fields
 * read-only and marks name, number and tax type as required; initUIP runs last. The layout methods
 * place each field at a fixed pixel position and attach it to its container, and they fill the
 * menus and toolbar in a fixed order. setDataObject keeps a typed reference to the record in
 * editData, loadFields and storeFields move values through dataBinder, and registerValidator
 * registers every bound property for Save.
 */
package com.dornemex.eas.tm.td.structure.template.draftitem.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.client.TaxReportTemplateEditUI;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractDraftItemTemplateEditUI extends TaxReportTemplateEditUI
{

	private static final Logger logger = CoreUIObject.getLogger(AbstractDraftItemTemplateEditUI.class);

	/**
	 * Points to the same object passed to setDataObject, cast to TaxReportTemplateInfo; a value of
	 * another type fails that cast.
	 */
	protected TaxReportTemplateInfo editData = null;

	/**
	 * UI constructor
	 * @throws Exception Exception
	 */
	public AbstractDraftItemTemplateEditUI() throws Exception
	{
		super();

		// Names the field that holds the edited record; it is set before jbInit and initUIP run.
		this.defaultObjectName = "editData";

		jbInit();

		initUIP();
	}

	private void jbInit() throws Exception
	{
		// resourceBundle Helper
		this.resHelper = new ResourceBundleHelper(AbstractDraftItemTemplateEditUI.class.getName());

		this.setUITitle(this.resHelper.getString("this.title"));

		this.btnPageSetup.setVisible(false);
		this.btnCloud.setVisible(false);
		this.btnXunTong.setVisible(false);
		this.kDSeparatorCloud.setVisible(false);

		this.menuItemPageSetup.setVisible(false);
		this.menuItemCloudFeed.setVisible(false);
		// Cloud screen is both disabled and hidden, while the other cloud items above are only
		// hidden.
		this.menuItemCloudScreen.setEnabled(false);
        this.menuItemCloudScreen.setVisible(false);
		this.menuItemCloudShare.setVisible(false);
		this.kdSeparatorFWFile1.setVisible(false);
		this.MenuService.setVisible(false);
		this.menuItemPersonalSite.setVisible(false);

		this.kDSeparator2.setVisible(false);
		this.menuItemPrint.setVisible(false);
		this.menuItemPrintPreview.setVisible(false);

		this.kDSeparator4.setVisible(false);
        this.kDSeparator4.setEnabled(false);

        // These submit variants are hidden and disabled, but initUIMenuBarLayout still adds them
        // to the File menu.
        this.rMenuItemSubmit.setVisible(false);
        this.rMenuItemSubmit.setEnabled(false);
        this.rMenuItemSubmitAndAddNew.setVisible(false);
        this.rMenuItemSubmitAndAddNew.setEnabled(false);
        this.rMenuItemSubmitAndPrint.setVisible(false);
        this.rMenuItemSubmitAndPrint.setEnabled(false);

        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);

        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);


		// Disables only the container; the date picker inside it is disabled separately below.
		this.contLastUpdateTime.setEnabled(false);
        // Account config is hidden here, yet it is still placed in the layout and registered for
        // Save validation.
        this.contAccountConfig.setVisible(false);

        this.cbIsScheduled.setEnabled(false);
		this.prmtCreator.setEnabled(false);
		// Creator and last-update user show only the name of the referenced user.
		this.prmtCreator.setDisplayFormat("$name$");
		this.pkCreateTime.setEnabled(false);
        this.prmtLastUpdateUser.setEnabled(false);
        this.prmtLastUpdateUser.setDisplayFormat("$name$");
        this.pkLastUpdateTime.setEnabled(false);
		this.prmtCU.setEnabled(false);
		this.txtName.setRequired(true);
		this.txtNumber.setRequired(true);
		this.prmtTaxType.setRequired(true);
        this.prmtBillRange.setCommitFormat("$number$"); // 直接带出编码作为一个真正的字段使用
        this.comboState.setEnabled(false);

        // Both of these methods have empty bodies in this class.
        this.registerBindings();
        this.registerUIState();

	}

	/**
	 * getToolBarInfo
	 */
	public KDToolBar[] getUIMultiToolBar()
	{

		// Copies the parent's toolbars into a new array; if the parent returns null, the result is
		// an empty array.
		List<KDToolBar> list = new ArrayList<KDToolBar>();

		KDToolBar[] bars = super.getUIMultiToolBar();
		if( bars != null ){
			list.addAll(Arrays.asList(bars));
		}
		return list.toArray(new KDToolBar[list.size()]);
	}

	/**
	 * init UI Layout
	 */
	public void initUIContentLayout()
	{

		// A null layout means every component needs explicit bounds. The panel is 590 by 345
		// pixels, and most fields sit in two columns at x=13 and x=307, each 270 wide and 19 high,
		// on rows at y=52, 75 and 99.
		this.setBounds(new Rectangle(10, 10, 590, 345));
		this.setLayout(null);
		this.contCreator.setBounds(new Rectangle(13, 284, 270, 19));
		this.add(this.contCreator, null);
		this.contCreateTime.setBounds(new Rectangle(13, 308, 270, 19));
		this.add(this.contCreateTime, null);
		this.contLastUpdateUser.setBounds(new Rectangle(307, 284, 270, 19));
		this.add(this.contLastUpdateUser, null);
		this.contLastUpdateTime.setBounds(new Rectangle(307, 308, 270, 19));
		this.add(this.contLastUpdateTime, null);
		this.contCU.setBounds(new Rectangle(307, 75, 270, 19));
		this.add(this.contCU, null);
		// Name and number span both columns (about 562 pixels wide), with number on top at y=6 and
		// name below it at y=29.
		this.contName.setBounds(new Rectangle(13, 29, 562, 19));
		this.add(this.contName, null);
		this.contNumber.setBounds(new Rectangle(13, 6, 563, 19));
		this.add(this.contNumber, null);
		this.contTaxType.setBounds(new Rectangle(13, 52, 270, 19));
		this.add(this.contTaxType, null);
		this.contRecordType.setBounds(new Rectangle(307, 52, 270, 19));
		this.add(this.contRecordType, null);
		this.contSubPeriodType.setBounds(new Rectangle(13, 75, 270, 19));
		this.add(this.contSubPeriodType, null);
		// Account config goes at y=124 in the right column, level with the scheduled checkbox on
		// the left.
		this.contAccountConfig.setBounds(new Rectangle(307, 124, 270, 19));
		this.add(this.contAccountConfig, null);
		this.contBillRange.setBounds(new Rectangle(13, 99, 270, 19));
		this.add(this.contBillRange, null);
		this.contState.setBounds(new Rectangle(307, 99, 270, 19));
		this.add(this.contState, null);
		// Label at y=149 sits directly above the description scroll pane, which runs from y=169 to
		// y=269, just above the audit rows at y=284 and y=308.
		this.kDLabel1.setBounds(new Rectangle(13, 149, 100, 19));
		this.add(this.kDLabel1, null);
		this.kDScrollPane1.setBounds(new Rectangle(13, 169, 566, 100));
		this.add(this.kDScrollPane1, null);
		this.cbIsScheduled.setBounds(new Rectangle(10, 125, 140, 19));
        this.add(this.cbIsScheduled, null);

		// Attaches each editor to the labelled container positioned above; a container with no
		// bound editor would show only its label.
		this.contCreator.setBoundEditor(this.prmtCreator);
		this.contCreateTime.setBoundEditor(this.pkCreateTime);
		this.contLastUpdateUser.setBoundEditor(this.prmtLastUpdateUser);
		this.contLastUpdateTime.setBoundEditor(this.pkLastUpdateTime);
		this.contCU.setBoundEditor(this.prmtCU);
		this.contName.setBoundEditor(this.txtName);
		this.contNumber.setBoundEditor(this.txtNumber);
		this.contTaxType.setBoundEditor(this.prmtTaxType);
		this.contRecordType.setBoundEditor(this.comboRecordType);
		this.contSubPeriodType.setBoundEditor(this.comboSubPeriodType);
		this.contAccountConfig.setBoundEditor(this.prmtAccountConfig);
		this.contBillRange.setBoundEditor(this.prmtBillRange);
		this.contState.setBoundEditor(this.comboState);
		// The description editor goes inside the scroll pane's viewport rather than onto the panel
		// itself.
		this.kDScrollPane1.getViewport().add(this.txtDescription, null);

	}

	/**
	 * init Menu Layout
	 */
	public void initUIMenuBarLayout()
	{
		// Menus appear on the bar in the order they are added here: File, Edit, Service, View,
		// Business, Tool and Help.
		this.menuBar.add(this.menuFile);
		this.menuBar.add(this.menuEdit);
		this.menuBar.add(this.MenuService);
		this.menuBar.add(this.menuView);
		this.menuBar.add(this.menuBiz);
		this.menuBar.add(this.menuTool);
		this.menuBar.add(this.menuHelp);

		this.menuFile.add(this.menuItemAddNew);
		this.menuFile.add(this.kDSeparator1);
		this.menuFile.add(this.menuItemCloudFeed);
		this.menuFile.add(this.menuItemSave);
		this.menuFile.add(this.menuItemCloudScreen);
		this.menuFile.add(this.menuItemSubmit);
		this.menuFile.add(this.menuItemCloudShare);
		this.menuFile.add(this.menuSubmitOption);
		this.menuFile.add(this.kdSeparatorFWFile1);
		this.menuFile.add(this.rMenuItemSubmit);
		this.menuFile.add(this.rMenuItemSubmitAndAddNew);
		this.menuFile.add(this.rMenuItemSubmitAndPrint);
		this.menuFile.add(this.separatorFile1);
		this.menuFile.add(this.MenuItemAttachment);
		this.menuFile.add(this.kDSeparator2);
		this.menuFile.add(this.menuItemPageSetup);
		this.menuFile.add(this.menuItemPrint);
		this.menuFile.add(this.menuItemPrintPreview);
		this.menuFile.add(this.kDSeparator3);
		this.menuFile.add(this.menuItemExitCurrent);

		this.menuSubmitOption.add(this.chkMenuItemSubmitAndAddNew);
		this.menuSubmitOption.add(this.chkMenuItemSubmitAndPrint);

		this.menuEdit.add(this.menuItemCopy);
		this.menuEdit.add(this.menuItemEdit);
		this.menuEdit.add(this.menuItemRemove);
		this.menuEdit.add(this.kDSeparator4);
		this.menuEdit.add(this.menuItemReset);

		this.MenuService.add(this.MenuItemKnowStore);
		this.MenuService.add(this.MenuItemAnwser);
		this.MenuService.add(this.SepratorService);
		this.MenuService.add(this.MenuItemRemoteAssist);

		this.menuView.add(this.menuItemFirst);
		this.menuView.add(this.menuItemPre);
		this.menuView.add(this.menuItemNext);
		this.menuView.add(this.menuItemLast);

		// Un-cancel is listed before cancel, and the toolbar below uses the same order.
		this.menuBiz.add(this.menuItemCancelCancel);
		this.menuBiz.add(this.menuItemCancel);

		this.menuTool.add(this.menuItemMsgFormat);
		this.menuTool.add(this.menuItemSendMessage);
		this.menuTool.add(this.menuItemCalculator);
		this.menuTool.add(this.menuItemToolBarCustom);

		this.menuHelp.add(this.menuItemHelp);
		this.menuHelp.add(this.kDSeparator12);
		this.menuHelp.add(this.menuItemRegPro);
		this.menuHelp.add(this.menuItemPersonalSite);
		this.menuHelp.add(this.helpseparatorDiv);
		this.menuHelp.add(this.menuitemProductval);
		this.menuHelp.add(this.kDSeparatorProduct);
		this.menuHelp.add(this.menuItemAbout);

	}

	/**
	 * init Toolbar Layout
	 */
	public void initUIToolBarLayout()
	{
        // Toolbar order follows the add order; hidden buttons such as cloud and reset still take
        // their slots here.
        this.toolBar.add(this.btnAddNew);
		this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnEdit);
		this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.btnReset);
        this.toolBar.add(this.kDSeparatorCloud);
        this.toolBar.add(this.btnSave);
        this.toolBar.add(this.btnSubmit);
        this.toolBar.add(this.btnCopy);
        this.toolBar.add(this.btnRemove);

		this.toolBar.add(this.btnCancelCancel);
		this.toolBar.add(this.btnCancel);
        this.toolBar.add(this.btnAttachment);
        this.toolBar.add(this.separatorFW1);
        this.toolBar.add(this.btnPageSetup);
        this.toolBar.add(this.btnPrint);
        this.toolBar.add(this.btnPrintPreview);
        this.toolBar.add(this.separatorFW2);
        this.toolBar.add(this.btnFirst);
        this.toolBar.add(this.btnPre);
        this.toolBar.add(this.btnNext);
        this.toolBar.add(this.btnLast);
        this.toolBar.add(this.separatorFW3);

	}

	private void registerBindings()
	{
	}

	private void registerUIState()
	{
	}

	/**
	 * @see com.dornemex.bos.ui.face.IUIWindow#getUIHandlerClassName()
	 */
	@Override
	public String getUIHandlerClassName()
	{
		// Server-side handler class; prepareInit puts this name into the request context.
		return  "com.dornemex.eas.tm.td.structure.template.draftitem.app.DraftItemTemplateEditUIHandler" ;
	}

	@Override
	public	IUIActionPostman	prepareInit()
	{
		// A request context naming the handler class is attached only when the parent returns a
		// postman; a null postman is returned unchanged.
		IUIActionPostman	clientHanlder = super.prepareInit();
		if	(clientHanlder != null)
		{
			RequestContext	request = new RequestContext();
			request.setClassName(getUIHandlerClassName());
			clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

	@Override
	public boolean isPrepareInit()
	{
		// Always reports false, whatever prepareInit would do.
		return false;
	}

	@Override
	protected void initUIP()
	{
		super.initUIP();
	}

	/**
	 * @see com.dornemex.eas.framework.client.EditUI#setDataObject(com.dornemex.bos.dao.IObjectValue)
	 */
	public void setDataObject(IObjectValue dataObject)
	{
		// The parent receives the object first, then editData is set to that same reference as
		// TaxReportTemplateInfo.
		IObjectValue	ov = dataObject;
		super.setDataObject(ov);
		this.editData = (TaxReportTemplateInfo)ov;

	}

	/**
	 * @see com.dornemex.eas.framework.client.EditUI#loadFields()
	 */
	public void loadFields()
	{
		// Copies values from the bound data object into the controls through dataBinder;
		// storeFields below goes the other way.
		this.dataBinder.loadFields();

	}

	/**
	 * @see com.dornemex.eas.framework.client.EditUI#storeFields()
	 */
	public void storeFields()
	{
		this.dataBinder.storeFields();

	}

	protected void registerValidator()
	{
		// Installs the custom validator first, then registers each bound property for the Save
		// action, including read-only and hidden ones such as creator and accountConfig.
		this.getValidateHelper().setCustomValidator(this.getValidator());

		this.getValidateHelper().registerBindProperty("isScheduled", "Save");

		this.getValidateHelper().registerBindProperty("creator", "Save");

		this.getValidateHelper().registerBindProperty("createTime", "Save");

		this.getValidateHelper().registerBindProperty("lastUpdateUser", "Save");

		this.getValidateHelper().registerBindProperty("lastUpdateTime", "Save");

		this.getValidateHelper().registerBindProperty("CU", "Save");

		this.getValidateHelper().registerBindProperty("name", "Save");

		this.getValidateHelper().registerBindProperty("number", "Save");

		this.getValidateHelper().registerBindProperty("taxType", "Save");

		this.getValidateHelper().registerBindProperty("recordType", "Save");

		this.getValidateHelper().registerBindProperty("subPeriodType", "Save");

		this.getValidateHelper().registerBindProperty("accountConfig", "Save");

		this.getValidateHelper().registerBindProperty("billRange", "Save");

		this.getValidateHelper().registerBindProperty("state", "Save");

		this.getValidateHelper().registerBindProperty("description", "Save");
	}

	/**
	 * 界面状态定义: 新增,编辑,查看
	 *
	 * @param oprtType
	 */
	public void setOprtState(String oprtType)
	{
		// The parent stores the state; the ADDNEW, EDIT and VIEW check that follows has an empty
		// body.
		super.setOprtState(oprtType);

		if ("ADDNEW".equals(oprtState) || "EDIT".equals(oprtState) || "VIEW".equals(oprtState))
		{

		}

	}

	/**
	 * 获取 Transformer 默认是只根据默认的数据库DB加载SelectorTransformer
	 */
	public SelectorItemCollection getSelectors()
	{
		// Returns a new, empty selector collection on every call.
		SelectorItemCollection	sic = new SelectorItemCollection();

		String	selectorAll = System.getProperty("selector.all");
		if (StringUtils.isEmpty(selectorAll))
		{
			selectorAll = "true";
		}

		return sic;
	}

	/**
	 * @see com.dornemex.eas.framework.client.CoreUI#getMetaDataPK()
	 */
	public IMetaDataPK getMetaDataPK()
	{
		// The metadata key names DraftItemTemplateEditUI in the client package, not this abstract
		// class.
		return new MetaDataPK("com.dornemex.eas.tm.td.structure.template.draftitem.client", "DraftItemTemplateEditUI");
	}
}
