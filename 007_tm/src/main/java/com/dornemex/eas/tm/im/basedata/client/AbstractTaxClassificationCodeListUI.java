/*
 * Sets up a tree-and-table list screen for tax classification codes. jbInit forwards treeMain's
 * selection changes to treeMain_valueChanged and keys tblMain's columns from TBLMAIN_COLUMNS,
 * hiding "id". It also sets mainQueryPK to the "TaxClassificationCodeQuery" metadata and registers
 * the "actionType" action. getBizInterface supplies the business interface through
 * TaxClassificationCodeFactory. initUIContentLayout places the tree on the west and the table in
 * the centre. Both the tree listener and ActionType pass any exception to handUIException.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.client.TreeListUI;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.client.MySwingWork;
import com.dornemex.eas.tm.im.client.MyThreadPool;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;
import org.apache.log4j.Logger;

public abstract class AbstractTaxClassificationCodeListUI extends TreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxClassificationCodeListUI.class);
    protected ActionType actionType = null;

    public AbstractTaxClassificationCodeListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Set before the action is created, because ActionType's constructor reads its label from
        // resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxClassificationCodeListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionType = new ActionType(this);
        getActionManager().registerAction("actionType", actionType);
        // An anonymous listener forwards each selection change; an exception from the handler goes
        // to handUIException instead of leaving valueChanged.
        this.treeMain.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
                try {
                    treeMain_valueChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Columns are keyed in array order, so "id" is column 0 and "version" is column 8.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        // This lookup by key works only because the loop above created an "id" column; the column
        // stays in the table but is not shown.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        // Identifies the list's query by package and name.
        this.mainQueryPK = new MetaDataPK("com.dornemex.eas.tm.im.app", "TaxClassificationCodeQuery");
        registerBindings();
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        // Each call fetches the interface from the factory; nothing is cached in this class.
        return TaxClassificationCodeFactory.getRemoteInstance();
    }

    /** tblMain's columns: the fields of the tax classification code query. */
    private static final String[] TBLMAIN_COLUMNS = {
        "id", "number", "name", "mergeCode", "taxRate", "usable", "enableDate", "deadline", "version" };

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // BorderLayout gives the centre whatever space the west region leaves, so the table takes
        // the remaining width.
        this.add(new javax.swing.JScrollPane(treeMain), java.awt.BorderLayout.WEST);
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * Has no body at this level; the listener registered in jbInit calls it on every selection
     * change.
     */
    protected void treeMain_valueChanged(TreeSelectionEvent e) throws Exception
    {
        
    }

    /**
     * Has no body at this level; ActionType forwards each click here.
     */
    public void actionType_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "TaxClassificationCodeListUI");
    }

    protected class ActionType extends ItemAction
    {
        public ActionType()
        {
            // Passes a null owning UI to the main constructor.
            this(null);
        }

        public ActionType(IUIObject uiObject)
        {
            super(uiObject);
            // The label comes from the outer UI's resHelper, which jbInit sets first.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionType.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Any exception from the handler is caught and passed to handUIException.
            try {
                AbstractTaxClassificationCodeListUI.this.actionType_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
