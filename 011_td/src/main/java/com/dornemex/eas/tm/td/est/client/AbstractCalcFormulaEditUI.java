/*
 * Defines a form screen for editing a single CalcFormulaInfo record. The constructor runs three
 * steps in a fixed order: it names the data field, jbInit builds the controls and registers the
 * bindings, and initUIP completes setup. initUIContentLayout places the controls in two fixed
 * columns and puts the four prompt boxes inside labelled containers. setDataObject keeps editData
 * in step with the object the base form holds. Only the name and number text fields are bound to
 * record properties, so those are the only values this class links to the record.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.est.CalcFormulaInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of CalcFormulaEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractCalcFormulaEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCalcFormulaEditUI.class);
    protected KDComboBox comboTaxMethod;
    protected KDLabelContainer contDataSource;
    protected KDLabelContainer contDisplayBasisExpr;
    protected KDLabelContainer contDisplayExpr;
    protected KDLabelContainer contTaxItemType;
    protected KDBizPromptBox prmtDataSource;
    protected KDBizPromptBox prmtDisplayBasisExpr;
    protected KDBizPromptBox prmtDisplayExpr;
    protected KDBizPromptBox prmtTaxItemType;
    protected KDTextField txtBasisExpr;
    protected KDTextField txtExpr;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Typed view of the object passed to setDataObject. It stays null until that method runs.
     */
    protected CalcFormulaInfo editData = null;

    /**
     * The order matters. super() must create dataBinder and the other inherited parts before
     * jbInit uses them, and initUIP runs last so every control already exists.
     */
    public AbstractCalcFormulaEditUI() throws Exception
    {
        super();
        // The string is the same as the name of the editData field. It is set before jbInit so
        // that it is in place before any binding is registered.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper has to be assigned here, before the title and label lookups below read from
        // it.
        this.resHelper = new ResourceBundleHelper(AbstractCalcFormulaEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.comboTaxMethod = new KDComboBox();
        this.comboTaxMethod.setName("comboTaxMethod");
        this.contDataSource = new KDLabelContainer();
        this.contDataSource.setName("contDataSource");
        this.contDisplayBasisExpr = new KDLabelContainer();
        this.contDisplayBasisExpr.setName("contDisplayBasisExpr");
        this.contDisplayExpr = new KDLabelContainer();
        this.contDisplayExpr.setName("contDisplayExpr");
        this.contTaxItemType = new KDLabelContainer();
        this.contTaxItemType.setName("contTaxItemType");
        this.prmtDataSource = new KDBizPromptBox();
        this.prmtDataSource.setName("prmtDataSource");
        this.prmtDisplayBasisExpr = new KDBizPromptBox();
        this.prmtDisplayBasisExpr.setName("prmtDisplayBasisExpr");
        this.prmtDisplayExpr = new KDBizPromptBox();
        this.prmtDisplayExpr.setName("prmtDisplayExpr");
        this.prmtTaxItemType = new KDBizPromptBox();
        this.prmtTaxItemType.setName("prmtTaxItemType");
        this.txtBasisExpr = new KDTextField();
        this.txtBasisExpr.setName("txtBasisExpr");
        this.txtExpr = new KDTextField();
        this.txtExpr.setName("txtExpr");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Each container gets a label text from the resource bundle, a label length of 100 and an
        // underlined label. The editor inside each container is attached later, in
        // initUIContentLayout.
        this.contDataSource.setBoundLabelText(resHelper.getString("contDataSource.boundLabelText"));
        this.contDataSource.setBoundLabelLength(100);
        this.contDataSource.setBoundLabelUnderline(true);
        this.contDisplayBasisExpr.setBoundLabelText(resHelper.getString("contDisplayBasisExpr.boundLabelText"));
        this.contDisplayBasisExpr.setBoundLabelLength(100);
        this.contDisplayBasisExpr.setBoundLabelUnderline(true);
        this.contDisplayExpr.setBoundLabelText(resHelper.getString("contDisplayExpr.boundLabelText"));
        this.contDisplayExpr.setBoundLabelLength(100);
        this.contDisplayExpr.setBoundLabelUnderline(true);
        this.contTaxItemType.setBoundLabelText(resHelper.getString("contTaxItemType.boundLabelText"));
        this.contTaxItemType.setBoundLabelLength(100);
        this.contTaxItemType.setBoundLabelUnderline(true);
        // This call comes last because registerBindings passes txtName and txtNumber to the
        // binder. Called earlier, it would hand over fields that are still null.
        this.registerBindings();
    }

    /**
     * Uses absolute positioning with no layout manager. Rows are 25 pixels apart, at y = 10 + 25n,
     * and there are two 300-pixel columns at x = 10 and x = 330. For example, txtNumber is the
     * ninth control, so it falls in row 4 at y = 110 in the left column. The right column ends at
     * 630, which leaves a 10-pixel margin inside the 640-pixel panel.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        comboTaxMethod.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboTaxMethod, null);
        contDataSource.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(contDataSource, null);
        contDisplayBasisExpr.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(contDisplayBasisExpr, null);
        contDisplayExpr.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(contDisplayExpr, null);
        contTaxItemType.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(contTaxItemType, null);
        txtBasisExpr.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtBasisExpr, null);
        txtExpr.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(txtExpr, null);
        txtName.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(txtNumber, null);
        this.setPreferredSize(new Dimension(640, 420));
        // The prompt boxes are never added to the panel directly. They appear on screen only as
        // the bound editors of these containers, each one filling the space to the right of its
        // label.
        contDataSource.setBoundEditor(prmtDataSource);
        contDisplayBasisExpr.setBoundEditor(prmtDisplayBasisExpr);
        contDisplayExpr.setBoundEditor(prmtDisplayExpr);
        contTaxItemType.setBoundEditor(prmtTaxItemType);
    }

    /**
     * Only name and number are registered. Values in the combo box and prompt boxes are not linked
     * to record properties by these registrations.
     */
    private void registerBindings()
    {
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // super runs first, so the base form holds the object even if the cast that follows fails.
        // An object that is not a CalcFormulaInfo throws ClassCastException at this line, and a
        // null object leaves editData null.
        super.setDataObject(dataObject);
        this.editData = (CalcFormulaInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // Returns the handler's fully qualified class name as a plain string. Nothing in this
        // class loads that class.
        return "com.dornemex.eas.tm.td.est.app.CalcFormulaEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Builds a new key on every call from the client package and the name of the concrete
        // screen, not the name of this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.est.client", "CalcFormulaEditUI");
    }
}
