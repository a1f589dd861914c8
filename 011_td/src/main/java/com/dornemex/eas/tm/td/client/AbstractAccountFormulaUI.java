/*
 * Lays out the account-formula edit form and wires its four actions and one table event to
 * overridable hooks. The constructor runs jbInit and then initUIP. jbInit loads the resource
 * bundle, creates and registers the actions, builds the controls and attaches the table edit
 * listener. The framework's layout calls then place the controls at fixed coordinates. Each
 * ItemAction, and the listener, forwards to an outer *_actionPerformed or tblMain_editStopped
 * method and passes any exception to handUIException, while setDataObject keeps the bound object
 * in editData as a ReportBaseInfo and registerBindings ties its company to prmtCompany.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.framework.client.EditUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of AccountFormulaUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractAccountFormulaUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountFormulaUI.class);
    protected KDWorkButton btnReview;
    protected KDCheckBox cbxColumnMatch;
    protected KDComboBox cbxInsertMode;
    protected KDCheckBox cbxIsInsertSeq;
    protected KDCheckBox cbxIsSumFormula;
    protected KDComboBox cbxSheetName;
    protected KDBizPromptBox prmtAccount;
    protected KDBizPromptBox prmtCompany;
    protected KDSpinner prmtGroup;
    protected KDBizPromptBox prmtTaxType;
    protected KDLabelContainer selectAreaContainer;
    protected KDTable tblMain;
    protected KDTextField txtCheckContent;
    protected KDFormattedTextField txtPeriodOffset;
    /**
     * Typed view of the object last passed to setDataObject; null until that method runs, and null
     * again if it is given null.
     */
    protected ReportBaseInfo editData = null;
    /**
     * The four actions are created and registered in jbInit before any control refers to them, so
     * btnReview.setAction receives a live action rather than null.
     */
    protected ActionCheckContent actionCheckContent = null;
    protected ActionCheckReturn actionCheckReturn = null;
    protected ActionReview actionReview = null;
    protected ActionOk actionOk = null;

    /**
     * Order matters: defaultObjectName is set to the name of the editData field before jbInit, and
     * initUIP runs only after jbInit has created every control and action it may touch.
     */
    public AbstractAccountFormulaUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // This assignment comes first because each action constructor below reads its NAME from
        // resHelper, which must already hold this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractAccountFormulaUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionCheckContent = new ActionCheckContent(this);
        // Each action is registered under the same string as its field name, so lookups through
        // the action manager use keys like actionCheckContent.
        getActionManager().registerAction("actionCheckContent", actionCheckContent);
        this.actionCheckReturn = new ActionCheckReturn(this);
        getActionManager().registerAction("actionCheckReturn", actionCheckReturn);
        this.actionReview = new ActionReview(this);
        getActionManager().registerAction("actionReview", actionReview);
        this.actionOk = new ActionOk(this);
        getActionManager().registerAction("actionOk", actionOk);
        this.btnReview = new KDWorkButton();
        this.btnReview.setName("btnReview");
        this.cbxColumnMatch = new KDCheckBox();
        this.cbxColumnMatch.setName("cbxColumnMatch");
        this.cbxInsertMode = new KDComboBox();
        this.cbxInsertMode.setName("cbxInsertMode");
        this.cbxIsInsertSeq = new KDCheckBox();
        this.cbxIsInsertSeq.setName("cbxIsInsertSeq");
        this.cbxIsSumFormula = new KDCheckBox();
        this.cbxIsSumFormula.setName("cbxIsSumFormula");
        this.cbxSheetName = new KDComboBox();
        this.cbxSheetName.setName("cbxSheetName");
        this.prmtAccount = new KDBizPromptBox();
        this.prmtAccount.setName("prmtAccount");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtGroup = new KDSpinner();
        this.prmtGroup.setName("prmtGroup");
        this.prmtTaxType = new KDBizPromptBox();
        this.prmtTaxType.setName("prmtTaxType");
        this.selectAreaContainer = new KDLabelContainer();
        this.selectAreaContainer.setName("selectAreaContainer");
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        this.txtCheckContent = new KDTextField();
        this.txtCheckContent.setName("txtCheckContent");
        this.txtPeriodOffset = new KDFormattedTextField();
        this.txtPeriodOffset.setName("txtPeriodOffset");
        // Needs actionReview from above; as with Swing buttons, btnReview takes its label and its
        // click handling from the action.
        this.btnReview.setAction(actionReview);
        this.selectAreaContainer.setBoundLabelText(resHelper.getString("selectAreaContainer.boundLabelText"));
        this.selectAreaContainer.setBoundLabelLength(100);
        this.selectAreaContainer.setBoundLabelUnderline(true);
        this.cbxColumnMatch.setText(resHelper.getString("cbxColumnMatch.text"));
        this.cbxIsInsertSeq.setText(resHelper.getString("cbxIsInsertSeq.text"));
        this.cbxIsSumFormula.setText(resHelper.getString("cbxIsSumFormula.text"));
        // Any exception thrown by tblMain_editStopped is caught here and shown through
        // handUIException, so it never escapes into the table's event dispatch.
        this.tblMain.addKDTEditListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter() {
            public void editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) {
                try {
                    tblMain_editStopped(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Runs last, once prmtCompany exists, since the binding it registers refers to that
        // control.
        this.registerBindings();
    }

    /**
     * Absolute layout on a 640 by 420 panel: two columns 300 pixels wide at x 10 and x 330, rows
     * every 25 pixels starting at y 10 (10, 35, 60, 85, 110, 135), each 19 high, and the table
     * below at y 160 spanning 620 pixels wide and ending at y 340.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        cbxColumnMatch.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(cbxColumnMatch, null);
        cbxInsertMode.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(cbxInsertMode, null);
        cbxIsInsertSeq.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(cbxIsInsertSeq, null);
        cbxIsSumFormula.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(cbxIsSumFormula, null);
        cbxSheetName.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(cbxSheetName, null);
        prmtAccount.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(prmtAccount, null);
        prmtCompany.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(prmtCompany, null);
        prmtGroup.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(prmtGroup, null);
        prmtTaxType.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(prmtTaxType, null);
        selectAreaContainer.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(selectAreaContainer, null);
        txtCheckContent.setBounds(new Rectangle(10, 135, 300, 19));
        this.add(txtCheckContent, null);
        txtPeriodOffset.setBounds(new Rectangle(330, 135, 300, 19));
        this.add(txtPeriodOffset, null);
        tblMain.setBounds(new Rectangle(10, 160, 620, 180));
        this.add(tblMain, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    /**
     * Calls the superclass first, so btnReview is appended after the inherited toolbar items.
     */
    public void initUIToolBarLayout()
    {
        super.initUIToolBarLayout();
        this.toolBar.add(btnReview);
    }

    /**
     * Binds the company property of the data object to the data value of prmtCompany as an
     * OrgUnitInfo; no other control is bound, so the remaining controls are read and written only
     * by hand.
     */
    private void registerBindings()
    {
        dataBinder.registerBinding("company", com.dornemex.eas.basedata.org.OrgUnitInfo.class, this.prmtCompany, "data");
    }

    /**
     * Calls the superclass first, then casts: an object that is not a ReportBaseInfo throws
     * ClassCastException after the superclass has already taken it, and null leaves editData null.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (ReportBaseInfo) dataObject;
    }

    /**
     * The handler is named by a fully qualified string, so the compiler does not check that the
     * class exists.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.app.AccountFormulaUIHandler";
    }

    /**
     * Empty in this base, so actionCheckContent does nothing unless a subclass overrides this
     * hook; ActionCheckContent calls it and catches what it throws.
     */
    public void actionCheckContent_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for actionCheckReturn; same contract as the other action hooks.
     */
    public void actionCheckReturn_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for actionReview, reached from btnReview on the toolbar.
     */
    public void actionReview_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Hook for actionOk; it is registered with the action manager but is not attached to any
     * control in this class.
     */
    public void actionOk_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Called from the edit listener set up in jbInit once a cell edit in tblMain ends; empty
     * unless a subclass overrides it.
     */
    protected void tblMain_editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) throws Exception
    {
    }

    /**
     * Identifies the form by package and the name AccountFormulaUI, not by this abstract class's
     * own name.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "AccountFormulaUI");
    }

    /**
     * All four action classes follow one pattern: the display name comes from the bundle key
     * <ClassName>.NAME, and actionPerformed delegates to the matching outer hook.
     */
    protected class ActionCheckContent extends ItemAction
    {
        /**
         * Delegates with a null UI object; it still reads resHelper from the enclosing form, which
         * must already be set.
         */
        public ActionCheckContent()
        {
            this(null);
        }

        public ActionCheckContent(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCheckContent.NAME"));
        }

        /**
         * Exceptions from the hook go to handUIException instead of propagating out of the Swing
         * event.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountFormulaUI.this.actionCheckContent_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionCheckContent, forwarding to actionCheckReturn_actionPerformed.
     */
    protected class ActionCheckReturn extends ItemAction
    {
        public ActionCheckReturn()
        {
            this(null);
        }

        public ActionCheckReturn(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCheckReturn.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountFormulaUI.this.actionCheckReturn_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, forwarding to actionReview_actionPerformed; this is the action behind
     * btnReview.
     */
    protected class ActionReview extends ItemAction
    {
        public ActionReview()
        {
            this(null);
        }

        public ActionReview(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReview.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountFormulaUI.this.actionReview_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern, forwarding to actionOk_actionPerformed.
     */
    protected class ActionOk extends ItemAction
    {
        public ActionOk()
        {
            this(null);
        }

        public ActionOk(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOk.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountFormulaUI.this.actionOk_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
