// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MaterialGroupInfo.
package com.dornemex.eas.basedata.master.material;

public class MaterialGroupInfo
{
}
