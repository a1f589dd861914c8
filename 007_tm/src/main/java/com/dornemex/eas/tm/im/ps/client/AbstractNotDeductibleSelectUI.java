/*
 * Adds two action buttons and a table click hook to CheckServiceUI. jbInit creates three
 * ItemAction objects and registers each with the action manager. It binds two of them to buttons
 * and forwards clicks on the inherited tblMain to tblMain_tableClicked. initUIContentLayout puts
 * the buttons in a grid at the top and the table in a scroll pane that fills the rest. Each
 * action's actionPerformed calls a matching *_actionPerformed method that is empty here, so
 * behaviour comes from overriding those methods, and exceptions they throw go to handUIException
 * instead of leaving actionPerformed.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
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
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.metadata.resource.BizEnumValueInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.NotDeductibleTypeEnum;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.CheckServicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckServiceFacadeFactory;
import com.dornemex.eas.tm.im.ps.client.util.PSClientUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.StringEnum;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractNotDeductibleSelectUI extends com.dornemex.eas.tm.im.ps.client.CheckServiceUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractNotDeductibleSelectUI.class);
    protected KDWorkButton btnDeductCheck;
    protected KDWorkButton btnUndoCheck;
    /**
     * All three actions start null and are assigned in jbInit, where each is registered under a
     * key equal to its field name.
     */
    protected ActionName actionName = null;
    protected ActionDeductCheck actionDeductCheck = null;
    protected ActionUndoCheck actionUndoCheck = null;

    /**
     * super() must finish first because jbInit attaches a listener to the inherited tblMain;
     * initUIP runs after the actions and buttons exist.
     */
    public AbstractNotDeductibleSelectUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // This must come before the actions are created, because each action's constructor reads
        // its NAME from resHelper; the same order makes the title come from this class's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractNotDeductibleSelectUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionName = new ActionName(this);
        // The string key is the name the action manager uses for the action, and it matches the
        // field name.
        getActionManager().registerAction("actionName", actionName);
        this.actionDeductCheck = new ActionDeductCheck(this);
        getActionManager().registerAction("actionDeductCheck", actionDeductCheck);
        this.actionUndoCheck = new ActionUndoCheck(this);
        getActionManager().registerAction("actionUndoCheck", actionUndoCheck);
        this.btnDeductCheck = new KDWorkButton();
        this.btnDeductCheck.setName("btnDeductCheck");
        this.btnUndoCheck = new KDWorkButton();
        this.btnUndoCheck.setName("btnUndoCheck");
        // setAction gives the button its action, so the button's label is the action's NAME and a
        // click runs that action's actionPerformed.
        this.btnDeductCheck.setAction(actionDeductCheck);
        this.btnUndoCheck.setAction(actionUndoCheck);
        // tblMain is not created in this class and has to exist before jbInit runs. The anonymous
        // listener only forwards clicks, and any Exception from the handler is passed to
        // handUIException instead of escaping the listener.
        this.tblMain.addKDTMouseListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener() {
            public void tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) {
                try {
                    tblMain_tableClicked(e);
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
        // Two buttons in a three-column grid fill one row and leave the third cell empty.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(btnDeductCheck);
        head.add(btnUndoCheck);
        this.add(head, java.awt.BorderLayout.NORTH);
        // In CENTER the scroll pane takes all the space the button row leaves, and the table
        // scrolls when its rows do not fit.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.ps.app.NotDeductibleSelectUIHandler";
    }

    /**
     * Empty here; overriding this method gives btnDeductCheck its effect, and anything it throws
     * reaches handUIException through ActionDeductCheck.
     */
    public void actionDeductCheck_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Empty here; overriding it gives btnUndoCheck its effect, and ActionUndoCheck catches
     * whatever it throws.
     */
    public void actionUndoCheck_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called for every click on tblMain through the listener added in jbInit; exceptions it throws
     * are handled by handUIException.
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception
    {
        
    }

    public void actionName_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.ps.client", "NotDeductibleSelectUI");
    }

    /**
     * Takes its display text from the bundle key "ActionName.NAME" when it is constructed, so
     * resHelper must already be set at that point.
     */
    protected class ActionName extends ItemAction
    {
        /**
         * The no-argument form passes a null UI object to ItemAction, while jbInit always passes
         * this screen.
         */
        public ActionName()
        {
            this(null);
        }

        public ActionName(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionName.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The call goes through AbstractNotDeductibleSelectUI.this, so a subclass override
                // of actionName_actionPerformed is the one that runs.
                AbstractNotDeductibleSelectUI.this.actionName_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDeductCheck extends ItemAction
    {
        public ActionDeductCheck()
        {
            this(null);
        }

        public ActionDeductCheck(IUIObject uiObject)
        {
            super(uiObject);
            // The label is read once, at construction; later changes to resHelper do not relabel
            // this action or btnDeductCheck.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDeductCheck.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractNotDeductibleSelectUI.this.actionDeductCheck_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionUndoCheck extends ItemAction
    {
        public ActionUndoCheck()
        {
            this(null);
        }

        public ActionUndoCheck(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionUndoCheck.NAME"));
        }

        /**
         * Same delegation as the other actions: the outer screen's actionUndoCheck_actionPerformed
         * runs, and any Exception is passed to handUIException.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractNotDeductibleSelectUI.this.actionUndoCheck_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
