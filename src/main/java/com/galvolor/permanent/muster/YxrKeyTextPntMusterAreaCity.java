/*
 * Builds the selectable list of prefecture-level areas of China as key/text entries. The
 * constructor sets the inherited musterName to "城市". getMusterData then creates an empty ArrayList
 * and passes it to getCityInChina, which appends 338 YxrPermanentKeyTextPnt entries in one fixed
 * order, and returns that list. Each entry carries a string key from "1" to "338", a display name,
 * and a third string. The third string is shared by every entry of one contiguous block and rises
 * by one from "1" to "31", block by block. Nothing is cached or shared between calls, so every
 * call rebuilds the whole list.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 枚举数据--城市（地级行政区）
 */
public class YxrKeyTextPntMusterAreaCity extends AYxrKeyTextPntMusterArea {

	/**
	 * Takes no arguments and does nothing beyond naming the set, so every instance yields
	 * identical data.
	 */
	public YxrKeyTextPntMusterAreaCity() {
		// musterName is a field of AYxrKeyTextPntMusterArea and is the only state this class sets;
		// getMusterData does not read it, so the list content is independent of it.
		musterName = "城市";
	}
	
	/**
	 * 取枚举数据
	 */
	public List getMusterData(Map paraMap) {
		// A new ArrayList is created on every call and filled with newly constructed entries, so a
		// caller may sort or remove items without changing what the next call returns.
		List musterList = new ArrayList();
		// getCityInChina returns nothing and only appends to the list it is handed, so the list
		// must exist before this call. The fill step takes only the list, so the same 338 entries
		// come back whatever paraMap holds, null included.
		getCityInChina(musterList);
		// The returned order is the order of the add calls: ascending numeric key, which also
		// keeps entries grouped by their third value. Sorting the keys as strings would instead
		// put "10" before "2" and "100" before "11".
		return musterList;
	}
	
