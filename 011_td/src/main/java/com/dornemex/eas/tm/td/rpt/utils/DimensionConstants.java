package com.dornemex.eas.tm.td.rpt.utils;

/**
 * Holds the dimension keys as shared constants, so callers compare against one spelling.
 */
public class DimensionConstants
{
  //维度4 group 分组维度  company 公司维度
	public static final String GROUPDIM = "GroupDim";
  public static final String COMPANYDIM = "CompanyDim";
}
