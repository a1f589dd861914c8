/*
 * Builds the Swing edit form for an invoice parameter configuration record. The constructor's
 * jbInit creates, labels and configures every control, then binds each one to a property of
 * InvoiceParamConfigInfo. The initUI layout methods place the controls in a 572 by 230 window, the
 * menus and the toolbar. Values move between record and controls only through dataBinder in
 * loadFields and storeFields, and setDataObject keeps a typed editData reference. getSelectors
 * lists the same properties, with a smaller company set when selector.all is not true. A single
 * helper action, reached from a toolbar button and a menu item, puts the organisation key into the
 * UI context and dispatches to actionHelper_actionPerformed.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public abstract class AbstractInvoiceParamConfigEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractInvoiceParamConfigEditUI.class);
    /**
     * Each KDLabelContainer pairs a localized label with one editor attached in
     * initUIContentLayout: contNumber holds txtNumber, contCompany prmtCompany, contStatus
     * comboStatus, contBizBillType comboBizBillType, contSpecsCarryType comboSpecsCarryType,
     * kDLabelContainer1 cbOverLimitAmtSplitType, measureUnitContainer prmtMeasureUnit,
     * kDLabelContainer2 cbMeasureUnitCarryType, kDLabelContainer3 spQuantitySplitPrecision, and
     * contRemark the scroll pane that wraps textAreaRemark.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contNumber;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contCompany;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contStatus;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contBizBillType;
    /**
     * A KDPanel used as a titled group with an etched border. It holds chkIsReverseCal and five
     * label containers, whose coordinates are relative to this panel rather than to the form.
     */
    protected com.dornemex.bos.ctrl.swing.KDPanel kDLayout;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contRemark;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtNumber;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtCompany;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboStatus;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboBizBillType;
    protected com.dornemex.bos.ctrl.swing.KDCheckBox chkIsReverseCal;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contSpecsCarryType;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer measureUnitContainer;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer2;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer3;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboSpecsCarryType;
    protected com.dornemex.bos.ctrl.swing.KDComboBox cbOverLimitAmtSplitType;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtMeasureUnit;
    protected com.dornemex.bos.ctrl.swing.KDComboBox cbMeasureUnitCarryType;
    protected com.dornemex.bos.ctrl.swing.KDSpinner spQuantitySplitPrecision;
    protected com.dornemex.bos.ctrl.swing.KDScrollPane kDScrollPane1;
    protected com.dornemex.bos.ctrl.swing.KDTextArea textAreaRemark;
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnHelper;
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemHelper;
    /**
     * Typed reference to the object given to setDataObject. It is null until that call, and it is
     * the same reference that is handed to the superclass.
     */
    protected InvoiceParamConfigInfo editData = null;
    /**
     * Created in jbInit and shared by btnHelper and menuItemHelper, each of which wraps it in its
     * own proxy.
     */
    protected ActionHelper actionHelper = null;
    /**
     * output class constructor
     */
    public AbstractInvoiceParamConfigEditUI() throws Exception
    {
        super();
        // The default object name is the name of the editData field declared above.
        this.defaultObjectName = "editData";
        // Order matters here: jbInit creates the controls, bindings and helper action, and only
        // then does initUIP, which just defers to the superclass, run.
        jbInit();
        initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The resource helper has to exist before anything else here, because setUITitle, every
        // label text below and the ActionHelper constructor all read their strings from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractInvoiceParamConfigEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //actionHelper
        this.actionHelper = new ActionHelper(this);
        // Registered under the key actionHelper. PermissionService is attached on the next line,
        // before the button and the menu item take proxies of this action further down.
        this.getActionManager().registerAction("actionHelper", actionHelper);
        this.actionHelper.addService(new com.dornemex.eas.framework.client.service.PermissionService());
        // Every control is constructed first and only then named and configured, so none of the
        // setters below meets a null field. Each setName value repeats its field name.
        this.contNumber = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contCompany = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contStatus = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.contBizBillType = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLayout = new com.dornemex.bos.ctrl.swing.KDPanel();
        this.contRemark = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.txtNumber = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.prmtCompany = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.comboStatus = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.comboBizBillType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.chkIsReverseCal = new com.dornemex.bos.ctrl.swing.KDCheckBox();
        this.contSpecsCarryType = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer1 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.measureUnitContainer = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer2 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer3 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.comboSpecsCarryType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.cbOverLimitAmtSplitType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.prmtMeasureUnit = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.cbMeasureUnitCarryType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.spQuantitySplitPrecision = new com.dornemex.bos.ctrl.swing.KDSpinner();
        this.kDScrollPane1 = new com.dornemex.bos.ctrl.swing.KDScrollPane();
        this.textAreaRemark = new com.dornemex.bos.ctrl.swing.KDTextArea();
        this.btnHelper = new com.dornemex.bos.ctrl.swing.KDWorkButton();
        this.menuItemHelper = new com.dornemex.bos.ctrl.swing.KDMenuItem();
        this.contNumber.setName("contNumber");
        this.contCompany.setName("contCompany");
        this.contStatus.setName("contStatus");
        this.contBizBillType.setName("contBizBillType");
        this.kDLayout.setName("kDLayout");
        this.contRemark.setName("contRemark");
        this.txtNumber.setName("txtNumber");
        this.prmtCompany.setName("prmtCompany");
        this.comboStatus.setName("comboStatus");
        this.comboBizBillType.setName("comboBizBillType");
        this.chkIsReverseCal.setName("chkIsReverseCal");
        this.contSpecsCarryType.setName("contSpecsCarryType");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.measureUnitContainer.setName("measureUnitContainer");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.comboSpecsCarryType.setName("comboSpecsCarryType");
        this.cbOverLimitAmtSplitType.setName("cbOverLimitAmtSplitType");
        this.prmtMeasureUnit.setName("prmtMeasureUnit");
        this.cbMeasureUnitCarryType.setName("cbMeasureUnitCarryType");
        this.spQuantitySplitPrecision.setName("spQuantitySplitPrecision");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.textAreaRemark.setName("textAreaRemark");
        this.btnHelper.setName("btnHelper");
        this.menuItemHelper.setName("menuItemHelper");
        // CoreUI		
        this.setPreferredSize(new Dimension(572,230));		
        // The lines from here hide, and in some cases also disable, inherited controls for page
        // setup, cloud sharing, save, printing, attachments, submit options, the tool menu and
        // reset. initUIMenuBarLayout and initUIToolBarLayout still add them, so making one visible
        // again shows it in its usual position.
        this.btnPageSetup.setVisible(false);		
        this.btnCloud.setVisible(false);		
        this.btnXunTong.setVisible(false);		
        this.kDSeparatorCloud.setVisible(false);		
        this.menuItemPageSetup.setVisible(false);		
        this.menuItemCloudFeed.setVisible(false);		
        this.menuItemCloudScreen.setEnabled(false);		
        this.menuItemCloudScreen.setVisible(false);		
        this.menuItemCloudShare.setVisible(false);		
        this.kdSeparatorFWFile1.setVisible(false);		
        this.menuTool.setVisible(false);		
        this.btnSave.setVisible(false);		
        this.btnPrint.setVisible(false);		
        this.btnPrintPreview.setVisible(false);		
        this.kDSeparator2.setVisible(false);		
        this.menuItemPrint.setVisible(false);		
        this.menuItemPrintPreview.setVisible(false);		
        this.kDSeparator4.setVisible(false);		
        this.kDSeparator4.setEnabled(false);		
        this.btnAttachment.setVisible(false);		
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
        // contNumber		
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));		
        // Label width is 100 pixels for the four top fields, the remark and measureUnitContainer.
        // It is 120 for the other grouped containers and 150 for kDLabelContainer3.
        this.contNumber.setBoundLabelLength(100);		
        this.contNumber.setBoundLabelUnderline(true);
        // contCompany		
        this.contCompany.setBoundLabelText(resHelper.getString("contCompany.boundLabelText"));		
        this.contCompany.setBoundLabelLength(100);		
        this.contCompany.setBoundLabelUnderline(true);
        // contStatus		
        this.contStatus.setBoundLabelText(resHelper.getString("contStatus.boundLabelText"));		
        this.contStatus.setBoundLabelLength(100);		
        this.contStatus.setBoundLabelUnderline(true);		
        // Both the status container and comboStatus are disabled, so the status is shown but not
        // edited here. It is still bound and registered for Save validation.
        this.contStatus.setEnabled(false);		
        this.contStatus.setVerifyInputWhenFocusTarget(false);
        // contBizBillType		
        this.contBizBillType.setBoundLabelText(resHelper.getString("contBizBillType.boundLabelText"));		
        this.contBizBillType.setBoundLabelLength(100);		
        this.contBizBillType.setBoundLabelUnderline(true);
        // kDLayout		
        this.kDLayout.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255,255,255),new Color(148,145,140)), resHelper.getString("kDLayout.border.title")));
        // contRemark		
        this.contRemark.setBoundLabelText(resHelper.getString("contRemark.boundLabelText"));		
        this.contRemark.setBoundLabelLength(100);		
        this.contRemark.setBoundLabelUnderline(true);
        // txtNumber		
        this.txtNumber.setMaxLength(80);		
        this.txtNumber.setRequired(true);
        // prmtCompany		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        this.prmtCompany.setRequired(true);		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setDisplayFormat("$name$");		
        this.prmtCompany.setCommitFormat("$number$");
        // comboStatus		
        this.comboStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.basedata.ParamConfigStatusEnum").toArray());		
        this.comboStatus.setEnabled(false);
        // comboBizBillType		
        this.comboBizBillType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.basedata.ParamConfigBizBillTypeEnum").toArray());
        // chkIsReverseCal		
        this.chkIsReverseCal.setText(resHelper.getString("chkIsReverseCal.text"));
        // contSpecsCarryType		
        this.contSpecsCarryType.setBoundLabelText(resHelper.getString("contSpecsCarryType.boundLabelText"));		
        this.contSpecsCarryType.setBoundLabelLength(120);		
        this.contSpecsCarryType.setBoundLabelUnderline(true);
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        this.kDLabelContainer1.setBoundLabelLength(120);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // measureUnitContainer		
        this.measureUnitContainer.setBoundLabelText(resHelper.getString("measureUnitContainer.boundLabelText"));		
        this.measureUnitContainer.setBoundLabelLength(100);		
        this.measureUnitContainer.setBoundLabelUnderline(true);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(120);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(150);		
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        // comboSpecsCarryType		
        this.comboSpecsCarryType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.basedata.SpecsCarryTypeEnum").toArray());
        // cbOverLimitAmtSplitType		
        this.cbOverLimitAmtSplitType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.basedata.OverLimitAmtSplitTypeEnum").toArray());
        // prmtMeasureUnit		
        this.prmtMeasureUnit.setDisplayFormat("$name$");		
        // Display, edit and commit formats all use the name here. This matches registerBindings,
        // which binds this box's data to the String property measureUnitName.
        this.prmtMeasureUnit.setEditFormat("$name$");		
        this.prmtMeasureUnit.setCommitFormat("$name$");
        // cbMeasureUnitCarryType		
        this.cbMeasureUnitCarryType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.basedata.MeasureUnitCarryTypeEnum").toArray());
        // kDScrollPane1		
        this.kDScrollPane1.setAutoscrolls(true);
        // btnHelper
        this.btnHelper.setAction((IItemAction)ActionProxyFactory.getProxy(actionHelper, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.btnHelper.setText(resHelper.getString("btnHelper.text"));		
        this.btnHelper.setIcon(EASResource.getIcon("imgTbtn_help"));
        // menuItemHelper
        this.menuItemHelper.setAction((IItemAction)ActionProxyFactory.getProxy(actionHelper, new Class[] { IItemAction.class }, this.getServiceContext()));		
        this.menuItemHelper.setText(resHelper.getString("menuItemHelper.text"));		
        this.menuItemHelper.setIcon(EASResource.getIcon("imgTbtn_help"));
        // Bindings come last because registerBindings hands the control fields to dataBinder, and
        // each control must already be constructed by then.
        this.registerBindings();
        this.registerUIState();
    }

	/**
	 * Copies the superclass toolbars into a fresh array and adds none of its own. When the
	 * superclass returns null, the result is an empty array of length zero rather than null.
	 */
	public com.dornemex.bos.ctrl.swing.KDToolBar[] getUIMultiToolBar(){
		java.util.List tbs = new java.util.ArrayList();
		com.dornemex.bos.ctrl.swing.KDToolBar[] defaults = super.getUIMultiToolBar();
		if (defaults != null) {
			tbs.addAll(java.util.Arrays.asList(defaults));
		}
		return (com.dornemex.bos.ctrl.swing.KDToolBar[])tbs.toArray(new com.dornemex.bos.ctrl.swing.KDToolBar[tbs.size()]);
	}


    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout()
    {
        // The form sits at offset 10,10 with size 572 by 230, and the same rectangle is kept as
        // the OriginalBounds client property. Each child below gets its rectangle twice, once
        // through setBounds and once through KDLayout.Constraints, so both must be edited together
        // when a control moves.
        this.setBounds(new Rectangle(10, 10, 572, 230));
        this.setLayout(new KDLayout());
        this.putClientProperty("OriginalBounds", new Rectangle(10, 10, 572, 230));
        // Top area: two columns at x 6 and x 296 and rows at y 8 and y 32, each cell 270 by 19.
        // The grouped panel spans y 54 to 161 (54 plus 107), and the remark box spans y 164 to
        // 223, inside the 230-pixel height.
        contNumber.setBounds(new Rectangle(6, 8, 270, 19));
        this.add(contNumber, new KDLayout.Constraints(6, 8, 270, 19, 261));
        contCompany.setBounds(new Rectangle(296, 8, 270, 19));
        this.add(contCompany, new KDLayout.Constraints(296, 8, 270, 19, 137));
        contStatus.setBounds(new Rectangle(296, 32, 270, 19));
        this.add(contStatus, new KDLayout.Constraints(296, 32, 270, 19, 137));
        contBizBillType.setBounds(new Rectangle(6, 32, 270, 19));
        this.add(contBizBillType, new KDLayout.Constraints(6, 32, 270, 19, 261));
        kDLayout.setBounds(new Rectangle(1, 54, 572, 107));
        this.add(kDLayout, new KDLayout.Constraints(1, 54, 572, 107, 13));
        contRemark.setBounds(new Rectangle(8, 164, 560, 59));
        this.add(contRemark, new KDLayout.Constraints(8, 164, 560, 59, 15));
        //contNumber
        contNumber.setBoundEditor(txtNumber);
        //contCompany
        contCompany.setBoundEditor(prmtCompany);
        //contStatus
        contStatus.setBoundEditor(comboStatus);
        //contBizBillType
        contBizBillType.setBoundEditor(comboBizBillType);
        //kDLayout
        kDLayout.setLayout(new KDLayout());
        // Child positions inside kDLayout are relative to the panel: the left column sits near x
        // 14, the right near x 296, on rows at y 18, 43 and 70. This line also places
        // chkIsReverseCal, whose statement shares the line with the client property call.
        kDLayout.putClientProperty("OriginalBounds", new Rectangle(1, 54, 572, 107));        chkIsReverseCal.setBounds(new Rectangle(295, 18, 140, 19));
        kDLayout.add(chkIsReverseCal, new KDLayout.Constraints(295, 18, 140, 19, 139));
        contSpecsCarryType.setBounds(new Rectangle(14, 18, 262, 19));
        kDLayout.add(contSpecsCarryType, new KDLayout.Constraints(14, 18, 262, 19, 263));
        kDLabelContainer1.setBounds(new Rectangle(13, 70, 260, 19));
        kDLayout.add(kDLabelContainer1, new KDLayout.Constraints(13, 70, 260, 19, 263));
        measureUnitContainer.setBounds(new Rectangle(297, 43, 262, 19));
        kDLayout.add(measureUnitContainer, new KDLayout.Constraints(297, 43, 262, 19, 139));
        kDLabelContainer2.setBounds(new Rectangle(14, 43, 260, 19));
        kDLayout.add(kDLabelContainer2, new KDLayout.Constraints(14, 43, 260, 19, 263));
        kDLabelContainer3.setBounds(new Rectangle(296, 70, 262, 19));
        kDLayout.add(kDLabelContainer3, new KDLayout.Constraints(296, 70, 262, 19, 0));
        //contSpecsCarryType
        contSpecsCarryType.setBoundEditor(comboSpecsCarryType);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(cbOverLimitAmtSplitType);
        //measureUnitContainer
        measureUnitContainer.setBoundEditor(prmtMeasureUnit);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(cbMeasureUnitCarryType);
        //kDLabelContainer3
        kDLabelContainer3.setBoundEditor(spQuantitySplitPrecision);
        //contRemark
        contRemark.setBoundEditor(kDScrollPane1);
        //kDScrollPane1
        kDScrollPane1.getViewport().add(textAreaRemark, null);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {
        // Menus are added in display order. menuTool is added even though jbInit hides it, and
        // menuItemHelper goes under menuBiz after the two cancel items.
        this.menuBar.add(menuFile);
        this.menuBar.add(menuEdit);
        this.menuBar.add(MenuService);
        this.menuBar.add(menuView);
        this.menuBar.add(menuBiz);
        this.menuBar.add(menuTool);
        this.menuBar.add(menuHelp);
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
        menuBiz.add(menuItemHelper);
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

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {
        // Buttons appear in insertion order, with btnHelper last. Buttons hidden in jbInit, such
        // as btnSave, btnPrint and btnReset, are still added, so making one visible shows it at
        // this position.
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
        this.toolBar.add(btnCancelCancel);
        this.toolBar.add(btnCancel);
        this.toolBar.add(btnHelper);

    }

    /**
     * output registerBindings method
     */
    private void registerBindings()
    {
        // Each binding ties an InvoiceParamConfigInfo property to one control property. Text
        // fields and the text area use text, prompt boxes use data, combos use selectedItem, the
        // check box uses selected and the spinner uses value. These eleven property names are
        // repeated in registerValidator and getSelectors, so a new field needs an entry in all
        // three.
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, this.prmtCompany, "data");
        dataBinder.registerBinding("status", com.dornemex.eas.tm.im.basedata.ParamConfigStatusEnum.class, this.comboStatus, "selectedItem");
        dataBinder.registerBinding("bizBillType", com.dornemex.eas.tm.im.basedata.ParamConfigBizBillTypeEnum.class, this.comboBizBillType, "selectedItem");
        dataBinder.registerBinding("isReverseCal", boolean.class, this.chkIsReverseCal, "selected");
        dataBinder.registerBinding("specsCarryType", com.dornemex.eas.tm.im.basedata.SpecsCarryTypeEnum.class, this.comboSpecsCarryType, "selectedItem");
        dataBinder.registerBinding("overLimitAmtSplitType", com.dornemex.eas.tm.im.basedata.OverLimitAmtSplitTypeEnum.class, this.cbOverLimitAmtSplitType, "selectedItem");
        dataBinder.registerBinding("measureUnitName", String.class, this.prmtMeasureUnit, "data");
        dataBinder.registerBinding("measureUnitCarryType", com.dornemex.eas.tm.im.basedata.MeasureUnitCarryTypeEnum.class, this.cbMeasureUnitCarryType, "selectedItem");
        dataBinder.registerBinding("quantitySplitPrecision", int.class, this.spQuantitySplitPrecision, "value");
        dataBinder.registerBinding("remark", String.class, this.textAreaRemark, "text");		
    }

    /**
     * output registerUIState method
     */
    private void registerUIState()
    {
    }

    /**
     * output getUIHandlerClassName method
     */
    public String getUIHandlerClassName()
    {
        // prepareInit and prepareActionHelper both put this handler class name into their
        // RequestContext.
        return "com.dornemex.eas.tm.im.basedata.app.InvoiceParamConfigEditUIHandler";
    }

    /**
     * output prepareInit method
     */
    public IUIActionPostman prepareInit()
    {
        // A request context is attached only when the superclass returns a postman. A null result
        // is passed back unchanged.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext rqContext = new RequestContext();
            rqContext.setClassName(this.getUIHandlerClassName());
            clientHanlder.setRequestContext(rqContext);
        }
        return clientHanlder;

    }

    /**
     * output isPrepareInit method
     */
    public boolean isPrepareInit()
    {
    	return false;
    }

    /**
     * output initUIP method
     */
    protected void initUIP() 
    {  
        // This only defers to the superclass, and it runs from the constructor after jbInit.
        super.initUIP();
    }




    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        // The superclass receives the object before the cast. A value that is not an
        // InvoiceParamConfigInfo throws ClassCastException only after super.setDataObject has
        // already taken it. A null argument passes the cast and leaves editData null.
        super.setDataObject(ov);
        this.editData = (InvoiceParamConfigInfo)ov;
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        // Delegates entirely to dataBinder, so only the eleven properties registered in
        // registerBindings take part.
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
        // Delegates to dataBinder, as the counterpart of loadFields.
        dataBinder.storeFields();
    }

    /**
     * output registerValidator method
     */
    protected void registerValidator()
    {
    	// The custom validator is installed first. Then each of the eleven bound properties is
    	// registered under the Save key, in the same order as registerBindings.
    	getValidateHelper().setCustomValidator( getValidator() );
		getValidateHelper().registerBindProperty("number", "Save");
		getValidateHelper().registerBindProperty("company", "Save");
		getValidateHelper().registerBindProperty("status", "Save");
		getValidateHelper().registerBindProperty("bizBillType", "Save");
		getValidateHelper().registerBindProperty("isReverseCal", "Save");
		getValidateHelper().registerBindProperty("specsCarryType", "Save");
		getValidateHelper().registerBindProperty("overLimitAmtSplitType", "Save");
		getValidateHelper().registerBindProperty("measureUnitName", "Save");
		getValidateHelper().registerBindProperty("measureUnitCarryType", "Save");
		getValidateHelper().registerBindProperty("quantitySplitPrecision", "Save");
		getValidateHelper().registerBindProperty("remark", "Save");
    }

    /**
     * 初始化单据状态下的界面状态
     * @param oprtType
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
        // Comparing from the string literals makes a null oprtState match none of ADDNEW, EDIT or
        // VIEW instead of throwing. The test reads the oprtState field, not the oprtType argument,
        // after the superclass call.
        if ("ADDNEW".equals(this.oprtState) || "EDIT".equals(this.oprtState) || "VIEW".equals(this.oprtState))
        {
        }
    }

    /**
     * output getSelectors method
     */
    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
		// The selector.all system property decides how much of the company is fetched. When
		// StringUtils.isEmpty reports it empty, it defaults to true, and the later comparison
		// ignores case, so TRUE behaves like true.
		String selectorAll = System.getProperty("selector.all");
		if(StringUtils.isEmpty(selectorAll)){
			selectorAll = "true";
		}
        sic.add(new SelectorItemInfo("number"));
		// With true, the whole company reference is selected through company.*. Any other value,
		// such as false, selects only company.id, company.number and company.name. A false setting
		// therefore yields 13 selector items in total, against 11 otherwise.
		if(selectorAll.equalsIgnoreCase("true"))
		{
			sic.add(new SelectorItemInfo("company.*"));
		}
		else{
        	sic.add(new SelectorItemInfo("company.id"));
        	sic.add(new SelectorItemInfo("company.number"));
        	sic.add(new SelectorItemInfo("company.name"));
		}
        sic.add(new SelectorItemInfo("status"));
        sic.add(new SelectorItemInfo("bizBillType"));
        sic.add(new SelectorItemInfo("isReverseCal"));
        sic.add(new SelectorItemInfo("specsCarryType"));
        sic.add(new SelectorItemInfo("overLimitAmtSplitType"));
        sic.add(new SelectorItemInfo("measureUnitName"));
        sic.add(new SelectorItemInfo("measureUnitCarryType"));
        sic.add(new SelectorItemInfo("quantitySplitPrecision"));
        sic.add(new SelectorItemInfo("remark"));
        return sic;
    }


    /**
     * An inner, non-static action class, so it reads the enclosing form's resHelper. Its name and
     * its short and long descriptions come from resource keys prefixed with ActionHelper.
     */
    protected class ActionHelper extends ItemAction {
        public ActionHelper(){
            this(null);
        }

        public ActionHelper(IUIObject uiObject){
            super(uiObject);
			String tempStr = null;
			tempStr = resHelper.getString("ActionHelper.SHORT_DESCRIPTION");
            this.putValue(ItemAction.SHORT_DESCRIPTION, tempStr);
			tempStr = resHelper.getString("ActionHelper.LONG_DESCRIPTION");
            this.putValue(ItemAction.LONG_DESCRIPTION, tempStr);
            tempStr = resHelper.getString("ActionHelper.NAME");
            this.putValue(ItemAction.NAME, tempStr);
        }

        public void actionPerformed(ActionEvent e) {
        	// The organisation key from getOrgPK is stored under ORG.PK in the UI context before
        	// innerActionPerformed runs, so it is already there during dispatch. The call names
        	// the enclosing form and the target method as strings.
        	getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractInvoiceParamConfigEditUI.this, "ActionHelper", "actionHelper_actionPerformed", e);
        }
    }

    /**
     * Empty here. ActionHelper.actionPerformed names this method by the string
     * actionHelper_actionPerformed, so keep the two in step if it is renamed.
     */
    public void actionHelper_actionPerformed(ActionEvent e) throws Exception
    {
    }
    public RequestContext prepareActionHelper(IItemAction itemAction) throws Exception {
    	// Builds a fresh RequestContext that carries the handler class name from
    	// getUIHandlerClassName, the same name prepareInit uses.
    	RequestContext rqContext = new RequestContext();
        if (rqContext != null) {
        	rqContext.setClassName(this.getUIHandlerClassName());
        }
        
    	return rqContext;
    }
    public boolean isPrepareActionHelper() {
    	return false;
    }

    /**
     * output getMetaDataPK method
     */
    public IMetaDataPK getMetaDataPK()
    {
        // The metadata key pairs this package with the UI name InvoiceParamConfigEditUI, without
        // the Abstract prefix of this class.
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "InvoiceParamConfigEditUI");
    }

}
