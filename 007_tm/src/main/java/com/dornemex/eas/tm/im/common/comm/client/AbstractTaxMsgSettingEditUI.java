/*
 * Builds the Swing edit form for a TaxMsgSettingInfo record: message type, sub-system,
 * implementing class, send and request modes, timeouts, logging and debug flags, plus a remote
 * service and send and result templates. The constructor runs jbInit, which creates and names the
 * form's controls, reads their label texts from a resource bundle keyed by this class's name,
 * fills the enum combos and registers data bindings. initUIContentLayout places those same
 * controls at fixed pixel positions. Values move between editData and the controls through
 * dataBinder under the property names in registerBindings; registerValidator and getSelectors
 * repeat those names, so the three lists must change together.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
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
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerInfo;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;
import com.dornemex.eas.tm.im.common.comm.RequestModeEnum;
import com.dornemex.eas.tm.im.common.comm.SendModeEnum;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Abstract base for the concrete edit UI: it owns the controls, their bindings, layout, menus and
 * selectors, and leaves the rest of the behaviour to subclasses.
 */
public abstract class AbstractTaxMsgSettingEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxMsgSettingEditUI.class);
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contDescription;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contMsgType;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contInterfacePath;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contInterfaceImpClass;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contSubSystem;
    protected com.dornemex.bos.ctrl.swing.KDCheckBox chkIsWriterLog;
    protected com.dornemex.bos.ctrl.swing.KDCheckBox chkIsRecordLog;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer contSendCount;
    protected com.dornemex.bos.ctrl.swing.KDCheckBox chkIsManualSend;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer2;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer3;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer7;
    protected com.dornemex.bos.ctrl.swing.KDCheckBox cbxIsDebug;
    protected com.dornemex.bos.ctrl.swing.KDTabbedPane kDTabbedPane1;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer4;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer5;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer6;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer8;
    protected com.dornemex.bos.ctrl.swing.KDScrollPane kDScrollPane2;
    protected com.dornemex.bos.ctrl.swing.KDTextArea txtDescription;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboMsgType;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtInterfacePath;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtInterfaceImpClass;
    protected com.dornemex.bos.ctrl.swing.KDComboBox comboSubSystem;
    protected com.dornemex.bos.ctrl.swing.KDFormattedTextField txtSendCount;
    protected com.dornemex.bos.ctrl.swing.KDComboBox cbSendMode;
    protected com.dornemex.bos.ctrl.swing.KDFormattedTextField txtConnectionTimeout;
    protected com.dornemex.bos.ctrl.swing.KDFormattedTextField txtSoTimeout;
    protected com.dornemex.bos.ctrl.swing.KDScrollPane kDScrollPane1;
    protected com.dornemex.bos.ctrl.swing.KDTextArea txtDebugResult;
    protected com.dornemex.bos.ctrl.swing.KDComboBox cbxRequestMode;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtRemoteService;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtSendTemplate;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtResultTemplate;
    protected com.dornemex.bos.ctrl.swing.KDTextField txtInterfaceCode;
    /**
     * Typed reference to the record on screen, assigned in setDataObject; it stays null until a
     * data object has been set.
     */
    protected TaxMsgSettingInfo editData = null;

    public AbstractTaxMsgSettingEditUI() throws Exception
    {
        super();
        // Names the editData field as this form's data object; it is set before jbInit runs.
        this.defaultObjectName = "editData";
        // jbInit must come first, because initUIP and the layout methods work on the controls it
        // creates, and those fields are null until it has run.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception {
        // Every getString key below is looked up in the bundle named after this class, so a
        // control's label changes by editing that bundle, not this code.
        this.resHelper = new ResourceBundleHelper(AbstractTaxMsgSettingEditUI.class.getName());
        setUITitle(this.resHelper.getString("this.title"));

        // Each control is created here, so it exists before the bindings at the end of this method
        // and the layout in initUIContentLayout refer to it.
        this.contDescription = new KDLabelContainer();
        this.contMsgType = new KDLabelContainer();
        this.contInterfacePath = new KDLabelContainer();
        this.contInterfaceImpClass = new KDLabelContainer();
        this.contSubSystem = new KDLabelContainer();
        this.chkIsWriterLog = new KDCheckBox();
        this.chkIsRecordLog = new KDCheckBox();
        this.contSendCount = new KDLabelContainer();
        this.chkIsManualSend = new KDCheckBox();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer7 = new KDLabelContainer();
        this.cbxIsDebug = new KDCheckBox();
        this.kDTabbedPane1 = new KDTabbedPane();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.kDLabelContainer6 = new KDLabelContainer();
        this.kDLabelContainer8 = new KDLabelContainer();
        this.kDScrollPane2 = new KDScrollPane();
        this.txtDescription = new KDTextArea();
        this.comboMsgType = new KDComboBox();
        this.txtInterfacePath = new KDTextField();
        this.txtInterfaceImpClass = new KDTextField();
        this.comboSubSystem = new KDComboBox();
        this.txtSendCount = new KDFormattedTextField();
        this.cbSendMode = new KDComboBox();
        this.txtConnectionTimeout = new KDFormattedTextField();
        this.txtSoTimeout = new KDFormattedTextField();
        this.kDScrollPane1 = new KDScrollPane();
        this.txtDebugResult = new KDTextArea();
        this.cbxRequestMode = new KDComboBox();
        this.prmtRemoteService = new KDBizPromptBox();
        this.prmtSendTemplate = new KDBizPromptBox();
        this.prmtResultTemplate = new KDBizPromptBox();
        this.txtInterfaceCode = new KDTextField();

        // Each component gets its field name as its Swing name, which gives it an identity that
        // can be found at runtime.
        this.contDescription.setName("contDescription");
        this.contMsgType.setName("contMsgType");
        this.contInterfacePath.setName("contInterfacePath");
        this.contInterfaceImpClass.setName("contInterfaceImpClass");
        this.contSubSystem.setName("contSubSystem");
        this.chkIsWriterLog.setName("chkIsWriterLog");
        this.chkIsRecordLog.setName("chkIsRecordLog");
        this.contSendCount.setName("contSendCount");
        this.chkIsManualSend.setName("chkIsManualSend");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.cbxIsDebug.setName("cbxIsDebug");
        this.kDTabbedPane1.setName("kDTabbedPane1");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.kDScrollPane2.setName("kDScrollPane2");
        this.txtDescription.setName("txtDescription");
        this.comboMsgType.setName("comboMsgType");
        this.txtInterfacePath.setName("txtInterfacePath");
        this.txtInterfaceImpClass.setName("txtInterfaceImpClass");
        this.comboSubSystem.setName("comboSubSystem");
        this.txtSendCount.setName("txtSendCount");
        this.cbSendMode.setName("cbSendMode");
        this.txtConnectionTimeout.setName("txtConnectionTimeout");
        this.txtSoTimeout.setName("txtSoTimeout");
        this.kDScrollPane1.setName("kDScrollPane1");
        this.txtDebugResult.setName("txtDebugResult");
        this.cbxRequestMode.setName("cbxRequestMode");
        this.prmtRemoteService.setName("prmtRemoteService");
        this.prmtSendTemplate.setName("prmtSendTemplate");
        this.prmtResultTemplate.setName("prmtResultTemplate");
        this.txtInterfaceCode.setName("txtInterfaceCode");
        // Page setup, print, the three right-click submit items and reset are hidden; the menu and
        // toolbar layout methods still add them, so they stay in the component tree but do not
        // show.
        this.btnPageSetup.setVisible(false);
        this.menuItemPageSetup.setVisible(false);
        this.kDSeparator2.setVisible(false);
        this.menuItemPrint.setVisible(false);
        this.menuItemPrintPreview.setVisible(false);
        this.kDSeparator4.setVisible(false);
        this.kDSeparator4.setEnabled(false);
        this.rMenuItemSubmit.setVisible(false);
        this.rMenuItemSubmit.setEnabled(false);
        this.rMenuItemSubmitAndAddNew.setVisible(false);
        this.rMenuItemSubmitAndAddNew.setEnabled(false);
        this.rMenuItemSubmitAndPrint.setVisible(false);
        this.rMenuItemSubmitAndPrint.setEnabled(false);
        this.btnReset.setEnabled(false);
        this.btnReset.setVisible(false);

        // Each label container gets its caption from the bundle, a label length of 100 and, for
        // most, an underlined caption; kDLabelContainer1 skips the underline call.
        this.contDescription.setBoundLabelText(this.resHelper.getString("contDescription.boundLabelText"));
        this.contDescription.setBoundLabelLength(100);
        this.contDescription.setBoundLabelUnderline(true);

        this.contMsgType.setBoundLabelText(this.resHelper.getString("contMsgType.boundLabelText"));
        this.contMsgType.setBoundLabelLength(100);
        this.contMsgType.setBoundLabelUnderline(true);

        this.contInterfacePath.setBoundLabelText(this.resHelper.getString("contInterfacePath.boundLabelText"));
        this.contInterfacePath.setBoundLabelLength(100);
        this.contInterfacePath.setBoundLabelUnderline(true);

        this.contInterfaceImpClass.setBoundLabelText(this.resHelper.getString("contInterfaceImpClass.boundLabelText"));
        this.contInterfaceImpClass.setBoundLabelLength(100);
        this.contInterfaceImpClass.setBoundLabelUnderline(true);

        this.contSubSystem.setBoundLabelText(this.resHelper.getString("contSubSystem.boundLabelText"));
        this.contSubSystem.setBoundLabelLength(100);
        this.contSubSystem.setBoundLabelUnderline(true);

        // Checkboxes carry their caption as their own text and have no label container.
        this.chkIsWriterLog.setText(this.resHelper.getString("chkIsWriterLog.text"));

        this.chkIsRecordLog.setText(this.resHelper.getString("chkIsRecordLog.text"));

        this.contSendCount.setBoundLabelText(this.resHelper.getString("contSendCount.boundLabelText"));
        this.contSendCount.setBoundLabelLength(100);
        this.contSendCount.setBoundLabelUnderline(true);

        this.chkIsManualSend.setText(this.resHelper.getString("chkIsManualSend.text"));

        this.kDLabelContainer2.setBoundLabelText(this.resHelper.getString("kDLabelContainer2.boundLabelText"));
        this.kDLabelContainer2.setBoundLabelLength(100);
        this.kDLabelContainer2.setBoundLabelUnderline(true);

        this.kDLabelContainer3.setBoundLabelText(this.resHelper.getString("kDLabelContainer3.boundLabelText"));
        this.kDLabelContainer3.setBoundLabelLength(100);
        this.kDLabelContainer3.setBoundLabelUnderline(true);

        this.kDLabelContainer7.setBoundLabelText(this.resHelper.getString("kDLabelContainer7.boundLabelText"));
        this.kDLabelContainer7.setBoundLabelLength(100);
        this.kDLabelContainer7.setBoundLabelUnderline(true);

        this.cbxIsDebug.setText(this.resHelper.getString("cbxIsDebug.text"));

        this.kDLabelContainer1.setBoundLabelText(this.resHelper.getString("kDLabelContainer1.boundLabelText"));
        this.kDLabelContainer1.setBoundLabelLength(100);

        this.kDLabelContainer4.setBoundLabelText(this.resHelper.getString("kDLabelContainer4.boundLabelText"));
        this.kDLabelContainer4.setBoundLabelUnderline(true);
        this.kDLabelContainer4.setBoundLabelLength(100);

        this.kDLabelContainer5.setBoundLabelText(this.resHelper.getString("kDLabelContainer5.boundLabelText"));
        this.kDLabelContainer5.setBoundLabelLength(100);
        this.kDLabelContainer5.setBoundLabelUnderline(true);

        this.kDLabelContainer6.setBoundLabelText(this.resHelper.getString("kDLabelContainer6.boundLabelText"));
        this.kDLabelContainer6.setBoundLabelLength(100);
        this.kDLabelContainer6.setBoundLabelUnderline(true);

        this.kDLabelContainer8.setBoundLabelText(this.resHelper.getString("kDLabelContainer8.boundLabelText"));
        this.kDLabelContainer8.setBoundLabelLength(100);
        this.kDLabelContainer8.setBoundLabelUnderline(true);

        // The message type combo lists the values that EnumUtils returns for PwyServiceType, found
        // by class name; the field is marked required, as are the implementing class and the
        // sub-system.
        this.comboMsgType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.PwyServiceType").toArray());
        this.comboMsgType.setRequired(true);

        // The interface path and implementing class fields accept at most 100 characters.
        this.txtInterfacePath.setMaxLength(100);

        this.txtInterfaceImpClass.setMaxLength(100);
        this.txtInterfaceImpClass.setRequired(true);

        // The sub-system combo is filled from TransOperTypeEnum, the send mode and request mode
        // combos below from SendModeEnum and RequestModeEnum, all by class name.
        this.comboSubSystem.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum").toArray());
        this.comboSubSystem.setRequired(true);

        this.cbSendMode.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.common.comm.SendModeEnum").toArray());

        // Gives the debug output scroll pane a preferred size of 200 by 400 inside its tab.
        this.kDScrollPane1.setPreferredSize(new Dimension(200, 400));

        this.cbxRequestMode.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.common.comm.RequestModeEnum").toArray());

        // The three prompt boxes get their pick lists from named F7 queries; both template boxes
        // share the same IMFreeMarker query and differ only in the property each is bound to.
        this.prmtRemoteService.setQueryInfo("com.dornemex.eas.tm.im.common.comm.app.F7RemoteServiceQuery");

        this.prmtSendTemplate.setQueryInfo("com.dornemex.eas.tm.im.common.comm.app.F7IMFreeMarkerQuery");

        this.prmtResultTemplate.setQueryInfo("com.dornemex.eas.tm.im.common.comm.app.F7IMFreeMarkerQuery");

        // Bindings are registered only after all controls exist, since each binding holds a
        // reference to its control.
        this.registerBindings();

        this.registerUIState();
    }

    public KDToolBar[] getUIMultiToolBar()
    {
        // Copies the superclass toolbars into a list and returns them as an array; when the
        // superclass returns null the result is an empty array of length 0, not null.
        ArrayList toolBarList = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            toolBarList.addAll(Arrays.asList(bars));
        }

        return (KDToolBar[])(KDToolBar[])toolBarList.toArray(new KDToolBar[toolBarList.size()]);
    }

    public void initUIContentLayout()
    {
        // The form is 660 by 550 with absolute positioning, so every component needs explicit
        // bounds or it will not show.
        setBounds(new Rectangle(10, 10, 660, 550));
		setLayout(null);
		// Fields sit in two columns, x 20 and x 341, each 300 wide, with rows at y 7, 33, 60, 87,
		// 114, 141 and 168, about 27 pixels apart; full-width rows span about 621 pixels.
		this.contDescription.setBounds(new Rectangle(20, 194, 621, 50));
		add(this.contDescription, null);
		this.contMsgType.setBounds(new Rectangle(20, 7, 300, 19));
		add(this.contMsgType, null);
		this.contInterfacePath.setBounds(new Rectangle(341, 7, 300, 19));
		add(this.contInterfacePath, null);
		this.contInterfaceImpClass.setBounds(new Rectangle(20, 33, 622, 19));
		add(this.contInterfaceImpClass, null);
		this.contSubSystem.setBounds(new Rectangle(20, 60, 300, 19));
		add(this.contSubSystem, null);
		// The four checkboxes share one row near y 255 to 257, below the 50-pixel-high description
		// area that starts at y 194.
		this.chkIsWriterLog.setBounds(new Rectangle(20, 255, 83, 19));
		add(this.chkIsWriterLog, null);
		this.chkIsRecordLog.setBounds(new Rectangle(122, 256, 104, 19));
		add(this.chkIsRecordLog, null);
		this.contSendCount.setBounds(new Rectangle(341, 87, 300, 19));
		add(this.contSendCount, null);
		this.chkIsManualSend.setBounds(new Rectangle(245, 257, 102, 19));
		add(this.chkIsManualSend, null);
		this.kDLabelContainer2.setBounds(new Rectangle(20, 87, 300, 19));
		add(this.kDLabelContainer2, null);
		this.kDLabelContainer3.setBounds(new Rectangle(20, 114, 300, 19));
		add(this.kDLabelContainer3, null);
		this.kDLabelContainer7.setBounds(new Rectangle(341, 114, 300, 19));
		add(this.kDLabelContainer7, null);
		this.cbxIsDebug.setBounds(new Rectangle(368, 257, 91, 19));
		add(this.cbxIsDebug, null);
		// The tabbed pane runs from y 279 with height 261, ending at y 540, inside the 550-pixel
		// form height.
		this.kDTabbedPane1.setBounds(new Rectangle(20, 279, 622, 261));
		add(this.kDTabbedPane1, null);
		this.kDLabelContainer1.setBounds(new Rectangle(341, 60, 300, 19));
		add(this.kDLabelContainer1, null);
		this.kDLabelContainer4.setBounds(new Rectangle(20, 141, 300, 19));
		add(this.kDLabelContainer4, null);
		this.kDLabelContainer5.setBounds(new Rectangle(341, 141, 300, 19));
		add(this.kDLabelContainer5, null);
		this.kDLabelContainer6.setBounds(new Rectangle(20, 168, 300, 19));
		add(this.kDLabelContainer6, null);
		this.kDLabelContainer8.setBounds(new Rectangle(341, 168, 300, 19));
		add(this.kDLabelContainer8, null);

		// The description container holds the scroll pane rather than the text area, while the
		// data binding targets txtDescription, the text area added inside the scroll pane's
		// viewport.
		this.contDescription.setBoundEditor(this.kDScrollPane2);

		this.kDScrollPane2.getViewport().add(this.txtDescription, null);

		this.contMsgType.setBoundEditor(this.comboMsgType);

		this.contInterfacePath.setBoundEditor(this.txtInterfacePath);

		this.contInterfaceImpClass.setBoundEditor(this.txtInterfaceImpClass);

		this.contSubSystem.setBoundEditor(this.comboSubSystem);

		this.contSendCount.setBoundEditor(this.txtSendCount);

		this.kDLabelContainer2.setBoundEditor(this.cbSendMode);

		this.kDLabelContainer3.setBoundEditor(this.txtConnectionTimeout);

		this.kDLabelContainer7.setBoundEditor(this.txtSoTimeout);

		// The debug output sits in the tabbed pane's single tab, whose title comes from the bundle
		// key kDScrollPane1.constraints.
		this.kDTabbedPane1.add(this.kDScrollPane1, this.resHelper.getString("kDScrollPane1.constraints"));

		this.kDScrollPane1.getViewport().add(this.txtDebugResult, null);

		// Each remaining container gets its editor, pairing the captions set in jbInit with the
		// controls bound in registerBindings.
		this.kDLabelContainer1.setBoundEditor(this.cbxRequestMode);

		this.kDLabelContainer4.setBoundEditor(this.prmtRemoteService);

		this.kDLabelContainer5.setBoundEditor(this.prmtSendTemplate);

		this.kDLabelContainer6.setBoundEditor(this.prmtResultTemplate);

		this.kDLabelContainer8.setBoundEditor(this.txtInterfaceCode);

    }

    public void initUIMenuBarLayout()
    {
        // The order of the add calls is the order menus and their items appear in the menu bar.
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
        // The three right-click submit items and the page setup and print items were hidden in
        // jbInit, so they are added here but stay invisible.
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

        // Submit-and-add-new and submit-and-print are grouped under the submit option submenu.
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

    public void initUIToolBarLayout()
    {
        // The toolbar shows buttons in add order; btnReset and btnPageSetup are added even though
        // jbInit hid them.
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
        this.toolBar.add(this.btnCancelCancel);
        this.toolBar.add(this.btnCancel);
    }
    private void registerBindings() {
        // Each binding links a property of the data object to a control property: checkboxes use
        // selected, text fields and areas use text, enum combos use selectedItem, formatted
        // numeric fields use value, and prompt boxes use data.
        this.dataBinder.registerBinding("isWriterLog", Boolean.TYPE, this.chkIsWriterLog, "selected");
        this.dataBinder.registerBinding("isRecordLog", Boolean.TYPE, this.chkIsRecordLog, "selected");
        this.dataBinder.registerBinding("isManualSend", Boolean.TYPE, this.chkIsManualSend, "selected");
        this.dataBinder.registerBinding("isDebug", Boolean.TYPE, this.cbxIsDebug, "selected");
        this.dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        // Enum properties are bound to the combo's selected item, so the combo must hold the enum
        // values added in jbInit for a stored value to show.
        this.dataBinder.registerBinding("msgType", PwyServiceType.class, this.comboMsgType, "selectedItem");
        // The property interfacaceCode is edited through txtInterfacePath; txtInterfaceCode has no
        // binding here, so its text is neither loaded nor stored by dataBinder.
        this.dataBinder.registerBinding("interfacaceCode", String.class, this.txtInterfacePath, "text");
        this.dataBinder.registerBinding("interfaceImpClass", String.class, this.txtInterfaceImpClass, "text");
        this.dataBinder.registerBinding("subSystem", TransOperTypeEnum.class, this.comboSubSystem, "selectedItem");
        // sendCount, connectionTimeout and soTimeout are bound as primitive int values through the
        // formatted fields' value property.
        this.dataBinder.registerBinding("sendCount", Integer.TYPE, this.txtSendCount, "value");
        this.dataBinder.registerBinding("sendMode", SendModeEnum.class, this.cbSendMode, "selectedItem");
        this.dataBinder.registerBinding("connectionTimeout", Integer.TYPE, this.txtConnectionTimeout, "value");
        this.dataBinder.registerBinding("soTimeout", Integer.TYPE, this.txtSoTimeout, "value");
        this.dataBinder.registerBinding("debugResult", String.class, this.txtDebugResult, "text");
        this.dataBinder.registerBinding("requestMode", RequestModeEnum.class, this.cbxRequestMode, "selectedItem");
        // Prompt box bindings carry the whole referenced object, so the fields fetched for it in
        // getSelectors decide what the box can display.
        this.dataBinder.registerBinding("remoteService", RemoteServiceInfo.class, this.prmtRemoteService, "data");
        this.dataBinder.registerBinding("sendTemplate", IMFreeMarkerInfo.class, this.prmtSendTemplate, "data");
        this.dataBinder.registerBinding("resultTemplate", IMFreeMarkerInfo.class, this.prmtResultTemplate, "data");
    }

    private void registerUIState()
    {
    }

    /**
     * Names the server-side handler class; prepareInit puts this name into the request context it
     * builds.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.common.comm.app.TaxMsgSettingEditUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // When the superclass supplies a postman, it is given a fresh request context naming this
        // UI's handler class; when it supplies null, null is returned with no context created.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext prepareInitRequestContext = new RequestContext();
            prepareInitRequestContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInitRequestContext);
        }
        return clientHanlder;
    }

    /**
     * Always reports false, whatever prepareInit has set up.
     */
    public boolean isPrepareInit()
    {
        return false;
    }

    protected void initUIP()
    {
        super.initUIP();
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The superclass gets the object first; the cast then assigns editData, so a data object
        // of another type raises ClassCastException after super.setDataObject has already run,
        // while null leaves editData null.
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        this.editData = ((TaxMsgSettingInfo)ov);
    }

    public void loadFields()
    {
        // Copies values from the data object into the bound controls, using the bindings from
        // registerBindings.
        this.dataBinder.loadFields();
    }

    public void storeFields()
    {
        // Copies control values back into the data object; call it before validation or saving so
        // edits reach editData.
        this.dataBinder.storeFields();
    }

    protected void registerValidator()
    {
        // Installs the custom validator from getValidator, then registers each bound property for
        // checking on the Save action; a property missing from this list is not checked when
        // saving.
        getValidateHelper().setCustomValidator(getValidator());
        getValidateHelper().registerBindProperty("isWriterLog", "Save");
        getValidateHelper().registerBindProperty("isRecordLog", "Save");
        getValidateHelper().registerBindProperty("isManualSend", "Save");
        getValidateHelper().registerBindProperty("isDebug", "Save");
        getValidateHelper().registerBindProperty("description", "Save");
        getValidateHelper().registerBindProperty("msgType", "Save");
        getValidateHelper().registerBindProperty("interfacaceCode", "Save");
        getValidateHelper().registerBindProperty("interfaceImpClass", "Save");
        getValidateHelper().registerBindProperty("subSystem", "Save");
        getValidateHelper().registerBindProperty("sendCount", "Save");
        getValidateHelper().registerBindProperty("sendMode", "Save");
        getValidateHelper().registerBindProperty("connectionTimeout", "Save");
        getValidateHelper().registerBindProperty("soTimeout", "Save");
        getValidateHelper().registerBindProperty("debugResult", "Save");
        getValidateHelper().registerBindProperty("requestMode", "Save");
        getValidateHelper().registerBindProperty("remoteService", "Save");
        getValidateHelper().registerBindProperty("sendTemplate", "Save");
        getValidateHelper().registerBindProperty("resultTemplate", "Save");
    }

    /**
     * Passes the state to the superclass; the condition that follows has an empty body and changes
     * no state.
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
        if ((("ADDNEW".equals(this.oprtState)) || ("EDIT".equals(this.oprtState)) || ("VIEW".equals(this.oprtState))));
    }

    public SelectorItemCollection getSelectors()
    {
        // Builds the list of properties read when the record is loaded, matching the bound
        // property names plus the referenced objects.
        SelectorItemCollection sic = new SelectorItemCollection();

        // The system property selector.all controls how much of each referenced object is fetched;
        // when StringUtils reports it empty it defaults to true.
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
        sic.add(new SelectorItemInfo("isWriterLog"));
        sic.add(new SelectorItemInfo("isRecordLog"));
        sic.add(new SelectorItemInfo("isManualSend"));
        sic.add(new SelectorItemInfo("isDebug"));
        sic.add(new SelectorItemInfo("description"));
        sic.add(new SelectorItemInfo("msgType"));
        sic.add(new SelectorItemInfo("interfacaceCode"));
        sic.add(new SelectorItemInfo("interfaceImpClass"));
        sic.add(new SelectorItemInfo("subSystem"));
        sic.add(new SelectorItemInfo("sendCount"));
        sic.add(new SelectorItemInfo("sendMode"));
        sic.add(new SelectorItemInfo("connectionTimeout"));
        sic.add(new SelectorItemInfo("soTimeout"));
        sic.add(new SelectorItemInfo("debugResult"));
        sic.add(new SelectorItemInfo("requestMode"));
        // With selector.all set to true in any letter case, for example TRUE, each reference
        // fetches all its fields with a wildcard; any other value, for example false or yes,
        // fetches only id, number and name.
        if (selectorAll.equalsIgnoreCase("true"))
            sic.add(new SelectorItemInfo("remoteService.*"));
        else {
            sic.add(new SelectorItemInfo("remoteService.id"));
            sic.add(new SelectorItemInfo("remoteService.number"));
            sic.add(new SelectorItemInfo("remoteService.name"));
        }
        // Same rule as the remote service, applied to the send template.
        if (selectorAll.equalsIgnoreCase("true"))
            sic.add(new SelectorItemInfo("sendTemplate.*"));
        else {
            sic.add(new SelectorItemInfo("sendTemplate.id"));
            sic.add(new SelectorItemInfo("sendTemplate.number"));
            sic.add(new SelectorItemInfo("sendTemplate.name"));
        }
        // Same rule again for the result template, so all three references follow one setting.
        if (selectorAll.equalsIgnoreCase("true"))
            sic.add(new SelectorItemInfo("resultTemplate.*"));
        else {
            sic.add(new SelectorItemInfo("resultTemplate.id"));
            sic.add(new SelectorItemInfo("resultTemplate.number"));
            sic.add(new SelectorItemInfo("resultTemplate.name"));
        }

        return sic;
    }        
    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this UI's metadata by package and the concrete UI name TaxMsgSettingEditUI,
        // not by this abstract class's name.
        return new MetaDataPK("com.dornemex.eas.tm.im.common.comm.client", "TaxMsgSettingEditUI");
    }




}
