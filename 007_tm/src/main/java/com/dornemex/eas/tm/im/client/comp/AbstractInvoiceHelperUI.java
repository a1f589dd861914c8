/*
 * Builds the invoice helper dialog: an amount field, an income invoice prompt box, a list button
 * and a table with its container, plus a download action and an OK action. Every event path,
 * meaning prompt box changes and both actions, forwards into a protected hook that is empty here,
 * so a subclass supplies the behaviour. Any exception a hook throws goes to handUIException
 * instead of leaving the Swing listener. The constructor runs jbInit before initUIP, and jbInit
 * must load the resource bundle before it builds the actions.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.InvoiceProperty;
import com.dornemex.eas.tm.common.PoolInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.ExtendInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.ExtendInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.ExtendInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.eas.tm.im.IIMFacade;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.param.InvoiceHelperParam;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractInvoiceHelperUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractInvoiceHelperUI.class);
    protected KDTextField amtTextField;
    protected KDWorkButton btnList;
    protected KDBizPromptBox prmtIncomeInvoice;
    protected KDLabelContainer tableContainer;
    protected KDTable tblMain;
    protected ActionPwyDownload actionPwyDownload = null;
    protected ActionOK actionOK = null;

    /**
     * super() runs first, then jbInit builds the controls and actions, then initUIP runs on the
     * finished controls.
     */
    public AbstractInvoiceHelperUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must come first: the title and both action constructors read their names from this
        // bundle, so an action built earlier would read from a bundle not yet assigned.
        this.resHelper = new ResourceBundleHelper(AbstractInvoiceHelperUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionPwyDownload = new ActionPwyDownload(this);
        // Each action is registered with the action manager under its field name as key.
        getActionManager().registerAction("actionPwyDownload", actionPwyDownload);
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.amtTextField = new KDTextField();
        this.amtTextField.setName("amtTextField");
        this.btnList = new KDWorkButton();
        this.btnList.setName("btnList");
        this.prmtIncomeInvoice = new KDBizPromptBox();
        this.prmtIncomeInvoice.setName("prmtIncomeInvoice");
        this.tableContainer = new KDLabelContainer();
        this.tableContainer.setName("tableContainer");
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        // Prompt box changes go to prmtIncomeInvoice_dataChanged, and any exception is handed to
        // handUIException so it does not propagate out of the listener.
        this.prmtIncomeInvoice.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                try {
                    prmtIncomeInvoice_dataChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Three columns with 8 px horizontal and 4 px vertical gaps: the container, amount field
        // and prompt box fill the first row, and the list button starts the second.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(tableContainer);
        head.add(amtTextField);
        head.add(prmtIncomeInvoice);
        head.add(btnList);
        this.add(head, java.awt.BorderLayout.NORTH);
        // The table takes the remaining space, inside a scroll pane.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler is named as a string, so the client code has no compile-time reference to
        // that class.
        return "com.dornemex.eas.tm.im.app.comp.InvoiceHelperUIHandler";
    }

    /**
     * Hook for prompt box changes, reached through the listener set in jbInit; empty here.
     */
    protected void prmtIncomeInvoice_dataChanged(DataChangeEvent eventObj)
    {
        
    }

    /**
     * Hook for a finished table cell edit; empty here.
     */
    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        
    }

    /**
     * Run by ActionPwyDownload; empty here, so the action does nothing until a subclass overrides
     * it.
     */
    public void actionPwyDownload_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Run by ActionOK; as with the download hook, the subclass supplies the behaviour.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Metadata key of this dialog: the package plus the UI name without the Abstract prefix.
        return new MetaDataPK("com.dornemex.eas.tm.im.client.comp", "InvoiceHelperUI");
    }

    /**
     * Download action: takes its display name from the bundle key ActionPwyDownload.NAME and
     * forwards each event to the outer hook.
     */
    protected class ActionPwyDownload extends ItemAction
    {
        public ActionPwyDownload()
        {
            // The no-argument form passes a null UI object to the other constructor.
            this(null);
        }

        public ActionPwyDownload(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPwyDownload.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Exceptions from the hook are caught here and shown through handUIException,
                // because actionPerformed cannot declare checked exceptions.
                AbstractInvoiceHelperUI.this.actionPwyDownload_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * OK action: same pattern as the download action, with its name taken from ActionOK.NAME.
     */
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
            try {
                // Same catch as in the download action: the hook's checked exceptions cannot leave
                // actionPerformed.
                AbstractInvoiceHelperUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
