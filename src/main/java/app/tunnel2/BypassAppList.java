/*
 * Holds a fixed set of Android package names in one static field, built once when the class is
 * initialized.
 */
package app.tunnel2;


import kotlin.collections.SetsKt;
import java.util.Set;

/**
 * The class is abstract and has no members besides the set, so the set is reached only through the
 * static field.
 */
public abstract class BypassAppList {
    /**
     * Kotlin setOf over an array returns a read-only set that keeps the listed order and drops
     * duplicates, and contains lookups are hashed. Because the Set type is raw, callers get plain
     * Objects back. A membership test matches only a String package name written exactly as
     * listed, case included.
     */
    public static final Set bypassPackages = SetsKt.setOf(new String[]{
            "com.tencent.mm",
            "com.tencent.mobileqq",
            "com.tencent.tim",
            "com.tencent.wework",
            "com.eg.android.AlipayGphone",
            "com.unionpay",
            "com.chinamworld.main",
            "com.icbc",
            "com.android.bankabc",
            "cmb.pb",
            "com.chinamworld.bocmbci",
            "com.yitong.mbank.psbc",
            "com.bankcomm.Bankcomm",
            "com.pingan.paces.ccms",
            "com.cmbchina.ccd.pluto.cmbActivity",
            "com.taobao.taobao",
            "com.tmall.wireless",
            "com.taobao.idlefish",
            "com.jingdong.app.mall",
            "com.xunmeng.pinduoduo",
            "com.achievo.vipshop",
            "com.suning.mobile.ebuy",
            "com.taobao.litetao",
            "com.ss.android.ugc.aweme",
            "com.ss.android.ugc.aweme.lite",
            "com.ss.android.ugc.live",
            "com.xingin.xhs",
            "com.smile.gifmaker",
            "com.kuaishou.nebula",
            "tv.danmaku.bili",
            "com.bilibili.app.in",
            "com.qiyi.video",
            "com.tencent.qqlive",
            "com.youku.phone",
            "com.hunantv.imgo.activity",
            "com.cmcc.cmvideo",
            "com.ss.android.article.video",
            "com.netease.cloudmusic",
            "com.tencent.qqmusic",
            "com.kugou.android",
            "cn.kuwo.player",
            "com.ximalaya.ting.android",
            "com.baidu.netdisk",
            "com.alicloud.databox",
            "com.aliyun.albums",
            "com.xunlei.downloadprovider",
            "cn.wps.yun",
            "com.huawei.hidisk",
            "com.huawei.cloud",
            "com.miui.cloudservice",
            "com.coloros.cloud",
            "com.vivo.gallery",
            "com.tencent.androidqqmail",
            "com.autonavi.minimap",
            "com.baidu.BaiduMap",
            "com.tencent.map",
            "com.sdu.didi.psnger",
            "com.sdu.didi.gsui",
            "com.dianping.v1",
            "com.sankuai.meituan",
            "com.meituan.android.pt",
            "ctrip.android.view",
            "com.Qunar",
            "com.taobao.trip",
            "com.MobileTicket",
            "com.ss.android.article.news"
    });
}
