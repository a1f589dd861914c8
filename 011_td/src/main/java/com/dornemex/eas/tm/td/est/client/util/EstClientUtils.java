/*
 * Sets up Swing client controls: table column editors and renderers, cell lock colours, sign
 * checks on labelled number fields, and a linked chain of country, province, city and region F7
 * prompt boxes. The chain uses one shared map from each prompt box to its change listener, and the
 * four initXxxListener methods register into it. When a listener copies values into higher-level
 * boxes, it first detaches every cached listener, sets the values and filters, and then reattaches
 * them, so those sets from code don't fire the other listeners. Each initXxxFilter method loads
 * parent fields into the chosen record and limits the box to the children of the parent box's
 * current value, matching by number. Inside a listener, a parent box must be set before the child
 * filter is rebuilt, because each filter reads the parent box's value at that moment.
 */
package com.dornemex.eas.tm.td.est.client.util;

import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTColumns;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor;
import com.dornemex.bos.ctrl.kdf.util.render.IBasicRender;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.CityInfo;
import com.dornemex.eas.basedata.assistant.CountryInfo;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.basedata.assistant.RegionInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Every member is static, and the class holds no instance state.
 */
public class EstClientUtils {

    /**
     * Opaque fill that setCellLocked gives a cell when it unlocks it, marking the cell as one the
     * user fills in.
     */
    public static final Color NECCESSCOLOR = new Color(252, 251, 223);

    /**
     * An alpha of zero makes this colour fully transparent, so a locked cell shows what lies
     * behind it instead of a fill.
     */
    public static final Color NULLCOLOR = new Color(255, 255, 255, 0);

    // 金额显示格式化
    public static final String NUMFORMAT = "###,##0.##########";

    // 日期显示格式化
    public static final String STRDATEFORMAT = "%{yyyy-MM-dd}t";

    /**
     * Edit and commit format for prompt boxes built by getF7Box, so typed and committed text is
     * the record's number.
     */
    public static final String NUMBERRANDER = "$number$";

    /**
     * Display format for prompt boxes and for the name renderer, which shows the record's name.
     */
    public static final String NAMERANDER = "$name$";

    /***
     * 获取必填列的列名
     * 
     * @param table
     * @return
     */
    public static Map<Integer, String> getRequiredColName(KDTable table) {
        // Header text comes from the first header row, taking the cell at each column index, and
        // is cast to String, so a header value that isn't a String throws ClassCastException.
        // Example: four columns with columns 1 and 3 required give {1 → header of column 1, 3 →
        // header of column 3}. A table with no required columns gives an empty map.
        KDTColumns columns = table.getColumns();
        KDTRow head = table.getHead().getRow(0);
        Map<Integer, String> reqMap = new HashMap<Integer, String>();
        String colName = null;
        for (int i = 0; i < columns.size(); i++) {
            if (columns.getColumn(i).isRequired()) {
                colName = (String) head.getCell(i).getValue();
                reqMap.put(i, colName);
            }
        }
        return reqMap;
    }

    /**
     * 处理控件的值为空格的情况
     * 
     * @param comps
     */
    public static void textFieldTrim(Component[] comps) {
        // Only the top level of the array is scanned, so a KDLabelContainer nested inside another
        // panel is not reached. Only a bound editor that is a KDTextField is trimmed: "  abc "
        // becomes "abc", and text made only of spaces becomes empty.
        for (int i = 0; i < comps.length; i++) {
            if (comps[i] instanceof KDLabelContainer) {
                KDLabelContainer labelCon = (KDLabelContainer) comps[i];
                JComponent com = labelCon.getBoundEditor();
                if (com instanceof KDTextField) {
                    KDTextField txt = (KDTextField) com;
                    if (txt.getText() != null) {
                        txt.setText(txt.getText().trim());
                    }
                }
            }
        }
    }

    /**
     * 创建F7单据字段并赋 queryInfoStr
     * 
     * @param queryInfoStr
     * @return
     */
    public static KDBizPromptBox getF7Box(String queryInfoStr) {
        // Users type and commit by number, while the box shows the name once a value is chosen.
        KDBizPromptBox f7Box = new KDBizPromptBox();
        f7Box.setQueryInfo(queryInfoStr);
        f7Box.setEditFormat(NUMBERRANDER);
        f7Box.setDisplayFormat(NAMERANDER);
        f7Box.setCommitFormat(NUMBERRANDER);
        return f7Box;
    }

