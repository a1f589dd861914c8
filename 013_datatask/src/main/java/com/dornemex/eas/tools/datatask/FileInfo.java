/*
 * Carries a file's existence flag, name, size, modification time and optional bytes between client
 * and server, and compares two such descriptions with or without their content.
 */
package com.dornemex.eas.tools.datatask;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A file on the client or the server: whether it exists, its name, size and (optionally) its bytes.
 */
public class FileInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    private boolean exist;
    private String fileName;
    private long size;
    private long lastModified;
    private byte[] data;

    public boolean isExist()
    {
        return exist;
    }
    public void setExist(boolean exist)
    {
        this.exist = exist;
    }
    public String getFileName()
    {
        return fileName;
    }
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    public long getSize()
    {
        return size;
    }
    public void setSize(long size)
    {
        this.size = size;
    }
    public long getLastModified()
    {
        return lastModified;
    }
    public void setLastModified(long lastModified)
    {
        this.lastModified = lastModified;
    }
    public byte[] getData()
    {
        return data;
    }
    public void setData(byte[] data)
    {
        this.data = data;
    }
    /**
     * Same file apart from the content: both exist (or both don't) and have the same size.
     */
    public boolean isEqualsExContent(FileInfo other)
    {
        if (other == null)
            return false;
        if (exist != other.exist)
            return false;
        // Two missing files match whatever their sizes, and two existing ones match on size alone,
        // so name and lastModified never count: sizes 10 and 10 match even under different names.
        return !exist || size == other.size;
    }
    public boolean isEqualsContent(FileInfo other)
    {
        // Adds a byte comparison on top of the metadata test. Arrays.equals counts two null arrays
        // as equal, so descriptions sent without data match on the metadata test alone.
        return isEqualsExContent(other) && Arrays.equals(data, other.data);
    }
}
