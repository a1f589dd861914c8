// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MaterialGroupInfo.
package com.dornemex.eas.basedata.master.material;

public class MaterialGroupInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public static String getBosType() { return "6B5C6B16"; }

}
