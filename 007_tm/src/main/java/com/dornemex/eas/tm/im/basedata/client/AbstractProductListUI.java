/*
 * Extends the framework's list screen for product codes with six more actions: add by tax rate,
 * import materials, import expense items, batch edit, batch edit of the classification code, and
 * matching codes to products. jbInit sets resHelper, then builds each action and registers it
 * under its field name. It then creates two toolbar buttons bound to two of the actions, creates
 * four menu items, and appends the query's column keys to the inherited tblMain, hiding id. Each
 * action class forwards to a protected handler, empty here, and passes exceptions to
 * handUIException.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.ProductCodeStatusEnum;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractProductListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractProductListUI.class);
    /**
     * These two buttons take their text and click behaviour from the actions bound to them in
     * jbInit.
     */
    protected KDWorkButton btnAddByTaxRate;
    protected KDWorkButton btnGeneticMatchTcc;
    /**
     * The four menu items are created and named in jbInit. No action or listener is attached to
     * them in this class.
     */
    protected KDMenuItem menuBatchEdit;
    protected KDMenuItem menuBatchEditTCC;
    protected KDMenuItem menuImportExpenseItem;
    protected KDMenuItem menuImportMaterial;
    /**
     * These stay null until jbInit assigns them. Each is registered under a string equal to its
     * field name.
     */
    protected ActionAddByTaxRate actionAddByTaxRate = null;
    protected ActionImportMaterial actionImportMaterial = null;
    protected ActionImportExpenseItem actionImportExpenseItem = null;
    protected ActionBatchEdit actionBatchEdit = null;
    protected ActionBatchEditTCC actionBatchEditTCC = null;
    protected ActionGeneticMatchTcc actionGeneticMatchTcc = null;

    public AbstractProductListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractProductListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Action construction reads each label from resHelper, so it must come after resHelper is
        // assigned.
        this.actionAddByTaxRate = new ActionAddByTaxRate(this);
        getActionManager().registerAction("actionAddByTaxRate", actionAddByTaxRate);
        this.actionImportMaterial = new ActionImportMaterial(this);
        getActionManager().registerAction("actionImportMaterial", actionImportMaterial);
        this.actionImportExpenseItem = new ActionImportExpenseItem(this);
        getActionManager().registerAction("actionImportExpenseItem", actionImportExpenseItem);
        this.actionBatchEdit = new ActionBatchEdit(this);
        getActionManager().registerAction("actionBatchEdit", actionBatchEdit);
        this.actionBatchEditTCC = new ActionBatchEditTCC(this);
        getActionManager().registerAction("actionBatchEditTCC", actionBatchEditTCC);
        this.actionGeneticMatchTcc = new ActionGeneticMatchTcc(this);
        getActionManager().registerAction("actionGeneticMatchTcc", actionGeneticMatchTcc);
        this.btnAddByTaxRate = new KDWorkButton();
        this.btnAddByTaxRate.setName("btnAddByTaxRate");
        this.btnGeneticMatchTcc = new KDWorkButton();
        this.btnGeneticMatchTcc.setName("btnGeneticMatchTcc");
        this.menuBatchEdit = new KDMenuItem();
        this.menuBatchEdit.setName("menuBatchEdit");
        this.menuBatchEditTCC = new KDMenuItem();
        this.menuBatchEditTCC.setName("menuBatchEditTCC");
        this.menuImportExpenseItem = new KDMenuItem();
        this.menuImportExpenseItem.setName("menuImportExpenseItem");
        this.menuImportMaterial = new KDMenuItem();
        this.menuImportMaterial.setName("menuImportMaterial");
        // Binding an action gives the button the action's NAME as its text and makes a click call
        // that action's actionPerformed.
        this.btnAddByTaxRate.setAction(actionAddByTaxRate);
        this.btnGeneticMatchTcc.setAction(actionGeneticMatchTcc);
        // tblMain is inherited from ListUI, and the new columns are appended after any it already
        // has. The static key array is ready here because static fields initialize when the class
        // loads.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        // getColumn("id") finds the column added just above. Only its display is hidden; the cells
        // remain in the table.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        registerBindings();
    }

    /** tblMain's columns: the fields of the product code query. */
    private static final String[] TBLMAIN_COLUMNS = {
        "id", "number", "name", "simpleCode", "model", "unit", "taxRate", "price", "isTax", "status", "company.name",
        "taxClassificationCode.number", "taxClassificationCode.name", "remark" };

    public void initUIContentLayout()
    {
        // Replaces the layout with a BorderLayout. The two buttons fill two of the three grid
        // cells at the top, and the table takes the centre in a scroll pane.
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(btnAddByTaxRate);
        head.add(btnGeneticMatchTcc);
        this.add(head, java.awt.BorderLayout.NORTH);
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler class is named only as a string, so renaming that class needs this literal
        // changed.
        return "com.dornemex.eas.tm.im.basedata.app.ProductListUIHandler";
    }

    /**
     * This is the target of the add-by-tax-rate button through its action. An exception thrown
     * here reaches handUIException.
     */
    public void actionAddByTaxRate_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionImportMaterial_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionImportExpenseItem_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionBatchEdit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * This is the target of actionBatchEditTCC. It does nothing in this class.
     */
    public void actionBatchEditTCC_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * This is the target of the match button through actionGeneticMatchTcc. It does nothing in
     * this class.
     */
    public void actionGeneticMatchTcc_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Builds a new key from the package and the UI name ProductListUI on every call.
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "ProductListUI");
    }

    /**
     * This inner class reads its label from the enclosing UI's resHelper and forwards to the
     * enclosing handler, catching any exception. The no-argument constructor passes a null owner.
     */
    protected class ActionAddByTaxRate extends ItemAction
    {
        public ActionAddByTaxRate()
        {
            this(null);
        }

        public ActionAddByTaxRate(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAddByTaxRate.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractProductListUI.this.actionAddByTaxRate_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Takes its label from ActionImportMaterial.NAME and forwards to
     * actionImportMaterial_actionPerformed.
     */
    protected class ActionImportMaterial extends ItemAction
    {
        public ActionImportMaterial()
        {
            this(null);
        }

        public ActionImportMaterial(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportMaterial.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractProductListUI.this.actionImportMaterial_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Takes its label from ActionImportExpenseItem.NAME and forwards to
     * actionImportExpenseItem_actionPerformed.
     */
    protected class ActionImportExpenseItem extends ItemAction
    {
        public ActionImportExpenseItem()
        {
            this(null);
        }

        public ActionImportExpenseItem(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportExpenseItem.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractProductListUI.this.actionImportExpenseItem_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Takes its label from ActionBatchEdit.NAME and forwards to actionBatchEdit_actionPerformed.
     */
    protected class ActionBatchEdit extends ItemAction
    {
        public ActionBatchEdit()
        {
            this(null);
        }

        public ActionBatchEdit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionBatchEdit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractProductListUI.this.actionBatchEdit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Takes its label from ActionBatchEditTCC.NAME and forwards to
     * actionBatchEditTCC_actionPerformed.
     */
    protected class ActionBatchEditTCC extends ItemAction
    {
        public ActionBatchEditTCC()
        {
            this(null);
        }

        public ActionBatchEditTCC(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionBatchEditTCC.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractProductListUI.this.actionBatchEditTCC_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Takes its label from ActionGeneticMatchTcc.NAME. Because btnGeneticMatchTcc is bound to this
     * action, that label is also the button's text.
     */
    protected class ActionGeneticMatchTcc extends ItemAction
    {
        public ActionGeneticMatchTcc()
        {
            this(null);
        }

        public ActionGeneticMatchTcc(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionGeneticMatchTcc.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The qualified this makes the call go to the enclosing UI's method, so the
                // subclass override runs.
                AbstractProductListUI.this.actionGeneticMatchTcc_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
