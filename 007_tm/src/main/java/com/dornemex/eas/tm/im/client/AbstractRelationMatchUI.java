/*
 * Sets up the title of a relation-match report view and adds no controls of its own. Construction
 * runs the superclass constructor, then jbInit, which loads the resource helper, sets the title
 * and calls registerBindings, and then initUIP. getUIHandlerClassName and getMetaDataPK link this
 * view to its handler class and its metadata entry through literal strings only.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.client.CommRptBaseUI;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.im.RelationMatchFacadeFactory;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

public abstract class AbstractRelationMatchUI extends CommRptBaseUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractRelationMatchUI.class);

    public AbstractRelationMatchUI() throws Exception
    {
        super();
        jbInit();
        // initUIP comes after jbInit, so resHelper and the title are already in place when it
        // runs.
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Keyed by this abstract class's name rather than getClass(), so subclasses share this
        // class's "this.title" entry.
        this.resHelper = new ResourceBundleHelper(AbstractRelationMatchUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        registerBindings();
    }

    public void initUIContentLayout()
    {
        // Replaces the layout set by the superclass with a BorderLayout.
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // A plain class-name string; a rename of that class is not checked at compile time.
        return "com.dornemex.eas.tm.im.app.RelationMatchUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Returns a fresh key each call, made from the package and the name "RelationMatchUI".
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "RelationMatchUI");
    }
}
