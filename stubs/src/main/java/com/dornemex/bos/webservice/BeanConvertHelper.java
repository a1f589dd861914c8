// Stand-in for the platform's com.dornemex.bos.webservice.BeanConvertHelper.
package com.dornemex.bos.webservice;

public class BeanConvertHelper
{
}
