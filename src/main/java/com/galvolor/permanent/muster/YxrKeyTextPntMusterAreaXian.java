/*
 * Builds one in-memory table of 2861 county-level entries and serves it, whole or filtered,
 * through getMusterData. Each entry is a YxrPermanentKeyTextPnt made from a numeric key string, a
 * display name and a third string that groups the entries. Class initialization creates the empty
 * list, then the static block runs initAreaXianList0 through initAreaXianList5 in that order, each
 * appending one key range. The list therefore ends up ordered by key from "1" to "2862", with
 * "1500" absent. getMusterData reads an optional CITY_NAME entry from the caller's map and
 * returns, in list order, either every entry or only those whose pnt prints exactly as that value.
 * The list is private static state shared by all instances, and only the initializer methods write
 * to it.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 区县
 */
public class YxrKeyTextPntMusterAreaXian extends AYxrKeyTextPntMusterArea {

	/**
	 * Master table, shared by every instance and filled once during class initialization. Its
	 * initializer must stay above the static block: static initializers run in textual order, so
	 * if the block ran first the init methods would call add on a null field and class loading
	 * would fail. The list is raw-typed, so getMusterData casts each element back to
	 * YxrPermanentKeyTextPnt.
	 */
	private static List XIAN_MUSTER_LIST  =  new ArrayList();

	// the list is filled in several parts before CITY_NAME is created
	static {
		// Each call appends to the end of the list, so the call order fixes the final order. Three
		// groups ("46", "108" and "166"), and also "234" and "286", are split across two methods
		// and stay contiguous only because these calls run back to back in this sequence. The
		// constructor never touches the list, so creating more instances does not add duplicate
		// entries.
		initAreaXianList0();
		initAreaXianList1();
		initAreaXianList2();
		initAreaXianList3();
		initAreaXianList4();
		initAreaXianList5();
	}

	/**
	 * Key under which callers put the city filter in the map passed to getMusterData. The lookup
	 * is a plain Map.get with this constant, so whether a match is found depends on the map
	 * implementation and on YxrPermanentString's equals and hashCode. None of the init methods
	 * read this constant, so creating it after the static block does not affect them.
	 */
	public static final YxrPermanentString CITY_NAME = new YxrPermanentString("CITY_NAME");
	
	/**
	 * Sets only the inherited musterName label; the shared list already exists by the time any
	 * instance can be constructed.
	 */
	public YxrKeyTextPntMusterAreaXian(){
		musterName = "区县";
	}
	@Override
	public List getMusterData(Map paraMap){
		List musterList = new ArrayList();
		// A value stored under CITY_NAME that is not a YxrPermanentString throws a
		// ClassCastException here. An absent key and a null value both give null, and either one
		// leaves the call unfiltered.
		YxrPermanentString city = (YxrPermanentString)paraMap.get(CITY_NAME);
		// Starts unfiltered, so a missing city returns the whole table: 2861 entries, in key
		// order.
		String cityString="";
		if(city!=null)
			cityString=city.toString();
		// Linear scan over all 2861 entries on every call; no index by third value is kept, so a
		// filtered call costs the same as an unfiltered one.
		for(int index=0; index < XIAN_MUSTER_LIST.size(); index++){
			// Every element was added below as a YxrPermanentKeyTextPnt, so this cast does not
			// fail for entries from the init methods.
			YxrPermanentKeyTextPnt ktpObj = (YxrPermanentKeyTextPnt)XIAN_MUSTER_LIST.get(index);
			// The || short-circuits, so pnt is never read on an unfiltered call. Matching uses
			// String.equals on the whole text: "1" does not match "10" through "19", and " 1" or
			// "01" match nothing. A value no entry carries, such as "213" or "299", yields an
			// empty list rather than null.
			if(cityString.length()==0 || ktpObj.pnt.toString().equals(cityString))
				musterList.add(ktpObj);
		}
		// Matches come out in list order. That is ascending key order, because the init methods
		// append keys in sequence.
		return musterList;
	}
	//CheckStyle: off
	private static final void initAreaXianList0(){
		// Keys here sit at list index key minus one, so "1" is at index 0 and "499" at index 498.
		// The first group has third value "1" and covers keys "1" to "18", 18 entries from 东城区 to
		// 延庆县. A filter of "1" returns exactly these 18 and none of "10" to "19", because equality
		// needs the whole string to match. 朝阳区 at "5" has the same text as key "531" under "51".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1","东城区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2","西城区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("3","崇文区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("4","宣武区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("5","朝阳区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("6","丰台区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("7","石景山区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("8","海淀区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("9","门头沟区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("10","房山区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("11","通州区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("12","顺义区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("13","昌平区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("14","大兴区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("15","怀柔区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("16","平谷区","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("17","密云县","1"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("18","延庆县","1"));
		// Third value "2" covers keys "19" to "36", 18 entries. 和平区 ("19") reappears as "429"
		// under "37", and 河东区 ("20") as "1318" under "147". A name alone therefore does not
		// identify an entry; the key does, and so does the name together with its third value.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("19","和平区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("20","河东区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("21","河西区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("22","南开区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("23","河北区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("24","红桥区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("25","塘沽区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("26","汉沽区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("27","大港区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("28","东丽区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("29","西青区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("30","津南区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("31","北辰区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("32","武清区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("33","宝坻区","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("34","宁河县","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("35","静海县","2"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("36","蓟县","2"));
		// Third value "3" covers keys "37" to "59", 23 entries. 长安区 ("37") recurs as "2519" under
		// "288". 新华区 ("40") recurs as "172" under "11" and as "1400" under "155". 桥东区 and 桥西区 here
		// also appear under "7" and "9".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("37","长安区","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("38","桥东区","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("39","桥西区","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("40","新华区","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("41","井陉矿区","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("42","裕华区","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("43","井陉县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("44","正定县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("45","栾城县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("46","行唐县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("47","灵寿县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("48","高邑县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("49","深泽县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("50","赞皇县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("51","无极县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("52","平山县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("53","元氏县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("54","赵县","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("55","辛集市","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("56","藁城市","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("57","晋州市","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("58","新乐市","3"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("59","鹿泉市","3"));
		// Third value "4" covers keys "60" to "73", 14 entries at indexes 59 to 72. 开平区 ("63")
		// differs in text from 开平市 ("1794"), so an exact text comparison keeps the two apart.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("60","路南区","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("61","路北区","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("62","古冶区","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("63","开平区","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("64","丰南区","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("65","丰润区","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("66","滦县","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("67","滦南县","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("68","乐亭县","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("69","迁西县","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("70","玉田县","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("71","唐海县","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("72","遵化市","4"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("73","迁安市","4"));
		// Third value "5" covers keys "74" to "80", seven entries. A filter of "5" returns these
		// seven in this order, because the loop copies matches in list order.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("74","海港区","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("75","山海关区","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("76","北戴河区","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("77","青龙满族自治县","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("78","昌黎县","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("79","抚宁县","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("80","卢龙县","5"));
		// Third value "6" covers keys "81" to "99", 19 entries ending at index 98.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("81","邯山区","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("82","丛台区","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("83","复兴区","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("84","峰峰矿区","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("85","邯郸县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("86","临漳县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("87","成安县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("88","大名县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("89","涉县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("90","磁县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("91","肥乡县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("92","永年县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("93","邱县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("94","鸡泽县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("95","广平县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("96","馆陶县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("97","魏县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("98","曲周县","6"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("99","武安市","6"));
		// Third value "7" covers keys "100" to "118", 19 entries. 桥东区 ("100") and 桥西区 ("101")
		// share their text with "38"/"39" under "3" and with "144"/"145" under "9": three entries
		// per name, told apart only by key and third value.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("100","桥东区","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("101","桥西区","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("102","邢台县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("103","临城县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("104","内丘县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("105","柏乡县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("106","隆尧县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("107","任县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("108","南和县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("109","宁晋县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("110","巨鹿县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("111","新河县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("112","广宗县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("113","平乡县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("114","威县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("115","清河县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("116","临西县","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("117","南宫市","7"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("118","沙河市","7"));
		// Third value "8" covers keys "119" to "143", 25 entries, the largest group this method
		// adds. 新市区 ("119") has the same text as "2770" under "325".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("119","新市区","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("120","北市区","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("121","南市区","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("122","满城县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("123","清苑县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("124","涞水县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("125","阜平县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("126","徐水县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("127","定兴县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("128","唐县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("129","高阳县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("130","容城县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("131","涞源县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("132","望都县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("133","安新县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("134","易县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("135","曲阳县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("136","蠡县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("137","顺平县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("138","博野县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("139","雄县","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("140","涿州市","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("141","定州市","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("142","安国市","8"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("143","高碑店市","8"));
		// Third value "9" covers keys "144" to "160", 17 entries. 宣化区 ("146") and 宣化县 ("148") both
		// sit under "9" and differ in one character, so exact matching treats them as separate
		// names.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("144","桥东区","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("145","桥西区","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("146","宣化区","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("147","下花园区","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("148","宣化县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("149","张北县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("150","康保县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("151","沽源县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("152","尚义县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("153","蔚县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("154","阳原县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("155","怀安县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("156","万全县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("157","怀来县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("158","涿鹿县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("159","赤城县","9"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("160","崇礼县","9"));
		// Third value "10" covers keys "161" to "171", 11 entries; a filter of "1" does not reach
		// them. 双桥区 ("161") recurs as "2010" under "234".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("161","双桥区","10"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("162","双滦区","10"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("163","鹰手营子矿区","10"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("164","承德县","10"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("165","兴隆县","10"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("166","平泉县","10"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("167","滦平县","10"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("168","隆化县","10"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("169","丰宁满族自治县","10"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("170","宽城满族自治县","10"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("171","围场满族蒙古族自治县","10"));
		// Third value "11" covers keys "172" to "187", 16 entries. 新华区 at "172" is the second of
		// three entries with that text.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("172","新华区","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("173","运河区","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("174","沧县","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("175","青县","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("176","东光县","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("177","海兴县","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("178","盐山县","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("179","肃宁县","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("180","南皮县","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("181","吴桥县","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("182","献县","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("183","孟村回族自治县","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("184","泊头市","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("185","任丘市","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("186","黄骅市","11"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("187","河间市","11"));
		// Third value "12" covers keys "188" to "197", ten entries at indexes 187 to 196.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("188","安次区","12"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("189","广阳区","12"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("190","固安县","12"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("191","永清县","12"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("192","香河县","12"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("193","大城县","12"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("194","文安县","12"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("195","大厂回族自治县","12"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("196","霸州市","12"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("197","三河市","12"));
		// Third value "13" covers keys "198" to "208", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("198","桃城区","13"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("199","枣强县","13"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("200","武邑县","13"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("201","武强县","13"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("202","饶阳县","13"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("203","安平县","13"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("204","故城县","13"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("205","景县","13"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("206","阜城县","13"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("207","冀州市","13"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("208","深州市","13"));
		// Third value "14" covers keys "209" to "218", ten entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("209","小店区","14"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("210","迎泽区","14"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("211","杏花岭区","14"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("212","尖草坪区","14"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("213","万柏林区","14"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("214","晋源区","14"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("215","清徐县","14"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("216","阳曲县","14"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("217","娄烦县","14"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("218","古交市","14"));
		// Third value "15" covers keys "219" to "229", 11 entries. 城区 ("219") starts a run of
		// repeated text that continues under "16", "17", "18" and "209". 矿区 ("220") repeats under
		// "16". 大同县 ("229") is distinct text from 大同区 ("653").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("219","城区","15"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("220","矿区","15"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("221","南郊区","15"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("222","新荣区","15"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("223","阳高县","15"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("224","天镇县","15"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("225","广灵县","15"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("226","灵丘县","15"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("227","浑源县","15"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("228","左云县","15"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("229","大同县","15"));
		// Third value "16" covers keys "230" to "234", five entries. Three of them, 城区, 矿区 and 郊区,
		// share their text with entries in the neighbouring groups.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("230","城区","16"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("231","矿区","16"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("232","郊区","16"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("233","平定县","16"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("234","盂县","16"));
		// Third value "17" covers keys "235" to "247", 13 entries. 郊区 at "236" is one of six
		// entries with that text; the others sit under "16", "67", "104", "105" and "153".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("235","城区","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("236","郊区","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("237","长治县","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("238","襄垣县","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("239","屯留县","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("240","平顺县","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("241","黎城县","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("242","壶关县","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("243","长子县","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("244","武乡县","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("245","沁县","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("246","沁源县","17"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("247","潞城市","17"));
		// Third value "18" covers keys "248" to "253", six entries. 城区 at "248" is the fourth
		// entry with that text.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("248","城区","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("249","沁水县","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("250","阳城县","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("251","陵川县","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("252","泽州县","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("253","高平市","18"));
		// Third value "19" covers keys "254" to "259", six entries at indexes 253 to 258.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("254","朔城区","19"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("255","平鲁区","19"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("256","山阴县","19"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("257","应县","19"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("258","右玉县","19"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("259","怀仁县","19"));
		// Third value "20" covers keys "260" to "270", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("260","榆次区","20"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("261","榆社县","20"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("262","左权县","20"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("263","和顺县","20"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("264","昔阳县","20"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("265","寿阳县","20"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("266","太谷县","20"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("267","祁县","20"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("268","平遥县","20"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("269","灵石县","20"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("270","介休市","20"));
		// Third value "21" covers keys "271" to "283", 13 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("271","盐湖区","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("272","临猗县","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("273","万荣县","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("274","闻喜县","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("275","稷山县","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("276","新绛县","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("277","绛县","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("278","垣曲县","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("279","夏县","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("280","平陆县","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("281","芮城县","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("282","永济市","21"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("283","河津市","21"));
		// Third value "22" covers keys "284" to "297", 14 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("284","忻府区","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("285","定襄县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("286","五台县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("287","代县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("288","繁峙县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("289","宁武县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("290","静乐县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("291","神池县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("292","五寨县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("293","岢岚县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("294","河曲县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("295","保德县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("296","偏关县","22"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("297","原平市","22"));
		// Third value "23" covers keys "298" to "314", 17 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("298","尧都区","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("299","曲沃县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("300","翼城县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("301","襄汾县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("302","洪洞县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("303","古县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("304","安泽县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("305","浮山县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("306","吉县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("307","乡宁县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("308","大宁县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("309","隰县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("310","永和县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("311","蒲县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("312","汾西县","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("313","侯马市","23"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("314","霍州市","23"));
		// Third value "24" covers keys "315" to "327", 13 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("315","离石区","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("316","文水县","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("317","交城县","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("318","兴县","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("319","临县","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("320","柳林县","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("321","石楼县","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("322","岚县","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("323","方山县","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("324","中阳县","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("325","交口县","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("326","孝义市","24"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("327","汾阳市","24"));
		// Third value "25" covers keys "328" to "336", nine entries. 新城区 ("328") has the same text
		// as "2511" under "288".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("328","新城区","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("329","回民区","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("330","玉泉区","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("331","赛罕区","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("332","土默特左旗","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("333","托克托县","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("334","和林格尔县","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("335","清水河县","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("336","武川县","25"));
		// Third value "26" covers keys "337" to "345", nine entries. 青山区 ("339") recurs as "1528"
		// under "169".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("337","东河区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("338","昆都仑区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("339","青山区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("340","石拐区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("341","白云矿区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("342","九原区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("343","土默特右旗","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("344","固阳县","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("345","达尔罕茂明安联合旗","26"));
		// Third value "27" covers keys "346" to "348", only three entries; "36" is the other
		// three-entry group in this method.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("346","海勃湾区","27"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("347","海南区","27"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("348","乌达区","27"));
		// Third value "28" covers keys "349" to "360", 12 entries. 元宝山区 ("350") and 元宝区 ("472")
		// differ in text, so they never collide under exact matching.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("349","红山区","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("350","元宝山区","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("351","松山区","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("352","阿鲁科尔沁旗","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("353","巴林左旗","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("354","巴林右旗","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("355","林西县","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("356","克什克腾旗","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("357","翁牛特旗","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("358","喀喇沁旗","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("359","宁城县","28"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("360","敖汉旗","28"));
		// Third value "29" covers keys "361" to "368", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("361","科尔沁区","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("362","科尔沁左翼中旗","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("363","科尔沁左翼后旗","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("364","开鲁县","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("365","库伦旗","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("366","奈曼旗","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("367","扎鲁特旗","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("368","霍林郭勒市","29"));
		// Third value "30" covers keys "369" to "376", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("369","东胜区","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("370","达拉特旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("371","准格尔旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("372","鄂托克前旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("373","鄂托克旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("374","杭锦旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("375","乌审旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("376","伊金霍洛旗","30"));
		// Third value "31" covers keys "377" to "389", 13 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("377","海拉尔区","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("378","阿荣旗","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("379","莫力达瓦达斡尔族自治旗","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("380","鄂伦春自治旗","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("381","鄂温克族自治旗","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("382","陈巴尔虎旗","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("383","新巴尔虎左旗","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("384","新巴尔虎右旗","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("385","满洲里市","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("386","牙克石市","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("387","扎兰屯市","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("388","额尔古纳市","31"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("389","根河市","31"));
		// Third value "32" covers keys "390" to "396", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("390","临河区","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("391","五原县","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("392","磴口县","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("393","乌拉特前旗","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("394","乌拉特中旗","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("395","乌拉特后旗","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("396","杭锦后旗","32"));
		// Third value "33" covers keys "397" to "407", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("397","集宁区","33"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("398","卓资县","33"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("399","化德县","33"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("400","商都县","33"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("401","兴和县","33"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("402","凉城县","33"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("403","察哈尔右翼前旗","33"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("404","察哈尔右翼中旗","33"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("405","察哈尔右翼后旗","33"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("406","四子王旗","33"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("407","丰镇市","33"));
		// Third value "34" covers keys "408" to "413", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("408","乌兰浩特市","34"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("409","阿尔山市","34"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("410","科尔沁右翼前旗","34"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("411","科尔沁右翼中旗","34"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("412","扎赉特旗","34"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("413","突泉县","34"));
		// Third value "35" covers keys "414" to "425", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("414","二连浩特市","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("415","锡林浩特市","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("416","阿巴嘎旗","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("417","苏尼特左旗","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("418","苏尼特右旗","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("419","东乌珠穆沁旗","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("420","西乌珠穆沁旗","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("421","太仆寺旗","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("422","镶黄旗","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("423","正镶白旗","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("424","正蓝旗","35"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("425","多伦县","35"));
		// Third value "36" covers keys "426" to "428", three entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("426","阿拉善左旗","36"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("427","阿拉善右旗","36"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("428","额济纳旗","36"));
		// Third value "37" covers keys "429" to "441", 13 entries. 和平区 at "429" repeats the text
		// of "19". 铁西区 at "433" is the first of three entries with that text, the others being
		// "453" under "39" and "548" under "53".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("429","和平区","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("430","沈河区","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("431","大东区","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("432","皇姑区","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("433","铁西区","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("434","苏家屯区","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("435","东陵区","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("436","新城子区","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("437","于洪区","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("438","辽中县","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("439","康平县","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("440","法库县","37"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("441","新民市","37"));
		// Third value "38" covers keys "442" to "451", ten entries ending at index 450.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("442","中山区","38"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("443","西岗区","38"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("444","沙河口区","38"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("445","甘井子区","38"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("446","旅顺口区","38"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("447","金州区","38"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("448","长海县","38"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("449","瓦房店市","38"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("450","普兰店市","38"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("451","庄河市","38"));
		// Third value "39" covers keys "452" to "458", seven entries. The 铁东区/铁西区 pair appears
		// again as "549"/"548" under "53", with the keys in the opposite order.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("452","铁东区","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("453","铁西区","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("454","立山区","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("455","千山区","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("456","台安县","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("457","岫岩满族自治县","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("458","海城市","39"));
		// Third value "40" covers keys "459" to "465", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("459","新抚区","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("460","东洲区","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("461","望花区","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("462","顺城区","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("463","抚顺县","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("464","新宾满族自治县","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("465","清原满族自治县","40"));
		// Third value "41" covers keys "466" to "471", six entries. 平山区 here is different text
		// from 平山县 ("52"), so no filter or comparison confuses them.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("466","平山区","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("467","溪湖区","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("468","明山区","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("469","南芬区","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("470","本溪满族自治县","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("471","桓仁满族自治县","41"));
		// Third value "42" covers keys "472" to "477", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("472","元宝区","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("473","振兴区","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("474","振安区","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("475","宽甸满族自治县","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("476","东港市","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("477","凤城市","42"));
		// Third value "43" covers keys "478" to "484", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("478","古塔区","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("479","凌河区","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("480","太和区","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("481","黑山县","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("482","义县","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("483","凌海市","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("484","北宁市","43"));
		// Third value "44" covers keys "485" to "490", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("485","站前区","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("486","西市区","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("487","鲅鱼圈区","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("488","老边区","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("489","盖州市","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("490","大石桥市","44"));
		// Third value "45" covers keys "491" to "497", seven entries. 海州区 ("491") recurs as "798"
		// under "80".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("491","海州区","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("492","新邱区","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("493","太平区","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("494","清河门区","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("495","细河区","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("496","阜新蒙古族自治县","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("497","彰武县","45"));
		// Third value "46" starts with "498" and "499", the last two entries this method adds. Its
		// other five, "500" to "504", come first in initAreaXianList1, so the group is contiguous
		// only while the static block calls the two methods one after the other.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("498","白塔区","46"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("499","文圣区","46"));
	}
	//CheckStyle: on



