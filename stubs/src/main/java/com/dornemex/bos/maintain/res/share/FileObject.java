// Stand-in for the platform's com.dornemex.bos.maintain.res.share.FileObject.
package com.dornemex.bos.maintain.res.share;

public class FileObject implements java.io.Serializable
{
    /** A file of a resource (name, version, length, date, description), or a score entry (name, score, time, remark). */
    public String name, ver, num, date, desc;

    public FileObject(String name, String ver, String num, String date, String desc)
    {
        this.name = name; this.ver = ver; this.num = num; this.date = date; this.desc = desc;
    }
    public FileObject(String name, String score, String time, String remark) { this(name, score, null, time, remark); }
    public String toString() { return name; }
}
