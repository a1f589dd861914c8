/*
 * Builds a dialog with a check box, a reason combo box and an OK button driven by actionOK. The
 * constructor runs CoreUI's setup, then jbInit, then initUIP. jbInit loads this class's bundle
 * first, because the ActionOK constructor reads its display name from it. It then registers
 * actionOK, creates the three controls and binds btnOK to the action. A click therefore runs
 * ActionOK.actionPerformed, which calls actionOK_actionPerformed and passes any exception to
 * handUIException.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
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
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.RushRedReasonEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Map;
import javax.swing.SwingUtilities;
import org.apache.log4j.Logger;

public abstract class AbstractBatchRedUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractBatchRedUI.class);
    protected KDWorkButton btnOK;
    protected KDCheckBox chkIsRedBlueSourceBill;
    protected KDComboBox comboRushRedReason;
    protected ActionOK actionOK = null;

    public AbstractBatchRedUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractBatchRedUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The action has to be built after resHelper is assigned above, since its constructor
        // calls resHelper.getString("ActionOK.NAME").
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.btnOK = new KDWorkButton();
        this.btnOK.setName("btnOK");
        this.chkIsRedBlueSourceBill = new KDCheckBox();
        this.chkIsRedBlueSourceBill.setName("chkIsRedBlueSourceBill");
        this.comboRushRedReason = new KDComboBox();
        this.comboRushRedReason.setName("comboRushRedReason");
        // Binding the button to actionOK means a click goes through the same
        // ActionOK.actionPerformed path, with the same exception handling, as any other trigger of
        // the registered action.
        this.btnOK.setAction(actionOK);
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // With three components in three columns, the grid makes exactly one row: check box, combo
        // box, then button, left to right.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(chkIsRedBlueSourceBill);
        head.add(comboRushRedReason);
        head.add(btnOK);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.BatchRedUIHandler";
    }

    /**
     * Intended for changes of comboRushRedReason, but this class attaches no listener to the combo
     * box and never calls the method itself; it runs only where other code calls it.
     */
    protected void comboRushRedReason_dataChanged()
    {
        
    }

    /**
     * Called from ActionOK.actionPerformed and empty at this level, so pressing btnOK has no
     * effect until a subclass overrides it.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "BatchRedUI");
    }

    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            // Delegates with a null UI object; the name still comes from the enclosing dialog's
            // resHelper.
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Exceptions from the hook stop here and go to handUIException, so the button's action
            // callback itself never throws.
            try {
                AbstractBatchRedUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
