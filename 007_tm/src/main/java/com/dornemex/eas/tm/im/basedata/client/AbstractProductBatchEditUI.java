/*
 * Provides the base edit form for batch-editing products; it holds a single product-name text
 * field. jbInit loads the bundle, sets the title and creates the field before initUIP runs.
 * initUIContentLayout then places the field alone in the top grid.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractProductBatchEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractProductBatchEditUI.class);
    protected KDTextField txtProductName;

    /**
     * The EditUI constructor runs first, then jbInit creates txtProductName, then initUIP is
     * called on the finished controls.
     */
    public AbstractProductBatchEditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractProductBatchEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.txtProductName = new KDTextField();
        this.txtProductName.setName("txtProductName");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // With one control, the three-column grid has one row and the field takes one third of the
        // width. The other two cells stay empty.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(txtProductName);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    /**
     * The handler class is named only as a string, so renaming that class needs this literal
     * changed.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.basedata.app.ProductBatchEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "ProductBatchEditUI");
    }
}
