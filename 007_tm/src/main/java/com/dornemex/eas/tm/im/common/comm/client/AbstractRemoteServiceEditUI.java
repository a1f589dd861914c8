/*
 * Builds the edit form for a remote service record. It creates, labels and lays out text fields,
 * combo boxes and a lookup box at fixed pixel positions, and binds each control to a named
 * property of RemoteServiceInfo. The constructor runs jbInit, which creates controls and registers
 * bindings, before initUIP; the layout methods then place the controls and the menu and toolbar
 * entries. setDataObject keeps a typed reference to the record in editData, and loadFields and
 * storeFields move values between that record and the controls. The same property names reappear
 * in registerValidator and getSelectors, so the three lists must stay in step.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;

import java.awt.Rectangle;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Declared abstract, so it is used through a subclass; this class covers control creation, layout,
 * data bindings, save validation registration and the list of properties to select.
 */
public abstract class AbstractRemoteServiceEditUI extends com.dornemex.eas.framework.client.EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRemoteServiceEditUI.class);
    /**
     * Each cont* container pairs a resource-bundle label with the editor attached to it in
     * initUIContentLayout through setBoundEditor; jbInit gives every label a 100 pixel width and
     * an underline.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contName;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contNumber;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contServiceURL;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contTokenUrl;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contLoginUrl;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contAppId;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contAppSecuret;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contPublicKey;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contTenantid;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contAccountId;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contLanguage;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contUser;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contUserType;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contState;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contLocalService;
    /**
     * Bound to the isScheduled property but disabled in jbInit, so it shows the stored value and
     * cannot be toggled on this form.
     */
    protected com.dornemex.bos.ctrl.swing.KDCheckBox chkIsScheduled;
    /**
     * Caption drawn just above the description scroll pane, at y 279 against the pane's 302.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabel kDLabel1;
    /**
     * Holds txtDescription in its viewport, giving the description text area a 690 by 70 pixel
     * scrolling region.
     */
    protected com.dornemex.bos.ctrl.swing.KDScrollPane kDScrollPane1;
    /**
     * Labelled container whose editor is txtServicePlugin, placed as a full-width row directly
     * below the service URL row.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtName;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtNumber;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtServiceURL;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtTokenUrl;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtLoginUrl;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtAppId;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtAppSecuret;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtPublicKey;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtTenantid;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtAccountId;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtLanguage;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtUser;
    /**
     * Filled with the UserTypeEnum list, and its selected item is bound to the userType property.
     */
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboUserType;
    /**
     * Filled with ServiceStateEnum values and bound to state; jbInit disables it, so the state is
     * shown but not chosen here.
     */
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboState;
    /**
     * Lookup for the linked local service; its data value is bound to localService as a
     * LocalServiceInfo.
     */
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtLocalService;
    protected com.dornemex.bos.ctrl.swing.KDTextArea txtDescription;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtServicePlugin;
    /**
     * Typed reference to the current data object, assigned in setDataObject; it stays null until a
     * record is set.
     */
    protected RemoteServiceInfo editData = null;

    /**
     * output class constructor
     */
    public AbstractRemoteServiceEditUI() throws Exception
    {
        // The superclass constructor completes before jbInit, which then uses inherited members
        // such as resHelper, dataBinder and the toolbar buttons and menu items.
        super();
        // Set before jbInit runs; the string matches the name of the editData field.
        this.defaultObjectName = "editData";
        // jbInit must run before initUIP because it creates every control and registers the data
        // bindings that loading and storing fields depend on.
        jbInit();
        this.initUIP();
    }

    /**
     * 初始化控件
     */
    private void jbInit() throws Exception
    {
        // Labels such as this.title and contName.boundLabelText are looked up under keys in the
        // bundle named after this class, so renaming the class changes where the texts are read
        // from.
        this.resHelper = new ResourceBundleHelper(AbstractRemoteServiceEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.contName = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contNumber = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contServiceURL = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contTokenUrl = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contLoginUrl = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contAppId = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contAppSecuret = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contPublicKey = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contTenantid = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contAccountId = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contLanguage = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contUser = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contUserType = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contState = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contLocalService = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.chkIsScheduled = new com.dornemex.bos.ctrl.swing.KDCheckBox();
        this.kDLabel1 = new com.dornemex.bos.ctrl.swing.KDLabel();
        this.kDScrollPane1 = new com.dornemex.bos.ctrl.swing.KDScrollPane();
        this.kDLabelContainer1 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.txtName = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtNumber = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtServiceURL = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtTokenUrl = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtLoginUrl = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtAppId = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtAppSecuret = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtPublicKey = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtTenantid = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtAccountId = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtLanguage = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.txtUser = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.comboUserType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.comboState = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.prmtLocalService = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.txtDescription = new com.dornemex.bos.ctrl.swing.KDTextArea();
        this.txtServicePlugin = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.contServiceURL.setName("contServiceURL");
        this.contTokenUrl.setName("contTokenUrl");
        this.contLoginUrl.setName("contLoginUrl");
        this.contAppId.setName("contAppId");
        this.contAppSecuret.setName("contAppSecuret");
        this.contPublicKey.setName("contPublicKey");
        this.contTenantid.setName("contTenantid");
        this.contAccountId.setName("contAccountId");
        this.contLanguage.setName("contLanguage");
        this.contUser.setName("contUser");
        this.contUserType.setName("contUserType");
        this.contState.setName("contState");
        this.contLocalService.setName("contLocalService");
        this.chkIsScheduled.setName("chkIsScheduled");
        this.kDLabel1.setName("kDLabel1");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.txtServiceURL.setName("txtServiceURL");
        this.txtTokenUrl.setName("txtTokenUrl");
        this.txtLoginUrl.setName("txtLoginUrl");
        this.txtAppId.setName("txtAppId");
        this.txtAppSecuret.setName("txtAppSecuret");
        this.txtPublicKey.setName("txtPublicKey");
        this.txtTenantid.setName("txtTenantid");
        this.txtAccountId.setName("txtAccountId");
        this.txtLanguage.setName("txtLanguage");
        this.txtUser.setName("txtUser");
        this.comboUserType.setName("comboUserType");
        this.comboState.setName("comboState");
        this.prmtLocalService.setName("prmtLocalService");
        this.txtDescription.setName("txtDescription");
        this.txtServicePlugin.setName("txtServicePlugin");
		//toolBar工具条的处理
        btnPageSetup.setVisible(false);
        btnCloud.setVisible(false);
        btnXunTong.setVisible(false);
        kDSeparatorCloud.setVisible(false);
		//menuItem菜单的处理
        menuItemPageSetup.setVisible(false);
        menuItemCloudFeed.setVisible(false);
        menuItemCloudScreen.setEnabled(false);
        menuItemCloudScreen.setVisible(false);
        menuItemCloudShare.setVisible(false);
        kdSeparatorFWFile1.setVisible(false);
        kDSeparator2.setVisible(false);
        menuItemPrint.setVisible(false);
        menuItemPrintPreview.setVisible(false);
        kDSeparator4.setVisible(false);
        kDSeparator4.setEnabled(false);
        rMenuItemSubmit.setVisible(false);
        rMenuItemSubmit.setEnabled(false);
        rMenuItemSubmitAndAddNew.setVisible(false);
        rMenuItemSubmitAndAddNew.setEnabled(false);
        rMenuItemSubmitAndPrint.setVisible(false);
        rMenuItemSubmitAndPrint.setEnabled(false);
        // Reset is turned off in both places it appears, the toolbar button and the Edit menu
        // item.
        btnReset.setEnabled(false);
		btnReset.setVisible(false);
        menuItemReset.setEnabled(false);
		menuItemReset.setVisible(false);
        // Every label container uses the same 100 pixel label width, so the editors line up within
        // each column of the layout.
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));
        this.contNumber.setBoundLabelLength(100);
        this.contNumber.setBoundLabelUnderline(true);
        this.contServiceURL.setBoundLabelText(resHelper.getString("contServiceURL.boundLabelText"));
        this.contServiceURL.setBoundLabelLength(100);
        this.contServiceURL.setBoundLabelUnderline(true);
        this.contTokenUrl.setBoundLabelText(resHelper.getString("contTokenUrl.boundLabelText"));
        this.contTokenUrl.setBoundLabelLength(100);
        this.contTokenUrl.setBoundLabelUnderline(true);
        this.contLoginUrl.setBoundLabelText(resHelper.getString("contLoginUrl.boundLabelText"));
        this.contLoginUrl.setBoundLabelLength(100);
        this.contLoginUrl.setBoundLabelUnderline(true);
        this.contAppId.setBoundLabelText(resHelper.getString("contAppId.boundLabelText"));
        this.contAppId.setBoundLabelLength(100);
        this.contAppId.setBoundLabelUnderline(true);
        this.contAppSecuret.setBoundLabelText(resHelper.getString("contAppSecuret.boundLabelText"));
        this.contAppSecuret.setBoundLabelLength(100);
        this.contAppSecuret.setBoundLabelUnderline(true);
        this.contPublicKey.setBoundLabelText(resHelper.getString("contPublicKey.boundLabelText"));
        this.contPublicKey.setBoundLabelLength(100);
        this.contPublicKey.setBoundLabelUnderline(true);
        this.contTenantid.setBoundLabelText(resHelper.getString("contTenantid.boundLabelText"));
        this.contTenantid.setBoundLabelLength(100);
        this.contTenantid.setBoundLabelUnderline(true);
        this.contAccountId.setBoundLabelText(resHelper.getString("contAccountId.boundLabelText"));
        this.contAccountId.setBoundLabelLength(100);
        this.contAccountId.setBoundLabelUnderline(true);
        this.contLanguage.setBoundLabelText(resHelper.getString("contLanguage.boundLabelText"));
        this.contLanguage.setBoundLabelLength(100);
        this.contLanguage.setBoundLabelUnderline(true);
        this.contUser.setBoundLabelText(resHelper.getString("contUser.boundLabelText"));
        this.contUser.setBoundLabelLength(100);
        this.contUser.setBoundLabelUnderline(true);
        this.contUserType.setBoundLabelText(resHelper.getString("contUserType.boundLabelText"));
        this.contUserType.setBoundLabelLength(100);
        this.contUserType.setBoundLabelUnderline(true);
        this.contState.setBoundLabelText(resHelper.getString("contState.boundLabelText"));
        this.contState.setBoundLabelLength(100);
        this.contState.setBoundLabelUnderline(true);
        this.contLocalService.setBoundLabelText(resHelper.getString("contLocalService.boundLabelText"));
        this.contLocalService.setBoundLabelLength(100);
        this.contLocalService.setBoundLabelUnderline(true);
        this.chkIsScheduled.setText(resHelper.getString("chkIsScheduled.text"));
        // Disabled so the scheduled flag is displayed from the record but cannot be changed from
        // this form.
        this.chkIsScheduled.setEnabled(false); 
        this.kDLabel1.setText(resHelper.getString("kDLabel1.text"));
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        this.kDLabelContainer1.setBoundLabelLength(100);
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // Length caps bound typed input, for example txtNumber stops at 80 characters,
        // txtServiceURL at 200 and txtLanguage at 20. Required is set on name, number, service
        // URL, token URL, login URL, app id, the securet field, account id and user; public key,
        // tenantid and language are left optional.
        this.txtName.setMaxLength(255);
        this.txtName.setRequired(true);
        this.txtNumber.setMaxLength(80);
        this.txtNumber.setRequired(true);
        this.txtServiceURL.setMaxLength(200);
        this.txtServiceURL.setRequired(true);
        this.txtTokenUrl.setMaxLength(100);
        this.txtTokenUrl.setRequired(true);
        this.txtLoginUrl.setMaxLength(100);
        this.txtLoginUrl.setRequired(true);
        this.txtAppId.setMaxLength(200);
        this.txtAppId.setRequired(true);
        this.txtAppSecuret.setMaxLength(200);
        this.txtAppSecuret.setRequired(true);
        this.txtPublicKey.setMaxLength(255);
        this.txtTenantid.setMaxLength(100);
        this.txtAccountId.setMaxLength(100);
        this.txtAccountId.setRequired(true);
        this.txtLanguage.setMaxLength(20);
        this.txtUser.setMaxLength(100);
        this.txtUser.setRequired(true);
        // The enum class is given as a string, so the compiler does not check it; renaming
        // UserTypeEnum or ServiceStateEnum means updating these texts as well.
        this.comboUserType.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.tm.im.common.comm.UserTypeEnum").toArray());
        this.comboState.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.tm.im.common.comm.ServiceStateEnum").toArray());
        // The state combo is read-only here; its value arrives only through the state binding.
        this.comboState.setEnabled(false);
        // The lookup displays the service name, while editing and committing use its number;
        // candidates come from the F7LocalServiceQuery query.
        this.prmtLocalService.setDisplayFormat("$name$");
        this.prmtLocalService.setEditFormat("$number$");
        this.prmtLocalService.setCommitFormat("$number$");
        this.prmtLocalService.setQueryInfo("com.dornemex.eas.tm.im.common.comm.app.F7LocalServiceQuery");
        this.txtServicePlugin.setMaxLength(200);		
        // Bindings are registered only after every control exists, because each registration
        // refers to a control field created above.
        this.registerBindings();
        this.registerUIState();

    }

	/**
	 * 获取工具条，有了返回该工具条，没有时返回新建的。
	 */
    public KDToolBar[] getUIMultiToolBar() {
        // Copies the inherited toolbars into a new array; when the superclass returns null the
        // result is an empty array of length 0 instead of null, so callers can loop over it
        // without a null check.
        java.util.List list = new java.util.ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    //Component initialization
    public void initUIContentLayout() {
        // With a null layout every control needs explicit bounds. The form is 710 by 390; the left
        // column starts at x 10 and the right one at x 398, each 300 wide, while full-width rows
        // such as the service URL are 690 wide.
        this.setBounds(new Rectangle(10, 10, 710, 390));
        this.setLayout(null);
        // Name sits in the right column and number in the left, so the number is the first field
        // in reading order.
        contName.setBounds(new Rectangle(398, 10, 300, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(10, 11, 300, 19));
        this.add(contNumber, null);
        contServiceURL.setBounds(new Rectangle(10, 40, 690, 19));
        this.add(contServiceURL, null);
        contTokenUrl.setBounds(new Rectangle(10, 97, 300, 19));
        this.add(contTokenUrl, null);
        contLoginUrl.setBounds(new Rectangle(398, 97, 300, 19));
        this.add(contLoginUrl, null);
        contAppId.setBounds(new Rectangle(10, 127, 300, 19));
        this.add(contAppId, null);
        contAppSecuret.setBounds(new Rectangle(398, 127, 300, 19));
        this.add(contAppSecuret, null);
        contPublicKey.setBounds(new Rectangle(10, 157, 300, 19));
        this.add(contPublicKey, null);
        contTenantid.setBounds(new Rectangle(10, 185, 300, 19));
        this.add(contTenantid, null);
        contAccountId.setBounds(new Rectangle(398, 183, 300, 19));
        this.add(contAccountId, null);
        contLanguage.setBounds(new Rectangle(398, 157, 300, 19));
        this.add(contLanguage, null);
        contUser.setBounds(new Rectangle(398, 218, 300, 19));
        this.add(contUser, null);
        contUserType.setBounds(new Rectangle(10, 216, 300, 19));
        this.add(contUserType, null);
        contState.setBounds(new Rectangle(398, 250, 300, 19));
        this.add(contState, null);
        contLocalService.setBounds(new Rectangle(10, 247, 300, 19));
        this.add(contLocalService, null);
        // The checkbox is pinned to the right edge, ending at x 698 (645 plus 53), on the same row
        // as the description caption.
        chkIsScheduled.setBounds(new Rectangle(645, 276, 53, 19));
        this.add(chkIsScheduled, null);
        kDLabel1.setBounds(new Rectangle(10, 279, 100, 19));
        this.add(kDLabel1, null);
        kDScrollPane1.setBounds(new Rectangle(10, 302, 690, 70));
        this.add(kDScrollPane1, null);
        kDLabelContainer1.setBounds(new Rectangle(10, 68, 690, 19));
        this.add(kDLabelContainer1, null);
        // Editors are attached to their containers after the containers are placed; the
        // description area goes into the scroll pane's viewport instead of a label container.
        contName.setBoundEditor(txtName);
        contNumber.setBoundEditor(txtNumber);
        contServiceURL.setBoundEditor(txtServiceURL);
        contTokenUrl.setBoundEditor(txtTokenUrl);
        contLoginUrl.setBoundEditor(txtLoginUrl);
        contAppId.setBoundEditor(txtAppId);
        contAppSecuret.setBoundEditor(txtAppSecuret);
        contPublicKey.setBoundEditor(txtPublicKey);
        contTenantid.setBoundEditor(txtTenantid);
        contAccountId.setBoundEditor(txtAccountId);
        contLanguage.setBoundEditor(txtLanguage);
        contUser.setBoundEditor(txtUser);
        contUserType.setBoundEditor(comboUserType);
        contState.setBoundEditor(comboState);
        contLocalService.setBoundEditor(prmtLocalService);
        kDScrollPane1.getViewport().add(txtDescription, null);
        kDLabelContainer1.setBoundEditor(txtServicePlugin);

    }

	//Initialize the menu bar
    public void initUIMenuBarLayout()
    {
        // Menus appear in the menu bar in the order they are added here; items hidden in jbInit
        // are still added and simply stay invisible.
        this.menuBar.add(this.menuFile);
        this.menuBar.add(this.menuEdit);
        this.menuBar.add(this.MenuService);
        this.menuBar.add(this.menuView);
        this.menuBar.add(this.menuBiz);
        this.menuBar.add(this.menuTool);
        this.menuBar.add(this.menuHelp);
        
        //menuFile
        menuFile.add(menuItemAddNew);
        menuFile.add(kDSeparator1);
        menuFile.add(menuItemCloudFeed);
        menuFile.add(menuItemSave);
        menuFile.add(menuItemCloudScreen);
        menuFile.add(menuItemSubmit);
        menuFile.add(menuItemCloudShare);
        menuFile.add(menuSubmitOption);
        menuFile.add(kdSeparatorFWFile1);
        menuFile.add(rMenuItemSubmit);
        menuFile.add(rMenuItemSubmitAndAddNew);
        menuFile.add(rMenuItemSubmitAndPrint);
        menuFile.add(separatorFile1);
        menuFile.add(MenuItemAttachment);
        menuFile.add(kDSeparator2);
        menuFile.add(menuItemPageSetup);
        menuFile.add(menuItemPrint);
        menuFile.add(menuItemPrintPreview);
        menuFile.add(kDSeparator3);
        menuFile.add(menuItemExitCurrent);


        
        //menuSubmitOption
        menuSubmitOption.add(chkMenuItemSubmitAndAddNew);
        menuSubmitOption.add(chkMenuItemSubmitAndPrint);


        
        //menuEdit
        menuEdit.add(menuItemCopy);
        menuEdit.add(menuItemEdit);
        menuEdit.add(menuItemRemove);
        menuEdit.add(kDSeparator4);
        menuEdit.add(menuItemReset);

        //MenuService
        MenuService.add(MenuItemKnowStore);
        MenuService.add(MenuItemAnwser);
        MenuService.add(SepratorService);
        MenuService.add(MenuItemRemoteAssist);

        //menuView
        menuView.add(menuItemFirst);
        menuView.add(menuItemPre);
        menuView.add(menuItemNext);
        menuView.add(menuItemLast);

        //menuBiz
        menuBiz.add(menuItemCancelCancel);
        menuBiz.add(menuItemCancel);

        //menuTool
        menuTool.add(menuItemMsgFormat);
        menuTool.add(menuItemSendMessage);
        menuTool.add(menuItemCalculator);
        menuTool.add(menuItemToolBarCustom);

        //menuHelp
        menuHelp.add(menuItemHelp);
        menuHelp.add(kDSeparator12);
        menuHelp.add(menuItemRegPro);
        menuHelp.add(menuItemPersonalSite);
        menuHelp.add(helpseparatorDiv);
        menuHelp.add(menuitemProductval);
        menuHelp.add(kDSeparatorProduct);
        menuHelp.add(menuItemAbout);

    }

	//Initialize the toolBar
    public void initUIToolBarLayout()
    {
        // Buttons appear left to right in this order; btnCloud, btnXunTong, btnReset,
        // kDSeparatorCloud and btnPageSetup are added but were hidden in jbInit.
        this.toolBar.add(btnAddNew);
        this.toolBar.add(btnCloud);
        this.toolBar.add(btnEdit);
        this.toolBar.add(btnXunTong);
        this.toolBar.add(btnReset);
        this.toolBar.add(kDSeparatorCloud);
        this.toolBar.add(btnSave);
        this.toolBar.add(btnSubmit);
        this.toolBar.add(btnCopy);
        this.toolBar.add(btnRemove);
        this.toolBar.add(btnCancelCancel);
        this.toolBar.add(btnCancel);
        this.toolBar.add(btnAttachment);
        this.toolBar.add(separatorFW1);
        this.toolBar.add(btnPageSetup);
        this.toolBar.add(btnPrint);
        this.toolBar.add(btnPrintPreview);
        this.toolBar.add(separatorFW2);
        this.toolBar.add(btnFirst);
        this.toolBar.add(btnPre);
        this.toolBar.add(btnNext);
        this.toolBar.add(btnLast);
        this.toolBar.add(separatorFW3);


    }

	/**
	 * 初始化DataBinding
	 */		
    private void registerBindings(){
        // Each registration links a RemoteServiceInfo property name to a control property, and
        // loadFields and storeFields work through these pairs. For example, number maps to
        // txtNumber's text and userType to comboUserType's selectedItem typed as UserTypeEnum. The
        // names must match those in registerValidator and getSelectors.
        dataBinder.registerBinding("isScheduled", boolean.class, this.chkIsScheduled, "selected");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("serviceURL", String.class, this.txtServiceURL, "text");
        dataBinder.registerBinding("tokenUrl", String.class, this.txtTokenUrl, "text");
        dataBinder.registerBinding("loginUrl", String.class, this.txtLoginUrl, "text");
        dataBinder.registerBinding("appId", String.class, this.txtAppId, "text");
        dataBinder.registerBinding("appSecuret", String.class, this.txtAppSecuret, "text");
        dataBinder.registerBinding("publicKey", String.class, this.txtPublicKey, "text");
        dataBinder.registerBinding("tenantid", String.class, this.txtTenantid, "text");
        dataBinder.registerBinding("accountId", String.class, this.txtAccountId, "text");
        dataBinder.registerBinding("language", String.class, this.txtLanguage, "text");
        dataBinder.registerBinding("user", String.class, this.txtUser, "text");
        dataBinder.registerBinding("userType", com.dornemex.eas.tm.im.common.comm.UserTypeEnum.class, this.comboUserType, "selectedItem");
        dataBinder.registerBinding("state", com.dornemex.eas.tm.im.common.comm.ServiceStateEnum.class, this.comboState, "selectedItem");
        // The lookup's data value is handled as a LocalServiceInfo, whose fields come from the
        // localService selectors built in getSelectors.
        dataBinder.registerBinding("localService", com.dornemex.eas.tm.im.common.comm.LocalServiceInfo.class, this.prmtLocalService, "data");
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("servicePlugin", String.class, this.txtServicePlugin, "text");		
    }
	//Regiester UI State
    private void registerUIState(){    	
    }
	public String getUIHandlerClassName() {
	    // Handler class name that prepareInit places into the request context it attaches.
	    return "com.dornemex.eas.tm.im.common.comm.app.RemoteServiceEditUIHandler";
	}


    /**
     * 为了在初始化页面前准备好所有数据
     */
    public IUIActionPostman prepareInit() {
        // Takes the inherited postman and, when one exists, gives it a fresh RequestContext naming
        // the handler class from getUIHandlerClassName; a null postman is returned unchanged
        // without a context.
        IUIActionPostman clientHanlder = super.prepareInit();
		if (clientHanlder != null) {
			RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
	        clientHanlder.setRequestContext(request);
        }
        return clientHanlder;		
    }

	public boolean isPrepareInit() {
	    return false;
	}
    protected void initUIP() {
        super.initUIP();
    }
/**
 * output setDataObject method
 */
public void setDataObject(IObjectValue dataObject) {
    // The superclass receives the object first, then editData holds the same object cast to
    // RemoteServiceInfo; any other IObjectValue type fails the cast with ClassCastException after
    // the superclass has already received it.
    IObjectValue ov = dataObject;
    super.setDataObject(ov);
    editData = (RemoteServiceInfo)ov;
}
/**
 * output loadFields method
 */
public void loadFields() {
        // Copies values from the bound record into the controls, using the pairs registered in
        // registerBindings.
        dataBinder.loadFields();
}
/**
 * output storeFields method
 */
public void storeFields(){
        // The reverse of loadFields: writes control values back into the bound record, so
        // on-screen edits reach the record only after this runs.
        dataBinder.storeFields();
}
	/**
	 * 注册保存时校验的绑定属性
	 */
    protected void registerValidator() {
        // Installs the custom validator first, then registers each bound property for the Save
        // action; the list mirrors registerBindings, so a new binding needs a matching entry here
        // as well.
        getValidateHelper().setCustomValidator(this.getValidator());
        getValidateHelper().registerBindProperty("isScheduled", "Save");
        getValidateHelper().registerBindProperty("name", "Save");
        getValidateHelper().registerBindProperty("number", "Save");
        getValidateHelper().registerBindProperty("serviceURL", "Save");
        getValidateHelper().registerBindProperty("tokenUrl", "Save");
        getValidateHelper().registerBindProperty("loginUrl", "Save");
        getValidateHelper().registerBindProperty("appId", "Save");
        getValidateHelper().registerBindProperty("appSecuret", "Save");
        getValidateHelper().registerBindProperty("publicKey", "Save");
        getValidateHelper().registerBindProperty("tenantid", "Save");
        getValidateHelper().registerBindProperty("accountId", "Save");
        getValidateHelper().registerBindProperty("language", "Save");
        getValidateHelper().registerBindProperty("user", "Save");
        getValidateHelper().registerBindProperty("userType", "Save");
        getValidateHelper().registerBindProperty("state", "Save");
        getValidateHelper().registerBindProperty("localService", "Save");
        getValidateHelper().registerBindProperty("description", "Save");
        getValidateHelper().registerBindProperty("servicePlugin", "Save");
    }
    /**
     * 更改状态
     * @param oprtType
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
        if ("ADDNEW".equals(oprtState))
        {
        	
        }
        else if("EDIT".equals(oprtState))
        {
            
        }
        else if("VIEW".equals(oprtState))
        {
            
        }
    }
    /**
     * Builds the list of RemoteServiceInfo properties to fetch; it repeats the bound property
     * names, with the linked local service either selected whole or reduced to three fields.
     */
    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        
        // The selector.all system property decides how much of localService is selected; when
        // StringUtils.isEmpty treats the value as empty, it falls back to "true".
        String selectorAll = System.getProperty("selector.all");
        if(StringUtils.isEmpty(selectorAll))
        {
            selectorAll = "true";
        }
               
        sic.add(new SelectorItemInfo("isScheduled"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("serviceURL"));
        sic.add(new SelectorItemInfo("tokenUrl"));
        sic.add(new SelectorItemInfo("loginUrl"));
        sic.add(new SelectorItemInfo("appId"));
        sic.add(new SelectorItemInfo("appSecuret"));
        sic.add(new SelectorItemInfo("publicKey"));
        sic.add(new SelectorItemInfo("tenantid"));
        sic.add(new SelectorItemInfo("accountId"));
        sic.add(new SelectorItemInfo("language"));
        sic.add(new SelectorItemInfo("user"));
        sic.add(new SelectorItemInfo("userType"));
        sic.add(new SelectorItemInfo("state"));
        // Compared ignoring case: "TRUE" or the default selects localService.*, giving 18 items in
        // all, while any other value such as "false" selects only id, number and name, giving 20
        // items. Those three cover what the lookup box displays, edits and commits.
        if(selectorAll.equalsIgnoreCase("true"))
        {
            sic.add(new SelectorItemInfo("localService.*"));
        }else{
        	sic.add(new SelectorItemInfo("localService.id"));
        	sic.add(new SelectorItemInfo("localService.number"));
        	sic.add(new SelectorItemInfo("localService.name"));
		}
        sic.add(new SelectorItemInfo("description"));
        sic.add(new SelectorItemInfo("servicePlugin"));
        return sic;
    }        
    /**
     *获取当前界面文件的路径
     */
    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this form's metadata by its client package and the name RemoteServiceEditUI,
        // which lacks the Abstract prefix of this class.
        return new MetaDataPK("com.dornemex.eas.tm.im.common.comm.client", "RemoteServiceEditUI");
    }


}
