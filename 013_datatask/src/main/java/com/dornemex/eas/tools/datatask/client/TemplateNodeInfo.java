/*
 * Holds a template folder as the user object of a tree node; toString gives the node's label, and
 * the label is empty when no folder is set.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.eas.tools.datatask.TemplateFolderInfo;

public class TemplateNodeInfo {
  private TemplateFolderInfo tfInfo = null;

  public TemplateFolderInfo getTemplateFolderInfo() {
    return tfInfo;
  }
  
  public void setTemplateFolderInfo(TemplateFolderInfo info) {
    this.tfInfo = info;
  }

  
  /**
   * 树节点显示的文本。
   * 
   */
  @Override
  public String toString() {
    return tfInfo == null ? "" : tfInfo.toString();
  }
}
