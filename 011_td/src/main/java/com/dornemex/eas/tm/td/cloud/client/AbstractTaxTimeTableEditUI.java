/*
 * Builds an abstract Swing edit form for a tax time-table record: the constructor sets the bound
 * object name, then jbInit creates and configures the labelled editors and binds each to a
 * property of editData, then initUIP hands over to the base class. The layout methods place the
 * editors on an absolute-positioned panel and fill the menu bar and toolbar, including entries
 * that jbInit has already hidden. loadFields and storeFields copy values between the widgets and
 * editData through the shared dataBinder, and getSelectors decides which properties and referenced
 * fields are fetched. setDataObject keeps editData in step with the base class's data object.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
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
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxNotesInfo;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableInfo;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractTaxTimeTableEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxTimeTableEditUI.class);
    /**
     * Each label container pairs a label text read from the resource bundle with one editor
     * attached in initUIContentLayout; kDLabelContainer1 gets no editor and only labels the
     * description area placed below it.
     */
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contProvince;
    protected KDLabelContainer contTaxNotes;
    protected KDLabelContainer contTaxDate;
    protected KDLabelContainer contState;
    protected KDLabelContainer contRptPeriod;
    protected KDLabelContainer kDLabelContainer1;
    /**
     * The description area is not put inside a label container; it is placed directly under
     * kDLabelContainer1 and bound to the "description" property.
     */
    protected KDTextArea txtDescription;
    protected KDTextField txtNumber;
    protected KDBizPromptBox prmtProvince;
    protected KDBizPromptBox prmtTaxNotes;
    protected KDDatePicker pkTaxDate;
    protected KDComboBox comboState;
    protected KDTextField txtRptPeriod;
    /**
     * Typed view of the record being edited; it stays null until setDataObject runs, and the
     * bindings read and write this object's properties.
     */
    protected TaxTimeTableInfo editData = null;

    public AbstractTaxTimeTableEditUI()
        throws Exception
    {
        // The binder resolves its bindings against the field named here, so this string must match
        // the editData field name; it is set before jbInit and initUIP run.
        this.defaultObjectName = "editData";
        // jbInit must run first because it creates the widgets and registers the bindings that the
        // base initialisation and later loadFields calls rely on.
        jbInit();
        initUIP();
    }

    private void jbInit()
        throws Exception
    {
        // The bundle is keyed by this abstract class's name rather than getClass(), so subclasses
        // read their labels and title from the same bundle.
        this.resHelper = new ResourceBundleHelper(AbstractTaxTimeTableEditUI.class.getName());
        setUITitle(resHelper.getString("this.title"));

        this.contNumber = new KDLabelContainer();
        this.contProvince = new KDLabelContainer();
        this.contTaxNotes = new KDLabelContainer();
        this.contTaxDate = new KDLabelContainer();
        this.contState = new KDLabelContainer();
        this.contRptPeriod = new KDLabelContainer();
        this.kDLabelContainer1 = new KDLabelContainer();
        this.txtDescription = new KDTextArea();
        this.txtNumber = new KDTextField();
        this.prmtProvince = new KDBizPromptBox();
        this.prmtTaxNotes = new KDBizPromptBox();
        this.pkTaxDate = new KDDatePicker();
        this.comboState = new KDComboBox();
        this.txtRptPeriod = new KDTextField();


        // Each widget's component name is set to its field name.
        this.contNumber.setName("contNumber");
        this.contProvince.setName("contProvince");
        this.contTaxNotes.setName("contTaxNotes");
        this.contTaxDate.setName("contTaxDate");
        this.contState.setName("contState");
        this.contRptPeriod.setName("contRptPeriod");
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.txtDescription.setName("txtDescription");
        this.txtNumber.setName("txtNumber");
        this.prmtProvince.setName("prmtProvince");
        this.prmtTaxNotes.setName("prmtTaxNotes");
        this.pkTaxDate.setName("pkTaxDate");
        this.comboState.setName("comboState");
        this.txtRptPeriod.setName("txtRptPeriod");

        // Hides the page-setup, cloud, messaging, save, print, preview and reset entries and some
        // separators; the submit radio items and reset controls are also disabled, so the form
        // shows only the remaining actions.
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
        this.btnSave.setVisible(false);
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

        // Each label takes 100 of the container's 270 pixels, which leaves about 170 pixels for
        // the bound editor.
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));
        this.contNumber.setBoundLabelLength(100);
        this.contNumber.setBoundLabelUnderline(true);

        this.contProvince.setBoundLabelText(resHelper.getString("contProvince.boundLabelText"));
        this.contProvince.setBoundLabelLength(100);
        this.contProvince.setBoundLabelUnderline(true);

        this.contTaxNotes.setBoundLabelText(resHelper.getString("contTaxNotes.boundLabelText"));
        this.contTaxNotes.setBoundLabelLength(100);
        this.contTaxNotes.setBoundLabelUnderline(true);

        this.contTaxDate.setBoundLabelText(resHelper.getString("contTaxDate.boundLabelText"));
        this.contTaxDate.setBoundLabelLength(100);
        this.contTaxDate.setBoundLabelUnderline(true);

        this.contState.setBoundLabelText(resHelper.getString("contState.boundLabelText"));
        this.contState.setBoundLabelLength(100);
        this.contState.setBoundLabelUnderline(true);

        this.contRptPeriod.setBoundLabelText(resHelper.getString("contRptPeriod.boundLabelText"));
        this.contRptPeriod.setBoundLabelLength(100);
        this.contRptPeriod.setBoundLabelUnderline(true);

        // This container only gets a label text, with neither the label length nor the underline
        // set like the other rows.
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));

        // Number is required and limited to 80 characters; the report period field below follows
        // the same rule.
        this.txtNumber.setMaxLength(80);
        this.txtNumber.setRequired(true);

        // The province prompt looks up entries through the province query, commits and edits by
        // number and shows the name, so a selected province displays its name while its number is
        // what is typed.
        this.prmtProvince.setQueryInfo("com.dornemex.eas.basedata.assistant.app.ProvinceQuery");
        this.prmtProvince.setCommitFormat("$number$");
        this.prmtProvince.setDisplayFormat("$name$");
        this.prmtProvince.setEditFormat("$number$");
        this.prmtProvince.setRequired(true);

        this.prmtTaxNotes.setQueryInfo("com.dornemex.eas.tm.td.cloud.app.TaxNotesQuery");
        this.prmtTaxNotes.setCommitFormat("$number$");
        this.prmtTaxNotes.setDisplayFormat("$name$");
        this.prmtTaxNotes.setEditFormat("$number$");
        this.prmtTaxNotes.setRequired(true);

        this.pkTaxDate.setRequired(true);

        // The combo is filled with every constant of the enable-state enum, then disabled: it
        // still shows the bound state but the user cannot change it on this form.
        this.comboState.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.EnableStateEnum").toArray());
        this.comboState.setEnabled(false);

        this.txtRptPeriod.setMaxLength(80);
        this.txtRptPeriod.setRequired(true);

        // Bindings are registered after every widget exists, since each binding holds a reference
        // to its widget.
        registerBindings();
        registerUIState();
    }

    /**
     * Copies the base class toolbars into a new array; when the base returns null the result is an
     * empty array instead of null.
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])(KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    public void initUIContentLayout()
    {
        // A null layout means every component needs explicit bounds; the panel is 292 by 323
        // pixels.
        setBounds(new Rectangle(10, 10, 292, 323));
        setLayout(null);

        this.contNumber.setBounds(new Rectangle(11, 10, 270, 19));
        add(this.contNumber, null);

        // Rows are spaced 31 pixels apart from y=10 (10, 41, 72, 103, 134, 165, 196); by y
        // position the order on screen is number, province, tax notes, report period, tax date,
        // state, then the description label.
        this.contProvince.setBounds(new Rectangle(11, 41, 270, 19));
        add(this.contProvince, null);

        this.contTaxNotes.setBounds(new Rectangle(11, 72, 270, 19));
        add(this.contTaxNotes, null);

        this.contTaxDate.setBounds(new Rectangle(11, 134, 270, 19));
        add(this.contTaxDate, null);

        this.contState.setBounds(new Rectangle(11, 165, 270, 19));
        add(this.contState, null);

        this.contRptPeriod.setBounds(new Rectangle(11, 103, 270, 19));
        add(this.contRptPeriod, null);

        this.kDLabelContainer1.setBounds(new Rectangle(11, 196, 270, 19));
        add(this.kDLabelContainer1, null);

        // The description area starts at y=221, just under its label at 196+19=215, and its
        // 93-pixel height ends at 314, inside the 323-pixel panel.
        this.txtDescription.setBounds(new Rectangle(11, 221, 271, 93));
        add(this.txtDescription, null);

        // Attaching each editor to its container places it beside that container's label;
        // kDLabelContainer1 is left without an editor.
        this.contNumber.setBoundEditor(this.txtNumber);
        this.contProvince.setBoundEditor(this.prmtProvince);
        this.contTaxNotes.setBoundEditor(this.prmtTaxNotes);
        this.contTaxDate.setBoundEditor(this.pkTaxDate);
        this.contState.setBoundEditor(this.comboState);
        this.contRptPeriod.setBoundEditor(this.txtRptPeriod);
    }

    public void initUIMenuBarLayout()
    {
        // Menus are added in this order, which sets their left-to-right order on the menu bar.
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

        // The submit-option submenu holds the check-box variants of submit-and-add-new and
        // submit-and-print.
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
        // Buttons hidden in jbInit are still added here, so they take their place in the toolbar
        // order but stay invisible.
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
        // Each binding maps a record property and its type to a widget property: "text" for text
        // fields, "data" for prompt boxes, "value" for the date picker and "selectedItem" for the
        // combo.
        this.dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        this.dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        this.dataBinder.registerBinding("province", ProvinceInfo.class, this.prmtProvince, "data");
        this.dataBinder.registerBinding("taxNotes", TaxNotesInfo.class, this.prmtTaxNotes, "data");
        this.dataBinder.registerBinding("taxDate", Date.class, this.pkTaxDate, "value");
        this.dataBinder.registerBinding("state", EnableStateEnum.class, this.comboState, "selectedItem");
        this.dataBinder.registerBinding("rptPeriod", String.class, this.txtRptPeriod, "text");
    }

    private void registerUIState()
    {
    }

    /**
     * Server-side handler class named in the request context that prepareInit builds.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.app.TaxTimeTableEditUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // A request context naming the handler is only attached when the base class returns a
        // postman; a null postman is returned unchanged.
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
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

    /**
     * The base class gets the object first, then it is cast; an object that is not a
     * TaxTimeTableInfo throws ClassCastException after the base class has already stored it.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        this.editData = ((TaxTimeTableInfo)ov);
    }

    public void loadFields()
    {
        // Copies editData's property values into the bound widgets; storeFields below does the
        // reverse before a save.
        this.dataBinder.loadFields();
    }

    public void storeFields()
    {
        this.dataBinder.storeFields();
    }

    protected void registerValidator()
    {
        // A custom validator from getValidator is installed, then each of the seven bound
        // properties is registered for checking on the "Save" action.
        getValidateHelper().setCustomValidator(getValidator());

        getValidateHelper().registerBindProperty("description", "Save");

        getValidateHelper().registerBindProperty("number", "Save");

        getValidateHelper().registerBindProperty("province", "Save");

        getValidateHelper().registerBindProperty("taxNotes", "Save");

        getValidateHelper().registerBindProperty("taxDate", "Save");

        getValidateHelper().registerBindProperty("state", "Save");

        getValidateHelper().registerBindProperty("rptPeriod", "Save");
    }

    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
        if (("ADDNEW".equals(this.oprtState)) || ("EDIT".equals(this.oprtState)) || ("VIEW".equals(this.oprtState)));
    }

    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        // The selector.all system property picks how much of each referenced record is fetched;
        // when it is missing or empty it defaults to "true".
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
        // Description, number, tax date, state and report period are always selected, whatever the
        // property holds.
        sic.add(new SelectorItemInfo("description"));

        sic.add(new SelectorItemInfo("number"));

        // Any value equal to "true" ignoring case, e.g. "TRUE", selects all province fields; any
        // other value, e.g. "false", selects only id, number and name, which covers the prompt
        // box's number commit and name display.
        if (selectorAll.equalsIgnoreCase("true")) {
            sic.add(new SelectorItemInfo("province.*"));
        } else
        {
            sic.add(new SelectorItemInfo("province.id"));
            sic.add(new SelectorItemInfo("province.number"));
            sic.add(new SelectorItemInfo("province.name"));
        }
        // The tax notes reference follows the same rule as province: all fields, or just id,
        // number and name.
        if (selectorAll.equalsIgnoreCase("true")) {
            sic.add(new SelectorItemInfo("taxNotes.*"));
        } else
        {
            sic.add(new SelectorItemInfo("taxNotes.id"));
            sic.add(new SelectorItemInfo("taxNotes.number"));
            sic.add(new SelectorItemInfo("taxNotes.name"));
        }
        sic.add(new SelectorItemInfo("taxDate"));

        sic.add(new SelectorItemInfo("state"));

        sic.add(new SelectorItemInfo("rptPeriod"));

        return sic;
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The metadata key uses the package plus "TaxTimeTableEditUI", not this abstract class's
        // name.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "TaxTimeTableEditUI");
    }
}
