/*
 * Builds an edit form for one join between a main table and a sub-table: a combo box for the
 * relation type, two text fields for the table names and a grid for the join conditions, placed at
 * fixed pixel positions. The constructor runs jbInit to create the resource helper, the OK action
 * and the controls, then initUIP. No data bindings are registered, so moving values into and out
 * of the controls is left to subclass code. The OK action forwards to an empty hook that a
 * subclass overrides, and any exception it throws goes to handUIException.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of RelationEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractRelationEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRelationEditUI.class);
    protected KDComboBox cmbRelationType;
    protected KDTable tblJoinCondition;
    protected KDTextField txtMainTable;
    protected KDTextField txtSubTable;
    protected ActionOK actionOK = null;

    public AbstractRelationEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper has to be set before ActionOK is built, because its constructor reads the
        // action name through it.
        this.resHelper = new ResourceBundleHelper(AbstractRelationEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.cmbRelationType = new KDComboBox();
        this.cmbRelationType.setName("cmbRelationType");
        this.tblJoinCondition = new KDTable();
        this.tblJoinCondition.setName("tblJoinCondition");
        this.txtMainTable = new KDTextField();
        this.txtMainTable.setName("txtMainTable");
        this.txtSubTable = new KDTextField();
        this.txtSubTable.setName("txtSubTable");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // Bounds alone decide placement: two 300-pixel columns at x=10 and x=330, and the
        // 620-pixel condition grid spanning both from y=60.
        this.setLayout(null);
        cmbRelationType.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(cmbRelationType, null);
        txtMainTable.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(txtMainTable, null);
        txtSubTable.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtSubTable, null);
        tblJoinCondition.setBounds(new Rectangle(10, 60, 620, 180));
        this.add(tblJoinCondition, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.solutionmgr.app.RelationEditUIHandler";
    }

    /**
     * Has no behaviour here; a subclass overrides it to act on the chosen relation and conditions.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.solutionmgr.client", "RelationEditUI");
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
            try {
                // Forwards to the hook on the enclosing form, so overriding the hook is enough to
                // change the action.
                AbstractRelationEditUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
