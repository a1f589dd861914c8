// Stand-in for the platform's com.dornemex.bos.maintain.res.share.ShareEvent.
package com.dornemex.bos.maintain.res.share;

public class ShareEvent implements java.io.Serializable
{
    /** One downloaded file of a resource, handed to the resource type's ShareEventListener. */
    private String resId, resName, version, resDesc, typeId, ptypeId, typeName, typeListener;
    private String fileName, fileDate, fileLength, fileDesc;
    private byte[] fileContent;
    private java.util.Map uiContext;

    public String getResId() { return resId; }
    public void setResId(String v) { resId = v; }
    public String getResName() { return resName; }
    public void setResName(String v) { resName = v; }
    public String getVersion() { return version; }
    public void setVersion(String v) { version = v; }
    public String getResDesc() { return resDesc; }
    public void setResDesc(String v) { resDesc = v; }
    public String getTypeId() { return typeId; }
    public void setTypeId(String v) { typeId = v; }
    public String getPtypeId() { return ptypeId; }
    public void setPtypeId(String v) { ptypeId = v; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String v) { typeName = v; }
    public String getTypeListener() { return typeListener; }
    public void setTypeListener(String v) { typeListener = v; }
    public String getFileName() { return fileName; }
    public void setFileName(String v) { fileName = v; }
    public String getFileDate() { return fileDate; }
    public void setFileDate(String v) { fileDate = v; }
    public String getFileLength() { return fileLength; }
    public void setFileLength(String v) { fileLength = v; }
    public String getFileDesc() { return fileDesc; }
    public void setFileDesc(String v) { fileDesc = v; }
    public byte[] getFileContent() { return fileContent; }
    public void setFileContent(byte[] v) { fileContent = v; }
    public java.util.Map getUiContext() { return uiContext; }
    public void setUiContext(java.util.Map v) { uiContext = v; }
}