    /**
     * 对KDTable单据字段 赋 金额型（NUMFORMAT）
     * 
     * @param table
     * @param column
     * @param precision
     */
    public static void setBigDecimalEditor(KDTable table, String column, int precision) {
        // The editor rejects negatives, allows an empty value and shows zero as blank both while
        // editing and afterwards. precision sets how many digits it keeps after the point, and the
        // column style applies NUMFORMAT and right alignment to cells that are not being edited.
        KDFormattedTextField formattedField = new KDFormattedTextField();
        formattedField.setDataType(1);
        formattedField.setPrecision(precision);
        formattedField.setNegatived(false);
        formattedField.setSupportedEmpty(true);
        formattedField.setRemoveingZeroInEdit(true);//编辑时为0是否隐藏（空白）
        formattedField.setRemoveingZeroInDispaly(true);//非编辑时为0是否隐藏（空白）
        formattedField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        table.getColumn(column).setEditor(new KDTDefaultCellEditor(formattedField));
        table.getColumn(column).getStyleAttributes().setNumberFormat(NUMFORMAT);
        table.getColumn(column).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
    }

    /**
     * 比率编辑
     * 
     * @param table
     * @param column
     * @param precision
     */
    public static void setRateEditor(KDTable table, String column, int precision) {
        // Set up like setBigDecimalEditor but bounded from 0 to 1, so a rate is entered as a
        // fraction, for example 0.25 rather than 25. setSupportedEmpty is not called here, so
        // empty input follows the field's default.
        KDFormattedTextField formattedField = new KDFormattedTextField();
        formattedField.setDataType(1);
        formattedField.setPrecision(precision);
        formattedField.setNegatived(false);
        formattedField.setRemoveingZeroInEdit(true);
        formattedField.setRemoveingZeroInDispaly(true);
        formattedField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        formattedField.setMaximumValue(BigDecimal.ONE);
        formattedField.setMinimumValue(BigDecimal.ZERO);
        table.getColumn(column).setEditor(new KDTDefaultCellEditor(formattedField));
        table.getColumn(column).getStyleAttributes().setNumberFormat(NUMFORMAT);
        table.getColumn(column).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
    }

    /**
     * 对KDTable单据字段 赋 日期型（yyyy-MM-dd）
     * 
     * @param table
     * @param columeName
     */
    public static void setDateEditor(KDTable table, String columeName) {
        // The picker refuses empty input, and cells are shown through STRDATEFORMAT as year, month
        // and day.
        KDDatePicker kdDatePicker = new KDDatePicker();
        kdDatePicker.setSupportedEmpty(false);
        ICellEditor dateEditor = new KDTDefaultCellEditor(kdDatePicker);
        table.getColumn(columeName).setEditor(dateEditor);
        table.getColumn(columeName).getStyleAttributes().setNumberFormat(STRDATEFORMAT);
    }

    /**
     * 对KDTable单据字段 赋 枚举型
     * 
     * @param table
     * @param columeName
     * @param enumClazz
     */
    public static void setEnumEditor(KDTable table, String columeName, String enumClazz) {
        // enumClazz is passed straight to EnumUtils.getEnumList, and the returned list becomes the
        // combo items in its order, filled once when the editor is built.
        KDComboBox enumEditor = new KDComboBox();
        enumEditor.addItems(EnumUtils.getEnumList(enumClazz).toArray());
        table.getColumn(columeName).setEditor(new KDTDefaultCellEditor(enumEditor));
    }

    /**
     * 返回自定义Rander
     * 
     * @param bizString
     * @return ObjectValueRender
     */
    public static IBasicRender getRander(String bizString) {
        // bizString is a BizDataFormat pattern such as NUMBERRANDER or NAMERANDER, and the
        // returned renderer formats each cell's object value through it.
        ObjectValueRender avr = new ObjectValueRender();
        BizDataFormat bizf = new BizDataFormat(bizString);
        avr.setFormat(bizf);
        return avr;
    }

    /**
     * 返回名称的Rander
     * 
     * @return ObjectValueRender
     */
    public static IBasicRender getNameRander() {
        // Equivalent to getRander(NAMERANDER), so a column using it shows the name of the object
        // in each cell.
        ObjectValueRender avr = new ObjectValueRender();
        BizDataFormat bizf = new BizDataFormat(EstClientUtils.NAMERANDER);
        avr.setFormat(bizf);
        return avr;
    }

