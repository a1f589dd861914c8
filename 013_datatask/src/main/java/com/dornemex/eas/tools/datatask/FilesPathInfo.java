/*
 * Holds the names and full paths of the files chosen in a chooser as two parallel arrays, and
 * renders them as the chooser's text.
 */
package com.dornemex.eas.tools.datatask;

import java.io.Serializable;

/**
 * The files picked in a file chooser: their names and full paths, in the same order.
 */
public class FilesPathInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String[] fileNames;
    private String[] filePath;

    public String[] getFileNames()
    {
        return fileNames;
    }
    public void setFileNames(String[] fileNames)
    {
        this.fileNames = fileNames;
    }
    public String[] getFilePath()
    {
        return filePath;
    }
    public void setFilePath(String[] filePath)
    {
        this.filePath = filePath;
    }
    /** One path as is; several as quoted names, the way a multi-select file chooser shows them. */
    public String toString()
    {
        // No paths gives an empty string and one path comes back unchanged. Several paths give
        // quoted names joined by spaces: paths a/x.sql and a/y.xml with names x.sql and y.xml give
        // "x.sql" "y.xml".
        if (filePath == null || filePath.length == 0)
            return "";
        if (filePath.length == 1)
            return filePath[0];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < filePath.length; i++) {
            if (i > 0)
                sb.append(' ');
            // A missing name (a null array, or one shorter than filePath) falls back to that
            // slot's full path.
            sb.append('"').append(fileNames != null && i < fileNames.length ? fileNames[i] : filePath[i]).append('"');
        }
        return sb.toString();
    }
}
