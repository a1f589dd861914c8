/*
 * Builds a dialog with two text fields, txtCellphone and txtRecBillEmail, and an OK action. The
 * constructor runs CoreUI's setup, then jbInit, then initUIP. jbInit loads this class's bundle
 * before it creates actionOK, because the action reads its display name from it, and registers the
 * action under "actionOK". No button is bound to the action in this class. When it fires, it calls
 * actionOK_actionPerformed and sends any exception to handUIException.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDTextField;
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
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.List;
import org.apache.log4j.Logger;

public abstract class AbstractElecTicketResendUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractElecTicketResendUI.class);
    protected KDTextField txtCellphone;
    protected KDTextField txtRecBillEmail;
    protected ActionOK actionOK = null;

    public AbstractElecTicketResendUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractElecTicketResendUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The action must come after the bundle is loaded above, since its constructor calls
        // resHelper.getString("ActionOK.NAME").
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        // Both fields start empty with no format or length rule set here; any check on the phone
        // number or e-mail address would have to run in the OK hook.
        this.txtCellphone = new KDTextField();
        this.txtCellphone.setName("txtCellphone");
        this.txtRecBillEmail = new KDTextField();
        this.txtRecBillEmail.setName("txtRecBillEmail");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Two fields in a three-column grid take one row, phone then e-mail, with the third cell
        // empty.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(txtCellphone);
        head.add(txtRecBillEmail);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.ElecTicketResendUIHandler";
    }

    /**
     * Target of ActionOK.actionPerformed. It is empty at this level, so triggering the action does
     * nothing unless a subclass overrides it.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "ElecTicketResendUI");
    }

    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Wraps the hook so that its checked exceptions go to handUIException rather than out
            // of actionPerformed.
            try {
                AbstractElecTicketResendUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