    /**
     * 锁住单元格
     * 
     * @param row
     * @param columnKey
     * @param locked 是否锁
     */
    public static void setCellLocked(IRow row, String columnKey, Boolean locked) {
        // Locking clears the fill to transparent, while unlocking paints NECCESSCOLOR, so every
        // cell unlocked here looks like a required field. locked is unboxed, so a null argument
        // throws NullPointerException.
        if (locked) {
            row.getCell(columnKey).getStyleAttributes().setLocked(true);
            row.getCell(columnKey).getStyleAttributes().setBackground(NULLCOLOR);
        } else {
            row.getCell(columnKey).getStyleAttributes().setLocked(false);
            //必填项设置背景颜色
            row.getCell(columnKey).getStyleAttributes().setBackground(NECCESSCOLOR);
        }
    }

    /**
     * Null or empty text gives zero instead of an error, for example "" → 0 and "12.5" → 12.5. Any
     * other text must be a plain number: "1,200" makes the BigDecimal constructor throw
     * NumberFormatException, so pass such text through transmitNumber first.
     */
    public static BigDecimal getBigDecimalValue(String valueStr) {
        BigDecimal value = new BigDecimal(0);
        if (valueStr != null && valueStr.length() > 0) {
            value = new BigDecimal(valueStr);
        }
        return value;
    }

    /**
     * The selector adds the country's id, name and number to each province record, which the
     * province listener reads through getCountry(). It is set only when the box has none, so a
     * collection set earlier is kept. When the country box is empty, the previous EntityViewInfo
     * stays in place; clearing it is left to the country listener.
     */
    public static void initProvinceFilter(KDBizPromptBox prmtProvince, KDBizPromptBox prmtCountry) {
        // 省 F7 设置SelectorCollection
        if (prmtProvince.getSelectorCollection() == null) {
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add(new SelectorItemInfo("id"));
            sic.add(new SelectorItemInfo("name"));
            sic.add(new SelectorItemInfo("number"));
            sic.add(new SelectorItemInfo("country.id"));
            sic.add(new SelectorItemInfo("country.name"));
            sic.add(new SelectorItemInfo("country.number"));
            prmtProvince.setSelectorCollection(sic);
        }

        // 省 F7 设置EntityViewInfo
        if (prmtCountry.getValue() != null) {
            CountryInfo country = (CountryInfo) prmtCountry.getValue();
            EntityViewInfo entityViewInfo = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            // Provinces are matched by country number, not by id, so the country value must carry
            // its number: with number "01", only provinces whose COUNTRY.NUMBER equals "01" are
            // offered.
            filter.getFilterItems().add(new FilterItemInfo("COUNTRY.NUMBER", country.getNumber(), CompareType.EQUALS));
            entityViewInfo.setFilter(filter);
            prmtProvince.setEntityViewInfo(entityViewInfo);
        }
    }

