/*
 * Builds an edit form for a GroupInfo record with fields for number, name, parent, description and
 * an is-preinstalled flag, on top of the EditUI base class. The constructor runs jbInit, which
 * creates and configures the widgets, hides framework buttons and menu items this form does not
 * use, and registers property-to-widget bindings; initUIP runs after that. The layout methods
 * place the widgets at fixed coordinates and fill the inherited menu bar and toolbar.
 * setDataObject keeps the typed editData in step with the base class's record, and loadFields and
 * storeFields move values between the record and widgets through the dataBinder. getSelectors
 * lists the properties to fetch, and a system property decides how much of the parent is read.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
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
import com.dornemex.eas.tm.td.cloud.GroupInfo;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractGroupEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractGroupEditUI.class);
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contDescription;
    protected KDLabelContainer contParent;
    protected KDCheckBox chkIsPreinstall;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDTextArea txtDescription;
    protected KDBizPromptBox prmtParent;
    /**
     * Typed view of the record passed to setDataObject; it stays null until setDataObject is first
     * called.
     */
    protected GroupInfo editData = null;

    public AbstractGroupEditUI()
        throws Exception
    {
        // The string matches the name of the editData field declared above.
        this.defaultObjectName = "editData";
        // jbInit must run before initUIP so the widgets and bindings exist when the base class
        // initialisation runs.
        jbInit();
        initUIP();
    }

    private void jbInit()
        throws Exception
    {
        // Every label and title text below is looked up by key in this bundle, named after this
        // class, so it has to be assigned before setUITitle and the label setup.
        this.resHelper = new ResourceBundleHelper(AbstractGroupEditUI.class.getName());
        setUITitle(this.resHelper.getString("this.title"));

        this.contName = new KDLabelContainer();
        this.contNumber = new KDLabelContainer();
        this.contDescription = new KDLabelContainer();
        this.contParent = new KDLabelContainer();
        this.chkIsPreinstall = new KDCheckBox();
        this.txtName = new KDTextField();
        this.txtNumber = new KDTextField();
        this.txtDescription = new KDTextArea();
        this.prmtParent = new KDBizPromptBox();
        // Each widget gets a component name equal to its field name.
        this.contName.setName("contName");
        this.contNumber.setName("contNumber");
        this.contDescription.setName("contDescription");
        this.contParent.setName("contParent");
        this.chkIsPreinstall.setName("chkIsPreinstall");
        this.txtName.setName("txtName");
        this.txtNumber.setName("txtNumber");
        this.txtDescription.setName("txtDescription");
        this.prmtParent.setName("prmtParent");

        // Framework-provided buttons, menu items and separators this form does not use are hidden
        // here; several are also disabled. They are still added to the menu bar and toolbar in the
        // layout methods, so these settings decide whether they show.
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
        this.MenuService.setVisible(false);
        this.menuItemPersonalSite.setVisible(false);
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
        this.menuItemReset.setEnabled(false);
        this.menuItemReset.setVisible(false);

        this.contName.setBoundLabelText(this.resHelper.getString("contName.boundLabelText"));
        // Every label container uses the same 100-pixel label width and underlined label, so the
        // editors line up in one column.
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        this.contNumber.setBoundLabelText(this.resHelper.getString("contNumber.boundLabelText"));
        this.contNumber.setBoundLabelLength(100);
        this.contNumber.setBoundLabelUnderline(true);
        this.contDescription.setBoundLabelText(this.resHelper.getString("contDescription.boundLabelText"));
        this.contDescription.setBoundLabelLength(100);
        this.contDescription.setBoundLabelUnderline(true);
        this.contParent.setBoundLabelText(this.resHelper.getString("contParent.boundLabelText"));
        this.contParent.setBoundLabelLength(100);
        this.contParent.setBoundLabelUnderline(true);

        this.chkIsPreinstall.setText(this.resHelper.getString("chkIsPreinstall.text"));
        // The preinstall flag is shown read-only: the check box is disabled but stays bound, so
        // its value is still loaded and stored.
        this.chkIsPreinstall.setEnabled(false);
        // Limits: name and description accept up to 255 characters, number up to 80, and name and
        // number are both marked required.
        this.txtName.setMaxLength(255);
        this.txtName.setRequired(true);
        this.txtNumber.setMaxLength(80);
        this.txtNumber.setRequired(true);
        this.txtDescription.setMaxLength(255);
        // The parent prompt box shows the parent's name, edits by number and looks candidates up
        // through GroupF7Query; it is disabled, so the parent is displayed but not chosen in this
        // form.
        this.prmtParent.setDisplayFormat("$name$");
        this.prmtParent.setEditFormat("$number$");
        this.prmtParent.setCommitFormat("$number");
        this.prmtParent.setQueryInfo("com.dornemex.eas.tm.td.cloud.app.GroupF7Query");
        this.prmtParent.setEnabled(false);

        // Bindings are registered only after the widgets exist, because each binding takes a
        // widget reference.
        this.registerBindings();

        this.registerUIState();
    }

    public KDToolBar[] getUIMultiToolBar()
    {
        // Returns the inherited toolbars unchanged and adds none of its own; a null from the base
        // class becomes an empty array.
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }

        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    public void initUIContentLayout()
    {
        // Uses absolute positioning with no layout manager inside a 400x300 area. Fields appear
        // top to bottom by y value: number at 10, name at 35, parent at 59, description at 86 (120
        // high), then the check box at 213.
        setBounds(new Rectangle(10, 10, 400, 300));
        setLayout(null);

        this.contName.setBounds(new Rectangle(17, 35, 310, 19));
        add(this.contName, null);

        this.contNumber.setBounds(new Rectangle(17, 10, 310, 19));
        add(this.contNumber, null);

        this.contDescription.setBounds(new Rectangle(17, 86, 310, 120));
        add(this.contDescription, null);

        this.contParent.setBounds(new Rectangle(17, 59, 310, 19));
        add(this.contParent, null);

        this.chkIsPreinstall.setBounds(new Rectangle(15, 213, 140, 19));
        add(this.chkIsPreinstall, null);

        // Each editor is attached to its label container, so the editor takes the container's
        // position and sits beside its label.
        this.contName.setBoundEditor(this.txtName);

        this.contNumber.setBoundEditor(this.txtNumber);

        this.contDescription.setBoundEditor(this.txtDescription);

        this.contParent.setBoundEditor(this.prmtParent);
    }

    public void initUIMenuBarLayout()
    {
        // The order of add calls is the on-screen order of menus and their items.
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
        // The order of add calls is the left-to-right order of toolbar buttons.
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

    private void registerBindings()
    {
        // Each binding pairs a record property with a widget property: isPreinstall as a primitive
        // boolean with the check box state, the text properties with widget text, and parent as a
        // GroupInfo with the prompt box data.
        this.dataBinder.registerBinding("isPreinstall", Boolean.TYPE, this.chkIsPreinstall, "selected");
        this.dataBinder.registerBinding("name", String.class, this.txtName, "text");
        this.dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        this.dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        this.dataBinder.registerBinding("parent", GroupInfo.class, this.prmtParent, "data");
    }

    private void registerUIState()
    {
    }

    public String getUIHandlerClassName()
    {
        // prepareInit puts this class name into the request context it creates.
        return "com.dornemex.eas.tm.td.cloud.app.GroupEditUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // A RequestContext naming the handler class is attached only when the base class returned
        // a postman; a null result is passed back unchanged.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext prepareInitContext = new RequestContext();
            prepareInitContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInitContext);
        }
        return clientHanlder;
    }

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
        // The base class stores the object first. The cast then throws ClassCastException for
        // anything that is not a GroupInfo, and a null argument leaves editData null.
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        this.editData = ((GroupInfo)ov);
    }

    public void loadFields()
    {
        // Copies the bound record's property values into the widgets through the bindings
        // registered in registerBindings.
        this.dataBinder.loadFields();
    }

    public void storeFields()
    {
        // Reverse of loadFields: writes the widgets' current values back into the bound record.
        this.dataBinder.storeFields();
    }

    protected void registerValidator()
    {
        // The custom validator is installed first; then each of the five bound properties is
        // registered for validation under the Save action.
        getValidateHelper().setCustomValidator(getValidator());

        getValidateHelper().registerBindProperty("isPreinstall", "Save");
        getValidateHelper().registerBindProperty("name", "Save");
        getValidateHelper().registerBindProperty("number", "Save");
        getValidateHelper().registerBindProperty("description", "Save");
        getValidateHelper().registerBindProperty("parent", "Save");
    }

    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);

        if (("ADDNEW".equals(this.oprtState)) || ("EDIT".equals(this.oprtState)) || ("VIEW".equals(this.oprtState))) {
        }
    }

    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        // The selector.all system property decides how the parent is fetched. When
        // StringUtils.isEmpty is true for it, it counts as "true". For example, true or TRUE
        // selects parent.*, while false or any other value selects only parent.id, parent.number
        // and parent.name.
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll))
            selectorAll = "true";
        // These four own properties are always selected, whatever selector.all holds.
        sic.add(new SelectorItemInfo("isPreinstall"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("description"));
        if (selectorAll.equalsIgnoreCase("true")) {
            sic.add(new SelectorItemInfo("parent.*"));
        } else {
            sic.add(new SelectorItemInfo("parent.id"));
            sic.add(new SelectorItemInfo("parent.number"));
            sic.add(new SelectorItemInfo("parent.name"));
        }
        return sic;
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The key names GroupEditUI in the client package rather than this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "GroupEditUI");
    }
}
