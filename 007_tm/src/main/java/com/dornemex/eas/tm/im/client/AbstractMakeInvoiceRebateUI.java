/*
 * Lays out a discount entry form made of a tax-inclusive checkbox, fields for discount amount,
 * rate, rows and product amount, and a work button. It also registers an OK action under the key
 * "actionOK". The constructor calls jbInit, which creates the resource bundle, the action and the
 * controls, and then calls initUIP. Pressing OK runs ActionOK.actionPerformed, which calls
 * actionOK_actionPerformed. That method is empty here, so OK does nothing unless it is overridden.
 * Exceptions thrown on that path are passed to handUIException and do not leave the Swing
 * listener.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import org.apache.log4j.Logger;

public abstract class AbstractMakeInvoiceRebateUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractMakeInvoiceRebateUI.class);
    protected KDCheckBox chkIsContainTax;
    protected KDWorkButton kDWorkButton1;
    protected KDFormattedTextField txtDiscountAmt;
    protected KDFormattedTextField txtDiscountRate;
    protected KDFormattedTextField txtDiscountRows;
    protected KDFormattedTextField txtProductAmt;
    protected ActionOK actionOK = null;

    public AbstractMakeInvoiceRebateUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // This must come before the action is created, because ActionOK's constructor reads
        // resHelper for its display name and would otherwise read it before it is assigned here.
        this.resHelper = new ResourceBundleHelper(AbstractMakeInvoiceRebateUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOK = new ActionOK(this);
        // Registering makes the action reachable through getActionManager() by the key actionOK.
        getActionManager().registerAction("actionOK", actionOK);
        this.chkIsContainTax = new KDCheckBox();
        this.chkIsContainTax.setName("chkIsContainTax");
        this.kDWorkButton1 = new KDWorkButton();
        this.kDWorkButton1.setName("kDWorkButton1");
        this.txtDiscountAmt = new KDFormattedTextField();
        this.txtDiscountAmt.setName("txtDiscountAmt");
        this.txtDiscountRate = new KDFormattedTextField();
        this.txtDiscountRate.setName("txtDiscountRate");
        this.txtDiscountRows = new KDFormattedTextField();
        this.txtDiscountRows.setName("txtDiscountRows");
        this.txtProductAmt = new KDFormattedTextField();
        this.txtProductAmt.setName("txtProductAmt");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // With zero rows the grid grows as needed, so the six controls added below fill two rows
        // of three, with 8 px horizontal and 4 px vertical gaps.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(chkIsContainTax);
        head.add(txtDiscountAmt);
        head.add(txtDiscountRate);
        head.add(txtDiscountRows);
        head.add(txtProductAmt);
        head.add(kDWorkButton1);
        // Only the head panel is placed, and it goes in the north region of the border layout.
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.MakeInvoiceRebateUIHandler";
    }

    /**
     * Empty here, yet ActionOK always calls this method, so overriding it is what gives OK any
     * effect.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "MakeInvoiceRebateUI");
    }

    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            // Passes a null UI object. The display name still comes from the enclosing screen's
            // resHelper, because this is an inner class.
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoiceRebateUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                // actionPerformed cannot throw checked exceptions, so any failure from the
                // delegate is handed to handUIException instead.
                handUIException(exc);
            }
        }
    }
}
