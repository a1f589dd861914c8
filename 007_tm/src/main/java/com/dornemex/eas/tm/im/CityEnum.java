/*
 * String-valued enumeration of Chinese region names. Each constant pairs a Latin-letter name with
 * a Chinese value string, and no value appears twice. The static helpers pass CityEnum.class to
 * StringEnum, so lookup, map, list and iteration all work on this class's constants. The
 * constructor is private, so the declared instances are the only ones.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CityEnum extends StringEnum
{
    /**
     * Default carries "-1" rather than a place name, so it can be told apart from every real
     * entry.
     */
    public static final String DEFAULT_VALUE = "-1";
    public static final String ANHUI_VALUE = "安徽";
    public static final String BEIJING_VALUE = "北京"; //北京
    public static final String CONGQING_VALUE = "重庆"; //重庆
    public static final String DALIAN_VALUE = "大连";
    public static final String FUJIAN_VALUE = "福建";  //福建
    public static final String GANSHU_VALUE = "甘肃";  //甘肃
    public static final String GUANGDONG_VALUE = "广东"; //广东
    public static final String GUANGXI_VALUE = "广西"; //广西
    public static final String GUIZHOU_VALUE = "贵州"; //贵州
    public static final String HAINAN_VALUE = "海南"; //海南
    public static final String HENAN_VALUE = "河南"; //河南
    public static final String HEBEI_VALUE = "河北"; //河北
    public static final String HEILONGJIANG_VALUE = "黑龙江";  //黑龙江
    public static final String HUBEI_VALUE = "湖北";   //湖北
    public static final String HUNAN_VALUE = "湖南";   //湖南
    public static final String JIANGSHU_VALUE = "江苏"; //江苏
    public static final String JIANGXI_VALUE = "江西"; //江西
    public static final String JILIN_VALUE = "吉林"; //吉林
    public static final String LIAONING_VALUE = "辽宁"; //辽宁
    public static final String NEIMENGGU_VALUE = "内蒙古"; //内蒙古
    /**
     * Cities such as 宁波, 青岛, 大连, 厦门 and 深圳 are separate entries beside their provinces, so looking
     * up 浙江 returns zhejiang, never ningbo.
     */
    public static final String NINGBO_VALUE = "宁波";  //浙江宁波
    public static final String NINGXIA_VALUE = "宁夏";   //宁夏
    public static final String QINGDAO_VALUE = "青岛"; //山东青岛
    public static final String QINGHAI_VALUE = "青海"; //青海
    public static final String SHANDONG_VALUE = "山东";//山东
    public static final String SHANGHAI_VALUE = "上海";//上海
    public static final String SANXI_VALUE = "山西"; //山西
    public static final String SHANX_VALUE = "陕西";   //陕西
    public static final String SHENZHEN_VALUE = "深圳"; //深圳
    /**
     * SHOUDOU_VALUE and BEIJING_VALUE are different strings, so they give two separate constants
     * that getEnum never confuses.
     */
    public static final String SHOUDOU_VALUE = "首都";  //首都
    public static final String SICHUAN_VALUE = "四川";  //四川
    public static final String TIANJIAN_VALUE = "天津"; //天津
    public static final String XIAMEN_VALUE = "厦门";  //厦门
    public static final String XINJIANG_VALUE = "新疆"; //新疆
    public static final String XIZHANG_VALUE = "西藏";   //西藏
    public static final String YUNNAN_VALUE = "云南";  //云南
    public static final String ZHEJIANG_VALUE = "浙江"; //浙江
    
    /**
     * The first argument repeats the field name and the second is the Chinese value. getEnum
     * matches on the second.
     */
    public static final CityEnum Default = new CityEnum("Default", DEFAULT_VALUE);
    public static final CityEnum anhui = new CityEnum("anhui", ANHUI_VALUE);
    public static final CityEnum beijing = new CityEnum("beijing", BEIJING_VALUE);
    public static final CityEnum congqing = new CityEnum("congqing", CONGQING_VALUE);
    public static final CityEnum dalian = new CityEnum("dalian", DALIAN_VALUE);
    public static final CityEnum fujian = new CityEnum("fujian", FUJIAN_VALUE);
    public static final CityEnum ganshu = new CityEnum("ganshu", GANSHU_VALUE);
    public static final CityEnum guangdong = new CityEnum("guangdong", GUANGDONG_VALUE);
    public static final CityEnum guangxi = new CityEnum("guangxi", GUANGXI_VALUE);
    public static final CityEnum guizhou = new CityEnum("guizhou", GUIZHOU_VALUE);
    public static final CityEnum hainan = new CityEnum("hainan", HAINAN_VALUE);
    public static final CityEnum henan = new CityEnum("henan", HENAN_VALUE);
    public static final CityEnum hebei = new CityEnum("hebei", HEBEI_VALUE);
    public static final CityEnum heilongjiang = new CityEnum("heilongjiang", HEILONGJIANG_VALUE);
    public static final CityEnum hubei = new CityEnum("hubei", HUBEI_VALUE);
    public static final CityEnum hunan = new CityEnum("hunan", HUNAN_VALUE);
    public static final CityEnum jiangshu = new CityEnum("jiangshu", JIANGSHU_VALUE);
    public static final CityEnum jiangxi = new CityEnum("jiangxi", JIANGXI_VALUE);
    public static final CityEnum jilin = new CityEnum("jilin", JILIN_VALUE);
    public static final CityEnum liaoning = new CityEnum("liaoning", LIAONING_VALUE);
    public static final CityEnum neimenggu = new CityEnum("neimenggu", NEIMENGGU_VALUE);
    public static final CityEnum ningbo = new CityEnum("ningbo", NINGBO_VALUE);
    public static final CityEnum ningxia = new CityEnum("ningxia", NINGXIA_VALUE);
    public static final CityEnum qingdao = new CityEnum("qingdao", QINGDAO_VALUE);
    public static final CityEnum qinghai = new CityEnum("qinghai", QINGHAI_VALUE);
    public static final CityEnum shandong = new CityEnum("shandong", SHANDONG_VALUE);
    public static final CityEnum shanghai = new CityEnum("shanghai", SHANGHAI_VALUE);
    public static final CityEnum sanxi = new CityEnum("sanxi", SANXI_VALUE);
    public static final CityEnum shanx = new CityEnum("shanx", SHANX_VALUE);
    public static final CityEnum shenzhen = new CityEnum("shenzhen", SHENZHEN_VALUE);
    public static final CityEnum shoudou = new CityEnum("shoudou", SHOUDOU_VALUE);
    public static final CityEnum sichuan = new CityEnum("sichuan", SICHUAN_VALUE);
    public static final CityEnum tianjian = new CityEnum("tianjian", TIANJIAN_VALUE);
    public static final CityEnum xiamen = new CityEnum("xiamen", XIAMEN_VALUE);
    public static final CityEnum xinjiang = new CityEnum("xinjiang", XINJIANG_VALUE);
    public static final CityEnum xizhang = new CityEnum("xizhang", XIZHANG_VALUE);
    public static final CityEnum yunnan = new CityEnum("yunnan", YUNNAN_VALUE);
    public static final CityEnum zhejiang = new CityEnum("zhejiang", ZHEJIANG_VALUE);
    
    /**
     * Private, so callers cannot create values outside the list above.
     */
    private CityEnum(String name, String value){
      super(name, value);
    }
    
    public static CityEnum getEnum(String value)
    {
    	// Lookup is by value, not by name: getEnum("上海") finds shanghai, while "shanghai" is only
    	// the name and is not what this matches.
    	return (CityEnum)getEnum(CityEnum.class, value);
    }

    public static Map getEnumMap()
    {
        // Passing CityEnum.class limits the map to this class's constants.
        return getEnumMap(CityEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(CityEnum.class);
    }

    public static Iterator iterator()
    {
        // Iterates the same constants, delegating to StringEnum with this class.
        return iterator(CityEnum.class);
    }
    
}