	/**
	 * 返回：(中国)城市
	 */
	private void getCityInChina(List musterList) {
		// Keys "1" to "338" are the third values of the county list (YxrKeyTextPntMusterAreaXian),
		// and each entry's parent is its province key from YxrKeyTextPntMusterAreaProvince. The
		// municipalities appear once as a city under their own province key; "省直辖县级行政区划"
		// collects the county-level units a province governs directly. Cities without counties
		// (东莞, 中山, 嘉峪关) still have their key; 三亚 has none in the county list and is not listed.
		musterList.add(new YxrPermanentKeyTextPnt("1", "北京市", "1"));

		// Keys "1" and "2" each form a block of one entry whose third value equals the key. The
		// same single-entry pattern recurs for 上海市 ("73", third "9") and 重庆市 ("234", third "22"),
		// so filtering on any of those third values returns exactly one item.
		musterList.add(new YxrPermanentKeyTextPnt("2", "天津市", "2"));

		// Third value "3" covers keys 3 to 13, eleven entries from 石家庄市 to 衡水市. Each block starts
		// at the key after the previous block's last one, so keys run gap-free from "1" to "338".
		// Order comes from the add calls, not from the key, so a new entry can take "339" and
		// still be placed inside its block, leaving every existing key as it is.
		musterList.add(new YxrPermanentKeyTextPnt("3", "石家庄市", "3"));
		// Because keys start at "1" with no gaps, an entry's list index is its key minus one; for
		// example, 唐山市 with key "4" sits at index 3. Any gap or reordered line breaks this
		// relation.
		musterList.add(new YxrPermanentKeyTextPnt("4", "唐山市", "3"));
		musterList.add(new YxrPermanentKeyTextPnt("5", "秦皇岛市", "3"));
		musterList.add(new YxrPermanentKeyTextPnt("6", "邯郸市", "3"));
		musterList.add(new YxrPermanentKeyTextPnt("7", "邢台市", "3"));
		musterList.add(new YxrPermanentKeyTextPnt("8", "保定市", "3"));
		musterList.add(new YxrPermanentKeyTextPnt("9", "张家口市", "3"));
		musterList.add(new YxrPermanentKeyTextPnt("10", "承德市", "3"));
		musterList.add(new YxrPermanentKeyTextPnt("11", "沧州市", "3"));
		musterList.add(new YxrPermanentKeyTextPnt("12", "廊坊市", "3"));
		musterList.add(new YxrPermanentKeyTextPnt("13", "衡水市", "3"));

		// Third value "4": keys 14 to 24, eleven entries. Third values are plain decimal strings
		// without padding, so "4", and not "04", is what these entries carry.
		musterList.add(new YxrPermanentKeyTextPnt("14", "太原市", "4"));
		musterList.add(new YxrPermanentKeyTextPnt("15", "大同市", "4"));
		musterList.add(new YxrPermanentKeyTextPnt("16", "阳泉市", "4"));
		musterList.add(new YxrPermanentKeyTextPnt("17", "长治市", "4"));
		musterList.add(new YxrPermanentKeyTextPnt("18", "晋城市", "4"));
		musterList.add(new YxrPermanentKeyTextPnt("19", "朔州市", "4"));
		musterList.add(new YxrPermanentKeyTextPnt("20", "晋中市", "4"));
		musterList.add(new YxrPermanentKeyTextPnt("21", "运城市", "4"));
		musterList.add(new YxrPermanentKeyTextPnt("22", "忻州市", "4"));
		musterList.add(new YxrPermanentKeyTextPnt("23", "临汾市", "4"));
		musterList.add(new YxrPermanentKeyTextPnt("24", "吕梁市", "4"));

		// Third value "5": keys 25 to 36, twelve entries. Names are not all of the form X市: the
		// last three here end in 盟, and later blocks hold 地区 and 自治州 names, so matching on text
		// needs the full string.
		musterList.add(new YxrPermanentKeyTextPnt("25", "呼和浩特市", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("26", "包头市", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("27", "乌海市", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("28", "赤峰市", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("29", "通辽市", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("30", "鄂尔多斯市", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("31", "呼伦贝尔市", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("32", "巴彦淖尔市", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("33", "乌兰察布市", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("34", "兴安盟", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("35", "锡林郭勒盟", "5"));
		musterList.add(new YxrPermanentKeyTextPnt("36", "阿拉善盟", "5"));

		// Third value "6": keys 37 to 50, fourteen entries, from 沈阳市 to 葫芦岛市.
		musterList.add(new YxrPermanentKeyTextPnt("37", "沈阳市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("38", "大连市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("39", "鞍山市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("40", "抚顺市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("41", "本溪市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("42", "丹东市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("43", "锦州市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("44", "营口市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("45", "阜新市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("46", "辽阳市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("47", "盘锦市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("48", "铁岭市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("49", "朝阳市", "6"));
		musterList.add(new YxrPermanentKeyTextPnt("50", "葫芦岛市", "6"));

		// Third value "7": keys 51 to 59, nine entries, ending with 延边朝鲜族自治州.
		musterList.add(new YxrPermanentKeyTextPnt("51", "长春市", "7"));
		musterList.add(new YxrPermanentKeyTextPnt("52", "吉林市", "7"));
		musterList.add(new YxrPermanentKeyTextPnt("53", "四平市", "7"));
		musterList.add(new YxrPermanentKeyTextPnt("54", "辽源市", "7"));
		musterList.add(new YxrPermanentKeyTextPnt("55", "通化市", "7"));
		musterList.add(new YxrPermanentKeyTextPnt("56", "白山市", "7"));
		musterList.add(new YxrPermanentKeyTextPnt("57", "松原市", "7"));
		musterList.add(new YxrPermanentKeyTextPnt("58", "白城市", "7"));
		musterList.add(new YxrPermanentKeyTextPnt("59", "延边朝鲜族自治州", "7"));

		// Third value "8": keys 60 to 72, thirteen entries, ending with 大兴安岭地区.
		musterList.add(new YxrPermanentKeyTextPnt("60", "哈尔滨市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("61", "齐齐哈尔市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("62", "鸡西市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("63", "鹤岗市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("64", "双鸭山市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("65", "大庆市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("66", "伊春市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("67", "佳木斯市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("68", "七台河市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("69", "牡丹江市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("70", "黑河市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("71", "绥化市", "8"));
		musterList.add(new YxrPermanentKeyTextPnt("72", "大兴安岭地区", "8"));

		// Third value "9": key 73 alone, a single-entry block like keys 1, 2 and 234.
		musterList.add(new YxrPermanentKeyTextPnt("73", "上海市", "9"));

		// Third value "10": keys 74 to 86, thirteen entries. From here on, third values have two
		// digits, so ordering them as strings would put "10" ahead of "9", unlike the list order.
		musterList.add(new YxrPermanentKeyTextPnt("74", "南京市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("75", "无锡市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("76", "徐州市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("77", "常州市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("78", "苏州市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("79", "南通市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("80", "连云港市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("81", "淮安市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("82", "盐城市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("83", "扬州市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("84", "镇江市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("85", "泰州市", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("86", "宿迁市", "10"));

		// Third value "11": keys 87 to 97, eleven entries.
		musterList.add(new YxrPermanentKeyTextPnt("87", "杭州市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("88", "宁波市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("89", "温州市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("90", "嘉兴市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("91", "湖州市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("92", "绍兴市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("93", "金华市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("94", "衢州市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("95", "舟山市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("96", "台州市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("97", "丽水市", "11"));

		// Third value "12": keys 98 to 114, seventeen entries, as many as the blocks with third
		// values "15" and "16".
		musterList.add(new YxrPermanentKeyTextPnt("98", "合肥市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("99", "芜湖市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("100", "蚌埠市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("101", "淮南市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("102", "马鞍山市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("103", "淮北市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("104", "铜陵市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("105", "安庆市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("106", "黄山市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("107", "滁州市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("108", "阜阳市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("109", "宿州市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("110", "巢湖市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("111", "六安市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("112", "亳州市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("113", "池州市", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("114", "宣城市", "12"));

		// Third value "13": keys 115 to 123, nine entries.
		musterList.add(new YxrPermanentKeyTextPnt("115", "福州市", "13"));
		musterList.add(new YxrPermanentKeyTextPnt("116", "厦门市", "13"));
		musterList.add(new YxrPermanentKeyTextPnt("117", "莆田市", "13"));
		musterList.add(new YxrPermanentKeyTextPnt("118", "三明市", "13"));
		musterList.add(new YxrPermanentKeyTextPnt("119", "泉州市", "13"));
		musterList.add(new YxrPermanentKeyTextPnt("120", "漳州市", "13"));
		musterList.add(new YxrPermanentKeyTextPnt("121", "南平市", "13"));
		musterList.add(new YxrPermanentKeyTextPnt("122", "龙岩市", "13"));
		musterList.add(new YxrPermanentKeyTextPnt("123", "宁德市", "13"));

		// Third value "14": keys 124 to 134, eleven entries.
		musterList.add(new YxrPermanentKeyTextPnt("124", "南昌市", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("125", "景德镇市", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("126", "萍乡市", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("127", "九江市", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("128", "新余市", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("129", "鹰潭市", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("130", "赣州市", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("131", "吉安市", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("132", "宜春市", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("133", "抚州市", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("134", "上饶市", "14"));

		// Third value "15": keys 135 to 151, seventeen entries.
		musterList.add(new YxrPermanentKeyTextPnt("135", "济南市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("136", "青岛市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("137", "淄博市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("138", "枣庄市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("139", "东营市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("140", "烟台市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("141", "潍坊市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("142", "济宁市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("143", "泰安市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("144", "威海市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("145", "日照市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("146", "莱芜市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("147", "临沂市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("148", "德州市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("149", "聊城市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("150", "滨州市", "15"));
		musterList.add(new YxrPermanentKeyTextPnt("151", "菏泽市", "15"));

		// Third value "16": keys 152 to 168, seventeen entries.
		musterList.add(new YxrPermanentKeyTextPnt("152", "郑州市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("153", "开封市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("154", "洛阳市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("155", "平顶山市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("156", "安阳市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("157", "鹤壁市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("158", "新乡市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("159", "焦作市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("160", "濮阳市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("161", "许昌市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("162", "漯河市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("163", "三门峡市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("164", "南阳市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("165", "商丘市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("166", "信阳市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("167", "周口市", "16"));
		musterList.add(new YxrPermanentKeyTextPnt("168", "驻马店市", "16"));

		// Third value "17": keys 169 to 182, fourteen entries, the last two not ending in 市.
		musterList.add(new YxrPermanentKeyTextPnt("169", "武汉市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("170", "黄石市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("171", "十堰市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("172", "宜昌市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("173", "襄樊市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("174", "鄂州市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("175", "荆门市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("176", "孝感市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("177", "荆州市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("178", "黄冈市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("179", "咸宁市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("180", "随州市", "17"));
		musterList.add(new YxrPermanentKeyTextPnt("181", "恩施土家族苗族自治州", "17"));
		// This text is repeated exactly by key 233 under third value "21", so text alone does not
		// identify an entry here; the key does, as does the text paired with the third value.
		musterList.add(new YxrPermanentKeyTextPnt("182", "省直辖县级行政区划", "17"));

		// Third value "18": keys 183 to 196, fourteen entries, ending with 湘西土家族苗族自治州.
		musterList.add(new YxrPermanentKeyTextPnt("183", "长沙市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("184", "株洲市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("185", "湘潭市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("186", "衡阳市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("187", "邵阳市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("188", "岳阳市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("189", "常德市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("190", "张家界市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("191", "益阳市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("192", "郴州市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("193", "永州市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("194", "怀化市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("195", "娄底市", "18"));
		musterList.add(new YxrPermanentKeyTextPnt("196", "湘西土家族苗族自治州", "18"));

		// Third value "19": keys 197 to 217, twenty-one entries, tied with third value "23" for
		// the largest block.
		musterList.add(new YxrPermanentKeyTextPnt("197", "广州市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("198", "韶关市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("199", "深圳市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("200", "珠海市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("201", "汕头市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("202", "佛山市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("203", "江门市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("204", "湛江市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("205", "茂名市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("206", "肇庆市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("207", "惠州市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("208", "梅州市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("209", "汕尾市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("210", "河源市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("211", "阳江市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("212", "清远市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("213", "东莞市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("214", "中山市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("215", "潮州市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("216", "揭阳市", "19"));
		musterList.add(new YxrPermanentKeyTextPnt("217", "云浮市", "19"));

		// Third value "20": keys 218 to 231, fourteen entries.
		musterList.add(new YxrPermanentKeyTextPnt("218", "南宁市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("219", "柳州市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("220", "桂林市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("221", "梧州市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("222", "北海市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("223", "防城港市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("224", "钦州市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("225", "贵港市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("226", "玉林市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("227", "百色市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("228", "贺州市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("229", "河池市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("230", "来宾市", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("231", "崇左市", "20"));

		// Third value "21": keys 232 and 233, the only two-entry block.
		musterList.add(new YxrPermanentKeyTextPnt("232", "海口市", "21"));
		// This entry shares its text with key 234, so a lookup by text finds two entries, with
		// keys "182" and "233".
		musterList.add(new YxrPermanentKeyTextPnt("233", "省直辖县级行政区划", "21"));

		// Third value "22": key 234 alone.
		musterList.add(new YxrPermanentKeyTextPnt("234", "重庆市", "22"));

		// Third value "23": keys 235 to 255, twenty-one entries, the last three of them 自治州 names.
		musterList.add(new YxrPermanentKeyTextPnt("235", "成都市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("236", "自贡市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("237", "攀枝花市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("238", "泸州市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("239", "德阳市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("240", "绵阳市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("241", "广元市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("242", "遂宁市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("243", "内江市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("244", "乐山市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("245", "南充市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("246", "眉山市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("247", "宜宾市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("248", "广安市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("249", "达州市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("250", "雅安市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("251", "巴中市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("252", "资阳市", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("253", "阿坝藏族羌族自治州", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("254", "甘孜藏族自治州", "23"));
		musterList.add(new YxrPermanentKeyTextPnt("255", "凉山彝族自治州", "23"));

		// Third value "24": keys 256 to 264, nine entries, mixing 市, 地区 and 自治州 names.
		musterList.add(new YxrPermanentKeyTextPnt("256", "贵阳市", "24"));
		musterList.add(new YxrPermanentKeyTextPnt("257", "六盘水市", "24"));
		musterList.add(new YxrPermanentKeyTextPnt("258", "遵义市", "24"));
		musterList.add(new YxrPermanentKeyTextPnt("259", "安顺市", "24"));
		musterList.add(new YxrPermanentKeyTextPnt("260", "铜仁地区", "24"));
		musterList.add(new YxrPermanentKeyTextPnt("261", "黔西南布依族苗族自治州", "24"));
		musterList.add(new YxrPermanentKeyTextPnt("262", "毕节地区", "24"));
		musterList.add(new YxrPermanentKeyTextPnt("263", "黔东南苗族侗族自治州", "24"));
		musterList.add(new YxrPermanentKeyTextPnt("264", "黔南布依族苗族自治州", "24"));

		// Third value "25": keys 265 to 280, sixteen entries, eight of them ending in 自治州.
		musterList.add(new YxrPermanentKeyTextPnt("265", "昆明市", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("266", "曲靖市", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("267", "玉溪市", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("268", "保山市", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("269", "昭通市", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("270", "丽江市", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("271", "思茅市", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("272", "临沧市", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("273", "楚雄彝族自治州", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("274", "红河哈尼族彝族自治州", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("275", "文山壮族苗族自治州", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("276", "西双版纳傣族自治州", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("277", "大理白族自治州", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("278", "德宏傣族景颇族自治州", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("279", "怒江傈僳族自治州", "25"));
		musterList.add(new YxrPermanentKeyTextPnt("280", "迪庆藏族自治州", "25"));

		// Third value "26": keys 281 to 287, seven entries, all after 拉萨市 ending in 地区.
		musterList.add(new YxrPermanentKeyTextPnt("281", "拉萨市", "26"));
		musterList.add(new YxrPermanentKeyTextPnt("282", "昌都地区", "26"));
		musterList.add(new YxrPermanentKeyTextPnt("283", "山南地区", "26"));
		musterList.add(new YxrPermanentKeyTextPnt("284", "日喀则地区", "26"));
		musterList.add(new YxrPermanentKeyTextPnt("285", "那曲地区", "26"));
		musterList.add(new YxrPermanentKeyTextPnt("286", "阿里地区", "26"));
		musterList.add(new YxrPermanentKeyTextPnt("287", "林芝地区", "26"));

		// Third value "27": keys 288 to 297, ten entries.
		musterList.add(new YxrPermanentKeyTextPnt("288", "西安市", "27"));
		musterList.add(new YxrPermanentKeyTextPnt("289", "铜川市", "27"));
		musterList.add(new YxrPermanentKeyTextPnt("290", "宝鸡市", "27"));
		musterList.add(new YxrPermanentKeyTextPnt("291", "咸阳市", "27"));
		musterList.add(new YxrPermanentKeyTextPnt("292", "渭南市", "27"));
		musterList.add(new YxrPermanentKeyTextPnt("293", "延安市", "27"));
		musterList.add(new YxrPermanentKeyTextPnt("294", "汉中市", "27"));
		musterList.add(new YxrPermanentKeyTextPnt("295", "榆林市", "27"));
		musterList.add(new YxrPermanentKeyTextPnt("296", "安康市", "27"));
		musterList.add(new YxrPermanentKeyTextPnt("297", "商洛市", "27"));

		// Third value "28": keys 298 to 311, fourteen entries.
		musterList.add(new YxrPermanentKeyTextPnt("298", "兰州市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("299", "嘉峪关市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("300", "金昌市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("301", "白银市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("302", "天水市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("303", "武威市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("304", "张掖市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("305", "平凉市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("306", "酒泉市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("307", "庆阳市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("308", "定西市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("309", "陇南市", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("310", "临夏回族自治州", "28"));
		musterList.add(new YxrPermanentKeyTextPnt("311", "甘南藏族自治州", "28"));

		// Third value "29": keys 312 to 319, eight entries.
		musterList.add(new YxrPermanentKeyTextPnt("312", "西宁市", "29"));
		musterList.add(new YxrPermanentKeyTextPnt("313", "海东地区", "29"));
		musterList.add(new YxrPermanentKeyTextPnt("314", "海北藏族自治州", "29"));
		musterList.add(new YxrPermanentKeyTextPnt("315", "黄南藏族自治州", "29"));
		musterList.add(new YxrPermanentKeyTextPnt("316", "海南藏族自治州", "29"));
		musterList.add(new YxrPermanentKeyTextPnt("317", "果洛藏族自治州", "29"));
		musterList.add(new YxrPermanentKeyTextPnt("318", "玉树藏族自治州", "29"));
		musterList.add(new YxrPermanentKeyTextPnt("319", "海西蒙古族藏族自治州", "29"));

		// Third value "30": keys 320 to 324, five entries, the smallest block of more than two.
		musterList.add(new YxrPermanentKeyTextPnt("320", "银川市", "30"));
		musterList.add(new YxrPermanentKeyTextPnt("321", "石嘴山市", "30"));
		musterList.add(new YxrPermanentKeyTextPnt("322", "吴忠市", "30"));
		musterList.add(new YxrPermanentKeyTextPnt("323", "固原市", "30"));
		musterList.add(new YxrPermanentKeyTextPnt("324", "中卫市", "30"));

		// Third value "31": keys 325 to 338, fourteen entries. Key 338 is the last entry added, so
		// the list size equals the highest key, but only while keys stay gap-free and unique.
		musterList.add(new YxrPermanentKeyTextPnt("325", "乌鲁木齐市", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("326", "克拉玛依市", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("327", "吐鲁番地区", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("328", "哈密地区", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("329", "昌吉回族自治州", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("330", "博尔塔拉蒙古自治州", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("331", "巴音郭楞蒙古自治州", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("332", "阿克苏地区", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("333", "克孜勒苏柯尔克孜自治州", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("334", "喀什地区", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("335", "和田地区", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("336", "伊犁哈萨克自治州", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("337", "塔城地区", "31"));
		musterList.add(new YxrPermanentKeyTextPnt("338", "阿勒泰地区", "31"));
	}
}
