/*
 * Builds a screen with a text field on top, a tree in a scroll pane and an OK button. jbInit
 * creates the controls and wires tree selection and button clicks to the protected hooks
 * baseDataTree_valueChanged and okBtn_actionPerformed, which are empty here for a subclass to
 * override. Any exception from a hook goes to handUIException. initUIContentLayout places the
 * controls, and prepareInit tags the init request with SltEntityAndQueryUIHandler.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.TreeSelectionEvent;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of SltEntityAndQueryUI; the subclass supplies the action bodies.
 */
public abstract class AbstractSltEntityAndQueryUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSltEntityAndQueryUI.class);
    protected ResourceBundleHelper resHelper = null;
    protected KDTree baseDataTree;
    protected KDTextField field_pk;
    protected KDButton okBtn;

    public AbstractSltEntityAndQueryUI() throws Exception
    {
        super();
        // jbInit runs before initUIP, so the tree, field and button already exist and are wired
        // when initUIP runs.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Keyed on this abstract class's own name, so every subclass shares the bundle.
        this.resHelper = new ResourceBundleHelper(AbstractSltEntityAndQueryUI.class.getName());
        this.baseDataTree = new KDTree();
        this.baseDataTree.setName("baseDataTree");
        this.field_pk = new KDTextField();
        this.field_pk.setName("field_pk");
        this.field_pk.setColumns(20);
        this.okBtn = new KDButton();
        this.okBtn.setName("okBtn");
        // The listener holds no logic and only calls the overridable hook, so a subclass override
        // runs on each selection change. Swing listener methods cannot throw checked exceptions,
        // so the catch routes them to handUIException.
        this.baseDataTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                try {
                    baseDataTree_valueChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Same wrapping for the button: a failure in okBtn_actionPerformed reaches handUIException
        // rather than escaping the listener.
        this.okBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    okBtn_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
    }

    public void initUIContentLayout()
    {
        // The PK field sits left-aligned on top, the tree fills the centre, and OK is
        // right-aligned at the bottom.
        this.setLayout(new BorderLayout());
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        north.add(field_pk);
        this.add(north, BorderLayout.NORTH);
        this.add(new KDScrollPane(baseDataTree), BorderLayout.CENTER);
        KDPanel south = new KDPanel();
        south.setLayout(new FlowLayout(FlowLayout.RIGHT));
        south.add(okBtn);
        this.add(south, BorderLayout.SOUTH);
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.SltEntityAndQueryUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // Only a non-null postman gets the request context; a null is returned as it came.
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
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "SltEntityAndQueryUI");
    }

    /**
     * Empty; called on every tree selection change through the listener added in jbInit.
     */
    protected void baseDataTree_valueChanged(TreeSelectionEvent e) throws Exception
    {
    }

    /**
     * Empty; called on each OK click through the listener added in jbInit.
     */
    protected void okBtn_actionPerformed(ActionEvent e) throws Exception
    {
    }

    protected void baseDataTree_mouseClicked(MouseEvent e) throws Exception
    {
    }

}
