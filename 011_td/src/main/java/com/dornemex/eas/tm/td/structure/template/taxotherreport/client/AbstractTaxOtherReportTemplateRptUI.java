/*
 * Adds two formula actions and one menu item to the template designer screen it extends.
 * Construction runs the superclass setup, then jbInit, then initUIP. jbInit loads this class's
 * resource bundle first, because both action constructors and the menu item's text read from it.
 * Each action is registered with the action manager under its field name. When triggered, an
 * action forwards to an overridable hook in the outer instance, and any exception goes to
 * handUIException.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.tm.td.structure.client.TaxBaseTemplateDesignerUI;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxOtherReportTemplateRptUI (screen): the controls, actions and event hooks the screen uses,
 * on top of TaxBaseTemplateDesignerUI.
 */
public abstract class AbstractTaxOtherReportTemplateRptUI extends TaxBaseTemplateDesignerUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxOtherReportTemplateRptUI.class);
    protected KDMenuItem menuItemMenuDriftBill;
    protected ActionAddAccountFormula actionAddAccountFormula = null;
    protected ActionFormulaValueSwitch actionFormulaValueSwitch = null;

    public AbstractTaxOtherReportTemplateRptUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Uses the abstract class's name rather than getClass(), so subclasses read the same
        // bundle keys, such as ActionAddAccountFormula.NAME.
        this.resHelper = new ResourceBundleHelper(AbstractTaxOtherReportTemplateRptUI.class.getName());
        this.actionAddAccountFormula = new ActionAddAccountFormula(this);
        getActionManager().registerAction("actionAddAccountFormula", actionAddAccountFormula);
        this.actionFormulaValueSwitch = new ActionFormulaValueSwitch(this);
        getActionManager().registerAction("actionFormulaValueSwitch", actionFormulaValueSwitch);
        this.menuItemMenuDriftBill = new KDMenuItem();
        // The component name lets lookups by name find the item; its text comes from the bundle
        // key menuItemMenuDriftBill.text, and this class adds it to no container.
        this.menuItemMenuDriftBill.setName("menuItemMenuDriftBill");
        this.menuItemMenuDriftBill.setText(resHelper.getString("menuItemMenuDriftBill.text"));
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.structure.template.taxotherreport.app.TaxOtherReportTemplateRptUIHandler";
    }

    /**
     * Empty here, but ActionAddAccountFormula forwards every trigger to it, so an override gives
     * that action its behavior.
     */
    public void actionAddAccountFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Empty here and reached only through ActionFormulaValueSwitch, so a subclass override decides
     * what the switch does.
     */
    public void actionFormulaValueSwitch_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.template.taxotherreport.client", "TaxOtherReportTemplateRptUI");
    }

    protected class ActionAddAccountFormula extends ItemAction
    {
        public ActionAddAccountFormula()
        {
            this(null);
        }

        public ActionAddAccountFormula(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddAccountFormula.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Qualified with the outer class, so the call reaches the enclosing screen's hook,
                // including any subclass override, and not a method of the action itself.
                AbstractTaxOtherReportTemplateRptUI.this.actionAddAccountFormula_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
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
                AbstractTaxOtherReportTemplateRptUI.this.actionFormulaValueSwitch_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
