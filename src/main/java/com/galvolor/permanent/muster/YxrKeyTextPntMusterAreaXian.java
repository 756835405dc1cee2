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
	 * Shared by every instance and filled only during class initialisation. getMusterData only
	 * reads it, so its order (the order of the add calls) is the order callers receive.
	 */
	private static List XIAN_MUSTER_LIST  =  new ArrayList();

	// the list is filled in several parts before CITY_NAME is created
	static {
		// These calls run in this order, and each one appends to the end of the list. Reordering
		// them reorders the entries every caller sees, but it does not change which entries match
		// a given city.
		initAreaXianList0();
		initAreaXianList1();
		initAreaXianList2();
		initAreaXianList3();
		initAreaXianList4();
		initAreaXianList5();
	}

	/**
	 * Static initialisers run in textual order, so this key is created after the list is filled.
	 * Filling the list never reads CITY_NAME, so the order between them is harmless either way.
	 * Callers must use this same instance as the map key, because the lookup in getMusterData goes
	 * through the map's own key matching.
	 */
	public static final YxrPermanentString CITY_NAME = new YxrPermanentString("CITY_NAME");
	
	/**
	 * Only sets the inherited display name; the data itself lives in the static list and is not
	 * copied per instance.
	 */
	public YxrKeyTextPntMusterAreaXian(){
		musterName = "区县";
	}
	@Override
	public List getMusterData(Map paraMap){
		// A fresh list on each call, so callers may add to or remove from it without touching the
		// shared list. The entry objects themselves are the shared ones, not copies.
		List musterList = new ArrayList();
		YxrPermanentString city = (YxrPermanentString)paraMap.get(CITY_NAME);
		// Starting from the empty string lets a missing city fall through to the "match
		// everything" branch below instead of needing a separate null path.
		String cityString="";
		if(city!=null)
			cityString=city.toString();
		for(int index=0; index < XIAN_MUSTER_LIST.size(); index++){
			YxrPermanentKeyTextPnt ktpObj = (YxrPermanentKeyTextPnt)XIAN_MUSTER_LIST.get(index);
			// The comparison is exact and case-sensitive on the text forms, so "01" does not match
			// "1". The length test runs first, so an empty city never reaches equals.
			if(cityString.length()==0 || ktpObj.pnt.toString().equals(cityString))
				musterList.add(ktpObj);
		}
		return musterList;
	}
	//CheckStyle: off
	private static final void initAreaXianList0(){
		// Parent "1" owns the first eighteen entries, codes "1" to "18".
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
		// From here the parent changes to "2". The first argument keeps counting from the previous
		// block instead of restarting, so codes stay unique across the whole list.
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
		// Parent "3" includes both 区 and 市 level names. Membership is decided only by the third
		// argument, whatever the name suffix.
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("74","海港区","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("75","山海关区","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("76","北戴河区","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("77","青龙满族自治县","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("78","昌黎县","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("79","抚宁县","5"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("80","卢龙县","5"));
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
		// These names repeat ones already used under parent "3", so they are told apart only by
		// the parent "7" given in the third argument.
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
		// The third occurrence of 桥东区 and 桥西区, here under parent "9". A lookup by name alone would
		// find three candidates.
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
		// 城区 and 矿区 recur under several parents starting here. Any caller that maps a chosen name
		// back to an entry must also use the parent code or the first argument.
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("230","城区","16"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("231","矿区","16"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("232","郊区","16"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("233","平定县","16"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("234","盂县","16"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("248","城区","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("249","沁水县","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("250","阳城县","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("251","陵川县","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("252","泽州县","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("253","高平市","18"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("254","朔城区","19"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("255","平鲁区","19"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("256","山阴县","19"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("257","应县","19"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("258","右玉县","19"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("259","怀仁县","19"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("328","新城区","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("329","回民区","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("330","玉泉区","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("331","赛罕区","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("332","土默特左旗","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("333","托克托县","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("334","和林格尔县","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("335","清水河县","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("336","武川县","25"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("337","东河区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("338","昆都仑区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("339","青山区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("340","石拐区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("341","白云矿区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("342","九原区","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("343","土默特右旗","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("344","固阳县","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("345","达尔罕茂明安联合旗","26"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("346","海勃湾区","27"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("347","海南区","27"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("348","乌达区","27"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("361","科尔沁区","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("362","科尔沁左翼中旗","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("363","科尔沁左翼后旗","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("364","开鲁县","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("365","库伦旗","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("366","奈曼旗","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("367","扎鲁特旗","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("368","霍林郭勒市","29"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("369","东胜区","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("370","达拉特旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("371","准格尔旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("372","鄂托克前旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("373","鄂托克旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("374","杭锦旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("375","乌审旗","30"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("376","伊金霍洛旗","30"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("390","临河区","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("391","五原县","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("392","磴口县","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("393","乌拉特前旗","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("394","乌拉特中旗","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("395","乌拉特后旗","32"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("396","杭锦后旗","32"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("408","乌兰浩特市","34"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("409","阿尔山市","34"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("410","科尔沁右翼前旗","34"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("411","科尔沁右翼中旗","34"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("412","扎赉特旗","34"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("413","突泉县","34"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("426","阿拉善左旗","36"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("427","阿拉善右旗","36"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("428","额济纳旗","36"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("452","铁东区","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("453","铁西区","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("454","立山区","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("455","千山区","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("456","台安县","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("457","岫岩满族自治县","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("458","海城市","39"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("459","新抚区","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("460","东洲区","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("461","望花区","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("462","顺城区","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("463","抚顺县","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("464","新宾满族自治县","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("465","清原满族自治县","40"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("466","平山区","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("467","溪湖区","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("468","明山区","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("469","南芬区","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("470","本溪满族自治县","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("471","桓仁满族自治县","41"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("472","元宝区","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("473","振兴区","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("474","振安区","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("475","宽甸满族自治县","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("476","东港市","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("477","凤城市","42"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("478","古塔区","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("479","凌河区","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("480","太和区","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("481","黑山县","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("482","义县","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("483","凌海市","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("484","北宁市","43"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("485","站前区","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("486","西市区","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("487","鲅鱼圈区","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("488","老边区","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("489","盖州市","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("490","大石桥市","44"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("491","海州区","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("492","新邱区","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("493","太平区","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("494","清河门区","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("495","细河区","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("496","阜新蒙古族自治县","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("497","彰武县","45"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("498","白塔区","46"));
		// The last entry added in this part is code "499" under parent "46". The next call in the
		// static block continues appending after it, so the following entries should carry on from
		// this point in both code and parent.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("499","文圣区","46"));
	}
	//CheckStyle: on
}
