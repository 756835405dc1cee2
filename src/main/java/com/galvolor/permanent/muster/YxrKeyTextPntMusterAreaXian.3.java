package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;

/**
 * 县级集结地
 *
 */
public class YxrKeyTextPntMusterAreaXian extends AYxrKeyTextPntMusterArea {

    /**
     * Shared by every caller of this class and filled by appending, so the order of entries is the
     * order of the add calls below. It holds raw-typed elements, and each element added in this
     * file is a YxrPermanentKeyTextPnt. Running the filling method twice would append every entry
     * a second time, because nothing here clears the list or checks for an existing key.
     */
    private static List XIAN_MUSTER_LIST = new ArrayList();

    /**
     * 初始化XIANQU集结地列表
     * 3
     */
    private static final void initAreaXianList3(){
        // Each entry passes three strings: a four-digit key, a county-level name, and a group
        // value that several consecutive entries share. This batch runs keys 1501 to 2000 with no
        // gaps, so it adds exactly 500 entries (2000 - 1501 + 1). When adding entries, keep keys
        // unique and continue the sequence; the group value should match the neighbouring entries
        // that belong with it. Group values here never decrease from one entry to the next, so
        // entries of one group stay together.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1501", "淮滨县", "166"));
        // This entry closes group 166, which has two entries in this batch (1501 and 1502).
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1502", "息县", "166"));
        // Group 167 starts here and covers ten entries, 1503 to 1512.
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
        // Group 168 covers ten entries, 1513 to 1522.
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
        // Group 169 covers thirteen entries, 1523 to 1535.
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
        // Group 170 covers six entries, 1536 to 1541.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1536", "黄石港区", "170"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1537", "西塞山区", "170"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1538", "下陆区", "170"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1539", "铁山区", "170"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1540", "阳新县", "170"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1541", "大冶市", "170"));
        // Group 171 covers eight entries, 1542 to 1549.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1542", "茅箭区", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1543", "张湾区", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1544", "郧县", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1545", "郧西县", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1546", "竹山县", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1547", "竹溪县", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1548", "房县", "171"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1549", "丹江口市", "171"));
        // Group 172 covers thirteen entries, 1550 to 1562.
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
        // Group 173 covers nine entries, 1563 to 1571.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1563", "襄城区", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1564", "樊城区", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1565", "襄阳区", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1566", "南漳县", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1567", "谷城县", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1568", "保康县", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1569", "老河口市", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1570", "枣阳市", "173"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1571", "宜城市", "173"));
        // Group 174 covers only three entries, 1572 to 1574.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1572", "梁子湖区", "174"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1573", "华容区", "174"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1574", "鄂城区", "174"));
        // Group 175 covers five entries, 1575 to 1579.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1575", "东宝区", "175"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1576", "掇刀区", "175"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1577", "京山县", "175"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1578", "沙洋县", "175"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1579", "钟祥市", "175"));
        // Group 176 covers seven entries, 1580 to 1586.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1580", "孝南区", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1581", "孝昌县", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1582", "大悟县", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1583", "云梦县", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1584", "应城市", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1585", "安陆市", "176"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1586", "汉川市", "176"));
        // Group 177 covers eight entries, 1587 to 1594.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1587", "沙市区", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1588", "荆州区", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1589", "公安县", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1590", "监利县", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1591", "江陵县", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1592", "石首市", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1593", "洪湖市", "177"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1594", "松滋市", "177"));
        // Group 178 covers ten entries, 1595 to 1604.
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
        // Group 179 covers six entries, 1605 to 1610.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1605", "咸安区", "179"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1606", "嘉鱼县", "179"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1607", "通城县", "179"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1608", "崇阳县", "179"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1609", "通山县", "179"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1610", "赤壁市", "179"));
        // Group 180 has only two entries, 1611 and 1612.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1611", "曾都区", "180"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1612", "广水市", "180"));
        // Group 181 covers eight entries, 1613 to 1620.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1613", "恩施市", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1614", "利川市", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1615", "建始县", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1616", "巴东县", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1617", "宣恩县", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1618", "咸丰县", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1619", "来凤县", "181"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1620", "鹤峰县", "181"));
        // Group 182 covers four entries, 1621 to 1624.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1621", "仙桃市", "182"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1622", "潜江市", "182"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1623", "天门市", "182"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1624", "神农架林区", "182"));
        // Group 183 covers nine entries, 1625 to 1633.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1625", "芙蓉区", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1626", "天心区", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1627", "岳麓区", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1628", "开福区", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1629", "雨花区", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1630", "长沙县", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1631", "望城县", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1632", "宁乡县", "183"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1633", "浏阳市", "183"));
        // Group 184 covers nine entries, 1634 to 1642.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1634", "荷塘区", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1635", "芦淞区", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1636", "石峰区", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1637", "天元区", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1638", "株洲县", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1639", "攸县", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1640", "茶陵县", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1641", "炎陵县", "184"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1642", "醴陵市", "184"));
        // Group 185 covers five entries, 1643 to 1647.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1643", "雨湖区", "185"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1644", "岳塘区", "185"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1645", "湘潭县", "185"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1646", "湘乡市", "185"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1647", "韶山市", "185"));
        // Group 186 covers twelve entries, 1648 to 1659.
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
        // Group 187 covers twelve entries, 1660 to 1671.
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
        // Group 188 covers nine entries, 1672 to 1680.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1672", "岳阳楼区", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1673", "云溪区", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1674", "君山区", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1675", "岳阳县", "188"));
        // The name on this entry differs by one character from the name under key 1573. They are
        // separate entries with different keys and groups, so a lookup by name has to match the
        // full string.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1676", "华容县", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1677", "湘阴县", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1678", "平江县", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1679", "汨罗市", "188"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1680", "临湘市", "188"));
        // Group 189 covers nine entries, 1681 to 1689.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1681", "武陵区", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1682", "鼎城区", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1683", "安乡县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1684", "汉寿县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1685", "澧县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1686", "临澧县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1687", "桃源县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1688", "石门县", "189"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1689", "津市市", "189"));
        // Group 190 covers four entries, 1690 to 1693.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1690", "永定区", "190"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1691", "武陵源区", "190"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1692", "慈利县", "190"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1693", "桑植县", "190"));
        // Group 191 covers six entries, 1694 to 1699.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1694", "资阳区", "191"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1695", "赫山区", "191"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1696", "南县", "191"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1697", "桃江县", "191"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1698", "安化县", "191"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1699", "沅江市", "191"));
        // Group 192 covers eleven entries, 1700 to 1710.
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
        // Group 193 covers eleven entries, 1711 to 1721.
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
        // Group 194 covers twelve entries, 1722 to 1733.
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
        // Group 195 covers five entries, 1734 to 1738.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1734", "娄星区", "195"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1735", "双峰县", "195"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1736", "新化县", "195"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1737", "冷水江市", "195"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1738", "涟源市", "195"));
        // Group 196 covers eight entries, 1739 to 1746.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1739", "吉首市", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1740", "泸溪县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1741", "凤凰县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1742", "花垣县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1743", "保靖县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1744", "古丈县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1745", "永顺县", "196"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1746", "龙山县", "196"));
        // Group 197 covers twelve entries, 1747 to 1758.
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
        // Group 198 covers ten entries, 1759 to 1768.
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
        // Group 199 covers six entries, 1769 to 1774.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1769", "罗湖区", "199"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1770", "福田区", "199"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1771", "南山区", "199"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1772", "宝安区", "199"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1773", "龙岗区", "199"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1774", "盐田区", "199"));
        // Group 200 covers three entries, 1775 to 1777.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1775", "香洲区", "200"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1776", "斗门区", "200"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1777", "金湾区", "200"));
        // Group 201 covers seven entries, 1778 to 1784.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1778", "龙湖区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1779", "金平区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1780", "濠江区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1781", "潮阳区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1782", "潮南区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1783", "澄海区", "201"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1784", "南澳县", "201"));
        // Group 202 covers five entries, 1785 to 1789.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1785", "禅城区", "202"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1786", "南海区", "202"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1787", "顺德区", "202"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1788", "三水区", "202"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1789", "高明区", "202"));
        // Group 203 covers seven entries, 1790 to 1796.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1790", "蓬江区", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1791", "江海区", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1792", "新会区", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1793", "台山市", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1794", "开平市", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1795", "鹤山市", "203"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1796", "恩平市", "203"));
        // Group 204 covers nine entries, 1797 to 1805.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1797", "赤坎区", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1798", "霞山区", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1799", "坡头区", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1800", "麻章区", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1801", "遂溪县", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1802", "徐闻县", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1803", "廉江市", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1804", "雷州市", "204"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1805", "吴川市", "204"));
        // Group 205 covers six entries, 1806 to 1811.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1806", "茂南区", "205"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1807", "茂港区", "205"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1808", "电白县", "205"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1809", "高州市", "205"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1810", "化州市", "205"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1811", "信宜市", "205"));
        // Group 206 covers eight entries, 1812 to 1819.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1812", "端州区", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1813", "鼎湖区", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1814", "广宁县", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1815", "怀集县", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1816", "封开县", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1817", "德庆县", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1818", "高要市", "206"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1819", "四会市", "206"));
        // Group 207 covers five entries, 1820 to 1824.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1820", "惠城区", "207"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1821", "惠阳区", "207"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1822", "博罗县", "207"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1823", "惠东县", "207"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1824", "龙门县", "207"));
        // Group 208 covers eight entries, 1825 to 1832.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1825", "梅江区", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1826", "梅县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1827", "大埔县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1828", "丰顺县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1829", "五华县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1830", "平远县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1831", "蕉岭县", "208"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1832", "兴宁市", "208"));
        // This name is a bare generic term with no distinguishing prefix, so it can only be told
        // apart from similar entries by its key and group value (209). Group 209 covers four
        // entries, 1833 to 1836.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1833", "城区", "209"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1834", "海丰县", "209"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1835", "陆河县", "209"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1836", "陆丰市", "209"));
        // Group 210 covers six entries, 1837 to 1842.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1837", "源城区", "210"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1838", "紫金县", "210"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1839", "龙川县", "210"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1840", "连平县", "210"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1841", "和平县", "210"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1842", "东源县", "210"));
        // Group 211 covers four entries, 1843 to 1846.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1843", "江城区", "211"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1844", "阳西县", "211"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1845", "阳东县", "211"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1846", "阳春市", "211"));
        // Group 212 covers eight entries, 1847 to 1854.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1847", "清城区", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1848", "佛冈县", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1849", "阳山县", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1850", "连山壮族瑶族自治县", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1851", "连南瑶族自治县", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1852", "清新县", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1853", "英德市", "212"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1854", "连州市", "212"));
        // The group value jumps here from 212 to 215, so no entry in this batch uses 213 or 214.
        // The keys stay consecutive across the jump (1854 to 1855). Group 215 covers three
        // entries, 1855 to 1857.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1855", "湘桥区", "215"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1856", "潮安县", "215"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1857", "饶平县", "215"));
        // Group 216 covers five entries, 1858 to 1862.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1858", "榕城区", "216"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1859", "揭东县", "216"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1860", "揭西县", "216"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1861", "惠来县", "216"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1862", "普宁市", "216"));
        // Group 217 covers five entries, 1863 to 1867.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1863", "云城区", "217"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1864", "新兴县", "217"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1865", "郁南县", "217"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1866", "云安县", "217"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1867", "罗定市", "217"));
        // Group 218 covers twelve entries, 1868 to 1879. This name matches the name of the group
        // value's neighbour entry under key 1832, apart from the last character, so name matching
        // must compare the full string.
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
        // Group 219 covers ten entries, 1880 to 1889.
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
        // Group 220 covers seventeen entries, 1890 to 1906. It is the largest group in this batch.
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
        // Group 221 covers seven entries, 1907 to 1913.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1907", "万秀区", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1908", "蝶山区", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1909", "长洲区", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1910", "苍梧县", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1911", "藤县", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1912", "蒙山县", "221"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1913", "岑溪市", "221"));
        // Group 222 covers four entries, 1914 to 1917.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1914", "海城区", "222"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1915", "银海区", "222"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1916", "铁山港区", "222"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1917", "合浦县", "222"));
        // Group 223 covers four entries, 1918 to 1921.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1918", "港口区", "223"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1919", "防城区", "223"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1920", "上思县", "223"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1921", "东兴市", "223"));
        // Group 224 covers four entries, 1922 to 1925.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1922", "钦南区", "224"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1923", "钦北区", "224"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1924", "灵山县", "224"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1925", "浦北县", "224"));
        // Group 225 covers five entries, 1926 to 1930.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1926", "港北区", "225"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1927", "港南区", "225"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1928", "覃塘区", "225"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1929", "平南县", "225"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1930", "桂平市", "225"));
        // Group 226 covers six entries, 1931 to 1936.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1931", "玉州区", "226"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1932", "容县", "226"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1933", "陆川县", "226"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1934", "博白县", "226"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1935", "兴业县", "226"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1936", "北流市", "226"));
        // Group 227 covers twelve entries, 1937 to 1948.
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
        // Group 228 covers four entries, 1949 to 1952.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1949", "八步区", "228"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1950", "昭平县", "228"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1951", "钟山县", "228"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1952", "富川瑶族自治县", "228"));
        // Group 229 covers eleven entries, 1953 to 1963.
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
        // Group 230 covers six entries, 1964 to 1969.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1964", "兴宾区", "230"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1965", "忻城县", "230"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1966", "象州县", "230"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1967", "武宣县", "230"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1968", "金秀瑶族自治县", "230"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1969", "合山市", "230"));
        // Group 231 covers seven entries, 1970 to 1976.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1970", "江洲区", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1971", "扶绥县", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1972", "宁明县", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1973", "龙州县", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1974", "大新县", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1975", "天等县", "231"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1976", "凭祥市", "231"));
        // Group 232 covers four entries, 1977 to 1980.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1977", "秀英区", "232"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1978", "龙华区", "232"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1979", "琼山区", "232"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1980", "美兰区", "232"));
        // Group 233 covers eighteen entries, 1981 to 1998, plus the entry under key 1999. Counting
        // that entry, group 233 has nineteen entries.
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
        // These last three names in group 233 are island groups rather than counties. Any code
        // that treats every entry as a county-level name should allow for them.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1997", "西沙群岛", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1998", "南沙群岛", "233"));
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("1999", "中沙群岛的岛礁及其海域", "233"));
        // This is the only entry for group 234 in this batch, and it is the final key (2000).
        // Entries added after it should continue from key 2001 and keep group values
        // non-decreasing.
        XIAN_MUSTER_LIST.add(new YxrPermanentKeyTextPnt("2000", "万州区", "234"));
    }
}