	private static final void initAreaXianList1() {
		// Continues at index 499 with key "500". This finishes group "46" at seven entries ("498"
		// to "504"). Running this method before initAreaXianList0 would put these keys ahead of
		// "1" and split the group.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("500", "宏伟区", "46"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("501", "弓长岭区", "46"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("502", "太子河区", "46"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("503", "辽阳县", "46"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("504", "灯塔市", "46"));
		// Third value "47" covers keys "505" to "508", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("505", "双台子区", "47"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("506", "兴隆台区", "47"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("507", "大洼县", "47"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("508", "盘山县", "47"));
		// Third value "48" covers keys "509" to "515", seven entries. 清河区 ("510") has the same
		// text as "803" under "81".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("509", "银州区", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("510", "清河区", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("511", "铁岭县", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("512", "西丰县", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("513", "昌图县", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("514", "调兵山市", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("515", "开原市", "48"));
		// Third value "49" covers keys "516" to "522", seven entries. 朝阳县 ("518") is different
		// text from 朝阳区 ("5" and "531").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("516", "双塔区", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("517", "龙城区", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("518", "朝阳县", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("519", "建平县", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("520", "喀喇沁左翼蒙古族自治县", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("521", "北票市", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("522", "凌源市", "49"));
		// Third value "50" covers keys "523" to "528", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("523", "连山区", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("524", "龙港区", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("525", "南票区", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("526", "绥中县", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("527", "建昌县", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("528", "兴城市", "50"));
		// Third value "51" covers keys "529" to "538", ten entries. 南关区 ("529") recurs as "1378"
		// under "153", and 朝阳区 ("531") repeats key "5" under "1".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("529", "南关区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("530", "宽城区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("531", "朝阳区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("532", "二道区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("533", "绿园区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("534", "双阳区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("535", "农安县", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("536", "九台市", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("537", "榆树市", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("538", "德惠市", "51"));
		// Third value "52" covers keys "539" to "547", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("539", "昌邑区", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("540", "龙潭区", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("541", "船营区", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("542", "丰满区", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("543", "永吉县", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("544", "蛟河市", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("545", "桦甸市", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("546", "舒兰市", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("547", "磐石市", "52"));
		// Third value "53" covers keys "548" to "553", six entries. 铁西区 and 铁东区 here are the third
		// and second entries with those texts.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("548", "铁西区", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("549", "铁东区", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("550", "梨树县", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("551", "伊通满族自治县", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("552", "公主岭市", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("553", "双辽市", "53"));
		// Third value "54" covers keys "554" to "557", four entries. 西安区 ("555") recurs as "693"
		// under "69". 龙山区 ("554") differs from 龙山县 ("1746").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("554", "龙山区", "54"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("555", "西安区", "54"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("556", "东丰县", "54"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("557", "东辽县", "54"));
		// Third value "55" covers keys "558" to "564", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("558", "东昌区", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("559", "二道江区", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("560", "通化县", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("561", "辉南县", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("562", "柳河县", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("563", "梅河口市", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("564", "集安市", "55"));
		// Third value "56" covers keys "565" to "570", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("565", "八道江区", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("566", "抚松县", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("567", "靖宇县", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("568", "长白朝鲜族自治县", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("569", "江源县", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("570", "临江市", "56"));
		// Third value "57" covers keys "571" to "575", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("571", "宁江区", "57"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("572", "前郭尔罗斯蒙古族自治县", "57"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("573", "长岭县", "57"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("574", "乾安县", "57"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("575", "扶余县", "57"));
		// Third value "58" covers keys "576" to "580", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("576", "洮北区", "58"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("577", "镇赉县", "58"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("578", "通榆县", "58"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("579", "洮南市", "58"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("580", "大安市", "58"));
		// Third value "59" covers keys "581" to "588", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("581", "延吉市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("582", "图们市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("583", "敦化市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("584", "珲春市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("585", "龙井市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("586", "和龙市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("587", "汪清县", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("588", "安图县", "59"));
		// Third value "60" covers keys "589" to "607", 19 entries; only "73" matches that size
		// within this method.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("589", "道里区", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("590", "南岗区", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("591", "道外区", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("592", "香坊区", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("593", "动力区", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("594", "平房区", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("595", "松北区", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("596", "呼兰区", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("597", "依兰县", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("598", "方正县", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("599", "宾县", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("600", "巴彦县", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("601", "木兰县", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("602", "通河县", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("603", "延寿县", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("604", "阿城市", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("605", "双城市", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("606", "尚志市", "60"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("607", "五常市", "60"));
		// Third value "61" covers keys "608" to "623", 16 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("608", "龙沙区", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("609", "建华区", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("610", "铁锋区", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("611", "昂昂溪区", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("612", "富拉尔基区", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("613", "碾子山区", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("614", "梅里斯达斡尔族区", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("615", "龙江县", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("616", "依安县", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("617", "泰来县", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("618", "甘南县", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("619", "富裕县", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("620", "克山县", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("621", "克东县", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("622", "拜泉县", "61"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("623", "讷河市", "61"));
		// Third value "62" covers keys "624" to "632", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("624", "鸡冠区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("625", "恒山区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("626", "滴道区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("627", "梨树区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("628", "城子河区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("629", "麻山区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("630", "鸡东县", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("631", "虎林市", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("632", "密山市", "62"));
		// Third value "63" covers keys "633" to "640", eight entries, three of them with repeated
		// text. 向阳区 ("633") recurs as "676", 南山区 ("635") as "1771", and 东山区 ("637") as "1747" and
		// "2774". 兴安区 ("636") differs from 兴安县 ("1899").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("633", "向阳区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("634", "工农区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("635", "南山区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("636", "兴安区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("637", "东山区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("638", "兴山区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("639", "萝北县", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("640", "绥滨县", "63"));
		// Third value "64" covers keys "641" to "648", eight entries. 宝山区 ("644") recurs as "729"
		// under "73".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("641", "尖山区", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("642", "岭东区", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("643", "四方台区", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("644", "宝山区", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("645", "集贤县", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("646", "友谊县", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("647", "宝清县", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("648", "饶河县", "64"));
		// Third value "65" covers keys "649" to "657", nine entries. 大同区 ("653") differs by one
		// character from 大同县 ("229").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("649", "萨尔图区", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("650", "龙凤区", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("651", "让胡路区", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("652", "红岗区", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("653", "大同区", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("654", "肇州县", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("655", "肇源县", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("656", "林甸县", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("657", "杜尔伯特蒙古族自治县", "65"));
		// Third value "66" covers keys "658" to "674", 17 entries. 西林区 ("661") differs from 西林县
		// ("1947").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("658", "伊春区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("659", "南岔区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("660", "友好区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("661", "西林区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("662", "翠峦区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("663", "新青区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("664", "美溪区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("665", "金山屯区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("666", "五营区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("667", "乌马河区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("668", "汤旺河区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("669", "带岭区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("670", "乌伊岭区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("671", "红星区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("672", "上甘岭区", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("673", "嘉荫县", "66"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("674", "铁力市", "66"));
		// Third value "67" covers keys "675" to "685", 11 entries. 向阳区 at "676" and 郊区 at "679"
		// both repeat earlier texts.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("675", "永红区", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("676", "向阳区", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("677", "前进区", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("678", "东风区", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("679", "郊区", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("680", "桦南县", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("681", "桦川县", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("682", "汤原县", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("683", "抚远县", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("684", "同江市", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("685", "富锦市", "67"));
		// Third value "68" covers keys "686" to "689", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("686", "新兴区", "68"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("687", "桃山区", "68"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("688", "茄子河区", "68"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("689", "勃利县", "68"));
		// Third value "69" covers keys "690" to "699", ten entries. 西安区 ("693") repeats "555". 东安区
		// ("690") differs from 东安县 ("1714").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("690", "东安区", "69"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("691", "阳明区", "69"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("692", "爱民区", "69"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("693", "西安区", "69"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("694", "东宁县", "69"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("695", "林口县", "69"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("696", "绥芬河市", "69"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("697", "海林市", "69"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("698", "宁安市", "69"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("699", "穆棱市", "69"));
		// Third value "70" covers keys "700" to "705", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("700", "爱辉区", "70"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("701", "嫩江县", "70"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("702", "逊克县", "70"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("703", "孙吴县", "70"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("704", "北安市", "70"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("705", "五大连池市", "70"));
		// Third value "71" covers keys "706" to "715", ten entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("706", "北林区", "71"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("707", "望奎县", "71"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("708", "兰西县", "71"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("709", "青冈县", "71"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("710", "庆安县", "71"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("711", "明水县", "71"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("712", "绥棱县", "71"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("713", "安达市", "71"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("714", "肇东市", "71"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("715", "海伦市", "71"));
		// Third value "72" covers keys "716" to "718", three entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("716", "呼玛县", "72"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("717", "塔河县", "72"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("718", "漠河县", "72"));
		// Third value "73" covers keys "719" to "737", 19 entries. 宝山区 at "729" repeats "644", 普陀区
		// ("724") recurs as "913", and 长宁区 ("722") differs from 长宁县 ("2139").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("719", "黄浦区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("720", "卢湾区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("721", "徐汇区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("722", "长宁区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("723", "静安区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("724", "普陀区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("725", "闸北区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("726", "虹口区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("727", "杨浦区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("728", "闵行区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("729", "宝山区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("730", "嘉定区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("731", "浦东新区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("732", "金山区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("733", "松江区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("734", "青浦区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("735", "南汇区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("736", "奉贤区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("737", "崇明县", "73"));
		// Third value "74" covers keys "738" to "750", 13 entries. 鼓楼区 ("742") is the first of
		// four entries with that text, the others being "759", "1039" and "1377".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("738", "玄武区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("739", "白下区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("740", "秦淮区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("741", "建邺区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("742", "鼓楼区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("743", "下关区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("744", "浦口区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("745", "栖霞区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("746", "雨花台区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("747", "江宁区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("748", "六合区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("749", "溧水县", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("750", "高淳县", "74"));
		// Third value "75" covers keys "751" to "758", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("751", "崇安区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("752", "南长区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("753", "北塘区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("754", "锡山区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("755", "惠山区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("756", "滨湖区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("757", "江阴市", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("758", "宜兴市", "75"));
		// Third value "76" covers keys "759" to "769", 11 entries. 鼓楼区 opens this group as well,
		// so two entries with that text lie only 17 keys apart.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("759", "鼓楼区", "76"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("760", "云龙区", "76"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("761", "九里区", "76"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("762", "贾汪区", "76"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("763", "泉山区", "76"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("764", "丰县", "76"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("765", "沛县", "76"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("766", "铜山县", "76"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("767", "睢宁县", "76"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("768", "新沂市", "76"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("769", "邳州市", "76"));
		// Third value "77" covers keys "770" to "776", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("770", "天宁区", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("771", "钟楼区", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("772", "戚墅堰区", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("773", "新北区", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("774", "武进区", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("775", "溧阳市", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("776", "金坛市", "77"));
		// Third value "78" covers keys "777" to "787", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("777", "沧浪区", "78"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("778", "平江区", "78"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("779", "金阊区", "78"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("780", "虎丘区", "78"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("781", "吴中区", "78"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("782", "相城区", "78"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("783", "常熟市", "78"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("784", "张家港市", "78"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("785", "昆山市", "78"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("786", "吴江市", "78"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("787", "太仓市", "78"));
		// Third value "79" covers keys "788" to "795", eight entries. 通州市 ("794") is different
		// text from 通州区 ("11").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("788", "崇川区", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("789", "港闸区", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("790", "海安县", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("791", "如东县", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("792", "启东市", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("793", "如皋市", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("794", "通州市", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("795", "海门市", "79"));
		// Third value "80" covers keys "796" to "802", seven entries. 海州区 at "798" repeats "491".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("796", "连云区", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("797", "新浦区", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("798", "海州区", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("799", "赣榆县", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("800", "东海县", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("801", "灌云县", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("802", "灌南县", "80"));
		// Third value "81" covers keys "803" to "810", eight entries. 清河区 at "803" repeats "510".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("803", "清河区", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("804", "楚州区", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("805", "淮阴区", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("806", "清浦区", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("807", "涟水县", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("808", "洪泽县", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("809", "盱眙县", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("810", "金湖县", "81"));
		// Third value "82" covers keys "811" to "819", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("811", "亭湖区", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("812", "盐都区", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("813", "响水县", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("814", "滨海县", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("815", "阜宁县", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("816", "射阳县", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("817", "建湖县", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("818", "东台市", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("819", "大丰市", "82"));
		// Third value "83" covers keys "820" to "826", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("820", "广陵区", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("821", "邗江区", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("822", "维扬区", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("823", "宝应县", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("824", "仪征市", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("825", "高邮市", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("826", "江都市", "83"));
		// Third value "84" covers keys "827" to "832", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("827", "京口区", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("828", "润州区", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("829", "丹徒区", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("830", "丹阳市", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("831", "扬中市", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("832", "句容市", "84"));
		// Third value "85" covers keys "833" to "838", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("833", "海陵区", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("834", "高港区", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("835", "兴化市", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("836", "靖江市", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("837", "泰兴市", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("838", "姜堰市", "85"));
		// Third value "86" covers keys "839" to "843", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("839", "宿城区", "86"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("840", "宿豫区", "86"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("841", "沭阳县", "86"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("842", "泗阳县", "86"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("843", "泗洪县", "86"));
		// Third value "87" covers keys "844" to "856", 13 entries. 西湖区 ("848") recurs as "1125"
		// under "124".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("844", "上城区", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("845", "下城区", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("846", "江干区", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("847", "拱墅区", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("848", "西湖区", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("849", "滨江区", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("850", "萧山区", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("851", "余杭区", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("852", "桐庐县", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("853", "淳安县", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("854", "建德市", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("855", "富阳市", "87"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("856", "临安市", "87"));
		// Third value "88" covers keys "857" to "867", 11 entries. 江北区 ("859") recurs as "2004"
		// under "234".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("857", "海曙区", "88"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("858", "江东区", "88"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("859", "江北区", "88"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("860", "北仑区", "88"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("861", "镇海区", "88"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("862", "鄞州区", "88"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("863", "象山县", "88"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("864", "宁海县", "88"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("865", "余姚市", "88"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("866", "慈溪市", "88"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("867", "奉化市", "88"));
		// Third value "89" covers keys "868" to "878", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("868", "鹿城区", "89"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("869", "龙湾区", "89"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("870", "瓯海区", "89"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("871", "洞头县", "89"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("872", "永嘉县", "89"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("873", "平阳县", "89"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("874", "苍南县", "89"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("875", "文成县", "89"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("876", "泰顺县", "89"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("877", "瑞安市", "89"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("878", "乐清市", "89"));
		// Third value "90" covers keys "879" to "885", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("879", "秀城区", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("880", "秀洲区", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("881", "嘉善县", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("882", "海盐县", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("883", "海宁市", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("884", "平湖市", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("885", "桐乡市", "90"));
		// Third value "91" covers keys "886" to "890", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("886", "吴兴区", "91"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("887", "南浔区", "91"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("888", "德清县", "91"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("889", "长兴县", "91"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("890", "安吉县", "91"));
		// Third value "92" covers keys "891" to "896", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("891", "越城区", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("892", "绍兴县", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("893", "新昌县", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("894", "诸暨市", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("895", "上虞市", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("896", "嵊州市", "92"));
		// Third value "93" covers keys "897" to "905", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("897", "婺城区", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("898", "金东区", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("899", "武义县", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("900", "浦江县", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("901", "磐安县", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("902", "兰溪市", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("903", "义乌市", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("904", "东阳市", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("905", "永康市", "93"));
		// Third value "94" covers keys "906" to "911", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("906", "柯城区", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("907", "衢江区", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("908", "常山县", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("909", "开化县", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("910", "龙游县", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("911", "江山市", "94"));
		// Third value "95" covers keys "912" to "915", four entries. 普陀区 at "913" repeats "724".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("912", "定海区", "95"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("913", "普陀区", "95"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("914", "岱山县", "95"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("915", "嵊泗县", "95"));
		// Third value "96" covers keys "916" to "924", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("916", "椒江区", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("917", "黄岩区", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("918", "路桥区", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("919", "玉环县", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("920", "三门县", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("921", "天台县", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("922", "仙居县", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("923", "温岭市", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("924", "临海市", "96"));
		// Third value "97" covers keys "925" to "933", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("925", "莲都区", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("926", "青田县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("927", "缙云县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("928", "遂昌县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("929", "松阳县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("930", "云和县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("931", "庆元县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("932", "景宁畲族自治县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("933", "龙泉市", "97"));
		// Third value "98" covers keys "934" to "940", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("934", "瑶海区", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("935", "庐阳区", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("936", "蜀山区", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("937", "包河区", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("938", "长丰县", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("939", "肥东县", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("940", "肥西县", "98"));
		// Third value "99" covers keys "941" to "947", seven entries; it is the last two-digit
		// third value. The next group uses "100", which a filter of "10" does not match under
		// exact comparison.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("941", "镜湖区", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("942", "马塘区", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("943", "新芜区", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("944", "鸠江区", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("945", "芜湖县", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("946", "繁昌县", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("947", "南陵县", "99"));
		// Third value "100" covers keys "948" to "954", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("948", "龙子湖区", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("949", "蚌山区", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("950", "禹会区", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("951", "淮上区", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("952", "怀远县", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("953", "五河县", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("954", "固镇县", "100"));
		// Third value "101" covers keys "955" to "960", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("955", "大通区", "101"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("956", "田家庵区", "101"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("957", "谢家集区", "101"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("958", "八公山区", "101"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("959", "潘集区", "101"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("960", "凤台县", "101"));
		// Third value "102" covers keys "961" to "964", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("961", "金家庄区", "102"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("962", "花山区", "102"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("963", "雨山区", "102"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("964", "当涂县", "102"));
		// Third value "103" covers keys "965" to "968", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("965", "杜集区", "103"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("966", "相山区", "103"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("967", "烈山区", "103"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("968", "濉溪县", "103"));
		// Third value "104" covers keys "969" to "972", four entries. 郊区 at "971" is only four
		// keys from the next 郊区, "975", which sits under "105".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("969", "铜官山区", "104"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("970", "狮子山区", "104"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("971", "郊区", "104"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("972", "铜陵县", "104"));
		// Third value "105" covers keys "973" to "983", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("973", "迎江区", "105"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("974", "大观区", "105"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("975", "郊区", "105"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("976", "怀宁县", "105"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("977", "枞阳县", "105"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("978", "潜山县", "105"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("979", "太湖县", "105"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("980", "宿松县", "105"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("981", "望江县", "105"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("982", "岳西县", "105"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("983", "桐城市", "105"));
		// Third value "106" covers keys "984" to "990", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("984", "屯溪区", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("985", "黄山区", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("986", "徽州区", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("987", "歙县", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("988", "休宁县", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("989", "黟县", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("990", "祁门县", "106"));
		// Third value "107" covers keys "991" to "998", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("991", "琅琊区", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("992", "南谯区", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("993", "来安县", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("994", "全椒县", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("995", "定远县", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("996", "凤阳县", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("997", "天长市", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("998", "明光市", "107"));
		// Third value "108" starts with "999" and "1000". "1000" is the last entry this method
		// adds, at index 999, and six more "108" entries follow in initAreaXianList2, for eight in
		// all.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("999", "颍州区", "108"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1000", "颍东区", "108"));
	}

