package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;

import org.junit.jupiter.api.Test;

/** DT3: template folders are saved and read back; a folder number and a template number are unique. */
class TemplateFolderTest
{
    @Test
    void saveReadAndRefuseDuplicate() throws Exception
    {
        DatataskTestSupport.boot();
        ITemplateFolder folders = TemplateFolderFactory.getRemoteInstance();
        TemplateFolderInfo f = new TemplateFolderInfo();
        f.setNumber("FOLDER1");
        f.setName("Folder one");
        f.setLongNumber("FOLDER1");
        IObjectPK pk = folders.addnew(f);

        assertEquals("Folder one", folders.getTemplateFolderInfo(pk).getName());
        TemplateFolderInfo dup = new TemplateFolderInfo();
        dup.setNumber("FOLDER1");
        dup.setName("Folder again");
        assertThrows(Exception.class, () -> folders.addnew(dup));
    }

    @Test
    void templateNumberIsUnique() throws Exception
    {
        DatataskTestSupport.boot();
        DatataskTestSupport.template("DT3-TPL");
        DIETemplateInfo dup = new DIETemplateInfo();
        dup.setNumber("DT3-TPL");
        dup.setName("Other rows");
        assertThrows(EASBizException.class, () -> DIETemplateFactory.getRemoteInstance().addnew(dup));
    }
}
