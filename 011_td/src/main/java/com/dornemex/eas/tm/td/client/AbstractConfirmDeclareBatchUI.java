/*
 * Sets up a batch confirmation screen holding one table, whose columns come from TBLMAIN_COLUMNS,
 * plus an actionOk action. jbInit loads the resource bundle, creates and registers the action, and
 * builds the table. It then attaches separate listeners for edit start and edit stop, each
 * forwarding to an overridable hook and reporting exceptions through handUIException. No data
 * binding is registered.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of ConfirmDeclareBatchUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractConfirmDeclareBatchUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractConfirmDeclareBatchUI.class);
    protected KDTable tblMain;
    protected ActionOk actionOk = null;

    public AbstractConfirmDeclareBatchUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Set before ActionOk is built, because its constructor reads the action name from
        // resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractConfirmDeclareBatchUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOk = new ActionOk(this);
        getActionManager().registerAction("actionOk", actionOk);
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        // Adds the columns in array order, so each key's column index equals its position in
        // TBLMAIN_COLUMNS, with id at index 0; the static array is initialised when the class
        // loads, before this constructor runs, even though it is declared further down.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        // Works only because the loop above created a column keyed id; the column stays in the
        // table but is hidden from view.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        // Edit start and edit stop use two separate listeners; each catches its own hook's
        // exceptions.
        this.tblMain.addKDTEditListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter() {
            public void editStarting(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) {
                try {
                    tblMain_editStarting(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.tblMain.addKDTEditListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter() {
            public void editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) {
                try {
                    tblMain_editStopped(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.registerBindings();
    }

    /** tblMain's columns: one row per draft to confirm as declared. */
    private static final String[] TBLMAIN_COLUMNS = {
        "id", "number", "name", "period", "declareType", "declareAmt", "declareDate", "attachment" };

    /**
     * Without a layout manager the table sits at the top left, 620 by 180 pixels, on a 640 by 420
     * panel.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        tblMain.setBounds(new Rectangle(10, 10, 620, 180));
        this.add(tblMain, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.app.ConfirmDeclareBatchUIHandler";
    }

    /**
     * Empty unless overridden; ActionOk.actionPerformed calls it and routes any exception to
     * handUIException.
     */
    public void actionOk_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Called as a cell edit begins in tblMain; empty unless a subclass overrides it.
     */
    protected void tblMain_editStarting(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) throws Exception
    {
    }

    /**
     * Called once a cell edit ends; empty unless overridden.
     */
    protected void tblMain_editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "ConfirmDeclareBatchUI");
    }

    /**
     * The display name comes from the bundle key ActionOk.NAME, and actionPerformed delegates to
     * actionOk_actionPerformed.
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
                AbstractConfirmDeclareBatchUI.this.actionOk_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