	/**
	 * Appends the county-level entries that follow "1000": keys "1001" to "1499", third values from
	 * "108" (the rest of 阜阳) through 安徽, 福建, 江西, 山东 and 河南 up to the first eight entries of
	 * "166" (信阳), whose last two entries open initAreaXianList3 at "1501". Key "1500" is not used.
	 */
	private static final void initAreaXianList2() {
		// "1001" lands at index 1000, so index equals key minus one through "1499". These six
		// entries finish group "108".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1001", "颍泉区", "108"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1002", "临泉县", "108"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1003", "太和县", "108"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1004", "阜南县", "108"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1005", "颍上县", "108"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1006", "界首市", "108"));

		// Third value "109" covers keys "1007" to "1011", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1007", "墉桥区", "109"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1008", "砀山县", "109"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1009", "萧县", "109"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1010", "灵璧县", "109"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1011", "泗县", "109"));

		// Third value "110" covers keys "1012" to "1016", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1012", "居巢区", "110"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1013", "庐江县", "110"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1014", "无为县", "110"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1015", "含山县", "110"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1016", "和县", "110"));

		// Third value "111" covers keys "1017" to "1023", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1017", "金安区", "111"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1018", "裕安区", "111"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1019", "寿县", "111"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1020", "霍邱县", "111"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1021", "舒城县", "111"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1022", "金寨县", "111"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1023", "霍山县", "111"));

		// Third value "112" covers keys "1024" to "1027", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1024", "谯城区", "112"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1025", "涡阳县", "112"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1026", "蒙城县", "112"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1027", "利辛县", "112"));

		// Third value "113" covers keys "1028" to "1031", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1028", "贵池区", "113"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1029", "东至县", "113"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1030", "石台县", "113"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1031", "青阳县", "113"));

		// Third value "114" covers keys "1032" to "1038", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1032", "宣州区", "114"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1033", "郎溪县", "114"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1034", "广德县", "114"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1035", "泾县", "114"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1036", "绩溪县", "114"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1037", "旌德县", "114"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1038", "宁国市", "114"));

		// Third value "115" covers keys "1039" to "1051", 13 entries. 鼓楼区 at "1039" is the third
		// entry with that text.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1039", "鼓楼区", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1040", "台江区", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1041", "仓山区", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1042", "马尾区", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1043", "晋安区", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1044", "闽侯县", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1045", "连江县", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1046", "罗源县", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1047", "闽清县", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1048", "永泰县", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1049", "平潭县", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1050", "福清市", "115"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1051", "长乐市", "115"));

		// Third value "116" covers keys "1052" to "1057", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1052", "思明区", "116"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1053", "海沧区", "116"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1054", "湖里区", "116"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1055", "集美区", "116"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1056", "同安区", "116"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1057", "翔安区", "116"));

		// Third value "117" covers keys "1058" to "1062", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1058", "城厢区", "117"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1059", "涵江区", "117"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1060", "荔城区", "117"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1061", "秀屿区", "117"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1062", "仙游县", "117"));

		// Third value "118" covers keys "1063" to "1074", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1063", "梅列区", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1064", "三元区", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1065", "明溪县", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1066", "清流县", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1067", "宁化县", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1068", "大田县", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1069", "尤溪县", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1070", "沙县", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1071", "将乐县", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1072", "泰宁县", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1073", "建宁县", "118"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1074", "永安市", "118"));

		// Third value "119" covers keys "1075" to "1086", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1075", "鲤城区", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1076", "丰泽区", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1077", "洛江区", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1078", "泉港区", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1079", "惠安县", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1080", "安溪县", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1081", "永春县", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1082", "德化县", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1083", "金门县", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1084", "石狮市", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1085", "晋江市", "119"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1086", "南安市", "119"));

		// Third value "120" covers keys "1087" to "1097", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1087", "芗城区", "120"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1088", "龙文区", "120"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1089", "云霄县", "120"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1090", "漳浦县", "120"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1091", "诏安县", "120"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1092", "长泰县", "120"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1093", "东山县", "120"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1094", "南靖县", "120"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1095", "平和县", "120"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1096", "华安县", "120"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1097", "龙海市", "120"));

		// Third value "121" covers keys "1098" to "1107", ten entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1098", "延平区", "121"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1099", "顺昌县", "121"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1100", "浦城县", "121"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1101", "光泽县", "121"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1102", "松溪县", "121"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1103", "政和县", "121"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1104", "邵武市", "121"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1105", "武夷山市", "121"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1106", "建瓯市", "121"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1107", "建阳市", "121"));

		// Third value "122" covers keys "1108" to "1114", seven entries. 永定县 ("1110") is different
		// text from 永定区 ("1690").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1108", "新罗区", "122"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1109", "长汀县", "122"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1110", "永定县", "122"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1111", "上杭县", "122"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1112", "武平县", "122"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1113", "连城县", "122"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1114", "漳平市", "122"));

		// Third value "123" covers keys "1115" to "1123", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1115", "蕉城区", "123"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1116", "霞浦县", "123"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1117", "古田县", "123"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1118", "屏南县", "123"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1119", "寿宁县", "123"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1120", "周宁县", "123"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1121", "柘荣县", "123"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1122", "福安市", "123"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1123", "福鼎市", "123"));

		// Third value "124" covers keys "1124" to "1132", nine entries. 西湖区 at "1125" repeats
		// "848".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1124", "东湖区", "124"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1125", "西湖区", "124"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1126", "青云谱区", "124"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1127", "湾里区", "124"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1128", "青山湖区", "124"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1129", "南昌县", "124"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1130", "新建县", "124"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1131", "安义县", "124"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1132", "进贤县", "124"));

		// Third value "125" covers keys "1133" to "1136", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1133", "昌江区", "125"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1134", "珠山区", "125"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1135", "浮梁县", "125"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1136", "乐平市", "125"));

		// Third value "126" covers keys "1137" to "1141", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1137", "安源区", "126"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1138", "湘东区", "126"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1139", "莲花县", "126"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1140", "上栗县", "126"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1141", "芦溪县", "126"));

		// Third value "127" covers keys "1142" to "1153", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1142", "庐山区", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1143", "浔阳区", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1144", "九江县", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1145", "武宁县", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1146", "修水县", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1147", "永修县", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1148", "德安县", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1149", "星子县", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1150", "都昌县", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1151", "湖口县", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1152", "彭泽县", "127"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1153", "瑞昌市", "127"));

		// Third value "128" covers only "1154" and "1155". It is one of four two-entry groups in
		// the table; the others are "146", "180" and "300".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1154", "渝水区", "128"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1155", "分宜县", "128"));

		// Third value "129" covers keys "1156" to "1158", three entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1156", "月湖区", "129"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1157", "余江县", "129"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1158", "贵溪市", "129"));

		// Third value "130" covers keys "1159" to "1176", 18 entries, the largest group this
		// method adds.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1159", "章贡区", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1160", "赣县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1161", "信丰县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1162", "大余县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1163", "上犹县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1164", "崇义县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1165", "安远县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1166", "龙南县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1167", "定南县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1168", "全南县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1169", "宁都县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1170", "于都县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1171", "兴国县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1172", "会昌县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1173", "寻乌县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1174", "石城县", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1175", "瑞金市", "130"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1176", "南康市", "130"));

		// Third value "131" covers keys "1177" to "1189", 13 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1177", "吉州区", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1178", "青原区", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1179", "吉安县", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1180", "吉水县", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1181", "峡江县", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1182", "新干县", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1183", "永丰县", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1184", "泰和县", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1185", "遂川县", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1186", "万安县", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1187", "安福县", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1188", "永新县", "131"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1189", "井冈山市", "131"));

		// Third value "132" covers keys "1190" to "1199", ten entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1190", "袁州区", "132"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1191", "奉新县", "132"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1192", "万载县", "132"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1193", "上高县", "132"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1194", "宜丰县", "132"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1195", "靖安县", "132"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1196", "铜鼓县", "132"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1197", "丰城市", "132"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1198", "樟树市", "132"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1199", "高安市", "132"));

		// Third value "133" covers keys "1200" to "1210", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1200", "临川区", "133"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1201", "南城县", "133"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1202", "黎川县", "133"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1203", "南丰县", "133"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1204", "崇仁县", "133"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1205", "乐安县", "133"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1206", "宜黄县", "133"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1207", "金溪县", "133"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1208", "资溪县", "133"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1209", "东乡县", "133"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1210", "广昌县", "133"));

		// Third value "134" covers keys "1211" to "1222", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1211", "信州区", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1212", "上饶县", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1213", "广丰县", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1214", "玉山县", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1215", "铅山县", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1216", "横峰县", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1217", "弋阳县", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1218", "余干县", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1219", "鄱阳县", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1220", "万年县", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1221", "婺源县", "134"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1222", "德兴市", "134"));

		// Third value "135" covers keys "1223" to "1232", ten entries. 市中区 ("1224") is the first
		// of six entries with that text; the others are "1253", "1288", "2092", "2104" and "2109".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1223", "历下区", "135"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1224", "市中区", "135"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1225", "槐荫区", "135"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1226", "天桥区", "135"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1227", "历城区", "135"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1228", "长清区", "135"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1229", "平阴县", "135"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1230", "济阳县", "135"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1231", "商河县", "135"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1232", "章丘市", "135"));

		// Third value "136" covers keys "1233" to "1244", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1233", "市南区", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1234", "市北区", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1235", "四方区", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1236", "黄岛区", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1237", "崂山区", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1238", "李沧区", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1239", "城阳区", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1240", "胶州市", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1241", "即墨市", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1242", "平度市", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1243", "胶南市", "136"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1244", "莱西市", "136"));

		// Third value "137" covers keys "1245" to "1252", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1245", "淄川区", "137"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1246", "张店区", "137"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1247", "博山区", "137"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1248", "临淄区", "137"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1249", "周村区", "137"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1250", "桓台县", "137"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1251", "高青县", "137"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1252", "沂源县", "137"));

		// Third value "138" covers keys "1253" to "1258", six entries, starting with the second
		// 市中区.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1253", "市中区", "138"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1254", "薛城区", "138"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1255", "峄城区", "138"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1256", "台儿庄区", "138"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1257", "山亭区", "138"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1258", "滕州市", "138"));

		// Third value "139" covers keys "1259" to "1263", five entries. 河口区 ("1260") differs from
		// 河口瑶族自治县 ("2402").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1259", "东营区", "139"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1260", "河口区", "139"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1261", "垦利县", "139"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1262", "利津县", "139"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1263", "广饶县", "139"));

		// Third value "140" covers keys "1264" to "1275", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1264", "芝罘区", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1265", "福山区", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1266", "牟平区", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1267", "莱山区", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1268", "长岛县", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1269", "龙口市", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1270", "莱阳市", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1271", "莱州市", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1272", "蓬莱市", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1273", "招远市", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1274", "栖霞市", "140"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1275", "海阳市", "140"));

		// Third value "141" covers keys "1276" to "1287", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1276", "潍城区", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1277", "寒亭区", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1278", "坊子区", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1279", "奎文区", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1280", "临朐县", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1281", "昌乐县", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1282", "青州市", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1283", "诸城市", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1284", "寿光市", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1285", "安丘市", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1286", "高密市", "141"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1287", "昌邑市", "141"));

		// Third value "142" covers keys "1288" to "1299", 12 entries, starting with the third 市中区.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1288", "市中区", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1289", "任城区", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1290", "微山县", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1291", "鱼台县", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1292", "金乡县", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1293", "嘉祥县", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1294", "汶上县", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1295", "泗水县", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1296", "梁山县", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1297", "曲阜市", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1298", "兖州市", "142"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1299", "邹城市", "142"));

		// Third value "143" covers keys "1300" to "1305", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1300", "泰山区", "143"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1301", "岱岳区", "143"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1302", "宁阳县", "143"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1303", "东平县", "143"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1304", "新泰市", "143"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1305", "肥城市", "143"));

		// Third value "144" covers keys "1306" to "1309", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1306", "环翠区", "144"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1307", "文登市", "144"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1308", "荣成市", "144"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1309", "乳山市", "144"));

		// Third value "145" covers keys "1310" to "1313", four entries. 东港区 ("1310") differs from
		// 东港市 ("476").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1310", "东港区", "145"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1311", "岚山区", "145"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1312", "五莲县", "145"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1313", "莒县", "145"));

		// Third value "146" covers just "1314" and "1315".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1314", "莱城区", "146"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1315", "钢城区", "146"));

		// Third value "147" covers keys "1316" to "1327", 12 entries. 河东区 at "1318" repeats "20".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1316", "兰山区", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1317", "罗庄区", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1318", "河东区", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1319", "沂南县", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1320", "郯城县", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1321", "沂水县", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1322", "苍山县", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1323", "费县", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1324", "平邑县", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1325", "莒南县", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1326", "蒙阴县", "147"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1327", "临沭县", "147"));

		// Third value "148" covers keys "1328" to "1338", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1328", "德城区", "148"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1329", "陵县", "148"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1330", "宁津县", "148"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1331", "庆云县", "148"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1332", "临邑县", "148"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1333", "齐河县", "148"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1334", "平原县", "148"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1335", "夏津县", "148"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1336", "武城县", "148"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1337", "乐陵市", "148"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1338", "禹城市", "148"));

		// Third value "149" covers keys "1339" to "1346", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1339", "东昌府区", "149"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1340", "阳谷县", "149"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1341", "莘县", "149"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1342", "茌平县", "149"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1343", "东阿县", "149"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1344", "冠县", "149"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1345", "高唐县", "149"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1346", "临清市", "149"));

		// Third value "150" covers keys "1347" to "1353", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1347", "滨城区", "150"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1348", "惠民县", "150"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1349", "阳信县", "150"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1350", "无棣县", "150"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1351", "沾化县", "150"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1352", "博兴县", "150"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1353", "邹平县", "150"));

		// Third value "151" covers keys "1354" to "1362", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1354", "牡丹区", "151"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1355", "曹县", "151"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1356", "单县", "151"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1357", "成武县", "151"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1358", "巨野县", "151"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1359", "郓城县", "151"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1360", "鄄城县", "151"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1361", "定陶县", "151"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1362", "东明县", "151"));

		// Third value "152" covers keys "1363" to "1374", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1363", "中原区", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1364", "二七区", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1365", "管城回族区", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1366", "金水区", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1367", "上街区", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1368", "惠济区", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1369", "中牟县", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1370", "巩义市", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1371", "荥阳市", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1372", "新密市", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1373", "新郑市", "152"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1374", "登封市", "152"));

		// Third value "153" covers keys "1375" to "1384", ten entries with three repeated texts.
		// 鼓楼区 ("1377") is the fourth with that text, 南关区 ("1378") repeats "529", and 郊区 ("1379")
		// is the sixth 郊区.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1375", "龙亭区", "153"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1376", "顺河回族区", "153"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1377", "鼓楼区", "153"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1378", "南关区", "153"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1379", "郊区", "153"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1380", "杞县", "153"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1381", "通许县", "153"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1382", "尉氏县", "153"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1383", "开封县", "153"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1384", "兰考县", "153"));

		// Third value "154" covers keys "1385" to "1399", 15 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1385", "老城区", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1386", "西工区", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1387", "瀍河回族区", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1388", "涧西区", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1389", "吉利区", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1390", "洛龙区", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1391", "孟津县", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1392", "新安县", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1393", "栾川县", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1394", "嵩县", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1395", "汝阳县", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1396", "宜阳县", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1397", "洛宁县", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1398", "伊川县", "154"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1399", "偃师市", "154"));

		// Third value "155" covers keys "1400" to "1409", ten entries. 新华区 at "1400" is the third
		// with that text.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1400", "新华区", "155"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1401", "卫东区", "155"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1402", "石龙区", "155"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1403", "湛河区", "155"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1404", "宝丰县", "155"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1405", "叶县", "155"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1406", "鲁山县", "155"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1407", "郏县", "155"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1408", "舞钢市", "155"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1409", "汝州市", "155"));

		// Third value "156" covers keys "1410" to "1418", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1410", "文峰区", "156"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1411", "北关区", "156"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1412", "殷都区", "156"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1413", "龙安区", "156"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1414", "安阳县", "156"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1415", "汤阴县", "156"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1416", "滑县", "156"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1417", "内黄县", "156"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1418", "林州市", "156"));

		// Third value "157" covers keys "1419" to "1423", five entries. 鹤山区 ("1419") differs from
		// 鹤山市 ("1795").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1419", "鹤山区", "157"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1420", "山城区", "157"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1421", "淇滨区", "157"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1422", "浚县", "157"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1423", "淇县", "157"));

		// Third value "158" covers keys "1424" to "1435", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1424", "红旗区", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1425", "卫滨区", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1426", "凤泉区", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1427", "牧野区", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1428", "新乡县", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1429", "获嘉县", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1430", "原阳县", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1431", "延津县", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1432", "封丘县", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1433", "长垣县", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1434", "卫辉市", "158"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1435", "辉县市", "158"));

		// Third value "159" covers keys "1436" to "1446", 11 entries counting the annotated
		// "1446".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1436", "解放区", "159"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1437", "中站区", "159"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1438", "马村区", "159"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1439", "山阳区", "159"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1440", "修武县", "159"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1441", "博爱县", "159"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1442", "武陟县", "159"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1443", "温县", "159"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1444", "沁阳市", "159"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1445", "孟州市", "159"));
		// 济源市 is governed by 河南 directly; the city list has no such key for 河南, so it stays
		// with 焦作, which it belonged to until 1997.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1446", "济源市", "159"));

		// Third value "160" covers keys "1447" to "1452", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1447", "华龙区", "160"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1448", "清丰县", "160"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1449", "南乐县", "160"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1450", "范县", "160"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1451", "台前县", "160"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1452", "濮阳县", "160"));

		// Third value "161" covers keys "1453" to "1458", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1453", "魏都区", "161"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1454", "许昌县", "161"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1455", "鄢陵县", "161"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1456", "襄城县", "161"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1457", "禹州市", "161"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1458", "长葛市", "161"));

		// Third value "162" covers keys "1459" to "1463", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1459", "源汇区", "162"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1460", "郾城区", "162"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1461", "召陵区", "162"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1462", "舞阳县", "162"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1463", "临颍县", "162"));

		// Third value "163" covers keys "1464" to "1469", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1464", "湖滨区", "163"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1465", "渑池县", "163"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1466", "陕县", "163"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1467", "卢氏县", "163"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1468", "义马市", "163"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1469", "灵宝市", "163"));

		// Third value "164" covers keys "1470" to "1482", 13 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1470", "宛城区", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1471", "卧龙区", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1472", "南召县", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1473", "方城县", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1474", "西峡县", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1475", "镇平县", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1476", "内乡县", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1477", "淅川县", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1478", "社旗县", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1479", "唐河县", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1480", "新野县", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1481", "桐柏县", "164"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1482", "邓州市", "164"));

		// Third value "165" covers keys "1483" to "1491", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1483", "梁园区", "165"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1484", "睢阳区", "165"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1485", "民权县", "165"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1486", "睢县", "165"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1487", "宁陵县", "165"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1488", "柘城县", "165"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1489", "虞城县", "165"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1490", "夏邑县", "165"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1491", "永城市", "165"));

		// Third value "166" starts here with eight entries. "1499" lands at index 1498, the last
		// position where index equals key minus one.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1492", "浉河区", "166"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1493", "平桥区", "166"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1494", "罗山县", "166"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1495", "光山县", "166"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1496", "新县", "166"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1497", "商城县", "166"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1498", "固始县", "166"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1499", "潢川县", "166"));
	}



