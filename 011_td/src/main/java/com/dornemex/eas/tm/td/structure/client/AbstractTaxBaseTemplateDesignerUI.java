/*
 * Abstract base that extends ReportDesignerUI with one registered action and a set of empty action
 * hooks for a subclass to fill. The constructor calls jbInit, which loads captions and registers
 * actionFormulaValueSwitch, and then calls initUIP. getUIHandlerClassName names a handler class in
 * the app package as a string. Of the hooks, only actionFormulaValueSwitch_actionPerformed has an
 * action class in this file that calls it.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.fi.newrpt.client.designer.ReportDesignerUI;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxBaseTemplateDesignerUI (screen): the controls, actions and event hooks the screen uses,
 * on top of ReportDesignerUI.
 */
public abstract class AbstractTaxBaseTemplateDesignerUI extends ReportDesignerUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxBaseTemplateDesignerUI.class);
    protected ActionFormulaValueSwitch actionFormulaValueSwitch = null;

    public AbstractTaxBaseTemplateDesignerUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxBaseTemplateDesignerUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The action is built after resHelper is assigned, because its constructor reads
        // ActionFormulaValueSwitch.NAME from that bundle.
        this.actionFormulaValueSwitch = new ActionFormulaValueSwitch(this);
        getActionManager().registerAction("actionFormulaValueSwitch", actionFormulaValueSwitch);
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    /**
     * The handler is named by a string, so the compiler does not check that the class exists.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.app.TaxBaseTemplateDesignerUIHandler";
    }

    /**
     * Run by ActionFormulaValueSwitch and empty here.
     */
    public void actionFormulaValueSwitch_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * No action in this class calls this hook or the ones that follow.
     */
    public void actionTaxReportItemFormulaFill_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionInsertDraftBill_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionInsertAccountSheet_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAddAccountFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionTaxItemFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionReportItemBatchAdd_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionItemFormulaAnalysis_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionTaxItemFormulaLayoutFill_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "TaxBaseTemplateDesignerUI");
    }

    protected class ActionFormulaValueSwitch extends ItemAction
    {
        public ActionFormulaValueSwitch()
        {
            this(null);
        }

        public ActionFormulaValueSwitch(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionFormulaValueSwitch.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Exceptions from the hook are reported through handUIException, because
                // actionPerformed cannot throw them.
                AbstractTaxBaseTemplateDesignerUI.this.actionFormulaValueSwitch_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
