/*
 * Abstract Swing condition panel for a report: the user picks a group, a company and a data-fetch
 * record in three prompt boxes, and a begin and an end year-period pair in four spinners. The
 * constructor runs the base setup, then jbInit, which creates, names and configures every control
 * from a bundle named after this class, then initUIP. initUIContentLayout places the controls at
 * fixed pixel positions and ties each prompt box to its label container. prepareInit attaches a
 * request context naming the server-side UI handler class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractDataFetchAnalysisConditionUI extends CommRptBaseConditionUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataFetchAnalysisConditionUI.class);
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    /**
     * The four spinners form two rows, begin year and period above end year and period, each row
     * with a header container on the left and short label containers between and after the
     * spinners.
     */
    protected KDSpinner spinBeginYear;
    protected KDLabelContainer kDLabelContainer4;
    protected KDSpinner spinBeginPeriod;
    protected KDLabelContainer kDLabelContainer5;
    protected KDLabelContainer kDLabelContainer6;
    protected KDSpinner spinEndPeriod;
    protected KDLabelContainer kDLabelContainer7;
    protected KDSpinner spinEndYear;
    protected KDLabelContainer kDLabelContainer8;
    protected KDLabelContainer kDLabelContainer9;
    /**
     * Each prompt box commits and edits by number and displays by name; prmtGroup and
     * prmtDataFetch are required, prmtCompany is not.
     */
    protected KDBizPromptBox prmtGroup;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtDataFetch;

    public AbstractDataFetchAnalysisConditionUI() throws Exception
    {
        super();
        // initUIContentLayout dereferences the fields created here, so it needs this to have run
        // first or it throws NullPointerException.
        this.jbInit();
        // Runs after jbInit, so the controls already exist when the inherited initUIP runs.
        this.initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is looked up by this abstract class's name, so subclasses share its title and
        // label texts unless they replace resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractDataFetchAnalysisConditionUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.spinBeginYear = new KDSpinner();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.spinBeginPeriod = new KDSpinner();
        this.kDLabelContainer5 = new KDLabelContainer();
        this.kDLabelContainer6 = new KDLabelContainer();
        this.spinEndPeriod = new KDSpinner();
        this.kDLabelContainer7 = new KDLabelContainer();
        this.spinEndYear = new KDSpinner();
        this.kDLabelContainer8 = new KDLabelContainer();
        this.kDLabelContainer9 = new KDLabelContainer();
        this.prmtGroup = new KDBizPromptBox();
        this.prmtCompany = new KDBizPromptBox();
        this.prmtDataFetch = new KDBizPromptBox();
        // Each control gets the same name as its field.
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.spinBeginYear.setName("spinBeginYear");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.spinBeginPeriod.setName("spinBeginPeriod");
        this.kDLabelContainer5.setName("kDLabelContainer5");
        this.kDLabelContainer6.setName("kDLabelContainer6");
        this.spinEndPeriod.setName("spinEndPeriod");
        this.kDLabelContainer7.setName("kDLabelContainer7");
        this.spinEndYear.setName("spinEndYear");
        this.kDLabelContainer8.setName("kDLabelContainer8");
        this.kDLabelContainer9.setName("kDLabelContainer9");
        this.prmtGroup.setName("prmtGroup");
        this.prmtCompany.setName("prmtCompany");
        this.prmtDataFetch.setName("prmtDataFetch");
		// kDLabelContainer1		
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        // Containers 1, 2 and 9 and the row headers 3 and 8 all use label length 100 with
        // underline; the four short containers 4 to 7 use length 30 and alignment 3 instead.
        this.kDLabelContainer1.setBoundLabelLength(100);
        this.kDLabelContainer1.setBoundLabelUnderline(true);
		// kDLabelContainer2		
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));
        this.kDLabelContainer2.setBoundLabelLength(100);
        this.kDLabelContainer2.setBoundLabelUnderline(true);
		// kDLabelContainer3		
        this.kDLabelContainer3.setBoundLabelText(resHelper.getString("kDLabelContainer3.boundLabelText"));
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        this.kDLabelContainer3.setBoundLabelLength(100);
		// kDLabelContainer4		
        this.kDLabelContainer4.setBoundLabelText(resHelper.getString("kDLabelContainer4.boundLabelText"));
        this.kDLabelContainer4.setBoundLabelAlignment(3);
        this.kDLabelContainer4.setBoundLabelLength(30);
		// kDLabelContainer5		
        this.kDLabelContainer5.setBoundLabelText(resHelper.getString("kDLabelContainer5.boundLabelText"));
        this.kDLabelContainer5.setBoundLabelLength(30);
        this.kDLabelContainer5.setBoundLabelAlignment(3);
		// kDLabelContainer6		
        this.kDLabelContainer6.setBoundLabelText(resHelper.getString("kDLabelContainer6.boundLabelText"));
        this.kDLabelContainer6.setBoundLabelAlignment(3);
        this.kDLabelContainer6.setBoundLabelLength(30);
		// kDLabelContainer7		
        this.kDLabelContainer7.setBoundLabelText(resHelper.getString("kDLabelContainer7.boundLabelText"));
        this.kDLabelContainer7.setBoundLabelLength(30);
        this.kDLabelContainer7.setBoundLabelAlignment(3);
		// kDLabelContainer8		
        this.kDLabelContainer8.setBoundLabelText(resHelper.getString("kDLabelContainer8.boundLabelText"));
        this.kDLabelContainer8.setBoundLabelUnderline(true);
        this.kDLabelContainer8.setBoundLabelLength(100);
		// kDLabelContainer9		
        this.kDLabelContainer9.setBoundLabelText(resHelper.getString("kDLabelContainer9.boundLabelText"));
        this.kDLabelContainer9.setBoundLabelLength(100);
        this.kDLabelContainer9.setBoundLabelUnderline(true);
		// prmtGroup		
        this.prmtGroup.setQueryInfo("com.dornemex.eas.tm.td.cloud.app.GroupF7Query");
        this.prmtGroup.setCommitFormat("$number$");
        this.prmtGroup.setDisplayFormat("$name$");
        this.prmtGroup.setEditFormat("$number$");
        this.prmtGroup.setRequired(true);
		// prmtCompany		
        this.prmtCompany.setQueryInfo("com.dornemex.eas.basedata.org.app.CompanyOrgUnitQuery");
        this.prmtCompany.setCommitFormat("$number$");
        this.prmtCompany.setEditFormat("$number$");
        this.prmtCompany.setDisplayFormat("$name$");
		// prmtDataFetch		
        this.prmtDataFetch.setRequired(true);
        this.prmtDataFetch.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchQuery");
        this.prmtDataFetch.setCommitFormat("$number$");
        this.prmtDataFetch.setEditFormat("$number$");
        this.prmtDataFetch.setDisplayFormat("$name$");
        // Called only after every control is created and configured.
        this.registerBindings();
        this.registerUIState();

    }

    public KDToolBar[] getUIMultiToolBar(){
        // Copies the parent's toolbars and adds none of its own; when the parent returns null the
        // result is an empty array, never null.
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }
        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    public void initUIContentLayout()
    {
        // The panel is 320 by 150 pixels with no layout manager, so every control keeps exactly
        // the rectangle set below.
        this.setBounds(new Rectangle(10, 10, 320, 150));
        this.setLayout(null);
        // The three prompt rows sit at y 7, 32 and 56, each 300 wide from x 10, so they end at x
        // 310 inside the 320-wide panel.
        kDLabelContainer1.setBounds(new Rectangle(10, 7, 300, 19));
        this.add(kDLabelContainer1, null);
        kDLabelContainer2.setBounds(new Rectangle(10, 32, 300, 19));
        this.add(kDLabelContainer2, null);
        // Begin row at y 84: header 12 to 112, year spinner 112 to 182, short label 190 to 204,
        // period spinner 219 to 281, short label 283 to 309.
        kDLabelContainer3.setBounds(new Rectangle(12, 84, 100, 20));
        this.add(kDLabelContainer3, null);
        spinBeginYear.setBounds(new Rectangle(112, 84, 70, 20));
        this.add(spinBeginYear, null);
        kDLabelContainer4.setBounds(new Rectangle(190, 82, 14, 20));
        this.add(kDLabelContainer4, null);
        spinBeginPeriod.setBounds(new Rectangle(219, 84, 62, 20));
        this.add(spinBeginPeriod, null);
        kDLabelContainer5.setBounds(new Rectangle(283, 82, 26, 20));
        this.add(kDLabelContainer5, null);
        // End row at y 112 is added right to left: short label 295 to 309, period spinner 218 to
        // 283, short label 187 to 204, year spinner 113 to 183, header 12 to 112; only the bounds
        // fix positions here.
        kDLabelContainer6.setBounds(new Rectangle(295, 108, 14, 20));
        this.add(kDLabelContainer6, null);
        spinEndPeriod.setBounds(new Rectangle(218, 112, 65, 20));
        this.add(spinEndPeriod, null);
        kDLabelContainer7.setBounds(new Rectangle(187, 108, 17, 20));
        this.add(kDLabelContainer7, null);
        spinEndYear.setBounds(new Rectangle(113, 112, 70, 20));
        this.add(spinEndYear, null);
        kDLabelContainer8.setBounds(new Rectangle(12, 112, 100, 20));
        this.add(kDLabelContainer8, null);
        kDLabelContainer9.setBounds(new Rectangle(10, 56, 300, 19));
        this.add(kDLabelContainer9, null);
        //kDLabelContainer1
        kDLabelContainer1.setBoundEditor(prmtGroup);
        //kDLabelContainer2
        kDLabelContainer2.setBoundEditor(prmtCompany);
        //kDLabelContainer9
        kDLabelContainer9.setBoundEditor(prmtDataFetch);

    }

    public void initUIMenuBarLayout()
    {

    }

    public void initUIToolBarLayout()
    {

    }

    private void registerBindings()
    {

    }

    private void registerUIState()
    {
    }

    public String getUIHandlerClassName()
    {
        // prepareInit puts this name into the request context it attaches.
        return "com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.DataFetchAnalysisConditionUIHandler";
    } 

    /**
	 * prepare call UI handler
	 */
	public IUIActionPostman prepareInit()
	{
		IUIActionPostman clientHanlder = super.prepareInit();
		// When the parent yields no postman, nothing is attached and null is returned.
		if (clientHanlder != null)
		{
			// A fresh RequestContext per call carries only the handler class name.
			RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
	    	clientHanlder.setRequestContext(request);
		}
		return clientHanlder;
	}

    public boolean isPrepareInit()
    {
    	// Returns false regardless of what prepareInit produces.
    	return false;
    }

    protected void initUIP()
    {
        super.initUIP();
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // Passes the object to the parent unchanged; no type check or copy happens here.
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
    }

    public void loadFields()
    {
        // Both loadFields and storeFields delegate entirely to the inherited dataBinder, so what
        // moves depends on the bindings it holds.
        dataBinder.loadFields();
    }

    public void storeFields()
    {
		dataBinder.storeFields();
    }

    protected void registerValidator()
    {
        // Installs whatever getValidator returns as the custom validator of the inherited validate
        // helper.
        getValidateHelper().setCustomValidator(getValidator());
    }

    public void setOprtState(String oprtType)
    {
        super.setOprtState(oprtType);
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The key names DataFetchAnalysisConditionUI in the client package rather than this
        // abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.rpt.client", "DataFetchAnalysisConditionUI");
    }

}
