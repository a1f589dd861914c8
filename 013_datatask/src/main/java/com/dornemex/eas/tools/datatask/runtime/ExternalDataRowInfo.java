/*
 * Records which row of a data sheet holds each header part and which row the data starts on,
 * through plain int getters and setters. Every position starts at -1 until a setter fills it in.
 */
package com.dornemex.eas.tools.datatask.runtime;

import java.io.Serializable;

public class ExternalDataRowInfo implements Serializable {
    
    /**
     * -1 marks a row that has not been located, so callers can tell unset positions apart from
     * real row numbers.
     */
    private int rowOfVersion = -1;
    private int rowOfObject = -1;
    private int rowOfFieldName = -1;
    private int rowOfFieldDesc = -1;
    private int rowOfCommentStart = -1;
    private int rowOfCommentEnd = -1;
    private int rowOfDataStart = -1;
    
    public ExternalDataRowInfo() {
        
    }

    public int getRowOfVersion() {
        return rowOfVersion;
    }

    public void setRowOfVersion(int row) {
        rowOfVersion = row;
    }

    public int getRowOfObject() {
        return rowOfObject;
    }

    public void setRowOfObject(int row) {
        rowOfObject = row;
    }

    public int getRowOfFieldName() {
        return rowOfFieldName;
    }

    public void setRowOfFieldName(int row) {
        rowOfFieldName = row;
    }

    public int getRowOfFieldDesc() {
        return rowOfFieldDesc;
    }

    public void setRowOfFieldDesc(int row) {
        rowOfFieldDesc = row;
    }

    public int getRowOfCommentStart() {
        return rowOfCommentStart;
    }

    public void setRowOfCommentStart(int row) {
        rowOfCommentStart = row;
    }

    public int getRowOfCommentEnd() {
        return rowOfCommentEnd;
    }

    public void setRowOfCommentEnd(int row) {
        rowOfCommentEnd = row;
    }

    public int getRowOfDataStart() {
        return rowOfDataStart;
    }

    public void setRowOfDataStart(int row) {
        rowOfDataStart = row;
    }
    
    /**
     * The data-end accessors read and write rowOfCommentEnd, the same field as the comment-end
     * ones, so setting either changes what both return.
     */
    public int getRowOfDataEnd() {
        return rowOfCommentEnd;
    }

    public void setRowOfDataEnd(int row) {
        rowOfCommentEnd = row;
    }

}
