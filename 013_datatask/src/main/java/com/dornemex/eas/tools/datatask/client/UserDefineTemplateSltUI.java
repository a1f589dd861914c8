/*
 * A wizard page that lets the user either add a new template or pick an existing one to edit
 * through the prmtSltTemplate prompt. The constructor keeps the context map, and init configures
 * the prompt. If the context holds a "selectedData" id, init preloads that template with only id,
 * number and name, and it makes sure editData and tcInfo are not null. The two buttons switch the
 * message label and whether the prompt is enabled. loadFields restores the choice from tcInfo.
 * storeFields writes the choice back and, in edit mode, loads the full chosen template into
 * editData, which later pages receive. verifyInput and isPageComplete require a chosen template
 * only in edit mode.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.IDIETemplate;
import com.dornemex.eas.tools.datatask.TemplateConfigInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import org.apache.log4j.Logger;

public class UserDefineTemplateSltUI extends AbstractUserDefineTemplateSltUI
{
    private static final Logger logger = CoreUIObject.getLogger(UserDefineTemplateSltUI.class);
    /**
     * Context map passed to the constructor; init reads only its "selectedData" entry.
     */
    private Map ctx=null;
    private static final String RESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";

    public UserDefineTemplateSltUI(Map ctx) throws Exception
    {
        super();
        this.ctx=ctx;
        init();
    }

    private void init()
    {
        // The prompt shows and edits entries as number-name but commits only the number. It ends
        // disabled because add mode is the starting state, and selectedChanged(false) enables it.
        this.prmtSltTemplate.setQueryInfo("com.dornemex.eas.tools.datatask.app.F7DIETemplateQuery");
        this.prmtSltTemplate.setDisplayFormat("$number$-$name$");
        this.prmtSltTemplate.setCommitFormat("$number$");
        this.prmtSltTemplate.setEditFormat("$number$-$name$");
        this.prmtSltTemplate.setEnabled(true);
        this.prmtSltTemplate.setEditable(true);
        this.prmtSltTemplate.setRequired(true);
        this.prmtSltTemplate.setEnabled(false);
        DIETemplateInfo info=null;
        // The cast below sits outside the try, so a non-String "selectedData" value throws from
        // the constructor instead of being logged.
        if(ctx!=null&&ctx.get("selectedData")!=null)
        {
            String id=(String)ctx.get("selectedData");
            try
            {
                IDIETemplate dt=DIETemplateFactory.getRemoteInstance();
                SelectorItemCollection selector=new SelectorItemCollection();
                selector.add(new SelectorItemInfo("id"));
                selector.add(new SelectorItemInfo("number"));
                selector.add(new SelectorItemInfo("name"));
                // Only id, number and name are fetched, which is enough for the display format. A
                // remote failure is logged and leaves info null, so the prompt starts empty.
                info=dt.getDIETemplateInfo(new ObjectUuidPK(id) ,selector);
            }
            catch (Exception e)
            {
                logger.error(e);
            }
        }
        this.prmtSltTemplate.setData(info);
        // A fresh template defaults to allowing new imports. It is created only when none was set,
        // so existing data is not replaced.
        if (editData == null)
        {
            editData = new DIETemplateInfo();
            editData.setAllowAddNewImport(true);
        }
        if(tcInfo==null)
        {
            tcInfo=new TemplateConfigInfo();
        }
        // The label starts with the add message to match the disabled prompt set above.
        labMsg.setText(EASResource.getString(RESOURCE,"addtemplate"));
        btnAddTemplate.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                selectedChanged(true);
            }
            
        });
        btnEditTemplate.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                selectedChanged(false);
            }
            
        });
    }
    
    /**
     * Keeps the label text and the prompt's enabled state in step with the chosen mode. true means
     * add (prompt off) and false means edit (prompt on).
     */
    private void selectedChanged(boolean isSltedAddTemplate)
    {
        if(isSltedAddTemplate)
        {
            labMsg.setText(EASResource.getString(RESOURCE,"addtemplate"));
            prmtSltTemplate.setEnabled(false);
        }else
        {
            labMsg.setText(EASResource.getString(RESOURCE,"edittemplate"));
            prmtSltTemplate.setEnabled(true);
        }
    }

    public void loadFields()
    {
        super.loadFields();
        // With no tcInfo, the page defaults to add mode.
        boolean b=true;
        if(tcInfo!=null)
        {
            b=tcInfo.isAddTemplateType();
        }
        if(b)
            this.btnAddTemplate.setSelected(true);
        else
            this.btnEditTemplate.setSelected(true);
        // Selecting a button in code may not fire its ActionListener, so the label and prompt are
        // synced directly here.
        selectedChanged(b);
    }

    public boolean isSelectAddTemplate()
    {
        return this.btnAddTemplate.isSelected();
    }
    
    public void storeFields()
    {
        super.storeFields();
        // tcInfo must be non-null here; init guarantees that for this page.
        tcInfo.setAddTemplateType(isSelectAddTemplate());
        if(!isSelectAddTemplate())
        {
            DIETemplateInfo dtInfo=(DIETemplateInfo)this.prmtSltTemplate.getData();
            try
            {
                // Reloads only when the selection differs from the loaded template. For example,
                // if editData has id A and the prompt holds B, B is fetched with all fields, its
                // parentFolder and its fieldEntries. If both are A, editData is kept, so changes
                // already made to it are not overwritten. A null selection or a remote failure
                // lands in the catch, and editData stays as it was.
                if(editData.getId()==null||!dtInfo.getId().toString().equals(editData.getId().toString()))
                {
                    IDIETemplate dt=DIETemplateFactory.getRemoteInstance();
                    SelectorItemCollection selector=new SelectorItemCollection();
                    selector.add(new SelectorItemInfo("*"));
                    selector.add(new SelectorItemInfo("parentFolder.id"));
                    selector.add(new SelectorItemInfo("parentFolder.name"));
                    selector.add(new SelectorItemInfo("parentFolder.number"));
                    selector.add(new SelectorItemInfo("fieldEntries.*"));
                    selector.add(new SelectorItemInfo("parentFolder.*"));
                    editData=dt.getDIETemplateInfo(new ObjectUuidPK(dtInfo.getId()) ,selector);
                }
            }
            catch (Exception e)
            {
                logger.error(e);
            }
        }
        // Marks the page as stored after the choice and template are saved.
        isStored=true;
    }
    
    public void actionPrevious_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionPrevious_actionPerformed(e);
    }

    public void actionNext_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionNext_actionPerformed(e);
    }

    public void actionFinish_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionFinish_actionPerformed(e);
    }
    
    protected boolean verifyInput()
    {
        // In add mode no template is needed, so input always passes.
        if(!isSelectAddTemplate())
        {
            if(prmtSltTemplate.getData()==null)
            {
                MsgBox.showInfo(this,EASResource.getString(RESOURCE,"sltTemplate"));
                return false;
            }
        }
        return true;
    }
    
    public boolean isPageComplete()
    {
        // Reads the stored tcInfo, not the live buttons, so a switch to edit mode counts only
        // after storeFields. Inside this branch the expression reduces to whether UIUtil.isNull
        // accepts the prompt's data as present.
        if(this.getTcInfo()!=null&&!this.getTcInfo().isAddTemplateType())
        {
            return this.getTcInfo().isAddTemplateType()||(!this.getTcInfo().isAddTemplateType()&&!UIUtil.isNull(this.prmtSltTemplate.getData()));
        }
        return true;
    }
}
