/*
 * Lays out a rule-segment definition screen around one table, placed in a scroll pane that fills
 * the centre of a border layout. The constructor runs the superclass setup, then jbInit to create
 * and name the panels, the table and the tree view and to hook the table's click listener, then
 * initUIP. Table clicks go to tblEnum_tableClicked, which does nothing here and is the point for
 * subclasses to override. Any exception it throws goes to handUIException instead of escaping the
 * listener. The server handler and the metadata key are returned as fixed strings.
 */
package com.dornemex.eas.tm.im.common.formula.client.comp;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDTreeView;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.metadata.resource.BizEnumValueCollection;
import com.dornemex.bos.metadata.resource.BizEnumValueInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.botp.util.IBotpMetaData;
import com.dornemex.eas.tm.im.common.formula.model.RuleSegementInfo;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.client.EASResource;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import org.apache.log4j.Logger;

public abstract class AbstractCommonEnumRuleSegDefUI extends com.dornemex.eas.tm.im.common.formula.client.comp.CommonRuleSegDefUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCommonEnumRuleSegDefUI.class);
    protected KDPanel pnlEnum;
    protected KDPanel pnlTree;
    protected KDTable tblEnum;
    protected KDTreeView treeView;

    public AbstractCommonEnumRuleSegDefUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Resources are looked up under this abstract class's name, so the title key is read from
        // its bundle whatever subclass is built.
        this.resHelper = new ResourceBundleHelper(AbstractCommonEnumRuleSegDefUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.pnlEnum = new KDPanel();
        this.pnlEnum.setName("pnlEnum");
        this.pnlTree = new KDPanel();
        this.pnlTree.setName("pnlTree");
        this.tblEnum = new KDTable();
        this.tblEnum.setName("tblEnum");
        this.treeView = new KDTreeView();
        this.treeView.setName("treeView");
        this.tblEnum.addKDTMouseListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener() {
            public void tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) {
                // Catching here keeps a failing handler from breaking the table's event dispatch;
                // the error is reported through handUIException instead.
                try {
                    tblEnum_tableClicked(e);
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
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // Replaces any layout set before; the table sits in a scroll pane so rows beyond the
        // visible area can be scrolled to.
        this.add(new javax.swing.JScrollPane(tblEnum), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler is named by a string, so renaming or moving that class breaks the link
        // without any compile error.
        return "com.dornemex.eas.tm.im.common.formula.app.comp.CommonEnumRuleSegDefUIHandler";
    }

    protected void tblEnum_tableClicked(KDTMouseEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The key names CommonEnumRuleSegDefUI in the client package rather than this abstract
        // class, so every subclass reports that metadata entry unless it overrides this method.
        return new MetaDataPK("com.dornemex.eas.tm.im.common.formula.client.comp", "CommonEnumRuleSegDefUI");
    }
}
