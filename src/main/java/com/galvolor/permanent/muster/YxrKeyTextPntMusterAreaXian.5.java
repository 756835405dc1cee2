package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the county-level tier of the area hierarchy as one static list that all users of the class
 * share. Each entry is a YxrPermanentKeyTextPnt built from a key, a display name and the key of
 * its parent area. Parent keys point into another tier, so changing any key here can detach
 * entries from their parent or orphan children that point at them.
 */
public class YxrKeyTextPntMusterAreaXian extends AYxrKeyTextPntMusterArea {

	/** 县级层级集合 */
	private static List XIAN_MUSTER_LIST = new ArrayList();

	// Adds the county-level entries with codes 2501 to 2862 (key, name, parent key).
	private static final void initAreaXianList5() {
		// This method only appends and never clears the list or checks for an existing key.
		// Running it a second time adds every entry again, so each key from 2501 to 2862 would
		// appear twice. Entries go in strictly ascending key order. Because every key here has
		// four digits, string order and numeric order agree, so either kind of sort keeps this
		// sequence. A key with a different digit count would break that.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2501", "革吉县", "286"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2502", "改则县", "286"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2503", "措勤县", "286"));

		// Each blank-line block holds the children of one parent key, and the parent key rises by
		// one from block to block. Within a block the child keys are consecutive. Here parent 287
		// owns 2504 to 2510, which is seven entries. A new child added in the middle would shift
		// every later key in this method. Appending after 2862 leaves existing keys and parent
		// links unchanged.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2504", "林芝县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2505", "工布江达县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2506", "米林县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2507", "墨脱县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2508", "波密县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2509", "察隅县", "287"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2510", "朗县", "287"));

		// The same display name can occur under different parents, so lookups must use the key and
		// not the text. For example, "城关区" appears here under 298. Names alone are not unique
		// across the whole list.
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

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2524", "王益区", "289"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2525", "印台区", "289"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2526", "耀州区", "289"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2527", "宜君县", "289"));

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

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2611", "商州区", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2612", "洛南县", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2613", "丹凤县", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2614", "商南县", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2615", "山阳县", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2616", "镇安县", "297"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2617", "柞水县", "297"));

		// The parent key jumps from 298 straight to 300 at the next block, so no entry in this
		// method names 299 as its parent. Anything that expects children for every parent key must
		// allow a parent with none here.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2618", "城关区", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2619", "七里河区", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2620", "西固区", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2621", "安宁区", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2622", "红古区", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2623", "永登县", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2624", "皋兰县", "298"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2625", "榆中县", "298"));

		// Parent 300 has only two children, 2626 and 2627. Block size ranges from two up to twelve
		// entries, as with 2819 to 2830 under 334. Code that takes children by parent must not
		// assume a fixed count.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2626", "金川区", "300"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2627", "永昌县", "300"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2628", "白银区", "301"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2629", "平川区", "301"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2630", "靖远县", "301"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2631", "会宁县", "301"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2632", "景泰县", "301"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2633", "秦城区", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2634", "北道区", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2635", "清水县", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2636", "秦安县", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2637", "甘谷县", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2638", "武山县", "302"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2639", "张家川回族自治县", "302"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2640", "凉州区", "303"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2641", "民勤县", "303"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2642", "古浪县", "303"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2643", "天祝藏族自治县", "303"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2644", "甘州区", "304"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2645", "肃南裕固族自治县", "304"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2646", "民乐县", "304"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2647", "临泽县", "304"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2648", "高台县", "304"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2649", "山丹县", "304"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2650", "崆峒区", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2651", "泾川县", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2652", "灵台县", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2653", "崇信县", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2654", "华亭县", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2655", "庄浪县", "305"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2656", "静宁县", "305"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2657", "肃州区", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2658", "金塔县", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2659", "安西县", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2660", "肃北蒙古族自治县", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2661", "阿克塞哈萨克族自治县", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2662", "玉门市", "306"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2663", "敦煌市", "306"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2664", "西峰区", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2665", "庆城县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2666", "环县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2667", "华池县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2668", "合水县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2669", "正宁县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2670", "宁县", "307"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2671", "镇原县", "307"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2672", "安定区", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2673", "通渭县", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2674", "陇西县", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2675", "渭源县", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2676", "临洮县", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2677", "漳县", "308"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2678", "岷县", "308"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2679", "武都区", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2680", "成县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2681", "文县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2682", "宕昌县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2683", "康县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2684", "西和县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2685", "礼县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2686", "徽县", "309"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2687", "两当县", "309"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2688", "临夏市", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2689", "临夏县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2690", "康乐县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2691", "永靖县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2692", "广河县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2693", "和政县", "310"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2694", "东乡族自治县", "310"));
		// This is the longest name in the method. Fixed-width columns or storage sized for shorter
		// names would need to fit it.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2695", "积石山保安族东乡族撒拉族自治县", "310"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2696", "合作市", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2697", "临潭县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2698", "卓尼县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2699", "舟曲县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2700", "迭部县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2701", "玛曲县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2702", "碌曲县", "311"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2703", "夏河县", "311"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2704", "城东区", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2705", "城中区", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2706", "城西区", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2707", "城北区", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2708", "大通回族土族自治县", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2709", "湟中县", "312"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2710", "湟源县", "312"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2711", "平安县", "313"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2712", "民和回族土族自治县", "313"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2713", "乐都县", "313"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2714", "互助土族自治县", "313"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2715", "化隆回族自治县", "313"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2716", "循化撒拉族自治县", "313"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2717", "门源回族自治县", "314"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2718", "祁连县", "314"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2719", "海晏县", "314"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2720", "刚察县", "314"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2721", "同仁县", "315"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2722", "尖扎县", "315"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2723", "泽库县", "315"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2724", "河南蒙古族自治县", "315"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2725", "共和县", "316"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2726", "同德县", "316"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2727", "贵德县", "316"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2728", "兴海县", "316"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2729", "贵南县", "316"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2730", "玛沁县", "317"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2731", "班玛县", "317"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2732", "甘德县", "317"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2733", "达日县", "317"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2734", "久治县", "317"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2735", "玛多县", "317"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2736", "玉树县", "318"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2737", "杂多县", "318"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2738", "称多县", "318"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2739", "治多县", "318"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2740", "囊谦县", "318"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2741", "曲麻莱县", "318"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2742", "格尔木市", "319"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2743", "德令哈市", "319"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2744", "乌兰县", "319"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2745", "都兰县", "319"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2746", "天峻县", "319"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2747", "兴庆区", "320"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2748", "西夏区", "320"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2749", "金凤区", "320"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2750", "永宁县", "320"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2751", "贺兰县", "320"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2752", "灵武市", "320"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2753", "大武口区", "321"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2754", "惠农区", "321"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2755", "平罗县", "321"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2756", "利通区", "322"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2757", "盐池县", "322"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2758", "同心县", "322"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2759", "青铜峡市", "322"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2760", "原州区", "323"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2761", "西吉县", "323"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2762", "隆德县", "323"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2763", "泾源县", "323"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2764", "彭阳县", "323"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2765", "沙坡头区", "324"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2766", "中宁县", "324"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2767", "海原县", "324"));

		// Parent 325 covers 2768 to 2775, which is eight entries. Block boundaries are marked only
		// by the change in the third argument, not by the key value. The blank lines have no
		// effect at run time.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2768", "天山区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2769", "沙依巴克区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2770", "新市区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2771", "水磨沟区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2772", "头屯河区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2773", "达坂城区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2774", "东山区", "325"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2775", "乌鲁木齐县", "325"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2776", "独山子区", "326"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2777", "克拉玛依区", "326"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2778", "白碱滩区", "326"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2779", "乌尔禾区", "326"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2780", "吐鲁番市", "327"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2781", "鄯善县", "327"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2782", "托克逊县", "327"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2783", "哈密市", "328"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2784", "巴里坤哈萨克自治县", "328"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2785", "伊吾县", "328"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2786", "昌吉市", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2787", "阜康市", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2788", "米泉市", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2789", "呼图壁县", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2790", "玛纳斯县", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2791", "奇台县", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2792", "吉木萨尔县", "329"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2793", "木垒哈萨克自治县", "329"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2794", "博乐市", "330"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2795", "精河县", "330"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2796", "温泉县", "330"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2797", "库尔勒市", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2798", "轮台县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2799", "尉犁县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2800", "若羌县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2801", "且末县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2802", "焉耆回族自治县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2803", "和静县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2804", "和硕县", "331"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2805", "博湖县", "331"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2806", "阿克苏市", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2807", "温宿县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2808", "库车县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2809", "沙雅县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2810", "新和县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2811", "拜城县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2812", "乌什县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2813", "阿瓦提县", "332"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2814", "柯坪县", "332"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2815", "阿图什市", "333"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2816", "阿克陶县", "333"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2817", "阿合奇县", "333"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2818", "乌恰县", "333"));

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

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2831", "和田市", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2832", "和田县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2833", "墨玉县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2834", "皮山县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2835", "洛浦县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2836", "策勒县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2837", "于田县", "335"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2838", "民丰县", "335"));

		// Parent 336 covers 2839 to 2848, which is ten entries. The rule is the same as above:
		// keys stay contiguous and the parent stays the same within the block.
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

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2849", "塔城市", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2850", "乌苏市", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2851", "额敏县", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2852", "沙湾县", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2853", "托里县", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2854", "裕民县", "337"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2855", "和布克赛尔蒙古自治县", "337"));

		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2856", "阿勒泰市", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2857", "布尔津县", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2858", "富蕴县", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2859", "福海县", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2860", "哈巴河县", "338"));
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2861", "青河县", "338"));
		// The last key added here is 2862 under parent 338. This method fills keys 2501 to 2862
		// with no gaps: 362 entries across parents 286 to 338.
		XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2862", "吉木乃县", "338"));
	}
}
