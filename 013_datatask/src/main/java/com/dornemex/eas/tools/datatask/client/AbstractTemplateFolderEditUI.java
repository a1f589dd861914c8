/*
 * Edit screen for a TemplateFolderInfo, with multi-language description and name boxes and a
 * number field. The constructor names editData as the default object, then jbInit builds the
 * controls and initUIP runs. setDataObject keeps editData pointing at the same object the
 * superclass holds. initUIContentLayout puts the three fields in one top row, and prepareInit tags
 * the init request with TemplateFolderEditUIHandler.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizMultiLangBox;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of TemplateFolderEditUI; the subclass supplies the action bodies.
 */
public abstract class AbstractTemplateFolderEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTemplateFolderEditUI.class);
    protected ResourceBundleHelper resHelper = null;
    protected KDBizMultiLangBox txtDesc;
    protected KDBizMultiLangBox txtName;
    protected KDTextField txtNumber;
    /**
     * Typed view of the object last passed to setDataObject; it is null until then.
     */
    protected TemplateFolderInfo editData = null;

    public AbstractTemplateFolderEditUI() throws Exception
    {
        super();
        // Set right after super() and before jbInit; the string is the name of the editData field.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Bundle keyed on this abstract class's name, shared by every subclass.
        this.resHelper = new ResourceBundleHelper(AbstractTemplateFolderEditUI.class.getName());
        this.txtDesc = new KDBizMultiLangBox();
        this.txtDesc.setName("txtDesc");
        this.txtName = new KDBizMultiLangBox();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtNumber.setColumns(20);
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout());
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        // The row reads left to right as description, name, number; the bottom row has no
        // controls.
        north.add(txtDesc);
        north.add(txtName);
        north.add(txtNumber);
        this.add(north, BorderLayout.NORTH);
        KDPanel south = new KDPanel();
        south.setLayout(new FlowLayout(FlowLayout.RIGHT));
        this.add(south, BorderLayout.SOUTH);
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.TemplateFolderEditUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // A null postman from the superclass skips the request context and is returned unchanged.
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

    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        // The superclass receives the object first and the cast runs after. Anything that is not a
        // TemplateFolderInfo makes the cast throw ClassCastException once super.setDataObject has
        // already run, while null passes and leaves editData null.
        super.setDataObject(ov);
        this.editData = (TemplateFolderInfo) ov;
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "TemplateFolderEditUI");
    }

}
