/*
 * Builds the filter panel for an item analysis report. The constructor runs jbInit, which creates
 * every Swing control, reads label texts from a resource bundle, configures the prompt boxes'
 * queries and formats, fills the combo boxes from enums and wires the summary checkbox to two
 * protected hooks that are empty here. initUIContentLayout then places the controls at fixed pixel
 * positions and puts each editor into its label container; it relies on the controls jbInit has
 * already created. prepareInit attaches a request context that names a server-side handler class,
 * and loading and storing field values go through the inherited dataBinder.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/**
 * Declared abstract, so only a subclass can be instantiated. All controls are protected fields,
 * which lets subclasses read their values and change their visibility or contents after jbInit has
 * created them.
 */
public abstract class AbstractItemAnalysisConditionUI extends CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemAnalysisConditionUI.class);
    /**
     * Generic label containers whose editors are assigned in initUIContentLayout: 1 group, 2
     * dimension, 3 province query, 4 city, 5 district, 6 company, 7 tax item type and 8 the
     * statPeriod combo.
     */
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer kDLabelContainer4;
    protected KDLabelContainer kDLabelContainer5;
    protected KDLabelContainer kDLabelContainer6;
    protected KDLabelContainer kDLabelContainer7;
    protected KDLabelContainer kDLabelContainer8;
    /**
     * From-period controls: a container for the row caption plus year and month spinners with
     * small unit labels. spinPeriodFromYear, declared further down, supplies the year part of this
     * row.
     */
    protected KDLabelContainer periodFromLabel;
    protected KDLabelContainer periodFromYearLabel;
    protected KDSpinner spinPeriodFromMonth;
    protected KDLabelContainer periodFromMonthLabel;
    /**
     * To-period row, laid out like the from-period row but 30 pixels lower at y = 305.
     */
    protected KDLabelContainer periodToLabel;
    protected KDSpinner spinPeriodToYear;
    protected KDSpinner spinPeriodToMonth;
    protected KDLabelContainer periodToYearLabel;
    protected KDLabelContainer periodToMonthLabel;
    /**
     * Checkbox whose change and action events go to ckBxMShortName_stateChanged and
     * isSummary_actionPerformed.
     */
    protected KDCheckBox isSummary;
    /**
     * Country and area containers, with their prompt boxes, start hidden and only show if
     * something later makes them visible.
     */
    protected KDLabelContainer countryLabel;
    protected KDLabelContainer areaLabel;
    /**
     * Year-range controls. They take the same screen positions as the period row controls, so they
     * overlap them when both are visible.
     */
    protected KDLabelContainer yearLabel;
    protected KDSpinner spinYearFrom;
    protected KDSpinner spinYearTo;
    protected KDLabelContainer yearFromLabel;
    protected KDLabelContainer yearToLabel;
    protected KDSpinner spinPeriodFromYear;
    protected KDLabelContainer yearToLetterLabel;
    /**
     * Quarter and half-year containers share the two rows at y = 335 and y = 365, so they cover
     * each other when both are visible.
     */
    protected KDLabelContainer quarterFromLabel;
    protected KDLabelContainer quarterToLabel;
    protected KDLabelContainer halfYearFromLabel;
    protected KDLabelContainer halfYearToLabel;
    /**
     * Container for the plain text field txtMainGovAgency; unlike the prompt boxes, that field has
     * no query behind it.
     */
    protected KDLabelContainer contMainGovAgency;
    /**
     * Prompt boxes that look up business records through the query named in jbInit. Each commits
     * and edits by number and shows the name.
     */
    protected KDBizPromptBox prmtGroup;
    protected KDBizPromptBox prmtDimension;
    protected KDBizPromptBox prmtRegion;
    protected KDBizPromptBox prmtCity;
    protected KDBizPromptBox prmtDistrict;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtTaxType;
    /**
     * Combo boxes filled from enum lists. The quarter pair shares one enum and the half-year pair
     * another.
     */
    protected KDComboBox statPeriod;
    protected KDBizPromptBox prmtCountry;
    protected KDBizPromptBox prmtArea;
    protected KDComboBox comboQuarterFrom;
    protected KDComboBox comboQuarterTo;
    protected KDComboBox comboHalfYear;
    protected KDComboBox comboHalfYearTo;
    protected KDTextField txtMainGovAgency;
    /**
     * output class constructor
     */
    public AbstractItemAnalysisConditionUI() throws Exception
    {
        // jbInit runs before initUIP, so the controls already exist when initUIP, or a subclass
        // override of it, runs. jbInit throws Exception, and the constructor passes that on to the
        // caller.
        super();
        this.jbInit();
        this.initUIP();
    }

    /**
     * Builds the controls in three passes: construct all of them, name them, then set texts,
     * listeners, queries and items. Every later pass can therefore refer to any control.
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, not by getClass(), so a subclass
        // still reads "this.title" and the label texts from this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractItemAnalysisConditionUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        //order kDLabelContainers
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.kDLabelContainer6 = new KDLabelContainer();
        this.kDLabelContainer7 = new KDLabelContainer();
        this.kDLabelContainer8 = new KDLabelContainer();
        this.periodFromLabel = new KDLabelContainer();
        this.periodFromYearLabel = new KDLabelContainer();
        this.spinPeriodFromMonth = new KDSpinner();
        this.periodFromMonthLabel = new KDLabelContainer();
        this.periodToLabel = new KDLabelContainer();
        this.spinPeriodToYear = new KDSpinner();
        this.spinPeriodToMonth = new KDSpinner();
        this.periodToYearLabel = new KDLabelContainer();
        this.periodToMonthLabel = new KDLabelContainer();
        this.isSummary = new KDCheckBox();
        this.countryLabel = new KDLabelContainer();
        this.areaLabel = new KDLabelContainer();
        this.yearLabel = new KDLabelContainer();
        this.spinYearFrom = new KDSpinner();
        this.spinYearTo = new KDSpinner();
        this.yearFromLabel = new KDLabelContainer();
        this.yearToLabel = new KDLabelContainer();
        this.spinPeriodFromYear = new KDSpinner();
        this.yearToLetterLabel = new KDLabelContainer();
        this.quarterFromLabel = new KDLabelContainer();
        this.quarterToLabel = new KDLabelContainer();
        this.halfYearFromLabel = new KDLabelContainer();
        this.halfYearToLabel = new KDLabelContainer();
        this.contMainGovAgency = new KDLabelContainer();
        this.prmtGroup = new KDBizPromptBox();
        this.prmtDimension = new KDBizPromptBox();
        this.prmtRegion = new KDBizPromptBox();
        this.prmtCity = new KDBizPromptBox();
        this.prmtDistrict = new KDBizPromptBox();
        this.prmtCompany = new KDBizPromptBox();
        this.prmtTaxType = new KDBizPromptBox();
        this.statPeriod = new KDComboBox();
        this.prmtCountry = new KDBizPromptBox();
        this.prmtArea = new KDBizPromptBox();
        this.comboQuarterFrom = new KDComboBox();
        this.comboQuarterTo = new KDComboBox();
        this.comboHalfYear = new KDComboBox();
        this.comboHalfYearTo = new KDComboBox();
        this.txtMainGovAgency = new KDTextField();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.periodFromLabel.setName("periodFromLabel");
        this.periodFromYearLabel.setName("periodFromYearLabel");
        this.spinPeriodFromMonth.setName("spinPeriodFromMonth");
        this.periodFromMonthLabel.setName("periodFromMonthLabel");
        this.periodToLabel.setName("periodToLabel");
        this.spinPeriodToYear.setName("spinPeriodToYear");
        this.spinPeriodToMonth.setName("spinPeriodToMonth");
        this.periodToYearLabel.setName("periodToYearLabel");
        this.periodToMonthLabel.setName("periodToMonthLabel");
        this.isSummary.setName("isSummary");
        this.countryLabel.setName("countryLabel");
        this.areaLabel.setName("areaLabel");
        this.yearLabel.setName("yearLabel");
        this.spinYearFrom.setName("spinYearFrom");
        this.spinYearTo.setName("spinYearTo");
        this.yearFromLabel.setName("yearFromLabel");
        this.yearToLabel.setName("yearToLabel");
        this.spinPeriodFromYear.setName("spinPeriodFromYear");
        this.yearToLetterLabel.setName("yearToLetterLabel");
        this.quarterFromLabel.setName("quarterFromLabel");
        this.quarterToLabel.setName("quarterToLabel");
        this.halfYearFromLabel.setName("halfYearFromLabel");
        this.halfYearToLabel.setName("halfYearToLabel");
        this.contMainGovAgency.setName("contMainGovAgency");
        this.prmtGroup.setName("prmtGroup");
        this.prmtDimension.setName("prmtDimension");
        this.prmtRegion.setName("prmtRegion");
        this.prmtCity.setName("prmtCity");
        this.prmtDistrict.setName("prmtDistrict");
        this.prmtCompany.setName("prmtCompany");
        this.prmtTaxType.setName("prmtTaxType");
        this.statPeriod.setName("statPeriod");
        this.prmtCountry.setName("prmtCountry");
        this.prmtArea.setName("prmtArea");
        this.comboQuarterFrom.setName("comboQuarterFrom");
        this.comboQuarterTo.setName("comboQuarterTo");
        this.comboHalfYear.setName("comboHalfYear");
        this.comboHalfYearTo.setName("comboHalfYearTo");
        this.txtMainGovAgency.setName("txtMainGovAgency");
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));		
        // With a 100-pixel label and the 300-pixel width set in initUIContentLayout, the editor
        // part of each container gets about 300 − 100 = 200 pixels.
        this.kDLabelContainer1.setBoundLabelLength(100);		
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));		
        this.kDLabelContainer2.setBoundLabelLength(100);		
        this.kDLabelContainer2.setBoundLabelUnderline(true);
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
        // periodFromLabel		
        this.periodFromLabel.setBoundLabelText(resHelper.getString("periodFromLabel.boundLabelText"));		
        this.periodFromLabel.setBoundLabelUnderline(true);		
        this.periodFromLabel.setBoundLabelLength(100);
        // periodFromYearLabel		
        this.periodFromYearLabel.setBoundLabelText(resHelper.getString("periodFromYearLabel.boundLabelText"));		
        // The year and month unit labels use a 30-pixel label length, unlike the 100 pixels used
        // by the row captions.
        this.periodFromYearLabel.setBoundLabelAlignment(3);		
        this.periodFromYearLabel.setBoundLabelLength(30);
        // periodFromMonthLabel		
        this.periodFromMonthLabel.setBoundLabelText(resHelper.getString("periodFromMonthLabel.boundLabelText"));		
        this.periodFromMonthLabel.setBoundLabelAlignment(3);		
        this.periodFromMonthLabel.setBoundLabelLength(30);
        // periodToLabel		
        this.periodToLabel.setBoundLabelText(resHelper.getString("periodToLabel.boundLabelText"));		
        this.periodToLabel.setBoundLabelLength(100);		
        this.periodToLabel.setBoundLabelUnderline(true);
        // periodToYearLabel		
        this.periodToYearLabel.setBoundLabelText(resHelper.getString("periodToYearLabel.boundLabelText"));		
        this.periodToYearLabel.setBoundLabelAlignment(3);		
        this.periodToYearLabel.setBoundLabelLength(30);
        // periodToMonthLabel		
        this.periodToMonthLabel.setBoundLabelText(resHelper.getString("periodToMonthLabel.boundLabelText"));		
        this.periodToMonthLabel.setBoundLabelAlignment(3);		
        this.periodToMonthLabel.setBoundLabelLength(30);
        // isSummary		
        this.isSummary.setText(resHelper.getString("isSummary.text"));
        // Swing calls a button's ChangeListener on every model change, including press, arm and
        // rollover, not just on selection. The hook can therefore run several times for one click.
        // Any exception is passed to handUIException and does not escape the listener.
        this.isSummary.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                try {
ckBxMShortName_stateChanged(e);                } 
                catch (Exception exc) {
 handUIException(exc);
 }
            }
          });
        // For each click, beforeActionPerformed runs, then the hook. afterActionPerformed sits in
        // finally, so it runs even when the hook throws and the exception goes to handUIException.
        this.isSummary.addActionListener(new ActionListener(){
		    public void actionPerformed(ActionEvent e) {beforeActionPerformed(e);
        try {
							isSummary_actionPerformed(e);
						} catch (Exception exc) {
							handUIException(exc);
						} finally {
							afterActionPerformed(e);
						}}
		});
        // countryLabel		
        this.countryLabel.setBoundLabelText(resHelper.getString("countryLabel.boundLabelText"));		
        this.countryLabel.setBoundLabelLength(100);		
        this.countryLabel.setBoundLabelUnderline(true);		
        // Hidden at start; prmtCountry and prmtArea are hidden too in their own blocks below.
        this.countryLabel.setVisible(false);
        // areaLabel		
        this.areaLabel.setBoundLabelText(resHelper.getString("areaLabel.boundLabelText"));		
        this.areaLabel.setBoundLabelLength(100);		
        this.areaLabel.setBoundLabelUnderline(true);		
        this.areaLabel.setVisible(false);
        // yearLabel		
        this.yearLabel.setBoundLabelText(resHelper.getString("yearLabel.boundLabelText"));		
        this.yearLabel.setBoundLabelUnderline(true);		
        this.yearLabel.setBoundLabelLength(100);
        // yearFromLabel		
        this.yearFromLabel.setBoundLabelText(resHelper.getString("yearFromLabel.boundLabelText"));		
        this.yearFromLabel.setBoundLabelAlignment(3);		
        this.yearFromLabel.setBoundLabelLength(30);
        // yearToLabel		
        this.yearToLabel.setBoundLabelText(resHelper.getString("yearToLabel.boundLabelText"));		
        this.yearToLabel.setBoundLabelAlignment(3);		
        this.yearToLabel.setBoundLabelLength(30);
         
        // Only this spinner gets a preferred size. The panel uses a null layout, so on screen it
        // keeps the 70×20 bounds that initUIContentLayout gives it.
        this.spinPeriodFromYear.setPreferredSize(new Dimension(30, 20));
        // yearToLetterLabel		
        this.yearToLetterLabel.setBoundLabelText(resHelper.getString("yearToLetterLabel.boundLabelText"));		
        this.yearToLetterLabel.setBoundLabelLength(100);		
        this.yearToLetterLabel.setBoundLabelUnderline(true);
        // quarterFromLabel		
        this.quarterFromLabel.setBoundLabelText(resHelper.getString("quarterFromLabel.boundLabelText"));		
        this.quarterFromLabel.setBoundLabelLength(100);		
        this.quarterFromLabel.setBoundLabelUnderline(true);
        // quarterToLabel		
        this.quarterToLabel.setBoundLabelText(resHelper.getString("quarterToLabel.boundLabelText"));		
        this.quarterToLabel.setBoundLabelLength(100);		
        this.quarterToLabel.setBoundLabelUnderline(true);
        // halfYearFromLabel		
        this.halfYearFromLabel.setBoundLabelText(resHelper.getString("halfYearFromLabel.boundLabelText"));		
        this.halfYearFromLabel.setBoundLabelLength(100);		
        this.halfYearFromLabel.setBoundLabelUnderline(true);
        // halfYearToLabel		
        this.halfYearToLabel.setBoundLabelText(resHelper.getString("halfYearToLabel.boundLabelText"));		
        this.halfYearToLabel.setBoundLabelLength(100);		
        this.halfYearToLabel.setBoundLabelUnderline(true);
        // contMainGovAgency		
        this.contMainGovAgency.setBoundLabelText(resHelper.getString("contMainGovAgency.boundLabelText"));		
        this.contMainGovAgency.setBoundLabelLength(100);		
        this.contMainGovAgency.setBoundLabelUnderline(true);
        // prmtGroup		
        this.prmtGroup.setQueryInfo("com.dornemex.eas.tm.td.cloud.app.GroupQuery");		
        this.prmtGroup.setCommitFormat("$number$");		
        this.prmtGroup.setEditFormat("$number$");		
        this.prmtGroup.setDisplayFormat("$name$");		
        this.prmtGroup.setRequired(true);
        // prmtDimension		
        this.prmtDimension.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.ItemDimensionQuery");		
        this.prmtDimension.setCommitFormat("$number$");		
        this.prmtDimension.setEditFormat("$number$");		
        this.prmtDimension.setDisplayFormat("$name$");		
        this.prmtDimension.setRequired(true);
        // prmtRegion		
        this.prmtRegion.setQueryInfo("com.dornemex.eas.basedata.assistant.app.ProvinceQuery");		
        this.prmtRegion.setCommitFormat("$number$");		
        this.prmtRegion.setEditFormat("$number$");		
        this.prmtRegion.setDisplayFormat("$name$");
        // prmtCity		
        this.prmtCity.setQueryInfo("com.dornemex.eas.basedata.assistant.app.CityQuery");		
        this.prmtCity.setCommitFormat("$number$");		
        this.prmtCity.setEditFormat("$number$");		
        this.prmtCity.setDisplayFormat("$name$");
        // prmtDistrict		
        this.prmtDistrict.setQueryInfo("com.dornemex.eas.basedata.assistant.app.RegionQuery");		
        this.prmtDistrict.setCommitFormat("$number$");		
        this.prmtDistrict.setEditFormat("$number$");		
        this.prmtDistrict.setDisplayFormat("$name$");
        // prmtCompany		
        this.prmtCompany.setCommitFormat("$number$");		
        this.prmtCompany.setEditFormat("$number$");		
        this.prmtCompany.setDisplayFormat("$name$");		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.scm.common.app.CompanyOrgUnitQuery");
        // prmtTaxType		
        this.prmtTaxType.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery");		
        this.prmtTaxType.setCommitFormat("$number$");		
        this.prmtTaxType.setEditFormat("$number$");		
        this.prmtTaxType.setDisplayFormat("$name$");
        // statPeriod		
        this.statPeriod.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum").toArray());
        // prmtCountry		
        this.prmtCountry.setQueryInfo("com.dornemex.eas.basedata.assistant.app.CountryQuery");		
        this.prmtCountry.setCommitFormat("$number$");		
        this.prmtCountry.setEditFormat("$number$");		
        this.prmtCountry.setDisplayFormat("$name$");		
        this.prmtCountry.setRequired(true);		
        this.prmtCountry.setVisible(false);
        // prmtArea		
        this.prmtArea.setQueryInfo("com.dornemex.eas.basedata.assistant.app.AreaQuery");		
        this.prmtArea.setCommitFormat("$number$");		
        this.prmtArea.setEditFormat("$number$");		
        this.prmtArea.setDisplayFormat("$name$");		
        this.prmtArea.setRequired(true);		
        this.prmtArea.setVisible(false);
        // comboQuarterFrom		
        this.comboQuarterFrom.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.datamodel.QuarterEnum").toArray());
        // comboQuarterTo		
        this.comboQuarterTo.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.datamodel.QuarterEnum").toArray());
        // comboHalfYear		
        this.comboHalfYear.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.datamodel.HalfYearEnum").toArray());
        // comboHalfYearTo		
        this.comboHalfYearTo.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.cloud.datamodel.HalfYearEnum").toArray());
        // Both calls run after every control is configured. Their bodies here are empty.
        this.registerBindings();
        this.registerUIState();
		
    }

    /**
     * Copies the parent's toolbars into a new array and adds none of its own. If super returns
     * null, the list stays empty and the method returns an array of length 0, not null.
     */
    public KDToolBar[] getUIMultiToolBar(){
        List list = new ArrayList();


        KDToolBar[] bars = super.getUIMultiToolBar();
        if(bars != null){
			list.addAll(Arrays.asList(bars));
		}
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }
    public void initUIContentLayout() {
		// Absolute layout: the panel is 380×430 and every control gets explicit bounds. Rows start
		// at y = 10 and are about 30 pixels apart, and the main government agency row fills the
		// gap at y = 190.
		this.setBounds(new Rectangle(10, 10, 380, 430));
		this.setLayout(null);
        kDLabelContainer1.setBounds(new Rectangle(15, 10, 300, 20));
        this.add(kDLabelContainer1, null);
        kDLabelContainer2.setBounds(new Rectangle(15, 40, 300, 19));
        this.add(kDLabelContainer2, null);
        kDLabelContainer3.setBounds(new Rectangle(15, 70, 300, 20));
        this.add(kDLabelContainer3, null);
        kDLabelContainer4.setBounds(new Rectangle(15, 100, 300, 20));
        this.add(kDLabelContainer4, null);
        kDLabelContainer5.setBounds(new Rectangle(15, 130, 300, 20));
        this.add(kDLabelContainer5, null);
        kDLabelContainer6.setBounds(new Rectangle(15, 160, 300, 20));
        this.add(kDLabelContainer6, null);
        // Rows 7 and 8 are at 220 and 247, 27 pixels apart instead of 30, and the period rows
        // follow at 275 and 305.
        kDLabelContainer7.setBounds(new Rectangle(15, 220, 300, 20));
        this.add(kDLabelContainer7, null);
        kDLabelContainer8.setBounds(new Rectangle(15, 247, 300, 20));
        this.add(kDLabelContainer8, null);
        periodFromLabel.setBounds(new Rectangle(15, 275, 100, 20));
        this.add(periodFromLabel, null);
        periodFromYearLabel.setBounds(new Rectangle(200, 275, 14, 20));
        this.add(periodFromYearLabel, null);
        // The year spinner for this row is spinPeriodFromYear, added further down at x = 115, the
        // same spot as spinYearFrom.
        spinPeriodFromMonth.setBounds(new Rectangle(225, 275, 70, 20));
        this.add(spinPeriodFromMonth, null);
        periodFromMonthLabel.setBounds(new Rectangle(300, 275, 14, 20));
        this.add(periodFromMonthLabel, null);
        periodToLabel.setBounds(new Rectangle(15, 305, 100, 20));
        this.add(periodToLabel, null);
        spinPeriodToYear.setBounds(new Rectangle(115, 305, 70, 20));
        this.add(spinPeriodToYear, null);
        spinPeriodToMonth.setBounds(new Rectangle(225, 305, 70, 20));
        this.add(spinPeriodToMonth, null);
        periodToYearLabel.setBounds(new Rectangle(200, 305, 14, 20));
        this.add(periodToYearLabel, null);
        periodToMonthLabel.setBounds(new Rectangle(300, 305, 14, 20));
        this.add(periodToMonthLabel, null);
        // isSummary at y = 396 and the hidden country and area containers at 386 and 400 take
        // overlapping vertical space, so showing those containers would cover the checkbox.
        isSummary.setBounds(new Rectangle(15, 396, 149, 19));
        this.add(isSummary, null);
        countryLabel.setBounds(new Rectangle(101, 386, 300, 19));
        this.add(countryLabel, null);
        areaLabel.setBounds(new Rectangle(106, 400, 300, 19));
        this.add(areaLabel, null);
        // yearLabel and yearToLetterLabel take the same rectangles as periodFromLabel and
        // periodToLabel. The year-range and month-period controls stack on one another.
        yearLabel.setBounds(new Rectangle(15, 275, 100, 20));
        this.add(yearLabel, null);
        spinYearFrom.setBounds(new Rectangle(115, 275, 70, 20));
        this.add(spinYearFrom, null);
        spinYearTo.setBounds(new Rectangle(115, 305, 70, 20));
        this.add(spinYearTo, null);
        yearFromLabel.setBounds(new Rectangle(200, 275, 14, 20));
        this.add(yearFromLabel, null);
        yearToLabel.setBounds(new Rectangle(200, 305, 14, 20));
        this.add(yearToLabel, null);
        spinPeriodFromYear.setBounds(new Rectangle(115, 275, 70, 20));
        this.add(spinPeriodFromYear, null);
        yearToLetterLabel.setBounds(new Rectangle(15, 305, 100, 20));
        this.add(yearToLetterLabel, null);
        quarterFromLabel.setBounds(new Rectangle(15, 335, 300, 20));
        this.add(quarterFromLabel, null);
        quarterToLabel.setBounds(new Rectangle(15, 365, 300, 20));
        this.add(quarterToLabel, null);
        halfYearFromLabel.setBounds(new Rectangle(15, 335, 300, 20));
        this.add(halfYearFromLabel, null);
        halfYearToLabel.setBounds(new Rectangle(15, 365, 300, 20));
        this.add(halfYearToLabel, null);
        contMainGovAgency.setBounds(new Rectangle(15, 190, 300, 20));
        this.add(contMainGovAgency, null);
		//order kDLabelContainers
		kDLabelContainer1.setBoundEditor(prmtGroup);
        kDLabelContainer2.setBoundEditor(prmtDimension);
        kDLabelContainer3.setBoundEditor(prmtRegion);
        kDLabelContainer4.setBoundEditor(prmtCity);
        kDLabelContainer5.setBoundEditor(prmtDistrict);
        kDLabelContainer6.setBoundEditor(prmtCompany);
        kDLabelContainer7.setBoundEditor(prmtTaxType);
        kDLabelContainer8.setBoundEditor(statPeriod);
        countryLabel.setBoundEditor(prmtCountry);
        areaLabel.setBoundEditor(prmtArea);
        quarterFromLabel.setBoundEditor(comboQuarterFrom);
        quarterToLabel.setBoundEditor(comboQuarterTo);
        halfYearFromLabel.setBoundEditor(comboHalfYear);
        halfYearToLabel.setBoundEditor(comboHalfYearTo);
        contMainGovAgency.setBoundEditor(txtMainGovAgency);

	}
    /**
     * No menu bar items and no toolbar items of this class's own.
     */
    public void initUIMenuBarLayout() {

	}
    public void initUIToolBarLayout() {

	}

	private void registerBindings(){	}

	private void registerUIState(){	}

    /**
     * Fully qualified name of the server-side handler. prepareInit puts it into the request
     * context.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.ItemAnalysisConditionUIHandler";
    }
    
    /**
     * When the parent supplies a postman, it gets a new RequestContext carrying the handler class
     * name, so its requests go to that handler. A null postman is returned unchanged.
     */
    public IUIActionPostman prepareInit() {
    	IUIActionPostman clientHanlder = super.prepareInit();
    	if (clientHanlder != null) {
    		RequestContext request = new RequestContext();
    		request.setClassName(getUIHandlerClassName());
    		clientHanlder.setRequestContext(request);
    	}
        return clientHanlder;
    }
    
    /**
     * Always returns false; the result does not depend on what prepareInit returns.
     */
    public boolean isPrepareInit() {
    	return false;
    }

	/**
	 * Adds nothing to the parent's initUIP; it exists so a subclass can override it and still call
	 * super.
	 */
	protected void initUIP() {
        super.initUIP();
	}

    /**
     * output setDataObject method
     */
    public void setDataObject(IObjectValue dataObject) {
    	// Passes the value object to the parent unchanged.
    	IObjectValue ov = dataObject; 
            
        super.setDataObject(ov);
    }

    /**
     * Both methods delegate to dataBinder. registerBindings here adds no bindings, so what gets
     * loaded or stored depends on bindings set up elsewhere.
     */
    public void loadFields() {
        dataBinder.loadFields();
        
    }
        
    public void storeFields()
    {
		dataBinder.storeFields();
	}

    /**
     * Installs the object returned by getValidator as the custom validator of the validate helper.
     */
    protected void registerValidator() {
        getValidateHelper().setCustomValidator(getValidator());;
    }

    /**
     * Only forwards the operation state to the parent.
     */
    public void setOprtState(String oprtType) {
    	super.setOprtState(oprtType);
    	
    }

    /**
     * output ckBxMShortName_stateChanged method
     */
    protected void ckBxMShortName_stateChanged(ChangeEvent e) throws Exception
    {
    }

    /**
     * output isSummary_actionPerformed method
     */
    protected void isSummary_actionPerformed(ActionEvent e) throws Exception
    {
    }


	/**
	 * Builds a new key on each call from the client package name and the simple name
	 * ItemAnalysisConditionUI, not from this abstract class's name.
	 */
	public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.rpt.client","ItemAnalysisConditionUI");
    }




}
