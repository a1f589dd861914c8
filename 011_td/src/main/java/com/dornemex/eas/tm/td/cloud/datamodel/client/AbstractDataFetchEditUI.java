/*
 * Builds a data fetch edit form on EditUI. It has name, number and table-name text fields, an
 * entry table with fifteen keyed columns, and four buttons for top, up, down and bottom. jbInit
 * creates and registers the four actions first, then builds the controls and attaches each action
 * to its button. registerBindings ties the data object's properties to these controls through
 * dataBinder, including the entry collection to the table. initUIContentLayout places everything
 * with absolute bounds in a 640×420 form. setDataObject keeps a typed reference in editData.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of DataFetchEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractDataFetchEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataFetchEditUI.class);
    protected KDButton btnBottomLine;
    protected KDButton btnDownLine;
    protected KDButton btnTopLine;
    protected KDButton btnUpLine;
    protected KDTable kdtEntry;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDTextField txtTblName;
    /**
     * Typed reference to the object given to setDataObject. It is null until the first call.
     */
    protected DataFetchInfo editData = null;
    /**
     * The four action fields stay null until jbInit creates them. Each one belongs to one of the
     * four buttons.
     */
    protected BottomLineAction bottomLineAction = null;
    protected DownLineAction downLineAction = null;
    protected TopLineAction topLineAction = null;
    protected UpLineAction upLineAction = null;

    public AbstractDataFetchEditUI() throws Exception
    {
        super();
        // Set before jbInit and initUIP. Its value matches the name of the editData field.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractDataFetchEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The actions are created right after resHelper is set, because their constructors read
        // their labels through it. They must also exist before the setAction calls below.
        this.bottomLineAction = new BottomLineAction(this);
        getActionManager().registerAction("bottomLineAction", bottomLineAction);
        this.downLineAction = new DownLineAction(this);
        getActionManager().registerAction("downLineAction", downLineAction);
        this.topLineAction = new TopLineAction(this);
        getActionManager().registerAction("topLineAction", topLineAction);
        this.upLineAction = new UpLineAction(this);
        getActionManager().registerAction("upLineAction", upLineAction);
        this.btnBottomLine = new KDButton();
        this.btnBottomLine.setName("btnBottomLine");
        this.btnDownLine = new KDButton();
        this.btnDownLine.setName("btnDownLine");
        this.btnTopLine = new KDButton();
        this.btnTopLine.setName("btnTopLine");
        this.btnUpLine = new KDButton();
        this.btnUpLine.setName("btnUpLine");
        this.kdtEntry = new KDTable();
        this.kdtEntry.setName("kdtEntry");
        // the table's columns (keys the screen reads and writes)
        for (String key : "id|seq|name|alias|dataType|bizDataType|length|defaultValue|baseDataBOSType|baseDataAlias|calExpression|calExpressionAlias|isVisible|isScheduled|width".split("\\|")) this.kdtEntry.addColumn().setKey(key);
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtTblName = new KDTextField();
        this.txtTblName.setName("txtTblName");
        // In Swing, setAction first copies the action's NAME into the button text, and setText
        // then replaces it with the btn*.text bundle value. Swapping these two calls would leave
        // the action's label showing.
        this.btnBottomLine.setAction(bottomLineAction);
        this.btnBottomLine.setText(resHelper.getString("btnBottomLine.text"));
        this.btnDownLine.setAction(downLineAction);
        this.btnDownLine.setText(resHelper.getString("btnDownLine.text"));
        this.btnTopLine.setAction(topLineAction);
        this.btnTopLine.setText(resHelper.getString("btnTopLine.text"));
        this.btnUpLine.setAction(upLineAction);
        this.btnUpLine.setText(resHelper.getString("btnUpLine.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Null layout, so these bounds are final. Controls form two columns at x=10 and x=330, in
        // rows 25 pixels apart (y=10, 35, 60, 85). The 620×180 table starts at y=110 and ends at
        // y=290, inside the 420-high form.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        btnBottomLine.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnBottomLine, null);
        btnDownLine.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(btnDownLine, null);
        btnTopLine.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(btnTopLine, null);
        btnUpLine.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(btnUpLine, null);
        txtName.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtNumber, null);
        txtTblName.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(txtTblName, null);
        kdtEntry.setBounds(new Rectangle(10, 110, 620, 180));
        this.add(kdtEntry, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        // Binds the data object's entry collection to the table's userObject, with
        // DataFetchEntryInfo as the element type.
        dataBinder.registerBinding("entry", com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo.class, this.kdtEntry, "userObject");
        // Binds each entry's seq, as an int, to the text of the table column keyed seq. Renaming
        // that key in jbInit would break this binding.
        dataBinder.registerBinding("entry.seq", int.class, this.kdtEntry, "seq.text");
        // The three header fields each bind a String property to their text.
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("tblName", String.class, this.txtTblName, "text");
    }

    /**
     * The superclass stores the object before the cast. The cast throws ClassCastException for
     * anything that is not a DataFetchInfo.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (DataFetchInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchEditUIHandler";
    }

    /**
     * Empty here. BottomLineAction calls it, so an override decides how a row moves to the bottom.
     */
    public void bottomLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Empty hook that DownLineAction forwards to.
     */
    public void downLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Empty hook that TopLineAction forwards to.
     */
    public void topLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Empty hook that UpLineAction forwards to.
     */
    public void upLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * A non-static inner action. It reads BottomLineAction.NAME from the enclosing form's bundle
     * when built and calls bottomLineAction_actionPerformed when performed.
     */
    protected class BottomLineAction extends ItemAction
    {
        public BottomLineAction()
        {
            this(null);
        }

        public BottomLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("BottomLineAction.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // An exception from the hook goes to handUIException instead of propagating out of
            // actionPerformed. The other three actions handle exceptions the same way.
            try {
                AbstractDataFetchEditUI.this.bottomLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as BottomLineAction, forwarding to downLineAction_actionPerformed.
     */
    protected class DownLineAction extends ItemAction
    {
        public DownLineAction()
        {
            this(null);
        }

        public DownLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("DownLineAction.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataFetchEditUI.this.downLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as BottomLineAction, forwarding to topLineAction_actionPerformed.
     */
    protected class TopLineAction extends ItemAction
    {
        public TopLineAction()
        {
            this(null);
        }

        public TopLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("TopLineAction.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataFetchEditUI.this.topLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as BottomLineAction, forwarding to upLineAction_actionPerformed.
     */
    protected class UpLineAction extends ItemAction
    {
        public UpLineAction()
        {
            this(null);
        }

        public UpLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("UpLineAction.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataFetchEditUI.this.upLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * The metadata key for this form is its package plus the UI name DataFetchEditUI.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "DataFetchEditUI");
    }
}
