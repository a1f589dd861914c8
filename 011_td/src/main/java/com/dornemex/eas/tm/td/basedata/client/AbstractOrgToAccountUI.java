/*
 * Builds an edit form for an OrgToAccount record whose only control is a table with organisation
 * number, name and a hidden id column. The constructor names editData as the default object, runs
 * jbInit to create resHelper, the delete-line action and the table, and then runs initUIP.
 * setDataObject keeps editData pointing at the object the base form holds, and actionDeleteLine
 * forwards clicks to an empty hook that a subclass overrides.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.OrgToAccountFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of OrgToAccountUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractOrgToAccountUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractOrgToAccountUI.class);
    protected KDTable tblMain;
    protected OrgToAccountInfo editData = null;
    protected ActionDeleteLine actionDeleteLine = null;

    public AbstractOrgToAccountUI() throws Exception
    {
        super();
        // This is set before jbInit and initUIP, so the name of the edited-object field is known
        // before either of them runs.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractOrgToAccountUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionDeleteLine = new ActionDeleteLine(this);
        getActionManager().registerAction("actionDeleteLine", actionDeleteLine);
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        // the table's columns (keys the screen reads and writes)
        for (String key : "orgNumber|orgName|id".split("\\|")) this.tblMain.addColumn().setKey(key);
        // The id column stays in the table so that each row keeps its key, but it is hidden from
        // the user; the column is found by the key given in the loop above.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // With a null layout every control needs explicit bounds. The 620-pixel table at x=10
        // leaves a 10-pixel margin on each side of the 640-pixel form.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        tblMain.setBounds(new Rectangle(10, 10, 620, 180));
        this.add(tblMain, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The base class is updated first and the same object is then cast into editData. An
        // object of another type throws ClassCastException after the base already holds it.
        super.setDataObject(dataObject);
        this.editData = (OrgToAccountInfo) dataObject;
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return OrgToAccountFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        return new OrgToAccountInfo();
    }

    /**
     * This hook is empty here; the subclass decides what deleting a line does.
     */
    public void actionDeleteLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "OrgToAccountUI");
    }

    protected class ActionDeleteLine extends ItemAction
    {
        public ActionDeleteLine()
        {
            this(null);
        }

        public ActionDeleteLine(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDeleteLine.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractOrgToAccountUI.this.actionDeleteLine_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
