// Stand-in for the platform's com.dornemex.bos.maintain.res.share.Resource.
package com.dornemex.bos.maintain.res.share;

public class Resource implements java.io.Serializable
{
    /** A shared resource as the share server lists it: its texts, score, files and pictures. */
    public String id = "", desc = "", name = "", num = "", updateTime = "", version = "";
    public int score;
    public String tags = "", doc = "", profile = "", user = "", uname = "", tel = "", easver = "";
    public Object pic;
    public Object share;
    /** The files to upload with the resource (ResFile). */
    public java.util.ArrayList files = new java.util.ArrayList();

    public Resource(String id) { this.id = id; }
    public Resource(String id, String desc, String name, String num, String updateTime, String version)
    {
        this.id = id; this.desc = desc; this.name = name; this.num = num; this.updateTime = updateTime; this.version = version;
    }
    public String toString() { return name; }
}
