// Stand-in for the platform's com.dornemex.eas.framework.TreeBaseInfo.
package com.dornemex.eas.framework;

public class TreeBaseInfo extends DataBaseInfo
{
    public TreeBaseInfo() { this("id"); }
    protected TreeBaseInfo(String pkField) { super(pkField); }
    public TreeBaseInfo getParent() { return (TreeBaseInfo) get("parent"); }
    public void setParent(TreeBaseInfo item) { put("parent", item); }
    public int getLevel() { return getInt("level"); }
    public void setLevel(int item) { setInt("level", item); }
    public boolean isIsLeaf() { return getBoolean("isLeaf"); }
    public boolean getIsLeaf() { return getBoolean("isLeaf"); }
    public void setIsLeaf(boolean item) { setBoolean("isLeaf", item); }
    public String getLongNumber() { return getString("longNumber"); }
    public void setLongNumber(String item) { setString("longNumber", item); }
    public String getDisplayName() { return getString("displayName"); }
    public void setDisplayName(String item) { setString("displayName", item); }
    /** Sets the parent without the checks of setParent (the platform keeps the tree's cached links). */
    public void innerSetParent(TreeBaseInfo item) { put("parent", item); }
    /** The parent as stored (without loading it). */
    public TreeBaseInfo innerGetParent() { return getParent(); }
}
