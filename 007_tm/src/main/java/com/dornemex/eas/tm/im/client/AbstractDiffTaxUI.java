/*
 * Builds a dialog with a formatted amount field, txtDeductAmt, and an OK button bound to actionOK.
 * The constructor runs CoreUI's setup, then jbInit, then initUIP. jbInit loads this class's bundle
 * first, because ActionOK reads its display name from it. A click on btnOk goes through
 * ActionOK.actionPerformed to actionOK_actionPerformed, and any exception is passed to
 * handUIException.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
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
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractDiffTaxUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDiffTaxUI.class);
    protected KDWorkButton btnOk;
    protected KDFormattedTextField txtDeductAmt;
    protected ActionOK actionOK = null;

    public AbstractDiffTaxUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractDiffTaxUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Built only after resHelper is assigned, since the ActionOK constructor calls
        // resHelper.getString("ActionOK.NAME").
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.btnOk = new KDWorkButton();
        this.btnOk.setName("btnOk");
        // The button is bound as soon as it exists, before the amount field is created; the action
        // itself is independent of the field.
        this.btnOk.setAction(this.actionOK);
        this.txtDeductAmt = new KDFormattedTextField();
        this.txtDeductAmt.setName("txtDeductAmt");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Two components give a single grid row, amount field then button, with the third column
        // left empty.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(txtDeductAmt);
        head.add(btnOk);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.DiffTaxUIHandler";
    }

    /**
     * The hook behind btnOk. It is empty at this level, so confirming has no effect until a
     * subclass overrides it, and an override may throw because the action catches.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "DiffTaxUI");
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
            // Any exception from the hook is handed to handUIException, so it never reaches the
            // Swing event thread from this action.
            try {
                AbstractDiffTaxUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
