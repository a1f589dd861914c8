/*
 * Lays out the resource share entry form on top of EditUI: two buttons and nine text fields,
 * created and named in jbInit and placed at fixed pixel positions in a 640 by 420 panel. Only the
 * two buttons get text from the resource bundle. No listeners or data bindings are attached, so
 * any behaviour comes from a subclass.
 */
package com.dornemex.eas.tm.td.resshare.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of ResShareNewUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractResShareNewUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractResShareNewUI.class);
    protected KDButton btn_doc;
    protected KDButton btn_pic;
    protected KDTextField tf_doc;
    protected KDTextField tf_easver;
    protected KDTextField tf_file;
    protected KDTextField tf_name;
    protected KDTextField tf_pic;
    protected KDTextField tf_profile;
    protected KDTextField tf_tags;
    protected KDTextField tf_tel;
    protected KDTextField tf_uname;

    /**
     * jbInit creates every control before initUIP is called, so nothing initUIP reaches sees a
     * null field.
     */
    public AbstractResShareNewUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper is created first because the title and both button texts below are read
        // through it.
        this.resHelper = new ResourceBundleHelper(AbstractResShareNewUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btn_doc = new KDButton();
        this.btn_doc.setName("btn_doc");
        this.btn_pic = new KDButton();
        this.btn_pic.setName("btn_pic");
        this.tf_doc = new KDTextField();
        this.tf_doc.setName("tf_doc");
        this.tf_easver = new KDTextField();
        this.tf_easver.setName("tf_easver");
        this.tf_file = new KDTextField();
        this.tf_file.setName("tf_file");
        this.tf_name = new KDTextField();
        this.tf_name.setName("tf_name");
        this.tf_pic = new KDTextField();
        this.tf_pic.setName("tf_pic");
        this.tf_profile = new KDTextField();
        this.tf_profile.setName("tf_profile");
        this.tf_tags = new KDTextField();
        this.tf_tags.setName("tf_tags");
        this.tf_tel = new KDTextField();
        this.tf_tel.setName("tf_tel");
        this.tf_uname = new KDTextField();
        this.tf_uname.setName("tf_uname");
        // Only the buttons get captions; the text fields start empty.
        this.btn_doc.setText(resHelper.getString("btn_doc.text"));
        this.btn_pic.setText(resHelper.getString("btn_pic.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // With a null layout, each control is placed only by the bounds set below, and the panel
        // never resizes them.
        this.setLayout(null);
        // There are two columns at x 10 and x 330, each 300 wide, with rows 25 pixels apart
        // starting at y 10. The sixth row, at y 135, holds only tf_uname in the left column.
        btn_doc.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btn_doc, null);
        btn_pic.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(btn_pic, null);
        tf_doc.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(tf_doc, null);
        tf_easver.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(tf_easver, null);
        tf_file.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(tf_file, null);
        tf_name.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(tf_name, null);
        tf_pic.setBounds(new Rectangle(10, 85, 300, 19));
        this.add(tf_pic, null);
        tf_profile.setBounds(new Rectangle(330, 85, 300, 19));
        this.add(tf_profile, null);
        tf_tags.setBounds(new Rectangle(10, 110, 300, 19));
        this.add(tf_tags, null);
        tf_tel.setBounds(new Rectangle(330, 110, 300, 19));
        this.add(tf_tel, null);
        tf_uname.setBounds(new Rectangle(10, 135, 300, 19));
        this.add(tf_uname, null);
        // The preferred size matches the bounds set at the top, 640 by 420; the right column ends
        // at x 630, inside that width.
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.resshare.app.ResShareNewUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.resshare.client", "ResShareNewUI");
    }
}
