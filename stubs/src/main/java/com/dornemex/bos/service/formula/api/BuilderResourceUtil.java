// Stand-in for the platform's com.dornemex.bos.service.formula.api.BuilderResourceUtil.
package com.dornemex.bos.service.formula.api;

public class BuilderResourceUtil
{
}
