package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.NewCustomF7FieldsEnum;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;
import org.apache.log4j.Logger;

public abstract class AbstractTreeTaxClassificationCodeF7UI extends com.dornemex.eas.tm.im.basedata.client.NewCustomF7UI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTreeTaxClassificationCodeF7UI.class);
    protected KDTree leftTree;
    protected KDTextField txtFieldValue;

    public AbstractTreeTaxClassificationCodeF7UI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTreeTaxClassificationCodeF7UI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.leftTree = new KDTree();
        this.leftTree.setName("leftTree");
        this.txtFieldValue = new KDTextField();
        this.txtFieldValue.setName("txtFieldValue");
        this.tblMain.addKDTSelectListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener() {
            public void tableSelectChanged(com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent e) {
                try {
                    tblMain_tableSelectChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.leftTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
                try {
                    leftTree_valueChanged(e);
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
        head.add(txtFieldValue);
        this.add(head, java.awt.BorderLayout.NORTH);
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.basedata.app.TreeTaxClassificationCodeF7UIHandler";
    }

    protected void tblMain_tableSelectChanged(KDTSelectEvent e) throws Exception
    {
        
    }

    protected void leftTree_valueChanged(TreeSelectionEvent e) throws Exception
    {
        
    }

    protected void btnOk_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "TreeTaxClassificationCodeF7UI");
    }
}
