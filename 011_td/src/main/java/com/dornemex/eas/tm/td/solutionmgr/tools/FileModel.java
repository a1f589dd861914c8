/*
 * Holds a file as an ordered list of byte-array chunks plus a read cursor, fileIndex, so
 * travelFileData can hand the chunks out one at a time. The cursor starts at 0 and is not reset by
 * setFileData or addFileData.
 */
package com.dornemex.eas.tm.td.solutionmgr.tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分块保存的文件数据
 */
public class FileModel implements Serializable 
{

	private static final long serialVersionUID = -363228797783078549L;

    int fileIndex= 0;

    int fileSize;

    List<byte[]> fileData = new ArrayList<byte[]>();

    byte[] data = null;
    /**
     *
     * @param fileData List
     */
    public void setFileData(List<byte[]> fileData) {
        this.fileData = fileData;
    }

    
    /**
	 * @return the fileData
	 */
	public List<byte[]> getFileData() {
		return fileData;
	}
	/**
     *
     * @param fileChildren List
     */
    public void addFileData(List<byte[]> fileChildren) {
        this.fileData.addAll(fileChildren);
    }
    /**
     * 依次取出下一块数据，取完后返回null
     *
     * @return List
     */
    public List<byte[]> travelFileData() {

        List<byte[]> fileChildren = null;
        if (fileIndex < fileData.size()) {
            fileChildren = new ArrayList<byte[]>();
            // The post-increment hands out the current chunk and moves the cursor; after the last
            // chunk every call returns null.
            fileChildren.add(fileData.get(fileIndex++));
        }
        return fileChildren;
    }



}
