/*
 * Defines a dialog with a tip label, a table named volumnTable and a confirm action. jbInit
 * creates the resource helper, then the confirm action, registered with the action manager under
 * "actionConfirm", then the label and the table. initUIContentLayout puts the table, wrapped in a
 * scroll pane, in the centre of a BorderLayout. ActionConfirm.actionPerformed calls
 * actionConfirm_actionPerformed and routes failures to handUIException, and
 * volumnTable_editValueChanged is a hook that receives table edit events.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDLabel;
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
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardInfo;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardVolumnInfo;
import com.dornemex.eas.tm.im.inv.OutputInvoiceType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractSelectVolumnInvoiceUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSelectVolumnInvoiceUI.class);
    protected KDLabel tipMessage;
    protected KDTable volumnTable;
    /**
     * Null until jbInit builds it; the key it is registered under, "actionConfirm", differs from
     * the "actionOK" used by the sibling forms.
     */
    protected ActionConfirm actionConfirm = null;

    public AbstractSelectVolumnInvoiceUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must precede the ActionConfirm construction, whose label lookup goes through resHelper;
        // the bundle is this abstract class's, whatever the subclass.
        this.resHelper = new ResourceBundleHelper(AbstractSelectVolumnInvoiceUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionConfirm = new ActionConfirm(this);
        getActionManager().registerAction("actionConfirm", actionConfirm);
        this.tipMessage = new KDLabel();
        this.tipMessage.setName("tipMessage");
        // The table is created empty here; its columns and rows are not set in this class.
        this.volumnTable = new KDTable();
        this.volumnTable.setName("volumnTable");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // The CENTER region takes all space left over by the other regions, and the scroll pane
        // adds scroll bars once the table is larger than that space.
        this.add(new javax.swing.JScrollPane(volumnTable), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.SelectVolumnInvoiceUIHandler";
    }

    /**
     * Receives a KDTEditEvent for a cell edit in volumnTable; the body is empty, so any reaction
     * to edits comes from an override.
     */
    protected void volumnTable_editValueChanged(KDTEditEvent e)
    {
        
    }

    /**
     * Called by ActionConfirm.actionPerformed; nothing happens on confirm unless a subclass
     * overrides it.
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "SelectVolumnInvoiceUI");
    }

    /**
     * An inner class bound to its enclosing dialog, from which it takes resHelper and
     * handUIException.
     */
    protected class ActionConfirm extends ItemAction
    {
        public ActionConfirm()
        {
            this(null);
        }

        public ActionConfirm(IUIObject uiObject)
        {
            super(uiObject);
            // The label text is looked up under "ActionConfirm.NAME" in this class's bundle.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionConfirm.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // The handler may throw any Exception, but this override declares none, so every
            // failure is caught and given to handUIException.
            try {
                AbstractSelectVolumnInvoiceUI.this.actionConfirm_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
