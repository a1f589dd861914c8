/*
 * Guards template folder saves and deletes before handing them to the base bean. A new or updated
 * folder may not reuse a number or name held by another folder or by any template. A folder is
 * deleted only when no folder and no template points to it as parent. All checks build OQL filters
 * with single quotes doubled.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;

/**
 * Template folders: a folder's name and number are unique among folders and templates, and a
 * folder holding templates or sub-folders cannot be deleted.
 */
public class TemplateFolderControllerBean extends AbstractTemplateFolderControllerBean
{
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        // The duplicate check runs before the insert, so a clash never reaches storage.
        checkDup(ctx, (TemplateFolderInfo) model);
        return super._addnew(ctx, model);
    }

    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        checkDup(ctx, (TemplateFolderInfo) model);
        super._update(ctx, pk, model);
    }

    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // Quotes are doubled because the id is placed inside an OQL string literal.
        String id = pk.toString().replace("'", "''");
        // Sub-folders are found through parent.id and templates through parentFolder.id; either
        // one blocks the delete.
        if (_exists(ctx, "where parent.id = '" + id + "'")
                || DIETemplateFactory.getLocalInstance(ctx).exists("where parentFolder.id = '" + id + "'"))
            throw new BOSException("The template folder still holds templates or folders: " + pk);
        super._delete(ctx, pk);
    }

    private void checkDup(Context ctx, TemplateFolderInfo info) throws BOSException, EASBizException
    {
        // On update the folder's own id is excluded, so re-saving it unchanged is not a clash; a
        // new folder has no id and adds nothing.
        String self = info.getId() == null ? "" : " and id <> '" + info.getId() + "'";
        // A null number or null name skips that check.
        if (info.getNumber() != null) {
            String oql = "where number = '" + info.getNumber().replace("'", "''") + "'";
            // Templates are checked without the id clause; for example, if a template already uses
            // number "F01", a folder numbered "F01" fails with CHECKNUMDUP.
            if (_exists(ctx, oql + self) || DIETemplateFactory.getLocalInstance(ctx).exists(oql))
                throw new EASBizException(EASBizException.CHECKNUMDUP, new Object[] {info.getNumber()});
        }
        if (info.getName() != null) {
            String oql = "where name = '" + info.getName().replace("'", "''") + "'";
            if (_exists(ctx, oql + self) || DIETemplateFactory.getLocalInstance(ctx).exists(oql))
                throw new EASBizException(EASBizException.CHECKNAMEDUP, new Object[] {info.getName()});
        }
    }
}
