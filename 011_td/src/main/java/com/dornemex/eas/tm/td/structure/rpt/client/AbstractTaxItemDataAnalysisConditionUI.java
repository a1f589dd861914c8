/*
 * Builds a report filter dialog with company, tax type, a begin and end year-and-period range, and
 * several lookup and enum fields, on top of the shared report condition base. The constructor runs
 * jbInit, which creates, names and configures every control from a resource bundle and lookup
 * queries, and then runs initUIP. initUIContentLayout places the controls at fixed pixel positions
 * and attaches each editor to its caption container, so it depends on jbInit having run first.
 * Field transfer goes through dataBinder and validation through the inherited validate helper.
 * prepareInit tags the client handler's request with the handler class named in
 * getUIHandlerClassName.
 */
package com.dornemex.eas.tm.td.structure.rpt.client;

import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractTaxItemDataAnalysisConditionUI extends com.dornemex.eas.framework.report.client.CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxItemDataAnalysisConditionUI.class);
    /**
     * Containers 1 to 10 each pair a caption with one editor, and that pairing is set at the end
     * of initUIContentLayout. Containers 11 to 16 carry only a caption and frame the year and
     * period spinners.
     */
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer1;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer3;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer4;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer5;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer6;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer7;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer8;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer9;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer10;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer11;
    /**
     * The four spinners form a begin and end year-and-period range. jbInit only names them; no
     * model or bounds are set in this class.
     */
    protected com.dornemex.bos.ctrl.swing.KDSpinner spinBeginYear;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer12;
    protected com.dornemex.bos.ctrl.swing.KDSpinner spinBeginPeriod;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer13;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer14;
    protected com.dornemex.bos.ctrl.swing.KDSpinner spinEndYear;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer15;
    protected com.dornemex.bos.ctrl.swing.KDSpinner spinEndPeriod;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer16;
    protected com.dornemex.bos.ctrl.swing.KDLabelContainer kDLabelContainer2;
    /**
     * Each prompt box gets its choices from the query set by setQueryInfo in jbInit, while the two
     * combo boxes are filled from fixed enum lists.
     */
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtCompany;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtTaxType;
    protected com.dornemex.bos.ctrl.swing.KDComboBox cbRecordType;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtAccount;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtBuildingTaxesGroup;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtReportSheet;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtRowItem;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtColumnItem;
    protected com.dornemex.bos.ctrl.swing.KDComboBox cbDraftRecordType;
    protected com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtReport;
    /**
     * Order matters: jbInit must create the controls before initUIP or any layout code touches
     * them, because every control field is null until then.
     */
    public AbstractTaxItemDataAnalysisConditionUI() throws Exception
    {
        super();
        this.jbInit();
        this.initUIP();
    }
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name rather than getClass(), so subclasses
        // read the same captions. Each caption key is the field name followed by
        // ".boundLabelText".
        this.resHelper = new ResourceBundleHelper(AbstractTaxItemDataAnalysisConditionUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Every control is created first and only then named and configured, so no configuration
        // step meets a null field.
        this.kDLabelContainer1 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer3 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer4 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer5 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer6 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer7 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer8 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer9 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer10 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer11 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.spinBeginYear = new com.dornemex.bos.ctrl.swing.KDSpinner();
        this.kDLabelContainer12 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.spinBeginPeriod = new com.dornemex.bos.ctrl.swing.KDSpinner();
        this.kDLabelContainer13 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer14 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.spinEndYear = new com.dornemex.bos.ctrl.swing.KDSpinner();
        this.kDLabelContainer15 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.spinEndPeriod = new com.dornemex.bos.ctrl.swing.KDSpinner();
        this.kDLabelContainer16 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.kDLabelContainer2 = new com.dornemex.bos.ctrl.swing.KDLabelContainer();
        this.prmtCompany = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtTaxType = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.cbRecordType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.prmtAccount = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtBuildingTaxesGroup = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtReportSheet = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtRowItem = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.prmtColumnItem = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        this.cbDraftRecordType = new com.dornemex.bos.ctrl.swing.KDComboBox();
        this.prmtReport = new com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox();
        // Each component's name is identical to its field name, which is also the prefix of its
        // resource key.
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.kDLabelContainer9.setName("kDLabelContainer9");
        this.kDLabelContainer10.setName("kDLabelContainer10");
        this.kDLabelContainer11.setName("kDLabelContainer11");
        this.spinBeginYear.setName("spinBeginYear");
        this.kDLabelContainer12.setName("kDLabelContainer12");
        this.spinBeginPeriod.setName("spinBeginPeriod");
        this.kDLabelContainer13.setName("kDLabelContainer13");
        this.kDLabelContainer14.setName("kDLabelContainer14");
        this.spinEndYear.setName("spinEndYear");
        this.kDLabelContainer15.setName("kDLabelContainer15");
        this.spinEndPeriod.setName("spinEndPeriod");
        this.kDLabelContainer16.setName("kDLabelContainer16");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.prmtCompany.setName("prmtCompany");
        this.prmtTaxType.setName("prmtTaxType");
        this.cbRecordType.setName("cbRecordType");
        this.prmtAccount.setName("prmtAccount");
        this.prmtBuildingTaxesGroup.setName("prmtBuildingTaxesGroup");
        this.prmtReportSheet.setName("prmtReportSheet");
        this.prmtRowItem.setName("prmtRowItem");
        this.prmtColumnItem.setName("prmtColumnItem");
        this.cbDraftRecordType.setName("cbDraftRecordType");
        this.prmtReport.setName("prmtReport");
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // Every full-row caption uses length 100. Containers 11 and 14 are laid out 100 wide from
        // x = 14, so they end at x = 114, where the year spinners start.
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));		
        this.kDLabelContainer3.setBoundLabelLength(100);		
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        // kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));		
        this.kDLabelContainer4.setBoundLabelLength(100);		
        this.kDLabelContainer4.setBoundLabelUnderline(true);
        // kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));		
        this.kDLabelContainer5.setBoundLabelLength(100);		
        this.kDLabelContainer5.setBoundLabelUnderline(true);
        // kDLabelContainer6		
        this.kDLabelContainer6.setBoundLabelText(resHelper.getString("kDLabelContainer6.boundLabelText"));		
        this.kDLabelContainer6.setBoundLabelLength(100);		
        this.kDLabelContainer6.setBoundLabelUnderline(true);
        // kDLabelContainer7		
        this.kDLabelContainer7.setBoundLabelText(resHelper.getString("kDLabelContainer7.boundLabelText"));		
        this.kDLabelContainer7.setBoundLabelLength(100);		
        this.kDLabelContainer7.setBoundLabelUnderline(true);
        // kDLabelContainer8		
        this.kDLabelContainer8.setBoundLabelText(resHelper.getString("kDLabelContainer8.boundLabelText"));		
        this.kDLabelContainer8.setBoundLabelLength(100);		
        this.kDLabelContainer8.setBoundLabelUnderline(true);
        // kDLabelContainer9		
        this.kDLabelContainer9.setBoundLabelText(resHelper.getString("kDLabelContainer9.boundLabelText"));		
        this.kDLabelContainer9.setBoundLabelLength(100);		
        this.kDLabelContainer9.setBoundLabelUnderline(true);
        // kDLabelContainer10		
        this.kDLabelContainer10.setBoundLabelText(resHelper.getString("kDLabelContainer10.boundLabelText"));		
        this.kDLabelContainer10.setBoundLabelLength(100);		
        this.kDLabelContainer10.setBoundLabelUnderline(true);
        // kDLabelContainer11		
        this.kDLabelContainer11.setBoundLabelText(resHelper.getString("kDLabelContainer11.boundLabelText"));		
        // Container 11 has a caption but no bound editor; it serves as a plain label to the left
        // of spinBeginYear, as container 14 does for spinEndYear.
        this.kDLabelContainer11.setBoundLabelUnderline(true);		
        this.kDLabelContainer11.setBoundLabelLength(100);
        // kDLabelContainer12		
        this.kDLabelContainer12.setBoundLabelText(resHelper.getString("kDLabelContainer12.boundLabelText"));		
        // Containers 12, 13, 15 and 16 are the short captions between and after the period
        // spinners. All four use alignment 3 and length 30.
        this.kDLabelContainer12.setBoundLabelAlignment(3);		
        this.kDLabelContainer12.setBoundLabelLength(30);
        // kDLabelContainer13		
        this.kDLabelContainer13.setBoundLabelText(resHelper.getString("kDLabelContainer13.boundLabelText"));		
        this.kDLabelContainer13.setBoundLabelLength(30);		
        this.kDLabelContainer13.setBoundLabelAlignment(3);
        // kDLabelContainer14		
        this.kDLabelContainer14.setBoundLabelText(resHelper.getString("kDLabelContainer14.boundLabelText"));		
        this.kDLabelContainer14.setBoundLabelUnderline(true);		
        this.kDLabelContainer14.setBoundLabelLength(100);
        // kDLabelContainer15		
        this.kDLabelContainer15.setBoundLabelText(resHelper.getString("kDLabelContainer15.boundLabelText"));		
        this.kDLabelContainer15.setBoundLabelLength(30);		
        this.kDLabelContainer15.setBoundLabelAlignment(3);
        // kDLabelContainer16		
        this.kDLabelContainer16.setBoundLabelText(resHelper.getString("kDLabelContainer16.boundLabelText"));		
        this.kDLabelContainer16.setBoundLabelAlignment(3);		
        this.kDLabelContainer16.setBoundLabelLength(30);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(100);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        // prmtCompany		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");		
        this.prmtCompany.setDisplayFormat("$name$");		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setCommitFormat("$number$");		
        this.prmtCompany.setRequired(true);
        // prmtTaxType		
        this.prmtTaxType.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery");		
        this.prmtTaxType.setCommitFormat("$number$");		
        this.prmtTaxType.setEditFormat("$number$");		
        this.prmtTaxType.setDisplayFormat("$name$");		
        this.prmtTaxType.setRequired(true);
        // cbRecordType		
        this.cbRecordType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.RecordTypeEnum").toArray());
        // prmtAccount		
        this.prmtAccount.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.AccountConfigF7Query");		
        this.prmtAccount.setCommitFormat("$number$");		
        this.prmtAccount.setEditFormat("$number$");		
        this.prmtAccount.setDisplayFormat("$name$");
        // prmtBuildingTaxesGroup		
        this.prmtBuildingTaxesGroup.setQueryInfo("com.dornemex.eas.tm.td.est.app.RealEstateGroupF7Query");		
        this.prmtBuildingTaxesGroup.setCommitFormat("$number$");		
        this.prmtBuildingTaxesGroup.setEditFormat("$number$");		
        this.prmtBuildingTaxesGroup.setDisplayFormat("$name$");
        // prmtReportSheet		
        this.prmtReportSheet.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportSheetQuery");		
        this.prmtReportSheet.setCommitFormat("$number$");		
        this.prmtReportSheet.setDisplayFormat("$name$");		
        this.prmtReportSheet.setEditFormat("$number$");
        // prmtRowItem		
        this.prmtRowItem.setDisplayFormat("$name$");		
        this.prmtRowItem.setEditFormat("$number$");		
        // Row item and column item use the same query, so both boxes offer the same candidates.
        // Nothing here filters one box by the other or by the chosen report sheet.
        this.prmtRowItem.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportItemQuery");		
        this.prmtRowItem.setCommitFormat("$number$");
        // prmtColumnItem		
        this.prmtColumnItem.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportItemQuery");		
        this.prmtColumnItem.setCommitFormat("$number$");		
        this.prmtColumnItem.setEditFormat("$number$");		
        this.prmtColumnItem.setDisplayFormat("$name$");
        // cbDraftRecordType		
        this.cbDraftRecordType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.DraftRecordTypeEnum").toArray());
        // prmtReport		
        this.prmtReport.setQueryInfo("com.dornemex.eas.tm.td.app.F7TaxDraftReportQuery");		
        this.prmtReport.setCommitFormat("$number$");		
        this.prmtReport.setEditFormat("$number$");		
        this.prmtReport.setDisplayFormat("$name$");
        // Both hooks run only after every control is configured; in this class both bodies are
        // empty.
        this.registerBindings();
        this.registerUIState();

    }


    /**
     * Copies the superclass toolbars into a new array and adds none of its own. A null from the
     * superclass yields an empty array, not null.
     */
    public KDToolBar[] getUIMultiToolBar(){
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }






    public void initUIContentLayout() {
        // The panel uses absolute positioning (null layout) in a 330 by 340 area, so every child
        // needs explicit bounds. Rows from the top are: company y 11, begin range 37, end range
        // 65, tax type 92, record type 117, report 143, draft record type 169, account 194,
        // real-estate group 222, report sheet 249, row item 275 and column item 300. The screen
        // order therefore differs from the numbering of the containers.
        this.setBounds(new Rectangle(10, 10, 330, 340));
        this.setLayout(null);
        kDLabelContainer1.setBounds(new Rectangle(14, 11, 300, 19));
        this.add(kDLabelContainer1, null);
        kDLabelContainer3.setBounds(new Rectangle(14, 92, 300, 19));
        this.add(kDLabelContainer3, null);
        kDLabelContainer4.setBounds(new Rectangle(14, 117, 300, 19));
        this.add(kDLabelContainer4, null);
        kDLabelContainer5.setBounds(new Rectangle(14, 194, 300, 19));
        this.add(kDLabelContainer5, null);
        kDLabelContainer6.setBounds(new Rectangle(14, 222, 300, 19));
        this.add(kDLabelContainer6, null);
        kDLabelContainer7.setBounds(new Rectangle(14, 249, 300, 19));
        this.add(kDLabelContainer7, null);
        kDLabelContainer8.setBounds(new Rectangle(14, 275, 300, 19));
        this.add(kDLabelContainer8, null);
        kDLabelContainer9.setBounds(new Rectangle(14, 300, 300, 19));
        this.add(kDLabelContainer9, null);
        kDLabelContainer10.setBounds(new Rectangle(14, 169, 300, 19));
        this.add(kDLabelContainer10, null);
        kDLabelContainer11.setBounds(new Rectangle(14, 37, 100, 20));
        this.add(kDLabelContainer11, null);
        // Begin range row: caption 11 spans x 14 to 114, spinBeginYear 114 to 184, caption 12 194
        // to 208, spinBeginPeriod 224 to 286 and caption 13 288 to 314. The row therefore ends at
        // the same right edge as the 300-wide rows, which also end at 314.
        spinBeginYear.setBounds(new Rectangle(114, 37, 70, 20));
        this.add(spinBeginYear, null);
        kDLabelContainer12.setBounds(new Rectangle(194, 35, 14, 20));
        this.add(kDLabelContainer12, null);
        spinBeginPeriod.setBounds(new Rectangle(224, 37, 62, 20));
        this.add(spinBeginPeriod, null);
        kDLabelContainer13.setBounds(new Rectangle(288, 35, 26, 20));
        this.add(kDLabelContainer13, null);
        kDLabelContainer14.setBounds(new Rectangle(14, 65, 100, 20));
        this.add(kDLabelContainer14, null);
        // The end range row mirrors the begin row with small offsets. spinEndPeriod is 65 wide at
        // x 223, and captions 15 and 16 sit at y 61 while the spinners sit at y 65, just as
        // captions 12 and 13 sit at y 35 above spinners at y 37.
        spinEndYear.setBounds(new Rectangle(114, 65, 70, 20));
        this.add(spinEndYear, null);
        kDLabelContainer15.setBounds(new Rectangle(191, 61, 17, 20));
        this.add(kDLabelContainer15, null);
        spinEndPeriod.setBounds(new Rectangle(223, 65, 65, 20));
        this.add(spinEndPeriod, null);
        kDLabelContainer16.setBounds(new Rectangle(300, 61, 14, 20));
        this.add(kDLabelContainer16, null);
        kDLabelContainer2.setBounds(new Rectangle(14, 143, 300, 19));
        this.add(kDLabelContainer2, null);

        // Editors are attached after all containers have been added. Containers 11 to 16 get no
        // setBoundEditor call, so they show only their captions.
        this.kDLabelContainer1.setBoundEditor(prmtCompany);
        this.kDLabelContainer3.setBoundEditor(prmtTaxType);
        this.kDLabelContainer4.setBoundEditor(cbRecordType);
        this.kDLabelContainer5.setBoundEditor(prmtAccount);
        this.kDLabelContainer6.setBoundEditor(prmtBuildingTaxesGroup);
        this.kDLabelContainer7.setBoundEditor(prmtReportSheet);
        this.kDLabelContainer8.setBoundEditor(prmtRowItem);
        this.kDLabelContainer9.setBoundEditor(prmtColumnItem);
        this.kDLabelContainer10.setBoundEditor(cbDraftRecordType);
        this.kDLabelContainer2.setBoundEditor(prmtReport);

    }
    /**
     * No menu items or toolbar items of this dialog's own are laid out.
     */
    public void initUIMenuBarLayout() {

    }
    public void initUIToolBarLayout() {

    }

    private void registerBindings(){
    }
    private void registerUIState(){
    }
    /**
     * The handler class is named by a string literal, so renaming that class means changing this
     * literal too.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.structure.rpt.app.TaxItemDataAnalysisConditionUIHandler";
    }
    /**
     * Puts a fresh RequestContext naming the handler class onto the postman returned by the
     * superclass. If the superclass returns null, null is passed back and no context is created.
     */
    public IUIActionPostman prepareInit() {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext prepareInitRequestContext = new RequestContext();
            prepareInitRequestContext.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(prepareInitRequestContext);
        }
        return clientHanlder;
    }
    /**
     * Returns false unconditionally; prepareInit still sets the handler context whenever it is
     * called.
     */
    public boolean isPrepareInit() {
        return false;
    }

    protected void initUIP() {
        super.initUIP();
    }
    public void setDataObject(IObjectValue dataObject){
        IObjectValue ov = dataObject;
        super.setDataObject(ov);

    }
    

    /**
     * Both loadFields and storeFields delegate entirely to the inherited dataBinder, and
     * registerBindings adds no bindings in this class.
     */
    public void loadFields()
    {
dataBinder.loadFields();
    }

    public void storeFields()
    {
dataBinder.storeFields();
    }

    /**
     * Installs whatever getValidator returns as the custom validator on the inherited validate
     * helper.
     */
    protected void registerValidator()
    {
getValidateHelper().setCustomValidator(getValidator());

    }



























    /**
     * Forwards the operation state unchanged; no control is enabled or disabled here.
     */
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
    }

    /**
     * The key names the concrete condition UI without the Abstract prefix, whereas the resource
     * bundle in jbInit is keyed by the abstract class's name.
     */
    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.rpt.client", "TaxItemDataAnalysisConditionUI");
    }





}
