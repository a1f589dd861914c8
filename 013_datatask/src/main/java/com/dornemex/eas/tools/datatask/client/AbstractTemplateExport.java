/*
 * Decides where a template export is written: a preset path wins, and otherwise a save dialog
 * owned by parentComp asks the user. Subclasses implement export and call getFilePath to get the
 * target.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.awt.Component;
import java.io.File;

/**
 * Base of the template file exports: the component that owns the dialogs and the choice of the
 * file to save to.
 */
public abstract class AbstractTemplateExport implements ITemplateExport
{
    /**
     * Owner component for the save dialog opened by GlobalFunction.excelFileSaver.
     */
    private Component parentComp;
    /** Set to skip the save dialog (callers without a screen). */
    private String filePath;

    public Component getParentComp()
    {
        return parentComp;
    }

    public void setParentComp(Component parentComp)
    {
        this.parentComp = parentComp;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    /** The file to save to: the one set, or the user's choice; null when cancelled. */
    protected String getFilePath() throws Exception
    {
        if (filePath != null)
            return filePath;
        return GlobalFunction.excelFileSaver(parentComp);
    }

    /** Same, the default name offered being fileName (e.g. the sheet name). */
    protected String getFilePath(String fileName) throws Exception
    {
        // A preset directory combined with a name becomes a file inside it. For example, filePath
        // "/out" that is a directory and fileName "Sheet1" give "/out/Sheet1.xlsx". A preset plain
        // file, or a null fileName, returns filePath unchanged.
        if (filePath != null) {
            File f = new File(filePath);
            return f.isDirectory() && fileName != null ? new File(f, fileName + ".xlsx").getPath() : filePath;
        }
        return GlobalFunction.excelFileSaver(parentComp);
    }

    public abstract String export() throws Exception;
}
