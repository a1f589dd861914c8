/*
 * Declares the lookups for template folders on top of the tree base interface. A single folder can
 * be fetched by primary key, by OQL text, or by key with a selector. Folder collections can be
 * fetched unfiltered, by entity view or by OQL.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

public interface ITemplateFolder extends ITreeBase
{
    public TemplateFolderInfo getTemplateFolderInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TemplateFolderInfo getTemplateFolderInfo(String oql) throws BOSException, EASBizException;
    public TemplateFolderInfo getTemplateFolderInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Collection lookups declare only BOSException, unlike the single-object lookups above, which
     * can also throw EASBizException.
     */
    public TemplateFolderCollection getTemplateFolderCollection() throws BOSException;
    public TemplateFolderCollection getTemplateFolderCollection(EntityViewInfo view) throws BOSException;
    public TemplateFolderCollection getTemplateFolderCollection(String oql) throws BOSException;
}
