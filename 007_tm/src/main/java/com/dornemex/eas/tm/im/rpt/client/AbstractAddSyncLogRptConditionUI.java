/*
 * Builds the filter panel for the sync-log report. It holds a company prompt box, start and end
 * date pickers, and data-type and sync-status combo boxes, each inside a labelled container. The
 * constructor runs jbInit to create and configure the controls, then the inherited initUIP.
 * initUIContentLayout positions the containers with absolute bounds and binds each editor to its
 * label. A change in the company box goes to the overridable bizOrgUnit_stateChanged hook, and
 * getUIHandlerClassName names the handler that prepareInit puts into each request.
 */
package com.dornemex.eas.tm.im.rpt.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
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

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public abstract class AbstractAddSyncLogRptConditionUI extends CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAddSyncLogRptConditionUI.class);
    /**
     * Label containers 1 to 5 hold, in order, the company, start date, end date, data type and
     * sync status editors, as bound in initUIContentLayout.
     */
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer kDLabelContainer4;
    protected KDLabelContainer kDLabelContainer5;
    protected KDBizPromptBox bizOrgUnit;
    protected KDDatePicker startDate;
    protected KDDatePicker endDate;
    protected KDComboBox comboDataType;
    protected KDComboBox comboSyncStatus;

    /**
     * output class constructor
     */
    public AbstractAddSyncLogRptConditionUI() throws Exception
    {
        super();
        // The controls are created and configured by jbInit before the inherited initUIP runs.
        this.jbInit();
        this.initUIP();
    }

    /**
     * output jbInit method
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, so a subclass instance still reads
        // its title and label texts from this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractAddSyncLogRptConditionUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.bizOrgUnit = new KDBizPromptBox();
        this.startDate = new KDDatePicker();
        this.endDate = new KDDatePicker();
        this.comboDataType = new KDComboBox();
        this.comboSyncStatus = new KDComboBox();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.bizOrgUnit.setName("bizOrgUnit");
        this.startDate.setName("startDate");
        this.endDate.setName("endDate");
        this.comboDataType.setName("comboDataType");
        this.comboSyncStatus.setName("comboSyncStatus");
        // kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        // Each label gets a fixed width of 100 pixels, which leaves 196 pixels of a 296-wide
        // container for its editor.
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
        // The data-type container starts hidden, yet the subclass still reads the combo's
        // selection in getCustomCondition and sets it in clear and setCustomCondition.
        this.kDLabelContainer4.setVisible(false);
        // kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));
        this.kDLabelContainer5.setBoundLabelLength(100);
        this.kDLabelContainer5.setBoundLabelUnderline(true);
        // bizOrgUnit		
        this.bizOrgUnit.setQueryInfo("com.dornemex.eas.scm.common.app.CompanyOrgUnitQuery");
        this.bizOrgUnit.setCommitFormat("$number$");
        this.bizOrgUnit.setEditFormat("$number$");
        this.bizOrgUnit.setDisplayFormat("$name$");
        // Both the company and the two dates are marked required; the subclass's verify also
        // checks them explicitly.
        this.bizOrgUnit.setRequired(true);
        this.bizOrgUnit.setEditable(true);
        // The anonymous listener forwards every change event to bizOrgUnit_stateChanged, which has
        // an empty body here so subclasses can override it.
        this.bizOrgUnit.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                try {
                    bizOrgUnit_stateChanged(e);
                } catch (Exception exc) {
                    // stateChanged cannot throw checked exceptions, so any exception from the hook
                    // is passed to handUIException instead of escaping the Swing listener.
                    handUIException(exc);
                }
            }
        });
        // startDate
        this.startDate.setRequired(true);
        // endDate
        this.endDate.setRequired(true);
        // comboDataType
        this.comboDataType.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.rpt.AddSyncLogDataTypeEnum").toArray());
        // comboSyncStatus
        this.comboSyncStatus.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.im.rpt.AddSyncLogStatusEnum").toArray());
        // Both registration methods below have empty bodies, so these calls register no bindings
        // and no UI states.
        this.registerBindings();
        this.registerUIState();

    }

    /**
     * output getUIMultiToolBar method
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        // Copies the inherited toolbars into a new array and adds none of its own; when the base
        // returns null, the result is an empty array rather than null.
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null)
			list.addAll(Arrays.asList(bars));
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout() {
        // With a null layout, the visible rows start at y=17 and step by 30 pixels (17, 47, 77,
        // 107), while the hidden data-type row sits lower at y=179.
        this.setBounds(new Rectangle(10, 10, 310, 230));
        this.setLayout(null);
        kDLabelContainer1.setBounds(new Rectangle(7, 17, 296, 19));
        this.add(kDLabelContainer1, null);
        kDLabelContainer2.setBounds(new Rectangle(7, 47, 296, 19));
        this.add(kDLabelContainer2, null);
        kDLabelContainer3.setBounds(new Rectangle(7, 77, 296, 19));
        this.add(kDLabelContainer3, null);
        kDLabelContainer4.setBounds(new Rectangle(6, 179, 297, 19));
        this.add(kDLabelContainer4, null);
        kDLabelContainer5.setBounds(new Rectangle(7, 107, 297, 19));
        this.add(kDLabelContainer5, null);
        //kDLabelContainer1		
        kDLabelContainer1.setBoundEditor(bizOrgUnit);
        //kDLabelContainer2		
        kDLabelContainer2.setBoundEditor(startDate);
        //kDLabelContainer3		
        kDLabelContainer3.setBoundEditor(endDate);
        //kDLabelContainer4		
        kDLabelContainer4.setBoundEditor(comboDataType);
        //kDLabelContainer5		
        kDLabelContainer5.setBoundEditor(comboSyncStatus);

    }

    /**
     * output initUIMenuBarLayout method
     */
    public void initUIMenuBarLayout()
    {

    }

    /**
     * output initUIToolBarLayout method
     */
    public void initUIToolBarLayout()
    {

    }

    /**
     * output registerBindings method
     */
    private void registerBindings()
    {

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
    public String getUIHandlerClassName() {
        // prepareInit places this class name into the RequestContext, naming the server-side
        // handler for this panel.
        return "com.dornemex.eas.tm.im.rpt.app.AddSyncLogRptConditionUIHandler";
    }

    public IUIActionPostman prepareInit() {
        // A non-null postman gets a fresh request context naming this panel's handler; a null
        // postman is returned unchanged.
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
        super.setDataObject(dataObject);
    }

    /**
     * output loadFields method
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
        dataBinder.storeFields();
    }

    /**
     * output registerValidator method
     */
    protected void registerValidator()
    {
        // Whatever getValidator returns is installed as the validate helper's custom validator.
        getValidateHelper().setCustomValidator(getValidator());
    }

    /**
     * output setOprtState method
     */
    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    /**
     * output bizOrgUnit_stateChanged method
     */
    protected void bizOrgUnit_stateChanged(ChangeEvent e) throws Exception
    {
    }

	/**
	 * The key uses the package and the concrete UI name, not this abstract class's name.
	 */
	public IMetaDataPK getMetaDataPK() {
    	return new MetaDataPK("com.dornemex.eas.tm.im.rpt.client", "AddSyncLogRptConditionUI");
    }




}
