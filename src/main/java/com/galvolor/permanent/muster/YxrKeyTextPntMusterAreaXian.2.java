package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;

/**
 * Muster area holding the county-level entries.
 */
public class YxrKeyTextPntMusterAreaXian extends AYxrKeyTextPntMusterArea {

	/**
	 * 县区
	 */
	private static List XIAN_MUSTER_LIST = new ArrayList();

	/**
	 * Appends the fixed county-level entries to XIAN_MUSTER_LIST in key order. Every call adds the
	 * full set again, because add never checks for an existing key. A second call leaves each key
	 * in the list twice, so this should run once per class load. The method only appends and never
	 * clears, so anything already in the list stays ahead of these entries. Keys here run without
	 * gaps from "500" to "1000", which is 501 entries. The third argument rises from "46" to
	 * "108", and all entries that share a third value sit next to each other.
	 */
	private static final void initAreaXianList1() {
		// The first key is "500", and the list is in ascending key order. A new entry for any of
		// the groups below should take the next unused key rather than fill in a gap. Renumbering
		// an existing entry changes which entry a stored key points to.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("500", "宏伟区", "46"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("501", "弓长岭区", "46"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("502", "太子河区", "46"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("503", "辽阳县", "46"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("504", "灯塔市", "46"));
		// The third argument changes from "46" to "47" here, and every entry up to "508" carries
		// "47". Code that walks the list and groups entries by their third value, without sorting
		// first, depends on that value changing only between runs of entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("505", "双台子区", "47"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("506", "兴隆台区", "47"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("507", "大洼县", "47"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("508", "盘山县", "47"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("509", "银州区", "48"));
		// The text "清河区" appears again at key "803" with third value "81". Text alone does not
		// identify an entry. Lookups need the key, or the text together with the third value.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("510", "清河区", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("511", "铁岭县", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("512", "西丰县", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("513", "昌图县", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("514", "调兵山市", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("515", "开原市", "48"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("516", "双塔区", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("517", "龙城区", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("518", "朝阳县", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("519", "建平县", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("520", "喀喇沁左翼蒙古族自治县", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("521", "北票市", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("522", "凌源市", "49"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("523", "连山区", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("524", "龙港区", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("525", "南票区", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("526", "绥中县", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("527", "建昌县", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("528", "兴城市", "50"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("529", "南关区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("530", "宽城区", "51"));
		// "朝阳区" here is not the same text as "朝阳县" at key "518". The two differ in their last
		// character, so an exact text match never confuses them, but a prefix match on "朝阳"
		// returns both.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("531", "朝阳区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("532", "二道区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("533", "绿园区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("534", "双阳区", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("535", "农安县", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("536", "九台市", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("537", "榆树市", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("538", "德惠市", "51"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("539", "昌邑区", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("540", "龙潭区", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("541", "船营区", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("542", "丰满区", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("543", "永吉县", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("544", "蛟河市", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("545", "桦甸市", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("546", "舒兰市", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("547", "磐石市", "52"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("548", "铁西区", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("549", "铁东区", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("550", "梨树县", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("551", "伊通满族自治县", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("552", "公主岭市", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("553", "双辽市", "53"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("554", "龙山区", "54"));
		// "西安区" appears twice, here under "54" and again at key "693" under "69".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("555", "西安区", "54"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("556", "东丰县", "54"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("557", "东辽县", "54"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("558", "东昌区", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("559", "二道江区", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("560", "通化县", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("561", "辉南县", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("562", "柳河县", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("563", "梅河口市", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("564", "集安市", "55"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("565", "八道江区", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("566", "抚松县", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("567", "靖宇县", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("568", "长白朝鲜族自治县", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("569", "江源县", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("570", "临江市", "56"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("571", "宁江区", "57"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("572", "前郭尔罗斯蒙古族自治县", "57"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("573", "长岭县", "57"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("574", "乾安县", "57"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("575", "扶余县", "57"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("576", "洮北区", "58"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("577", "镇赉县", "58"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("578", "通榆县", "58"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("579", "洮南市", "58"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("580", "大安市", "58"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("581", "延吉市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("582", "图们市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("583", "敦化市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("584", "珲春市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("585", "龙井市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("586", "和龙市", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("587", "汪清县", "59"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("588", "安图县", "59"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("624", "鸡冠区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("625", "恒山区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("626", "滴道区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("627", "梨树区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("628", "城子河区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("629", "麻山区", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("630", "鸡东县", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("631", "虎林市", "62"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("632", "密山市", "62"));
		// "向阳区" also appears at key "676" with third value "67".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("633", "向阳区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("634", "工农区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("635", "南山区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("636", "兴安区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("637", "东山区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("638", "兴山区", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("639", "萝北县", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("640", "绥滨县", "63"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("641", "尖山区", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("642", "岭东区", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("643", "四方台区", "64"));
		// "宝山区" also appears at key "729" with third value "73".
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("644", "宝山区", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("645", "集贤县", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("646", "友谊县", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("647", "宝清县", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("648", "饶河县", "64"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("649", "萨尔图区", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("650", "龙凤区", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("651", "让胡路区", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("652", "红岗区", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("653", "大同区", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("654", "肇州县", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("655", "肇源县", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("656", "林甸县", "65"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("657", "杜尔伯特蒙古族自治县", "65"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("675", "永红区", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("676", "向阳区", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("677", "前进区", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("678", "东风区", "67"));
		// "郊区" appears three times in this list, at keys "679", "971" and "975". Their third
		// values are "67", "104" and "105". Of all the repeated texts it is the one with the most
		// entries, so a search by text alone returns three matches.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("679", "郊区", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("680", "桦南县", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("681", "桦川县", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("682", "汤原县", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("683", "抚远县", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("684", "同江市", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("685", "富锦市", "67"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("686", "新兴区", "68"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("687", "桃山区", "68"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("688", "茄子河区", "68"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("689", "勃利县", "68"));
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
		// The values stay contiguous across the hundred boundary, from "699" to "700", so the key
		// strings grow from three digits to four only at the last entry.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("700", "爱辉区", "70"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("701", "嫩江县", "70"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("702", "逊克县", "70"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("703", "孙吴县", "70"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("704", "北安市", "70"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("705", "五大连池市", "70"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("716", "呼玛县", "72"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("717", "塔河县", "72"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("718", "漠河县", "72"));
		// The third value "73" covers 19 entries, "719" through "737", which is one of the longest
		// runs in the list. "60" runs from "589" through "607", which is also 19 entries.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("719", "黄浦区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("720", "卢湾区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("721", "徐汇区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("722", "长宁区", "73"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("723", "静安区", "73"));
		// "普陀区" also appears at key "913" under "95".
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("738", "玄武区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("739", "白下区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("740", "秦淮区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("741", "建邺区", "74"));
		// "鼓楼区" under "74" is followed shortly by a second "鼓楼区" at key "759" under "76". The two
		// entries are separated only by the "75" run.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("742", "鼓楼区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("743", "下关区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("744", "浦口区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("745", "栖霞区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("746", "雨花台区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("747", "江宁区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("748", "六合区", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("749", "溧水县", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("750", "高淳县", "74"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("751", "崇安区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("752", "南长区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("753", "北塘区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("754", "锡山区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("755", "惠山区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("756", "滨湖区", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("757", "江阴市", "75"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("758", "宜兴市", "75"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("770", "天宁区", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("771", "钟楼区", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("772", "戚墅堰区", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("773", "新北区", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("774", "武进区", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("775", "溧阳市", "77"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("776", "金坛市", "77"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("788", "崇川区", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("789", "港闸区", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("790", "海安县", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("791", "如东县", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("792", "启东市", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("793", "如皋市", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("794", "通州市", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("795", "海门市", "79"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("796", "连云区", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("797", "新浦区", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("798", "海州区", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("799", "赣榆县", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("800", "东海县", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("801", "灌云县", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("802", "灌南县", "80"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("803", "清河区", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("804", "楚州区", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("805", "淮阴区", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("806", "清浦区", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("807", "涟水县", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("808", "洪泽县", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("809", "盱眙县", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("810", "金湖县", "81"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("811", "亭湖区", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("812", "盐都区", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("813", "响水县", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("814", "滨海县", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("815", "阜宁县", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("816", "射阳县", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("817", "建湖县", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("818", "东台市", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("819", "大丰市", "82"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("820", "广陵区", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("821", "邗江区", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("822", "维扬区", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("823", "宝应县", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("824", "仪征市", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("825", "高邮市", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("826", "江都市", "83"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("827", "京口区", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("828", "润州区", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("829", "丹徒区", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("830", "丹阳市", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("831", "扬中市", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("832", "句容市", "84"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("833", "海陵区", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("834", "高港区", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("835", "兴化市", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("836", "靖江市", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("837", "泰兴市", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("838", "姜堰市", "85"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("839", "宿城区", "86"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("840", "宿豫区", "86"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("841", "沭阳县", "86"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("842", "泗阳县", "86"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("843", "泗洪县", "86"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("879", "秀城区", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("880", "秀洲区", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("881", "嘉善县", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("882", "海盐县", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("883", "海宁市", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("884", "平湖市", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("885", "桐乡市", "90"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("886", "吴兴区", "91"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("887", "南浔区", "91"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("888", "德清县", "91"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("889", "长兴县", "91"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("890", "安吉县", "91"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("891", "越城区", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("892", "绍兴县", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("893", "新昌县", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("894", "诸暨市", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("895", "上虞市", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("896", "嵊州市", "92"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("897", "婺城区", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("898", "金东区", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("899", "武义县", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("900", "浦江县", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("901", "磐安县", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("902", "兰溪市", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("903", "义乌市", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("904", "东阳市", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("905", "永康市", "93"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("906", "柯城区", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("907", "衢江区", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("908", "常山县", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("909", "开化县", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("910", "龙游县", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("911", "江山市", "94"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("912", "定海区", "95"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("913", "普陀区", "95"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("914", "岱山县", "95"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("915", "嵊泗县", "95"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("916", "椒江区", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("917", "黄岩区", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("918", "路桥区", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("919", "玉环县", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("920", "三门县", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("921", "天台县", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("922", "仙居县", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("923", "温岭市", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("924", "临海市", "96"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("925", "莲都区", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("926", "青田县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("927", "缙云县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("928", "遂昌县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("929", "松阳县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("930", "云和县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("931", "庆元县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("932", "景宁畲族自治县", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("933", "龙泉市", "97"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("934", "瑶海区", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("935", "庐阳区", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("936", "蜀山区", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("937", "包河区", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("938", "长丰县", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("939", "肥东县", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("940", "肥西县", "98"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("941", "镜湖区", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("942", "马塘区", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("943", "新芜区", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("944", "鸠江区", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("945", "芜湖县", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("946", "繁昌县", "99"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("947", "南陵县", "99"));
		// The third value grows from two digits to three here, "99" to "100". These values are
		// strings, so a plain string comparison puts "100" before "46". Sorting or comparing by
		// this value needs a numeric parse first.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("948", "龙子湖区", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("949", "蚌山区", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("950", "禹会区", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("951", "淮上区", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("952", "怀远县", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("953", "五河县", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("954", "固镇县", "100"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("955", "大通区", "101"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("956", "田家庵区", "101"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("957", "谢家集区", "101"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("958", "八公山区", "101"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("959", "潘集区", "101"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("960", "凤台县", "101"));
		// The run for "102" has only four entries, "961" through "964". Runs vary in length from
		// three entries, such as "72", to nineteen, so no code can assume a fixed count per value.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("961", "金家庄区", "102"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("962", "花山区", "102"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("963", "雨山区", "102"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("964", "当涂县", "102"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("965", "杜集区", "103"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("966", "相山区", "103"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("967", "烈山区", "103"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("968", "濉溪县", "103"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("969", "铜官山区", "104"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("970", "狮子山区", "104"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("971", "郊区", "104"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("972", "铜陵县", "104"));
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
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("984", "屯溪区", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("985", "黄山区", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("986", "徽州区", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("987", "歙县", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("988", "休宁县", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("989", "黟县", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("990", "祁门县", "106"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("991", "琅琊区", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("992", "南谯区", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("993", "来安县", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("994", "全椒县", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("995", "定远县", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("996", "凤阳县", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("997", "天长市", "107"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("998", "明光市", "107"));
		// The last run, for "108", holds only "999" and "1000" in this method.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("999", "颍州区", "108"));
		// "1000" is the only four-digit key. Compared as a string it sorts before "500", so
		// ordering by key must parse it as a number. Otherwise this entry moves to the front and
		// the ascending order the list keeps here breaks.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1000", "颍东区", "108"));
	}
}
