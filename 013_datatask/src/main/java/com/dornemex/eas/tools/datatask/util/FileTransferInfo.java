/*
 * A serializable carrier for one read of a file transfer, filled in through setters; a receiver
 * should use only the first readSize bytes of buf, since the array can be longer than the data.
 */
package com.dornemex.eas.tools.datatask.util;

import java.io.Serializable;

/**
 * One chunk of a server file sent to the client: the buffer, how many of its bytes are valid
 * (-1 at end of file) and the file's name.
 */
public class FileTransferInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * The whole array is serialized, including any bytes past readSize.
     */
    private byte[] buf;
    private int readSize;
    private String fileName;

    public byte[] getBuf()
    {
        return buf;
    }
    public void setBuf(byte[] buf)
    {
        this.buf = buf;
    }
    public int getReadSize()
    {
        return readSize;
    }
    public void setReadSize(int readSize)
    {
        this.readSize = readSize;
    }
    public String getFileName()
    {
        return fileName;
    }
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
}
