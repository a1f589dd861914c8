/*
 * Builds the edit form for an AccountConfigInfo record: header fields, an entry table and four
 * buttons tied to actions. The constructor runs jbInit, which loads resources, creates and
 * registers the actions, creates the controls, and last registers the data bindings that link
 * editData properties to the controls. initUIContentLayout then places everything at fixed pixel
 * positions with no layout manager. setDataObject keeps editData in step with the object the base
 * form edits. Each button's action calls a matching hook method that does nothing here, and any
 * exception from a hook goes to handUIException.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of AccountConfigEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractAccountConfigEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAccountConfigEditUI.class);
    /**
     * Controls are created in jbInit and positioned in initUIContentLayout; they stay null until
     * jbInit has run.
     */
    protected KDButton btnBottomLine;
    protected KDButton btnDownLine;
    protected KDButton btnTopLine;
    protected KDButton btnUpLine;
    protected KDComboBox comboState;
    protected KDTable kdtEntry;
    protected KDBizPromptBox prmtAccountType;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDFormattedTextField txt_fillColumn;
    protected KDFormattedTextField txt_fillRow;
    /**
     * Typed copy of the form's data object, refreshed on every setDataObject call; null until the
     * first one.
     */
    protected AccountConfigInfo editData = null;
    /**
     * The four action fields are filled in jbInit and also registered with the action manager
     * under names equal to these field names.
     */
    protected BottomLineAction bottomLineAction = null;
    protected DownLineAction downLineAction = null;
    protected TopLineAction topLineAction = null;
    protected UpLineAction upLineAction = null;

    /**
     * Order matters: defaultObjectName is set to the name of the editData field before anything
     * else, jbInit must create every control before initUIP is called, and both run only after
     * EditUI's constructor has finished.
     */
    public AbstractAccountConfigEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper has to be created first, because the title, each action's NAME and each button
        // text are all read from it.
        this.resHelper = new ResourceBundleHelper(AbstractAccountConfigEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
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
        this.comboState = new KDComboBox();
        this.comboState.setName("comboState");
        // The enum is named by a string, so renaming or moving AccountConfigStatusEnum is not
        // caught by the compiler and only shows at runtime.
        this.comboState.addItems(com.dornemex.util.enums.EnumUtils.getEnumList("com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum").toArray());
        this.kdtEntry = new KDTable();
        // The column loop splits its key string on an escaped pipe, since an unescaped | is a
        // regex matching the empty string and would yield one column per character; it makes 18
        // columns, with seq the key that the entry.seq binding reads.
        this.kdtEntry.setName("kdtEntry");
        // the table's columns (keys the screen reads and writes)
        for (String key : "id|seq|name|alias|dataType|isScheduled|isNullable|baseDataBOSType|baseDataAlias|defaultValue|defaultValueAlias|formula|txtVolidScope|isRefreshData|length|isSort|isGroup|isSum".split("\\|")) this.kdtEntry.addColumn().setKey(key);
        this.prmtAccountType = new KDBizPromptBox();
        this.prmtAccountType.setName("prmtAccountType");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txt_fillColumn = new KDFormattedTextField();
        this.txt_fillColumn.setName("txt_fillColumn");
        this.txt_fillRow = new KDFormattedTextField();
        this.txt_fillRow.setName("txt_fillRow");
        // Each button gets its action first and its text second, so the btn*.text resource is the
        // last text applied to the button.
        this.btnBottomLine.setAction(bottomLineAction);
        this.btnBottomLine.setText(resHelper.getString("btnBottomLine.text"));
        this.btnDownLine.setAction(downLineAction);
        this.btnDownLine.setText(resHelper.getString("btnDownLine.text"));
        this.btnTopLine.setAction(topLineAction);
        this.btnTopLine.setText(resHelper.getString("btnTopLine.text"));
        this.btnUpLine.setAction(upLineAction);
        this.btnUpLine.setText(resHelper.getString("btnUpLine.text"));
        // Must stay at the end of jbInit: registerBinding receives the control fields themselves,
        // which would still be null if it ran before they are created.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Absolute layout on a 640 by 420 panel: two columns at x 10 and 330, each 300 wide, so
        // the right edge is 630; rows step by 25 pixels from y 10 to y 110.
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
        comboState.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(comboState, null);
        prmtAccountType.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(prmtAccountType, null);
        txtName.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(txtNumber, null);
        txt_fillColumn.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(txt_fillColumn, null);
        txt_fillRow.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(txt_fillRow, null);
        // The table starts one row step below the last field row, at y 135, and at height 180 ends
        // at y 315, inside the 420-pixel panel.
        kdtEntry.setBounds(new Rectangle(10, 135, 620, 180));
        this.add(kdtEntry, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        // Binds the entry list to the table as AccountConfigEntryInfo rows; the next line maps
        // each entry's seq onto the text of the seq column.
        dataBinder.registerBinding("entry", com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo.class, this.kdtEntry, "userObject");
        dataBinder.registerBinding("entry.seq", int.class, this.kdtEntry, "seq.text");
        dataBinder.registerBinding("state", com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum.class, this.comboState, "selectedItem");
        dataBinder.registerBinding("accountType", com.dornemex.eas.tm.td.basedata.AccountTypeInfo.class, this.prmtAccountType, "data");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        // fillRow and fillColumn are int properties read from the formatted fields' value rather
        // than their text.
        dataBinder.registerBinding("fillRow", int.class, this.txt_fillRow, "value");
        dataBinder.registerBinding("fillColumn", int.class, this.txt_fillColumn, "value");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The base class gets the object first; the cast then throws ClassCastException if it is
        // not an AccountConfigInfo.
        super.setDataObject(dataObject);
        this.editData = (AccountConfigInfo) dataObject;
    }

    /**
     * Does nothing here, so the bottom-line button has no effect unless this method is overridden;
     * the same holds for the three hooks below.
     */
    public void bottomLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void downLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void topLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void upLineAction_actionPerformed(ActionEvent e) throws Exception
    {
    }

    protected class BottomLineAction extends ItemAction
    {
        /**
         * Delegates with a null UI object, so actionPerformed is the only part that uses the
         * enclosing form.
         */
        public BottomLineAction()
        {
            this(null);
        }

        public BottomLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("BottomLineAction.NAME"));
        }

        /**
         * actionPerformed may not throw checked exceptions, so the hook's Exception is caught here
         * and handed to handUIException instead of propagating.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountConfigEditUI.this.bottomLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class DownLineAction extends ItemAction
    {
        /**
         * Same null delegation as BottomLineAction; only the NAME resource key differs.
         */
        public DownLineAction()
        {
            this(null);
        }

        public DownLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("DownLineAction.NAME"));
        }

        /**
         * Any exception from downLineAction_actionPerformed goes to handUIException rather than
         * leaving this method.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountConfigEditUI.this.downLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class TopLineAction extends ItemAction
    {
        /**
         * Delegates to the UI-object constructor with null.
         */
        public TopLineAction()
        {
            this(null);
        }

        public TopLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("TopLineAction.NAME"));
        }

        /**
         * Routes the click to topLineAction_actionPerformed and passes any failure to
         * handUIException.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountConfigEditUI.this.topLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class UpLineAction extends ItemAction
    {
        /**
         * Delegates to the UI-object constructor with null.
         */
        public UpLineAction()
        {
            this(null);
        }

        public UpLineAction(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("UpLineAction.NAME"));
        }

        /**
         * Routes the click to upLineAction_actionPerformed, handing any exception to
         * handUIException.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAccountConfigEditUI.this.upLineAction_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Builds a new key on each call from the client package and the name AccountConfigEditUI, not
     * from the name of this abstract class.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "AccountConfigEditUI");
    }
}
