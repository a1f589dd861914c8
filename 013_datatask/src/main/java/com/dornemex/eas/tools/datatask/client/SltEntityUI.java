/*
 * Dialog that lets the user pick one leaf entity from a tree handed in through the UI context
 * under rootNode. Confirm or a double-click stores the leaf's metadata and sets isConfirm, while
 * Cancel clears isConfirm. Both only hide the window, after which a caller reads isConfirm() and
 * getMetaDataBriefInfo().
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultTreeModel;

import org.apache.log4j.Logger;

public class SltEntityUI extends AbstractSltEntityUI {

    private final static Logger logger = CoreUIObject.getLogger(SltEntityUI.class);
    private boolean isConfirm = false;
    private static final String RESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";
    private DefaultKingdeeTreeNode rootNode = null;
    
    private MetaDataBriefInfo info = null;

    public SltEntityUI() throws Exception {
        this.btnCancel.setEnabled(true);
        this.btnConfirm.setEnabled(true);
    }

    
    public void storeFields() {
        super.storeFields();
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public MetaDataBriefInfo getMetaDataBriefInfo(){
        return this.info;
    }
    
    public void onLoad() throws Exception {
        super.onLoad();
        this.rootNode = (DefaultKingdeeTreeNode)this.getUIContext().get("rootNode");
        if(rootNode != null){
            treeMain.setModel(new DefaultTreeModel(rootNode));
            treeMain.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent e) {
                    if(e.getClickCount() == 2){
                        selectOneEntity();
                    }
                }
            });
        }else{
            // Without a root node the tree has no model and no double-click listener is added.
            treeMain.setModel(null);
        }
    }

    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception 
    {
       this.selectOneEntity();
    }
    
    private void selectOneEntity(){
        // No selection shows a prompt; a non-leaf selection is ignored silently and the window
        // stays open.
        if(this.treeMain.getSelectionPath() == null){
            MsgBox.showInfo(this,EASResource.getString(RESOURCE,"selectentity"));
            return;
        }
        Object o = treeMain.getSelectionPath().getLastPathComponent();
        DefaultKingdeeTreeNode node = (DefaultKingdeeTreeNode)o;
        if(node.isLeaf() == false){
            return;
        }
        this.info = (MetaDataBriefInfo)node.getUserObject();
        this.isConfirm = true;
        getUIWindow().hide();
    }
    
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception 
    {
       // info is not cleared here, so one stored by an earlier confirm stays readable; isConfirm
       // tells whether it belongs to this choice.
       this.isConfirm = false;
       getUIWindow().hide();
    }
}
