// Stand-in for the platform's com.dornemex.bos.maintain.res.share.ResFile.
package com.dornemex.bos.maintain.res.share;

public class ResFile implements java.io.Serializable
{
    /** A file to upload with a new resource. */
    public String fileName;
    public byte[] fileContent;

    public ResFile() { }
    public ResFile(String fileName, byte[] fileContent) { this.fileName = fileName; this.fileContent = fileContent; }
}
