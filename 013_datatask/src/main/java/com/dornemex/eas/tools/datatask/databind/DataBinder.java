/*
 * Converts one import row, a map from template field numbers to DataToken values, into properties
 * of a business object. The template's field entries and the entity metadata drive the conversion.
 * trans loads the entity metadata once and builds a tree of property fields from '$'-separated
 * property paths. It then copies each token's text into the leaf fields, turns every top-level
 * field into a value through the value providers, and puts it on the target object, merging or
 * appending entry rows. The field tree in propFieldMap is built on the first call and reused for
 * later rows. setTemplateInfo and setCtx must therefore be called first, and import modes 8, 16
 * and 128 change how entries and null values are handled.
 */
package com.dornemex.eas.tools.datatask.databind;

import com.dornemex.bos.Context;
import com.dornemex.bos.ICommonBOSType;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.CardinalityType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.entity.RelationshipType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.ep.BillEntryCustomCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.util.EASCommonResource;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataBinder {

	/**
	 * Flat list of every property field built from the row, sorted by ascending level;
	 * settleDownLinkPropertyField scans it to find each field's parent.
	 */
	private ArrayList propMap = new ArrayList(5);

	/**
	 * Template field number to field entry, built lazily by getPropName on its first call and
	 * never rebuilt afterwards.
	 */
	private HashMap propFileMap = null;

	/**
	 * Filled alongside propFileMap with every template field number.
	 */
	private HashSet FileFieldSet = null;

	private DIETemplateInfo templateInfo = null;

	/**
	 * Top-level (level 0) fields keyed by getKey; once it holds anything,
	 * generatePropertyFieldStructMap returns at once, so the structure from the first row serves
	 * all later rows.
	 */
	private HashMap propFieldMap = new HashMap(5);

	/**
	 * Regex for the '$' that separates segments of an entity property path; escaped because
	 * String.split takes a regular expression.
	 */
	private String splitStr = "\\$";

	/**
	 * Regex for the '.' joining segments in a long number, escaped for String.split.
	 */
	private String longNumberSplitStr = "\\.";

	/**
	 * Entity metadata for the template's BOS type, loaded lazily from ctx and type by whichever
	 * public method needs it first.
	 */
	private EntityObjectInfo eoInfo = null;

	/**
	 * Index of the existing entry row that incoming entry values merge into; an index outside the
	 * collection makes the mode-aware merge append a new row instead.
	 */
	private int entryRowIndex = 0;

	/**
	 * The append and replace paths for entries run only when isUserDefineTrans is true and this
	 * flag is false.
	 */
	private boolean isCodeImplementTrans;

	private boolean isUserDefineTrans;

	/**
	 * Collects the primary keys of entries removed in mode 16, grouped by entry type; callers read
	 * it through getDelOldEntrys.
	 */
	private Map<BOSObjectType, List<ObjectUuidPK>> delOldEntrys = new HashMap<BOSObjectType, List<ObjectUuidPK>>();

	private static Logger logger = SysLog.getLogger(DataBinder.class);

    /**
     * Steps run in a fixed order: metadata, then the field tree (which reads oldInfo's class for
     * top-level parents), then raw values, then conversion onto oldInfo.
     */
    public void trans(Map data, CoreBaseInfo oldInfo) throws Exception {
		if (eoInfo == null) {
			IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);

			eoInfo = loader.getEntity(getBOSObjectType(type));
		}

		generatePropertyFieldStructMap(data, oldInfo);

		assignValueForFieldMap(data);

		generateInfo(oldInfo);
	}
    
    /**
     * Same sequence as the two-argument trans, but importMode is passed through to control how
     * null values and entry collections are treated.
     */
    public void trans(Map data, CoreBaseInfo oldInfo, int importMode) throws Exception {
        if (eoInfo == null) {
            IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);

            eoInfo = loader.getEntity(getBOSObjectType(type));
        }

        generatePropertyFieldStructMap(data, oldInfo);

        assignValueForFieldMap(data);

        generateInfo(oldInfo, importMode);

    }

	/**
	 * For each top-level field, gets the converted value and an optional Locale from the field's
	 * locale code. Owned compositions (link type 1) are merged into entry collections, other links
	 * are put without a locale, and simple values are put with it.
	 */
	private void generateInfo(CoreBaseInfo oldInfo) throws Exception {
		if(oldInfo == null){
			oldInfo = getDynValueClass();
		}
		Iterator iterator = propFieldMap.keySet().iterator();

		while (iterator.hasNext()) {
			Object key = iterator.next();
			PropertyField prop = (PropertyField) propFieldMap.get(key);

			Object value = getValueObject(prop);
			Locale locale = null;
			if (!DataBindUtil.isNull(prop.getLocale())) {
				locale = new Locale(prop.getLocale());
			}
			if (!prop.isSimpleClassProp()) {
				LinkPropertyField lpf = (LinkPropertyField) prop;

				if (lpf.getLinkType() == 1) {
					assignCompoValueForObjectValue(oldInfo, prop.getPropName(), value, locale);
				} else {
					assignSimpleValueForObjectValue(oldInfo, prop.getPropName(), value, null);
				}
			} else {
				assignSimpleValueForObjectValue(oldInfo, prop.getPropName(), value, locale);
			}
		}
	}

	/**
	 * Mode-aware version of generateInfo: in mode 128 a null converted value is skipped, so the
	 * property already on oldInfo keeps its value instead of being cleared.
	 */
	private void generateInfo(CoreBaseInfo oldInfo, int importMode) throws Exception {
        if(oldInfo == null){
            oldInfo = getDynValueClass();
        }
        Iterator iterator = propFieldMap.keySet().iterator();

        while (iterator.hasNext()) {
            Object key = iterator.next();
            PropertyField prop = (PropertyField) propFieldMap.get(key);

            Object value = getValueObject(prop);
            Locale locale = null;
            if (!DataBindUtil.isNull(prop.getLocale())) {
            	locale = new Locale(prop.getLocale());
            }

            if (!prop.isSimpleClassProp()) {
                LinkPropertyField lpf = (LinkPropertyField) prop;

                if (lpf.getLinkType() == 1) {
                	
                    if(importMode == 128 && value == null) {
                        continue;
                    }
                    // Passes the field's class name so mode 16 can resolve the entry BOS type of
                    // removed rows.
                    assignCompoValueForObjectValue(oldInfo, prop.getPropName(),prop.getPropClass(), value, locale,importMode);
                } else {
                    
                	if(importMode == 128 && value == null) {
                        continue;
                    }
                    assignSimpleValueForObjectValue(oldInfo, prop.getPropName(),value, null);
                }
            } else {
            	
                if(importMode == 128 && value == null) {
                    continue;
                }
                assignSimpleValueForObjectValue(oldInfo, prop.getPropName(),value, locale);
            }
        }

    }
	
	/**
	 * Stores the value under the property name, using the locale when one is given.
	 */
	private void assignSimpleValueForObjectValue(IObjectValue object,
			String propName, Object propValue,Locale locale) {
		object.put(propName, propValue, locale);
	}

	/**
	 * Puts one converted entry row into the collection held by propName. For user-defined imports,
	 * mode 8 appends the row and mode 16 replaces saved rows. Otherwise the row merges into the
	 * row at entryRowIndex, or is appended when that index is out of range.
	 */
	private void assignCompoValueForObjectValue(IObjectValue object,
			String propName,String className, Object propValue,Locale locale,int importMode) throws Exception {
		Object tmpEntries = DataBindUtil.getReadValueOfObject(object, propName);
		if (isUserDefineTrans && !isCodeImplementTrans && importMode == 8 && tmpEntries instanceof IObjectCollection) {
			IObjectCollection ioc = (IObjectCollection) tmpEntries;
			ioc.addObject((IObjectValue) propValue);
			return;
		}
		
		// In mode 16, existing entries that have a primary key are taken out of the collection and
		// their keys recorded for deletion before the new row is added. delOldEntrys keeps every
		// such key, in a list per entry type.
		if (isUserDefineTrans && !isCodeImplementTrans && importMode == 16 && tmpEntries instanceof IObjectCollection) {
			IObjectCollection ioc = (IObjectCollection) tmpEntries;
			int size = ioc.size();
			if(size > 0) {
			   // A fresh instance of the entry class gives getRelationEntityType a fallback BOS
			   // type and receives the resolved type when one is found.
			   Object newInstance = Class.forName(className).newInstance();
			   BOSObjectType bosType = getRelationEntityType(eoInfo, propName, (CoreBaseInfo)newInstance);
			   // Iterates from the last index down so removing a row does not shift the rows still
			   // to be visited.
			   for(int i=size-1;i>=0;i--) {
				   IObjectValue entryValue = ioc.getObject(i);
				   Object val = null;
				   if(entryValue!=null){
					   val = entryValue.get(entryValue.getPKField());
				   }
				   // Rows without a primary key value have never been saved, so they stay in the
				   // collection and nothing is recorded for them.
				   if(val!=null){
				       // Creates the list for this entry type on first use, then adds the removed
				       // row's key. Example: two saved rows produce two keys under one type.
				       delOldEntrys.computeIfAbsent(bosType, k -> new ArrayList<ObjectUuidPK>()).add(new ObjectUuidPK(val.toString()));
				       ioc.removeObject(entryValue);
				   }
			   }
			}
			ioc.addObject((IObjectValue) propValue);
			return;
		}
		
		if (tmpEntries instanceof IObjectCollection) {
			IObjectCollection ioc = (IObjectCollection) tmpEntries;
			if (ioc != null) {
				int size = ioc.size();

				// Example: with 3 existing rows, index 1 merges into the second row, while index 3
				// or -1 appends propValue as a new row.
				if (entryRowIndex >= 0 && entryRowIndex < size) {
					Enumeration keyIter = ((IObjectValue) propValue).keys();
					IObjectValue entryValue = ioc.getObject(entryRowIndex);
					while (keyIter.hasMoreElements()) {
						String key = keyIter.nextElement().toString();

						Object value = ((IObjectValue) propValue).get(key);

						// Nested entry collections are not copied into the row; a non-empty one is
						// only logged.
						if (value instanceof IObjectCollection) {
							IObjectCollection valueCollection = (IObjectCollection) value;
							if (valueCollection.size() > 0)
								logger
										.error(
												"Two or more level entries are not supported in DEP import",
												new Exception());
						} else {
							// A null incoming value does not overwrite the row's existing value;
							// the existing value is written back unchanged.
							if(value==null && entryValue.get(key) != null){
								entryValue.put(key,entryValue.get(key));
							}else{
								entryValue.put(key, value);
							}
						}
					}
				} else {
					ioc.addObject((IObjectValue) propValue);
				}
			}
		}
	}
	/**
	 * Returns the supplier type of propName's relationship when the property is a link and the
	 * entity is dynamic or the property is configured. It also stamps that type onto baseInfo when
	 * baseInfo supports it. In every other case it returns baseInfo's own BOS type.
	 */
	private static BOSObjectType getRelationEntityType(EntityObjectInfo eoInfo, String propName, CoreBaseInfo baseInfo)throws TaskExternalException
	{
		PropertyInfo propInfo = eoInfo.getPropertyByName(propName);
	    if ((propInfo != null) && (eoInfo.isDynamic() || propInfo.isConfigured()) && 
	         ((propInfo instanceof LinkPropertyInfo))) {
	        RelationshipInfo resInfo = ((LinkPropertyInfo)propInfo).getRelationship();
	        if ((resInfo != null) && (resInfo.getSupplierObject() != null)) {
	            BOSObjectType type = resInfo.getSupplierObject().getType();
		        if(baseInfo instanceof ICommonBOSType)
		        {
		        	((ICommonBOSType)baseInfo).setBOSType(type);
		        }
	            return type;
	        }
	    }
	    return baseInfo.getBOSType();
	}
	
	/**
	 * Older merge without an import mode: user-defined imports always append. Otherwise values,
	 * including nulls, overwrite the row at entryRowIndex. When that index is out of range,
	 * nothing is added.
	 */
	private void assignCompoValueForObjectValue(IObjectValue object,
			String propName, Object propValue, Locale locale) throws Exception {
		Object tmpEntries = DataBindUtil.getReadValueOfObject(object, propName);
		if (isUserDefineTrans && !isCodeImplementTrans && tmpEntries instanceof IObjectCollection) {
			IObjectCollection ioc = (IObjectCollection) tmpEntries;
			ioc.addObject((IObjectValue) propValue);
			return;
		}

		if (tmpEntries instanceof IObjectCollection) {
			IObjectCollection ioc = (IObjectCollection) tmpEntries;
			if (ioc != null) {
				int size = ioc.size();

				if (entryRowIndex >= 0 && entryRowIndex < size) {
					Enumeration keyIter = ((IObjectValue) propValue).keys();
					IObjectValue entryValue = ioc.getObject(entryRowIndex);
					while (keyIter.hasMoreElements()) {
						String key = keyIter.nextElement().toString();

						Object value = ((IObjectValue) propValue).get(key);

						if (value instanceof IObjectCollection) {
							IObjectCollection valueCollection = (IObjectCollection) value;
							if (valueCollection.size() > 0)
								logger
										.error(
												"Two or more level entries are not supported in DEP import",
												new Exception());
						} else {
							entryValue.put(key, value);
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the field tree from the row's keys, skipping PreviousNumber and fields that are
	 * unknown or not auto-mapped. Example: path "entrys$material$number" gives link fields
	 * "entrys" (level 0, long number "entrys") and "material" (level 1, "entrys.material"), plus a
	 * simple leaf "number" (level 2, "entrys.material.number") bound to the row key.
	 */
	private void generatePropertyFieldStructMap(Map data, CoreBaseInfo oldInfo) {
		if (propFieldMap != null && propFieldMap.size() > 0) return;
		propMap.clear();
		propFieldMap.clear();
		int size = data.size();
		DIETemplateFieldEntryInfo entryInfo = null;
		for (Iterator it = data.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			if (key.equalsIgnoreCase("PreviousNumber"))
				continue;
			entryInfo = getPropName(key);
			if (entryInfo == null || !entryInfo.isIsAutoMapping()) continue;
			String propName = entryInfo.getEntityPropName();
			String[] propNameArray = propName.split(splitStr);
			DataToken dt = (DataToken) data.get(key);
			String propClassName = getPropAllClassName(propName);
			String[] propClassArray = propClassName.split(splitStr);
			// A path with one segment becomes a single simple field at level 0 using the first
			// class name.
			if (propNameArray.length <= 1) {
				SimplePropertyField propField = getSimplePropertyField(
						propClassArray[0], 0, propNameArray[0], dt.data
								.toString(), null);
				propField.setFileField(key);
				propField.setLocale(entryInfo.getLocale());
				propField.setNecessary(entryInfo.isIsNeed());
				propMap.add(propField);
			} else {
				LinkPropertyField propField;
				HashMap prop = new HashMap(3);
				// Walks the segments from last to first; the last segment is the value-holding
				// leaf and every earlier one becomes a link field.
				for (int i = propNameArray.length - 1; i >= 0; i--) {
					String tmpProp = propNameArray[i];
					if (i == propNameArray.length - 1) {
						SimplePropertyField propField1 = getSimplePropertyField(
								propClassArray[propClassArray.length - 1],
								propNameArray.length - 1,
								propNameArray[propNameArray.length - 1],
								dt.data.toString(), (PropertyField) prop
										.get(String
												.valueOf((propNameArray.length - 2))));
						propField1.setLongNumber(getLongNumber(propNameArray,
								propNameArray.length));

						propField1.setFileField(key);
						propField1.setLocale(entryInfo.getLocale());
						propField1.setNecessary(entryInfo.isIsNeed());
						propMap.add(propField1);
					} else {
						// Each template field sharing a prefix creates its own link field for that
						// prefix; equal getKey values later replace each other in propFieldMap.
						propField = new LinkPropertyField();
						propField.setSimpleClassProp(false);
						propField.setParentPropertyField(null);
						propField.setPropClass(propClassArray[i]);
						propField.setLocale(entryInfo.getLocale());
						propField.setPropLevel(i);
						propField.setPropName(propNameArray[i]);
						propField.setLongNumber(getLongNumber(propNameArray,i+1));
						// Only the first segment is checked against the entity metadata, and it is
						// cast to LinkPropertyInfo, so a multi-segment path must start with a link
						// property.
						if (i == 0) {
							LinkPropertyInfo lpInfo = (LinkPropertyInfo) eoInfo.getPropertyByName(propField.getPropName());
							RelationshipType type = lpInfo.getRelationship().getType();
							// 1 marks a composition owned by this entity, 0 any other link
							if (type.equals(RelationshipType.COMPOSITION) && eoInfo.getName().equals(lpInfo.getRelationship().getClientObject().getName()))
								propField.setLinkType(1);
							else
								propField.setLinkType(0);
						}
						propMap.add(propField);
					}
				}
			}
		}
		// Exchange sort by ascending level. Example: levels [2,0,1] become [0,2,1] and then
		// [0,1,2].
		int propSize = propMap.size();
		for (int i = 0; i < propSize - 1; i++)
			for (int soni = i + 1; soni < propSize; soni++) {
				PropertyField pf = (PropertyField) propMap.get(i);
				PropertyField sonpf = (PropertyField) propMap.get(soni);
				if (pf.getPropLevel() > sonpf.getPropLevel()) {
					propMap.set(i, sonpf);
					propMap.set(soni, pf);
				}
			}
		// Level-0 fields go into propFieldMap under a parent carrying oldInfo's class name; deeper
		// fields are attached as children of their parent link field.
		for (int i = 0; i < propSize; i++) {
			PropertyField pf = (PropertyField) propMap.get(i);
			if (pf.getPropLevel() == 0) {
				SimplePropertyField parentspf = new SimplePropertyField();
				parentspf.setPropClass(oldInfo.getClass().getName());
				pf.setParentPropertyField(parentspf);
				propFieldMap.put(getKey(pf), pf);
			} else
				settleDownLinkPropertyField(propFieldMap, pf);
		}
	}

	/**
	 * Reloads the entity metadata every time, then returns true as soon as an auto-mapped template
	 * path's first segment is a composition link. Unlike generatePropertyFieldStructMap, it does
	 * not compare the relationship's client object with the entity.
	 */
	public boolean isExistEntrys() {
		IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);
		eoInfo = loader.getEntity(getBOSObjectType(this.type));

		DIETemplateFieldEntryInfo entryInfo = null;
		DIETemplateFieldEntryCollection coll = templateInfo.getFieldEntries();
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			entryInfo = coll.get(i);
			if (entryInfo == null || !entryInfo.isIsAutoMapping())
				continue;
			String propName = entryInfo.getEntityPropName();
			if (propName == null)
				continue;
			String[] propNameArray = propName.split(splitStr);
			if (propNameArray.length > 1) {
				LinkPropertyInfo lpInfo = (LinkPropertyInfo) eoInfo
						.getPropertyByName(propNameArray[0]);
				RelationshipType type = lpInfo.getRelationship().getType();
				if (type.equals(RelationshipType.COMPOSITION))
					return true;
			}
		}
		return false;
	}

	/**
	 * Fills the tree's leaves with raw row text, descending through link fields; conversion to
	 * typed values happens later in generateInfo.
	 */
	private void assignValueForFieldMap(Map data) {
		Iterator iterator = propFieldMap.keySet().iterator();

		while (iterator.hasNext()) {
			Object key = iterator.next();
			PropertyField pf = (PropertyField) propFieldMap.get(key);

			if (pf.isSimpleClassProp()) {
				SimplePropertyField spf = (SimplePropertyField) pf;

				assignValueForSimplePropertyField(spf, data);
			} else {
				LinkPropertyField lpf = (LinkPropertyField) pf;
				assignValueForLinkPropertyField(lpf, data);
			}
		}
	}

	/**
	 * Depth-first over the children map, recursing into nested link fields and filling simple
	 * leaves.
	 */
	private void assignValueForLinkPropertyField(LinkPropertyField lpf, Map data) {
		HashMap children = lpf.getChildren();

		Iterator iterator = children.keySet().iterator();

		while (iterator.hasNext()) {
			Object o = iterator.next();
			Object value = children.get(o);
			if (value instanceof LinkPropertyField) {
				assignValueForLinkPropertyField((LinkPropertyField) value, data);
			} else {
				SimplePropertyField spf = (SimplePropertyField) value;
				assignValueForSimplePropertyField(spf, data);
			}
		}
	}

	/**
	 * Reads the leaf's token by its template field number. A required field whose text is empty
	 * per StringUtils.isEmpty throws a RuntimeException naming the field with a localized message;
	 * otherwise the raw string is stored.
	 */
	private void assignValueForSimplePropertyField(SimplePropertyField spf,
			Map data) {
		DataToken dt = (DataToken) data.get(spf.getFileField());

		String val = dt.data.toString();
		if (spf.isNecessary() && StringUtils.isEmpty(val)) {
			String info = EASServerResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"necessaryFields", ctx.getLocale());
			throw new RuntimeException(spf.getFileField() + " " + info);
		}
		spf.setPropValue(val);
	}

	/**
	 * Finds the parent by level and joined long number. Example: leaf "entrys.material.number" at
	 * level 2 gives parentLevel 1 and parentNumber "entrysmaterial", which matches the link field
	 * "entrys.material" once its dots are removed. The last match in propMap wins. A matching
	 * parent must exist, since parentField is used without a check.
	 */
	private void settleDownLinkPropertyField(HashMap pfMap, PropertyField pf) {
		int level = pf.getPropLevel();
		String longNumber = pf.getLongNumber();
		String[] numbers = getNumbersByLongNumber(longNumber);
		int parentLevel = level - 1;
		String parentNumber = "";
		for (int i = 0; i < level; i++)
			parentNumber = parentNumber + numbers[i];
		int size = propMap.size();
		LinkPropertyField parentField, cestorField = null;
		for (int i = 0; i < size; i++) {
			PropertyField tmpPf = (PropertyField) propMap.get(i);
			String tmpPfLongNumber = tmpPf.getLongNumber();
			if (parentLevel == tmpPf.getPropLevel()
					&& parentNumber
							.equals(tmpPfLongNumber == null ? null
									: tmpPfLongNumber.replace(".", ""))) {
				cestorField = (LinkPropertyField) tmpPf;
			}
		}
		parentField = cestorField;
		parentField.addChild(pf);

	}

	/**
	 * Key is level, name and a locale suffix taken from the file field. Example: field "name_l2"
	 * at level 0 gives "0_name_l2", so each language column of one property stays separate; fields
	 * of two characters or fewer get no suffix.
	 */
	private String getKey(PropertyField pf) {
		String field = pf.getFileField();
		String locale = "";
		if (field != null && field.length() > 2) {
			String twostr = field.substring(field.length() - 2, field.length());
			if (twostr.equalsIgnoreCase("l1") || twostr.equalsIgnoreCase("l2")
					|| twostr.equalsIgnoreCase("l3"))
				locale = twostr;
		}
		return pf.getPropLevel() + "_" + pf.getPropName() + "_" + locale;
	}

	/**
	 * Joins the first count segments with dots. Example: ["a","b","c"] with count 2 gives "a.b"; a
	 * count above the array length throws IllegalArgumentException.
	 */
	private String getLongNumber(String[] numbers, int count) {
		if ((numbers == null) || (numbers.length < count)) {
			throw new IllegalArgumentException("count" + count
					+ " is large than numbers lenght");
		}
		StringBuffer longNumber = new StringBuffer();
		for (int i = 0; i < count; i++) {
			longNumber.append(numbers[i]);
			if (i != count - 1) {
				longNumber.append(".");
			}
		}
		return longNumber.toString();
	}

	private String[] getNumbersByLongNumber(String longNumber) {
		return longNumber.split(longNumberSplitStr);
	}

	/**
	 * Creates a simple field with its place in the tree; callers set the file field, locale and
	 * required flag afterwards.
	 */
	private SimplePropertyField getSimplePropertyField(String propClass,
			int propLevel, String propName, String propValue,
			PropertyField parentPropertyField) {
		SimplePropertyField propField = new SimplePropertyField();
		propField.setSimpleClassProp(true);
		propField.setParentPropertyField(parentPropertyField);
		propField.setPropClass(propClass);
		propField.setPropLevel(propLevel);
		propField.setPropName(propName);

		return propField;
	}

	/**
	 * On first use, indexes every template field entry by number; a later entry with the same
	 * number replaces the earlier one. Returns null for keys the template does not define.
	 */
	private DIETemplateFieldEntryInfo getPropName(String templateFieldName) {
		if (propFileMap == null) {
			propFileMap = new HashMap(5);
			FileFieldSet = new HashSet();
			DIETemplateFieldEntryCollection coll = templateInfo
					.getFieldEntries();
			int size = coll.size();
			for (int i = 0; i < size; i++) {
				DIETemplateFieldEntryInfo entryInfo = coll.get(i);
				propFileMap.put(entryInfo.getNumber(), entryInfo);
				FileFieldSet.add(entryInfo.getNumber());
			}
		}
		return (DIETemplateFieldEntryInfo) propFileMap.get(templateFieldName);
	}

	/**
	 * Returns the class path of the first auto-mapped entry whose property path equals propName,
	 * or null when none does.
	 */
	private String getPropAllClassName(String propName) {
		DIETemplateFieldEntryCollection coll = templateInfo.getFieldEntries();
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			DIETemplateFieldEntryInfo tmp = coll.get(i);
			if ((tmp != null) && (tmp.isIsAutoMapping())
					&& (tmp.getEntityPropName() != null)
					&& (tmp.getEntityPropName().equals(propName))) {
				return tmp.getEntityPropClass();
			}
		}
		return null;
	}

	/**
	 * Dispatches on the field kind: simple fields go to SimpleClassValueProvider, link fields to
	 * InfoClassValueProvider, both given eoInfo.
	 */
	private Object getValueObject(PropertyField propField)
			throws TaskExternalException {
		if (propField.isSimpleClassProp())
			return getSimpleValueObject((SimplePropertyField) propField);
		return getLinkValueObject((LinkPropertyField) propField);
	}

	private Object getSimpleValueObject(SimplePropertyField propField)
			throws TaskExternalException {
		return SimpleClassValueProvider.getValueObject(propField, eoInfo);
	}

	private CoreBaseInfo getLinkValueObject(LinkPropertyField propField)
			throws TaskExternalException {
		return InfoClassValueProvider.getValueObject(propField, eoInfo);
	}

	private Context ctx = null;
	/**
	 * Entity BOS type string, set by setTemplateInfo and used to load eoInfo.
	 */
	private String type = null;

	/**
	 * Creates the entity's object value class through its public no-arg constructor. Each
	 * configured entry property gets an empty BillEntryCustomCollection, so the composition merge
	 * finds a collection to add to. A missing class yields a localized TaskExternalException; any
	 * other failure is logged and wrapped with an empty message.
	 */
	public CoreBaseInfo getDynValueClass() throws TaskExternalException {
		if (eoInfo == null) {
			IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);

			eoInfo = loader.getEntity(getBOSObjectType(type));
		}
		String valueClassName = eoInfo.getObjectValueClass();

		CoreBaseInfo info = null;
		try {

			Class clazz = Class.forName(valueClassName);
			Constructor constructor = clazz.getConstructor(new Class[] {});
			info = (CoreBaseInfo) constructor.newInstance(new Object[0]);
			PropertyCollection properties = eoInfo.getProperties();
			int size = properties.size();
			for (int i = 0; i < size; i++) {
				PropertyInfo propertyInfo = properties.get(i);
				if (propertyInfo.isConfigured() && isEntry(propertyInfo))
					info.put(propertyInfo.getName(),
							new BillEntryCustomCollection());
			}
			return info;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			if (e instanceof ClassNotFoundException)
				throw new TaskExternalException(EASCommonResource.getString(
						"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
						"26_UserDefineImportUI", ctx.getLocale()));

			throw new TaskExternalException("", e);
		}
	}

	/**
	 * A link property counts as an entry when its "isEntries" extended property reads "true" in
	 * any case. It also counts when the relationship is a composition with client cardinality ONE
	 * or ZERO_TO_ONE and supplier cardinality ZERO_TO_UNBOUNDED or ONE_TO_UNBOUNDED. Non-link
	 * properties and reverse links are never entries.
	 */
	public boolean isEntry(PropertyInfo property) {
		if (!(property instanceof LinkPropertyInfo)) {
			return false;
		}
		RelationshipInfo relationship = ((LinkPropertyInfo) property).getRelationship();
		if (eoInfo == null) {
			IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);
			eoInfo = loader.getEntity(getBOSObjectType(type));
		}
		if(relationship.isReverseLink(eoInfo)){
			return false;
		}
		// && binds tighter than ||, so the extended property alone is enough, with no relationship
		// checks.
		return Boolean.TRUE.toString().equalsIgnoreCase(property.getExtendedProperty("isEntries")) || (relationship != null) && (relationship.getClientObject() != null) && (RelationshipType.COMPOSITION.equals(relationship.getType())) && ((CardinalityType.ONE.equals(relationship.getClientCardinality())) || (CardinalityType.ZERO_TO_ONE.equals(relationship.getClientCardinality()))) && ((CardinalityType.ZERO_TO_UNBOUNDED.equals(relationship.getSupplierCardinality())) || (CardinalityType.ONE_TO_UNBOUNDED.equals(relationship.getSupplierCardinality())));
	}

	private BOSObjectType getBOSObjectType(String bosType) {
		return BOSObjectType.create(bosType);
	}

	public DIETemplateInfo getTemplateInfo() {
		return templateInfo;
	}

	/**
	 * Also takes the entity type from the template, so it must precede trans; eoInfo and
	 * propFileMap are not cleared, so values already loaded stay in use.
	 */
	public void setTemplateInfo(DIETemplateInfo templateInfo) {
		this.templateInfo = templateInfo;

		this.type = templateInfo.getEntityBosType();
	}

	public Context getCtx() {
		return ctx;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public String getIDOfSamePrimaryKey(CoreBaseInfo info) {
		String id = null;

		return id;
	}

	public int getEntryRowIndex() {
		return entryRowIndex;
	}

	/**
	 * Set before trans to choose which existing entry row the next row merges into.
	 */
	public void setEntryRowIndex(int entryRowIndex) {
		this.entryRowIndex = entryRowIndex;
	}

	public boolean isCodeImplementTrans() {
		return isCodeImplementTrans;
	}

	public void setCodeImplementTrans(boolean isCodeImplementTrans) {
		this.isCodeImplementTrans = isCodeImplementTrans;
	}

	public boolean isUserDefineTrans() {
		return isUserDefineTrans;
	}

	public void setUserDefineTrans(boolean isUserDefineTrans) {
		this.isUserDefineTrans = isUserDefineTrans;
	}

	/**
	 * Returns the live map, which gathers keys across every mode-16 call and is never cleared by
	 * this class.
	 */
	public Map<BOSObjectType, List<ObjectUuidPK>> getDelOldEntrys() {
		return this.delOldEntrys;
	}
}
