/*
 * Base form of the template field step of the user-defined template wizard. In the constructor,
 * after the wizard superclass is built, jbInit creates four buttons and an empty field table, and
 * then initUIP runs. initUIContentLayout puts the table in a scroll pane in the centre and the
 * buttons right-aligned at the bottom. No actions are created or bound here, so the buttons fire
 * nothing until a subclass wires them. prepareInit tags the superclass postman with the field-step
 * handler class.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of UserDefineTemplateFieldUI; the subclass supplies the action bodies.
 */
public abstract class AbstractUserDefineTemplateFieldUI extends UserDefineTemplateWizardUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractUserDefineTemplateFieldUI.class);
    /**
     * Set in jbInit to the bundle named after this abstract class; it is null until then.
     */
    protected ResourceBundleHelper resHelper = null;
    protected KDWorkButton btnAddField;
    protected KDWorkButton btnDelete;
    protected KDWorkButton btnDown;
    protected KDWorkButton btnUp;
    /**
     * Created with no columns; any column layout has to come from elsewhere.
     */
    protected KDTable tblFields;

    public AbstractUserDefineTemplateFieldUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractUserDefineTemplateFieldUI.class.getName());
        this.btnAddField = new KDWorkButton();
        this.btnAddField.setName("btnAddField");
        this.btnDelete = new KDWorkButton();
        this.btnDelete.setName("btnDelete");
        this.btnDown = new KDWorkButton();
        this.btnDown.setName("btnDown");
        this.btnUp = new KDWorkButton();
        this.btnUp.setName("btnUp");
        this.tblFields = new KDTable();
        this.tblFields.setName("tblFields");
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout());
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        // The north panel is added empty; it holds the top slot of the layout without any
        // controls.
        this.add(north, BorderLayout.NORTH);
        this.add(new KDScrollPane(tblFields), BorderLayout.CENTER);
        KDPanel south = new KDPanel();
        south.setLayout(new FlowLayout(FlowLayout.RIGHT));
        south.add(btnAddField);
        south.add(btnDelete);
        south.add(btnDown);
        south.add(btnUp);
        this.add(south, BorderLayout.SOUTH);
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.UserDefineTemplateFieldUIHandler";
    }

    /**
     * Same as the import screen: a non-null postman gets a new context naming the field-step
     * handler, and null passes through.
     */
    public IUIActionPostman prepareInit()
    {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    public boolean isPrepareInit()
    {
        return false;
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies the concrete UserDefineTemplateFieldUI screen rather than this abstract
        // class.
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "UserDefineTemplateFieldUI");
    }

}