    /**
     * City records carry their province and that province's country, which the city listener reads
     * through getProvince().getCountry(). As with provinces, an existing selector collection is
     * kept, and so is an existing filter when no province is chosen.
     */
    public static void initCityFilter(KDBizPromptBox prmtCity, KDBizPromptBox prmtProvince) {
        // 市 F7 设置SelectorCollection
        if (prmtCity.getSelectorCollection() == null) {
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add(new SelectorItemInfo("id"));
            sic.add(new SelectorItemInfo("name"));
            sic.add(new SelectorItemInfo("number"));
            sic.add(new SelectorItemInfo("province.id"));
            sic.add(new SelectorItemInfo("province.name"));
            sic.add(new SelectorItemInfo("province.number"));
            sic.add(new SelectorItemInfo("province.country.id"));
            sic.add(new SelectorItemInfo("province.country.name"));
            sic.add(new SelectorItemInfo("province.country.number"));
            prmtCity.setSelectorCollection(sic);
        }

        // 市 F7 设置EntityViewInfo
        if (prmtProvince.getValue() != null) {
            ProvinceInfo province = (ProvinceInfo) prmtProvince.getValue();
            EntityViewInfo entityViewInfo = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("PROVINCE.NUMBER", province.getNumber(), CompareType.EQUALS));
            entityViewInfo.setFilter(filter);
            prmtCity.setEntityViewInfo(entityViewInfo);
        }
    }

    /**
     * Region records carry the full city, province and country chain that the region listener
     * walks, and the filter limits regions to those whose city number equals the chosen city's
     * number.
     */
    public static void initRegionFilter(KDBizPromptBox prmtRegion, KDBizPromptBox prmtCity) {
        // 区域 F7 设置SelectorCollection
        if (prmtRegion.getSelectorCollection() == null) {
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add(new SelectorItemInfo("id"));
            sic.add(new SelectorItemInfo("name"));
            sic.add(new SelectorItemInfo("number"));
            sic.add(new SelectorItemInfo("city.id"));
            sic.add(new SelectorItemInfo("city.name"));
            sic.add(new SelectorItemInfo("city.number"));
            sic.add(new SelectorItemInfo("city.province.id"));
            sic.add(new SelectorItemInfo("city.province.name"));
            sic.add(new SelectorItemInfo("city.province.number"));
            sic.add(new SelectorItemInfo("city.province.country.id"));
            sic.add(new SelectorItemInfo("city.province.country.name"));
            sic.add(new SelectorItemInfo("city.province.country.number"));
            prmtRegion.setSelectorCollection(sic);
        }

        // 区域 F7 设置EntityViewInfo
        if (prmtCity.getValue() != null) {
            CityInfo city = (CityInfo) prmtCity.getValue();
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("CITY.NUMBER", city.getNumber(), CompareType.EQUALS));
            view.setFilter(filter);
            prmtRegion.setEntityViewInfo(view);
        }
    }

    /**
     * Clearing the country clears the province box and its filter. This listener doesn't detach
     * the others, so setting the province to null can fire the province listener, which in turn
     * clears the city. A new country rebuilds the province filter and drops the old province,
     * which may belong to another country. The listener is both added to the box and put into
     * listenerCache, so it takes part in later detach and reattach rounds.
     */
    public static void initCountryListener(final Map<KDBizPromptBox, DataChangeListener> listenerCache, final KDBizPromptBox prmtCountry,
            final KDBizPromptBox prmtProvince) {
        DataChangeListener prmtCountryListener = new DataChangeListener() {
            @Override
            public void dataChanged(DataChangeEvent e) {
                // 未选择国家，清空省
                if (e.getNewValue() == null) {
                    prmtProvince.setEntityViewInfo(null);
                    prmtProvince.setValue(null);
                }
                // 国家已发生变化，初始化省过滤条件，清空省的当前值
                else if (!e.getNewValue().equals(e.getOldValue()) && e.getNewValue() instanceof CountryInfo) {
                    EstClientUtils.initProvinceFilter(prmtProvince, prmtCountry);
                    prmtProvince.setValue(null);
                }
            }
        };
        prmtCountry.addDataChangeListener(prmtCountryListener);
        listenerCache.put(prmtCountry, prmtCountryListener);
    }

    /**
     * The update branch runs only when the new value is a ProvinceInfo that differs from the old
     * one, and a null old value counts as different. A null new value clears the city box and its
     * filter but leaves the country as it is.
     */
    public static void initProvinceListener(final Map<KDBizPromptBox, DataChangeListener> listenerCache, final KDBizPromptBox prmtCountry,
            final KDBizPromptBox prmtProvince, final KDBizPromptBox prmtCity) {
        DataChangeListener prmtProvinceListener = new DataChangeListener() {
            @Override
            public void dataChanged(DataChangeEvent e) {
                // 未选择省，清空市
                if (e.getNewValue() == null) {
                    prmtCity.setEntityViewInfo(null);
                    prmtCity.setValue(null);
                }
                // 选择的省发生变化
                else if (!e.getNewValue().equals(e.getOldValue()) && e.getNewValue() instanceof ProvinceInfo) {
                    // 更新国家为该省所带出的国家，并初始化省、市过滤条件
                    ProvinceInfo province = (ProvinceInfo) e.getNewValue();
                    CountryInfo country = province.getCountry();
                    // Detaching every cached listener first stops prmtCountry.setValue from
                    // running the country listener, which would clear the province just chosen.
                    // The country is set before initProvinceFilter because that filter reads the
                    // country box. Listeners are reattached before the city is cleared, so that
                    // null reaches the city listener and clears the region too.
                    EstClientUtils.removeDataChangeListener(listenerCache);
                    prmtCountry.setValue(country);
                    EstClientUtils.initProvinceFilter(prmtProvince, prmtCountry);
                    EstClientUtils.initCityFilter(prmtCity, prmtProvince);
                    EstClientUtils.addDataChangeListener(listenerCache);
                    // 清空市的当前值
                    prmtCity.setValue(null);
                }
            }
        };
        prmtProvince.addDataChangeListener(prmtProvinceListener);
        listenerCache.put(prmtProvince, prmtProvinceListener);
    }

    /**
     * Choosing a city fills in its province and country, so a user can pick a city first and the
     * higher boxes follow. The city must carry its province, and the province its country;
     * otherwise getCountry() is called on null.
     */
    public static void initCityListener(final Map<KDBizPromptBox, DataChangeListener> listenerCache, final KDBizPromptBox prmtProvince,
            final KDBizPromptBox prmtCountry, final KDBizPromptBox prmtCity, final KDBizPromptBox prmtRegion) {
        DataChangeListener prmtCityListener = new DataChangeListener() {
            @Override
            public void dataChanged(DataChangeEvent e) {
                // 未选择市，清空区域
                if (e.getNewValue() == null) {
                    prmtRegion.setEntityViewInfo(null);
                    prmtRegion.setValue(null);
                }
                // 选择的市发生变化
                else if (!e.getNewValue().equals(e.getOldValue()) && e.getNewValue() instanceof CityInfo) {
                    // 更新省、国家为该市所带出的省、国家
                    CityInfo city = (CityInfo) e.getNewValue();
                    ProvinceInfo province = city.getProvince();
                    CountryInfo country = province.getCountry();
                    // Values are set from the top down, each followed by the filter of the box
                    // below, because each initXxxFilter reads its parent box. This all runs with
                    // listeners detached, so setting the province here doesn't clear the city.
                    // prmtRegion.setValue(null) comes after reattaching, and the region listener
                    // ignores null, so nothing else changes.
                    EstClientUtils.removeDataChangeListener(listenerCache);
                    prmtCountry.setValue(country);
                    EstClientUtils.initProvinceFilter(prmtProvince, prmtCountry);
                    prmtProvince.setValue(province);
                    EstClientUtils.initCityFilter(prmtCity, prmtProvince);
                    EstClientUtils.initRegionFilter(prmtRegion, prmtCity);
                    EstClientUtils.addDataChangeListener(listenerCache);
                    prmtRegion.setValue(null);
                }
            }
        };
        prmtCity.addDataChangeListener(prmtCityListener);
        listenerCache.put(prmtCity, prmtCityListener);
    }

    /**
     * The region listener has no null branch, so clearing a region leaves city, province and
     * country as they were. It makes no old/new comparison, so choosing the same region again
     * still runs the update.
     */
    public static void initRegionListener(final Map<KDBizPromptBox, DataChangeListener> listenerCache, final KDBizPromptBox prmtProvince,
            final KDBizPromptBox prmtCountry, final KDBizPromptBox prmtCity, final KDBizPromptBox prmtRegion) {
        DataChangeListener prmtRegionListener = new DataChangeListener() {
            @Override
            public void dataChanged(DataChangeEvent e) {
                // 选择的区域发生变化
                if (e.getNewValue() != null && e.getNewValue() instanceof RegionInfo) {
                    // 更新市、省、国家为该区域带出的市、省、国家
                    RegionInfo region = (RegionInfo) e.getNewValue();
                    CityInfo city = region.getCity();
                    ProvinceInfo province = city.getProvince();
                    CountryInfo country = province.getCountry();
                    // Country, province and city are set from the top down with listeners
                    // detached, so none of the other listeners' clearing runs. Example: a region
                    // under city C, province P and country K sets K, then P, then C, each followed
                    // by the filter for the box below.
                    EstClientUtils.removeDataChangeListener(listenerCache);
                    prmtCountry.setValue(country);
                    EstClientUtils.initProvinceFilter(prmtProvince, prmtCountry);
                    prmtProvince.setValue(province);
                    EstClientUtils.initCityFilter(prmtCity, prmtProvince);
                    prmtCity.setValue(city);
                    EstClientUtils.initRegionFilter(prmtRegion, prmtCity);
                    EstClientUtils.addDataChangeListener(listenerCache);
                }
            }
        };
        prmtRegion.addDataChangeListener(prmtRegionListener);
        listenerCache.put(prmtRegion, prmtRegionListener);
    }

    /**
     * Removes from each cached box the listener stored for it and keeps the map, so
     * addDataChangeListener can put the same listener objects back. The listeners above call the
     * two methods as a pair around the values they set from code.
     */
    public static void removeDataChangeListener(Map<KDBizPromptBox, DataChangeListener> listenerCache) {
        KDBizPromptBox f7 = null;
        for (Iterator iter = listenerCache.keySet().iterator(); iter.hasNext();) {
            f7 = (KDBizPromptBox) iter.next();
            f7.removeDataChangeListener(listenerCache.get(f7));
        }
    }

    /**
     * Reattaches each cached listener to its box, undoing removeDataChangeListener. It doesn't
     * check whether a listener is already attached.
     */
    public static void addDataChangeListener(Map<KDBizPromptBox, DataChangeListener> listenerCache) {
        KDBizPromptBox f7 = null;
        for (Iterator iter = listenerCache.keySet().iterator(); iter.hasNext();) {
            f7 = (KDBizPromptBox) iter.next();
            f7.addDataChangeListener(listenerCache.get(f7));
        }
    }

    /**
     * 大于零 isAllowZero=false
     * 大于等于零 isAllowZero=true
     * @param containers
     * @param isAllowZero
     * @return
     */
    public static String largerZero(Object[] containers, boolean isAllowZero) {

        // Only the direct children of each KDLabelContainer are searched, every
        // KDFormattedTextField among them is checked, and other array elements are skipped.
        // Thousands separators are stripped before parsing, and text that still isn't a number
        // throws NumberFormatException.
        KDLabelContainer container = null;
        StringBuffer sb = new StringBuffer();
        String label = null;
        KDFormattedTextField field = null;
        String msg = "";
        for (int i = 0, len = containers.length; i < len; i++) {
            if (containers[i] instanceof KDLabelContainer) {
                container = (KDLabelContainer) containers[i];
                for (int j = 0, count = container.getComponentCount(); j < count; j++) {
                    if (container.getComponent(j) instanceof KDFormattedTextField) {
                        // With isAllowZero true, an empty field passes and only a negative value
                        // such as "-0.5" is reported. With it false, an empty field, "0" and any
                        // negative value are reported, while "1,000" passes as 1000.
                        if (isAllowZero) {
                            field = (KDFormattedTextField) container.getComponent(j);
                            if (!StringUtils.isEmpty(field.getText())) {
                                if (BigDecimal.ZERO.compareTo(new BigDecimal(transmitNumber(field.getText()))) > 0) {
                                    // A label is appended once for each failing field, so a
                                    // container holding two such fields lists its label twice.
                                    label = container.getBoundLabelText();
                                    sb.append(label).append(",");
                                }
                            }
                        } else {
                            field = (KDFormattedTextField) container.getComponent(j);
                            if (StringUtils.isEmpty(field.getText())
                                    || BigDecimal.ZERO.compareTo(new BigDecimal(transmitNumber(field.getText()))) >= 0) {
                                label = container.getBoundLabelText();
                                sb.append(label).append(",");
                            }
                        }
                    }
                }
            }
        }

        // The trailing comma is cut before the resource text is added: failing labels "Amount" and
        // "Rate" give "Amount,Rate" followed by the SmallerZero_NotAllowed or LargerZero text. An
        // empty result means nothing was reported.
        if (sb.toString().length() > 0) {
            if (isAllowZero) {
                msg = sb.substring(0, sb.toString().length() - 1) + EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "SmallerZero_NotAllowed");
            } else {
                msg = sb.substring(0, sb.toString().length() - 1) + EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "LargerZero");
            }
        }
        return msg;
    }

    /**
     * 转换千分位数字
     * 
     * @param number
     * @return
     */
    public static String transmitNumber(String number) {
        // Null and empty text both give "", and every comma is removed, so "1,234,567.89" becomes
        // "1234567.89". Other characters, such as spaces, stay in place and can still break a
        // later BigDecimal parse.
        if (number == null || number.length() == 0) {
            return "";
        }
        return number.replace(",", "");
    }

}