    /**
     * 初始化XIANQU集结地列表
     * 3
     */
    private static final void initAreaXianList3(){
        // Because no entry uses key "1500", "1501" lands at index 1499, and from here to the end
        // index equals key minus two. These two entries bring group "166" to ten.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1501", "淮滨县", "166"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1502", "息县", "166"));
        // Third value "167" covers keys "1503" to "1512", ten entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1503", "川汇区", "167"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1504", "扶沟县", "167"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1505", "西华县", "167"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1506", "商水县", "167"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1507", "沈丘县", "167"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1508", "郸城县", "167"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1509", "淮阳县", "167"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1510", "太康县", "167"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1511", "鹿邑县", "167"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1512", "项城市", "167"));
        // Third value "168" covers keys "1513" to "1522", ten entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1513", "驿城区", "168"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1514", "西平县", "168"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1515", "上蔡县", "168"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1516", "平舆县", "168"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1517", "正阳县", "168"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1518", "确山县", "168"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1519", "泌阳县", "168"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1520", "汝南县", "168"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1521", "遂平县", "168"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1522", "新蔡县", "168"));
        // Third value "169" covers keys "1523" to "1535", 13 entries. 青山区 at "1528" repeats "339".
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1523", "江岸区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1524", "江汉区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1525", "硚口区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1526", "汉阳区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1527", "武昌区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1528", "青山区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1529", "洪山区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1530", "东西湖区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1531", "汉南区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1532", "蔡甸区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1533", "江夏区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1534", "黄陂区", "169"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1535", "新洲区", "169"));
        // Third value "170" covers keys "1536" to "1541", six entries. 铁山区 ("1539") differs from
        // 铁山港区 ("1916").
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1536", "黄石港区", "170"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1537", "西塞山区", "170"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1538", "下陆区", "170"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1539", "铁山区", "170"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1540", "阳新县", "170"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1541", "大冶市", "170"));
        // Third value "171" covers keys "1542" to "1549", eight entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1542", "茅箭区", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1543", "张湾区", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1544", "郧县", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1545", "郧西县", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1546", "竹山县", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1547", "竹溪县", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1548", "房县", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1549", "丹江口市", "171"));
        // Third value "172" covers keys "1550" to "1562", 13 entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1550", "西陵区", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1551", "伍家岗区", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1552", "点军区", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1553", "猇亭区", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1554", "夷陵区", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1555", "远安县", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1556", "兴山县", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1557", "秭归县", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1558", "长阳土家族自治县", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1559", "五峰土家族自治县", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1560", "宜都市", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1561", "当阳市", "172"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1562", "枝江市", "172"));
        // Third value "173" covers keys "1563" to "1571", nine entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1563", "襄城区", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1564", "樊城区", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1565", "襄阳区", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1566", "南漳县", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1567", "谷城县", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1568", "保康县", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1569", "老河口市", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1570", "枣阳市", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1571", "宜城市", "173"));
        // Third value "174" covers keys "1572" to "1574", three entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1572", "梁子湖区", "174"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1573", "华容区", "174"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1574", "鄂城区", "174"));
        // Third value "175" covers keys "1575" to "1579", five entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1575", "东宝区", "175"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1576", "掇刀区", "175"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1577", "京山县", "175"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1578", "沙洋县", "175"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1579", "钟祥市", "175"));
        // Third value "176" covers keys "1580" to "1586", seven entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1580", "孝南区", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1581", "孝昌县", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1582", "大悟县", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1583", "云梦县", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1584", "应城市", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1585", "安陆市", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1586", "汉川市", "176"));
        // Third value "177" covers keys "1587" to "1594", eight entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1587", "沙市区", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1588", "荆州区", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1589", "公安县", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1590", "监利县", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1591", "江陵县", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1592", "石首市", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1593", "洪湖市", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1594", "松滋市", "177"));
        // Third value "178" covers keys "1595" to "1604", ten entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1595", "黄州区", "178"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1596", "团风县", "178"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1597", "红安县", "178"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1598", "罗田县", "178"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1599", "英山县", "178"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1600", "浠水县", "178"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1601", "蕲春县", "178"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1602", "黄梅县", "178"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1603", "麻城市", "178"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1604", "武穴市", "178"));
        // Third value "179" covers keys "1605" to "1610", six entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1605", "咸安区", "179"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1606", "嘉鱼县", "179"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1607", "通城县", "179"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1608", "崇阳县", "179"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1609", "通山县", "179"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1610", "赤壁市", "179"));
        // Third value "180" covers only "1611" and "1612".
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1611", "曾都区", "180"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1612", "广水市", "180"));
        // Third value "181" covers keys "1613" to "1620", eight entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1613", "恩施市", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1614", "利川市", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1615", "建始县", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1616", "巴东县", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1617", "宣恩县", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1618", "咸丰县", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1619", "来凤县", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1620", "鹤峰县", "181"));
        // Third value "182" covers keys "1621" to "1624", four entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1621", "仙桃市", "182"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1622", "潜江市", "182"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1623", "天门市", "182"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1624", "神农架林区", "182"));
        // Third value "183" covers keys "1625" to "1633", nine entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1625", "芙蓉区", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1626", "天心区", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1627", "岳麓区", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1628", "开福区", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1629", "雨花区", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1630", "长沙县", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1631", "望城县", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1632", "宁乡县", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1633", "浏阳市", "183"));
        // Third value "184" covers keys "1634" to "1642", nine entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1634", "荷塘区", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1635", "芦淞区", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1636", "石峰区", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1637", "天元区", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1638", "株洲县", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1639", "攸县", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1640", "茶陵县", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1641", "炎陵县", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1642", "醴陵市", "184"));
        // Third value "185" covers keys "1643" to "1647", five entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1643", "雨湖区", "185"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1644", "岳塘区", "185"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1645", "湘潭县", "185"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1646", "湘乡市", "185"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1647", "韶山市", "185"));
        // Third value "186" covers keys "1648" to "1659", 12 entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1648", "珠晖区", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1649", "雁峰区", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1650", "石鼓区", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1651", "蒸湘区", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1652", "南岳区", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1653", "衡阳县", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1654", "衡南县", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1655", "衡山县", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1656", "衡东县", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1657", "祁东县", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1658", "耒阳市", "186"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1659", "常宁市", "186"));
        // Third value "187" covers keys "1660" to "1671", 12 entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1660", "双清区", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1661", "大祥区", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1662", "北塔区", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1663", "邵东县", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1664", "新邵县", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1665", "邵阳县", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1666", "隆回县", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1667", "洞口县", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1668", "绥宁县", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1669", "新宁县", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1670", "城步苗族自治县", "187"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1671", "武冈市", "187"));
        // Third value "188" covers keys "1672" to "1680", nine entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1672", "岳阳楼区", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1673", "云溪区", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1674", "君山区", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1675", "岳阳县", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1676", "华容县", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1677", "湘阴县", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1678", "平江县", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1679", "汨罗市", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1680", "临湘市", "188"));
        // Third value "189" covers keys "1681" to "1689", nine entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1681", "武陵区", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1682", "鼎城区", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1683", "安乡县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1684", "汉寿县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1685", "澧县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1686", "临澧县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1687", "桃源县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1688", "石门县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1689", "津市市", "189"));
        // Third value "190" covers keys "1690" to "1693", four entries. 永定区 here is different text
        // from 永定县 ("1110").
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1690", "永定区", "190"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1691", "武陵源区", "190"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1692", "慈利县", "190"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1693", "桑植县", "190"));
        // Third value "191" covers keys "1694" to "1699", six entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1694", "资阳区", "191"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1695", "赫山区", "191"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1696", "南县", "191"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1697", "桃江县", "191"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1698", "安化县", "191"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1699", "沅江市", "191"));
        // Third value "192" covers keys "1700" to "1710", 11 entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1700", "北湖区", "192"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1701", "苏仙区", "192"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1702", "桂阳县", "192"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1703", "宜章县", "192"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1704", "永兴县", "192"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1705", "嘉禾县", "192"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1706", "临武县", "192"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1707", "汝城县", "192"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1708", "桂东县", "192"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1709", "安仁县", "192"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1710", "资兴市", "192"));
        // Third value "193" covers keys "1711" to "1721", 11 entries. 东安县 ("1714") differs from
        // 东安区 ("690").
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1711", "芝山区", "193"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1712", "冷水滩区", "193"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1713", "祁阳县", "193"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1714", "东安县", "193"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1715", "双牌县", "193"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1716", "道县", "193"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1717", "江永县", "193"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1718", "宁远县", "193"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1719", "蓝山县", "193"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1720", "新田县", "193"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1721", "江华瑶族自治县", "193"));
        // Third value "194" covers keys "1722" to "1733", 12 entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1722", "鹤城区", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1723", "中方县", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1724", "沅陵县", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1725", "辰溪县", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1726", "溆浦县", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1727", "会同县", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1728", "麻阳苗族自治县", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1729", "新晃侗族自治县", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1730", "芷江侗族自治县", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1731", "靖州苗族侗族自治县", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1732", "通道侗族自治县", "194"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1733", "洪江市", "194"));
        // Third value "195" covers keys "1734" to "1738", five entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1734", "娄星区", "195"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1735", "双峰县", "195"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1736", "新化县", "195"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1737", "冷水江市", "195"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1738", "涟源市", "195"));
        // Third value "196" covers keys "1739" to "1746", eight entries. 龙山县 ("1746") differs from
        // 龙山区 ("554").
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1739", "吉首市", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1740", "泸溪县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1741", "凤凰县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1742", "花垣县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1743", "保靖县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1744", "古丈县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1745", "永顺县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1746", "龙山县", "196"));
        // Third value "197" covers keys "1747" to "1758", 12 entries. 东山区 ("1747") is the second
        // with that text, and 白云区 ("1753") recurs as "2225" under "256".
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1747", "东山区", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1748", "荔湾区", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1749", "越秀区", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1750", "海珠区", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1751", "天河区", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1752", "芳村区", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1753", "白云区", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1754", "黄埔区", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1755", "番禺区", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1756", "花都区", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1757", "增城市", "197"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1758", "从化市", "197"));
        // Third value "198" covers keys "1759" to "1768", ten entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1759", "武江区", "198"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1760", "浈江区", "198"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1761", "曲江区", "198"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1762", "始兴县", "198"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1763", "仁化县", "198"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1764", "翁源县", "198"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1765", "乳源瑶族自治县", "198"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1766", "新丰县", "198"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1767", "乐昌市", "198"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1768", "南雄市", "198"));
        // Third value "199" covers keys "1769" to "1774", six entries. 南山区 at "1771" repeats
        // "635".
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1769", "罗湖区", "199"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1770", "福田区", "199"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1771", "南山区", "199"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1772", "宝安区", "199"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1773", "龙岗区", "199"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1774", "盐田区", "199"));
        // Third value "200" covers keys "1775" to "1777", three entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1775", "香洲区", "200"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1776", "斗门区", "200"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1777", "金湾区", "200"));
        // Third value "201" covers keys "1778" to "1784", seven entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1778", "龙湖区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1779", "金平区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1780", "濠江区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1781", "潮阳区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1782", "潮南区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1783", "澄海区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1784", "南澳县", "201"));
        // Third value "202" covers keys "1785" to "1789", five entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1785", "禅城区", "202"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1786", "南海区", "202"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1787", "顺德区", "202"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1788", "三水区", "202"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1789", "高明区", "202"));
        // Third value "203" covers keys "1790" to "1796", seven entries. 开平市 and 鹤山市 here differ
        // in text from 开平区 ("63") and 鹤山区 ("1419").
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1790", "蓬江区", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1791", "江海区", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1792", "新会区", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1793", "台山市", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1794", "开平市", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1795", "鹤山市", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1796", "恩平市", "203"));
        // Third value "204" covers keys "1797" to "1805", nine entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1797", "赤坎区", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1798", "霞山区", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1799", "坡头区", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1800", "麻章区", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1801", "遂溪县", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1802", "徐闻县", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1803", "廉江市", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1804", "雷州市", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1805", "吴川市", "204"));
        // Third value "205" covers keys "1806" to "1811", six entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1806", "茂南区", "205"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1807", "茂港区", "205"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1808", "电白县", "205"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1809", "高州市", "205"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1810", "化州市", "205"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1811", "信宜市", "205"));
        // Third value "206" covers keys "1812" to "1819", eight entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1812", "端州区", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1813", "鼎湖区", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1814", "广宁县", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1815", "怀集县", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1816", "封开县", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1817", "德庆县", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1818", "高要市", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1819", "四会市", "206"));
        // Third value "207" covers keys "1820" to "1824", five entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1820", "惠城区", "207"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1821", "惠阳区", "207"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1822", "博罗县", "207"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1823", "惠东县", "207"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1824", "龙门县", "207"));
        // Third value "208" covers keys "1825" to "1832", eight entries. 兴宁市 ("1832") differs from
        // 兴宁区 ("1868").
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1825", "梅江区", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1826", "梅县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1827", "大埔县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1828", "丰顺县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1829", "五华县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1830", "平远县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1831", "蕉岭县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1832", "兴宁市", "208"));
        // Third value "209" covers keys "1833" to "1836", four entries. 城区 at "1833" is the fifth
        // entry with that text.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1833", "城区", "209"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1834", "海丰县", "209"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1835", "陆河县", "209"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1836", "陆丰市", "209"));
        // Third value "210" covers keys "1837" to "1842", six entries. 和平县 ("1841") is different
        // text from 和平区 ("19" and "429").
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1837", "源城区", "210"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1838", "紫金县", "210"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1839", "龙川县", "210"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1840", "连平县", "210"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1841", "和平县", "210"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1842", "东源县", "210"));
        // Third value "211" covers keys "1843" to "1846", four entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1843", "江城区", "211"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1844", "阳西县", "211"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1845", "阳东县", "211"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1846", "阳春市", "211"));
        // Third value "212" covers keys "1847" to "1854", eight entries. No entry anywhere carries
        // "213" or "214", so the next group jumps to "215".
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1847", "清城区", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1848", "佛冈县", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1849", "阳山县", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1850", "连山壮族瑶族自治县", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1851", "连南瑶族自治县", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1852", "清新县", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1853", "英德市", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1854", "连州市", "212"));
        // Third value "215" covers keys "1855" to "1857", three entries. The keys continue without
        // a break across the jump, so only the third values skip. A filter of "213" or "214"
        // returns an empty list.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1855", "湘桥区", "215"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1856", "潮安县", "215"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1857", "饶平县", "215"));
        // Third value "216" covers keys "1858" to "1862", five entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1858", "榕城区", "216"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1859", "揭东县", "216"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1860", "揭西县", "216"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1861", "惠来县", "216"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1862", "普宁市", "216"));
        // Third value "217" covers keys "1863" to "1867", five entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1863", "云城区", "217"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1864", "新兴县", "217"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1865", "郁南县", "217"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1866", "云安县", "217"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1867", "罗定市", "217"));
        // Third value "218" covers keys "1868" to "1879", 12 entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1868", "兴宁区", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1869", "青秀区", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1870", "江南区", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1871", "西乡塘区", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1872", "良庆区", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1873", "邕宁区", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1874", "武鸣县", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1875", "隆安县", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1876", "马山县", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1877", "上林县", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1878", "宾阳县", "218"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1879", "横县", "218"));
        // Third value "219" covers keys "1880" to "1889", ten entries. 城中区 ("1880") recurs as
        // "2705" under "312".
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1880", "城中区", "219"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1881", "鱼峰区", "219"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1882", "柳南区", "219"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1883", "柳北区", "219"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1884", "柳江县", "219"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1885", "柳城县", "219"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1886", "鹿寨县", "219"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1887", "融安县", "219"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1888", "融水苗族自治县", "219"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1889", "三江侗族自治县", "219"));
        // Third value "220" covers keys "1890" to "1906", 17 entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1890", "秀峰区", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1891", "叠彩区", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1892", "象山区", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1893", "七星区", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1894", "雁山区", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1895", "阳朔县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1896", "临桂县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1897", "灵川县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1898", "全州县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1899", "兴安县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1900", "永福县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1901", "灌阳县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1902", "龙胜各族自治县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1903", "资源县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1904", "平乐县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1905", "荔蒲县", "220"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1906", "恭城瑶族自治县", "220"));
        // Third value "221" covers keys "1907" to "1913", seven entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1907", "万秀区", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1908", "蝶山区", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1909", "长洲区", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1910", "苍梧县", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1911", "藤县", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1912", "蒙山县", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1913", "岑溪市", "221"));
        // Third value "222" covers keys "1914" to "1917", four entries. 海城区 ("1914") differs from
        // 海城市 ("458").
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1914", "海城区", "222"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1915", "银海区", "222"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1916", "铁山港区", "222"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1917", "合浦县", "222"));
        // Third value "223" covers keys "1918" to "1921", four entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1918", "港口区", "223"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1919", "防城区", "223"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1920", "上思县", "223"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1921", "东兴市", "223"));
        // Third value "224" covers keys "1922" to "1925", four entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1922", "钦南区", "224"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1923", "钦北区", "224"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1924", "灵山县", "224"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1925", "浦北县", "224"));
        // Third value "225" covers keys "1926" to "1930", five entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1926", "港北区", "225"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1927", "港南区", "225"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1928", "覃塘区", "225"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1929", "平南县", "225"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1930", "桂平市", "225"));
        // Third value "226" covers keys "1931" to "1936", six entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1931", "玉州区", "226"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1932", "容县", "226"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1933", "陆川县", "226"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1934", "博白县", "226"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1935", "兴业县", "226"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1936", "北流市", "226"));
        // Third value "227" covers keys "1937" to "1948", 12 entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1937", "右江区", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1938", "田阳县", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1939", "田东县", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1940", "平果县", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1941", "德保县", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1942", "靖西县", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1943", "那坡县", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1944", "凌云县", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1945", "乐业县", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1946", "田林县", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1947", "西林县", "227"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1948", "隆林各族自治县", "227"));
        // Third value "228" covers keys "1949" to "1952", four entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1949", "八步区", "228"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1950", "昭平县", "228"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1951", "钟山县", "228"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1952", "富川瑶族自治县", "228"));
        // Third value "229" covers keys "1953" to "1963", 11 entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1953", "金城江区", "229"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1954", "南丹县", "229"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1955", "天峨县", "229"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1956", "凤山县", "229"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1957", "东兰县", "229"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1958", "罗城仫佬族自治县", "229"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1959", "环江毛南族自治县", "229"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1960", "巴马瑶族自治县", "229"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1961", "都安瑶族自治县", "229"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1962", "大化瑶族自治县", "229"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1963", "宜州市", "229"));
        // Third value "230" covers keys "1964" to "1969", six entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1964", "兴宾区", "230"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1965", "忻城县", "230"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1966", "象州县", "230"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1967", "武宣县", "230"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1968", "金秀瑶族自治县", "230"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1969", "合山市", "230"));
        // Third value "231" covers keys "1970" to "1976", seven entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1970", "江洲区", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1971", "扶绥县", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1972", "宁明县", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1973", "龙州县", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1974", "大新县", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1975", "天等县", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1976", "凭祥市", "231"));
        // Third value "232" covers keys "1977" to "1980", four entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1977", "秀英区", "232"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1978", "龙华区", "232"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1979", "琼山区", "232"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1980", "美兰区", "232"));
        // Third value "233" covers keys "1981" to "1999", 19 entries.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1981", "五指山市", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1982", "琼海市", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1983", "儋州市", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1984", "文昌市", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1985", "万宁市", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1986", "东方市", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1987", "定安县", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1988", "屯昌县", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1989", "澄迈县", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1990", "临高县", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1991", "白沙黎族自治县", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1992", "昌江黎族自治县", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1993", "乐东黎族自治县", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1994", "陵水黎族自治县", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1995", "保亭黎族苗族自治县", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1996", "琼中黎族苗族自治县", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1997", "西沙群岛", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1998", "南沙群岛", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1999", "中沙群岛的岛礁及其海域", "233"));
        // Third value "234" starts with "2000", the last entry this method adds, at index 1998;
        // the rest of the group follows in initAreaXianList4.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2000", "万州区", "234"));
    }


	/**
	 * Appends keys "2001" to "2500". With index equal to key minus two, "2001" lands at index 1999
	 * and "2500" at 2498. The first 39 entries finish group "234", giving it 40 entries, the
	 * largest group in the table; a filter of "234" returns all 40.
	 */
	private static final void initAreaXianList4() {
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2001", "涪陵区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2002", "渝中区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2003", "大渡口区", "234"));
		// 江北区 at "2004" repeats the text of "859" under "88".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2004", "江北区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2005", "沙坪坝区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2006", "九龙坡区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2007", "南岸区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2008", "北碚区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2009", "万盛区", "234"));
		// 双桥区 at "2010" repeats the text of "161" under "10".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2010", "双桥区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2011", "渝北区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2012", "巴南区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2013", "黔江区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2014", "长寿区", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2015", "綦江县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2016", "潼南县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2017", "铜梁县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2018", "大足县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2019", "荣昌县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2020", "璧山县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2021", "梁平县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2022", "城口县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2023", "丰都县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2024", "垫江县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2025", "武隆县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2026", "忠县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2027", "开县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2028", "云阳县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2029", "奉节县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2030", "巫山县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2031", "巫溪县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2032", "石柱土家族自治县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2033", "秀山土家族苗族自治县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2034", "酉阳土家族苗族自治县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2035", "彭水苗族土家族自治县", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2036", "江津市", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2037", "合川市", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2038", "永川市", "234"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2039", "南川市", "234"));
		// Third value "235" covers keys "2040" to "2058", 19 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2040", "锦江区", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2041", "青羊区", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2042", "金牛区", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2043", "武侯区", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2044", "成华区", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2045", "龙泉驿区", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2046", "青白江区", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2047", "新都区", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2048", "温江区", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2049", "金堂县", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2050", "双流县", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2051", "郫县", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2052", "大邑县", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2053", "蒲江县", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2054", "新津县", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2055", "都江堰市", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2056", "彭州市", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2057", "邛崃市", "235"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2058", "崇州市", "235"));
		// Third value "236" covers keys "2059" to "2064", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2059", "自流井区", "236"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2060", "贡井区", "236"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2061", "大安区", "236"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2062", "沿滩区", "236"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2063", "荣县", "236"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2064", "富顺县", "236"));
		// Third value "237" covers keys "2065" to "2069", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2065", "东区", "237"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2066", "西区", "237"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2067", "仁和区", "237"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2068", "米易县", "237"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2069", "盐边县", "237"));
		// Third value "238" covers keys "2070" to "2076", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2070", "江阳区", "238"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2071", "纳溪区", "238"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2072", "龙马潭区", "238"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2073", "泸县", "238"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2074", "合江县", "238"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2075", "叙永县", "238"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2076", "古蔺县", "238"));
		// Third value "239" covers keys "2077" to "2082", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2077", "旌阳区", "239"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2078", "中江县", "239"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2079", "罗江县", "239"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2080", "广汉市", "239"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2081", "什邡市", "239"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2082", "绵竹市", "239"));
		// Third value "240" covers keys "2083" to "2091", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2083", "涪城区", "240"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2084", "游仙区", "240"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2085", "三台县", "240"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2086", "盐亭县", "240"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2087", "安县", "240"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2088", "梓潼县", "240"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2089", "北川羌族自治县", "240"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2090", "平武县", "240"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2091", "江油市", "240"));
		// Third value "241" covers keys "2092" to "2098", seven entries, starting with the fourth
		// 市中区.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2092", "市中区", "241"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2093", "元坝区", "241"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2094", "朝天区", "241"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2095", "旺苍县", "241"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2096", "青川县", "241"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2097", "剑阁县", "241"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2098", "苍溪县", "241"));
		// Third value "242" covers keys "2099" to "2103", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2099", "船山区", "242"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2100", "安居区", "242"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2101", "蓬溪县", "242"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2102", "射洪县", "242"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2103", "大英县", "242"));
		// Third value "243" covers keys "2104" to "2108", five entries, starting with the fifth
		// 市中区. 东兴区 ("2105") differs from 东兴市 ("1921").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2104", "市中区", "243"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2105", "东兴区", "243"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2106", "威远县", "243"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2107", "资中县", "243"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2108", "隆昌县", "243"));
		// Third value "244" covers keys "2109" to "2119", 11 entries, starting with the sixth and
		// last 市中区. A text-only lookup of that name would face six candidates under six different
		// third values.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2109", "市中区", "244"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2110", "沙湾区", "244"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2111", "五通桥区", "244"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2112", "金口河区", "244"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2113", "犍为县", "244"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2114", "井研县", "244"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2115", "夹江县", "244"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2116", "沐川县", "244"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2117", "峨边彝族自治县", "244"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2118", "马边彝族自治县", "244"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2119", "峨眉山市", "244"));
		// Third value "245" covers keys "2120" to "2128", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2120", "顺庆区", "245"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2121", "高坪区", "245"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2122", "嘉陵区", "245"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2123", "南部县", "245"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2124", "营山县", "245"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2125", "蓬安县", "245"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2126", "仪陇县", "245"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2127", "西充县", "245"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2128", "阆中市", "245"));
		// Third value "246" covers keys "2129" to "2134", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2129", "东坡区", "246"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2130", "仁寿县", "246"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2131", "彭山县", "246"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2132", "洪雅县", "246"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2133", "丹棱县", "246"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2134", "青神县", "246"));
		// Third value "247" covers keys "2135" to "2144", ten entries. 长宁县 ("2139") differs from
		// 长宁区 ("722").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2135", "翠屏区", "247"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2136", "宜宾县", "247"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2137", "南溪县", "247"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2138", "江安县", "247"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2139", "长宁县", "247"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2140", "高县", "247"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2141", "珙县", "247"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2142", "筠连县", "247"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2143", "兴文县", "247"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2144", "屏山县", "247"));
		// Third value "248" covers keys "2145" to "2149", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2145", "广安区", "248"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2146", "岳池县", "248"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2147", "武胜县", "248"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2148", "邻水县", "248"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2149", "华蓥市", "248"));
		// Third value "249" covers keys "2150" to "2156", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2150", "通川区", "249"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2151", "达县", "249"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2152", "宣汉县", "249"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2153", "开江县", "249"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2154", "大竹县", "249"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2155", "渠县", "249"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2156", "万源市", "249"));
		// Third value "250" covers keys "2157" to "2164", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2157", "雨城区", "250"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2158", "名山县", "250"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2159", "荥经县", "250"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2160", "汉源县", "250"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2161", "石棉县", "250"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2162", "天全县", "250"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2163", "芦山县", "250"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2164", "宝兴县", "250"));
		// Third value "251" covers keys "2165" to "2168", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2165", "巴州区", "251"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2166", "通江县", "251"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2167", "南江县", "251"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2168", "平昌县", "251"));
		// Third value "252" covers keys "2169" to "2172", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2169", "雁江区", "252"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2170", "安岳县", "252"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2171", "乐至县", "252"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2172", "简阳市", "252"));
		// Third value "253" covers keys "2173" to "2185", 13 entries. 金川县 ("2178") differs from
		// 金川区 ("2626").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2173", "汶川县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2174", "理县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2175", "茂县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2176", "松潘县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2177", "九寨沟县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2178", "金川县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2179", "小金县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2180", "黑水县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2181", "马尔康县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2182", "壤塘县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2183", "阿坝县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2184", "若尔盖县", "253"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2185", "红原县", "253"));
		// Third value "254" covers keys "2186" to "2203", 18 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2186", "康定县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2187", "泸定县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2188", "丹巴县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2189", "九龙县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2190", "雅江县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2191", "道孚县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2192", "炉霍县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2193", "甘孜县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2194", "新龙县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2195", "德格县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2196", "白玉县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2197", "石渠县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2198", "色达县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2199", "理塘县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2200", "巴塘县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2201", "乡城县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2202", "稻城县", "254"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2203", "得荣县", "254"));
		// Third value "255" covers keys "2204" to "2220", 17 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2204", "西昌市", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2205", "木里藏族自治县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2206", "盐源县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2207", "德昌县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2208", "会理县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2209", "会东县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2210", "宁南县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2211", "普格县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2212", "布拖县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2213", "金阳县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2214", "昭觉县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2215", "喜德县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2216", "冕宁县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2217", "越西县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2218", "甘洛县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2219", "美姑县", "255"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2220", "雷波县", "255"));
		// Third value "256" covers keys "2221" to "2230", ten entries. 白云区 at "2225" repeats
		// "1753".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2221", "南明区", "256"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2222", "云岩区", "256"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2223", "花溪区", "256"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2224", "乌当区", "256"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2225", "白云区", "256"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2226", "小河区", "256"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2227", "开阳县", "256"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2228", "息烽县", "256"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2229", "修文县", "256"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2230", "清镇市", "256"));
		// Third value "257" covers keys "2231" to "2234", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2231", "钟山区", "257"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2232", "六枝特区", "257"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2233", "水城县", "257"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2234", "盘县", "257"));
		// Third value "258" covers keys "2235" to "2248", 14 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2235", "红花岗区", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2236", "汇川区", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2237", "遵义县", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2238", "桐梓县", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2239", "绥阳县", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2240", "正安县", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2241", "道真仡佬族苗族自治县", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2242", "务川仡佬族苗族自治县", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2243", "凤冈县", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2244", "湄潭县", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2245", "余庆县", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2246", "习水县", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2247", "赤水市", "258"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2248", "仁怀市", "258"));
		// Third value "259" covers keys "2249" to "2254", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2249", "西秀区", "259"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2250", "平坝县", "259"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2251", "普定县", "259"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2252", "镇宁布依族苗族自治县", "259"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2253", "关岭布依族苗族自治县", "259"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2254", "紫云苗族布依族自治县", "259"));
		// Third value "260" covers keys "2255" to "2264", ten entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2255", "铜仁市", "260"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2256", "江口县", "260"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2257", "玉屏侗族自治县", "260"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2258", "石阡县", "260"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2259", "思南县", "260"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2260", "印江土家族苗族自治县", "260"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2261", "德江县", "260"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2262", "沿河土家族自治县", "260"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2263", "松桃苗族自治县", "260"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2264", "万山特区", "260"));
		// Third value "261" covers keys "2265" to "2272", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2265", "兴义市", "261"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2266", "兴仁县", "261"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2267", "普安县", "261"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2268", "晴隆县", "261"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2269", "贞丰县", "261"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2270", "望谟县", "261"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2271", "册亨县", "261"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2272", "安龙县", "261"));
		// Third value "262" covers keys "2273" to "2280", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2273", "毕节市", "262"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2274", "大方县", "262"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2275", "黔西县", "262"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2276", "金沙县", "262"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2277", "织金县", "262"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2278", "纳雍县", "262"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2279", "威宁彝族回族苗族自治县", "262"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2280", "赫章县", "262"));
		// Third value "263" covers keys "2281" to "2296", 16 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2281", "凯里市", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2282", "黄平县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2283", "施秉县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2284", "三穗县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2285", "镇远县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2286", "岑巩县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2287", "天柱县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2288", "锦屏县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2289", "剑河县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2290", "台江县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2291", "黎平县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2292", "榕江县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2293", "从江县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2294", "雷山县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2295", "麻江县", "263"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2296", "丹寨县", "263"));
		// Third value "264" covers keys "2297" to "2308", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2297", "都匀市", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2298", "福泉市", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2299", "荔波县", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2300", "贵定县", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2301", "瓮安县", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2302", "独山县", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2303", "平塘县", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2304", "罗甸县", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2305", "长顺县", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2306", "龙里县", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2307", "惠水县", "264"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2308", "三都水族自治县", "264"));
		// Third value "265" covers keys "2309" to "2322", 14 entries. 安宁市 ("2322") differs from
		// 安宁区 ("2621").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2309", "五华区", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2310", "盘龙区", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2311", "官渡区", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2312", "西山区", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2313", "东川区", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2314", "呈贡县", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2315", "晋宁县", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2316", "富民县", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2317", "宜良县", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2318", "石林彝族自治县", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2319", "嵩明县", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2320", "禄劝彝族苗族自治县", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2321", "寻甸回族彝族自治县", "265"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2322", "安宁市", "265"));
		// Third value "266" covers keys "2323" to "2331", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2323", "麒麟区", "266"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2324", "马龙县", "266"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2325", "陆良县", "266"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2326", "师宗县", "266"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2327", "罗平县", "266"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2328", "富源县", "266"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2329", "会泽县", "266"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2330", "沾益县", "266"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2331", "宣威市", "266"));
		// Third value "267" covers keys "2332" to "2340", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2332", "红塔区", "267"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2333", "江川县", "267"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2334", "澄江县", "267"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2335", "通海县", "267"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2336", "华宁县", "267"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2337", "易门县", "267"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2338", "峨山彝族自治县", "267"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2339", "新平彝族傣族自治县", "267"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2340", "元江哈尼族彝族傣族自治县", "267"));
		// Third value "268" covers keys "2341" to "2345", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2341", "隆阳区", "268"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2342", "施甸县", "268"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2343", "腾冲县", "268"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2344", "龙陵县", "268"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2345", "昌宁县", "268"));
		// Third value "269" covers keys "2346" to "2356", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2346", "昭阳区", "269"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2347", "鲁甸县", "269"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2348", "巧家县", "269"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2349", "盐津县", "269"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2350", "大关县", "269"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2351", "永善县", "269"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2352", "绥江县", "269"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2353", "镇雄县", "269"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2354", "彝良县", "269"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2355", "威信县", "269"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2356", "水富县", "269"));
		// Third value "270" covers keys "2357" to "2361", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2357", "古城区", "270"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2358", "玉龙纳西族自治县", "270"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2359", "永胜县", "270"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2360", "华坪县", "270"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2361", "宁蒗彝族自治县", "270"));
		// Third value "271" covers keys "2362" to "2371", ten entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2362", "翠云区", "271"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2363", "普洱哈尼族彝族自治县", "271"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2364", "墨江哈尼族自治县", "271"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2365", "景东彝族自治县", "271"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2366", "景谷傣族彝族自治县", "271"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2367", "镇沅彝族哈尼族拉祜族自治县", "271"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2368", "江城哈尼族彝族自治县", "271"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2369", "孟连傣族拉祜族佤族自治县", "271"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2370", "澜沧拉祜族自治县", "271"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2371", "西盟佤族自治县", "271"));
		// Third value "272" covers keys "2372" to "2379", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2372", "临翔区", "272"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2373", "凤庆县", "272"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2374", "云县", "272"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2375", "永德县", "272"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2376", "镇康县", "272"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2377", "双江拉祜族佤族布朗族傣族自治县", "272"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2378", "耿马傣族佤族自治县", "272"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2379", "沧源佤族自治县", "272"));
		// Third value "273" covers keys "2380" to "2389", ten entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2380", "楚雄市", "273"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2381", "双柏县", "273"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2382", "牟定县", "273"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2383", "南华县", "273"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2384", "姚安县", "273"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2385", "大姚县", "273"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2386", "永仁县", "273"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2387", "元谋县", "273"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2388", "武定县", "273"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2389", "禄丰县", "273"));
		// Third value "274" covers keys "2390" to "2402", 13 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2390", "个旧市", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2391", "开远市", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2392", "蒙自县", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2393", "屏边苗族自治县", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2394", "建水县", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2395", "石屏县", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2396", "弥勒县", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2397", "泸西县", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2398", "元阳县", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2399", "红河县", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2400", "金平苗族瑶族傣族自治县", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2401", "绿春县", "274"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2402", "河口瑶族自治县", "274"));
		// Third value "275" covers keys "2403" to "2410", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2403", "文山县", "275"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2404", "砚山县", "275"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2405", "西畴县", "275"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2406", "麻栗坡县", "275"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2407", "马关县", "275"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2408", "丘北县", "275"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2409", "广南县", "275"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2410", "富宁县", "275"));
		// Third value "276" covers keys "2411" to "2413", three entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2411", "景洪市", "276"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2412", "勐海县", "276"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2413", "勐腊县", "276"));
		// Third value "277" covers keys "2414" to "2425", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2414", "大理市", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2415", "漾濞彝族自治县", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2416", "祥云县", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2417", "宾川县", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2418", "弥渡县", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2419", "南涧彝族自治县", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2420", "巍山彝族回族自治县", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2421", "永平县", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2422", "云龙县", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2423", "洱源县", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2424", "剑川县", "277"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2425", "鹤庆县", "277"));
		// Third value "278" covers keys "2426" to "2430", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2426", "瑞丽市", "278"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2427", "潞西市", "278"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2428", "梁河县", "278"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2429", "盈江县", "278"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2430", "陇川县", "278"));
		// Third value "279" covers keys "2431" to "2434", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2431", "泸水县", "279"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2432", "福贡县", "279"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2433", "贡山独龙族怒族自治县", "279"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2434", "兰坪白族普米族自治县", "279"));
		// Third value "280" covers keys "2435" to "2437", three entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2435", "香格里拉县", "280"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2436", "德钦县", "280"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2437", "维西傈僳族自治县", "280"));
		// Third value "281" covers keys "2438" to "2445", eight entries. 城关区 ("2438") recurs as
		// "2618" under "298".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2438", "城关区", "281"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2439", "林周县", "281"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2440", "当雄县", "281"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2441", "尼木县", "281"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2442", "曲水县", "281"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2443", "堆龙德庆县", "281"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2444", "达孜县", "281"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2445", "墨竹工卡县", "281"));
		// Third value "282" covers keys "2446" to "2456", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2446", "昌都县", "282"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2447", "江达县", "282"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2448", "贡觉县", "282"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2449", "类乌齐县", "282"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2450", "丁青县", "282"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2451", "察雅县", "282"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2452", "八宿县", "282"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2453", "左贡县", "282"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2454", "芒康县", "282"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2455", "洛隆县", "282"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2456", "边坝县", "282"));
		// Third value "283" covers keys "2457" to "2468", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2457", "乃东县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2458", "扎囊县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2459", "贡嘎县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2460", "桑日县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2461", "琼结县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2462", "曲松县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2463", "措美县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2464", "洛扎县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2465", "加查县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2466", "隆子县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2467", "错那县", "283"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2468", "浪卡子县", "283"));
		// Third value "284" covers keys "2469" to "2486", 18 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2469", "日喀则市", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2470", "南木林县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2471", "江孜县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2472", "定日县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2473", "萨迦县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2474", "拉孜县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2475", "昂仁县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2476", "谢通门县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2477", "白朗县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2478", "仁布县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2479", "康马县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2480", "定结县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2481", "仲巴县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2482", "亚东县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2483", "吉隆县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2484", "聂拉木县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2485", "萨嘎县", "284"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2486", "岗巴县", "284"));
		// Third value "285" covers keys "2487" to "2496", ten entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2487", "那曲县", "285"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2488", "嘉黎县", "285"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2489", "比如县", "285"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2490", "聂荣县", "285"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2491", "安多县", "285"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2492", "申扎县", "285"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2493", "索县", "285"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2494", "班戈县", "285"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2495", "巴青县", "285"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2496", "尼玛县", "285"));
		// Third value "286" gets four entries here, ending at "2500" (index 2498); three more open
		// initAreaXianList5, for seven in all.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2497", "普兰县", "286"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2498", "札达县", "286"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2499", "噶尔县", "286"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2500", "日土县", "286"));
	}



	// Adds the county-level entries with codes 2501 to 2862 (key, name, parent key).
	private static final void initAreaXianList5() {
		// "2501" lands at index 2499. These three entries finish group "286".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2501", "革吉县", "286"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2502", "改则县", "286"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2503", "措勤县", "286"));

		// Third value "287" covers keys "2504" to "2510", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2504", "林芝县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2505", "工布江达县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2506", "米林县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2507", "墨脱县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2508", "波密县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2509", "察隅县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2510", "朗县", "287"));

		// Third value "288" covers keys "2511" to "2523", 13 entries. 新城区 ("2511") repeats "328",
		// and 长安区 ("2519") repeats "37".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2511", "新城区", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2512", "碑林区", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2513", "莲湖区", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2514", "灞桥区", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2515", "未央区", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2516", "雁塔区", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2517", "阎良区", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2518", "临潼区", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2519", "长安区", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2520", "蓝田县", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2521", "周至县", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2522", "户县", "288"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2523", "高陵县", "288"));

		// Third value "289" covers keys "2524" to "2527", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2524", "王益区", "289"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2525", "印台区", "289"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2526", "耀州区", "289"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2527", "宜君县", "289"));

		// Third value "290" covers keys "2528" to "2539", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2528", "渭滨区", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2529", "金台区", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2530", "陈仓区", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2531", "凤翔县", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2532", "岐山县", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2533", "扶风县", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2534", "眉县", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2535", "陇县", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2536", "千阳县", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2537", "麟游县", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2538", "凤县", "290"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2539", "太白县", "290"));

		// Third value "291" covers keys "2540" to "2553", 14 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2540", "秦都区", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2541", "杨凌区", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2542", "渭城区", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2543", "三原县", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2544", "泾阳县", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2545", "乾县", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2546", "礼泉县", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2547", "永寿县", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2548", "彬县", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2549", "长武县", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2550", "旬邑县", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2551", "淳化县", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2552", "武功县", "291"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2553", "兴平市", "291"));

		// Third value "292" covers keys "2554" to "2564", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2554", "临渭区", "292"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2555", "华县", "292"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2556", "潼关县", "292"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2557", "大荔县", "292"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2558", "合阳县", "292"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2559", "澄城县", "292"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2560", "蒲城县", "292"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2561", "白水县", "292"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2562", "富平县", "292"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2563", "韩城市", "292"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2564", "华阴市", "292"));

		// Third value "293" covers keys "2565" to "2577", 13 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2565", "宝塔区", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2566", "延长县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2567", "延川县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2568", "子长县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2569", "安塞县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2570", "志丹县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2571", "吴旗县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2572", "甘泉县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2573", "富县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2574", "洛川县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2575", "宜川县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2576", "黄龙县", "293"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2577", "黄陵县", "293"));

		// Third value "294" covers keys "2578" to "2588", 11 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2578", "汉台区", "294"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2579", "南郑县", "294"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2580", "城固县", "294"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2581", "洋县", "294"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2582", "西乡县", "294"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2583", "勉县", "294"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2584", "宁强县", "294"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2585", "略阳县", "294"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2586", "镇巴县", "294"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2587", "留坝县", "294"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2588", "佛坪县", "294"));

		// Third value "295" covers keys "2589" to "2600", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2589", "榆阳区", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2590", "神木县", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2591", "府谷县", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2592", "横山县", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2593", "靖边县", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2594", "定边县", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2595", "绥德县", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2596", "米脂县", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2597", "佳县", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2598", "吴堡县", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2599", "清涧县", "295"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2600", "子洲县", "295"));

		// Third value "296" covers keys "2601" to "2610", ten entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2601", "汉滨区", "296"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2602", "汉阴县", "296"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2603", "石泉县", "296"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2604", "宁陕县", "296"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2605", "紫阳县", "296"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2606", "岚皋县", "296"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2607", "平利县", "296"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2608", "镇坪县", "296"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2609", "旬阳县", "296"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2610", "白河县", "296"));

		// Third value "297" covers keys "2611" to "2617", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2611", "商州区", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2612", "洛南县", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2613", "丹凤县", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2614", "商南县", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2615", "山阳县", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2616", "镇安县", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2617", "柞水县", "297"));

		// Third value "298" covers keys "2618" to "2625", eight entries. 城关区 at "2618" repeats
		// "2438". No entry carries "299", so a filter of "299" returns an empty list.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2618", "城关区", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2619", "七里河区", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2620", "西固区", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2621", "安宁区", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2622", "红古区", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2623", "永登县", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2624", "皋兰县", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2625", "榆中县", "298"));

		// Third value "300" covers only "2626" and "2627"; the keys run on from "2625" without a
		// gap even though the third value skips "299". 金川区 differs from 金川县 ("2178").
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2626", "金川区", "300"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2627", "永昌县", "300"));

		// Third value "301" covers keys "2628" to "2632", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2628", "白银区", "301"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2629", "平川区", "301"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2630", "靖远县", "301"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2631", "会宁县", "301"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2632", "景泰县", "301"));

		// Third value "302" covers keys "2633" to "2639", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2633", "秦城区", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2634", "北道区", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2635", "清水县", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2636", "秦安县", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2637", "甘谷县", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2638", "武山县", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2639", "张家川回族自治县", "302"));

		// Third value "303" covers keys "2640" to "2643", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2640", "凉州区", "303"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2641", "民勤县", "303"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2642", "古浪县", "303"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2643", "天祝藏族自治县", "303"));

		// Third value "304" covers keys "2644" to "2649", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2644", "甘州区", "304"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2645", "肃南裕固族自治县", "304"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2646", "民乐县", "304"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2647", "临泽县", "304"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2648", "高台县", "304"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2649", "山丹县", "304"));

		// Third value "305" covers keys "2650" to "2656", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2650", "崆峒区", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2651", "泾川县", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2652", "灵台县", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2653", "崇信县", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2654", "华亭县", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2655", "庄浪县", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2656", "静宁县", "305"));

		// Third value "306" covers keys "2657" to "2663", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2657", "肃州区", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2658", "金塔县", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2659", "安西县", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2660", "肃北蒙古族自治县", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2661", "阿克塞哈萨克族自治县", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2662", "玉门市", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2663", "敦煌市", "306"));

		// Third value "307" covers keys "2664" to "2671", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2664", "西峰区", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2665", "庆城县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2666", "环县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2667", "华池县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2668", "合水县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2669", "正宁县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2670", "宁县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2671", "镇原县", "307"));

		// Third value "308" covers keys "2672" to "2678", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2672", "安定区", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2673", "通渭县", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2674", "陇西县", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2675", "渭源县", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2676", "临洮县", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2677", "漳县", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2678", "岷县", "308"));

		// Third value "309" covers keys "2679" to "2687", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2679", "武都区", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2680", "成县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2681", "文县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2682", "宕昌县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2683", "康县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2684", "西和县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2685", "礼县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2686", "徽县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2687", "两当县", "309"));

		// Third value "310" covers keys "2688" to "2695", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2688", "临夏市", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2689", "临夏县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2690", "康乐县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2691", "永靖县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2692", "广河县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2693", "和政县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2694", "东乡族自治县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2695", "积石山保安族东乡族撒拉族自治县", "310"));

		// Third value "311" covers keys "2696" to "2703", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2696", "合作市", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2697", "临潭县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2698", "卓尼县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2699", "舟曲县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2700", "迭部县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2701", "玛曲县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2702", "碌曲县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2703", "夏河县", "311"));

		// Third value "312" covers keys "2704" to "2710", seven entries. 城中区 at "2705" repeats
		// "1880".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2704", "城东区", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2705", "城中区", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2706", "城西区", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2707", "城北区", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2708", "大通回族土族自治县", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2709", "湟中县", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2710", "湟源县", "312"));

		// Third value "313" covers keys "2711" to "2716", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2711", "平安县", "313"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2712", "民和回族土族自治县", "313"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2713", "乐都县", "313"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2714", "互助土族自治县", "313"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2715", "化隆回族自治县", "313"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2716", "循化撒拉族自治县", "313"));

		// Third value "314" covers keys "2717" to "2720", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2717", "门源回族自治县", "314"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2718", "祁连县", "314"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2719", "海晏县", "314"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2720", "刚察县", "314"));

		// Third value "315" covers keys "2721" to "2724", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2721", "同仁县", "315"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2722", "尖扎县", "315"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2723", "泽库县", "315"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2724", "河南蒙古族自治县", "315"));

		// Third value "316" covers keys "2725" to "2729", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2725", "共和县", "316"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2726", "同德县", "316"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2727", "贵德县", "316"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2728", "兴海县", "316"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2729", "贵南县", "316"));

		// Third value "317" covers keys "2730" to "2735", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2730", "玛沁县", "317"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2731", "班玛县", "317"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2732", "甘德县", "317"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2733", "达日县", "317"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2734", "久治县", "317"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2735", "玛多县", "317"));

		// Third value "318" covers keys "2736" to "2741", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2736", "玉树县", "318"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2737", "杂多县", "318"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2738", "称多县", "318"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2739", "治多县", "318"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2740", "囊谦县", "318"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2741", "曲麻莱县", "318"));

		// Third value "319" covers keys "2742" to "2746", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2742", "格尔木市", "319"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2743", "德令哈市", "319"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2744", "乌兰县", "319"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2745", "都兰县", "319"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2746", "天峻县", "319"));

		// Third value "320" covers keys "2747" to "2752", six entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2747", "兴庆区", "320"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2748", "西夏区", "320"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2749", "金凤区", "320"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2750", "永宁县", "320"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2751", "贺兰县", "320"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2752", "灵武市", "320"));

		// Third value "321" covers keys "2753" to "2755", three entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2753", "大武口区", "321"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2754", "惠农区", "321"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2755", "平罗县", "321"));

		// Third value "322" covers keys "2756" to "2759", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2756", "利通区", "322"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2757", "盐池县", "322"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2758", "同心县", "322"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2759", "青铜峡市", "322"));

		// Third value "323" covers keys "2760" to "2764", five entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2760", "原州区", "323"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2761", "西吉县", "323"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2762", "隆德县", "323"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2763", "泾源县", "323"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2764", "彭阳县", "323"));

		// Third value "324" covers keys "2765" to "2767", three entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2765", "沙坡头区", "324"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2766", "中宁县", "324"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2767", "海原县", "324"));

		// Third value "325" covers keys "2768" to "2775", eight entries. 新市区 ("2770") repeats
		// "119", and 东山区 ("2774") is the third with that text, after "637" and "1747".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2768", "天山区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2769", "沙依巴克区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2770", "新市区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2771", "水磨沟区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2772", "头屯河区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2773", "达坂城区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2774", "东山区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2775", "乌鲁木齐县", "325"));

		// Third value "326" covers keys "2776" to "2779", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2776", "独山子区", "326"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2777", "克拉玛依区", "326"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2778", "白碱滩区", "326"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2779", "乌尔禾区", "326"));

		// Third value "327" covers keys "2780" to "2782", three entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2780", "吐鲁番市", "327"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2781", "鄯善县", "327"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2782", "托克逊县", "327"));

		// Third value "328" covers keys "2783" to "2785", three entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2783", "哈密市", "328"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2784", "巴里坤哈萨克自治县", "328"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2785", "伊吾县", "328"));

		// Third value "329" covers keys "2786" to "2793", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2786", "昌吉市", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2787", "阜康市", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2788", "米泉市", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2789", "呼图壁县", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2790", "玛纳斯县", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2791", "奇台县", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2792", "吉木萨尔县", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2793", "木垒哈萨克自治县", "329"));

		// Third value "330" covers keys "2794" to "2796", three entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2794", "博乐市", "330"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2795", "精河县", "330"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2796", "温泉县", "330"));

		// Third value "331" covers keys "2797" to "2805", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2797", "库尔勒市", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2798", "轮台县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2799", "尉犁县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2800", "若羌县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2801", "且末县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2802", "焉耆回族自治县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2803", "和静县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2804", "和硕县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2805", "博湖县", "331"));

		// Third value "332" covers keys "2806" to "2814", nine entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2806", "阿克苏市", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2807", "温宿县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2808", "库车县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2809", "沙雅县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2810", "新和县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2811", "拜城县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2812", "乌什县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2813", "阿瓦提县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2814", "柯坪县", "332"));

		// Third value "333" covers keys "2815" to "2818", four entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2815", "阿图什市", "333"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2816", "阿克陶县", "333"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2817", "阿合奇县", "333"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2818", "乌恰县", "333"));

		// Third value "334" covers keys "2819" to "2830", 12 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2819", "喀什市", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2820", "疏附县", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2821", "疏勒县", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2822", "英吉沙县", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2823", "泽普县", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2824", "莎车县", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2825", "叶城县", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2826", "麦盖提县", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2827", "岳普湖县", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2828", "伽师县", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2829", "巴楚县", "334"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2830", "塔什库尔干塔吉克自治县", "334"));

		// Third value "335" covers keys "2831" to "2838", eight entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2831", "和田市", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2832", "和田县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2833", "墨玉县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2834", "皮山县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2835", "洛浦县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2836", "策勒县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2837", "于田县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2838", "民丰县", "335"));

		// Third value "336" covers keys "2839" to "2848", ten entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2839", "伊宁市", "336"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2840", "奎屯市", "336"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2841", "伊宁县", "336"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2842", "察布查尔锡伯自治县", "336"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2843", "霍城县", "336"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2844", "巩留县", "336"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2845", "新源县", "336"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2846", "昭苏县", "336"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2847", "特克斯县", "336"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2848", "尼勒克县", "336"));

		// Third value "337" covers keys "2849" to "2855", seven entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2849", "塔城市", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2850", "乌苏市", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2851", "额敏县", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2852", "沙湾县", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2853", "托里县", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2854", "裕民县", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2855", "和布克赛尔蒙古自治县", "337"));

		// The last group, third value "338", covers keys "2856" to "2862", seven entries. "2862"
		// lands at index 2860, so the table holds 2861 entries, spread over 335 distinct third
		// values from "1" to "338" with "213", "214" and "299" missing. An unfiltered
		// getMusterData call returns all 2861.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2856", "阿勒泰市", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2857", "布尔津县", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2858", "富蕴县", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2859", "福海县", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2860", "哈巴河县", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2861", "青河县", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2862", "吉木乃县", "338"));
	}
}
